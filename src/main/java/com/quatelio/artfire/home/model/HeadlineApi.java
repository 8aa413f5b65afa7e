/*
 * Declares the headline requests: list and detail loads, a like-or-comment post, comment-reply
 * loads, comment submission, and a reply deletion. Each takes the activity, a reply tag, its
 * parameters as a map or an Object body, three flags and a final cancel object.
 */
package com.quatelio.artfire.home.model;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * The map-based methods send GET parameters, while the two taking an Object pass it as a JSON post
 * body.
 */
public interface HeadlineApi{

    /**
     * 头条列表
     */
    void loadHeadlines(Activity activity, String action, Map<String, String> tagList, Boolean showProgress, Boolean showErrorTips, Boolean singleRequest, Object cancelAllPrevious);

    /**
     * 头条详情
     */
    void loadHeadlineDetails(Activity activity, String action, Map<String, String> tagList, Boolean showProgress, Boolean showErrorTips, Boolean singleRequest, Object cancelAllPrevious);

    /**
     * 点赞/评论
     */
    void postHeadline(Activity activity, String action, Object params, Boolean showProgress, Boolean showErrorTips, Boolean singleRequest, Object cancelAllPrevious);

    /**
     * 头条评论回复
     */
    void loadHeadlineComments(Activity activity, String action, Map<String, String> params, Boolean showProgress, Boolean showErrorTips, Boolean singleRequest, Object cancelAllPrevious);

    /**
     * 评论提交执行
     */
    void postHeadlineComment(Activity activity, String action, Object params, Boolean showProgress, Boolean showErrorTips, Boolean singleRequest, Object cancelAllPrevious);
    /**
     * 删除评论回复
     */
    void loadHeadlineExtra(Activity activity, String action, HashMap<String, String> params, Boolean showProgress, Boolean showErrorTips, Boolean singleRequest, Object cancelAllPrevious);
}
