/*
 * Connects a CalculateActivity to its layout. The constructor fills the activity's four view
 * fields by id and routes confirm-button clicks to calculate(), keeping that button in
 * view2131624122. unbind() later uses that button to detach the listener and clears every
 * reference it set; a second call throws.
 */
package com.belderen.djscg.ui.found;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.djscg.R;

public class CalculateActivity_ViewBinding<T extends CalculateActivity> implements Unbinder {
  protected T target;

  private View view2131624122;

  @UiThread
  public CalculateActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view has another type.
    target.mInvestAmount = Utils.findRequiredViewAsType(source, R.id.invest_amount, "field 'mInvestAmount'", EditText.class);
    target.mRate = Utils.findRequiredViewAsType(source, R.id.rate, "field 'mRate'", EditText.class);
    target.mInvestTerm = Utils.findRequiredViewAsType(source, R.id.invest_term, "field 'mInvestTerm'", EditText.class);
    target.mResult = Utils.findRequiredViewAsType(source, R.id.result, "field 'mResult'", TextView.class);
    view = Utils.findRequiredView(source, R.id.b_confirm, "method 'calculate'");
    view2131624122 = view;
    // DebouncingOnClickListener ignores a click arriving in quick succession after another, so a
    // double tap does not run calculate() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calculate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mInvestAmount = null;
    target.mRate = null;
    target.mInvestTerm = null;
    target.mResult = null;

    // The listener is removed before the stored button is dropped, since afterwards nothing could
    // reach it to detach it.
    view2131624122.setOnClickListener(null);
    view2131624122 = null;

    this.target = null;
  }
}
