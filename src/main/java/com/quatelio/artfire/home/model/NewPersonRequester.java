/*
 * Declares the loaders and submitters that NewPersonRequesterImpl implements, all taking a
 * parameter map, a result key and the same flags and tag. Only loadBoutqueueList also takes a
 * ResponseCallback.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

public interface NewPersonRequester {
    void loadNewPersonCourses(Activity activity, String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag);

    /**
     * In NewPersonRequesterImpl a null callback is allowed: the result then goes to the activity
     * instead, which must then implement ResponseCallback.
     */
    void loadBoutqueueList(Activity activity, ResponseCallback callback, String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag);

    void loadAnswers(Activity activity, String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag);

    void loadRecord(Activity activity, String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag);

    void loadNewPersonTasks(Activity activity, String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag);

    void submitAction(Activity activity, String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag);

    void loadRawData(Activity activity, String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag);
}
