/*
 * Wires a ModifyPasswordActivity to its layout. The constructor assigns the three password
 * EditTexts into the activity's fields and attaches a debounced click listener on the confirm
 * button that calls the activity's confirm(). unbind() reverses this by nulling the fields,
 * detaching the listener and dropping the target, so a second call finds no target and throws
 * IllegalStateException.
 */
package com.belderen.djscg.ui.account.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.djscg.R;

public class ModifyPasswordActivity_ViewBinding<T extends ModifyPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the confirm button so that unbind() can detach its listener.
   */
  private View view2131624122;

  @UiThread
  public ModifyPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEOriginPassword = Utils.findRequiredViewAsType(source, R.id.e_origin_password, "field 'mEOriginPassword'", EditText.class);
    target.mENewPassword = Utils.findRequiredViewAsType(source, R.id.e_new_password, "field 'mENewPassword'", EditText.class);
    target.mEConfirmPassword = Utils.findRequiredViewAsType(source, R.id.e_confirm_password, "field 'mEConfirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.b_confirm, "method 'confirm'");
    view2131624122 = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks, so a double tap does
    // not call confirm() twice.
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

    target.mEOriginPassword = null;
    target.mENewPassword = null;
    target.mEConfirmPassword = null;

    view2131624122.setOnClickListener(null);
    view2131624122 = null;

    this.target = null;
  }
}
