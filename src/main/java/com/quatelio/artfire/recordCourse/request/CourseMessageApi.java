/*
 * Declares the classroom requests that CourseMessageSender carries out, from record and
 * lock-status fetches to queuing a message and creating a video upload. Each takes the activity
 * that receives the result through ResponseCallback, a tag that the result is reported under, and
 * three Boolean request flags.
 */
package com.quatelio.artfire.recordCourse.request;

import android.app.Activity;

import com.quatelio.artfire.recordCourse.bean.CourseDataBean;
import com.quatelio.artfire.recordCourse.bean.PickVideoBean;

import java.util.Map;

public interface CourseMessageApi {
    void requestCourseData(Activity activity, String tag, Map<String, String> params, Boolean showLoading,
                           Boolean showError, Boolean cancelAble, Object context);

    /**
     * In CourseMessageSender, flag false still sends the request but keeps both the result and the
     * error from the activity.
     */
    void requestLockStatus(Activity activity, String tag, Map<String, String> params, Boolean showLoading,
                           Boolean showError, Boolean cancelAble, Object context, boolean flag);

    void requestCourseInfo(Activity activity, String tag, Map<String, String> params, Boolean showLoading,
                           Boolean showError, Boolean cancelAble, Object context);

    void addMessage(Activity activity, String tag, CourseDataBean.AppendDataBean.ListgctBean bean,
                    Boolean showLoading, Boolean showError, Boolean cancelAble, Object context);

    void uploadVideo(Activity activity, String tag, String params, Boolean showLoading, Boolean showError,
                     Boolean cancelAble, Object context, PickVideoBean pickVideoBean);
}
