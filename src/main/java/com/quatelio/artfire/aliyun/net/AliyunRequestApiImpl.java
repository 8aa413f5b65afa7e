/*
 * Implements the four calls by creating an anonymous HttpCallback per request and starting it with
 * getRequest against a fixed ApiUrls endpoint; its analysisData and errorhandle overrides receive
 * the response text or the failure. Response bodies are parsed with GsonUtil.fromJson2 into
 * ALiHostoryBean or AliBeginBean and passed on with the key and pcode. The methods differ in where
 * results go: the activity cast to ResponseCallback, the given callback, or the callback with a
 * fallback to the activity or a silent drop when the callback is null.
 */
package com.quatelio.artfire.aliyun.net;

import android.app.Activity;

import com.quatelio.artfire.aliyun.bean.ALiHostoryBean;
import com.quatelio.artfire.aliyun.bean.AliBeginBean;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

public class AliyunRequestApiImpl implements AliyunRequestApi {
    @Override
    public void submitRecord(Activity activity, String key,Map<String,String> map, Boolean showLoading, Boolean showToast, Boolean cache, Object sign) {
        // Only failures are reported, through the activity, which must implement ResponseCallback
        // or the cast throws ClassCastException; a successful response body is not used.
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int pcode) {

            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int pcode) {
                ((ResponseCallback)activity).errorhandle(key,call,e,pcode);
            }
        }.getRequest(activity, ApiUrls.giveLikeOrSendMessageUrl, map, showLoading, showToast, cache, sign);
    }

    @Override
    public void fetchHistory(Activity activity, ResponseCallback callback, String key, Map<String, String> map, Boolean showLoading, Boolean showToast, Boolean cache, Object sign) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int pcode) {
                // Success and errors both go to callback, which must be non-null.
                ALiHostoryBean aLiHostoryBean = GsonUtil.fromJson2(data, ALiHostoryBean.class);
                callback.analysisData(key,aLiHostoryBean,pcode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int pcode) {
                callback.errorhandle(key,call,e,pcode);
            }
        }.getRequest(activity, ApiUrls.getHistoryChatInfoListUrl, map, showLoading, showToast, cache, sign);
    }

    @Override
    public void fetchBeginInfo(Activity activity,ResponseCallback callback, String key, Map<String, String> map, Boolean showLoading, Boolean showToast, Boolean cache, Object sign) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int pcode) {
                AliBeginBean aliBeginBean = GsonUtil.fromJson2(data, AliBeginBean.class);
                // With no callback, begin-info results go to the activity, which must then
                // implement ResponseCallback.
                if (callback==null){
                    ((ResponseCallback)activity).analysisData(key,aliBeginBean,pcode);
                }else {
                    callback.analysisData(key,aliBeginBean,pcode);
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int pcode) {
                if (callback==null){
                    ((ResponseCallback)activity).errorhandle(key,call,e,pcode);
                }else {
                    callback.errorhandle(key,call,e,pcode);
                }
            }
        }.getRequest(activity, ApiUrls.getLiveHomepageUrl, map, showLoading, showToast, cache, sign);
    }

    @Override
    public void fetchDetail(Activity activity, ResponseCallback callback, String key, Map<String, String> map, Boolean showLoading, Boolean showToast, Boolean cache, Object sign) {

        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int pcode) {
                // The body is parsed into AliBeginBean, like fetchBeginInfo, but here it is
                // requested from beginLiveUrl.
                AliBeginBean aliBeginBean = GsonUtil.fromJson2(data, AliBeginBean.class);
                // There is no fallback here: with a null callback the request is still sent, but
                // its result and any error are dropped.
                if (callback!=null){
                    callback.analysisData(key,aliBeginBean,pcode);
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int pcode) {
                if (callback!=null){
                    callback.errorhandle(key,call,e,pcode);
                }
            }
        }.getRequest(activity, ApiUrls.beginLiveUrl, map, showLoading, showToast, cache, sign);
    }
}
