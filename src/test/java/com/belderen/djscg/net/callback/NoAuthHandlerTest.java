/*
 * Checks how the app ends a session when the backend rejects the stored key, and how it reports a
 * network failure. One test drives MainActivity while the demo user logs in again over plain HTTP.
 * Another calls NoAuthHandler.noAuth directly with built responses and then makes a real
 * NetConnector request carrying an unknown key. The last feeds a connection error straight into a
 * ResultCallback. The state these tests read is the stored user profile, the authorization
 * preference, and the toasts and started intents that Robolectric records.
 */
package com.belderen.djscg.net.callback;

import android.content.Intent;

import com.belderen.djscg.Harness;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.NetConnectorTest;
import com.belderen.djscg.response.AmountInfoResponse;
import com.belderen.djscg.response.ResponseMsg;
import com.belderen.djscg.server.DjsServer;
import com.belderen.djscg.ui.MainActivity;
import com.belderen.djscg.ui.account.LoginActivity;
import com.belderen.djscg.utils.Constants;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.utils.PreferencesUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.ConnectException;

import retrofit2.Response;

import static com.belderen.djscg.Harness.app;
import static com.belderen.djscg.Harness.click;
import static com.belderen.djscg.Harness.settle;
import static com.belderen.djscg.Harness.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A 505/506 answer ends the session (NoAuthHandler); other codes and network failures. */
@RunWith(RobolectricTestRunner.class)
public class NoAuthHandlerTest {

    @Before
    public void setUp() {
        // Runs before each test so every case starts with the harness backend in place.
        Harness.backend();
    }

    @Test
    public void loginOnAnotherDeviceEndsTheSession() {
        Harness.logInDemo();
        // setup() takes the activity through create, start and resume, so the tabs exist before
        // the account click.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(app(), MainActivity.class)).setup();
        settle();
        final MainActivity main = controller.get();
        click(main, R.id.account);
        settle();
        // Confirms the demo session is live first, so the later null profile can only come from
        // the session being ended.
        assertEquals(DjsServer.DEMO_USER, DJSUtil.getUserName(main));

        // Logs the same user in from outside the app, leaving the key the app stored untouched.
        otherDeviceLogsIn();
        // back to the app: the account tab reloads and the server answers 505
        controller.pause().resume();
        // The reply arrives asynchronously, so the test polls until the handler has cleared the
        // stored profile.
        waitUntil(() -> DJSUtil.getUserProfile(main) == null);
        settle();
        assertTrue(ShadowToast.showedToast("您的账号已在其他设备登录,请重新登录"));
        // An empty string is what the preference reads back once the authorization key has been
        // blanked or removed.
        assertEquals("", PreferencesUtil.getString(app(), Constants.AUTHORIZATION));
        assertTrue(startedLogin(main));
    }

    @Test
    public void only505And506EndTheSession() {
        NoAuthHandler handler = new NoAuthHandler();
        Harness.logInDemo();
        // Codes other than 505 and 506 return false and leave the session alone, including the
        // neighbouring 5xx codes; each code is also the assertion message, so a failure names it.
        for (String code : new String[]{"1", "2", "3", "4", "501", "504"}) {
            assertFalse(code, handler.noAuth(app(), Response.success(msg(code))));
        }
        // A null response also counts as not ending the session instead of throwing.
        assertFalse(handler.noAuth(app(), null));
        // Proves that nothing in the calls above logged the user out.
        assertNotNull(DJSUtil.getUserProfile(app()));
        // 505 returns true and clears the profile within the same call, with no network round
        // trip.
        assertTrue(handler.noAuth(app(), Response.success(msg("505"))));
        assertNull(DJSUtil.getUserProfile(app()));

        // a key the server does not know (expired): 506, logged out, login opens
        Harness.logInDemo();
        // Overwrites the stored key with one the server never issued, so the next real request
        // sends it.
        PreferencesUtil.putString(app(), Constants.AUTHORIZATION, "expired-key");
        // await returns only once the callback has its response, so the 506 handling has already
        // run by the next line.
        Response<AmountInfoResponse> r = NetConnectorTest.await(cb -> NetConnector.getInstance().amountInfo(cb));
        assertEquals("506", r.body().getResultCode());
        assertNull(DJSUtil.getUserProfile(app()));
        assertTrue(ShadowToast.showedToast("登录已失效,请重新登录"));
        // Passing null makes startedLogin read the application's started intents, because no
        // activity made this request.
        assertTrue(startedLogin(null));
    }

    @Test
    public void networkFailureShowsNetErrorAndHandsOnNull() {
        // Seeded with a non-null marker, so the later assertNull proves onResponse was called with
        // null and was not simply skipped.
        final Object[] got = {"none"};
        ResultCallback<ResponseMsg> callback = new ResultCallback<ResponseMsg>(app()) {
            @Override
            public void onResponse(Response<ResponseMsg> response) {
                got[0] = response;
            }
        };
        // onFailure is called directly with a null Call; the callback shows the net_error toast
        // and passes null on to onResponse.
        callback.onFailure(null, new ConnectException("refused"));
        assertTrue(ShadowToast.showedToast(app().getString(R.string.net_error)));
        assertNull(got[0]);
    }

    /**
     * Builds a body that holds only a code and a message derived from it; for example, "505" gives
     * the message "msg 505".
     */
    private static ResponseMsg msg(String code) {
        ResponseMsg m = new ResponseMsg();
        m.setResultCode(code);
        m.setResultMsg("msg " + code);
        return m;
    }

    /** Whether LoginActivity was started (from the activity, or from the application). */
    private static boolean startedLogin(MainActivity from) {
        // Pops started intents one at a time until it finds LoginActivity or the queue runs out;
        // intents popped before a match are consumed and are not seen by a later call.
        Intent next;
        while ((next = from != null ? shadowOf(from).getNextStartedActivity()
                : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (LoginActivity.class.getName().equals(next.getComponent().getClassName())) return true;
        }
        return false;
    }

    /** The seeded user logs in elsewhere (plain HTTP, as another phone would). */
    private static void otherDeviceLogsIn() {
        // Passes only on HTTP 200; neither the app's client nor its stored key takes part in this
        // request.
        assertEquals(200, Harness.postForm(null, DjsServer.baseUrl() + "UserLogin",
                "userName=" + DjsServer.DEMO_USER + "&passWord=" + DjsServer.DEMO_PASSWORD).status);
    }
}
