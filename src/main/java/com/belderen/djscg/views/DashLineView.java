/*
 * Strokes one dashed line along either the top edge or the left edge of the view. The constructor
 * reads colour, dash length, gap, stroke width and orientation from the DashLineView attributes by
 * index, rounds dash and gap up to even numbers, and builds the dash effect once. onDraw then
 * strokes a path across the full measured width or height. setLineColor changes the colour and
 * redraws.
 */
package com.belderen.djscg.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.belderen.djscg.R;

public class DashLineView extends View {

    private static final int GRAVITY_V = 0;
    private static final int GRAVITY_H = 1;
    private int mLineColor;
    private int mDashWidth;
    private int mDashGap;
    private int mLineWidth;
    private int mGravity;

    PathEffect effects;

    public DashLineView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.DashLineView);
        // Attribute indices 0 to 4 are read by position, so they must match the declaration order
        // in the DashLineView styleable.
        mLineColor = typedArray.getColor(0, getResources().getColor(R.color.yellow_fff7d9));
        mDashWidth = typedArray.getDimensionPixelOffset(1, getResources().getDimensionPixelSize(R.dimen.dimen_10));
        mLineWidth = typedArray.getDimensionPixelOffset(3, getResources().getDimensionPixelSize(R.dimen.dimen_1));
        mDashGap = typedArray.getDimensionPixelOffset(2, getResources().getDimensionPixelSize(R.dimen.dimen_5));
        //间隔和虚线宽度取偶数
        mDashGap = mDashGap % 2 == 1 ? mDashGap + 1 : mDashGap;
        mDashWidth = mDashWidth % 2 == 1 ? mDashWidth + 1 : mDashWidth;
        // Orientation defaults to horizontal; only the value 0 gives a vertical line.
        mGravity = typedArray.getInt(4, GRAVITY_H);

        // The pattern is the dash-and-gap pair repeated twice, and a phase of 1 shifts the start
        // of the pattern by one pixel.
        effects = new DashPathEffect(new float[]{mDashWidth, mDashGap, mDashWidth, mDashGap}, 1);
        typedArray.recycle();

    }

    public void setLineColor(int color) {
        mLineColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(mLineColor);
        mPaint.setStrokeWidth(mLineWidth);

        Path path = new Path();
        // The line runs along coordinate 0, so only the half of the stroke that lies inside the
        // view is visible.
        path.moveTo(0, 0);
        if (mGravity == GRAVITY_V) {
            path.lineTo(0, getMeasuredHeight());
        } else {
            path.lineTo(getMeasuredWidth(), 0);
        }

        mPaint.setPathEffect(effects);
        canvas.drawPath(path, mPaint);
    }
}
