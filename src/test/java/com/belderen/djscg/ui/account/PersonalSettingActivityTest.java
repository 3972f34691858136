/*
 * Exercises the personal settings screen for the logged-in demo user and for a fresh user without
 * an escrow account. The open helper starts PersonalSettingActivity and waits for the virtual
 * account number, which shows the profile reply has been drawn. value and text read AlignItemView
 * values and plain TextViews, and started taps a row and returns the class name of the screen it
 * launched. The nickname is edited in ModifyNickActivity, whose result intent is fed back to the
 * settings screen. The trade password is changed on the bank page through the Escrow helpers.
 */
package com.belderen.djscg.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.ui.WebViewActivity;
import com.belderen.djscg.ui.account.settings.ModifyAccountPhoneActivity;
import com.belderen.djscg.ui.account.settings.ModifyPasswordActivity;
import com.belderen.djscg.ui.account.settings.ModifyPhoneActivity;
import com.belderen.djscg.views.AlignItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal settings (profile, escrow data, nickname, risk test, entries); reset the trade password. */
@RunWith(RobolectricTestRunner.class)
public class PersonalSettingActivityTest {

    /**
     * Assigned by open() or directly in a test. The value, text and started helpers all read it,
     * so they work only after it is set.
     */
    private PersonalSettingActivity screen;

    @Before
    public void setUp() {
        // Logging in is left to each test, because the last one needs a user without an escrow
        // account.
        Harness.backend();
    }

    @Test
    public void showsProfileAndEscrowDataAndChangesTheNickname() {
        Harness.logInDemo();
        open();
        assertEquals("张三", value(R.id.name));
        assertEquals("**** **** **** 0123", value(R.id.manger_bankcard));
        assertEquals("已设置", value(R.id.set_password));
        assertEquals("1101**********1234", value(R.id.id));
        assertEquals("稳健型", text(R.id.tv_test));
        assertEquals(View.GONE, screen.findViewById(R.id.go_open_account).getVisibility());

        click(screen, R.id.b_nickname);
        // The captured intent both starts ModifyNickActivity and later keys the result handed back
        // to the settings screen.
        Intent edit = shadowOf(screen).getNextStartedActivity();
        ModifyNickActivity nick = Harness.start(ModifyNickActivity.class, edit);
        EditText field = nick.findViewById(R.id.e_nick_name);
        assertEquals("小张", field.getText().toString());
        field.setText("");
        click(nick, R.id.action_right);
        // An emptied nickname is refused on the screen with the warning toast, and the editor
        // stays open.
        assertEquals(screen.getString(R.string.warning_empty), ShadowToast.getTextOfLatestToast());
        field.setText("老张");
        Harness.settle();
        click(nick, R.id.action_right);
        // The editor closes only after the server takes the new nickname, which the next line
        // reads back from the backend.
        waitUntil(nick::isFinishing);
        assertEquals("老张", DjsServer.user("djsuser").nickname);
        // Passing nick's own result intent lets the settings screen redraw the nickname row from
        // it.
        shadowOf(screen).receiveResult(edit, Activity.RESULT_OK, shadowOf(nick).getResultIntent());
        assertEquals("老张", value(R.id.nick_name));

        assertEquals(ModifyPhoneActivity.class.getName(), started(R.id.phone));
        assertEquals(ModifyPasswordActivity.class.getName(), started(R.id.b_password));
        assertEquals(ModifyAccountPhoneActivity.class.getName(), started(R.id.set_accountphone));
        click(screen, R.id.manger_bankcard);
        // The bank card screen is started after some delay, so the test waits for a recorded
        // start. It then reads that start with id 0, which skips a second tap.
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(BankCardListActivity.class.getName(), started(0));

        // the risk test page gets the user and the token (its address comes with the H5 links' reply)
        waitUntil(() -> Harness.field(screen, "mHurveyURL") != null);
        click(screen, R.id.tv_test);
        String url = shadowOf(screen).getNextStartedActivity().getStringExtra("intent_url");
        assertTrue(url, url.contains("userRiskTest.html") && url.contains("u=djsuser")
                && url.contains("t=" + DjsServer.token("djsuser")));
        // Opening the risk test page also finishes the settings screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void resetsTheTradePasswordOnTheBankPage() {
        Harness.logInDemo();
        open();
        click(screen, R.id.set_password);
        waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        WebViewActivity web = Escrow.bankScreen(screen, screen.getString(R.string.set_password));
        // a password the bank refuses: the page stays, nothing changes
        assertFalse(Escrow.bankPage(web, "password=12ab").contains("djs_return"));
        assertFalse(web.isFinishing());
        // The refused password leaves the stored trade password at its earlier value.
        assertEquals("123456", DjsServer.user("djsuser").tranPassword);

        Escrow.bankPage(web, "password=112233");
        assertTrue(web.isFinishing());
        assertEquals("112233", DjsServer.user("djsuser").tranPassword);
    }

    @Test
    public void userWithoutEscrowAccountIsAskedToOpenOne() {
        Escrow.freshUser("13900000002");
        // Started directly rather than through open(), because open() waits for the demo user's
        // virtual account number, which this user does not have.
        screen = Harness.start(PersonalSettingActivity.class, new Intent());
        waitUntil(() -> screen.findViewById(R.id.go_open_account).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.list_info).getVisibility());
        assertEquals(screen.getString(R.string.go_identify), value(R.id.name));
        // With no name yet, the nickname row shows the mobile number masked.
        assertEquals("139****0002", value(R.id.nick_name));
        assertEquals(DredgeBankAccountActivity.class.getName(), started(R.id.go_open_account));
    }

    private void open() {
        screen = Harness.start(PersonalSettingActivity.class, new Intent());
        // That number appears only after the profile reply has been drawn, so every read after
        // open() sees server data.
        waitUntil(() -> "6212461234567890".equals(value(R.id.virtual_id)));
    }

    private String value(int id) {
        return ((AlignItemView) screen.findViewById(id)).getValue();
    }

    private String text(int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps id (0: none) and names the screen it started. */
    private String started(int id) {
        // An id of 0 skips the tap, for starts that something earlier already triggered.
        if (id != 0) click(screen, id);
        return shadowOf(screen).getNextStartedActivity().getComponent().getClassName();
    }
}
