/*
 * Shows a borderless notice dialog whose single go button only closes it. The constructor binds
 * the layout and views, so setBackground works before show. On each start, the backdrop fades in
 * and the panel pops in.
 */
package com.belderen.djscg.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.R;

import java.lang.ref.WeakReference;

public class NonSupportBankCardDialog extends Dialog {

    /**
     * Weak so the dialog does not keep the context alive; only onStart reads it.
     */
    private WeakReference<Context> mContext;
    private View viewBg, rlDialogBg;
    private TextView tv_go;

    /**
     * Takes an explicit theme; the one-argument constructor below uses the dialog style instead.
     */
    public NonSupportBankCardDialog(Context context, int theme) {
        super(context, theme);
        mContext = new WeakReference<Context>(context);
        init();
    }

    public NonSupportBankCardDialog(Context context) {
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
        // Has to precede setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_nonsupport_bank_card);

        viewBg = findViewById(R.id.viewBg);
        rlDialogBg = findViewById(R.id.rlDialogBg);

        tv_go = (TextView) findViewById(R.id.tv_go);
        tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The go button's only effect is to close the dialog; no caller hook is attached
                // here.
                dismiss();
            }
        });

    }

    public void setBackground(int resId) {

        // Replaces the background of the same panel view that pops in on start.
        rlDialogBg.setBackgroundResource(resId);
    }

    @Override
    public void show() {
        // Adds nothing to the base show.
        super.show();
    }
}
