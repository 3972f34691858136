/*
 * Base class that gives callbacks one shared check for codes that end the session.
 */
package com.belderen.djscg.net.callback;

import android.content.Context;

import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.response.ResponseMsg;
import com.belderen.djscg.utils.DJSUtil;

import retrofit2.Response;

/**
 * 处理未认证的请求
 */
public class NoAuthHandler {
    /**
     * Returns true only for a body code of 505 or 506, after clearing the saved user and opening
     * login. Returns false for a null response, a null body or any other code. The body's code
     * must be non-null.
     */
    protected boolean noAuth(Context context, Response<? extends ResponseMsg> response) {
        boolean result = false;
        if (response != null
                && response.body() != null
                && (response.body().getResultCode().equals(ResultCode.AUTH_ERROR_RELOGIN1) || response.body().getResultCode().equals(ResultCode.AUTH_ERROR_RELOGIN2))) {
            // Cleared before login opens, so the login screen starts with no stored user.
            DJSUtil.saveUserInfo(context,null);
            DJSUtil.showLogin(context);
            result = true;
        }
        return result;
    }
}
