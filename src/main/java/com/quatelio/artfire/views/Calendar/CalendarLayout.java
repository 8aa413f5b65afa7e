/*
 * Stacks a calendar header and one content view in a FrameLayout and keeps the content placed
 * directly below the header. The header is taken from the first child after inflation and reports
 * its layout changes back here; each report triggers a new layout that moves the second child to
 * the header's measured height.
 */
package com.quatelio.artfire.views.Calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 上面是日历（CalendarTopView），下面是内容：open() 展开整月，内容排在日历下方
 */
public class CalendarLayout extends FrameLayout implements CaledarTopViewChangeListener {

    private CalendarTopView topView;

    public CalendarLayout(Context context) {
        super(context);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only a first child that implements CalendarTopView is used; otherwise no listener is
        // registered and the content stays where FrameLayout puts it.
        if (getChildCount() > 0 && getChildAt(0) instanceof CalendarTopView) {
            topView = (CalendarTopView) getChildAt(0);
            topView.setCaledarTopViewChangeListener(this);
        }
    }

    public void open() {
        if (getChildCount() > 1) {
            // Clears any vertical shift on the content so its laid-out position under the full
            // header is what shows.
            getChildAt(1).setTranslationY(0);
        }
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (topView != null && getChildCount() > 1) {
            View content = getChildAt(1);
            int offset = ((View) topView).getMeasuredHeight();
            // The content keeps its horizontal bounds and measured height; only its top moves to
            // the header's bottom.
            content.layout(content.getLeft(), offset, content.getRight(), offset + content.getMeasuredHeight());
        }
    }

    @Override
    public void onLayoutChange(CalendarTopView topView) {
        requestLayout();
    }
}
