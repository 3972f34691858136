/*
 * Wires a coupon row's views into a JiaxiquanViewHolder and later clears them. The constructor
 * looks up each view by id inside the row's root and stores it in the holder's fields. unbind
 * nulls the same fields and then drops the holder, so it can run once per binding.
 */
package com.belderen.djscg.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.djscg.R;
import com.belderen.djscg.views.DashLineView;

public class JiaxiquanActivity$JiaxiquanViewHolder_ViewBinding<T extends JiaxiquanActivity.JiaxiquanViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public JiaxiquanActivity$JiaxiquanViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Plain lookup with no check, so mLeftLayout is null when the row layout lacks left_layout;
    // the holder's @Nullable mark and its null test rely on this.
    target.mLeftLayout = source.findViewById(R.id.left_layout);
    // Each required lookup throws IllegalStateException naming the field when the id is missing,
    // and the typed lookups also throw when the view is not of the given class.
    target.lixi = Utils.findRequiredViewAsType(source, R.id.lixi, "field 'lixi'", TextView.class);
    target.jiaxi = Utils.findRequiredViewAsType(source, R.id.jiaxi, "field 'jiaxi'", TextView.class);
    target.touzixiane = Utils.findRequiredViewAsType(source, R.id.touzixiane, "field 'touzixiane'", TextView.class);
    target.youxiaoqi = Utils.findRequiredViewAsType(source, R.id.youxiaoqi, "field 'youxiaoqi'", TextView.class);
    target.shiyongfanwei = Utils.findRequiredViewAsType(source, R.id.shiyongfanwei, "field 'shiyongfanwei'", TextView.class);
    target.common = Utils.findRequiredViewAsType(source, R.id.t_common_use, "field 'common'", TextView.class);
    target.expand = Utils.findRequiredViewAsType(source, R.id.b_expand, "field 'expand'", ImageView.class);
    target.container = Utils.findRequiredView(source, R.id.fanwei_container, "field 'container'");
    target.itemView = Utils.findRequiredView(source, R.id.item_root, "field 'itemView'");
    target.spaceBottom = Utils.findRequiredViewAsType(source, R.id.bottom_space, "field 'spaceBottom'", DashLineView.class);
    target.space = Utils.findRequiredViewAsType(source, R.id.space, "field 'space'", DashLineView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLeftLayout = null;
    target.lixi = null;
    target.jiaxi = null;
    target.touzixiane = null;
    target.youxiaoqi = null;
    target.shiyongfanwei = null;
    target.common = null;
    target.expand = null;
    target.container = null;
    target.itemView = null;
    target.spaceBottom = null;
    target.space = null;

    this.target = null;
  }
}
