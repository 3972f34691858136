/*
 * Lists one product's investment records page by page under a header row, loading them from one of
 * two endpoints. fromtype picks the endpoint, and the first load and each load-more make the same
 * choice. Both callbacks handle replies the same way: a page-1 reply starts a fresh list, data is
 * appended, mCurrentPage is set past the server's curPage, and the loading flag is cleared. Each
 * row shows the mobile number, the investment date and the amount.
 */
package com.belderen.djscg.ui.product.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.InvestRecordResponse;
import com.belderen.djscg.response.model.InvestRecordModel;
import com.belderen.djscg.utils.DateUtil;
import com.belderen.djscg.views.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * The product id and the endpoint selector come through the constructor, which also keeps them
 * in the arguments.
 */
@SuppressLint("ValidFragment")
public class PDUserFragment extends PDListBaseFragment {

    private List<InvestRecordModel> mProductUsers;
    private ProductUserAdapter mAdapter;
    /**
     * The no-arg constructor leaves this at 0, which selects collectioninvestRecord unless the
     * arguments hold another value.
     */
    private int fromtype;//2 取 investRecord，其他取 collectioninvestRecord

    public PDUserFragment() {
    }

    public PDUserFragment(String productId, int fromtype) {
        super(productId);
        this.fromtype = fromtype;
        // getArguments() is non-null here only because the super constructor just set a Bundle;
        // the value goes into that same Bundle.
        getArguments().putInt("fromtype", fromtype);
    }

    @Override
    protected void initViews() {
        super.initViews();
        if (getArguments() != null) {
            // getInt returns 0 when the key is missing, so a fragment without this entry loads
            // from collectioninvestRecord.
            fromtype = getArguments().getInt("fromtype");
        }
        mAdapter = new ProductUserAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHeaderRes(R.layout.fragment_pd_invest_user_header);
        mRecyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Same test as the first load below, so every page of one list comes from a single
                // endpoint.
                if (fromtype == 2) {
                    getProductUsers();
                } else {
                    getInvestRecordUsers();
                }
            }
        });
        if (fromtype == 2) {
            getProductUsers();
        } else {
            getInvestRecordUsers();
        }
    }

    void getProductUsers() {
        // Used when fromtype is 2.
        NetConnector.getInstance().investRecord(mProductId, mCurrentPage, MAX_LINE,
                new ResultCallback<InvestRecordResponse>(getContext()) {
                    @Override
                    public void onResponse(retrofit2.Response<InvestRecordResponse> response) {
                        if (response != null && response.body() != null) {
                            if (response.body().getResultCode().equals(ResultCode.OK)) {
                                // A page-1 reply replaces the list, so setPage(1) followed by a
                                // load rebuilds it.
                                if (mCurrentPage == 1) {
                                    mProductUsers = new ArrayList<>();
                                }
                                // Null data adds no rows, but the page cursor below still moves
                                // on.
                                if (response.body().getData() != null) {
                                    mProductUsers.addAll(response.body().getData());
                                }
                                mRecyclerView.notifyDataSetChanged();
                                // A reply with curPage 1 makes the next request ask for page 2.
                                mCurrentPage = response.body().getCurPage() + 1;
                            }
                        }
                        // Cleared on each response that reaches onResponse, OK or not.
                        mRecyclerView.setLoadingMore(false);
                    }
                });
    }

    void getInvestRecordUsers() {
        // Used for every fromtype other than 2; replies are handled exactly as in getProductUsers.
        NetConnector.getInstance().collectioninvestRecord(mProductId, mCurrentPage, MAX_LINE,
                new ResultCallback<InvestRecordResponse>(getContext()) {
                    @Override
                    public void onResponse(retrofit2.Response<InvestRecordResponse> response) {
                        if (response != null && response.body() != null) {
                            if (response.body().getResultCode().equals(ResultCode.OK)) {
                                if (mCurrentPage == 1) {
                                    mProductUsers = new ArrayList<>();
                                }
                                if (response.body().getData() != null) {
                                    mProductUsers.addAll(response.body().getData());
                                }
                                mRecyclerView.notifyDataSetChanged();
                                mCurrentPage = response.body().getCurPage() + 1;
                            }
                        }
                        mRecyclerView.setLoadingMore(false);
                    }
                });
    }

    private class ProductUserAdapter extends RecyclerView.Adapter<ProductUserAdapter.ProductUserViewHolder> {

        @Override
        public ProductUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_pd_user_item, parent, false);
            return new ProductUserViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ProductUserViewHolder holder, int position) {
            InvestRecordModel productUserModel = mProductUsers.get(position);
            holder.mInvestUser.setText(productUserModel.getMobile());
            // Any conversion failure leaves the time view empty for this row.
            try {
                // The investment time is parsed with format_ymdhms and shown as year-month-day
                // text.
                holder.mTime.setText(DateUtil.convertToYMDFrom(DateUtil.format_ymdhms,
                        productUserModel.getInvTime()));
            } catch (Exception e) {
                holder.mTime.setText("");
            }
            holder.mAmount.setText(productUserModel.getInvAmt());
        }

        @Override
        public int getItemCount() {
            // One slot more than the rows held, and 1 before the first reply arrives.
            return mProductUsers == null ? 1 : mProductUsers.size() + 1;
        }

        public class ProductUserViewHolder extends RecyclerView.ViewHolder {

            private final TextView mInvestUser;
            private final TextView mAmount;
            private final TextView mTime;

            public ProductUserViewHolder(View itemView) {
                super(itemView);

                mInvestUser = (TextView) itemView.findViewById(R.id.t_invest_user);
                mAmount = (TextView) itemView.findViewById(R.id.t_amount);
                mTime = (TextView) itemView.findViewById(R.id.t_time);
            }
        }
    }
}
