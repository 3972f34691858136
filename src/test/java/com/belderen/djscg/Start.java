package com.belderen.djscg;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.ui.LauncherActivity;
import com.belderen.djscg.ui.MainActivity;
import com.belderen.djscg.ui.WelcomeActivity;
import com.belderen.djscg.ui.account.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.logging.Level;
import java.util.logging.Logger;

import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.follow;
import static com.belderen.djscg.Harness.settle;
import static com.belderen.djscg.Harness.texts;
import static com.belderen.djscg.Harness.waitUntil;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the app the way Android does, from its launcher, against the
 * backend stand-in; goes through the first-start guide to the main screen and prints what each of
 * the four tabs shows, logged out and then logged in as the seeded user.
 * Run: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    /**
     * TABS and NAMES are parallel arrays: NAMES[i] labels the tab clicked through TABS[i].
     */
    private static final int[] TABS = {R.id.page_home, R.id.finance, R.id.found, R.id.account};
    private static final String[] NAMES = {"Home", "Finance", "Found", "Account"};
    /** OkHttp's request log (java.util.logging); held here so the level set below is kept. */
    private static final Logger OKHTTP_LOG = Logger.getLogger("okhttp3.OkHttpClient");

    static {
        // Only warnings and above get through, so request lines do not interleave with the printed
        // tab texts.
        OKHTTP_LOG.setLevel(Level.WARNING);
    }

    @Test
    public void run() {
        Harness.backend();
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        WelcomeActivity welcome = follow(launcher);
        ViewPager guide = welcome.findViewById(R.id.vp_guide);
        System.out.println("== start: " + welcome.getClass().getSimpleName() + ", guide of "
                + guide.getAdapter().getCount() + " pages");
        guide.setCurrentItem(guide.getAdapter().getCount() - 1);
        settle();
        View lastPage = null;
        // The guide page to tap is found as the child with a click listener; if several have one,
        // the last such child wins.
        for (int i = 0; i < guide.getChildCount(); i++) {
            if (guide.getChildAt(i).hasOnClickListeners()) {
                lastPage = guide.getChildAt(i);
            }
        }
        // If no child had a listener, lastPage is null and click fails with "no such view".
        click(lastPage);
        MainActivity main = follow(welcome);
        printTabs(main, "logged out");

        click(main, R.id.account);
        LoginActivity login = start(main);
        ((EditText) login.findViewById(R.id.e_phone)).setText(DjsServer.DEMO_USER);
        ((EditText) login.findViewById(R.id.e_input_password)).setText(DjsServer.DEMO_PASSWORD);
        click(login, R.id.b_login);
        waitUntil(login::isFinishing);
        // The for-result intent is taken from the queue and answered with RESULT_OK by hand, so
        // MainActivity sees the login as completed.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, null);
        printTabs(main, "logged in as " + DjsServer.DEMO_USER);
    }

    private static LoginActivity start(MainActivity main) {
        System.out.println("   (Account asks for login: " + LoginActivity.class.getSimpleName() + ")");
        // Peeking leaves the intent queued, so the later getNextStartedActivityForResult can still
        // take it.
        return Harness.start(LoginActivity.class,
                shadowOf(main).peekNextStartedActivityForResult().intent);
    }

    private static void printTabs(MainActivity main, String who) {
        for (int i = 0; i < TABS.length; i++) {
            click(main, TABS[i]);
            settle();
            System.out.println("== " + NAMES[i] + " tab (" + who + ")");
            // Only visible fragments are printed, so tabs that are not selected add no text.
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    for (String text : texts(f.getView())) {
                        System.out.println("   " + text.replace('\n', ' '));
                    }
                }
            }
        }
    }
}
