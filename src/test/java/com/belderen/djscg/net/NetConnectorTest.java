package com.belderen.djscg.net;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.net.callback.GeneralCallback;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.AmountInfoResponse;
import com.belderen.djscg.response.ResponseMsg;
import com.belderen.djscg.response.VersionResponse;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.utils.Constants;
import com.belderen.djscg.utils.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.function.Consumer;

import okhttp3.ResponseBody;
import retrofit2.Response;

import static com.belderen.djscg.Harness.app;
import static com.belderen.djscg.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** NetConnector's token and cookie interceptors, isResponseOk, GeneralCallback. */
@RunWith(RobolectricTestRunner.class)
public class NetConnectorTest {

    @Before
    public void setUp() {
        Harness.backend();
    }

    @Test
    public void interceptorsSendStoredTokenAndCookie() {
        // no token stored: the server sees nobody
        Response<AmountInfoResponse> amount = await(cb -> NetConnector.getInstance().amountInfo(cb));
        assertEquals("506", amount.body().getResultCode());

        // the session cookie of that answer is stored and sent back, so the next answer sets none
        String cookie = PreferencesUtil.getString(app(), "cookie");
        assertTrue(cookie, cookie.matches("JSESSIONID=\\d{16};"));
        NetConnectorTest.<VersionResponse>await(cb -> NetConnector.getInstance().getVersion("1.2.1", cb));
        assertEquals(cookie, PreferencesUtil.getString(app(), "cookie"));
        assertEquals(1, (int) DjsServer.inState(s -> s.sessions.size()));

        // logged in: the stored token goes out as `authorization` and the account answers
        Harness.logInDemo();
        assertEquals(DjsServer.token(DjsServer.DEMO_USER), PreferencesUtil.getString(app(), Constants.AUTHORIZATION));
        amount = await(cb -> NetConnector.getInstance().amountInfo(cb));
        assertTrue(NetConnector.isResponseOk(amount));
        assertEquals(0, new BigDecimal("10000").compareTo(amount.body().getData().getBanlance()));

        // a cookie the server does not know is replaced by the one of the next Set-Cookie
        PreferencesUtil.putString(app(), "cookie", "JSESSIONID=0000000000000000;");
        NetConnectorTest.<VersionResponse>await(cb -> NetConnector.getInstance().getVersion("1.2.1", cb));
        String renewed = PreferencesUtil.getString(app(), "cookie");
        assertTrue(renewed.startsWith("JSESSIONID="));
        assertNotEquals("JSESSIONID=0000000000000000;", renewed);
    }

    @Test
    public void isResponseOkAndGeneralCallback() {
        // "1" only: the Versions answer without a newer version is code 4
        Response<VersionResponse> none = await(cb -> NetConnector.getInstance().getVersion("1.2.1", cb));
        assertEquals("4", none.body().getResultCode());
        assertFalse(NetConnector.isResponseOk(none));
        assertFalse(ResultCode.isResponseOk(none));
        DjsServer.setNewVersion("1.3.0", false);
        Response<VersionResponse> newer = await(cb -> NetConnector.getInstance().getVersion("1.2.1", cb));
        assertTrue(NetConnector.isResponseOk(newer));
        assertTrue(ResultCode.isResponseOk(newer));
        Response<ResponseMsg> http500 = Response.error(500, ResponseBody.create(null, ""));
        assertFalse(NetConnector.isResponseOk(http500));
        assertFalse(NetConnector.isResponseOk(null));
        assertFalse(ResultCode.isResponseOk(null));

        // GeneralCallback shows the server's message, on success too; a failure shows net_error
        NetConnector.getInstance().isMobileExist(DjsServer.DEMO_MOBILE, new GeneralCallback<>(app()));
        waitUntil(() -> ShadowToast.showedToast("该手机号已注册"));
        new GeneralCallback<>(app()).onFailure(null, new IOException("unreachable"));
        assertTrue(ShadowToast.showedToast(app().getString(R.string.net_error)));
    }

    /** Makes one call through a ResultCallback and returns what it handed on. */
    @SuppressWarnings("unchecked")
    public static <T extends ResponseMsg> Response<T> await(Consumer<ResultCallback<T>> call) {
        final Object[] got = new Object[1];
        final boolean[] done = new boolean[1];
        call.accept(new ResultCallback<T>(app()) {
            @Override
            public void onResponse(Response<T> response) {
                got[0] = response;
                done[0] = true;
            }
        });
        waitUntil(() -> done[0]);
        return (Response<T>) got[0];
    }
}
