/*
 * Fluent wrapper over Uri.Builder for adding query parameters to a URL string. load parses the
 * string, each append adds a key and value and returns the same helper, and toString builds the
 * result. Appending a key twice adds it twice rather than replacing it.
 */
package com.belderen.djscg.utils;

import android.net.Uri;

import com.belderen.djscg.DJSApplication;

/**
 * Uri Builder 类
 */
public class UrlHelper {

    private Uri.Builder mBuilder;

    private static final String QUERY_KEY_MOBILE = "mobile";
    private static final String DEF_VALUE_MOBILE = "1";
    private static final String QUERY_KEY_USER_NAME = "u";
    private static final String QUERY_KEY_TOKEN = "t";
    private static final String QUERY_KEY_ID = "id";

    private UrlHelper(Uri.Builder builder) {
        mBuilder = builder;
    }

    /**
     * 加载url string
     * @param urlStr
     * @return
     */
    public static UrlHelper load(String urlStr) {
        return new UrlHelper(Uri.parse(urlStr).buildUpon());
    }

    /**
     * 添加查询的key value
     * @param key
     * @param value
     * @return
     */
    public UrlHelper appendQueryParameter(String key, String value) {
        // Uri.Builder encodes the key and value, so callers pass them unencoded.
        mBuilder.appendQueryParameter(key, value);
        return this;
    }

    /**
     * 添加用户名和token
     * @return
     */
    public UrlHelper appendUserNameAndToken() {
        // The user name and token are read from DJSUtil with the application context each time
        // this is called.
        return appendQueryParameter(QUERY_KEY_USER_NAME,
                DJSUtil.getUserName(DJSApplication.context))
                .appendQueryParameter(QUERY_KEY_TOKEN,
                        DJSUtil.getToken(DJSApplication.context));
    }

    public UrlHelper appendMobileAndId(String id) {
        // For example, load("page/a.html").appendMobileAndId("7") gives
        // "page/a.html?mobile=1&id=7".
        return appendMobile().appendQueryParameter(QUERY_KEY_ID, id);
    }

    public UrlHelper appendMobile() {
        return appendQueryParameter(QUERY_KEY_MOBILE, DEF_VALUE_MOBILE);
    }

    @Override
    public String toString() {
        return mBuilder.toString();
    }
}
