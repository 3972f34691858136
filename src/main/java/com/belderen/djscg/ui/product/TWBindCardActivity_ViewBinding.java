/*
 * Wires TWBindCardActivity's annotated fields and handlers to the views under a root view. The
 * card-number field forwards editor actions and focus changes, the area row and the confirm button
 * forward clicks, and the scroll view forwards touches. unbind clears the five fields, removes all
 * five listeners from the four stored views, and throws IllegalStateException if it is called a
 * second time.
 */
package com.belderen.djscg.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.djscg.R;
import com.belderen.djscg.views.AlignItemView;

public class TWBindCardActivity_ViewBinding<T extends TWBindCardActivity> implements Unbinder {
  protected T target;

  /**
   * Each stored view is kept only so unbind can detach its listeners; the confirm button and the
   * scroll view have no matching activity field.
   */
  private View view2131624121;

  private View view2131624392;

  private View view2131624122;

  private View view2131624055;

  @UiThread
  public TWBindCardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", AlignItemView.class);
    View view;
    // One lookup serves the field and both callbacks, and the message names all three so a missing
    // view is reported against each of them.
    view = Utils.findRequiredView(source, R.id.e_bank_card, "field 'mEBankCard', method 'modifyNickname', and method 'loseFocus'");
    target.mEBankCard = Utils.castView(view, R.id.e_bank_card, "field 'mEBankCard'", EditText.class);
    view2131624121 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The listener's return value comes straight from modifyNickname, which decides whether
        // the editor action is consumed.
        return target.modifyNickname(p1);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        // p1 is the new focus state, and loseFocus acts only when it is false.
        target.loseFocus(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank_area, "field 'mBankArea' and method 'selectBankArea'");
    target.mBankArea = Utils.castView(view, R.id.bank_area, "field 'mBankArea'", AlignItemView.class);
    view2131624392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBankArea();
      }
    });
    target.mESmsCaptcha = Utils.findRequiredViewAsType(source, R.id.e_sms_captcha, "field 'mESmsCaptcha'", EditText.class);
    target.mSmsCaptcha = Utils.findRequiredViewAsType(source, R.id.b_sms_captcha, "field 'mSmsCaptcha'", Button.class);
    // Looked up only for its click handler; the activity has no field for this button.
    view = Utils.findRequiredView(source, R.id.b_confirm, "method 'confirm'");
    view2131624122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.scrollView, "method 'touchScreen'");
    view2131624055 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // touchScreen's return value decides whether the touch is consumed.
        return target.touchScreen(p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mName = null;
    target.mEBankCard = null;
    target.mBankArea = null;
    target.mESmsCaptcha = null;
    target.mSmsCaptcha = null;

    ((TextView) view2131624121).setOnEditorActionListener(null);
    // Both listeners on the card field are removed before the stored reference is dropped.
    view2131624121.setOnFocusChangeListener(null);
    view2131624121 = null;
    view2131624392.setOnClickListener(null);
    view2131624392 = null;
    view2131624122.setOnClickListener(null);
    view2131624122 = null;
    view2131624055.setOnTouchListener(null);
    view2131624055 = null;

    // Setting target to null last makes any later unbind call fail the check at the top.
    this.target = null;
  }
}
