/*
 * Checks a holding's creditor list and its agreement links, and then the user's product list,
 * against the test server. fromMyInvest reaches UserProductDetailActivity as a user would: through
 * the account tab's invest list and the first holding's title. agreement taps a creditor row's
 * link and returns the intent it started. Tests change server data through DjsServer.inState
 * before they open screens. The h2000dp qualifier gives the lists room, so their rows exist as
 * child views for getChildAt to find.
 */
package com.belderen.djscg.ui.account;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.server.State;
import com.belderen.djscg.ui.WebViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.List;

import static com.belderen.djscg.Harness.accountTab;
import static com.belderen.djscg.Harness.api;
import static com.belderen.djscg.Harness.app;
import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.open;
import static com.belderen.djscg.Harness.tab;
import static com.belderen.djscg.Harness.texts;
import static com.belderen.djscg.Harness.waitUntil;
import static com.belderen.djscg.ui.account.MyInvestActivityTest.invest;
import static com.belderen.djscg.ui.account.MyInvestActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A holding's creditors and their agreements (UserProductDetailActivity, from MyInvestActivity's
 * 优质 list), my products (UserProductActivity, nothing starts it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class UserProductDetailActivityTest {

    @Before
    public void setUp() {
        Harness.backend();
        // Each test starts with the demo user logged in, because the holdings, products and
        // agreement requests all belong to that user.
        Harness.logInDemo();
    }

    /** Taps a creditor row's agreement link: the WebViewActivity it opens (null when none). */
    private static Intent agreement(UserProductDetailActivity a, int row) {
        ViewGroup list = a.findViewById(R.id.bond_recycler);
        // row is a child index in the recycler, so that row must already be laid out. The click
        // goes to the row's link view, not to the row itself.
        click(list.getChildAt(row).findViewById(R.id.t_lend_money));
        // the agreement's address comes with a reply
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    private static UserProductDetailActivity fromMyInvest() {
        // Reached through the account tab's invest button, so the detail screen gets whatever
        // extras MyInvestActivity puts in its intent.
        MyInvestActivity list = open(accountTab(), R.id.b_invest_mine);
        ViewGroup holdings = list.findViewById(R.id.recycler_list2);
        waitUntil(() -> holdings.getChildCount() > 0);
        click(holdings.getChildAt(0).findViewById(R.id.ll_title));
        return Harness.follow(list);
    }

    @Test
    public void creditorsAndAgreementsOfACollectionHolding() {
        // invest is shared from MyInvestActivityTest. The id read next, from index 1 of the user's
        // holdings, becomes the first part of each agreement's record id.
        invest("C2001", 2000);
        String id = DjsServer.inState(s -> s.userByName(DjsServer.DEMO_USER).holdings.get(1).id);
        UserProductDetailActivity a = fromMyInvest();
        waitUntil(() -> ((ViewGroup) a.findViewById(R.id.bond_recycler)).getChildCount() > 0);
        // This holding has no coupon rate, so the extra-interest block stays hidden. The next test
        // sets a rate and sees the block.
        assertEquals(View.GONE, a.findViewById(R.id.ll_jiaxi).getVisibility());
        // spread over the open P1001 (lent directly) and the full P1003 (bought by transfer)
        List<List<String>> rows = rows(a.findViewById(R.id.bond_recycler));
        // There is one row for each project the money was spread over.
        assertEquals(2, rows.size());
        assertTrue(rows.get(0).toString(), rows.get(0).contains("标的编号:P1001") && rows.get(0).contains("《三方协议》")
                && rows.get(0).contains("本金:1000.00元"));
        assertTrue(rows.get(1).toString(), rows.get(1).contains("标的编号:P1003") && rows.get(1).contains("《债权转让协议》"));

        Intent tri = agreement(a, 0);
        assertEquals(WebViewActivity.class.getName(), tri.getComponent().getClassName());
        assertEquals("《三方协议》", tri.getStringExtra("intent_name"));
        // The record id is the holding id, a hyphen, then the project number. Only the end of the
        // address is checked, so the server's base address does not matter.
        assertTrue(tri.getStringExtra("intent_url").endsWith("h5/agreement/three.html?invRecordId=" + id + "-P1001"));
        Intent zz = agreement(a, 1);
        assertEquals("《债权转让协议》", zz.getStringExtra("intent_name"));
        assertTrue(zz.getStringExtra("intent_url").endsWith("h5/agreement/redemption.html?invRecordId=" + id + "-P1003"));
    }

    @Test
    public void couponFiguresUnmatchedHoldingAndUnknownAgreement() {
        invest("C2001", 2000);
        DjsServer.inState(s -> {
            // Sets a 1.0% coupon rate and marks one period repaid on the same holding the first
            // test reads.
            State.Holding h = s.userByName(DjsServer.DEMO_USER).holdings.get(1);
            h.couponRate = new BigDecimal("1.0");
            h.repaidPeriods = 1;
            return h;
        });
        // 2000 x 1.0% x 3/12 = 5.00: one period of three paid
        UserProductDetailActivity a = fromMyInvest();
        // The 5.00 of coupon interest splits into 1.66 for the one repaid period and 3.34 for the
        // rest, and 1.66 + 3.34 = 5.00.
        waitUntil(() -> texts(a.findViewById(R.id.tv_total_earnings)).contains("1.66"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_jiaxi).getVisibility());
        assertEquals("1.0%", texts(a.findViewById(R.id.tv_jaixi_rate)).get(0));
        assertEquals("1.66", texts(a.findViewById(R.id.tv_total_earnings)).get(0));
        assertEquals("3.34", texts(a.findViewById(R.id.tv_jaixi_earnings)).get(0));

        // no project takes money now: nothing matched yet
        DjsServer.inState(s -> s.product("P1001").state = s.product("P1003").state = "done");
        // Finishing the first screen lets fromMyInvest open a fresh detail screen, which asks the
        // server again.
        a.finish();
        UserProductDetailActivity b = fromMyInvest();
        waitUntil(() -> b.findViewById(R.id.tv_match).getVisibility() == View.VISIBLE);

        // an agreement of a record that is not the user's: refused, nothing opens
        assertEquals("5", api(DjsServer.DEMO_USER, "protocol/getTrilateralPdfPath",
                "loginUsername=djsuser&invRecordId=H9999").get("resultCode").getAsString());
    }

    @Test
    public void myProductsAndTheirCreditors() {
        // Started directly with a bare intent, since no screen opens it.
        UserProductActivity a = Harness.start(UserProductActivity.class, new Intent(app(), UserProductActivity.class));
        waitUntil(() -> ((ViewGroup) a.findViewById(R.id.investing_recycler)).getChildCount() > 0);
        List<List<String>> rows = rows(a.findViewById(R.id.investing_recycler));
        assertEquals(1, rows.size());
        assertTrue(rows.get(0).toString(), rows.get(0).containsAll(java.util.Arrays.asList(
                "车贷2024001", "40.00", "1", "9.60%", "5,000.00")));
        ((ViewGroup) a.findViewById(R.id.investing_recycler)).getChildAt(0).performClick();
        UserProductDetailActivity detail = Harness.follow(a);
        waitUntil(() -> ((ViewGroup) detail.findViewById(R.id.bond_recycler)).getChildCount() > 0);
        // On this path the product number reaches the detail screen as the intent_product_no
        // extra.
        assertEquals("P1001", detail.getIntent().getStringExtra("intent_product_no"));
        List<String> creditor = texts(((ViewGroup) detail.findViewById(R.id.bond_recycler)).getChildAt(0));
        assertTrue(creditor.toString(), creditor.contains("标的编号:P1001") && creditor.contains("《三方协议》"));
        Intent tri = agreement(detail, 0);
        // This record id has no project suffix, unlike the ids of holdings opened from
        // MyInvestActivity.
        assertTrue(tri.getStringExtra("intent_url").endsWith("invRecordId=H0001"));

        // 已转让: none transferred
        tab(a.findViewById(R.id.common_tab), 1);
        assertEquals(View.VISIBLE, a.findViewById(R.id.transfered_recycler).getVisibility());
        assertEquals(0, ((ViewGroup) a.findViewById(R.id.transfered_recycler)).getChildCount());
        // agreement has already consumed the tap's intent. Any intent left here would have come
        // from switching tabs, and none did.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
