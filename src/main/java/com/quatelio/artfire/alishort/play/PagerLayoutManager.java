/*
 * Pairs a LinearLayoutManager with a PagerSnapHelper so that flings stop on one item. When
 * scrolling settles it reports the snapped item as selected. The first attached child triggers
 * onInitComplete, and each detached child is reported as released together with the direction of
 * the last scroll.
 */
package com.quatelio.artfire.alishort.play;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * LinearLayoutManager that snaps one full page at a time and reports the page changes to an
 * OnViewPagerListener.
 */
public class PagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {
    private PagerSnapHelper snapHelper;
    private OnViewPagerListener onViewPagerListener;
    private RecyclerView recyclerView;
    /**
     * Last scroll delta on either axis. Its sign tells which way the content moved when a child
     * detaches; it starts at 0.
     */
    private int drift;

    public PagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
        snapHelper = new PagerSnapHelper();
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        this.onViewPagerListener = listener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
        snapHelper.attachToRecyclerView(view);
        // Removing before adding keeps a single registration if the RecyclerView is attached
        // again.
        view.removeOnChildAttachStateChangeListener(this);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // The snap view is the item the helper aligns to; the flag marks whether it sits at
            // the last adapter position.
            View view = snapHelper.findSnapView(this);
            if (view != null && onViewPagerListener != null) {
                int position = getPosition(view);
                onViewPagerListener.onPageSelected(position, position == getItemCount() - 1, view);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public void onChildViewAttachedToWindow(View view) {
        if (onViewPagerListener != null && getChildCount() == 1) {
            onViewPagerListener.onInitComplete(view);
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(View view) {
        if (onViewPagerListener == null) {
            return;
        }
        // drift >= 0 means the last delta moved toward later positions, or that no scroll has
        // happened yet.
        onViewPagerListener.onPageRelease(drift >= 0, getPosition(view), view);
    }
}
