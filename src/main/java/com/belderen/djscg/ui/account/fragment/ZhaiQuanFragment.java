/*
 * Shows a vertical list of seven rows inflated from the bond item layout, with no data bound into
 * them. It also forwards its visibility and lifecycle changes to the GrowingIO agent. onCreateView
 * inflates the layout and binds the views before initview sets up the layout manager, animator and
 * adapter.
 */
package com.belderen.djscg.ui.account.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.R;
import com.belderen.djscg.views.LoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户-债券 标的列表
 */

@Instrumented
public class ZhaiQuanFragment extends Fragment {

    @BindView(R.id.swipte_refresh)
    SwipeRefreshLayout swipte_refresh;
    @BindView(R.id.recycler)
    LoadMoreRecyclerView recycler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_zhai_quan, container, false);
        // initview uses the bound recycler, so binding has to come first.
        ButterKnife.bind(this, inflate);
        initview();
        return inflate;
    }

    private void initview() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setItemAnimator(new DefaultItemAnimator());

        // The seven empty strings only set the row count; onBindViewHolder ignores the contents,
        // so every row shows the item layout exactly as inflated.
        recycler.setAdapter(new MyAdapter(new ArrayList() {{
            add("");
            add("");
            add("");
            add("");
            add("");
            add("");
            add("");
        }}));
    }

    class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHold> {
        List<String> datas;

        public MyAdapter(List datas) {
            this.datas = datas;
        }

        @Override
        public MyViewHold onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            View inflate = LayoutInflater.from(context).inflate(R.layout.adapter_zhaiquan_item, parent, false);
            return new MyViewHold(inflate);
        }

        /**
         * Nothing is bound, so recycled rows stay identical to fresh ones.
         */
        @Override
        public void onBindViewHolder(MyViewHold holder, int position) {
        }

        /**
         * Seven with the list built in initview.
         */
        @Override
        public int getItemCount() {
            return datas.size();
        }


        class MyViewHold extends RecyclerView.ViewHolder {

            public MyViewHold(final View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Each lifecycle override calls super first and then reports the same event to VdsAgent for
     * analytics.
     */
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
