/*
 * Wires the account-center fragment's layout to its fields and click handlers, then undoes that
 * wiring. The constructor looks up each required view in source and stores it on target. For each
 * clickable view it also keeps the view in a private view… field and attaches a listener that
 * forwards the click to a method on target. unbind must run once, after construction: it nulls
 * every target field, detaches each stored listener and drops target, and a second call throws. A
 * view that is missing from the layout, or is of the wrong type, makes the constructor throw
 * rather than leave a field null.
 */
package com.belderen.djscg.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belderen.djscg.R;

/**
 * 账户中心
 */

public class AccountFragment_ViewBinding<T extends AccountFragment> implements Unbinder {
  /**
   * Set in the constructor and cleared at the end of unbind; a null value is how a repeated unbind
   * is detected.
   */
  protected T target;

  /**
   * Each view… field keeps one clickable view so unbind can remove its listener; display-only
   * views such as mTTitle get no such field.
   */
  private View view2131624564;

  private View view2131624490;

  private View view2131624492;

  private View view2131624094;

  private View view2131624550;

  private View view2131624551;

  private View view2131624097;

  private View view2131624098;

  private View view2131624553;

  private View view2131624555;

  private View view2131624557;

  private View view2131624558;

  private View view2131624559;

  private View view2131624549;

  private View view2131624563;

