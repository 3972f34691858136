/*
 * Shows a borderless message dialog with a text ok button and an image cancel button, both of
 * which the caller can relabel, hide or rewire. The constructor looks up the views once, so every
 * setter works before show. Cancel dismisses by default, and ok has no action until
 * addConfirmListener. Each start fades in the backdrop and pops in the panel.
 */
package com.belderen.djscg.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.R;

import java.lang.ref.WeakReference;

public class OperationDialog extends Dialog {

    private WeakReference<Context> mContext;
    private View viewBg, rlDialogBg;
    private TextView message, ok;
    /**
     * An ImageView here, unlike the text cancel button in the logout dialog, so it can only be
     * hidden or rewired, not relabelled.
     */
    private ImageView cancel;

    public OperationDialog(Context context, int theme) {
        super(context, theme);
        mContext = new WeakReference<Context>(context);
        init();
    }

    public OperationDialog(Context context) {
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
        // Requested before setContentView, which the platform requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_operation);

        ok = (TextView) findViewById(R.id.ok);
        cancel = (ImageView) findViewById(R.id.cancel);
        message = (TextView) findViewById(R.id.message);

        viewBg = findViewById(R.id.viewBg);
        rlDialogBg = findViewById(R.id.rlDialogBg);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Default cancel action; addCancelListener replaces it rather than adding to it.
                dismiss();
            }
        });
    }

    public void addConfirmListener(View.OnClickListener l) {
        // Until this is called, tapping ok does nothing.
        ok.setOnClickListener(l);
    }

    public void addCancelListener(View.OnClickListener l) {
        // Replaces the built-in dismiss, so the new listener must close the dialog itself if
        // needed.
        cancel.setOnClickListener(l);
    }

    public void setBg(int drawableId){
        rlDialogBg.setBackgroundResource(drawableId);
    }

    public void setMessage(int strId) {
        message.setText(strId);
    }

    public void setConfirmMessage(int strId) {
        // Same effect as setOkButton; both set the ok label from a string resource.
        ok.setText(strId);
    }

    public void hideButton(){
         // GONE removes the button from layout, so it takes no space; nothing here shows it again.
         ok.setVisibility(View.GONE);
    }

    public void hideCancelButton(){
        // Undone by showCancelButton below.
        cancel.setVisibility(View.GONE);
    }

    public void setMessage(String msg) {
        message.setText(msg);
    }

    public void setOkButton(int str){
        ok.setText(str);
    }

    /**
     * A String argument resolves to the String overload above, while other CharSequence values,
     * such as styled spannables, come here and keep their styling.
     */
    public void setMessage(CharSequence test) {
        message.setText(test);
    }


    public void showCancelButton(){
        // Restores a cancel button hidden by hideCancelButton.
        cancel.setVisibility(View.VISIBLE);
    }
}
