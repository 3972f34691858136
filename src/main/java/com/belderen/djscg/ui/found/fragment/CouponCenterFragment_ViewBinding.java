/*
 * Binds a coupon-center fragment's empty-state view, its text and its load-more list onto the
 * target after the base list bindings are made, and clears the same three fields on unbind.
 */
package com.belderen.djscg.ui.found.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.belderen.djscg.R;
import com.belderen.djscg.ui.product.fragment.PDListBaseFragment_ViewBinding;
import com.belderen.djscg.views.LoadMoreRecyclerView;

public class CouponCenterFragment_ViewBinding<T extends CouponCenterFragment> extends PDListBaseFragment_ViewBinding<T> {
  @UiThread
  public CouponCenterFragment_ViewBinding(T target, View source) {
    // The base bindings are made first, so the fields set below are added on top of them.
    super(target, source);

    target.mEmpty = Utils.findRequiredView(source, R.id.empty, "field 'mEmpty'");
    target.mEmptyText = Utils.findRequiredViewAsType(source, R.id.text, "field 'mEmptyText'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    // Read into a local before super.unbind, so the clearing below does not rely on the inherited
    // reference surviving the base unbind.
    T target = this.target;

    super.unbind();

    target.mEmpty = null;
    target.mEmptyText = null;
    target.mRecyclerView = null;
  }
}
