// Stand-in for the Mob SDK entry point (com.mob.MobSDK, used by ShareSDK), which no registry
// serves. init does nothing.
package com.mob;

import android.content.Context;

public class MobSDK {

    private MobSDK() {
    }

    public static void init(Context context, String appKey, String appSecret) {
    }
}
