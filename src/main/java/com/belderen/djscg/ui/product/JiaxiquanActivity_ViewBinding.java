/*
 * Binds the coupon screen's views into JiaxiquanActivity and routes confirm-button clicks to its
 * confirm method. The constructor fills the activity's fields and installs the click listener;
 * unbind reverses both, so the activity must not use these fields afterwards.
 */
package com.belderen.djscg.ui.product;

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

public final class JiaxiquanActivity_ViewBinding implements Unbinder {
  private JiaxiquanActivity target;

  /**
   * Kept so unbind can detach the click listener after target.mBtnConfirm has been nulled.
   */
  private View mBtnConfirmView;

  @UiThread
  public JiaxiquanActivity_ViewBinding(JiaxiquanActivity target, View source) {
    this.target = target;

    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipte_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
    target.mCommonTab = Utils.findRequiredViewAsType(source, R.id.common_tab, "field 'mCommonTab'", CommonTabLayout.class);
    View view;
    // Looked up once as a plain View so the same instance serves both the typed field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.b_confirm, "field 'mBtnConfirm' and method 'confirm'");
    target.mBtnConfirm = Utils.castView(view, R.id.b_confirm, "field 'mBtnConfirm'", Button.class);
    mBtnConfirmView = view;
    // The debouncing listener ignores further clicks until the reset it posts to the main thread
    // has run, so a rapid double tap calls confirm once.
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
  public void unbind() {
    JiaxiquanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
    target.mCommonTab = null;
    target.mBtnConfirm = null;
    target.mNoContentView = null;
    target.mNoContentText = null;

    // Removing the listener releases the anonymous listener's hold on the activity.
    mBtnConfirmView.setOnClickListener(null);
    mBtnConfirmView = null;

    this.target = null;
  }
}
