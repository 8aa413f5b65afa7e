/*
 * Creates a discussion by sending text as a JSON body through HttpCallback.postJson to
 * newDiscussionUrl. The raw reply and any error are delivered to the calling Activity under tag,
 * so that Activity must implement ResponseCallback.
 */
package com.quatelio.artfire.goToClass.request;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;

import okhttp3.Call;

public class PostCommentJsonRequester implements PostCommentRequester{

    @Override
    public void postComment(Activity context, String tag, Object text, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object requestTag) {
        // Built per call, so each request keeps its own tag.
        HttpCallback callback = new HttpCallback() {
            @Override
            public <T> void analysisData(String result, int id) {
                ((ResponseCallback) context).analysisData(tag,result,id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ResponseCallback) context).errorhandle(tag,call,e,id);
            }
        };

        callback.postJson(context, ApiUrls.newDiscussionUrl, text,
                showLoading,
                closeLoading,
                showNetError,
                requestTag);
    }
}
