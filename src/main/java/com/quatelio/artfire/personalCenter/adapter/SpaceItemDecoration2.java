/*
 * Gives every RecyclerView item a bottom gap of space pixels and adds a right gap only at odd
 * layout positions, so position 0 gets bottom only and position 1 gets bottom and right.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration2 extends RecyclerView.ItemDecoration {
    private int space;
    public SpaceItemDecoration2(int space){
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom=space;
        int childLayoutPosition = parent.getChildLayoutPosition(view);

        // Even positions, including 0, keep a right offset of zero.
        if (childLayoutPosition % 2 != 0) {
            outRect.right=space;
        }
    }
}
