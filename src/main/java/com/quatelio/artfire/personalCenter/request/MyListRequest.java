/*
 * Eleven request methods share one parameter list: the screen, a ResponseCallback, a type label,
 * the url and its parameters, three Boolean flags and a free Object tag. Any one can stand in for
 * another at a call site without changing the arguments, so only the method chosen tells them
 * apart. The type label is what the callback sees, so a screen that sends several of these through
 * one callback must give each a distinct type.
 */
package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

/**
 * The promotion centre's and wallet's list requests (implemented by ExtensionRequests): each sends
 * url with map and hands the parsed reply to the callback under type.
 */
public interface MyListRequest {

    /**
     * No endpoint is fixed by the interface, since url comes from the caller. The method name says
     * what the reply is meant to be, not where it is fetched from.
     */
    void requestWallet(Activity activity, ResponseCallback responseCallback, String type,
                               String url, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag);

    void requestCommissionInfo(Activity activity, ResponseCallback responseCallback, String type,
                                   String url, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag);

    void requestExtensionCourses(Activity activity, ResponseCallback responseCallback, String type,
                              String url, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag);

    void requestPromoteRecords(Activity activity, ResponseCallback responseCallback, String type,
                                     String url, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag);

    void requestAgreeExtension(Activity activity, ResponseCallback responseCallback, String type,
                               String url, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag);

    void requestPromoteOrders(Activity activity, ResponseCallback responseCallback, String type,
                                  String url, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag);

    void requestInvitePromoters(Activity activity, ResponseCallback responseCallback, String type,
                                String url, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag);

    void requestCustomerTabs(Activity activity, ResponseCallback responseCallback, String type,
                                String url, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag);

    /**
     * From here on the callback parameter is named callback rather than responseCallback, with the
     * same role.
     */
    void requestInviteCustomers(Activity activity, ResponseCallback callback, String type,
                               String url, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag);

    void requestPromoteLevels(Activity activity, ResponseCallback callback, String type,
                                String url, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag);

    void requestCustomerDetail(Activity activity, ResponseCallback callback, String type,
                               String url, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag);
}
