/*
 * Declares the extract-progress fetch. The result is meant for responseCallback under tag, and
 * tag_socket is a separate object for the request layer.
 */
package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

public interface ExtractApi {
    void fetchExtractProgress(Activity activity, ResponseCallback responseCallback, String url, String tag, Map<String, String> map,
                    Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag_socket);
}
