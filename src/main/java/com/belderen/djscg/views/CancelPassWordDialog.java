/*
 * A one-button notice dialog whose panel slides up from the bottom over a fading backdrop. All
 * three constructors store the context and run init, which inflates dialog_cancel_password and
 * makes OK dismiss the dialog. onStart replays both entrance animations each time the dialog
 * starts. setBackground can restyle the panel at any point after construction, because init has
 * already looked it up.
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

public class CancelPassWordDialog extends Dialog{
    private TextView tv_OK;
    private TextView tv_info;

    /**
     * Holds the panel with id rlDialogBg, so the cast in init requires that view in
     * dialog_cancel_password to be a LinearLayout.
     */
    private LinearLayout rlDialogBg;
    private View viewBg;

    private WeakReference<Context> mContext;
    private Context context;
    private String info;

    public CancelPassWordDialog(Context context) {
        super(context, R.style.dialog);
        mContext = new WeakReference<>(context);

        this.context = context;
        init();
    }

    public CancelPassWordDialog(Context context, int theme) {
        super(context, theme);
        mContext = new WeakReference<>(context);

        this.context = context;
        init();
    }

    public CancelPassWordDialog(Context context, String info) {
        super(context, R.style.dialog);
        mContext = new WeakReference<>(context);
        this.context = context;
        this.info = info;
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Animations are reloaded on every start, so the backdrop and panel animate again each
        // time the dialog is shown.
        viewBg.startAnimation(AnimationUtils.loadAnimation(mContext.get(), R.anim.fade_in));
        rlDialogBg.startAnimation(AnimationUtils.loadAnimation(mContext.get(), R.anim.pop_in_from_bottom));

    }

    /**
     * 初始化对话框
     */
    private void init() {
        // Must run before setContentView, because feature requests are refused once window content
        // exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cancel_password);

        viewBg = findViewById(R.id.viewBg);
        rlDialogBg = (LinearLayout) findViewById(R.id.rlDialogBg);

        tv_OK = (TextView) findViewById(R.id.tv_ok);

        tv_OK.setOnClickListener(new MyOnClickListener());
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
     * Hands the click to VdsAgent and then dismisses, so OK always closes the dialog.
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
