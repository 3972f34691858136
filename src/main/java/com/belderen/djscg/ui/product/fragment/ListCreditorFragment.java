/*
 * Shows one product's creditor entries page by page under a header row, loading them from
 * collectionProjectCompo as the list scrolls. The inherited onCreateView calls initViews, which
 * wires the adapter, header layout and load-more listener and then asks for the first page. Each
 * OK reply appends rows to mProductUsers and moves mCurrentPage past the server's current page.
 * countPage holds the server's page total and stops further requests once mCurrentPage passes it.
 * Tapping a row's detail text opens CreditorDetailActivity for that row's project number.
 */
package com.belderen.djscg.ui.product.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.CollectionProjectCompoResponse;
import com.belderen.djscg.ui.product.CreditorDetailActivity;
import com.belderen.djscg.views.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

@SuppressLint("ValidFragment")
public class ListCreditorFragment extends PDListBaseFragment {

    private List<CollectionProjectCompoResponse.DataBean> mProductUsers;
    private ListCreditorAdapter mAdapter;
    /**
     * Page total from the last OK reply. It is 0 until then, and getListCreditor reads 0 as "not
     * known yet" and sends the request anyway.
     */
    int countPage;

    public ListCreditorFragment(String productId) {
        super(productId);
    }

    /**
     * The system recreates the fragment through this one; the base class takes mProductId back
     * from the arguments.
     */
    public ListCreditorFragment() {
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The adapter reads mProductUsers directly, so every reply only has to call
        // notifyDataSetChanged on the list view.
        mAdapter = new ListCreditorAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHeaderRes(R.layout.fragment_list_creditor_header);
        mRecyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getListCreditor();
            }
        });
        // First request, using the base class's mCurrentPage, which is 1 unless setPage changed
        // it.
        getListCreditor();
    }

    public void getListCreditor() {
        // Example: with countPage 3, the third page's reply sets mCurrentPage to 4, so later
        // load-more calls send nothing.
        if (countPage == 0
                || mCurrentPage <= countPage) {
            NetConnector.getInstance().collectionProjectCompo(mProductId, mCurrentPage, MAX_LINE,
                    new ResultCallback<CollectionProjectCompoResponse>(getContext()) {
                        @Override
                        public void onResponse(retrofit2.Response<CollectionProjectCompoResponse> response) {
                            if (response != null && response.body() != null) {
                                if (response.body().getResultCode().equals(ResultCode.OK)) {
                                    // A page-1 reply replaces the list, so calling setPage(1) and
                                    // loading again rebuilds it; later pages append.
                                    if (mCurrentPage == 1) {
                                        mProductUsers = new ArrayList<>();
                                    }
                                    // countPage is taken from every OK reply, so a changed server
                                    // total changes where requests stop.
                                    countPage = response.body().getCountPage();
                                    if (response.body().getData() != null) {
                                        mProductUsers.addAll(response.body().getData());
                                    }
                                    mRecyclerView.notifyDataSetChanged();
                                    // The next page comes from the server's curPage, not a local
                                    // counter. A reply with curPage 2 makes the next request ask
                                    // for page 3.
                                    mCurrentPage = response.body().getCurPage() + 1;
                                }
                            }
                            // The loading flag is cleared on each response that reaches
                            // onResponse, OK or not, so load-more can fire again.
                            mRecyclerView.setLoadingMore(false);
                        }
                    });
        }
    }

    private class ListCreditorAdapter extends RecyclerView.Adapter<ListCreditorAdapter.ListCreditorViewHolder> {

        @Override
        public ListCreditorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_list_creditor, parent, false);
            return new ListCreditorViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ListCreditorViewHolder holder, int position) {
            CollectionProjectCompoResponse.DataBean productUserModel = mProductUsers.get(position);
            holder.tv_name.setText(productUserModel.getBorrowerName());
            holder.tv_money.setText(productUserModel.getLoanAmt());
            holder.tv_rate.setText(productUserModel.getLoanRate());
            holder.tv_deadline.setText(productUserModel.getLoanStatus());
            holder.tv_detail.setText("详情");
        }

        @Override
        public int getItemCount() {
            // Reports one slot more than the rows held, and 1 while nothing has loaded yet.
            return mProductUsers == null ? 1 : mProductUsers.size() + 1;
        }

        public class ListCreditorViewHolder extends RecyclerView.ViewHolder {

            private final TextView tv_name;
            private final TextView tv_money;
            private final TextView tv_rate;
            private final TextView tv_deadline;
            private final TextView tv_detail;

            public ListCreditorViewHolder(View itemView) {
                super(itemView);

                tv_name = (TextView) itemView.findViewById(R.id.tv_name);
                tv_money = (TextView) itemView.findViewById(R.id.tv_money);
                tv_rate = (TextView) itemView.findViewById(R.id.tv_rate);
                tv_deadline = (TextView) itemView.findViewById(R.id.tv_deadline);
                tv_detail = (TextView) itemView.findViewById(R.id.tv_detail);
                tv_detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        Intent intent = new Intent(getContext(), CreditorDetailActivity.class);
                        // The adapter position is one past the row index here, so one is taken off
                        // to read mProductUsers.
                        intent.putExtra("projectNo", mProductUsers.get(getAdapterPosition() - 1).getProjectNo());
                        startActivity(intent);
                    }
                });
            }
        }
    }
}
