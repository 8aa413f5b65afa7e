/*
 * Declares a single void loading call that takes an activity, API path, result callback, request
 * tag, untyped parameter map, and flags for dialog display and cancelability.
 */
package com.quatelio.artfire.recordCourse.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

public interface PreviewCourseModel {
    void loadData(Activity context, String api, ApiRequestCallback callback, String tag,
                  Map params, Boolean isShowDialog, Boolean isCancelable,
                  Boolean isAddjust, Object object);
}
