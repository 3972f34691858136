/*
 * Looks up the redpacket screen's views in a given root view, stores them in the activity's
 * fields, and routes confirm-button clicks to the activity's confirm method. The constructor does
 * all the binding. unbind reverses it once by clearing the fields and the click listener, and a
 * second unbind call throws IllegalStateException because target is already null.
 */
package com.belderen.djscg.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.belderen.djscg.R;
import com.belderen.djscg.views.LoadMoreRecyclerView;

public class RedpacketActivity_ViewBinding<T extends RedpacketActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the confirm button so unbind can still remove its click listener after the activity's
   * mBtnConfirm field has been set to null.
   */
  private View view2131624122;

  @UiThread
  public RedpacketActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is missing from source or the view has the wrong
    // type, so a layout change fails here rather than later.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipte_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
    target.mCommonTab = Utils.findRequiredViewAsType(source, R.id.common_tab, "field 'mCommonTab'", CommonTabLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.b_confirm, "field 'mBtnConfirm' and method 'confirm'");
    target.mBtnConfirm = Utils.castView(view, R.id.b_confirm, "field 'mBtnConfirm'", Button.class);
    view2131624122 = view;
    // The debouncing listener ignores a click that arrives in quick succession after another, so
    // one double tap does not call confirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    target.mNoContentView = Utils.findRequiredView(source, R.id.no_content, "field 'mNoContentView'");
    target.mNoContentText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mNoContentText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
    target.mCommonTab = null;
    target.mBtnConfirm = null;
    target.mNoContentView = null;
    target.mNoContentText = null;

    // Removing the listener drops its reference to target, so the button no longer keeps the
    // activity reachable.
    view2131624122.setOnClickListener(null);
    view2131624122 = null;

    this.target = null;
  }
}
