/*
 * Sets a fixed bottom offset for every item of a RecyclerView, with no check of position.
 */
package com.quatelio.artfire.recordCourse.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Leaves a gap of space pixels below each recorded message.
 */
public class MySpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public MySpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is set. Left, top and right keep the zero the RecyclerView passes in,
        // and the last item gets the gap too, so with space 16 every item, the last included, has
        // 16 px below it.
        outRect.bottom = space;
    }
}
