/*
 * Connects AreaActivity to its layout, putting the RecyclerView into mRecyclerView and the search
 * EditText into mESearch. The search field also gets a TextWatcher that forwards every
 * onTextChanged call, with its four arguments unchanged, to the activity's search method. The
 * other two watcher callbacks do nothing. Both the view and the watcher are kept in fields because
 * removeTextChangedListener in unbind needs the same watcher instance.
 */
package com.belderen.djscg.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.djscg.R;

/**
 * Binds the fields and handler methods of AreaActivity to the views found in source (in the form
 * ButterKnife 8.5.1 generates). unbind() clears them again.
 */
public class AreaActivity_ViewBinding<T extends AreaActivity> implements Unbinder {
  protected T target;

  private View viewESearch;

  private TextWatcher viewESearchTextWatcher;

  @UiThread
  public AreaActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.e_search, "field 'mESearch' and method 'search'");
    target.mESearch = Utils.castView(view, R.id.e_search, "field 'mESearch'", EditText.class);
    viewESearch = view;
    // p1, p2 and p3 are the start, before and count values the TextView reports; typing one
    // character after "ab" gives 2, 0 and 1.
    viewESearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.search(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewESearchTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mESearch = null;

    ((TextView) viewESearch).removeTextChangedListener(viewESearchTextWatcher);
    // The watcher is removed from the field first and only then dropped, so that later edits no
    // longer call search on the unbound activity.
    viewESearchTextWatcher = null;
    viewESearch = null;

    this.target = null;
  }
}
