/*
 * Spaces RecyclerView items vertically: space pixels below every item and above the first, so a
 * list of 3 items gets 4 gaps.
 */
package com.belderen.djscg.views;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView 条目间距：每个条目下方留 space 像素，第一个条目上方也留 space
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        // A view being removed reports NO_POSITION (-1) here, so it never gets the top gap.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = space;
        }
    }
}
