/*
 * Checks that UrlHelper adds its parameters after any existing query, percent-encodes the values,
 * and takes the user name and token from the stored login.
 */
package com.belderen.djscg.utils;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.belderen.djscg.DJSApplication;
import com.belderen.djscg.response.LoginResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UrlHelperTest {

    private static final String PAGE = "http://127.0.0.1:18080/h5/page/detail.html";

    @Test
    public void appendsMobileAndId() {
        // mobile is always 1 here, and id follows it.
        assertEquals(PAGE + "?mobile=1&id=12", UrlHelper.load(PAGE).appendMobileAndId("12").toString());
    }

    @Test
    public void appendsEncodedParameterAfterExistingQuery() {
        // The existing "?a=1" is kept and the new parameters follow with &; the value is UTF-8
        // percent-encoded, with the space as %20 and & as %26.
        assertEquals(PAGE + "?a=1&mobile=1&k=%E5%BC%A0%20%26",
                UrlHelper.load(PAGE + "?a=1").appendMobile().appendQueryParameter("k", "张 &").toString());
    }

    @Test
    public void appendsStoredUserNameAndToken() {
        Context context = RuntimeEnvironment.getApplication();
        // The static context is set before saveUserInfo; the stored login then supplies the u and
        // t values.
        DJSApplication.context = context;
        LoginResponse login = new LoginResponse();
        login.setUserName("13800000000");
        login.setToken("tk-1");
        DJSUtil.saveUserInfo(context, login);

        assertEquals(PAGE + "?u=13800000000&t=tk-1", UrlHelper.load(PAGE).appendUserNameAndToken().toString());
    }
}
