/*
 * Fills the three view fields of a CouponCenterActivity from its layout by id. unbind() sets them
 * back to null and drops the target, so a second unbind() throws. No click handlers are attached,
 * so only field references are set and cleared.
 */
package com.belderen.djscg.ui.found;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.belderen.djscg.R;

public class CouponCenterActivity_ViewBinding<T extends CouponCenterActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CouponCenterActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.common_tab = Utils.findRequiredViewAsType(source, R.id.common_tab, "field 'common_tab'", CommonTabLayout.class);
    target.f_pager = Utils.findRequiredViewAsType(source, R.id.f_pager, "field 'f_pager'", ViewPager.class);
    // The id is spelled swipte_refresh and must match the layout exactly as written.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipte_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.common_tab = null;
    target.f_pager = null;
    target.mSwipeRefresh = null;

    this.target = null;
  }
}
