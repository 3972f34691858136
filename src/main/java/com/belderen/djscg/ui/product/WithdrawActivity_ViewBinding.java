/*
 * Wires WithdrawActivity's view fields and handlers to its inflated layout. The constructor looks
 * up each required view by id, stores it on the target, and attaches a text watcher that forwards
 * onTextChanged to rechargeMoney. It also attaches debounced click listeners for
 * openExternalQuery, selectBankArea and confirm. unbind undoes all of this and drops the target,
 * so a second call throws.
 */
package com.belderen.djscg.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.djscg.R;
import com.belderen.djscg.views.AlignItemView;

public class WithdrawActivity_ViewBinding<T extends WithdrawActivity> implements Unbinder {
  protected T target;

  /**
   * The views with listeners are kept in fields only so that unbind can detach those listeners
   * later.
   */
  private View view2131624216;

  private TextWatcher view2131624216TextWatcher;

  private View view2131624393;

  private View view2131624392;

  private View view2131624122;

  /**
   * Each lookup is a required one: the library reports an error naming the field or method if the
   * id is missing from the layout.
   */
  @UiThread
  public WithdrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.open_item = Utils.findRequiredViewAsType(source, R.id.open_item, "field 'open_item'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.e_input_money, "field 'mEMoney' and method 'rechargeMoney'");
    target.mEMoney = Utils.castView(view, R.id.e_input_money, "field 'mEMoney'", EditText.class);
    view2131624216 = view;
    // Only onTextChanged is forwarded, so rechargeMoney runs before any watcher's afterTextChanged
    // and sees untrimmed text.
    view2131624216TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.rechargeMoney(text);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131624216TextWatcher);
    target.et_bank_code = Utils.findRequiredViewAsType(source, R.id.et_bank_code, "field 'et_bank_code'", EditText.class);
    target.aiv_balance = Utils.findRequiredViewAsType(source, R.id.aiv_balance, "field 'aiv_balance'", AlignItemView.class);
    target.bank_icon = Utils.findRequiredViewAsType(source, R.id.bank_icon, "field 'bank_icon'", TextView.class);
    target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", TextView.class);
    target.bankNo = Utils.findRequiredViewAsType(source, R.id.bankNo, "field 'bankNo'", TextView.class);
    target.rg_withdrawway = Utils.findRequiredViewAsType(source, R.id.rg_withdrawway, "field 'rg_withdrawway'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_extenmal_query, "method 'openExternalQuery'");
    view2131624393 = view;
    // The debouncing listener ignores a tap that follows another in quick succession, so one tap
    // triggers one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openExternalQuery();
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_area, "method 'selectBankArea'");
    view2131624392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBankArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.b_confirm, "method 'confirm'");
    view2131624122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, and calling it again throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.open_item = null;
    target.mEMoney = null;
    target.et_bank_code = null;
    target.aiv_balance = null;
    target.bank_icon = null;
    target.bank_name = null;
    target.bankNo = null;
    target.rg_withdrawway = null;

    ((TextView) view2131624216).removeTextChangedListener(view2131624216TextWatcher);
    // The watcher is removed from the view before both references are dropped, so the view no
    // longer calls into the cleared target.
    view2131624216TextWatcher = null;
    view2131624216 = null;
    view2131624393.setOnClickListener(null);
    view2131624393 = null;
    view2131624392.setOnClickListener(null);
    view2131624392 = null;
    view2131624122.setOnClickListener(null);
    view2131624122 = null;

    // Clearing the target last releases the activity and makes any later unbind call fail at the
    // check above.
    this.target = null;
  }
}
