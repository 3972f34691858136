/*
 * Finds the guide pager and the index radio group under a root view and assigns them to the
 * activity's fields. unbind nulls both fields and drops the activity reference.
 */
package com.belderen.djscg.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.djscg.R;

/**
 * Binds the fields of WelcomeActivity to the views found in source (in the form ButterKnife 8.5.1
 * generates). unbind() clears them again.
 */
public class WelcomeActivity_ViewBinding<T extends WelcomeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WelcomeActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent from source or the view has another type. A layout without vp_guide therefore fails
    // here rather than later.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_guide, "field 'mViewPager'", ViewPager.class);
    target.rg_index = Utils.findRequiredViewAsType(source, R.id.rg_index, "field 'rg_index'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.rg_index = null;

    this.target = null;
  }
}
