/*
 * TextView whose setSpacing takes a pixel gap and turns it into letter spacing in ems by dividing
 * by the current text size, so a later change of text size scales the gap with it.
 */
package com.belderen.djscg.utils;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 可调字间距的 TextView：setSpacing 的值按像素算，换成字间距（em）作用于当前与之后设置的文字，文字本身不变
 */
public class ShangshabanChangeTextSpaceView extends AppCompatTextView {

    public ShangshabanChangeTextSpaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 字间距（像素）
     */
    public void setSpacing(float spacing) {
        // Does nothing below API 21 or at zero text size. For example, 6px on 24px text gives
        // 0.25em.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getTextSize() > 0) {
            setLetterSpacing(spacing / getTextSize());
        }
    }
}
