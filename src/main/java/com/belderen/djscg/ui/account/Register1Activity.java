/*
 * First registration step. The user enters a phone number and the server is asked about it through
 * isMobileExist. Result code "30101" starts the captcha, while ResultCode.OK shows the
 * already-registered warning instead. When the captcha returns a non-empty validate token,
 * Register2Activity is started for a result with the phone number and token. A reply of
 * Register2Activity.RESULT_CODE closes this screen too. The registration agreement URL is fetched
 * asynchronously at start and opened in a web view on demand.
 */
package com.belderen.djscg.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.AgreementResponse2;
import com.belderen.djscg.response.ResponseMsg;
import com.belderen.djscg.ui.WebViewActivity;
import com.belderen.djscg.utils.AgreementUtil;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.views.ClearableEditText;
import com.belderen.djscg.views.ProgressDialog;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaListener;

import retrofit2.Response;

/**
 * 登录->注册1
 */

public class Register1Activity extends BasicActivity {

    @BindView(R.id.e_phone)
    ClearableEditText mEPhone;
    /**
     * The same object as this, kept for the callbacks and the captcha helper; assigned in
     * initViews.
     */
    private Context mContext;
    private String mAgreementRegisterUrl;
    private Captcha mCaptcha;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register1);
        ButterKnife.bind(this);
        initViews();
        initAgreementUrl();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is ignored. Only a successful registration in step two finishes this
        // screen, which removes it from the back stack.
        if (resultCode == Register2Activity.RESULT_CODE)
            finish();
    }

    private void initViews() {
        mContext = this;
        initTitleBar();
        // The right title-bar button swaps this screen for login, finishing it and sliding in from
        // the right.
        mTitleBar.setRightOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Register1Activity.this, LoginActivity.class));
                finish();
                overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
            }
        });

        // The current mCaptcha, which is null on this first call, is handed to the helper, and
        // whatever the helper returns becomes the instance used by next().
        mCaptcha = com.belderen.djscg.utils.captcha.Captcha.capthaInit(mCaptcha, mContext, new CaptchaListener() {
            @Override
            public void onReady(boolean b) {

            }

            @Override
            public void closeWindow() {

            }

            @Override
            public void onError(String s) {

            }

            @Override
            public void onValidate(String result, String validate,
                                   String s2) {
                // The phone number is read at validation time, so any edit made after tapping next
                // is what step two receives. An empty token does nothing.
                if(validate.length() > 0){
                    Intent intent = new Intent(Register1Activity.this, Register2Activity.class);
                    intent.putExtra(Register2Activity.INTENT_PHONE, mEPhone.getText().toString());
                    intent.putExtra(Register2Activity.INTENT_CAPTCHA, validate);
                    startActivityForResult(intent, 1);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @OnClick(R.id.b_next)
    void next() {
        // The progress dialog has no message and is dismissed on any response.
        final ProgressDialog progressDialog = DJSUtil.showProgressDialog(mContext, null);
        NetConnector.getInstance().isMobileExist(mEPhone.getText().toString(), new ResultCallback<ResponseMsg>(mContext) {
            @Override
            public void onResponse(Response<ResponseMsg> response) {
                progressDialog.dismiss();
                if (response != null && response.body() != null) {
                    // The two code checks are independent. Any code other than these two only
                    // dismisses the dialog.
                    if (response.body().getResultCode().equals("30101")) {
                        mCaptcha.start();
                        // Validate runs only when checkParams passes; otherwise the captcha is
                        // started without validating.
                        if(mCaptcha.checkParams()){
                            mCaptcha.Validate();
                        }
                    }
                    if (response.body().getResultCode().equals(ResultCode.OK)) {
                        DJSUtil.showWarning(Register1Activity.this, getString(R.string.warning_phone_registered));
                    }
                }
            }
        });
    }

    @OnClick(R.id.t_agreement_register)
    void agreement() {
        // mAgreementRegisterUrl stays null until the asyncGet callback in initAgreementUrl fires.
        WebViewActivity.startActivity(this, mAgreementRegisterUrl, getString(R.string.register_agreement_title));
    }

    private void initAgreementUrl() {
        AgreementUtil.asyncGet(this, new AgreementUtil.AsyncGetCallback() {
            @Override
            public void onGet(AgreementResponse2 response) {
                mAgreementRegisterUrl = response.getData().AGREEMENT_REGISTER;
            }
        });
    }
}
