/*
 * Lets a user top up their account from a bound bank card. On open it shows a refresh spinner and
 * loads the card's bank name, masked number, quota, minimum amount and balance, and it separately
 * fetches a URL for another payment route. The minimum and bank code from the card reply are
 * shared state, read by both the SMS button and the confirm button. The SMS button requests a code
 * only after the phone format, the amount and a server amount check all pass. Confirm sends the
 * amount, phone, code and bank code together, and on success it posts an account-refresh event and
 * closes the screen once the success dialog is done.
 */
package com.belderen.djscg.ui.product;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.belderen.djscg.utils.Constants;
import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.BankCardQueryResponse;
import com.belderen.djscg.response.H5UrlResponse;
import com.belderen.djscg.response.JiangxiBankResponse;
import com.belderen.djscg.response.LoginResponse;
import com.belderen.djscg.response.ResponseMsg;
import com.belderen.djscg.ui.WebViewActivity;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.utils.H5UrlUtil;
import com.belderen.djscg.utils.KeyboardChangeListener;
import com.belderen.djscg.utils.MatcherUtil;
import com.belderen.djscg.utils.MessageEvent;
import com.belderen.djscg.utils.MyStructure;
import com.belderen.djscg.utils.NumberUtil;
import com.belderen.djscg.views.AlignItemView;
import com.belderen.djscg.views.ClearableEditText;
import com.belderen.djscg.views.ProgressDialog;
import com.belderen.djscg.views.RechargeSucceedDialog;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * 快速充值
 */
public class RechargeActivity extends BasicActivity implements KeyboardChangeListener.KeyBoardListener {

    /**
     * Amount input: a watcher set up in initViews trims it to at most two decimals, and
     * parseAmount reads it for both the confirm and the SMS checks.
     */
    @BindView(R.id.e_money)
    EditText mEMoney;
    @BindView(R.id.b_confirm)
    TextView mBConfirm;
    @BindView(R.id.other_recharge)
    AlignItemView other_recharge;



    @BindView(R.id.swipte_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.bank_name)
    TextView mBankName;
    @BindView(R.id.balance)
    TextView balance;
    @BindView(R.id.min_recharge)
    TextView min_recharge;
    @BindView(R.id.quota)
    TextView mQuota;
    public static final String INTENT_OPTION = "intent_option";
    public static final String INTENT_ACCOUNT = "intent_account";
    public static final int OPTION_RECHARGE = 0;
    public static final int OPTION_BIND_CARD = 1;


    /**
     * Filled asynchronously by initH5Url and null until then; a tap on the other_recharge row does
     * nothing while it is null or empty.
     */
    private String mOtherPayURL;
    /**
     * Set to this in initViews and used as the context inside callbacks and the countdown thread,
     * where a bare this would mean the anonymous class.
     */
    private RechargeActivity mContext;

