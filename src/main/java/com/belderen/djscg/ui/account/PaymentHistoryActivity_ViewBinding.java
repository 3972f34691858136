/*
 * Assigns PaymentHistoryActivity's product number and coupon title texts, its swipe layout, list
 * and empty text from a root view, and nulls them in unbind. ButterKnife.bind in the activity's
 * onCreate creates this binding.
 */
package com.belderen.djscg.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belderen.djscg.R;

/**
 * Binds PaymentHistoryActivity's header, list, refresh layout and empty text.
 */
public class PaymentHistoryActivity_ViewBinding<T extends PaymentHistoryActivity> implements Unbinder {
    /**
     * The activity being bound, kept so unbind can clear its fields.
     */
    protected T target;

    @UiThread
    public PaymentHistoryActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mProductId = Utils.findRequiredViewAsType(source, R.id.tv_product_id, "field 'mProductId'", TextView.class);
        target.mCouponTitle = Utils.findRequiredViewAsType(source, R.id.tv_coupon_title, "field 'mCouponTitle'", TextView.class);
        // The id swipte_refresh must match the activity's @BindView; renaming it in the layout
        // alone makes this lookup throw.
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipte_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecycler'", RecyclerView.class);
        target.mEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // unbind may run only once; the cleared target makes a second call throw instead of
        // silently succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mProductId = null;
        target.mCouponTitle = null;
        target.mSwipeRefresh = null;
        target.mRecycler = null;
        target.mEmpty = null;

        this.target = null;
    }
}
