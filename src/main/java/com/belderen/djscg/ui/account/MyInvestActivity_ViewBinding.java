/*
 * Looks up fourteen views of MyInvestActivity by id into its fields: two sets of date, state and
 * list recyclers and swipe refresh layouts, the tab layout, the ll_sanbiao and ll_youzhi
 * containers, and three empty-state views. It throws at once on any missing id or wrong type.
 * unbind nulls every field and throws if it is called twice.
 */
package com.belderen.djscg.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.belderen.djscg.R;
import com.belderen.djscg.views.LoadMoreRecyclerView;

public class MyInvestActivity_ViewBinding<T extends MyInvestActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MyInvestActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.recycler_date = Utils.findRequiredViewAsType(source, R.id.recycler_date, "field 'recycler_date'", RecyclerView.class);
    target.recycler_date2 = Utils.findRequiredViewAsType(source, R.id.recycler_date2, "field 'recycler_date2'", RecyclerView.class);
    target.recycler_state = Utils.findRequiredViewAsType(source, R.id.recycler_state, "field 'recycler_state'", RecyclerView.class);
    target.recycler_state2 = Utils.findRequiredViewAsType(source, R.id.recycler_state2, "field 'recycler_state2'", RecyclerView.class);
    // The two list fields must be LoadMoreRecyclerView, while the four date and state fields only
    // need to be RecyclerView.
    target.recycler_list = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recycler_list'", LoadMoreRecyclerView.class);
    target.recycler_list2 = Utils.findRequiredViewAsType(source, R.id.recycler_list2, "field 'recycler_list2'", LoadMoreRecyclerView.class);
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    target.mSwipeRefresh2 = Utils.findRequiredViewAsType(source, R.id.mSwipeRefresh2, "field 'mSwipeRefresh2'", SwipeRefreshLayout.class);
    // The field mCommonTab maps to the id common_tab; every other field has the same name as its
    // id.
    target.mCommonTab = Utils.findRequiredViewAsType(source, R.id.common_tab, "field 'mCommonTab'", CommonTabLayout.class);
    // ll_sanbiao must be a LinearLayout and ll_youzhi a FrameLayout, or the type check throws.
    target.ll_sanbiao = Utils.findRequiredViewAsType(source, R.id.ll_sanbiao, "field 'll_sanbiao'", LinearLayout.class);
    target.ll_youzhi = Utils.findRequiredViewAsType(source, R.id.ll_youzhi, "field 'll_youzhi'", FrameLayout.class);
    // The empty_* views are found as plain View with no type check, so any widget under these ids
    // will do.
    target.empty_zhai_zhuan = Utils.findRequiredView(source, R.id.empty_zhai_zhuan, "field 'empty_zhai_zhuan'");
    target.empty_you_zhi = Utils.findRequiredView(source, R.id.empty_you_zhi, "field 'empty_you_zhi'");
    target.empty_san_biao = Utils.findRequiredView(source, R.id.empty_san_biao, "field 'empty_san_biao'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled last and marks that the bindings are cleared, which makes a second call
    // throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler_date = null;
    target.recycler_date2 = null;
    target.recycler_state = null;
    target.recycler_state2 = null;
    target.recycler_list = null;
    target.recycler_list2 = null;
    target.mSwipeRefresh = null;
    target.mSwipeRefresh2 = null;
    target.mCommonTab = null;
    target.ll_sanbiao = null;
    target.ll_youzhi = null;
    target.empty_zhai_zhuan = null;
    target.empty_you_zhi = null;
    target.empty_san_biao = null;

    this.target = null;
  }
}
