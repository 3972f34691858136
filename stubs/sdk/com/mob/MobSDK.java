// Stand-in for the Mob SDK entry point (com.mob.MobSDK, used by ShareSDK), which no registry
// serves. init only keeps the context and keys.
package com.mob;

import android.content.Context;

public class MobSDK {

    private static Context sContext;
    private static String sAppKey;
    private static String sAppSecret;

    private MobSDK() {
    }

    public static void init(Context context, String appKey, String appSecret) {
        sContext = context.getApplicationContext();
        sAppKey = appKey;
        sAppSecret = appSecret;
    }
}
