package com.belderen.djscg.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 画廊式 ViewPager 的容器：不裁剪子 View，ViewPager 两侧露出相邻页。
 */
public class PagerContainer extends FrameLayout {

    public PagerContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClipChildren(false);
        // 硬件加速下 clipChildren=false 的子 View 可能画不出来
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
}
