/*
 * Shared string and number constants for the app, including the two red packet type codes.
 */
package com.belderen.djscg.utils;

/**
 * Constants.java
 * <p/>
 * app 中需要用到的常量
 * */
public interface Constants {
    public static final String AUTHORIZATION = "authorization";
    public static final String TEXTNULL = "--";
    public static final String CAPTCHAID = "YOUR_CAPTCHA_ID";
    public static final String REDPACKET_NOTMAL = "1";//普通红包
    public static final String REDPACKET_ACCOUNT = "2";//指定账户红包
    public static final int SMS_MAXTIME = 90;
    /**
     * Built from DJSUtil when Constants is first initialized and fixed from then on; the other
     * fields are compile-time constants copied into the code that uses them.
     */
    public static final String LINK_ME_ACTIVITY = DJSUtil.getH5BasedUrlOld() + "page/me.html";
    public static final String PAGE_ME = "ME";
    public static final int DISABLE_PRODUCT = 0;
    public static final int STATE_UNREAD = 0;
    public static final int STATE_READ = 1;
}
