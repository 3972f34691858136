/*
 * Binds the phone input of the first registration step. Debounced clicks on the next button go to
 * next(), and clicks on the agreement text go to agreement(). The two clickable views are held
 * only here, and unbind removes their listeners after nulling mEPhone and before dropping the
 * activity.
 */
package com.belderen.djscg.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.djscg.R;
import com.belderen.djscg.views.ClearableEditText;

/**
 * Binds the fields and handler methods of Register1Activity to the views found in source (in the
 * form ButterKnife 8.5.1 generates). unbind() clears them again.
 */
public class Register1Activity_ViewBinding<T extends Register1Activity> implements Unbinder {
  protected T target;

  private View viewBNext;

  private View viewTAgreementRegister;

  @UiThread
  public Register1Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The phone field is a ClearableEditText; the lookup throws IllegalStateException if e_phone
    // is another view type.
    target.mEPhone = Utils.findRequiredViewAsType(source, R.id.e_phone, "field 'mEPhone'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.b_next, "method 'next'");
    viewBNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.next();
      }
    });
    // t_agreement_register has no activity field, only a method, so viewTAgreementRegister is the
    // only reference that can detach its listener later.
    view = Utils.findRequiredView(source, R.id.t_agreement_register, "method 'agreement'");
    viewTAgreementRegister = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEPhone = null;

    viewBNext.setOnClickListener(null);
    viewBNext = null;
    viewTAgreementRegister.setOnClickListener(null);
    viewTAgreementRegister = null;

    this.target = null;
  }
}
