/*
 * Assigns a ZFBFragment's copy button, ID text and name text from required lookups. It attaches no
 * listeners, and unbind() clears the three fields.
 */
package com.belderen.djscg.ui.product.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.djscg.R;

/**
 * Binds the fields of ZFBFragment to the views found in source (in the form ButterKnife 8.5.1
 * generates). unbind() clears them again.
 */
public class ZFBFragment_ViewBinding<T extends ZFBFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ZFBFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.btn_copy = Utils.findRequiredViewAsType(source, R.id.btn_copy, "field 'btn_copy'", Button.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind() throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.btn_copy = null;
    target.tv_id = null;
    target.tv_name = null;

    this.target = null;
  }
}
