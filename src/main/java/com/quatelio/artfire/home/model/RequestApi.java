/*
 * Declares two map-based requests with a reply tag. postWithParams names its URL per call, while
 * loadWithParams takes no URL.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import java.util.Map;

public interface RequestApi {

    void postWithParams(Activity activity, String action, String url, Map<String,String> map, Boolean showProgress, Boolean singleRequest, Boolean showErrorTips, Object cancelAllPrevious);

    void loadWithParams(Activity activity, String action, Map<String,String> map, Boolean showProgress, Boolean singleRequest, Boolean showErrorTips, Object cancelAllPrevious);
}
