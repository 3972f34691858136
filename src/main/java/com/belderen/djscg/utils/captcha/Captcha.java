/*
 * Applies one shared configuration to a captcha library object, creating it from the context when
 * null. It returns the object so callers can keep it and pass the same instance back on later
 * calls.
 */
package com.belderen.djscg.utils.captcha;

import android.content.Context;

import com.belderen.djscg.utils.Constants;
import com.netease.nis.captcha.CaptchaListener;

/**
 * 网易易盾验证码的统一配置（与登录页相同）
 */
public class Captcha {

    /**
     * 传入的验证码为空时新建，然后设置产品ID、回调、超时和位置，返回这个验证码
     */
    public static com.netease.nis.captcha.Captcha capthaInit(com.netease.nis.captcha.Captcha captcha,
                                                             Context context, CaptchaListener listener) {
        // When an existing instance is passed in, the context argument is not used.
        if (captcha == null) {
            captcha = new com.netease.nis.captcha.Captcha(context);
        }
        captcha.setCaptchaId(Constants.CAPTCHAID);
        captcha.setCaListener(listener);
        captcha.setDebug(false);
        captcha.setTimeout(10000);
        captcha.setPosition(-1, 100, -1, -1);
        return captcha;
    }
}
