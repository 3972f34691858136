/*
 * Shows an upgrade prompt with a message, a confirm view and a cancel container, popping the panel
 * in over a fading backdrop. init inflates the layout and gives cancel a default listener that
 * only dismisses. The confirm view has no listener until addConfirmListener supplies one.
 * setForace and showCancelButton toggle the cancel container's visibility, so a forced upgrade
 * hides the way out that the cancel view offers.
 */
package com.belderen.djscg.views;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.R;

import java.lang.ref.WeakReference;

public class UpgradeDialog extends Dialog {
    private TextView ok;
    private LinearLayout cancel;
    private TextView message;
    private View viewBg;
    private View rlDialogBg;
    private WeakReference<Context> mContext;

    public UpgradeDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = new WeakReference(context);
        this.init();
    }

    public UpgradeDialog(Context context) {
        super(context, R.style.dialog);
        this.mContext = new WeakReference(context);
        this.init();
    }

    protected void onStart() {
        super.onStart();
        this.viewBg.startAnimation(AnimationUtils.loadAnimation(this.mContext.get(), R.anim.fade_in));
        // Unlike the unbind dialogs, the panel uses pop_in rather than sliding up from the bottom.
        this.rlDialogBg.startAnimation(AnimationUtils.loadAnimation(this.mContext.get(), R.anim.pop_in));
    }

    private void init() {
        // 1 is the value of Window.FEATURE_NO_TITLE, so no title bar is drawn.
        this.requestWindowFeature(1);
        this.setContentView(R.layout.dialog_upgrade);
        this.ok = (TextView)this.findViewById(R.id.ok);
        this.cancel = (LinearLayout)this.findViewById(R.id.cancel);
        this.message = (TextView)this.findViewById(R.id.message);
        this.viewBg = this.findViewById(R.id.viewBg);
        this.rlDialogBg = this.findViewById(R.id.rlDialogBg);
        // Default cancel behaviour. addCancelListener replaces this listener, so a caller's own
        // listener must dismiss the dialog itself if it should close.
        this.cancel.setOnClickListener(new View.OnClickListener() {
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                UpgradeDialog.this.dismiss();
            }
        });
    }

    public void setForace(boolean forced) {
        // init already looks the view up; this repeats the lookup only if the field is still null.
        if(this.cancel == null) {
            this.cancel = (LinearLayout)this.findViewById(R.id.cancel);
        }

        // When forced is true, GONE hides cancel so it also takes no layout space; when false,
        // cancel is shown again.
        if(forced) {
            this.cancel.setVisibility(View.GONE);
        } else {
            this.cancel.setVisibility(View.VISIBLE);
        }

    }

    public void addConfirmListener(View.OnClickListener listener) {
        this.ok.setOnClickListener(listener);
    }

    public void addCancelListener(View.OnClickListener listener) {
        this.cancel.setOnClickListener(listener);
    }

    /**
     * Makes cancel visible regardless of an earlier setForace(true).
     */
    public void showCancelButton() {
        this.cancel.setVisibility(View.VISIBLE);
    }

    /**
     * The int is used as a string resource id, not shown as a number.
     */
    public void setMessage(int string) {
        this.message.setText(string);
    }

    public void setMessage(String string) {
        this.message.setText(string);
    }
}
