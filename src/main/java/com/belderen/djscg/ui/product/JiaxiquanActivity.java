/*
 * Shows jiaxiquan coupons in three tabs (unused, used, expired), loading them page by page from
 * NetConnector into one shared list that the adapter renders. Tab changes, pull-to-refresh and
 * scroll-to-end all funnel into getJiaxiquanList, which sends the request for the current tab and
 * page through the current NetCallback. That callback replaces or appends list items, advances
 * mCurrentPage and toggles the empty view and confirm button; a callback that has since been
 * replaced ignores its response. Tapping confirm, or tapping an unused coupon, posts a FINANCE
 * event, sets a finish result for CouponPacketActivity and closes the screen.
 */
package com.belderen.djscg.ui.product;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.JiaxiquanResponse;
import com.belderen.djscg.response.model.JiaxiquanModel;
import com.belderen.djscg.ui.account.CouponPacketActivity;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.utils.DensityUtil;
import com.belderen.djscg.utils.MessageEvent;
import com.belderen.djscg.utils.NumberUtil;
import com.belderen.djscg.views.DashLineView;
import com.belderen.djscg.views.LoadMoreRecyclerView;
import com.belderen.djscg.views.SpaceItemDecoration;
import com.belderen.djscg.views.TabEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * <b>Description:</b> 加息券界面 <br>
 */

public final class JiaxiquanActivity extends BasicActivity {

    /**
     * Page size passed as the second argument of every request.
     */
    private static final int MAX_LINE = 10;

