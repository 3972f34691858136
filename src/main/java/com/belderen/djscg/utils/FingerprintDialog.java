/*
 * Shows a title-less prompt from R.layout.dialog_fingerprint that animates in on every start and
 * offers two actions: the close icon dismisses it, and the set button opens
 * AccountProtectionActivity. Both constructors store the context weakly and run init, which binds
 * the views and routes their clicks to onClick. The two constructors differ only in the theme they
 * pass.
 */
package com.belderen.djscg.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.R;
import com.belderen.djscg.ui.account.settings.AccountProtectionActivity;

import java.lang.ref.WeakReference;

public class FingerprintDialog extends Dialog implements View.OnClickListener {
    private Button btn_set;
    private ImageView iv_close;
    /**
     * Weak so that the dialog does not keep the context alive; used only to load the animations in
     * onStart.
     */
    private WeakReference<Context> mContext;
    private View viewBg;
    private View rlDialogBg;

    public FingerprintDialog(Context context, int theme) {
        super(context, theme);
        mContext = new WeakReference<Context>(context);
        init();
    }

    public FingerprintDialog(Context context) {
        super(context, R.style.dialog);

        mContext = new WeakReference<Context>(context);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();

        viewBg.startAnimation(AnimationUtils.loadAnimation(mContext.get(), R.anim.fade_in));
        rlDialogBg.startAnimation(AnimationUtils.loadAnimation(mContext.get(), R.anim.pop_in));

    }

    private void init() {
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_fingerprint);

        viewBg = findViewById(R.id.viewBg);
        rlDialogBg = findViewById(R.id.rlDialogBg);
        iv_close = (ImageView) findViewById(R.id.iv_close);
        btn_set = (Button) findViewById(R.id.btn_set);
        iv_close.setOnClickListener(this);
        btn_set.setOnClickListener(this);
    }

    /**
     * Replaces the card's background drawable; it can be called any time after construction,
     * because init has already found the view.
     */
    public void setBackground(int id){
        rlDialogBg.setBackgroundResource(id);
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before the app handles it.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_set:
                // The dialog stays open after the activity starts; only the close icon dismisses
                // it.
                getContext().startActivity(new Intent(getContext(), AccountProtectionActivity.class));
                break;
        }

    }
}
