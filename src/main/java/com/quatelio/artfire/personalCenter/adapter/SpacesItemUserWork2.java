/*
 * Adds top spacing to RecyclerView items unless the decoration was built as compact. In normal
 * mode, the item at layout position 0 gets 10dp above it and every other item gets 5dp. In compact
 * mode no offset is set, so the rect keeps the zeros RecyclerView passes in.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quatelio.artfire.utils.DisplayUtils;

public class SpacesItemUserWork2 extends RecyclerView.ItemDecoration {

    private Context context;
    private boolean compact;
    public SpacesItemUserWork2(Context context,boolean compact) {
        this.context=context;
        this.compact=compact;
    }
    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        if (compact){
            parent.getChildLayoutPosition(view);
        }else {
            // Layout position is used, so the 10dp gap follows whichever item is currently laid
            // out first.
            if (parent.getChildLayoutPosition(view)==0) {
                    outRect.top =  DisplayUtils.dpToPx(context,10);
            } else{
                    outRect.top =  DisplayUtils.dpToPx(context,5);
            }
        }
    }
}
