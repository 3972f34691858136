/*
 * An app bar that inflates common_title_bar into itself and shows a title with optional left and
 * right text buttons. The XML constructor copies the title and button texts out of the
 * CommonTitleBar attributes. onFinishInflate then looks up the child views and applies those
 * texts, making a side button visible only when its text is non-empty. The code-only constructor
 * calls onFinishInflate itself, so it starts with no title or button text. Every setter works on
 * views found in onFinishInflate, so setters must only be called after it has run.
 */
package com.belderen.djscg.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.design.widget.AppBarLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belderen.djscg.R;

public class CommonTitleBar extends AppBarLayout {
    private TextView mTitleText;
    private TextView mRightButton;
    private TextView mLeftButton;
    private RelativeLayout toolbar;
    private Context context;
    private String mTitle;
    private String mRightString;
    private String mLeftString;
    private int mLeftIconId;

    public CommonTitleBar(Context context) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.common_title_bar,this);
        // Nothing else triggers the view lookup for a bar built in code, so without this call
        // every field stays null and each setter would throw.
        onFinishInflate();
    }



    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;


    // Styleable indices 0, 1 and 2 are read by position, so they follow the order in which the
    // CommonTitleBar attributes are declared.
    TypedArray  arr=  context.obtainStyledAttributes(attrs,R.styleable.CommonTitleBar);
        mTitle = arr.getString(0);

        // The strings are copied out before inflation so that onFinishInflate, which runs after
        // the XML children are added, can apply them.
        mRightString = arr.getString(1);
        mLeftString = arr.getString(2);
        if (isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.common_title_bar,this);
        }else {
            LayoutInflater.from(context).inflate(R.layout.common_title_bar,this);
            arr.recycle();
        }
    }



    /**
     * Any requested elevation is replaced with zero, so the bar never casts a shadow.
     */
    @Override
    public void setElevation(float elevation) {
        super.setElevation(0.0F);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTitleText = (TextView) findViewById(R.id.toolbar_title);
        mTitleText.setText(mTitle);
        toolbar = (RelativeLayout) findViewById(R.id.toolbar);
        mRightButton = (TextView) findViewById(R.id.action_right);
        mLeftButton = (TextView) findViewById(R.id.action_left);
        // Visibility is only ever raised here, never lowered, so a side button with empty text
        // keeps whatever visibility the layout gives it.
        if (!TextUtils.isEmpty(mRightString))
        {
            mRightButton.setVisibility(VISIBLE);
            mRightButton.setText(mRightString);

        }
        if (!TextUtils.isEmpty(mLeftString))
        {
            mLeftButton.setVisibility(VISIBLE);
            mLeftButton.setText(mLeftString);

        }
    }


    public void setRightOnclickListener(View.OnClickListener rightOnclickListener) {
        this.mRightButton.setOnClickListener(rightOnclickListener);
    }

    public void setLeftOnclickListener(View.OnClickListener leftOnclickListener) {
        this.mLeftButton.setOnClickListener(leftOnclickListener);
    }

    public void setRightImageResource(int img_id)
    {
        mRightButton.setVisibility(VISIBLE);
        mRightButton.setCompoundDrawablesWithIntrinsicBounds(0,0,img_id,0);
    }

    public void setLeftImageResource(int img_id)
    {
        mLeftButton.setVisibility(VISIBLE);
        mLeftButton.setCompoundDrawablesWithIntrinsicBounds(img_id,0,0,0);
        // The whole button, text included, is turned 180 degrees, which mirrors the drawable both
        // horizontally and vertically.
        mLeftButton.setRotation(180);
    }

    public void setTitle(int str_id)
    {
        mTitleText.setText(str_id);
    }
    public void setTitleColor(int color_id)
    {
        // setTextColor takes a resolved colour value, so a colour resource id passed here would be
        // read as a raw colour.
        mTitleText.setTextColor(color_id);
    }

    public void setTitle(String stringExtra) {
        this.mTitleText.setText(stringExtra);
    }

    public void hideRight() {
        mRightButton.setVisibility(GONE);
    }
    public void hideLeft() {
        mLeftButton.setVisibility(GONE);
    }

    /**
     * Restyles the inner toolbar view, not the app bar itself.
     */
    public void setBackGroup(int res) {
        this.toolbar.setBackgroundResource(res);
    }
}
