/*
 * NestedScrollView under this package name for holding a RecyclerView; it adds only the two
 * constructors.
 */
package com.quatelio.artfire.views;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * 里面放 RecyclerView 的滚动容器（嵌套滚动，列表随外层一起滚）
 */
public class RecycerScrollView extends NestedScrollView {

    public RecycerScrollView(Context context) {
        super(context);
    }

    public RecycerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
