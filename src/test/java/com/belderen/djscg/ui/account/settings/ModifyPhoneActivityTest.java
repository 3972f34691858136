package com.belderen.djscg.ui.account.settings;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.BankCardQueryResponse;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.ui.account.PersonalSettingActivity;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.views.SuccessDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

import static com.belderen.djscg.Harness.app;
import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.type;
import static com.belderen.djscg.Harness.waitUntil;
import static com.belderen.djscg.ui.account.settings.ModifyPasswordActivityTest.successThenClosed;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Changing the platform's bound phone and the bank account's phone from the personal settings. */
@RunWith(RobolectricTestRunner.class)
public class ModifyPhoneActivityTest {

    private static final String NEW_PHONE = "13900139000";

    @Before
    public void setUp() {
        Harness.backend();
    }

    private static <T extends Activity> T fromPersonalSettings(int row) {
        Harness.logInDemo();
        PersonalSettingActivity personal = Harness.start(PersonalSettingActivity.class,
                new Intent(app(), PersonalSettingActivity.class));
        click(personal, row);
        return Harness.follow(personal);
    }

    /** Asks for the SMS code to the typed new phone; returns the code sent, null when refused. */
    private static String sendCode(Activity a, String phone) {
        type(a, R.id.e_new_phone, phone);
        ShadowToast.reset();
        Button send = a.findViewById(R.id.b_captcha);
        click(send);
        // refused: a warning (at once, or with the reply); sent: the button counts down
        waitUntil(() -> !send.isEnabled() || ShadowToast.getTextOfLatestToast() != null);
        Harness.settle();
        return send.isEnabled() ? null : DjsServer.lastSmsCode(phone);
    }

    private static String confirm(Activity a, String origin, String code) {
        type(a, R.id.e_origin_phone, origin);
        type(a, R.id.e_captcha, code);
        ShadowToast.reset();
        click(a, R.id.b_confirm);
        // the screen's own checks warn at once, the server's answer comes with the reply
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null || ShadowDialog.getLatestDialog() instanceof SuccessDialog);
        Harness.settle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void changeBoundPhoneThenTheNewOneLogsIn() {
        ModifyPhoneActivity modify = fromPersonalSettings(R.id.phone);
        // a malformed number gets no code
        assertNull(sendCode(modify, "1380013"));
        assertEquals(app().getString(R.string.warning_phone), ShadowToast.getTextOfLatestToast());
        String code = sendCode(modify, NEW_PHONE);
        assertEquals(6, code.length());

        // the old phone must be the profile's; empty fields are refused
        assertEquals(app().getString(R.string.warning_origin_phone), confirm(modify, "13800000000", code));
        assertEquals(app().getString(R.string.warning_empty), confirm(modify, DjsServer.DEMO_MOBILE, ""));
        assertEquals(DjsServer.DEMO_MOBILE, DjsServer.user(DjsServer.DEMO_USER).mobile);

        confirm(modify, DjsServer.DEMO_MOBILE, code);
        assertTrue(successThenClosed(modify));
        assertEquals(NEW_PHONE, DJSUtil.getUserProfile(app()).getMobile());
        assertEquals(NEW_PHONE, DjsServer.user(DjsServer.DEMO_USER).mobile);
        assertEquals(DjsServer.DEMO_USER, Harness.logIn(NEW_PHONE, DjsServer.DEMO_PASSWORD).getUserName());
    }

    @Test
    public void changeBankAccountPhoneThenTheBankCardHoldsIt() {
        ModifyAccountPhoneActivity modify = fromPersonalSettings(R.id.set_accountphone);
        String code = sendCode(modify, NEW_PHONE);
        assertEquals(6, code.length());

        // the old phone must be the bank's; a wrong code is refused; nothing changes
        assertEquals("原手机号与银行预留手机号不一致", confirm(modify, "13800000000", code));
        assertEquals("短信验证码错误", confirm(modify, DjsServer.DEMO_MOBILE, "000000".equals(code) ? "111111" : "000000"));
        assertFalse(modify.isFinishing());

        confirm(modify, DjsServer.DEMO_MOBILE, code);
        assertTrue(successThenClosed(modify));
        // the bank card (bankCardQuery, as the bank card page asks) now has the new phone; the
        // platform's own phone is unchanged
        final BankCardQueryResponse[] card = new BankCardQueryResponse[1];
        NetConnector.getInstance().bankCardQuery(new ResultCallback<BankCardQueryResponse>(app()) {
            @Override
            public void onResponse(Response<BankCardQueryResponse> response) {
                card[0] = response.body();
            }
        });
        waitUntil(() -> card[0] != null);
        assertEquals(NEW_PHONE, card[0].getData().getMobile());
        assertEquals(DjsServer.DEMO_MOBILE, DJSUtil.getUserProfile(app()).getMobile());
    }
}
