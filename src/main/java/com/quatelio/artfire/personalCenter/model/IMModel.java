/*
 * Declares seven chat-related requests, none of which takes an ApiRequestCallback. loadNewContacts
 * and removeAndRead receive a BaseFragment instead. loadPullBlack and sendMessage send params as
 * one String. removeAndRead takes no params but has a request code, and the rest use a string map.
 */
package com.quatelio.artfire.personalCenter.model;

import android.app.Activity;

import com.quatelio.artfire.base.BaseFragment;

import java.util.Map;

public interface IMModel {
    void loadContacts(final Activity activity,  String url,  Map<String, String> params, Boolean isShowLoading,Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView);
    void loadPullBlack(final Activity activity,  String url,  String params, Boolean isShowLoading,Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView);
    /**
     * The only load method that also receives the BaseFragment alongside the activity.
     */
    void loadNewContacts(final Activity activity, BaseFragment baseFragment, String url,  Map<String, String> params, Boolean isShowLoading,Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView);
    void loadChatSurface(final Activity activity,  String url,  Map<String, String> params, Boolean isShowLoading,Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView);
    /**
     * The message body goes as one string, like loadPullBlack, rather than as a map.
     */
    void sendMessage(final Activity activity,  String url,  String params, Boolean isShowLoading,Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView);
    void addContacts(final Activity activity,  String url,  Map<String, String> params, Boolean isShowLoading,Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView);

    /**
     * The only method here with a request code, and it takes no params argument.
     */
    void removeAndRead(final Activity activity, final BaseFragment baseFragment, String url, final String requesCode, Boolean isShowLoading,
                       Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView);

}
