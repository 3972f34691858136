// Stand-in for the JPush push SDK (cn.jpush.android.api.JPushInterface), which no registry serves.
// There is no push service here: init only records that the app asked for it.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean sDebugMode;
    private static Context sContext;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }
}
