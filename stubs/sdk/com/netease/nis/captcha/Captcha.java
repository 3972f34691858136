// Stand-in for the NetEase (Yidun) captcha SDK's Captcha (com.netease.nis.captcha.Captcha), which
// no registry serves. There is no captcha page here: start() passes at once and hands the listener
// a fresh validate token on the main looper (onReady, then onValidate). The server stand-in accepts
// any non-empty token.
package com.netease.nis.captcha;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.UUID;

public class Captcha {

    private final Context mContext;
    private String mCaptchaId;
    private CaptchaListener mListener;

    public Captcha(Context context) {
        mContext = context;
    }

    public void setCaptchaId(String captchaId) {
        mCaptchaId = captchaId;
    }

    public void setCaListener(CaptchaListener listener) {
        mListener = listener;
    }

    public void setDebug(boolean debug) {
    }

    // 毫秒
    public void setTimeout(int timeout) {
    }

    public void setPosition(int left, int top, int width, int height) {
    }

    /**
     * 开始验证：验证直接通过，在主线程回调 onReady 与 onValidate
     */
    public void start() {
        final CaptchaListener listener = mListener;
        if (listener == null) {
            return;
        }
        final String validate = UUID.randomUUID().toString().replace("-", "");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onReady(true);
                listener.onValidate("true", validate, "验证通过");
            }
        });
    }

    /**
     * The parameters a check needs: a context, a captcha id and a listener.
     */
    public boolean checkParams() {
        return mContext != null && !TextUtils.isEmpty(mCaptchaId) && mListener != null;
    }

    /**
     * Would show the captcha window; the result was already handed over by start().
     */
    public void Validate() {
    }
}
