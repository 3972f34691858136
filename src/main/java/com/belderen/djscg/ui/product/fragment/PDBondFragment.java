/*
 * Lists one product's bond entries page by page under a header row, loading them from
 * getProductBond. initViews wires the adapter, header and load-more listener, then fetches the
 * first page. Each OK reply starts a new list on page 1, appends the rows and moves mCurrentPage
 * past the server's curPage. Unlike the creditor list, no page total is kept, so every load-more
 * sends a request. Tapping a row's detail text passes that row's whole model to
 * BondDetailActivity.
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

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.ProductBondRespone;
import com.belderen.djscg.response.model.ProductBondModel;
import com.belderen.djscg.views.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

@SuppressLint("ValidFragment")
public class PDBondFragment extends PDListBaseFragment {

    private List<ProductBondModel> mProductBond;
    private ProductBondAdapter mAdapter;

    /**
     * This field hides the base class field of the same name. The two bindings fill both from the
     * same R.id.recycler view, so the base initViews and this class work on one list.
     */
    @BindView(R.id.recycler)
    LoadMoreRecyclerView mRecyclerView;

    public PDBondFragment(String productId) {
        super(productId);
    }

    @Override
    protected void initViews() {
        super.initViews();
        mAdapter = new ProductBondAdapter();
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHeaderRes(R.layout.fragment_pd_invest_bond_header);
        mRecyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getProductBond();
            }
        });
        getProductBond();
    }

    void getProductBond() {
        // The request goes out on every call; nothing here checks whether more pages exist.
        NetConnector.getInstance().getProductBond(mProductId, mCurrentPage, MAX_LINE,
                new ResultCallback<ProductBondRespone>(getContext()) {
                    @Override
                    public void onResponse(retrofit2.Response<ProductBondRespone> response) {
                        if (response != null && response.body() != null) {
                            if (response.body().getResultCode().equals(ResultCode.OK)) {
                                // A page-1 reply starts a fresh list, so setPage(1) followed by a
                                // load rebuilds it.
                                if (mCurrentPage == 1) {
                                    mProductBond = new ArrayList<>();
                                }
                                mProductBond.addAll(response.body().getList());
                                mRecyclerView.notifyDataSetChanged();
                                // The next page is taken from the server's curPage. A reply with
                                // curPage 1 makes the next request ask for page 2.
                                mCurrentPage = response.body().getCurPage() + 1;
                            }
                        }
                        // Cleared on each response that reaches onResponse, OK or not, so
                        // scrolling can trigger the next load.
                        mRecyclerView.setLoadingMore(false);
                    }
                });
    }

    private class ProductBondAdapter extends RecyclerView.Adapter<ProductBondAdapter.ProductUserViewHolder> {

        @Override
        public ProductUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            View itemView = LayoutInflater.from(context).inflate(R.layout.adapter_pd_bond_item, parent, false);
            return new ProductUserViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ProductUserViewHolder holder, int position) {
            ProductBondModel productBondModel = mProductBond.get(position);
            holder.mLender.setText(productBondModel.getOwnBondName());
            holder.mLendMoney.setText(productBondModel.getTotalBondAmt());
            // The rate gets a percent sign added, so "8.5" shows as "8.5%".
            holder.mRateYear.setText(productBondModel.getInvestRate() + "%");
            holder.mLendTerm.setText(productBondModel.getLoanTerm());
        }

        @Override
        public int getItemCount() {
            // One slot more than the rows held, and 1 before any data arrives.
            return mProductBond == null ? 1 : mProductBond.size() + 1;
        }

        public class ProductUserViewHolder extends RecyclerView.ViewHolder {

            private final TextView mLender;
            private final TextView mLendMoney;
            private final TextView mRateYear;
            private final TextView mLendTerm;
            private final TextView mBondDetail;

            public ProductUserViewHolder(View itemView) {
                super(itemView);

                mLender = (TextView) itemView.findViewById(R.id.t_lender);
                mLendMoney = (TextView) itemView.findViewById(R.id.t_lend_money);
                mRateYear = (TextView) itemView.findViewById(R.id.t_rate_year);
                mLendTerm = (TextView) itemView.findViewById(R.id.t_lend_term);
                mBondDetail = (TextView) itemView.findViewById(R.id.t_bond_detail);

                mBondDetail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        // The adapter position is shifted down by one (the header) to index mProductBond.
                        ProductBondModel productBondModel = mProductBond.get(getAdapterPosition() - 1);
                        Intent intent = new Intent(getContext(), BondDetailActivity.class);
                        // Because the whole model goes through putExtra, ProductBondModel has to
                        // be Parcelable or Serializable for this call to compile.
                        intent.putExtra("intent_data", productBondModel);
                        startActivity(intent);
                    }
                });
            }
        }
    }
}
