/*
 * Fetches the discussion list by passing postMap through HttpCallback.getRequest to
 * listDiscussionUrl. It parses the reply into a DiscussBean and hands that parsed object, not the
 * raw string, to the supplied ResponseCallback under the caller's tag.
 */
package com.quatelio.artfire.goToClass.request;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.goToClass.bean.DiscussBean;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

public class DiscussListRequester implements DiscussRequestCallback {

    @Override
    public void requestDiscuss(Activity context,ResponseCallback responseCallback, String tag, Map postMap, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object requestTag) {
        HttpCallback callback = new HttpCallback() {
            @Override
            public <T> void analysisData(String result, int id) {
                // The bean is built before delivery, so analysisData on the callback receives a
                // DiscussBean for this tag. responseCallback is dereferenced on both paths, so it
                // must not be null.
                DiscussBean discussBean = GsonUtil.fromJson2(result, DiscussBean.class);
                responseCallback.analysisData(tag,discussBean,id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                responseCallback.errorhandle(tag,call,e,id);
            }
        };
        callback.getRequest(context, ApiUrls.listDiscussionUrl, postMap,
                showLoading,
                closeLoading,
                showNetError,
                requestTag);
    }
}
