/*
 * Keeps one shared instance built from the Activity passed to the first getInstance call; later
 * calls return that instance and ignore their argument.
 */
package com.quatelio.artfire.aliyun.upload;

import android.app.Activity;

import com.quatelio.artfire.recordCourse.bean.PickVideoBean;

public class PickVideoManager {
    private static PickVideoManager instance;
    private Activity activity;

    private PickVideoBean video;

    public PickVideoManager(Activity activity) {
        this.activity = activity;
    }

    public static synchronized PickVideoManager getInstance(Activity activity) {
        if (instance == null) {
            instance = new PickVideoManager(activity);
        }
        return instance;
    }

    public void onVideoPicked(PickVideoBean videoBean) {
    }
}
