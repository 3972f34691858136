/*
 * Binds AnnouncementFragment's single view field, the load-more list, from the inflated tree, and
 * clears it again on unbind. A second unbind throws IllegalStateException.
 */
package com.belderen.djscg.ui.msgcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.djscg.R;
import com.belderen.djscg.views.LoadMoreRecyclerView;

public class AnnouncementFragment_ViewBinding<T extends AnnouncementFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AnnouncementFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Fails at once if msgcenter_announcement is missing or is not a LoadMoreRecyclerView; the
    // quoted field name goes into the error.
    target.mAnnouncementListView = Utils.findRequiredViewAsType(source, R.id.msgcenter_announcement, "field 'mAnnouncementListView'", LoadMoreRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAnnouncementListView = null;

    this.target = null;
  }
}
