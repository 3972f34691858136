/*
 * Drives the account tab, which shows the signed-in user's money totals, bank and referrer labels
 * and a status warning, and gates each account action behind server-side flags. On view creation
 * it registers for EventBus messages, binds views, and starts several independent requests: button
 * flags into buttonStatusBean, the H5 survey URL into mHurveyURL, and account totals plus basic
 * user info. Those requests run again on every resume when a profile is stored. Each click handler
 * checks its own flag on buttonStatusBean before delegating to DJSUtil's chained checks, whose
 * final opened() callback starts the target screen. Responses arrive in any order, so fields read
 * by handlers can still be null.
 */
package com.belderen.djscg.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.DJSApplication;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.AmountInfoResponse;
import com.belderen.djscg.response.BankCardQueryResponse;
import com.belderen.djscg.response.ButtonStatusResponse;
import com.belderen.djscg.response.H5UrlResponse;
import com.belderen.djscg.response.IsOpenAccountResponse;
import com.belderen.djscg.response.JiangxiBankResponse;
import com.belderen.djscg.response.LoginResponse;
import com.belderen.djscg.response.MyInviteCodeResponse;
import com.belderen.djscg.response.RecommenderResponse;
import com.belderen.djscg.response.UserBasicResponse;
import com.belderen.djscg.ui.WebViewActivity;
import com.belderen.djscg.ui.account.BankCardListActivity;
import com.belderen.djscg.ui.account.BindBankCardActivity;
import com.belderen.djscg.ui.account.CouponPacketActivity;
import com.belderen.djscg.ui.account.DredgeBankAccountActivity;
import com.belderen.djscg.ui.account.ExperienceGoldActivity;
import com.belderen.djscg.ui.account.MyInvestActivity;
import com.belderen.djscg.ui.account.PersonalSettingActivity;
import com.belderen.djscg.ui.account.RecommenderActivity;
import com.belderen.djscg.ui.account.ThanksGoldActivity;
import com.belderen.djscg.ui.account.WadActivity;
import com.belderen.djscg.ui.account.settings.SettingsActivity;
import com.belderen.djscg.ui.account.settings.TransactionActivity;
import com.belderen.djscg.ui.product.RechargeActivity;
import com.belderen.djscg.ui.product.SignContractActivity;
import com.belderen.djscg.ui.product.WithdrawActivity;
import com.belderen.djscg.utils.Constants;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.utils.H5UrlUtil;
import com.belderen.djscg.utils.MessageEvent;
import com.belderen.djscg.utils.NumberUtil;
import com.belderen.djscg.utils.UrlHelper;
import com.belderen.djscg.utils.Utils;
import com.belderen.djscg.views.PopupWindowsWithArrow;
import com.belderen.djscg.views.ProgressDialog;
import com.belderen.djscg.views.RefundDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

