/*
 * Connects ExperienceGoldActivity's view fields to views found by id under the given root, and
 * routes clicks on tv_user to the activity's onClick through a debouncing listener. unbind clears
 * those fields and the listener. It may run only once: a second call throws IllegalStateException.
 */
package com.belderen.djscg.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.belderen.djscg.R;

public class ExperienceGoldActivity_ViewBinding<T extends ExperienceGoldActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can still remove the click listener after the target's field has been set to
   * null.
   */
  private View viewTvUser;

  @UiThread
  public ExperienceGoldActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mCommonTab = Utils.findRequiredViewAsType(source, R.id.common_tab, "field 'mCommonTab'", CommonTabLayout.class);
    target.f_pager = Utils.findRequiredViewAsType(source, R.id.f_pager, "field 'f_pager'", ViewPager.class);
    // Fetched as a plain View first so the same view can be cast for the field and also given the
    // listener.
    View view = Utils.findRequiredView(source, R.id.tv_user, "field 'tv_user' and method 'onClick'");
    target.tv_user = Utils.castView(view, R.id.tv_user, "field 'tv_user'", TextView.class);
    viewTvUser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_validity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tv_validity'", TextView.class);
    target.tv_totalearn = Utils.findRequiredViewAsType(source, R.id.tv_totalearn, "field 'tv_totalearn'", TextView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipte_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCommonTab = null;
    target.f_pager = null;
    target.tv_user = null;
    target.tv_amount = null;
    target.tv_validity = null;
    target.tv_totalearn = null;
    target.mSwipeRefresh = null;

    viewTvUser.setOnClickListener(null);
    viewTvUser = null;

    this.target = null;
  }
}
