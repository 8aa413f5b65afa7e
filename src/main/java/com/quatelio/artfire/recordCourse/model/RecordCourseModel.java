/*
 * Declares the course-recording requests: fetching course data, queueing a chapter item, getting
 * upload authorisation, checking lock status and releasing a course. Each takes an activity, the
 * same three Boolean flags and a trailing Object, and returns nothing.
 */
package com.quatelio.artfire.recordCourse.model;

import android.app.Activity;

import com.quatelio.artfire.recordCourse.bean.CourseDataBean;
import com.quatelio.artfire.recordCourse.bean.PickVideoBean;

import java.util.Map;

public interface RecordCourseModel {
    void getCourseData(Activity context, String api, Map<String, String> params, Boolean isShowDialog,
                       Boolean isCancelable, Boolean isAddjust, Object object);

    void addQueue(Activity context, String chapterId, CourseDataBean.AppendDataBean.ListgctBean listgctBean, Boolean isShowDialog,
                  Boolean isCancelable, Boolean isAddjust, Object object);

    /**
     * Takes both course and chapter ids, plus the picked video bean the authorisation applies to.
     */
    void getUploadAuth(Activity context, String courseId, String chapterId, Boolean isShowDialog,
                       Boolean isCancelable, Boolean isAddjust, Object object, PickVideoBean currentVideoBean);

    /**
     * Unlike the Boolean flags, isGetLockStatus is a primitive boolean and cannot be null.
     */
    void getLockStauts(Activity context, String api, Map<String, String> params, Boolean isShowDialog,
                       Boolean isCancelable, Boolean isAddjust, Object object, boolean isGetLockStatus);

    void releaseCourse(Activity context, String chapterId, Map<String, String> params, Boolean isShowDialog,
                       Boolean isCancelable, Boolean isAddjust, Object object);
}
