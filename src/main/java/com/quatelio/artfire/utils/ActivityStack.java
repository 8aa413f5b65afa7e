/*
 * Keeps one static, app-wide list of open BaseActivity instances so any code can close one of them
 * or all of them. Callers push an activity themselves, and entries leave the list only through
 * finishActivity or finishAll.
 */
package com.quatelio.artfire.utils;

import com.quatelio.artfire.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {

    public static List<BaseActivity> activities = new ArrayList<>();

    /**
     * 添加activity到列表里
     */
    public static void push(BaseActivity baseActivity) {
        activities.add(baseActivity);
    }

    /**
     * finish 此activity
     */
    public static void finishActivity(BaseActivity baseActivity) {
        // remove drops only the first matching entry, so an activity pushed twice keeps one entry.
        // The isFinishing check avoids calling finish a second time on an activity that is already
        // closing.
        activities.remove(baseActivity);
        if (!baseActivity.isFinishing()) {
            baseActivity.finish();
        }
    }

    /**
     * finish 所有activity
     */
    public static void finishAll() {
        for (BaseActivity activity : activities
                ) {
            if (!activity.isFinishing()) {
                activity.finish();
            }

        }
        activities.clear();
    }
}