  /**
   * Runs on the main thread after the fragment's layout has been inflated into source, since every
   * lookup below is a required one.
   */
  @UiThread
  public AccountFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the typed field, saved in its view…
    // field, then given its listener.
    View view;
    target.mTTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mTTitle'", TextView.class);
    target.mTTotalIncome = Utils.findRequiredViewAsType(source, R.id.t_total_income, "field 'mTTotalIncome'", TextView.class);
    target.mTBalanceAvailable = Utils.findRequiredViewAsType(source, R.id.t_balance, "field 'mTBalanceAvailable'", TextView.class);
    target.mTTotalAmount = Utils.findRequiredViewAsType(source, R.id.t_total_amount, "field 'mTTotalAmount'", TextView.class);
    // The string only names the field and method in the error thrown when tv_warning is absent
    // from the layout.
    view = Utils.findRequiredView(source, R.id.tv_warning, "field 'tv_warning' and method 'onClick'");
    // castView checks that the found view is a TextView and throws with the same naming text if it
    // is not, instead of failing later at first use.
    target.tv_warning = Utils.castView(view, R.id.tv_warning, "field 'tv_warning'", TextView.class);
    view2131624564 = view;
    // Clicks pass through ButterKnife's debounce: after one click is delivered, further debounced
    // clicks are dropped until the main thread runs the re-enable task that ButterKnife posts.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only this handler receives the clicked view; every other listener calls a no-argument
        // method on target.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_left, "field 'mActionLeft' and method 'actionLeft'");
    target.mActionLeft = Utils.castView(view, R.id.action_left, "field 'mActionLeft'", TextView.class);
    view2131624490 = view;
    // target is final in the constructor so the anonymous listeners can capture it; each listener
    // thus holds the fragment until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.action_right, "field 'mActionright' and method 'actionRight'");
    // Unlike the other clickable views this one is cast to ImageView, so action_right must be an
    // ImageView or a subclass in the layout.
    target.mActionright = Utils.castView(view, R.id.action_right, "field 'mActionright'", ImageView.class);
    view2131624492 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.actionRight();
      }
    });
    view = Utils.findRequiredView(source, R.id.b_recharge, "field 'b_recharge' and method 'recharge'");
    // The menu rows from b_recharge on are bound as LinearLayout, so each of these ids must name a
    // LinearLayout in the layout.
    target.b_recharge = Utils.castView(view, R.id.b_recharge, "field 'b_recharge'", LinearLayout.class);
    view2131624094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.b_withdraw, "field 'b_withdraw' and method 'withDraw'");
    target.b_withdraw = Utils.castView(view, R.id.b_withdraw, "field 'b_withdraw'", LinearLayout.class);
    view2131624550 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.withDraw();
      }
    });
    view = Utils.findRequiredView(source, R.id.b_order_list, "field 'b_order_list' and method 'orderList'");
    target.b_order_list = Utils.castView(view, R.id.b_order_list, "field 'b_order_list'", LinearLayout.class);
    view2131624551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderList();
      }
    });
    view = Utils.findRequiredView(source, R.id.b_invest_mine, "field 'b_invest_mine' and method 'investMine'");
    target.b_invest_mine = Utils.castView(view, R.id.b_invest_mine, "field 'b_invest_mine'", LinearLayout.class);
    view2131624097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.investMine();
      }
    });
    view = Utils.findRequiredView(source, R.id.b_invest_auto, "field 'b_invest_auto' and method 'autoInvest'");
    target.b_invest_auto = Utils.castView(view, R.id.b_invest_auto, "field 'b_invest_auto'", LinearLayout.class);
    view2131624098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.autoInvest();
      }
    });
    view = Utils.findRequiredView(source, R.id.b_bank_card, "field 'b_bank_card' and method 'bankCard'");
    target.b_bank_card = Utils.castView(view, R.id.b_bank_card, "field 'b_bank_card'", LinearLayout.class);
    view2131624553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bankCard();
      }
    });
    // Field and method names differ here: clicks on coupon_packet go to jiaxiquan.
    view = Utils.findRequiredView(source, R.id.coupon_packet, "field 'coupon_packet' and method 'jiaxiquan'");
    target.coupon_packet = Utils.castView(view, R.id.coupon_packet, "field 'coupon_packet'", LinearLayout.class);
    view2131624555 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jiaxiquan();
      }
    });
    view = Utils.findRequiredView(source, R.id.experience_gold, "field 'experience_gold' and method 'experienceGold'");
    target.experience_gold = Utils.castView(view, R.id.experience_gold, "field 'experience_gold'", LinearLayout.class);
    view2131624557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.experienceGold();
      }
    });
    view = Utils.findRequiredView(source, R.id.b_thanks, "field 'b_thanks' and method 'thanksGold'");
    target.b_thanks = Utils.castView(view, R.id.b_thanks, "field 'b_thanks'", LinearLayout.class);
    view2131624558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.thanksGold();
      }
    });
    view = Utils.findRequiredView(source, R.id.b_recommender, "field 'b_recommender' and method 'recommender'");
    target.b_recommender = Utils.castView(view, R.id.b_recommender, "field 'b_recommender'", LinearLayout.class);
    view2131624559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recommender();
      }
    });
    // Looked up under the id swipte_refresh as spelled in R, so renaming the id in the layout must
    // be matched here.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipte_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    // mPop keeps the plain View type, so no cast check is made for i_pop.
    view = Utils.findRequiredView(source, R.id.i_pop, "field 'mPop' and method 'showPop'");
    target.mPop = view;
    view2131624549 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPop();
      }
    });
    // These three TextViews are display-only: stored on target but given no listener and no view…
    // field.
    target.tv_recommender = Utils.findRequiredViewAsType(source, R.id.tv_recommender, "field 'tv_recommender'", TextView.class);
    target.tv_recommender_title = Utils.findRequiredViewAsType(source, R.id.tv_recommender_title, "field 'tv_recommender_title'", TextView.class);
    target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_old_openaccount, "field 'tv_old_openaccount' and method 'oldopenaccount'");
    target.tv_old_openaccount = Utils.castView(view, R.id.tv_old_openaccount, "field 'tv_old_openaccount'", TextView.class);
    view2131624563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.oldopenaccount();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the view…
    // fields already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields are nulled first so the fragment stops pointing at views of a layout it no longer
    // shows.
    target.mTTitle = null;
    target.mTTotalIncome = null;
    target.mTBalanceAvailable = null;
    target.mTTotalAmount = null;
    target.tv_warning = null;
    target.mActionLeft = null;
    target.mActionright = null;
    target.b_recharge = null;
    target.b_withdraw = null;
    target.b_order_list = null;
    target.b_invest_mine = null;
    target.b_invest_auto = null;
    target.b_bank_card = null;
    target.coupon_packet = null;
    target.experience_gold = null;
    target.b_thanks = null;
    target.b_recommender = null;
    target.mSwipeRefresh = null;
    target.mPop = null;
    target.tv_recommender = null;
    target.tv_recommender_title = null;
    target.tv_bank = null;
    target.tv_old_openaccount = null;

    // Removing each listener drops the captured target from the view, so a view that outlives the
    // fragment does not keep it reachable.
    view2131624564.setOnClickListener(null);
    view2131624564 = null;
    view2131624490.setOnClickListener(null);
    view2131624490 = null;
    view2131624492.setOnClickListener(null);
    view2131624492 = null;
    view2131624094.setOnClickListener(null);
    view2131624094 = null;
    view2131624550.setOnClickListener(null);
    view2131624550 = null;
    view2131624551.setOnClickListener(null);
    view2131624551 = null;
    view2131624097.setOnClickListener(null);
    view2131624097 = null;
    view2131624098.setOnClickListener(null);
    view2131624098 = null;
    view2131624553.setOnClickListener(null);
    view2131624553 = null;
    view2131624555.setOnClickListener(null);
    view2131624555 = null;
    view2131624557.setOnClickListener(null);
    view2131624557 = null;
    view2131624558.setOnClickListener(null);
    view2131624558 = null;
    view2131624559.setOnClickListener(null);
    view2131624559 = null;
    view2131624549.setOnClickListener(null);
    view2131624549 = null;
    view2131624563.setOnClickListener(null);
    view2131624563 = null;

    // Cleared last; the local copy taken above is what the nulling used.
    this.target = null;
  }
}
