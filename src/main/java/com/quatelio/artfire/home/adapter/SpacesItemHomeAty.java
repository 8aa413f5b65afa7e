package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Activity cards of the older home, a horizontal grid: a gap, in pixels, right of every card, and
 * below every card when the grid has two rows (oneRow false).
 */
public class SpacesItemHomeAty extends RecyclerView.ItemDecoration {
    private int space;
    private Context context;
    private boolean oneRow;

    public SpacesItemHomeAty(Context context, int space, boolean oneRow) {
        this.context = context;
        this.space = space;
        this.oneRow = oneRow;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = space;
        if (!oneRow) {
            outRect.bottom = space;
        }
    }
}
