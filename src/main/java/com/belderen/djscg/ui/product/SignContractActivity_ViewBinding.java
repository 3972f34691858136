/*
 * Binds SignContractActivity to its views. It sets two TextView fields and attaches click handling
 * to four views, all routed to the single target.onClick(View). The fields auto_sign and
 * transfer_sign receive the views with IDs tv_auto_sign and tv_transfer_sign. The views with IDs
 * auto_sign and transfer_sign only get listeners. Each clicked view is stored so unbind() can
 * remove its listener.
 */
package com.belderen.djscg.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.djscg.R;

/**
 * Binds the fields and handler methods of SignContractActivity to the views found in source (in the
 * form ButterKnife 8.5.1 generates). unbind() clears them again.
 */
public class SignContractActivity_ViewBinding<T extends SignContractActivity> implements Unbinder {
  protected T target;

  private View viewTvAutoSign;

  private View viewTvTransferSign;

  private View viewAutoSign;

  private View viewTransferSign;

  @UiThread
  public SignContractActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // One required lookup serves both the field cast and the listener. castView throws if the view
    // found is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_auto_sign, "field 'auto_sign' and method 'onClick'");
    target.auto_sign = Utils.castView(view, R.id.tv_auto_sign, "field 'auto_sign'", TextView.class);
    viewTvAutoSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_transfer_sign, "field 'transfer_sign' and method 'onClick'");
    target.transfer_sign = Utils.castView(view, R.id.tv_transfer_sign, "field 'transfer_sign'", TextView.class);
    viewTvTransferSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views are click-only. All four listeners call the same handler and pass the
    // clicked view as its argument.
    view = Utils.findRequiredView(source, R.id.auto_sign, "method 'onClick'");
    viewAutoSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.transfer_sign, "method 'onClick'");
    viewTransferSign = view;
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
    // A null target means the bindings were already cleared, so a repeated unbind() throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.auto_sign = null;
    target.transfer_sign = null;

    // Removing each stored listener drops the anonymous listener that captured target, so the
    // views no longer reference the activity.
    viewTvAutoSign.setOnClickListener(null);
    viewTvAutoSign = null;
    viewTvTransferSign.setOnClickListener(null);
    viewTvTransferSign = null;
    viewAutoSign.setOnClickListener(null);
    viewAutoSign = null;
    viewTransferSign.setOnClickListener(null);
    viewTransferSign = null;

    this.target = null;
  }
}
