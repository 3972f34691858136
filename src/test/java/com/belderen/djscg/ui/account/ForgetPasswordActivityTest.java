/*
 * Tests password recovery from the login screen. A phone number gets an SMS code, the code opens
 * ResetPasswordActivity, and a matching new password replaces the old one on the server. The
 * helpers sendSms, confirm and reset each clear the last toast, press a button, and wait for a
 * toast or for that step's own sign of success. Every assertion therefore reads the toast of its
 * own step only.
 */
package com.belderen.djscg.ui.account;

import android.content.Intent;
import android.widget.EditText;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.server.DjsServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.belderen.djscg.Harness.app;
import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.follow;
import static com.belderen.djscg.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Forgotten password from the login screen: SMS code, captcha, new password. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {

    @Before
    public void setUp() {
        Harness.backend();
    }

    private static void sendSms(ForgetPasswordActivity fp, String phone) {
        ((EditText) fp.findViewById(R.id.e_phone)).setText(phone);
        ShadowToast.reset();
        click(fp, R.id.b_sms_captcha);
        // A disabled code button means the countdown started after a code was sent; a toast means
        // the request was refused.
        waitUntil(() -> !fp.findViewById(R.id.b_sms_captcha).isEnabled()
                || ShadowToast.getTextOfLatestToast() != null);
    }

    private static void confirm(ForgetPasswordActivity fp, String code) {
        ((EditText) fp.findViewById(R.id.e_sms_captcha)).setText(code);
        ShadowToast.reset();
        click(fp, R.id.b_confirm);
        // The right code finishes the screen, and a wrong one leaves a toast.
        waitUntil(() -> fp.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
    }

    private static void reset(ResetPasswordActivity rp, String pwd, String again) {
        ((EditText) rp.findViewById(R.id.e_input_password)).setText(pwd);
        ((EditText) rp.findViewById(R.id.e_confirm_password)).setText(again);
        ShadowToast.reset();
        click(rp, R.id.b_confirm);
        // Success and mismatch both end in a toast.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    @Test
    public void resetPasswordFromLogin() {
        LoginActivity login = Harness.start(LoginActivity.class, new Intent(app(), LoginActivity.class));
        click(login, R.id.b_forget_password);
        ForgetPasswordActivity fp = follow(login);
        sendSms(fp, DjsServer.DEMO_MOBILE);
        confirm(fp, DjsServer.lastSmsCode(DjsServer.DEMO_MOBILE));
        // The right code finishes this screen after it starts the reset screen.
        assertTrue(fp.isFinishing());

        ResetPasswordActivity rp = follow(fp);
        reset(rp, "fresh999", "fresh999");
        assertEquals(app().getString(R.string.modify_success), ShadowToast.getTextOfLatestToast());
        assertTrue(rp.isFinishing());

        // back on the login screen: the old password fails, the new one logs in
        LoginActivityTest.submit(login, DjsServer.DEMO_MOBILE, DjsServer.DEMO_PASSWORD);
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        LoginActivityTest.submit(login, DjsServer.DEMO_MOBILE, "fresh999");
        assertTrue(login.isFinishing());
    }

    @Test
    public void mistakesKeepTheOldPassword() {
        ForgetPasswordActivity fp = Harness.start(ForgetPasswordActivity.class,
                new Intent(app(), ForgetPasswordActivity.class));
        // bad number format, unknown number: no code is sent
        sendSms(fp, "12345");
        // A malformed number gets the phone warning and an unknown one gets the not-registered
        // toast, and neither receives a code.
        assertEquals(app().getString(R.string.warning_phone), ShadowToast.getTextOfLatestToast());
        sendSms(fp, "13912345678");
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
        assertNull(DjsServer.lastSmsCode("13912345678"));

        sendSms(fp, DjsServer.DEMO_MOBILE);
        String code = DjsServer.lastSmsCode(DjsServer.DEMO_MOBILE);
        confirm(fp, "");
        assertEquals(app().getString(R.string.warning_empty), ShadowToast.getTextOfLatestToast());
        // Picks a code that is sure to differ from the one sent, whatever that code is.
        confirm(fp, code.equals("000000") ? "111111" : "000000");
        assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(fp.isFinishing());

        confirm(fp, code);
        ResetPasswordActivity rp = follow(fp);
        // Different passwords give the password warning and keep the reset screen open.
        reset(rp, "fresh999", "fresh998");
        assertEquals(app().getString(R.string.warning_password), ShadowToast.getTextOfLatestToast());
        assertFalse(rp.isFinishing());
        // None of these mistakes changed the stored password.
        assertEquals(DjsServer.DEMO_PASSWORD, DjsServer.user(DjsServer.DEMO_MOBILE).password);
    }
}