    @BindView(R.id.swipte_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.recycler)
    LoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.common_tab)
    CommonTabLayout mCommonTab;
    @BindView(R.id.b_confirm)
    Button mBtnConfirm;
    @BindView(R.id.no_content)
    View mNoContentView;
    @BindView(R.id.text)
    TextView mNoContentText;

    /**
     * Single list shared by the adapter, the callback and the row click handlers; rows read it by
     * adapter position, so every change to it is followed by notifyDataSetChanged.
     */
    private List<JiaxiquanModel> mJiaxiquanModelList = new ArrayList<>();
    private JiaxiquanAdapter mJiaxiquanAdapter;
    /**
     * Next page to request; while it is 1, the next successful response replaces the list instead
     * of appending to it.
     */
    private int mCurrentPage = 1;
    /**
     * Starts as UNUSED to match tab 0, so the first load fetches unused coupons and selecting tab
     * 0 again triggers no reload.
     */
    private SelectedType mSelectedType = SelectedType.UNUSED;
    /**
     * Created on the first request and reused for every page until a tab change or refresh
     * replaces it. Responses delivered to an older instance are ignored.
     */
    private NetCallback mNetCallback;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jiaxiquan);
        // Binding must precede initViews, which uses the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Posts a FINANCE MessageEvent on the default EventBus, then sets
     * CouponPacketResultCode_Finish before finish so the caller receives it.
     */
    @OnClick(R.id.b_confirm)
    void confirm() {
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setmCurrentType(MessageEvent.MessageType.FINANCE);
        EventBus.getDefault().post(messageEvent);
        setResult(CouponPacketActivity.CouponPacketResultCode_Finish);
        finish();
    }

    private void initViews() {
        initTitleBar();

        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        // One tab per title; positions map onto SelectedType by ordinal, so the array needs the
        // same order and at most three entries, or values()[position] throws.
        String[] titles = getResources().getStringArray(R.array.jiaxiquan_tab_titles);
        for (String title : titles) {
            tabEntities.add(new TabEntity(title));
        }

        mCommonTab.setTabData(tabEntities);
        mCommonTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (SelectedType.values()[position] != mSelectedType) {
                    // Reset order matters: page 1 makes the next response replace the list, and
                    // nulling the callback makes any request still in flight for the old tab be
                    // dropped when it returns.
                    mCurrentPage = 1;
                    mNetCallback = null;
                    clearList();
                    // Hidden at once; the first response for the new tab decides whether it shows
                    // again.
                    mBtnConfirm.setVisibility(View.GONE);

                    switch (position) {
                        case 0:
                            mSelectedType = SelectedType.UNUSED;
                            break;
                        case 1:
                            mSelectedType = SelectedType.USED;
                            break;
                        case 2:
                            mSelectedType = SelectedType.EXPIRED;
                            break;
                    }
                    getJiaxiquanList();
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mSwipeRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimaryCg));
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Only the page and callback are reset. The list is replaced when the page-1 response arrives,
                // so old items stay visible during the refresh.
                mCurrentPage = 1;
                mNetCallback = null;
                getJiaxiquanList();
            }
        });

        mJiaxiquanAdapter = new JiaxiquanAdapter();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // 10dp gap between rows, converted to pixels for the current screen density.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(this, 10)));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mJiaxiquanAdapter);
        mRecyclerView.setAutoLoadMoreEnable(true);
        mRecyclerView.setHeaderEnable(false);
        // Scrolling to the end requests mCurrentPage with the existing callback, so that page is
        // appended.
        mRecyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Shows the loading footer; onResponse of the current callback clears it.
                mRecyclerView.setLoadingMore(true);
                getJiaxiquanList();
            }
        });

        // Initial load: page 1 of the UNUSED tab.
        getJiaxiquanList();
    }

    /**
     * Sends one request for mSelectedType at mCurrentPage, creating a callback only when none is
     * current, so load-more calls share the callback while a tab change or refresh, which null it,
     * start a fresh one.
     */
    private void getJiaxiquanList() {
        if (mNetCallback == null) {
            mNetCallback = new NetCallback(this);
        }

        switch (mSelectedType) {
            case UNUSED:
                NetConnector.getInstance().getJiaxiquanUnused(String.valueOf(mCurrentPage), String.valueOf(MAX_LINE), mNetCallback);
                break;
            case USED:
                NetConnector.getInstance().getJiaxiquanUsed(String.valueOf(mCurrentPage), String.valueOf(MAX_LINE), mNetCallback);
                break;
            case EXPIRED:
                NetConnector.getInstance().getJiaxiquanExpired(String.valueOf(mCurrentPage), String.valueOf(MAX_LINE), mNetCallback);
                break;
            default:
                // Reached only if SelectedType gains a value with no case here.
                throw new UnsupportedOperationException("bad logic = " + mSelectedType);
        }
    }

    /**
     * Notifies only when something was removed, so clearing an empty list causes no redraw.
     */
    private void clearList() {
        if (mJiaxiquanModelList.size() > 0) {
            mJiaxiquanModelList.clear();
            mRecyclerView.notifyDataSetChanged();
        }
    }

    /**
     * Shows either the list or the empty view, never both; the empty text is chosen by the current
     * tab.
     */
    private void swapShowList(boolean showList) {
        mRecyclerView.setVisibility(showList ? View.VISIBLE : View.GONE);
        mNoContentView.setVisibility(showList ? View.GONE : View.VISIBLE);
        if (!showList) {
            switch (mSelectedType) {
                case UNUSED:
                    mNoContentText.setText("您当前暂无未使用的加息券");
                    break;
                case USED:
                    mNoContentText.setText("您当前暂无已使用的加息券");
                    break;
                case EXPIRED:
                    mNoContentText.setText("您当前暂无已过期的加息券");
                    break;
            }
        }
    }

    /**
     * Result handler for one request sequence; comparing it with mNetCallback tells whether its
     * tab or refresh is still current.
     */
    private class NetCallback extends ResultCallback<JiaxiquanResponse> {

        NetCallback(Context context) {
            super(context);
        }

        @Override
        public void onResponse(Response<JiaxiquanResponse> response) {
            // A stale callback returns before touching the list, page or indicators; the current
            // callback's response clears the refresh and load-more indicators instead.
            if (this != mNetCallback) {
                return;
            }
            if (NetConnector.isResponseOk(response)) {
                // Page 1 replaces the list, later pages append. Example: after a tab change
                // mCurrentPage is 1, so the old items are cleared and the new page is added.
                if (mCurrentPage == 1) {
                    mJiaxiquanModelList.clear();
                }
                mJiaxiquanModelList.addAll(response.body().coupons);
                // The confirm button shows only on the UNUSED tab with coupons.
                mBtnConfirm.setVisibility(mSelectedType != SelectedType.UNUSED || mJiaxiquanModelList.size() <= 0 ? View.GONE : View.VISIBLE);
                mRecyclerView.notifyDataSetChanged();
                // The next page comes from the server's curPage, not a local count: curPage "2"
                // makes the next load-more ask for page 3. curPage must parse as an integer, or
                // Integer.valueOf throws NumberFormatException.
                mCurrentPage = Integer.valueOf(response.body().curPage) + 1;
                // Decided after the merge, so an empty later page keeps the existing rows visible.
                swapShowList(mJiaxiquanModelList.size() > 0);
            } else {
                // A failed response shows the empty view only when no coupons are listed.
                swapShowList(mJiaxiquanModelList.size() > 0);
            }

            // Runs after both success and failure so neither indicator keeps spinning.
            mSwipeRefresh.setRefreshing(false);
            mRecyclerView.setLoadingMore(false);
        }
    }

    /**
     * Renders mJiaxiquanModelList directly, so the item count always equals the list size.
     */
    private class JiaxiquanAdapter extends RecyclerView.Adapter<JiaxiquanViewHolder> {

        @Override
        public int getItemCount() {
            return mJiaxiquanModelList.size();
        }

        @Override
        public JiaxiquanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the row root's layout params are not resolved against
            // the RecyclerView.
            View view = View.inflate(JiaxiquanActivity.this, R.layout.jiaxiquan_itemview_available_new, null);
            return new JiaxiquanViewHolder(view);
        }

        @Override
        public void onBindViewHolder(JiaxiquanViewHolder holder, int position) {
            JiaxiquanModel jiaxiquanModel = mJiaxiquanModelList.get(position);
            // Every field is set on each bind because holders are reused for other coupons.
            holder.lixi.setText(getString(R.string.jiaxiquan_lixi, String.valueOf(jiaxiquanModel.couponRate)));
            holder.jiaxi.setText(getString(R.string.jiaxiquan_jiaxi, String.valueOf(jiaxiquanModel.validDays)));
            holder.touzixiane.setText(getString(R.string.jiaxiquan_touzixiane, NumberUtil.getMoneyDecimal(Double.valueOf(jiaxiquanModel.amountMin)), NumberUtil.getMoneyDecimal(Double.valueOf(jiaxiquanModel.amountMax))));
            holder.youxiaoqi.setText(getString(R.string.jiaxiquan_youxiaoqi, jiaxiquanModel.usableExpireDate));
            holder.shiyongfanwei.setText(getString(R.string.jiaxiquan_shiyongfanwei, DJSUtil.getRedTypeName(jiaxiquanModel.productTypes)));
            // commonUse 0 picks the not-combinable text; any other value picks the combinable one.
            holder.common.setText(jiaxiquanModel.commonUse == 0 ? "不可与红包同时使用" : "可与红包同时使用");

            // Expansion is restored from the model, not the holder, so a recycled row shows the
            // state of the coupon it now displays.
            if (!jiaxiquanModel.expanded) {
                holder.container.setVisibility(View.GONE);
                holder.expand.setImageResource(R.drawable.icon_coupon_unexpanded);
            } else {
                holder.container.setVisibility(View.VISIBLE);
                holder.expand.setImageResource(R.drawable.icon_coupon_expanded);
            }

            // Each style method sets the same properties, so a holder recycled across tabs keeps
            // no colours from the previous tab.
            switch (mSelectedType) {
                case UNUSED:
                    setUnunsedColor(holder, jiaxiquanModel.expanded);
                    break;
                case USED:
                    setUnsedColor(holder, jiaxiquanModel.expanded);
                    break;
                case EXPIRED:
                    setExpiredColor(holder, jiaxiquanModel.expanded);
                    break;
            }
        }
    }

    /**
     * Style for the UNUSED tab: colorPrimaryCg on the upper dash line and both tags, red_ef5c52
     * for lixi, black_9b9b9b for details and black_cccccc for the lower line; the background
     * follows expansion.
     */
    private void setUnunsedColor(JiaxiquanViewHolder holder, boolean expanded) {
        Resources resources = getResources();
        int mainColor = resources.getColor(R.color.colorPrimaryCg);
        int bottomSpaceColor = resources.getColor(R.color.black_cccccc);
        int colorTxt9b9b9b = resources.getColor(R.color.black_9b9b9b);

        if (expanded) {
            holder.itemView.setBackgroundResource(R.drawable.coupon_avaliable_expanded);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.coupon_avaliable);
        }

        holder.space.setLineColor(mainColor);
        holder.lixi.setTextColor(resources.getColor(R.color.red_ef5c52));
        holder.common.setBackgroundResource(R.drawable.bg_coupon_avaliable_top);
        holder.common.setTextColor(mainColor);
        holder.touzixiane.setTextColor(colorTxt9b9b9b);
        holder.youxiaoqi.setTextColor(colorTxt9b9b9b);
        holder.shiyongfanwei.setTextColor(colorTxt9b9b9b);
        holder.spaceBottom.setLineColor(bottomSpaceColor);
        holder.jiaxi.setBackgroundResource(R.drawable.bg_coupon_avaliable_top);
        holder.jiaxi.setTextColor(mainColor);
    }

    /**
     * Style for the USED tab: every text, line and accent uses black_9b9b9b, with the used
     * background drawables.
     */
    private void setUnsedColor(JiaxiquanViewHolder holder, boolean expanded) {
        Resources resources = getResources();
        int mainColor = resources.getColor(R.color.black_9b9b9b);
        int bottomSpaceColor = resources.getColor(R.color.black_9b9b9b);
        int colorTxt9b9b9b = resources.getColor(R.color.black_9b9b9b);

        if (expanded) {
            holder.itemView.setBackgroundResource(R.drawable.coupon_used_expanded);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.coupon_used);
        }
        holder.space.setLineColor(mainColor);
        holder.lixi.setTextColor(resources.getColor(R.color.black_9b9b9b));
        holder.common.setBackgroundResource(R.drawable.bg_coupon_used_top);
        holder.common.setTextColor(mainColor);
        holder.touzixiane.setTextColor(colorTxt9b9b9b);
        holder.youxiaoqi.setTextColor(colorTxt9b9b9b);
        holder.shiyongfanwei.setTextColor(colorTxt9b9b9b);
        holder.spaceBottom.setLineColor(bottomSpaceColor);
        holder.jiaxi.setBackgroundResource(R.drawable.bg_coupon_used_top);
        holder.jiaxi.setTextColor(mainColor);
    }

    /**
     * Style for the EXPIRED tab: every text, line and accent uses black_cecece, with the expired
     * background drawables.
     */
    private void setExpiredColor(JiaxiquanViewHolder holder, boolean expanded) {
        Resources resources = getResources();
        int mainColor = resources.getColor(R.color.black_cecece);
        int bottomSpaceColor = resources.getColor(R.color.black_cecece);
        int colorTxtcecece = resources.getColor(R.color.black_cecece);

        if (expanded) {
            holder.itemView.setBackgroundResource(R.drawable.coupon_expired_expanded);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.coupon_expired);
        }
        holder.space.setLineColor(mainColor);
        holder.lixi.setTextColor(resources.getColor(R.color.black_cecece));
        holder.common.setBackgroundResource(R.drawable.bg_coupon_expried_top);
        holder.common.setTextColor(mainColor);
        holder.touzixiane.setTextColor(colorTxtcecece);
        holder.youxiaoqi.setTextColor(colorTxtcecece);
        holder.shiyongfanwei.setTextColor(colorTxtcecece);
        holder.spaceBottom.setLineColor(bottomSpaceColor);
        holder.jiaxi.setBackgroundResource(R.drawable.bg_coupon_expried_top);
        holder.jiaxi.setTextColor(mainColor);
    }

    /**
     * Holds one coupon row; its click handlers read the row's coupon from mJiaxiquanModelList by
     * adapter position.
     */
    class JiaxiquanViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_root)
        View itemView;
        @BindView(R.id.lixi)
        TextView lixi;
        @BindView(R.id.jiaxi)
        TextView jiaxi;
        @BindView(R.id.touzixiane)
        TextView touzixiane;
        @BindView(R.id.youxiaoqi)
        TextView youxiaoqi;
        @BindView(R.id.shiyongfanwei)
        TextView shiyongfanwei;
        @BindView(R.id.t_common_use)
        TextView common;
        @BindView(R.id.b_expand)
        ImageView expand;
        @Nullable
        @BindView(R.id.left_layout)
        View mLeftLayout;
        @BindView(R.id.fanwei_container)
        View container;
        @BindView(R.id.space)
        DashLineView space;// 详情上方虚线
        @BindView(R.id.bottom_space)
        DashLineView spaceBottom;// 详情下方虚线

        /**
         * Records the last toggle; the model's expanded flag, not this field, drives rebinding.
         */
        boolean expanded;

        JiaxiquanViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // left_layout is optional in the row layout and is hidden whenever it exists.
            if (mLeftLayout != null) {
                mLeftLayout.setVisibility(View.GONE);
            }
            expand.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // NO_POSITION means the holder is no longer tied to an item, so the click is
                    // ignored instead of indexing the list with -1.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    JiaxiquanModel jiaxiquanModel = mJiaxiquanModelList.get(getAdapterPosition());
                    // The new state is the opposite of what is on screen: a hidden container
                    // expands. Writing it to the model keeps it across recycling.
                    expanded = container.getVisibility() == View.GONE;
                    jiaxiquanModel.expanded = expanded;
                    expand.setImageResource(expanded ? R.drawable.icon_coupon_expanded : R.drawable.icon_coupon_unexpanded);
                    container.setVisibility(expanded ? View.VISIBLE : View.GONE);
                    // Updates the row in place without notifying the adapter, repeating only the
                    // background choice from the style methods.
                    switch (mSelectedType) {
                        case UNUSED:
                            itemView.setBackgroundResource(expanded ? R.drawable.coupon_avaliable_expanded : R.drawable.coupon_avaliable);
                            break;
                        case USED:
                            itemView.setBackgroundResource(expanded ? R.drawable.coupon_used_expanded : R.drawable.coupon_used);
                            break;
                        case EXPIRED:
                            itemView.setBackgroundResource(expanded ? R.drawable.coupon_expired_expanded : R.drawable.coupon_expired);
                            break;
                    }
                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Only unused coupons react to a tap, closing the screen the same way confirm
                    // does.
                    if (mSelectedType == SelectedType.UNUSED) {
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }
                        JiaxiquanModel jiaxiquanModel = mJiaxiquanModelList.get(getAdapterPosition());
                        MessageEvent messageEvent = new MessageEvent();
                        messageEvent.setmCurrentType(MessageEvent.MessageType.FINANCE);
                        EventBus.getDefault().post(messageEvent);
                        setResult(CouponPacketActivity.CouponPacketResultCode_Finish);
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Order must match the tab titles, since tab positions become values by ordinal.
     */
    private enum SelectedType {
        UNUSED,
        USED,
        EXPIRED
    }
}
