/*
 * A WebView that always measures its height against a very large AT_MOST limit. In a scrolling
 * parent, it grows to its full content height instead of being capped by the parent's height.
 */
package com.quatelio.artfire.shop.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;

public class MyVebView extends WebView {
    public MyVebView(Context context) {
        super(context);
    }

    public MyVebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyVebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        //用极大的 AT_MOST 高度测量，使内容完整展开而不受父布局高度限制
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST));
    }
}
