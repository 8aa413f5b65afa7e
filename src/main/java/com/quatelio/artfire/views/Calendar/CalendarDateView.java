/*
 * Month calendar that pages left and right as a ViewPager. setAdapter wraps the given
 * CaledarAdapter in a PagerAdapter whose position is a month offset from the current month, builds
 * a CalendarView for each page, tags it with its position and jumps to the middle page. The tag
 * lets currentView find the visible page, which onMeasure uses to fit the pager's height to the
 * month's rows and which answers the CalendarTopView queries. Each page change requests a new
 * layout and notifies the top-view listener so a surrounding layout can re-place its content.
 */
package com.quatelio.artfire.views.Calendar;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;

/**
 * 按月左右翻页的日历，打开时停在本月；每页一个 CalendarView，格子由 setAdapter 给的 CaledarAdapter 生成
 */
public class CalendarDateView extends ViewPager implements CalendarTopView {

    /**
     * 本月前后各可翻 MONTHS 个月
     */
    private static final int MONTHS = 1200;

    private CaledarAdapter adapter;
    private CalendarView.OnItemClickListener onItemClickListener;
    private CaledarTopViewChangeListener topViewChangeListener;

    public CalendarDateView(Context context) {
        this(context, null);
    }

    public CalendarDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Months can have a different number of rows, so the height is remeasured for the
                // newly selected page.
                requestLayout();
                if (topViewChangeListener != null) {
                    topViewChangeListener.onLayoutChange(CalendarDateView.this);
                }
            }
        });
    }

    public void setAdapter(CaledarAdapter adapter) {
        this.adapter = adapter;
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // One page for the current month plus MONTHS on each side, 2401 pages in total.
                return MONTHS * 2 + 1;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Calendar calendar = Calendar.getInstance();
                // Moving to the 1st before adding months keeps the day valid in every target
                // month; position MONTHS gives the current month and MONTHS - 1 the previous one.
                calendar.set(Calendar.DAY_OF_MONTH, 1);
                calendar.add(Calendar.MONTH, position - MONTHS);
                CalendarView view = new CalendarView(getContext(), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1);
                // The position tag is what currentView matches against getCurrentItem.
                view.setTag(position);
                view.setAdapter(CalendarDateView.this.adapter);
                // Pages created later take the listener from the field, so a listener set before
                // or after setAdapter reaches them.
                view.setOnItemClickListener(onItemClickListener);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Starts on the current month without a scroll animation.
        setCurrentItem(MONTHS, false);
    }

    public void setOnItemClickListener(CalendarView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        // Pages already created are updated directly; each child is a CalendarView because
        // instantiateItem adds only those.
        for (int i = 0; i < getChildCount(); i++) {
            ((CalendarView) getChildAt(i)).setOnItemClickListener(onItemClickListener);
        }
    }

    private CalendarView currentView() {
        for (int i = 0; i < getChildCount(); i++) {
            // Returns null when the current page has not been created yet, for example before
            // setAdapter or before the first measure.
            if (Integer.valueOf(getCurrentItem()).equals(getChildAt(i).getTag())) {
                return (CalendarView) getChildAt(i);
            }
        }
        return null;
    }

    /**
     * 高度随当前月的行数（页面在 super.onMeasure 里才建出来，所以之后再量）
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        CalendarView view = currentView();
        if (view != null) {
            // Measuring the page with an unspecified height lets it report its full row height,
            // which then replaces the pager's own measured height.
            view.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            setMeasuredDimension(getMeasuredWidth(), view.getMeasuredHeight());
        }
    }

    @Override
    public int[] getCurrentSelectPositon() {
        CalendarView view = currentView();
        // Without a current page the caller gets four zeros.
        return view == null ? new int[4] : view.getSelectPostion();
    }

    @Override
    public int getItemHeight() {
        CalendarView view = currentView();
        return view == null ? 0 : view.getItemHeight();
    }

    @Override
    public void setCaledarTopViewChangeListener(CaledarTopViewChangeListener caledarTopViewChangeListener) {
        this.topViewChangeListener = caledarTopViewChangeListener;
    }
}
