/*
 * Adds no behaviour to FlowLayout; both constructors pass straight to the matching FlowLayout
 * constructors.
 */
package com.quatelio.artfire.views.flowLayoutview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 限制行数的流式布局（setMaxLine）
 */
public class FlowMaxLineLayout extends FlowLayout {

    public FlowMaxLineLayout(Context context) {
        super(context);
    }

    public FlowMaxLineLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
