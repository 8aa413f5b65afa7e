package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

/**
 * A course-list request at the URL path the caller gives; the reply goes to callback under type.
 */
public interface ProfileRequest {
    void requestProfile(Activity activity, ResponseCallback callback, String path, String type, Map<String, String> map,
                        Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag);
}
