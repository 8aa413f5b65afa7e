/*
 * Declares one request that fetches course data from a given url and reports it, under a tag, to a
 * ResponseCallback.
 */
package com.quatelio.artfire.recordCourse.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

public interface CourseListRequester {
    void requestCourseList(Activity activity, String url, ResponseCallback callback, String tag, Map params,
                           Boolean showLoading, Boolean showError, Boolean cancelAble, Object context);
}
