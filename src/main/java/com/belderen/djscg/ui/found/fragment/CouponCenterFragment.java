/*
 * Shows a paged list of vouchers that the user can claim, filtered by one voucher type, and lets
 * the user claim each one. initViews builds the adapter and starts the first request.
 * loadReceiveCenter appends each page of results to the adapter and to the parallel isExpand list,
 * then moves mCurrentPage to the page after the one the server reported. The adapter draws each
 * row according to its voucher type and claim status. Tapping a row's claim button calls a
 * type-specific endpoint and restyles the row locally on success. Expansion state lives in
 * isExpand, indexed by position, so rows keep their expanded or collapsed look when views are
 * recycled.
 */
package com.belderen.djscg.ui.found.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.ReceiveCenterResponse;
import com.belderen.djscg.response.ResponseMsg;
import com.belderen.djscg.response.model.ReceiveCenterModel;
import com.belderen.djscg.ui.product.fragment.PDListBaseFragment;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.utils.NumberUtil;
import com.belderen.djscg.views.DashLineView;
import com.belderen.djscg.views.GetSucceDialog;
import com.belderen.djscg.views.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * The lint suppression is needed because of the constructor that takes an argument; a fragment
 * recreated through the no-arg constructor has a null voucherType.
 */
@SuppressLint("ValidFragment")
public class CouponCenterFragment extends PDListBaseFragment {

    /**
     * Sent as the type filter on every list request, and used to pick the empty-state message;
     * null or empty gives the generic message.
     */
    private String voucherType;
    public CouponCenterFragment() {
    }
    /**
     * Stores the type filter only; it is not written to the fragment's arguments Bundle.
     */
    public CouponCenterFragment(String requesttype) {
        this.voucherType=requesttype;
    }

    /**
     * Bound by ButterKnife in onCreateView, so it is null until that bind has run.
     */
    @BindView(R.id.recycler)
    LoadMoreRecyclerView mRecyclerView;
    private CCAdapter adapter;
    /**
     * Parallel to the adapter's data: entry i tells whether row i shows its detail container. Both
     * lists are cleared together and grow by the same count, so isExpand.get(position) in
     * onBindViewHolder stays in range.
     */
    List<Boolean> isExpand;
    private OnFragmentInteractionListener mListener;

    /**
     * Voucher type codes compared against voucherType and against each model's getVoucherType();
     * getItemViewType maps them to 1, 2 and 3.
     */
    public static final String JIAXIQUAN = "VT01";
    public static final String HONGBAO = "VT02";
    public static final String TIYANJIN = "VT03";


    /**
     * Holds the most recent success dialog; each successful claim replaces it.
     */
    GetSucceDialog dialog;
    /**
     * Page size, sent as a string with each list request.
     */
    private int maxLine = 10;

