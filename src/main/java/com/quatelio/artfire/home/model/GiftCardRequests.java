/*
 * Declares six gift-card request calls. Each takes an activity, a ResponseCallback, an endpoint
 * string, a tag, parameters and pass-through flags. Four take a string map and two take a single
 * string. No method returns a value, so results and errors come back only through the callback.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

public interface GiftCardRequests {
    //map  可赠送的礼品卡
    void getGiftCardMap(Activity activity, ResponseCallback callback, String giftCard, String tag1, Map<String, String> params, Boolean isloading, Boolean isBaseUrl, Boolean isReturnJson, Object obj);
    //map  礼品卡详情
    void postGiftCardMap(Activity activity, ResponseCallback callback, String giftCard, String tag2, Map<String, String> params, Boolean isloading, Boolean isBaseUrl, Boolean isReturnJson, Object obj);
    //map  礼品卡
    void getGiftCardSend(Activity activity, ResponseCallback callback, String giftCard, String tag3, Map<String, String> params, Boolean isloading, Boolean isBaseUrl, Boolean isReturnJson, Object obj);
    //map  返回原始数据
    void getGiftCardOther(Activity activity, ResponseCallback callback, String giftCard, String tag4, Map<String, String> params, Boolean isloading, Boolean isBaseUrl, Boolean isReturnJson, Object obj);
    //string
    void postGiftCardString(Activity activity, ResponseCallback callback, String giftCard, String tag5, String params, Boolean isloading, Boolean isBaseUrl, Boolean isReturnJson, Object obj);
    /**
     * Same signature as postGiftCardString. In GiftCardRequestsImpl it hands the callback the raw
     * response string instead of a parsed bean.
     */
    void postGiftCardStringAlt(Activity activity, ResponseCallback callback, String giftCard, String tag5, String params, Boolean isloading, Boolean isBaseUrl, Boolean isReturnJson, Object obj);
}
