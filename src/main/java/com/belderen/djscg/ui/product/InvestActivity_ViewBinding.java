/*
 * Wires the views of the InvestActivity layout into the activity's fields and connects three of
 * them to its handlers: typing in the amount field calls textChange, a click on the confirm button
 * calls confirm, and toggling the sign checkbox calls onCheckChange. The constructor does every
 * lookup and registration in one pass on the UI thread. unbind reverses this by clearing each
 * field it set and detaching the three listeners. The three private View fields exist so unbind
 * can still reach those views after the activity's own fields have been nulled.
 */
package com.belderen.djscg.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.R;
import com.belderen.djscg.views.AlignItemView;
import com.belderen.djscg.views.ClearableEditText;
import com.belderen.djscg.views.MyViewPager;
import com.belderen.djscg.views.PagerContainer;

public class InvestActivity_ViewBinding<T extends InvestActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.mEInputMoney so unbind can remove the watcher even after the activity
   * field is cleared.
   */
  private View mEInputMoneyView;

  private TextWatcher mEInputMoneyTextWatcher;

  /**
   * Kept so unbind can clear the confirm button's click listener.
   */
  private View mTvConfirmView;

  /**
   * Kept so unbind can clear the sign checkbox's change listener.
   */
  private View mCbSignView;

  @UiThread
  public InvestActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws, with the quoted field name in its message, if the id is missing
    // from source or the view is not of the given class. A layout change therefore fails here at
    // bind time rather than as a later null field.
    target.mInvestInfo = Utils.findRequiredViewAsType(source, R.id.invest_info, "field 'mInvestInfo'", AlignItemView.class);
    target.tAccountBalance = Utils.findRequiredViewAsType(source, R.id.t_account_balance, "field 'tAccountBalance'", TextView.class);
    // The lookup and the cast are done as separate steps so the raw view can be kept for the
    // listener. The message names both the field and the method because both depend on this view.
    View view = Utils.findRequiredView(source, R.id.e_input_money, "field 'mEInputMoney' and method 'textChange'");
    target.mEInputMoney = Utils.castView(view, R.id.e_input_money, "field 'mEInputMoney'", ClearableEditText.class);
    mEInputMoneyView = view;
    mEInputMoneyTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Only onTextChanged forwards anything, and it passes the whole current text rather than
        // the changed range. For example, typing 0 after "15" hands textChange "150".
        target.textChange(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(mEInputMoneyTextWatcher);
    target.cb_invest_all = Utils.findRequiredViewAsType(source, R.id.cb_invest_all, "field 'cb_invest_all'", CheckBox.class);
    target.mTvJiaxiquanTitle = Utils.findRequiredViewAsType(source, R.id.jiaxiquan_title, "field 'mTvJiaxiquanTitle'", TextView.class);
    // line1, line2 and view are bound as plain View with no type check.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.jiaxiquan_pager = Utils.findRequiredViewAsType(source, R.id.jiaxiquan_pager, "field 'jiaxiquan_pager'", MyViewPager.class);
    target.hongbao_title = Utils.findRequiredViewAsType(source, R.id.hongbao_title, "field 'hongbao_title'", TextView.class);
    target.tv_red_select = Utils.findRequiredViewAsType(source, R.id.tv_red_select, "field 'tv_red_select'", TextView.class);
    target.tv_jaixi_select = Utils.findRequiredViewAsType(source, R.id.tv_jaixi_select, "field 'tv_jaixi_select'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.hongbao_pager = Utils.findRequiredViewAsType(source, R.id.hongbao_pager, "field 'hongbao_pager'", MyViewPager.class);
    view = Utils.findRequiredView(source, R.id.b_confirm, "field 'mTvConfirm' and method 'confirm'");
    target.mTvConfirm = Utils.castView(view, R.id.b_confirm, "field 'mTvConfirm'", TextView.class);
    mTvConfirmView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on the button runs
    // confirm once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.confirm();
      }
    });
    target.need_recharge = Utils.findRequiredViewAsType(source, R.id.need_recharge, "field 'need_recharge'", TextView.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    target.tv_surplusinv = Utils.findRequiredViewAsType(source, R.id.tv_surplusinv, "field 'tv_surplusinv'", TextView.class);
    target.pageContainer1 = Utils.findRequiredViewAsType(source, R.id.pageContainer1, "field 'pageContainer1'", PagerContainer.class);
    target.pageContainer2 = Utils.findRequiredViewAsType(source, R.id.pageContainer2, "field 'pageContainer2'", PagerContainer.class);
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    target.tv_earnings = Utils.findRequiredViewAsType(source, R.id.tv_earnings, "field 'tv_earnings'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_sign, "field 'cb_sign' and method 'onCheckChange'");
    target.cb_sign = Utils.castView(view, R.id.cb_sign, "field 'cb_sign'", CheckBox.class);
    mCbSignView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      @Instrumented
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // The GrowingIO agent is told of the change before the activity's handler runs. castParam
        // checks that the button is a CheckBox. isChecked is not forwarded, so onCheckChange must
        // read the state from the checkbox itself.
        VdsAgent.onCheckedChanged(this, button, isChecked);
        target.onCheckChange((CheckBox) Utils.castParam(button, "onCheckedChanged", 0, "onCheckChange", 0));
      }
    });
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target is cleared at the end of the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mInvestInfo = null;
    target.tAccountBalance = null;
    target.mEInputMoney = null;
    target.cb_invest_all = null;
    target.mTvJiaxiquanTitle = null;
    target.line1 = null;
    target.jiaxiquan_pager = null;
    target.hongbao_title = null;
    target.tv_red_select = null;
    target.tv_jaixi_select = null;
    target.line2 = null;
    target.hongbao_pager = null;
    target.mTvConfirm = null;
    target.need_recharge = null;
    target.tv_pay = null;
    target.tv_surplusinv = null;
    target.pageContainer1 = null;
    target.pageContainer2 = null;
    target.tv_sign = null;
    target.tv_earnings = null;
    target.cb_sign = null;
    target.view = null;

    ((TextView) mEInputMoneyView).removeTextChangedListener(mEInputMoneyTextWatcher);
    // The watcher is detached before these references are dropped. Otherwise the field would still
    // hold a watcher that forwards text changes to the unbound activity.
    mEInputMoneyTextWatcher = null;
    mEInputMoneyView = null;
    mTvConfirmView.setOnClickListener(null);
    mTvConfirmView = null;
    ((CompoundButton) mCbSignView).setOnCheckedChangeListener(null);
    mCbSignView = null;

    // Nulled last so that the guard above marks this binding as spent.
    this.target = null;
  }
}
