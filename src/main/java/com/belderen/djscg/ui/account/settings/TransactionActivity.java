/*
 * Paged list of the user's account records, filtered by tab. Tab titles come from a string array
 * resource, and the selected tab picks the type code passed to NetConnector.record, with an empty
 * code for tab 0. mCurrentPage drives paging: tab switches and swipe-to-refresh reset it to 1, the
 * list's load-more callback reuses it, and each OK reply sets it to the server's current page plus
 * one. A reply for page 1 replaces mTransactions and later pages append to it, and the adapter
 * binds rows straight from that list.
 */
package com.belderen.djscg.ui.account.settings;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.CzTxResponse;
import com.belderen.djscg.response.RecordResponse;
import com.belderen.djscg.response.model.CzTxModel;
import com.belderen.djscg.response.model.RecordModel;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.utils.DateUtil;
import com.belderen.djscg.utils.NumberUtil;
import com.belderen.djscg.views.AlignItemView;
import com.belderen.djscg.views.LoadMoreRecyclerView;
import com.belderen.djscg.views.ProgressDialog;
import com.belderen.djscg.views.TabEntity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 交易记录页面
 */
public class TransactionActivity extends BasicActivity {
    @BindView(R.id.swipte_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.recycler)
    LoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.common_tab)
    CommonTabLayout mCommonTab;
    /**
     * Page size sent with every request.
     */
    private static final int MAX_LINE = 10;
    /**
     * The 1-based page to request next. After a reply whose curPage is 3, it becomes 4.
     */
    private int mCurrentPage = 1;
    /**
     * Filled by the request callback and read by the adapter by position, so the two always see
     * the same list.
     */
    private List<RecordModel> mTransactions = new ArrayList<>();
    private List<CzTxModel> mCzTxs = new ArrayList<>();
    private TransactionAdapter mTransactionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction);
        ButterKnife.bind(this);
        initViews();
        // The first load runs with page 1 and whatever tab CommonTabLayout starts on.
        requestData();
    }

    private void initViews() {
        initTitleBar();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        // With auto load-more on, reaching the end calls the listener below. That listener
        // requests the page held in mCurrentPage, which the previous reply has already advanced.
        mRecyclerView.setAutoLoadMoreEnable(true);
        mTransactionAdapter = new TransactionAdapter();
        mRecyclerView.setAdapter(mTransactionAdapter);
        mRecyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestData();
            }
        });
        // 设置tab
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        String[] muTabTitles = getResources().getStringArray(R.array.transaction_title);
        for (String muTabTitle : muTabTitles) {
            tabEntities.add(new TabEntity(muTabTitle));
        }
        mCommonTab.setTabData(tabEntities);
        mCommonTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Resetting to page 1 makes the reply clear the old tab's rows instead of
                // appending to them.
                mCurrentPage = 1;
                requestData();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryCg));
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh resets the page in the same way, and the request callback stops
                // the spinner.
                mCurrentPage = 1;
                requestData();
            }
        });
    }

    private void requestData() {
        // The switch has no default, so a tab index outside 0 to 4 sends no request.
        switch (mCommonTab.getCurrentTab()) {
            case 0:
                //全部
                requestTransactionList("");
                break;
            case 1:
                //充值
                requestTransactionList("TXCZ");
                break;
            case 2:
                //提现
                requestTransactionList("TXTX");
                break;
            case 3:
                //其他
                requestTransactionList("TXQT");
                break;
            case 4:
                //充值提现
                //暂时不做
                mCzTxs.clear();
                // Goes through LoadMoreRecyclerView's own notifyDataSetChanged, the same call the
                // request callbacks use.
                mRecyclerView.notifyDataSetChanged();
                break;
        }
    }

    private void requestTransactionList(String type) {
        // A progress dialog with no message is shown for every page, including load-more and
        // refresh.
        final ProgressDialog progressDialog = DJSUtil.showProgressDialog(this, null);
        NetConnector.getInstance().record(mCurrentPage, MAX_LINE, type, new ResultCallback<RecordResponse>(this) {
            @Override
            public void onResponse(Response<RecordResponse> response) {
                progressDialog.dismiss();
                if (response != null && response.body() != null
                        && response.body().getResultCode().equals(ResultCode.OK)) {
                    // Page 1 means a fresh start, so old rows are dropped before the new ones are
                    // added.
                    if (mCurrentPage == 1) {
                        mTransactions.clear();
                    }
                    mTransactions.addAll(response.body().getData());
                    mRecyclerView.notifyDataSetChanged();
                    // The next page is taken from the server's reply rather than the local
                    // counter. If a request for page 1 comes back with curPage 1, the next
                    // load-more asks for page 2.
                    mCurrentPage = response.body().getCurPage() + 1;
                }
                // Runs whether or not the reply was OK, so the load-more footer and the refresh
                // indicator always stop. A failed page leaves mCurrentPage unchanged and can be
                // requested again.
                mRecyclerView.setLoadingMore(false);
                mSwipeRefresh.setRefreshing(false);
            }
        });
    }

    private void requestCzTxList(String type) {
        // Follows the same pattern of clearing on page 1, appending and advancing the page, but
        // fills mCzTxs and shows no progress dialog.
        NetConnector.getInstance().getCzTxList(type, mCurrentPage, MAX_LINE, new ResultCallback<CzTxResponse>(this) {
            @Override
            public void onResponse(Response<CzTxResponse> response) {
                if (response != null && response.body() != null
                        && response.body().getResultCode().equals(ResultCode.OK)) {
                    if (mCurrentPage == 1) {
                        mCzTxs.clear();
                    }
                    mCzTxs.addAll(response.body().getList());
                    mRecyclerView.notifyDataSetChanged();
                    mCurrentPage = response.body().getCurPage() + 1;
                }
                mRecyclerView.setLoadingMore(false);
                mSwipeRefresh.setRefreshing(false);
            }
        });
    }

    private class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {

        @Override
        public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_transaction_item, parent, false);
            return new TransactionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(TransactionViewHolder holder, int position) {
            // Indexes mTransactions directly, matching the size that getItemCount reports.
            RecordModel cgModel = mTransactions.get(position);
            // The first row pairs the description with the amount, and the second pairs the
            // creation time with the balance.
            holder.mRechargemoney.setKey(cgModel.getTxDesc());
            if (!TextUtils.isEmpty(cgModel.getTxAmount())) {
                // The amount string is parsed as a double and formatted by
                // NumberUtil.getMoneyDecimal. When the string is empty, no value is set.
                holder.mRechargemoney.setValue(NumberUtil.getMoneyDecimal(Double.parseDouble(cgModel.getTxAmount())));
            }
            // Converts createTime from the DateUtil.format_ymdhms pattern into the year-month-day
            // hour-minute form that DateUtil.convertToYMDHMFrom produces.
            holder.mDateBalance.setKey(DateUtil.convertToYMDHMFrom(DateUtil.format_ymdhms,
                    cgModel.getCreateTime()));
            if (!TextUtils.isEmpty(cgModel.getBalance())) {
                holder.mDateBalance.setValue(NumberUtil.getMoneyDecimal(Double.parseDouble(cgModel.getBalance())));
            }
            // Colours the amount by its sign. For "25" the primary colour is used and the value is
            // rewritten as "+" followed by the formatted amount. For "-25" the colour is red and
            // the value set above is kept. An empty or zero amount gets grey.
            if (!TextUtils.isEmpty(cgModel.getTxAmount()) && Double.parseDouble(cgModel.getTxAmount()) > 0) {
                holder.mRechargemoney.setValueColor(R.color.colorPrimaryCg);
                holder.mRechargemoney.setValue("+" + NumberUtil.getMoneyDecimal(Double.parseDouble(cgModel.getTxAmount())));
            } else if (!TextUtils.isEmpty(cgModel.getTxAmount()) && Double.parseDouble(cgModel.getTxAmount()) < 0) {
                holder.mRechargemoney.setValueColor(R.color.red_ee5d51);
            } else {
                holder.mRechargemoney.setValueColor(R.color.black_999999);
            }

        }

        @Override
        public int getItemCount() {
            // Returns 0 when the list is null, although the field is initialised where it is
            // declared.
            return mTransactions != null ? mTransactions.size() : 0;
        }

        public class TransactionViewHolder extends RecyclerView.ViewHolder {
            private final AlignItemView mRechargemoney;
            private final AlignItemView mDateBalance;

            public TransactionViewHolder(View itemView) {
                super(itemView);
                // Both row views are found once per holder, and each has its right-hand icon
                // hidden, since these rows are not tappable links.
                mRechargemoney = (AlignItemView) itemView.findViewById(R.id.recharge_money);
                mDateBalance = (AlignItemView) itemView.findViewById(R.id.date_balance);
                mRechargemoney.showRightIcon(false);
                mDateBalance.showRightIcon(false);
            }
        }
    }
}
