/*
 * Supplies a left inset for each child of a RecyclerView, turning the stored dp count into pixels
 * through DisplayUtils.dpToPx and the held Context on every offset query.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quatelio.artfire.utils.DisplayUtils;

/**
 * Adds a dp-based gap left of every item of a horizontal list.
 */
public class SpacesItemLeftUserWork extends RecyclerView.ItemDecoration {
    private int leftSpace;
    private Context context;

    public SpacesItemLeftUserWork(Context context, int leftSpace) {
        this.context = context;
        this.leftSpace = leftSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only left is written; RecyclerView hands in a zeroed Rect, so the other three sides stay
        // 0.
        outRect.left = DisplayUtils.dpToPx(context, leftSpace);
    }
}
