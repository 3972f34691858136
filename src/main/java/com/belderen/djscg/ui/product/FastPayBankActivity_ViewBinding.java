/*
 * Connects a FastPayBankActivity to its inflated layout. The constructor looks up ll_banks and the
 * tv_bindbankcard view, both of which must exist, and sends clicks on tv_bindbankcard to
 * target.onClick. The clicked view is kept in a field so that unbind() can detach its listener
 * later.
 */
package com.belderen.djscg.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.djscg.R;

/**
 * Binds the fields and handler methods of FastPayBankActivity to the views found in source (in the
 * form ButterKnife 8.5.1 generates). unbind() clears them again.
 */
public class FastPayBankActivity_ViewBinding<T extends FastPayBankActivity> implements Unbinder {
  protected T target;

  private View viewTvBindbankcard;

  @UiThread
  public FastPayBankActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ll_banks = Utils.findRequiredViewAsType(source, R.id.ll_banks, "field 'll_banks'", LinearLayout.class);
    // This lookup is required. If the layout lacks the view, it throws IllegalStateException, and
    // the message includes the description "method 'onClick'".
    view = Utils.findRequiredView(source, R.id.tv_bindbankcard, "method 'onClick'");
    viewTvBindbankcard = view;
    // The debouncing listener ignores further clicks until its posted re-enable step has run. The
    // clicked view is passed through unchanged.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Because target is set to null at the end, a second unbind() throws instead of clearing
    // anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ll_banks = null;

    viewTvBindbankcard.setOnClickListener(null);
    viewTvBindbankcard = null;

    this.target = null;
  }
}
