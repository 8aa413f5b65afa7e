/*
 * Loads the special-column list from ApiUrls.listClassroomUrl and returns it to the requesting
 * Activity, which must implement ResponseCallback or the cast throws ClassCastException. A one-off
 * HttpCallback parses the JSON into a SpecialColumnBean with GsonUtil.fromJson2 and forwards it,
 * or any error, under the caller's tag.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.personalCenter.bean.SpecialColumnBean;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

/**
 * 专栏的请求类
 */

public class SpecialColumnRequest implements RequestLoader {
    @Override
    public void load(final Activity activity, final String tag, Map<String, String> params, Boolean isCheckUser, Boolean isGoLogin, Boolean isCommitToken, Object flag) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String data, int flag) {
                // Every successful reply is parsed as a SpecialColumnBean. The tag does not select
                // the type.
                SpecialColumnBean specialColumnBean = GsonUtil.fromJson2(data, SpecialColumnBean.class);
                ((ResponseCallback)activity).analysisData(tag,specialColumnBean,flag);
            }

            @Override
            public <T> void errorhandle(Call call, Exception error, int flag) {
                ((ResponseCallback)activity).errorhandle(tag,call,error,flag);
            }
        }.getRequest(activity, ApiUrls.listClassroomUrl, params, isCheckUser, isGoLogin, isCommitToken, flag);

    }
}