@Instrumented
public class AccountFragment extends Fragment {
    @BindView(R.id.b_invest_auto)
    LinearLayout b_invest_auto;
    @BindView(R.id.b_invest_mine)
    LinearLayout b_invest_mine;
    @BindView(R.id.b_bank_card)
    LinearLayout b_bank_card;
    @BindView(R.id.b_order_list)
    LinearLayout b_order_list;
    @BindView(R.id.b_recharge)
    LinearLayout b_recharge;
    @BindView(R.id.b_withdraw)
    LinearLayout b_withdraw;
    @BindView(R.id.b_recommender)
    LinearLayout b_recommender;
    @BindView(R.id.b_thanks)
    LinearLayout b_thanks;
    @BindView(R.id.experience_gold)
    LinearLayout experience_gold;
    @BindView(R.id.tv_recommender)
    TextView tv_recommender;
    @BindView(R.id.tv_bank)
    TextView tv_bank;
    @BindView(R.id.coupon_packet)
    LinearLayout coupon_packet;
    @BindView(R.id.action_left)
    TextView mActionLeft;
    @BindView(R.id.action_right)
    ImageView mActionright;
    @BindView(R.id.i_pop)
    View mPop;
    @BindView(R.id.t_balance)
    TextView mTBalanceAvailable;
    @BindView(R.id.toolbar_title)
    TextView mTTitle;
    @BindView(R.id.t_total_income)
    TextView mTTotalIncome;
    @BindView(R.id.t_total_amount)
    TextView mTTotalAmount;
    @BindView(R.id.swipte_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    @BindView(R.id.tv_recommender_title)
    TextView tv_recommender_title;
    @BindView(R.id.tv_old_openaccount)
    TextView tv_old_openaccount;
    @BindView(R.id.tv_warning)
    TextView tv_warning;

    /**
     * Rebuilt on every popup tap and kept only so isPopShown and onBackPressed can reach the one
     * most recently shown.
     */
    private PopupWindowsWithArrow mPopupWindows;
    /**
     * Last successful amount-info response; stays null until the first OK reply, and while null a
     * tap on the popup anchor does nothing.
     */
    private AmountInfoResponse mPersonalAccount;
    /**
     * Survey page URL with mobile, user name and token appended; null until the H5 URL callback
     * runs, and used only by the status-6 branch of the warning click.
     */
    private String mHurveyURL;
    /**
     * Per-action enable flags. Every click handler treats null the same as a false flag and shows
     * the "coming soon" warning, which covers taps made before the button-status response arrives.
     */
    private ButtonStatusResponse.DataBean buttonStatusBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration here is paired with the unregister in onDestroyView, so each view lifetime
        // registers exactly once.
        View viewMy = inflater.inflate(R.layout.fragment_account, container, false);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this, viewMy);

        initViews();
        requestbuttonStatus();
        // The spinner is only cleared by the amount-info callback or by the no-profile branch of
        // requestPersonalAccount.
        mSwipeRefresh.setRefreshing(true);
        RefundDialog refundDialog = new RefundDialog(getContext());
        refundDialog.getIsShow();

        initH5Url();

