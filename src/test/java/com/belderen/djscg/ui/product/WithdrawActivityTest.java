/*
 * Drives WithdrawActivity against the harness backend, both in real-time mode and in ordinary
 * mode, where a branch must be picked in AreaActivity. Each test waits for the asynchronously
 * loaded card number before it touches the form. It then types an amount, confirms, and follows
 * the WebViewActivity that the finished screen starts. Money.bankPage submits that bank page with
 * a password query, and the test checks the server's balance, its records and its bank orders. All
 * tests share one seeded user, and every one of them expects a balance of 10000.00 at the start.
 */
package com.belderen.djscg.ui.product;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.server.BankPage;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.ui.WebViewActivity;
import com.belderen.djscg.views.AlignItemView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.math.BigDecimal;
import java.util.List;

import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.text;
import static com.belderen.djscg.Harness.type;
import static com.belderen.djscg.Harness.waitUntil;
import static com.belderen.djscg.ui.product.Money.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Real-time and ordinary withdrawal to the bound card through the bank page. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawActivityTest {

    /**
     * The user whose balance, records and bank orders the assertions read; the first test logs in
     * as this user by name.
     */
    private static final String USER = DjsServer.DEMO_USER;
    /** the seeded user's card, shown once bankCardQuery/query has answered */
    private static final String CARD = "6222021234567890123";

    @Before
    public void setUp() {
        // Runs before each test; the balance assertions below assume each test starts from the
        // seeded 10000.00.
        Harness.backend();
    }

    @Test
    public void realTimeWithdrawFromAccountTab() {
        WithdrawActivity withdraw = Harness.fromAccountTab(Harness.logInToAccountTab(DjsServer.DEMO_USER),
                R.id.b_withdraw);
        // The balance and the card number arrive separately, so the test waits for both before it
        // types.
        waitUntil(() -> "10000.00".equals(((AlignItemView) withdraw.findViewById(R.id.aiv_balance)).getValue())
                && CARD.equals(text(withdraw, R.id.bankNo)));

        type(withdraw, R.id.e_input_money, "2000");
        click(withdraw, R.id.b_confirm);
        // A confirmed withdrawal finishes this screen and starts the bank page, which follow()
        // then picks up.
        waitUntil(withdraw::isFinishing);
        WebViewActivity bank = Harness.follow(withdraw);
        assertEquals(withdraw.getString(R.string.withdraw), bank.getIntent().getStringExtra("intent_name"));
        // Only the right password reaches the withdraw return page; 10000.00 - 2000 leaves the
        // 8000.00 checked next, and the latest record is -2000.00.
        assertTrue(Money.bankPage(bank, "&password=123456").contains("bank/return/withdraw"));
        assertEquals(new BigDecimal("8000.00"), DjsServer.balance(USER));
        List<com.belderen.djscg.server.State.Record> records = DjsServer.user(USER).records;
        assertEquals("-2000.00", records.get(records.size() - 1).txAmount);
    }

    @Test
    public void ordinaryWithdrawWithBranchFromArea() {
        Harness.logInDemo();
        WithdrawActivity withdraw = Harness.start(WithdrawActivity.class, null);
        waitUntil(() -> CARD.equals(text(withdraw, R.id.bankNo)));
        // rb2 is the ordinary mode, and only that mode shows the branch row.
        click(withdraw, R.id.rb2);
        assertEquals(View.VISIBLE, withdraw.findViewById(R.id.open_item).getVisibility());

        click(withdraw, R.id.bank_area);
        // Tapping the area row starts AreaActivity for a result and passes "102" as the bank
        // number.
        ShadowActivity.IntentForResult asked = shadowOf(withdraw).getNextStartedActivityForResult();
        assertEquals("102", asked.intent.getStringExtra("intent_bank_no"));
        AreaActivity area = Harness.start(AreaActivity.class, asked.intent);
        // Walks the list from province to city to district to branch; tapping the branch row ends
        // AreaActivity.
        for (String name : new String[]{"江西省", "南昌市", "东湖区", "中国工商银行南昌东湖支行"}) {
            pick(area, name);
        }
        assertTrue(area.isFinishing());
        // Robolectric does not route results between activities, so the area result is handed back
        // by hand.
        shadowOf(withdraw).receiveResult(asked.intent, shadowOf(area).getResultCode(), shadowOf(area).getResultIntent());
        assertEquals("102421000011", text(withdraw, R.id.et_bank_code));

        // An amount above the 5万 real-time cap is typed first in ordinary mode; 3000 then replaces
        // it, and that is the amount the balance and the order use.
        type(withdraw, R.id.e_input_money, "60000.5");
        type(withdraw, R.id.e_input_money, "3000");
        click(withdraw, R.id.b_confirm);
        waitUntil(withdraw::isFinishing);
        WebViewActivity bank = Harness.follow(withdraw);
        // no trade password, or an empty one: the bank asks for it again
        assertTrue(Money.bankPage(bank, "").contains("交易密码不能为空"));
        assertTrue(Money.bankPage(bank, "&password=").contains("交易密码不能为空"));
        // The two refused submits leave the balance untouched; only the right password takes 3000
        // off, which leaves 7000.00.
        assertEquals(new BigDecimal("10000.00"), DjsServer.balance(USER));
        Money.bankPage(bank, "&password=123456");
        assertEquals(new BigDecimal("7000.00"), DjsServer.balance(USER));
        List<BankPage.Order> orders = DjsServer.bankOrders();
        // The branch code picked in the area list reaches the latest bank order as cardBankCnaps.
        assertEquals("102421000011", orders.get(orders.size() - 1).params.get("cardBankCnaps"));
    }

    @Test
    public void amountAndBranchChecks() {
        Harness.logInDemo();
        WithdrawActivity withdraw = Harness.start(WithdrawActivity.class, null);
        waitUntil(() -> CARD.equals(text(withdraw, R.id.bankNo)));
        // Confirming with an empty amount only shows a toast and starts nothing.
        click(withdraw, R.id.b_confirm);
        assertEquals(withdraw.getString(R.string.warning_money_empty_withdraw), toast());

        // real-time: more than 5万 is refused while typing, the previous amount comes back
        type(withdraw, R.id.e_input_money, "40000");
        type(withdraw, R.id.e_input_money, "400000");
        assertEquals("实时提现金额不得大于5万", toast());
        // The refused value is replaced by the last accepted amount, which comes back as "40000.0"
        // rather than the typed "40000".
        assertEquals("40000.0", text(withdraw, R.id.e_input_money));

        // more than the balance: the platform refuses
        click(withdraw, R.id.b_confirm);
        // 40000 exceeds the 10000.00 balance; the refusal comes in a server reply, hence the wait.
        waitUntil(() -> "可用余额不足".equals(toast()));

        // ordinary without a branch
        click(withdraw, R.id.rb2);
        type(withdraw, R.id.e_input_money, "100");
        click(withdraw, R.id.b_confirm);
        waitUntil(() -> "请选择开户支行".equals(toast()));

        // a wrong trade password on the bank page leaves the balance
        click(withdraw, R.id.rb1);
        click(withdraw, R.id.b_confirm);
        waitUntil(withdraw::isFinishing);
        assertTrue(Money.bankPage(Harness.follow(withdraw), "&password=654321").contains("交易密码错误"));
        assertEquals(new BigDecimal("10000.00"), DjsServer.balance(USER));
        // The wrong password leaves the latest bank order not done.
        assertFalseDone();
    }

    @Test
    public void lonePointIsNoAmount() {
        Harness.logInDemo();
        WithdrawActivity withdraw = Harness.start(WithdrawActivity.class, null);
        waitUntil(() -> CARD.equals(text(withdraw, R.id.bankNo)));
        // A lone decimal point counts as no amount at all and gets the same warning as an empty
        // field.
        type(withdraw, R.id.e_input_money, ".");
        click(withdraw, R.id.b_confirm);
        assertEquals(withdraw.getString(R.string.warning_money_empty_withdraw), toast());
        assertEquals(false, withdraw.isFinishing());
    }

    /**
     * Reads the last bank order, so at least one order must already exist; get throws on an empty
     * list.
     */
    private static void assertFalseDone() {
        List<BankPage.Order> orders = DjsServer.bankOrders();
        assertEquals(false, orders.get(orders.size() - 1).done);
    }

    /** Taps the row named name in AreaActivity's list once it shows, then lets the next level load. */
    private static void pick(Activity area, String name) {
        RecyclerView list = area.findViewById(R.id.recycler);
        // A one-slot array lets the lambda set the found row, since a lambda can only capture
        // effectively final locals.
        final View[] row = new View[1];
        waitUntil(() -> {
            // Each poll forces a measure and layout pass so the RecyclerView creates its child
            // rows; without it the child count can stay 0.
            list.measure(0, 0);
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView t = list.getChildAt(i).findViewById(R.id.name);
                // If several rows carry the same name, the last one wins.
                if (name.equals(t.getText().toString())) row[0] = t;
            }
            return row[0] != null;
        });
        click(row[0]);
    }
}
