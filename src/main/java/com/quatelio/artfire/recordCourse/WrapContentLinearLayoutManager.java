package com.quatelio.artfire.recordCourse;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

/**
 * The recording list's layout manager; it also tells how far down the last visible row reaches,
 * which the keyboard handling of RecordCourseActivity compares with the list's height.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {

    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Bottom edge of the last visible row, from the top of the list; 0 when no row is shown.
     */
    public int getLastVisibleRowHeight() {
        int position = findLastVisibleItemPosition();
        View row = position == -1 ? null : findViewByPosition(position);
        return row == null ? 0 : getDecoratedBottom(row);
    }
}
