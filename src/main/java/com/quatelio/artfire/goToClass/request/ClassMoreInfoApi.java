/*
 * Declares a single request for further course details, reported through the given callback under
 * requestType.
 */
package com.quatelio.artfire.goToClass.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

public interface ClassMoreInfoApi {
    void requestMoreInfo(Activity activity, String url, final ResponseCallback callback, String requestType, Map map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag);
}
