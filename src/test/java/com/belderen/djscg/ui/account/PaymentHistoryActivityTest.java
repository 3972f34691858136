/*
 * Checks the repayment plan screen reached two ways: by tapping the first 散标 holding in
 * MyInvestActivity's second tab, and by starting it directly with productId, useCoupon and Id
 * extras through the local open helper. Both ways wait for the plan's reply by watching the
 * swipe-refresh spinner stop. Each recycler row's texts are then read with
 * MyInvestActivityTest.rows. The coupon test edits the backend state before starting the screen,
 * so the plan comes back with a coupon rate.
 */
package com.belderen.djscg.ui.account;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.server.DjsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import static com.belderen.djscg.Harness.accountTab;
import static com.belderen.djscg.Harness.app;
import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.tab;
import static com.belderen.djscg.Harness.texts;
import static com.belderen.djscg.Harness.waitUntil;
import static com.belderen.djscg.ui.account.MyInvestActivityTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The repayment plan of a 散标 investment (PaymentHistoryActivity, from MyInvestActivity). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PaymentHistoryActivityTest {

    @Before
    public void setUp() {
        // The plans belong to the demo user's holdings, so each test needs that user's session
        // before any screen asks for one.
        Harness.backend();
        Harness.logInDemo();
    }

    /**
     * Starts the screen from its extras alone. useCoupon travels as the string "1" or "0", as the
     * calls below pass it.
     */
    private static PaymentHistoryActivity open(String productId, String useCoupon, String id) {
        Intent i = new Intent(app(), PaymentHistoryActivity.class);
        i.putExtra("productId", productId);
        i.putExtra("useCoupon", useCoupon);
        i.putExtra("Id", id);
        PaymentHistoryActivity a = Harness.start(PaymentHistoryActivity.class, i);
        // Returns only after the plan reply has arrived, so callers can read rows at once.
        planLoaded(a);
        return a;
    }

    /** The plan's reply has come (it stops the refresh spinner). */
    private static void planLoaded(PaymentHistoryActivity a) {
        waitUntil(() -> !((SwipeRefreshLayout) a.findViewById(R.id.swipte_refresh)).isRefreshing());
    }

    @Test
    public void repaymentPlanFromMyInvestments() {
        MyInvestActivity list = Harness.open(accountTab(), R.id.b_invest_mine);
        tab(list.mCommonTab, 1);
        ViewGroup holdings = list.findViewById(R.id.recycler_list);
        waitUntil(() -> holdings.getChildCount() > 0);
        // The first row's ll_invStatus starts the plan screen. Harness.follow turns that recorded
        // start into a running PaymentHistoryActivity.
        click(holdings.getChildAt(0).findViewById(R.id.ll_invStatus));
        PaymentHistoryActivity a = Harness.follow(list);
        planLoaded(a);
        // Holding P1001 carries product id 101, which the header text must contain.
        assertTrue(texts(a.findViewById(R.id.tv_product_id)).get(0).contains("101"));
        List<List<String>> rows = rows(a.findViewById(R.id.recycler));
        // P1001: 3 months, 120.00 interest, the first period paid; no coupon column
        assertEquals(Arrays.asList("1/3", "2024-06-10", "0.00", "40.00", "已回款"), rows.get(0));
        assertEquals(Arrays.asList("2/3", "2024-07-10", "0.00", "40.00", "待回款"), rows.get(1));
        assertEquals(Arrays.asList("3/3", "2024-08-10", "5000.00", "40.00", "待回款"), rows.get(2));
        // With no coupon rate the coupon title is hidden, and each row has five cells instead of
        // six.
        assertEquals(View.GONE, a.findViewById(R.id.tv_coupon_title).getVisibility());
    }

    @Test
    public void couponColumnAndUnknownRecord() {
        // an investment with a 1.2% coupon: its interest shows per period
        DjsServer.inState(s -> s.userByName(DjsServer.DEMO_USER).holdings.get(0).couponRate = new BigDecimal("1.2"));
        // Id H0001 with useCoupon "1" points at the first holding, which was just given a 1.2
        // rate.
        PaymentHistoryActivity a = open("101", "1", "H0001");
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_coupon_title).getVisibility());
        // 5000 x 1.2% x 3/12 = 15.00: 5.00 a period
        assertEquals(Arrays.asList("1/3", "2024-06-10", "0.00", "40.00", "5.00", "已回款"),
                rows(a.findViewById(R.id.recycler)).get(0));

        // a record that is not the user's: nothing to show
        PaymentHistoryActivity none = open("101", "0", "H9999");
        // The empty view appears only once the reply is handled, so this wait is kept on top of
        // planLoaded.
        waitUntil(() -> none.findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, ((ViewGroup) none.findViewById(R.id.recycler)).getChildCount());
    }
}
