/*
 * Binds the four protection-screen views by id into the activity's fields and clears them on
 * unbind. Every lookup is required and type-checked, so a layout without any of these ids, or with
 * a view of another class, fails at bind time. After a successful unbind the binding holds no
 * target, and a second unbind throws.
 */
package com.belderen.djscg.ui.account.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.djscg.R;
import com.belderen.djscg.utils.MySlipSwitch;

public class AccountProtectionActivity_ViewBinding<T extends AccountProtectionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AccountProtectionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.modify_fingerprint = Utils.findRequiredViewAsType(source, R.id.modify_fingerprint, "field 'modify_fingerprint'", TextView.class);
    target.modify_gesture = Utils.findRequiredViewAsType(source, R.id.modify_gesture, "field 'modify_gesture'", TextView.class);
    target.sw_gesture = Utils.findRequiredViewAsType(source, R.id.sw_gesture, "field 'sw_gesture'", MySlipSwitch.class);
    target.sw_fingerprint = Utils.findRequiredViewAsType(source, R.id.sw_fingerprint, "field 'sw_fingerprint'", MySlipSwitch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails fast instead of nulling fields on an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.modify_fingerprint = null;
    target.modify_gesture = null;
    target.sw_gesture = null;
    target.sw_fingerprint = null;

    // Dropping the target is what makes the check above trip on any later unbind.
    this.target = null;
  }
}
