package com.quatelio.artfire.goToClass.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

public interface DiscussRequestCallback {

    /**
     * context drives the HTTP call. Results and errors go to responseCallback, keyed by tag.
     */
    void requestDiscuss(Activity context,ResponseCallback responseCallback, String tag, Map postMap, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object requestTag);

}
