/*
 * Logs the demo user out from SettingsActivity and checks what MainActivity does afterwards. The
 * test reaches settings through the account tab's icon and confirms the LogoutDialog. It then
 * checks that the profile and token are cleared and that the tab bar is back on home. Tapping the
 * account tab again then starts LoginActivity for a result instead of switching tabs.
 */
package com.belderen.djscg.ui.account.settings;

import android.widget.RadioGroup;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.ui.MainActivity;
import com.belderen.djscg.ui.account.LoginActivity;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.views.LogoutDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.belderen.djscg.Harness.app;
import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.follow;
import static com.belderen.djscg.Harness.settle;
import static com.belderen.djscg.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log out from the settings screen; the main screen goes home and asks for login again. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void logOutFromAccountSettings() {
        Harness.backend();
        Harness.logInDemo();
        // Built through a controller so the test can pause, stop and destroy the main screen at
        // the end.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        RadioGroup tabs = main.findViewById(R.id.radio_group);
        click(main, R.id.account);
        assertEquals(R.id.account, tabs.getCheckedRadioButtonId());
        settle();
        // the settings icon opens settings once the entries' switches have come
        waitUntil(() -> Harness.field(Harness.accountFragment(main), "buttonStatusBean") != null);
        click(Harness.accountTabView(main).findViewById(R.id.action_right));
        SettingsActivity settings = follow(main);

        click(settings, R.id.b_exit);
        LogoutDialog dialog = (LogoutDialog) ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.ok));
        // OK in the dialog finishes settings at once, with no wait for the server.
        assertTrue(settings.isFinishing());
        assertNull(DJSUtil.getUserProfile(app()));
        // The token becomes an empty string, while the profile becomes null.
        assertEquals("", DJSUtil.getToken(app()));
        assertEquals(R.id.page_home, tabs.getCheckedRadioButtonId());

        // Account asks for login again
        click(main, R.id.account);
        // With no session, the account tab does not get checked, and login is started for a result
        // instead.
        assertEquals(R.id.page_home, tabs.getCheckedRadioButtonId());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
        controller.pause().stop().destroy();
    }
}
