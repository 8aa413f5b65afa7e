/*
 * Adds a fixed gap of space pixels to the right of each RecyclerView item; the other sides of the
 * offset stay at zero.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpacesItemDecorationVoice extends RecyclerView.ItemDecoration {

    private int space;
    private Context context;

    public SpacesItemDecorationVoice(Context context, int space) {
        this.space = space;
        this.context=context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = space;
    }
}
