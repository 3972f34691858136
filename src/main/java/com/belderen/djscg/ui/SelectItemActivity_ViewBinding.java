package com.belderen.djscg.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.djscg.R;

/**
 * Binds the fields of SelectItemActivity to the views found in source (in the form ButterKnife
 * 8.5.1 generates). unbind() clears them again.
 */
public class SelectItemActivity_ViewBinding<T extends SelectItemActivity> implements Unbinder {
  protected T target;

  @UiThread
  public SelectItemActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    this.target = null;
  }
}
