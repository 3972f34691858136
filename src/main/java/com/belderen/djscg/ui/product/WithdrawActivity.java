/*
 * Runs the withdrawal screen. On creation it shows the available balance and loads the user's
 * bound bank card. When that card carries province, city and area codes, it fetches each list and
 * keeps the matching entry, so the three names can be joined into the bank-code field. A radio
 * group sets the withdrawal way: way 1 hides the branch section and caps the amount at 50000,
 * while way 2 shows it and sends the bank name and bank-code text. The amount is trimmed to two
 * decimals and checked as it is typed, then checked again on confirm before the withdraw request
 * is sent. Area selection returns through onActivityResult and replaces the location models.
 */
package com.belderen.djscg.ui.product;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.DJSApplication;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.AreaResponse;
import com.belderen.djscg.response.BalanceQueryResponse;
import com.belderen.djscg.response.BankCardQueryResponse;
import com.belderen.djscg.response.CityResponse;
import com.belderen.djscg.response.JiangxiBankResponse;
import com.belderen.djscg.response.ProvinceResponse;
import com.belderen.djscg.response.model.AreaModel;
import com.belderen.djscg.response.model.BankBranchModel;
import com.belderen.djscg.response.model.BankCardQueryModel;
import com.belderen.djscg.response.model.CityModel;
import com.belderen.djscg.response.model.ProvinceModel;
import com.belderen.djscg.ui.SelectItemActivity;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.utils.Utils;
import com.belderen.djscg.views.AlignItemView;
import com.belderen.djscg.views.ProgressDialog;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import retrofit2.Response;

/**
 * 资金管理提现
 *
 */

public class WithdrawActivity extends BasicActivity {

    /**
     * Set in initViews, which onCreate runs before requestBankCards, so the nested callbacks and
     * warnings never see it null.
     */
    private WithdrawActivity mContext;


    @BindView(R.id.aiv_balance)
    AlignItemView aiv_balance;

    @BindView(R.id.e_input_money)
    EditText mEMoney;
    @BindView(R.id.bank_icon)
    TextView bank_icon;
    @BindView(R.id.bank_name)
    TextView bank_name;
    @BindView(R.id.bankNo)
    TextView bankNo;
    @BindView(R.id.open_item)
    LinearLayout open_item;

    @BindView(R.id.rg_withdrawway)
    RadioGroup rg_withdrawway;
    /**
     * These three location fields are filled either by the card lookups or by the area picker, and
     * refreshViews writes the field only once all three are non-null.
     */
    private AreaModel mAreaModel;
    private CityModel mCityModel;
    private ProvinceModel mProvinceModel;
    @BindView(R.id.et_bank_code)
    EditText et_bank_code;
    /**
     * Holds the branch returned by the area picker, and its bank number is what ends up shown in
     * et_bank_code.
     */
    private BankBranchModel bankBranchModel;
    private static final int REQUEST_AREA = 1;
    private static final int REQUEST_BANK_BRANCH = 2;
    /**
     * money is the last accepted amount and beforeMoney the one before it, kept so an over-limit
     * entry can be rolled back.
     */
    BigDecimal money, beforeMoney;
    /**
     * True only while rechargeMoney rewrites the field itself, so the text change caused by that
     * setText skips the limit check.
     */
    boolean textflag;
    public static final String INTENT_PERSONAL_ACCOUNT = "intent_personal_account";
    public static final String INTENT_BANK_CARD_BOUND = "intent_bank_card_bound";
    /**
     * Stays null until the bank card query succeeds, and selectBankArea refuses to open the picker
     * without it.
     */
    private BankCardQueryModel mBankCardModel;
    /**
     * 1 or 2 as set by the radio group, and sent to the server as a string. It holds 1 from the
     * end of initViews onward, because check(R.id.rb1) fires the listener.
     */
    int withdrawway;


