/*
 * Sets a new password for the phone number passed in INTENT_PHONE. confirm() requires both fields
 * to be non-empty and equal, then calls resetPassword behind a progress dialog. On ResultCode.OK
 * it shows a success warning and finishes. Any other response only dismisses the dialog and keeps
 * the screen open with the entered values.
 */
package com.belderen.djscg.ui.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.ResponseMsg;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.views.ProgressDialog;

import retrofit2.Response;

/**
 * 重置密码
 */

public class ResetPasswordActivity extends BasicActivity {
    @BindView(R.id.e_input_password)
    EditText mEPassword;
    @BindView(R.id.e_confirm_password)
    EditText mEConfirmPassword;

    public static final String INTENT_PHONE = "intent_phone";
    private String mPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        initTitleBar();
        // Read after binding and passed to resetPassword as it is, with no check of its own.
        mPhone = getIntent().getStringExtra(INTENT_PHONE);
    }

    @OnClick(R.id.b_confirm)
    void confirm() {
        // Only empty input is rejected; whitespace-only passwords pass this check.
        if (TextUtils.isEmpty(mEPassword.getText()) || TextUtils.isEmpty(mEConfirmPassword.getText())) {
            DJSUtil.showWarning(this, R.string.warning_empty);
            return;
        }
        if (!mEPassword.getText().toString().equals(mEConfirmPassword.getText().toString())) {
            DJSUtil.showWarning(this, R.string.warning_password);
            return;
        }
        final ProgressDialog progressDialog = DJSUtil.showProgressDialog(ResetPasswordActivity.this, getString(R.string.resetting));
        NetConnector.getInstance().resetPassword(mPhone, mEPassword.getText().toString(), new ResultCallback<ResponseMsg>(this) {

            @Override
            public void onResponse(Response<ResponseMsg> response) {
                progressDialog.dismiss();
                // The body must exist and its result code must equal ResultCode.OK for the screen
                // to close.
                if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                    DJSUtil.showWarning(ResetPasswordActivity.this, R.string.modify_success);
                    finish();
                }
            }
        });
    }
}
