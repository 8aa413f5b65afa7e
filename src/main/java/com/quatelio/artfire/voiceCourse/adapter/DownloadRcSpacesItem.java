/*
 * Adds a fixed gap of spacing pixels below every item in a RecyclerView, the last item included.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DownloadRcSpacesItem extends RecyclerView.ItemDecoration {

    private int spacing;
    private Context context;

    public DownloadRcSpacesItem(Context context, int spacing) {
        this.spacing = spacing;
        this.context = context;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom offset is set; the other sides keep their default of zero.
        outRect.bottom = spacing;
    }
}
