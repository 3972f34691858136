/*
 * Computes app-wide values once from a Context and caches them in public static fields: status bar
 * height, version strings, package name, build number and a user-agent string. init must run
 * before any field is read. Its order matters, because getUserAgent concatenates sAppName,
 * sVersionName, sPackageName and sBuildNumber, which init assigns first. The version name and the
 * build number are both cut from the full version name around the '(' character.
 */
package com.zenroria.commonlibrary.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;

public class GlobalConfig {
    /**
     * Held weakly, so it does not keep the Context alive; the helpers read it during init while
     * the caller still holds c.
     */
    private static WeakReference<Context> sContext;
    public static String sAppName;
    public static int sStatusBarHeight;
    public static String sFullVersionName;
    public static String sVersionName;
    public static String sPackageName;
    public static String sBuildNumber;
    public static String sUserAgent;

    public static void init(Context c, String appName) {
        sContext = new WeakReference<>(c);
        sAppName = appName;
        sStatusBarHeight = getStatusBarHeight();
        sFullVersionName = getFullVersionName();
        sPackageName = getPackageName();
        sBuildNumber = getBuildNumber();
        sVersionName = getVersionName();
        // Must come last, because it reads the fields set above.
        sUserAgent = getUserAgent();
    }

    private static int getStatusBarHeight() {
        int result = 0;
        try {
            // Uses reflection to look up the platform resource id of status_bar_height, then
            // converts it to pixels; any failure leaves the result at 0.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            result = sContext.get().getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static String getFullVersionName() {
        // Stays empty when the package lookup throws NameNotFoundException.
        String versionName = "";
        try {
            PackageManager packageManager = sContext.get().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(sContext.get().getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {

        }
        return versionName;
    }


    private static String getVersionName() {
        String version = getFullVersionName();
        // For "1.2.3(45)" this gives "1.2.3"; without '(' the result is empty rather than the full
        // name.
        int index = version.indexOf('(');
        String result = "";
        if (index >= 0) {
            result = version.substring(0, index);
        }
        return result;
    }


    private static String getPackageName() {
        String packageName = "";
        try {
            packageName = sContext.get().getPackageName();
        } catch (Exception e) {

        }
        return packageName;
    }

    private static String getAppName() {
        String appName = "";
        try {
            PackageManager packageManager = sContext.get().getPackageManager();
            appName = sContext.get().getApplicationInfo().loadLabel(packageManager).toString();
        } catch (Exception e) {

        }
        return appName;
    }

    private static String getBuildNumber() {
        String buildNumber = "";
        try {
            String version = getFullVersionName();
            int index = version.indexOf('(');
            // For "1.2.3(45)" this gives "45", assuming ')' is the last character. Without '(' the
            // result is "".
            if (index >= 0) {
                buildNumber = version.substring(index + 1, version.length() - 1);
            }
        } catch (Exception e) {

        }
        return buildNumber;
    }

    private static String getUserAgent() {
        // Produces "<appName>/<versionName> (<packageName>;build:<buildNumber>;Android <release>)
        // okhttp".
        StringBuilder builder = new StringBuilder(sAppName)
                .append("/").append(sVersionName).append(" (")
                .append(sPackageName).append(";").append("build:").append(sBuildNumber).append(";")
                .append("Android ").append(Build.VERSION.RELEASE).append(") ").append("okhttp");
        return builder.toString();
    }
}
