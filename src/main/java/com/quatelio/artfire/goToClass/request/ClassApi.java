/*
 * Declares the class-session network operations: requests whose results come back through a
 * ResponseCallback, a file download, and a JSON post. Most methods share one parameter shape: the
 * calling activity, a URL, a callback, a requestType label, a raw parameter Map, three Boolean
 * flags for the loading indicator and the network-error display, and a request tag. Only
 * downloadFile2 and postJsonData leave out the callback and the map.
 */
package com.quatelio.artfire.goToClass.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

/**
 * Class-session requests. Each result is returned under the requestType string, which lets one
 * receiver tell different responses apart.
 */
public interface ClassApi {
    void requestData(Activity activity, String url, final ResponseCallback callback, String requestType, Map map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag);

    void requestChatData(Activity activity, String url, final ResponseCallback callback, String requestType, Map map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag);

    void requestRaw(Activity activity, String url, final ResponseCallback callback, String requestType, Map map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag);


    void requestRating(Activity activity, String url, final ResponseCallback callback, String requestType, Map map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag);

    /**
     * fileType also serves as the label under which the finished download is reported.
     */
    void downloadFile2(String url, String mp3Path,String fileType,String filename, Activity activity);
    /**
     * Takes no URL and no callback. content is the body that gets posted, and the result goes to
     * the activity.
     */
    void postJsonData(Activity activity, String requestType,String content, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag) ;
    void setRating(Activity activity, String url, final ResponseCallback callback, String requestType, Map map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag);

}
