/*
 * Shows a one-column list loaded for the target named by INTENT_TARGET and hands the tapped item
 * back to the caller. Only target 1, bank branches, is handled: the area code and bank number
 * extras go to getBankBranchList, a body whose resultCode is OK replaces mCurrentList, and the
 * adapter redraws. A tap puts the BankBranchModel under RESULT_BANK_BRANCH, sets RESULT_OK and
 * finishes. initViews must run before requestData, because the network callback uses mAdapter.
 */
package com.belderen.djscg.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.belderen.djscg.response.BankBranchRespose;
import com.belderen.djscg.response.model.BankBranchModel;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.views.ProgressDialog;

import java.util.List;

import retrofit2.Response;

/**
 * 地区/银行列表
 */

public class SelectItemActivity extends BasicActivity {

    /**
     * Target ids must be positive, since 0 is what getIntExtra returns when INTENT_TARGET is
     * absent and requestData finishes on it.
     */
    public static final int TARGET_BANK_BRANCH = 1;

    public static final String INTENT_BANK_AREA_CODE = "intent_city_code";
    public static final String INTENT_BANK_NO = "intent_bank_no";
    public static final String INTENT_TARGET = "INTENT_TARGET";
    public static final String RESULT_BANK_BRANCH = "result_bank_branch";

    private int mTarget;
    /**
     * Untyped list whose element type depends on mTarget; it stays null until a successful
     * response, which makes getItemCount return 0.
     */
    private List mCurrentList;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    private RecyclerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_item);
        // Read before the views are built, because both binding and click handling switch on this
        // value.
        mTarget = getIntent().getIntExtra(INTENT_TARGET, 0);
        ButterKnife.bind(this);
        initViews();
        requestData();
    }

    private void requestData() {
        // A missing or non-positive target finishes the activity; execution continues, but the
        // switch then falls to default and no request is sent.
        if (mTarget <= 0) {
            finish();
        }

        switch (mTarget) {
            case TARGET_BANK_BRANCH:
                requestBankBranch();
                break;
            default:
                break;
        }
    }

    /******************
     * 获取支行列表
     ******************/
    private void requestBankBranch() {
        String areaCode = getIntent().getStringExtra(INTENT_BANK_AREA_CODE);
        String bankNo = getIntent().getStringExtra(INTENT_BANK_NO);
        // The callback dismisses this dialog before checking the result, so it closes on both
        // success and failure.
        final ProgressDialog progressDialog = DJSUtil.showProgressDialog(this, getString(R.string.loading));
        NetConnector.getInstance().getBankBranchList(areaCode, bankNo,new ResultCallback<BankBranchRespose>(this) {
            @Override
            public void onResponse(Response<BankBranchRespose> response) {
                progressDialog.dismiss();
                // A null response, missing body or non-OK code leaves the list and the screen
                // unchanged, with only the progress dialog closed.
                if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                    mCurrentList = response.body().getList();
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    private void initViews() {
        initTitleBar();

        mAdapter = new SelectItemActivity.RecyclerAdapter();
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(lm);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
    }


    private class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ProductUserViewHolder> {
        @Override
        public ProductUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            View view = LayoutInflater.from(context).inflate(R.layout.adapter_area_item, parent, false);
            return new ProductUserViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerAdapter.ProductUserViewHolder holder, int position) {
            // The cast assumes that for this target every element is a BankBranchModel; any other
            // target binds nothing and leaves the inflated row text as it is.
            switch (mTarget) {
                case TARGET_BANK_BRANCH:
                    BankBranchModel bankBranchModel = (BankBranchModel) mCurrentList.get(position);
                    holder.mName.setText(bankBranchModel.getBankName());
                    break;
                default:
                    break;
            }
        }


        @Override
        public int getItemCount() {
            return mCurrentList != null ? mCurrentList.size() : 0;
        }

        public class ProductUserViewHolder extends RecyclerView.ViewHolder {
            private final TextView mName;

            public ProductUserViewHolder(View itemView) {
                super(itemView);
                mName = (TextView) itemView.findViewById(R.id.name);
                // The listener is attached once per holder at creation, so the row is looked up
                // with getAdapterPosition at click time; recycling means the position given at
                // creation would go stale.
                mName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View view) {
                        VdsAgent.onClick(this, view);
                        switch (mTarget) {
                            case TARGET_BANK_BRANCH:
                                BankBranchModel bankBranchModel = (BankBranchModel) mCurrentList.get(getAdapterPosition());
                                Intent intent = new Intent();
                                // The caller reads the chosen branch from the result intent under
                                // RESULT_BANK_BRANCH in its onActivityResult.
                                intent.putExtra(RESULT_BANK_BRANCH, bankBranchModel);
                                setResult(RESULT_OK, intent);
                                finish();
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        }
    }
}
