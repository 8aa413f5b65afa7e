/*
 * Fetches the discussion list from the fixed APIProtocol.GET_DISCUSS_LIST endpoint with the given
 * params and maps the outcome onto the caller's ApiRequestCallback.
 */
package com.quatelio.artfire.goToClass.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;
import com.quatelio.artfire.goToClass.bean.DiscussBean;
import com.quatelio.artfire.network.APIProtocol;
import com.quatelio.artfire.network.MyOkHttpUtils;
import com.quatelio.artfire.utils.GsonUtils;

import java.util.Map;

import okhttp3.Call;

public class DiscussModelImpl implements DiscussModel {
    @Override
    public void loadData(Activity activity, ApiRequestCallback callback,
                         String requesCode, Map params, Boolean isFullScreen,
                         Boolean isShowCloseDialog, Boolean isShowNetError, Object objects) {
        MyOkHttpUtils myOkHttpUtils = new MyOkHttpUtils() {
            @Override
            public <T> void analysisData(String response, int id) {
                // On success the response is parsed by Gson into a DiscussBean and passed on with
                // the same request code, so a callback shared by several requests can tell them
                // apart.
                DiscussBean bean = GsonUtils.json2bean(response, DiscussBean.class);
                callback.analysisData(requesCode, bean, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                // Errors are forwarded with the request code as well, so the caller can react to a
                // failed load.
                callback.errorhandle(requesCode, call, e, id);
            }
        };
        myOkHttpUtils.getRequest(activity, APIProtocol.GET_DISCUSS_LIST, params, isFullScreen, isShowCloseDialog, isShowNetError, objects);
    }
}
