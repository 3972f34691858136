/*
 * A key/value row view that reads text, sizes, colours, icons and a gravity mode from XML
 * attributes and inflates one of two row layouts into itself. onFinishInflate then looks up the
 * key, value and two icon children and applies those settings. Gravity 0 uses the lr layout and 1
 * the ll layout, and the ll mode can give both texts equal weight. The public setters work on the
 * looked-up children, so they need onFinishInflate to have run first.
 */
package com.belderen.djscg.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belderen.djscg.R;

/**
 * 对齐的单个item
 */

public class AlignItemView extends LinearLayout {
    /**
     * Values of the align_gravity attribute; inflateLayout inflates no layout at all for any other
     * value.
     */
    private static final int GRAVITY_LR = 0;
    private static final int GRAVITY_LL = 1;
    private TextView mKeyText;
    private TextView mValueText;

    private ImageView mRightImage;
    private ImageView mLeftImage;
    private String mKey;
    private String mValue;
    private int mKeySize;
    private int mValueSize;
    private int mKeyColor;
    private int mValueColor;
    private int mGravity;
    private int mIconPaddingLeft;
    private int mRightIconId;
    private int mLeftIconId;
    private boolean mLLEqual;


    /**
     * A view built in code is not inflated from XML, so the framework never calls onFinishInflate
     * for it; calling it here binds the children and applies the defaults read with a null
     * attribute set.
     */
    public AlignItemView(Context context) {
        this(context, null);
        onFinishInflate();
    }

