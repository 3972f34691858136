/*
 * Wires RecommenderActivity's annotated fields and click handlers to views found under a source
 * view, and undoes that wiring on unbind. The constructor finds each required view by id and
 * assigns it to the matching activity field. For the four clickable ids it also installs a click
 * listener that calls the activity's handler, and keeps the view in a private field so unbind can
 * detach that listener later. unbind nulls the activity's fields, the listeners and finally the
 * target, so a second call throws.
 */
package com.belderen.djscg.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.djscg.R;
import com.belderen.djscg.views.AlignItemView;

import me.gujun.android.taggroup.TagGroup;

public class RecommenderActivity_ViewBinding<T extends RecommenderActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; null marks the bindings as cleared.
   */
  protected T target;

  private View view2131624336;

  private View view2131624340;

  private View view2131624338;

  private View view2131624339;

  @UiThread
  public RecommenderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field, and it is used in the error raised when the id is
    // missing from the source view.
    target.mTInviteCode = Utils.findRequiredViewAsType(source, R.id.invite_code, "field 'mTInviteCode'", AlignItemView.class);
    view = Utils.findRequiredView(source, R.id.wad, "field 'mWad' and method 'wad'");
    target.mWad = view;
    view2131624336 = view;
    // The debouncing listener collapses rapid repeated taps into one call, so wad() does not open
    // WadActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wad();
      }
    });
    target.mExpired = Utils.findRequiredViewAsType(source, R.id.expired, "field 'mExpired'", TextView.class);
    target.tv_myreferee = Utils.findRequiredViewAsType(source, R.id.tv_myreferee, "field 'tv_myreferee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_myreferee, "field 'll_myreferee' and method 'myreferee'");
    // The view is already found for the click binding, so it is cast here rather than looked up a
    // second time.
    target.ll_myreferee = Utils.castView(view, R.id.ll_myreferee, "field 'll_myreferee'", LinearLayout.class);
    view2131624340 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myreferee();
      }
    });
    target.mTagGroup = Utils.findRequiredViewAsType(source, R.id.tag_group, "field 'mTagGroup'", TagGroup.class);
    // This button and the next have no field in the activity; they are kept only so their
    // listeners can be removed.
    view = Utils.findRequiredView(source, R.id.b_invite_scan, "method 'inviteScan'");
    view2131624338 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inviteScan();
      }
    });
    view = Utils.findRequiredView(source, R.id.b_share_friend, "method 'share'");
    view2131624339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against unbinding twice, because the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTInviteCode = null;
    target.mWad = null;
    target.mExpired = null;
    target.tv_myreferee = null;
    target.ll_myreferee = null;
    target.mTagGroup = null;

    // Clearing the listeners stops these views from keeping a reference to the activity after
    // unbind.
    view2131624336.setOnClickListener(null);
    view2131624336 = null;
    view2131624340.setOnClickListener(null);
    view2131624340 = null;
    view2131624338.setOnClickListener(null);
    view2131624338 = null;
    view2131624339.setOnClickListener(null);
    view2131624339 = null;

    this.target = null;
  }
}
