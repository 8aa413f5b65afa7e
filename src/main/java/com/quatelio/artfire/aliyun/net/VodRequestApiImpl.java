/*
 * Requests ApiUrls.stsAuthorizationUrl through an anonymous HttpCallback and parses a successful
 * body into AliyunVodBean. There is no callback parameter, so both the bean and any failure go,
 * with the key, to the activity cast to ResponseCallback. An activity that does not implement that
 * interface makes the cast throw ClassCastException.
 */
package com.quatelio.artfire.aliyun.net;

import android.app.Activity;

import com.quatelio.artfire.aliyun.bean.AliyunVodBean;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

public class VodRequestApiImpl implements VodRequestApi {
    @Override
    public void fetchVodInfo(Activity activity, String key, Map<String, String> map, Boolean showLoading, Boolean showToast, Boolean cache, Object sign) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int pcode) {
                AliyunVodBean aliyunVodBean = GsonUtil.fromJson2(data, AliyunVodBean.class);
                ((ResponseCallback)activity).analysisData(key,aliyunVodBean,pcode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int pcode) {
                ((ResponseCallback)activity).errorhandle(key,call,e,pcode);
            }
        }.getRequest(activity, ApiUrls.stsAuthorizationUrl,map,showLoading,showToast,cache,sign);
    }
}
