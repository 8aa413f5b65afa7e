/*
 * Declares the activity list loader, which takes GET parameters as a map and replies under the
 * action tag.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import java.util.Map;

public interface AtyListApi {

    void loadAtyList(Activity activity, String action, Map<String,String> map, Boolean showProgress, Boolean singleRequest, Boolean showErrorTips, Object cancelAllPrevious);
}
