/*
 * After the normal layout, checks whether every adapter item has a child view on screen. If so, it
 * sets the top padding to half the unused height so the items sit vertically centred. Otherwise
 * the padding is left as it is and the list scrolls as usual.
 */
package com.quatelio.artfire.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 播放器清晰度列表：条目少时整体在可用高度内居中，条目多时照常滚动。
 */
public class HorizentalCenterListView extends ListView {

    public HorizentalCenterListView(Context context) {
        super(context);
    }

    public HorizentalCenterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        // Fewer children than items means the content does not fit, so no centring is applied.
        if (count == 0 || getChildCount() < count) {
            return;
        }
        int contentHeight = getChildAt(getChildCount() - 1).getBottom() - getChildAt(0).getTop();
        // Example: view height 600 and content 200 give top padding 200. Content taller than the
        // view gives a negative value, which is clamped to 0.
        int top = Math.max(0, (getHeight() - contentHeight) / 2);
        // setPadding triggers a new layout, so it is only called when the value actually changes;
        // otherwise each layout pass would start another.
        if (top != getPaddingTop()) {
            setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
        }
    }
}
