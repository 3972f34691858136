/*
 * Connects ProductDetailFragment's annotated fields to views in its inflated layout. The
 * constructor looks up every id in the source view and assigns it to the fragment, and unbind
 * later clears all of them. Binding must happen before the fragment touches those fields, and
 * unbind can run only once.
 */
package com.belderen.djscg.ui.product.fragment;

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
 * The generic bound lets the same binding serve subclasses of the fragment.
 */
public class ProductDetailFragment_ViewBinding<T extends ProductDetailFragment> implements Unbinder {
  /**
   * Holds the bound fragment until unbind; after that it is null, which marks the bindings as
   * cleared.
   */
  protected T target;

  /**
   * Runs on the UI thread. Each lookup is by resource id under source and throws an exception
   * naming the field if the view is missing or of another type, so a layout that lacks any of
   * these ids cannot be bound.
   */
  @UiThread
  public ProductDetailFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.ll_row = Utils.findRequiredViewAsType(source, R.id.ll_row, "field 'll_row'", LinearLayout.class);
    target.ll_colunm1 = Utils.findRequiredViewAsType(source, R.id.ll_colunm1, "field 'll_colunm1'", LinearLayout.class);
    target.ll_colunm2 = Utils.findRequiredViewAsType(source, R.id.ll_colunm2, "field 'll_colunm2'", LinearLayout.class);
    target.loan_Amt = Utils.findRequiredViewAsType(source, R.id.loan_Amt, "field 'loan_Amt'", AlignItemView.class);
    target.product_Name = Utils.findRequiredViewAsType(source, R.id.product_Name, "field 'product_Name'", AlignItemView.class);
    target.apply_time = Utils.findRequiredViewAsType(source, R.id.apply_time, "field 'apply_time'", AlignItemView.class);
    target.repayment_Way = Utils.findRequiredViewAsType(source, R.id.repayment_Way, "field 'repayment_Way'", AlignItemView.class);
    target.contract_Num = Utils.findRequiredViewAsType(source, R.id.contract_Num, "field 'contract_Num'", AlignItemView.class);
    target.invest_Rate = Utils.findRequiredViewAsType(source, R.id.invest_Rate, "field 'invest_Rate'", AlignItemView.class);
    target.loan_Ment = Utils.findRequiredViewAsType(source, R.id.loan_Ment, "field 'loan_Ment'", AlignItemView.class);
    target.project_Name = Utils.findRequiredViewAsType(source, R.id.project_Name, "field 'project_Name'", AlignItemView.class);
    target.t_desc = Utils.findRequiredViewAsType(source, R.id.t_desc, "field 't_desc'", TextView.class);
    target.relatedExpenses = Utils.findRequiredViewAsType(source, R.id.relatedExpenses, "field 'relatedExpenses'", TextView.class);
    target.tv_riskevaluation = Utils.findRequiredViewAsType(source, R.id.tv_riskevaluation, "field 'tv_riskevaluation'", TextView.class);
  }

  /**
   * Subclasses that override this must call through, so the fields set here are released too.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws an exception instead of clearing fields on a fragment it no longer
    // holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_row = null;
    target.ll_colunm1 = null;
    target.ll_colunm2 = null;
    target.loan_Amt = null;
    target.product_Name = null;
    target.apply_time = null;
    target.repayment_Way = null;
    target.contract_Num = null;
    target.invest_Rate = null;
    target.loan_Ment = null;
    target.project_Name = null;
    target.t_desc = null;
    target.relatedExpenses = null;
    target.tv_riskevaluation = null;

    // Dropping the reference makes any later call fail the check above.
    this.target = null;
  }
}
