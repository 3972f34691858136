/*
 * Opens five activities that no other screen starts, each from an intent built here, and checks
 * that each shows its expected content. open starts an activity through Harness.start and then
 * settles, so the screen's first work is done before anything is read. shown collects every text
 * in the window, so a test can find a label anywhere on screen. The single test visits the screens
 * one after another, against the backend set up before it.
 */
package com.belderen.djscg.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.ui.fragment.FinanceFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.belderen.djscg.Harness.app;
import static com.belderen.djscg.Harness.settle;
import static com.belderen.djscg.Harness.tab;
import static com.belderen.djscg.Harness.texts;
import static com.belderen.djscg.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Screens nothing starts (FinanceFliterActivity, MyInvsetDetailActivity, ImvestDetailActivity,
 * AddBankCardActivity, FingerprintLoginActivity), each started by an intent.
 */
@RunWith(RobolectricTestRunner.class)
public class UnstartedScreensTest {

    @Before
    public void setUp() {
        Harness.backend();
    }

    /**
     * A null intent falls back to a plain explicit intent for the class, so callers build one only
     * when they need extras.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T a = Harness.start(type, intent == null ? new Intent(app(), type) : intent);
        settle();
        return a;
    }

    private static List<String> shown(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    @Test
    public void eachShowsItsScreen() {
        // the finance lists, handed the coupon and red packet ids
        Intent i = new Intent(app(), FinanceFliterActivity.class).putExtra("PARAM_COUPONID", "7");
        FinanceFliterActivity finance = open(FinanceFliterActivity.class, i);
        Fragment f = finance.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertTrue(f instanceof FinanceFragment);
        assertEquals("7", f.getArguments().getString("PARAM_COUPONID"));
        // The red packet id was never put in the intent, yet the fragment receives an empty string
        // rather than null.
        assertEquals("", f.getArguments().getString("PARAM_REDPACKETID"));
        // The product name appears only once the list's reply arrives, so the test waits first.
        // The assertion after it prints every shown text if it fails.
        waitUntil(() -> shown(finance).contains("优选计划-季度盈A"));
        assertTrue(shown(finance).toString(), shown(finance).contains("优选计划-季度盈A"));

        MyInvsetDetailActivity detail = open(MyInvsetDetailActivity.class, null);
        assertTrue(shown(detail).toString(), shown(detail).containsAll(java.util.Arrays.asList("持有中", "已回款")));
        // Both status labels show, but the list holds no rows.
        assertEquals(0, ((ViewGroup) detail.findViewById(R.id.recycler_list)).getChildCount());

        // tabs without pages: choosing one shows nothing more
        ImvestDetailActivity invest = open(ImvestDetailActivity.class, null);
        assertTrue(shown(invest).containsAll(java.util.Arrays.asList("优质项目", "散标", "债权转让")));
        tab(invest.findViewById(R.id.common_tab), 1);
        // Choosing the second tab leaves the pager with no pages at all.
        assertEquals(0, ((ViewPager) invest.findViewById(R.id.f_pager)).getAdapter().getCount());

        assertTrue(shown(open(AddBankCardActivity.class, null)).contains(app().getString(R.string.acc_add_bank_card)));
        assertTrue(shown(open(FingerprintLoginActivity.class, null)).contains(app().getString(R.string.acc_fingerprint_login)));
    }
}
