/*
 * Declares one request call on an explicit URL with a parameter map and no callback.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import java.util.Map;

public interface SimpleRequests {
    void getSimpleRequest(Activity activity, String url, Map<String, String> params, Boolean isloading, Boolean isBaseUrl, Boolean isReturnJson, Object obj);

}
