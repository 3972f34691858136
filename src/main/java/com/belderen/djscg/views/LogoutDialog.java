/*
 * Shows a borderless logout confirmation with a message, an ok button and a cancel button. The
 * constructor inflates the layout and looks up the views once, so each setter can be called before
 * show. Cancel dismisses by default, and ok does nothing until a listener is added. Each time the
 * dialog starts, its backdrop fades in and its panel pops in.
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

public class LogoutDialog extends Dialog {

    private View viewBg, rlDialogBg;
    private TextView message, ok, cancel;
    /**
     * Held weakly so the dialog does not keep the context alive; onStart reads it to load the two
     * animations.
     */
    private WeakReference<Context> mContext;

    public LogoutDialog(Context context) {
        // The public constructor always applies the dialog style resource as the theme.
        this(context, R.style.dialog);
    }

    private LogoutDialog(Context context, int theme) {
        super(context, theme);
        mContext = new WeakReference<Context>(context);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Runs on every start, not only the first, so reshowing a dismissed dialog replays both
        // animations.
        viewBg.startAnimation(AnimationUtils.loadAnimation(mContext.get(), R.anim.fade_in));
        rlDialogBg.startAnimation(AnimationUtils.loadAnimation(mContext.get(), R.anim.pop_in));
    }

    private void init() {
        // Must come before setContentView, because the platform rejects window feature requests
        // made after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_logout);

        ok = (TextView) findViewById(R.id.ok);
        cancel = (TextView) findViewById(R.id.cancel);
        message = (TextView) findViewById(R.id.message);

        viewBg = findViewById(R.id.viewBg);
        rlDialogBg = findViewById(R.id.rlDialogBg);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Default cancel behaviour only; addCancelListener replaces it, because a view
                // keeps a single click listener.
                dismiss();
            }
        });
    }

    public void addConfirmListener(View.OnClickListener l) {
        ok.setOnClickListener(l);
    }

    /**
     * The given listener replaces the built-in dismiss, so it must call dismiss itself if the
     * dialog should close.
     */
    public void addCancelListener(View.OnClickListener l) {
        cancel.setOnClickListener(l);
    }

    public void setMessage(int strId) {
        message.setText(strId);
    }

    public void setMessage(String msg) {
        message.setText(msg);
    }


}
