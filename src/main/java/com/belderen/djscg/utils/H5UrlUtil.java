/*
 * Loads the H5 URL configuration once through NetConnector and keeps it in a static cache. When
 * the cache is filled, asyncGet answers from it on the calling thread. Otherwise it starts a query
 * whose callback runs only if the response is OK and carries data. init starts the query without a
 * callback to fill the cache ahead of time. With a null context or a failed request, nothing is
 * cached and no callback fires.
 */
package com.belderen.djscg.utils;

import android.content.Context;

import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.H5UrlResponse;

import retrofit2.Response;

public class H5UrlUtil {

    private static H5UrlResponse sH5UrlResponse = null;

    public interface AsyncGetCallback {
        void onGet(final H5UrlResponse response);
    }

    public static void asyncGet(Context context, H5UrlUtil.AsyncGetCallback callback) {
        // While the cache is empty, each call starts its own query, even if one is already in
        // flight.
        if (sH5UrlResponse == null) {
            init(context, callback);
        } else if (callback != null) {
            callback.onGet(sH5UrlResponse);
        }
    }

    public static void init(Context context) {
        init(context, null);
    }

    private static boolean isValid(H5UrlResponse response) {
        return response != null && response.getData() != null;
    }

    private static void init(Context context, final H5UrlUtil.AsyncGetCallback callback) {
        if (context != null) {
            NetConnector.getInstance().queryH5Url(new ResultCallback<H5UrlResponse>(context) {
                @Override
                public void onResponse(Response<H5UrlResponse> response) {
                    if (ResultCode.isResponseOk(response)) {
                        // Cached only when its data is present, so later asyncGet calls query again
                        // otherwise.
                        H5UrlResponse body = response.body();
                        if (isValid(body)) {
                            sH5UrlResponse = body;
                            if (callback != null) {
                                callback.onGet(sH5UrlResponse);
                            }
                        }
                    }
                }
            });
        }
    }
}
