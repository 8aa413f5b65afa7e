// Stand-in for XTabLayout 1.1 (a copy of the design library's TabLayout): a row of text tabs with an underline under
// the selected one; it tells its OnTabSelectedListener about selections and, after setupWithViewPager, takes its
// tabs from the pager's page titles and follows the pager both ways.
package com.androidkun.xtablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XTabLayout extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    public static final class Tab {
        private final XTabLayout parent;
        private final TextView view;
        private CharSequence text;
        private int position = -1;

        private Tab(XTabLayout parent) {
            this.parent = parent;
            view = new TextView(parent.getContext());
            view.setGravity(Gravity.CENTER);
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(padding, 0, padding, 0);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select();
                }
            });
        }

        public Tab setText(CharSequence text) {
            this.text = text;
            view.setText(text);
            return this;
        }

        public CharSequence getText() {
            return text;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            parent.selectTab(this, true);
        }

        public boolean isSelected() {
            return parent.selected == this;
        }
    }

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private Tab selected;
    /**
     * The tab text colours, like the 2 dp indicator height drawn below, are fixed in this stub;
     * the XML attributes given to the constructor are not read, whereas XTabLayout takes its
     * colours and indicator size from them.
     */
    private int selectedColor = 0xff333333, normalColor = 0xff999999;
    private OnTabSelectedListener listener;
    private ViewPager viewPager;
    private PagerAdapter pagerAdapter;
    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            populateFromPagerAdapter();
        }
    };
    /**
     * Only onPageSelected is handled here, so the tabs follow the pager only once a page is
     * chosen; the library's page listener also follows onPageScrolled and slides the indicator
     * during a drag.
     */
    private final ViewPager.SimpleOnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (position < tabs.size() && tabs.get(position) != selected) {
                selectTab(tabs.get(position), false);
            }
        }
    };

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        setWillNotDraw(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(selectedColor);
    }

    public Tab newTab() {
        return new Tab(this);
    }

    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        tab.view.setTextColor(normalColor);
        strip.addView(tab.view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1));
        if (selected == null) {
            selectTab(tab, true);
        }
    }

    public Tab getTabAt(int index) {
        return index < 0 || index >= tabs.size() ? null : tabs.get(index);
    }

    public void removeAllTabs() {
        strip.removeAllViews();
        tabs.clear();
        selected = null;
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        this.listener = listener;
    }

    public void setupWithViewPager(ViewPager viewPager) {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(pageListener);
        }
        if (pagerAdapter != null) {
            pagerAdapter.unregisterDataSetObserver(adapterObserver);
        }
        this.viewPager = viewPager;
        pagerAdapter = viewPager == null ? null : viewPager.getAdapter();
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(pageListener);
        }
        if (pagerAdapter != null) {
            pagerAdapter.registerDataSetObserver(adapterObserver);
        }
        populateFromPagerAdapter();
    }

    private void populateFromPagerAdapter() {
        removeAllTabs();
        if (pagerAdapter == null) {
            return;
        }
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            addTab(newTab().setText(pagerAdapter.getPageTitle(i)));
        }
        if (viewPager.getCurrentItem() < tabs.size()) {
            selectTab(tabs.get(viewPager.getCurrentItem()), false);
        }
    }

    /** Shows the tab at this position as selected without telling the listener. */
    public void setScrollPosition(int position, float positionOffset, boolean updateSelectedText) {
        // positionOffset and updateSelectedText are ignored in this stub, so the indicator jumps
        // straight to the tab; in the library the offset moves the indicator part way toward the
        // next tab while the pager is dragged.
        if (position >= 0 && position < tabs.size()) {
            show(tabs.get(position));
        }
    }

    void selectTab(Tab tab, boolean fromUser) {
        Tab previous = selected;
        if (previous == tab) {
            if (listener != null) {
                listener.onTabReselected(tab);
            }
            return;
        }
        show(tab);
        selected = tab;
        if (previous != null && listener != null) {
            listener.onTabUnselected(previous);
        }
        if (listener != null) {
            listener.onTabSelected(tab);
        }
        if (fromUser && viewPager != null && viewPager.getCurrentItem() != tab.position
                && tab.position < (pagerAdapter == null ? 0 : pagerAdapter.getCount())) {
            viewPager.setCurrentItem(tab.position);
        }
    }

    private Tab shown;

    private void show(Tab tab) {
        for (Tab t : tabs) {
            t.view.setTextColor(t == tab ? selectedColor : normalColor);
        }
        shown = tab;
        invalidate();
        final View view = tab.view;
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(view.getLeft() - (getWidth() - view.getWidth()) / 2, 0);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (shown != null && shown.view.getWidth() > 0) {
            float height = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(shown.view.getLeft(), getHeight() - height, shown.view.getRight(), getHeight(), indicatorPaint);
        }
    }
}
