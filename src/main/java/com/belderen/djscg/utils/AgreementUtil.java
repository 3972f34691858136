/*
 * Fetches the agreement catalog once through NetConnector and caches it in a static field.
 * asyncGet returns the cached response at once, on the calling thread, or starts the query and
 * delivers the result when it arrives; init(context) only fills the cache. A callback fires only
 * for an OK response whose data is non-null, so after a failed request or with a null context it
 * is never called.
 */
package com.belderen.djscg.utils;

import android.content.Context;

import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.AgreementResponse2;

import retrofit2.Response;

public class AgreementUtil {

    /**
     * Null until the first valid response; shared by every caller in the process.
     */
    private static AgreementResponse2 sAgreementResponse2 = null;

    private static boolean isValid(AgreementResponse2 response) {
        return response != null && response.getData() != null;
    }

    public interface AsyncGetCallback {
        void onGet(final AgreementResponse2 response);
    }

    /**
     * Calls made before the first response arrives each start their own query.
     */
    public static void asyncGet(Context context, AsyncGetCallback callback) {
        if (sAgreementResponse2 == null) {
            init(context, callback);
        } else if (callback != null) {
            callback.onGet(sAgreementResponse2);
        }
    }

    public static void init(Context context) {
        init(context, null);
    }

    private static void init(Context context, final AsyncGetCallback callback) {
        if (context != null) {
            NetConnector.getInstance().queryAgreementCatalog2(new ResultCallback<AgreementResponse2>(context) {
                @Override
                public void onResponse(Response<AgreementResponse2> response) {
                    if (ResultCode.isResponseOk(response) && isValid(response.body())) {
                        // Only a body whose data is non-null is cached. Until then, a later
                        // asyncGet queries again.
                        sAgreementResponse2 = response.body();
                        if (isValid(sAgreementResponse2) && callback != null) {
                            callback.onGet(sAgreementResponse2);
                        }
                    }
                }
            });
        }
    }
}
