/*
 * Declares a single call that hands a JSON body, a token, a URL, cache flags and an extra object
 * to an implementation, which reports back through an ApiRequestCallback.
 */
package com.quatelio.artfire.artGroup.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import org.json.JSONObject;

public interface ArtGroupConversationModel {
    public void sendMessage(Activity activity, String token , ApiRequestCallback loadCallback,String url,JSONObject jsonObject, Boolean checkcache, Boolean iscache, Boolean isUpadte,Object o);
}
