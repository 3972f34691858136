/*
 * Checks the red packet list for the seeded user lisi: one unused packet, an empty used tab with
 * its message, and one expired account packet, with confirm shown only on the unused tab. The used
 * tab is switched with Harness.tab and awaited through its empty view, while the other tabs are
 * read with Coupons.shown.
 */
package com.belderen.djscg.ui.product;

import android.content.Intent;
import android.view.View;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.ui.account.Coupons;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.belderen.djscg.Harness.app;
import static com.belderen.djscg.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My red packets by state (UserRedPacket usable 0/1/2). */
@RunWith(RobolectricTestRunner.class)
public class RedpacketActivityTest {

    @Test
    public void tabsListRedPacketsByState() {
        // With no setUp in this class, the backend call comes first inside the test, before
        // logging in.
        Harness.backend();
        Harness.logIn("lisi", DjsServer.DEMO_PASSWORD);
        RedpacketActivity a = Harness.start(RedpacketActivity.class, new Intent(app(), RedpacketActivity.class));
        List<String> unused = Coupons.shown(a, 0);
        assertTrue(unused.toString(), unused.size() == 1 && unused.get(0).startsWith("20.00 元"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.b_confirm).getVisibility());

        Harness.tab(a.findViewById(R.id.common_tab), 1);
        // The empty view shows once the used tab's reply has arrived.
        waitUntil(() -> a.findViewById(R.id.no_content).getVisibility() == View.VISIBLE);
        assertEquals("您当前暂无已使用的红包", Harness.text(a, R.id.text));
        assertEquals(View.GONE, a.findViewById(R.id.b_confirm).getVisibility());

        // an account red packet (intoAccount 1) that ran out
        List<String> expired = Coupons.shown(a, 2);
        assertTrue(expired.toString(), expired.size() == 1
                && expired.get(0).startsWith("50.00 元") && expired.get(0).contains("有效期至：2024-05-26"));
        assertEquals(View.GONE, a.findViewById(R.id.b_confirm).getVisibility());

        // Returning to tab 0 lists the same single packet and shows confirm again.
        assertEquals(1, Coupons.shown(a, 0).size());
        assertEquals(View.VISIBLE, a.findViewById(R.id.b_confirm).getVisibility());
    }
}
