/*
 * Sets up a screen with a title bar, a tab strip, a swipe-refresh container and a load-more list,
 * and gives content only to the tab strip: one tab per string in the finance_detail_title array.
 * The views are bound before initViews runs so that it can use common_tab.
 */
package com.belderen.djscg.ui.account;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.views.CommonTitleBar;
import com.belderen.djscg.views.LoadMoreRecyclerView;
import com.belderen.djscg.views.TabEntity;

import java.util.ArrayList;

public class MyInvsetDetailActivity extends BasicActivity {

    @BindView(R.id.title_layout)
    CommonTitleBar title_layout;
    @BindView(R.id.common_tab)
    CommonTabLayout common_tab;
    @BindView(R.id.mSwipeRefresh)
    SwipeRefreshLayout mSwipeRefresh;
    @BindView(R.id.recycler_list)
    LoadMoreRecyclerView recycler_list;
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invset_detail);
        // Must follow setContentView, because ButterKnife looks the views up in the layout that
        // call inflated.
        ButterKnife.bind(this);
        initTitleBar();
        initViews();
    }

    private void initViews() {
        mContext=this;
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        String[] mTitles = getResources().getStringArray(R.array.finance_detail_title);

        // Tabs follow the array's order, and an empty array gives an empty tab list.
        for(String title:mTitles){
            mTabEntities.add(new TabEntity(title));
        }
        common_tab.setTabData(mTabEntities);
    }
}
