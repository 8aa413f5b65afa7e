/*
 * Spaces items in a two-column grid: items at even adapter positions get a right gap, and every
 * item gets a bottom gap, both `spacing` dp converted to pixels.
 */
package com.quatelio.artfire.shop.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.quatelio.artfire.utils.DisplayUtils;

public class RecycleGridBaseRight5Bottom5Decoration extends RecyclerView.ItemDecoration {
    private Context context;
    private int spacing;     // 设置偏移量

    public RecycleGridBaseRight5Bottom5Decoration(Context context,int space){
        this.context=context;
        spacing=space;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // With two columns filled left to right, positions 0, 2, 4 are the left column, so spacing
        // 5 gives a 5dp gutter. NO_POSITION (-1) gives -1 % 2 = -1, so it gets no right gap.
        if(parent.getChildAdapterPosition(view)%2==0){

            outRect.right= DisplayUtils.dip2px(context,(float)spacing);
            Log.e("TTTT",parent.getChildAdapterPosition(view)+"---------"+parent.getChildLayoutPosition(view));
        }
        // The bottom gap is applied to every item, including the last row.
        outRect.bottom= DisplayUtils.dip2px(context,(float)spacing);
    }

}
