/*
 * Lays out one month as a grid of seven columns starting on Sunday. monthDays builds the list of
 * dates, including days from the previous and next months, and setAdapter turns each into a child
 * view through CaledarAdapter with a click handler that records the selected index. onMeasure
 * sizes every cell to a seventh of the width and the grid height to the tallest cell times the row
 * count; onLayout then places cells row by row using the first cell's height.
 */
package com.quatelio.artfire.views.Calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 一个月的日历格子：每周一行、七列（周日开头），前后补齐相邻月份的日期；格子由 CaledarAdapter 生成
 */
public class CalendarView extends ViewGroup {

    public interface OnItemClickListener {
        void onItemClick(View view, int postion, CalendarBean bean);
    }

    private List<CalendarBean> data = new ArrayList<>();
    private CaledarAdapter adapter;
    private OnItemClickListener onItemClickListener;
    /**
     * Index into data and into the children, which setAdapter keeps in the same order; stays at
     * the first cell until one is clicked.
     */
    private int selectPosition = 0;

    public CalendarView(Context context, int year, int month) {
        super(context);
        data = monthDays(year, month);
    }

    /**
     * 某月（month 从 1 起）的格子：上月补齐到周日开头，下月补齐到整周
     */
    public static List<CalendarBean> monthDays(int year, int month) {
        List<CalendarBean> days = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        // Clearing drops the current time of day, so the walk through the dates starts from
        // midnight.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        // Calendar.SUNDAY is 1, so lead is 0 to 6 days; a month whose 1st is a Wednesday
        // (DAY_OF_WEEK 4) gets 3 leading days.
        int lead = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        calendar.add(Calendar.DAY_OF_MONTH, -lead);
        // The walk covers the leading days, then every day of the month, then pads to a full week:
        // a 30-day month starting on a Wednesday has 3 + 30 = 33 cells, padded with 2 next-month
        // days to 35.
        while (days.size() < lead || calendar.get(Calendar.MONTH) == month - 1 || days.size() % 7 != 0) {
            CalendarBean bean = new CalendarBean(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH));
            // Leading days get -1, days of the requested month 0, and trailing padding days 1.
            bean.mothFlag = days.size() < lead ? -1 : (bean.month == month ? 0 : 1);
            days.add(bean);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    public void setAdapter(CaledarAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            // No cell view is reused, since the convert view passed is always null; until
            // setAdapter runs the grid has no children and measures 0 high.
            View view = adapter.getView(null, this, data.get(i));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectPosition = position;
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(v, position, data.get(position));
                    }
                }
            });
            // addViewInLayout adds children without a layout request per cell; a single
            // requestLayout follows the loop.
            addViewInLayout(view, i, view.getLayoutParams() == null ? generateDefaultLayoutParams() : view.getLayoutParams(), true);
        }
        requestLayout();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public int getItemHeight() {
        return getChildCount() == 0 ? 0 : getChildAt(0).getMeasuredHeight();
    }

    /**
     * 选中（最后点过）格子所在行的 {左, 上, 右, 下}
     */
    public int[] getSelectPostion() {
        // The bounds are those of the selected cell in this view's coordinates; with no child at
        // that index four zeros are returned.
        View view = getChildAt(selectPosition);
        return view == null ? new int[4] : new int[]{view.getLeft(), view.getTop(), view.getRight(), view.getBottom()};
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int itemWidth = width / 7;
        int itemHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A positive fixed height is enforced exactly; MATCH_PARENT and WRAP_CONTENT, both
            // negative, let the cell choose its own height.
            int h = child.getLayoutParams().height;
            child.measure(MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY),
                    h > 0 ? MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY) : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = Math.max(itemHeight, child.getMeasuredHeight());
        }
        // (count + 6) / 7 rounds up to whole rows: 35 cells give 5 rows and 42 give 6.
        setMeasuredDimension(width, itemHeight * ((getChildCount() + 6) / 7));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int itemWidth = (r - l) / 7;
        // Row height comes from the first cell's measured height.
        int itemHeight = getItemHeight();
        for (int i = 0; i < getChildCount(); i++) {
            int left = (i % 7) * itemWidth;
            int top = (i / 7) * itemHeight;
            getChildAt(i).layout(left, top, left + itemWidth, top + itemHeight);
        }
    }
}
