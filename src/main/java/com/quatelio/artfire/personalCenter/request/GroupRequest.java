/*
 * Declares four loaders for course and group data. The first two report to an explicit
 * ResponseCallback. The two recommendation loaders take none, and in the implementation their
 * result goes back to the activity itself.
 */
package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

public interface GroupRequest {

    void loadCourses(Activity context, ResponseCallback callback, String url, String action, Map<String, String> params, Boolean isShow, Boolean progressCanable, Boolean showLoading, Object isRequest);
    void loadGroupDetail(Activity activity, ResponseCallback responseCallback, String url, String action, Map<String, String> params, Boolean isShow, Boolean progressCanable, Boolean showLoading, Object isRequest);
    /**
     * No callback parameter: the activity passed in is expected to implement ResponseCallback.
     */
    void loadGroupOrderRecommend(Activity activity, String url, String action, Map<String, String> params, Boolean isShow, Boolean progressCanable, Boolean showLoading, Object isRequest);
    void loadGroupOrderRecommendContent(Activity activity, String url, String action, Map<String, String> params, Boolean isShow, Boolean progressCanable, Boolean showLoading, Object isRequest);
}
