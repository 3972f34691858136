/*
 * Retrofit callback that shows the server message for every reply that has a body and then runs
 * the shared re-login check. A network failure shows a generic error instead.
 */
package com.belderen.djscg.net.callback;

import android.content.Context;

import com.belderen.djscg.R;
import com.belderen.djscg.response.ResponseMsg;
import com.belderen.djscg.utils.DJSUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 请求pop返回体太多，没有加载进度框
 */
public class GeneralCallback<T extends ResponseMsg> extends  NoAuthHandler implements Callback<ResponseMsg> {

    private Context context;
    public GeneralCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(Call<ResponseMsg> call, Response<ResponseMsg> response) {
        // Shown whatever the result code is, so success messages appear too.
        if (response.body() != null) {
            DJSUtil.showWarning(context,response.body().getResultMsg());
        }
        noAuth(context,response);
    }

    @Override
    public void onFailure(Call<ResponseMsg> call, Throwable t) {
        DJSUtil.showWarning(context,R.string.net_error);
    }
}
