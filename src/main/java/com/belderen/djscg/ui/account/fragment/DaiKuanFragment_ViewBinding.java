/*
 * Assigns the three views DaiKuanFragment reads to its fields by resource id, and sets them back
 * to null on unbind.
 */
package com.belderen.djscg.ui.account.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.djscg.R;
import com.belderen.djscg.views.LoadMoreRecyclerView;

public class DaiKuanFragment_ViewBinding<T extends DaiKuanFragment> implements Unbinder {
  protected T target;

  @UiThread
  public DaiKuanFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws when the inflated layout has no view with this id or it has the wrong type, naming
    // the field in the message.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipte_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
    target.mEmpty = Utils.findRequiredView(source, R.id.empty, "field 'mEmpty'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
    target.mEmpty = null;

    this.target = null;
  }
}
