/*
 * Two-state toggle view. Each click flips the state, requests a redraw and passes the new value to
 * the optional listener. onDraw paints a pill-shaped track in the primary color when on or light
 * gray when off, with a white knob at the right or left end. The knob jumps straight to the other
 * end, with no animation.
 */
package com.belderen.djscg.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.belderen.djscg.R;

/**
 * 滑动开关：点击切换开/关，切换后回调 OnSwitchListener
 */
public class MySlipSwitch extends View implements View.OnClickListener {

    public interface OnSwitchListener {
        void onSwitched(boolean isSwitchOn);
    }

    /**
     * Changed only by clicks, since the shown code has no setter, so each new switch starts off.
     */
    private boolean isSwitchOn = false;
    private OnSwitchListener onSwitchListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public MySlipSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(this);
    }

    public void setOnSwitchListener(OnSwitchListener listener) {
        this.onSwitchListener = listener;
    }

    @Override
    public void onClick(View v) {
        isSwitchOn = !isSwitchOn;
        invalidate();
        if (onSwitchListener != null) {
            onSwitchListener.onSwitched(isSwitchOn);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        // A radius of half the height makes the track ends fully round, and the same value places
        // the knob's center one radius in from either end.
        float radius = h / 2;
        // 底（开：主色，关：灰）
        paint.setColor(isSwitchOn ? ContextCompat.getColor(getContext(), R.color.colorPrimaryCg) : Color.parseColor("#DDDDDD"));
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, radius, radius, paint);
        // 滑块（开在右，关在左）
        paint.setColor(Color.WHITE);
        float cx = isSwitchOn ? w - radius : radius;
        // The knob is inset 2px from the track edge. For example, a 60x30 view draws it at (15,15)
        // with radius 13 when off and at (45,15) when on.
        canvas.drawCircle(cx, radius, radius - 2, paint);
    }
}
