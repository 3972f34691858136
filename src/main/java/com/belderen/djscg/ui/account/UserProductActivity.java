/*
 * Shows the user's products in two lists chosen by tab. Tab 0 shows investing products fetched in
 * a single request, and any other tab shows a paged list of transferred products that grows as the
 * user scrolls. Tab selection, pull-to-refresh and a first load posted from initViews all go
 * through requestData, which switches the visible recycler and starts the matching request. Each
 * response callback fills the shared list that its adapter reads, asks the recycler to redraw and
 * stops the refresh spinner. The transferred list keeps its next page number in mCurrentPage;
 * requestData resets it to 1 and each successful response advances it.
 */
package com.belderen.djscg.ui.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.DJSApplication;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.UserProductDetailResponse;
import com.belderen.djscg.response.UserProductListResponse;
import com.belderen.djscg.response.model.UserProductDetailModel;
import com.belderen.djscg.response.model.UserProductModel;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.utils.DateUtil;
import com.belderen.djscg.utils.NumberUtil;
import com.belderen.djscg.views.AlignItemView;
import com.belderen.djscg.views.LoadMoreRecyclerView;
import com.belderen.djscg.views.TabEntity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class UserProductActivity extends BasicActivity {

    /**
     * Page size passed with every transferred-list request.
     */
    private static final int MAX_LINE = 10;

    @BindView(R.id.investing_recycler)
    LoadMoreRecyclerView mInvestingRecyclerView;
    @BindView(R.id.transfered_recycler)
    LoadMoreRecyclerView mTransferedRecyclerView;
    @BindView(R.id.common_tab)
    CommonTabLayout mCommonTab;
    @BindView(R.id.swipte_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    /**
     * Replaced as a whole by each successful investing response. It is null until the first one
     * arrives, and getItemCount treats null as an empty list.
     */
    private List<UserProductModel> mUserInvestingProducts;
    /**
     * Accumulates pages of transferred items in order. It is cleared only when a page-1 response
     * arrives, so a refresh starts over while load-more appends.
     */
    private List<UserProductDetailModel> mTransferedProducts = new ArrayList<>();

    private UserInvestingAdapter mInvestingAdapter;
    private UserTransferedAdapter mTransferedAdapter;

    /**
     * Next page to request for the transferred list. requestData resets it to 1, and each success
     * sets it to the server's current page plus one. For example, a response with curPage 2 makes
     * the next load-more ask for page 3.
     */
    private int mCurrentPage;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investment_list);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        initTitleBar();
        mInvestingAdapter = new UserInvestingAdapter();
        // Each recycler gets its own layout manager because one manager cannot be attached to two
        // RecyclerViews.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mInvestingRecyclerView.setLayoutManager(layoutManager);
        mInvestingRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mInvestingRecyclerView.setHasFixedSize(true);
        mInvestingRecyclerView.setAdapter(mInvestingAdapter);
        mTransferedAdapter = new UserTransferedAdapter();
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        mTransferedRecyclerView.setLayoutManager(lm);
        mTransferedRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mTransferedRecyclerView.setHasFixedSize(true);
        mTransferedRecyclerView.setAdapter(mTransferedAdapter);
        // Load-more is enabled only on the transferred list; the investing request takes no page
        // argument.
        mTransferedRecyclerView.setAutoLoadMoreEnable(true);
        mTransferedRecyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Uses mCurrentPage as the last successful response left it, so a failed request
                // asks for the same page again next time.
                requestTransferedList();
            }
        });
        ArrayList<CustomTabEntity> list = new ArrayList<>();
        // One tab per string in the array resource. requestData maps position 0 to the investing
        // list and every other position to the transferred list.
        String[] titles = getResources().getStringArray(R.array.mine_filter);
        for (String title : titles) {
            list.add(new TabEntity(title));
        }
        mCommonTab.setTabData(list);
        mCommonTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The spinner is turned on here by hand; each request callback turns it off again.
                mSwipeRefresh.setRefreshing(true);
                requestData(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryCg));
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh reloads whichever tab is current; on the transferred tab requestData
                // restarts it from page 1.
                requestData(mCommonTab.getCurrentTab());
            }
        });
        // The first load runs as a posted message rather than inline, and it turns the spinner on
        // itself so the initial fetch shows progress too.
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefresh.setRefreshing(true);
                requestData(mCommonTab.getCurrentTab());
            }
        });
    }

    private void requestData(int position) {
        // Any position other than 0 counts as the transferred list, so every extra tab in the
        // array would land here.
        if (position == 0) {
            mTransferedRecyclerView.setVisibility(View.GONE);
            mInvestingRecyclerView.setVisibility(View.VISIBLE);
            requestInvestingList();
        } else {
            // Resetting to page 1 before the request makes its response clear the old items
            // instead of appending to them.
            mCurrentPage = 1;
            mTransferedRecyclerView.setVisibility(View.VISIBLE);
            mInvestingRecyclerView.setVisibility(View.GONE);
            requestTransferedList();
        }
    }

    private void requestInvestingList() {
        // Without a stored user profile nothing is requested, and no callback will stop the
        // spinner, so it is stopped here.
        if (DJSUtil.getUserProfile(DJSApplication.context) == null) {
            mSwipeRefresh.setRefreshing(false);
            return;
        }
        NetConnector.getInstance().getUserProductList(new ResultCallback<UserProductListResponse>(this) {
            @Override
            public void onResponse(Response<UserProductListResponse> response) {
                // On a missing or non-OK response the previous list stays on screen; the spinner
                // is still stopped below.
                if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                    mUserInvestingProducts = response.body().getList();
                    mInvestingRecyclerView.notifyDataSetChanged();
                }
                mSwipeRefresh.setRefreshing(false);
            }
        });
    }

    private void requestTransferedList() {
        // Fetches one page of transferred items: page mCurrentPage, requesting MAX_LINE rows.
        NetConnector.getInstance().getUserProductDetail(null, "INVZ", mCurrentPage, MAX_LINE
                , new ResultCallback<UserProductDetailResponse>(this) {
                    @Override
                    public void onResponse(Response<UserProductDetailResponse> response) {
                        if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                            // Page 1 replaces the list and later pages append. For example, if 25
                            // items are loaded and a refresh returns page 1 with 10 items, only
                            // those 10 remain.
                            if (mCurrentPage == 1) mTransferedProducts.clear();
                            mTransferedProducts.addAll(response.body().getList());
                            mTransferedRecyclerView.notifyDataSetChanged();
                            // The next page is taken from the server's reported page rather than
                            // counted up locally, so it follows what was actually returned.
                            mCurrentPage = response.body().getCurPage() + 1;
                        }
                        // The load-more flag is cleared whether or not a page arrived.
                        mTransferedRecyclerView.setLoadingMore(false);
                        mSwipeRefresh.setRefreshing(false);
                    }
                });
    }

    /**
     * Binds mUserInvestingProducts by position; tapping a row opens the detail screen for that
     * product's project number.
     */
    private class UserInvestingAdapter extends RecyclerView.Adapter<UserInvestingAdapter.UserInvestingViewHolder> {

        @Override
        public UserInvestingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_user_investing_item, parent, false);
            return new UserInvestingViewHolder(view);
        }

        @Override
        public void onBindViewHolder(UserInvestingViewHolder holder, int position) {
            // The list is non-null here because getItemCount reports zero rows until a response
            // has set it.
            UserProductModel userProductModel = mUserInvestingProducts.get(position);
            holder.mCount.setValue(userProductModel.getInvCount());
            holder.mProduct.setKey(userProductModel.getProjectName());
            // An empty rate hides the row with INVISIBLE, which keeps its space so the rows below
            // do not shift.
            if (!TextUtils.isEmpty(userProductModel.getInvRate())) {
                holder.mRateYear.setVisibility(View.VISIBLE);
                // A missing or zero max coupon rate shows a single value. Otherwise the row shows
                // a range. For example, invRate "8" and maxCouponRate "1.5" give "8%~9.5%". Here
                // the upper bound is the exact decimal sum shown as a double, and the lower bound
                // is the raw string.
                if (TextUtils.isEmpty(userProductModel.getMaxCouponRate()) || Double.parseDouble(userProductModel.getMaxCouponRate()) == 0) {
                    holder.mRateYear.setValue(userProductModel.getInvRate() + "%");
                } else {
                    holder.mRateYear.setValue(userProductModel.getInvRate() + "%~" +
                            new BigDecimal(userProductModel.getInvRate())
                                    .add(new BigDecimal(userProductModel.getMaxCouponRate())).doubleValue() + "%");
                }
            } else {
                holder.mRateYear.setVisibility(View.INVISIBLE);
            }
            // Amounts arrive as strings and are parsed to double before money formatting. An empty
            // amount skips the update and leaves mInvestBase as it was.
            if (!TextUtils.isEmpty(userProductModel.getInvAmount()))
                holder.mInvestBase.setValue(NumberUtil.getMoneyDecimal(Double.parseDouble(userProductModel.getInvAmount())));
            // Income follows the same rule as the rate: an empty value hides its container but
            // keeps its space.
            if (!TextUtils.isEmpty(userProductModel.getIncomeAmount())) {
                holder.mIncomeContainer.setVisibility(View.VISIBLE);
                holder.mTotalIncome.setText(NumberUtil.getMoneyDecimal(Double.parseDouble(userProductModel.getIncomeAmount())));
            } else {
                holder.mIncomeContainer.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            return mUserInvestingProducts != null ? mUserInvestingProducts.size() : 0;
        }

        public class UserInvestingViewHolder extends RecyclerView.ViewHolder {
            private final AlignItemView mCount;
            private final AlignItemView mProduct;

            private final TextView mTotalIncome;
            private final AlignItemView mRateYear;
            private final AlignItemView mInvestBase;
            private final View mIncomeContainer;

            public UserInvestingViewHolder(View itemView) {
                super(itemView);
                mCount = (AlignItemView) itemView.findViewById(R.id.invest_count);
                mProduct = (AlignItemView) itemView.findViewById(R.id.product);
                mTotalIncome = (TextView) itemView.findViewById(R.id.t_total_income);
                mRateYear = (AlignItemView) itemView.findViewById(R.id.rate_year);
                mInvestBase = (AlignItemView) itemView.findViewById(R.id.invest_base);
                mIncomeContainer = itemView.findViewById(R.id.income_container);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // getAdapterPosition reads the row's position at click time, not the
                        // position captured when the row was bound.
                        UserProductModel userProductModel = mUserInvestingProducts.get(getAdapterPosition());
                        Intent intent = new Intent(UserProductActivity.this, UserProductDetailActivity.class);
                        // Passes the project number to the detail screen under the key
                        // intent_product_no.
                        intent.putExtra("intent_product_no", userProductModel.getProjectNo());
                        startActivity(intent);
                    }
                });
            }
        }
    }

    /**
     * Binds mTransferedProducts, which the load-more callback grows page by page; these rows have
     * no click handling.
     */
    private class UserTransferedAdapter extends RecyclerView.Adapter<UserTransferedAdapter.UserTransferedViewHolder> {

        @Override
        public UserTransferedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_user_transfered_item, parent, false);
            return new UserTransferedViewHolder(view);
        }

        @Override
        public void onBindViewHolder(UserTransferedViewHolder holder, int position) {
            UserProductDetailModel userProductDetailModel = mTransferedProducts.get(position);
            holder.mDate.setValue(DateUtil.convertToYMDFrom(DateUtil.format_ymdhms, userProductDetailModel.getTransferTime()));
            if (!TextUtils.isEmpty(userProductDetailModel.getTransferAmount()))
                holder.mAmount.setValue(getString(R.string.invest_money_format, NumberUtil.getMoneyDecimal(userProductDetailModel.getInvAmount())));
            // Every row shows the same status text, since this list holds only transferred items.
            holder.mStatus.setValue(getString(R.string.transfered));
            holder.mProductName.setText(userProductDetailModel.getProjectName());
        }

        @Override
        public int getItemCount() {
            return mTransferedProducts != null ? mTransferedProducts.size() : 0;
        }

        public class UserTransferedViewHolder extends RecyclerView.ViewHolder {
            private final AlignItemView mDate;
            private final AlignItemView mAmount;
            private final TextView mProductName;
            private final AlignItemView mStatus;


            public UserTransferedViewHolder(View itemView) {
                super(itemView);
                mDate = (AlignItemView) itemView.findViewById(R.id.date);
                mAmount = (AlignItemView) itemView.findViewById(R.id.amount);
                mProductName = (TextView) itemView.findViewById(R.id.t_product_name);
                mStatus = (AlignItemView) itemView.findViewById(R.id.status);
            }
        }
    }
}
