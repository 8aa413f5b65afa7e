/*
 * Gives every RecyclerView item except the one at layout position 0 a top gap of topDp, converted
 * to pixels, so space appears only between items.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quatelio.artfire.utils.DisplayUtils;

public class RecycleItemTopDecoration extends RecyclerView.ItemDecoration {
    private Context context;
    private int topDp;

    public RecycleItemTopDecoration(Context context,int topDp) {
        this.topDp=topDp;
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Position 0 keeps the top offset the superclass set, which is 0 for the base
        // ItemDecoration.
        if (parent.getChildLayoutPosition(view) != 0){
            outRect.top = DisplayUtils.dip2px(context, topDp);
        }
    }
}
