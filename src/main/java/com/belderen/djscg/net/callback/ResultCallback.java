/*
 * Base for Retrofit callbacks on standard replies. It warns with the server message on non-OK
 * codes, runs the re-login check, then hands the response to the subclass's one-argument
 * onResponse. A network failure goes through the same path with a null response, so subclasses
 * must handle null.
 */
package com.belderen.djscg.net.callback;

import android.content.Context;

import com.belderen.djscg.R;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.response.ResponseMsg;
import com.belderen.djscg.utils.DJSLog;
import com.belderen.djscg.utils.DJSUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 封装返回标准pop的结果，处理公共部分
 */
public abstract class ResultCallback<T extends ResponseMsg> extends NoAuthHandler implements Callback<T> {
    private Context context;

    public ResultCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        DJSUtil.showWarning(context,R.string.net_error);
        // With null, the warning is skipped, noAuth returns false, and the subclass gets null.
        onResponse(call, null);
        DJSLog.e("error",t.toString());
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response != null && response.body() != null) {
            if (!response.body().getResultCode().equals(ResultCode.OK)) {//公共错误处理
                // Replies from URLs ending in MobileExist or Versions show no warning, even on
                // error codes.
                if (!response.raw().request().url().toString().endsWith("MobileExist") && !response.raw().request().url().toString().endsWith("Versions"))//忽略该接口错误信息
                    DJSUtil.showWarning(context,response.body().getResultMsg());
            }
        }
        noAuth(context, response);//公共认证失败处理
        onResponse(response);
    }

    /**
     * Called once per request after the common handling; the response is null after a network
     * failure.
     */
    public abstract void onResponse(Response<T> response);
}
