/*
 * Finds the coupon and red-packet category rows in a root view, stores them as AlignItemView
 * fields and sends clicks on either row to the same onclick method along with the clicked row.
 * unbind nulls the fields, removes both listeners and drops the activity, and it throws if called
 * twice.
 */
package com.belderen.djscg.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.djscg.R;
import com.belderen.djscg.views.AlignItemView;

/**
 * Binds the fields and handler methods of CouponPacketActivity to the views found in source (in the
 * form ButterKnife 8.5.1 generates). unbind() clears them again.
 */
public class CouponPacketActivity_ViewBinding<T extends CouponPacketActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the coupon row separately from target.mCouponCategory so its listener can still be
   * removed in unbind.
   */
  private View viewACouponCategory;

  private View viewARedpacketCategoty;

  @UiThread
  public CouponPacketActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.a_coupon_category, "field 'mCouponCategory' and method 'onclick'");
    target.mCouponCategory = Utils.castView(view, R.id.a_coupon_category, "field 'mCouponCategory'", AlignItemView.class);
    viewACouponCategory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both rows share onclick, so any difference in behaviour between them has to come from
        // the view passed in, for example its id a_coupon_category versus a_redpacket_categoty.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.a_redpacket_categoty, "field 'mRedpacketCategory' and method 'onclick'");
    target.mRedpacketCategory = Utils.castView(view, R.id.a_redpacket_categoty, "field 'mRedpacketCategory'", AlignItemView.class);
    viewARedpacketCategoty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCouponCategory = null;
    target.mRedpacketCategory = null;

    viewACouponCategory.setOnClickListener(null);
    viewACouponCategory = null;
    viewARedpacketCategoty.setOnClickListener(null);
    viewARedpacketCategoty = null;

    this.target = null;
  }
}
