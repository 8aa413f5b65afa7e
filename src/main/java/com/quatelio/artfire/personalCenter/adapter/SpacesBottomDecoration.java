/*
 * Spaces RecyclerView items using dp values converted to pixels with DisplayUtils.dp2px and the
 * stored context. The item at layout position 0 gets only a top gap, and every later item gets
 * only a bottom gap. The no-argument constructor leaves the context null and both spaces zero.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quatelio.artfire.utils.DisplayUtils;

public class SpacesBottomDecoration extends RecyclerView.ItemDecoration {
    private int bottomSpace;
    private int topSpace;
    private Context context;

    public SpacesBottomDecoration() {
    }

    public SpacesBottomDecoration(Context context, int bottomSpace, int topSpace) {
        this.bottomSpace = bottomSpace;
        this.topSpace = topSpace;
        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerView.State state) {
        int childLayoutPosition = parent.getChildLayoutPosition(view);
        // For example, with topSpace 10 and bottomSpace 5, the first item gets 10dp above and
        // nothing below, and each later item gets 5dp below and nothing above.
        if (childLayoutPosition == 0) {
            rect.top = DisplayUtils.dp2px(context, topSpace);
        }else  {
            rect.bottom = DisplayUtils.dp2px(context, bottomSpace);
        }
    }
}
