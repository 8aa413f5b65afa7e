/*
 * Sends a GET request to the caller's url, parses the response string into a CourseDataBean and
 * reports it under the caller's tag to the given callback, or to the activity when no callback is
 * given.
 */
package com.quatelio.artfire.recordCourse.request;

import android.app.Activity;

import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.recordCourse.bean.CourseDataBean;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

public class CourseListRequesterImpl implements CourseListRequester {
    @Override
    public void requestCourseList(Activity activity, String url, ResponseCallback callback, String tag, Map params, Boolean showLoading, Boolean showError, Boolean cancelAble, Object context) {
        // A new anonymous HttpCallback is created for each call; getRequest sends the GET with the
        // params and the three flags, then calls analysisData with the response body.
        new HttpCallback() {
            @Override
            public <T> void analysisData(String courseDataBeanStr, int errorCode) {
                CourseDataBean courseDataBean = GsonUtil.fromJson2(courseDataBeanStr, CourseDataBean.class);
                // the result goes to the callback argument, or to the activity when none is given
                ResponseCallback target = callback != null ? callback : (ResponseCallback) activity;
                // When callback is null, activity must implement ResponseCallback, or the cast
                // throws ClassCastException.
                target.analysisData(tag, courseDataBean, errorCode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int errorCode) {
            }
        }.getRequest(activity, url, params, showLoading, showError, cancelAble, context);
    }
}
