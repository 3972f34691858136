/*
 * Butter Knife binding for PDListBaseFragment. The constructor finds R.id.recycler in the inflated
 * view and stores it in mRecyclerView; unbind clears that field and drops the target. Subclass
 * bindings extend it and call both through super.
 */
package com.belderen.djscg.ui.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.djscg.R;
import com.belderen.djscg.views.LoadMoreRecyclerView;

public class PDListBaseFragment_ViewBinding<T extends PDListBaseFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PDListBaseFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name appears in that message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because this.target is nulled at the end, a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
