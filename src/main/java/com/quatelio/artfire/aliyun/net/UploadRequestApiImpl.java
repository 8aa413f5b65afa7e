/*
 * Sends each request through an anonymous HttpCallback started with getRequest. fetchUploadInfo
 * queries ApiUrls.listMediaLibUrl and parses the body into UploadBean. submitUpload sends to
 * ApiUrls.deleteMediaLibUrl and passes the raw response string on unparsed, so its handler
 * receives a String. Both report success and failure to the callback with the same key and without
 * a null check, so the callback must be non-null.
 */
package com.quatelio.artfire.aliyun.net;

import android.app.Activity;

import com.quatelio.artfire.aliyun.bean.UploadBean;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

public class UploadRequestApiImpl implements UploadRequestApi {

    @Override
    public void fetchUploadInfo(Activity activity, ResponseCallback callback, String key, Map<String, String> map, Boolean showLoading, Boolean showToast, Boolean cache, Object sign) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int pcode) {
                UploadBean uploadBean = GsonUtil.fromJson2(data,UploadBean.class);
                callback.analysisData(key,uploadBean,pcode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int pcode) {
                callback.errorhandle(key,call,e,pcode);
            }
        }.getRequest(activity, ApiUrls.listMediaLibUrl,map,showLoading,showToast,cache,sign);
    }

    @Override
    public void submitUpload(Activity activity, ResponseCallback callback, String key, Map<String, String> map, Boolean showLoading, Boolean showToast, Boolean cache, Object sign) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int pcode) {
                callback.analysisData(key,data,pcode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int pcode) {
                callback.errorhandle(key,call,e,pcode);
            }
        }.getRequest(activity,ApiUrls.deleteMediaLibUrl,map,showLoading,showToast,cache,sign);
    }
}
