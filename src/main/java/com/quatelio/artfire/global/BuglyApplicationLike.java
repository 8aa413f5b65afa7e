/*
 * Tinker ApplicationLike that adds nothing of its own: its constructor passes the Application,
 * Tinker flags, start times and result Intent straight to DefaultApplicationLike.
 */
package com.quatelio.artfire.global;

import android.app.Application;
import android.content.Intent;

import com.tencent.tinker.entry.DefaultApplicationLike;

/**
 * BuglyApplication 按类名交给 Tinker 的代理
 */
public class BuglyApplicationLike extends DefaultApplicationLike {

    public BuglyApplicationLike(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag,
                                long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }
}
