/*
 * Hosts three list pages under a tab bar: two DaiKuanFragment pages, given the YOUZHI and SANBIAO
 * types through their arguments, and one ZhaiQuanFragment. onCreateView binds the views, and
 * initViews builds the pages, the tab titles and the adapter, then sizes a spacer to the status
 * bar. Picking a tab moves the pager and calls tabRequest on the chosen DaiKuanFragment page,
 * while a swipe only moves the tab highlight. Callers may set a one-shot callback that fires when
 * the fragment is resumed, either at once or on the next resume. Lifecycle and visibility changes
 * are also passed to VdsAgent.
 */
package com.belderen.djscg.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.belderen.djscg.R;
import com.belderen.djscg.ui.account.fragment.DaiKuanFragment;
import com.belderen.djscg.ui.account.fragment.ZhaiQuanFragment;
import com.belderen.djscg.views.TabEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 理财
 */

@Instrumented
public class FinanceFragment extends Fragment {


    public static final String PARAM_REDPACKETID = "PARAM_REDPACKETID";
    public static final String PARAM_COUPONID = "PARAM_COUPONID";

    @BindView(R.id.common_tab)
    CommonTabLayout mCommonTab;
    /**
     * Positions 0 and 1 hold DaiKuanFragment and position 2 holds ZhaiQuanFragment; the adapter
     * shares this list and replaces entries with the instances the pager actually shows.
     */
    List<Fragment> fragments;
    @BindView(R.id.f_pager)
    ViewPager f_pager;

    /**
     * A sub-tab request: run once, at once when the fragment is resumed already, else on the next
     * onResume.
     */
    mCommonTabCallBack mCommonTabCallBack;

    /**
     * Only valid after onCreateView has bound f_pager. Before that the field is null.
     */
    public void setmCommonTabCurrentTab(int index) {
        // setCurrentItem clamps an out-of-range index but fragments.get below does not, so index
        // must be 0, 1 or 2.
        f_pager.setCurrentItem(index);
        // Index 2 is the ZhaiQuanFragment page, which is not a DaiKuanFragment, so it is skipped
        // to keep the cast from failing.
        if (index != 2) {
            ((DaiKuanFragment) fragments.get(index)).tabRequest();
        }
    }

    public void setmCommonTabCallBack(FinanceFragment.mCommonTabCallBack mCommonTabCallBack) {
        // When already resumed, onResume will not run again until after a pause, so the callback
        // runs now and is not stored; otherwise it replaces any earlier pending one.
        if (isResumed()) {
            mCommonTabCallBack.finsh();
            return;
        }
        this.mCommonTabCallBack = mCommonTabCallBack;
    }


    public interface mCommonTabCallBack {
        void finsh();
    }

    @BindView(R.id.ll_stautsbar)
    LinearLayout ll_stautsbar;//沉浸式状态栏高度


    /**
     * 动态设置沉浸式的高度
     */
    public void initStatusBarHeight() {
        //得到系统状态栏的高度
        int identifier = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The platform dimen found by name gives the spacer height in pixels; for example, a 24dp
        // status bar at density 3 makes ll_stautsbar 72px tall.
        int statusBar = getResources().getDimensionPixelSize(identifier);
        ll_stautsbar.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, statusBar));
    }

    private DaiKuanAdapter daikuanAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_finance, container, false);
        // Binding must come before initViews, which uses mCommonTab, f_pager and ll_stautsbar.
        ButterKnife.bind(this, view);


        initViews();


        if (getArguments() != null) {
            if (!TextUtils.isEmpty(getArguments().getString(PARAM_COUPONID))) {
            }
            if (!TextUtils.isEmpty(getArguments().getString(PARAM_REDPACKETID))) {
            }
        }

        return view;
    }

    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        // The pending callback runs only after super.onResume, and it is then cleared so that it
        // fires a single time.
        super.onResume();
        if (mCommonTabCallBack != null) {
            mCommonTabCallBack.finsh();
            mCommonTabCallBack = null;
        }
    }

    private void initViews() {

        ArrayList<CustomTabEntity> customTabEntities = new ArrayList<>();
        // Rebuilt on each onCreateView, so a recreated view starts with fresh page instances,
        // which instantiateItem may then swap for the ones the FragmentManager still holds.
        fragments = new ArrayList<Fragment>();

        Bundle youzhi = new Bundle();
        youzhi.putInt(DaiKuanFragment.TYPE, DaiKuanFragment.YOUZHI);
        DaiKuanFragment buyYouZhi1 = new DaiKuanFragment();
        buyYouZhi1.setArguments(youzhi);
        fragments.add(buyYouZhi1);

        Bundle sanbiao = new Bundle();
        sanbiao.putInt(DaiKuanFragment.TYPE, DaiKuanFragment.SANBIAO);
        DaiKuanFragment buysanbiao = new DaiKuanFragment();
        buysanbiao.setArguments(sanbiao);
        fragments.add(buysanbiao);

        ZhaiQuanFragment buyTransfer = new ZhaiQuanFragment();
        fragments.add(buyTransfer);

        // Tab i is meant to match page i, so the title order in finance_title must follow the
        // order in which the pages are added above.
        String[] sTitles = getResources().getStringArray(R.array.finance_title);
        for (String s :
                sTitles) {
            customTabEntities.add(new TabEntity(s));
        }


        mCommonTab.setTabData(customTabEntities);
        mCommonTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                // Moving the pager also fires onPageSelected, which sets the same tab again.
                f_pager.setCurrentItem(i);
                if (i != 2) {
                    ((DaiKuanFragment) fragments.get(i)).tabRequest();
                }
            }

            @Override
            public void onTabReselect(int i) {
            }
        });

        // Uses the child fragment manager so the pages belong to this fragment and are restored
        // along with it.
        daikuanAdapter = new DaiKuanAdapter(getChildFragmentManager(), fragments);
        f_pager.setAdapter(daikuanAdapter);
        f_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab highlight in step with swipes; unlike a tab pick, no tabRequest is
                // made here.
                mCommonTab.setCurrentTab(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        initStatusBarHeight();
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

    private class DaiKuanAdapter extends FragmentPagerAdapter {

        List<Fragment> list;

        public DaiKuanAdapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public Fragment getItem(int i) {
            return list.get(i);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // super.instantiateItem returns the fragment already held by the FragmentManager for
            // this position when one exists, rather than the one from getItem.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Writing it back makes fragments, which is the same list object, point at the page
            // being shown, so tabRequest calls reach the live instance.
            list.set(position, fragment);
            return fragment;
        }
    }


}
