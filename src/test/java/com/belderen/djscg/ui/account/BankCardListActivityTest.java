/*
 * Drives the bank-card screens end to end against the backend Harness sets up, checking both the
 * screens and the server state through DjsServer. The first test prepares a fresh user who has
 * opened an account but has no card. It binds a card through the bank's web page, finds it in the
 * list, and then unbinds it with an SMS code. The other two tests use the logged-in demo user,
 * whose existing card and balance make a second binding and an unbinding fail. Escrow registers
 * users and plays the bank page, and each flow follows the started activities through Harness.
 */
package com.belderen.djscg.ui.account;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.ui.MainActivity;
import com.belderen.djscg.ui.WebViewActivity;
import com.belderen.djscg.views.UnBindCardAffirmDialog;
import com.belderen.djscg.views.UnBindCardErrorDialog;
import com.belderen.djscg.views.UnBindCardSucceedDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.text;
import static com.belderen.djscg.Harness.texts;
import static com.belderen.djscg.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bind a card on the bank page, the card list, unbind with an SMS code (zero balance only). */
@RunWith(RobolectricTestRunner.class)
public class BankCardListActivityTest {

    /**
     * Must not be registered yet, since Escrow.freshUser asserts that the register call succeeds.
     */
    private static final String MOBILE = "13900000004";

    @Before
    public void setUp() {
        Harness.backend();
    }

    @Test
    public void bindsListsAndUnbindsACard() {
        Escrow.freshUser(MOBILE);
        // Marks the fresh user as having opened the escrow account and set a trading password,
        // with the name and ID the binding screen shows, so the test starts right at binding. The
        // lambda ends on an assignment because inState's callback yields a value, which nothing
        // here uses.
        DjsServer.inState(s -> {
            s.userByName(MOBILE).openAccount = true;
            s.userByName(MOBILE).tranPwdSet = true;
            s.userByName(MOBILE).tranPassword = "111111";
            s.userByName(MOBILE).realName = "赵六";
            return s.userByName(MOBILE).idNo = "110101199303034567";
        });
        // Account tab, bank card entry: no card yet, so the binding screen
        MainActivity main = Harness.accountTab();
        View tab = Harness.accountTabView(main);
        // The account tab's bank line shows this prompt while the user has no card, which is why
        // the same entry opens the binding screen here and the card list later.
        waitUntil(() -> "请绑卡".equals(((TextView) tab.findViewById(R.id.tv_bank)).getText().toString()));
        BindBankCardActivity bind = Harness.fromAccountTab(main, R.id.b_bank_card);
        waitUntil(() -> "赵六".equals(((TextView) bind.findViewById(R.id.tv_name)).getText().toString()));
        // The 18-digit ID is shown with its first four and last four digits and ten stars between
        // them.
        assertEquals("1101**********4567", ((TextView) bind.findViewById(R.id.tv_id)).getText().toString());
        click(bind, R.id.b_confirm);
        // Confirming finishes the binding screen after it starts the bank page, which bankScreen
        // follows and checks by its title.
        waitUntil(bind::isFinishing);
        WebViewActivity web = Escrow.bankScreen(bind, bind.getString(R.string.bind_card));
        // the bank refuses a card it does not support
        assertFalse(Escrow.bankPage(web, "cardNo=6216610000000001&password=111111").contains("djs_return"));
        assertTrue(Escrow.bankPage(web, "cardNo=6217000000000001&mobile=" + MOBILE + "&password=111111")
                .contains("djs_return/cardBind"));
        // Reaching the bank's return page is what closes the web screen.
        assertTrue(web.isFinishing());

        // now the entry opens the list
        BankCardListActivity list = Harness.fromAccountTab(main, R.id.b_bank_card);
        waitUntil(() -> texts(list.findViewById(R.id.recycler)).contains("中国建设银行"));
        // The card number is masked to its first and last four digits, with two no-break spaces on
        // each side of every group of stars.
        assertTrue(texts(list.findViewById(R.id.recycler)).contains("6217\u00a0\u00a0****\u00a0\u00a0****\u00a0\u00a00001"));

        // unbind: code to the card's phone; a wrong code keeps the dialog open
        click(list.findViewById(R.id.b_modify_bank));
        // The unbind button opens a confirmation dialog that names the card's last four digits.
        Dialog affirm = ShadowDialog.getLatestDialog();
        assertTrue(affirm instanceof UnBindCardAffirmDialog);
        assertEquals("确定解绑银行卡0001吗？", text(affirm, R.id.unbindcard));
        click(affirm.findViewById(R.id.tv_getvcode));
        // Polls the server until it holds an unbind code keyed by purpose and mobile.
        waitUntil(() -> DjsServer.inState(s -> s.smsCodes.containsKey("cardUnbind:" + MOBILE)));
        ((EditText) affirm.findViewById(R.id.et_vcode)).setText("000000");
        click(affirm.findViewById(R.id.tv_ok));
        // Whatever dialog the refused request showed last must close, while the confirmation
        // dialog stays up for another try.
        Dialog refused = ShadowDialog.getLatestDialog();
        waitUntil(() -> !refused.isShowing());
        assertTrue(affirm.isShowing());
        ((EditText) affirm.findViewById(R.id.et_vcode)).setText(DjsServer.lastSmsCode(MOBILE));
        click(affirm.findViewById(R.id.tv_ok));
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof UnBindCardSucceedDialog);
        // The right code removes the card on the server, and the list then swaps its rows for the
        // add-card button.
        assertNull(DjsServer.user(MOBILE).card);
        waitUntil(() -> list.findViewById(R.id.b_add_bank_card).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findViewById(R.id.recycler).getVisibility());
        // Confirming the success dialog leads straight to binding a new card.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        assertEquals(BindBankCardActivity.class.getName(),
                shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedBindingCanBeAskedAgain() {
        // The demo user already has a card, so the server refuses this binding with a toast.
        Harness.logInDemo();
        BindBankCardActivity bind = Harness.start(BindBankCardActivity.class, new Intent());
        click(bind, R.id.b_confirm);
        waitUntil(() -> "您已绑定银行卡".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the confirm button is enabled again and the screen stays open, so the
        // user can ask again.
        assertTrue(bind.findViewById(R.id.b_confirm).isEnabled());
        assertFalse(bind.isFinishing());
    }

    @Test
    public void cardWithMoneyOnTheAccountCannotBeUnbound() {
        Harness.logInDemo();
        BankCardListActivity list = Harness.start(BankCardListActivity.class, new Intent());
        waitUntil(() -> texts(list.findViewById(R.id.recycler)).contains("中国工商银行"));
        click(list.findViewById(R.id.b_modify_bank));
        // The demo user's balance makes the unbind button show the error dialog instead of the
        // confirmation.
        Dialog error = ShadowDialog.getLatestDialog();
        assertTrue(error instanceof UnBindCardErrorDialog);
        click(error.findViewById(R.id.tv_ok));
        assertFalse(error.isShowing());
        // Closing the error dialog leaves the card on the server as it was.
        assertEquals("6222021234567890123", DjsServer.user("djsuser").card.cardNo);
    }
}
