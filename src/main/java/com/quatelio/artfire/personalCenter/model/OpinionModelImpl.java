/*
 * Posts feedback as a JSON body, shows the server's reply text in a toast and closes the activity.
 * Network errors get no handling here.
 */
package com.quatelio.artfire.personalCenter.model;

import android.app.Activity;

import com.quatelio.artfire.network.MyOkHttpUtils;
import com.quatelio.artfire.utils.ToastHelper;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈实现model
 */

public class OpinionModelImpl implements OpinionModel {

    @Override
    public void postFeedBack(final Activity activity, final String url,
                          final String requesCode, JSONObject params, Boolean isShowLoading,
                             Boolean isCloseLoading, Boolean isShowNeterror, final Object isPullView) {

        new MyOkHttpUtils() {
            @Override
            public <T> void analysisData(String response, int id) {
                try {
                    // The text is read from the "appendData" field. If the body is not JSON or
                    // lacks that field, the JSONException is only printed and no toast appears.
                    JSONObject object = new JSONObject(response);
                    ToastHelper.showTopToast(activity,object.getString("appendData"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This sits after the try block, so the activity finishes even when the reply
                // could not be parsed.
                activity.finish();
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {

            }
        }.postJson(activity, url, params, isShowLoading,
                isCloseLoading, isShowNeterror, isPullView);

    }

}
