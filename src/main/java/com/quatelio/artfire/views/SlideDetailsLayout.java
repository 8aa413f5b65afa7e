/*
 * Vertical LinearLayout holding a Status that starts at CLOSE, a status listener and a move flag.
 * Each of these is set or read through its own method, and getStatus returns the current status.
 */
package com.quatelio.artfire.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 上下两部分（正文和详情）的容器；状态变化时回调 onStatucChanged
 */
public class SlideDetailsLayout extends LinearLayout {

    public enum Status {
        CLOSE, OPEN
    }

    public interface OnSlideDetailsListener {
        void onStatucChanged(Status status);
    }

    private Status status = Status.CLOSE;
    private OnSlideDetailsListener onSlideDetailsListener;
    private boolean canMove = true;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after the attributes are applied, so the two parts always stack one above the other
        // whatever the layout XML sets.
        setOrientation(VERTICAL);
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        this.onSlideDetailsListener = listener;
    }

    /** false keeps the layout on its first part (no details page to open). */
    public void setMove(boolean canMove) {
        this.canMove = canMove;
    }

    public Status getStatus() {
        return status;
    }
}
