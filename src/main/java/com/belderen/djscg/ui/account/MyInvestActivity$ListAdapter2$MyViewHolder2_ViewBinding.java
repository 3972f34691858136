/*
 * Binds a second kind of investment list row: a title layout, an image, product name, total
 * income, info and tv_jiaxirate texts, and four AlignItemView rows for applied amount, yearly
 * rate, investment base and count. No click handling is bound. unbind nulls all ten fields and the
 * holder reference, and it throws if it runs a second time. Lookups search under the row view
 * passed as source.
 */
package com.belderen.djscg.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.djscg.R;
import com.belderen.djscg.views.AlignItemView;

/**
 * Binds the fields of MyInvestActivity.ListAdapter2.MyViewHolder2 to the views found in source (in
 * the form ButterKnife 8.5.1 generates). unbind() clears them again.
 */
public class MyInvestActivity$ListAdapter2$MyViewHolder2_ViewBinding<T extends MyInvestActivity.ListAdapter2.MyViewHolder2> implements Unbinder {
  /**
   * Set in the constructor and cleared last in unbind; its being null is the only record that the
   * bindings were cleared.
   */
  protected T target;

  @UiThread
  public MyInvestActivity$ListAdapter2$MyViewHolder2_ViewBinding(T target, View source) {
    this.target = target;

    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    target.imageView8 = Utils.findRequiredViewAsType(source, R.id.imageView8, "field 'imageView8'", ImageView.class);
    target.tv_prouduct_name = Utils.findRequiredViewAsType(source, R.id.tv_prouduct_name, "field 'tv_prouduct_name'", TextView.class);
    target.t_total_income = Utils.findRequiredViewAsType(source, R.id.t_total_income, "field 't_total_income'", TextView.class);
    // findRequiredViewAsType casts to the project's AlignItemView and throws if the layout
    // declares another view type at applied_amount.
    target.applied_amount = Utils.findRequiredViewAsType(source, R.id.applied_amount, "field 'applied_amount'", AlignItemView.class);
    target.rate_year = Utils.findRequiredViewAsType(source, R.id.rate_year, "field 'rate_year'", AlignItemView.class);
    target.invest_base = Utils.findRequiredViewAsType(source, R.id.invest_base, "field 'invest_base'", AlignItemView.class);
    target.invest_count = Utils.findRequiredViewAsType(source, R.id.invest_count, "field 'invest_count'", AlignItemView.class);
    target.tv_info = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tv_info'", TextView.class);
    target.tv_jiaxirate = Utils.findRequiredViewAsType(source, R.id.tv_jiaxirate, "field 'tv_jiaxirate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_title = null;
    target.imageView8 = null;
    target.tv_prouduct_name = null;
    target.t_total_income = null;
    target.applied_amount = null;
    target.rate_year = null;
    target.invest_base = null;
    target.invest_count = null;
    target.tv_info = null;
    target.tv_jiaxirate = null;

    this.target = null;
  }
}
