/*
 * Screen for changing the account's bound mobile number, where the user enters the current number,
 * the new number and an SMS code. The captcha button asks the server to send a code to the new
 * number and, on an OK result, starts a countdown on that button. The confirm button checks that
 * all three fields are filled and that the current number matches the locally stored profile, then
 * submits. A successful change writes the new number into the stored profile and shows a success
 * dialog whose callback closes the screen.
 */
package com.belderen.djscg.ui.account.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.belderen.djscg.utils.Constants;
import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.LoginResponse;
import com.belderen.djscg.response.ResponseMsg;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.views.ProgressDialog;
import com.belderen.djscg.views.SuccessDialog;

import retrofit2.Response;

public class ModifyPhoneActivity extends BasicActivity {
    @BindView(R.id.e_origin_phone)
    EditText mEOriginPhone;
    @BindView(R.id.e_new_phone)
    EditText mENewPhone;
    @BindView(R.id.e_captcha)
    EditText mECaptcha;
    @BindView(R.id.b_captcha)
    Button mSmsCaptcha;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone);
        // Binding has to follow setContentView because it looks up views in the inflated layout,
        // and both click handlers below rely on the bound fields.
        ButterKnife.bind(this);
        initTitleBar();
        setmTitle(R.string.modify_phone);
    }

    @OnClick(R.id.b_captcha)
    void sendCaptcha(View view) {
        // DJSUtil.canSendCaptcha decides from the new-number text whether a request may go out,
        // and the code is sent to the new number rather than the current one.
        if (DJSUtil.canSendCaptcha(ModifyPhoneActivity.this, view, mENewPhone.getText().toString())) {
            NetConnector.getInstance().sendCaptchaForPhoneBound(mENewPhone.getText().toString(), new ResultCallback<ResponseMsg>(this) {
                @Override
                public void onResponse(Response<ResponseMsg> response) {
                    // On a null response, a missing body or a non-OK result code, the countdown is
                    // not started, so the button stays available for a retry.
                    if (response == null || response.body() == null
                            || !response.body().getResultCode().equals(ResultCode.OK)) {
                        return;
                    }
                    DJSUtil.resetCountdownTimer(ModifyPhoneActivity.this, mSmsCaptcha, Constants.SMS_MAXTIME, R.string.get_sms_vcode);
                }
            });
        }
    }

    @OnClick(R.id.b_confirm)
    void confirm() {
        if (TextUtils.isEmpty(mEOriginPhone.getText()) || TextUtils.isEmpty(mENewPhone.getText())
                || TextUtils.isEmpty(mECaptcha.getText())) {
            // Any one of the three fields being empty stops here, and no request is sent.
            DJSUtil.showWarning(this, R.string.warning_empty);
            return;
        }
        final LoginResponse loginResponse = DJSUtil.getUserProfile(this);
        // Compares the typed current number with the mobile in the saved profile. On a mismatch
        // the else branch shows a warning and no request is sent.
        if (mEOriginPhone.getText().toString().equals(loginResponse.getMobile())) {
            final ProgressDialog progressDialog = DJSUtil.showProgressDialog(ModifyPhoneActivity.this,
                    getString(R.string.submitting));
            NetConnector.getInstance().modifyPhoneBound(mENewPhone.getText().toString(), mECaptcha.getText().toString(),
                    new ResultCallback<ResponseMsg>(this) {
                        @Override
                        public void onResponse(Response<ResponseMsg> response) {
                            // The progress dialog is dismissed before the result check, so it
                            // closes on failure as well as on success.
                            progressDialog.dismiss();
                            if (response == null || response.body() == null
                                    || !response.body().getResultCode().equals(ResultCode.OK)) {
                                return;
                            }
                            // Save the new phone number.
                            loginResponse.setMobile(mENewPhone.getText().toString());
                            // Saves the same profile object read at the start of confirm(), with
                            // only its mobile replaced.
                            DJSUtil.saveUserInfo(ModifyPhoneActivity.this, loginResponse);
                            // Show a dialog for successfully modified.
                            SuccessDialog successDialog =
                                    new SuccessDialog(ModifyPhoneActivity.this, new SuccessDialog.DoneCallback() {
                                        @Override
                                        public void done() {
                                            finish();
                                        }
                                    });
                            successDialog.setBackground(R.drawable.bg_modify_success);
                            // If SuccessDialog is a Dialog, it is shown through
                            // VdsAgent.showDialog; otherwise show() is called directly.
                            if (!(successDialog instanceof Dialog)) {
                                successDialog.show();
                            } else {
                                VdsAgent.showDialog((Dialog) successDialog);
                            }
                        }
                    });
        } else {
            DJSUtil.showWarning(ModifyPhoneActivity.this, R.string.warning_origin_phone);
        }
    }
}
