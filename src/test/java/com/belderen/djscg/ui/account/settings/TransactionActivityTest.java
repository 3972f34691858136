/*
 * Robolectric tests of the transaction records screen, opened from the account tab, with the
 * backend up and the demo user logged in before each test. The first test makes new records
 * through the server's API (a recharge confirmed by SMS code, a withdrawal posted to the bank
 * page, an investment) and checks the rows under each kind tab. The second seeds ten zero-amount
 * records straight into the server state and checks paging and amount colours. Rows are read
 * through shown, which trims each row to description and amount. assertShown polls until the list
 * matches, because after a tab switch the previous kind's rows stay up until the reply comes.
 */
package com.belderen.djscg.ui.account.settings;

import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.server.State;
import com.flyco.tablayout.CommonTabLayout;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static com.belderen.djscg.Harness.accountTab;
import static com.belderen.djscg.Harness.api;
import static com.belderen.djscg.Harness.app;
import static com.belderen.djscg.Harness.open;
import static com.belderen.djscg.Harness.postForm;
import static com.belderen.djscg.Harness.settle;
import static com.belderen.djscg.Harness.tab;
import static com.belderen.djscg.Harness.texts;
import static com.belderen.djscg.Harness.waitUntil;
import static com.belderen.djscg.ui.account.MyInvestActivityTest.invest;
import static com.belderen.djscg.ui.account.MyInvestActivityTest.rows;
import static org.junit.Assert.assertEquals;

/** Transaction records by kind (TransactionActivity, from the account tab). */
@RunWith(RobolectricTestRunner.class)
public class TransactionActivityTest {

    /**
     * Backend first, then the demo login, so every test starts from a logged-in demo user.
     */
    @Before
    public void setUp() {
        Harness.backend();
        Harness.logInDemo();
    }

    /** The money jobs: a quick recharge (SMS code) and a real-time withdrawal (bank page). */
    private static void rechargeAndWithdraw() {
        // The recharge checks an SMS code, so one is first requested for the same mobile and
        // service code; lastSmsCode then reads the code the server issued for that number.
        api(DjsServer.DEMO_USER, "smsCodeApply/sendSms", "mobile=13800138000&srvTxCode=directRechargeOnline");
        JsonObject r = api(DjsServer.DEMO_USER, "directRechargeOnline/rechargeOnline",
                "txAmount=2000&mobile=13800138000&bankCode=ICBC&smsCode=" + DjsServer.lastSmsCode("13800138000"));
        // resultCode "1" is the success value; the whole reply is the assertion message, so a
        // failure shows what the server answered.
        assertEquals(r.toString(), "1", r.get("resultCode").getAsString());
        // The withdrawal reply carries a redirect URL and a paramReq with a seqNo; the bank page
        // is then posted with that seqNo and a password, and must answer with a redirect.
        JsonObject w = api(DjsServer.DEMO_USER, "withdraw/withdraw", "txAmount=500&routeCode=1&retUrl=withdraw_done")
                .getAsJsonObject("data");
        // the bank takes the form (redirects back)
        assertEquals(302, postForm(null, w.get("redirectUrl").getAsString(), "seqNo="
                + w.getAsJsonObject("paramReq").get("seqNo").getAsString() + "&password=123456").status);
    }

    /** The description and amount of each row. */
    private static List<List<String>> shown(TransactionActivity a) {
        // rows gives each row's texts in view order; keeping the first two leaves description and
        // amount, dropping the time and balance that the first test reads separately.
        List<List<String>> rows = rows(a.findViewById(R.id.recycler));
        for (int i = 0; i < rows.size(); i++) rows.set(i, rows.get(i).subList(0, 2));
        return rows;
    }

    /** The rows are `want`, once the reply of the kind shown has come (until then the rows are the last kind's). */
    private static void assertShown(List<List<String>> want, TransactionActivity a) {
        // waitUntil polls the condition; if it gives up, assertEquals runs first so the failure
        // shows expected against actual rows, and the original error is rethrown only if the rows
        // match by then.
        try {
            waitUntil(() -> want.equals(shown(a)));
        } catch (AssertionError e) {
            assertEquals(want, shown(a));
            throw e;
        }
    }