    /**
     * Binding must come before initViews because initViews touches the bound views, and initViews
     * must set mContext before the requests that use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
        initViews();
        balanceQuery();
        requestBankCards();
    }

    private void balanceQuery() {

        // Only a response whose code equals ResultCode.OK updates the balance. Any other response,
        // or a null body, leaves the value as it was.
        NetConnector.getInstance().balanceQuery(new ResultCallback<BalanceQueryResponse>(this) {
            @Override
            public void onResponse(Response<BalanceQueryResponse> response) {
                if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                    aiv_balance.setValue(response.body().getData().getAvailBal()+"");

                }
            }
        });

    }

    /**
     * Does nothing when no user profile is stored. Otherwise it shows a progress dialog that the
     * card response dismisses, whether or not that response succeeds.
     */
    private void requestBankCards() {
        if (DJSUtil.getUserProfile(DJSApplication.context) != null) {
            final ProgressDialog progressDialog = DJSUtil.showProgressDialog(this, null);
            NetConnector.getInstance().bankCardQuery(new ResultCallback<BankCardQueryResponse>(this) {
                @Override
                public void onResponse(Response<BankCardQueryResponse> response) {
                    progressDialog.dismiss();

                    if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                        mBankCardModel = response.body().getData();
                        bank_icon.setText(mBankCardModel.getBankName());
                        // The icon resource is chosen from the card's bank code, and the bounds
                        // are set because setCompoundDrawables draws using the drawable's own
                        // bounds.
                        Drawable drawableTop = getResources().getDrawable(com.belderen.djscg.utils.DJSUtil.getBankIcon(mBankCardModel.getBankCode()));
                        drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
                        bank_icon.setCompoundDrawables(null, drawableTop, null, null);
                        bank_name.setText(mBankCardModel.getBankName());
                        bankNo.setText(mBankCardModel.getCardNo());
                        // A card that already has an opening-bank code makes the bank-code field
                        // non-clickable.
                        if (!TextUtils.isEmpty(mBankCardModel.getOpenBankCode())) {
                            et_bank_code.setClickable(false);
                        }
                        if (!TextUtils.isEmpty(mBankCardModel.getProvince())) {
                            // The province, city and area lookups are started independently, and
                            // each one calls refreshViews when it finds its match. The joined text
                            // therefore appears only after the last of the three arrives, and not
                            // at all if any code finds no match.
                            NetConnector.getInstance().getProvinceList(
                                    new ResultCallback<ProvinceResponse>(mContext) {
                                        @Override
                                        public void onResponse(Response<ProvinceResponse> response) {
                                            if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                                                List<ProvinceModel> provinces = response.body().getList();
                                                for (ProvinceModel provinceModel : provinces) {
                                                    if (provinceModel.getProvinceCode()
                                                            .equals(mBankCardModel.getProvince())) {
                                                        mProvinceModel = provinceModel;
                                                        refreshViews();
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                            );
                        }
                        if (!TextUtils.isEmpty(mBankCardModel.getCity())) {
                            // The city list is requested with the card's province code, and the
                            // area list below with the card's city code.
                            NetConnector.getInstance().getCityList(mBankCardModel.getProvince(),
                                    new ResultCallback<CityResponse>(mContext) {
                                        @Override
                                        public void onResponse(Response<CityResponse> response) {
                                            if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                                                List<CityModel> cityModels = response.body().getList();
                                                for (CityModel cityModel : cityModels) {
                                                    if (cityModel.getCityCode()
                                                            .equals(mBankCardModel.getCity())) {
                                                        mCityModel = cityModel;
                                                        refreshViews();
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                            );
                        }
                        if (!TextUtils.isEmpty(mBankCardModel.getArea())) {
                            NetConnector.getInstance().getBankBranchAreaList(mBankCardModel.getCity(),
                                    new ResultCallback<AreaResponse>(mContext) {
                                        @Override
                                        public void onResponse(Response<AreaResponse> response) {
                                            if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                                                List<AreaModel> areaModels = response.body().getList();
                                                for (AreaModel areaModel : areaModels) {
                                                    if (areaModel.getAreaCode()
                                                            .equals(mBankCardModel.getArea())) {
                                                        mAreaModel = areaModel;
                                                        refreshViews();
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                            );
                        }
                    } else {
                        // A failed card query warns with the cash_condition message instead of
                        // filling the card views.
                        DJSUtil.showWarning(mContext, getString(R.string.cash_condition));
                    }
                }
            });
        }
    }

    private void initViews() {
        initTitleBar();
        mContext = this;
        aiv_balance.showRightIcon(false);
        rg_withdrawway.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                VdsAgent.onCheckedChanged(this, group, checkedId);
                // rb1 selects way 1 and hides the branch section, while rb2 selects way 2 and
                // shows it. Any other id leaves the way unchanged.
                switch (checkedId) {
                    case R.id.rb1:
                        open_item.setVisibility(View.GONE);
                        withdrawway = 1;
                        break;
                    case R.id.rb2:
                        open_item.setVisibility(View.VISIBLE);
                        withdrawway = 2;
                        break;
                    default:

                        break;

                }
            }
        });

        // Checking rb1 here fires the listener above, so the screen starts on way 1 with open_item
        // hidden.
        rg_withdrawway.check(R.id.rb1);
        mEMoney.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // keep at most two digits after the decimal point
                String temp = s.toString();
                int posDot = temp.indexOf(".");
                if (posDot > 0) {
                    // Example: "12.345" has posDot 2 and length 6, so 6-2-1 = 3 > 2, and delete(5,
                    // 6) removes the '5', leaving "12.34". Because posDot must be above 0, input
                    // with a leading dot such as ".123" is not trimmed.
                    if (temp.length() - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4);
                    }
                }
            }
        });
    }

    /**
     * Builds "province-city-area" from the three names, and does nothing until all three models
     * are set.
     */
    private void refreshViews() {
        if (mProvinceModel != null && mCityModel != null && mAreaModel != null) {
            et_bank_code.setText(mProvinceModel.getProvinceName() + "-" + mCityModel.getCityName() + "-" + mAreaModel.getAreaName());
        }
    }

    /**
     * Called from the binding's onTextChanged on every edit, so it sees the text before
     * afterTextChanged trims extra decimals. Empty text or a lone "." is ignored.
     */
    @OnTextChanged(R.id.e_input_money)
    void rechargeMoney(CharSequence text) {
        if (textflag == false) {
            if (!TextUtils.isEmpty(text) && !".".equals(text.toString())) {
                beforeMoney = money;
                money = BigDecimal.valueOf(Double.parseDouble(text.toString()));
                // Example on way 1: after "40000" is accepted, typing "60000" parses to 60000 >
                // 50000. money goes back to 40000.0, and the field is reset to "40000.0", because
                // BigDecimal.valueOf(double) keeps the ".0".
                if (money.doubleValue() > 50000 && withdrawway == 1) {
                    textflag = true;
                    money = beforeMoney;
                    // If nothing was accepted earlier, beforeMoney is null and the field is
                    // cleared. The cursor is then moved to the end of the restored text.
                    String shown = money == null ? "" : money + "";
                    mEMoney.setText(shown);
                    mEMoney.setSelection(shown.length());
                    textflag = false;
                    DJSUtil.showWarning(mContext, "实时提现金额不得大于5万");
                }
            }

        }
    }


    /**
     * Opens a fixed web page with a VIEW intent, so the system chooses which app handles it.
     */
    @OnClick(R.id.tv_extenmal_query)
    void openExternalQuery() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse("http://www.eoeit.cn/lianhanghao/index.php");
        intent.setData(content_url);
        startActivity(intent);
    }

    /**
     * Passes the card's bank number to AreaActivity, and the chosen location comes back in
     * onActivityResult under REQUEST_AREA.
     */
    @OnClick(R.id.bank_area)
    void selectBankArea() {
        if (mBankCardModel == null) {
            DJSUtil.showWarning(mContext, getString(R.string.cash_condition));
            return;
        }
        Intent intent = new Intent(this, AreaActivity.class);

        intent.putExtra("intent_bank_no", mBankCardModel.getBankNo());
        startActivityForResult(intent, REQUEST_AREA);

    }

    /**
     * Warns when no city has been chosen yet. Otherwise it opens SelectItemActivity for a bank
     * branch, passing the area code under the key "intent_city_code".
     */
    void selectBankBranch() {
        if (mCityModel == null) {
            DJSUtil.showWarning(this, R.string.warning_select_area);
        } else {

            Intent intent = new Intent(this, SelectItemActivity.class);
            intent.putExtra(SelectItemActivity.INTENT_TARGET, SelectItemActivity.TARGET_BANK_BRANCH);
            intent.putExtra("intent_city_code", mAreaModel.getAreaCode());
            startActivityForResult(intent, REQUEST_BANK_BRANCH);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK, such as a cancelled picker, leave all state untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_AREA:
                    bankBranchModel = (BankBranchModel) data.getSerializableExtra("result_bank_branch");
                    mCityModel = (CityModel) data.getSerializableExtra("result_city");
                    mAreaModel = (AreaModel) data.getSerializableExtra("result_district");
                    mProvinceModel = (ProvinceModel) data.getSerializableExtra("result_province");
                    // refreshViews writes the joined location names first, and the next line then
                    // overwrites the field with the branch bank number, so the bank number is what
                    // stays visible.
                    refreshViews();
                    et_bank_code.setText(bankBranchModel.getBankNum());
                    break;
                case REQUEST_BANK_BRANCH:
                    BankBranchModel bankBranchModel = (BankBranchModel) data.getSerializableExtra("result_bank_branch");
                    // Copies the chosen branch's number and name onto the loaded card model, where
                    // later code can read them.
                    mBankCardModel.setOpenBankCode(bankBranchModel.getBankNum());
                    mBankCardModel.setOpenBankName(bankBranchModel.getBankName());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Checks run in order: an empty or lone-"." amount is rejected first, then an amount above
     * 50000 on way 1. Only after both pass is the request sent.
     */
    @OnClick(R.id.b_confirm)
    void confirm() {
        if (TextUtils.isEmpty(mEMoney.getText()) || ".".equals(mEMoney.getText().toString())) {
            DJSUtil.showWarning(this, R.string.warning_money_empty_withdraw);

        } else if (Double.parseDouble(mEMoney.getText().toString()) > 50000 && withdrawway == 1) {
            DJSUtil.showWarning(mContext, "实时提现金额不得大于5万");

        } else {
            final ProgressDialog progressDialog = DJSUtil.showProgressDialog(this, getString(R.string.fetching));
            // Sends the amount, the way as a string and two URLs from string resources, followed
            // by three empty strings. The bank name and the trimmed bank-code text are sent only
            // on way 2, and empty strings otherwise.
            NetConnector.getInstance().withdraw(mEMoney.getText().toString(), withdrawway + "",
                    getString(R.string.withdrawurl), getString(R.string.passwort_forgeturl),
                    "", "", "",  withdrawway == 2 && mBankCardModel != null ? mBankCardModel.getBankName() : "",
                    withdrawway == 2 ? et_bank_code.getText().toString().trim() : "",
                    new ResultCallback<JiangxiBankResponse>(this) {
                        @Override
                        public void onResponse(Response<JiangxiBankResponse> response) {
                            // The dialog is dismissed on every response. Only an OK result opens
                            // the returned page in a web view and closes this screen.
                            progressDialog.dismiss();
                            if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                                Utils.webViewIntent(mContext, response.body(),getString(R.string.withdraw));
                                WithdrawActivity.this.finish();
                            }
                        }
                    });
        }
    }


}
