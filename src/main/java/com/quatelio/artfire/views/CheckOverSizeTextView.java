/*
 * TextView that can be cut to a number of lines with an ellipsis or shown in full, and tells a
 * listener after each layout whether the text exceeds the current limit. maxLines mirrors the
 * limit last set through hide or displayAll, and onLayout compares the laid-out text against it.
 */
package com.quatelio.artfire.views;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * 可折叠的文字：超过 hide 的行数时告诉监听者，displayAll 展开
 */
public class CheckOverSizeTextView extends AppCompatTextView {

    public interface OnOverSizeChangedListener {
        void onChanged(boolean over);
    }

    private OnOverSizeChangedListener listener;
    /**
     * Integer.MAX_VALUE means no limit, which is the starting state.
     */
    private int maxLines = Integer.MAX_VALUE;

    public CheckOverSizeTextView(Context context) {
        super(context);
    }

    public CheckOverSizeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnOverLineChangedListener(OnOverSizeChangedListener listener) {
        this.listener = listener;
    }

    /**
     * 显示全部
     */
    public void displayAll() {
        maxLines = Integer.MAX_VALUE;
        setMaxLines(maxLines);
        setEllipsize(null);
    }

    /**
     * 只显示 lines 行
     */
    public void hide(int lines) {
        maxLines = lines;
        setMaxLines(lines);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (listener != null && getLayout() != null) {
            int count = getLayout().getLineCount();
            // Cut text is detected either by more lines than the limit or by an ellipsis on the
            // last laid-out line; the listener runs on every layout pass, not only when the answer
            // changes.
            boolean over = count > maxLines || (count > 0 && getLayout().getEllipsisCount(count - 1) > 0);
            listener.onChanged(over);
        }
    }
}
