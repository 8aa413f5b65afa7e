package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

/**
 * Loads the series lists of the course tabs (paid, mine, collected, all): a GET to url, the reply parsed as SeriseListBean and handed to callback under tag.
 */
public interface WorksRequest {
    void requestWorks(Activity activity, ResponseCallback callback, String url, String tag, Map<String, String> params,
             Boolean isShow, Boolean progressCanable, Boolean showLoading, Object isRequest);
}
