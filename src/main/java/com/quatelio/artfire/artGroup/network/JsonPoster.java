/*
 * Declares a JSON POST method; DefaultJsonPoster sends both the response and any failure to the
 * activity under the given tag.
 */
package com.quatelio.artfire.artGroup.network;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import org.json.JSONObject;

public interface JsonPoster {

    void post(Activity activity, String url, ResponseCallback callback, String tag, JSONObject jsonObject, Boolean isNetMode, Boolean isLogin, Boolean isIndeterminate, Object o);
}
