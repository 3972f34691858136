/*
 * Settings screen that shows the installed version name and offers rows for account protection and
 * version upgrade, plus a logout button. Each onResume asks the server about the version. An OK
 * answer marks the version text as selected and stores the response, which a later click on the
 * version row uses to open an upgrade dialog. With nothing stored, that click shows a "latest
 * version" warning instead. Logout goes through a confirmation dialog, then posts a HOME
 * MessageEvent on the default EventBus, clears the saved user info and finishes the activity.
 */
package com.belderen.djscg.ui.account.settings;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.VersionResponse;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.utils.MessageEvent;
import com.belderen.djscg.views.LogoutDialog;
import com.belderen.djscg.views.UpgradeDialog;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * Activity of settings.
 */
public class SettingsActivity extends BasicActivity {
    public static final String INTENT_IS_LOGIN = "intent_is_login";
    @BindView(R.id.version_value)
    TextView mVersion;
    /**
     * Stays null until a version check comes back OK, and upgrade() reads null as already being on
     * the latest version. Once set, it is kept, because a later failed check returns before
     * writing it.
     */
    private VersionResponse mUpgradeVersion;
    @BindView(R.id.rl_account_protection)
    RelativeLayout rl_account_protection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        initTitleBar();
        mVersion.setText(DJSUtil.getVersionName(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The check runs on every resume, not only at creation, so returning to this screen from
        // another one repeats it.
        checkVersion();
    }

    private void checkVersion() {
        // Sends the version string from DJSUtil.getPureVersionName, and only an OK result code
        // reaches the code that stores the reply.
        NetConnector.getInstance().getVersion(DJSUtil.getPureVersionName(this, true),
                new ResultCallback<VersionResponse>(this) {
                    @Override
                    public void onResponse(Response<VersionResponse> response) {
                        if (response == null || response.body() == null
                                || !response.body().getResultCode().equals(ResultCode.OK)) {
                            return;
                        }
                        // Any OK answer is treated as an available upgrade: the version text is
                        // set to its selected state and the body is kept for upgrade().
                        SettingsActivity.this.mVersion.setSelected(true);
                        mUpgradeVersion = response.body();
                    }
                });
    }

    @OnClick(R.id.rl_account_protection)
    void accounProtection() {
        startActivity(new Intent(this, AccountProtectionActivity.class));
    }


    @OnClick(R.id.version)
    void upgrade() {
        if (mUpgradeVersion != null) {
            // Reads the latest version, download url and force flag from the stored reply.
            showUpgradeDialog(mUpgradeVersion.getLatestVersion(), mUpgradeVersion.getUrl(), mUpgradeVersion.isForce());
        } else {
            DJSUtil.showWarning(SettingsActivity.this, R.string.warning_version_latest);
        }
    }

    @OnClick(R.id.b_exit)
    void exit() {
        final LogoutDialog dialog = new LogoutDialog(this);
        dialog.addConfirmListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
                // The dialog is dismissed before onExit() calls finish(), so it closes before the
                // activity does.
                onExit();
            }
        });
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
    }

    private void onExit() {
        // The HOME event is posted first, and only then are the stored user info cleared and the
        // activity finished.
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setmCurrentType(MessageEvent.MessageType.HOME);
        EventBus.getDefault().post(messageEvent);
        DJSUtil.saveUserInfo(SettingsActivity.this, null);
        finish();
    }

    private void showUpgradeDialog(String newVersion, final String url, boolean is_force) {
        final UpgradeDialog dialog = new UpgradeDialog(this);
        // With cancelable turned off, only the confirm and cancel listeners below can close the
        // dialog.
        dialog.setCancelable(false);
        dialog.addConfirmListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
                // Opens the url from the stored version reply after the dialog closes.
                DJSUtil.openUrl(SettingsActivity.this, url);
            }
        });
        dialog.addCancelListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialog.dismiss();
            }
        });
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog((Dialog) dialog);
        }
    }
}
