/*
 * Declares hooks a view holder implements for being selected and cleared.
 */
package com.quatelio.artfire.recordCourse.helper;

public interface ItemTouchHelperViewHolder {
    void onItemSelected();
    void onItemClear();
}
