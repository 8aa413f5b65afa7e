/*
 * Adds a gap below every item of a RecyclerView, given in dp and converted to pixels with the
 * context's display metrics.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quatelio.artfire.utils.DisplayUtils;

/**
 * Adds a dp-based gap below every item.
 */
public class SpacesItemBottomUserWork extends RecyclerView.ItemDecoration {
    private int bottomSpace;
    private Context context;

    public SpacesItemBottomUserWork(Context context, int bottomSpace) {
        this.context = context;
        this.bottomSpace = bottomSpace;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Converted on each call, so the gap follows the density: 8 dp becomes 16 px at density 2
        // and 24 px at density 3.
        outRect.bottom = DisplayUtils.dpToPx(context, bottomSpace);
    }
}
