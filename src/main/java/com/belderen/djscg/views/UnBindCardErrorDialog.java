/*
 * Shows a one-button error dialog for a failed card unbind, with a faded backdrop and a panel that
 * slides up from the bottom each time it starts. Every constructor inflates the layout through
 * init, which wires the tv_ok view to dismiss the dialog. setBackground swaps the panel's
 * background, and setSecond only stores a value in mSecond.
 */
package com.belderen.djscg.views;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.R;

import java.lang.ref.WeakReference;

public class UnBindCardErrorDialog extends Dialog {
    private View viewBg;
    private RelativeLayout rlDialogBg;
    private TextView btn_OK;
    /**
     * Defaults to 5 and is replaced only by setSecond.
     */
    private int mSecond = 5;

    private RecyclerView mRecycler;
    private TextView mTSecond;
    private TextView tv_OK;

    /**
     * Weak reference read only by onStart to load the two animations.
     */
    private WeakReference<Context> mContext;
    private Context context;
    private String info;

    private TextView tv_info;

    public UnBindCardErrorDialog(Context context) {
        super(context, R.style.dialog);
        mContext = new WeakReference(context);
        this.context = context;
        init();
    }

    public UnBindCardErrorDialog(Context context, int theme) {
        super(context, theme);
        mContext = new WeakReference(context);
        this.context = context;
        init();
    }

    /**
     * Keeps the string in the info field; the layout setup in init does not touch it.
     */
    public UnBindCardErrorDialog(Context context, String info) {
        super(context, R.style.dialog);
        mContext = new WeakReference(context);
        this.context = context;
        this.info = info;
        init();
    }


    @Override
    protected void onStart() {
        super.onStart();
        // fade_in applies to the backdrop and pop_in_from_bottom to the panel; both rerun whenever
        // the dialog starts again.
        viewBg.startAnimation(AnimationUtils.loadAnimation(mContext.get(), R.anim.fade_in));
        rlDialogBg.startAnimation(AnimationUtils.loadAnimation(mContext.get(), R.anim.pop_in_from_bottom));
    }

    private void init() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_unband_card_error);
        viewBg = (View) findViewById(R.id.viewBg);
        rlDialogBg = (RelativeLayout) findViewById(R.id.rlDialogBg);
        tv_OK = (TextView) findViewById(R.id.tv_ok);

        // The only click handler; any tap on tv_ok just dismisses.
        tv_OK.setOnClickListener(new MyOnClickListener());
    }

    public void setBackground(int id) {
        rlDialogBg.setBackgroundResource(id);
    }

    public void setSecond(int second) {
        this.mSecond = second;
    }

    @Override
    public void show() {
        super.show();
    }

    class MyOnClickListener implements View.OnClickListener {

        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            dismiss();
        }

    }
}
