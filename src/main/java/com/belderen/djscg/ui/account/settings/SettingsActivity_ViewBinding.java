/*
 * Binds a SettingsActivity. It assigns the version TextView and the account-protection
 * RelativeLayout into the activity's fields, and installs debounced click listeners on the
 * account-protection row, the version row and the exit button. These forward to
 * accounProtection(), upgrade() and exit(). The three saved views let unbind() remove exactly
 * those listeners. unbind() also nulls the two fields and the target, so a second call throws
 * IllegalStateException.
 */
package com.belderen.djscg.ui.account.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.djscg.R;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
  protected T target;

  /**
   * Account-protection row, kept so that unbind() can clear its listener.
   */
  private View view2131624354;

  /**
   * Version row. It has only a click method and no field in the activity.
   */
  private View view2131624351;

  /**
   * Exit button, which likewise has only a click method.
   */
  private View view2131624357;

  @UiThread
  public SettingsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mVersion = Utils.findRequiredViewAsType(source, R.id.version_value, "field 'mVersion'", TextView.class);
    // The failure text names both the field and the method, so a missing view is reported with
    // both of its uses.
    view = Utils.findRequiredView(source, R.id.rl_account_protection, "field 'rl_account_protection' and method 'accounProtection'");
    target.rl_account_protection = Utils.castView(view, R.id.rl_account_protection, "field 'rl_account_protection'", RelativeLayout.class);
    view2131624354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accounProtection();
      }
    });
    view = Utils.findRequiredView(source, R.id.version, "method 'upgrade'");
    view2131624351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upgrade();
      }
    });
    view = Utils.findRequiredView(source, R.id.b_exit, "method 'exit'");
    view2131624357 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mVersion = null;
    target.rl_account_protection = null;

    view2131624354.setOnClickListener(null);
    view2131624354 = null;
    view2131624351.setOnClickListener(null);
    view2131624351 = null;
    view2131624357.setOnClickListener(null);
    view2131624357 = null;

    this.target = null;
  }
}
