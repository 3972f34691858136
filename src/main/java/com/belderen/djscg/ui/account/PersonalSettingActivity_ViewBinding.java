/*
 * Connects PersonalSettingActivity's view fields and click methods to its layout. The constructor
 * finds each required view in source and casts it into the matching target field. For clickable
 * views it also installs a DebouncingOnClickListener that calls the target's method, while
 * b_nickname and b_password get a listener but no field. Every view given a listener is also kept
 * in a private field here, because unbind has to reach those views to remove their listeners after
 * the target's fields are cleared. Calling unbind again after clearing throws
 * IllegalStateException.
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

public class PersonalSettingActivity_ViewBinding<T extends PersonalSettingActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these fields holds a view that got a click listener in the constructor. unbind removes
   * the listener through it and then drops the reference.
   */
  private View view2131624304;

  private View view2131624311;

  private View view2131624315;

  private View view2131624316;

  private View view2131624309;

  private View view2131624307;

  private View view2131624317;

  private View view2131624302;

  private View view2131624305;

  @UiThread
  public PersonalSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so one lookup serves the cast,
    // the saved reference and setOnClickListener.
    View view;
    // findRequiredView fails when the id is missing from source, and castView then checks the type
    // for the mPhone field.
    view = Utils.findRequiredView(source, R.id.phone, "field 'mPhone' and method 'phone'");
    target.mPhone = Utils.castView(view, R.id.phone, "field 'mPhone'", AlignItemView.class);
    view2131624304 = view;
    // doClick forwards to the target's phone method, and p0 is the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.phone();
      }
    });
    target.mId = Utils.findRequiredViewAsType(source, R.id.id, "field 'mId'", AlignItemView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", AlignItemView.class);
    target.virtual_id = Utils.findRequiredViewAsType(source, R.id.virtual_id, "field 'virtual_id'", AlignItemView.class);
    view = Utils.findRequiredView(source, R.id.b_identification, "field 'mIdentification' and method 'identify'");
    // mIdentification is declared as a plain View, so it is assigned without a cast.
    target.mIdentification = view;
    view2131624311 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.identify();
      }
    });
    // manger_bankcard, set_password and go_open_account all forward to the same onClick, which
    // switches on p0's id. Passing p0 is what lets it tell the three apart.
    view = Utils.findRequiredView(source, R.id.manger_bankcard, "field 'manger_bankcard' and method 'onClick'");
    target.manger_bankcard = Utils.castView(view, R.id.manger_bankcard, "field 'manger_bankcard'", AlignItemView.class);
    view2131624315 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_password, "field 'set_password' and method 'onClick'");
    target.set_password = Utils.castView(view, R.id.set_password, "field 'set_password'", AlignItemView.class);
    view2131624316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_open_account, "field 'go_open_account' and method 'onClick'");
    target.go_open_account = Utils.castView(view, R.id.go_open_account, "field 'go_open_account'", TextView.class);
    view2131624309 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test, "field 'tv_test' and method 'OnClick'");
    target.tv_test = Utils.castView(view, R.id.tv_test, "field 'tv_test'", TextView.class);
    view2131624307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // tv_test goes to OnClick, which is a separate method from the onClick above despite the
        // similar name.
        target.OnClick(p0);
      }
    });
    target.list_info = Utils.findRequiredViewAsType(source, R.id.list_info, "field 'list_info'", LinearLayout.class);
    target.mTNickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'mTNickName'", AlignItemView.class);
    view = Utils.findRequiredView(source, R.id.set_accountphone, "field 'set_accountphone' and method 'accountphone'");
    target.set_accountphone = Utils.castView(view, R.id.set_accountphone, "field 'set_accountphone'", AlignItemView.class);
    view2131624317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accountphone();
      }
    });
    // b_nickname and b_password are looked up only to attach listeners, since the activity has no
    // field for either.
    view = Utils.findRequiredView(source, R.id.b_nickname, "method 'modifyNickName'");
    view2131624302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.modifyNickName();
      }
    });
    view = Utils.findRequiredView(source, R.id.b_password, "method 'password'");
    view2131624305 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.password();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhone = null;
    target.mId = null;
    target.mName = null;
    target.virtual_id = null;
    target.mIdentification = null;
    target.manger_bankcard = null;
    target.set_password = null;
    target.go_open_account = null;
    target.tv_test = null;
    target.list_info = null;
    target.mTNickName = null;
    target.set_accountphone = null;

    // The listeners are removed through the saved views. The target's fields were set to null just
    // above, and two of these views never had a field at all.
    view2131624304.setOnClickListener(null);
    view2131624304 = null;
    view2131624311.setOnClickListener(null);
    view2131624311 = null;
    view2131624315.setOnClickListener(null);
    view2131624315 = null;
    view2131624316.setOnClickListener(null);
    view2131624316 = null;
    view2131624309.setOnClickListener(null);
    view2131624309 = null;
    view2131624307.setOnClickListener(null);
    view2131624307 = null;
    view2131624317.setOnClickListener(null);
    view2131624317 = null;
    view2131624302.setOnClickListener(null);
    view2131624302 = null;
    view2131624305.setOnClickListener(null);
    view2131624305 = null;

    // Clearing target last makes any later unbind fail at the null check.
    this.target = null;
  }
}
