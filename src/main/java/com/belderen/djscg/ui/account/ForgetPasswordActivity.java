/*
 * Runs password recovery by phone. The SMS button requests a code and starts a countdown. Confirm
 * starts a captcha, and on a pass its listener checks that the number exists. It then verifies the
 * SMS code together with the captcha token and opens ResetPasswordActivity with the phone number.
 * The listener reads the phone and code fields only when it fires. Only the success paths act;
 * failures and other result codes leave the screen as it is.
 */
package com.belderen.djscg.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belderen.djscg.utils.Constants;
import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.ResponseMsg;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.views.ProgressDialog;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaListener;

import retrofit2.Response;

public class ForgetPasswordActivity extends BasicActivity {

    @BindView(R.id.e_phone)
    EditText mEPhone;
    @BindView(R.id.b_sms_captcha)
    Button mSmsCaptcha;
    @BindView(R.id.e_sms_captcha)
    EditText mESmsCaptcha;

    /**
     * Set in initViews and started by comfirm for each validation, whose outcome arrives in the
     * listener built there.
     */
    private Captcha mCaptcha;

    Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        mContext = this;

        initTitleBar();

        // The helper gets the current field, still null here, and returns the instance to keep.
        // The listener passed in drives the whole confirm flow.
        mCaptcha = com.belderen.djscg.utils.captcha.Captcha.capthaInit(mCaptcha, mContext, new CaptchaListener() {
            @Override
            public void closeWindow() {
            }

            @Override
            public void onReady(boolean success) {
            }

            @Override
            public void onValidate(String result, String validate, String msg) {
                // An empty validate token means the captcha did not pass, so no request is sent.
                if (validate.length() > 0) {
                    final ProgressDialog progressDialog = DJSUtil.showProgressDialog(mContext, null);
                    NetConnector.getInstance().isMobileExist(mEPhone.getText().toString(),
                            new ResultCallback<ResponseMsg>(mContext) {
                                @Override
                                public void onResponse(Response<ResponseMsg> response) {
                                    // The dialog covers only the existence check; it is dismissed
                                    // before the verification request goes out.
                                    progressDialog.dismiss();
                                    if (response != null && response.body() != null) {
                                        // The number must already be registered (ResultCode.OK)
                                        // before the SMS code is checked.
                                        if (response.body().getResultCode().equals(ResultCode.OK)) {
                                            // Sends the phone, the typed SMS code and the captcha
                                            // token, so the server checks the captcha result
                                            // together with the code.
                                            NetConnector.getInstance().verifyForgotPwdCode(
                                                    mEPhone.getText().toString(),
                                                    mESmsCaptcha.getText().toString(), validate,
                                                    new ResultCallback<ResponseMsg>(ForgetPasswordActivity.this) {
                                                        @Override
                                                        public void onResponse(Response<ResponseMsg> response) {
                                                            if (response != null && response.body() != null) {
                                                                if (response.body()
                                                                        .getResultCode()
                                                                        .equals("1")) {
                                                                    // This screen is finished so that Back from the
                                                                    // reset screen does not return here; the phone
                                                                    // travels under intent_phone.
                                                                    finish();
                                                                    Intent n = new Intent(ForgetPasswordActivity.this,
                                                                            ResetPasswordActivity.class);
                                                                    n.putExtra("intent_phone",
                                                                            mEPhone.getText().toString());
                                                                    startActivity(n);
                                                                }
                                                            }
                                                        }
                                                    });
                                        }
                                    }
                                }
                            });
                }

            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(String s) {
            }
        });
    }

    @OnClick(R.id.b_sms_captcha)
    void sendCaptcha(final View v) {
        // DJSUtil.canSendCaptcha decides whether a code may be requested for this number; when it
        // returns false nothing is sent.
        if (DJSUtil.canSendCaptcha(this, v, mEPhone.getText().toString())) {
                NetConnector.getInstance()
                        .sendForgotPwdCode(mEPhone.getText().toString(), new ResultCallback<ResponseMsg>(this) {
                            @Override
                            public void onResponse(Response<ResponseMsg> response) {
                                if (response != null && response.body() != null && response.body()
                                        .getResultCode()
                                        .equals("1")) {

                                    // The countdown restarts only after the server accepts the
                                    // request with code "1", so a failed send leaves the button
                                    // usable.
                                    DJSUtil.resetCountdownTimer(ForgetPasswordActivity.this, mSmsCaptcha,
                                            Constants.SMS_MAXTIME, R.string.get_sms_vcode);
                                }
                            }

                        });
        }
    }

    @OnClick(R.id.b_confirm)
    void comfirm() {
        // Both fields must be filled before the captcha is shown; otherwise only a warning
        // appears.
        if (!TextUtils.isEmpty(mEPhone.getText()) && !TextUtils.isEmpty(mESmsCaptcha.getText())) {
            mCaptcha.start();
            // Validate runs only when checkParams passes, and its result comes back through
            // onValidate in initViews.
            if (mCaptcha.checkParams()) {
                mCaptcha.Validate();
            }

        } else {
            DJSUtil.showWarning(this, R.string.warning_empty);
        }
    }
}
