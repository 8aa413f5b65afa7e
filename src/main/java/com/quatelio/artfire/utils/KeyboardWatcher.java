/*
 * At construction, registers itself for global layout events on the activity's decor view. On each
 * layout it compares the visible window frame with the decor height, and it calls the listener
 * only when the keyboard state changes. The listener receives the keyboard height when the
 * keyboard is shown and 0 when it is hidden.
 */
package com.quatelio.artfire.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘弹出/收起：可见区域比窗口矮了四分之一以上即认为键盘弹出
 */
public class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface OnKeyboardChangeListener {
        void onKeyboardChange(boolean isShow, int keyboardHeight);
    }

    private final View rootView;
    private OnKeyboardChangeListener listener;
    /**
     * The last reported state. It starts false, so a keyboard that is already open at the first
     * layout is reported as shown.
     */
    private boolean showing;

    public KeyboardWatcher(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void setOnKeyboardChangeListener(OnKeyboardChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        int screenHeight = rootView.getHeight();
        // Example: decor height 2000 and visible bottom 1200 give 800, which is more than 500, so
        // the keyboard counts as shown. A bottom bar of about 100 px stays under the quarter
        // threshold.
        int keyboardHeight = screenHeight - rect.bottom;
        boolean show = keyboardHeight > screenHeight / 4;
        // Layout events fire often, so only changes of state reach the listener.
        if (show != showing) {
            showing = show;
            if (listener != null) {
                listener.onKeyboardChange(show, show ? keyboardHeight : 0);
            }
        }
    }
}
