/*
 * Second registration step. It receives the phone number and captcha token from step one, sends an
 * SMS code on request and submits the registration. register() checks that the fields are filled
 * and the passwords match. If a recommend code was entered, checkCode must accept it before
 * requestreg runs; otherwise requestreg runs directly. On success the user info is saved,
 * RESULT_CODE is returned so step one closes itself, and the bank account screen is opened.
 */
package com.belderen.djscg.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belderen.djscg.utils.Constants;
import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.CheckCodeResponse;
import com.belderen.djscg.response.LoginResponse;
import com.belderen.djscg.response.ResponseMsg;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.views.ClearableEditText;
import com.belderen.djscg.views.ProgressDialog;

import retrofit2.Response;

/**
 * 注册2
 */

public class Register2Activity extends BasicActivity {


    @BindView(R.id.e_input_password)
    ClearableEditText mEPassword;
    @BindView(R.id.e_confirm_password)
    ClearableEditText mEConfirmPassword;
    @BindView(R.id.e_sms_captcha)
    ClearableEditText mESmsCaptcha;
    @BindView(R.id.t_warning)
    TextView mTWarning;
    @BindView(R.id.e_recommend_code)
    ClearableEditText mERecommendCode;
    @BindView(R.id.b_sms_captcha)
    Button mSmsCaptcha;
    private String mPhone;
    private String mValidate;
    private int mWarningHeight;


    /**
     * Step one checks for this value in onActivityResult to finish itself after a successful
     * registration.
     */
    public static final int RESULT_CODE = 668;
    /**
     * Extra keys that step one must use when building the intent; both values are read once in
     * onCreate.
     */
    public static final String INTENT_PHONE = "intent_phone";
    public static final String INTENT_CAPTCHA = "intent_captcha";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register2);
        mPhone = getIntent().getStringExtra(INTENT_PHONE);
        // The captcha token is not used here; it is forwarded unchanged as the last credential in
        // the register request.
        mValidate = getIntent().getStringExtra(INTENT_CAPTCHA);
        ButterKnife.bind(this);
        initViews();
    }


    private void initViews() {
        initTitleBar();
        mTWarning.setText(getString(R.string.warning_send_captcha, mPhone));
        // Scaling to zero hides the hint while it keeps its layout space; expandWarning animates
        // it open and closed.
        mTWarning.setScaleY(0);
    }


    @OnClick(R.id.b_sms_captcha)
    void sendCaptcha(View view) {
        // canSendCaptcha decides whether sending is allowed. The hint is collapsed before the
        // request and expanded only on ResultCode.OK, which also starts the button countdown from
        // Constants.SMS_MAXTIME.
        if (DJSUtil.canSendCaptcha(this, view, mPhone)) {
            expandWarning(false);
            NetConnector.getInstance().sendRegisterCode(mPhone, new ResultCallback<ResponseMsg>(this) {
                @Override
                public void onResponse(Response<ResponseMsg> response) {
                    if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                        expandWarning(true);
                        DJSUtil.resetCountdownTimer(Register2Activity.this, mSmsCaptcha, Constants.SMS_MAXTIME, R.string.get_sms_vcode);
                    }
                }
            });
        }
    }

    private void expandWarning(boolean down) {
        mTWarning.setVisibility(View.VISIBLE);
        // The animation lasts 1000 ms. setListener(null) drops any listener left on the shared
        // animator, and the view stays VISIBLE even when collapsed to zero.
        mTWarning.animate().scaleY(down ? 1 : 0).setDuration(1000).setListener(null).start();
    }

    @OnClick(R.id.b_confirm)
    void register() {
        // Checks run in order: any empty field, then a password mismatch, then the optional
        // recommend code. The first failure shows its warning and stops.
        if (TextUtils.isEmpty(mEPassword.getText()) || TextUtils.isEmpty(mESmsCaptcha.getText())
                || TextUtils.isEmpty(mEConfirmPassword.getText())) {
            DJSUtil.showWarning(this, R.string.warning_empty);
            return;
        }
        if (!mEPassword.getText().toString().equals(mEConfirmPassword.getText().toString())) {
            DJSUtil.showWarning(this, R.string.warning_password);
            return;
        }
        // A non-empty code must be accepted by the server before registering; an empty code skips
        // the check.
        if (!TextUtils.isEmpty(mERecommendCode.getText().toString())) {
            requestcheckcode();
        } else {
            requestreg();
        }

    }

    private void requestcheckcode() {
        NetConnector.getInstance().checkCode(mERecommendCode.getText().toString(), new ResultCallback<CheckCodeResponse >(this) {

            @Override
            public void onResponse(Response<CheckCodeResponse> response) {
                // A missing response or body returns without a warning, leaving the user on this
                // screen.
                if (response == null || response.body() == null) {
                    return;
                }
                // isData() being true is the only condition that lets registration continue.
                if (response.body().isData()){
                    requestreg();
                }else {
                    DJSUtil.showWarning(Register2Activity.this,"钞票码输入错误");
                }
            }
        });
    }

    private void requestreg() {
        final ProgressDialog progressDialog = DJSUtil.showProgressDialog(this, getString(R.string.registering));
        // The recommend code is sent even when empty.
        NetConnector.getInstance().register(mPhone, mEPassword.getText().toString(), mESmsCaptcha.getText().toString(),
                mERecommendCode.getText().toString(), mValidate,new ResultCallback<LoginResponse>(this) {
                    @Override
                    public void onResponse(Response<LoginResponse> response) {
                        progressDialog.dismiss();
                        if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                            DJSUtil.saveUserInfo(Register2Activity.this, response.body());
                            Intent intent = new Intent(Register2Activity.this,DredgeBankAccountActivity.class);
                            // The result is set before finishing so that step one receives
                            // RESULT_CODE and closes. The bank account screen then replaces both
                            // steps.
                            setResult(RESULT_CODE, null);
                            finish();
                            startActivity(intent);
                        }
                    }
                });
    }
}
