/*
 * Hosts a coupon list split over tabs. A tab strip titled from a string array and a ViewPager of
 * four CouponCenterFragment pages are kept at the same position by one listener on each. A
 * pull-down refresh forwards to the page on screen. onCreate runs initView before initListener,
 * because the listeners use the bound views and the fragment list that initView creates.
 */
package com.belderen.djscg.ui.found;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.belderen.djscg.BasicActivity;
import com.belderen.djscg.R;
import com.belderen.djscg.ui.found.fragment.CouponCenterFragment;
import com.belderen.djscg.views.TabEntity;

import java.util.ArrayList;
import java.util.List;

public class CouponCenterActivity extends BasicActivity implements CouponCenterFragment.OnFragmentInteractionListener  {
    @BindView(R.id.common_tab)
    CommonTabLayout common_tab;
    @BindView(R.id.f_pager)
    ViewPager f_pager;

    CouponCenterFragment couponCenterFragment1;
    CouponCenterFragment couponCenterFragment2;
    CouponCenterFragment couponCenterFragment3;
    CouponCenterFragment couponCenterFragment4;
    /**
     * Holds the four pages in tab order and is shared by reference with the adapter; every entry
     * is a CouponCenterFragment, which the refresh cast relies on.
     */
    List<Fragment> listfragment;

    /**
     * 下拉刷新 的布局
     */
    @BindView(R.id.swipte_refresh)
    SwipeRefreshLayout mSwipeRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_center);
        initView();
        initListener();
    }

    private void initListener() {

        /**
         * 刷新动画的监听
         */
        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The pager's current index also indexes listfragment, because the adapter serves
                // pages from that same list.
                int current = f_pager.getCurrentItem();
                ((CouponCenterFragment)listfragment.get(current)).onButtonPressed(Uri.EMPTY);
                // The spinner is stopped right after the request is forwarded, without waiting for
                // the fragment to finish.
                mSwipeRefresh.setRefreshing(false);
            }
        });
        /**
         * viewPager的监听
         */
        f_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            /**
             * @param position 当前页面，及你点击滑动的页面
             * @param positionOffset 当前页面偏移的百分比
             * @param positionOffsetPixels 当前页面偏移的像素位置
             */
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
              //页面滑动时禁用下拉刷新
                if (positionOffsetPixels != 0){
                    // Any nonzero pixel offset means a page is mid-swipe; refresh comes back on
                    // only once the offset returns to 0 at a settled page.
                    mSwipeRefresh.setEnabled(false);
                }else {
                    mSwipeRefresh.setEnabled(true);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab strip in step with swipes; the tab listener below does the reverse
                // for taps.
                common_tab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        /**
         * TabLayout的监听
         */
        common_tab.setOnTabSelectListener(new OnTabSelectListener() {

            @Override
            public void onTabSelect(int position) {
                f_pager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    private void initView() {

        ButterKnife.bind(this);
        initTitleBar();
        mTitleBar.setTitle(R.string.coupon_center);

        // Tab titles come from resources while the pages are fixed at four below, so the array's
        // length and order must match them.
        String []tab = getResources().getStringArray(R.array.coupon_center_title);
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<CustomTabEntity>();
        for(String i : tab){
            tabEntities.add(new TabEntity(i));
        }
        common_tab.setTabData(tabEntities);

        listfragment = new ArrayList<Fragment>();
        mSwipeRefresh.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        initFragment();

    }
    private void initFragment() {
        common_tab.setCurrentTab(0);
        // Cleared first so a repeated call does not leave earlier fragments in the list.
        listfragment.clear();
        // The first page is built without a type code, the other three each with one of the codes
        // given.
        couponCenterFragment1 = new  CouponCenterFragment();
        listfragment.add(couponCenterFragment1);
        couponCenterFragment2 =  new  CouponCenterFragment("VT01");
        listfragment.add(couponCenterFragment2);
        couponCenterFragment3 = new  CouponCenterFragment("VT02" );
        listfragment.add(couponCenterFragment3);
        couponCenterFragment4 =new  CouponCenterFragment("VT03");
        listfragment.add(couponCenterFragment4);
        EGAdapter adapter = new EGAdapter(getSupportFragmentManager(),
                listfragment);
        f_pager.setAdapter(adapter);
    }



    @Override
    public void onFragmentInteraction(Uri uri) {

    }

    class EGAdapter extends FragmentPagerAdapter
    {
        private List<Fragment> listFragment;
        public EGAdapter(FragmentManager fm, List<Fragment> list)
        {
            super(fm);
            listFragment = list;
        }
        @Override
        public Fragment getItem(int position)
        {
            return listFragment.get(position);
        }
        @Override
        public int getCount()
        {
            return listFragment.size();
        }
    }
}