        return viewMy;
    }


    private void initH5Url() {
        H5UrlUtil.asyncGet(getContext(), new H5UrlUtil.AsyncGetCallback() {
            @Override
            public void onGet(H5UrlResponse response) {
                // Runs asynchronously; until it does, the status-6 warning click passes a null URL
                // to the web view.
                mHurveyURL = UrlHelper.load(response.getData().HurveyURL).appendMobile()
                        .appendUserNameAndToken().toString();
            }


        });
    }

    private void requestbuttonStatus() {
        // The dialog is dismissed only inside onResponse, and the flags are stored only on an OK
        // response, so a failed reply leaves buttonStatusBean null and every gated action
        // disabled.
        final ProgressDialog dialog = DJSUtil.showProgressDialog(getContext(), null);
        NetConnector.getInstance().buttonStatus(new ResultCallback<ButtonStatusResponse>(getContext()) {
            @Override
            public void onResponse(Response<ButtonStatusResponse> response) {
                dialog.dismiss();
                if (NetConnector.isResponseOk(response)) {
                    buttonStatusBean = response.body().getData();
                }
            }
        });
    }

    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        super.onResume();
        // Without a stored profile nothing is refreshed here. With one, the fragment's first
        // resume fires the same requests that initViews already posted, so two calls of each can
        // be in flight.
        if (DJSUtil.getUserProfile(getContext()) != null) {
            mSwipeRefresh.setRefreshing(true);
            requestUserBasicInfo();
            requestPersonalAccount();
            refreshViews();
            requestneworoldaccount();

        }


    }

    /**
     * Only re-applies the title from the cached profile; no request is made.
     */
    private void requestneworoldaccount() {
        refreshViews();
    }

    private void setoldopenVisable(Boolean isVisable) {
        tv_old_openaccount.setVisibility(isVisable ? View.VISIBLE : View.GONE);
    }

    /**
     * An empty status string hides the banner; any other string is shown as its text. It is called
     * at creation, after each open-account response, and on STATUSCHANGE events.
     */
    private void setWarning() {
        if (DJSUtil.getUserStatusString(getContext()).equals("")) {
            tv_warning.setVisibility(View.GONE);
        } else {
            tv_warning.setVisibility(View.VISIBLE);
            tv_warning.setText(DJSUtil.getUserStatusString(getContext()));
        }
    }

    private void initViews() {
        mSwipeRefresh.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.colorPrimaryCg));
        // A pull with no stored profile posts a HOME message rather than refreshing; otherwise
        // totals and basic info are requested again.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                if (DJSUtil.getUserProfile(getContext()) == null) {
                    MessageEvent msg = new MessageEvent();
                    msg.setmCurrentType(MessageEvent.MessageType.HOME);
                    EventBus.getDefault().post(msg);
                } else {
                    requestPersonalAccount();
                    requestUserBasicInfo();
                }
            }
        });
        // Posting defers the first load until the layout has a message queue turn, so the spinner
        // shows reliably and the requests start after onCreateView returns.
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefresh.setRefreshing(true);
                requestPersonalAccount();
                requestUserBasicInfo();
            }
        });
        setWarning();
    }

    private void showPopupWindows() {
        if (mPersonalAccount != null) {
            // The first four array entries are format strings that each receive one money value.
            // The array is read fresh each time, so formatting in place does not alter the
            // resources.
            String[] details = getResources().getStringArray(R.array.account_pop_detail);
            // Made visible before showing, because the popup is anchored to this view and the
            // amount callback may have hidden it.
            mPop.setVisibility(View.VISIBLE);
            details[0] = String.format(details[0], moneyOrZero(mPersonalAccount.getData().getBanlance()));
            details[1] = String.format(details[1], moneyOrZero(mPersonalAccount.getData().getWaitBackPrincipal()));
            details[2] = String.format(details[2], moneyOrZero(mPersonalAccount.getData().getWaitBackInterest()));
            details[3] = String.format(details[3], moneyOrZero(mPersonalAccount.getData().getFreezeAmount()));

            LinearLayout v = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.layout_popupwindow,
                    null);
            mPopupWindows = new PopupWindowsWithArrow(v, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, false);
            mPopupWindows.addDatas(getContext(), details);

            mPopupWindows.show(mPop);

        }
    }


    /**
     * Null becomes "0.00"; any other number is converted to double and formatted by NumberUtil.
     */
    private String moneyOrZero(Number amount) {
        return amount != null ? NumberUtil.getMoneyDecimal(amount.doubleValue()) : "0.00";
    }

    private void requestPersonalAccount() {
        // Starts the open-account status request first. Its reply and the amount reply come back
        // independently, so the status ID checked below is whatever setUserStatus had stored when
        // this reply arrived.
        requestIsOpenAccount();//判断开户
        LoginResponse profile = DJSUtil.getUserProfile(DJSApplication.context);
        if (profile != null) {
            NetConnector.getInstance().amountInfo(new ResultCallback<AmountInfoResponse>(getContext()) {
                @Override
                public void onResponse(Response<AmountInfoResponse> response) {
                    // Stops the spinner on any reply, OK or not. mPersonalAccount is replaced only
                    // on OK, so after a failed refresh the popup still shows the previous values.
                    mSwipeRefresh.setRefreshing(false);
                    if (response != null && response.body() != null
                            && response.body().getResultCode().equals(ResultCode.OK)) {
                        mPersonalAccount = response.body();
                        mTTotalIncome.setText(moneyOrZero(response.body().getData().getTotalIncome()));
                        mTBalanceAvailable.setText(moneyOrZero(response.body().getData().getBanlance()));
                        mTTotalAmount.setText(moneyOrZero(response.body().getData().getTotalAmount()));
                        //状态ID
                        if (DJSUtil.getUserStatusID(getContext()) == 1 ||
                                DJSUtil.getUserStatusID(getContext()) == 2 ||
                                DJSUtil.getUserStatusID(getContext()) == 5 ||
                                DJSUtil.getUserStatusID(getContext()) == 3 ||
                                DJSUtil.getUserStatusID(getContext()) == 4) {
                            mTTotalIncome.setText(Constants.TEXTNULL);
                            mTBalanceAvailable.setText(Constants.TEXTNULL);
                            mTTotalAmount.setText(Constants.TEXTNULL);
                            mPop.setVisibility(View.GONE);
                        } else {
                            mPop.setVisibility(View.VISIBLE);
                        }
                    }


                }
            });
        } else {
            // With no profile no request is sent, so the spinner has to be stopped here.
            mSwipeRefresh.setRefreshing(false);
        }
    }

    private void requestRecommender() {
        NetConnector.getInstance().getRecommender(null, new ResultCallback<RecommenderResponse>(getContext()) {
            @Override
            public void onResponse(Response<RecommenderResponse> response) {
                if (response != null && response.body() != null
                        && response.body().getResultCode().equals(ResultCode.OK)) {
                }
            }
        });
    }


    /**
     * A non-empty real name from the stored profile becomes the title and clears the left action
     * text. Otherwise the title is blanked. requestUserBasicInfo also writes the title, and
     * whichever runs last wins.
     */
    private void refreshViews() {
        LoginResponse profile = DJSUtil.getUserProfile(getContext());
        if (profile != null && !TextUtils.isEmpty(profile.getRealName())) {
            mTTitle.setText(profile.getRealName());
            mActionLeft.setText("");
        } else {
            mTTitle.setText("");
        }
    }


    @OnClick(R.id.tv_warning)
    @Instrumented
    void onClick(View view) {
        // 根据用户状态ID跳转
        VdsAgent.onClick(this, view);
        // The branch is chosen from the stored status ID. Statuses 3, 4 and 5 share one target.
        // Status 2 first asks the server for a password-setting page and opens it in a web view
        // only on an OK reply. IDs outside 1 to 6 do nothing.
        switch (DJSUtil.getUserStatusID(getContext())) {
            case 1:
                //开户
                startActivity(new Intent(getContext(), DredgeBankAccountActivity.class));
                break;
            case 2:
                //设置密码
                final ProgressDialog dialog = DJSUtil.showProgressDialog(getContext(), null);
                NetConnector.getInstance().passwordSet(getString(R.string.passwordseturl), new ResultCallback<JiangxiBankResponse>(getContext()) {

                    @Override
                    public void onResponse(Response<JiangxiBankResponse> response) {
                        dialog.dismiss();
                        if (response != null && response.body() != null
                                && response.body().getResultCode().equals(ResultCode.OK)) {
                            Utils.webViewIntent(AccountFragment.this.getContext(), response.body(),
                                    AccountFragment.this.getResources().getString(R.string.setpassword));
                        }
                    }
                });
                break;
            case 3:
            case 4:
            case 5:
                //到合同签订页面
                startActivity(new Intent(getContext(), SignContractActivity.class));
                break;
            case 6:
                //风险测评
                WebViewActivity.startActivity(getContext(), mHurveyURL, getResources().getString(R.string.risk_rating));
            default:
                break;
        }
    }

    @OnClick(R.id.action_left)
    void actionLeft() {
        // Both toolbar actions share flag key1, so they are enabled or disabled together.
        if (buttonStatusBean != null && buttonStatusBean.isKey1()) {
            startActivity(new Intent(getContext(), PersonalSettingActivity.class));
        } else {
            printbuttonstatus();
        }
    }

    /**
     * Shared fallback for every gated action whose flag is false or whose flags have not loaded
     * yet.
     */
    private void printbuttonstatus() {
        DJSUtil.showWarning(getContext(), getString(R.string.come_soon_develop));
    }

    @OnClick(R.id.action_right)
    void actionRight() {
        if (buttonStatusBean != null && buttonStatusBean.isKey1()) {
            Intent intent = new Intent(getContext(), SettingsActivity.class);
            intent.putExtra("intent_is_login", true);
            startActivity(intent);
        } else {
            printbuttonstatus();
        }
    }

    @OnClick(R.id.tv_old_openaccount)
    void oldopenaccount() {
        // Opens the link with user name and token appended, and uses the current title text,
        // normally the user's name, as the page title.
        if (buttonStatusBean != null && buttonStatusBean.isKey13()) {
            WebViewActivity.startActivity(getContext(), UrlHelper.load(Constants.LINK_ME_ACTIVITY).appendUserNameAndToken().toString(), mTTitle.getText().toString());
        } else {
            printbuttonstatus();
        }
    }

    @OnClick(R.id.b_withdraw)
    void withDraw() {
        if (buttonStatusBean != null && buttonStatusBean.isKey4()) {
            // Passes true here, as recharge does, while the other gated actions pass false. The
            // withdraw screen opens only after both the open/password check and the bind-card
            // check report opened().
            DJSUtil.fIsSetPassOrOpen(getContext(), true, new DJSUtil.iIsOpen() {
                @Override
                public void opened() {
                    DJSUtil.fIsBindCard(getContext(), new DJSUtil.iIsOpen() {
                        @Override
                        public void opened() {
                            Intent intent = new Intent(getContext(), WithdrawActivity.class);
                            startActivity(intent);

                        }
                    });
                }
            });
        } else {
            printbuttonstatus();
        }
    }

    @OnClick(R.id.i_pop)
    void showPop() {
        showPopupWindows();
    }

    @OnClick(R.id.b_recharge)
    void recharge() {
        if (buttonStatusBean != null && buttonStatusBean.isKey3()) {
            DJSUtil.fIsSetPassOrOpen(getContext(), true, new DJSUtil.iIsOpen() {
                @Override
                public void opened() {
                    DJSUtil.fIsBindCard(getContext(), new DJSUtil.iIsOpen() {
                        @Override
                        public void opened() {
                            // Recharge adds a third check, bank support, after the open and
                            // bind-card checks. Each check starts the next only from its opened()
                            // callback.
                            DJSUtil.fIsSupportBank(getContext(), new DJSUtil.iIsOpen() {
                                @Override
                                public void opened() {
                                    Intent intent = new Intent(getContext(), RechargeActivity.class);
                                    startActivity(intent);
                                }
                            });
                        }
                    });
                }
            });
        } else {
            printbuttonstatus();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so views can be updated directly. ACCOUNT_REFRESH re-applies
     * the cached title, STATUSCHANGE re-evaluates the warning banner, and any other type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getmCurrentType() == MessageEvent.MessageType.ACCOUNT_REFRESH) {
            refreshViews();
        } else if (messageEvent.getmCurrentType() != MessageEvent.MessageType.ACCOUNT_LOGIN
                && messageEvent.getmCurrentType() == MessageEvent.MessageType.STATUSCHANGE) {
            setWarning();
        }
    }

    private void requestIsOpenAccount() {
        if (DJSUtil.getUserProfile(getContext()) != null) {
            NetConnector.getInstance().userIsOpenAccount(new ResultCallback<IsOpenAccountResponse>(getContext()) {

                @Override
                public void onResponse(Response<IsOpenAccountResponse> response) {
                    if (response != null && response.body() != null
                            && response.body().getResultCode().equals(ResultCode.OK)) {

                        // Stores the returned data as the user status that setWarning, the warning
                        // click and the amount callback read back through DJSUtil.
                        DJSUtil.setUserStatus(AccountFragment.this.getContext(), response.body().getData());
                        setWarning();
                    }
                }
            });
        }

    }

    private void requestmyInviteCode() {
        NetConnector.getInstance().myInviteCode(new ResultCallback<MyInviteCodeResponse>(getContext()) {

            @Override
            public void onResponse(Response<MyInviteCodeResponse> response) {
                // An empty invite code shows the referee name. Otherwise an empty referee name
                // shows the invite code. When both are non-empty the label keeps its previous
                // text.
                if (TextUtils.isEmpty(response.body().getData().getMyInviteCode())) {
                    tv_recommender.setText(response.body().getData().getRefereeName());
                } else if (TextUtils.isEmpty(response.body().getData().getRefereeName())) {
                    tv_recommender.setText(response.body().getData().getMyInviteCode());
                }
            }
        });
    }


    private void requestUserBasicInfo() {
        NetConnector.getInstance().getUserBasicInfo(new ResultCallback<UserBasicResponse>(getContext()) {

            @Override
            public void onResponse(Response<UserBasicResponse> response) {

                if (response != null && response.body() != null
                        && response.body().getResultCode().equals(ResultCode.OK)) {
                    // Overrides whatever refreshViews put in the title with the server's real
                    // name.
                    mTTitle.setText(response.body().getRealName());

                    UserBasicResponse.EscrowAccountInfoBean data = response.body().getEscrowAccountInfo();
                    // The label checks only for a non-null, non-empty card string on the escrow
                    // account, so it reports at most one card.
                    tv_bank.setText(data != null && data.getBankCard() != null && !data.getBankCard().equals("") ? "1张银行卡" : "请绑卡");
                    // Roles 0 and 1 show the referee. The recommender row stays clickable only
                    // while the referee name is empty, for example "" shows "无" and stays enabled,
                    // and a set name disables it. Roles 2 and 3 show the user's own code and are
                    // always enabled. Any other role leaves both labels unchanged.
                    if (response.body().getInviteRole() == 1 || response.body().getInviteRole() == 0) {
                        tv_recommender_title.setText("我的推荐人");
                        tv_recommender.setText("".equals(response.body().getRefereeName()) ? "无" : response.body().getRefereeName());
                        b_recommender.setEnabled(TextUtils.isEmpty(response.body().getRefereeName()));
                    } else if (response.body().getInviteRole() == 2 || response.body().getInviteRole() == 3) {
                        tv_recommender.setText("".equals(response.body().getMyInviteCode()) ? "无" : response.body().getMyInviteCode());
                        tv_recommender_title.setText("我的钞票码");
                        b_recommender.setEnabled(true);
                    }
                   // Only the exact string "1" hides the old-account link. Null or any other value
                   // shows it.
                   if (response.body().getNewAccount()!=null&&response.body().getNewAccount().equals("1")){
                       setoldopenVisable(false);
                   }else {
                       setoldopenVisable(true);
                   }
                }
            }
        });
    }


    @OnClick(R.id.b_bank_card)
    void bankCard() {
        if (buttonStatusBean != null && buttonStatusBean.isKey8()) {
            DJSUtil.fIsSetPassOrOpen(getContext(), false, new DJSUtil.iIsOpen() {
                @Override
                public void opened() {
                    NetConnector.getInstance().bankCardQuery(new ResultCallback<BankCardQueryResponse>(getContext()) {

                        @Override
                        public void onResponse(Response<BankCardQueryResponse> response) {
                            // An OK query opens the card list. A non-OK reply with a body opens
                            // card binding. A null response or body opens nothing.
                            if (response != null && response.body() != null
                                    && response.body().getResultCode().equals(ResultCode.OK)) {
                                startActivity(new Intent(AccountFragment.this.getContext(), BankCardListActivity.class));
                            } else if (response != null && response.body() != null) {
                                startActivity(new Intent(AccountFragment.this.getContext(), BindBankCardActivity.class));
                            }
                        }
                    });
                }
            });

        } else {
            printbuttonstatus();

        }
    }

    @OnClick(R.id.experience_gold)
    void experienceGold() {
        if (buttonStatusBean != null && buttonStatusBean.isKey10()) {
            DJSUtil.fIsSetPassOrOpen(getContext(), false, new DJSUtil.iIsOpen() {
                @Override
                public void opened() {
                    startActivity(new Intent(getContext(), ExperienceGoldActivity.class));
                }
            });
        } else {
            printbuttonstatus();
        }
    }

    @OnClick(R.id.b_order_list)
    void orderList() {
        if (buttonStatusBean != null && buttonStatusBean.isKey5()) {
            DJSUtil.fIsSetPassOrOpen(getContext(), false, new DJSUtil.iIsOpen() {
                @Override
                public void opened() {
                    startActivity(new Intent(getContext(), TransactionActivity.class));//订单
                }
            });
        } else {
            printbuttonstatus();
        }

    }

    @OnClick(R.id.b_invest_auto)
    void autoInvest() {
        if (buttonStatusBean != null && buttonStatusBean.isKey7()) {
            DJSUtil.fIsSetPassOrOpen(getContext(), false, new DJSUtil.iIsOpen() {
                @Override
                public void opened() {
                    // Even when the flag and the open check both pass, this action only shows a
                    // warning message and opens no screen.
                    DJSUtil.showWarning(getContext(), getString(R.string.found_pending));
                }
            });
        } else {
            printbuttonstatus();

        }
    }

    @OnClick(R.id.b_invest_mine)
    void investMine() {
        if (buttonStatusBean != null && buttonStatusBean.isKey6()) {
            DJSUtil.fIsSetPassOrOpen(getContext(), false, new DJSUtil.iIsOpen() {
                @Override
                public void opened() {
                    startActivity(new Intent(getContext(), MyInvestActivity.class));
                }
            });
        } else {
            printbuttonstatus();
        }
    }

    @OnClick(R.id.b_recommender)
    void recommender() {
        if (buttonStatusBean != null && buttonStatusBean.isKey12()) {
            DJSUtil.fIsSetPassOrOpen(getContext(), false, new DJSUtil.iIsOpen() {
                @Override
                public void opened() {
                    // The label is empty only when it has not been set yet or was set from a null
                    // name, because an empty name string is shown as "无". An empty label leads to
                    // WadActivity. Otherwise the current title text is passed under the "id"
                    // extra.
                    if (TextUtils.isEmpty(tv_recommender.getText().toString())) {
                        startActivity(new Intent(getContext(), WadActivity.class));
                    } else {
                        Intent recommendActivity = new Intent(getContext(), RecommenderActivity.class);
                        recommendActivity.putExtra("id", tv_recommender_title.getText());
                        startActivity(recommendActivity);
                    }
                }
            });
        } else {
            printbuttonstatus();
        }
    }

    @OnClick(R.id.b_thanks)
    void thanksGold() {
        if (buttonStatusBean != null && buttonStatusBean.isKey11()) {
            DJSUtil.fIsSetPassOrOpen(getContext(), false, new DJSUtil.iIsOpen() {
                @Override
                public void opened() {
                    Intent intent = new Intent(getContext(), ThanksGoldActivity.class);
                    startActivity(intent);
                }
            });
        } else {
            printbuttonstatus();
        }
    }

    @OnClick(R.id.coupon_packet)
    void jiaxiquan() {
        if (buttonStatusBean != null && buttonStatusBean.isKey9()) {
            DJSUtil.fIsSetPassOrOpen(getContext(), false, new DJSUtil.iIsOpen() {
                @Override
                public void opened() {
                    startActivity(new Intent(getContext(), CouponPacketActivity.class));

                }
            });
        } else {
            printbuttonstatus();
        }
    }

    /**
     * False until a popup has been built; afterwards it reflects the most recently created popup.
     */
    public boolean isPopShown() {
        if (null != mPopupWindows) {
            return mPopupWindows.isShowing();
        }
        return false;
    }

    /**
     * Dismisses the popup only if it is showing, and returns nothing to tell the caller whether
     * the press was consumed.
     */
    public void onBackPressed() {
        if (isPopShown()) {
            mPopupWindows.dismiss();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each of these lifecycle overrides forwards the event to the analytics agent alongside
        // the normal super call.
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
