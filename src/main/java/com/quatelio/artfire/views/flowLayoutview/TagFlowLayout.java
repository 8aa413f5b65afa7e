/*
 * Builds one child view per adapter item and sends each child's clicks to the listener, along with
 * that item's position. setAdapter replaces all children on every call. The listener is read when
 * a click happens, so it can be set before or after the adapter.
 */
package com.quatelio.artfire.views.flowLayoutview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 按 TagAdapter 显示标签的流式布局，点击标签通知 OnTagClickListener
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public <T> void setAdapter(TagAdapter<T> adapter) {
        // Drops the previous tags, so repeated calls do not pile up children.
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            View view = adapter.getView(this, i, adapter.getItem(i));
            // A final copy of i lets the anonymous listener capture it, and each handler keeps its
            // own index: the third tag reports 2.
            final int position = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onTagClickListener != null) {
                        // The boolean that the listener returns is not used here.
                        onTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            addView(view);
        }
    }
}
