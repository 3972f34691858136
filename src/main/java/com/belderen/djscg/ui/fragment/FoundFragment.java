/*
 * Builds the discovery screen. onCreateView inflates and binds the layout, styles the title bar
 * and pull-to-refresh, then starts three independent loads: a short push-news list, a
 * server-chosen promo image and a set of page URLs. Network callbacks fill the news container,
 * show or hide the image block, and store URLs in fields that the click handler link and the news
 * rows read later, so a tap made before the URLs arrive does nothing. Pull-to-refresh clears the
 * news rows and reissues the two list requests, and each of their callbacks stops the spinner. The
 * lifecycle overrides pass visibility and pause/resume events to VdsAgent.
 */
package com.belderen.djscg.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.belderen.djscg.response.AboutResponse;
import com.belderen.djscg.response.DynamicResponse;
import com.belderen.djscg.response.H5UrlResponse;
import com.belderen.djscg.response.LoadfindPicResponse;
import com.belderen.djscg.response.model.AboutDetailModel;
import com.belderen.djscg.response.model.DynamicModel;
import com.belderen.djscg.ui.WebViewActivity;
import com.belderen.djscg.ui.account.LoginActivity;
import com.belderen.djscg.ui.found.CouponCenterActivity;
import com.belderen.djscg.ui.msgcenter.MessageCenterActivity;
import com.belderen.djscg.ui.product.PushDocActivity;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.utils.H5UrlUtil;
import com.belderen.djscg.utils.UrlHelper;
import com.belderen.djscg.views.CommonTitleBar;
import com.squareup.picasso.Picasso;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 发现
 */
@Instrumented
public class FoundFragment extends Fragment {

