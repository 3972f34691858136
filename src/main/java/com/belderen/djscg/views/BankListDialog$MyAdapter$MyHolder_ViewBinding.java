/*
 * Binds the three ButterKnife-annotated views of a bank-list row holder by id, and clears them
 * again on unbind.
 */
package com.belderen.djscg.views;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.djscg.R;

public class BankListDialog$MyAdapter$MyHolder_ViewBinding<T extends BankListDialog.MyAdapter.MyHolder> implements Unbinder {
  protected T target;

  @UiThread
  public BankListDialog$MyAdapter$MyHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, naming the field in
    // its message.
    target.iv_bank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'iv_bank'", ImageView.class);
    target.tv_bankinfo = Utils.findRequiredViewAsType(source, R.id.tv_bankinfo, "field 'tv_bankinfo'", TextView.class);
    target.tv_bankname = Utils.findRequiredViewAsType(source, R.id.tv_bankname, "field 'tv_bankname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.iv_bank = null;
    target.tv_bankinfo = null;
    target.tv_bankname = null;

    this.target = null;
  }
}
