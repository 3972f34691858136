/*
 * Serves a list of Fragments to a ViewPager by position, with the page count taken from the list's
 * size.
 */
package com.belderen.djscg.views;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 产品详情各 Tab 的 Fragment 适配器。
 * 详情每次刷新都会 new 一个新适配器配新的 Fragment，所以用 FragmentStatePagerAdapter（不会按 tag 复用旧 Fragment）。
 */
public class PDPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> mFragments;

    public PDPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager requests no items.
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every item makes notifyDataSetChanged drop and recreate each
        // page instead of keeping it in place.
        return POSITION_NONE;
    }
}
