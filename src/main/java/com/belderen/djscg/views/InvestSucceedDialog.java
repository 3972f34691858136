/*
 * A success popup that counts down and then closes itself. init inflates dialog_invest_succed and
 * finds the backdrop, the panel and the seconds label, and onStart animates the backdrop and panel
 * in. show starts a CountDownTimer over mSecond seconds that writes the remaining whole seconds on
 * each tick. When the timer ends it dismisses the dialog and then calls the DoneCallback, if one
 * was given. setSecond only affects countdowns started by later show calls.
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

public class InvestSucceedDialog extends Dialog{

    private TextView mTSecond;
    private int mSecond = 3;

    private View rlDialogBg;
    private View viewBg;

    private WeakReference<Context> mContext;
    private String info;
    /**
     * May be null; onFinish checks before calling it.
     */
    private DoneCallback mDoneCallback;

    public InvestSucceedDialog(Context context, int theme, DoneCallback doneCallback) {
        super(context, theme);
        this.mDoneCallback = doneCallback;
        mContext = new WeakReference<>(context);

        init();
    }

    public InvestSucceedDialog(Context context, String info, DoneCallback doneCallback) {
        super(context, R.style.dialog);
        mContext = new WeakReference<>(context);
        this.mDoneCallback = doneCallback;
        this.info = info;
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        viewBg.startAnimation(AnimationUtils.loadAnimation(mContext.get(), R.anim.fade_in));
        rlDialogBg.startAnimation(AnimationUtils.loadAnimation(mContext.get(), R.anim.pop_in));

    }

    /**
     * 初始化对话框
     */
    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_invest_succed);

        viewBg = findViewById(R.id.viewBg);
        rlDialogBg = findViewById(R.id.rlDialogBg);

        mTSecond = (TextView) findViewById(R.id.second);
    }


    /**
     * 设置对话框背景
     *
     * @param resId
     */
    public void setBackground(int resId) {
        rlDialogBg.setBackgroundResource(resId);
    }

    /**
     * 设置对话框消失时间，默认3s
     *
     * @param second
     */
    public void setSecond(int second) {
        this.mSecond = second;
    }


    @Override
    public void show() {
        super.show();
        // mSecond is read here, when show is called, and each call to show starts its own timer.
        CountDownTimer timer = new CountDownTimer(mSecond * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds the remaining time up to whole seconds: 1990 ms left gives
                // (1990+999)/1000 = 2.
                mTSecond.setText((millisUntilFinished + 999) / 1000 + "");
            }

            @Override
            public void onFinish() {
                cancel();
                // The callback runs after dismissal, so the dialog is already closing when done is
                // called.
                dismiss();
                if(mDoneCallback!=null){
                    mDoneCallback.done();
                }
            }
        };
        timer.start();
    }


    /**
     * Called once per countdown, after the dialog has been dismissed.
     */
    public interface DoneCallback{
        void done();
    }
}
