/*
 * Shrinks and fades ViewPager pages as they move away from the centre. For each page, the position
 * sets the scale to 1 - 0.2·|position| and the alpha to 1 - 0.5·|position|. The pivot is chosen so
 * that side pages are pulled toward the centre as they shrink, and the elevation drops as distance
 * grows.
 */
package com.belderen.djscg.views;

import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;

/**
 * 通过使用ViewPageTransformer实现ViewPager中不同的动画
 */

public class DragCardViewImpl implements ViewPager.PageTransformer {

    final float SCALE_MAX = 0.8f;

    final float ALPHA_MAX = 0.5f;

    @Override
    public void transformPage(View page, float position) {
        float scale;
        if(position<0){
            // Example: position -0.5 gives scale 0.9 and alpha 0.75; position 1 gives scale 0.8
            // and alpha 0.5.
            scale = position*(1 - SCALE_MAX) + 1;
        }else{
            scale = -position*(1 - SCALE_MAX) + 1;
        }
        float alpha;
        if(position<0){
            alpha = position*(ALPHA_MAX) + 1;
        }else{
            alpha = -position*(ALPHA_MAX) + 1;
        }
        Log.v("ContentValues", "position: "+position);
        if(position < 0) {//向左偏移的或者是左边的
            // A left page pivots at twice its width, outside its right edge, so shrinking moves it
            // toward the centre. Right-side pages below use minus one width for the same effect
            // from the other side.
            ViewCompat.setPivotX(page,page.getWidth() * 2);
            ViewCompat.setPivotY(page,page.getHeight()/2);
            ViewCompat.setElevation(page, position);
        } else if(position == 0) {//正中间的
            ViewCompat.setPivotX(page,-page.getWidth());
            ViewCompat.setPivotY(page,page.getHeight()/2);
            ViewCompat.setElevation(page, position);
        } else if(position > 0) {//向右偏移的或者是右边的
            ViewCompat.setPivotX(page,-page.getWidth());
            ViewCompat.setPivotY(page,page.getHeight()/2);
            // Elevation is minus the distance on both sides, so a page sits lower the further it
            // is from the centre.
            ViewCompat.setElevation(page, -position);
        }
        ViewCompat.setScaleX(page, scale);
        ViewCompat.setScaleY(page, scale);
        // Beyond two page widths the alpha turns negative; abs keeps it non-negative, so position
        // 3 gives -0.5, shown as 0.5.
        ViewCompat.setAlpha(page,Math.abs(alpha));
    }
}
