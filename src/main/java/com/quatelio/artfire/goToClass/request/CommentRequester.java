package com.quatelio.artfire.goToClass.request;

import android.app.Activity;

import java.util.Map;

public interface CommentRequester{

    void postCommentText(Activity activity, String tag, String text, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object requestTag);

    /**
     * tag is the response tag and requestTag is the argument that gets passed on to
     * HttpCallback.
     */
    void getCommentList(Activity context, String tag, Map mapDiscussId, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object requestTag);
}
