/*
 * Sets the horizontal gaps of a RecyclerView's items in dp: 15 dp before the item at adapter
 * position 0 and 10 dp after every item.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Gaps of the find page's horizontal artist row: 15dp before the first item, 10dp after each.
 */
public class SpacesItemFindChild extends RecyclerView.ItemDecoration {
    private Context context;

    public SpacesItemFindChild(Context context) {
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base implementation zeroes the rect, so only the sides set below differ from 0.
        super.getItemOffsets(outRect, view, parent, state);
        // getChildAdapterPosition returns NO_POSITION (-1) for a view being removed, and such a
        // view gets no left gap.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = dpToPx(context, 15);
        }
        outRect.right = dpToPx(context, 10);
    }

    public int dpToPx(Context context, float dp) {
        // The value from applyDimension is cut down to an int: 15 dp at density 1.5 is 22.5, which
        // becomes 22 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
