/*
 * Lets a user enter an amount to invest in one product, then loads what is needed and submits it.
 * Each resume fetches the product detail and the account balance in parallel. Each amount change
 * that settles (invest-all toggle or keyboard close) refetches the interest coupons and red
 * packets that apply, and recomputes the pay, recharge-needed and expected-income labels. Coupon
 * and red-packet picks arrive as EventBus events and are kept as indices into the last fetched
 * lists; each reload resets them to INVALID_POSITION. The textflag field marks text that code
 * writes, so the text watcher does not treat it as user input.
 */
package com.belderen.djscg.ui.product;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.AgreementResponse2;
import com.belderen.djscg.response.BalanceQueryResponse;
import com.belderen.djscg.response.CollectionInvestDetailResponse;
import com.belderen.djscg.response.ExpectedIncomeResponse;
import com.belderen.djscg.response.IsJiaXi;
import com.belderen.djscg.response.IsRedPack;
import com.belderen.djscg.response.JiaXiEvent;
import com.belderen.djscg.response.JiangxiBankResponse;
import com.belderen.djscg.response.JiaxiquanResponse;
import com.belderen.djscg.response.LoginResponse;
import com.belderen.djscg.response.ProjectDetailResponse;
import com.belderen.djscg.response.RedPacEvent;
import com.belderen.djscg.response.RedpacketResponse;
import com.belderen.djscg.response.ResponseMsg;
import com.belderen.djscg.response.model.CollectionInvestDetailModel;
import com.belderen.djscg.response.model.JiaxiquanModel;
import com.belderen.djscg.response.model.ProjectDetailModel;
import com.belderen.djscg.response.model.RedpacketModel;
import com.belderen.djscg.ui.WebViewActivity;
import com.belderen.djscg.ui.adapter.JiaXiAdapter;
import com.belderen.djscg.ui.adapter.RedPacketAdapter;
import com.belderen.djscg.utils.AgreementUtil;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.utils.KeyboardWatcher;
import com.belderen.djscg.utils.MessageEvent;
import com.belderen.djscg.utils.NumberUtil;
import com.belderen.djscg.utils.UrlHelper;
import com.belderen.djscg.utils.Utils;
import com.belderen.djscg.views.AlignItemView;
import com.belderen.djscg.views.ClearableEditText;
import com.belderen.djscg.views.DragCardViewImpl;
import com.belderen.djscg.views.InvestSucceedDialog;
import com.belderen.djscg.views.MyViewPager;
import com.belderen.djscg.views.OperationDialog;
import com.belderen.djscg.views.PagerContainer;
import com.belderen.djscg.views.ProgressDialog;
import com.belderen.djscg.views.ZoomOutPageTransformer;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

/**
 * Implements the soft-keyboard listener so that closing the keyboard acts as "amount entry
 * finished" and triggers the full recalculation.
 */
public class InvestActivity extends BasicActivity implements KeyboardWatcher.SoftKeyboardStateListener {
    @BindView(R.id.cb_invest_all)
    CheckBox cb_invest_all;
    @BindView(R.id.t_account_balance)
    TextView tAccountBalance;
    @BindView(R.id.e_input_money)
    ClearableEditText mEInputMoney;
    @BindView(R.id.invest_info)
    AlignItemView mInvestInfo;
    @BindView(R.id.b_confirm)
    TextView mTvConfirm;
    @BindView(R.id.cb_sign)
    CheckBox cb_sign;
    @BindView(R.id.jiaxiquan_title)
    TextView mTvJiaxiquanTitle;
    @BindView(R.id.jiaxiquan_pager)
    MyViewPager jiaxiquan_pager;
    @BindView(R.id.hongbao_pager)
    MyViewPager hongbao_pager;
    @BindView(R.id.need_recharge)
    TextView need_recharge;
    @BindView(R.id.hongbao_title)
    TextView hongbao_title;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.pageContainer1)
    PagerContainer pageContainer1;
    @BindView(R.id.pageContainer2)
    PagerContainer pageContainer2;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_earnings)
    TextView tv_earnings;
    @BindView(R.id.tv_red_select)
    TextView tv_red_select;
    @BindView(R.id.tv_jaixi_select)
    TextView tv_jaixi_select;
    @BindView(R.id.tv_surplusinv)
    TextView tv_surplusinv;
    @BindView(R.id.tv_sign)
    TextView tv_sign;

    /**
     * The four amounts hold -1 until the balance and detail responses replace them. For example,
     * while mMin is still -1, any loaded balance passes the minimum check in the invest-all
     * listener.
     */
    private BigDecimal mAccountBalance = new BigDecimal("-1");
    private BigDecimal mOnLine = new BigDecimal("-1");
    private BigDecimal mEnableAmount = new BigDecimal("-1");
    private BigDecimal mMin = new BigDecimal("-1");
    private List<JiaxiquanModel> mJiaxiquanModelList;
    private List<RedpacketModel> redPacketModelList;
    private ProjectDetailModel mProductDetail;
    private CollectionInvestDetailModel mProductDetail2;
    private String mProductNo;
    private String fromtype;
    private JiaXiAdapter jiaXiAdapter;
    private RedPacketAdapter redPacketAdapter;
    private DragCardViewImpl dragCardView;
    /**
     * Index into mJiaxiquanModelList, or INVALID_POSITION when no coupon is picked; every
     * coupon-list reload resets it. The red-packet index below works the same way against
     * redPacketModelList.
     */
    private int mCurrentSelectedJiaxiquan = INVALID_POSITION;
    private int mCurrentSelectedRedPacket = INVALID_POSITION;
    /**
     * These four flags pick the arguments for the adapters rebuilt in changeJiaXi and changeRed;
     * in this class they change only through their public setters.
     */
    private boolean isHongSelectrd = false;
    private boolean isJiaSelectde = false;
    private boolean redS = true;
    private boolean jiaxiS = true;

    public int getRedI() {
        return redI;
    }

    public void setRedI(int redI) {
        this.redI = redI;
    }

    private int redI;

    public int getJizxiI() {
        return jizxiI;
    }

    public void setJizxiI(int jizxiI) {
        this.jizxiI = jizxiI;
    }

    private int jizxiI;
    private static final int INVALID_POSITION = -1;
