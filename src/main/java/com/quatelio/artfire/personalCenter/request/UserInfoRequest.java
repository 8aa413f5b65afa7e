/*
 * Loads detailed user information and posts user info edits. getUserInfo parses the GET reply into
 * UserDetailedInformationBean and hands it to the activity cast to ResponseCallback.
 * postUserInfoJson sends the given JSON string and passes the raw reply to the explicit callback,
 * logging the reply and any error text along the way.
 */
package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;
import android.util.Log;

import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.login.bean.UserDetailedInformationBean;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

public class UserInfoRequest implements UserInfoApi {
    @Override
    public void getUserInfo(final Activity activity, String path, final String tag, Map<String, String> map, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag_socket) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                // The full reply body goes to logcat at info level before it is parsed.
                Log.i("",data);
                UserDetailedInformationBean userDetailedInformationBean = GsonUtil.fromJson2(data, UserDetailedInformationBean.class);
                ((ResponseCallback)activity).analysisData(tag, userDetailedInformationBean, code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {
            }
        }.getRequest(activity, path, map, showLoading, closeLoading, showNetError, tag_socket);
    }

    @Override
    public void postUserInfoJson(final Activity activity, final String tag, String url, String json, Boolean showLoading, Boolean closeLoading, Boolean showNetError, final ResponseCallback callback){
        // This method takes no socket tag, so postJson receives null in that position.
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int code) {
                DebugLog.log("",data);
                callback.analysisData(tag, data, code);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int code) {
                // Only e.toString() is logged, which gives the exception's class name and its
                // message.
                String errMsg = e.toString();
                DebugLog.log("",errMsg);
            }
        }.postJson(activity, url, json, showLoading, closeLoading, showNetError, null);
    }
}
