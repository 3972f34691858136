/*
 * Fills three view fields of a PushDocActivity from the layout: the title bar, the load-more list
 * and the refresh layout. unbind() sets them back to null. Each lookup is required and typed, so a
 * missing ID or a view of the wrong class fails at bind time rather than at first use.
 */
package com.belderen.djscg.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.djscg.R;
import com.belderen.djscg.views.CommonTitleBar;
import com.belderen.djscg.views.LoadMoreRecyclerView;

/**
 * Binds the fields of PushDocActivity to the views found in source (in the form ButterKnife 8.5.1
 * generates). unbind() clears them again.
 */
public class PushDocActivity_ViewBinding<T extends PushDocActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PushDocActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.title_layout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'title_layout'", CommonTitleBar.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", LoadMoreRecyclerView.class);
    target.swipte_refresh = Utils.findRequiredViewAsType(source, R.id.swipte_refresh, "field 'swipte_refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind() has already run. Calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title_layout = null;
    target.recycler = null;
    target.swipte_refresh = null;

    this.target = null;
  }
}
