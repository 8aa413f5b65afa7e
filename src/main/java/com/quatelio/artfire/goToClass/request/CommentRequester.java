package com.quatelio.artfire.goToClass.request;

import android.app.Activity;

import java.util.Map;

public interface CommentRequester{

    void postCommentText(Activity activity, String tag, String text, Boolean userCache, Boolean savebackData, Boolean flag, Object response);

    /**
     * tag is the response tag and response is the argument that gets passed on to
     * HttpCallback.
     */
    void getCommentList(Activity context, String tag, Map mapDiscussId, Boolean userCache, Boolean savebackData, Boolean flag, Object response);
}
