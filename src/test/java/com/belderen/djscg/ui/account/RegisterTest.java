/*
 * Covers the two-step registration against the harness backend. If the backend accepts the number,
 * Register1Activity starts Register2Activity for a result, with the phone and a captcha as extras.
 * next captures that intent so the test can start step two itself. Step two sends an SMS whose
 * code the test reads straight from the backend. fill then submits the code, both passwords and
 * the invite code, and waits for the screen to finish or a toast. The happy path ends by logging
 * in with the new password through LoginActivityTest.submit. The mistakes test checks that each
 * refusal leaves no user and no stored profile.
 */
package com.belderen.djscg.ui.account;

import android.content.Intent;
import android.widget.EditText;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.utils.DJSUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.belderen.djscg.Harness.app;
import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.follow;
import static com.belderen.djscg.Harness.settle;
import static com.belderen.djscg.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registering from the login screen (number check, captcha, SMS, invite code), then logging in. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * Used for every new registration, so it must not already exist in the backend, unlike
     * DEMO_MOBILE in registeredNumberIsRefused.
     */
    private static final String PHONE = "13912345678";

    @Before
    public void setUp() {
        Harness.backend();
    }

    /** Register1 with a number, b_next: the Register2 intent it starts, or null. */
    private static Intent next(Register1Activity r1, String phone) {
        ((EditText) r1.findViewById(R.id.e_phone)).setText(phone);
        // Clearing toasts lets the wait tell a fresh refusal from an older toast.
        ShadowToast.reset();
        click(r1, R.id.b_next);
        // the screen that started r1 (LoginActivity) is on the record too: wait for Register2's start
        waitUntil(() -> step2Started(r1) || ShadowToast.getTextOfLatestToast() != null);
        // The start is taken off the record only when step two was started. A refusal returns null
        // and leaves the record as it was.
        return step2Started(r1) ? shadowOf(r1).getNextStartedActivityForResult().intent : null;
    }

    private static boolean step2Started(Register1Activity r1) {
        // peek does not consume the entry, so the repeated calls from the wait loop all see the
        // same start.
        ShadowActivity.IntentForResult started = shadowOf(r1).peekNextStartedActivityForResult();
        return started != null && Register2Activity.class.getName().equals(started.intent.getComponent().getClassName());
    }

    private static Register2Activity step2(String phone) {
        Register1Activity r1 = Harness.start(Register1Activity.class, new Intent(app(), Register1Activity.class));
        // step2 needs a number the backend accepts, since next returns null for a refused one.
        return Harness.start(Register2Activity.class, next(r1, phone));
    }

    private static void fill(Register2Activity r2, String sms, String pwd, String confirm, String invite) {
        ((EditText) r2.findViewById(R.id.e_sms_captcha)).setText(sms);
        ((EditText) r2.findViewById(R.id.e_input_password)).setText(pwd);
        ((EditText) r2.findViewById(R.id.e_confirm_password)).setText(confirm);
        ((EditText) r2.findViewById(R.id.e_recommend_code)).setText(invite);
        ShadowToast.reset();
        click(r2, R.id.b_confirm);
        // Waits for success, which finishes the screen, or for any toast, whether the check failed
        // on the screen or on the server.
        waitUntil(() -> r2.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
    }

    private static String sendSms(Register2Activity r2) {
        click(r2, R.id.b_sms_captcha);
        // The wait ends when the SMS button is disabled. The code is then read from the backend,
        // so no real SMS is involved.
        waitUntil(() -> !r2.findViewById(R.id.b_sms_captcha).isEnabled());
        return DjsServer.lastSmsCode(PHONE);
    }

    @Test
    public void registerFromLoginThenLogIn() {
        LoginActivity login = Harness.start(LoginActivity.class, new Intent(app(), LoginActivity.class));
        click(login, R.id.b_register);
        // Tapping register closes the login screen, and follow turns its recorded start into
        // Register1Activity.
        assertTrue(login.isFinishing());
        Register1Activity r1 = follow(login);

        Intent toStep2 = next(r1, PHONE);
        assertEquals(PHONE, toStep2.getStringExtra(Register2Activity.INTENT_PHONE));
        assertFalse(toStep2.getStringExtra(Register2Activity.INTENT_CAPTCHA).isEmpty());
        Register2Activity r2 = Harness.start(Register2Activity.class, toStep2);
        String code = sendSms(r2);
        assertNotNull(code);

        // The demo user's own invite code makes the demo user the new user's referrer, which the
        // refereeName checks confirm.
        String invite = DjsServer.user(DjsServer.DEMO_USER).myInviteCode;
        fill(r2, code, "new12345", "new12345", invite);
        assertTrue(r2.isFinishing());
        assertEquals(Register2Activity.RESULT_CODE, shadowOf(r2).getResultCode());
        assertEquals(PHONE, DJSUtil.getUserName(app()));
        assertEquals(DjsServer.token(PHONE), DJSUtil.getToken(app()));
        assertNotNull(DjsServer.user(PHONE).refereeName);
        assertFalse(DjsServer.user(PHONE).refereeName.isEmpty());
        // on to opening the escrow account; step 1 closes on the result
        assertTrue(follow(r2) instanceof DredgeBankAccountActivity);
        // Step one finishes only when step two's result code comes back for the intent that
        // started it.
        shadowOf(r1).receiveResult(toStep2, Register2Activity.RESULT_CODE, null);
        assertTrue(r1.isFinishing());

        // Saving null user info drops the new session, so the login below has to succeed on the
        // new password alone.
        DJSUtil.saveUserInfo(app(), null);
        LoginActivity again = Harness.start(LoginActivity.class, new Intent(app(), LoginActivity.class));
        LoginActivityTest.submit(again, PHONE, "new12345");
        assertTrue(again.isFinishing());
        assertEquals(PHONE, DJSUtil.getUserName(app()));
    }

    @Test
    public void registeredNumberIsRefused() {
        Register1Activity r1 = Harness.start(Register1Activity.class, new Intent(app(), Register1Activity.class));
        // next returns null because no Register2 start was recorded. The toast says why.
        assertNull(next(r1, DjsServer.DEMO_MOBILE));
        assertEquals(app().getString(R.string.warning_phone_registered), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stepTwoMistakes() {
        Register2Activity r2 = step2(PHONE);
        String code = sendSms(r2);
        // passwords differ, empty SMS code, unknown invite code, wrong SMS code: nobody is registered
        fill(r2, code, "new12345", "new12346", "");
        assertEquals(app().getString(R.string.warning_password), ShadowToast.getTextOfLatestToast());
        fill(r2, "", "new12345", "new12345", "");
        assertEquals(app().getString(R.string.warning_empty), ShadowToast.getTextOfLatestToast());
        fill(r2, code, "new12345", "new12345", "NOPE99");
        assertEquals("钞票码输入错误", ShadowToast.getTextOfLatestToast());
        // Picks a six-digit code that surely differs from the one sent, so the server has to
        // reject it.
        fill(r2, code.equals("000000") ? "111111" : "000000", "new12345", "new12345", "");
        assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());
        // Runs any remaining work, so a late finish would show up in the checks that follow.
        settle();
        assertFalse(r2.isFinishing());
        assertNull(DjsServer.user(PHONE));
        assertNull(DJSUtil.getUserProfile(app()));
    }
}
