/*
 * Wires the activity's two text views, its list and its add-card button from a root view, and
 * routes debounced clicks on that button to addBankCard(). unbind nulls every field and detaches
 * the listener, and it may run only once after construction.
 */
package com.belderen.djscg.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.djscg.R;

/**
 * Binds the fields and handler methods of BankCardListActivity to the views found in source (in the
 * form ButterKnife 8.5.1 generates). unbind() clears them again.
 */
public class BankCardListActivity_ViewBinding<T extends BankCardListActivity> implements Unbinder {
  protected T target;

  /**
   * Kept apart from target.mAddBankCard so that unbind can still reach the button to remove its
   * listener after the target field has been nulled.
   */
  private View viewBAddBankCard;

  @UiThread
  public BankCardListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTCondition = Utils.findRequiredViewAsType(source, R.id.t_condition, "field 'mTCondition'", TextView.class);
    target.mTDescription = Utils.findRequiredViewAsType(source, R.id.t_description, "field 'mTDescription'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.b_add_bank_card, "field 'mAddBankCard' and method 'addBankCard'");
    target.mAddBankCard = view;
    viewBAddBankCard = view;
    // The debouncing listener ignores further clicks until the main thread has run its posted
    // reset, so a quick double tap reaches addBankCard only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addBankCard();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTCondition = null;
    target.mTDescription = null;
    target.mRecyclerView = null;
    target.mAddBankCard = null;

    viewBAddBankCard.setOnClickListener(null);
    viewBAddBankCard = null;

    this.target = null;
  }
}
