/*
 * Looks up the tab bar, pager and status-bar spacer of a FinanceFragment layout and stores them on
 * the target, throwing if any of them is missing or of another type; unbind clears them and may be
 * called only once.
 */
package com.belderen.djscg.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.belderen.djscg.R;

public class FinanceFragment_ViewBinding<T extends FinanceFragment> implements Unbinder {
  protected T target;

  @UiThread
  public FinanceFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mCommonTab = Utils.findRequiredViewAsType(source, R.id.common_tab, "field 'mCommonTab'", CommonTabLayout.class);
    target.f_pager = Utils.findRequiredViewAsType(source, R.id.f_pager, "field 'f_pager'", ViewPager.class);
    target.ll_stautsbar = Utils.findRequiredViewAsType(source, R.id.ll_stautsbar, "field 'll_stautsbar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCommonTab = null;
    target.f_pager = null;
    target.ll_stautsbar = null;

    // Nulling target last is what marks the bindings as cleared for the check above.
    this.target = null;
  }
}
