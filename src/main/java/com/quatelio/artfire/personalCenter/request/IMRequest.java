/*
 * Declares the messaging requests. None takes a URL, because the implementation fixes the endpoint
 * for each method. Only loadImNotice and sendJson take an explicit ResponseCallback; the others
 * report through the activity argument, which must implement ResponseCallback.
 */
package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

public interface IMRequest {
    void loadSelectContacts(Activity context, String action, Map<String, String> params, Boolean isShow, Boolean progressCanable, Boolean showLoading, Object isRequest);
    void addFriend(Activity context, String action, Map<String, String> params, Boolean isShow, Boolean progressCanable, Boolean showLoading, Object isRequest);
    void loadImNotice(Activity context, ResponseCallback callback, String action, Map<String, String> params, Boolean isShow, Boolean progressCanable, Boolean showLoading, Object isRequest);
    void loadChat(Activity context, String action, Map<String, String> params, Boolean isShow, Boolean progressCanable, Boolean showLoading, Object isRequest);
    /**
     * json here is a ready-made String, unlike the JSONObject taken by AppendDataRequest.
     */
    void sendChatMessage(Activity context, String action, String json, Boolean isShow, Boolean progressCanable, Boolean showLoading, Object isRequest);
    void sendJson(Activity context, ResponseCallback ms, String action, String json, Boolean isShow, Boolean progressCanable, Boolean showLoading, Object isRequest);
    void postImData(Activity context, String action, String json, Boolean isShow, Boolean progressCanable, Boolean showLoading, Object isRequest);
}
