/*
 * Shows a no-title customer-service dialog whose title is built from HTML, so that only the number
 * part is colored. The close view dismisses it by default. Callers attach the confirm action with
 * addConfirmListener and may replace the close action with addCancelListener. On start, both the
 * backdrop and the body fade in.
 */
package com.belderen.djscg.views;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.R;

import java.lang.ref.WeakReference;

public class ServiceDialog extends Dialog {

    private View cancel;
    private TextView ok;
    private TextView message;

    private View viewBg;
    private View rlDialogBg;
    private WeakReference<Context> mContext;
    private View investSuccess;
    private RadioGroup radioGroup;
    private TextView tv_title;

    public ServiceDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = new WeakReference<>(context);
        init();
    }

    public ServiceDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = new WeakReference<>(context);
        init();
    }


    @Override
    protected void onStart() {
        super.onStart();
        viewBg.startAnimation(AnimationUtils.loadAnimation(mContext.get(), R.anim.fade_in));
        rlDialogBg.startAnimation(AnimationUtils.loadAnimation(mContext.get(), R.anim.fade_in));
    }

    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_service);
        ok = (TextView) findViewById(R.id.ok);
        cancel = findViewById(R.id.cancel);
        tv_title = (TextView) findViewById(R.id.tv_title);
        // Html.fromHtml turns the font tag into a colored span that covers only the text inside
        // the tag.
        tv_title.setText(Html.fromHtml("客服热线<font color='#fc5541'>400-000-0000</font>"));
        message = (TextView) findViewById(R.id.message);
        viewBg = findViewById(R.id.viewBg);
        rlDialogBg = findViewById(R.id.rlDialogBg);
        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        // Default close behavior; addCancelListener overwrites this listener, so a replacement has
        // to dismiss by itself if needed.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                ServiceDialog.this.dismiss();
            }
        });
    }

    public void addConfirmListener(View.OnClickListener listener) {
        // The confirm view has no listener until this is called, and each call replaces the
        // earlier one.
        ok.setOnClickListener(listener);
    }

    public void addCancelListener(View.OnClickListener listener) {
        cancel.setOnClickListener(listener);
    }


}
