/*
 * Collects a bank card number, the card's province, city and district, its branch, and an SMS
 * code, then submits them to bind the card to the logged-in user. The card number is sent to the
 * server for identification when the field loses focus or the keyboard's next action fires. The
 * result is cached in mBankCardInfo, which confirm and selectBankBranch both require. The area and
 * branch come back from child activities through onActivityResult, told apart by two request
 * codes. confirm checks its inputs in order and calls saveBankCard only once identification has
 * succeeded, and a successful save closes the screen.
 */
package com.belderen.djscg.ui.product;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnFocusChange;
import butterknife.OnTouch;

import com.belderen.djscg.utils.Constants;
import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.GeneralCallback;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.BankCardInfoResponse;
import com.belderen.djscg.response.LoginResponse;
import com.belderen.djscg.response.PersonalAccountResponse;
import com.belderen.djscg.response.ResponseMsg;
import com.belderen.djscg.response.model.AreaModel;
import com.belderen.djscg.response.model.BankBranchModel;
import com.belderen.djscg.response.model.CityModel;
import com.belderen.djscg.response.model.ProvinceModel;
import com.belderen.djscg.ui.SelectItemActivity;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.views.AlignItemView;
import com.belderen.djscg.views.ProgressDialog;

import retrofit2.Response;

/**
 *绑定银行卡界面
 */
public class TWBindCardActivity extends BasicActivity {

    /**
     * Extra key under which the caller passes a PersonalAccountResponse, which onCreate reads into
     * mPersonalAccount.
     */
    public static final String INTENT_ACCOUNT = "intent_account";
    /**
     * Request codes that let onActivityResult tell the area picker's result from the branch
     * picker's.
     */
    private static final int REQUEST_AREA = 1;
    private static final int REQUEST_BANK_BRANCH = 2;

    @BindView(R.id.name)
    AlignItemView mName;
    @BindView(R.id.e_bank_card)
    EditText mEBankCard;
    @BindView(R.id.bank_area)
    AlignItemView mBankArea;
    AlignItemView mBankBranch;
    @BindView(R.id.e_sms_captcha)
    EditText mESmsCaptcha;
    @BindView(R.id.b_sms_captcha)
    Button mSmsCaptcha;

