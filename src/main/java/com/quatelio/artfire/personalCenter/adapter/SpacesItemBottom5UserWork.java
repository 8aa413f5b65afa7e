/*
 * Adds vertical spacing between RecyclerView items, sized in dp. Every item gets bottomSpace dp
 * below it. When includeTopForFirst is set, the item at adapter position 0 also gets the same gap
 * above it.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quatelio.artfire.utils.DisplayUtils;

public class SpacesItemBottom5UserWork extends RecyclerView.ItemDecoration {
    /**
     * Held in dp, not pixels. getItemOffsets converts it on each call.
     */
    private int bottomSpace;
    private boolean includeTopForFirst;
    private Context context;

    public SpacesItemBottom5UserWork(Context context,int bottomSpace, boolean includeTopForFirst) {
        this.context=context;
        this.bottomSpace = bottomSpace;
        this.includeTopForFirst=includeTopForFirst;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        outRect.bottom =  DisplayUtils.dpToPx(context,bottomSpace);
        if (includeTopForFirst){
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.top =  DisplayUtils.dpToPx(context,bottomSpace);
            }
        }
    }
}
