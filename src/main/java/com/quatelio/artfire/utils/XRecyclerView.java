/*
 * RecyclerView subclass that pauses Glide image requests while the list is dragged or still
 * coasting, and resumes them once it stops. Every constructor ends in the three-argument one,
 * which attaches the listener, so each instance gets it whether it is built in code or inflated
 * from XML.
 */
package com.quatelio.artfire.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;

public class XRecyclerView extends RecyclerView {

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addScrollListener();
    }

    private void addScrollListener() {
        this.addOnScrollListener(new ImageAutoLoadScrollListener());
    }

    /**
     * As an inner class, it reaches getContext() on the enclosing view, and Glide.with on that
     * context picks the request manager that is paused and resumed.
     */
    public class ImageAutoLoadScrollListener extends OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            switch (newState) {
                case RecyclerView.SCROLL_STATE_IDLE:
                    //空闲,停止了滚动
                    try {
                        // Glide.with can throw, for example for an activity that is already
                        // destroyed; the catch prints the error so scrolling goes on.
                        if (getContext() != null) {
                            Glide.with(getContext()).resumeRequests();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    //按住状态,手指正接触屏幕并拖动
                    try {
                        if (getContext() != null) {
                            // Requests paused here are restarted by resumeRequests when the list
                            // becomes idle.
                            Glide.with(getContext()).pauseRequests();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:
                    //惯性滚动状态,手指已经离开,列表在惯性作用下继续滚动
                    try {
                        if (getContext() != null) {
                            // Settling after a fling is treated like dragging, so images load only
                            // once the list is fully still.
                            Glide.with(getContext()).pauseRequests();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }
}
