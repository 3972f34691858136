/*
 * Robolectric tests of the Account tab inside MainActivity against the backend. They cover the
 * money and profile fields, the balance breakdown popup, the refund notice, the status banner that
 * leads a new user through each set-up step, and entries turned on or off by server switches. The
 * activity is built through an ActivityController kept in a field, so a test can pause and resume
 * it, which makes the tab ask the server again. startMain sets main, showAccountTab sets tab, and
 * every helper reads them. Most checks poll with waitUntil, because each field fills in when its
 * own reply comes.
 */
package com.belderen.djscg.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.server.State;
import com.belderen.djscg.ui.MainActivity;
import com.belderen.djscg.ui.WebViewActivity;
import com.belderen.djscg.ui.account.DredgeBankAccountActivity;
import com.belderen.djscg.ui.account.Escrow;
import com.belderen.djscg.ui.account.PersonalSettingActivity;
import com.belderen.djscg.ui.account.settings.SettingsActivity;
import com.belderen.djscg.ui.msgcenter.MessageCenterActivity;
import com.belderen.djscg.ui.product.SignContractActivity;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.views.RefundDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.texts;
import static com.belderen.djscg.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Account tab (balances, profile header, status banner, switched entries, refund notice). */
@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {

    /**
     * controller and main are set by startMain, tab by showAccountTab; text and the banner helpers
     * need showAccountTab to have run.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private View tab;

    @Before
    public void setUp() {
        // Login is left to each test, since the banner test uses a fresh user rather than the demo
        // one.
        Harness.backend();
    }

    @Test
    public void accountTabShowsMoneyProfileAndRefundNotice() {
        Harness.logInDemo();
        openAccountTab();
        // The total, the title name and the bank text come from separate replies, so all three are
        // awaited before the exact values are asserted.
        waitUntil(() -> "15,120.00".equals(text(R.id.t_total_amount)) && "张三".equals(text(R.id.toolbar_title))
                && text(R.id.tv_bank).length() > 0);
        assertEquals("10,000.00", text(R.id.t_balance));
        assertEquals("235.60", text(R.id.t_total_income));
        assertEquals("1张银行卡", text(R.id.tv_bank));
        assertEquals("我的钞票码", text(R.id.tv_recommender_title));
        assertEquals("DJS8888", text(R.id.tv_recommender));
        // The demo user needs no set-up step and is not an old-platform account, so both the
        // banner and the old-account entry stay hidden.
        assertEquals(View.GONE, tab.findViewById(R.id.tv_warning).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.tv_old_openaccount).getVisibility());

        // the breakdown popup: balance, principal and interest to come, frozen
        click(tab.findViewById(R.id.i_pop));
        // The popup is not among the tab's views; the application's shadow keeps the latest popup
        // window shown.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("[可用余额：10,000.00元, 待收本金：5,000.00元, 待收利息：120.00元, 冻结金额：0.00元]",
                texts(pop.getContentView()).toString());

        // refund notice: one unread refund; OK opens the message centre on its refunds tab
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof RefundDialog);
        Dialog refund = ShadowDialog.getLatestDialog();
        assertEquals("您有1笔投资已回款，请到消息中心查看", ((TextView) refund.findViewById(R.id.tv_refund_msg)).getText().toString());
        click(refund.findViewById(R.id.tv_ok));
        // The extra "tab" 1 is the refunds tab; after OK the server marks the first refund as read
        // (status "1"), and the dialog is closed.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("tab", 0));
        waitUntil(() -> DjsServer.inState(s -> "1".equals(s.userByName("djsuser").refunds.get(0).status)));
        assertFalse(refund.isShowing());

        // wangwu's account is from the old platform (newAccount "0"): the old-account entry shows
        Harness.logIn("wangwu", DjsServer.DEMO_PASSWORD);
        // A new MainActivity is built so the tab loads for the second login.
        openAccountTab();
        waitUntil(() -> text(R.id.tv_bank).length() > 0);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_old_openaccount).getVisibility());
    }

    @Test
    public void statusBannerLeadsThroughEachSetUpStep() {
        Escrow.freshUser("13900000001");
        startMain();
        // the home tab, shown first, stores the user's status: the balances ("--" before an
        // account is open) read it when their reply comes, which may be before the tab's own status reply
        waitUntil(() -> DJSUtil.getUserStatusID(main) == 1);
        // The home tab stores the user's status first, then the account tab is shown; each step
        // below changes the user in server state with user, goes back to the tab so it reloads,
        // and checks the banner text and where a tap on it leads.
        showAccountTab();
        waitUntil(() -> tab.findViewById(R.id.tv_warning).getVisibility() == View.VISIBLE
                && "--".equals(text(R.id.t_balance)) && text(R.id.tv_bank).length() > 0);
        assertEquals(main.getString(R.string.user_status_open_account), text(R.id.tv_warning));
        // While the banner shows, the breakdown popup button is hidden; a new user has no
        // recommender and is asked to bind a card.
        assertEquals(View.GONE, tab.findViewById(R.id.i_pop).getVisibility());
        assertEquals("我的推荐人", text(R.id.tv_recommender_title));
        assertEquals("无", text(R.id.tv_recommender));
        assertEquals("请绑卡", text(R.id.tv_bank));
        click(tab.findViewById(R.id.tv_warning));
        assertEquals(DredgeBankAccountActivity.class.getName(), nextStarted());
        // the tab loads twice when first shown: a status reply still in flight would overwrite the next one
        Harness.settle();

        // account open without a trade password: the bank page sets it
        user(u -> {
            // Opening the account in server state, with a name and account id but no trade
            // password, moves the banner to the set-password step.
            u.openAccount = true;
            u.realName = "李四";
            u.accountId = "6212460000000001";
        });
        returnToTab(R.string.user_status_set_password);
        click(tab.findViewById(R.id.tv_warning));
        // The tap starts the bank's WebView, so the test waits until a started activity is queued
        // before reading it.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        WebViewActivity web = Escrow.bankScreen(main, main.getString(R.string.setpassword));
        // The bank page answers the password form by sending the app to its passwordSet return
        // address, which finishes the WebView and stores the password on the server.
        assertTrue(Escrow.bankPage(web, "password=654321").contains("djs_return/passwordSet"));
        assertTrue(web.isFinishing());
        assertEquals("654321", DjsServer.user("13900000001").tranPassword);

        returnToTab(R.string.user_status_sign_both);
        click(tab.findViewById(R.id.tv_warning));
        // Next the banner asks for both contracts to be signed, and a tap leads to
        // SignContractActivity.
        assertEquals(SignContractActivity.class.getName(), nextStarted());

        user(u -> {
            // Both agreements set in server state skip the signing and bring the risk rating step.
            u.autoTender = true;
            u.bondTransfer = true;
        });
        returnToTab(R.string.user_status_risk_rating);
        // the risk test's address comes with the H5 links' reply
        waitUntil(() -> Harness.field(Harness.accountFragment(main), "mHurveyURL") != null);
        click(tab.findViewById(R.id.tv_warning));
        Intent risk = shadowOf(main).getNextStartedActivity();
        String url = risk.getStringExtra("intent_url");
        // The risk test URL carries mobile=1, the user's phone as u and the server-issued token as
        // t.
        assertTrue(url, url.startsWith(DjsServer.baseUrl() + "h5/page/userRiskTest.html") && url.contains("mobile=1")
                && url.contains("u=13900000001") && url.contains("t=" + DjsServer.token("13900000001")));

        user(u -> u.evaluating = true);
        // Once evaluated, the banner goes, the balance shows a real 0.00 instead of "--", the
        // title shows the real name, and the popup button is back.
        controller.pause().resume();
        waitUntil(() -> tab.findViewById(R.id.tv_warning).getVisibility() == View.GONE
                && "0.00".equals(text(R.id.t_balance)) && "李四".equals(text(R.id.toolbar_title)));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.i_pop).getVisibility());
    }

    @Test
    public void entriesFollowTheServersSwitches() {
        // key8 is switched off on the server before login; the bank card entry then only toasts
        // come-soon and starts nothing, while the toolbar's left and right actions still open
        // personal settings and settings with the logged-in flag.
        DjsServer.inState(s -> s.buttonStatus.put("key8", false));
        Harness.logInDemo();
        openAccountTab();
        // the title shows the stored profile at once; the entries' switches come with their own reply
        waitUntil(() -> "张三".equals(text(R.id.toolbar_title))
                && Harness.field(Harness.accountFragment(main), "buttonStatusBean") != null);
        // The demo user has an unread refund, so its notice is dismissed first to keep it from
        // covering the taps.
        settleDialogs();
        click(tab.findViewById(R.id.b_bank_card));
        assertEquals(main.getString(R.string.come_soon_develop), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        click(tab.findViewById(R.id.action_left));
        assertEquals(PersonalSettingActivity.class.getName(), nextStarted());
        click(tab.findViewById(R.id.action_right));
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        assertTrue(settings.getBooleanExtra("intent_is_login", false));
    }

    // ---- helpers ----

    private void openAccountTab() {
        startMain();
        showAccountTab();
    }

    private void startMain() {
        // setup runs the activity through create, start and resume; the controller is kept for the
        // later pause and resume.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    private void showAccountTab() {
        click(main, R.id.account);
        // The tab's root view is looked up after the tab is clicked, so the fragment's views
        // exist.
        tab = Harness.accountTabView(main);
    }

    /** Back on the tab from another screen: it asks the server again. */
    private void returnToTab(int banner) {
        // Pause and resume, as on coming back from another screen, make the tab reload; the banner
        // is then polled until it shows the wanted step's string.
        controller.pause().resume();
        String want = main.getString(banner);
        waitUntil(() -> want.equals(text(R.id.tv_warning)));
    }

    private String text(int id) {
        return ((TextView) tab.findViewById(id)).getText().toString();
    }

    private String nextStarted() {
        Intent next = shadowOf(main).getNextStartedActivity();
        // Null when nothing was started, so a test can compare the result with an expected name
        // directly.
        return next == null ? null : next.getComponent().getClassName();
    }

    private static void user(java.util.function.Consumer<State.User> change) {
        // Applies the change to the banner test's fresh user inside inState; the lambda returns
        // null because inState takes a function with a result.
        DjsServer.inState(s -> {
            change.accept(s.userByName("13900000001"));
            return null;
        });
    }

    private static void settleDialogs() {
        // Settle first so any pending refund notice is shown, then dismiss every RefundDialog
        // among the shown dialogs, and idle the main looper so the dismissals take effect before
        // the next click.
        Harness.settle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (Dialog d : shown) {
            if (d instanceof RefundDialog) d.dismiss();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
