/*
 * Wires Register2Activity's input fields, hint text and two buttons to views found under a source
 * view. The SMS button is both a field and a click target, and its click passes the clicked view
 * to sendCaptcha. The confirm button only triggers register. unbind nulls the six activity fields,
 * detaches both listeners and then clears the target, so a second call throws.
 */
package com.belderen.djscg.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.djscg.R;
import com.belderen.djscg.views.ClearableEditText;

public class Register2Activity_ViewBinding<T extends Register2Activity> implements Unbinder {
  protected T target;

  private View view2131624209;

  private View view2131624122;

  @UiThread
  public Register2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field name if the id is missing or the view has the wrong
    // type.
    target.mEPassword = Utils.findRequiredViewAsType(source, R.id.e_input_password, "field 'mEPassword'", ClearableEditText.class);
    target.mEConfirmPassword = Utils.findRequiredViewAsType(source, R.id.e_confirm_password, "field 'mEConfirmPassword'", ClearableEditText.class);
    target.mESmsCaptcha = Utils.findRequiredViewAsType(source, R.id.e_sms_captcha, "field 'mESmsCaptcha'", ClearableEditText.class);
    target.mERecommendCode = Utils.findRequiredViewAsType(source, R.id.e_recommend_code, "field 'mERecommendCode'", ClearableEditText.class);
    target.mTWarning = Utils.findRequiredViewAsType(source, R.id.t_warning, "field 'mTWarning'", TextView.class);
    view = Utils.findRequiredView(source, R.id.b_sms_captcha, "field 'mSmsCaptcha' and method 'sendCaptcha'");
    // The view found for the click binding is cast rather than looked up again.
    target.mSmsCaptcha = Utils.castView(view, R.id.b_sms_captcha, "field 'mSmsCaptcha'", Button.class);
    view2131624209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded because sendCaptcha hands it to DJSUtil.canSendCaptcha.
        target.sendCaptcha(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.b_confirm, "method 'register'");
    view2131624122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, since the fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mEPassword = null;
    target.mEConfirmPassword = null;
    target.mESmsCaptcha = null;
    target.mERecommendCode = null;
    target.mTWarning = null;
    target.mSmsCaptcha = null;

    // Detaching the listeners stops the buttons from keeping a reference to the activity after
    // unbind.
    view2131624209.setOnClickListener(null);
    view2131624209 = null;
    view2131624122.setOnClickListener(null);
    view2131624122 = null;

    this.target = null;
  }
}
