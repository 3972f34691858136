package com.belderen.djscg.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.djscg.R;

/**
 * Binds the fields of MyInvestActivity.SelectAdapter.MyViewHolder to the views found in source (in
 * the form ButterKnife 8.5.1 generates). unbind() clears them again.
 */
public class MyInvestActivity$SelectAdapter$MyViewHolder_ViewBinding<T extends MyInvestActivity.SelectAdapter.MyViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MyInvestActivity$SelectAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.cb_item = Utils.findRequiredViewAsType(source, R.id.cb_item, "field 'cb_item'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.cb_item = null;

    this.target = null;
  }
}
