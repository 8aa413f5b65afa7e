/*
 * A ProgressBar drawn as a horizontal bar whether it is created from code or from XML.
 */
package com.quatelio.artfire.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 积分页的学习时长进度条：setProgress 传今天已学的分钟数。
 */
public class PointView extends ProgressBar {

    public PointView(Context context) {
        this(context, null);
    }

    public PointView(Context context, AttributeSet attrs) {
        // Passing the platform's horizontal style attribute gives a bar instead of the default
        // spinning circle.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
