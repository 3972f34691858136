/*
 * Shows the user's red packets in three tabs (unused, used, expired), loading them page by page
 * from NetConnector into a RecyclerView with pull-to-refresh and auto load-more. Tab switches,
 * refreshes and load-more requests all go through getRedpacketList, which sends the selected
 * type's ordinal, mCurrentPage and MAX_LINE with a NetCallback. That callback fills
 * mRedpacketModelList, advances mCurrentPage and switches between the list and the empty view. The
 * adapter and view holder read mRedpacketModelList and mSelectedType directly, and each row keeps
 * its expanded state on its RedpacketModel. Tapping an unused packet or the confirm button posts a
 * FINANCE MessageEvent, sets CouponPacketResultCode_Finish as the result and finishes.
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
import com.belderen.djscg.response.RedpacketResponse;
import com.belderen.djscg.response.model.RedpacketModel;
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
 * 红包页面
 */

public class RedpacketActivity extends BasicActivity {

    /**
     * Page size sent with every request, so each reply holds up to 10 rows.
     */
    private static final int MAX_LINE = 10;
    @BindView(R.id.swipte_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.recycler)
    LoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.no_content)
    View mNoContentView;
    @BindView(R.id.text)
    TextView mNoContentText;
    @BindView(R.id.common_tab)
    CommonTabLayout mCommonTab;
    @BindView(R.id.b_confirm)
    Button mBtnConfirm;

    private RedpacketAdapter mRedpacketAdapter;
    private List<RedpacketModel> mRedpacketModelList = new ArrayList<RedpacketModel>();
    private NetCallback mNetCallback;

    /**
     * Page number of the next request. It starts at 1 and is reset to 1 on refresh and tab switch;
     * onResponse raises it after each successful reply.
     */
    private int mCurrentPage = 1; // 当前页码
    /**
     * Selects the tab's styling, empty-state text and request type; its ordinal is sent to the
     * server.
     */
    private SelectedType mSelectedType = SelectedType.UNUSED;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpacket);
        // Binding must come before initViews, because initViews uses the @BindView fields right
        // away.
        ButterKnife.bind(this);
        initViews();
    }

    @OnClick(R.id.b_confirm)
    void confirm(){
        MessageEvent messageEvent = new MessageEvent();
        messageEvent.setmCurrentType(MessageEvent.MessageType.FINANCE);
        EventBus.getDefault().post(messageEvent);
        setResult(CouponPacketActivity.CouponPacketResultCode_Finish);
        finish();
    }

    /**
     * Sets up the tabs, refresh, list and load-more listeners, then starts the first request for
     * page 1 of the UNUSED tab.
     */
    private void initViews() {
        initTitleBar();
        ArrayList<CustomTabEntity> mTabs = new ArrayList<>();
        String[] tabs = getResources().getStringArray(R.array.jiaxiquan_tab_titles);
        for (String title : tabs){
            mTabs.add(new TabEntity(title));
        }
        mCommonTab.setTabData(mTabs);
        mCommonTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab position indexes SelectedType directly, so the tab titles must be in the
                // enum order UNUSED, USED, EXPIRED; a position past 2 would throw here.
                // Reselecting the current tab does nothing.
                if (SelectedType.values()[position] != mSelectedType){
                    mCurrentPage = 1;
                    clearList();
                    // Hidden until a reply for the new tab shows that it is UNUSED and has rows.
                    mBtnConfirm.setVisibility(View.GONE);
                    switch (position){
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
                    // Dropping the old callback makes getRedpacketList create a new one, so
                    // replies still pending for the old tab fail the identity check in onResponse
                    // and are ignored.
                    mNetCallback = null;
                    getRedpacketList();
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
                // The list is not cleared here, so the old rows stay visible until the page 1
                // reply replaces them in onResponse.
                mCurrentPage = 1;
                mNetCallback = null;
                getRedpacketList();
            }
        });

        mRedpacketAdapter = new RedpacketAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Adds a 10 dp gap between rows, converted to pixels for this screen.
        mRecyclerView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(this, 10)));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mRedpacketAdapter);
        mRecyclerView.setAutoLoadMoreEnable(true);
        mRecyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Cleared in onResponse on both success and failure.
                mRecyclerView.setLoadingMore(true);
                // Asks for whatever page onResponse left in mCurrentPage; for example, after pages
                // 1 and 2 arrive it is 3.
                getRedpacketList();
            }
        });

        getRedpacketList();
    }

    /**
     * Requests the current page for the selected tab. A callback instance is created lazily and
     * reused until the tab changes.
     */
    private void getRedpacketList(){
        if (mNetCallback == null){
            mNetCallback = new NetCallback(this);
        }

        // Type codes follow the enum order: UNUSED 0, USED 1, EXPIRED 2.
        NetConnector.getInstance().getRedPacket(mSelectedType.ordinal(), mCurrentPage, MAX_LINE, mNetCallback);
    }

    private void clearList(){
        // Skips the notify when the list is already empty.
        if (mRedpacketModelList.size() > 0){
            mRedpacketModelList.clear();
            mRecyclerView.notifyDataSetChanged();
        }
    }

    private void swapShowList(boolean isHasData){
        // The list and the empty view are always shown one at a time; the empty text depends on
        // the current tab.
        mRecyclerView.setVisibility(isHasData ? View.VISIBLE : View.GONE);
        mNoContentView.setVisibility(isHasData ? View.GONE : View.VISIBLE);
        if (!isHasData){
            switch (mSelectedType){
                case UNUSED:
                    mNoContentText.setText("您当前暂无未使用的红包");
                    break;
                case USED:
                    mNoContentText.setText("您当前暂无已使用的红包");
                    break;
                case EXPIRED:
                    mNoContentText.setText("您当前暂无已过期的红包");
                    break;
            }
        }
    }

    /**
     * Reads mRedpacketModelList directly, so every change to that list must be followed by a
     * notify on mRecyclerView.
     */
    private class RedpacketAdapter extends RecyclerView.Adapter<RedpacketViewHolder> {

        @Override
        public int getItemCount() {
            return mRedpacketModelList.size();
        }

        @Override
        public RedpacketViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row uses the same layout; the tab's look is applied later in onBindViewHolder.
            View itemView = View.inflate(RedpacketActivity.this, R.layout.redpacket_itemview_available_new, null);
            return new RedpacketViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RedpacketViewHolder holder, int position) {
            RedpacketModel redpacketModel = mRedpacketModelList.get(position);
            //红包金额
            holder.lixi.setText(getString(R.string.redpacket_amount, String.valueOf(redpacketModel.redPacketAmount)));
            // The minimum invest amount is parsed as a Double before it is formatted, so it must
            // hold a valid number.
            holder.qitou.setText(getString(R.string.redpacket_qitou,
                    NumberUtil.getMoneyDecimal(Double.valueOf(redpacketModel.investMinAmount))));
            holder.youxiaoqi.setText(getString(R.string.jiaxiquan_youxiaoqi, redpacketModel.usableExpireDate));
            holder.shiyongfanwei.setText(getString(R.string
                            .jiaxiquan_shiyongfanwei,
                    DJSUtil.getRedTypeName(redpacketModel.getProductTypes())));
            // commonUse 0 gives the "cannot combine" text; any other value gives the "can combine"
            // text.
            holder.common.setText(redpacketModel.commonUse == 0 ? "不可与加息券同时使用" : "可与加息券同时使用");
            holder.container.setVisibility(View.GONE);
            holder.expand.setImageResource(R.drawable.icon_coupon_unexpanded);

            // Any value other than 1 shows notAccount along with the expand button; 1 shows
            // account and hides the button.
            if (redpacketModel.getIntoAccount() != 1){
                holder.notAccount.setVisibility(View.VISIBLE);
                holder.account.setVisibility(View.GONE);
                holder.expand.setVisibility(View.VISIBLE);

            } else {
                holder.notAccount.setVisibility(View.GONE);
                holder.account.setVisibility(View.VISIBLE);
                holder.expand.setVisibility(View.GONE);
            }

            // The expanded flag lives on the model, so a recycled holder shows each row in the
            // state the user last left it.
            if (!redpacketModel.expanded){
                holder.container.setVisibility(View.GONE);
                holder.expand.setImageResource(R.drawable.icon_coupon_unexpanded);
            } else {
                holder.container.setVisibility(View.VISIBLE);
                holder.expand.setImageResource(R.drawable.icon_coupon_expanded);
            }
            ViewGroup.LayoutParams badgeParams = holder.iv_redpack_type.getLayoutParams();
            // Badge size depends on the expanded state: 48×49 dp when expanded, 52×52 dp when
            // collapsed. These are the same values the expand click sets.
            badgeParams.height = DensityUtil.dip2px(RedpacketActivity.this, redpacketModel.expanded ? 48 : 52);
            badgeParams.width = DensityUtil.dip2px(RedpacketActivity.this, redpacketModel.expanded ? 49 : 52);
            holder.iv_redpack_type.setLayoutParams(badgeParams);

            // Colors and backgrounds are set on every bind, so a recycled holder never keeps
            // another tab's styling.
            switch (mSelectedType){
                case UNUSED:
                    setUnunsedColor(holder, redpacketModel.expanded, redpacketModel.secondType);
                    break;
                case USED:
                    setUnsedColor(holder, redpacketModel.expanded, redpacketModel.secondType);
                    break;
                case EXPIRED:
                    setExpiredColor(holder, redpacketModel.expanded, redpacketModel.secondType);
                    break;
            }

        }
    }

    // 已使用颜色的处理
    private void setUnsedColor(RedpacketViewHolder holder, boolean isExpanded, String productType){
        // Greys for rows on the USED tab; the background choice below matches the one the expand
        // click makes.
        Resources resources = getResources();
        int black9b9b9b = resources.getColor(R.color.black_9b9b9b);
        int black_vanishing = resources.getColor(R.color.black_9b9b9b);
        int black7d7d7d = resources.getColor(R.color.black_9b9b9b);

        if (isExpanded) {
            holder.itemView.setBackgroundResource(R.drawable.coupon_used_expanded);

        } else {
            holder.itemView.setBackgroundResource(R.drawable.coupon_used);
        }
        holder.space.setLineColor(black9b9b9b);
        holder.lixi.setTextColor(black9b9b9b);
        holder.unit.setTextColor(black9b9b9b);
        holder.common.setBackgroundResource(R.drawable.bg_coupon_used_top);
        holder.common.setTextColor(black9b9b9b);
        holder.youxiaoqi.setTextColor(black7d7d7d);
        holder.shiyongfanwei.setTextColor(black7d7d7d);
        holder.spaceBottom.setLineColor(black_vanishing);
        holder.qitou.setTextColor(black7d7d7d);
        holder.jiaxi.setBackgroundResource(R.drawable.bg_coupon_used_top);
        holder.jiaxi.setTextColor(black9b9b9b);
    }

    // 已过期颜色的处理
    private void setExpiredColor(RedpacketViewHolder holder, boolean isExpanded, String productType){
        // Lighter greys for rows on the EXPIRED tab, following the same pattern as the used
        // styling.
        Resources resources = getResources();
        int black_cecece = resources.getColor(R.color.black_cecece);
        int black_c7c7c7 = resources.getColor(R.color.black_cecece);
        int black_bbbbbb = resources.getColor(R.color.black_cecece);
        if (isExpanded){
            holder.itemView.setBackgroundResource(R.drawable.coupon_expired_expanded);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.coupon_expired);
        }
        holder.space.setLineColor(black_cecece);
        holder.lixi.setTextColor(black_cecece);
        holder.unit.setTextColor(black_cecece);
        holder.common.setBackgroundResource(R.drawable.bg_coupon_expried_top);
        holder.common.setTextColor(black_cecece);
        holder.youxiaoqi.setTextColor(black_c7c7c7);
        holder.shiyongfanwei.setTextColor(black_c7c7c7);
        holder.qitou.setTextColor(black_c7c7c7);
        holder.spaceBottom.setLineColor(black_bbbbbb);
        holder.jiaxi.setBackgroundResource(R.drawable.bg_coupon_expried_top);
        holder.jiaxi.setTextColor(black_cecece);
    }


    // 未使用颜色的处理
    private void setUnunsedColor(RedpacketViewHolder holder, boolean isExpanded, String productType){
        // Rows on the UNUSED tab use the primary color for labels and dash line and red for the
        // amount and unit.
        Resources resources = getResources();
        int colorPrimaryCg = resources.getColor(R.color.colorPrimaryCg);
        int colorPrimaryLight = resources.getColor(R.color.black_cccccc);
        int black_9b9b9b = resources.getColor(R.color.black_9b9b9b);


        if (isExpanded){
            holder.itemView.setBackgroundResource(R.drawable.coupon_avaliable_expanded);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.coupon_avaliable);
        }
        holder.space.setLineColor(colorPrimaryCg);
        holder.lixi.setTextColor(resources.getColor(R.color.red_ef5c52));
        holder.unit.setTextColor(resources.getColor(R.color.red_ef5c52));
        holder.common.setBackgroundResource(R.drawable.bg_coupon_avaliable_top);
        holder.common.setTextColor(colorPrimaryCg);
        holder.youxiaoqi.setTextColor(black_9b9b9b);
        holder.shiyongfanwei.setTextColor(black_9b9b9b);
        holder.spaceBottom.setLineColor(colorPrimaryLight);
        holder.qitou.setTextColor(black_9b9b9b);
        holder.jiaxi.setBackgroundResource(R.drawable.bg_coupon_avaliable_top);
        holder.jiaxi.setTextColor(colorPrimaryCg);
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the generated binding class,
     * so they are set before any listener is added.
     */
    class RedpacketViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        @BindView(R.id.left_layout)
        View mLeftLayout;
        @BindView(R.id.lixi)
        TextView lixi;
        @BindView(R.id.jiaxi)
        TextView jiaxi;
        @BindView(R.id.touzixiane)
        TextView qitou;
        @BindView(R.id.youxiaoqi)
        TextView youxiaoqi;
        @BindView(R.id.shiyongfanwei)
        TextView shiyongfanwei;
        @BindView(R.id.t_common_use)
        TextView common;
        @BindView(R.id.b_expand)
        ImageView expand;
        @BindView(R.id.fanwei_container)
        View container;
        @BindView(R.id.space)
        DashLineView space;
        @BindView(R.id.bottom_space)
        DashLineView spaceBottom;
        @BindView(R.id.account)
        View account;
        @BindView(R.id.not_account)
        View notAccount;
        @BindView(R.id.t_unit)
        TextView unit;
        @BindView(R.id.iv_redpack_type)
        ImageView iv_redpack_type;



        RedpacketViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // mLeftLayout is @Nullable and hidden only when the inflated layout contains it.
            if (mLeftLayout != null){
                mLeftLayout.setVisibility(View.GONE);
            }

            expand.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The holder can lack a position during layout changes; reading the list then
                    // could index past its end.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    RedpacketModel redpacketModel = mRedpacketModelList.get(getAdapterPosition());
                    // The next state comes from the container's current visibility. For example,
                    // if it is GONE then isReverse is true: the icon becomes expanded,
                    // model.expanded becomes true, the container shows, the badge becomes 48×49 dp
                    // and the expanded background is set. Text colors are left as they are.
                    boolean isReverse = container.getVisibility() == View.GONE;
                    expand.setImageResource(isReverse ? R.drawable.icon_coupon_expanded : R.drawable
                            .icon_coupon_unexpanded);
                    redpacketModel.expanded = isReverse;
                    container.setVisibility(isReverse ? View.VISIBLE : View.GONE);

                    ViewGroup.LayoutParams layoutParams = iv_redpack_type.getLayoutParams();
                    layoutParams.height = isReverse ? DensityUtil.dip2px(RedpacketActivity.this, 48) : DensityUtil
                            .dip2px(RedpacketActivity.this, 52);
                    layoutParams.width = isReverse ? DensityUtil.dip2px(RedpacketActivity.this, 49) : DensityUtil
                            .dip2px(RedpacketActivity.this, 52);
                    iv_redpack_type.setLayoutParams(layoutParams);
                    // Only the background changes with the tab here; the other styling stays as
                    // the last bind set it.
                    switch (mSelectedType){
                        case UNUSED:
                            itemView.setBackgroundResource(isReverse ? R.drawable.coupon_avaliable_expanded : R.drawable.coupon_avaliable);
                            break;
                        case USED:
                            itemView.setBackgroundResource(isReverse ? R.drawable.coupon_used_expanded : R.drawable.coupon_used);
                            break;
                        case EXPIRED:
                            itemView.setBackgroundResource(isReverse ? R.drawable.coupon_expired_expanded : R.drawable.coupon_expired);
                            break;
                    }
                }
            });

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Taps on rows in the USED or EXPIRED tab do nothing.
                    if (mSelectedType == SelectedType.UNUSED) {
                        if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                            return;
                        }
                        RedpacketModel redpacketModel = mRedpacketModelList.get(getAdapterPosition());
                        // Same steps as confirm: post a FINANCE event, set the finish result code
                        // and close this screen.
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
     * The order must match both the tab titles and the type codes the server expects, because
     * ordinals are used for both.
     */
    private enum SelectedType {
        UNUSED, USED, EXPIRED
    }

    /**
     * Handles replies for the selected tab's pages; replies to an instance replaced on a tab switch
     * are ignored. It reads mCurrentPage and mSelectedType at reply time.
     */
    private class NetCallback extends ResultCallback<RedpacketResponse>{

        NetCallback(Context context) {
            super(context);
        }

        @Override
        public void onResponse(Response<RedpacketResponse> response) {
            // Also ignores replies that arrive after a refresh, because refresh replaces the
            // callback as well.
            if (this != mNetCallback) {
                return;
            }
            if (NetConnector.isResponseOk(response)){
                // A page 1 reply replaces the rows; this is how refresh drops old data without
                // clearing first.
                if (mCurrentPage == 1){
                    mRedpacketModelList.clear();
                }

                // Each later page is appended after the rows already shown.
                mRedpacketModelList.addAll(response.body().userRedPackets);
              // The confirm button shows only on the UNUSED tab with red packets.
              mBtnConfirm.setVisibility((mSelectedType != SelectedType.UNUSED) || mRedpacketModelList.size() <= 0 ? View.GONE : View.VISIBLE);
                mRecyclerView.notifyDataSetChanged();

                // Raised only on success, so a failed load-more asks for the same page again.
                mCurrentPage++;
                // On failure the call below decides between list and empty view from the rows
                // already held, so existing rows stay visible.
                swapShowList(mRedpacketModelList.size() > 0);
            } else {
                // On failure the empty-state text for the current tab is shown only when no rows
                // are listed.
                swapShowList(mRedpacketModelList.size() > 0);
            }
            // Both progress indicators stop on either path, so refresh and load-more can be
            // triggered again.
            mSwipeRefresh.setRefreshing(false);
            mRecyclerView.setLoadingMore(false);
        }
    }
}