/**
 * p1 and p2 are written by changeJiaXi and changeRed, and old1 and old2 are read to restore the
 * visible page after an adapter is rebuilt; within this class old1 and old2 are only read.
 */
private int  p1;
private int p2;
private int old1;
    private int old2;

    public int getP1() {
        return p1;
    }

    public void setP1(int p1) {
        this.p1 = p1;
    }

    public int getP2() {
        return p2;
    }

    public void setP2(int p2) {
        this.p2 = p2;
    }

    public int getOld1() {
        return old1;
    }

    public void setOld1(int old1) {
        this.old1 = old1;
    }

    public int getOld2() {
        return old2;
    }

    public void setOld2(int old2) {
        this.old2 = old2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "tiyancome" extra picks the trial layout here; refreshViews also uses it to prefill
        // and lock the amount, and confirm uses it for the taste-gold path.
        if(getIntent().getBooleanExtra("tiyancome",false)){
            setContentView(R.layout.activity_invest_new_tiyan);
        }else {
            setContentView(R.layout.activity_invest_new);
        }
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy; the subscriber methods below rely on this
        // pairing to receive selection events.
        EventBus.getDefault().register(this);
        mProductNo = getIntent().getStringExtra("product_no");
        fromtype=getIntent().getStringExtra("product_from");
        initViews();
        dragCardView=new DragCardViewImpl();
        // One DragCardViewImpl instance is shared by both pagers on API 21 and above; older
        // devices get a separate ZoomOutPageTransformer for each pager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            jiaxiquan_pager.setPageTransformer(true, dragCardView);
            hongbao_pager.setPageTransformer(true, dragCardView);
        } else {
            jiaxiquan_pager.setPageTransformer(true, new ZoomOutPageTransformer());
            hongbao_pager.setPageTransformer(true, new ZoomOutPageTransformer());
        }
        initAgreementUrl();
        // keyboardWatcher must exist before onDestroy, which removes this listener from it.
        keyboardWatcher = new KeyboardWatcher(findViewById(android.R.id.content));
        keyboardWatcher.addSoftKeyboardStateListener(this);
    }
    @OnCheckedChanged(R.id.cb_sign)
    public void onCheckChange(CheckBox cb) {
        // Only the button colour follows the checkbox; confirm still checks cb_sign itself before
        // submitting.
        if (cb.isChecked()) {
            mTvConfirm.setBackgroundColor(getResources().getColor(R.color.red_ee5d51));
        } else {
            mTvConfirm.setBackgroundColor(getResources().getColor(R.color.black_9b9b9b));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The value "1" loads the collection-invest detail; null and any other value load the
        // project detail. This runs on every resume, so returning from recharge refreshes the
        // balance and the detail.
        if (fromtype != null && fromtype.equals("1")) {
            requestCollectionInvestDetail();
        } else {
            requestDetail();
        }
    }
// 协议
    private String mAgreementTransferUrl;
    private String mAgreementTriUrl;
private int type;
    private void initAgreementUrl() {
        // The agreement URLs arrive asynchronously and stay null until onGet runs; the clickable
        // spans read the fields at click time, not when the spans are built.
        AgreementUtil.asyncGet(this, new AgreementUtil.AsyncGetCallback() {
            @Override
            public void onGet(AgreementResponse2 response) {
                mAgreementTransferUrl = UrlHelper.load(response.getData().AGREEMENT_TRANSFER)
                        .appendUserNameAndToken()
                        .toString();
                mAgreementTriUrl=UrlHelper.load(response.getData().TRI_AGREEMENT)
                        .appendUserNameAndToken()
                        .toString();
            }
        });
    }

    private void initViews() {
        initTitleBar();
        final View rootView = findViewById(android.R.id.content);
        // A one-element array lets the anonymous listener store the first measured height; -1
        // means not yet measured.
        final int[] rootViewHeight = {-1};
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (rootViewHeight[0] == -1) {
                    rootViewHeight[0] = rootView.getHeight();
                }
            }
        });
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft,
                                       int oldTop, int oldRight, int oldBottom) {
                // The button hides whenever the root is shorter than its first measured height,
                // e.g. 1800 first and 1100 with the keyboard up gives GONE.
                if (rootViewHeight[0] <= bottom - top) {
                    mTvConfirm.setVisibility(View.VISIBLE);
                } else {
                    mTvConfirm.setVisibility(View.GONE);
                }
            }
        });
        cb_invest_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                VdsAgent.onCheckedChanged(this, compoundButton, b);
                if (b) {
                    // When checked, the field is filled with the surplus amount if the balance
                    // covers it. Otherwise it is filled with the balance when that is below the
                    // surplus label. For example, with min 100, surplus 5000 and balance 3000, it
                    // fills "3000.0".
                    if (mAccountBalance.doubleValue() >= mMin.doubleValue()) {
                        if (mAccountBalance.doubleValue() >= mEnableAmount.doubleValue()) {
                            // textflag wraps each programmatic setText so textChange does not
                            // re-sync the checkbox from this value.
                            textflag = true;
                            mEInputMoney.setText("" + mEnableAmount.doubleValue());
                            textflag = false;
                        } else if (mAccountBalance.doubleValue() < Double.parseDouble(tv_surplusinv.getText().toString().replace("元", ""))) {
                            textflag = true;
                            mEInputMoney.setText("" + mAccountBalance.doubleValue());
                            textflag = false;
                        }
                        mEInputMoney.setEnabled(true);
                        mEInputMoney.setSelection(mEInputMoney.getText().toString().length());
                        mEInputMoney.requestFocus();
                    } else {
                        DJSUtil.showWarning(null, "余额小于起投金额");
                    }
                } else {
                    String money = mEInputMoney.getText().toString();
                    // Unchecking clears the field only if it still holds one of the two values
                    // that checking could have written; amounts the user typed stay.
                    if (!TextUtils.isEmpty(money) &&
                            (Double.parseDouble("0" + money) == mEnableAmount.doubleValue() || Double.parseDouble("0" + money) == mAccountBalance.doubleValue())) {
                        mEInputMoney.setText("");

                    }
                }

                // Runs whether the box was checked or unchecked, so the labels, coupons and income
                // always match the new amount.
                jiaxi_shouyi_zhifu();
            }
        });

    }

    private void jiaxi_shouyi_zhifu() {
        // The pay label is written before inputedCheck normalises a trailing dot; the requests
        // below then read the normalised text.
        setPayValue();
        inputedCheck();

        setRecValue();

        getJiaxiquanAvailable(mEInputMoney.getText().toString());
        getExpectedIncome(mEInputMoney.getText().toString());
    }

    private void refreshViews(boolean isProductDetail) {
        mInvestInfo.showRightIcon(false);
        // The true branch reads the project detail and the false branch reads the collection
        // detail; the caller must have stored the matching model first.
        if (isProductDetail) {
            mTitleBar.setTitle(getString(R.string.invest_product_title,
                    mProductDetail.getProjectInfo().getProjectName()));
            mEnableAmount = new BigDecimal(mProductDetail.getProjectInfo().getSurplusAmt());
            mMin = new BigDecimal(mProductDetail.getProjectInfo().getMinInvAmount());
            mOnLine = new BigDecimal(mProductDetail.getProjectInfo().getMaxInvTotalAmount());
        } else {
            mTitleBar.setTitle(getString(R.string.invest_product_title,
                    mProductDetail2.getProjectInfo().getProjectName()));
            mEnableAmount = new BigDecimal(mProductDetail2.getProjectInfo().getSurplusAmt());
            mMin = new BigDecimal(mProductDetail2.getProjectInfo().getMinInvAmount());
            // The collection branch takes its cap from getMaxInvAmount, while the project branch
            // uses getMaxInvTotalAmount.
            mOnLine = new BigDecimal(mProductDetail2.getProjectInfo().getMaxInvAmount());
        }
        mInvestInfo.setKey(getString(R.string.invest_now_min, mMin)+"，"+getString(R.string.invest_now_limitation, NumberUtil.getMoneyDecimal(mOnLine.doubleValue())));
        // This runs on every refresh, so in trial mode each resume puts the "ShowMonery" amount
        // back and keeps the field disabled.
        if(getIntent().getBooleanExtra("tiyancome",false)){
            mEInputMoney.setText(getIntent().getStringExtra("ShowMonery"));
            mEInputMoney.setEnabled(false);
        }else{
            mEInputMoney.setEnabled(true);
        }
    }

    private void requestCollectionInvestDetail() {
        NetConnector.getInstance().collectioninvestDetail(mProductNo, new ResultCallback<CollectionInvestDetailResponse>(this) {
            @Override
            public void onResponse(Response<CollectionInvestDetailResponse> response) {
                if (ResultCode.isResponseOk(response)) {
                    // The label keeps the "元" suffix that the invest-all listener strips off
                    // again.
                    tv_surplusinv.setText(response.body().getData().getProjectInfo().getSurplusAmt()+"元");
                    mProductDetail2 = response.body().getData();
                    refreshViews(false);
                    // type is stored for later use in the span end offset, the coupon and
                    // red-packet requests and userInvest; the project-detail path never sets it,
                    // so it keeps its previous or default value there.
                    type=response.body().getData().getProjectInfo().getProjectType();
                    SpannableString ss = new SpannableString("本人已经认真阅读并同意遵守CFCA网站（http://www.cfca.com.cn）发布的《数字认证业务规则》中规定的相关义务。您对下方“确认投资”按钮的点击视为您对" +(fromtype.equals("2") ? "《三方协议》" : type == 2? "《三方协议》": getString(R.string.agreement)) +"的确认及签署。");
                    // Offsets 20 to 42 are fixed character indices covering the 22-character URL
                    // text inside the full-width brackets, so any edit to the sentence before them
                    // must move them.
                    ss.setSpan(new ClickableSpan() {
                        @Override
                        @Instrumented
                        public void onClick(View widget) {
                            VdsAgent.onClick(this, widget);
                            WebViewActivity.startActivity(InvestActivity.this, "http://www.cfca.com.cn", "《数字认证业务规则》");
                        }
                    }, 20, 42, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_4990e2)), 20, 42, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // Start 84 is the index where the inserted agreement title begins. The end is
                    // 90 for type 2, the six characters of 《三方协议》, and 92 otherwise, which fits
                    // only an eight-character title.
                    ss.setSpan(new ClickableSpan() {
                        @Override
                        @Instrumented
                        public void onClick(View widget) {
                            VdsAgent.onClick(this, widget);
                            // type is read when the link is clicked, so a later detail response
                            // changes which agreement opens.
                            if (type==2) {
                                WebViewActivity.startActivity(InvestActivity.this,
                                        mAgreementTriUrl,
                                        getString(R.string.tri_agreement));
                            } else {
                                WebViewActivity.startActivity(InvestActivity.this,
                                        mAgreementTransferUrl,
                                        getString(R.string.agreement));
                            }
                        }
                    }, 84, type == 2 ? 90 : 92, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_4990e2)), 84, type == 2 ? 90 : 92, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tv_sign.setText(ss);
                    tv_sign.setMovementMethod(LinkMovementMethod.getInstance());
                    // Once the detail is loaded, a trailing dot is completed and the coupon lists
                    // are refetched with the loaded type.
                    inputedCheck();
                    getJiaxiquanAvailable(mEInputMoney.getText().toString());
                }
            }
        });
        // The balance request is sent next to the detail request, and either response may arrive
        // first.
        getBalance();
    }

    private void getBalance() {
        NetConnector.getInstance().balanceQuery(new ResultCallback<BalanceQueryResponse>(this) {
            @Override
            public void onResponse(Response<BalanceQueryResponse> response) {
                if(response!=null&&response.body()!=null){
                if (response.body().getResultCode().equals(ResultCode.OK)) {
                    mAccountBalance = response.body().getData().getAvailBal();
                    // A zero balance disables invest-all, because neither fill branch in its
                    // listener would produce a usable amount.
                    if (mAccountBalance.compareTo(BigDecimal.ZERO) == 0) {
                        cb_invest_all.setEnabled(false);
                    } else {
                        cb_invest_all.setEnabled(true);
                    }
                    tAccountBalance.setText(NumberUtil.getMoneyDecimal(mAccountBalance.doubleValue()) + "元");
                }}
            }
        });
    }

    private void requestDetail() {
        NetConnector.getInstance().projectDetail(mProductNo, new ResultCallback<ProjectDetailResponse>(this) {

            @Override
            public void onResponse(Response<ProjectDetailResponse> response) {

                // This text is always built, even when the response fails, and it always names
                // 《三方协议》, so its link span ends at 90 (84 plus six characters).
                SpannableString ss = new SpannableString("本人已经认真阅读并同意遵守CFCA网站（http://www.cfca.com.cn）发布的《数字认证业务规则》中规定的相关义务。您对下方“确认投资”按钮的点击视为您对《三方协议》的确认及签署。");
                ss.setSpan(new ClickableSpan() {
                    @Override
                    @Instrumented
                    public void onClick(View widget) {
                        VdsAgent.onClick(this, widget);
                        WebViewActivity.startActivity(InvestActivity.this, "http://www.cfca.com.cn", "《数字认证业务规则》");
                    }
                }, 20, 42, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_4990e2)), 20, 42, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ClickableSpan() {
                    @Override
                    @Instrumented
                    public void onClick(View widget) {
                        VdsAgent.onClick(this, widget);
                        WebViewActivity.startActivity(InvestActivity.this,
                                mAgreementTriUrl,
                                getString(R.string.tri_agreement));
                    }
                }, 84, 90, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.blue_4990e2)), 84, 90, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE);
                tv_sign.setText(ss);
                tv_sign.setMovementMethod(LinkMovementMethod.getInstance());
                if (ResultCode.isResponseOk(response)) {
                    mProductDetail = response.body().getData();
                    tv_surplusinv.setText(response.body().getData().getProjectInfo().getSurplusAmt()+"元");
                    refreshViews(true);
                }
                // These run even after a failed response, using whatever detail and type were
                // loaded before.
                inputedCheck();
                getJiaxiquanAvailable(mEInputMoney.getText().toString());
            }
        });
        getBalance();
    }

    private void getJiaxiquanAvailable(String money) {
        // Without a stored profile there is no user name for the requests, so the screen warns and
        // closes.
        LoginResponse profile = DJSUtil.getUserProfile(this);
        if (profile == null) {
            DJSUtil.showWarning(this, "尚未登录");
            finish();
            return;
        }
        // An empty or all-zero amount is sent as "" instead of the typed digits.
        if (TextUtils.isEmpty(mEInputMoney.getText()) || isZero(mEInputMoney.getText().toString())) {
            money = "";
        }
        // Both adapters are dropped before the two requests go out, and each callback rebuilds its
        // own adapter on its own schedule.
        jiaXiAdapter = null;
        redPacketAdapter = null;
        NetConnector.getInstance()
                .getJiaxiquanAvailable(profile.getUserName(), mProductNo, money, type + "", new ResultCallback<JiaxiquanResponse>(this) {
                    @Override
                    public void onResponse(Response<JiaxiquanResponse> response) {
                        if (NetConnector.isResponseOk(response)) {
                            mJiaxiquanModelList = response.body().coupons;
                            if (mJiaxiquanModelList.size() == 0) {
                                line1.setVisibility(View.GONE);
                                jiaxiquan_pager.setVisibility(View.GONE);
                                setSelectJaxiTvVisable(View.GONE);
                                mCurrentSelectedJiaxiquan = INVALID_POSITION;
                            } else {
                                setSelectJaxiTvVisable(View.VISIBLE);
                                mTvJiaxiquanTitle.setText(getString(R.string.jiaxiquan_title_no));
                                setSelectJaxiTv(false);
                                for (JiaxiquanModel jiaxiquan : mJiaxiquanModelList) {
                                    if (jiaxiquan.isVailable == 1) {
                                        mTvJiaxiquanTitle.setText(getString(R.string.jiaxiquan_title_yes));
                                    }
                                }
                                if (mCurrentSelectedJiaxiquan != INVALID_POSITION &&
                                        mJiaxiquanModelList.get(mCurrentSelectedJiaxiquan).isVailable == 0) {
                                    DJSUtil.showWarning(InvestActivity.this, "金额超出加息券红包使用限额");
                                }
                                line1.setVisibility(View.VISIBLE);
                                jiaxiquan_pager.setVisibility(View.VISIBLE);
                            }
                            jiaXiAdapter = new JiaXiAdapter(InvestActivity.this, mJiaxiquanModelList, mEInputMoney,type);
                            jiaxiquan_pager.setAdapter(jiaXiAdapter);
                            // The offscreen limit equals the card count, so every card stays
                            // created while the user swipes.
                            jiaxiquan_pager.setOffscreenPageLimit(jiaXiAdapter.getCount());
                            mCurrentSelectedJiaxiquan = INVALID_POSITION;
                        }

                    }
                });
        NetConnector.getInstance()
                .getRedPacketAvailable(profile.getUserName(), mProductNo, money, type + "", new ResultCallback<RedpacketResponse>(this) {
                    @Override
                    public void onResponse(Response<RedpacketResponse> response) {
                        if (NetConnector.isResponseOk(response)) {
                            redPacketModelList = response.body().userRedPackets;
                            if (redPacketModelList.size() == 0) {
                                line2.setVisibility(View.GONE);
                                hongbao_pager.setVisibility(View.GONE);
                                mCurrentSelectedRedPacket = INVALID_POSITION;
                                setSelectRedTvVisable(View.GONE);
                            } else {
                                setSelectRedTvVisable(View.VISIBLE);
                                hongbao_title.setText(getString(R.string.hongbao_title_no));
                                setSelectRedTv(false);
                                for (RedpacketModel redPacket : redPacketModelList) {
                                    if (redPacket.isVailable == 1) {
                                        hongbao_title.setText(getString(R.string.hongbao_title_yes));
                                    }
                                }
                                if (mCurrentSelectedRedPacket != INVALID_POSITION &&
                                        redPacketModelList.get(mCurrentSelectedRedPacket).isVailable == 0) {
                                    DJSUtil.showWarning(InvestActivity.this, "金额超出加息券红包使用限额");
                                }
                                line2.setVisibility(View.VISIBLE);
                                hongbao_pager.setVisibility(View.VISIBLE);
                            }
                            redPacketAdapter = new RedPacketAdapter(InvestActivity.this, redPacketModelList, mEInputMoney,type);

                            hongbao_pager.setOffscreenPageLimit(redPacketAdapter.getCount());
                            hongbao_pager.setAdapter(redPacketAdapter);
                            // The red-packet selection is reset, so its amount is cleared and the
                            // pay label is redrawn.
                            redpackvalue=0;
                            mCurrentSelectedRedPacket = INVALID_POSITION;
                           setPayValue();
                        }

                    }
                });
    }

    /**
     * 输入的是否是0
     */
    private boolean isZero(String value) {
        if (TextUtils.isEmpty(value)) {
            return false;
        }
        // Only digit characters are kept and then checked for zeros, so "0.00" and "00" give true,
        // "0.01" gives false, and "." gives true because no digits remain.
        StringBuilder input = new StringBuilder();
        for (int i = 0; i < value.length(); i++) {
            if (TextUtils.isDigitsOnly(String.valueOf(value.charAt(i)))) {
                input.append(value.charAt(i));
            }
        }
        boolean isZero = true;
        for (int i = 0; i < input.length(); i++) {
            if (input.charAt(i) != '0') {
                isZero = false;
            }
        }
        return isZero;
    }

    private float getMaxInvestAmount() {
     return 1000000000.0f;
    }

    @OnTextChanged(R.id.e_input_money)
    void textChange(CharSequence text) {
        // The ceiling is only used for the warning below; larger amounts stay in the field.
        double maxInvest = getMaxInvestAmount();
        if (!TextUtils.isEmpty(text)) {
            view.setBackgroundResource(R.drawable.bg_edit);
            // Skipped when textflag is set, so text written by code neither re-syncs invest-all
            // nor gets trimmed here.
            if (!textflag) {
                // The amount is parsed as a double before it is compared with
                // the loaded values.
                double money = Double.parseDouble("0" + text.toString());
                // Exact double equality: the checkbox turns on only when the typed value equals
                // the surplus or the balance, e.g. "3000" against a balance of 3000.
                if (money == mEnableAmount.doubleValue() || money == mAccountBalance.doubleValue()) {
                    cb_invest_all.setChecked(true);
                } else {
                    cb_invest_all.setChecked(false);
                }
                if ((maxInvest - money) < 0.0) {
                    DJSUtil.showWarning(this, R.string.warning_max_recharge);
                }
                // An empty or zero amount drops the coupon pick so later requests do not send a
                // stale coupon.
                if (TextUtils.isEmpty(mEInputMoney.getText()) || isZero(mEInputMoney.getText().toString())) {
                    mCurrentSelectedJiaxiquan = INVALID_POSITION;
                }
                // keep at most two decimal places
                String temp = text.toString();
                int posDot = temp.indexOf(".");
                if (posDot > 0) {
                    // With "12.345" the dot is at 2 and three digits follow, so the character at
                    // index 5 is deleted, leaving "12.34". A leading dot (posDot 0) is not
                    // trimmed.
                    if (temp.length() - posDot - 1 > 2) {
                        mEInputMoney.getEditableText().delete(posDot + 3, posDot + 4);

                        // The delete fires this watcher again with the shortened text, so the rest
                        // of this pass is skipped.
                        return;
                    }
                }

            }
        } else {
            view.setBackgroundResource(R.drawable.bg_edit_none);
        }
    }

    @OnClick(R.id.b_confirm)
    void confirm() {
        if (TextUtils.isEmpty(mEInputMoney.getText().toString())) {
            DJSUtil.showWarning(this, "请输入金额");
            return;
        }

        // Only fromtype "1" and "2" check that the detail is loaded and that the agreement box is
        // ticked; other values go straight on.
        if ("2".equals(fromtype)) {
            if (mProductDetail == null) {
                DJSUtil.showWarning(this, R.string.warning_refresh);
                return;
            }
            if (!cb_sign.isChecked()) {
                DJSUtil.showWarning(this, "请签署协议");
                return;
            }
        } else if ("1".equals(fromtype)) {
            if (mProductDetail2 == null) {
                DJSUtil.showWarning(this, R.string.warning_refresh);
                return;
            }
            if (!cb_sign.isChecked()) {
                DJSUtil.showWarning(this, "请签署协议");
                return;
            }
        }

        // 体验金投资：用 UserTasteId 投体验金，不动余额
        if (getIntent().getBooleanExtra("tiyancome", false)) {
            NetConnector.getInstance().tasteGoldInvest(getIntent().getStringExtra("UserTasteId"), new ResultCallback<ResponseMsg>(this) {
                @Override
                public void onResponse(Response<ResponseMsg> response) {
                    if (NetConnector.isResponseOk(response)) {
                        new InvestSucceedDialog(InvestActivity.this, "", new InvestSucceedDialog.DoneCallback() {
                            @Override
                            public void done() {
                                finish();
                            }
                        }).show();
                    }
                }
            });
            return;
        }

       // A zero balance or an amount above the balance opens the recharge prompt instead of
       // submitting, e.g. 5000 typed against 3200 available.
       if (mAccountBalance.compareTo(BigDecimal.ZERO) == 0||inputMoney()>mAccountBalance.doubleValue()){
           final OperationDialog operationDialog = new OperationDialog(this);
           operationDialog.setMessage(R.string.warning_money_not_enough);
           operationDialog.showCancelButton();
           operationDialog.setConfirmMessage(R.string.go_recharge);
           operationDialog.setCancelable(false);
           operationDialog.addConfirmListener(new View.OnClickListener() {
               @Override
               @Instrumented
               public void onClick(View view) {
                   VdsAgent.onClick(this, view);
                   Intent intent=new Intent(InvestActivity.this, RechargeActivity.class);
                   startActivity(intent);
                   operationDialog.dismiss();
               }
           });
           // A Dialog is shown through VdsAgent.showDialog and anything else through its own show;
           // both paths display it.
           if (!(operationDialog instanceof Dialog)) {
               operationDialog.show();
           } else {
               VdsAgent.showDialog((Dialog) operationDialog);
           }
       }else {

           final ProgressDialog progressDialog = DJSUtil.showProgressDialog(this, getString(R.string.submitting));
           // fromtype "2" always sends "0" as the type. A coupon or red packet is sent as "" when
           // none is selected. A coupon list that has not loaded also sends "".
           NetConnector.getInstance()
                   .userInvest("1".equals(fromtype) ? mProductDetail2.getProjectInfo().getProjectNo() : mProductDetail.getProjectInfo().getProjectNo(),  "2".equals(fromtype) ? "0":type+"" , mEInputMoney.getText().toString().trim(),
                           mJiaxiquanModelList != null && mJiaxiquanModelList.size() > 0 ? String.valueOf(mCurrentSelectedJiaxiquan == INVALID_POSITION ? "" : mJiaxiquanModelList.get(mCurrentSelectedJiaxiquan).getId()) : "",
                           redPacketModelList != null && redPacketModelList.size() > 0 ? String.valueOf(mCurrentSelectedRedPacket == INVALID_POSITION ? "" : redPacketModelList.get(mCurrentSelectedRedPacket).getId()) : "",
                           getString(R.string.passwort_forgeturl), getString(R.string.investurl), new ResultCallback<JiangxiBankResponse>(this) {
                               @Override
                               public void onResponse(Response<JiangxiBankResponse> response) {
                                   progressDialog.dismiss();
                                   if(response!=null&&response.body()!=null){
                                    if (response.body().getResultCode().equals(ResultCode.OK)) {
                                       // A data type of 1 hands the response to a web page for a
                                       // further confirmation step; any other OK result counts as
                                       // completed.
                                       if(response.body().getData()!=null&&response.body().getData().getType()==1){
                                        Utils.webViewIntent(InvestActivity.this, response.body(), getString(R.string.invset_confirm));
                                    }  else {
                                            InvestSucceedDialog dialog = new InvestSucceedDialog(InvestActivity.this, "", new InvestSucceedDialog.DoneCallback() {
                                                @Override
                                                public void done() {
                                                    // A FINANCE event is posted before the screen
                                                    // finishes so that subscribers elsewhere can
                                                    // refresh.
                                                    MessageEvent messageEvent = new MessageEvent();
                                                    messageEvent.setmCurrentType(MessageEvent.MessageType.FINANCE);
                                                    EventBus.getDefault().post(messageEvent);

                                                    finish();
                                                }
                                            });
                                            if (!(dialog instanceof Dialog)) {
                                                dialog.show();
                                            } else {
                                                VdsAgent.showDialog((Dialog) dialog);
                                            }
                                        }
                                   }
                                   }
                               }
                           });
       }
    }

    /**
     * The screen finishes once any response arrives; the success message appears only when the
     * result code is OK.
     */
    private void reInvest(String repeatStatus, int id) {
        final ProgressDialog progressDialog = DJSUtil.showProgressDialog(this, getString(R.string.investing));
        NetConnector.getInstance().reInvest(id, repeatStatus, new ResultCallback<ResponseMsg>(this) {
            @Override
            public void onResponse(Response<ResponseMsg> response) {
                progressDialog.dismiss();
                if(response!=null&&response.body()!=null) {
                    if (response.body().getResultCode().equals(ResultCode.OK)) {
                        DJSUtil.showWarning(InvestActivity.this, R.string.auto_invest_success);
                    }

                }
                finish();
            }
        });
    }

    /**
     * Handles a coupon pick delivered on the main thread. It stores the new index, recomputes
     * income, rebuilds the coupon pager, then updates the red-packet title and adapter to match
     * the pick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnJiaXiEvent(final JiaXiEvent jiaXiEvent) {
        if(jiaXiAdapter!=null){
            jiaXiAdapter = null;
        }
        if(redPacketAdapter!=null){
                   redPacketAdapter=null;
        }
        // The event position may be -1, meaning the coupon was deselected; the getExpectedIncome
        // call below then sends no coupon rate.
        mCurrentSelectedJiaxiquan=jiaXiEvent.getPosition();
        getExpectedIncome(mEInputMoney.getText().toString());
      changeJiaXi(jiaXiEvent.getPosition());
    if(redPacketModelList!=null&&redPacketModelList.size()==0){
        hongbao_title.setText(getString(R.string.hongbao_title_no));
    }else {
        // With a coupon selected, the red-packet title says "available" only if some packet is
        // both available and has commonUse 1, i.e. can be combined with the coupon.
        if (jiaXiEvent.isSelected()) {
            hongbao_title.setText(getString(R.string.hongbao_title_no));
            if (redPacketModelList != null && redPacketModelList.size() > 0) {
                for (RedpacketModel redpacketModel : redPacketModelList) {
                    if (redpacketModel.commonUse == 1 && redpacketModel.isVailable == 1) {
                        hongbao_title.setText(getString(R.string.hongbao_title_yes));
                        break;
                    }
                }
            }
        } else if (jiaXiEvent.isSelectNon()) {
            hongbao_title.setText(getString(R.string.hongbao_title_yes));

        } else {
            hongbao_title.setText(getString(R.string.hongbao_title_no));
        }
    }
       // The red-packet adapter is rebuilt with the coupon flags and restored to page old2; the
       // constructor's selection flag is forced true when no coupon is picked.
       if(mCurrentSelectedJiaxiquan!=INVALID_POSITION){
           redPacketAdapter = new RedPacketAdapter(this, redPacketModelList, mEInputMoney,type,jiaXiEvent.isSelected(),jiaXiEvent.getI(),false);
           hongbao_pager.setAdapter(redPacketAdapter);
           hongbao_pager.setCurrentItem(getOld2());
           setSelectJaxiTv(true);
        }else {
           redPacketAdapter = new RedPacketAdapter(this, redPacketModelList, mEInputMoney,type,true,jiaXiEvent.getI(),false);
           hongbao_pager.setAdapter(redPacketAdapter);
           hongbao_pager.setCurrentItem(getOld2());
           setSelectJaxiTv(false);
       }
    }
    /**
     * Marks only the picked coupon as selected, or clears every mark when position is -1, then
     * rebuilds the pager. The adapter arguments depend only on isHongSelectrd.
     */
    private void changeJiaXi(int position) {
        for (int i = 0; i < mJiaxiquanModelList.size(); i++) {

            if (position != -1) {
                mJiaxiquanModelList.get(i).setSelected(i == position);
                // Called for each index, so p1 ends at size - 1 after the loop.
                setP1(i);
            } else {
                mJiaxiquanModelList.get(i).setSelected(false);
            }
        }

        if(position!=-1) {
            if(isHongSelectrd()){
                jiaXiAdapter = new JiaXiAdapter(this, mJiaxiquanModelList, mEInputMoney,type,isRedS(),2,true);
            }else {
                jiaXiAdapter = new JiaXiAdapter(this, mJiaxiquanModelList, mEInputMoney, type, true, 1, true);
            }
        }else {
            if(isHongSelectrd()){
                jiaXiAdapter = new JiaXiAdapter(this, mJiaxiquanModelList, mEInputMoney,type,isRedS(),2,true);
            }else {
                jiaXiAdapter = new JiaXiAdapter(this, mJiaxiquanModelList, mEInputMoney, type, true, 1, true);
            }
        }

        jiaxiquan_pager.setAdapter(jiaXiAdapter);
        // A deselect (-1) lands on page p1 and a pick lands on its own card.
        jiaxiquan_pager.setCurrentItem(position==-1 ? getP1(): position);
    }
    /**
     * 红包选择变化
      */

    private void changeRed(int position) {
        // Reset first so that a deselect (-1) leaves the red-packet amount at 0.
        redpackvalue = 0;
        for (int i = 0; i < redPacketModelList.size(); i++) {

            if (position != -1) {
                redPacketModelList.get(i).setSelected(i == position);
                setP2(i);
                // The amount string of the picked packet is parsed on every pass, e.g. "10" gives
                // 10.0; p2 ends at size - 1 as in changeJiaXi.
                redpackvalue = Double.parseDouble(redPacketModelList.get(position).getRedPacketAmount());
            } else {

                redPacketModelList.get(i).setSelected(false);


            }

        }
        setPayValue();
        if(position!=-1) {
            if(isJiaSelectde()){
                redPacketAdapter = new RedPacketAdapter(this, redPacketModelList, mEInputMoney,type,isJiaxiS(),2,true);
            }else {
                redPacketAdapter = new RedPacketAdapter(this, redPacketModelList, mEInputMoney, type, true, 1, true);
            }
        }else {
            if(isJiaSelectde()){
                redPacketAdapter = new RedPacketAdapter(this, redPacketModelList, mEInputMoney,type,isJiaxiS(),2,true);
            }else {
                redPacketAdapter = new RedPacketAdapter(this, redPacketModelList, mEInputMoney, type, true, 1, true);
            }
        }
        hongbao_pager.setAdapter(redPacketAdapter);
        hongbao_pager.setCurrentItem(position==-1 ? getP2(): position);
    }

    /**
     * The shortfall is clamped at 0, e.g. 5000 typed with 3200 available gives "1800.00元", and
     * 2000 typed gives "0.00元".
     */
    private void setRecValue() {
        if (!TextUtils.isEmpty(mEInputMoney.getText().toString())) {
            double need;
            if (inputMoney() - mAccountBalance.doubleValue() > 0) {
                need = inputMoney() - mAccountBalance.doubleValue();
            } else {
                need = 0;
            }
            need_recharge.setText(NumberUtil.getMoneyDecimal(need) + "元");
        } else {
            need_recharge.setText("0.00元");
        }
    }

    /**
     * The entered amount; the "0" prefix makes a lone "." read as 0.
     */
    private double inputMoney() {
        return Double.parseDouble("0" + mEInputMoney.getText().toString());
    }

    private double redpackvalue;

   /**
    * Shows the formatted entered amount, or "0.00" when the field is empty.
    */
   private void setPayValue(){
       if (!mEInputMoney.getText().toString().isEmpty()) {
           tv_pay.setText(NumberUtil.getMoneyDecimal(inputMoney()));
       } else {
           tv_pay.setText("0.00");
       }
   }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void IsRedPack(IsRedPack isRedPack) {
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void IsJiaXi(IsJiaXi isJiaxi) {
    }

    /**
     * Mirror of OnJiaXiEvent for a red-packet pick: it stores the index, rebuilds the red-packet
     * pager, then refreshes the coupon title and adapter and recomputes income.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnRedEvent(final RedPacEvent event) {
        if(jiaXiAdapter!=null){
            jiaXiAdapter = null;
        }
        if(redPacketAdapter!=null){
            redPacketAdapter=null;
        }
        mCurrentSelectedRedPacket=event.getP();
        changeRed(event.getP());
        if(mJiaxiquanModelList!=null&&mJiaxiquanModelList.size()==0){
            mTvJiaxiquanTitle.setText(getString(R.string.jiaxiquan_title_no));
        }else {

            // With a red packet selected, the coupon title says "available" only if some coupon is
            // both available and has commonUse 1.
            if (event.isSelected()) {
                mTvJiaxiquanTitle.setText(getString(R.string.jiaxiquan_title_no));
                if (mJiaxiquanModelList != null && mJiaxiquanModelList.size() > 0) {
                    for (JiaxiquanModel jiaxiquanModel : mJiaxiquanModelList) {
                        if (jiaxiquanModel.commonUse == 1&&jiaxiquanModel.isVailable==1) {
                            mTvJiaxiquanTitle.setText(getString(R.string.jiaxiquan_title_yes));
                            break;
                        }
                    }
                }

            } else if (event.isSelectNon()) {
                mTvJiaxiquanTitle.setText(getString(R.string.jiaxiquan_title_yes));

            } else {
                mTvJiaxiquanTitle.setText(getString(R.string.jiaxiquan_title_no));
            }
        }
        // The coupon adapter is restored to page old1 whether or not a packet is selected; only
        // the flags and the selected label differ.
        if(mCurrentSelectedRedPacket!=INVALID_POSITION){

            jiaXiAdapter = new JiaXiAdapter(this, mJiaxiquanModelList, mEInputMoney,type,event.isSelected(),event.getI(),false);
            jiaxiquan_pager.setAdapter(jiaXiAdapter);
            jiaxiquan_pager.setCurrentItem(getOld1());
            setSelectRedTv(true);
        }else {
            jiaXiAdapter = new JiaXiAdapter(this, mJiaxiquanModelList, mEInputMoney,type,true,event.getI(),false);
            jiaxiquan_pager.setAdapter(jiaXiAdapter);
            jiaxiquan_pager.setCurrentItem(getOld1());
            setSelectRedTv(false);
        }
        inputedCheck();
        getExpectedIncome(mEInputMoney.getText().toString());

    }

    /**
     * True only while code is calling setText on the amount field; it is reset to false right
     * after each call.
     */
    private boolean textflag;

    private void inputedCheck() {
        // A trailing dot gets "00" appended, e.g. "100." becomes "100.00". The emptiness test is
        // needed because for "" indexOf returns -1, which equals length - 1.
        if (mEInputMoney.getText().toString().indexOf(".") == mEInputMoney.getText().toString().length() - 1 && !TextUtils.isEmpty(mEInputMoney.getText().toString())) {
            textflag = true;
            mEInputMoney.setText(mEInputMoney.getText().toString() + "00");
            textflag = false;
        }
    }
    private void setSelectRedTv(boolean isselect){
      // Selected shows "已选择" in grey; not selected shows "未选择" in red. setSelectJaxiTv does the
      // same for the coupon label.
      if(isselect){
          tv_red_select.setText("已选择");
          tv_red_select.setTextColor(getResources().getColor(R.color.black_9b9b9b));
      }else {
          tv_red_select.setText("未选择");
          tv_red_select.setTextColor(getResources().getColor(R.color.red_ef5c52));
      }
    }
    private void setSelectJaxiTv(boolean isselect){
        if(isselect){
            tv_jaixi_select.setText("已选择");
            tv_jaixi_select.setTextColor(getResources().getColor(R.color.black_9b9b9b));
        }else {
            tv_jaixi_select.setText("未选择");
            tv_jaixi_select.setTextColor(getResources().getColor(R.color.red_ef5c52));
        }
    }
    private void setSelectJaxiTvVisable(int isVisable){
      tv_jaixi_select.setVisibility(isVisable);
    }
    private void setSelectRedTvVisable(int isVisable){
        tv_red_select.setVisibility(isVisable);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // keyboardWatcher was set in onCreate, so it exists by the time this runs.
        keyboardWatcher.removeSoftKeyboardStateListener(this);
    }

    @Override
    public void onSoftKeyboardOpened(int keyboardHeightInPx) {

    }

    @Override
    public void onSoftKeyboardClosed() {
        // Closing the keyboard is treated as the end of typing, so pay, recharge, coupons and
        // income are all recomputed from the final amount.
        jiaxi_shouyi_zhifu();
    }

    public boolean isHongSelectrd() {
        return isHongSelectrd;
    }

    public void setHongSelectrd(boolean hongSelectrd) {
        isHongSelectrd = hongSelectrd;
    }

    public boolean isJiaSelectde() {
        return isJiaSelectde;
    }

    public void setJiaSelectde(boolean jiaSelectde) {
        isJiaSelectde = jiaSelectde;
    }

    public boolean isRedS() {
        return redS;
    }

    public void setRedS(boolean redS) {
        this.redS = redS;
    }

    public boolean isJiaxiS() {
        return jiaxiS;
    }

    public void setJiaxiS(boolean jiaxiS) {
        this.jiaxiS = jiaxiS;
    }


    private KeyboardWatcher keyboardWatcher;
    /**
     * Builds the income request from the loaded detail and the picked coupon and writes the result
     * to tv_earnings. Before any detail has loaded, the rate and project id go out as "".
     */
    public void getExpectedIncome(String inputvalue) {
        String interestRate ="";
        String projectID="";
        if("1".equals(fromtype)){
            if(mProductDetail2!=null&&mProductDetail2.getProjectInfo()!=null&&mProductDetail2.getProjectInfo().getInvestRate()!=null&&mProductDetail2.getProjectInfo().getProductId()!=null){
                // The percent sign is stripped and the rate re-rendered as a double, e.g. "9.6%"
                // gives "9.6" and "10%" gives "10.0".
                interestRate=Double.parseDouble(mProductDetail2.getProjectInfo().getInvestRate().replace("%",""))+"";
                projectID=mProductDetail2.getProjectInfo().getProductId();
            }
        }else {
            if(mProductDetail!=null&&mProductDetail.getProductDetail()!=null&&mProductDetail.getProductDetail().getInvestRate()!=null&&mProductDetail.getProjectInfo().getProductId()!=null){
                interestRate=Double.parseDouble(mProductDetail.getProductDetail().getInvestRate().replace("%",""))+"";
                projectID=mProductDetail.getProjectInfo().getProductId();
            }
        }
      String increaseRate;
      // With no coupon picked, both the extra rate and its day count are sent as "".
      if(mCurrentSelectedJiaxiquan==INVALID_POSITION){
         increaseRate="";
      }else {
          increaseRate = mJiaxiquanModelList.get(mCurrentSelectedJiaxiquan).getCouponRate();
      }
      String increaseRateDays;
      if(mCurrentSelectedJiaxiquan==INVALID_POSITION){
          increaseRateDays="";
      }else {
          increaseRateDays = ""+mJiaxiquanModelList.get(mCurrentSelectedJiaxiquan).getValidDays();
      }

        // A failed response leaves the previous income text in place.
        NetConnector.getInstance().getExpectedIncome(inputvalue, interestRate, increaseRate,increaseRateDays+"", projectID,new ResultCallback<ExpectedIncomeResponse>(InvestActivity.this) {
            @Override
            public void onResponse(Response<ExpectedIncomeResponse> response) {
                if (NetConnector.isResponseOk(response)) {
                    tv_earnings.setText(response.body().getExpectedIncome()+"元");
                }
            }
        });
    }
}
