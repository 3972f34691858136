/*
 * Shows the signing state of two agreements, automatic bidding and transfer, and starts the
 * signing flow for either one. On each onResume it asks the server whether the user has opened an
 * account, passes the returned data to DJSUtil.setUserStatus, and then setSignStatus re-reads
 * PUSER_STATUS from preferences to enable or disable the two labels. onCreate applies the stored
 * status once before that request returns. Clicks show a progress dialog, then either request a
 * bank page through NetConnector and open it in a web view, or hand the dialog to
 * DJSUtil.Questxieyiurl.
 */
package com.belderen.djscg.ui.product;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.IsOpenAccountResponse;
import com.belderen.djscg.response.JiangxiBankResponse;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.utils.PreferencesUtil;
import com.belderen.djscg.utils.Utils;
import com.belderen.djscg.views.ProgressDialog;

import retrofit2.Response;

public class SignContractActivity extends BasicActivity {

    @BindView(R.id.tv_auto_sign)
    TextView auto_sign;

    @BindView(R.id.tv_transfer_sign)
    TextView transfer_sign;

    /**
     * Set to this in initView, which onCreate runs before onResume and before any click can
     * arrive.
     */
    SignContractActivity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_contract);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The status is requested again on every resume, so coming back from a signing page
        // refreshes the labels.
        requestUserIsOpenAccount();
    }

    /**
     * 是否开户
     */
    private void requestUserIsOpenAccount() {
        final ProgressDialog progressDialog = DJSUtil.showProgressDialog(mContext, getString(R.string.submitting));
        NetConnector.getInstance().userIsOpenAccount(new ResultCallback<IsOpenAccountResponse>(mContext) {
            @Override
            public void onResponse(Response<IsOpenAccountResponse> response) {
                // The dialog is dismissed before the result is checked, so it closes on any
                // response that reaches onResponse, including non-OK ones.
                progressDialog.dismiss();
                if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                    DJSUtil.setUserStatus(mContext, response.body().getData());
                    setSignStatus();
                }
            }
        });
    }


    private void initView() {
        mContext = this;
        initTitleBar();
        mTitleBar.hideLeft();
        // With the left title button hidden, the right button is the title bar's way out, and it
        // just finishes the activity.
        mTitleBar.setRightOnclickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        // Applies the status already held in preferences, before the network check in onResume
        // returns.
        setSignStatus();
    }

    private void setSignStatus(){
        // Worked cases: status 5 enables both labels with the sign text; 3 enables auto and
        // disables transfer with the signed text; 4 is the reverse of 3; any other value finishes
        // the activity.
        int puserStatus = PreferencesUtil.getInt(mContext, DJSUtil.PUSER_STATUS);
        if(puserStatus == 5){
            auto_sign.setEnabled(true);
            auto_sign.setText("签订");
            transfer_sign.setEnabled(true);
            transfer_sign.setText("签订");
        }else if(puserStatus == 3){
            auto_sign.setEnabled(true);
            auto_sign.setText("签订");
            transfer_sign.setEnabled(false);
            transfer_sign.setText("已签订");
        }else if(puserStatus == 4) {
            auto_sign.setEnabled(false);
            auto_sign.setText("已签订");
            transfer_sign.setEnabled(true);
            transfer_sign.setText("签订");
        }else {
            // This branch also runs after each resume's server response, so an unexpected status
            // returned there closes the screen too.
            finish();
        }
    }


    @OnClick({R.id.tv_transfer_sign,R.id.auto_sign,R.id.tv_auto_sign,R.id.transfer_sign})
    @Instrumented
    public void onClick(View view){
        VdsAgent.onClick(this, view);
        // The dialog is shown before the switch, so each case must dismiss it: the network cases
        // do so in onResponse, and the Questxieyiurl cases receive it.
        final ProgressDialog progressDialog = DJSUtil.showProgressDialog(mContext, getString(R.string.submitting));
        switch (view.getId()) {
            case R.id.tv_transfer_sign:
                // The response body is handed to webViewIntent with the given title, which opens
                // the returned page.
                NetConnector.getInstance().autoCreditInvestAuth("ForeInOne", getString(R.string.passwort_forgeturl), new ResultCallback<JiangxiBankResponse>(mContext) {
                    @Override
                    public void onResponse(Response<JiangxiBankResponse> response) {
                        progressDialog.dismiss();
                        Utils.webViewIntent(mContext, response.body(), "委托服务协议");
                    }
                });
                break;
            case R.id.auto_sign:
                DJSUtil.Questxieyiurl(mContext,progressDialog,"TBPT");
                break;
            case R.id.tv_auto_sign:
                // Same pattern as the transfer case, using the autosignurl resource and the
                // automatic-bidding title.
                NetConnector.getInstance().autoBidAuth(getString(R.string.autosignurl), getString(R.string.passwort_forgeturl), new ResultCallback<JiangxiBankResponse>(mContext) {
                    @Override
                    public void onResponse(Response<JiangxiBankResponse> response) {
                        progressDialog.dismiss();
                        Utils.webViewIntent(mContext, response.body(), "自动投标服务协议");
                    }
                });
                break;
            case R.id.transfer_sign:
                DJSUtil.Questxieyiurl(mContext,progressDialog,"WTPT");
            break;
        }

    }
}
