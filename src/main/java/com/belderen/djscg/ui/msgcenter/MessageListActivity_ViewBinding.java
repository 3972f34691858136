/*
 * Wires the message list activity's title bar, message RecyclerView and empty-state view from its
 * layout when constructed, and nulls them again on unbind so the activity stops holding those
 * views.
 */
package com.belderen.djscg.ui.msgcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.djscg.R;
import com.belderen.djscg.views.CommonTitleBar;

public class MessageListActivity_ViewBinding<T extends MessageListActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MessageListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleBar'", CommonTitleBar.class);
    target.mMessageListView = Utils.findRequiredViewAsType(source, R.id.jiaxiquan_recycler, "field 'mMessageListView'", RecyclerView.class);
    target.noMessage = Utils.findRequiredView(source, R.id.no_message, "field 'noMessage'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once per binding: target is nulled at the end, so a second call finds null
    // and throws rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mMessageListView = null;
    target.noMessage = null;

    this.target = null;
  }
}
