/*
 * Lists the user's investments in pages of ten and lets each row's switch turn a repeat-invest
 * setting on or off through the server. Tab selection, pull-to-refresh and scroll-to-end all call
 * requestInvestingList. It reads the shared mCurrentInvestType and mCurrentPage fields and, on a
 * good reply, fills mProducts and advances the page. The adapter renders mProducts and reads it
 * again in each row's switch listener. A switch change opens a dialog, and a confirmed choice is
 * sent by reInvest, which writes the new status into the row's model and rebinds the list so the
 * switch shows the model's state.
 */
package com.belderen.djscg.ui.product;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.InvestingListResponse;
import com.belderen.djscg.response.ResponseMsg;
import com.belderen.djscg.response.model.InvestingModel;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.views.AlignItemView;
import com.belderen.djscg.views.AutoInvestDialog;
import com.belderen.djscg.views.LoadMoreRecyclerView;
import com.belderen.djscg.views.OperationDialog;
import com.belderen.djscg.views.ProgressDialog;
import com.belderen.djscg.views.TabEntity;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class AutoInvestActivity extends BasicActivity {
    /**
     * Page size, passed as the row limit of every list request.
     */
    private static final int MAX_LINE = 10;
    @BindView(R.id.swipte_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.recycler)
    LoadMoreRecyclerView mRecyclerView;
    @BindView(R.id.common_tab)
    CommonTabLayout mCommonTab;
    private List<InvestingModel> mProducts;
    /**
     * Next page to request, counted from 1. Tab change and refresh reset it to 1, and each good
     * reply sets it to the server's current page plus one. A value of 1 when a reply arrives means
     * that reply replaces the list instead of appending to it.
     */
    private int mCurrentPage = 1;
    /**
     * Bumped on each tab change or pull-to-refresh, so replies to requests sent before it are ignored.
     */
    private int mRequestGeneration;
    /**
     * Filter sent with each list request: null for the first tab, "1" for the second and "0" for
     * the third. Only onTabSelect changes it.
     */
    private String mCurrentInvestType;
    /**
     * Reads mProducts directly, so it shows whatever list the last accepted reply left there.
     */
    private InvestingProductAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_invest);
        ButterKnife.bind(this);
        // Views must be bound before initViews, which uses every bound field.
        initViews();
    }

    private void initViews() {
        initTitleBar();
        mAdapter = new InvestingProductAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAutoLoadMoreEnable(true);
        mRecyclerView.setAdapter(mAdapter);
        // Scroll-to-end sends the current page without bumping mRequestGeneration, so a pending
        // load-more reply is still accepted. Once a good reply has moved the page past 1, the
        // reply's rows are appended.
        mRecyclerView.setLoadMoreListener(new LoadMoreRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                requestInvestingList();
            }
        });

        // One tab per string in the array. The switch in onTabSelect handles only positions 0 to
        // 2; any other position keeps the previous filter but still reloads from page 1.
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        String[] items = getResources().getStringArray(R.array.auto_filter);
        for (String item : items) {
            tabEntities.add(new TabEntity(item));
        }
        mCommonTab.setTabData(tabEntities);
        mCommonTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Resetting the page and bumping the generation before sending makes the new reply
                // replace mProducts. A reply still in flight for the old filter then fails the
                // generation check and is dropped.
                mCurrentPage = 1;
                mRequestGeneration++;
                switch (position) {
                    case 0:
                        mCurrentInvestType = null;
                        break;
                    case 1:
                        mCurrentInvestType = "1";
                        break;
                    case 2:
                        mCurrentInvestType = "0";
                        break;
                }
                requestInvestingList();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimaryCg));
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Same reset as a tab change, but the current filter is kept.
                mCurrentPage = 1;
                mRequestGeneration++;
                requestInvestingList();
            }
        });
        // Posting defers the first load until the layout is attached, so the refresh spinner can
        // be shown. This first request uses page 1, a null filter and generation 0.
        mSwipeRefresh.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefresh.setRefreshing(true);
                requestInvestingList();
            }
        });
    }

    private void requestInvestingList() {
        // Captured for each request so that onResponse can compare it with the field later.
        // Example: a tab change while the first load is pending moves the field from 0 to 1, so
        // the old reply sees 0 != 1 and returns.
        final int generation = mRequestGeneration;
        NetConnector.getInstance().getUserInvestingList(mCurrentInvestType, mCurrentPage, MAX_LINE, new ResultCallback<InvestingListResponse>(this) {
            @Override
            public void onResponse(Response<InvestingListResponse> response) {
                // A reply to a request sent before the last tab change or refresh is dropped.
                if (generation != mRequestGeneration) {
                    return;
                }
                if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                    // Page 1 starts a fresh list; any later page appends to the existing one.
                    if (mCurrentPage == 1) {
                        mProducts = new ArrayList<>();
                    }
                    mProducts.addAll(response.body().getList());
                    mRecyclerView.notifyDataSetChanged();
                    // Taken from the page the server reports, not the one requested: a reply with
                    // curPage 2 makes the next request ask for page 3.
                    mCurrentPage = response.body().getCurPage() + 1;
                }
                // Both spinners are cleared on every accepted reply, including failures. A failure
                // leaves the page and list unchanged, so the next load retries the same page.
                mSwipeRefresh.setRefreshing(false);
                mRecyclerView.setLoadingMore(false);
            }
        });
    }

    private class InvestingProductAdapter extends RecyclerView.Adapter<InvestingProductAdapter.ProductUserViewHolder> {

        @Override
        public ProductUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_auto_invest_item, parent, false);
            return new ProductUserViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(final ProductUserViewHolder holder, int position) {
            final InvestingModel investingModel = mProducts.get(position);
            holder.mProductName.setText(investingModel.getProjectName());
            holder.mCreateTime.setValue(investingModel.getIntSumStartDate());
            holder.mOrderNo.setValue(investingModel.getTxSn());
            holder.mInvestMoney.setValue(investingModel.getInvAmount());
            holder.mDeadline.setValue(investingModel.getInvOverDate());
            // Status 0 shows the switch off with grey text; statuses 1 and 2 show it on with
            // primary-colour text and different labels. setChecked here fires the holder's
            // listener, which is why that listener returns early when the new check state already
            // matches the model.
            switch (investingModel.getRepeatStatus()) {
                case 0:
                    holder.mStatusDec.setText(R.string.set_auto_invest);
                    holder.mStatusDec.setTextColor(AutoInvestActivity.this.getResources()
                            .getColor(R.color.black_999999));
                    holder.mStatus.setChecked(false);
                    break;
                case 1:
                    holder.mStatusDec.setText(R.string.auto_invest_base);
                    holder.mStatusDec.setTextColor(AutoInvestActivity.this.getResources()
                            .getColor(R.color.colorPrimaryCg));
                    holder.mStatus.setChecked(true);
                    break;
                case 2:
                    holder.mStatusDec.setText(R.string.auto_invest_profile);
                    holder.mStatusDec.setTextColor(AutoInvestActivity.this.getResources()
                            .getColor(R.color.colorPrimaryCg));
                    holder.mStatus.setChecked(true);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            // mProducts stays null until the first good reply, so the list shows no rows before
            // then.
            return mProducts != null ? mProducts.size() : 0;
        }

        /**
         * Each holder finds its views once and installs one switch listener. Holders are reused
         * across rows, so the listener looks up the row's model when the event fires instead of
         * keeping one.
         */
        public class ProductUserViewHolder extends RecyclerView.ViewHolder {
            private final TextView mProductName;
            private final TextView mStatusDec;
            private final SwitchCompat mStatus;
            private final AlignItemView mInvestMoney;
            private final AlignItemView mOrderNo;
            private final AlignItemView mCreateTime;
            private final AlignItemView mDeadline;

            public ProductUserViewHolder(View itemView) {
                super(itemView);
                mProductName = (TextView) itemView.findViewById(R.id.product_name);
                mStatusDec = (TextView) itemView.findViewById(R.id.status_dec);
                mStatus = (SwitchCompat) itemView.findViewById(R.id.status);
                mInvestMoney = (AlignItemView) itemView.findViewById(R.id.invest_money);
                mOrderNo = (AlignItemView) itemView.findViewById(R.id.order_no);
                mCreateTime = (AlignItemView) itemView.findViewById(R.id.create_time);
                mDeadline = (AlignItemView) itemView.findViewById(R.id.deadline);

                mStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    @Instrumented
                    public void onCheckedChanged(CompoundButton buttonView, final boolean isChecked) {
                        VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                        // The model is taken from the holder's current adapter position when the
                        // event fires.
                        final InvestingModel investingModel = mProducts.get(getAdapterPosition());
                        if (isChecked) {
                            // The model is already on, so this change came from a rebind, not from
                            // the user, and no dialog opens.
                            if (investingModel.getRepeatStatus() == 1 || investingModel.getRepeatStatus() == 2)
                                return;
                            final AutoInvestDialog autoDialog = new AutoInvestDialog(AutoInvestActivity.this);
                            autoDialog.setCancelable(false);
                            autoDialog.addConfirmListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    int selectIndex = autoDialog.getSelectIndex();
                                    String status;
                                    // Dialog choice 0 sends status "2" and any other choice sends
                                    // "1", the two values the binder shows as on.
                                    if (selectIndex == 0) {
                                        status = "2";
                                    } else {
                                        status = "1";
                                    }
                                    reInvest(status, investingModel, true);
                                    autoDialog.dismiss();
                                }
                            });
                            autoDialog.addCancelListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    // The model is unchanged, so rebinding turns the switch back
                                    // off.
                                    mRecyclerView.notifyDataSetChanged();
                                    autoDialog.dismiss();
                                }
                            });
                            // A Dialog is shown through VdsAgent; anything else is shown with its
                            // own show().
                            if (!(autoDialog instanceof Dialog)) {
                                autoDialog.show();
                            } else {
                                VdsAgent.showDialog((Dialog) autoDialog);
                            }
                        } else {
                            // The model is already off, so this change came from a rebind and is
                            // ignored.
                            if (investingModel.getRepeatStatus() == 0) return;
                            final OperationDialog operationDialog = new OperationDialog(AutoInvestActivity.this);
                            operationDialog.setMessage(R.string.warning_cancel_auto);
                            operationDialog.setConfirmMessage(R.string.confirm);
                            operationDialog.setCancelable(false);
                            operationDialog.addConfirmListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    // Status "0" is sent, and the dialog dismissed, only inside
                                    // the certification success callback.
                                    DJSUtil.judgeCertification(AutoInvestActivity.this, new DJSUtil.CertificationCallback() {
                                        @Override
                                        public void success(Response<ResponseMsg> response) {
                                            reInvest("0", investingModel, false);
                                            operationDialog.dismiss();
                                        }
                                    });
                                }
                            });
                            operationDialog.addCancelListener(new View.OnClickListener() {
                                @Override
                                @Instrumented
                                public void onClick(View v) {
                                    VdsAgent.onClick(this, v);
                                    // Rebinding from the unchanged model turns the switch back on.
                                    mRecyclerView.notifyDataSetChanged();
                                    operationDialog.dismiss();
                                }
                            });
                            if (!(operationDialog instanceof Dialog)) {
                                operationDialog.show();
                            } else {
                                VdsAgent.showDialog((Dialog) operationDialog);
                            }
                        }
                    }

                    // Shows a progress dialog and sends the row's id with the new status. On an OK
                    // reply the status string is parsed into the model (for example "2" becomes
                    // 2). The list is rebound in every case, so a failed request returns the
                    // switch to the model's old state.
                    private void reInvest(final String repeatStatus, final InvestingModel investingModel, final boolean target) {
                        final ProgressDialog progressDialog = DJSUtil.showProgressDialog(AutoInvestActivity.this, getString(R.string.submitting));
                        NetConnector.getInstance().reInvest(investingModel.getId(), repeatStatus, new ResultCallback<ResponseMsg>(AutoInvestActivity.this) {
                            @Override
                            public void onResponse(Response<ResponseMsg> response) {
                                progressDialog.dismiss();
                                if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                                    // The only values passed in here are "0", "1" and "2", so
                                    // parseInt always gets a digit string.
                                    investingModel.setRepeatStatus(Integer.parseInt(repeatStatus));
                                }
                                mRecyclerView.notifyDataSetChanged();
                            }
                        });
                    }
                });
            }
        }
    }
}
