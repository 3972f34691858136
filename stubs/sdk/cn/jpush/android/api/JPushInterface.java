// Stand-in for the JPush push SDK (cn.jpush.android.api.JPushInterface), which no registry serves.
// There is no push service here: its calls do nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debugMode) {
    }

    public static void init(Context context) {
    }
}
