/*
 * Connects the home page fragment to its inflated views and click handlers, and later releases
 * them. The constructor looks up each required view under source by id and casts the ones the
 * fragment keeps to their widget type. Each clickable view gets a DebouncingOnClickListener that
 * forwards the click to one of four fragment handlers: onClick, enterNews, onShortcutClick or
 * link. Every view given a listener is also kept in a private field so that unbind can detach it.
 * unbind clears the fragment's view fields, removes every listener and nulls target, so a second
 * call throws IllegalStateException.
 */
package com.belderen.djscg.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.djscg.R;
import com.belderen.djscg.utils.Banner.Banner;
import com.belderen.djscg.utils.ShangshabanChangeTextSpaceView;
import com.belderen.djscg.views.RollingView;

/**
 * The type parameter lets one binding serve HomePageFragment and its subclasses. target holds the
 * fragment until unbind sets it to null, and that null is how a repeated unbind is detected.
 */
public class HomePageFragment_ViewBinding<T extends HomePageFragment> implements Unbinder {
  protected T target;

  /**
   * Each private View field below holds one view whose click listener the constructor set. It is
   * kept only so unbind can reach that view again to remove the listener; the fragment never sees
   * these fields.
   */
  private View view2131624492;

  private View view2131624599;

  private View view2131624607;

  private View view2131624608;

  private View view2131624606;

  private View view2131624610;

  private View view2131624618;

  private View view2131624616;

  private View view2131624617;

  private View view2131624613;

  private View view2131624490;

  private View view2131624598;

  private View view2131624600;

  private View view2131624601;

  private View view2131624582;

  private View view2131624602;

  private View view2131624612;

