/*
 * Shows a success dialog that the user can leave only through its OK button. Back-key and
 * outside-touch cancelling are turned off, and OK dismisses the dialog, then runs the caller's
 * DoneCallback. The three constructors differ in theme: an explicit theme, the platform default,
 * or the dialog style, which also stores an info string. Each start fades in the backdrop and pops
 * in the panel.
 */
package com.belderen.djscg.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.R;

import java.lang.ref.WeakReference;

public class RechargeSucceedDialog extends Dialog {

    private WeakReference<Context> mContext;
    private View viewBg;
    /**
     * Typed as LinearLayout, so the layout's rlDialogBg must be one, or the cast in init throws.
     */
    private LinearLayout rlDialogBg;
    private TextView tv_OK;
    private String info;

    /**
     * Called once per OK tap, right after dismiss.
     */
    private DoneCallback mDoneCallback;

    public RechargeSucceedDialog(Context context, int theme, DoneCallback callback) {
        super(context, theme);
        mDoneCallback = callback;
        mContext = new WeakReference<Context>(context);
        init();
    }

    public RechargeSucceedDialog(Context context, DoneCallback callback) {
        // Uses the platform's default dialog theme, not the dialog style the info constructor
        // applies.
        super(context);
        mDoneCallback = callback;
        mContext = new WeakReference<Context>(context);
        init();
    }

    public RechargeSucceedDialog(Context context, String info, DoneCallback callback) {
        super(context, R.style.dialog);
        mContext = new WeakReference<Context>(context);
        mDoneCallback = callback;

        this.info = info;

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
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Requested before setContentView, which the platform requires.
        setContentView(R.layout.dialog_recharge_succed);

        viewBg = findViewById(R.id.viewBg);
        rlDialogBg = (LinearLayout) findViewById(R.id.rlDialogBg);

        tv_OK = (TextView) findViewById(R.id.tv_OK);
        tv_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dismiss();
                // Runs after dismiss has been requested, so the callback sees the dialog already
                // closing.
                mDoneCallback.done();
            }
        });
        // Blocks both the back key and outside touches, so OK is the only way to close the dialog,
        // and the only way the callback runs.
        setCancelable(false);
    }

    public void setBackground(int resId) {

        // Changes the panel that pops in on start.
        rlDialogBg.setBackgroundResource(resId);
    }

    @Override
    public void show() {
        // Adds nothing to the base show.
        super.show();
    }

}
