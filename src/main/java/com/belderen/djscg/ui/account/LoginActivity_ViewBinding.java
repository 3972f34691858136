/*
 * Binds the phone and password inputs of the login screen and hooks four views (the login,
 * forgotten-password, register and back buttons) to handler methods that take no arguments. Those
 * four views are not exposed as activity fields. They live only in this binding, which detaches
 * their listeners in unbind before letting go of the activity.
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
 * Binds the fields and handler methods of LoginActivity to the views found in source (in the form
 * ButterKnife 8.5.1 generates). unbind() clears them again.
 */
public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View viewBLogin;

  private View viewBForgetPassword;

  private View viewBRegister;

  private View viewIbBack;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mEPhone = Utils.findRequiredViewAsType(source, R.id.e_phone, "field 'mEPhone'", EditText.class);
    target.mEPassword = Utils.findRequiredViewAsType(source, R.id.e_input_password, "field 'mEPassword'", EditText.class);
    // The description names only the method because this view has no field. It appears in the
    // exception thrown when b_login is missing from source.
    view = Utils.findRequiredView(source, R.id.b_login, "method 'login'");
    viewBLogin = view;
    // Debounced, so tapping login twice quickly submits once. The debounce flag is shared by all
    // such listeners, so a tap on another bound button at the same moment is dropped as well.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.b_forget_password, "method 'forgetPassword'");
    viewBForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPassword();
      }
    });
    view = Utils.findRequiredView(source, R.id.b_register, "method 'register'");
    viewBRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register();
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'back'");
    viewIbBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the null check and the field clears use the same reference; a second
    // unbind finds null and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEPhone = null;
    target.mEPassword = null;

    viewBLogin.setOnClickListener(null);
    viewBLogin = null;
    viewBForgetPassword.setOnClickListener(null);
    viewBForgetPassword = null;
    viewBRegister.setOnClickListener(null);
    viewBRegister = null;
    viewIbBack.setOnClickListener(null);
    viewIbBack = null;

    this.target = null;
  }
}
