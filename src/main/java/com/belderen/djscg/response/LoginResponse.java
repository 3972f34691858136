/*
 * User data returned by login or registration: name, real name, mobile number, a coupon flag and
 * the token, on top of the shared result fields.
 */
package com.belderen.djscg.response;

import java.io.Serializable;

/**
 * 登录/注册返回的用户信息, saved by DJSUtil.saveUserInfo
 */
public class LoginResponse extends ResponseMsg implements Serializable {

    /**
     * ResponseMsg is already Serializable, so these subclass fields are part of the serialized
     * form, which lets the whole object go into an Intent extra or Bundle.
     */
    private String userName;
    private String realName;
    private String mobile;
    /**
     * existUsableCoupon : true 有可用的券
     */
    private boolean existUsableCoupon;
    /**
     * token : sent back as the authorization header
     */
    private String token;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * False when never set.
     */
    public boolean isExistUsableCoupon() {
        return existUsableCoupon;
    }

    public void setExistUsableCoupon(boolean existUsableCoupon) {
        this.existUsableCoupon = existUsableCoupon;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
