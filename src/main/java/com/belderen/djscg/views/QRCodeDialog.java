/*
 * Shows a dialog holding a QR code image that Picasso loads from a URL, plus a cancel view that
 * closes it. The URL has to be set with setQRUrl before show, which is the only place it is read.
 * A null or empty URL leaves the image as the layout defines it. Each start fades in the backdrop
 * and pops in the panel.
 */
package com.belderen.djscg.views;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.R;
import com.squareup.picasso.Picasso;

import java.lang.ref.WeakReference;

public class QRCodeDialog extends Dialog {

    private WeakReference<Context> mContext;
    private View viewBg, rlDialogBg, cancel;
    private ImageView qr;
    /**
     * Stays null until setQRUrl is called.
     */
    private String qrUrl;

    public QRCodeDialog(Context context) {
        super(context, R.style.dialog);
        mContext = new WeakReference<>(context);
        init();
    }

    public QRCodeDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = new WeakReference<>(context);
        init();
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
        setContentView(R.layout.dialog_qr_code);

        // A plain View lookup, so any view type in the layout can act as the close control.
        cancel = findViewById(R.id.cancel);

        viewBg = findViewById(R.id.viewBg);
        qr = (ImageView) findViewById(R.id.qr);
        rlDialogBg = findViewById(R.id.rlDialogBg);

        cancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(android.view.View view) {
                VdsAgent.onClick(this, view);
                dismiss();
            }
        });

    }

    @Override
    public void show() {
        super.show();
        // TextUtils.isEmpty is true for both null and the empty string, so neither starts a load.
        if (!TextUtils.isEmpty(qrUrl)) {
            // Runs after super.show so the image view is attached; each call to show starts a new
            // asynchronous load into it.
            Picasso.with(mContext.get()).load(qrUrl).into(qr);
        }
    }

    public void setQRUrl(String url) {
        // Only stores the URL; a change while the dialog is showing takes effect on the next show.
        qrUrl = url;
    }
}
