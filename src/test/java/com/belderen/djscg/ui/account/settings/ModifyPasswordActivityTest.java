/*
 * Changes the demo user's login password through ModifyPasswordActivity and checks both the screen
 * and the server. submit fills the old, new and confirm fields, taps confirm, and waits for either
 * a toast or SuccessDialog, so a null return means the change went through. successThenClosed is
 * also used by ModifyPhoneActivityTest. It runs out the dialog's countdown and reports whether the
 * screen closed. canLogIn turns a failed login assertion into false, so a test can check that the
 * old password stopped working.
 */
package com.belderen.djscg.ui.account.settings;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.ui.account.PersonalSettingActivity;
import com.belderen.djscg.views.SuccessDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.belderen.djscg.Harness.app;
import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Changing the login password from the personal settings. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPasswordActivityTest {

    @Before
    public void setUp() {
        Harness.backend();
    }

    /** Fills the three fields, taps confirm; returns the toast (null when none: the success dialog shows). */
    private static String submit(ModifyPasswordActivity a, String origin, String pwd, String confirm) {
        ((EditText) a.findViewById(R.id.e_origin_password)).setText(origin);
        ((EditText) a.findViewById(R.id.e_new_password)).setText(pwd);
        ((EditText) a.findViewById(R.id.e_confirm_password)).setText(confirm);
        // Cleared before the click so that a toast left from an earlier submit cannot end the
        // wait.
        ShadowToast.reset();
        click(a, R.id.b_confirm);
        // the screen's own checks warn at once, the server's answer comes with the reply
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null || ShadowDialog.getLatestDialog() instanceof SuccessDialog);
        // Settling after the wait puts any later toast in place before it is read.
        Harness.settle();
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for SuccessDialog and lets its countdown run out; true when the screen then closed. */
    static boolean successThenClosed(android.app.Activity a) {
        // Waits until the dialog is both the latest one and showing, so a dialog that has already
        // closed is not taken.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof SuccessDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Moves the main looper's clock six seconds ahead at once, past the dialog's countdown,
        // with no real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        return !dialog.isShowing() && a.isFinishing();
    }

    private static boolean canLogIn(String password) {
        // A refused login from Harness.logIn surfaces as an AssertionError, which is caught here
        // and becomes false.
        try {
            Harness.logIn(DjsServer.DEMO_USER, password);
            return true;
        } catch (AssertionError e) {
            return false;
        }
    }

    @Test
    public void changePasswordThenOnlyTheNewOneLogsIn() {
        Harness.logInDemo();
        PersonalSettingActivity personal = Harness.start(PersonalSettingActivity.class,
                new Intent(app(), PersonalSettingActivity.class));
        click(personal, R.id.b_password);
        ModifyPasswordActivity modify = Harness.follow(personal);

        // A null return means no toast was shown, so the success dialog path was taken.
        assertEquals(null, submit(modify, DjsServer.DEMO_PASSWORD, "newpass99", "newpass99"));
        assertTrue(successThenClosed(modify));
        assertEquals("newpass99", DjsServer.user(DjsServer.DEMO_USER).password);
        // The old password is tried first and fails; because canLogIn catches that failure, the
        // test goes on to log in with the new one.
        assertFalse(canLogIn(DjsServer.DEMO_PASSWORD));
        assertTrue(canLogIn("newpass99"));
    }

    @Test
    public void emptyMismatchedOrWrongOldPasswordIsRefused() {
        Harness.logInDemo();
        ModifyPasswordActivity modify = Harness.start(ModifyPasswordActivity.class,
                new Intent(app(), ModifyPasswordActivity.class));
        // An empty new password is caught by the screen's own check, before the server is asked.
        assertEquals(app().getString(R.string.warning_empty), submit(modify, DjsServer.DEMO_PASSWORD, "", "newpass99"));
        assertEquals(app().getString(R.string.warning_password_match),
                submit(modify, DjsServer.DEMO_PASSWORD, "newpass99", "newpass98"));
        // A wrong old password passes the screen's checks, and the server refuses it with its own
        // message.
        assertEquals("原密码错误", submit(modify, "wrong123", "newpass99", "newpass99"));
        assertFalse(modify.isFinishing());
        // After all three refusals the server still holds the original password.
        assertEquals(DjsServer.DEMO_PASSWORD, DjsServer.user(DjsServer.DEMO_USER).password);
        if (ShadowDialog.getLatestDialog() instanceof SuccessDialog) fail("success shown");
    }
}
