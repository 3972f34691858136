/*
 * Tells the user about pending refunds and, on confirm, opens the message center with tab 1. The
 * three-argument constructor can fill it directly, or getIsShow can query refunds and show it only
 * when the returned list is non-empty, storing the count text and the refund ids. Either button
 * dismisses it, and every click then reports refundId through refundhandle.
 */
package com.belderen.djscg.views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.R;
import com.belderen.djscg.net.NetConnector;
import com.belderen.djscg.net.callback.ResultCallback;
import com.belderen.djscg.response.RefundQueryResponse;
import com.belderen.djscg.response.ResponseMsg;
import com.belderen.djscg.ui.msgcenter.MessageCenterActivity;

import java.lang.ref.WeakReference;

import retrofit2.Response;

public class RefundDialog extends Dialog implements View.OnClickListener {

    private WeakReference<Context> mContext;
    private RelativeLayout rlDialogBg;
    private View viewBg;
    private TextView tv_OK;
    private TextView tv_cancel;
    private TextView tv_refund_msg;
    /**
     * Count text formatted into the message; refundId holds the ids that onClick sends back.
     */
    private String refundMsg;
    private String refundId;


    public RefundDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = new WeakReference<>(context);
        init();
    }

    /**
     * Returns nothing. It queries refunds with the argument "0" and, only when the returned list
     * has at least one entry, stores the count and ids, fills the message and passes this dialog
     * to VdsAgent.showDialog.
     */
    public void getIsShow() {

        NetConnector.getInstance()
                .refundquery("0", new ResultCallback<RefundQueryResponse>(getContext()) {
                    @Override
                    public void onResponse(Response<RefundQueryResponse> response) {
                        if (NetConnector.isResponseOk(response) && response.body().getData().getRefundList() != null
                                && response.body().getData().getRefundList().size() > 0) {
                            refundMsg = response.body().getData().getCount();
                            refundId = response.body().getData().getRefundIds();
                            tv_refund_msg
                                    .setText(getContext().getString(R.string.refund_dialog_title, refundMsg));
                            VdsAgent.showDialog(RefundDialog.this);
                        }

                    }
                });
    }

    public RefundDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = new WeakReference<>(context);
        init();
    }

    /**
     * Stores msg and the ids, and puts msg into tv_refund_msg.
     */
    public RefundDialog(Context context, String msg, String refundIds) {
        super(context, R.style.dialog);
        this.mContext = new WeakReference<>(context);
        refundMsg = msg;
        refundId = refundIds;
        init();
        // Must come after init, since tv_refund_msg is only looked up there.
        tv_refund_msg.setText(msg);
    }

    @Override
    protected void onStart() {
        super.onStart();
        viewBg.startAnimation(AnimationUtils.loadAnimation(mContext.get(), R.anim.fade_in));
        // The backdrop fades in while the body rises in from the bottom.
        rlDialogBg
                .startAnimation(AnimationUtils.loadAnimation(mContext.get(), R.anim.pop_in_from_bottom));
    }

    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_refund);
        viewBg = findViewById(R.id.viewBg);
        rlDialogBg = (RelativeLayout) findViewById(R.id.rlDialogBg);
        tv_OK = (TextView) findViewById(R.id.tv_ok);
        tv_refund_msg = (TextView) findViewById(R.id.tv_refund_msg);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        // This dialog listens to both buttons itself; onClick tells them apart by view id.
        tv_OK.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);


    }

    public void setBackground(int resId) {
        rlDialogBg.setBackgroundResource(resId);
    }


    @Override
    public void show() {
        super.show();


    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.tv_ok:
                // 跳转

                Intent intent = new Intent(getContext(), MessageCenterActivity.class);
                // Passes tab=1 to MessageCenterActivity through the "tab" extra.
                intent.putExtra("tab", 1);
                getContext().startActivity(intent);
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
        }

        // Runs after the switch for any click routed here, so dismissing by either button still
        // reports refundId; the response is ignored.
        NetConnector.getInstance().refundhandle(refundId, new ResultCallback<ResponseMsg>(getContext()) {
            @Override
            public void onResponse(Response<ResponseMsg> response) {

            }
        });

    }
}
