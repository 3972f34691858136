/*
 * Circular progress view: a full background ring, a foreground arc sized by a 0–100 value, and
 * centered text. Each setter stores its value and calls invalidate(). onDraw recomputes all
 * geometry from the current size, so size changes need no extra handling. The constructor converts
 * the stroke from dp and the text sizes from sp; setTitleSize converts its argument too, so
 * callers pass sp.
 */
package com.belderen.djscg.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 圆环进度条：底环 + 进度弧（0~100，从顶部顺时针），中间显示标题，非 onlyTitle 时标题下方再显示百分比
 */
public class RoundProgressBar extends View {

    private static final float MAX = 100f;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private int circleColor = Color.parseColor("#F7BE39");
    private int circleProgressColor = Color.parseColor("#2B6CD8");
    private int textColor = Color.parseColor("#2B6CD8");
    private float roundWidth;
    private float titleSize;
    private float percentSize;
    private String title = "";
    private boolean onlyTitle = false;
    private float progress = 0;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        roundWidth = DensityUtil.dip2px(context, 3);
        titleSize = sp2px(14);
        percentSize = sp2px(12);
    }

    private float sp2px(float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
    }

    public void setCircleColor(int circleColor) {
        this.circleColor = circleColor;
        invalidate();
    }

    public void setCircleProgressColor(int circleProgressColor) {
        this.circleProgressColor = circleProgressColor;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    /**
     * true：只显示标题，不显示百分比
     */
    public void setOnlyTitle(boolean onlyTitle) {
        this.onlyTitle = onlyTitle;
        invalidate();
    }

    public void setTitle(String title) {
        this.title = title == null ? "" : title;
        invalidate();
    }

    /**
     * 标题字号（sp）
     */
    public void setTitleSize(float titleSize) {
        // The stored field is in pixels while the argument is in sp.
        this.titleSize = sp2px(titleSize);
        invalidate();
    }

    /**
     * 进度，0~100
     */
    public void setProgress(float progress) {
        // Out-of-range values are clamped, not rejected: 150 draws a full ring and shows 100%, and
        // -5 draws nothing and shows 0%.
        if (progress < 0) {
            progress = 0;
        }
        if (progress > MAX) {
            progress = MAX;
        }
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // Half the stroke is subtracted so the ring fits inside the smaller side: a 200x100 view
        // with a 9px stroke gives a radius of 50 - 4.5 = 45.5.
        float radius = Math.min(centerX, centerY) - roundWidth / 2;

        // 底环
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setColor(circleColor);
        canvas.drawCircle(centerX, centerY, radius, paint);

        // 进度弧
        paint.setColor(circleProgressColor);
        oval.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // Starts at -90 degrees (12 o'clock) and sweeps clockwise, so a progress of 25 sweeps 90
        // degrees.
        canvas.drawArc(oval, -90, 360 * progress / MAX, false, paint);

        // 文字
        paint.setStyle(Paint.Style.FILL);
        // The same Paint was in stroke mode for the rings, so fill style and stroke width are
        // reset before drawing text.
        paint.setStrokeWidth(0);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(titleSize);
        if (onlyTitle) {
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Shifting the baseline by half of ascent plus descent centers the text's vertical
            // extent on centerY.
            canvas.drawText(title, centerX, centerY - (fm.ascent + fm.descent) / 2, paint);
        } else {
            // The title's baseline sits one descent above the center and the percentage's baseline
            // one ascent below it, so the two lines straddle centerY.
            canvas.drawText(title, centerX, centerY - paint.descent(), paint);
            paint.setTextSize(percentSize);
            // The cast truncates, so 99.9 shows as 99%.
            String percent = (int) progress + "%";
            canvas.drawText(percent, centerX, centerY - paint.ascent(), paint);
        }
    }
}
