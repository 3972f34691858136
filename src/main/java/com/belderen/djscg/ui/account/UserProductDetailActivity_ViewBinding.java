/*
 * Connects the activity's eight @BindView fields to views found under the given root view, and
 * clears them again. The constructor looks up each id with Utils.findRequiredViewAsType, which
 * throws an exception naming the quoted field when the view is missing or has another type. unbind
 * sets every field and the stored target to null. A second call finds target null and throws
 * IllegalStateException, so unbind must run exactly once, after binding.
 */
package com.belderen.djscg.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.djscg.R;
import com.belderen.djscg.views.LoadMoreRecyclerView;

public class UserProductDetailActivity_ViewBinding<T extends UserProductDetailActivity> implements Unbinder {
    /**
     * Activity whose fields are filled in. It becomes null after unbind, which marks the binding
     * as cleared.
     */
    protected T target;

    @UiThread
    public UserProductDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup is independent, so the order of these assignments does not matter.
        target.mInvestRecyclerView = Utils.findRequiredViewAsType(source, R.id.invest_recycler, "field 'mInvestRecyclerView'", LoadMoreRecyclerView.class);
        target.tv_jaixi_rate = Utils.findRequiredViewAsType(source, R.id.tv_jaixi_rate, "field 'tv_jaixi_rate'", TextView.class);
        target.tv_total_earnings = Utils.findRequiredViewAsType(source, R.id.tv_total_earnings, "field 'tv_total_earnings'", TextView.class);
        target.tv_jaixi_earnings = Utils.findRequiredViewAsType(source, R.id.tv_jaixi_earnings, "field 'tv_jaixi_earnings'", TextView.class);
        target.mBondRecyclerView = Utils.findRequiredViewAsType(source, R.id.bond_recycler, "field 'mBondRecyclerView'", LoadMoreRecyclerView.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipte_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        target.tv_match = Utils.findRequiredViewAsType(source, R.id.tv_match, "field 'tv_match'", TextView.class);
        target.ll_jiaxi = Utils.findRequiredViewAsType(source, R.id.ll_jiaxi, "field 'll_jiaxi'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Setting the fields to null drops the activity's references to its views.
        target.mInvestRecyclerView = null;
        target.tv_jaixi_rate = null;
        target.tv_total_earnings = null;
        target.tv_jaixi_earnings = null;
        target.mBondRecyclerView = null;
        target.mSwipeRefresh = null;
        target.tv_match = null;
        target.ll_jiaxi = null;
        this.target = null;
    }
}
