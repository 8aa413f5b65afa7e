/*
 * Declares a single callback-style load: results come back through the ApiRequestCallback tagged
 * with requesCode, and no URL is passed in.
 */
package com.quatelio.artfire.goToClass.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

import java.util.Map;

public interface DiscussModel {
    void loadData(Activity activity, ApiRequestCallback callback, String requesCode, Map params,
                  Boolean isFullScreen, Boolean isShowCloseDialog, Boolean isShowNetError, Object objects);
}