    @BindView(R.id.iv_bank)
    ImageView iv_bank;
    /**
     * Minimum amount parsed from the card reply; both recharge and the SMS branch compare the
     * typed amount against it.
     */
    private double mMinRecharge;
    @BindView(R.id.e_phone)
    ClearableEditText e_phone;
    @BindView(R.id.e_sms_captcha)
    ClearableEditText e_sms_captcha;
    @BindView(R.id.t_sms_captcha)
    TextView t_sms_captcha;
    /**
     * Tick counter written only by the countdown thread, which resets it to 0 when it ends.
     */
    private int elapsedSeconds = 0;
    private int maxTimes = Constants.SMS_MAXTIME;
    /**
     * Bank code from the card reply; it is sent with both the server amount check and the recharge
     * request.
     */
    private String bank_code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge);
        ButterKnife.bind(this);
        mSwipeRefresh.setColorSchemeColors(
                ContextCompat.getColor(this, R.color.colorPrimaryCg));
        // A pull-to-refresh reloads the card info through the same method as the first load.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefresh.setRefreshing(true);
                requestBankCardInfo();
            }
        });
        // Posted to run later on the UI thread, after onCreate returns, so the first load starts
        // with the spinner showing.
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefresh.setRefreshing(true);
                requestBankCardInfo();
            }
        });
        // These run before the posted card request, so the URL fetch and the view setup both start
        // before any card data exists.
        initH5Url();
        initViews();
    }

    private void initH5Url() {
        H5UrlUtil.asyncGet(this, new H5UrlUtil.AsyncGetCallback() {
            @Override
            public void onGet(H5UrlResponse response) {
                mOtherPayURL = response.getData().OtherPayURL;
            }
        });
    }

    /**
     * Sets up the title bar, the amount watcher and the keyboard listener, and stores this in
     * mContext for later callbacks.
     */
    private void initViews() {
        initTitleBar();
        mContext=this;
        new ArrayList<>();
        LoginResponse response = DJSUtil.getUserProfile(this);
        if (response == null || response.getRealName() == null) {
        } else {
            StringBuilder temp = new StringBuilder(response.getRealName());
            if (temp.length() > 1) {
                temp.setCharAt(0, '*');
            }
        }
        mEMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Keeps at most two digits after the first dot by deleting the third one; the edit
            // calls this method again, so a longer fraction shrinks one digit per call. Example:
            // "12.345" has posDot 2, and 6-2-1=3 > 2, so index 5 is deleted, giving "12.34". A
            // leading dot (posDot 0) is never trimmed.
            @Override
            public void afterTextChanged(Editable edt) {
                String temp = edt.toString();
                int posDot = temp.indexOf(".");
                if (posDot > 0) {
                    if (temp.length() - posDot - 1 > 2) {
                        edt.delete(posDot + 3, posDot + 4);
                    }
                }
            }
        });
        // Registers this activity for keyboard show and hide callbacks, which go to
        // onKeyboardChange.
        KeyboardChangeListener keyboardListener = new KeyboardChangeListener(this);
        keyboardListener.setKeyBoardListener(this);
    }

    //获取银行卡信息
    private void requestBankCardInfo() {
        // The progress dialog is shown alongside the swipe spinner, and the callback clears both
        // first, whatever the result.
        final ProgressDialog progressDialog = DJSUtil.showProgressDialog(this, "正在识别银行卡...");
        NetConnector.getInstance().bankCardQuery(new ResultCallback<BankCardQueryResponse>(this) {
            @Override
            public void onResponse(Response<BankCardQueryResponse> response) {
                mSwipeRefresh.setRefreshing(false);
                progressDialog.dismiss();
                // A null response, a null body or a non-OK result code shows the cash-condition
                // warning and leaves the shown values, mMinRecharge and bank_code as they were.
                if (response == null || response.body() == null || !response.body().getResultCode().equals(ResultCode.OK)) {
                    DJSUtil.showWarning(mContext, getString(R.string.cash_condition));
                } else {
                    // Shows the bank name plus the last four characters of the card number, so the
                    // number must have at least four characters. Example: "12345678" gives
                    // substring(4, 8) = "5678".
                    mBankName.setText(response.body().getData().getBankName() + " 尾号" + response.body().getData().getCardNo().substring(response.body().getData().getCardNo().length() - 4, response.body().getData().getCardNo().length()));
                    mQuota.setText(response.body().getData().getQuota());
                    min_recharge.setText(response.body().getData().getStrikeAmount()+"元");
                    // Until this reply arrives, mMinRecharge stays 0.0 and bank_code stays null.
                    // Both the confirm and SMS checks then accept any amount of zero or more.
                    mMinRecharge=Double.parseDouble(response.body().getData().getStrikeAmount());
                    iv_bank.setImageResource(DJSUtil.getBankIcon(response.body().getData().getBankCode()));
                    balance.setText(NumberUtil.getMoneyDecimal(response.body().getData().getBalance()) + "元");
                    bank_code=response.body().getData().getBankCode();
                }
            }
        });
    }

    /**
     * Bound to the confirm button: it validates the amount, then sends the amount, phone, SMS code
     * and bank_code in one request.
     */
    @OnClick(R.id.b_confirm)
    void recharge() {
        // Checks run in order: empty amount, then minimum. The warning shows the minimum rounded up
        // to an int, so 99.5 is shown as "100".
        if (TextUtils.isEmpty(mEMoney.getText())) {
            DJSUtil.showWarning(this, R.string.warning_rechage_empty);
            return;
        }
        // parseAmount returns -1 for text such as "." that does not parse, so that text fails here
        // whenever mMinRecharge is 0 or more.
        if(parseAmount()<mMinRecharge){
            DJSUtil.showWarning(this, getString(R.string.warning_rechage_100, "" + (int) Math.ceil(mMinRecharge)));
            return;
        }
        final ProgressDialog progressDialog = DJSUtil.showProgressDialog(this, getString(R.string.recharging));
        // The button is disabled while the request is in flight so that repeat taps do not start a
        // second recharge; the callback re-enables it first thing.
        mBConfirm.setClickable(false);
        // Phone and code are trimmed, but the amount is sent exactly as typed, so "12." goes out
        // as "12.".
        NetConnector.getInstance().directRechargeOnline(mEMoney.getText().toString(), e_phone.getText().toString().trim(), e_sms_captcha.getText().toString().trim(), bank_code, new ResultCallback<JiangxiBankResponse>(this) {
            @Override
            public void onResponse(Response<JiangxiBankResponse> response) {
                // The button and dialog are restored before the result is checked, so this happens
                // on success and failure alike.
                mBConfirm.setClickable(true);
                progressDialog.dismiss();
                if (response == null || response.body() == null || !response.body().getResultCode().equals(ResultCode.OK)) {
                } else {
                    // On success, an ACCOUNT_REFRESH event is posted to EventBus subscribers and
                    // then the success dialog is shown; its done callback closes this screen.
                    MessageEvent event = new MessageEvent();
                    event.setmCurrentType(MessageEvent.MessageType.ACCOUNT_REFRESH);
                    EventBus.getDefault().post(event);
                    RechargeSucceedDialog dialog = new RechargeSucceedDialog(mContext, new RechargeSucceedDialog.DoneCallback() {

                        @Override
                        public void done() {
                            finish();
                        }
                    });
                    dialog.show();
                }
            }
        });
    }
    /**
     * Any text that Double.parseDouble rejects, including an empty string, gives -1, which is
     * below any non-negative minimum. Example: "50.5" gives 50.5, and "." gives -1.
     */
    private double parseAmount() {
        try {
            return Double.parseDouble(mEMoney.getText().toString());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
    /**
     * Required by KeyBoardListener; this screen does nothing when the keyboard changes.
     */
    @Override
    public void onKeyboardChange(boolean isShow, int keyboardHeight) {

    }
    /**
     * One handler serves both the SMS-code label and the other-recharge row, and it branches on
     * the clicked view's id.
     */
    @OnClick({R.id.t_sms_captcha, R.id.other_recharge})
    void OnClick(View view) {
        switch (view.getId()) {
            case R.id.t_sms_captcha://发送短信
                // Gate order before an SMS is sent: an 11-digit number starting with 1, a
                // non-empty amount, an amount at or above mMinRecharge, then a server-side amount
                // check for this bank_code.
                MatcherUtil.getInstance().add(new MyStructure(e_phone.getText().toString().trim(), "^1[0|1|2|3|4|5|7|8][0-9]\\d{8}$"));
                if (MatcherUtil.getInstance().match()) {
                    if (mEMoney.getText().length() > 0) {
                        if (parseAmount() >= mMinRecharge) {
                            // The server amount check runs only after the local checks pass, and
                            // the SMS is requested only if isResponseOk accepts the check's reply.
                            NetConnector.getInstance().bankCheckAmount(mEMoney.getText().toString(), bank_code, new ResultCallback<ResponseMsg>(mContext) {
                                @Override
                                public void onResponse(Response<ResponseMsg> response) {
                                    if (NetConnector.isResponseOk(response)) {
                                        // The SMS request is made inside the amount-check
                                        // callback, so it never starts before that check answers.
                                        NetConnector.getInstance().sendSms(e_phone.getText().toString().trim(), "directRechargeOnline", new ResultCallback<ResponseMsg>(mContext) {
                                            @Override
                                            public void onResponse(Response<ResponseMsg> response) {
                                                // The label is disabled as soon as the SMS call
                                                // answers, whatever the result, and it stays
                                                // disabled until the countdown thread re-enables it.
                                                t_sms_captcha.setEnabled(false);

                                                // The countdown runs on its own background thread so
                                                // that the one-second sleeps do not block the UI.
                                                new Thread(new Runnable() {
                                                    @Override
                                                    public void run() {

                                                        // One tick per second for maxTimes (90) ticks; the
                                                        // label reads 90 down to 1. The view is touched only
                                                        // through runOnUiThread. elapsedSeconds is reset to 0 so
                                                        // the next countdown starts full.
                                                        while (elapsedSeconds < maxTimes && !mContext.isFinishing()) {
                                                            // The value is copied into a final local because
                                                            // elapsedSeconds changes before the posted Runnable
                                                            // runs.
                                                            final int remaining = maxTimes - elapsedSeconds;
                                                            mContext.runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    t_sms_captcha.setText(remaining + "");
                                                                }
                                                            });
                                                            elapsedSeconds++;
                                                            // An interrupt is only logged, and the loop goes on
                                                            // with the next tick.
                                                            try {
                                                                Thread.sleep(1000);
                                                            } catch (InterruptedException e) {
                                                                e.printStackTrace();
                                                            }
                                                        }

                                                        // Once the loop stops, because the count is reached
                                                        // or the activity is finishing, the label text is
                                                        // restored and the label is re-enabled.
                                                        mContext.runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                t_sms_captcha.setText(mContext.getString(R.string.get_vcode));
                                                                t_sms_captcha.setEnabled(true);
                                                            }
                                                        });
                                                        elapsedSeconds = 0;
                                                    }

                                                }).start();
                                            }
                                        });
                                    } else if (response != null && response.body() != null) {
                                        // A failed amount check that has a body shows the server's
                                        // message; a null response or null body shows nothing
                                        // here.
                                        DJSUtil.showWarning(mContext, response.body().getResultMsg());
                                        return;
                                    }
                                }
                            });
                        } else {
                            // This is the same minimum warning as in recharge, with the minimum
                            // rounded up by Math.ceil.
                            DJSUtil.showWarning(this, getString(R.string.warning_rechage_100, "" + (int) Math.ceil(mMinRecharge)));
                            return;
                        }

                    } else {
                        DJSUtil.showWarning(mContext, "请输入充值金额");
                        return;
                    }

                } else {
                    // Shown when MatcherUtil's match fails for the phone pattern; in that case the
                    // amount is never checked.
                    DJSUtil.showWarning(mContext, getString(R.string.warning_origin_phone));
                }
                break;
            case R.id.other_recharge:
                // The transfer page opens only after initH5Url has stored a non-empty URL; until
                // then the tap is ignored.
                if (!TextUtils.isEmpty(mOtherPayURL)) {
                    WebViewActivity.startActivity(mContext, mOtherPayURL, "转账充值");
                }
                break;
        }
    }
    /**
     * Returns false so that the scroll view still handles every touch itself.
     */
    @OnTouch(R.id.scrollView)
    boolean touchScreen(MotionEvent event) {
        return false;
    }
}
