/*
 * Shows a title-less dialog from R.layout.dialog_progress with a message. Each time it starts, it
 * fades in the backdrop, pops in the card, and then dismisses itself two seconds later from a
 * separate thread. The constructor runs init before onStart can run, because onStart animates the
 * views that init looks up.
 */
package com.belderen.djscg.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.belderen.djscg.R;

import java.lang.ref.WeakReference;

public class BlackDialog extends Dialog {

    private TextView mMessage;
    /**
     * Held weakly; read only to load the two animations in onStart.
     */
    private WeakReference<Context> mContext;
    private View viewBg;
    private View rlDialogBg;

    public BlackDialog(Context context) {
        super(context, R.style.dialog);

        mContext = new WeakReference<Context>(context);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();

        viewBg.startAnimation(AnimationUtils.loadAnimation(mContext.get(), R.anim.fade_in));
        rlDialogBg.startAnimation(AnimationUtils.loadAnimation(mContext.get(), R.anim.pop_in));

        // Dismiss automatically after two seconds
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(2000);
                    BlackDialog.this.dismiss();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }

    private void init() {
        // Android requires window features to be requested before setContentView, so these two
        // calls must stay in this order.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.setContentView(R.layout.dialog_progress);

        viewBg = findViewById(R.id.viewBg);
        rlDialogBg = findViewById(R.id.rlDialogBg);
        mMessage = (TextView) findViewById(R.id.message);
    }

    public void setMessage(String msg) {
        mMessage.setText(msg);
    }

}
