/*
 * Logs at error level only when the build flag is on, and substitutes the text "null" for a null
 * message.
 */
package com.belderen.djscg.utils;

import android.util.Log;

import com.belderen.djscg.BuildConfig;

/**
 * 日志：只在 BuildConfig.DJSLog 打开时输出
 */
public class DJSLog {

    public static void e(String tag, String msg) {
        if (BuildConfig.DJSLog) {
            Log.e(tag, msg == null ? "null" : msg);
        }
    }
}
