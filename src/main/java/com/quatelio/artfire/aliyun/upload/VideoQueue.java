/*
 * Cycles through a list of picked videos: next returns the item after the cursor and wraps to the
 * start after the last one. For [A, B, C], next gives A, B, C and then A again, and it returns
 * null only when the list is empty.
 */
package com.quatelio.artfire.aliyun.upload;

import com.quatelio.artfire.recordCourse.bean.PickVideoBean;

import java.util.ArrayList;
import java.util.List;

public class VideoQueue {

    private List<PickVideoBean> items = new ArrayList<PickVideoBean>();

    private int cursor = -1;

    public void add(PickVideoBean item) {
        items.add(item);
    }

    public void remove(PickVideoBean item) {
        int index = items.indexOf(item);
        if (index >= 0) {
            items.remove(index);
            // Removing an item at or before the cursor shifts the cursor back by one. If the
            // cursor then points at or past the last index, it resets: [A, B] with cursor 0 losing
            // B restarts at A.
            if (index <= cursor) {
                cursor--;
            }
            if (cursor >= items.size() - 1) {
                cursor = -1;
            }
        }
    }

    public PickVideoBean next() {
        PickVideoBean ret = null;

        if (!items.isEmpty()) {
            ret = items.get(++cursor);

            if (cursor == items.size() - 1) {
                cursor = -1;
            }
        }

        return ret;
    }
}
