/*
 * Draws a 270-degree gauge: a thick, pale track with a progress overlay that grows by animation.
 * onSizeChanged builds two concentric rectangles for onDraw to use. The outer one holds the thin
 * progress arc and its end dot. The inner one, inset by arcDistance, holds the thick track and the
 * thick progress arc. setSesameValues turns a 0–100 value into a target sweep, and startAnim
 * animates mCurrentAngle toward it, redrawing on each frame. onMeasure falls back to 140dp, and
 * drawing needs onSizeChanged to have run first so that both rectangles exist.
 */
package com.belderen.djscg.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.belderen.djscg.R;
import com.belderen.djscg.utils.DensityUtil;

public class DashBoardView extends View
{
    //默认内边距
    private static final int defaultPadding = 20;
    //圆环起始角度
    private static final float mStartAngle = 135;
    //圆环扫过的角度
    private static final float mEndAngle = 270;
    private int mMinNum;
    private int mMaxNum;
    //控件宽度
    private int width;
    //控件高度
    private int height;
    //控件半径
    private int radius;
    private float[] pos;//当前点的实际位置
    private float[] tan;//当前点的tangent值
    private Matrix matrix;
    private Paint mMiddleArcPaint;
    private Paint mArcProgressPaint;
    private Paint mInnerArcPaint;
    private Paint mInnerArcProgressPaint;
    private Paint mBitmapPaint;
    //控件默认尺寸
    private int defaultSize;
    //内圆与间隔距离
    private int arcDistance;
    private RectF mInnerRect;
    private RectF mMiddleRect;
    private float mCurrentAngle = 0;//当前进度对应的圆弧角度
    /**
     * Starts at the full sweep until setSesameValues computes a target.
     */
    private float mTargetAngle = mEndAngle;//最大进度对应的圆弧角度


