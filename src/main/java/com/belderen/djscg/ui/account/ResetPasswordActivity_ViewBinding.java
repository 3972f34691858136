/*
 * Connects the password reset screen's views to its activity. The constructor looks up two
 * required text fields and the confirm button, then routes button clicks to the activity's confirm
 * method. unbind undoes all of this and may run only once.
 */
package com.belderen.djscg.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.djscg.R;

public class ResetPasswordActivity_ViewBinding<T extends ResetPasswordActivity> implements Unbinder {
    protected T target;

    private View confirmView;

    /**
     * Each lookup throws if the id is missing from the source hierarchy or the view has the wrong
     * type, so the layout must contain all three views.
     */
    @UiThread
    public ResetPasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mEPassword = Utils.findRequiredViewAsType(source, R.id.e_input_password, "field 'mEPassword'", EditText.class);
        target.mEConfirmPassword = Utils.findRequiredViewAsType(source, R.id.e_confirm_password, "field 'mEConfirmPassword'", EditText.class);
        confirmView = Utils.findRequiredView(source, R.id.b_confirm, "method 'confirm'");
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mEPassword = null;
        target.mEConfirmPassword = null;

        confirmView.setOnClickListener(null);
        confirmView = null;


        this.target = null;
    }
}
