/*
 * Fills TransactionActivity's refresh layout, load-more list and tab bar from the given view, and
 * unbind sets all three back to null. Each required lookup throws at bind time if the id is
 * missing or the view has the wrong type, so a layout mismatch shows up as soon as the screen
 * opens.
 */
package com.belderen.djscg.ui.account.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.djscg.R;
import com.belderen.djscg.views.LoadMoreRecyclerView;
import com.flyco.tablayout.CommonTabLayout;

/**
 * Binds the fields of TransactionActivity to the views found in source (in the form ButterKnife
 * 8.5.1 generates). unbind() clears them again.
 */
public class TransactionActivity_ViewBinding<T extends TransactionActivity> implements Unbinder {
  protected T target;

  @UiThread
  public TransactionActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipte_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
    target.mCommonTab = Utils.findRequiredViewAsType(source, R.id.common_tab, "field 'mCommonTab'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
    target.mCommonTab = null;

    this.target = null;
  }
}
