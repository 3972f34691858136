/*
 * Connects ForgetPasswordActivity to its layout. The constructor finds the phone field, the SMS
 * code field and the SMS button, and wires the SMS and confirm buttons to sendCaptcha and comfirm.
 * unbind undoes all of it.
 */
package com.belderen.djscg.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.djscg.R;

public class ForgetPasswordActivity_ViewBinding<T extends ForgetPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * These two View fields hold the clickable buttons so unbind can detach their listeners later.
   */
  private View view2131624209;

  private View view2131624122;

  @UiThread
  public ForgetPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in the message.
    target.mEPhone = Utils.findRequiredViewAsType(source, R.id.e_phone, "field 'mEPhone'", EditText.class);
    target.mESmsCaptcha = Utils.findRequiredViewAsType(source, R.id.e_sms_captcha, "field 'mESmsCaptcha'", EditText.class);
    view = Utils.findRequiredView(source, R.id.b_sms_captcha, "field 'mSmsCaptcha' and method 'sendCaptcha'");
    target.mSmsCaptcha = Utils.castView(view, R.id.b_sms_captcha, "field 'mSmsCaptcha'", Button.class);
    view2131624209 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again after
    // the first, so one tap sends one SMS request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCaptcha(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.b_confirm, "method 'comfirm'");
    view2131624122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.comfirm();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEPhone = null;
    target.mESmsCaptcha = null;
    target.mSmsCaptcha = null;

    view2131624209.setOnClickListener(null);
    view2131624209 = null;
    view2131624122.setOnClickListener(null);
    view2131624122 = null;

    this.target = null;
  }
}
