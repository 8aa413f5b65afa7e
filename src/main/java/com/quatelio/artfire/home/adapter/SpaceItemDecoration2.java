/*
 * Adds the same pixel gap on all four sides of every item of a RecyclerView.
 */
package com.quatelio.artfire.home.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Equal gaps (in px) around the items of a grid.
 */
public class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {
    private int space;

    public SpaceItemDecoration2(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every side gets the full space, so two neighbours end up 2 × space apart while the outer
        // edges get space once: with space 10, the gap between items is 20 px and the gap at each
        // edge is 10 px.
        outRect.left = space;
        outRect.right = space;
        outRect.top = space;
        outRect.bottom = space;
    }
}
