/*
 * Binds the name, id, bank card input and two text buttons of the card-binding screen. Confirm
 * clicks go to OnClick with the clicked view, and support-card clicks go to supportCord(). Each
 * clickable view is also held in a private field so unbind can remove its listener after the
 * activity's fields are nulled.
 */
package com.belderen.djscg.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.djscg.R;
import com.belderen.djscg.views.ClearableEditText;

/**
 * Binds the fields and handler methods of BindBankCardActivity to the views found in source (in the
 * form ButterKnife 8.5.1 generates). unbind() clears them again.
 */
public class BindBankCardActivity_ViewBinding<T extends BindBankCardActivity> implements Unbinder {
  protected T target;

  private View viewBConfirm;

  private View viewTvSupportCord;

  @UiThread
  public BindBankCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    view = Utils.findRequiredView(source, R.id.b_confirm, "field 'b_confirm' and method 'OnClick'");
    // castView checks that the view already found is a TextView, so one lookup serves both the
    // field and the listener. A wrong type in the layout throws an IllegalStateException here.
    target.b_confirm = Utils.castView(view, R.id.b_confirm, "field 'b_confirm'", TextView.class);
    viewBConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked button itself, passed through unchanged to OnClick.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_support_cord, "field 'tv_support_cord' and method 'supportCord'");
    target.tv_support_cord = Utils.castView(view, R.id.tv_support_cord, "field 'tv_support_cord'", TextView.class);
    viewTvSupportCord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.supportCord();
      }
    });
    target.e_bank_card = Utils.findRequiredViewAsType(source, R.id.e_bank_card, "field 'e_bank_card'", ClearableEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_name = null;
    target.tv_id = null;
    target.b_confirm = null;
    target.tv_support_cord = null;
    target.e_bank_card = null;

    // Only the two views that were given listeners need detaching; the plain fields are just
    // nulled above.
    viewBConfirm.setOnClickListener(null);
    viewBConfirm = null;
    viewTvSupportCord.setOnClickListener(null);
    viewTvSupportCord = null;

    this.target = null;
  }
}
