/*
 * Binds a new bank card by fetching a bind page from the server and opening it in a web view. On
 * creation the activity stores itself in mContext before requesting the supported-bank URL,
 * because the callbacks and helpers receive mContext. Each resume reloads the user's real name and
 * ID number into the read-only fields. The confirm button requests the bind page and closes this
 * screen once the web view is opened.
 */
package com.belderen.djscg.ui.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.H5UrlResponse;
import com.belderen.djscg.response.JiangxiBankResponse;
import com.belderen.djscg.response.UserBasicResponse;
import com.belderen.djscg.ui.WebViewActivity;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.utils.H5UrlUtil;
import com.belderen.djscg.utils.Utils;
import com.belderen.djscg.views.ClearableEditText;
import com.belderen.djscg.views.ProgressDialog;

import retrofit2.Response;

public class BindBankCardActivity extends BasicActivity {


    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.b_confirm)
    TextView b_confirm;
    @BindView(R.id.tv_support_cord)
    TextView tv_support_cord;
    @BindView(R.id.e_bank_card)
    ClearableEditText e_bank_card;
    BindBankCardActivity mContext;
    //可用银行卡地址
    public String mSupportBankListURL;


    public static final String INTENT_ACCOUNT="intent_account";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_card);
        ButterKnife.bind(this);
        initTitleBar();
        // Must run before initH5Url and any request, since it is what assigns mContext.
        initview();
        initH5Url();


    }


    private void initH5Url() {
        H5UrlUtil.asyncGet(mContext,new H5UrlUtil.AsyncGetCallback() {
            @Override
            public void onGet(H5UrlResponse h5UrlResponse) {
                mSupportBankListURL=h5UrlResponse.getData().SupportBankListURL;
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        requestBasicInfo();
    }

    @OnClick(R.id.tv_support_cord)
    void supportCord(){
        // Taps made before the URL has loaded are ignored.
        if (!TextUtils.isEmpty(mSupportBankListURL)){
            WebViewActivity.startActivity(mContext,mSupportBankListURL,"可用银行卡");
        }
    }

    @OnClick(R.id.b_confirm)
    void OnClick(final View v){
        // Disabled during the request to block repeat submissions, and enabled again on any reply.
        b_confirm.setEnabled(false);
        final ProgressDialog progressDialog = DJSUtil.showProgressDialog(mContext,null);
        // The bind page address is taken from the cardbindurl string resource.
        NetConnector.getInstance().cardBindPageBind(
                getResources().getString(R.string.cardbindurl),
                new ResultCallback<JiangxiBankResponse>(mContext) {
            @Override
            public void onResponse(Response<JiangxiBankResponse> response) {
                progressDialog.dismiss();
                // Re-enabled before the result check, so a failed or empty reply still lets the
                // user retry.
                b_confirm.setEnabled(true);
                if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                    Utils.webViewIntent(mContext,response.body(),getResources().getString(R.string.bind_card));
                    // Finishes only on success, so binding continues in the web view and this
                    // screen is not returned to.
                    finish();
                }
            }
        });

    }



    private void requestBasicInfo() {
        NetConnector.getInstance().getUserBasicInfo(new ResultCallback<UserBasicResponse>(mContext) {
            @Override
            public void onResponse(Response<UserBasicResponse> response) {
                // Non-OK or empty replies leave the name and ID fields unchanged.
                if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                    tv_name.setText(response.body().getRealName());
                    tv_id.setText(response.body().getIdentityNo());
                }
            }
        });
    }

    private void initview() {
        mContext=this;

    }


}
