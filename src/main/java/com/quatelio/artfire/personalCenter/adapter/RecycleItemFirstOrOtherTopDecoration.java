/*
 * Adds top spacing to RecyclerView items: one dp value for the item at layout position 0 and
 * another for every later item. Both values are converted to pixels through DisplayUtils each time
 * an offset is requested.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quatelio.artfire.utils.DisplayUtils;

public class RecycleItemFirstOrOtherTopDecoration extends RecyclerView.ItemDecoration {
    private Context context;
    private int firstTopDp,otherTopDp;

    public RecycleItemFirstOrOtherTopDecoration(Context context, int firstTopDp,int otherTopDp) {
        this.firstTopDp = firstTopDp;
        this.otherTopDp = otherTopDp;
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Uses the child's layout position, so "first" means the first laid-out slot.
        if (parent.getChildLayoutPosition(view) != 0){
            outRect.top = DisplayUtils.dip2px(context, otherTopDp);
        }else {
            outRect.top = DisplayUtils.dip2px(context, firstTopDp);
        }
    }
}
