/*
 * Sends a GET request to the caller's URL through MyOkHttpUtils. It parses the response with Gson
 * into a ClassMoreInfoBean and hands it to the callback under the caller's request code. The
 * loading, error-display and pull-view flags pass through unchanged to getRequest.
 */
package com.quatelio.artfire.goToClass.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;
import com.quatelio.artfire.goToClass.bean.ClassMoreInfoBean;
import com.quatelio.artfire.network.MyOkHttpUtils;
import com.quatelio.artfire.utils.GsonUtils;
import com.quatelio.artfire.utils.LogUtil;

import java.util.Map;

import okhttp3.Call;

public class ClassMoreInfoModelImpl implements ClassMoreInfoModel {
    @Override
    public void loadData(Activity activity, String url, ApiRequestCallback callback, String requesCode, Map params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView) {
        MyOkHttpUtils myOkHttpUtils = new MyOkHttpUtils() {
            @Override
            public <T> void analysisData(String response, int id) {
                LogUtil.e("", "");
                ClassMoreInfoBean bean = GsonUtils.json2bean(response, ClassMoreInfoBean.class);
                callback.analysisData(requesCode, bean, id);
            }

            // Failures are only logged, and the callback is never told, so a caller waiting on
            // requesCode gets no reply on error.
            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                LogUtil.e("", "");
            }
        };
        myOkHttpUtils.getRequest(activity, url, params, isShowLoading, isCloseLoading, isShowNeterror, isPullView);
    }
}
