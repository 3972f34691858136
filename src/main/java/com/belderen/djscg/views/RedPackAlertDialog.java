/*
 * Shows a red-packet notice with a close icon and a go button. Both dismiss the dialog, and go
 * then opens CouponPacketActivity. The constructor binds the layout and views, so setBackground
 * works before show. Each start fades in the backdrop and pops in the panel.
 */
package com.belderen.djscg.views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.R;
import com.belderen.djscg.ui.account.CouponPacketActivity;

import java.lang.ref.WeakReference;

public class RedPackAlertDialog extends Dialog {

    /**
     * Weak so the dialog does not keep the context alive; onStart loads the animations from it.
     */
    private WeakReference<Context> mContext;
    private View viewBg, rlDialogBg;
    private TextView tv_go;
    private ImageView iv_close;

    /**
     * Explicit theme; the one-argument form uses the dialog style.
     */
    public RedPackAlertDialog(Context context, int theme) {
        super(context, theme);
        mContext = new WeakReference<Context>(context);
        init();
    }

    public RedPackAlertDialog(Context context) {
        super(context, R.style.dialog);
        mContext = new WeakReference<Context>(context);
        init();
    }

    public interface DoneCallback {
        void done();
    }

    @Override
    protected void onStart() {
        super.onStart();
        viewBg.startAnimation(AnimationUtils.loadAnimation(mContext.get(), R.anim.fade_in));
        rlDialogBg.startAnimation(AnimationUtils.loadAnimation(mContext.get(), R.anim.pop_in));
    }

    private void init() {
        // Must run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_redpackalert);

        viewBg = findViewById(R.id.viewBg);
        rlDialogBg = findViewById(R.id.rlDialogBg);

        tv_go = (TextView) findViewById(R.id.tv_go);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Only closes the dialog, without any navigation.
                dismiss();
            }
        });
        tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Dismisses first, then starts the coupon screen.
                dismiss();
                // Uses the dialog's own context rather than the weak reference, so the launch does
                // not depend on what that reference holds.
                getContext().startActivity(new Intent(getContext(), CouponPacketActivity.class));
            }
        });

    }

    public void setBackground(int resId) {

        // Replaces the background of the panel that pops in on start.
        rlDialogBg.setBackgroundResource(resId);
    }

    @Override
    public void show() {
        // Adds nothing to the base show.
        super.show();
    }
}
