/*
 * A plain ViewPager subclass that adds no behaviour; both constructors only pass their arguments
 * to ViewPager, so it can be inflated from XML.
 */
package com.belderen.djscg.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 投资页加息券/红包卡片用的 ViewPager（放在 PagerContainer 里）
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
