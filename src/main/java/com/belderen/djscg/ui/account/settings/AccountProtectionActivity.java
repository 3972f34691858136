/*
 * Account-protection settings screen with switches for gesture and fingerprint unlock and labels
 * for changing each. onCreate sets the layout, binds the four views, sets up the title bar and
 * then initView, which registers a gesture-switch listener whose body is empty. So a toggle only
 * changes the switch itself.
 */
package com.belderen.djscg.ui.account.settings;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.utils.MySlipSwitch;

public class AccountProtectionActivity extends BasicActivity {

    @BindView(R.id.sw_gesture) MySlipSwitch sw_gesture;
    @BindView(R.id.sw_fingerprint) MySlipSwitch sw_fingerprint;
    @BindView(R.id.modify_gesture) TextView modify_gesture;
    @BindView(R.id.modify_fingerprint) TextView modify_fingerprint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_protection);
        // Binding happens before initView, which calls into sw_gesture.
        ButterKnife.bind(this);
        initTitleBar();
        initView();
    }

    private void initView() {
        sw_gesture.setOnSwitchListener(new MySlipSwitch.OnSwitchListener() {
            @Override
            public void onSwitched(boolean _isSwitchOn) {
            }
        });
    }
}
