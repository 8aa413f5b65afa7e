/*
 * Declares a record-list fetch and a record-detail fetch with identical parameters, so a caller
 * switches between them only by method and url. tag labels the reply for responseCallback;
 * tag_socket is a separate object.
 */
package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

public interface RecordsApi {
    void fetchRecords(Activity activity, ResponseCallback responseCallback, String url, String tag, Map<String, String> map,
                      Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag_socket);
    void fetchRecordsDetail(Activity activity, ResponseCallback responseCallback, String url, String tag, Map<String, String> map,
                            Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag_socket);
}
