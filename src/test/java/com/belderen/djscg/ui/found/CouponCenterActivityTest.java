/*
 * Robolectric tests of the coupon centre against the backend with the demo user logged in. They
 * claim vouchers from its tabs and check the button labels, the success dialog, and the server's
 * stock and coupon records. The helpers share the centre field: rows switches the centre's tab and
 * waits for that tab's list, buttons and claim build on rows, and dialogText waits for the success
 * dialog, reads it and dismisses it so the next claim's dialog becomes the latest one. Server
 * state is read and changed through DjsServer.inState, which lets a test make the stock run out
 * between showing a row and tapping it.
 */
package com.belderen.djscg.ui.found;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.ui.MainActivity;
import com.belderen.djscg.ui.account.Coupons;
import com.belderen.djscg.ui.account.ExperienceGoldActivity;
import com.belderen.djscg.ui.found.fragment.CouponCenterFragment;
import com.belderen.djscg.ui.product.JiaxiquanActivity;
import com.belderen.djscg.views.GetSucceDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.belderen.djscg.Harness.app;
import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.settle;
import static com.belderen.djscg.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The coupon centre (ReceiveCenter) and claiming (ReceiveCoupon, ReceiveRedPacket, tasteGoldReceive). */
@RunWith(RobolectricTestRunner.class)
public class CouponCenterActivityTest {

    /**
     * Set by each test before any helper runs; rows, buttons and claim all read it.
     */
    private CouponCenterActivity centre;

    @Before
    public void setUp() {
        Harness.backend();
        Harness.logInDemo();
    }

    @Test
    public void claimedVouchersShowInTheHubAndAsExperienceGold() {
        MainActivity main = Harness.start(MainActivity.class, new Intent(app(), MainActivity.class));
        // Reached the way a user gets there, through the Found tab's entry; settle lets the tab
        // finish loading before the entry is clicked.
        click(main, R.id.found);
        settle();
        centre = Harness.open(main, R.id.coupon_center);

        // interest coupons: one to claim, one all gone
        assertEquals(Arrays.asList("立即领取", "已领完"), buttons(1));
        claim(1, 0);
        assertEquals("恭喜您获得1.0%加息券", dialogText());
        // After the claim the first button reads as claimed, while the sold-out one is unchanged.
        assertEquals(Arrays.asList("已领取", "已领完"), buttons(1));

        assertEquals(Arrays.asList("立即领取"), buttons(3));
        claim(3, 0);
        assertEquals("恭喜您获得5888.0元体验金，5888.0元体验金已放入您的账户", dialogText());
        // This single claim leaves the tab 3 voucher's stock at 19 in the server state.
        assertEquals(19, (int) DjsServer.inState(s -> s.voucher(3).stock));

        // The claimed interest coupon then lists in the coupon hub, and the experience gold shows
        // on its own screen; the gold amount comes by reply, so it is polled.
        JiaxiquanActivity hub = Harness.start(JiaxiquanActivity.class, new Intent(app(), JiaxiquanActivity.class));
        List<String> coupons = Coupons.shown(hub, 0);
        assertTrue(coupons.toString(), coupons.size() == 1 && coupons.get(0).startsWith("+1.0% 加息30天"));
        ExperienceGoldActivity gold = Harness.start(ExperienceGoldActivity.class, new Intent(app(), ExperienceGoldActivity.class));
        waitUntil(() -> "5888.00".equals(Harness.text(gold, R.id.tv_amount)));
    }

    @Test
    public void aVoucherIsClaimedOnceAndNotWhenNoneAreLeft() {
        // Started directly by intent, without the main screen.
        centre = Harness.start(CouponCenterActivity.class, new Intent(app(), CouponCenterActivity.class));
        assertEquals(Arrays.asList("立即领取", "已领完"), buttons(2));
        // the last one went to someone else meanwhile: refused, the button works again
        DjsServer.inState(s -> s.voucher(2).stock = 0);
        claim(2, 0);
        waitUntil(() -> "该券已领完".equals(ShadowToast.getTextOfLatestToast()));
        View get = rows(2).get(0).findViewById(R.id.iv_get);
        assertTrue(get.isEnabled());

        // With one left the claim succeeds; onButtonPressed with Uri.EMPTY makes tab 2's list load
        // again.
        DjsServer.inState(s -> s.voucher(2).stock = 1);
        claim(2, 0);
        assertEquals("恭喜您获得20.0元红包", dialogText());
        // reloaded: claimed; a tap asks nothing, and the server refuses a second claim
        ((CouponCenterFragment) centre.listfragment.get(2)).onButtonPressed(Uri.EMPTY);
        assertEquals(Arrays.asList("已领取", "已领完"), buttons(2));
        // Tapping the button once it reads as claimed leaves the user with exactly one coupon, and
        // a direct API call gets the server's already-claimed message.
        click(rows(2).get(0).findViewById(R.id.iv_get));
        settle();
        assertEquals(1, (int) DjsServer.inState(s -> s.userByName("djsuser").coupons.size()));
        assertEquals("您已领取过该券", Harness.api(DjsServer.DEMO_USER, "ReceiveRedPacket", "redPacketId=2")
                .get("resultMsg").getAsString());
    }

    /** Shows tab i; the rows of its page. */
    private List<View> rows(int i) {
        // Tab first, then a wait for rows with a tv_getnow label, as the page fills after its
        // reply; settle lets pending work finish before the rows are read again.
        Harness.tab(centre.findViewById(R.id.common_tab), i);
        View list = centre.listfragment.get(i).getView().findViewById(R.id.recycler);
        waitUntil(() -> !Coupons.rows(list, R.id.tv_getnow).isEmpty());
        settle();
        return Coupons.rows(list, R.id.tv_getnow);
    }

    private List<String> buttons(int tab) {
        List<String> out = new java.util.ArrayList<>();
        for (View row : rows(tab)) out.add(((TextView) row.findViewById(R.id.tv_getnow)).getText().toString());
        return out;
    }

    private void claim(int tab, int row) {
        click(rows(tab).get(row).findViewById(R.id.iv_get));
        settle();
    }

    private static String dialogText() {
        // Polls until the latest dialog is the success dialog, so a dialog still open from before
        // is not read.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof GetSucceDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        String text = ((TextView) d.findViewById(R.id.tv_info)).getText().toString();
        // Dismissed here so the next claim's dialog is the one found as latest.
        d.dismiss();
        return text;
    }
}
