/*
 * Drives the login screen under Robolectric against the harness's in-process backend. Each test
 * starts LoginActivity, fills its fields and taps b_login through submit, then checks whether the
 * screen finishes, the latest toast, and the token and profile DJSUtil stored. The first test
 * reaches login from MainActivity's account tab: the start-for-result intent is captured, and its
 * result is fed back so the tab switch can be checked. The second test runs the empty-field
 * warning, then three refused passwords, and then a correct one that succeeds.
 */
package com.belderen.djscg.ui.account;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.ui.MainActivity;
import com.belderen.djscg.utils.DJSUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.belderen.djscg.Harness.app;
import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logging in from the account tab; wrong password, captcha after three failures, empty field. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        // The backend has to be ready before any screen starts, because each test's first request
        // goes to it.
        Harness.backend();
    }

    /** Types into the login screen and taps b_login; waits for the answer when one is sent. */
    static void submit(LoginActivity login, String name, String password) {
        // A null name leaves e_phone untouched, so a prefilled, masked number is kept, as the
        // second login in logInFromAccountTab needs.
        if (name != null) {
            ((EditText) login.findViewById(R.id.e_phone)).setText(name);
        }
        ((EditText) login.findViewById(R.id.e_input_password)).setText(password);
        // Clearing toasts first means the wait below sees only a toast raised by this submission,
        // not one left from an earlier call.
        ShadowToast.reset();
        click(login, R.id.b_login);
        // Returns once the screen closes on success or shows any toast. The empty-field warning
        // can appear without any request being sent.
        waitUntil(() -> login.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void logInFromAccountTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // While logged out, tapping the account tab asks for a login and leaves page_home checked,
        // as the next assertion shows.
        click(main, R.id.account);
        RadioGroup tabs = main.findViewById(R.id.radio_group);
        assertEquals(R.id.page_home, tabs.getCheckedRadioButtonId());
        // Robolectric records the for-result start without launching it. The same intent later
        // keys the result replayed into MainActivity.
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        LoginActivity login = Harness.start(LoginActivity.class, asked);

        submit(login, DjsServer.DEMO_USER, DjsServer.DEMO_PASSWORD);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertEquals(DjsServer.token(DjsServer.DEMO_USER), DJSUtil.getToken(app()));
        assertEquals(DjsServer.DEMO_USER, DJSUtil.getUserProfile(app()).getUserName());
        // Only after RESULT_OK comes back for that intent does MainActivity move the checked tab
        // to account.
        shadowOf(main).receiveResult(asked, Activity.RESULT_OK, null);
        assertEquals(R.id.account, tabs.getCheckedRadioButtonId());

        // next time the last user's mobile is prefilled, masked; the password alone logs in again
        LoginActivity again = Harness.start(LoginActivity.class, new Intent(app(), LoginActivity.class));
        assertEquals("138****8000", ((EditText) again.findViewById(R.id.e_phone)).getText().toString());
        submit(again, null, DjsServer.DEMO_PASSWORD);
        assertTrue(again.isFinishing());
        assertEquals(DjsServer.token(DjsServer.DEMO_USER), DJSUtil.getToken(app()));
        // Takes MainActivity, which setup() drove to resumed, back down through its lifecycle.
        controller.pause().stop().destroy();
    }

    @Test
    public void wrongPasswordThenCaptchaAfterThreeFailures() {
        LoginActivity login = Harness.start(LoginActivity.class, new Intent(app(), LoginActivity.class));
        submit(login, "", "whatever");
        assertEquals(app().getString(R.string.warning_empty), ShadowToast.getTextOfLatestToast());

        // Three refusals in a row. The fourth attempt below is the first to meet the server's
        // captcha demand.
        for (int i = 0; i < 3; i++) {
            submit(login, DjsServer.DEMO_MOBILE, "wrong" + i);
            assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
            assertFalse(login.isFinishing());
        }
        // Refused attempts store no profile, so nothing is logged in before the captcha round.
        assertNull(DJSUtil.getUserProfile(app()));
        // the server now wants a captcha: the app starts it and sends its validate token
        submit(login, DjsServer.DEMO_MOBILE, DjsServer.DEMO_PASSWORD);
        assertTrue(login.isFinishing());
        assertEquals(DjsServer.DEMO_USER, DJSUtil.getUserName(app()));
    }
}
