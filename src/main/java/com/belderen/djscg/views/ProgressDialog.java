/*
 * Shows a borderless progress dialog with a text message and no buttons. The caller closes it with
 * dismiss, or the user cancels it with the back key, which the platform allows by default. Each
 * start fades in the backdrop and pops in the panel.
 */
package com.belderen.djscg.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.belderen.djscg.R;

import java.lang.ref.WeakReference;

public class ProgressDialog extends Dialog {

    private WeakReference<Context> mContext;
    private View viewBg, rlDialogBg;

    private TextView mMessage;

    public ProgressDialog(Context context) {
        super(context, R.style.dialog);
        // Weak so the dialog does not keep the context alive; onStart loads the animations from
        // it.
        this.mContext = new WeakReference<Context>(context);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();

        viewBg.startAnimation(AnimationUtils.loadAnimation(mContext.get(), R.anim.fade_in));
        rlDialogBg.startAnimation(AnimationUtils.loadAnimation(mContext.get(), R.anim.pop_in));
    }

    private void init() {
        // Called before setContentView, as the platform requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_progress);

        viewBg = findViewById(R.id.viewBg);
        rlDialogBg = findViewById(R.id.rlDialogBg);

        mMessage = (TextView) findViewById(R.id.message);

    }

    /**
     * The message view is bound in the constructor, so this works before or after show.
     */
    public void setMessage(String str) {
        mMessage.setText(str);
    }

}
