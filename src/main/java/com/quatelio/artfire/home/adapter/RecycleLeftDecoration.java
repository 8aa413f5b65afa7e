/*
 * Adds a left gap before each RecyclerView item. Position 0 uses firstItemOffset and every other
 * position uses itemOffset. Both values are in dp and are converted to pixels on every call.
 */
package com.quatelio.artfire.home.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

public class RecycleLeftDecoration extends RecyclerView.ItemDecoration {
    private Context context;
    private int firstItemOffset;
    private int itemOffset;

    public RecycleLeftDecoration(Context context,int itemOffset) {
        this.context = context;
        this.itemOffset = itemOffset;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A view being removed can report NO_POSITION (-1); it then falls into the itemOffset
        // branch.
        int postion = parent.getChildAdapterPosition(view);
        if (postion == 0){
            outRect.left = dpToPx(context,firstItemOffset);
        }else {
            outRect.left = dpToPx(context,itemOffset);
        }

    }

    public int dpToPx(Context context, float dp){
        // Scales by the display density and truncates toward zero; 10dp at density 2.5 gives 25px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dp,context.getResources().getDisplayMetrics());
    }
}
