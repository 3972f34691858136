/*
 * Shows one product from the user's holdings as two paged lists, investment records and
 * creditor-relation records, which come from NetConnector requests and are drawn by two inner
 * adapters that read the activity's lists directly. onCreate reads the product number from the
 * intent, sets up both LoadMoreRecyclerViews and the swipe refresh in initViews, then calls
 * requestData(1). requestData resets the shared page counter mCurrentPage and makes one list
 * visible. Reaching the end of a list calls the matching request again for the next page. Each
 * accepted response clears the list on page 1, appends the new rows, sets mCurrentPage from the
 * server's page number and stops the loading indicators.
 */
package com.belderen.djscg.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.CollectionProjectInverstInfoResponse;
import com.belderen.djscg.response.UserInvestcollectioninverstListResponse;
import com.belderen.djscg.response.model.CollectionInverstInfoBeanModel;
import com.belderen.djscg.response.model.UserInvestcollectioninverstListModel;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.views.AlignItemView;
import com.belderen.djscg.views.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * Description：我的标的详情
 */
public class UserProductDetailActivity extends BasicActivity {
    /**
     * Intent extra key for the product number that is sent with both list requests.
     */
    public static final String INTENT_PRODUCT_NO = "intent_product_no";
    /**
     * Intent extra key: the value "1" shows the coupon-interest block ll_jiaxi, and any other
     * value or a missing extra hides it.
     */
    public static final String USE_COUPON = "use_Coupon";
    /**
     * Page size passed to both list requests.
     */
    private static final int MAX_LINE = 10;
    /**
     * Rows read by UserInvestAdapter. They are cleared when page 1 arrives and appended to on
     * later pages.
     */
    private List<UserInvestcollectioninverstListModel> mInvestList = new ArrayList<>();
    /**
     * Rows read by UserBondAdapter. They are also used for the empty check that decides whether
     * tv_match is shown.
     */
    private List<CollectionInverstInfoBeanModel> mBondList = new ArrayList<>();
    private UserInvestAdapter mInvestAdapter;
    private UserBondAdapter mBondAdapter;
    private String mProductNo;
    /**
     * Next page to request, shared by both lists. requestData resets it to 1, and each accepted
     * response sets it to the server's current page plus one, so switching lists restarts paging.
     */
    private int mCurrentPage;
    @BindView(R.id.invest_recycler)
    LoadMoreRecyclerView mInvestRecyclerView;
    @BindView(R.id.bond_recycler)
    LoadMoreRecyclerView mBondRecyclerView;
    @BindView(R.id.swipte_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.tv_jaixi_rate)
    TextView tv_jaixi_rate;
    @BindView(R.id.tv_total_earnings)
    TextView tv_total_earnings;
    @BindView(R.id.tv_jaixi_earnings)
    TextView tv_jaixi_earnings;
    @BindView(R.id.tv_match)
    TextView tv_match;
    @BindView(R.id.ll_jiaxi)
    LinearLayout ll_jiaxi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_product_detail);
        ButterKnife.bind(this);
        // Null if the caller left out the extra; it is passed unchanged to both requests.
        mProductNo = getIntent().getStringExtra(INTENT_PRODUCT_NO);
        initViews();
        // Position 1 selects the creditor-relation list, so the first screen loads bond records.
        requestData(1);
    }

    private void initViews() {
        initTitleBar();
        /**
         * 投资记录
         */
        mInvestAdapter = new UserInvestAdapter();
        // Each RecyclerView needs its own LayoutManager instance, which is why the bond list below
        // builds a second one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(UserProductDetailActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mInvestRecyclerView.setLayoutManager(layoutManager);
        mInvestRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mInvestRecyclerView.setHasFixedSize(true);
        mInvestRecyclerView.setAutoLoadMoreEnable(true);
        mInvestRecyclerView.setAdapter(mInvestAdapter);
        // Auto load-more calls requestInvestList with whatever page mCurrentPage holds, which the
        // last accepted response advanced.
        mInvestRecyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestInvestList();
            }
        });
        /**
         * 债权关系数据初始化
         */
        mBondAdapter = new UserBondAdapter();
        LinearLayoutManager lm = new LinearLayoutManager(UserProductDetailActivity.this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        mBondRecyclerView.setLayoutManager(lm);
        mBondRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mBondRecyclerView.setHasFixedSize(true);
        mBondRecyclerView.setAdapter(mBondAdapter);
        mBondRecyclerView.setAutoLoadMoreEnable(true);
        mBondRecyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestBondList();
            }
        });
        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryCg));
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down also passes 1, so it reloads the creditor-relation list from page 1.
                requestData(1);
            }
        });
        // Posted so the spinner is turned on after the layout pass; calling setRefreshing directly
        // in onCreate may not show it.
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefresh.setRefreshing(true);
            }
        });
        // The null check avoids calling equals on a missing extra; null and any value other than
        // "1" both hide the block.
        if (getIntent().getStringExtra(USE_COUPON) != null) {
            if (getIntent().getStringExtra(USE_COUPON).equals("1")) {
                ll_jiaxi.setVisibility(View.VISIBLE);
            } else {
                ll_jiaxi.setVisibility(View.GONE);
            }
        } else {
            ll_jiaxi.setVisibility(View.GONE);
        }
    }


    /**
     * 请求投资记录或者债权关系数据
     * position 为 0 时请求投资记录，否则请求债权关系
     */
    private void requestData(int position) {
        // Reset before either request so that the response takes its page-1 branch and clears the
        // old rows.
        mCurrentPage = 1;
        // Only one list is visible at a time; the other is set to GONE but keeps its rows.
        if (position == 0) {
            mBondRecyclerView.setVisibility(View.GONE);
            mInvestRecyclerView.setVisibility(View.VISIBLE);
            requestInvestList();
        } else {
            mBondRecyclerView.setVisibility(View.VISIBLE);
            mInvestRecyclerView.setVisibility(View.GONE);
            requestBondList();
        }
    }

    /**
     * 获取债权关系
     */
    private void requestBondList() {
        // Captures the page this call asks for. If mCurrentPage changes before the reply arrives
        // (for example a refresh resets it to 1 while page 3 is loading), the outdated reply is
        // dropped.
        final int requestPage = mCurrentPage;
        NetConnector.getInstance().collectionProjectinverstInfo(mProductNo, mCurrentPage, MAX_LINE, new ResultCallback<CollectionProjectInverstInfoResponse>(this) {
            @Override
            public void onResponse(Response<CollectionProjectInverstInfoResponse> response) {
                // If any check fails, only the indicators below are reset and mCurrentPage stays
                // the same, so the next load-more asks for the same page again.
                if (requestPage == mCurrentPage && response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                    // The three summary fields are overwritten on every accepted page, not only on
                    // the first.
                    tv_total_earnings.setText(response.body().getData().getTakeCouponAmt());
                    tv_jaixi_rate.setText(response.body().getData().getUserCouponRate());
                    tv_jaixi_earnings.setText(response.body().getData().getWaitCouponAmt());
                    if (mCurrentPage == 1) {
                        mBondList.clear();
                    }
                    // Checked before addAll. An empty page 1 leaves the list empty, so tv_match
                    // replaces the recycler; an empty later page finds a non-empty list, so the
                    // rows stay visible.
                    if (mBondList.isEmpty() && response.body().getData().getCollectionInverstInfo().size() == 0) {
                        tv_match.setVisibility(View.VISIBLE);
                        mBondRecyclerView.setVisibility(View.GONE);
                    } else {
                        tv_match.setVisibility(View.GONE);
                        mBondRecyclerView.setVisibility(View.VISIBLE);
                    }
                    mBondList.addAll(response.body().getData().getCollectionInverstInfo());
                    mBondRecyclerView.notifyDataSetChanged();
                    // Taken from the server's page number rather than counted locally: a reply
                    // with curPage 2 makes the next load-more ask for page 3.
                    mCurrentPage = response.body().getCurPage() + 1;
                }
                // Runs for failed or rejected replies too, so the load-more footer and the refresh
                // spinner always stop.
                mBondRecyclerView.setLoadingMore(false);
                mSwipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * 获取投资记录列表
     */
    private void requestInvestList() {
        // Unlike requestBondList, this makes no page check, so any OK reply is applied to whatever
        // mCurrentPage holds when it arrives.
        NetConnector.getInstance().userInvestcollectioninverstList(mProductNo, mCurrentPage, MAX_LINE, new ResultCallback<UserInvestcollectioninverstListResponse>(this) {
            @Override
            public void onResponse(Response<UserInvestcollectioninverstListResponse> response) {
                if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                    if (mCurrentPage == 1) {
                        mInvestList.clear();
                    }
                    mInvestList.addAll(response.body().getData());
                    mInvestRecyclerView.notifyDataSetChanged();
                    // As in the bond request: a server curPage of 1 makes the next load-more ask
                    // for page 2.
                    mCurrentPage = response.body().getCurPage() + 1;
                }
                mInvestRecyclerView.setLoadingMore(false);
                mSwipeRefresh.setRefreshing(false);
            }
        });
    }

    /**
     * 当前标的投资记录列表
     */
    private class UserInvestAdapter extends RecyclerView.Adapter<UserInvestAdapter.UserInvestViewHolder> {
        @Override
        public UserInvestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            // Inflated with attachToRoot false because RecyclerView attaches the row itself.
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_user_invest_item, parent, false);
            return new UserInvestViewHolder(view);
        }

        @Override
        public void onBindViewHolder(UserInvestViewHolder holder, int position) {
            // Reads straight from the activity's list, so positions always stay within the size
            // that getItemCount reports.
            final UserInvestcollectioninverstListModel userProductDetailModel = mInvestList.get(position);
            holder.mTotalProfile.setValue(userProductDetailModel.getTakeBackInterest());
            holder.mWaitingProfile.setValue(userProductDetailModel.getWaitBackInterest());
            holder.mInvestBase.setValue(userProductDetailModel.getInvAmount());
            holder.mYearRate.setValue(userProductDetailModel.getYearRate());
            holder.mOrderNo.setValue(userProductDetailModel.getSerialNumber());
            holder.mCreateTime.setValue(userProductDetailModel.getInterestStartDate());
            holder.mToTime.setValue(userProductDetailModel.getInterestEndDate());
            holder.tv_title.setText(userProductDetailModel.getProductName());
        }

        @Override
        public int getItemCount() {
            return mInvestList != null ? mInvestList.size() : 0;
        }

        /**
         * Looks up each row view once per inflated item, so that binding only sets values.
         */
        public class UserInvestViewHolder extends RecyclerView.ViewHolder {
            private final AlignItemView mTotalProfile;
            private final AlignItemView mInvestBase;
            private final AlignItemView mYearRate;
            private final AlignItemView mOrderNo;
            private final AlignItemView mCreateTime;
            private final AlignItemView mToTime;
            private final TextView mFunction;
            private final TextView tv_title;
            private final AlignItemView mWaitingProfile;

            public UserInvestViewHolder(View itemView) {
                super(itemView);
                mTotalProfile = (AlignItemView) itemView.findViewById(R.id.total_profile);
                mInvestBase = (AlignItemView) itemView.findViewById(R.id.invest_base);
                mYearRate = (AlignItemView) itemView.findViewById(R.id.year_rate);
                mOrderNo = (AlignItemView) itemView.findViewById(R.id.order_no);
                mCreateTime = (AlignItemView) itemView.findViewById(R.id.create_time);
                mToTime = (AlignItemView) itemView.findViewById(R.id.to_time);
                mFunction = (TextView) itemView.findViewById(R.id.function);
                tv_title = (TextView) itemView.findViewById(R.id.tv_title);
                mWaitingProfile = (AlignItemView) itemView.findViewById(R.id.waiting_profile);
            }
        }
    }

    /**
     * 当前标的债权关系
     */
    private class UserBondAdapter extends RecyclerView.Adapter<UserBondAdapter.UserBondViewHolder> {

        @Override
        public UserBondViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_user_bond_item, parent, false);
            return new UserBondViewHolder(view);
        }

        @Override
        public void onBindViewHolder(UserBondViewHolder holder, int position) {
            final CollectionInverstInfoBeanModel bondRelationModel = mBondList.get(position);
            // The label text is joined directly to the product id.
            holder.mName.setText("标的编号:" + bondRelationModel.getProductId());
            // Project type "0" or "2" picks the tri_agreement label and any other type picks
            // agreement. The click handler below uses the same test, so the label and the request
            // it opens match.
            holder.mLendMoney.setText(getString(bondRelationModel.getProjectType().equals("0") || bondRelationModel.getProjectType().equals("2") ? R.string.tri_agreement : R.string.agreement));
            // A new listener is set on every bind, replacing the one from a recycled row, so it
            // always refers to this position's model.
            holder.mLendMoney.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    // Tracking hook, called before the agreement request.
                    VdsAgent.onClick(this, v);
                    if (bondRelationModel.getProjectType().equals("0") || bondRelationModel.getProjectType().equals("2")) {
                        // Both branches pass the record's id together with false.
                        DJSUtil.QuestSfxieyiurl(UserProductDetailActivity.this, bondRelationModel.getId(), false);
                    } else {
                        DJSUtil.QuestZzxieyiurl(UserProductDetailActivity.this, bondRelationModel.getId(), false);
                    }
                }
            });
            holder.tv_capital.setText("本金:" + bondRelationModel.getInvAmount() + "元");
            holder.tv_interest.setText("利息:" + bondRelationModel.getInterest() + "元");
            // A null or empty start date prints the label with nothing after it.
            holder.tv_show_time.setText("放款时间:" + (TextUtils.isEmpty(bondRelationModel.getInterestStartDate()) ? "" : bondRelationModel.getInterestStartDate()));
            holder.tv_stauts.setText("状态:" + bondRelationModel.getInvStatus());
        }

        @Override
        public int getItemCount() {
            return mBondList != null ? mBondList.size() : 0;
        }

        public class UserBondViewHolder extends RecyclerView.ViewHolder {
            private final TextView mName;
            private final TextView tv_stauts;
            private final TextView tv_interest;
            private final TextView mLendMoney;
            private final TextView mFunction;
            private final TextView tv_capital;
            private final TextView tv_show_time;

            public UserBondViewHolder(View itemView) {
                super(itemView);
                mName = (TextView) itemView.findViewById(R.id.t_name);
                tv_stauts = (TextView) itemView.findViewById(R.id.tv_stauts);
                tv_interest = (TextView) itemView.findViewById(R.id.tv_interest);
                mLendMoney = (TextView) itemView.findViewById(R.id.t_lend_money);
                mFunction = (TextView) itemView.findViewById(R.id.t_function);
                tv_capital = (TextView) itemView.findViewById(R.id.tv_capital);
                tv_show_time = (TextView) itemView.findViewById(R.id.tv_show_time);
            }
        }
    }
}
