/*
 * Shows a success dialog after a card unbind, animated in like the other unbind dialogs, and both
 * of its buttons close it and open BindBankCardActivity. init inflates the layout and attaches a
 * separate listener instance to tv_ok and to tv_cancel. Those listeners run the same code, so
 * tapping the cancel view has the same effect as tapping the confirm view.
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
import com.belderen.djscg.ui.account.BindBankCardActivity;

import java.lang.ref.WeakReference;

public class UnBindCardSucceedDialog extends Dialog {
    private View viewBg;
    private RelativeLayout rlDialogBg;


    private WeakReference<Context> mContext;
    /**
     * Strong reference used to start BindBankCardActivity; the weak one above serves only the
     * animations.
     */
    private Context context;
    private TextView tv_OK, tv_cancel;


    public UnBindCardSucceedDialog(Context context) {
        super(context, R.style.dialog);
        mContext = new WeakReference(context);
        this.context = context;
        init();
    }

    public UnBindCardSucceedDialog(Context context, int theme) {
        super(context, theme);
        mContext = new WeakReference(context);
        this.context = context;
        init();
    }

    /**
     * The info argument is ignored.
     */
    public UnBindCardSucceedDialog(Context context, String info) {
        super(context, R.style.dialog);
        mContext = new WeakReference(context);
        this.context = context;
        init();
    }


    @Override
    protected void onStart() {
        super.onStart();
        viewBg.startAnimation(AnimationUtils.loadAnimation(mContext.get(), R.anim.fade_in));
        // The panel slides in from the bottom over a fading backdrop on every start.
        rlDialogBg.startAnimation(AnimationUtils.loadAnimation(mContext.get(), R.anim.pop_in_from_bottom));
    }

    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_unband_card_succeed);
        viewBg = (View) findViewById(R.id.viewBg);
        rlDialogBg = (RelativeLayout) findViewById(R.id.rlDialogBg);
        tv_OK = (TextView) findViewById(R.id.tv_ok);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_OK.setOnClickListener(new MyOnClickListener());
        tv_cancel.setOnClickListener(new MyOnClickListener());
    }

    public void setBackground(int id) {
        rlDialogBg.setBackgroundResource(id);
    }


    @Override
    public void show() {
        super.show();
    }

    class MyOnClickListener implements View.OnClickListener {

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Dismissed first so the dialog is gone before the next screen is launched from the
            // stored context.
            dismiss();
            context.startActivity(new Intent(context, BindBankCardActivity.class));
        }

    }
}
