package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

/**
 * Loads the paid columns of the course tabs: a GET to url, the reply parsed as SpecialColumnBean and handed to callback under tag.
 */
public interface SpecialColumnRequest {
    void requestSpecialColumn(Activity activity, ResponseCallback callback, String url, String tag, Map<String, String> params,
             Boolean isShow, Boolean progressCanable, Boolean showLoading, Object isRequest);
}
