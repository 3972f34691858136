/*
 * A success popup with an info message and one OK button, shown over a fading backdrop. Both
 * constructors keep the context in a weak reference and call init. init inflates
 * dialog_get_succeed, writes the info text into its label and makes OK dismiss the dialog. onStart
 * plays the fade and pop-in animations each time the dialog starts.
 */
package com.belderen.djscg.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.R;

import java.lang.ref.WeakReference;

public class GetSucceDialog extends Dialog{
    private Button btn_OK;
    private TextView mTSecond;
    private TextView tv_info;
    private int mSecond = 5;

    private View rlDialogBg;
    private View viewBg;

    /**
     * onStart loads the entrance animations through this weak reference.
     */
    private WeakReference<Context> mContext;
    private String info;

    public GetSucceDialog(Context context, int theme) {
        super(context, theme);
        mContext = new WeakReference<>(context);

        // With this constructor info is still null when init sets the label text.
        init();
    }

    public GetSucceDialog(Context context, String info) {
        super(context, R.style.dialog);
        mContext = new WeakReference<>(context);

        // info has to be assigned before init, because init copies it into the label once;
        // changing it afterwards has no effect.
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
        setContentView(R.layout.dialog_get_succeed);

        viewBg = findViewById(R.id.viewBg);
        rlDialogBg = findViewById(R.id.rlDialogBg);

        mTSecond = (TextView) findViewById(R.id.second);
        tv_info = (TextView) findViewById(R.id.tv_info);
        tv_info.setText(info);
        btn_OK = (Button) findViewById(R.id.btn_OK);

        // OK passes the click to VdsAgent and then closes the dialog.
        btn_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dismiss();
            }
        });
    }


    /**
     * 设置对话框背景
     *
     * @param resId
     */
    public void setBackground(int resId) {
        // Works at any point after construction, because init has already found the panel.
        rlDialogBg.setBackgroundResource(resId);
    }

    /**
     * 设置秒数，默认5
     *
     * @param second
     */
    public void setSecond(int second) {
        this.mSecond = second;
    }


    @Override
    public void show() {
        super.show();
    }
}