    @BindView(R.id.text)
    TextView mEmptyText;
    @BindView(R.id.empty)
    View mEmpty;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run before initViews, because initViews dereferences the bound
        // mRecyclerView and the empty views.
        View view = inflater.inflate(R.layout.fragment_pd_coupon_center, container, false);
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }
    protected void initViews() {
        super.initViews();

        // Created here, before the adapter and before the first load, so the response callback
        // always finds a list to clear and fill.
        isExpand = new ArrayList<>();
        // The header inflated here is counted by getItemCount as the extra row.
        mRecyclerView.setHeaderRes(R.layout.layout_empty);
        adapter = new CCAdapter(new ArrayList<ReceiveCenterModel>());
        mRecyclerView.setAdapter(adapter);
        // When the list scrolls near its end, this requests mCurrentPage, which each successful
        // response advances.
        mRecyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadReceiveCenter(mCurrentPage);
            }
        });
        // Starts the first page; whether existing rows are cleared depends on mCurrentPage being 1
        // when the response arrives.
        loadReceiveCenter(1);
    }
    private void loadReceiveCenter(int curpage) {
        // The page number and page size go over as strings. The second argument is a fixed code.
        NetConnector.getInstance().ReceiveCenter(voucherType,"QD04"+"",curpage+"",maxLine+"", new ResultCallback<ReceiveCenterResponse>(getContext()) {
            @Override
            public void onResponse(Response<ReceiveCenterResponse> response) {
                // Only a non-null body whose result code equals ResultCode.OK changes the data. On
                // any other outcome the list is left as it is, but the loading flag and empty
                // state are still updated below.
                if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                    // Clearing is keyed on the field mCurrentPage, not the curpage argument. A
                    // refresh must therefore reset the field to 1 first, as onButtonPressed does.
                    if (mCurrentPage == 1){
                        adapter.clear();
                        isExpand.clear();
                    }
                    // Adds one collapsed flag per new voucher so that isExpand keeps the same size
                    // as the adapter list. For example, 3 rows plus a page of 10 gives 13 entries
                    // in each.
                    for (int i = 0; i < response.body().getVouchers().size(); i++) {
                        isExpand.add(false);
                    }
                    adapter.addAll(response.body().getVouchers());

                    mRecyclerView.notifyDataSetChanged();
                    // Uses the server's page number, not the requested one. If the server answers
                    // with page 2, the next load-more asks for page 3.
                    mCurrentPage = response.body().getCurPage() + 1;
                }
                // Runs on both success and failure so that the load-more spinner never stays on
                // after an error.
                mRecyclerView.setLoadingMore(false);
                isShouldShowEmpty();
            }
        });
    }

    private void isShouldShowEmpty() {
        // With no rows, the list is made INVISIBLE rather than GONE, and the empty view is shown
        // instead.
        if (adapter.getData() == null || adapter.getData().size() == 0) {
            mRecyclerView.setVisibility(View.INVISIBLE);
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmpty.setVisibility(View.GONE);
        }
        // A non-empty voucherType that matches none of the three codes leaves the empty text
        // unchanged from the layout.
        if (TextUtils.isEmpty(voucherType)) {
            mEmptyText.setText("暂无券包");
        }else {
            switch (voucherType) {
                case JIAXIQUAN:
                    mEmptyText.setText("暂无加息券");
                    break;
                case HONGBAO:
                    mEmptyText.setText("暂无红包");
                    break;
                case TIYANJIN:
                    mEmptyText.setText("暂无体验金");
                    break;
            }
        }
    }

    /**
     * Resetting mCurrentPage to 1 before the request makes the response replace the list rather
     * than append to it. The host listener is notified right away, without waiting for the reload
     * to finish.
     */
    public void onButtonPressed(Uri uri) {
        mCurrentPage = 1;
        loadReceiveCenter(mCurrentPage);
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement OnFragmentInteractionListener throws
        // immediately, so mListener is never null while the fragment is attached.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the reference lets onButtonPressed skip the callback after detach.
        mListener = null;
    }
    /**
     * Binds ReceiveCenterModel rows and owns the list that initViews passes in. addAll and clear
     * are the only mutators, and the fragment keeps isExpand in step with them.
     */
    class CCAdapter extends RecyclerView.Adapter<CCAdapter.MyViewHold> {
        private List<ReceiveCenterModel> datas = new ArrayList<>();

        /**
         * Keeps the caller's list itself rather than a copy, so the initializer's empty list is
         * discarded.
         */
        public CCAdapter(List<ReceiveCenterModel> datas) {
            this.datas = datas;
        }

        /**
         * Appends rather than replaces; for paging, the caller clears first when page 1 is
         * loading.
         */
        public void addAll(List<ReceiveCenterModel> items) {
            datas.addAll(items);
            notifyDataSetChanged();
        }

        public void clear() {
            datas.clear();
            notifyDataSetChanged();
        }

        /**
         * Returns the live backing list; isShouldShowEmpty reads its size.
         */
        public List<ReceiveCenterModel> getData() {
            return datas;
        }

        @Override
        public MyViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every view type inflates the same layout. onBindViewHolder then shows or hides parts
            // of it per type.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_coupon_center_item, parent, false);
            return new MyViewHold(view);
        }
        // status: 1 = can be received, 2 = already received, 3 = none left
        private void setStatus(int status, MyViewHold holder){
            // Statuses 2 and 3 get the same grey styling and differ only in the button label. Any
            // other status leaves whatever styling a recycled holder already had.
            if (status == 1) {
                holder.tv_getnow.setText("立即领取");
                holder.lixi.setTextColor(getResources().getColor(R.color.red_ef5c52));
                holder.t_unit.setTextColor(getResources().getColor(R.color.red_ef5c52));
                holder.t_common_use.setTextColor(getResources().getColor(R.color.colorPrimaryCg));
                holder.jiaxi.setTextColor(getResources().getColor(R.color.colorPrimaryCg));
                holder.t_common_use.setBackgroundResource(R.drawable.bg_coupon_avaliable_top);
                holder.jiaxi.setBackgroundResource(R.drawable.bg_coupon_avaliable_top);
                holder.iv_get.setBackgroundResource(R.drawable.get_now_unexpan);

            } else if (status == 2) {
                holder.tv_getnow.setText("已领取");
                holder.lixi.setTextColor(getResources().getColor(R.color.black_cccccc));
                holder.t_unit.setTextColor(getResources().getColor(R.color.black_cccccc));
                holder.t_common_use.setTextColor(getResources().getColor(R.color.black_cccccc));
                holder.jiaxi.setTextColor(getResources().getColor(R.color.black_cccccc));
                holder.t_common_use.setBackgroundResource(R.drawable.bg_coupon_expried_top);
                holder.jiaxi.setBackgroundResource(R.drawable.bg_coupon_expried_top);
                holder.iv_get.setBackgroundResource(R.drawable.get_before_unexpan);
            } else if (status == 3) {
                holder.tv_getnow.setText("已领完");
                holder.lixi.setTextColor(getResources().getColor(R.color.black_cccccc));
                holder.t_unit.setTextColor(getResources().getColor(R.color.black_cccccc));
                holder.t_common_use.setTextColor(getResources().getColor(R.color.black_cccccc));
                holder.jiaxi.setTextColor(getResources().getColor(R.color.black_cccccc));
                holder.t_common_use.setBackgroundResource(R.drawable.bg_coupon_expried_top);
                holder.jiaxi.setBackgroundResource(R.drawable.bg_coupon_expried_top);
                holder.iv_get.setBackgroundResource(R.drawable.get_before_unexpan);
            }
        }
        /**
         * Every visibility and text that differs between types is set explicitly in each branch.
         * This is needed because holders are reused across rows of different types and statuses.
         */
        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(final MyViewHold holder, final int position) {
            final ReceiveCenterModel receiveCenterModel = datas.get(position);
            setStatus(receiveCenterModel.getStatus(),holder);
            // Re-enables the claim button on each bind, since the holder may have been disabled by
            // a claim started on a different row.
            holder.iv_get.setEnabled(true);
            switch (getItemViewType(position)) {

                // Type 1 hides the unit and credited-account views and shows the jiaxi label,
                // which is filled with the valid-days count.
                case 1:
                    holder.b_expand.setVisibility(View.VISIBLE);
                    holder.t_unit.setVisibility(View.GONE);
                    holder.account.setVisibility(View.GONE);
                    holder.not_account.setVisibility(View.VISIBLE);
                    holder.jiaxi.setVisibility(View.VISIBLE);
                    holder.t_common_use.setVisibility(View.GONE);

                    holder.jiaxi.setText(getString(R.string.jiaxiquan_jiaxi, receiveCenterModel.getValidDays()+""));
                    holder.lixi.setText(getString(R.string.jiaxiquan_lixi, NumberUtil.getMoneyNumber(receiveCenterModel.getVoucherFaceValue())));
                    holder.touzixiane.setText(getString(R.string.jiaxiquan_touzixiane, receiveCenterModel.getAmountMin()+"", receiveCenterModel.getAmountMax()+""));
                    holder.youxiaoqi.setText(getString(R.string.jiaxiquan_youxiaoqi, receiveCenterModel.getValidUseEndTime()));
                    // When the model has no product types, a fixed scope string is shown instead
                    // of the names from DJSUtil.getRedTypeName.
                    if (receiveCenterModel.getProductTypes() != null) {
                        holder.shiyongfanwei.setText(getString(R.string.jiaxiquan_shiyongfanwei, DJSUtil.getRedTypeName(receiveCenterModel.getProductTypes())));
                    } else {
                        holder.shiyongfanwei.setText(getString(R.string.shiyongfanwei));
                    }

                    // Both branches make t_common_use visible again after it was hidden above.
                    // getCommonUse() of 0 selects one caption, and any other value selects the
                    // other.
                    if (receiveCenterModel.getCommonUse() == 0) {
                        holder.t_common_use.setVisibility(View.VISIBLE);
                        holder.t_common_use.setText(R.string.no_and_hongbao);
                    } else {
                        holder.t_common_use.setVisibility(View.VISIBLE);
                        holder.t_common_use.setText(R.string.and_hongbao);
                    }
                    break;
                // Type 2 shows the face value directly, with the unit visible, and a
                // minimum-amount line in place of the min–max range.
                case 2:
                    holder.b_expand.setVisibility(View.VISIBLE);
                    holder.t_unit.setVisibility(View.VISIBLE);
                    holder.t_common_use.setVisibility(View.GONE);

                    holder.lixi.setText(NumberUtil.getMoneyNumber(receiveCenterModel.getVoucherFaceValue()));
                    holder.jiaxi.setVisibility(View.GONE);
                    holder.touzixiane.setText(getString(R.string.redpacket_qitou, receiveCenterModel.getAmountMin()+""));
                    holder.youxiaoqi.setText(getString(R.string.jiaxiquan_youxiaoqi, receiveCenterModel.getValidUseEndTime()));

                    if (receiveCenterModel.getProductTypes() != null) {
                        holder.shiyongfanwei.setText(getString(R.string.jiaxiquan_shiyongfanwei, DJSUtil.getRedTypeName(receiveCenterModel.getProductTypes())));
                    } else {
                        holder.shiyongfanwei.setText(getString(R.string.shiyongfanwei));
                    }
                    // An getIntoAccount() of exactly 1 shows the account view; any other value
                    // shows the not_account container.
                    if (receiveCenterModel.getIntoAccount() == 1) {
                        holder.account.setVisibility(View.VISIBLE);
                        holder.not_account.setVisibility(View.GONE);
                    }else {
                        holder.account.setVisibility(View.GONE);
                        holder.not_account.setVisibility(View.VISIBLE);
                    }
                    if (receiveCenterModel.getCommonUse() == 0) {
                        holder.t_common_use.setVisibility(View.VISIBLE);
                        holder.t_common_use.setText(R.string.no_and_jiaxi);
                    } else {
                        holder.t_common_use.setVisibility(View.VISIBLE);
                        holder.t_common_use.setText(R.string.and_jiaxi);
                    }
                    break;
                // Type 3 has no expand button. t_common_use is INVISIBLE rather than GONE, so it
                // still takes up space in the layout.
                case 3:
                    holder.b_expand.setVisibility(View.GONE);
                    holder.jiaxi.setVisibility(View.GONE);
                    holder.t_common_use.setVisibility(View.INVISIBLE);
                    holder.t_unit.setVisibility(View.VISIBLE);
                    holder.account.setVisibility(View.GONE);
                    holder.not_account.setVisibility(View.VISIBLE);
                    holder.lixi.setText(NumberUtil.getMoneyNumber(receiveCenterModel.getVoucherFaceValue()));
                    // Uses the valid-days count here instead of an amount range.
                    holder.touzixiane.setText(getString(R.string.coupon_center_tiyanjin, receiveCenterModel.getValidDays()+""));
                    holder.youxiaoqi.setText(getString(R.string.jiaxiquan_youxiaoqi, receiveCenterModel.getValidUseEndTime()));

                    if (receiveCenterModel.getProductTypes() != null) {
                        holder.shiyongfanwei.setText(getString(R.string.jiaxiquan_shiyongfanwei, DJSUtil.getRedTypeName(receiveCenterModel.getProductTypes())));
                    } else {
                        holder.shiyongfanwei.setText(getString(R.string.shiyongfanwei));
                    }

                    break;
            }
            // The position is captured at bind time. The handler toggles isExpand for that index
            // and decides the new state from the container's current visibility.
            holder.b_expand.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    isExpand.set(position, !isExpand.get(position));
                    boolean expand = holder.fanwei_container.getVisibility() == View.GONE;
                    holder.b_expand.setImageResource(expand ? R.drawable.icon_coupon_expanded : R.drawable.icon_coupon_unexpanded);
                    holder.fanwei_container.setVisibility(expand ? View.VISIBLE : View.GONE);
                    // Only status 1 uses the available drawables and the primary dash-line colour;
                    // statuses 2, 3 and others all use the expired set.
                    if (receiveCenterModel.getStatus() == 1) {
                        holder.coupon.setBackgroundResource(expand ? R.drawable.coupon_avaliable_expanded : R.drawable.coupon_avaliable);
                        holder.iv_get.setBackgroundResource(expand ? R.drawable.get_now_expan : R.drawable.get_now_unexpan);
                        holder.space.setLineColor(getResources().getColor(R.color.colorPrimaryCg));
                    } else {
                        holder.coupon.setBackgroundResource(expand ? R.drawable.coupon_expired_expanded : R.drawable.coupon_expired);
                        holder.iv_get.setBackgroundResource(expand ? R.drawable.get_before_expan : R.drawable.get_before_unexpan);
                        holder.space.setLineColor(getResources().getColor(R.color.black_cccccc));
                    }
                }
            });
            // Claims are sent only for rows whose status is 1; taps on rows that are already
            // claimed or used up do nothing.
            holder.iv_get.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    if (receiveCenterModel.getStatus() == 1) {
                        // Disabled before the request so that repeated taps cannot send duplicate
                        // claims. Every failure path below enables it again.
                        holder.iv_get.setEnabled(false);
                        // The endpoint is chosen by the row's view type, so an unknown voucher
                        // type is claimed through the type-1 endpoint because of getItemViewType's
                        // default.
                        switch (getItemViewType(position)) {
                            case 1:
                                NetConnector.getInstance().ReceiveCoupon("" + receiveCenterModel.getId(), new ResultCallback<ResponseMsg>(getContext()) {
                                    @Override
                                    public void onResponse(Response<ResponseMsg> response) {
                                        // A null response or body, or a result code other than OK,
                                        // counts as failure. The server's message is shown only
                                        // when a body exists.
                                        if (response == null || response.body()==null || !response.body().getResultCode().equals(ResultCode.OK)) {
                                            holder.iv_get.setEnabled(true);
                                            if (response != null && response.body() != null) {
                                                DJSUtil.showWarning(getContext(), response.body().getResultMsg());
                                            }
                                        } else {

                                            dialog = new GetSucceDialog(getContext(), getString(R.string.get_succeed_jiaxi, receiveCenterModel.getVoucherFaceValue() + ""));
                                            // Instances of Dialog are shown through the GrowingIO
                                            // agent so that the dialog is tracked; any other type
                                            // falls back to show().
                                            if (dialog instanceof Dialog) {
                                                VdsAgent.showDialog((Dialog) dialog);
                                            } else {
                                                dialog.show();
                                            }
                                            // Marks the model as received locally and restyles
                                            // this holder. The list is not reloaded, so the row
                                            // keeps its position.
                                            receiveCenterModel.setStatus(2);
                                            setStatus(receiveCenterModel.getStatus(),holder);
                                        }
                                    }
                                });

                                break;
                            case 2:
                                // Same flow as the type-1 claim, against the red-packet endpoint
                                // and with its own success message.
                                NetConnector.getInstance().ReceiveRedPacket("" + datas.get(position).getId(), new ResultCallback<ResponseMsg>(getContext()) {
                                    @Override
                                    public void onResponse(Response<ResponseMsg> response) {
                                        if (response == null || response.body()==null || !response.body().getResultCode().equals(ResultCode.OK)) {
                                            holder.iv_get.setEnabled(true);
                                            if (response != null && response.body() != null) {
                                                DJSUtil.showWarning(getContext(), response.body().getResultMsg());
                                            }
                                        } else {
                                            dialog = new GetSucceDialog(getContext(), getString(R.string.get_succeed_hongbao, receiveCenterModel.getVoucherFaceValue() + ""));
                                            if (dialog instanceof Dialog) {
                                                VdsAgent.showDialog((Dialog) dialog);
                                            } else {
                                                dialog.show();
                                            }
                                            receiveCenterModel.setStatus(2);
                                            setStatus(receiveCenterModel.getStatus(),holder);

                                        }
                                    }
                                });

                                break;
                            case 3:
                                // Same flow again, against the trial-fund endpoint.
                                NetConnector.getInstance().tasteGoldReceive("" + datas.get(position).getId(), new ResultCallback<ResponseMsg>(getContext()) {
                                    @Override
                                    public void onResponse(Response<ResponseMsg> response) {
                                        if (response == null || response.body()==null || !response.body().getResultCode().equals(ResultCode.OK)) {
                                            holder.iv_get.setEnabled(true);
                                            if (response != null && response.body() != null) {
                                                DJSUtil.showWarning(getContext(), response.body().getResultMsg());
                                            }
                                        } else {
                                            // The success message is formatted with the face value
                                            // passed twice.
                                            dialog = new GetSucceDialog(getContext(), getString(R.string.get_succeed_tiyan, receiveCenterModel.getVoucherFaceValue() + "", receiveCenterModel.getVoucherFaceValue() + ""));
                                            if (dialog instanceof Dialog) {
                                                VdsAgent.showDialog((Dialog) dialog);
                                            } else {
                                                dialog.show();
                                            }
                                            receiveCenterModel.setStatus(2);
                                            setStatus(receiveCenterModel.getStatus(),holder);
                                        }

                                    }
                                });
                                break;
                        }
                    }
                }
            });
            // Runs after the listeners are attached. It applies this row's saved expansion state,
            // so a recycled holder does not carry over another row's expanded look.
            boolean expand = isExpand.get(position);
            holder.fanwei_container.setVisibility(expand ? View.VISIBLE : View.GONE);
            holder.b_expand.setImageResource(expand ? R.drawable.icon_coupon_expanded : R.drawable.icon_coupon_unexpanded);
            // Mirrors the expand handler's drawable choice, so binding and toggling produce the
            // same appearance for a given status and state.
            if (receiveCenterModel.getStatus() == 1) {
                holder.coupon.setBackgroundResource(expand ? R.drawable.coupon_avaliable_expanded : R.drawable.coupon_avaliable);
                holder.iv_get.setBackgroundResource(expand ? R.drawable.get_now_expan : R.drawable.get_now_unexpan);
                holder.space.setLineColor(getResources().getColor(R.color.colorPrimaryCg));
            } else {
                holder.coupon.setBackgroundResource(expand ? R.drawable.coupon_expired_expanded : R.drawable.coupon_expired);
                holder.iv_get.setBackgroundResource(expand ? R.drawable.get_before_expan : R.drawable.get_before_unexpan);
                holder.space.setLineColor(getResources().getColor(R.color.black_cccccc));
            }


        }

        // view type: 1 = interest coupon, 2 = red packet, 3 = trial fund
        @Override
        public int getItemViewType(int position) {
            // Reads the data list at the given position, so it must only receive positions within
            // the voucher data, not the header row.
            switch (datas.get(position).getVoucherType()) {
                case JIAXIQUAN:
                    return 1;
                case HONGBAO:
                    return 2;
                case TIYANJIN:
                    return 3;
                // Any unrecognised or unknown code is drawn and claimed as type 1.
                default:
                    return 1;
            }
        }

        @Override
        public int getItemCount() {
            // The header set by setHeaderRes counts as one row here (LoadMoreRecyclerView's header
            // convention); the wrapper passes data positions to getItemViewType and onBindViewHolder.
            return datas.size() + 1;
        }

        /**
         * Looks up each child view once per holder; the casts assume the view types declared in
         * the item layout.
         */
        class MyViewHold extends RecyclerView.ViewHolder {
            TextView lixi,t_common_use,t_unit;
            TextView touzixiane,youxiaoqi,account,shiyongfanwei,jiaxi,tv_getnow;
            LinearLayout iv_get;
            ImageView b_expand;
            LinearLayout fanwei_container,not_account,coupon;
            DashLineView space;

            public MyViewHold(View itemView) {
                super(itemView);
                lixi = (TextView) itemView.findViewById(R.id.lixi);
                t_common_use = (TextView) itemView.findViewById(R.id.t_common_use);
                t_unit = (TextView) itemView.findViewById(R.id.t_unit);
                touzixiane = (TextView) itemView.findViewById(R.id.touzixiane);
                youxiaoqi = (TextView) itemView.findViewById(R.id.youxiaoqi);
                account = (TextView) itemView.findViewById(R.id.account);
                shiyongfanwei = (TextView) itemView.findViewById(R.id.shiyongfanwei);
                jiaxi = (TextView) itemView.findViewById(R.id.jiaxi);
                tv_getnow = (TextView) itemView.findViewById(R.id.tv_getnow);
                iv_get = (LinearLayout) itemView.findViewById(R.id.iv_get);
                b_expand = (ImageView) itemView.findViewById(R.id.b_expand);
                fanwei_container = (LinearLayout) itemView.findViewById(R.id.fanwei_container);
                not_account = (LinearLayout) itemView.findViewById(R.id.not_account);
                coupon = (LinearLayout) itemView.findViewById(R.id.coupon);
                space = (DashLineView) itemView.findViewById(R.id.space);

            }
        }
    }

    /**
     * 此接口用于Activity与Fragment的交互接口
     * <p/>
     * 只要实现OnFragmentInteractionListener类型的变量都能使用Fragment
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called by onButtonPressed, with the given Uri, right after a page-1 reload has been
         * started.
         */
        void onFragmentInteraction(Uri uri);
    }
}
