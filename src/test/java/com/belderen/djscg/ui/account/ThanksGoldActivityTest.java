/*
 * Checks the thanks-gold screen for two users. The demo user has one invitee with an investment
 * and no referrer. The second user has no invitees and has the demo user as referrer. The open
 * helper reaches the screen from the account tab and waits for the swipe-refresh spinner to stop
 * before anything is read. amounts collects the five totals in a fixed order, so one list
 * comparison covers them all.
 */
package com.belderen.djscg.ui.account;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import static com.belderen.djscg.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Thanks gold (QueryCommissionInfo): commission on what my invitees invest, my invitees, my referrer. */
@RunWith(RobolectricTestRunner.class)
public class ThanksGoldActivityTest {

    @Before
    public void setUp() {
        Harness.backend();
    }

    @Test
    public void commissionFollowsWhatMyInviteesInvest() {
        MainActivity main = Harness.logInToAccountTab(DjsServer.DEMO_USER);
        ThanksGoldActivity t = open(main);
        // lisi invested 10,000.00 in May 2024: 0.5% of it
        assertEquals(Arrays.asList("李四 2024-05-11 已出借"), Coupons.rowTexts(t.findViewById(R.id.recycler), R.id.tv_name));
        // The 50.00 is 0.5% of 10,000.00. Only the in-all and best-month totals carry it, and the
        // three period totals stay at zero.
        assertEquals(Arrays.asList("0.00", "0.00", "0.00", "50.00", "50.00"), amounts(t));
        String month = new SimpleDateFormat("yyyy-MM").format(new Date());
        // The period label starts on the first of the current month taken from the clock, so the
        // test builds that month the same way instead of fixing it.
        assertTrue(Harness.text(t, R.id.period_date).startsWith(month + "-01 至 " + month + "-"));

        // my referrer's tab: none yet, with the way to give one
        Harness.tab(t.findViewById(R.id.common_tab), 1);
        // The second tab shows the user's own invite code whether or not a referrer exists.
        assertEquals("DJS8888", Harness.text(t, R.id.tv_my_invite_code));
        assertEquals(View.VISIBLE, t.findViewById(R.id.no_commender).getVisibility());
        assertTrue(Harness.open(t, R.id.b_to_recommender) instanceof WadActivity);
    }

    @Test
    public void noInviteesAndAReferrer() {
        ThanksGoldActivity t = open(Harness.logInToAccountTab("lisi"));
        assertEquals(View.VISIBLE, t.findViewById(R.id.tv_empty).getVisibility());
        Harness.tab(t.findViewById(R.id.common_tab), 1);
        assertEquals(View.VISIBLE, t.findViewById(R.id.have_recommencer).getVisibility());
        // This user's referrer is the demo user, shown by name together with the referrer's code.
        assertEquals("张三", Harness.text(t, R.id.tv_recommender_name));
        assertEquals("DJS8888", Harness.text(t, R.id.tv_recommender_code));
    }

    private static ThanksGoldActivity open(MainActivity main) {
        ThanksGoldActivity t = Harness.open(main, R.id.b_thanks);
        // The spinner stopping marks the commission reply. settle then lets the list and totals
        // draw before they are read.
        waitUntil(() -> !((SwipeRefreshLayout) t.findViewById(R.id.swipte_refresh)).isRefreshing());
        Harness.settle();
        return t;
    }

    /** This period, last period, this year, in all, best month. */
    private static List<String> amounts(ThanksGoldActivity t) {
        return Arrays.asList(Harness.text(t, R.id.perion_amount), Harness.text(t, R.id.pervious_amount),
                Harness.text(t, R.id.year_amount), Harness.text(t, R.id.total_amount), Harness.text(t, R.id.top_amount));
    }
}
