/*
 * Base for the product list fragments. It inflates the shared list layout, binds the
 * LoadMoreRecyclerView and sets it up as a vertical list with auto load-more and a header. It also
 * holds the product id and the page cursor that subclasses send in their requests. Subclasses
 * override initViews, call super first, then attach an adapter and start loading. The product id
 * is read back from the arguments in onCreateView, so a recreated instance still has it.
 */
package com.belderen.djscg.ui.product.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.R;
import com.belderen.djscg.views.LoadMoreRecyclerView;

@SuppressLint("ValidFragment")
@Instrumented
public class PDListBaseFragment extends Fragment {

    /**
     * Page size sent with every list request.
     */
    protected static final int MAX_LINE = 20;
    /**
     * Pages are 1-based. Subclasses set this to the server's curPage + 1 after each OK reply.
     */
    protected int mCurrentPage = 1;
    protected String mProductId;
    @BindView(R.id.recycler)
    LoadMoreRecyclerView mRecyclerView;

    public PDListBaseFragment() {
    }

    public PDListBaseFragment(String productId) {
        mProductId = productId;
        // Kept in the arguments too, for the instance the system recreates without it.
        Bundle args = new Bundle();
        args.putString("productId", productId);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pd_invest_user, container, false);
        // The arguments take precedence over the field, so an instance built with the no-arg
        // constructor gets its id here.
        if (getArguments() != null) {
            mProductId = getArguments().getString("productId");
        }
        ButterKnife.bind(this, view);
        // Runs after binding because initViews uses mRecyclerView. This call is also where the
        // subclass overrides start their first request.
        initViews();
        return view;
    }

    protected void initViews() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAutoLoadMoreEnable(true);
        mRecyclerView.setHeaderEnable(true);
    }

    /**
     * Only the next request uses the new value; setting 1 makes the reply rebuild the list from
     * scratch.
     */
    public void setPage(int pageNo) {
        mCurrentPage = pageNo;
    }

    public void scrollToTop() {
        // Smooth-scrolls to the first adapter position.
        mRecyclerView.smoothScrollToPosition(0);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
