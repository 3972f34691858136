/*
 * A confirmation dialog with OK and cancel buttons whose panel slides up from the bottom over a
 * fading backdrop. Each constructor stores the context and calls init, which inflates
 * dialog_cancel_invest and wires both buttons. onStart then replays the two entrance animations
 * each time the dialog starts. Cancel only dismisses. OK runs the listener given to the
 * two-argument constructor, or dismisses when that listener is null or another constructor was
 * used.
 */
package com.belderen.djscg.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.R;

import java.lang.ref.WeakReference;

public class CancelInvestDialog extends Dialog{
    private TextView tv_OK;
    private TextView tv_cancel;

    private RelativeLayout rlDialogBg;
    private View viewBg;

    /**
     * onStart loads both entrance animations through this reference rather than through the strong
     * context field.
     */
    private WeakReference<Context> mContext;
    private Context context;
    private View.OnClickListener onClickListener;

    public CancelInvestDialog(Context context, View.OnClickListener onClickListener) {
        super(context, R.style.dialog);
        mContext = new WeakReference<>(context);

        this.context = context;
        // The listener must be stored before init runs, because init reads it when it wires the OK
        // button.
        this.onClickListener = onClickListener;
        init();
    }

    public CancelInvestDialog(Context context, int theme) {
        super(context, theme);
        mContext = new WeakReference<>(context);

        this.context = context;
        init();
    }

    public CancelInvestDialog(Context context, String info) {
        super(context, R.style.dialog);
        mContext = new WeakReference<>(context);
        this.context = context;
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        viewBg.startAnimation(AnimationUtils.loadAnimation(mContext.get(), R.anim.fade_in));
        rlDialogBg.startAnimation(AnimationUtils.loadAnimation(mContext.get(), R.anim.pop_in_from_bottom));

    }

    /**
     * 初始化对话框
     */
    private void init() {
        // The title-less feature has to be requested before setContentView, since a window rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cancel_invest);

        viewBg = findViewById(R.id.viewBg);
        rlDialogBg = (RelativeLayout) findViewById(R.id.rlDialogBg);

        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_OK = (TextView) findViewById(R.id.tv_ok);

        tv_cancel.setOnClickListener(new MyOnClickListener());
        // A supplied listener replaces dismissal for OK entirely, so it must call dismiss itself
        // if the dialog should close on OK.
        tv_OK.setOnClickListener(onClickListener != null ? onClickListener : new MyOnClickListener());
    }


    /**
     * 设置对话框背景
     *
     * @param resId
     */
    public void setBackground(int resId) {
        rlDialogBg.setBackgroundResource(resId);
    }



    @Override
    public void show() {
        super.show();
    }

    /**
     * Shared by cancel, and by OK when no listener is supplied: it passes the click to VdsAgent
     * and then dismisses the dialog.
     */
    class MyOnClickListener implements  View.OnClickListener{

        @Override
        @Instrumented
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            dismiss();

        }
    }
}
