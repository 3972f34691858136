/*
 * Implements a one-line text ticker. Two stacked TextViews show the current and the next item from
 * a DataSetAdapter, and InternalAnimation slides both up by the view height. When a slide ends,
 * animationEnd advances the index with wrap-around, swaps the two views and refills their texts.
 * run posts a task that restarts the slide every mAnimInterval milliseconds until stop removes it.
 * setDataSetAdapter must come before run, getCurrentUrl or getTitle, since they read the adapter
 * without a null check.
 */
package com.belderen.djscg.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belderen.djscg.R;
import com.belderen.djscg.response.model.AboutDetailModel;

import java.util.ArrayList;
import java.util.List;

public class RollingView extends FrameLayout {
    private TextView mTextView1;
    private TextView mTextView2;
    private InternalAnimation mAnimation = new InternalAnimation();
    /**
     * Vertical offset of the top text: 0 at rest, falling toward minus the view height during a
     * slide.
     */
    private float mCurrentOffsetY;

    /**
     * 当前序号
     */
    private int mCurrentIndex;

    /**
     * 下一条序号
     */
    private int mNextIndex;
    /**
     * Milliseconds between slide starts; with each slide lasting mDuration, 4000 and 1000 leave 3
     * seconds at rest.
     */
    private long mAnimInterval = 4000;
    private long mDuration = 1000;
    private boolean isRunning;
    /**
     * Set once a slide finishes so that later frames of the same animation no longer move the
     * views; cleared when the next slide starts.
     */
    private boolean mAnimationEnded;
    private DataSetAdapter mDataSetAdapter;

    public RollingView(Context context) {
        super(context);
        inflateLayout(context);
        // No XML inflation happens on this path, so the constructor calls onFinishInflate itself
        // to look up the two TextViews.
        onFinishInflate();
    }

    public RollingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both branches inflate the same layout; the typed array is recycled only outside edit
        // mode.
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RollingView);
        if (isInEditMode()) {
            inflateLayout(context);
        } else {
            inflateLayout(context);
            ta.recycle();
        }
    }

    private void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.rolling_view, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTextView1 = (TextView) findViewById(R.id.textview1);
        mTextView1.setSingleLine(true);
        mTextView2 = (TextView) findViewById(R.id.textview2);
        mTextView2.setSingleLine(true);
        mAnimation.setDuration(mDuration);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        mTextView1.setTop(0);
        // Each layout puts the top text at 0, parks the next one just below the bottom and sets
        // the slide range. For a height of 40 the slide runs from 0 to -40 and textview2 starts at
        // 40.
        mTextView2.setTop(getHeight());
        mAnimation.updateValue(mCurrentOffsetY, -getHeight());
    }

    public void setDataSetAdapter(DataSetAdapter dataSetAdapter) {
        mDataSetAdapter = dataSetAdapter;
        // Needs at least one item, because getText reads index 0 directly. With one item the next
        // index is also 0, so both views show the same text.
        confirmNextIndex();
        mTextView1.setText(mDataSetAdapter.getText(mCurrentIndex));
        mTextView2.setText(mDataSetAdapter.getText(mNextIndex));
    }

    public int getDataCount() {
        return mDataSetAdapter != null ? mDataSetAdapter.getItemCount() : 0;
    }

    private Runnable mRollingTask = new Runnable() {
        @Override
        public void run() {
            // Clears the end flag so applyTransformation moves the views again, then reposts
            // itself, so slides repeat until stop.
            mAnimationEnded = false;
            startAnimation(mAnimation);
            postDelayed(this, mAnimInterval);
        }
    };

    public void run() {
        // The flag keeps a repeated call from posting a second copy of the task.
        if (!isRunning) {
            isRunning = true;
            post(mRollingTask);
        }
    }

    public boolean isRunning() {
        return isRunning;
    }

    public void stop() {
        isRunning = false;
        // Removes only the pending post; a slide already running still plays out.
        removeCallbacks(mRollingTask);
    }

    public String getCurrentUrl() {
        List list = mDataSetAdapter.getData();

        // Returns null unless the current item is an AboutDetailModel.
        if (list.get(mCurrentIndex) instanceof AboutDetailModel) {
            return ((AboutDetailModel) list.get(mCurrentIndex)).getUrl();
        }
        return null;
    }

    public String getTitle() {
        List list = mDataSetAdapter.getData();

        if (list.get(mCurrentIndex) instanceof AboutDetailModel) {
            return ((AboutDetailModel) list.get(mCurrentIndex)).getTitle();
        }
        return null;
    }

    /**
     * Linear interpolation: fraction 0.5 from 0 to -40 gives -20.
     */
    float evaluate(float fraction, float start, float end) {
        return start + (end - start) * fraction;
    }

    public void animationEnd() {
        mCurrentIndex++;
        // Wraps the index, so with 3 items index 2 becomes 3 and then 3 % 3 = 0.
        mCurrentIndex = mCurrentIndex  < mDataSetAdapter.getItemCount()
                ? mCurrentIndex : mCurrentIndex
                % mDataSetAdapter.getItemCount();
        confirmNextIndex();
        // After the swap mTextView1 is again the view at the top, keeping the same roles for the
        // next slide.
        TextView temp = mTextView1;
        mTextView1 = mTextView2;
        mTextView2 = temp;

        mTextView1.setText(mDataSetAdapter.getText(mCurrentIndex));
        mTextView2.setText(mDataSetAdapter.getText(mNextIndex));

        // This runs inside applyTransformation before the tops are set, so the zero offset puts
        // the swapped views straight back at 0 and at the height.
        mCurrentOffsetY = 0;
        mAnimationEnded = true;
    }

    private void confirmNextIndex() {
        mNextIndex = mCurrentIndex + 1;
        // Wraps to 0 past the last item; with 3 items, current 2 gives next 0.
        mNextIndex = mNextIndex < mDataSetAdapter.getItemCount() ? mNextIndex : 0;
    }

    class InternalAnimation extends Animation {
        float startValue;
        float endValue;

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            if (!mAnimationEnded) {
                mCurrentOffsetY = evaluate(interpolatedTime, startValue, endValue);
                // The slide ends at the frame whose interpolated value equals endValue; the tops
                // are then set from the offset that animationEnd reset.
                if (mCurrentOffsetY == endValue) {
                    animationEnd();
                }
                mTextView1.setTop((int) mCurrentOffsetY);
                mTextView2.setTop(getHeight() + (int) mCurrentOffsetY);
            }
        }

        public void updateValue(float startValue, float endValue) {
            this.startValue = startValue;
            this.endValue = endValue;
        }
    }

    /**
     * Supplies the ticker's items. Subclasses define the text for one item, and getItemCount and
     * isEmpty treat a null list as empty.
     */
    public abstract static class DataSetAdapter<T> {
        List<T> data = new ArrayList<>();

        public DataSetAdapter() {
        }

        public DataSetAdapter(List<T> data) {
            this.data = data;
        }

        protected abstract String text(T t);

        public final String getText(int index) {
            return text(data.get(index));
        }

        public int getItemCount() {
            return data == null || data.isEmpty() ? 0 : data.size();
        }

        public void setData(List<T> data) {
            this.data = data;
        }

        public boolean isEmpty() {
            return data == null || data.isEmpty();
        }

        public List<T> getData() {
            return data;
        }
    }
}
