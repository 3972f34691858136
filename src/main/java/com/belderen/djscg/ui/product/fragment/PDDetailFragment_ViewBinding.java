/*
 * Binds PDDetailFragment to the given view. The t_desc view becomes mAgreeDesc and also sends
 * clicks to target.onClick; the recycler view becomes mRecyclerView. unbind() releases both fields
 * and the click listener, and refuses a second call.
 */
package com.belderen.djscg.ui.product.fragment;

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
 * Binds the fields and handler methods of PDDetailFragment to the views found in source (in the
 * form ButterKnife 8.5.1 generates). unbind() clears them again.
 */
public class PDDetailFragment_ViewBinding<T extends PDDetailFragment> implements Unbinder {
  protected T target;

  private View viewTDesc;

  @UiThread
  public PDDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // This single required lookup feeds both the field and the listener. Its description names
    // both, so a missing view reports both roles.
    view = Utils.findRequiredView(source, R.id.t_desc, "field 'mAgreeDesc' and method 'onClick'");
    target.mAgreeDesc = Utils.castView(view, R.id.t_desc, "field 'mAgreeDesc'", TextView.class);
    viewTDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list is bound as a plain RecyclerView, so the layout view must be that class or a
    // subclass.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAgreeDesc = null;
    target.mRecyclerView = null;

    viewTDesc.setOnClickListener(null);
    viewTDesc = null;

    this.target = null;
  }
}
