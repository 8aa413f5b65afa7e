/*
 * Flow layout usable from this package; it adds only constructors and inherits all wrapping and
 * measuring from the flowLayoutview FlowLayout.
 */
package com.quatelio.artfire.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 流式布局：子控件一行放不下就换行
 */
public class FlowLayout extends com.quatelio.artfire.views.flowLayoutview.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
