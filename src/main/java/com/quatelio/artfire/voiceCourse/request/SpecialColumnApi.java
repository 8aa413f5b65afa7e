/*
 * Declares two special-column requests: one loads details and reports back through a callback with
 * a type tag, the other sends parameters and takes neither callback nor type.
 */
package com.quatelio.artfire.voiceCourse.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

public interface SpecialColumnApi {

    void loadSpecialColumnDetails(Activity activity, ResponseCallback responseCallback, String url, String type, Map<String, String> requestParam, Boolean isCache, Boolean isShowDialog, Boolean isShowError, Object object);

    void sendSpecialColumnRequest(Activity activity, String url, Map<String, String> requestParam, Boolean isCache, Boolean isShowDialog, Boolean isShowError, Object object);
}
