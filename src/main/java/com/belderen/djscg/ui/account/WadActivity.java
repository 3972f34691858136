/*
 * Lets the user enter a recommender code, look up whose code it is, confirm it and save it, then
 * returns to the caller. confirm checks that the field is not empty, shows a progress dialog and
 * asks the server for the referee's name. On an OK reply, a non-cancelable OperationDialog shows
 * that name, and its confirm button calls saveInvitecode. A successful save puts the name under
 * RESPONSE_NAME, sets RESULT_OK and finishes. Failed or rejected replies only close the progress
 * dialog and leave the screen open.
 */
package com.belderen.djscg.ui.account;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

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
import com.belderen.djscg.response.GetRefereeUserNameResponse;
import com.belderen.djscg.response.ResponseMsg;
import com.belderen.djscg.response.SaveInviteCodeResponse;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.views.OperationDialog;
import com.belderen.djscg.views.ProgressDialog;

import retrofit2.Response;

/**
 * Description：录入推荐人代码
 */
public class WadActivity extends BasicActivity {
    /**
     * Result extra key that carries the confirmed referee name back to the activity that started
     * this one.
     */
    public static final String RESPONSE_NAME = "response_name";
    @BindView(R.id.e_recommender_code)
    EditText mERecommenderCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wad);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        initTitleBar();
    }

    @OnClick(R.id.confirm)
    void confirm() {
        // Empty text only shows a warning, and no request is sent.
        if (TextUtils.isEmpty(mERecommenderCode.getText()))
            DJSUtil.showWarning(this, R.string.warning_empty);
        else {
            final ProgressDialog progressDialog = DJSUtil.showProgressDialog(this, getString(R.string.inviting));
            NetConnector.getInstance().getRefereeUserName(mERecommenderCode.getText().toString(), new ResultCallback<GetRefereeUserNameResponse>(this) {
                @Override
                public void onResponse(final Response<GetRefereeUserNameResponse> response) {
                    // Dismissed before any checks so that it also closes when the reply fails.
                    progressDialog.dismiss();
                    if (response != null && response.body() != null) {
                        if (response.body().getResultCode().equals(ResultCode.OK)) {
                            final OperationDialog operationDialog = new OperationDialog(WadActivity.this);
                            // Made non-cancelable before it is shown.
                            operationDialog.setCancelable(false);
                            if (response.body().getResultCode().equals(ResultCode.OK)) {
                                operationDialog.setBg(R.drawable.bg_invite_info);
                                // Prefixing "" turns a null name into the text "null" rather than
                                // throwing. The same string is later returned to the caller.
                                operationDialog.setMessage(getString(R.string.warning_recommend_info, "" + response.body().getData().getName()));
                                operationDialog.addConfirmListener(new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        // The name comes from the lookup reply, but saveInvitecode
                                        // reads the code from the field again when it runs.
                                        saveInvitecode("" + response.body().getData().getName());
                                    }
                                });
                                // Shown through VdsAgent.showDialog when it is a Dialog, and by
                                // its own show() otherwise.
                                if (!(operationDialog instanceof Dialog)) {
                                    operationDialog.show();
                                } else {
                                    VdsAgent.showDialog((Dialog) operationDialog);
                                }
                            }
                        }
                    }
                }
            });

        }
    }

    private void saveInvitecode(final String name) {
        // No message text is given for this progress dialog.
        final ProgressDialog progressDialog = DJSUtil.showProgressDialog(this, null);
        NetConnector.getInstance().saveInviteCode(mERecommenderCode.getText().toString(), new ResultCallback<SaveInviteCodeResponse>(this) {
            @Override
            public void onResponse(final Response<SaveInviteCodeResponse> response) {
                progressDialog.dismiss();
                // Only an OK reply closes the screen; otherwise the user stays here with the code
                // still entered.
                if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                    Intent intent = new Intent();
                    intent.putExtra(RESPONSE_NAME, name);
                    // The caller reads the name from the returned intent under RESPONSE_NAME.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });

    }

    /**
     * Same flow as saveInvitecode, but it calls modifyInviteCode and shows the submitting message;
     * the name parameter is returned unchanged in the result.
     */
    private void requestModify(final String name) {
        final ProgressDialog progressDialog = DJSUtil.showProgressDialog(this, getString(R.string.submitting));
        NetConnector.getInstance().modifyInviteCode(mERecommenderCode.getText().toString(), new ResultCallback<ResponseMsg>(this) {
            @Override
            public void onResponse(final Response<ResponseMsg> response) {
                progressDialog.dismiss();
                if (response != null && response.body() != null && response.body().getResultCode().equals(ResultCode.OK)) {
                    Intent intent = new Intent();
                    intent.putExtra(RESPONSE_NAME, name);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }
}
