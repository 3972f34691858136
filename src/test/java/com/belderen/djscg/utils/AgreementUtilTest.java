/*
 * Checks that AgreementUtil.asyncGet asks the server the first time and keeps the answer in a
 * static field. After the test edits the server's catalogue, a second call is answered
 * synchronously with the very same object, still carrying the old risk-agreement address.
 */
package com.belderen.djscg.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.belderen.djscg.Harness;
import com.belderen.djscg.response.AgreementResponse2;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.server.H5Pages;
import com.belderen.djscg.server.State;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AgreementUtilTest {

    @Test
    public void handsOverTheServersCatalogueThenTheCachedOne() throws Exception {
        Harness.backend();
        // Clears the static cache by reflection so that the first call has to reach the server.
        Field cache = AgreementUtil.class.getDeclaredField("sAgreementResponse2");
        cache.setAccessible(true);
        cache.set(null, null); // another test of this JVM may have filled it

        final List<AgreementResponse2> got = new ArrayList<>();
        AgreementUtil.asyncGet(Harness.app(), got::add);
        // The first answer comes back asynchronously, so the test waits for it.
        Harness.waitUntil(() -> got.size() == 1);
        assertEquals(H5Pages.url("agreement/risk.html"), got.get(0).getData().AGREEMENT_RISK);

        // the server's catalogue changes; the next caller is answered at once, from the cache
        DjsServer.inState(s -> {
            for (State.H5Page p : s.agreements) {
                if ("AGREEMENT_RISK".equals(p.key)) p.path = "agreement/risk2.html";
            }
            return null;
        });
        AgreementUtil.asyncGet(Harness.app(), got::add);
        // The list holds two entries right after the call with no wait, so the cached answer is
        // delivered synchronously.
        assertEquals(2, got.size());
        assertSame(got.get(0), got.get(1));
        assertEquals(H5Pages.url("agreement/risk.html"), got.get(1).getData().AGREEMENT_RISK);
    }
}
