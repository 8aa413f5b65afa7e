// Stand-in for SmartRefreshLayout 1.0.4: hosts one content view (list, scroll view...) with a header above and a
// footer below it; pulling down at the top calls the OnRefreshListener, pulling up at the end (or scrolling a
// RecyclerView to its end) calls the OnLoadmoreListener, until finishRefresh()/finishLoadmore() puts it back. The list
// or scroll view under the finger, and the scroll views holding it, tell whether a drag scrolls or pulls (a drag down
// opens the content's app bar that isn't fully open, a drag up collapses it first); under a CoordinatorLayout it turns
// nested scrolling on, as the library does.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int NONE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3, LOADING = 4;

    private View mHeader, mFooter, mContent, mScrollable;
    private int mHeaderHeight, mFooterHeight;
    private float mSpinner;
    private int mState = NONE;
    private boolean mEnableRefresh = true, mEnableLoadmore = true, mLoadmoreFinished = false;
    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;
    private final int mTouchSlop;
    private float mDownY;
    private ValueAnimator mAnimator;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        // XML attributes beyond the ViewGroup's own are ignored in this stub, whereas the library
        // reads its srl attributes, such as srlEnableLoadmore and srlPrimaryColor, from the
        // layout.
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderHeight = dp(60);
        mFooterHeight = dp(60);
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) {
                mHeader = child;
            } else if (mContent == null) {
                mContent = child;
            } else if (mFooter == null) {
                mFooter = child;
            }
        }
        if (mHeader == null) {
            mHeader = text();
            addView(mHeader);
        }
        if (mFooter == null) {
            mFooter = text();
            addView(mFooter);
        }
        showTexts();
        final View scrollable = scrollable(null);
        if (scrollable instanceof RecyclerView) {
            ((RecyclerView) scrollable).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && mState == NONE && canLoadmore() && !recyclerView.canScrollVertically(1)) {
                        startLoadmore();
                    }
                }
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        for (ViewParent parent = getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof CoordinatorLayout) {
                setNestedScrollingEnabled(true);
            }
        }
    }

    private TextView text() {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xff666666);
        return view;
    }

    private void showTexts() {
        if (mHeader instanceof TextView) {
            ((TextView) mHeader).setText(mState == REFRESHING ? "正在刷新..."
                    : mSpinner >= mHeaderHeight ? "释放立即刷新" : "下拉可以刷新");
        }
        if (mFooter instanceof TextView) {
            ((TextView) mFooter).setText(mLoadmoreFinished ? "没有更多数据了" : mState == LOADING ? "正在加载..."
                    : -mSpinner >= mFooterHeight ? "释放立即加载" : "上拉加载更多");
        }
    }

    // ---- layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentHeight = 0;
        if (mContent != null) {
            mContent.measure(getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), mContent.getLayoutParams().width),
                    getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), mContent.getLayoutParams().height));
            contentHeight = mContent.getMeasuredHeight();
            width = resolveSize(mContent.getMeasuredWidth() + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        }
        int childWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        if (mHeader != null) {
            mHeader.measure(childWidth, MeasureSpec.makeMeasureSpec(mHeaderHeight, MeasureSpec.EXACTLY));
        }
        if (mFooter != null) {
            mFooter.measure(childWidth, MeasureSpec.makeMeasureSpec(mFooterHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop(), bottom = getMeasuredHeight() - getPaddingBottom();
        if (mContent != null) {
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        }
        if (mHeader != null) {
            mHeader.layout(left, top - mHeaderHeight, left + mHeader.getMeasuredWidth(), top);
        }
        if (mFooter != null) {
            mFooter.layout(left, bottom, left + mFooter.getMeasuredWidth(), bottom + mFooterHeight);
        }
    }

    private void moveSpinner(float spinner) {
        mSpinner = spinner;
        for (View view : new View[]{mHeader, mContent, mFooter}) {
            if (view != null) {
                view.setTranslationY(spinner);
            }
        }
        showTexts();
    }

    private void animateSpinner(float target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mSpinner, target).setDuration(250);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Float) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
    }

    // ---- touch

    /**
     * The view that scrolls: the innermost list/scroll view shown under the finger of ev, else the first one inside
     * the content, else the content itself.
     */
    private View scrollable(MotionEvent ev) {
        View first = null, under = null;
        int[] at = new int[2];
        getLocationOnScreen(at);
        float x = ev == null ? 0 : at[0] + ev.getX(), y = ev == null ? 0 : at[1] + ev.getY();
        List<View> queue = new ArrayList<>();
        if (mContent != null) {
            queue.add(mContent);
        }
        while (!queue.isEmpty()) {
            View view = queue.remove(0);
            if (view instanceof AbsListView || view instanceof ScrollView || view instanceof RecyclerView
                    || view instanceof WebView || view instanceof android.support.v4.widget.NestedScrollView) {
                first = first == null ? view : first;
                view.getLocationOnScreen(at);
                if (ev != null && view.isShown() && x >= at[0] && x < at[0] + view.getWidth() && y >= at[1] && y < at[1] + view.getHeight()) {
                    under = view;
                }
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    queue.add(((ViewGroup) view).getChildAt(i));
                }
            }
        }
        return under != null ? under : first != null ? first : mContent;
    }

    private boolean canLoadmore() {
        return mEnableLoadmore && !mLoadmoreFinished;
    }

    /**
     * Whether the view under the finger, or a view holding it inside this layout, can scroll that way; also while the
     * app bar of a CoordinatorLayout holding it isn't fully open (up) or collapsed (down), as the library pulls only then.
     */
    private boolean canScroll(int direction) {
        for (View view = mScrollable; view != this && view != null; view = (View) view.getParent()) {
            if (view.canScrollVertically(direction)) {
                return true;
            }
            if (view.getParent() instanceof CoordinatorLayout) {
                for (int i = 0; i < ((CoordinatorLayout) view.getParent()).getChildCount(); i++) {
                    View bar = ((CoordinatorLayout) view.getParent()).getChildAt(i);
                    if (bar instanceof AppBarLayout && (direction < 0 ? bar.getTop() < 0 : bar.getTop() > -((AppBarLayout) bar).getTotalScrollRange())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private boolean startDrag(float dy) {
        if (mState != NONE || mContent == null) {
            return mState == PULL_DOWN || mState == PULL_UP;
        }
        if (dy > mTouchSlop && mEnableRefresh && !canScroll(-1)) {
            mState = PULL_DOWN;
        } else if (dy < -mTouchSlop && canLoadmore() && !canScroll(1)) {
            mState = PULL_UP;
        }
        mDownY += mState != NONE ? dy : 0; // the pull counts from where it begins, not from where the finger went down
        return mState == PULL_DOWN || mState == PULL_UP;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mScrollable = scrollable(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDrag(ev.getY() - mDownY);
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mScrollable = scrollable(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDrag(ev.getY() - mDownY)) {
                    float spinner = (ev.getY() - mDownY) / 2;
                    moveSpinner(mState == PULL_DOWN ? Math.max(0, spinner) : Math.min(0, spinner));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mState == PULL_DOWN && mSpinner >= mHeaderHeight) {
                    startRefresh();
                } else if (mState == PULL_UP && -mSpinner >= mFooterHeight) {
                    startLoadmore();
                } else if (mState == PULL_DOWN || mState == PULL_UP) {
                    mState = NONE;
                    animateSpinner(0);
                }
                return true;
            default:
                return true;
        }
    }

    private void startRefresh() {
        mState = REFRESHING;
        animateSpinner(mHeaderHeight);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishRefresh();
                }
            }, 1000);
        }
    }

    private void startLoadmore() {
        mState = LOADING;
        animateSpinner(-mFooterHeight);
        if (mLoadmoreListener != null) {
            mLoadmoreListener.onLoadmore(this);
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    finishLoadmore();
                }
            }, 1000);
        }
    }

    // ---- RefreshLayout

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mEnableLoadmore = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setFooterHeight(float dp) {
        mFooterHeight = dp(dp);
        requestLayout();
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        if (mState == REFRESHING) {
            mState = NONE;
            animateSpinner(0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        if (mState == LOADING) {
            mState = NONE;
            animateSpinner(0);
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmoreWithNoMoreData() {
        finishLoadmore();
        return setLoadmoreFinished(true);
    }

    @Override
    public SmartRefreshLayout resetNoMoreData() {
        return setLoadmoreFinished(false);
    }

    @Override
    public SmartRefreshLayout setLoadmoreFinished(boolean finished) {
        mLoadmoreFinished = finished;
        showTexts();
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return mState == REFRESHING;
    }

    @Override
    public boolean isLoading() {
        return mState == LOADING;
    }
}
