// Stand-in for Android-PullToRefresh 2.1.1 (com.handmark) as the app modified it (IsRefreshLinstener): a vertical
// layout holding the refreshable view (children given in XML go into it) with a header above and a footer below;
// pulling down at its top / up at its end, as the Mode allows, calls the refresh listener, and onRefreshComplete()
// puts it back. IsRefreshLinstener hears isRefresh(false) when a pull starts and isRefresh(true) once it is back.
package com.handmark.pulltorefresh.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public enum Orientation {
        VERTICAL, HORIZONTAL
    }

    /** How the loading indicator moves; the stand-in shows plain text either way. */
    public enum AnimationStyle {
        ROTATE, FLIP
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** The app's addition: told when a pull starts (false) and when the view is back at rest (true). */
    public interface IsRefreshLinstener {
        void isRefresh(boolean isRefresh);
    }

    private static final int NONE = 0, PULL_DOWN = 1, PULL_UP = 2, REFRESHING = 3;

    private final T mRefreshableView;
    private final TextView mHeader, mFooter;
    private final int mLoadingHeight, mTouchSlop;
    private boolean mLayoutReady;
    private Mode mMode = Mode.PULL_FROM_START;
    private int mState = NONE;
    private boolean mRefreshingFromStart;
    private float mDownY;
    private OnRefreshListener<T> mOnRefreshListener;
    private OnRefreshListener2<T> mOnRefreshListener2;
    private IsRefreshLinstener mIsRefreshLinstener;
    private ValueAnimator mAnimator;

    public PullToRefreshBase(Context context) {
        this(context, (AttributeSet) null);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        this(context, (AttributeSet) null);
        setMode(mode);
    }

    public PullToRefreshBase(Context context, Mode mode, AnimationStyle animStyle) {
        this(context, mode);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mLoadingHeight = (int) (60 * getResources().getDisplayMetrics().density);
        mHeader = loadingText(context);
        mFooter = loadingText(context);
        mRefreshableView = createRefreshableView(context, attrs);
        super.addView(mHeader, -1, new LayoutParams(LayoutParams.MATCH_PARENT, mLoadingHeight));
        super.addView(mRefreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        super.addView(mFooter, -1, new LayoutParams(LayoutParams.MATCH_PARENT, mLoadingHeight));
        setPadding(0, -mLoadingHeight, 0, -mLoadingHeight);
        showTexts();
        mLayoutReady = true;
    }

    private static TextView loadingText(Context context) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(0xff666666);
        return view;
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    protected abstract boolean isReadyForPullStart();

    protected abstract boolean isReadyForPullEnd();

    public abstract Orientation getPullToRefreshScrollDirection();

    /** Views given in XML go into the refreshable view, as in the library. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mLayoutReady && mRefreshableView instanceof ViewGroup) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            // A refreshable view that is not a ViewGroup gets the child added beside it here,
            // while the library throws UnsupportedOperationException.
            super.addView(child, index, params);
        }
    }

    public final T getRefreshableView() {
        return mRefreshableView;
    }

    public final void setMode(Mode mode) {
        mMode = mode;
    }

    public final Mode getMode() {
        return mMode;
    }

    public final void setOnRefreshListener(OnRefreshListener<T> listener) {
        mOnRefreshListener = listener;
        mOnRefreshListener2 = null;
    }

    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mOnRefreshListener2 = listener;
        mOnRefreshListener = null;
    }

    public void setIsRefreshLinstener(IsRefreshLinstener listener) {
        mIsRefreshLinstener = listener;
    }

    public final boolean isRefreshing() {
        return mState == REFRESHING;
    }

    public final void onRefreshComplete() {
        if (mState == REFRESHING) {
            mState = NONE;
            scrollBack();
        }
    }

    private void showTexts() {
        int scroll = -getScrollY();
        mHeader.setText(mState == REFRESHING ? "正在刷新..." : scroll >= mLoadingHeight ? "松开刷新" : "下拉刷新");
        mFooter.setText(mState == REFRESHING ? "正在加载..." : -scroll >= mLoadingHeight ? "松开加载" : "上拉加载");
    }

    private void moveTo(int scrollY) {
        scrollTo(0, scrollY);
        showTexts();
    }

    private void animateTo(int scrollY, final boolean backAtRest) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(getScrollY(), scrollY).setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        mAnimator.start();
        if (backAtRest && mIsRefreshLinstener != null) {
            mIsRefreshLinstener.isRefresh(true);
        }
    }

    private void scrollBack() {
        animateTo(0, true);
    }

    private boolean startDrag(float dy) {
        if (mState == PULL_DOWN || mState == PULL_UP) {
            return true;
        }
        // While refreshing, touches pass through and the inner view can still scroll, while the
        // library by default intercepts them and keeps it still.
        if (mState != NONE) {
            return false;
        }
        // Only vertical travel is checked here, while the library by default also needs the
        // vertical distance to exceed the horizontal one.
        if (dy > mTouchSlop && mMode.permitsPullFromStart() && isReadyForPullStart()) {
            mState = PULL_DOWN;
        } else if (dy < -mTouchSlop && mMode.permitsPullFromEnd() && isReadyForPullEnd()) {
            mState = PULL_UP;
        } else {
            return false;
        }
        if (mIsRefreshLinstener != null) {
            mIsRefreshLinstener.isRefresh(false);
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && startDrag(ev.getY() - mDownY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDrag(ev.getY() - mDownY)) {
                    int pull = (int) ((ev.getY() - mDownY) / 2);
                    moveTo(mState == PULL_DOWN ? -Math.max(0, pull) : -Math.min(0, pull));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A pull past the threshold starts refreshing even with no refresh listener set,
                // while the library resets in that case.
                if ((mState == PULL_DOWN || mState == PULL_UP) && Math.abs(getScrollY()) >= mLoadingHeight) {
                    startRefreshing(mState == PULL_DOWN);
                } else if (mState == PULL_DOWN || mState == PULL_UP) {
                    mState = NONE;
                    scrollBack();
                }
                return true;
            default:
                return true;
        }
    }

    private void startRefreshing(boolean fromStart) {
        mState = REFRESHING;
        mRefreshingFromStart = fromStart;
        animateTo(fromStart ? -mLoadingHeight : mLoadingHeight, false);
        // The listener is called at once, while the scroll is still running, while the library
        // calls it only after the smooth scroll ends.
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh(this);
        } else if (mOnRefreshListener2 != null) {
            if (mRefreshingFromStart) {
                mOnRefreshListener2.onPullDownToRefresh(this);
            } else {
                mOnRefreshListener2.onPullUpToRefresh(this);
            }
        }
    }
}
