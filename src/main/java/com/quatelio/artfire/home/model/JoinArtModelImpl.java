/*
 * Fetches a progress record with a GET to GET_PROGRESS, sending the session values from Globals, a
 * fixed direction of 1 and the caller's type as applytype. The whole response body is parsed into
 * a JoinArtProgressBean and handed to the activity, which must implement ApiRequestCallback.
 * Errors are only logged, so the activity gets no callback on failure.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;
import android.util.Log;

import com.quatelio.artfire.global.ApiRequestCallback;
import com.quatelio.artfire.global.Globals;
import com.quatelio.artfire.home.bean.JoinArtProgressBean;
import com.quatelio.artfire.network.APIProtocol;
import com.quatelio.artfire.network.MyOkHttpUtils;
import com.quatelio.artfire.utils.GsonUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class JoinArtModelImpl implements JoinArtModel {
    @Override
    public void loadData(final Activity activity, final String requesCode, String type, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView) {
        Map<String, String> params = new HashMap<>();
        // umiid and utoken are put even when empty, unlike ApplyQuateLioModelImpl, which skips empty
        // values.
        params.put("umiid", Globals.USER_UMIID);
        params.put("utoken", Globals.USER_UTOKEN);
        params.put("direction", "1");
        params.put("applytype", type);
        new MyOkHttpUtils() {
            @Override
            public <T> void analysisData(String response, int id) {
                Log.i("获取申请人才库/导师进度", response);
                // The whole body is parsed here, not an appendData field as in
                // ApplyQuateLioModelImpl, and TalentProgressAdapter reads the steps through
                // getAppendData() on this bean.
                JoinArtProgressBean bean = GsonUtils.json2bean(response, JoinArtProgressBean.class);
                ((ApiRequestCallback) activity).analysisData(requesCode, bean, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                Log.i("获取申请人才库/导师进度", e.toString());
            }
        }.getRequest(activity, APIProtocol.GET_PROGRESS, params, isShowLoading, isCloseLoading, isShowNeterror, isPullView);
    }
}
