/*
 * Sets up app-wide services once, when the Application is created. It keeps the application
 * context in a static field, prepares file utilities, then starts the share SDK, JPush push
 * messaging, Bugly crash reporting and GrowingIO tracking. Logging for JPush and GrowingIO follows
 * the DJSLog flag.
 */
package com.belderen.djscg;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.growingio.android.sdk.collection.Configuration;
import com.growingio.android.sdk.collection.GrowingIO;
import com.belderen.djscg.utils.FileUtil;
import com.mob.MobSDK;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * 应用级别入口
 */

public class DJSApplication extends Application {

    /**
     * Null until onCreate runs, so code that reads it before the Application exists gets null.
     */
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, so the static field is ready before any later setup step runs.
        context=getApplicationContext();
        FileUtil.init(context);
        MobSDK.init(context,"YOUR_MOB_APP_KEY","YOUR_MOB_APP_SECRET");
        JPushInterface.setDebugMode(BuildConfig.DJSLog);    // 设置开启日志,发布时请关闭日志
        JPushInterface.init(context);            // 初始化 JPush
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        initGio();
    }

    /**
     * Tracks all fragments, tags data with one fixed channel, then starts collection for this
     * Application.
     */
    private void initGio() {
        Configuration conf = new Configuration()
                .useID()//集成方式,如果使用integrated加固方式需要改参数为.usePlugin()
                .trackAllFragments()//开启fragment埋点
                .setDebugMode(BuildConfig.DJSLog)//开启合并数据调试模式
                .setChannel("官方");//设置渠道
        GrowingIO.startWithConfiguration(this, conf);
    }
}
