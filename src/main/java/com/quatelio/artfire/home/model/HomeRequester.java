/*
 * Declares five loading operations that each take the requesting activity, a key naming the result
 * and the same trailing flags and tag. They differ in input: loadByType takes a path string, the
 * rest take a parameter map, and loadWithCallback also takes an explicit ResponseCallback.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

public interface HomeRequester {
    void loadByParams(Activity activity, String key, Map<String,String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag);

    void loadByType(Activity activity, String key, String path, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag);

    void loadWithCallback(Activity activity, final ResponseCallback callback, final String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag);

    void loadRecords(Activity activity, String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag);

    void loadDetails(Activity activity, final String key, Map<String, String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag);

}