    @BindView(R.id.title_bar)
    CommonTitleBar mTitleBar;
    @BindView(R.id.swipte_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.djbk_container)
    RelativeLayout mDjbkContainer;
    @BindView(R.id.ll_push_doc)
    LinearLayout mllPushDoc;
    View mDjbkTitle;
    @BindView(R.id.iv_temp_activity1)
    ImageView mivTempActivity1;
    @BindView(R.id.ll_stautsbar)
    LinearLayout mllStatusBar;
    @BindView(R.id.ll_activityIMG)
    LinearLayout mllActivityImg;
    /**
     * The page URLs stay null until initH5Url's callback fills them; enterWebView and the news
     * rows skip navigation while they are empty.
     */
    private String mDJEncyclopediaURL;
    private String mInformationDisclosureURL;
    private String mHelpCenterURL;
    private String mActivityCenterURL;
    private String mDailyTweetsDetailURL;
    /**
     * Link of the first configured promo image, set by requestLoadFindPic and opened when that
     * image is tapped.
     */
    private String picLink;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_found, container, false);
        // Binding must happen before initViews, which uses the bound fields right away.
        ButterKnife.bind(this, view);
        initViews();
        DJSUtil.setStatusBarFontIconDark(getActivity(), true);


        //请求最新推送资讯列表
        requestPushDocList();
        /**请求找相页面的加载图片列表
         * 用于显示服务器控制的图片
         */
        requestLoadFindPic();
        initH5Url();
        return view;
    }

    private void initH5Url() {
        // The callback writes all five URL fields from a single response; nothing here reads them
        // at once, so their only users are later clicks.
        H5UrlUtil.asyncGet(getContext(), new H5UrlUtil.AsyncGetCallback() {
            @Override
            public void onGet(H5UrlResponse response) {
                mDJEncyclopediaURL = response.getData().DJEncyclopediaURL;
                mInformationDisclosureURL = response.getData().InformationDisclosureURL;
                mHelpCenterURL = response.getData().HelpCenterURL;
                mActivityCenterURL = response.getData().ActivityCenterURL;
                mDailyTweetsDetailURL = response.getData().DailyTweetsDetailURL;
            }
        });
    }

    /**
     * 显示最新推送资讯
     */

    public void initPushDocList(DynamicResponse response) {
        // Appends one row per model to mllPushDoc; a null or empty list returns early and leaves
        // the container unchanged.
        List<DynamicModel> modelList = response.getZxdtMtbdlist();
        if (modelList == null || modelList.size() == 0) {
            return;
        }
        for (int i = 0; i < modelList.size(); i++) {
            final DynamicModel model = modelList.get(i);
            // Inflated with no parent, so the item's root layout attributes are not applied, and
            // addView gives it the container's default params.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_push_doc, null);
            TextView title = (TextView) view.findViewById(R.id.tv_doc_title);
            TextView time = (TextView) view.findViewById(R.id.tv_time);
            TextView digest = (TextView) view.findViewById(R.id.tv_doc_digest);
            title.setText(model.getTitle());
            time.setText(model.getShowDate());
            digest.setText(model.getSubTitle());
            // The last row loses its divider: with the two items requestPushDocList asks for,
            // index 1 hides it and index 0 keeps it.
            if (i == modelList.size() - 1) {
                view.findViewById(R.id.v_divider).setVisibility(View.GONE);
            }
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View view) {
                    VdsAgent.onClick(this, view);
                    // The detail URL comes from initH5Url, so a tap before it arrives is ignored;
                    // the row's id is attached through appendMobileAndId before the web view
                    // opens.
                    if (!TextUtils.isEmpty(mDailyTweetsDetailURL)) {
                        DJSUtil.enterWebview(getContext(), UrlHelper.load(mDailyTweetsDetailURL).appendMobileAndId(model.getId()).toString(), model.getTitle(), model.getContent(), true);
                    }
                }
            });
            // Rows accumulate; the refresh listener clears the container before reloading so a
            // second load does not duplicate them.
            mllPushDoc.addView(view);
        }
    }

    /**
     * 加载找相页面的图片列表
     */
    public void requestLoadFindPic() {
        // Placement and category codes select which server image set is returned.
        String placementAccountCode = "CT02";
        String categoryCode = "FXYM";
        NetConnector.getInstance()
                .getLoadFindPic(placementAccountCode, categoryCode, new Callback<LoadfindPicResponse>() {
                    @Override
                    public void onResponse(Call<LoadfindPicResponse> call, Response<LoadfindPicResponse> response) {
                        // If isResponseOk fails, the image block keeps its current visibility and
                        // only the spinner is stopped.
                        if (NetConnector.isResponseOk(response)) {
                            if (response.body().getPicConfigs() != null && response.body().getPicConfigs().size() > 0) {
                                // Only the first config is used: its link is kept for taps on
                                // mivTempActivity1 and its image URL is loaded into it. The block
                                // becomes visible only when Picasso reports success and is hidden
                                // on error.
                                picLink = response.body().getPicConfigs().get(0).getPicLink();
                                //如果返回的图片列表不为空，展示服务器控制的图片列表第一张图片，否则看不到图片
                                Picasso.with(getContext()).load(response.body().getPicConfigs().get(0).getPicUrl())
                                        .error(R.drawable.placeholder)
                                        .placeholder(R.drawable.placeholder)
                                        .into(mivTempActivity1, new com.squareup.picasso.Callback() {
                                            @Override
                                            public void onSuccess() {
                                                mllActivityImg.setVisibility(View.VISIBLE);
                                            }

                                            @Override
                                            public void onError() {
                                                mllActivityImg.setVisibility(View.GONE);
                                            }
                                        });
                            } else {
                                // A null or empty config list hides the block.
                                mllActivityImg.setVisibility(View.GONE);
                            }
                        }
                        // Runs on every onResponse outcome so the refresh indicator does not stay
                        // on after a reply.
                        mSwipeRefresh.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(Call<LoadfindPicResponse> call, Throwable t) {
                        // On a network failure the block is hidden and the spinner is stopped.
                        mllActivityImg.setVisibility(View.GONE);
                        mSwipeRefresh.setRefreshing(false);
                    }
                });
    }

    /**
     * 请求最新推送资讯
     */
    public void requestPushDocList() {
        // Asks for news of type "MRTS" with an empty time and a size of "2", all passed as
        // strings.
        String newsType = "MRTS";
        String time = "";
        String findSize = "2";

        NetConnector.getInstance().getDynamic(newsType, time, findSize, new Callback<DynamicResponse>() {
            @Override
            public void onResponse(Call<DynamicResponse> call, Response<DynamicResponse> response) {
                // A null body skips rendering but still stops the spinner below.
                if (response.body() != null) {
                    initPushDocList(response.body());
                }
                mSwipeRefresh.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<DynamicResponse> call, Throwable t) {
                mSwipeRefresh.setRefreshing(false);
            }
        });

    }

    /**
     * One handler for every clickable id; the binding class attaches each of these views to it.
     */
    @OnClick({R.id.about_dj, R.id.calculater, R.id.activity_center, R.id.help_center, R.id.djbk_container, R.id
            .iv_temp_activity1, R.id.iv_temp_activity2, R.id.tv_more, R.id.coupon_center})
    void link(View view) {
        switch (view.getId()) {
            case R.id.about_dj:
                // enterWebView does nothing if this URL from initH5Url has not arrived yet.
                enterWebView(mInformationDisclosureURL, getString(R.string.information));
                break;
            case R.id.activity_center:
                enterWebView(mActivityCenterURL, getString(R.string.activity_center));
                break;
            case R.id.help_center:
                enterWebView(mHelpCenterURL, getString(R.string.help_center));
                break;
            case R.id.coupon_center:
                // A null profile or an empty user name counts as signed out and goes to login with
                // a slide transition; otherwise the coupon screen opens.
                if (DJSUtil.getUserProfile(DJSApplication.context) == null || DJSUtil
                        .getUserProfile(DJSApplication.context).getUserName().equals("")) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    getActivity().overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                } else {
                    Intent intent = new Intent(getContext(), CouponCenterActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.calculater:
                DJSUtil.showWarning(getContext(), getString(R.string.come_soon_develop));
                break;
            case R.id.djbk_container:
                enterWebView(mDJEncyclopediaURL, getString(R.string.djbk_title));
                break;
            case R.id.iv_temp_activity1:
                if (!TextUtils.isEmpty(picLink)) {
                    enterWebView("http://" + picLink, "活动中心");
                }
                break;
            case R.id.iv_temp_activity2:
                startActivity(new Intent(getContext(), MessageCenterActivity.class));
                break;
            case R.id.tv_more:
                startActivity(new Intent(getContext(), PushDocActivity.class));
                break;
            default:
                break;

        }

    }

    /**
     * 初始化顶部补充的部分的高度
     */
    public void initStatusBarHeight() {
        // Looks up the platform's status_bar_height dimension by name so the spacer matches the
        // device's status bar.
        int statusBarHeightResId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = this.getResources().getDimensionPixelSize(statusBarHeightResId);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                .MATCH_PARENT, statusBarHeight);
        // Replaces the spacer's params with full width and that pixel height; for example, a 24dp
        // bar at density 3 gives 72 px.
        mllStatusBar.setLayoutParams(layoutParams);
    }

    private void initViews() {
        mTitleBar.hideLeft();
        mTitleBar.setTitleColor(getResources().getColor(R.color.black_4a4a4a));
        mTitleBar.setBackGroup(R.color.white_ffffff);

        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryCg));
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefresh.setRefreshing(false);
            }
        });
        // Posted so it runs after the layout pass; it switches the indicator on and straight off,
        // leaving it idle.
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefresh.setRefreshing(true);
                mSwipeRefresh.setRefreshing(false);
            }
        });

        // Replaces the listener set above, so a pull clears the news rows and reissues both
        // requests; whichever callback returns first stops the spinner.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mllPushDoc.removeAllViews();
                requestPushDocList();
                requestLoadFindPic();
            }
        });
        //初始化顶部补充的高度
        initStatusBarHeight();
    }

    private void requestAbout() {

        NetConnector.getInstance().getAbout("DJBK", 1, 3, new ResultCallback<AboutResponse>(getContext()) {
            @Override
            public void onResponse(Response<AboutResponse> response) {
                mDjbkTitle.setVisibility(View.GONE);
                if (response == null || response.body() == null || !response.body().getResultCode().equals(ResultCode.OK) ||
                        response.body().getList() == null || response.body().getList().size() <= 0) {

                } else {
                    mDjbkTitle.setVisibility(View.VISIBLE);
                    mDjbkContainer.removeAllViews();
                    final List<AboutDetailModel> datas = response.body().getList();
                    for (final AboutDetailModel aboutDetailModel : response.body().getList()) {
                        addAboutItem(aboutDetailModel, (datas.indexOf(aboutDetailModel) == datas.size() - 1));
                    }
                }
                mSwipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * Adds one tappable row to mDjbkContainer showing the item's trimmed content rendered as HTML;
     * isLast hides the divider, and a tap opens the item's URL under the djbk title.
     */
    private void addAboutItem(final AboutDetailModel aboutDetailModel, boolean isLast) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.adapter_found_item, mDjbkContainer, false);
        TextView typeTextView = (TextView) view.findViewById(R.id.text);
        View divider = view.findViewById(R.id.divider);

        typeTextView.setText(Html.fromHtml(aboutDetailModel.getContent().trim()));
        if (isLast)
            divider.setVisibility(View.GONE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                enterWebView(aboutDetailModel.getUrl(), getString(R.string.djbk_title));
            }
        });

        mDjbkContainer.addView(view);
    }

    /**
     * Both the URL and the title must be non-empty or no screen opens; this is what turns taps
     * made before initH5Url finishes into no-ops.
     */
    private void enterWebView(String url, String title) {
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(title)) {
            WebViewActivity.startActivity(getContext(), url, title);
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Each lifecycle override calls super first, then reports the same event to VdsAgent.
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

}
