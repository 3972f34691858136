/*
 * Chooses the first screen at launch, then closes itself.
 */
package com.belderen.djscg.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.utils.PreferencesUtil;

/**
 * 启动入口：本版本第一次启动显示引导页（WelcomeActivity 看完后写下的标记），之后直接进入主页
 */
public class LauncherActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key is the version name, so each new version starts with the flag unset and shows
        // the guide again. The default of false covers the first run.
        boolean guideSeen = PreferencesUtil.getBoolean(this, DJSUtil.getVersionName(this), false);
        startActivity(new Intent(this, guideSeen ? MainActivity.class : WelcomeActivity.class));
        // finish() removes this activity so that Back from the next screen does not return here.
        finish();
    }
}
