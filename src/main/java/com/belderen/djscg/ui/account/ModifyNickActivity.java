/*
 * Edits the nickname: the field starts with the name passed in INTENT_NICK_NAME, and the title
 * bar's right button submits it. When the server returns code "1", the activity finishes with
 * RESULT_OK and the new name under RESULT_NICK_NAME. Any other result only closes the progress
 * dialog and keeps the screen open.
 */
package com.belderen.djscg.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.ResponseMsg;
import com.belderen.djscg.utils.DJSUtil;
import com.belderen.djscg.views.ProgressDialog;

import retrofit2.Response;

public class ModifyNickActivity extends BasicActivity {

    public static final String INTENT_NICK_NAME = "intent_nick_name";
    public static final String RESULT_NICK_NAME = "result_nick_name";

    @BindView(R.id.e_nick_name)
    EditText mENickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_nick);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        initTitleBar();
        // mTitleBar is available only after initTitleBar, which is why that call comes first.
        mTitleBar.setRightOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyNickName();
            }
        });
        // A missing extra sets a null text, which leaves the field empty.
        mENickName.setText(getIntent().getStringExtra(INTENT_NICK_NAME));
    }

    void modifyNickName() {
        // Only a zero-length field is rejected; a name of spaces only is still submitted.
        if (TextUtils.isEmpty(mENickName.getText())) {
            DJSUtil.showWarning(this, R.string.warning_empty);
        } else {

            final ProgressDialog progressDialog = DJSUtil.showProgressDialog(this, getString(R.string.submitting));
            NetConnector.getInstance()
                    .modifyNickName(mENickName.getText().toString(), new ResultCallback<ResponseMsg>(this) {
                        @Override
                        public void onResponse(Response<ResponseMsg> response) {
                            progressDialog.dismiss();
                            if (response != null && response.body() != null) {
                                if (response.body()
                                        .getResultCode()
                                        .equals("1")) {
                                    Intent data = new Intent();
                                    // The name is read from the field again when the response
                                    // arrives, rather than kept from the moment of sending.
                                    data.putExtra(RESULT_NICK_NAME, mENickName.getText().toString());
                                    setResult(RESULT_OK, data);
                                    finish();
                                    // finish() only schedules the close, so the warning can still
                                    // use this activity as its context.
                                    DJSUtil.showWarning(ModifyNickActivity.this, R.string.modify_success);
                                }
                            }

                        }
                    });

        }
    }
}
