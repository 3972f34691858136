/*
 * Links MyInvsetDetailActivity's four view fields to its layout. The constructor finds each id in
 * source, checks that it has the field's type and stores it, and fails if any view is missing.
 * unbind sets the fields and the target to null so the views can be released, and a second call
 * throws IllegalStateException.
 */
package com.belderen.djscg.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.belderen.djscg.R;
import com.belderen.djscg.views.CommonTitleBar;
import com.belderen.djscg.views.LoadMoreRecyclerView;

public class MyInvsetDetailActivity_ViewBinding<T extends MyInvsetDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyInvsetDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", CommonTitleBar.class);
    target.common_tab = Utils.findRequiredViewAsType(source, R.id.common_tab, "field 'common_tab'", CommonTabLayout.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_layout = null;
    target.common_tab = null;
    target.mSwipeRefresh = null;
    target.recycler_list = null;

    // Clearing target last is what lets the null check above catch a repeated unbind.
    this.target = null;
  }
}
