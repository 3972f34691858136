/*
 * Shows and edits the signed-in user's account settings. Every onResume, and every ACCOUNT_REFRESH
 * event from EventBus, calls requestUserBasicInfo. That method fetches basic user info and fills
 * the rows: the escrow account rows when an account exists and an open-account prompt otherwise,
 * plus the identity number, risk test result, nickname and real-name state. Click handlers bound
 * through ButterKnife open the editing screens, and the nickname editor is started for a result so
 * its new value shows at once. mHurveyURL is loaded asynchronously in onCreate, and only the
 * risk-test row uses it.
 */
package com.belderen.djscg.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.BankCardQueryResponse;
import com.belderen.djscg.response.H5UrlResponse;
import com.belderen.djscg.response.JiangxiBankResponse;
import com.belderen.djscg.response.UserBasicResponse;
import com.belderen.djscg.ui.WebViewActivity;
import com.belderen.djscg.ui.account.settings.ModifyAccountPhoneActivity;
import com.belderen.djscg.ui.account.settings.ModifyPasswordActivity;
import com.belderen.djscg.ui.account.settings.ModifyPhoneActivity;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.utils.H5UrlUtil;
import com.belderen.djscg.utils.MessageEvent;
import com.belderen.djscg.utils.UrlHelper;
import com.belderen.djscg.utils.Utils;
import com.belderen.djscg.views.AlignItemView;
import com.belderen.djscg.views.ProgressDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Response;

public class PersonalSettingActivity extends BasicActivity {

    /**
     * Request code sent with the nickname editor intent in modifyNickName.
     */
    private static final int REQUEST_NICK_NAME = 1;

    @BindView(R.id.phone) AlignItemView mPhone;
    @BindView(R.id.id) AlignItemView mId;
    @BindView(R.id.name) AlignItemView mName;
    @BindView(R.id.virtual_id)AlignItemView virtual_id;
    @BindView(R.id.b_identification)View mIdentification;
    @BindView(R.id.manger_bankcard)AlignItemView manger_bankcard;
    @BindView(R.id.set_password)AlignItemView set_password;
    @BindView(R.id.go_open_account)TextView go_open_account;
    @BindView(R.id.tv_test)TextView tv_test;
    @BindView(R.id.list_info)LinearLayout list_info;
    @BindView(R.id.nick_name)AlignItemView mTNickName;
    @BindView(R.id.set_accountphone)AlignItemView set_accountphone;

