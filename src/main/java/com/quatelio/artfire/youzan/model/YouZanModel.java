/*
 * Declares one operation for getting a token from an app id and secret, request parameters, cache
 * and login flags, and a result callback.
 */
package com.quatelio.artfire.youzan.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

public interface YouZanModel {

    void getToken(Activity activity, ApiRequestCallback callback,String appId, String appSecrect, Map requestParams,
                  Boolean useCache, Boolean forceRefresh, Boolean needLogin, Object tag);
}
