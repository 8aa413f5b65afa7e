/*
 * Both methods build a one-off HttpCallback whose hooks forward to callback under tag. They differ
 * in the call made and in what is handed over. requestWithParams goes through getRequest and
 * parses the reply into UserDataWorksBean before forwarding. requestWithBody goes through postJson
 * and forwards the raw string.
 */
package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.personalCenter.bean.UserDataWorksBean;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

public class ListenerRequestImpl implements ListenerRequest {

    @Override
    public void requestWithParams(Activity activity, final ResponseCallback callback, String url, final String tag,
                                  Map<String, String> params, Boolean showLoading, Boolean closeLoading,
                                  Boolean showNetError, Object tag2) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                // The reply is always parsed as UserDataWorksBean, whatever url was asked for, so
                // this method fits only endpoints that reply in that shape.
                callback.analysisData(tag, GsonUtil.fromJson2(response, UserDataWorksBean.class), id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                callback.errorhandle(tag, call, e, id);
            }
        }.getRequest(activity, url, params, showLoading, closeLoading, showNetError, tag2);
    }

    @Override
    public void requestWithBody(Activity activity, final ResponseCallback callback, String url, final String tag, String body,
                                Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag2) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                // Unparsed reply; the receiver must parse it itself.
                callback.analysisData(tag, response, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                callback.errorhandle(tag, call, e, id);
            }
        }.postJson(activity, url, body, showLoading, closeLoading, showNetError, tag2);
    }
}
