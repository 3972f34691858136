/*
 * Tracks whether the soft keyboard is open for a given view. On each global layout it measures how
 * much shorter the visible window frame is than the root view, then notifies every registered
 * listener when the state flips between open and closed. The open or closed flag is the only state
 * kept between layouts.
 */
package com.belderen.djscg.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * 软键盘弹出/收起监听：根布局可见高度比整个窗口矮出一截（> 100dp）即认为键盘已弹出
 */
public class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private final List<SoftKeyboardStateListener> listeners = new LinkedList<>();
    private final View activityRootView;
    /**
     * Starts false, so a keyboard that is already open at the first layout is reported as opened.
     */
    private boolean isSoftKeyboardOpened;

    public KeyboardWatcher(View activityRootView) {
        this.activityRootView = activityRootView;
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        final Rect r = new Rect();
        activityRootView.getWindowVisibleDisplayFrame(r);
        // Uses the frame's height (bottom minus top), so a nonzero top inset is also included in
        // the difference passed to listeners as the keyboard height.
        final int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
        final int threshold = DensityUtil.dip2px(activityRootView.getContext(), 100);
        // A difference exactly equal to the threshold matches neither branch, so it leaves either
        // state unchanged.
        if (!isSoftKeyboardOpened && heightDiff > threshold) {
            isSoftKeyboardOpened = true;
            // Iterates over a copy, so a listener can add or remove listeners inside its callback
            // without a ConcurrentModificationException.
            for (SoftKeyboardStateListener listener : new LinkedList<>(listeners)) {
                listener.onSoftKeyboardOpened(heightDiff);
            }
        } else if (isSoftKeyboardOpened && heightDiff < threshold) {
            isSoftKeyboardOpened = false;
            for (SoftKeyboardStateListener listener : new LinkedList<>(listeners)) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public void addSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    public void removeSoftKeyboardStateListener(SoftKeyboardStateListener listener) {
        listeners.remove(listener);
    }
}
