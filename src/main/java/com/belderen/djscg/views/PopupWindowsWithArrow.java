/*
 * A focusable popup that closes on outside touch and holds a LinearLayout with an arrow view and
 * an action container. show places it centred above an anchor view, and addDatas fills the
 * container with one small grey TextView per string. After the first layout pass, the LinearLayout
 * constructor's listener moves the arrow horizontally so it points at the anchor's centre. That
 * listener, show and addDatas all need mContentView, which only the LinearLayout constructor sets.
 * The arrow code also needs mAnchorView, which show and every showAsDropDown overload record.
 */
package com.belderen.djscg.views;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.belderen.djscg.R;

public class PopupWindowsWithArrow extends PopupWindow {

    /**
     * Last view the popup was shown against; autoAdjustArrowPos measures the arrow position from
     * it.
     */
    View mAnchorView;
    /**
     * Set only by the LinearLayout constructor; it stays null when the Context constructors are
     * used.
     */
    LinearLayout mContentView;

    public PopupWindowsWithArrow(Context context) {
        super(context);
        init();
    }

    public PopupWindowsWithArrow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        // Does not record an anchor, unlike the showAsDropDown overloads; show sets mAnchorView
        // itself before calling this path.
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void showAsDropDown(View anchor) {
        super.showAsDropDown(anchor);
        // Recorded after the base call, but still before the first layout pass, where the arrow
        // listener reads it.
        mAnchorView = anchor;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
        mAnchorView = anchor;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        mAnchorView = anchor;
    }

    public PopupWindowsWithArrow(LinearLayout contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        this.mContentView = contentView;
        init();
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //to avoid execute this code more than once
                autoAdjustArrowPos();
                // Removing the listener right after the first pass keeps later relayouts from
                // moving the arrow again.
                mContentView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            }
        });
    }

    private void init() {
        setFocusable(true);
        setTouchable(true);
        // A non-null background is what lets older platform versions close the popup on outside
        // touch.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        setTouchInterceptor(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves every touch to the popup's normal handling, including
                // outside-touch dismissal.
                return false;
            }
        });
        // 设置动画效果
        this.setAnimationStyle(R.style.poopup_animation);
    }

    /**
     * Sets the arrow's left margin so its centre lines up with the anchor's centre, both measured
     * in screen coordinates. For example, with the popup at x 30, the anchor at x 100 and 60 wide,
     * and a 20-wide arrow: 100 - 30 + 30 - 10 = 90. The result can be negative if the popup starts
     * to the right of the anchor.
     */
    public void autoAdjustArrowPos() {
        // Auto adjust arrow pos, by set its left margin according to
        // It's parent relative position to the anchor .

        View upArrow = mContentView.findViewById(R.id.i_arrow);

        // One array is reused: it first receives the popup's screen position and then the
        // anchor's, so each x is copied out before the next call.
        int[] pos = new int[2];
        mContentView.getLocationOnScreen(pos);

        int popLeftPos = pos[0];
        mAnchorView.getLocationOnScreen(pos);

        int anchorLeftPos = pos[0];

        int arrowLeftMargin = anchorLeftPos - popLeftPos + mAnchorView.getWidth() / 2 - upArrow.getWidth() / 2;

        // Hidden while isAboveAnchor is true and shown otherwise.
        upArrow.setVisibility(isAboveAnchor() ? View.INVISIBLE : View.VISIBLE);

        LinearLayout.LayoutParams upArrowParams = (LinearLayout.LayoutParams) upArrow.getLayoutParams();
        upArrowParams.leftMargin = arrowLeftMargin;
        // Setting the params again is what triggers a relayout with the new margin.
        upArrow.setLayoutParams(upArrowParams);
    }

    /**
     * Measures the content at its natural size and places its top-left corner so the popup is
     * horizontally centred on the anchor and its bottom edge meets the anchor's top. For example,
     * with the anchor at (100, 500) and 60 wide, and content 200 x 80: left = 100 + 30 - 100 = 30
     * and top = 500 - 80 = 420.
     */
    public void show(View v) {
        mAnchorView = v;

        // Measuring first is needed because the popup is not laid out yet, so its size is only
        // known from this pass.
        mContentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        int popupWidth = mContentView.getMeasuredWidth();
        int popupHeight = mContentView.getMeasuredHeight();

        int[] location = new int[2];
        //Get the position of the anchor on screen
        mAnchorView.getLocationOnScreen(location);

        //Center the menu horizontally above the anchor
        int popupLeftPos = location[0] + mAnchorView.getWidth() / 2 - popupWidth / 2;
        int popupTopPos = location[1] - popupHeight;
        // Goes through VdsAgent instead of calling showAtLocation directly; screen coordinates
        // work with NO_GRAVITY.
        VdsAgent.showAtLocation(this, mAnchorView, Gravity.NO_GRAVITY,
                popupLeftPos, popupTopPos);
    }

    /**
     * Appends one TextView per string to the action container, with zero margins. Repeated calls
     * add to the existing rows rather than replacing them, and an empty array adds nothing.
     */
    public void addDatas(Context context, String[] msg) {
        LinearLayout container = mContentView.findViewById(R.id.action_container);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, 0);
        for (String str : msg) {
            container.addView(generateTextView(context, str), lp);
        }
    }

    private TextView generateTextView(Context context, String msg) {
        TextView t = new TextView(context);
        Resources res = context.getResources();
        // The float setter treats the size as scaled pixels, so 10 follows the user's font scale.
        t.setTextSize(10);
        t.setTextColor(res.getColor(R.color.black_999999));
        t.setText(msg);
        // Adds no extra space but multiplies line height by 1.4.
        t.setLineSpacing(0, 1.4f);
        return t;
    }

}
