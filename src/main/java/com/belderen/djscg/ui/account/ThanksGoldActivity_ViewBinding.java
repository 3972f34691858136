/*
 * Wires the thanks-gold screen's layout into its activity. The constructor resolves fourteen
 * required views into the activity's fields and hooks one button to the activity's recommender
 * method. unbind clears those same fields and the listener. The constructor must run before the
 * activity touches any bound field. unbind may run at most once, because a second call finds the
 * target already null and throws.
 */
package com.belderen.djscg.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.belderen.djscg.R;

public class ThanksGoldActivity_ViewBinding<T extends ThanksGoldActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can detach the click listener from the same button it was set on.
     */
    private View recommenderView;

    @UiThread
    public ThanksGoldActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipte_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        // These root views are bound as plain View with no type check, unlike the typed lookups
        // around them.
        target.mRecommendRoot = Utils.findRequiredView(source, R.id.recomment_root, "field 'mRecommendRoot'");
        target.mThanksGoldRoot = Utils.findRequiredView(source, R.id.thanks_gold_root, "field 'mThanksGoldRoot'");
        target.mCommonTab = Utils.findRequiredViewAsType(source, R.id.common_tab, "field 'mCommonTab'", CommonTabLayout.class);
        target.mPeriodAmount = Utils.findRequiredViewAsType(source, R.id.perion_amount, "field 'mPeriodAmount'", TextView.class);
        target.mPeriodDate = Utils.findRequiredViewAsType(source, R.id.period_date, "field 'mPeriodDate'", TextView.class);
        target.mPreviousAmount = Utils.findRequiredViewAsType(source, R.id.pervious_amount, "field 'mPreviousAmount'", TextView.class);
        target.mPreviousDate = Utils.findRequiredViewAsType(source, R.id.pervious_date, "field 'mPreviousDate'", TextView.class);
        target.mYearAmount = Utils.findRequiredViewAsType(source, R.id.year_amount, "field 'mYearAmount'", TextView.class);
        target.mTotalAmount = Utils.findRequiredViewAsType(source, R.id.total_amount, "field 'mTotalAmount'", TextView.class);
        target.mTopAmount = Utils.findRequiredViewAsType(source, R.id.top_amount, "field 'mTopAmount'", TextView.class);
        target.mNoRecommender = Utils.findRequiredView(source, R.id.no_commender, "field 'mNoRecommender'");
        target.mHaveRecommender = Utils.findRequiredView(source, R.id.have_recommencer, "field 'mHaveRecommender'");
        recommenderView = Utils.findRequiredView(source, R.id.b_to_recommender, "method 'recommender'");
        // The debouncing listener ignores clicks that arrive before it re-enables itself on the
        // main thread, so a rapid double tap reaches recommender once.
        recommenderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.recommender();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The first unbind ends by nulling this.target, so this check makes a repeated call throw
        // instead of silently doing nothing.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mRecycler = null;
        target.mSwipeRefresh = null;
        target.mRecommendRoot = null;
        target.mThanksGoldRoot = null;
        target.mCommonTab = null;
        target.mPeriodAmount = null;
        target.mPeriodDate = null;
        target.mPreviousAmount = null;
        target.mPreviousDate = null;
        target.mYearAmount = null;
        target.mTotalAmount = null;
        target.mTopAmount = null;
        target.mNoRecommender = null;
        target.mHaveRecommender = null;

        // Removing the listener drops the anonymous class's reference to the activity, so the
        // button no longer keeps the activity reachable.
        recommenderView.setOnClickListener(null);
        recommenderView = null;


        this.target = null;
    }
}
