/*
 * Shows the user's payee account name and account id for a transfer top-up, and lets the user copy
 * the id. onCreateView binds the views and starts a user-info request. Only a successful response
 * fills the two labels and attaches the copy handler, so until then the button does nothing. The
 * remaining overrides relay lifecycle events to VdsAgent after the superclass call.
 */
package com.belderen.djscg.ui.product.fragment;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.ResultCode;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.UserBasicResponse;
import com.belderen.djscg.utils.DJSUtil;

import retrofit2.Response;

/**
 * 转账充值
 */

@Instrumented
public class TransferRechargeFragment extends Fragment {
    @BindView(R.id.btn_copy)
    Button btn_copy;
    @BindView(R.id.tv_id)
    TextView tv_id;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_transfer_recharge, container, false);
        ButterKnife.bind(this, inflate);

        // The request is asynchronous: the view is returned before any result arrives, so the
        // labels keep their layout text until then.
        NetConnector.getInstance().getUserBasicInfo(new ResultCallback<UserBasicResponse>(getContext()) {
            @Override
            public void onResponse(final Response<UserBasicResponse> response) {
                // A null response, a null body or a result code other than OK leaves the screen
                // unchanged, and no error is shown here.
                if (response!=null&&response.body()!=null&&response.body().getResultCode().equals(ResultCode.OK)) {
                    tv_name.setText("您收款方户名：" + response.body().getRealName());
                    tv_id.setText("您收款方账号：" + response.body().getEscrowAccountInfo().getAccountId());
                    // The listener is attached only on success, so the click handler can rely on
                    // the captured response.
                    btn_copy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            ClipboardManager cm = (ClipboardManager) TransferRechargeFragment.this.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            // Copies the id read from the captured response, not the label text,
                            // so the fixed label prefix is left out.
                            cm.setText(response.body().getEscrowAccountInfo().getAccountId());
                            // Tells the user with a short message that the copy worked.
                            DJSUtil.showWarning(TransferRechargeFragment.this.getContext(), "复制成功");
                        }
                    });
                }

            }
        });
        return inflate;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
