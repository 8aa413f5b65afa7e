package com.quatelio.artfire.home.adapter;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Experience courses of the older home: a gap, in pixels, right of every item.
 */
public class SpacesItemHomeExpericence extends RecyclerView.ItemDecoration {
    private int space;

    public SpacesItemHomeExpericence(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = space;
    }
}
