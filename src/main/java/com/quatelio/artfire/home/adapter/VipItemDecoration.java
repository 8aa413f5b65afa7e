package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quatelio.artfire.utils.DisplayUtils;

/**
 * A gap of space dp on the right of every VIP plan card but the last.
 */
public class VipItemDecoration extends RecyclerView.ItemDecoration {
    private Context context;
    private int space;

    public VipItemDecoration(Context context, int space) {
        this.context = context;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            return;
        }
        outRect.right = DisplayUtils.dip2px(context, space);
    }
}
