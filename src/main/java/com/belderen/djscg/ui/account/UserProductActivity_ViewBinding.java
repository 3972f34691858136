/*
 * Resolves the four required views of the product list screen into the activity's fields and
 * clears them again in unbind. It attaches no click listeners, so unlike the other bindings it
 * keeps no extra view reference.
 */
package com.belderen.djscg.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.belderen.djscg.R;
import com.belderen.djscg.views.LoadMoreRecyclerView;

public class UserProductActivity_ViewBinding<T extends UserProductActivity> implements Unbinder {
    protected T target;

    @UiThread
    public UserProductActivity_ViewBinding(T target, View source) {
        this.target = target;

        // If either recycler id is missing or is not a LoadMoreRecyclerView, the lookup throws
        // instead of leaving the field null.
        target.mInvestingRecyclerView = Utils.findRequiredViewAsType(source, R.id.investing_recycler, "field 'mInvestingRecyclerView'", LoadMoreRecyclerView.class);
        target.mTransferedRecyclerView = Utils.findRequiredViewAsType(source, R.id.transfered_recycler, "field 'mTransferedRecyclerView'", LoadMoreRecyclerView.class);
        target.mCommonTab = Utils.findRequiredViewAsType(source, R.id.common_tab, "field 'mCommonTab'", CommonTabLayout.class);
        target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipte_refresh, "field 'mSwipeRefresh'", SwipeRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds the target already nulled by the first and throws, so callers must
        // unbind exactly once.
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mInvestingRecyclerView = null;
        target.mTransferedRecyclerView = null;
        target.mCommonTab = null;
        target.mSwipeRefresh = null;


        this.target = null;
    }
}
