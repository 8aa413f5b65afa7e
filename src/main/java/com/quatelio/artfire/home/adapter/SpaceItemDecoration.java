/*
 * Adds the same pixel gap below every item of a RecyclerView and leaves the other sides untouched.
 */
package com.quatelio.artfire.home.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds the same gap, in pixels, below every item.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is set; RecyclerView passes in a zeroed rect, so the other sides stay 0.
        outRect.bottom = space;
    }
}
