package com.belderen.djscg.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.djscg.R;

/**
 * Binds the fields of ModifyNickActivity to the views found in source (in the form ButterKnife
 * 8.5.1 generates). unbind() clears them again.
 */
public class ModifyNickActivity_ViewBinding<T extends ModifyNickActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ModifyNickActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mENickName = Utils.findRequiredViewAsType(source, R.id.e_nick_name, "field 'mENickName'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mENickName = null;

    this.target = null;
  }
}
