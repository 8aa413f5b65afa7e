/*
 * Contract for posting a JSON object to a caller-chosen URL, along with an action name and request
 * flags.
 */
package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import org.json.JSONObject;

public interface AppendDataRequest {

    void postAppendData(Activity context, String url, String action, JSONObject json, Boolean isShow, Boolean progressCanable, Boolean showLoading, Object isRequest);

}
