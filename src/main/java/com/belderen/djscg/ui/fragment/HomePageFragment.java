/*
 * Home-screen fragment that shows a promotional banner, platform investment totals, a rolling news
 * ticker, a list of investment products and shortcut links, with a toolbar that fades in as the
 * collapsing app bar scrolls. Creating the view binds the views, registers the fragment on the
 * default EventBus, wires the listeners and posts an initial load. Each load or pull-to-refresh
 * fires seven independent network requests, and each callback fills one part of the page; most of
 * them also turn the refresh spinner off. Link URLs come from a separate asynchronous lookup and
 * stay null until it answers, and enterWebview ignores taps until then. Switching to other tabs is
 * done by posting MessageEvents, and login changes arrive the same way in OnMessageEvent.
 */
package com.belderen.djscg.ui.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allenliu.badgeview.BadgeView;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.GeneralCallback;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.AboutResponse;
import com.belderen.djscg.response.BannerResponse;
import com.belderen.djscg.response.ExpireProjectRespose;
import com.belderen.djscg.response.H5UrlResponse;
import com.belderen.djscg.response.HomePageListResponse;
import com.belderen.djscg.response.InvestCountResponse;
import com.belderen.djscg.response.IsLoginResponse;
import com.belderen.djscg.response.IsOpenAccountResponse;
import com.belderen.djscg.response.MessageCenterResponse;
import com.belderen.djscg.response.model.AboutDetailModel;
import com.belderen.djscg.response.model.BannerModel;
import com.belderen.djscg.response.model.HomePageListModel;
import com.belderen.djscg.response.model.UserProductDetailModel;
import com.belderen.djscg.ui.WebViewActivity;
import com.belderen.djscg.ui.account.LoginActivity;
import com.belderen.djscg.ui.account.fragment.DaiKuanFragment;
import com.belderen.djscg.ui.msgcenter.MessageCenterActivity;
import com.belderen.djscg.ui.product.ProductDetailActivity;
import com.belderen.djscg.utils.Banner.Banner;
import com.belderen.djscg.utils.Banner.ImageLoader;
import com.belderen.djscg.utils.Banner.OnBannerClickListener;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.utils.H5UrlUtil;
import com.belderen.djscg.utils.MatcherUtil;
import com.belderen.djscg.utils.MessageEvent;
import com.belderen.djscg.utils.NumberUtil;
import com.belderen.djscg.utils.ShangshabanChangeTextSpaceView;
import com.belderen.djscg.views.AutoInvestDialog;
import com.belderen.djscg.views.RollingView;
import com.belderen.djscg.views.ServiceDialog;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

import rx.functions.Action1;

