/*
 * Butter Knife binding for PDBondFragment. It runs the base binding, then looks up R.id.recycler
 * again for the subclass's own mRecyclerView; unbind clears that field after the base unbind.
 */
package com.belderen.djscg.ui.product.fragment;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.belderen.djscg.R;
import com.belderen.djscg.views.LoadMoreRecyclerView;

public class PDBondFragment_ViewBinding<T extends PDBondFragment> extends PDListBaseFragment_ViewBinding<T> {
  @UiThread
  public PDBondFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind(), because the base unbind sets this.target to null.
    T target = this.target;

    super.unbind();

    target.mRecyclerView = null;
  }
}
