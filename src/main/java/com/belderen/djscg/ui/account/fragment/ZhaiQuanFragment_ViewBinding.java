/*
 * Fills ZhaiQuanFragment's swipte_refresh and recycler fields from the given view. Each lookup
 * throws at bind time if the id is missing or the view has another type, and the message names the
 * field. unbind sets both fields to null and throws if it is called again.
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

/**
 * Binds the fields of ZhaiQuanFragment to the views found in source (in the form ButterKnife 8.5.1
 * generates). unbind() clears them again.
 */
public class ZhaiQuanFragment_ViewBinding<T extends ZhaiQuanFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ZhaiQuanFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.swipte_refresh = Utils.findRequiredViewAsType(source, R.id.swipte_refresh, "field 'swipte_refresh'", SwipeRefreshLayout.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the fragment must not use these fields until a new binding is made.
    target.swipte_refresh = null;
    target.recycler = null;

    this.target = null;
  }
}