    public AlignItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each value below falls back to a dimen or colour resource when the attribute is absent;
        // sizes are read as pixels, which is why onFinishInflate sets text sizes with
        // COMPLEX_UNIT_PX.
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.AlignItemView);
        //key 为 leftText
        mKey = attributes.getString(R.styleable.AlignItemView_leftText);
        //value 为 rightText
        mValue = attributes.getString(R.styleable.AlignItemView_rightText);
        mKeySize = attributes.getDimensionPixelSize(R.styleable.AlignItemView_leftTextSize,
                getResources().getDimensionPixelSize(R.dimen.font_28));
        mIconPaddingLeft = attributes.getDimensionPixelOffset(R.styleable.AlignItemView_iconPaddingLeft,
                getResources().getDimensionPixelOffset(R.dimen.align_item_icon_paddingLeft));
        mValueSize = attributes.getDimensionPixelSize(R.styleable.AlignItemView_rightTextSize,
                getResources().getDimensionPixelSize(R.dimen.font_28));
        mKeyColor = attributes.getColor(R.styleable.AlignItemView_leftTextColor,
                getResources().getColor(R.color.black_333333));
        mValueColor = attributes.getColor(R.styleable.AlignItemView_rightTextColor,
                getResources().getColor(R.color.black_999999));

        mGravity = attributes.getInt(R.styleable.AlignItemView_align_gravity,
                GRAVITY_LR);

        // Zero is the default when the attribute is absent, and onFinishInflate shows an icon only
        // for an id above zero.
        mRightIconId = attributes.getResourceId(R.styleable.AlignItemView_rightIcon, 0);
        mLeftIconId = attributes.getResourceId(R.styleable.AlignItemView_leftIcon, 0);
        mLLEqual = attributes.getBoolean(R.styleable.AlignItemView_LL_mode_equal, false);
        if (isInEditMode()) {
            inflateLayout(context);
        } else {
            inflateLayout(context);
            attributes.recycle();
        }

    }

    private void inflateLayout(Context context) {
        switch (mGravity) {
            case GRAVITY_LR:
                LayoutInflater.from(context).inflate(R.layout.lr_align_kv_item, this);
                break;
            case GRAVITY_LL:
                LayoutInflater.from(context).inflate(R.layout.ll_align_kv_item, this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Each lookup expects both row layouts to define the ids key, value, right_icon and
        // left_icon; the public setters below act on these fields.
        mKeyText = (TextView) findViewById(R.id.key);
        mKeyText.setText(mKey);
        mKeyText.setTextColor(mKeyColor);
        mKeyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mKeySize);
        mRightImage = (ImageView) findViewById(R.id.right_icon);
        mLeftImage = (ImageView) findViewById(R.id.left_icon);
        mValueText = (TextView) findViewById(R.id.value);
        mValueText.setTextColor(mValueColor);
        // Size and zero padding are applied only when an initial value was given, so a row whose
        // value is filled later by setValue keeps the size and padding from its layout.
        if (!TextUtils.isEmpty(mValue)) {
            mValueText.setText(mValue);
            mValueText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mValueSize);
            mValueText.setPadding(0,0,0,0);
        }
        if (mRightIconId > 0) {
            mRightImage.setVisibility(VISIBLE);
            mRightImage.setImageResource(mRightIconId);
            // The same offset is the gap between icon and text: left padding for the right icon,
            // right padding for the left icon.
            mRightImage.setPadding(mIconPaddingLeft, 0, 0, 0);
        }
        if (mLeftIconId > 0) {
            mLeftImage.setVisibility(VISIBLE);
            mLeftImage.setImageResource(mLeftIconId);
            mLeftImage.setPadding(0, 0, mIconPaddingLeft, 0);
        }
        // In the ll mode with equal set, both texts get weight 1 in LinearLayout params, so a
        // horizontal parent splits the width between them evenly.
        if (mGravity == GRAVITY_LL && mLLEqual) {
            mKeyText.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT,1));
            mValueText.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT,1));
        }
    }

    public void setValue(String value) {
        mValueText.setText(value);
    }

    public String getValue() {
        return mValueText.getText().toString();
    }

    public void setKey(String value) {
        mKeyText.setText(value);
    }

    public String getKey() {
        return mKeyText.getText().toString();
    }

    public View getKeyView() {
        return mKeyText;
    }

    public void showRightIcon(boolean show) {
        if (show) {
            mRightImage.setVisibility(View.VISIBLE);
        } else {
            mRightImage.setVisibility(View.GONE);
        }
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it here.
     */
    public void setKeyColor(@ColorRes int colorId) {
        mKeyText.setTextColor(getResources().getColor(colorId));
    }

    public void setValueColor(@ColorRes int colorId) {
        mValueText.setTextColor(getResources().getColor(colorId));
    }

    public void setKeyIcon(@DrawableRes int leftId){
        setKeyIconWithPadding(leftId,0);
    }

    /**
     * Puts the drawable as a compound drawable left of the key text, apart from the left_icon
     * ImageView; the padding is the pixel gap between drawable and text.
     */
    public void setKeyIconWithPadding(@DrawableRes int leftId,int drawablePadding){
        mKeyText.setCompoundDrawablePadding(drawablePadding);
        Drawable left = getResources().getDrawable(leftId);
        mKeyText.setCompoundDrawablesWithIntrinsicBounds( left,null, null,null);
    }

    /**
     * Clickability also shows or hides the right icon, replacing whatever visibility the rightIcon
     * attribute gave it.
     */
    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        showRightIcon(clickable);
    }

    public void setTextIsSelected(boolean canCopy){
        mKeyText.setTextIsSelectable(canCopy);
        mValueText.setTextIsSelectable(canCopy);
    }

    public void setKeyTextIsSelected(boolean canCopy){
        mKeyText.setTextIsSelectable(canCopy);
    }

    public void setValueTextIsSelected(boolean canCopy){
        mValueText.setTextIsSelectable(canCopy);
    }

    /**
     * Shows or hides the value text and the right icon together; GONE removes them from the layout
     * instead of leaving empty space.
     */
    public void showRight (boolean show){
        if (show){
            mValueText.setVisibility(VISIBLE);
        }else{
            mValueText.setVisibility(GONE);
        }
        showRightIcon(show);
    }
}
