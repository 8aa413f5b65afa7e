/*
 * Debounces repeated clicks by comparing the current time against a timestamp shared by both
 * methods. Either call updates that timestamp.
 */
package com.quatelio.artfire.utils;

import android.support.annotation.NonNull;
import android.util.Log;

/**
 * 快速点击工具类
 */
public class FastClickUtil {

    private static final int FAST_CLICK_INTERVAL = 500;
    private static final int SAME_ACTION_INTERVAL = 800;
    private static final String TAG ="x";

    /**
     * Starts at 0, so the first call of either method returns false. Calls to either method move
     * it forward.
     */
    private static long lastClickTime;
    private static String lastTag;

    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        // The interval counts from the last call of either method, e.g. a call at 1000 and then at
        // 1400 gives true.
        boolean isFastClick = now - lastClickTime <= FAST_CLICK_INTERVAL;
        Log.e(TAG, "log_common_FastClickUtil : "+(now - lastClickTime));
        lastClickTime = now;
        return isFastClick;
    }

    /**
     * 如果两个Action一样，而且是800毫秒之内进入该方法，那么认为是快速点击；其他的情况走 {@link #isFastClick()}
     * @param tag Action的tag
     * @return  连续两个Action一样，而且是800毫秒之内进入是 true, 否则是 false
     */
    public static boolean isFastClickFor(@NonNull String tag) {
        long now = System.currentTimeMillis();
        boolean isFastClick = now - lastClickTime <= SAME_ACTION_INTERVAL;
        lastClickTime = now;

        // A different tag always returns false and becomes the new lastTag, e.g. "a" at 0, "a" at
        // 700 gives true, then "b" at 900 gives false.
        if (!tag.equals(lastTag)) {
            isFastClick = false;
            lastTag = tag;
        }
        return isFastClick;
    }
}
