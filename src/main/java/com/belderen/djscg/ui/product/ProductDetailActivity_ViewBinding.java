/*
 * Connects a ProductDetailActivity's view fields to the views with matching ids inside a source
 * view, and attaches click handlers that call the activity's investNow() and agreement(). The
 * constructor does all lookups and listener wiring in one pass, and unbind() reverses it by
 * nulling every field it set and detaching both listeners. Between the two calls, this object
 * holds the only references to the clickable views, so the listeners can be removed even after the
 * target's fields are cleared. unbind() may run once per construction; the nulled target marks
 * that it has already run.
 */
package com.belderen.djscg.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.belderen.djscg.R;
import com.belderen.djscg.views.DashBoardView;

public class ProductDetailActivity_ViewBinding<T extends ProductDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() sets it to null, and a second unbind()
   * checks for that null to reject the call.
   */
  protected T target;

  /**
   * Kept apart from target.mInvestNow because unbind() nulls that field before detaching the
   * listener from this view.
   */
  private View investNowView;

  /**
   * The agreement view is bound only for its click and has no field on the target, so this is the
   * sole reference that unbind() can use to remove the listener.
   */
  private View agreementView;

  @UiThread
  public ProductDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;
    target.mRHeaderContainer = Utils.findRequiredViewAsType(source, R.id.r_header_container, "field 'mRHeaderContainer'", RelativeLayout.class);
    target.mSesameView = Utils.findRequiredViewAsType(source, R.id.sesame_view, "field 'mSesameView'", DashBoardView.class);
    target.mCLabelBlue = Utils.findRequiredView(source, R.id.c_label_blue, "field 'mCLabelBlue'");
    target.mCLabelRed = Utils.findRequiredView(source, R.id.c_label_red, "field 'mCLabelRed'");
    target.mTLabelBlue = Utils.findRequiredViewAsType(source, R.id.t_label_blue, "field 'mTLabelBlue'", TextView.class);
    target.mTLabelRed = Utils.findRequiredViewAsType(source, R.id.t_label_red, "field 'mTLabelRed'", TextView.class);
    target.mCommonTab = Utils.findRequiredViewAsType(source, R.id.common_tab, "field 'mCommonTab'", CommonTabLayout.class);
    target.mTRateYear = Utils.findRequiredViewAsType(source, R.id.t_rate_year, "field 'mTRateYear'", TextView.class);
    target.mTOpenAmount = Utils.findRequiredViewAsType(source, R.id.t_open_amount, "field 'mTOpenAmount'", TextView.class);
    target.tv_surplus_title = Utils.findRequiredViewAsType(source, R.id.tv_surplus_title, "field 'tv_surplus_title'", TextView.class);
    target.mTInvestTotalIncome = Utils.findRequiredViewAsType(source, R.id.t_invest_total_income, "field 'mTInvestTotalIncome'", TextView.class);
    target.mTInvestTotal = Utils.findRequiredViewAsType(source, R.id.t_invest_total, "field 'mTInvestTotal'", TextView.class);
    target.mTRateTotal = Utils.findRequiredViewAsType(source, R.id.t_rate_total, "field 'mTRateTotal'", TextView.class);
    target.min_invest = Utils.findRequiredViewAsType(source, R.id.min_invest, "field 'min_invest'", TextView.class);
    target.deadline = Utils.findRequiredViewAsType(source, R.id.deadline, "field 'deadline'", TextView.class);
    target.tv_deadline = Utils.findRequiredViewAsType(source, R.id.tv_deadline, "field 'tv_deadline'", TextView.class);
    target.repay_type = Utils.findRequiredViewAsType(source, R.id.repay_type, "field 'repay_type'", TextView.class);
    target.mTInvestorAmount = Utils.findRequiredViewAsType(source, R.id.t_investor_amount, "field 'mTInvestorAmount'", TextView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipte_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mAppbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'mAppbar'", AppBarLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.f_pager, "field 'mViewPager'", ViewPager.class);
    // One lookup serves both the typed field and the click handler, and the description names both
    // so a missing id produces an error message that mentions each.
    View view = Utils.findRequiredView(source, R.id.invest_now, "field 'mInvestNow' and method 'investNow'");
    target.mInvestNow = Utils.castView(view, R.id.invest_now, "field 'mInvestNow'", TextView.class);
    investNowView = view;
    // The debouncing listener ignores a repeat tap that lands while an earlier click is still
    // being handled, so one quick double tap starts investNow() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.investNow();
      }
    });
    target.ll_last_time = Utils.findRequiredViewAsType(source, R.id.ll_last_time, "field 'll_last_time'", LinearLayout.class);
    // Reuses the local variable; only the listener is wanted here, so no cast to a concrete type
    // is done.
    view = Utils.findRequiredView(source, R.id.agreement, "method 'agreement'");
    agreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.agreement();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind(): after the first call target is null, so the next call
    // throws instead of dereferencing cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRHeaderContainer = null;
    target.mSesameView = null;
    target.mCLabelBlue = null;
    target.mCLabelRed = null;
    target.mTLabelBlue = null;
    target.mTLabelRed = null;
    target.mCommonTab = null;
    target.mTRateYear = null;
    target.mTOpenAmount = null;
    target.tv_surplus_title = null;
    target.mTInvestTotalIncome = null;
    target.mTInvestTotal = null;
    target.mTRateTotal = null;
    target.min_invest = null;
    target.deadline = null;
    target.tv_deadline = null;
    target.repay_type = null;
    target.mTInvestorAmount = null;
    target.mSwipeRefresh = null;
    target.mAppbar = null;
    target.mViewPager = null;
    target.mInvestNow = null;
    target.ll_last_time = null;

    // Removing the listeners drops the anonymous handlers, which capture target, so the views no
    // longer keep the activity reachable.
    investNowView.setOnClickListener(null);
    investNowView = null;
    agreementView.setOnClickListener(null);
    agreementView = null;

    // Cleared last, after every field and listener is released, so the null check above works only
    // once all the work is done.
    this.target = null;
  }
}
