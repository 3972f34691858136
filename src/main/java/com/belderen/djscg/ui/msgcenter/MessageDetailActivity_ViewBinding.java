/*
 * The use button is bound twice: once as the mUse field, whose visibility the activity toggles,
 * and once as a click target. Taps go through a DebouncingOnClickListener, so a quick repeat tap
 * does not call useNow again. unbind clears the three fields and the listener, and throws if it
 * runs a second time.
 */
package com.belderen.djscg.ui.msgcenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.djscg.R;

/**
 * Binds the title, content and use button of MessageDetailActivity; the button's click goes to
 * useNow.
 */
public class MessageDetailActivity_ViewBinding<T extends MessageDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View viewUse;

  @UiThread
  public MessageDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mMsgTitle = Utils.findRequiredViewAsType(source, R.id.t_msg_title, "field 'mMsgTitle'", TextView.class);
    target.mMsgContent = Utils.findRequiredViewAsType(source, R.id.t_msg_content, "field 'mMsgContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.b_use, "field 'mUse' and method 'useNow'");
    target.mUse = Utils.castView(view, R.id.b_use, "field 'mUse'", TextView.class);
    viewUse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.useNow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMsgTitle = null;
    target.mMsgContent = null;
    target.mUse = null;

    // The listener is detached before the reference is dropped; otherwise the view would keep
    // calling useNow on an unbound activity.
    viewUse.setOnClickListener(null);
    viewUse = null;

    this.target = null;
  }
}
