/*
 * Connects WadActivity to its layout by putting the recommender-code EditText into
 * mERecommenderCode and making a tap on the confirm view call confirm(). The tap goes through a
 * DebouncingOnClickListener, so a quick second tap is dropped. unbind undoes both and can run only
 * once.
 */
package com.belderen.djscg.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.djscg.R;

/**
 * Binds the fields and handler methods of WadActivity to the views found in source (in the form
 * ButterKnife 8.5.1 generates). unbind() clears them again.
 */
public class WadActivity_ViewBinding<T extends WadActivity> implements Unbinder {
  protected T target;

  private View viewConfirm;

  @UiThread
  public WadActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mERecommenderCode = Utils.findRequiredViewAsType(source, R.id.e_recommender_code, "field 'mERecommenderCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'confirm'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of unbind, so a second call finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mERecommenderCode = null;

    // Removing the listener drops the view's hold on the activity through the captured target.
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;

    this.target = null;
  }
}
