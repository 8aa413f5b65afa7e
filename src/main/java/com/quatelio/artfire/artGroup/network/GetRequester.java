/*
 * Declares a single GET request method; DefaultGetRequester implements it by routing the response
 * to the activity under the given tag.
 */
package com.quatelio.artfire.artGroup.network;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

public interface GetRequester {

    void getRequest3(Activity activity, String url, ResponseCallback callback, String tag, Map map, Boolean isTokenNeeded, Boolean isShowToast, Boolean isIndeterminate, Object o);
}
