/*
 * Wrapping ViewGroup: children go left to right with their margins, and a new line starts when the
 * next child would overflow the width inside the padding. Measuring and layout apply the same
 * wrapping rule to the children. Measuring stops counting at maxLine, and layout collapses
 * children on later lines to an empty rectangle so they are not shown. GONE children are skipped
 * in both passes. The layout-params overrides give children MarginLayoutParams, which both passes
 * cast to.
 */
package com.quatelio.artfire.views.flowLayoutview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子控件一行放不下就换行，可限制最多几行（setMaxLine），超出的不显示
 */
public class FlowLayout extends ViewGroup {

    /**
     * No line limit by default.
     */
    private int maxLine = Integer.MAX_VALUE;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An unspecified width means a single line holds everything.
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0, lineHeight = 0, width = 0, height = 0, lines = 1;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (lineWidth + cw > available && lineWidth > 0) {
                // At the line limit the remaining children are left out of the size; lines counts
                // the lines already started.
                if (lines == maxLine) {
                    break;
                }
                width = Math.max(width, lineWidth);
                height += lineHeight;
                lines++;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
        // The last line is still open at this point, so it is added after the loop.
        width = Math.max(width, lineWidth) + getPaddingLeft() + getPaddingRight();
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        // An exact width is kept; otherwise the widest line plus padding is used. Height goes
        // through resolveSize, so an AT_MOST parent caps it.
        setMeasuredDimension(widthMode == MeasureSpec.EXACTLY ? widthSize : width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = getWidth() - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0, lines = 1;
        boolean hidden = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int cw = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int ch = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrap rule as onMeasure, counted from the left padding.
            if (x - getPaddingLeft() + cw > available && x > getPaddingLeft()) {
                lines++;
                // Once a line past maxLine starts, every later child is hidden too.
                hidden = hidden || lines > maxLine;
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            if (hidden) {
                // A zero-size rectangle hides the child without changing its visibility.
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += cw;
            lineHeight = Math.max(lineHeight, ch);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false makes addView convert other params through generateLayoutParams(p), so
        // the MarginLayoutParams casts hold.
        return p instanceof MarginLayoutParams;
    }
}