    /**
     * Risk-test page URL built by initH5Url. It stays null until the async load finishes, and
     * OnClick ignores taps until then.
     */
    private String mHurveyURL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_setting);
        ButterKnife.bind(this);
        initTitleBar();
        // Paired with the unregister in onDestroy, so OnMessageEvent gets events only while the
        // activity is alive.
        EventBus.getDefault().register(this);
        initH5Url();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume covers the first display after onCreate and also refreshes the
        // rows after the user comes back from the editing screens started below.
        requestUserBasicInfo();
    }

    private void initH5Url() {
        H5UrlUtil.asyncGet(PersonalSettingActivity.this, new H5UrlUtil.AsyncGetCallback() {
            @Override
            public void onGet(H5UrlResponse h5UrlResponse) {
                // The stored URL is the response's HurveyURL with the mobile, user name and token
                // appended through UrlHelper's chained calls.
                mHurveyURL = UrlHelper.load(h5UrlResponse.getData().HurveyURL).appendMobile().appendUserNameAndToken().toString();
            }
        });
    }

    private void requestUserBasicInfo(){
        // The dialog is dismissed first in onResponse, before any checks, so it closes whatever
        // the result code is.
        final ProgressDialog progressDialog= DJSUtil.showProgressDialog(this,getString(R.string.loading));
        NetConnector.getInstance().getUserBasicInfo(new ResultCallback<UserBasicResponse>(this) {
            @Override
            public void onResponse(Response<UserBasicResponse> response) {
                progressDialog.dismiss();
                // Rows are filled only when a body exists and its result code equals
                // ResultCode.OK. Otherwise the views keep their previous values.
                if(response!=null&& response.body()!=null&& response.body().getResultCode().equals(ResultCode.OK)){
                    // Null escrow account info means no account is open, so the info list is
                    // hidden and the open-account button is shown instead.
                    if(response.body().getEscrowAccountInfo()!=null){
                        virtual_id.setValue(response.body().getEscrowAccountInfo().getAccountId());
                        mName.setValue(response.body().getEscrowAccountInfo().getName());
                        // A null or empty bank card or trans password value shows "--" instead of
                        // a blank row.
                        if(!TextUtils.isEmpty(response.body().getEscrowAccountInfo().getBankCard())){
                            manger_bankcard.setValue(response.body().getEscrowAccountInfo().getBankCard());
                        }else {
                            manger_bankcard.setValue("--");
                        }
                        if(!TextUtils.isEmpty(response.body().getEscrowAccountInfo().getTransPassword())){
                            set_password.setValue(response.body().getEscrowAccountInfo().getTransPassword());
                        }else {
                            set_password.setValue("--");
                        }
                        list_info.setVisibility(View.VISIBLE);
                        go_open_account.setVisibility(View.GONE);
                    }else {
                        list_info.setVisibility(View.GONE);
                        go_open_account.setVisibility(View.VISIBLE);
                    }
                    mId.setValue(response.body().getIdentityNo());
                    if(response.body().getEvaluatingResult()!=null){
                        tv_test.setText(response.body().getEvaluatingResult().getEvaluatingName());
                    }
                    mId.showRightIcon(false);
                    mTNickName.setValue(response.body().getNickname());
                    // An empty real name makes the identification row clickable and puts the
                    // go_identify prompt in the name row. With a real name the row is not
                    // clickable, its right icon is hidden, and it keeps the name set from the
                    // escrow info.
                    if(TextUtils.isEmpty(response.body().getRealName())){
                        mIdentification.setClickable(true);
                        mName.setValue(getString(R.string.go_identify));
                        mName.showRight(true);
                    }else {
                        mIdentification.setClickable(false);
                        mName.showRightIcon(false);
                    }
                }
            }
        });
    }
    @OnClick(R.id.b_identification) void identify(){startActivity(new Intent(this,DredgeBankAccountActivity.class));}
    @OnClick(R.id.b_nickname) void modifyNickName(){
        Intent intent=new Intent(this,ModifyNickActivity.class);
        // Passes the nickname currently shown, so the editor can start from it.
        intent.putExtra("intent_nick_name",mTNickName.getValue());
        startActivityForResult(intent,REQUEST_NICK_NAME);
    }
    @OnClick(R.id.set_accountphone) void accountphone(){startActivity(new Intent(this,ModifyAccountPhoneActivity.class));}
    /**
     * A tap does nothing until mHurveyURL has loaded. After that it opens the page in
     * WebViewActivity titled risk_rating and finishes this screen.
     */
    @OnClick(R.id.tv_test)void OnClick(View view){
        if(mHurveyURL==null){
            return;
        }
        WebViewActivity.startActivity(PersonalSettingActivity.this, mHurveyURL,getResources().getString(R.string.risk_rating));
        finish();
    }
    @OnClick(R.id.phone)void phone(){startActivity(new Intent(this, ModifyPhoneActivity.class));}
    @OnClick(R.id.b_password)void password(){startActivity(new Intent(this, ModifyPasswordActivity.class));}

    @OnClick({R.id.go_open_account,R.id.manger_bankcard,R.id.set_password})
    @Instrumented
    void onClick(View view){
        // Passes the click to VdsAgent before the switch dispatches on the view id.
        VdsAgent.onClick(this, view);
        switch (view.getId()){
            case R.id.go_open_account:
                startActivity(new Intent(this,DredgeBankAccountActivity.class));
                break;
            case R.id.manger_bankcard:
                // Bank card row: a query with an OK result opens the card list, and a body with
                // any other code opens the bind-card screen. A missing response or body opens
                // nothing.
                final ProgressDialog progress= DJSUtil.showProgressDialog(this,null);
                NetConnector.getInstance().bankCardQuery(new ResultCallback<BankCardQueryResponse>(this) {
                    @Override
                    public void onResponse(Response<BankCardQueryResponse> response) {
                        progress.dismiss();
                        if(response!=null&& response.body()!=null&& response.body().getResultCode().equals(ResultCode.OK)){
                            startActivity(new Intent(PersonalSettingActivity.this,BankCardListActivity.class));
                        }else if(response!=null&& response.body()!=null){
                            startActivity(new Intent(PersonalSettingActivity.this,BindBankCardActivity.class));
                        }

                    }

                });
                break;
            case R.id.set_password:
                // The password-reset request is sent only from the opened callback that
                // DJSUtil.fIssetpass invokes. An OK body is then shown in a web view titled
                // set_password.
                DJSUtil.fIssetpass(this, new DJSUtil.iIsOpen() {
                    @Override
                    public void opened() {
                        final ProgressDialog progress= DJSUtil.showProgressDialog(PersonalSettingActivity.this,null);
                        NetConnector.getInstance().passwordReset(getResources().getString(R.string.passwordreseturl),new ResultCallback<JiangxiBankResponse>(PersonalSettingActivity.this) {
                            @Override
                            public void onResponse(Response<JiangxiBankResponse> response) {
                                progress.dismiss();
                                if(response!=null&& response.body()!=null&& response.body().getResultCode().equals(ResultCode.OK)){
                                    Utils.webViewIntent(PersonalSettingActivity.this,response.body(),getResources().getString(R.string.set_password));
                                }
                            }
                        });
                    }
                });
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode,int resultCode,Intent data) {
        // A RESULT_OK reply puts its result_nick_name extra into the nickname row at once.
        // onResume then fetches fresh data anyway.
        if(resultCode== RESULT_OK){
            mTNickName.setValue(data.getStringExtra("result_nick_name"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnMessageEvent(MessageEvent event){
        // Only ACCOUNT_REFRESH triggers a reload, and other message types are ignored. The handler
        // runs on the main thread, which the view updates need.
        if(event.getmCurrentType()== MessageEvent.MessageType.ACCOUNT_REFRESH){
            requestUserBasicInfo();
        }
    }
}
