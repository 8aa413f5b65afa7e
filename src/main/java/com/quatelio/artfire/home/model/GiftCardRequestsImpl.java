/*
 * Sends gift-card requests through HttpCallback and routes each outcome back to the caller's
 * ResponseCallback, labelled with the tag argument so one receiver can tell several calls apart.
 * Each method builds a one-off anonymous HttpCallback whose analysisData either turns the response
 * string into a bean with GsonUtil.fromJson2 or forwards it unchanged. Its errorhandle passes the
 * failed Call and exception straight through. The request is started on that same object:
 * getRequest for map parameters, postJson for string parameters. The class has no fields, so calls
 * share no state here.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.bean.GiftCardBean;
import com.quatelio.artfire.home.bean.GiftCardCanSendBean;
import com.quatelio.artfire.home.bean.GiftCardDetailBean;
import com.quatelio.artfire.home.bean.GiftCardPayBean;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

public class GiftCardRequestsImpl implements GiftCardRequests {

    @Override
    public void getGiftCardMap(Activity activity, final ResponseCallback callback, final String giftCard, final String tag1, final Map<String, String> params, Boolean isloading, Boolean isBaseUrl, Boolean isReturnJson, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                // For tag1 the receiver gets a GiftCardCanSendBean, not the raw string.
                GiftCardCanSendBean bean = GsonUtil.fromJson2(response, GiftCardCanSendBean.class);
                callback.analysisData(tag1, bean, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                // Failures skip parsing entirely; the receiver gets the OkHttp Call, the exception
                // and the id under the same tag a success would carry.
                callback.errorhandle(tag1, call, e, id);
            }
        }.getRequest(activity, giftCard, params, isloading, isBaseUrl, isReturnJson, obj);
    }

    @Override
    public void postGiftCardMap(Activity activity, final ResponseCallback callback, final String giftCard, final String tag2, final Map<String, String> params, Boolean isloading, Boolean isBaseUrl, Boolean isReturnJson, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                GiftCardDetailBean bean = GsonUtil.fromJson2(response, GiftCardDetailBean.class);
                callback.analysisData(tag2, bean, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                callback.errorhandle(tag2, call, e, id);
            }
        }.getRequest(activity, giftCard, params, isloading, isBaseUrl, isReturnJson, obj);
    }

    @Override
    public void getGiftCardSend(Activity activity, final ResponseCallback callback, final String giftCard, final String tag3, final Map<String, String> params, Boolean isloading, Boolean isBaseUrl, Boolean isReturnJson, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                // Delivered as a GiftCardBean under tag3.
                GiftCardBean bean = GsonUtil.fromJson2(response, GiftCardBean.class);
                callback.analysisData(tag3, bean, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                callback.errorhandle(tag3, call, e, id);
            }
        }.getRequest(activity, giftCard, params, isloading, isBaseUrl, isReturnJson, obj);
    }

    @Override
    public void postGiftCardString(Activity activity, final ResponseCallback callback, final String giftCard, final String tag5, String params, Boolean isloading, Boolean isBaseUrl, Boolean isReturnJson, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                GiftCardPayBean bean = GsonUtil.fromJson2(response, GiftCardPayBean.class);
                callback.analysisData(tag5, bean, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                callback.errorhandle(tag5, call, e, id);
            }
        }.postJson(activity, giftCard, params, isloading, isBaseUrl, isReturnJson, obj);
    }

    @Override
    public void getGiftCardOther(Activity activity, final ResponseCallback callback, final String giftCard, final String tag4, final Map<String, String> params, Boolean isloading, Boolean isBaseUrl, Boolean isReturnJson, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                // No parsing: the receiver gets the response string itself and decides how to read
                // it.
                callback.analysisData(tag4, response, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                callback.errorhandle(tag4, call, e, id);
            }
        }.getRequest(activity, giftCard, params, isloading, isBaseUrl, isReturnJson, obj);
    }

    @Override
    public void postGiftCardStringAlt(Activity activity, final ResponseCallback callback, final String giftCard, final String tag5, String params, Boolean isloading, Boolean isBaseUrl, Boolean isReturnJson, Object obj) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                // Same POST as postGiftCardString, but the receiver gets the raw response string
                // instead of a GiftCardPayBean.
                callback.analysisData(tag5, response, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                callback.errorhandle(tag5, call, e, id);
            }
        }.postJson(activity, giftCard, params, isloading, isBaseUrl, isReturnJson, obj);
    }

}
