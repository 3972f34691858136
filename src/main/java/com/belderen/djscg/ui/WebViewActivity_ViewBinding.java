/*
 * Looks up the title bar and the web view under a root view and stores them in the activity's
 * fields. unbind nulls both fields and drops the activity, so the activity no longer holds the
 * views.
 */
package com.belderen.djscg.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.djscg.R;
import com.belderen.djscg.views.CommonTitleBar;

/**
 * Binds the fields of WebViewActivity to the views found in source (in the form ButterKnife 8.5.1
 * generates). unbind() clears them again.
 */
public class WebViewActivity_ViewBinding<T extends WebViewActivity> implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  protected T target;

  @UiThread
  public WebViewActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'mTitleBar'", CommonTitleBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mWebView = null;

    this.target = null;
  }
}
