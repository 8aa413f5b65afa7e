package com.quatelio.artfire.goToClass.request;

import android.app.Activity;

import java.util.Map;

public interface CommentRequester{

    void postCommentText(Activity activity, String tag, String text, Boolean userCache, Boolean savebackData, Boolean flag, Object response);

    /**
     * s is the response tag and mapObj is the response argument that gets passed on to
     * HttpCallback.
     */
    void getCommentList(Activity context, String s, Map mapDiscussId, Boolean aBoolean, Boolean aBoolean1, Boolean aBoolean2, Object mapObj);
}
