/*
 * Pull-to-refresh scroll view that reports its vertical offset to one OnScrollListener while it is
 * touched. After the finger lifts it keeps reporting until the offset stops changing. The touch
 * listener reports on each touch event and, on ACTION_UP, starts the handler loop, which reads
 * getScrollY every 5 ms. lastScrollY is shared between the two.
 */
package com.quatelio.artfire.views;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

public class MyScrollView3 extends PullToRefreshScrollView {
    private int lastScrollY;
    private OnScrollListener onScrollListener;
    /**
     * Bound to the looper of the thread that constructs the view. Each tick reports the offset and
     * posts itself again only while the offset has moved since the last read. Reads of 100, 140,
     * 160, 160 give four callbacks, and the loop stops after the fourth.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int scrollY = getScrollY();
            //如果相等，则说明已经停止滑动
            if (lastScrollY != scrollY) {
                lastScrollY = scrollY;
                handler.sendMessageDelayed(handler.obtainMessage(), 5);
            }
            if (onScrollListener != null) {
                onScrollListener.onScroll(scrollY);
            }
        }

    };

    public MyScrollView3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView3(Context context, Mode mode) {
        super(context, mode);
    }

    public MyScrollView3(Context context) {
        super(context);
    }

    public MyScrollView3(Context context, Mode mode, AnimationStyle animStyle) {
        super(context, mode, animStyle);
    }


    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
        // Replaces any touch listener set earlier. Tracking starts only once this is called, and a
        // later setOnTouchListener would end it.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (onScrollListener != null) {
                    lastScrollY = getScrollY();
                    onScrollListener.onScroll(lastScrollY);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    handler.sendMessageDelayed(handler.obtainMessage(), 5);
                }
                // Returning false leaves the event to the view's own scrolling and pull handling.
                return false;
            }
        });

    }

    /**
     * 滚动的回调接口
     */
    public interface OnScrollListener {
        /**
         * 回调方法， 返回MyScrollView滑动的Y方向距离
         */
        public void onScroll(int scrollY);
    }
}
