/*
 * Sets up a screen with a ViewPager and a tab strip, with one TabEntity built from each entry of
 * the finance_title string array. The pager adapter reports zero pages and both tab callbacks are
 * empty. As a result, selecting a tab changes no page and the pager shows nothing.
 */
package com.belderen.djscg.ui.account;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.views.CommonTitleBar;
import com.belderen.djscg.views.TabEntity;

import java.util.ArrayList;
import java.util.List;

public class ImvestDetailActivity extends BasicActivity{
    @BindView(R.id.f_pager)
    ViewPager f_pager;
    @BindView(R.id.title_bar)
    CommonTitleBar title_bar;
    @BindView(R.id.common_tab)
    CommonTabLayout common_tab;

    List<Fragment> fragments;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imvest_detail);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        fragments = new ArrayList<Fragment>();
        // getCount returns 0, so the pager never asks getItem for a page and its null result is
        // never used.
        f_pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return null;
            }

            @Override
            public int getCount() {
                return 0;
            }
        });
        ArrayList<CustomTabEntity> tabEntities=new ArrayList<>();
        String[] tabTitle=getResources().getStringArray(R.array.finance_title);
        // One tab per title, in the order the titles appear in the resource array.
        for (String s:tabTitle) {
            tabEntities.add(new TabEntity(s));
        }
        common_tab.setTabData(tabEntities);
        common_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

}
