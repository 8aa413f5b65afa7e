/*
 * Implements the headline requests with one pattern per method: build an HttpCallback, pick an
 * endpoint, and send either a GET with a parameter map or a JSON post with an Object body. Replies
 * for lists, details, comment threads and comment submissions are parsed into their own beans. The
 * like-or-comment post and the reply deletion pass the raw string on. Every outcome reaches the
 * calling activity, cast to ResponseCallback, under the caller's tag, so the activity must
 * implement that interface and dispatch on the tag.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.bean.ArtFireHeadLineBean;
import com.quatelio.artfire.home.bean.ArtFireHeadLineCommentToBean;
import com.quatelio.artfire.home.bean.ArtFireHeadLineDetailsBean;
import com.quatelio.artfire.home.bean.ArtFireHeadlineCommentBean;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class HeadlineApiImpl implements HeadlineApi {
    /**
     * The parameters are renamed from the interface: flag, showError, singleRequest and tag2 sit
     * in the positions of showProgress, showErrorTips, singleRequest and cancelAllPrevious.
     */
    @Override
    public void loadHeadlines(Activity activity, final String tag, Map<String, String> params, Boolean flag, Boolean showError, Boolean singleRequest, Object tag2) {
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int resultCode) {
                ArtFireHeadLineBean headLineBean = GsonUtil.fromJson2(response, ArtFireHeadLineBean.class);
                ((ResponseCallback) activity).analysisData(tag, headLineBean, resultCode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int resultCode) {
                ((ResponseCallback) activity).errorhandle(tag, call, e, resultCode);
            }
        };
        // The caller's map goes to getRequest as given. Unlike
        // DetailedInfoApiImpl.loadDetailedInfo, nothing such as user tokens is added here.
        httpCallback.getRequest(activity, ApiUrls.getHeadlineListUrl, params, flag, showError, singleRequest, tag2);
    }

    @Override
    public void loadHeadlineDetails(Activity activity, final String tag, Map<String, String> params, Boolean flag, Boolean showError, Boolean singleRequest, Object tag2) {
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int resultCode) {
                ArtFireHeadLineDetailsBean headLineBean = GsonUtil.fromJson2(response, ArtFireHeadLineDetailsBean.class);
                ((ResponseCallback) activity).analysisData(tag, headLineBean, resultCode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int resultCode) {
                ((ResponseCallback) activity).errorhandle(tag, call, e, resultCode);
            }
        };
        httpCallback.getRequest(activity, ApiUrls.getHeadlineDetailUrl, params, flag, showError, singleRequest, tag2);

    }

    /**
     * One endpoint serves both likes and comments. The body decides which, and this method passes
     * it through without inspecting it.
     */
    @Override
    public void postHeadline(Activity activity, final String tag, Object body, Boolean flag, Boolean showError, Boolean singleRequest, Object tag2) {
        HttpCallback httpCallback = new HttpCallback() {
            // The reply is passed on as a raw string, so the activity's handler for this tag must
            // parse or test it itself.
            @Override
            public <T> void analysisData(String response, int resultCode) {
                ((ResponseCallback) activity).analysisData(tag, response, resultCode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int resultCode) {
                ((ResponseCallback) activity).errorhandle(tag, call, e, resultCode);
            }
        };
        httpCallback.postJson(activity, ApiUrls.giveZanOrPlForHeadUrl, body, flag, showError, singleRequest, tag2);
    }

    /**
     * Loads a comment's reply thread from the reply-detail URL, with the caller's map sent as
     * given.
     */
    @Override
    public void loadHeadlineComments(Activity activity, final String tag, Map<String, String> params, Boolean flag, Boolean showError, Boolean singleRequest, Object tag2) {
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int resultCode) {
                ArtFireHeadlineCommentBean headlineCommentBean = GsonUtil.fromJson2(response, ArtFireHeadlineCommentBean.class);
                ((ResponseCallback) activity).analysisData(tag, headlineCommentBean, resultCode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int resultCode) {
                ((ResponseCallback) activity).errorhandle(tag, call, e, resultCode);
            }
        };
        httpCallback.getRequest(activity, ApiUrls.getHeadReplyDetailUrl, params, flag, showError, singleRequest, tag2);
    }

    /**
     * Submits a comment or reply as a JSON body. Unlike postHeadline, the reply is parsed into an
     * ArtFireHeadLineCommentToBean before delivery.
     */
    @Override
    public void postHeadlineComment(Activity activity, final String tag, Object body, Boolean flag, Boolean showError, Boolean singleRequest, Object tag2) {
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int resultCode) {
                ArtFireHeadLineCommentToBean headLineBean = GsonUtil.fromJson2(response, ArtFireHeadLineCommentToBean.class);
                ((ResponseCallback) activity).analysisData(tag, headLineBean, resultCode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int resultCode) {
                ((ResponseCallback) activity).errorhandle(tag, call, e, resultCode);
            }
        };
        // This is a different endpoint from the one postHeadline uses.
        httpCallback.postJson(activity, ApiUrls.giveZanOrHffForTscommentsUrl, body, flag, showError, singleRequest, tag2);
    }


    /**
     * Despite the load name, this sends the reply-deletion request: a GET to the delete URL with
     * the caller's map.
     */
    @Override
    public void loadHeadlineExtra(Activity activity, final String tag, HashMap<String, String> params, Boolean flag, Boolean showError, Boolean singleRequest, Object tag2) {
        // The raw reply string is forwarded, so the caller checks the outcome itself.
        HttpCallback httpCallback = new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int resultCode) {
                ((ResponseCallback) activity).analysisData(tag, response, resultCode);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int resultCode) {
                ((ResponseCallback) activity).errorhandle(tag, call, e, resultCode);
            }
        };
        httpCallback.getRequest(activity, ApiUrls.deleteHeadReplyUrl, params, flag, showError, singleRequest, tag2);
    }
}
