/*
 * Signs a user in with name and password, prefilled with a masked form of the last user name.
 * After three failed logins, each further attempt goes through a captcha first. The captcha
 * listener stores the token and calls login again with the succeed flag set, so that one call
 * skips the captcha. On success the response is saved as user info and the activity finishes with
 * RESULT_OK; a failed response only raises the retry count.
 */
package com.belderen.djscg.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.LoginResponse;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.utils.StatusBarUtils;
import com.belderen.djscg.views.ProgressDialog;
import com.netease.nis.captcha.Captcha;
import com.netease.nis.captcha.CaptchaListener;

import retrofit2.Response;

public class LoginActivity extends BasicActivity {

    @BindView(R.id.e_phone)
    EditText mEPhone;
    @BindView(R.id.e_input_password)
    EditText mEPassword;

    Captcha mCaptcha;
    /**
     * True only while the login() call made from onValidate runs, which lets that call bypass the
     * captcha gate.
     */
    boolean succeed;
    /**
     * Token from the last passed captcha. Once set, it is sent with every later login; while it is
     * empty, the captcha id is sent as an empty string.
     */
    private String mValidate;
    /**
     * Counts failed login responses in this activity instance; at 3 or more the captcha gate
     * switches on.
     */
    private int mRetryTimes;
    private String mLoginUsername = null;
    /**
     * Masked display form of mLoginUsername, which login() swaps back for the real name.
     */
    private String mUserNameWithMask = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        if (mCaptcha == null) {
            mCaptcha = new Captcha(this);
        }
        // The same id string is sent to the server alongside the token in login().
        mCaptcha.setCaptchaId("YOUR_CAPTCHA_ID"); //必填项。产品ID
        mCaptcha.setCaListener(new CaptchaListener() {  //接受验证结果
            @Override
            public void closeWindow() {
            }

            @Override
            public void onReady(boolean success) { //展示成功后的回调
            }

            @Override
            public void onValidate(String result, String validate, String msg) {
                //result为验证结果，validate最终需要到业务服务器进行二次校验，msg为消息描述
                if (validate.length() > 0) {
                    mValidate = validate;
                    // succeed is reset as soon as login() returns, so a single pass never exempts
                    // later attempts.
                    succeed = true;
                    login();
                    succeed = false;
                } else {
                    succeed = false;
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(String s) {
            }
        });
        mCaptcha.setDebug(false);
        mCaptcha.setTimeout(10000);
        mCaptcha.setPosition(-1, 100, -1, -1);

        String userNameFromPreference = DJSUtil.getLastLoginUser(this);
        // Prefill is skipped when no name is stored or the stored value is the literal text
        // "null", in any case.
        if (!TextUtils.isEmpty(userNameFromPreference) && !"null".equalsIgnoreCase(userNameFromPreference)) {
            mLoginUsername = userNameFromPreference;
            StringBuilder sb = new StringBuilder(userNameFromPreference);
            // Masks indices 3 to 6, so "abcdefghijk" becomes "abc****hijk"; the stored name needs
            // at least seven characters for these writes.
            sb.setCharAt(3, '*');
            sb.setCharAt(4, '*');
            sb.setCharAt(5, '*');
            sb.setCharAt(6, '*');
            mUserNameWithMask = sb.toString();
            mEPhone.setText(mUserNameWithMask);
        }

        mEPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action logs in. Returning false leaves the event unconsumed, so
                // the keyboard's default handling still runs.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE:
                        login();
                        break;
                }
                return false;
            }
        });

        // 设置状态栏颜色
        StatusBarUtils.setWindowStatusBarColor(this, R.color.white_ffffff);
    }

    @OnClick(R.id.b_login)
    void login() {
        String loginName = mEPhone.getText().toString();
        if (TextUtils.isEmpty(loginName)) {
            DJSUtil.showWarning(this, getString(R.string.warning_empty));
            mEPhone.requestFocus();
            return;
        }
        // If the trimmed field still equals the masked prefill, the real stored name is sent;
        // after any edit the typed text is used as it is.
        if (!TextUtils.isEmpty(mUserNameWithMask) && mUserNameWithMask.equals(loginName.trim())) {
            loginName = mLoginUsername;
        }
        String loginPassword = mEPassword.getText().toString();
        if (TextUtils.isEmpty(loginPassword)) {
            DJSUtil.showWarning(this, getString(R.string.warning_empty));
            mEPassword.requestFocus();
            return;
        }

        // With 3 or more failures and no fresh captcha pass, the request waits for onValidate. If
        // checkParams fails, the login goes ahead without a captcha.
        if (mRetryTimes >= 3) {
            if (!succeed) {
                mCaptcha.start();
                if (mCaptcha.checkParams()) {
                    mCaptcha.Validate();
                    return;
                }
            }
        }
        final ProgressDialog progressDialog = DJSUtil.showProgressDialog(this, getString(R.string.logining));
        NetConnector.getInstance()
                .login(loginName, loginPassword, "", TextUtils.isEmpty(mValidate) ? "" : "YOUR_CAPTCHA_ID",
                        mValidate, new ResultCallback<LoginResponse>(this) {
                            @Override
                            public void onResponse(Response<LoginResponse> response) {
                                progressDialog.dismiss();

                                // On the third failed response mRetryTimes reaches 3, so the next
                                // attempt needs a captcha.
                                if (ResultCode.isResponseOk(response)) {
                                    setResult(RESULT_OK);
                                    DJSUtil.saveUserInfo(LoginActivity.this, response.body());

                                    finish();
                                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                                }else {
                                    mRetryTimes++;
                                }
                            }
                        });
    }

    @OnClick(R.id.b_forget_password)
    void forgetPassword() {
        startActivity(new Intent(this, ForgetPasswordActivity.class));
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @OnClick(R.id.b_register)
    void register() {
        startActivity(new Intent(this, Register1Activity.class));
        // Unlike forgetPassword, register finishes this screen, so Back from registration does not
        // come back here.
        finish();
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
    }

    @OnClick(R.id.ib_back)
    void back(){
        finish();
        // Back uses the reverse of the forward slide animations.
        overridePendingTransition(R.anim.slide_left_in,R.anim.slide_right_out);
    }
}
