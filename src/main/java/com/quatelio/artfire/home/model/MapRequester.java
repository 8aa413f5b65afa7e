/*
 * Declares one request operation whose signature matches StringRequester's apart from its map
 * input, with the same key, flags and tag.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import java.util.Map;

/* 采用Map<String, String>为输入参数的请求 */

public interface MapRequester {
    void request(Activity activity, String key, Map<String,String> params, Boolean showDialog, Boolean showToast, Boolean cancel, Object tag);
}
