/*
 * Collects a real name and ID number and submits them for real-name verification. A segmented tab
 * picks the ID type: switching tabs clears both fields and swaps the ID hint. Submit checks that
 * both fields are filled, sends them with the stored user name and a type code, and on success
 * updates the cached profile's real name. The success dialog's callback closes the screen and
 * posts an ACCOUNT_REFRESH event on the default EventBus so subscribers can reload account data.
 * The title bar's left button is hidden and its right button closes the screen.
 */
package com.belderen.djscg.ui.account;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.LoginResponse;
import com.belderen.djscg.response.ResponseMsg;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.utils.MessageEvent;
import com.belderen.djscg.views.ProgressDialog;
import com.belderen.djscg.views.SuccessDialog;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

/**
 * 实名认证
 */
public class CertificationActivity extends BasicActivity {

    @BindView(R.id.e_real_name)
    EditText mERealName;
    @BindView(R.id.e_id)
    EditText mEId;
    @BindView(R.id.segmentTab)
    SegmentTabLayout mSegmentTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_certification);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        initTitleBar();
        mTitleBar.hideLeft();
        mTitleBar.setRightOnclickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        // The tab labels come from the certifications string array; position 0 is the first label.
        String[] strings = getResources().getStringArray(R.array.certifications);
        mSegmentTab.setTabData(strings);
        mSegmentTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Both fields are cleared so a value typed for one ID type is never submitted
                // under the other.
                mEId.setText("");
                mERealName.setText("");
                if (position == 0) {
                    mEId.setHint(R.string.input_id);
                } else {
                    mEId.setHint(R.string.input_tw_id);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    @OnClick(R.id.b_submit)
    void submit() {
        // Only emptiness is checked here; no format is validated for either ID type.
        if (TextUtils.isEmpty(mERealName.getText()) || TextUtils.isEmpty(mEId.getText())) {
            DJSUtil.showWarning(this, R.string.warning_empty);
            return;
        }
        final ProgressDialog progressDialog = DJSUtil.showProgressDialog(this, getString(R.string.submitting));
        // getUserProfile is dereferenced directly, so a stored profile is required to submit.
        NetConnector.getInstance().certificateRealName(DJSUtil.getUserProfile(this).getUserName(),
                 mERealName.getText().toString()
                , mEId.getText().toString(),
                 (mSegmentTab.getCurrentTab() == 0 ? "1" : "2")
                , new ResultCallback<ResponseMsg>(this) {
            @Override
            public void onResponse(Response<ResponseMsg> response) {
                progressDialog.dismiss();
                if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                    // The name is read back from the field, which still holds the submitted value
                    // when the reply arrives.
                    LoginResponse loginResponse = DJSUtil.getUserProfile(CertificationActivity.this);
                    if (loginResponse != null) {
                        loginResponse.setRealName(mERealName.getText().toString());
                        // The profile is saved again so later reads see the updated real name.
                        DJSUtil.saveUserInfo(CertificationActivity.this, loginResponse);
                    }
                    SuccessDialog successDialog = new SuccessDialog(CertificationActivity.this, new SuccessDialog.DoneCallback() {
                        @Override
                        public void done() {
                            // The refresh event is posted after finish, so listeners elsewhere
                            // update once this screen closes.
                            CertificationActivity.this.finish();
                            MessageEvent messageEvent=new MessageEvent();
                            messageEvent.setmCurrentType(MessageEvent.MessageType.ACCOUNT_REFRESH);
                            EventBus.getDefault().post(messageEvent);
                        }
                    });
                    if (!(successDialog instanceof Dialog)) {
                        successDialog.show();
                    } else {
                        VdsAgent.showDialog((Dialog) successDialog);
                    }
                }
            }
        });
    }
}
