/*
 * Binds the account-opening form: name, bank card, bank phone, id and code inputs, a sign
 * checkbox, and three clickable views. Focus changes on the card input go to onFocusChange. Clicks
 * on the get-code text, the open text and the query icon all go to a single onClick with the view
 * that fired. The four listener-carrying views are kept in private fields so unbind can detach
 * them after clearing the activity's ten fields.
 */
package com.belderen.djscg.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.djscg.R;

/**
 * Binds the fields and handler methods of DredgeBankAccountActivity to the views found in source
 * (in the form ButterKnife 8.5.1 generates). unbind() clears them again.
 */
public class DredgeBankAccountActivity_ViewBinding<T extends DredgeBankAccountActivity> implements Unbinder {
  protected T target;

  /**
   * This view carries a focus listener rather than a click listener, so unbind clears it with
   * setOnFocusChangeListener, not setOnClickListener.
   */
  private View viewEtBankcord;

  private View viewTvGetvcode;

  private View viewTvOpen;

  private View viewIvCommonQuery;

  @UiThread
  public DredgeBankAccountActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_bankcord, "field 'et_bankcord' and method 'onFocusChange'");
    target.et_bankcord = Utils.castView(view, R.id.et_bankcord, "field 'et_bankcord'", EditText.class);
    viewEtBankcord = view;
    // Focus events are not debounced: onFocusChange receives every gain and loss, with p1 true on
    // gain and false on loss.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onFocusChange(p0, p1);
      }
    });
    target.et_bankphone = Utils.findRequiredViewAsType(source, R.id.et_bankphone, "field 'et_bankphone'", EditText.class);
    target.et_idcord = Utils.findRequiredViewAsType(source, R.id.et_idcord, "field 'et_idcord'", EditText.class);
    target.et_vcode = Utils.findRequiredViewAsType(source, R.id.et_vcode, "field 'et_vcode'", EditText.class);
    target.cb_sign = Utils.findRequiredViewAsType(source, R.id.cb_sign, "field 'cb_sign'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_getvcode, "field 'tv_getvcode' and method 'onClick'");
    target.tv_getvcode = Utils.castView(view, R.id.tv_getvcode, "field 'tv_getvcode'", TextView.class);
    viewTvGetvcode = view;
    // tv_getvcode, tv_open and iv_common_query all share onClick, which has to branch on the
    // passed view. All three go through debouncing, so a quick second tap on any of them is
    // dropped until the main thread runs the reset.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_sign = Utils.findRequiredViewAsType(source, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tv_open' and method 'onClick'");
    target.tv_open = Utils.castView(view, R.id.tv_open, "field 'tv_open'", TextView.class);
    viewTvOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_common_query, "field 'iv_common_query' and method 'onClick'");
    target.iv_common_query = Utils.castView(view, R.id.iv_common_query, "field 'iv_common_query'", ImageView.class);
    viewIvCommonQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.et_name = null;
    target.et_bankcord = null;
    target.et_bankphone = null;
    target.et_idcord = null;
    target.et_vcode = null;
    target.cb_sign = null;
    target.tv_getvcode = null;
    target.tv_sign = null;
    target.tv_open = null;
    target.iv_common_query = null;

    // The listeners are removed after the activity's fields are nulled; at this point the private
    // view fields are what keep the views reachable.
    viewEtBankcord.setOnFocusChangeListener(null);
    viewEtBankcord = null;
    viewTvGetvcode.setOnClickListener(null);
    viewTvGetvcode = null;
    viewTvOpen.setOnClickListener(null);
    viewTvOpen = null;
    viewIvCommonQuery.setOnClickListener(null);
    viewIvCommonQuery = null;

    this.target = null;
  }
}
