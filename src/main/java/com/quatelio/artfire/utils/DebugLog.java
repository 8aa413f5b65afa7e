package com.quatelio.artfire.utils;

import android.util.Log;

import com.quatelio.artfire.global.AppConfig;

public class DebugLog {

    public static void log(String tag, String message) {
        // Logs only when AppConfig.debugFlag is set, at error level, with tags prefixed "MYYIHUO".
        if (AppConfig.debugFlag) {
            Log.e("MYYIHUO" + tag, ("------" + message));
        }
    }
}
