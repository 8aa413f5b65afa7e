/*
 * Declares the fetch for a count. The parsed result is meant for responseCallback under tag, and
 * tag_socket is a separate object for the request layer.
 */
package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

public interface CountApi {
    void fetchCount(Activity activity, ResponseCallback responseCallback, String url, String tag, Map<String, String> map,
                    Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag_socket);
}
