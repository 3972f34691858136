/*
 * Fetches the user's basic information and shows the payee account name and account id, with a
 * button that copies the id to the clipboard. A request started in onCreateView fills both labels
 * in its successful callback and only then wires up the button. The other overrides forward
 * lifecycle events to VdsAgent.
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
 * 支付宝充值
 */

@Instrumented
public class ZFBFragment extends Fragment {

    @BindView(R.id.btn_copy)
    Button btn_copy;
    @BindView(R.id.tv_id)
    TextView tv_id;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_zfb, container, false);
        ButterKnife.bind(this, inflate);

        // The callback is given the fragment's context when it is created; the layout is returned
        // at once and filled in later.
        NetConnector.getInstance().getUserBasicInfo(new ResultCallback<UserBasicResponse>(getContext()) {
            @Override
            public void onResponse(final Response<UserBasicResponse> response) {
                // Requires a non-null body with an OK result code; otherwise nothing changes and
                // the copy button has no handler.
                if (response!=null&&response.body()!=null&&response.body().getResultCode().equals(ResultCode.OK)) {
                    tv_name.setText("您收款方户名：" + response.body().getRealName());
                    // The account id comes from the nested escrow account info, which is the same
                    // value the copy action puts on the clipboard.
                    tv_id.setText("您收款方账号：" + response.body().getEscrowAccountInfo().getAccountId());
                    btn_copy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            // The context is looked up through the outer fragment when the button
                            // is clicked; the clipboard service is cast to
                            // android.content.ClipboardManager, whose setText takes plain text.
                            ClipboardManager cm = (ClipboardManager) ZFBFragment.this.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            cm.setText(response.body().getEscrowAccountInfo().getAccountId());
                            // Shows a short confirmation after copying.
                            DJSUtil.showWarning(ZFBFragment.this.getContext(), "复制成功");
                        }
                    });
                }

            }
        });
        return inflate;

    }

    /**
     * Calls super first, then tells VdsAgent that the hidden state changed.
     */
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
