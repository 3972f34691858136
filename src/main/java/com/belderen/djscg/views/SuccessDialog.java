/*
 * Shows a no-title success dialog that counts down and closes itself. Each show starts a
 * CountDownTimer of mSecond seconds that updates the seconds label about once a second. When the
 * timer finishes, it dismisses the dialog and calls the DoneCallback if one was given. Because
 * dismiss cancels the running timer, closing early skips the callback, and setSecond takes effect
 * only at the next show.
 */
package com.belderen.djscg.views;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.belderen.djscg.R;

import java.lang.ref.WeakReference;

public class SuccessDialog extends Dialog {

    private View viewBg;
    private View rlDialogBg;
    private WeakReference<Context> mContext;

    /**
     * May be null; onFinish checks before calling it.
     */
    private final DoneCallback mDoneCallback;

    public interface DoneCallback {
        void done();
    }

    private TextView mTSecond;
    /**
     * Countdown length in seconds, 5 by default, read only when show builds a timer.
     */
    private int mSecond = 5;

    private CountDownTimer mTimer;

    public SuccessDialog(Context context, int theme, DoneCallback callback) {
        super(context, theme);
        this.mContext = new WeakReference<>(context);
        this.mDoneCallback = callback;
        init();
    }

    public SuccessDialog(Context context, DoneCallback callback) {
        super(context, R.style.dialog);
        this.mContext = new WeakReference<>(context);
        this.mDoneCallback = callback;
        init();
    }


    @Override
    protected void onStart() {
        super.onStart();
        viewBg.startAnimation(AnimationUtils.loadAnimation(mContext.get(), R.anim.fade_in));
        rlDialogBg.startAnimation(AnimationUtils.loadAnimation(mContext.get(), R.anim.pop_in));
    }

    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_success);
        viewBg = findViewById(R.id.viewBg);
        rlDialogBg = findViewById(R.id.rlDialogBg);
        mTSecond = (TextView) findViewById(R.id.second);
    }

    public void setBackground(int resId) {
        rlDialogBg.setBackgroundResource(resId);
    }

    public void setSecond(int second) {
        mSecond = second;
    }

    @Override
    public void show() {
        super.show();

        // A new timer starts on every show(); any earlier one is cancelled first, and
        // dismiss() cancels the current one.
        if (mTimer != null) {
            mTimer.cancel();
        }
        // With mSecond at 5 the timer lasts 5000 ms and ticks every 1000 ms.
        CountDownTimer timer = new CountDownTimer(mSecond * 1000, 1000) {

            private int remaining = mSecond;

            @Override
            public void onTick(long millisUntilFinished) {
                if (mTSecond != null) {
                    // Each tick lowers this timer's own count; mSecond stays as set.
                    remaining--;
                    // The first tick arrives right after start, so for 5 seconds the label first
                    // shows 4.
                    mTSecond.setText(getContext().getString(R.string.countdown_sec, remaining));
                }
            }

            @Override
            public void onFinish() {
                // Inside the anonymous timer this unqualified cancel() is the timer's own, not the
                // dialog's.
                cancel();
                // Goes through the overridden dismiss, which cancels and clears mTimer; the
                // callback runs after the dialog closes.
                SuccessDialog.this.dismiss();
                if (mDoneCallback != null) {
                    mDoneCallback.done();
                }
            }
        };
        mTimer = timer;
        timer.start();

    }

    @Override
    public void dismiss() {
        if (mTimer != null) {
            mTimer.cancel();
            // Clearing the field means the next show finds no old timer to cancel.
            mTimer = null;
        }
        super.dismiss();
    }


}
