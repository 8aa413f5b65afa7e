/*
 * Declares one token request that takes a callback and request code for routing its result, plus a
 * raw Map of parameters.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

public interface WebModel {

    void getToken(Activity context, ApiRequestCallback callback, String requesCode, String url, Map params,
                  Boolean showLoading, Boolean closeLoading, Boolean showNeterror, Object isPullView);
}
