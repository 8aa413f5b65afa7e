/*
 * Declares the calls for one art group item and its replies, all reporting through an
 * ApiRequestCallback. Each method takes the same leading activity, token, callback and URL, and
 * the same trailing cache flags and extra object, so callers vary only the URL and the request
 * data. Five of the six methods take their request data as a Map. sendReplyMessage is the one that
 * takes a JSONObject body instead.
 */
package com.quatelio.artfire.artGroup.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

import org.json.JSONObject;

public interface ArtGroupItemDetailsModel {

    public void loadData(Activity activity, String token , ApiRequestCallback loadCallback, String url, Map params, Boolean checkcache, Boolean iscache, Boolean isUpadte,Object o);

    public void appreciate(Activity activity, String token , ApiRequestCallback loadCallback, String url, Map params, Boolean checkcache, Boolean iscache, Boolean isUpadte,Object o);

    public void getlistuserinfavor(Activity activity, String token , ApiRequestCallback loadCallback, String url, Map params, Boolean checkcache, Boolean iscache, Boolean isUpadte,Object o);

    /**
     * Unlike the three methods above, this and the next two have no explicit public modifier, but
     * interface methods are public either way.
     */
    void getReplyList(Activity activity, String token, ApiRequestCallback loadCallback, String url, Map params, Boolean checkcache, Boolean iscache, Boolean isUpadte, Object o);

    /**
     * The only method here whose request data is a JSONObject rather than a Map of parameters.
     */
    void sendReplyMessage(Activity activity, String token , ApiRequestCallback loadCallback,String url,JSONObject jsonObject, Boolean checkcache, Boolean iscache, Boolean isUpadte,Object o);

    void delReply(Activity activity, String token, ApiRequestCallback loadCallback, String url, Map params, Boolean checkcache, Boolean iscache, Boolean isUpadte, Object o);
}
