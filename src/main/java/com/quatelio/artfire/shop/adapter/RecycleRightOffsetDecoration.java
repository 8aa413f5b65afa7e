/*
 * Adds a right gap of `spacing` dp after each item in a horizontal run, and after the last item
 * only when includeLast is true.
 */
package com.quatelio.artfire.shop.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quatelio.artfire.utils.DisplayUtils;

public class RecycleRightOffsetDecoration extends RecyclerView.ItemDecoration {
    private Context context;
    private int spacing;     // 设置偏移量
    private boolean includeLast;         // 表示是否在最后一项添加偏移量

    public RecycleRightOffsetDecoration(Context context,int space,boolean flag){
        this.context=context;
        spacing=space;
        includeLast=flag;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // Compares the adapter position with itemCount - 1. With 4 items, positions 0 to 2 always
        // get the gap and position 3 gets it only when includeLast is set. The parent must have an
        // adapter attached.
        if (parent.getChildAdapterPosition(view) != parent.getAdapter().getItemCount() - 1) {
            outRect.right= DisplayUtils.dip2px(context,(float)spacing);
        } else {  // 当includeLast=true的时候再添加尾部偏移量
            if (includeLast) {
               outRect.right= DisplayUtils.dip2px(context,(float)spacing);
            }
        }
    }
}
