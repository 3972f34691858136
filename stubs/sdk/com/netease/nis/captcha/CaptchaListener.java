// Stand-in for the NetEase (Yidun) captcha SDK's CaptchaListener (com.netease.nis.captcha), which
// no registry serves. The callbacks the app implements.
package com.netease.nis.captcha;

public interface CaptchaListener {

    void closeWindow();

    void onReady(boolean success);

    /**
     * result: "true" when passed; validate: the token the business server checks (empty when not
     * passed); msg: a description.
     */
    void onValidate(String result, String validate, String msg);

    void onCancel();

    void onError(String msg);
}
