package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

/**
 * The promotion centre's and wallet's list requests (implemented by ExtensionRequests): each sends
 * url with map and hands the parsed reply to the callback under type.
 */
public interface MyListRequest {

    void requestMyWorks(Activity activity, ResponseCallback responseCallback, String type,
                               String url, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag);

    void requestMyFollowers(Activity activity, ResponseCallback responseCallback, String type,
                                   String url, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag);

    void requestMyFans(Activity activity, ResponseCallback responseCallback, String type,
                              String url, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag);

    void requestMyCollections(Activity activity, ResponseCallback responseCallback, String type,
                                     String url, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag);

    void requestMyDraws(Activity activity, ResponseCallback responseCallback, String type,
                               String url, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag);

    void requestMyComments(Activity activity, ResponseCallback responseCallback, String type,
                                  String url, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag);

    void requestMyVideos(Activity activity, ResponseCallback responseCallback, String type,
                                String url, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag);

    void requestMyAlbums(Activity activity, ResponseCallback responseCallback, String type,
                                String url, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag);

    void requestMyLikes(Activity activity, ResponseCallback callback, String type,
                               String url, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag);

    void requestMyOrders(Activity activity, ResponseCallback callback, String type,
                                String url, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag);

    void requestMyNotes(Activity activity, ResponseCallback callback, String type,
                               String url, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag);
}
