/*
 * Connects a ModifyPhoneActivity to its layout. It assigns the three EditTexts and the captcha
 * Button into the activity's fields and installs debounced click listeners that forward to
 * sendCaptcha(View) and confirm(). unbind() clears those four fields, removes both listeners and
 * drops the target, so calling it a second time throws IllegalStateException.
 */
package com.belderen.djscg.ui.account.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.djscg.R;

public class ModifyPhoneActivity_ViewBinding<T extends ModifyPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Captcha button, kept so that unbind() can remove its listener.
   */
  private View view2131624275;

  /**
   * Confirm button, kept for the same reason. It is bound to a method only and has no field in the
   * activity.
   */
  private View view2131624122;

  @UiThread
  public ModifyPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEOriginPhone = Utils.findRequiredViewAsType(source, R.id.e_origin_phone, "field 'mEOriginPhone'", EditText.class);
    target.mENewPhone = Utils.findRequiredViewAsType(source, R.id.e_new_phone, "field 'mENewPhone'", EditText.class);
    target.mECaptcha = Utils.findRequiredViewAsType(source, R.id.e_captcha, "field 'mECaptcha'", EditText.class);
    // A single lookup serves both the mSmsCaptcha field and the sendCaptcha handler. castView then
    // checks that the view is a Button before it is assigned.
    view = Utils.findRequiredView(source, R.id.b_captcha, "field 'mSmsCaptcha' and method 'sendCaptcha'");
    target.mSmsCaptcha = Utils.castView(view, R.id.b_captcha, "field 'mSmsCaptcha'", Button.class);
    view2131624275 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, and sendCaptcha hands it to DJSUtil.canSendCaptcha.
        target.sendCaptcha(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.b_confirm, "method 'confirm'");
    view2131624122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEOriginPhone = null;
    target.mENewPhone = null;
    target.mECaptcha = null;
    target.mSmsCaptcha = null;

    view2131624275.setOnClickListener(null);
    view2131624275 = null;
    view2131624122.setOnClickListener(null);
    view2131624122 = null;

    this.target = null;
  }
}
