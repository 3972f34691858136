/*
 * Tests opening the escrow account on DredgeBankAccountActivity. The user types a name, ID, bank
 * phone and card number. The card is checked against the supported banks when its field loses
 * focus; then an SMS code is requested and the form is sent, and the bank's web page sets the
 * trading password. setUp gives every test a fresh registered user and a new screen, and fill
 * records the registration code so that a later code can be told apart from it.
 */
package com.belderen.djscg.ui.account;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.server.State;
import com.belderen.djscg.ui.WebViewActivity;
import com.belderen.djscg.utils.MatcherUtil;
import com.belderen.djscg.utils.MyStructure;
import com.belderen.djscg.views.NonSupportBankCardDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Open the escrow account (card checks, supported bank, SMS code, bank page). */
@RunWith(RobolectricTestRunner.class)
public class DredgeBankAccountActivityTest {

    private static final String MOBILE = "13900000003";
    /**
     * A new screen from setUp for each test.
     */
    private DredgeBankAccountActivity screen;

    @Before
    public void setUp() {
        Harness.backend();
        Escrow.freshUser(MOBILE);
        screen = Harness.start(DredgeBankAccountActivity.class, new Intent());
    }

    @Test
    public void opensTheAccountThroughTheBankPage() {
        fill("王五", "110101199202023456", MOBILE, "6222021234567890123");
        // The card field groups the number in fours as it is typed.
        assertEquals("6222 0212 3456 7890 123", field(R.id.et_bankcord).getText().toString());
        leaveCardField();
        // Reads the screen's isSupport field, which turns true once the server accepts the card's
        // bank.
        waitUntil(() -> (Boolean) Harness.field(screen, "isSupport"));
        assertNull(ShadowDialog.getLatestDialog());
        click(screen, R.id.tv_getvcode);
        // The last code still equals the registration code until the open-account code arrives.
        waitUntil(() -> DjsServer.lastSmsCode(MOBILE) != null && !DjsServer.lastSmsCode(MOBILE).equals(registerCode));
        waitUntil(() -> screen.getString(R.string.warning_send_captcha, MOBILE).equals(ShadowToast.getTextOfLatestToast()));
        field(R.id.et_vcode).setText(DjsServer.lastSmsCode(MOBILE));
        ((CheckBox) screen.findViewById(R.id.cb_sign)).setChecked(true);
        click(screen, R.id.tv_open);
        waitUntil(screen::isFinishing);

        WebViewActivity web = Escrow.bankScreen(screen, screen.getString(R.string.setpassword));
        // Typing the password on the bank page redirects to the return page, which finishes the
        // web screen.
        assertTrue(Escrow.bankPage(web, "password=135790").contains("djs_return/openSetPassword"));
        assertTrue(web.isFinishing());
        State.User u = DjsServer.user(MOBILE);
        // The server now has the account opened and the password set, with the form's name and
        // card and the typed password.
        assertTrue(u.openAccount && u.tranPwdSet);
        assertEquals("王五", u.realName);
        assertEquals("6222021234567890123", u.card.cardNo);
        assertEquals("135790", u.tranPassword);
    }

    @Test
    public void unsupportedCardIsRefusedAndCleared() {
        fill("王五", "110101199202023456", MOBILE, "6216610000000001");
        leaveCardField();
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof NonSupportBankCardDialog);
        // An unsupported card is cleared from its field as the dialog opens.
        assertEquals("", field(R.id.et_bankcord).getText().toString());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_go));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void wrongFormatsEmptyFieldsAndWrongCodeOpenNothing() {
        ((CheckBox) screen.findViewById(R.id.cb_sign)).setChecked(true);
        // an ID number of a wrong format: nothing is sent, and no check is left behind for others
        fill("王五", "11010119", MOBILE, "6222021234567890123");
        field(R.id.et_vcode).setText("123456");
        click(screen, R.id.tv_open);
        Harness.settle();
        // A badly formatted ID stops the form before any bank order is made.
        assertTrue(DjsServer.bankOrders().isEmpty());
        // The MatcherUtil singleton is shared, so a lone valid phone check passing shows that the
        // failed ID check was not left queued in it.
        MatcherUtil.getInstance().add(new MyStructure("13800138000", MatcherUtil.PHONE));
        assertTrue(MatcherUtil.getInstance().match());
        // an empty field
        fill("王五", "110101199202023456", MOBILE, "6222021234567890123");
        // An empty code field stops the form in the same way.
        field(R.id.et_vcode).setText("");
        click(screen, R.id.tv_open);
        Harness.settle();
        assertTrue(DjsServer.bankOrders().isEmpty());
        // a code that was never sent: the server refuses, the form stays
        field(R.id.et_vcode).setText("000000");
        click(screen, R.id.tv_open);
        // The server refuses a code it never sent, and the screen stays open with the account
        // unopened.
        waitUntil(() -> "获取失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
        assertFalse(DjsServer.user(MOBILE).openAccount);
    }

    /**
     * The latest SMS code of MOBILE when fill ran, which is taken before any open-account code is
     * requested.
     */
    private String registerCode;

    private void fill(String name, String id, String phone, String card) {
        registerCode = DjsServer.lastSmsCode(MOBILE);
        field(R.id.et_name).setText(name);
        field(R.id.et_idcord).setText(id);
        field(R.id.et_bankphone).setText(phone);
        field(R.id.et_bankcord).setText(card);
    }

    /**
     * Calls the card field's focus listener directly as if focus were lost, then settles so the
     * support check can finish.
     */
    private void leaveCardField() {
        EditText card = field(R.id.et_bankcord);
        card.getOnFocusChangeListener().onFocusChange(card, false);
        Harness.settle();
    }

    private EditText field(int id) {
        return screen.findViewById(id);
    }
}
