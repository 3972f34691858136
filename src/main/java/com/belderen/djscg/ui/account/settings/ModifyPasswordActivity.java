/*
 * Password-change screen with fields for the current password, the new one and a confirmation.
 * Confirm first requires all three to be non-empty, then requires the new and confirmation values
 * to match exactly. Only then does it show a progress dialog and send the current and new
 * passwords. An OK result shows a success dialog whose done callback finishes the activity; any
 * other outcome just dismisses the progress dialog and leaves the form as it is.
 */
package com.belderen.djscg.ui.account.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.ResponseMsg;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.views.ProgressDialog;
import com.belderen.djscg.views.SuccessDialog;

import retrofit2.Response;

public class ModifyPasswordActivity extends BasicActivity {

    @BindView(R.id.e_origin_password) EditText mEOriginPassword;
    @BindView(R.id.e_new_password) EditText mENewPassword;
    @BindView(R.id.e_confirm_password) EditText mEConfirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_password);
        // Fields must be bound before confirm can be clicked and read them.
        ButterKnife.bind(this);
        initTitleBar();
    }

    /**
     * Triggered by the confirm button through the generated binding.
     */
    @OnClick(R.id.b_confirm)
    void confirm() {
        // Empty input stops everything with the generic empty warning, before the two new values
        // are compared.
        if (!TextUtils.isEmpty(mEOriginPassword.getText()) && !TextUtils.isEmpty(mENewPassword.getText())
                && !TextUtils.isEmpty(mEConfirmPassword.getText())) {
            // The comparison is exact and case-sensitive: "abc" against "abd", or "Abc" against
            // "abc", shows the mismatch warning, and no request is made.
            if (!mENewPassword.getText().toString().equals(mEConfirmPassword.getText().toString()))
                DJSUtil.showWarning(this, R.string.warning_password_match);
            else {
                final ProgressDialog progressDialog = DJSUtil.showProgressDialog(this, getString(R.string.resetting));
                // Only the current and new passwords are sent; the confirmation field is used just
                // for the local match check.
                NetConnector.getInstance().modifyPassword(mEOriginPassword.getText().toString(), mENewPassword.getText().toString(),
                        new ResultCallback<ResponseMsg>(this) {
                            @Override
                            public void onResponse(Response<ResponseMsg> response) {
                                // Closed before the result check, so it goes away whether the
                                // change worked or not.
                                progressDialog.dismiss();
                                if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                                    SuccessDialog successDialog = new SuccessDialog(ModifyPasswordActivity.this, new SuccessDialog.DoneCallback() {
                                        @Override
                                        public void done() {
                                            finish();
                                        }
                                    });
                                    successDialog.setBackground(R.drawable.bg_modify_success);
                                    // If SuccessDialog is a Dialog, it is shown through VdsAgent
                                    // so the analytics agent sees it; otherwise its own show() is
                                    // used.
                                    if (!(successDialog instanceof Dialog)) {
                                        successDialog.show();
                                    } else {
                                        VdsAgent.showDialog((Dialog) successDialog);
                                    }
                                }
                            }
                        });
            }
        }
        else
            DJSUtil.showWarning(this, R.string.warning_empty);
    }
}