    private PersonalAccountResponse mPersonalAccount;
    /**
     * Null until queryBankCardInfo returns OK. A non-null value is what lets confirm submit and
     * selectBankBranch open the branch picker.
     */
    private BankCardInfoResponse mBankCardInfo;
    private ProvinceModel mProvinceModel;
    private CityModel mCityModel;
    private AreaModel mAreaModel;
    private BankBranchModel mBankBranchModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tw_bind_card);
        // getSerializableExtra returns null when the extra is absent, so mPersonalAccount is null
        // in that case.
        mPersonalAccount = (PersonalAccountResponse) getIntent().getSerializableExtra(INTENT_ACCOUNT);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        initTitleBar();
        // The profile supplies both the displayed real name and the mobile number that the SMS
        // code is sent to.
        final LoginResponse loginResponse = DJSUtil.getUserProfile(this);
        mName.setValue(loginResponse.getRealName());
        mSmsCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown starts before the request is sent, so it runs whatever the
                // request's outcome.
                DJSUtil.resetCountdownTimer(TWBindCardActivity.this, mSmsCaptcha, Constants.SMS_MAXTIME, R.string.get_sms_vcode);
                NetConnector.getInstance().sendBankCardCaptcha(loginResponse.getMobile(), new GeneralCallback<>(TWBindCardActivity.this));
            }
        });
    }

    /**
     * 请求银行卡信息(根据银行卡号)
     */
    private void requestBankCardInfo() {
        // Because loseFocus also calls this, leaving the card field while it is empty shows this
        // warning.
        if (TextUtils.isEmpty(mEBankCard.getText())) {
            DJSUtil.showWarning(this, R.string.warning_bank_no_identification);
        } else {
            final ProgressDialog progressDialog = DJSUtil.showProgressDialog(this, "正在识别银行卡...");
            NetConnector.getInstance().queryBankCardInfo(mEBankCard.getText().toString(), new ResultCallback<BankCardInfoResponse>(this) {
                @Override
                public void onResponse(Response<BankCardInfoResponse> response) {
                    // On an empty or non-OK response, mBankCardInfo keeps its previous value.
                    if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                        mBankCardInfo = response.body();
                    }
                    // Dismissed after the check, so the dialog closes on OK and non-OK responses
                    // alike.
                    progressDialog.dismiss();
                }
            });
        }
    }

    @OnEditorAction(R.id.e_bank_card)
    boolean modifyNickname(int actionId) {
        // Returning false leaves the action unconsumed, so the keyboard's default next action
        // still runs after identification starts.
        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            requestBankCardInfo();
        }
        return false;
    }

    @OnFocusChange(R.id.e_bank_card)
    void loseFocus(boolean on) {
        // Only losing focus triggers identification; gaining focus does nothing. touchScreen's
        // clearFocus also leads here.
        if (!on) {
            requestBankCardInfo();
        }
    }

    @OnClick(R.id.bank_area)
    void selectBankArea() {
        startActivityForResult(new Intent(this, AreaActivity.class), REQUEST_AREA);
    }

    /**
     * Worked cases: with no card info, it requests identification and opens nothing; with card
     * info but no city, it warns; otherwise it opens the branch picker with the district's area
     * code and the card's bank number.
     */
    void selectBankBranch() {
        if (mBankCardInfo == null) {
            requestBankCardInfo();
        } else if (mCityModel == null) {
            DJSUtil.showWarning(this, R.string.warning_select_area);
        } else {
            Intent intent = new Intent(this, SelectItemActivity.class);
            intent.putExtra(SelectItemActivity.INTENT_TARGET, SelectItemActivity.TARGET_BANK_BRANCH);
            intent.putExtra("intent_city_code", mAreaModel.getAreaCode());
            intent.putExtra("intent_bank_no", mBankCardInfo.getBankNo());
            startActivityForResult(intent, REQUEST_BANK_BRANCH);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled picker, leaves all current
        // selections unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_AREA:
                    // Province, city, district and branch are replaced together from one
                    // area-picker result.
                    mProvinceModel = (ProvinceModel) data.getSerializableExtra("result_province");
                    mCityModel = (CityModel) data.getSerializableExtra("result_city");
                    mAreaModel = (AreaModel) data.getSerializableExtra("result_district");
                    mBankBranchModel = (BankBranchModel) data.getSerializableExtra("result_bank_branch");
                    refreshViews();
                    break;
                case REQUEST_BANK_BRANCH:
                    mBankBranchModel = (BankBranchModel) data.getSerializableExtra("result_bank_branch");
                    mBankBranch.setValue(mBankBranchModel.getBankName());
                    break;
            }
        }
    }

    private void refreshViews() {
        // The label is rewritten only when all three levels are set; otherwise the old text stays.
        // For example, province A, city B and district C show as "A-B-C".
        if (mProvinceModel != null
                && mCityModel != null
                && mAreaModel != null) {
            mBankArea.setValue(mProvinceModel.getProvinceName() + "-" + mCityModel.getCityName() + "-" + mAreaModel.getAreaName());
        }
    }
    @OnClick(R.id.b_confirm)
    void confirm() {
        // Validation order is: card number; then the four selections and the SMS code, which share
        // one generic warning; then card identification.
        if (TextUtils.isEmpty(mEBankCard.getText())) {
            DJSUtil.showWarning(this, R.string.warning_bank_card_empty);
        } else if (mProvinceModel == null
                || mCityModel == null
                || mAreaModel == null
                || mBankBranchModel == null
                || TextUtils.isEmpty(mESmsCaptcha.getText())) {
            DJSUtil.showWarning(this, R.string.warning_empty);
        } else {
            if (mBankCardInfo == null) {
                // With no identification result, confirm only starts identification and submits
                // nothing, so the user must tap confirm again once it succeeds.
                requestBankCardInfo();
            } else {
                final ProgressDialog progressDialog = DJSUtil.showProgressDialog(this, getString(R.string.submitting));
                // Sends the on-screen name, the bank code from identification, the branch name and
                // number, the card number, the three area codes, the literal "1", the SMS code and
                // an empty string, in the parameter order of saveBankCard.
                NetConnector.getInstance().saveBankCard(mName.getValue(), mBankCardInfo.getBankCode(), mBankBranchModel.getBankName().toString(), mBankBranchModel.getBankNum(), mEBankCard.getText().toString(), mProvinceModel.getProvinceCode(), mCityModel.getCityCode(), mAreaModel.getAreaCode(), "1", mESmsCaptcha.getText().toString(), "", new ResultCallback<ResponseMsg>(this) {
                    @Override
                    public void onResponse(Response<ResponseMsg> response) {
                        progressDialog.dismiss();
                        // A non-OK response keeps the screen open with all inputs intact.
                        if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                            finish();
                            DJSUtil.showWarning(TWBindCardActivity.this, R.string.bind_card_success);
                        }
                    }
                });
            }
        }
    }

    @OnTouch(R.id.scrollView)
    boolean touchScreen(MotionEvent event) {
        // Clearing focus when the finger lifts fires the card field's focus-loss callback if it
        // had focus, so tapping elsewhere starts identification.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mEBankCard.clearFocus();
        }
        // Returning false leaves the touch unconsumed, so the scroll view still handles it.
        return false;
    }
}