@Instrumented
public class HomePageFragment extends Fragment {
    /**
     * Filled by requestInvestCount with the formatted platform investment sum. Letter spacing is
     * set to 5 before the text.
     */
    @BindView(R.id.t_total_invest)
    ShangshabanChangeTextSpaceView mTotalInvest;
    @BindView(R.id.t_total_earn)
    ShangshabanChangeTextSpaceView mTotalEarn;
    /**
     * Its items are the BannerModels in mBannerList, drawn by GlideImageLoader and started again
     * after each successful banner response.
     */
    @BindView(R.id.banner)
    Banner mBanner;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_page, container, false);
        // Binding has to come before initViews, because initViews uses mBanner, appbar and
        // mSwipeRefresh right away.
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView. EventBus throws if a subscriber registers
        // twice, so each new view depends on the previous one having been torn down.
        EventBus.getDefault().register(this);
        initViews();
        // Starts the URL lookup. The link handlers see null URLs until its callback has run.
        initH5Url();
        return view;
    }

    /**
     * Copies six page URLs from the lookup result into fields that link, onShortcutClick and
     * onClick read later. Nothing here is bound to the view, so it can finish at any time after
     * creation.
     */
    private void initH5Url() {
        H5UrlUtil.asyncGet(getContext(), new H5UrlUtil.AsyncGetCallback() {
            @Override
            public void onGet(H5UrlResponse response) {
                mHotActivityURL = response.getData().HotActivityURL;
                mNewGuildURL = response.getData().NewGuildURL;
                mMultiSafeURL = response.getData().MultiSafeURL;
                mTeamUrl = response.getData().TeamUrl;
                mAboutDJSURL = response.getData().AboutDJSURL;
                mInformationDisclosureURL = response.getData().InformationDisclosureURL;
            }
        });
    }

    private void initViews() {
        // GlideImageLoader casts every image item to BannerModel, which matches requestBanner
        // passing mBannerList to setImages.
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setIndicatorGravity(6);
        mBanner.setBannerStyle(1);
        mBanner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // The clicked position is reduced by one before indexing, so a click reported as
                // position 1 reads the first model in mBannerList.
                BannerModel bannerModel = mBannerList.get(position - 1);
                // The event type picks the target. "0X01" opens product detail with the event
                // param as the product number, "0X02" posts a FOUND MessageEvent, and "0X03" opens
                // the link in a web view. Any other value does nothing.
                switch (bannerModel.getEventType()) {
                    case "0X01":
                        Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                        intent.putExtra("product_no", bannerModel.getEventParam());
                        // Banner products are always opened as YOUZHI entries, unlike list rows,
                        // which choose by project type.
                        intent.putExtra("product_from", DaiKuanFragment.YOUZHI);
                        startActivity(intent);
                        break;
                    case "0X02":
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setmCurrentType(MessageEvent.MessageType.FOUND);
                        EventBus.getDefault().post(messageEvent);
                        break;
                    case "0X03"://链接页面
                        // Not shareable. enterWebview returns without navigating when either the
                        // link or the picture title is empty.
                        enterWebview(bannerModel.getLinkUrl(), bannerModel.getPicTitle(), false);
                        break;
                }
            }
        });
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh is enabled only while the app bar is fully expanded at offset 0.
                // Swiping down while it is collapsed moves the bar instead of starting a refresh.
                mSwipeRefresh.setEnabled(verticalOffset == 0);
                final int maxScroll = appBarLayout.getTotalScrollRange();
                // The fraction of the bar that has collapsed. With a total range of 400 and an
                // offset of -250 it is 0.625, which is at least 0.5, so the toolbar fades in.
                float percentage = (float) Math.abs(verticalOffset) / (float) maxScroll;
                handleToolbarTitleVisibility(percentage);
            }
        });
        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryCg));
        // Runs the same seven requests as the initial load. They run concurrently, and the first
        // callback that calls setRefreshing(false) stops the spinner. The banner and open-account
        // callbacks never touch it.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestBanner();
                requestInvestList();
                requestInvestCount();
                requestAbout();
                requestLogin();
                requestMessageCenter();
                requestuserIsOpenAccount();
            }
        });
        // Posting defers the first load until after onCreateView returns and the view is in the
        // hierarchy. The spinner is switched on before the requests so the loading state is
        // visible.
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefresh.setRefreshing(true);
                requestBanner();
                requestInvestList();
                requestInvestCount();
                requestAbout();
                requestLogin();
                requestMessageCenter();
                requestuserIsOpenAccount();
            }
        });
        if (DJSUtil.getUserProfile(getContext()) != null) {
        }
    }

    /**
     * userName stays null for a guest and is still passed to messageCenter. The response decides
     * which pair of bar icons is shown.
     */
    private void requestMessageCenter() {
        String userName = null;
        if (DJSUtil.getUserProfile(getContext()) != null) {
            userName = DJSUtil.getUserProfile(getContext()).getUserName();
        }
        NetConnector.getInstance().messageCenter(userName, new ResultCallback<MessageCenterResponse>(getContext()) {
            @Override
            public void onResponse(Response<MessageCenterResponse> response) {
                if (response != null && response.body() != null
                        && response.body().getResultCode().equals(ResultCode.OK)) {
                    // Any positive count, such as 1, switches both bar icons to their "new"
                    // variants. A count of zero restores the plain ones.
                    if (response.body().getMessageNum() > 0) {
                        mBarMessage.setImageResource(R.drawable.main_right_img_white_new);
                        mBarMessage1.setImageResource(R.drawable.main_right_img_blcak_new);
                    } else {
                        mBarMessage.setImageResource(R.drawable.main_right_img_white);
                        mBarMessage1.setImageResource(R.drawable.main_right_img_black);
                    }
                }
                // Reached for every delivered response, including non-OK bodies, so the spinner is
                // cleared on those as well.
                mSwipeRefresh.setRefreshing(false);
            }
        });
    }
