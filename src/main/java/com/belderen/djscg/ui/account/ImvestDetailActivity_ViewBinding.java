/*
 * Looks up ImvestDetailActivity's pager, title bar and tab layout by id into its fields, throwing
 * at once if any is missing or has the wrong type. unbind clears the fields and refuses to run
 * twice.
 */
package com.belderen.djscg.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.belderen.djscg.R;
import com.belderen.djscg.views.CommonTitleBar;

public class ImvestDetailActivity_ViewBinding<T extends ImvestDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ImvestDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.f_pager = Utils.findRequiredViewAsType(source, R.id.f_pager, "field 'f_pager'", ViewPager.class);
    target.title_bar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'title_bar'", CommonTitleBar.class);
    target.common_tab = Utils.findRequiredViewAsType(source, R.id.common_tab, "field 'common_tab'", CommonTabLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target also serves as the bound flag: it is null only after unbind has run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.f_pager = null;
    target.title_bar = null;
    target.common_tab = null;

    this.target = null;
  }
}
