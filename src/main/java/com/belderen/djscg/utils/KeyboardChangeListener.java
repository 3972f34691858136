/*
 * Detects the soft keyboard being shown or hidden. After each global layout it compares the root
 * view height with the bottom of the visible window frame, and reports only changes of state to
 * one optional listener. The constructor registers the layout callback, so checks can begin before
 * setKeyBoardListener is called. A change seen while no listener is set still updates the stored
 * flag and is not reported later.
 */
package com.belderen.djscg.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘显示/隐藏变化监听（按 Activity 内容区可见高度判断）
 */
public class KeyboardChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyBoardListener {
        /**
         * @param isShow         键盘是否显示
         * @param keyboardHeight 键盘高度（隐藏时为 0）
         */
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    private final View mContentView;
    private KeyBoardListener mKeyBoardListener;
    private boolean mShowFlag;

    public KeyboardChangeListener(Activity activity) {
        mContentView = activity.findViewById(android.R.id.content);
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setKeyBoardListener(KeyBoardListener keyBoardListener) {
        this.mKeyBoardListener = keyBoardListener;
    }

    @Override
    public void onGlobalLayout() {
        Rect r = new Rect();
        mContentView.getWindowVisibleDisplayFrame(r);
        // Any height the visible frame falls short of at the bottom counts as keyboard height, and
        // 100dp or less is treated as hidden.
        int keyboardHeight = mContentView.getRootView().getHeight() - r.bottom;
        boolean isShow = keyboardHeight > DensityUtil.dip2px(mContentView.getContext(), 100);
        // Fires only when the state flips, so later layouts with the keyboard still up are not
        // reported, even if its height changes.
        if (isShow != mShowFlag) {
            mShowFlag = isShow;
            if (mKeyBoardListener != null) {
                mKeyBoardListener.onKeyboardChange(isShow, isShow ? keyboardHeight : 0);
            }
        }
    }
}
