/*
 * Wires CertificationActivity's views and submit click for ButterKnife. The constructor looks up
 * the tab layout and both text fields, failing if any is missing, and attaches a debouncing
 * listener to the submit button that calls submit. The button is kept so unbind can remove its
 * listener and null every field. Calling unbind a second time throws IllegalStateException.
 */
package com.belderen.djscg.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.belderen.djscg.R;

public class CertificationActivity_ViewBinding<T extends CertificationActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the click listener set in the constructor.
   */
  private View view2131624162;

  @UiThread
  public CertificationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mSegmentTab = Utils.findRequiredViewAsType(source, R.id.segmentTab, "field 'mSegmentTab'", SegmentTabLayout.class);
    target.mERealName = Utils.findRequiredViewAsType(source, R.id.e_real_name, "field 'mERealName'", EditText.class);
    target.mEId = Utils.findRequiredViewAsType(source, R.id.e_id, "field 'mEId'", EditText.class);
    view = Utils.findRequiredView(source, R.id.b_submit, "method 'submit'");
    view2131624162 = view;
    // The debouncing listener drops rapid repeat taps, so one quick double tap calls submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.submit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, which makes this check catch a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSegmentTab = null;
    target.mERealName = null;
    target.mEId = null;

    view2131624162.setOnClickListener(null);
    view2131624162 = null;

    this.target = null;
  }
}
