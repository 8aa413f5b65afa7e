package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quatelio.artfire.utils.DisplayUtils;

/**
 * A gap of space dp on the right of every item of a horizontal row.
 */
public class SpacesItemRightUserWork extends RecyclerView.ItemDecoration {
    private Context context;
    private int space;

    public SpacesItemRightUserWork(Context context, int space) {
        this.context = context;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = DisplayUtils.dip2px(context, space);
    }
}
