/*
 * Connects AutoInvestActivity's three annotated view fields to their views and clears them again.
 * The constructor looks each one up by ID in the source view and casts it to the field's type;
 * findRequiredViewAsType fails if a view is missing or has another type. unbind nulls the fields
 * and the stored target, so calling it a second time throws IllegalStateException.
 */
package com.belderen.djscg.ui.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.belderen.djscg.R;
import com.belderen.djscg.views.LoadMoreRecyclerView;

public class AutoInvestActivity_ViewBinding<T extends AutoInvestActivity> implements Unbinder {
    protected T target;

    @UiThread
    public AutoInvestActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipte_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", LoadMoreRecyclerView.class);
        target.mCommonTab = Utils.findRequiredViewAsType(source, R.id.common_tab, "field 'mCommonTab'", CommonTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target is null only after an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mSwipeRefresh = null;
        target.mRecyclerView = null;
        target.mCommonTab = null;

        this.target = null;
    }
}
