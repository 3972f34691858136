/*
 * Connects BondDetailActivity's @BindView fields to views and later releases them. The constructor
 * looks up each id in the source view and stores the result in the matching field of the target.
 * unbind sets every field and the stored target back to null. Calls must come in that order:
 * unbind after construction, and only once.
 */
package com.belderen.djscg.ui.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.djscg.R;
import com.belderen.djscg.views.AlignItemView;

public class BondDetailActivity_ViewBinding<T extends BondDetailActivity> implements Unbinder {
  /**
   * Held between construction and unbind; null marks a binding already released.
   */
  protected T target;

  @UiThread
  public BondDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field text names the field in that error. The ids and fields here must match the
    // @BindView pairs in BondDetailActivity one for one.
    target.mLendFlow = Utils.findRequiredViewAsType(source, R.id.lend_flow, "field 'mLendFlow'", TextView.class);
    target.mLendPrice = Utils.findRequiredViewAsType(source, R.id.lend_price, "field 'mLendPrice'", AlignItemView.class);
    target.mRepayProgress = Utils.findRequiredViewAsType(source, R.id.repay_progress, "field 'mRepayProgress'", AlignItemView.class);
    target.mRepayType = Utils.findRequiredViewAsType(source, R.id.repay_type, "field 'mRepayType'", AlignItemView.class);
    target.mRepayState = Utils.findRequiredViewAsType(source, R.id.repay_state, "field 'mRepayState'", AlignItemView.class);
    target.mLendRate = Utils.findRequiredViewAsType(source, R.id.lend_rate, "field 'mLendRate'", AlignItemView.class);
    target.mLoanNo = Utils.findRequiredViewAsType(source, R.id.loan_no, "field 'mLoanNo'", AlignItemView.class);
    target.mProductDuration = Utils.findRequiredViewAsType(source, R.id.product_dute, "field 'mProductDuration'", AlignItemView.class);
    target.mLoanRepayType = Utils.findRequiredViewAsType(source, R.id.loan_repay_type, "field 'mLoanRepayType'", AlignItemView.class);
    target.mStartDate = Utils.findRequiredViewAsType(source, R.id.start_date, "field 'mStartDate'", AlignItemView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.loan_person_name, "field 'mName'", AlignItemView.class);
    target.mSex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'mSex'", AlignItemView.class);
    target.mAge = Utils.findRequiredViewAsType(source, R.id.age, "field 'mAge'", AlignItemView.class);
    target.mSalary = Utils.findRequiredViewAsType(source, R.id.salary_month, "field 'mSalary'", AlignItemView.class);
    target.mPosition = Utils.findRequiredViewAsType(source, R.id.position, "field 'mPosition'", AlignItemView.class);
    target.mCity = Utils.findRequiredViewAsType(source, R.id.city, "field 'mCity'", AlignItemView.class);
    target.mIndustry = Utils.findRequiredViewAsType(source, R.id.industry, "field 'mIndustry'", AlignItemView.class);
    // The two rent info views are declared as plain View, so only their presence is checked, not
    // their class.
    target.mRentInfoContainer = Utils.findRequiredView(source, R.id.rent_info_container, "field 'mRentInfoContainer'");
    target.mRentInfoLine = Utils.findRequiredView(source, R.id.rent_info_line, "field 'mRentInfoLine'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind reaches here with target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to the views even if the activity object
    // itself lives on.
    target.mLendFlow = null;
    target.mLendPrice = null;
    target.mRepayProgress = null;
    target.mRepayType = null;
    target.mRepayState = null;
    target.mLendRate = null;
    target.mLoanNo = null;
    target.mProductDuration = null;
    target.mLoanRepayType = null;
    target.mStartDate = null;
    target.mName = null;
    target.mSex = null;
    target.mAge = null;
    target.mSalary = null;
    target.mPosition = null;
    target.mCity = null;
    target.mIndustry = null;
    target.mRentInfoContainer = null;
    target.mRentInfoLine = null;

    // Dropping the target last lets the next unbind detect the released state above.
    this.target = null;
  }
}
