/*
 * Follows the coupon hub, opened from lisi's account tab, into its red-packet list and its
 * interest-coupon list, and checks the single row text of each. It then checks that leaving either
 * list with the finish result closes the hub and switches the main screen to the finance tab. The
 * Coupons helpers find and read the rows by their lixi marker view.
 */
package com.belderen.djscg.ui.account;

import android.widget.RadioButton;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.ui.MainActivity;
import com.belderen.djscg.ui.product.JiaxiquanActivity;
import com.belderen.djscg.ui.product.RedpacketActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The coupon hub from the account tab: interest coupons, red packets, using one. */
@RunWith(RobolectricTestRunner.class)
public class CouponPacketActivityTest {

    @Test
    public void hubListsCouponsAndUsingOneOpensTheFinanceTab() {
        Harness.backend();
        MainActivity main = Harness.logInToAccountTab("lisi");
        CouponPacketActivity hub = Harness.open(main, R.id.coupon_packet);

        RedpacketActivity packets = Harness.open(hub, R.id.a_redpacket_categoty);
        // Rows appear only after the list's request answers, so the test waits for the first one.
        waitUntil(() -> !Coupons.rows(packets.findViewById(R.id.recycler), R.id.lixi).isEmpty());
        // Each row's texts are joined with single spaces, in view order.
        assertEquals(Collections.singletonList("20.00 元 红包 可与加息券同时使用 投资满2,000.00元可用 有效期至：2030-12-31 投资时抵扣使用"),
                Coupons.rowTexts(packets.findViewById(R.id.recycler), R.id.lixi));
        // "去投资" closes the list with "finish" too, so the hub closes as well
        click(packets, R.id.b_confirm);
        assertTrue(packets.isFinishing());
        // The list sets the finish result code before it closes.
        assertEquals(CouponPacketActivity.CouponPacketResultCode_Finish, shadowOf(packets).getResultCode());

        JiaxiquanActivity coupons = Harness.open(hub, R.id.a_coupon_category);
        waitUntil(() -> !Coupons.rows(coupons.findViewById(R.id.recycler), R.id.lixi).isEmpty());
        assertEquals(Arrays.asList("+1.0% 加息30天 不可与红包同时使用 投资限额：1,000.00元-50,000.00元 有效期至：2030-12-31 使用说明"),
                Coupons.rowTexts(coupons.findViewById(R.id.recycler), R.id.lixi));

        // tapping the coupon: back to the hub with "finish", which closes it; the main screen
        // shows the finance tab to invest with it
        click(Coupons.rows(coupons.findViewById(R.id.recycler), R.id.lixi).get(0));
        assertTrue(coupons.isFinishing());
        assertEquals(CouponPacketActivity.CouponPacketResultCode_Finish, shadowOf(coupons).getResultCode());
        // Robolectric does not hand a finished activity's result to its caller, so the hub
        // receives it here by hand.
        shadowOf(hub).receiveResult(new android.content.Intent(hub, JiaxiquanActivity.class),
                CouponPacketActivity.CouponPacketResultCode_Finish, null);
        assertTrue(hub.isFinishing());
        // The hub's finish result makes the main screen check the finance tab and uncheck the
        // account tab.
        assertTrue(((RadioButton) main.findViewById(R.id.finance)).isChecked());
        assertFalse(((RadioButton) main.findViewById(R.id.account)).isChecked());
    }
}
