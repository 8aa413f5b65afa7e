/*
 * Spaces RecyclerView items arranged in groups of three: every item gets the given space above it,
 * and right space unless it closes a group.
 */
package com.quatelio.artfire.goToClass.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView间隔
 */

public class DiscussSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int space;

    public DiscussSpaceItemDecoration(int verticalSpace) {
        this.space = verticalSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = space;

        // Position 2 gives (2+1) % 3 == 0, so the third, sixth and later such items get no right
        // space.
        if ((parent.getChildLayoutPosition(view)+1) % 3 != 0) {
            outRect.right = space;
        }
    }
}