    /**
     * The tall h2000dp screen lets all five rows lay out at once. The expected list is newest
     * first: the 1,000 investment made here, the 500 withdrawal, the 2,000 recharge, then the demo
     * user's two earlier records, an investment of 5,000 and a recharge of 15,000.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void recordsOfTheMoneyJobsByKind() {
        rechargeAndWithdraw();
        invest("P1001", 1000);
        TransactionActivity a = open(accountTab(), R.id.b_order_list);
        CommonTabLayout tabs = a.findViewById(R.id.common_tab);
        assertShown(Arrays.asList(
                Arrays.asList("投资车贷2024001", "-1,000.00"),
                Arrays.asList("提现", "-500.00"),
                Arrays.asList("充值", "+2,000.00"),
                Arrays.asList("投资", "-5,000.00"),
                Arrays.asList("充值", "+15,000.00")), a);
        // time and balance after it
        List<String> first = texts(((ViewGroup) a.findViewById(R.id.recycler)).getChildAt(0));
        // Index 3 is the balance after the newest record: 10,000.00 + 2,000 recharged − 500
        // withdrawn − 1,000 invested = 10,500.00.
        assertEquals("10,500.00", first.get(3));

        // Tab 1 keeps only recharges, tab 2 only withdrawals, tab 3 only investments, each still
        // newest first.
        tab(tabs, 1);
        assertShown(Arrays.asList(Arrays.asList("充值", "+2,000.00"), Arrays.asList("充值", "+15,000.00")), a);
        tab(tabs, 2);
        assertShown(Arrays.asList(Arrays.asList("提现", "-500.00")), a);
        tab(tabs, 3);
        assertShown(Arrays.asList(Arrays.asList("投资车贷2024001", "-1,000.00"),
                Arrays.asList("投资", "-5,000.00")), a);
    }

    @Test
    public void colourBySignAndPaging() {
        // Ten zero-amount records are added to the demo user's list in the server state, enough to
        // fill the first page, so the user's two earlier records only come with the next page.
        DjsServer.inState(s -> {
            List<State.Record> records = s.userByName(DjsServer.DEMO_USER).records;
            for (int i = 0; i < 10; i++) {
                State.Record r = new State.Record();
                r.txType = "TXQT";
                r.txDesc = "调整" + i;
                r.txAmount = "0.00";
                // i % 9 + 1 keeps the day a single digit, 1 to 9, so the fixed "0" prefix stays
                // valid; i = 9 wraps back to day 1.
                r.createTime = "2024-06-0" + (i % 9 + 1) + " 10:00:00";
                r.balance = "10000.00";
                records.add(r);
            }
            return records;
        });
        TransactionActivity a = open(accountTab(), R.id.b_order_list);
        ViewGroup list = a.findViewById(R.id.recycler);
        // a page of 10; scrolling to its end brings the two older ones
        waitUntil(() -> {
            // Each poll scrolls 500px and settles so the list can ask for the next page; polling
            // stops once the last visible row is the earliest record, +15,000.00.
            list.scrollBy(0, 500);
            settle();
            return texts(list.getChildAt(list.getChildCount() - 1)).contains("+15,000.00");
        });
        // The last three visible rows are one zero-amount adjustment and then the two earlier
        // records: zero is grey, the outgoing −5,000 investment red, and the incoming +15,000
        // recharge the primary colour.
        int last = list.getChildCount() - 1;
        assertEquals(colour(R.color.black_999999), amountColour(list, last - 2));
        assertEquals(colour(R.color.red_ee5d51), amountColour(list, last - 1));
        assertEquals(colour(R.color.colorPrimaryCg), amountColour(list, last));
    }

    private static int colour(int id) {
        // Resolved against the app context so the value compares directly with
        // getCurrentTextColor.
        return ContextCompat.getColor(app(), id);
    }

    /** Colour of the amount (the value of the row's first item). */
    private static int amountColour(ViewGroup list, int row) {
        // The recharge_money item holds several texts; the second is taken as the amount, and find
        // searches the item for the TextView showing exactly that string to read its colour.
        ViewGroup item = list.getChildAt(row).findViewById(R.id.recharge_money);
        String amount = texts(item).get(1);
        return find(item, amount).getCurrentTextColor();
    }

    private static TextView find(android.view.View v, String text) {
        // Depth-first search: the first TextView whose text equals the given string wins, and null
        // comes back when none matches.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }
}
