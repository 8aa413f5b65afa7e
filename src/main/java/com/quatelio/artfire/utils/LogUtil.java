/*
 * Passes straight to android.util.Log at error level, with or without an attached Throwable.
 */
package com.quatelio.artfire.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
