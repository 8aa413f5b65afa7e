/*
 * Declares callbacks for moving or dismissing list items by position, and for ending a move.
 */
package com.quatelio.artfire.recordCourse.helper;

public interface ItemTouchHelperAdapter {
    void onEndMove(int position);

    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
