/*
 * Spaces RecyclerView items in pairs. Every item gets a 10dp top gap and no left gap; even adapter
 * positions get a 5dp right gap and odd ones get none.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quatelio.artfire.utils.DisplayUtils;

public class SpacesItemUserWork extends RecyclerView.ItemDecoration {

    private Context context;
    public SpacesItemUserWork(Context context) {
        this.context=context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        outRect.top =  DisplayUtils.dpToPx(context,10);
        outRect.left = 0;
        // A detached item reports -1, and -1 % 2 is -1 in Java, so it falls to the else branch and
        // gets no right gap.
        if ((parent.getChildAdapterPosition(view))%2 == 0) {
            outRect.right =  DisplayUtils.dpToPx(context,5);
        }else {
            outRect.right = 0;
        }

    }
}
