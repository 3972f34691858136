/*
 * Screen for changing the account's phone number by entering the original number, the new number
 * and an SMS code sent to the new number. The send-code button first asks DJSUtil whether a code
 * may be sent to the new number; it then requests the code and, on an OK result, starts a
 * countdown on the button. Confirm checks that all three fields are non-empty, shows a progress
 * dialog and submits them. An OK result shows a success dialog whose done callback finishes the
 * activity. Any other result just closes the progress dialog, and the user stays on the form.
 */
package com.belderen.djscg.ui.account.settings;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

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
import com.belderen.djscg.response.ResponseMsg;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.views.ClearableEditText;
import com.belderen.djscg.views.ProgressDialog;
import com.belderen.djscg.views.SuccessDialog;

import retrofit2.Response;

public class ModifyAccountPhoneActivity extends BasicActivity {

    @BindView(R.id.b_captcha) Button b_captcha;
    @BindView(R.id.e_origin_phone) ClearableEditText e_origin_phone;
    @BindView(R.id.e_captcha) ClearableEditText e_captcha;
    @BindView(R.id.e_new_phone) ClearableEditText e_new_phone;

    @OnClick(R.id.b_captcha)
    void sendCaptcha(View v) {
        // The code goes to the new number, not the original one; DJSUtil decides from that text
        // whether a send may go ahead.
        if (DJSUtil.canSendCaptcha(this, v, e_new_phone.getText().toString())) {
            NetConnector.getInstance().sendSms(e_new_phone.getText().toString(), "mobileModifyPlus"/*bizType*/, new ResultCallback<ResponseMsg>(this) {
                @Override
                public void onResponse(Response<ResponseMsg> response) {
                    if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                        // The countdown starts only on an OK result, so a failed send leaves the
                        // button as it was.
                        DJSUtil.resetCountdownTimer(ModifyAccountPhoneActivity.this, b_captcha, Constants.SMS_MAXTIME, R.string.get_sms_vcode);
                    }
                }
            });
        }
    }

    @OnClick(R.id.b_confirm)
    void confirm() {
        // Only emptiness is checked here; the phone formats and the code are left to the server.
        if (!TextUtils.isEmpty(e_origin_phone.getText()) && !TextUtils.isEmpty(e_new_phone.getText()) && !TextUtils.isEmpty(e_captcha.getText())) {
            final ProgressDialog progressDialog = DJSUtil.showProgressDialog(this, getString(R.string.submitting));
            // The arguments are passed in the order original number, new number, SMS code.
            NetConnector.getInstance().jxMobileModify(e_origin_phone.getText().toString(), e_new_phone.getText().toString(), e_captcha.getText().toString()/*smsCode*/, new ResultCallback<ResponseMsg>(this) {
                @Override
                public void onResponse(Response<ResponseMsg> response) {
                    // Dismissed before the result check, so the progress dialog closes on failure
                    // as well as success.
                    progressDialog.dismiss();
                    if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                        SuccessDialog successDialog = new SuccessDialog(ModifyAccountPhoneActivity.this, new SuccessDialog.DoneCallback() {
                            @Override
                            public void done() {
                                finish();
                            }
                        });
                        successDialog.setBackground(R.drawable.bg_modify_success);
                        // If SuccessDialog is a Dialog it is shown through VdsAgent.showDialog so
                        // the analytics agent records it; otherwise its own show() is called.
                        if (!(successDialog instanceof Dialog)) {
                            successDialog.show();
                        } else {
                            VdsAgent.showDialog((Dialog) successDialog);
                        }
                    }
                }
            });
        }
        else
            DJSUtil.showWarning(this, R.string.warning_empty);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone);
        // Views must be bound before initTitleBar and initView run.
        ButterKnife.bind(this);
        initTitleBar();
        initView();
    }

    private void initView() {
        setmTitle(R.string.modify_account_phone);
    }
}