  /**
   * Views must already be inflated under source. Utils.findRequiredView throws when an id is
   * missing, and the quoted description names the field or method in that error.
   */
  @UiThread
  public HomePageFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // view is a scratch reference reused for each view that needs both a fragment field and a
    // listener, so the lookup happens once per id.
    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mLInvestContainer = Utils.findRequiredViewAsType(source, R.id.l_invest_container, "field 'mLInvestContainer'", LinearLayout.class);
    // castView fails if the found view is not an ImageView, so a layout change to another widget
    // type breaks binding at once rather than at first use.
    view = Utils.findRequiredView(source, R.id.action_right, "field 'mBarMessage' and method 'onClick'");
    target.mBarMessage = Utils.castView(view, R.id.action_right, "field 'mBarMessage'", ImageView.class);
    view2131624492 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread resets it, so a fast
    // double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through because many views share onClick, and the fragment
        // has to branch on which one fired.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_right1, "field 'mBarMessage1' and method 'onClick'");
    target.mBarMessage1 = Utils.castView(view, R.id.action_right1, "field 'mBarMessage1'", ImageView.class);
    view2131624599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipte_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    // The rolling consult view is the only view routed to enterNews instead of onClick.
    view = Utils.findRequiredView(source, R.id.rolling_dj_consult, "field 'mRollingConsult' and method 'enterNews'");
    target.mRollingConsult = Utils.castView(view, R.id.rolling_dj_consult, "field 'mRollingConsult'", RollingView.class);
    view2131624607 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.enterNews(clickedView);
      }
    });
    // mConsultContainer is found without a type cast, so the fragment receives it as a plain View.
    target.mConsultContainer = Utils.findRequiredView(source, R.id.l_dj_consult, "field 'mConsultContainer'");
    target.mTotalInvest = Utils.findRequiredViewAsType(source, R.id.t_total_invest, "field 'mTotalInvest'", ShangshabanChangeTextSpaceView.class);
    target.mTotalEarn = Utils.findRequiredViewAsType(source, R.id.t_total_earn, "field 'mTotalEarn'", ShangshabanChangeTextSpaceView.class);
    view = Utils.findRequiredView(source, R.id.ll_log_reg, "field 'll_log_reg' and method 'onClick'");
    target.ll_log_reg = Utils.castView(view, R.id.ll_log_reg, "field 'll_log_reg'", LinearLayout.class);
    view2131624608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_djs_info, "field 'tv_more_djs_info' and method 'onClick'");
    target.tv_more_djs_info = Utils.castView(view, R.id.tv_more_djs_info, "field 'tv_more_djs_info'", TextView.class);
    view2131624606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_manage_money, "field 'tv_all_manage_money' and method 'onClick'");
    target.tv_all_manage_money = Utils.castView(view, R.id.tv_all_manage_money, "field 'tv_all_manage_money'", TextView.class);
    view2131624610 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // From here on the views have no fragment field. Only the listener is attached, and the
    // reference goes straight into its private field for unbind.
    view = Utils.findRequiredView(source, R.id.invest_convi, "method 'onShortcutClick'");
    // invest_convi, high_stage and team all route to onShortcutClick, which has to tell them apart by the
    // clicked view.
    view2131624618 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShortcutClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.high_stage, "method 'onShortcutClick'");
    view2131624616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShortcutClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.team, "method 'onShortcutClick'");
    view2131624617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShortcutClick(clickedView);
      }
    });
    // ll_infomation, action_left and action_left1 also feed the shared onClick, alongside the bar
    // buttons and text links bound above.
    view = Utils.findRequiredView(source, R.id.ll_infomation, "method 'onClick'");
    view2131624613 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_left, "method 'onClick'");
    view2131624490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_left1, "method 'onClick'");
    view2131624598 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // new_user, hot_activity, about_dj, multi_safer and iv_multi_safer all call link with the
    // clicked view. link therefore has to tell the five apart itself.
    view = Utils.findRequiredView(source, R.id.new_user, "method 'link'");
    view2131624600 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.link(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_activity, "method 'link'");
    view2131624601 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.link(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_dj, "method 'link'");
    view2131624582 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.link(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.multi_safer, "method 'link'");
    view2131624602 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.link(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_multi_safer, "method 'link'");
    view2131624612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.link(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind, or one after the bindings were already cleared, fails here before any field
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the fragment's fields drops its references into this view tree, so later code sees
    // null instead of a widget from a released layout.
    target.mBanner = null;
    target.mLInvestContainer = null;
    target.mBarMessage = null;
    target.mBarMessage1 = null;
    target.mSwipeRefresh = null;
    target.mRollingConsult = null;
    target.mConsultContainer = null;
    target.mTotalInvest = null;
    target.mTotalEarn = null;
    target.ll_log_reg = null;
    target.tv_more_djs_info = null;
    target.tv_all_manage_money = null;
    target.appbar = null;
    target.mToolbar = null;

    // Each listener is detached before its field is nulled, because afterwards the view is
    // unreachable from here. The anonymous listeners capture target, so leaving them set would
    // keep the fragment reachable through the views.
    view2131624492.setOnClickListener(null);
    view2131624492 = null;
    view2131624599.setOnClickListener(null);
    view2131624599 = null;
    view2131624607.setOnClickListener(null);
    view2131624607 = null;
    view2131624608.setOnClickListener(null);
    view2131624608 = null;
    view2131624606.setOnClickListener(null);
    view2131624606 = null;
    view2131624610.setOnClickListener(null);
    view2131624610 = null;
    view2131624618.setOnClickListener(null);
    view2131624618 = null;
    view2131624616.setOnClickListener(null);
    view2131624616 = null;
    view2131624617.setOnClickListener(null);
    view2131624617 = null;
    view2131624613.setOnClickListener(null);
    view2131624613 = null;
    view2131624490.setOnClickListener(null);
    view2131624490 = null;
    view2131624598.setOnClickListener(null);
    view2131624598 = null;
    view2131624600.setOnClickListener(null);
    view2131624600 = null;
    view2131624601.setOnClickListener(null);
    view2131624601 = null;
    view2131624582.setOnClickListener(null);
    view2131624582 = null;
    view2131624602.setOnClickListener(null);
    view2131624602 = null;
    view2131624612.setOnClickListener(null);
    view2131624612 = null;

    // Setting target to null marks the bindings as cleared, which the check at the top of unbind
    // relies on.
    this.target = null;
  }
}
