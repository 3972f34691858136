/*
 * Shows the repayment schedule of one investment in a pull-to-refresh list. onCreate reads the
 * product id, record id and coupon flag from the intent, sets up the header and list, then starts
 * a request; each pull-to-refresh repeats that request. A successful response replaces mRepays,
 * the list shared with the adapter, then notifies the adapter. The coupon flag is fixed once and
 * applied to the header and every row.
 */
package com.belderen.djscg.ui.account;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.RepayInfoResponse;
import com.belderen.djscg.response.model.RepayInfoModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 回款计划: 一笔散标投资的还款计划 (userInvest/repayInfo).
 * Started by MyInvestActivity with String extras productId, useCoupon and Id (the invest record id).
 */
public class PaymentHistoryActivity extends BasicActivity {
    /**
     * All three extras are read with getStringExtra, so an extra put as another type reads back as
     * null.
     */
    public static final String INTENT_PRODUCT_ID = "productId";
    public static final String INTENT_USE_COUPON = "useCoupon";
    public static final String INTENT_ID = "Id";

    @BindView(R.id.tv_product_id)
    TextView mProductId;
    @BindView(R.id.tv_coupon_title)
    TextView mCouponTitle;
    @BindView(R.id.swipte_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.recycler)
    RecyclerView mRecycler;
    @BindView(R.id.tv_empty)
    TextView mEmpty;

    private String mProduct;
    private String mInvRecordId;
    /**
     * The coupon-interest column shows only when the investment used a coupon ("1").
     */
    private boolean mUseCoupon;
    private List<RepayInfoModel> mRepays = new ArrayList<>();
    private RepayAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_history);
        // Fills the @BindView fields through PaymentHistoryActivity_ViewBinding. It must run after
        // setContentView and before any field is used.
        ButterKnife.bind(this);
        mProduct = getIntent().getStringExtra(INTENT_PRODUCT_ID);
        mInvRecordId = getIntent().getStringExtra(INTENT_ID);
        // The constant comes first so a missing extra (null) gives false instead of throwing. Any
        // value other than "1", such as "0" or "true", also hides the coupon column.
        mUseCoupon = "1".equals(getIntent().getStringExtra(INTENT_USE_COUPON));
        initTitleBar();
        initViews();
        // Shows the spinner for the first load, because setRefreshing from code does not fire
        // onRefresh; the request started next is what clears it.
        mSwipeRefresh.setRefreshing(true);
        requestRepayInfo();
    }

    private void initViews() {
        // A null product becomes "" so the formatted acc_repay_product_no text never contains
        // "null".
        mProductId.setText(getString(R.string.acc_repay_product_no, mProduct == null ? "" : mProduct));
        mCouponTitle.setVisibility(mUseCoupon ? View.VISIBLE : View.GONE);

        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(lm);
        mRecycler.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new RepayAdapter();
        mRecycler.setAdapter(mAdapter);

        mSwipeRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorPrimaryCg));
        // Each pull re-requests with the same product and record ids that were read in onCreate.
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                requestRepayInfo();
            }
        });
    }

    private void requestRepayInfo() {
        NetConnector.getInstance().repayInfo(mProduct, mInvRecordId, new ResultCallback<RepayInfoResponse>(this) {
            @Override
            public void onResponse(Response<RepayInfoResponse> response) {
                // The spinner stops on every response, successful or not, before any check.
                mSwipeRefresh.setRefreshing(false);
                // On a failed response the previous rows stay and the adapter is not notified. A
                // successful response with null data yields an empty list.
                if (ResultCode.isResponseOk(response)) {
                    mRepays.clear();
                    if (response.body().getData() != null) {
                        mRepays.addAll(response.body().getData());
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Runs for both outcomes: a first load that fails shows the empty text, while a
                // failed refresh keeps earlier rows visible.
                mEmpty.setVisibility(mRepays.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Reads mRepays directly instead of holding a copy, so every change to that list must be
     * followed by a notify call, as onResponse does.
     */
    private class RepayAdapter extends RecyclerView.Adapter<RepayAdapter.RepayViewHolder> {

        @Override
        public RepayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_payment_history, parent, false);
            return new RepayViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RepayViewHolder holder, int position) {
            RepayInfoModel model = mRepays.get(position);
            holder.mPeriod.setText(model.getPeriods());
            holder.mRepayDate.setText(model.getRepayDate());
            holder.mCapital.setText(model.getCapital());
            holder.mInterest.setText(model.getInterest());
            // Uses the same flag as the header's coupon title, so the column and its heading
            // appear or hide together.
            holder.mCouponInterest.setVisibility(mUseCoupon ? View.VISIBLE : View.GONE);
            holder.mCouponInterest.setText(model.getCouponInterest());
            holder.mStatus.setText(model.getRepayStatusDesc());
        }

        @Override
        public int getItemCount() {
            return mRepays.size();
        }

        class RepayViewHolder extends RecyclerView.ViewHolder {
            private final TextView mPeriod;
            private final TextView mRepayDate;
            private final TextView mCapital;
            private final TextView mInterest;
            private final TextView mCouponInterest;
            private final TextView mStatus;

            RepayViewHolder(View itemView) {
                super(itemView);
                mPeriod = (TextView) itemView.findViewById(R.id.tv_period);
                mRepayDate = (TextView) itemView.findViewById(R.id.tv_repay_date);
                mCapital = (TextView) itemView.findViewById(R.id.tv_capital);
                mInterest = (TextView) itemView.findViewById(R.id.tv_interest);
                mCouponInterest = (TextView) itemView.findViewById(R.id.tv_coupon_interest);
                mStatus = (TextView) itemView.findViewById(R.id.tv_status);
            }
        }
    }
}
