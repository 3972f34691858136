/*
 * Wires RechargeActivity's annotated fields and handlers to the views inside a given source view.
 * Each field is looked up by id and cast to its declared type. The confirm button, the
 * other-recharge row, the SMS label and the scroll view get listeners that call back into the
 * target. unbind reverses all of this by clearing the fields and listeners, and it can run only
 * once, since a second call throws.
 */
package com.belderen.djscg.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.djscg.R;
import com.belderen.djscg.views.AlignItemView;
import com.belderen.djscg.views.ClearableEditText;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  /**
   * Kept until unbind sets it to null, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * Views that received listeners are kept in these fields so that unbind can detach those
   * listeners later.
   */
  private View view2131624122;

  private View view2131624333;

  private View view2131624332;

  private View view2131624055;

  @UiThread
  public RechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Views that carry both a field and a handler are found once, cast into the field, then given
    // the listener; the others are only looked up and cast.
    target.mEMoney = Utils.findRequiredViewAsType(source, R.id.e_money, "field 'mEMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.b_confirm, "field 'mBConfirm' and method 'recharge'");
    target.mBConfirm = Utils.castView(view, R.id.b_confirm, "field 'mBConfirm'", TextView.class);
    view2131624122 = view;
    // Clicks pass through Butter Knife's DebouncingOnClickListener, which suppresses repeated
    // clicks fired back to back before they reach recharge.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recharge();
      }
    });
    // other_recharge and t_sms_captcha both route to OnClick with the clicked view, and OnClick
    // switches on its id.
    view = Utils.findRequiredView(source, R.id.other_recharge, "field 'other_recharge' and method 'OnClick'");
    target.other_recharge = Utils.castView(view, R.id.other_recharge, "field 'other_recharge'", AlignItemView.class);
    view2131624333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipte_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mBankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'mBankName'", TextView.class);
    target.balance = Utils.findRequiredViewAsType(source, R.id.balance, "field 'balance'", TextView.class);
    target.min_recharge = Utils.findRequiredViewAsType(source, R.id.min_recharge, "field 'min_recharge'", TextView.class);
    target.mQuota = Utils.findRequiredViewAsType(source, R.id.quota, "field 'mQuota'", TextView.class);
    target.iv_bank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'iv_bank'", ImageView.class);
    target.e_phone = Utils.findRequiredViewAsType(source, R.id.e_phone, "field 'e_phone'", ClearableEditText.class);
    target.e_sms_captcha = Utils.findRequiredViewAsType(source, R.id.e_sms_captcha, "field 'e_sms_captcha'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.t_sms_captcha, "field 't_sms_captcha' and method 'OnClick'");
    target.t_sms_captcha = Utils.castView(view, R.id.t_sms_captcha, "field 't_sms_captcha'", TextView.class);
    view2131624332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The scroll view has no field; only the view is kept, and its touch listener forwards the
    // event to touchScreen, whose return value decides whether the touch is consumed.
    view = Utils.findRequiredView(source, R.id.scrollView, "method 'touchScreen'");
    view2131624055 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.touchScreen(p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEMoney = null;
    target.mBConfirm = null;
    target.other_recharge = null;
    target.mSwipeRefresh = null;
    target.mBankName = null;
    target.balance = null;
    target.min_recharge = null;
    target.mQuota = null;
    target.iv_bank = null;
    target.e_phone = null;
    target.e_sms_captcha = null;
    target.t_sms_captcha = null;

    // Listeners are removed from the kept views so that those views no longer reach the target
    // after unbind.
    view2131624122.setOnClickListener(null);
    view2131624122 = null;
    view2131624333.setOnClickListener(null);
    view2131624333 = null;
    view2131624332.setOnClickListener(null);
    view2131624332 = null;
    view2131624055.setOnTouchListener(null);
    view2131624055 = null;

    this.target = null;
  }
}
