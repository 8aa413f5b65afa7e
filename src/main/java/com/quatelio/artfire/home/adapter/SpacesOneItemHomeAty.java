/*
 * Gives every RecyclerView item the same offsets: a bottom gap passed in by the caller, and a
 * fixed 14dp gap on the left and right.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quatelio.artfire.utils.DisplayUtils;

public class SpacesOneItemHomeAty extends RecyclerView.ItemDecoration {
    private int bottomSpace;
    private Context context;
    private boolean initialized;

    public SpacesOneItemHomeAty(Context context, int bottomSpace) {
        super();
        this.bottomSpace = bottomSpace;
        this.context = context;
        this.initialized = initialized;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // bottomSpace is applied as raw pixels, while the side gaps are converted from dp on each
        // call.
        outRect.bottom = bottomSpace;
        outRect.left = DisplayUtils.dip2px(context, 14);
        outRect.right = DisplayUtils.dip2px(context, 14);
    }
}
