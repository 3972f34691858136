/*
 * Fills a row holder of the investment list with its product name, status texts, status layout, a
 * tv_prouid text and four AlignItemView rows for amount, expected income and interest start and
 * end dates. Only fields are bound, with no listeners, so unbind simply nulls the nine fields and
 * the holder reference. Source is the row's root view, so each id must exist inside that row's
 * layout.
 */
package com.belderen.djscg.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.djscg.R;
import com.belderen.djscg.views.AlignItemView;

/**
 * Binds the fields of MyInvestActivity.ListAdapter.MyViewHolder to the views found in source (in
 * the form ButterKnife 8.5.1 generates). unbind() clears them again.
 */
public class MyInvestActivity$ListAdapter$MyViewHolder_ViewBinding<T extends MyInvestActivity.ListAdapter.MyViewHolder> implements Unbinder {
  /**
   * The holder being bound. It is null after unbind, so a later unbind call throws
   * IllegalStateException rather than clearing twice.
   */
  protected T target;

  @UiThread
  public MyInvestActivity$ListAdapter$MyViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.productname = Utils.findRequiredViewAsType(source, R.id.productname, "field 'productname'", TextView.class);
    target.invAmount = Utils.findRequiredViewAsType(source, R.id.invAmount, "field 'invAmount'", AlignItemView.class);
    target.expectedIncome = Utils.findRequiredViewAsType(source, R.id.expectedIncome, "field 'expectedIncome'", AlignItemView.class);
    target.interestStartDate = Utils.findRequiredViewAsType(source, R.id.interestStartDate, "field 'interestStartDate'", AlignItemView.class);
    target.interestEndDate = Utils.findRequiredViewAsType(source, R.id.interestEndDate, "field 'interestEndDate'", AlignItemView.class);
    target.invStatus = Utils.findRequiredViewAsType(source, R.id.invStatus, "field 'invStatus'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.ll_invStatus = Utils.findRequiredViewAsType(source, R.id.ll_invStatus, "field 'll_invStatus'", LinearLayout.class);
    // This is the last lookup. If any of the nine ids is missing, construction stops at that
    // lookup with an exception, and the holder keeps only the fields assigned before it.
    target.tv_prouid = Utils.findRequiredViewAsType(source, R.id.tv_prouid, "field 'tv_prouid'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.productname = null;
    target.invAmount = null;
    target.expectedIncome = null;
    target.interestStartDate = null;
    target.interestEndDate = null;
    target.invStatus = null;
    target.tv_status = null;
    target.ll_invStatus = null;
    target.tv_prouid = null;

    this.target = null;
  }
}
