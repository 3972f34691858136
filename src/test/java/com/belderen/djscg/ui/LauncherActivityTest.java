/*
 * Tests the start-up route. LauncherActivity finishes at once and starts either WelcomeActivity,
 * which holds a four-page guide, or MainActivity, depending on a boolean preference keyed by a
 * version string. The first test walks through the guide, checks the flag is stored, and checks
 * that a second launch skips the guide. The second test plants the flag under a different key and
 * checks that the guide is still shown and that the current key stays unset.
 */
package com.belderen.djscg.ui;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.utils.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.belderen.djscg.Harness.app;
import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.follow;
import static com.belderen.djscg.Harness.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The launcher, the first-start guide and the main screen behind it. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    /**
     * The preference key the tests expect the guide flag under; they pass only if the app stores
     * the flag under exactly this string.
     */
    private static final String VERSION = "1.2.1(71)";

    @Before
    public void setUp() {
        Harness.backend();
    }

    @Test
    public void firstStartShowsGuideOnceThenMainScreen() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // setup() alone is enough for the launcher to choose its target and finish.
        assertTrue(launcher.isFinishing());
        WelcomeActivity welcome = follow(launcher);
        ViewPager guide = welcome.findViewById(R.id.vp_guide);
        // Four pages, so index 3 is the last one.
        assertEquals(4, guide.getAdapter().getCount());

        // only the last page leads on
        assertEquals(0, tappablePages(guide));
        // Moving to the last page and settling lets the pager build it; the tappable count going
        // from 0 to 1 shows that only that page carries a click listener.
        guide.setCurrentItem(3);
        settle();
        assertEquals(1, tappablePages(guide));
        click(lastPage(guide));
        assertTrue(welcome.isFinishing());
        // Finishing the guide stores true under VERSION.
        assertTrue(PreferencesUtil.getBoolean(app(), VERSION, false));
        MainActivity main = follow(welcome);
        assertNotNull(main.findViewById(R.id.radio_group));

        // the next start goes straight to the main screen
        LauncherActivity again = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // With the flag now set, a fresh launcher routes straight to MainActivity.
        assertEquals(MainActivity.class.getName(), nextClass(again));
    }

    @Test
    public void guideFlagCountsForThisVersionOnly() {
        // the guide seen under an older version is shown again after an upgrade
        PreferencesUtil.putBoolean(app(), "1.2.0(70)", true);
        // The flag stored under the other key does not count, so the guide is shown again.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        assertEquals(WelcomeActivity.class.getName(), nextClass(launcher));
        // Merely showing the guide does not set the flag; only tapping through its last page does.
        assertFalse(PreferencesUtil.getBoolean(app(), VERSION, false));
    }

    private static String nextClass(LauncherActivity launcher) {
        // Takes the next intent from the launcher's started queue; this throws if the launcher
        // started nothing.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    /**
     * Counts only the children currently attached to the pager, not every page the adapter has.
     */
    private static int tappablePages(ViewPager guide) {
        int n = 0;
        for (int i = 0; i < guide.getChildCount(); i++) {
            if (guide.getChildAt(i).hasOnClickListeners()) n++;
        }
        return n;
    }

    /**
     * Returns the first child that has a click listener, which the count above shows is the single
     * tappable page; returns null when there is none.
     */
    private static View lastPage(ViewPager guide) {
        for (int i = 0; i < guide.getChildCount(); i++) {
            if (guide.getChildAt(i).hasOnClickListeners()) return guide.getChildAt(i);
        }
        return null;
    }
}
