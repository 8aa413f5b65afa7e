/*
 * Declares the token load. tag2 is the URL to request and tag is the reply tag, with results going
 * to the given callback.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

public interface YouzanApi {

    void loadYouzanToken(Activity activity, ResponseCallback callback, String tag2, String tag, Map map, Boolean showProgress, Boolean showErrorTips, Boolean singleRequest, Object cancelAllPrevious);
}
