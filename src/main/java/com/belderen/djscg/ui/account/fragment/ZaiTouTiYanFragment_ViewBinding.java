/*
 * Binds the fragment's recycler view and empty-state layout after the parent binding has bound the
 * base fields, and clears those same two fields on unbind. Both lookups are required, so inflating
 * a layout without either id fails at bind time.
 */
package com.belderen.djscg.ui.account.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.belderen.djscg.R;
import com.belderen.djscg.ui.product.fragment.PDListBaseFragment_ViewBinding;
import com.belderen.djscg.views.LoadMoreRecyclerView;

public class ZaiTouTiYanFragment_ViewBinding<T extends ZaiTouTiYanFragment> extends PDListBaseFragment_ViewBinding<T> {
  @UiThread
  public ZaiTouTiYanFragment_ViewBinding(T target, View source) {
    // The parent binding runs first, so base-class fields are set before this subclass's fields.
    super(target, source);

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
    target.rl_Empty = Utils.findRequiredViewAsType(source, R.id.rl_Empty, "field 'rl_Empty'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // The target is captured before super.unbind(), since the parent binding may drop its own
    // reference.
    T target = this.target;
    super.unbind();

    target.mRecyclerView = null;
    target.rl_Empty = null;
  }
}