//检查是否登录
    private void requestLogin() {
        // With a stored profile, the login/register entry is hidden at once and the server is
        // asked whether the session is still valid. Without a profile the entry is shown and no
        // request is made.
        if (DJSUtil.getUserProfile(getContext()) != null) {
            ll_log_reg.setVisibility(View.GONE);
            NetConnector.getInstance().isLogin(DJSUtil.getUserProfile(getContext()).getUserName(), new ResultCallback<IsLoginResponse>(getContext()) {
                @Override
                public void onResponse(Response<IsLoginResponse> response) {
                    if (response != null && response.body() != null
                            && response.body().getResultCode().equals(ResultCode.OK)) {
                        // When the server reports the session as logged out, the stored profile is
                        // cleared. The login/register entry is shown again.
                        if (response.body().getIsLogin() == 0) {
                            DJSUtil.saveUserInfo(getContext(), null);
                            ll_log_reg.setVisibility(View.VISIBLE);
                        }
                    }
                    mSwipeRefresh.setRefreshing(false);
                }
            });
        } else {
            ll_log_reg.setVisibility(View.VISIBLE);
        }
    }

    @BindView(R.id.l_invest_container)
    LinearLayout mLInvestContainer;

    @BindView(R.id.rolling_dj_consult)
    RollingView mRollingConsult;

    @BindView(R.id.l_dj_consult)
    View mConsultContainer;

    /**
     * Loads the news ticker. It is hidden first, so it stays hidden on a non-OK response or an
     * empty list, and is shown only when at least one item arrives.
     */
    private void requestAbout() {
        NetConnector.getInstance().getDJZX(new ResultCallback<AboutResponse>(getContext()) {
            @Override
            public void onResponse(Response<AboutResponse> response) {
                mConsultContainer.setVisibility(View.GONE);
                if (response != null && response.body() != null
                        && response.body().getResultCode().equals(ResultCode.OK)) {
                    if (response.body().getList() != null && response.body().getList().size() > 0) {
                        mConsultContainer.setVisibility(View.VISIBLE);
                        // The adapter shows each item's title. enterNews later reads the current
                        // item's URL and title from the view.
                        mRollingConsult.setDataSetAdapter(
                                new RollingView.DataSetAdapter<AboutDetailModel>(response.body().getList()) {
                                    @Override
                                    protected String text(AboutDetailModel data) {
                                        return data.getTitle();
                                    }
                                }
                        );
                        // Rolling starts only with two or more items, so a single item stays
                        // still. onResume applies the same rule.
                        if (1 < mRollingConsult.getDataCount()) {
                            mRollingConsult.run();
                        }

                    }
                }
                mSwipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Opens whichever ticker item is on screen, using that item's URL and title, not shareable. An
     * empty URL is skipped here and an empty title is skipped in enterWebview.
     */
    @OnClick(R.id.rolling_dj_consult)
    void enterNews(View view) {
        String url = null;
        String title = null;
        boolean shareable = false;
        switch (view.getId()) {
            case R.id.rolling_dj_consult:
                url = mRollingConsult.getCurrentUrl();
                title = mRollingConsult.getTitle();
                shareable = false;
                break;
        }
        if (!TextUtils.isEmpty(url)) {
            enterWebview(url, title, shareable);
        }
    }

    private void requestInvestCount() {
        // Fills the two totals. A non-OK or missing body leaves the previous text in place but
        // still clears the spinner.
        NetConnector.getInstance().getInvestCount(new ResultCallback<InvestCountResponse>(getContext()) {
            @Override
            public void onResponse(Response<InvestCountResponse> response) {
                if (response != null && response.body() != null
                        && response.body().getResultCode().equals(ResultCode.OK)) {
                    // Both sums arrive as numeric strings. They are parsed with Double.parseDouble
                    // and then formatted by NumberUtil.
                    mTotalInvest.setSpacing(5);
                    mTotalEarn.setSpacing(5);
                    mTotalInvest.setText(NumberUtil.getMoneyDecimal(Double.parseDouble(response.body().getAccumulativeInvAmountSum())));
                    // 利息
                    mTotalEarn.setText(NumberUtil.getMoneyDecimal(Double.parseDouble(response.body().getAccumulativeProfitAmtSum())));
                }
                mSwipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Restarts the ticker when the fragment resumes. It is paired with stop() in onPause, so the
     * ticker does not roll while the fragment is paused.
     */
    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        super.onResume();
        // The ticker's visibility reflects whether requestAbout last found any items.
        if (mRollingConsult.getVisibility() == View.VISIBLE) {
            if(1 < mRollingConsult.getDataCount()) {
                mRollingConsult.run();
            }
        }
    }

    @Override
    public void onPause() {
        VdsAgent.onFragmentPause(this);
        super.onPause();
        mRollingConsult.stop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here, not in onDestroy, mirrors the register in onCreateView. Events
        // posted after the view is gone no longer reach handlers that touch unbound views.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only for a stored profile. When the server lists expired projects, it shows a non-cancelable
     * dialog with their count, and confirming submits one reInvest request per project.
     */
    private void requestExpireProject() {
        if (DJSUtil.getUserProfile(getContext()) != null) {
            NetConnector.getInstance().getExpireProject(new ResultCallback<ExpireProjectRespose>(getContext()) {
                @Override
                public void onResponse(Response<ExpireProjectRespose> response) {
                    if (response != null && response.body() != null
                            && response.body().getResultCode().equals(ResultCode.OK)) {
                        final List<UserProductDetailModel> list = response.body().getList();
                        if (list != null && list.size() > 0) {
                            final AutoInvestDialog autoDialog = new AutoInvestDialog(getContext());
                            // Without cancel, the confirm button is the only way to close the
                            // dialog.
                            autoDialog.setCancelable(false);
                            SpannableStringBuilder style = new SpannableStringBuilder(getString(R.string.auto_invest_home, list.size()));
                            // Colors the count. The span starts at index 2 and covers as many
                            // characters as the count has digits: for 12 projects it runs from
                            // index 2 to 4. This requires the formatted string to put the count at
                            // index 2.
                            style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red_ee5d51)), 2, Integer.toString(list.size()).length() + 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            autoDialog.setMessage(style);
                            autoDialog.setBg(R.drawable.bg_auto_warn);
                            autoDialog.addConfirmListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    // Selection index 0 maps to repeat status "2" and any other
                                    // index to "1". The same status is sent for every listed
                                    // project.
                                    int index = autoDialog.getSelectIndex();
                                    String repeatStatus;
                                    if (index == 0) {
                                        repeatStatus = "2";
                                    } else {
                                        repeatStatus = "1";
                                    }
                                    for (int i = 0; i < list.size(); i++) {
                                        // Requests are fired one after another without waiting,
                                        // and the dialog closes straight away. GeneralCallback
                                        // receives each result.
                                        NetConnector.getInstance().reInvest(list.get(i).getId(), repeatStatus, new GeneralCallback<>(getContext()));
                                    }
                                    autoDialog.dismiss();
                                }
                            });
                            // When the dialog is a Dialog it is shown through VdsAgent.showDialog;
                            // otherwise show() is called directly.
                            if (!(autoDialog instanceof Dialog)) {
                                autoDialog.show();
                            } else {
                                VdsAgent.showDialog((Dialog) autoDialog);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 邀请（保险）
     */
    @OnClick({R.id.team, R.id.invest_convi, R.id.insurance_convi})
    void onShortcutClick(View view) {
        // team opens mTeamUrl under the insurance title, and invest_convi posts a FINANCE
        // MessageEvent. Before the URL lookup answers, mTeamUrl is null and the tap does nothing.
        switch (view.getId()) {
            case R.id.team:
                enterWebview(mTeamUrl, getString(R.string.insurance));
                break;
            case R.id.invest_convi://调转到理财+
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setmCurrentType(MessageEvent.MessageType.FINANCE);
                EventBus.getDefault().post(messageEvent);
                break;
        }
    }

    /**
     * Each successful response replaces every product row. On a non-OK response the previous rows
     * stay.
     */
    private void requestInvestList() {

        NetConnector.getInstance().homepageList(new ResultCallback<HomePageListResponse>(getContext()) {
            @Override
            public void onResponse(Response<HomePageListResponse> response) {
                if (response != null && response.body() != null
                        && response.body().getResultCode().equals(ResultCode.OK)) {
                    addInvestItemView(response.body().getData().getList());
                }
                mSwipeRefresh.setRefreshing(false);
            }
        });
    }
//主页项目列表赋值
    private void addInvestItemView(final List<HomePageListModel> homeProductModels) {
        // Clearing first means repeated refreshes rebuild the list instead of appending duplicate
        // rows.
        mLInvestContainer.removeAllViews();
        for (final HomePageListModel homeProductModel : homeProductModels) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.page_home_item, mLInvestContainer, false);
            TextView productName = (TextView) view.findViewById(R.id.t_product_name);
            productName.setText(homeProductModel.getProjectName());
            TextView b_go_invest = (TextView) view.findViewById(R.id.b_go_invest);
            TextView tv_period = (TextView) view.findViewById(R.id.tv_period);
            TextView tv_invest_min = (TextView) view.findViewById(R.id.tv_invest_min);
            // Statuses 1 to 4 choose the button label. Any other status keeps the label from the
            // page_home_item layout.
            switch (homeProductModel.getStatus()) {
                case 1:
                    b_go_invest.setText(getString(R.string.open_none));
                    break;
                case 2:
                    b_go_invest.setText(getString(R.string.go_invest));
                    break;
                case 3:
                    b_go_invest.setText("售罄");
                    break;
                case 4:
                    b_go_invest.setText("预售");
                    break;
                default:
                    break;
            }
//设置利率
            SpannableString styledText = new SpannableString(homeProductModel.getShowRate().trim());
            // Draws the rate's unit at 60% size. The span runs from the first occurrence of the
            // substring returned by MatcherUtil.getUnitByString to the end of the trimmed text.
            // For example, if it returned "%" for "8.5%", characters 3 to 4 would shrink.
            styledText.setSpan(new RelativeSizeSpan(0.6f), styledText.toString().indexOf(MatcherUtil.getUnitByString(homeProductModel.getShowRate().trim())), homeProductModel.getShowRate().trim().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            TextView rate = (TextView) view.findViewById(R.id.t_invest_rate);
            rate.setText(styledText);
            view.setTag(homeProductModel);
//设置最低投资
            SpannableString styledInvestMin = new SpannableString(homeProductModel.getShowMinInvAmount().trim());
            // Same shrinking rule for the minimum investment text. Here the unit is looked up in
            // the trimmed minimum amount.
            styledInvestMin.setSpan(new RelativeSizeSpan(0.6f), styledInvestMin.toString().indexOf(MatcherUtil.getUnitByString(homeProductModel.getShowMinInvAmount().trim())), homeProductModel.getShowMinInvAmount().trim().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tv_invest_min.setText(styledInvestMin);
//设置期限
            SpannableString styledLoanMent = new SpannableString(homeProductModel.getLoanMent().trim());
            // Same shrinking rule again, applied to the loan term text.
            styledLoanMent.setSpan(new RelativeSizeSpan(0.6f), styledLoanMent.toString().indexOf(MatcherUtil.getUnitByString(homeProductModel.getLoanMent().trim())), homeProductModel.getLoanMent().trim().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            tv_period.setText(styledLoanMent);
            // 设置商家icon
            ImageView tags = (ImageView) view.findViewById(R.id.tags);
            // Picasso loads the icon asynchronously, so the row is added before the image arrives.
            Picasso.with(getContext()).load(homeProductModel.getIconUrl()).into(tags);
//跳转到商户项目详情
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                    // Project type 0 opens the detail page as a SANBIAO entry; any other value
                    // opens it as YOUZHI.
                    int projectType = homeProductModel.getProjectType();
                    if (projectType == 0) {
                        projectType = DaiKuanFragment.SANBIAO;
                    } else {
                        projectType = DaiKuanFragment.YOUZHI;
                    }
                    intent.putExtra("product_from", projectType);//页面入口
                    intent.putExtra("product_no", homeProductModel.getProductId());//项目id
                    startActivity(intent);
                }
            });
            //状态为0时按钮不可点
            View invest = view.findViewById(R.id.b_go_invest);
            // A status of 0 with a null, zero or positive accumulated amount disables the button;
            // a null amount counts as 0. Any non-zero status enables it.
            if (homeProductModel.getStatus() == 0) {
                Double accumulativeInvAmt = homeProductModel.getAccumulativeInvAmount() == null ? 0 : Double.valueOf(homeProductModel.getAccumulativeInvAmount());
                if (accumulativeInvAmt > 0) {
                    invest.setEnabled(false);
                } else if (accumulativeInvAmt == 0) {
                    invest.setEnabled(false);
                }
            } else {
                invest.setEnabled(true);
            }

            // Rows are appended in the order the server listed them.
            mLInvestContainer.addView(view);
        }
    }

    /**
     * Sends the literal "uuid" with the request. The titles list is built in the same order as the
     * images, so each index matches its picture. This callback never clears the refresh spinner.
     */
    private void requestBanner() {
        NetConnector.getInstance().getBanner("uuid", new ResultCallback<BannerResponse>(getContext()) {
            @Override
            public void onResponse(Response<BannerResponse> response) {
                if (response != null && response.body() != null
                        && response.body().getResultCode().equals(ResultCode.OK)) {
                    // Kept in a field so the click listener can map a clicked position back to its
                    // model.
                    mBannerList = response.body().getBannelList();
                    mBanner.setImages(mBannerList);
                    List<String> bannerTitles = new ArrayList<>();
                    for (BannerModel bannerModel : mBannerList) {
                        bannerTitles.add(bannerModel.getPicTitle());
                    }
                    mBanner.setBannerTitles(bannerTitles);
                    mBanner.start();
                }
            }
        });
    }

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.swipte_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    /**
     * The toolbar appears once the bar has collapsed at least halfway.
     */
    private static final float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.5f;
    /**
     * Fade duration in milliseconds, passed to AlphaAnimation.setDuration.
     */
    private static final long ALPHA_ANIMATIONS_DURATION = 300;
    /**
     * Holds the last state so that a fade starts only when the threshold is crossed, not on every
     * offset change.
     */
    private boolean mIsTheTitleVisible;

    private void handleToolbarTitleVisibility(float percentage) {
        if (percentage >= PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR) {
            if (!mIsTheTitleVisible) {
                startAlphaAnimation(mToolbar, ALPHA_ANIMATIONS_DURATION, View.VISIBLE);
                mIsTheTitleVisible = true;
            }
        } else {
            if (mIsTheTitleVisible) {
                startAlphaAnimation(mToolbar, ALPHA_ANIMATIONS_DURATION, View.INVISIBLE);
                mIsTheTitleVisible = false;
            }
        }
    }

    /**
     * VISIBLE fades from 0 to 1; any other value fades from 1 to 0. setFillAfter keeps the final
     * alpha once the animation ends. The view's visibility property is never changed; only its
     * drawn alpha is.
     */
    public static void startAlphaAnimation(View v, long duration, int visibility) {
        AlphaAnimation alphaAnimation = (visibility == View.VISIBLE)
                ? new AlphaAnimation(0f, 1f)
                : new AlphaAnimation(1f, 0f);

        alphaAnimation.setDuration(duration);
        alphaAnimation.setFillAfter(true);
        v.startAnimation(alphaAnimation);
    }

    /**
     * The left actions open the service dialog. The right actions and the more-info link open the
     * message center. The login entry opens LoginActivity with a slide. The manage-money link
     * posts FINANCE, and the information row opens the disclosure URL.
     */
    @OnClick({R.id.action_left, R.id.action_left1, R.id.action_right, R.id.action_right1, R.id.tv_more_djs_info, R.id.ll_log_reg, R.id.tv_all_manage_money, R.id.ll_infomation})
    @Instrumented
    void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.action_left:
            case R.id.action_left1:
                final ServiceDialog serviceDialog = new ServiceDialog(getContext());
                serviceDialog.addConfirmListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // The call is placed only if CALL_PHONE is granted; a denial does nothing.
                        RxPermissions rxPermissions = new RxPermissions(getActivity());
                        rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted) {
                                    // ACTION_CALL dials the service_phone number directly, which
                                    // is why the permission above is needed.
                                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + getString(R.string.service_phone)));
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                });
                if (!(serviceDialog instanceof Dialog)) {
                    serviceDialog.show();
                } else {
                    VdsAgent.showDialog((Dialog) serviceDialog);
                }
                break;
            case R.id.action_right:
            case R.id.action_right1:
            case R.id.tv_more_djs_info:
                startActivity(new Intent(getContext(), MessageCenterActivity.class));
                break;
            case R.id.ll_log_reg:
                startActivity(new Intent(getContext(), LoginActivity.class));
                // Called right after startActivity, so the slide applies to that launch.
                getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                break;
            case R.id.tv_all_manage_money:
                MessageEvent messageEvent = new MessageEvent();
                messageEvent.setmCurrentType(MessageEvent.MessageType.FINANCE);
                EventBus.getDefault().post(messageEvent);
                break;
            case R.id.ll_infomation:
                enterWebview(mInformationDisclosureURL, getString(R.string.information));
                break;
        }
    }

    /**
     * Casts each image item to BannerModel, so any other type passed to setImages throws
     * ClassCastException. The placeholder shows until Picasso finishes loading.
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            BannerModel bannerModel = (BannerModel) path;
            Picasso.with(context).load(bannerModel.getPicUrl()).placeholder(R.drawable.placeholder).into(imageView);
        }
    }

    @BindView(R.id.action_right)
    ImageView mBarMessage;
    @BindView(R.id.action_right1)
    ImageView mBarMessage1;
    @BindView(R.id.ll_log_reg)
    LinearLayout ll_log_reg;
    @BindView(R.id.tv_more_djs_info)
    TextView tv_more_djs_info;
    @BindView(R.id.tv_all_manage_money)
    TextView tv_all_manage_money;

    private BadgeView mBarBadgeView;
    private BadgeView mBannerBadgeView;
    /**
     * Null until the first successful banner response.
     */
    private List<BannerModel> mBannerList;
    private String mHotActivityURL;
    private String mNewGuildURL;
    private String mMultiSafeURL;
    private String mTeamUrl;
    private String mAboutDJSURL;
    private String mInformationDisclosureURL;

    /**
     * Delivered on the main thread because it changes views. Logging out shows the login entry and
     * resets both message icons to their plain state, and logging in hides the entry. Every other
     * type is ignored, including the STATUSCHANGE this fragment posts itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(MessageEvent event) {
        if (event.getmCurrentType() == MessageEvent.MessageType.ACCOUNT_NO_LOGIN) {
            ll_log_reg.setVisibility(View.VISIBLE);
            mBarMessage.setImageResource(R.drawable.main_right_img_white);
            mBarMessage1.setImageResource(R.drawable.main_right_img_black);
        } else if (event.getmCurrentType() == MessageEvent.MessageType.ACCOUNT_LOGIN) {
            ll_log_reg.setVisibility(View.GONE);
        }
    }

    /**
     * Each id opens its stored URL under the matching title, and both multi-safer ids share one
     * target. URLs still null from the lookup make the tap do nothing.
     */
    @OnClick({R.id.new_user, R.id.hot_activity, R.id.multi_safer, R.id.about_dj, R.id.iv_multi_safer})
    void link(View view) {
        switch (view.getId()) {
            case R.id.about_dj:
                enterWebview(mAboutDJSURL, getString(R.string.about_dj));
                break;
            case R.id.new_user:
                enterWebview(mNewGuildURL, getString(R.string.home_new_user));
                break;
            case R.id.hot_activity:
                enterWebview(mHotActivityURL, getString(R.string.hot_activity));
                break;
            case R.id.multi_safer:
            case R.id.iv_multi_safer:
                enterWebview(mMultiSafeURL, getString(R.string.muti_save));
                break;
        }
    }


    /**
     * 打开网页
     */
    private void enterWebview(String url, String title, boolean shareable) {
        // Covers URLs that have not arrived yet and ticker items without a title. No activity is
        // started in either case.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(title)) {
            return;
        }
        Intent noticeIntent = new Intent(getContext(), WebViewActivity.class);
        noticeIntent.putExtra("intent_url", url);
        noticeIntent.putExtra("intent_name", title);
        noticeIntent.putExtra("shareable", shareable);
        startActivity(noticeIntent);
    }

    /**
     * Overload for pages that are never shareable.
     */
    private void enterWebview(String url, String title) {
        enterWebview(url, title, false);
    }

    /**
     * Runs only for a stored profile. A successful response saves the account status and posts
     * STATUSCHANGE so that other subscribers can react.
     */
    private void requestuserIsOpenAccount() {
        if (DJSUtil.getUserProfile(getContext()) != null) {
            NetConnector.getInstance().userIsOpenAccount(new ResultCallback<IsOpenAccountResponse>(getContext()) {
                @Override
                public void onResponse(Response<IsOpenAccountResponse> response) {
                    if (response != null && response.body() != null
                            && response.body().getResultCode().equals(ResultCode.OK)) {
                        DJSUtil.setUserStatus(getContext(), response.body().getData());
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setmCurrentType(MessageEvent.MessageType.STATUSCHANGE);
                        EventBus.getDefault().post(messageEvent);
                    }
                }
            });
        }
    }

    /**
     * Passes hidden-state changes to VdsAgent after the framework has handled them.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
