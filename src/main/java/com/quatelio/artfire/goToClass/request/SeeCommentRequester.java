/*
 * getCommentList fetches image comments from listDiscussionImageCommentUrl, and postCommentText
 * sends text as JSON to deleteDiscussionImageCommentUrl. Both route replies and errors to the
 * calling Activity cast to ResponseCallback, so that Activity must implement the interface. Only
 * the list reply is parsed; the other call reports success without passing on the server's body.
 */
package com.quatelio.artfire.goToClass.request;

import android.app.Activity;

import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.goToClass.bean.SeeCommentBean;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.Map;

import okhttp3.Call;

public class SeeCommentRequester implements CommentRequester{

    /**
     * mapDiscussId is a raw Map passed straight to getRequest; this method neither adds nor checks
     * keys.
     */
    @Override
    public void getCommentList(Activity activity, String tag, Map mapDiscussId, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object requestTag) {
        HttpCallback callback = new HttpCallback() {
            @Override
            public <T> void analysisData(String result, int id) {
                // The comment list from listDiscussionImageCommentUrl arrives at the callback as a parsed
                // SeeCommentBean, not as the raw string.
                SeeCommentBean seeCommentBean = GsonUtil.fromJson2(result, SeeCommentBean.class);

                ((ResponseCallback) activity).analysisData(tag,seeCommentBean,id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ResponseCallback) activity).errorhandle(tag,call,e,id);
            }
        };

        callback.getRequest(activity, ApiUrls.listDiscussionImageCommentUrl, mapDiscussId,
                showLoading,
                closeLoading,
                showNetError,
                requestTag);
    }

    /**
     * text is forwarded unchanged as the postJson body to the delete endpoint.
     */
    @Override
    public void postCommentText(Activity activity, String tag, String text, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object requestTag) {
        HttpCallback callback = new HttpCallback() {
            // The server's reply is dropped and analysisData receives an empty string, so the
            // caller learns of success only from which of the two callbacks fired.
            @Override
            public <T> void analysisData(String result, int id) {
                ((ResponseCallback) activity).analysisData(tag,"",id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ResponseCallback) activity).errorhandle(tag,call,e,id);
            }
        };

        callback.postJson(activity, ApiUrls.deleteDiscussionImageCommentUrl, text,
                showLoading,
                closeLoading,
                showNetError,
                requestTag);
    }

}
