/*
 * Declares two loads that each fetch a set of students with query parameters and report them under
 * a caller-chosen tag.
 */
package com.quatelio.artfire.buy.request;

import android.app.Activity;

import java.util.Map;

public interface StudentListApi {
    void loadStudentList(Activity activity, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView);

    void loadStudentDetails(Activity activity, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object pullView);
}
