/*
 * Drives the interest-coupon list screen against the test backend, checking which coupons each of
 * the three state tabs lists and that the confirm button shows only on the unused tab. Each test
 * starts from Harness.backend() in setUp. The open helper then logs a seeded user in and starts
 * the activity with a plain intent. The first test first adds a coupon to the user's server state
 * so that it lands in the expired tab.
 */
package com.belderen.djscg.ui.product;

import android.content.Intent;
import android.view.View;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.server.State;
import com.belderen.djscg.ui.account.CouponPacketActivity;
import com.belderen.djscg.ui.account.Coupons;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.belderen.djscg.Harness.app;
import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My interest coupons by state (UnusedCoupon, UsedCoupon, ExpiredCoupon). */
@RunWith(RobolectricTestRunner.class)
public class JiaxiquanActivityTest {

    @Before
    public void setUp() {
        // Runs before each test, so the coupon added in the first test is put into the backend's
        // seeded state before any screen is opened.
        Harness.backend();
    }

    @Test
    public void tabsListCouponsByStateAndConfirmShowsOnlyForUnused() {
        // an unused coupon past its end date counts as expired
        DjsServer.inState(s -> {
            // The status is unused, but validUseEndTime 2020-01-31 is long past, so the screen
            // must file this coupon under tab 2 rather than tab 0.
            State.UserCoupon c = new State.UserCoupon();
            c.id = 9;
            c.voucherId = 1;
            c.status = "unused";
            c.createTime = "2020-01-01 10:00:00";
            c.validUseEndTime = "2020-01-31";
            return s.userByName("lisi").coupons.add(c);
        });
        JiaxiquanActivity a = open("lisi");
        // Tab 0 lists lisi's seeded unused coupon; startsWith ignores the rest of the row text,
        // such as its dates.
        assertTrue(Coupons.shown(a, 0).get(0).startsWith("+1.0% 加息30天"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.b_confirm).getVisibility());

        List<String> used = Coupons.shown(a, 1);
        // The list's toString is the assertion message, so a failure shows what the used tab
        // actually held.
        assertTrue(used.toString(), used.size() == 1 && used.get(0).startsWith("+2.0% 加息7天 可与红包同时使用"));
        assertEquals(View.GONE, a.findViewById(R.id.b_confirm).getVisibility());
        // Tapping a used coupon's row must leave the screen open, unlike the confirm button on the
        // unused tab.
        click(Coupons.rows(a.findViewById(R.id.recycler), R.id.lixi).get(0));
        assertFalse(a.isFinishing());

        List<String> expired = Coupons.shown(a, 2);
        // The coupon added above shows here with its end date, so the date check wins over its
        // unused status.
        assertTrue(expired.toString(), expired.size() == 1 && expired.get(0).contains("有效期至：2020-01-31"));
        assertEquals(View.GONE, a.findViewById(R.id.b_confirm).getVisibility());

        // back on unused, "去投资" is offered again; it closes the list and the coupon hub
        assertEquals(1, Coupons.shown(a, 0).size());
        assertEquals(View.VISIBLE, a.findViewById(R.id.b_confirm).getVisibility());
        click(a, R.id.b_confirm);
        assertTrue(a.isFinishing());
        // This result code tells the calling coupon hub to close as well.
        assertEquals(CouponPacketActivity.CouponPacketResultCode_Finish, shadowOf(a).getResultCode());
    }

    @Test
    public void noCouponsShowsTheEmptyText() {
        JiaxiquanActivity a = open("wangwu");
        // The empty view appears only after the server's answer arrives, hence the wait; wangwu
        // has no unused coupons in the seeded state.
        waitUntil(() -> a.findViewById(R.id.no_content).getVisibility() == View.VISIBLE);
        assertEquals("您当前暂无未使用的加息券", Harness.text(a, R.id.text));
        assertEquals(View.GONE, a.findViewById(R.id.b_confirm).getVisibility());
    }

    /**
     * Logs in before starting, so the screen's first request is made as that user.
     */
    private static JiaxiquanActivity open(String user) {
        Harness.logIn(user, DjsServer.DEMO_PASSWORD);
        return Harness.start(JiaxiquanActivity.class, new Intent(app(), JiaxiquanActivity.class));
    }
}
