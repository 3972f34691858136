/*
 * Shows the fingerprint login layout and nothing more, with no listeners, data or network calls
 * attached.
 */
package com.belderen.djscg.ui.account;

import android.app.Activity;
import android.os.Bundle;

import com.belderen.djscg.R;

/**
 * 指纹登录
 */
public class FingerprintLoginActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fingerprint_login);
    }
}
