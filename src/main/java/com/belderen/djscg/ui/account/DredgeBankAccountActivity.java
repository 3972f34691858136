/*
 * Collects a user's name, bank card number, card phone number, ID number and SMS code, and submits
 * them to open a bank-linked account. The card field is reformatted as the user types and checked
 * on the server when it loses focus, once for validity and once for whether it supports recharge;
 * an unsupported card brings up a dialog and clears the field. Requesting a code first validates
 * the card, then starts a one-second countdown on a background thread that keeps the code button
 * disabled while the SMS request runs. Submitting checks the fields locally, calls accountOpen,
 * posts status events on the EventBus and, on success, opens the returned page in a web view and
 * closes this screen. The agreement links and the supported-bank list address are fetched
 * asynchronously in onCreate and kept in fields for later taps.
 */
package com.belderen.djscg.ui.account;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnFocusChange;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.utils.Constants;
import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.AgreementResponse2;
import com.belderen.djscg.response.CheckBankCardSupportRechargeResponse;
import com.belderen.djscg.response.H5UrlResponse;
import com.belderen.djscg.response.JiangxiBankResponse;
import com.belderen.djscg.response.ResponseMsg;
import com.belderen.djscg.ui.WebViewActivity;
import com.belderen.djscg.utils.AgreementUtil;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.utils.H5UrlUtil;
import com.belderen.djscg.utils.MatcherUtil;
import com.belderen.djscg.utils.MessageEvent;
import com.belderen.djscg.utils.MyStructure;
import com.belderen.djscg.utils.Utils;
import com.belderen.djscg.views.NonSupportBankCardDialog;
import com.belderen.djscg.views.ProgressDialog;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class DredgeBankAccountActivity extends BasicActivity {

    @BindView(R.id.et_name)
    EditText et_name;

    @BindView(R.id.et_bankcord)
    EditText et_bankcord;

    @BindView(R.id.et_bankphone)
    EditText et_bankphone;

    @BindView(R.id.et_idcord)
    EditText et_idcord;

    @BindView(R.id.et_vcode)
    EditText et_vcode;

    @BindView(R.id.cb_sign)
    CheckBox cb_sign;

    @BindView(R.id.tv_getvcode)
    TextView tv_getvcode;

    @BindView(R.id.tv_sign)
    TextView tv_sign;

    @BindView(R.id.tv_open)
    TextView tv_open;

    @BindView(R.id.iv_common_query)
    ImageView iv_common_query;

    /**
     * Written and read on the countdown thread in sendCode, and set back to 0 when a countdown
     * ends so the next one starts at maxTimes.
     */
    private volatile int elapsedSeconds;
    /**
     * Submission values copied from the form in onClick just before accountOpen is called; between
     * taps they keep the last attempt's values.
     */
    private String smsCode;
    private String mobile;
    private String idType;
    private String idNo;
    private String name;
    private String email;
    private String cardNo;
    private String retUrl;

    /**
     * Length of the code countdown in seconds; with a value of 3 the button would show 3, 2 and 1,
     * a second apart, before its label is restored.
     */
    private int maxTimes = Constants.SMS_MAXTIME;
    /**
     * Set from the last recharge-support check; the shown code reads it only right after setting
     * it.
     */
    private boolean isSupport;
    /**
     * Agreement page addresses filled in by initAgreementUrl when the asynchronous fetch returns;
     * until then they are null.
     */
    private String mAgreementTripleUrl;
    private String mAgreementLicenseUrl;
    /**
     * Same object as this, assigned first in onCreate so the anonymous callbacks can pass the
     * activity as their context.
     */
    DredgeBankAccountActivity mContext;
    /**
     * Supported-bank list page filled by initH5Url; the query icon does nothing while it is null
     * or empty.
     */
    private String mSupportBankListURL;


    /**
     * When the card field loses focus, the card is validated without sending a code. The recharge
     * check runs for any non-empty text, even text too short for requestBanknum to send.
     */
    @OnFocusChange(R.id.et_bankcord)
    void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            requestBanknum(false);

            if (et_bankcord.getText().toString().length() > 0) {
                checkBankCardSupportRecharge();
            }
        }
    }

    /**
     * Handles three buttons: the query icon opens the bank list page, the code button validates
     * the card and then sends a code, and the open button submits the form.
     */
    @OnClick({R.id.tv_getvcode, R.id.tv_open, R.id.iv_common_query})
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.iv_common_query:
                if(!TextUtils.isEmpty(mSupportBankListURL)){
                    WebViewActivity.startActivity(mContext,mSupportBankListURL,"可用银行卡");
                }
                break;
            case R.id.tv_getvcode:
                //请求验证码
                requestBanknum(true);
                break;
            case R.id.tv_open:
                mobile = et_bankphone.getText().toString().trim();
                smsCode = et_vcode.getText().toString().trim();
                idType = "01";
                idNo = et_idcord.getText().toString().trim();
                name = et_name.getText().toString().trim();
                email = "";
                // The card number is sent with all spaces removed, while the other fields are only
                // trimmed at both ends.
                cardNo = et_bankcord.getText().toString().replace(" ", "");
                retUrl = getResources().getString(R.string.open_setpasswordurl);
                // Each pattern is queued on the shared matcher with the value it must match. The
                // ID pattern takes six digits, an optional 18, 19 or 20, two year digits, a month
                // starting 0 or 1, a day starting 0 to 3, three digits and an optional final
                // digit, X or x.
                MatcherUtil.getInstance().add(new MyStructure(idNo, "^(\\d{6})(18|19|20)?(\\d{2})([01]\\d)([0123]\\d)(\\d{3})(\\d|X|x)?$"));
                // The phone pattern wants exactly eleven characters starting with 1, the second
                // taken from the listed character class.
                MatcherUtil.getInstance().add(new MyStructure(mobile, "^1[0|1|2|3|4|5|7|8][0-9]\\d{8}$"));

                // All fields are read above before this check. If the ID or phone format is wrong,
                // the box is unticked or any field is empty, it returns with no message. Lengths
                // are measured on the raw text, so text that is only spaces still passes.
                if (!MatcherUtil.getInstance().match() || !cb_sign.isChecked() ||
                        et_name.length() <= 0 ||
                        et_bankcord.length() <= 0 ||
                        et_bankphone.length() <= 0 ||
                        et_idcord.length() <= 0 ||
                        et_vcode.length() <= 0) {
                    return;
                }

                // The dialog stays up until onResponse dismisses it.
                final ProgressDialog progressDialog = DJSUtil.showProgressDialog(mContext, getString(R.string.submitting));
                NetConnector.getInstance().accountOpen(mobile, smsCode, idType, idNo, name, email, cardNo, retUrl, new ResultCallback<JiangxiBankResponse>(this) {
                    @Override
                    public void onResponse(Response<JiangxiBankResponse> response) {
                        {
                            progressDialog.dismiss();
                            //发送消息通知更新状态
                            MessageEvent event = new MessageEvent();
                            event.setmCurrentType(MessageEvent.MessageType.STATUSCHANGE);
                            EventBus.getDefault().post(event);

                            MessageEvent event1 = new MessageEvent();
                            event1.setmCurrentType(MessageEvent.MessageType.ME);
                            EventBus.getDefault().post(event1);

                            // Success needs a non-null response, a body, and a result code equal
                            // to ResultCode.OK; anything else shows a failure warning and keeps
                            // the form open.
                            if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {

                                // The whole response body goes to the web view helper, titled with
                                // the set-password string, and this screen is then closed.
                                Utils.webViewIntent(mContext, response.body(), getResources().getString(R.string.setpassword));
                                finish();

                            } else {
                                DJSUtil.showWarning(mContext, "获取失败");
                            }
                        }
                    }
                });
                break;
        }
    }

    /**
     * 校验银行卡号
     *
     * @param issendcode 校验通过后是否发送验证码
     */
    private void requestBanknum(final boolean issendcode) {
        // The length counts any spaces shown in the field, while the number sent has them removed;
        // with 18 characters or fewer nothing is sent and no code follows.
        if (et_bankcord.getText().length() > 18) {
            NetConnector.getInstance().checkBankNum(et_bankcord.getText().toString().replace(" ", ""), new ResultCallback<ResponseMsg>(mContext) {
                @Override
                public void onResponse(Response<ResponseMsg> response) {
                    // A code is requested only when the server accepts the card and the caller
                    // asked for one; a rejected card sends nothing from here.
                    if (NetConnector.isResponseOk(response)) {
                        if (issendcode) {
                            sendCode();
                        }
                    }
                }
            });
        }
    }

    private void sendCode() {

        // An empty or blank phone field gets a warning, and neither the countdown nor the SMS
        // request starts.
        if (!TextUtils.isEmpty(et_bankphone.getText().toString().trim())) {
            // The button stays disabled for the whole countdown, so another tap cannot start a
            // second thread.
            tv_getvcode.setEnabled(false);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    while (elapsedSeconds < maxTimes) {
                        // The remaining seconds are captured in a final local because
                        // elapsedSeconds is incremented before the posted runnable runs.
                        final int remaining = maxTimes - elapsedSeconds;
                        // View changes are posted to the main thread; the loop itself only counts
                        // and sleeps.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tv_getvcode.setText(remaining + "");
                            }
                        });
                        elapsedSeconds++;
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            // An interruption is printed and the loop carries on, so the countdown
                            // still runs its full length.
                            e.printStackTrace();
                        }
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tv_getvcode.setText(getString(R.string.get_vcode));
                            tv_getvcode.setEnabled(true);
                        }
                    });
                    // The reset comes after the restore is posted, so the next countdown starts
                    // again from the full maxTimes.
                    elapsedSeconds = 0;
                }
            }).start();

            //发送验证码
            NetConnector.getInstance().sendSms(et_bankphone.getText().toString().trim(), "accountOpenPlus", new ResultCallback<ResponseMsg>(mContext) {
                @Override
                public void onResponse(Response<ResponseMsg> response) {
                    DJSUtil.showWarning(mContext, getString(R.string.warning_send_captcha, et_bankphone.getText().toString().trim()));
                }
            });

        } else {
            DJSUtil.showWarning(mContext, getString(R.string.warning_phone));
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before initTitleBar and initViews, which use them; the two URL fetches
        // come last and fill their fields later.
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(R.layout.activity_dredge_bank_account);
        ButterKnife.bind(this);
        initTitleBar();
        initViews();
        initAgreementUrl();
        initH5Url();
    }

    private void initH5Url() {
        H5UrlUtil.asyncGet(mContext, new H5UrlUtil.AsyncGetCallback() {
            @Override
            public void onGet(H5UrlResponse response) {
                // Runs when the fetch returns; until then the query icon is inert.
                mSupportBankListURL = response.getData().SupportBankListURL;
            }
        });
    }

    private void initAgreementUrl() {
        AgreementUtil.asyncGet(this, new AgreementUtil.AsyncGetCallback() {
            @Override
            public void onGet(AgreementResponse2 response) {
                // Both agreement addresses are set together from one response.
                mAgreementTripleUrl = response.getData().TRIPLE_AGREEMENT;
                mAgreementLicenseUrl = response.getData().LICENS_AGREEMENT;
            }
        });
    }

    private void initViews() {
        // The first span, 8 to 28, covers the first bracketed agreement title including its
        // brackets; the second, 29 to 37, covers the second title; the joining character between
        // them is not linked.
        SpannableString ss = new SpannableString("我已经阅读并同意《江西银行网络交易资金账户服务三方协议》和《用户授权协议》");
        ss.setSpan(new ClickableSpan() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                WebViewActivity.startActivity(mContext, mAgreementTripleUrl, getString(R.string.triple_agreement));
            }

        }, 8, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_4990e2)), 8, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //设置颜色
        ss.setSpan(new ClickableSpan() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                WebViewActivity.startActivity(mContext, mAgreementLicenseUrl, getString(R.string.license_agreement));
            }
        }, 29, 37, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_4990e2)), 29, 37, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); //设置颜色
        tv_sign.setText(ss);
        // Without LinkMovementMethod, taps on the ClickableSpan ranges would not reach their
        // onClick.
        tv_sign.setMovementMethod(LinkMovementMethod.getInstance());

        cb_sign.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                // The open button follows the box: it is enabled only while the box is ticked.
                tv_open.setEnabled(b);
            }
        });

        et_bankcord.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each edit goes to Utils.bankCardFormat with its start and removed count;
                // clearing the field after an unsupported card also passes through here.
                Utils.bankCardFormat(et_bankcord, s, start, before);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void checkBankCardSupportRecharge() {
        NetConnector.getInstance().checkBankCardSupportRecharge(et_bankcord.getText().toString().replace(" ", ""), new ResultCallback<CheckBankCardSupportRechargeResponse>(mContext) {
            @Override
            public void onResponse(Response<CheckBankCardSupportRechargeResponse> response) {
                // Only a successful response with isSupport false has an effect: the dialog is
                // shown and the card text is cleared, so the user must enter another card.
                if (NetConnector.isResponseOk(response)) {
                    isSupport = response.body().getData().isSupport();
                    if (!isSupport) {
                        NonSupportBankCardDialog dialog = new NonSupportBankCardDialog(mContext);
                        // Dialog subclasses are shown through VdsAgent.showDialog; anything else
                        // is shown directly.
                        if (!(dialog instanceof Dialog)) {
                            dialog.show();
                        } else {
                            VdsAgent.showDialog((Dialog) dialog);
                        }
                        et_bankcord.setText("");
                    }
                }
            }
        });
    }
}
