/*
 * Connects BorrowerInfoFragment's sixteen @BindView text views to a view tree and releases them
 * again. The constructor finds each id in the source view passed in, which in the fragment is the
 * inflated layout, and assigns it to the matching field. unbind clears all of the fields and the
 * target. A binding is used once: construct it, then unbind it at most one time.
 */
package com.belderen.djscg.ui.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.djscg.R;

public class BorrowerInfoFragment_ViewBinding<T extends BorrowerInfoFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; null signals that the bindings were already cleared.
   */
  protected T target;

  @UiThread
  public BorrowerInfoFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the source or is not a TextView, so both
    // borrower layouts must hold all sixteen ids. The quoted field text is used in that error
    // message.
    target.tv_borrowerName = Utils.findRequiredViewAsType(source, R.id.tv_borrowerName, "field 'tv_borrowerName'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_idNum = Utils.findRequiredViewAsType(source, R.id.tv_idNum, "field 'tv_idNum'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tv_age'", TextView.class);
    target.tv_industry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tv_industry'", TextView.class);
    target.tv_domicile = Utils.findRequiredViewAsType(source, R.id.tv_domicile, "field 'tv_domicile'", TextView.class);
    target.tv_maritalStatus = Utils.findRequiredViewAsType(source, R.id.tv_maritalStatus, "field 'tv_maritalStatus'", TextView.class);
    target.tv_income = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tv_income'", TextView.class);
    target.tv_borrowerblan = Utils.findRequiredViewAsType(source, R.id.tv_borrowerblan, "field 'tv_borrowerblan'", TextView.class);
    target.tv_loanAim = Utils.findRequiredViewAsType(source, R.id.tv_loanAim, "field 'tv_loanAim'", TextView.class);
    target.tv_borrowerTheme = Utils.findRequiredViewAsType(source, R.id.tv_borrowerTheme, "field 'tv_borrowerTheme'", TextView.class);
    target.tv_repayingsource = Utils.findRequiredViewAsType(source, R.id.tv_repayingsource, "field 'tv_repayingsource'", TextView.class);
    target.tv_lifeloan = Utils.findRequiredViewAsType(source, R.id.tv_lifeloan, "field 'tv_lifeloan'", TextView.class);
    target.tv_assure = Utils.findRequiredViewAsType(source, R.id.tv_assure, "field 'tv_assure'", TextView.class);
    target.tv_amountOverride = Utils.findRequiredViewAsType(source, R.id.tv_amountOverride, "field 'tv_amountOverride'", TextView.class);
    target.tv_creditReport = Utils.findRequiredViewAsType(source, R.id.tv_creditReport, "field 'tv_creditReport'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling each field drops the fragment's references to the views of that layout.
    target.tv_borrowerName = null;
    target.tv_sex = null;
    target.tv_idNum = null;
    target.tv_age = null;
    target.tv_industry = null;
    target.tv_domicile = null;
    target.tv_maritalStatus = null;
    target.tv_income = null;
    target.tv_borrowerblan = null;
    target.tv_loanAim = null;
    target.tv_borrowerTheme = null;
    target.tv_repayingsource = null;
    target.tv_lifeloan = null;
    target.tv_assure = null;
    target.tv_amountOverride = null;
    target.tv_creditReport = null;

    // Cleared last so the check above catches any later call.
    this.target = null;
  }
}
