/*
 * Declares a single fans query. It has no callback parameter, so its result must reach the caller
 * through the activity itself.
 */
package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import java.util.Map;

public interface FansApi {
    void getFans(Activity activity, String url, String tag, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag_socket);

}
