/*
 * Static helpers that read and write string, boolean and int values in one private
 * SharedPreferences file, fetched again on every call. Writes use apply(), which updates memory at
 * once and writes to disk in the background, so a read right after a put in the same process sees
 * the new value.
 */
package com.belderen.djscg.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 读写工具（一个文件存全部键）
 */
public class PreferencesUtil {

    /**
     * Renaming this file makes every value already stored unreachable.
     */
    private static final String PREFS_NAME = "djs_preferences";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 没有存过的键返回 ""（NetConnector 直接把结果放进请求头，不能是 null）
     */
    public static String getString(Context context, String key) {
        return getPreferences(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }

    /**
     * Unlike getString and getInt, the caller chooses the default here.
     */
    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * 没有存过的键返回 0
     */
    public static int getInt(Context context, String key) {
        return getPreferences(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        getPreferences(context).edit().putInt(key, value).apply();
    }

    public static void remove(Context context, String key) {
        getPreferences(context).edit().remove(key).apply();
    }
}
