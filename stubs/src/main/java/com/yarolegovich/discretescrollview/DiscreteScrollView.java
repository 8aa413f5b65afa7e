// Stand-in for DiscreteScrollView 1.4: a horizontal RecyclerView that snaps one item to its centre, lets the
// neighbours peek in at the sides, applies the item transformer while scrolling and tells its listeners which
// item is centred.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {

    public interface OnItemChangedListener<T extends ViewHolder> {
        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }

    private final List<OnItemChangedListener> onItemChangedListeners = new ArrayList<>();
    private DiscreteScrollItemTransformer itemTransformer;
    private int currentItem = NO_POSITION;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub scrolls through a plain horizontal LinearLayoutManager, snapped by a
        // PagerSnapHelper, and leaves setLayoutManager open to replacement. The library's view
        // uses its own layout manager and throws if another one is set.
        setLayoutManager(new DiscreteScrollLayoutManager(context));
        setClipToPadding(false);
        new PagerSnapHelper().attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                applyItemTransformation();
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    updateCurrentItem();
                }
            }
        });
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        this.itemTransformer = transformer;
        applyItemTransformation();
    }

    public void addOnItemChangedListener(OnItemChangedListener<?> onItemChangedListener) {
        onItemChangedListeners.add(onItemChangedListener);
    }

    /** The adapter position of the centred item. */
    public int getCurrentItem() {
        View child = centerChild();
        return child == null ? currentItem : getChildAdapterPosition(child);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View child = getChildCount() > 0 ? getChildAt(0) : null;
        if (child != null && child.getWidth() > 0) {
            // This stub centres the first item by giving the view equal side padding, sized from
            // that item's width. In the library, its layout manager places the centred item and
            // the padding is left as it is.
            final int side = Math.max(0, (getWidth() - child.getWidth()) / 2);
            if (getPaddingLeft() != side || getPaddingRight() != side) {
                // Side padding lets the first laid-out item sit in the centre; done after this layout pass.
                final int first = getChildAdapterPosition(child);
                post(new Runnable() {
                    @Override
                    public void run() {
                        setPadding(side, getPaddingTop(), side, getPaddingBottom());
                        scrollToPosition(first);
                    }
                });
                return;
            }
        }
        applyItemTransformation();
        if (currentItem == NO_POSITION && child != null) {
            updateCurrentItem();
        }
    }

    private View centerChild() {
        View closest = null;
        float center = getWidth() / 2f, best = Float.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs((child.getLeft() + child.getRight()) / 2f - center);
            if (distance < best) {
                best = distance;
                closest = child;
            }
        }
        return closest;
    }

    private void applyItemTransformation() {
        if (itemTransformer == null) {
            return;
        }
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getWidth() > 0) {
                float position = ((child.getLeft() + child.getRight()) / 2f - center) / child.getWidth();
                itemTransformer.transformItem(child, position);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void updateCurrentItem() {
        int position = getCurrentItem();
        if (position == NO_POSITION || position == currentItem) {
            return;
        }
        currentItem = position;
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        for (OnItemChangedListener listener : onItemChangedListeners) {
            listener.onCurrentItemChanged(holder, position);
        }
    }
}