    public DashBoardView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        mMinNum=0;
        mMaxNum=950;
        init();
    }

    public DashBoardView(Context context)
    {
        this(context, null);
    }

    public DashBoardView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    private void init()
    {
        // Converted once from dp, so a 140dp default is 420px on a density-3 screen.
        defaultSize = DensityUtil.dip2px(getContext(),140);
        arcDistance = DensityUtil.dip2px(getContext(),8);
        mMiddleArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mMiddleArcPaint.setStrokeWidth(DensityUtil.dip2px(getContext(),2));
        mMiddleArcPaint.setColor(getResources().getColor(R.color.yellow_fff7d9));
        mMiddleArcPaint.setStyle(Paint.Style.STROKE);
        mInnerArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInnerArcPaint.setStrokeWidth(DensityUtil.dip2px(getContext(),8));
        mInnerArcPaint.setColor(getResources().getColor(R.color.yellow_fff7d9));
        mInnerArcPaint.setStyle(Paint.Style.STROKE);
        mArcProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mArcProgressPaint.setStrokeWidth(DensityUtil.dip2px(getContext(),2));
        mArcProgressPaint.setColor(getResources().getColor(R.color.colorPrimaryCg));
        mArcProgressPaint.setStyle(Paint.Style.STROKE);
        mArcProgressPaint.setStrokeCap(Paint.Cap.ROUND);
        mInnerArcProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mInnerArcProgressPaint.setStrokeWidth(DensityUtil.dip2px(getContext(),8));
        mInnerArcProgressPaint.setColor(getResources().getColor(R.color.colorPrimaryCg));
        mInnerArcProgressPaint.setStyle(Paint.Style.STROKE);
        mBitmapPaint = new Paint();
        mBitmapPaint.setStyle(Paint.Style.FILL);
        mBitmapPaint.setColor(getResources().getColor(R.color.colorPrimaryCg));
        mBitmapPaint.setAntiAlias(true);
        pos = new float[2];
        tan = new float[2];
        matrix = new Matrix();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Both axes fall back to the same default, so with wrap_content on both the view is a
        // square of at most 140dp.
        setMeasuredDimension(resolveMeasure(widthMeasureSpec, defaultSize), resolveMeasure(heightMeasureSpec, defaultSize));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        radius = width / 2;
        // The rectangle follows both width and height, so a non-square view draws elliptical arcs.
        mMiddleRect = new RectF(defaultPadding, defaultPadding, width - defaultPadding, height - defaultPadding);
        // The inner rectangle is inset further by arcDistance: for a 300px view at density 3
        // (arcDistance 24px), it spans 44 to 256 on each axis.
        mInnerRect = new RectF(defaultPadding + arcDistance, defaultPadding + arcDistance, width - defaultPadding - arcDistance, height - defaultPadding - arcDistance);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        drawInnerArc(canvas);
        drawRingProgress(canvas);
    }

    private void drawRingProgress(Canvas canvas)
    {
        Path path = new Path();
        // Builds the progress arc from the fixed start angle across the current animated sweep.
        path.addArc(mMiddleRect, mStartAngle, mCurrentAngle);
        PathMeasure mPathMeasure = new PathMeasure(path, false);
        // Measuring at the full path length puts the arc's end point into pos, which places the
        // round dot at the tip of the progress.
        mPathMeasure.getPosTan(mPathMeasure.getLength() * 1f, pos, tan);
        matrix.reset();
        canvas.drawPath(path, mArcProgressPaint);
        // At zero sweep only the empty outer path is drawn, with no dot and no inner progress.
        if (!(mCurrentAngle==0)){
            canvas.drawCircle(pos[0], pos[1], DensityUtil.dip2px(getContext(),2), mBitmapPaint);
            Path path1 = new Path();
            path1.addArc(mInnerRect, mStartAngle, mCurrentAngle);
            PathMeasure mPathMeasure1 = new PathMeasure(path1, false);
            mPathMeasure1.getPosTan(mPathMeasure1.getLength() * 1f, pos, tan);
            matrix.reset();
            // The thick inner progress is drawn over the pale track from drawInnerArc, because
            // onDraw draws the track first.
            canvas.drawPath(path1, mInnerArcProgressPaint);

        }

    }

    private void drawInnerArc(Canvas canvas)
    {
        canvas.drawArc(mInnerRect, mStartAngle, mEndAngle, false, mInnerArcPaint);
    }


    private void drawMiddleArc(Canvas canvas)
    {
        canvas.drawArc(mMiddleRect, mStartAngle, mEndAngle, false, mMiddleArcPaint);
    }

    /**
     * Example: AT_MOST 600 with default 420 gives 420, EXACTLY 600 gives 600, and UNSPECIFIED
     * gives 420.
     */
    public int resolveMeasure(int measureSpec, int defaultSize)
    {
        int result = 0;
        int specSize = MeasureSpec.getSize(measureSpec);
        switch (MeasureSpec.getMode(measureSpec))
        {
            case MeasureSpec.UNSPECIFIED: //未指定，父布局没有给子布局任何限制，子布局可以是想要的任何尺寸
                result = defaultSize;
                break;
            case MeasureSpec.AT_MOST: //wrap_content
                result = Math.min(specSize, defaultSize);
                break;
            case MeasureSpec.EXACTLY: //match_parent 或 填写了确定数值
                result = specSize;
                break;
            default:
                result = defaultSize;
                break;
        }
        return result;
    }

    /**
     * Values above 100 are capped at 100, then scaled onto the 270-degree sweep: 60 gives
     * 270*60/100 = 162 degrees.
     */
    public void setSesameValues(float values)
    {
            if (values > 100 ){
                values = 100;
            }
        if (mTargetAngle >= 100){
            mTargetAngle = 100;
        }
        if (mTargetAngle <= 0){
            mTargetAngle = 0;
        }

        // This assignment overwrites mTargetAngle, so the two checks above it have no effect on
        // the result.
        mTargetAngle = (mEndAngle * values)/100;
            startAnim();

    }

    /**
     * Animates from the current sweep to the target, with duration proportional to the target: 162
     * degrees takes 3000*162/270 = 1800 ms, and a full sweep takes 3000 ms.
     */
    public void startAnim()
    {
        ValueAnimator mAngleAnim = ValueAnimator.ofFloat(mCurrentAngle, mTargetAngle);
        mAngleAnim.setInterpolator(new AccelerateDecelerateInterpolator());
        mAngleAnim.setDuration((long) (3000 * mTargetAngle / mEndAngle));  //加载进度不同，加载时间就不同 time = 3000 * target/mEndAngle (ms)
        mAngleAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
        {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator)
            {
                mCurrentAngle = (float) valueAnimator.getAnimatedValue();
                // The invalidation makes onDraw run again, and onDraw reads the mCurrentAngle just
                // set.
                postInvalidate();
            }
        });
        mAngleAnim.start();
    }
}
