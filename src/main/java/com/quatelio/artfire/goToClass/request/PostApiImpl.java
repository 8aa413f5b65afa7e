/*
 * Posts a body object as JSON through HttpCallback.postJson and reports either the response text
 * or the failure to the activity, which must implement ResponseCallback.
 */
package com.quatelio.artfire.goToClass.request;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;

import okhttp3.Call;

public class PostApiImpl implements PostApi {
    /**
     * The url parameter is not where the request goes. The post always goes to
     * ApiUrls.commentDiscussionImageUrl, and url only labels the callback so the activity can
     * match the response to this request.
     */
    @Override
    public void postRequest(Activity activity, String url, Object body, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String result, int id) {
                ((ResponseCallback) activity).analysisData(url, result, id);
            }

            // Failures are forwarded under the same url label as successes, so one label covers
            // both outcomes.
            @Override
            public <T> void errorhandle(Call call, Exception exception, int id) {
                ((ResponseCallback) activity).errorhandle(url, call, exception, id);
            }
        }.postJson(activity, ApiUrls.commentDiscussionImageUrl, body, showLoading, closeLoading, showNetError, tag);
    }

    /**
     * Same flow as postRequest, but the body is always sent to ApiUrls.saveReviewWorkUrl. url
     * again serves only as the callback label.
     */
    @Override
    public void postAltRequest(Activity activity, String url, Object body, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object tag) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String result, int id) {
                ((ResponseCallback) activity).analysisData(url, result, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception exception, int id) {
                ((ResponseCallback) activity).errorhandle(url, call, exception, id);
            }
        }.postJson(activity, ApiUrls.saveReviewWorkUrl, body, showLoading, closeLoading, showNetError, tag);
    }
}
