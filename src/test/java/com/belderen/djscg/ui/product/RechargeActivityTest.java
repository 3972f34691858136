/*
 * Tests the recharge screen against the test backend: a full quick recharge with the bound card
 * and an SMS code, the local and bank checks on amount, phone and code, and the links to the other
 * payment pages. Every test logs the demo user in first. SMS codes are read back from the backend
 * with DjsServer.lastSmsCode and the balance with DjsServer.balance, so each outcome is checked on
 * the server as well as on screen.
 */
package com.belderen.djscg.ui.product;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.ui.MainActivity;
import com.belderen.djscg.ui.WebViewActivity;
import com.belderen.djscg.ui.product.fragment.TransferRechargeFragment;
import com.belderen.djscg.ui.product.fragment.ZFBFragment;
import com.belderen.djscg.views.RechargeSucceedDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import static com.belderen.djscg.Harness.app;
import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.text;
import static com.belderen.djscg.Harness.type;
import static com.belderen.djscg.Harness.waitUntil;
import static com.belderen.djscg.ui.product.Money.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Quick recharge with the bound card and an SMS code; the other recharge pages. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {

    /**
     * The demo user's mobile, used both as the form's phone number and as the key for SMS code and
     * balance lookups.
     */
    private static final String MOBILE = DjsServer.DEMO_MOBILE;

    @Before
    public void setUp() {
        Harness.backend();
    }

    @Test
    public void rechargeFromAccountTab() {
        MainActivity main = Harness.logInToAccountTab(DjsServer.DEMO_USER);
        RechargeActivity recharge = Harness.fromAccountTab(main, R.id.b_recharge);
        // Waits for the bound card's row before reading the minimum and balance shown beside it.
        waitUntil(() -> text(recharge, R.id.bank_name).endsWith("尾号0123"));
        assertEquals("100元", text(recharge, R.id.min_recharge));
        assertEquals("10,000.00元", text(recharge, R.id.balance));

        type(recharge, R.id.e_money, "500");
        type(recharge, R.id.e_phone, MOBILE);
        click(recharge, R.id.t_sms_captcha);
        // A code exists on the server only after the send request is handled, hence the wait
        // before typing it.
        waitUntil(() -> DjsServer.lastSmsCode(MOBILE) != null);
        type(recharge, R.id.e_sms_captcha, DjsServer.lastSmsCode(MOBILE));
        click(recharge, R.id.b_confirm);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof RechargeSucceedDialog);
        // 500 added to the seeded 10,000.00 gives 10500.00; BigDecimal.equals also compares scale,
        // so the server value must carry two decimals.
        assertEquals(new BigDecimal("10500.00"), DjsServer.balance(MOBILE));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_OK));
        // Dismissing the success dialog finishes the recharge screen.
        assertTrue(recharge.isFinishing());
    }

    @Test
    public void amountPhoneAndCodeChecks() {
        Harness.logInDemo();
        RechargeActivity recharge = Harness.start(RechargeActivity.class, null);
        waitUntil(() -> text(recharge, R.id.min_recharge).equals("100元"));

        // An empty amount and then an amount of 50, below the 100 minimum, are both refused
        // locally by toast.
        click(recharge, R.id.b_confirm);
        assertEquals(recharge.getString(R.string.warning_rechage_empty), toast());
        type(recharge, R.id.e_money, "50");
        click(recharge, R.id.b_confirm);
        assertEquals(recharge.getString(R.string.warning_rechage_100, "100"), toast());

        type(recharge, R.id.e_phone, "1380013");
        click(recharge, R.id.t_sms_captcha);
        // A seven-digit phone is refused locally before any code is requested.
        assertEquals(recharge.getString(R.string.warning_origin_phone), toast());

        // above the bank's single limit (ICBC 5万): the bank's check refuses, no code is sent
        type(recharge, R.id.e_phone, MOBILE);
        type(recharge, R.id.e_money, "60000");
        click(recharge, R.id.t_sms_captcha);
        // The bank's refusal arrives from the server, so its toast is awaited instead of read at
        // once.
        waitUntil(() -> toast().startsWith("超过银行单笔限额"));
        assertEquals(null, DjsServer.lastSmsCode(MOBILE));

        // a wrong SMS code leaves the balance as it was
        type(recharge, R.id.e_money, "300");
        // No code was sent in this test, so 000000 cannot match and the server refuses the
        // recharge.
        type(recharge, R.id.e_sms_captcha, "000000");
        click(recharge, R.id.b_confirm);
        waitUntil(() -> "短信验证码错误".equals(toast()));
        assertEquals(new BigDecimal("10000.00"), DjsServer.balance(MOBILE));
    }

    @Test
    public void aLoneDotIsBelowTheMinimum() {
        Harness.logInDemo();
        RechargeActivity recharge = Harness.start(RechargeActivity.class, null);
        waitUntil(() -> text(recharge, R.id.min_recharge).equals("100元"));
        // A lone dot counts as below the minimum, both on confirm and when asking for a code, and
        // no code is sent.
        type(recharge, R.id.e_money, ".");
        click(recharge, R.id.b_confirm);
        assertEquals(recharge.getString(R.string.warning_rechage_100, "100"), toast());
        type(recharge, R.id.e_phone, MOBILE);
        click(recharge, R.id.t_sms_captcha);
        assertEquals(recharge.getString(R.string.warning_rechage_100, "100"), toast());
        assertEquals(null, DjsServer.lastSmsCode(MOBILE));
    }

    @Test
    public void otherRechargePages() {
        Harness.logInDemo();
        RechargeActivity recharge = Harness.start(RechargeActivity.class, null);
        // the page's address comes with the H5 links' reply
        waitUntil(() -> Harness.field(recharge, "mOtherPayURL") != null);
        click(recharge, R.id.other_recharge);
        WebViewActivity web = Harness.follow(recharge);
        // The other-pay page's address is the backend's base URL plus its path.
        assertEquals(DjsServer.baseUrl() + "h5/otherpay.html", web.getIntent().getStringExtra("intent_url"));

        // the transfer and Alipay pages: payee, account and its copy button
        String account = DjsServer.user(MOBILE).accountId;
        for (Fragment page : new Fragment[]{new TransferRechargeFragment(), new ZFBFragment()}) {
            // Each page gets its own fresh host activity, so each fragment is created and attached
            // separately.
            FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
            host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
            View v = page.getView();
            // endsWith allows a label before the account number in the row.
            waitUntil(() -> ((TextView) v.findViewById(R.id.tv_id)).getText().toString().endsWith(account));
            assertEquals("您收款方户名：张三", ((TextView) v.findViewById(R.id.tv_name)).getText().toString());
            click(v.findViewById(R.id.btn_copy));
            assertEquals("复制成功", toast());
            ClipboardManager cm = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
            // The copy button must put exactly the account number on the clipboard.
            assertEquals(account, cm.getText().toString());
        }
    }
}
