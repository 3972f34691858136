/*
 * Shows the banks supported for quick payment, two per row, each with its name, icon and
 * per-transaction and per-day limits. The bind-card button opens BankCardListActivity. onCreate
 * binds the views, sets mContext in initView, then requests the bank list behind a progress
 * dialog. addBankToList lays out a good reply inside ll_banks.
 */
package com.belderen.djscg.ui.product;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.SupportBankListRsponse;
import com.belderen.djscg.response.model.SupportBankListModel;
import com.belderen.djscg.ui.account.BankCardListActivity;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.views.ProgressDialog;

import java.util.List;

import retrofit2.Response;

/**
 * 单笔限额
 */

public class FastPayBankActivity extends BasicActivity {
    /**
     * Set in initView. requestBankList builds its callback with this field, so initView has to run
     * before requestBankList or the callback would receive null.
     */
    FastPayBankActivity mContext;
    @BindView(R.id.ll_banks)
    LinearLayout ll_banks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fast_pay_bank);
        ButterKnife.bind(this);
        initTitleBar();
        initView();
        requestBankList();
    }

    @OnClick(R.id.tv_bindbankcard)
    @Instrumented
    void onClick(View view) {
        VdsAgent.onClick(this, view);
        startActivity(new Intent(mContext, BankCardListActivity.class));
    }

    private void requestBankList() {
        final ProgressDialog progressDialog = DJSUtil.showProgressDialog(this, null);
        NetConnector.getInstance().supportBankList(new ResultCallback<SupportBankListRsponse>(mContext) {
            @Override
            public void onResponse(Response<SupportBankListRsponse> response) {
                // The progress dialog is dismissed on every reply; a failed reply adds no rows.
                progressDialog.dismiss();
                if (NetConnector.isResponseOk(response)) {
                    addBankToList(response.body().getData());
                }
            }
        });
    }

    private void addBankToList(List<SupportBankListModel> supportBankListModels) {
        LinearLayout templ = null;

        for (int i = 0; i < supportBankListModels.size(); i++) {
            // Every even index opens a new horizontal row, so items pair up. Five banks give rows
            // at indexes 0, 2 and 4, and the last row holds one bank. An empty list adds nothing,
            // and templ is never used while null because index 0 always creates a row first.
            if (i % 2 == 0) {
                templ = new LinearLayout(mContext);
                templ.setOrientation(LinearLayout.HORIZONTAL);
                ll_banks.addView(templ);
            }

            View inflate = View.inflate(mContext, R.layout.item_dialog_bank_list, null);
            // Zero width with weight 1 splits each row's width equally among its items. The 50 is
            // a top margin in pixels.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
            layoutParams.setMargins(0, 50, 0, 0);
            inflate.setLayoutParams(layoutParams);
            TextView tv_bankname = (TextView) inflate.findViewById(R.id.tv_bankname);
            TextView tv_bankinfo = (TextView) inflate.findViewById(R.id.tv_bankinfo);
            ImageView iv_bank = (ImageView) inflate.findViewById(R.id.iv_bank);
            tv_bankname.setText(supportBankListModels.get(i).getBankName());
            // Joins the per-transaction limit and the per-day limit, each after its label, into
            // one line.
            tv_bankinfo.setText("单笔" + supportBankListModels.get(i).getOnceLimit() + "单日" + supportBankListModels.get(i).getDayLimit());
            iv_bank.setImageResource(DJSUtil.getBankIcon(supportBankListModels.get(i).getBankCode()));
            templ.addView(inflate);
        }

    }

    private void initView() {
        mContext = FastPayBankActivity.this;
    }
}
