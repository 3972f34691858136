/*
 * Binds the three input fields and the send-code button into the activity, and routes clicks on
 * the send-code and confirm buttons to sendCaptcha and confirm through debouncing listeners. The
 * two clickable views are held in fields so that unbind can detach their listeners as well as null
 * the activity's fields. Lookups are required, so a missing id fails when binding. unbind may be
 * called only once; a second call throws.
 */
package com.belderen.djscg.ui.account.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.djscg.R;
import com.belderen.djscg.views.ClearableEditText;

public class ModifyAccountPhoneActivity_ViewBinding<T extends ModifyAccountPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * The send-code button, kept so unbind can remove its click listener.
   */
  private View view2131624275;

  /**
   * The confirm button, which has no field on the activity and is kept here only so its listener
   * can be removed.
   */
  private View view2131624122;

  @UiThread
  public ModifyAccountPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.e_origin_phone = Utils.findRequiredViewAsType(source, R.id.e_origin_phone, "field 'e_origin_phone'", ClearableEditText.class);
    target.e_new_phone = Utils.findRequiredViewAsType(source, R.id.e_new_phone, "field 'e_new_phone'", ClearableEditText.class);
    target.e_captcha = Utils.findRequiredViewAsType(source, R.id.e_captcha, "field 'e_captcha'", ClearableEditText.class);
    View view;
    // The view is fetched untyped first because it serves both as a field, cast just below, and as
    // a click target.
    view = Utils.findRequiredView(source, R.id.b_captcha, "field 'b_captcha' and method 'sendCaptcha'");
    target.b_captcha = Utils.castView(view, R.id.b_captcha, "field 'b_captcha'", Button.class);
    view2131624275 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap sends a single SMS request;
    // the clicked view is passed on to sendCaptcha.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCaptcha(p0);
      }
    });
    // b_confirm is bound only for its click; the activity has no field for it.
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
    // Guards against a second unbind after the target was released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.e_origin_phone = null;
    target.e_new_phone = null;
    target.e_captcha = null;
    target.b_captcha = null;

    // Listeners are removed so the buttons no longer hold the click wrappers that point at the
    // activity.
    view2131624275.setOnClickListener(null);
    view2131624275 = null;
    view2131624122.setOnClickListener(null);
    view2131624122 = null;

    this.target = null;
  }
}
