package com.quatelio.artfire.goToClass.model;

import android.app.Activity;

import java.util.Map;

/**
 * Comment requests for viewing. Unlike the other models, delComment takes a single reply id string
 * instead of a parameter map, while loadData takes a raw Map.
 */
public interface SeeCommentModel {

    /**
     * 获取评论数据
     *
     * @param context           上下文
     * @param url               请求地址
     * @param data              请求参数
     * @param isFullscreen      是否全屏
     * @param isShowCloseDialog 是否显示等待框
     * @param isShowNetError    是否显示网络错误
     * @param objects           多余传递参数
     */
    void loadData(Activity context, String url, Map data, Boolean isFullscreen, Boolean
            isShowCloseDialog, Boolean isShowNetError, Object objects);

    /**
     * 删除评论
     *
     * @param context           上下文
     * @param url               请求地址
     * @param replyId           请求参数
     * @param isFullscreen      是否全屏
     * @param isShowCloseDialog 是否显示等待框
     * @param isShowNetError    是否显示网络错误
     * @param objects           多余传递参数
     */

    void delComment(Activity context, String url, String replyId, Boolean isFullscreen, Boolean
            isShowCloseDialog, Boolean isShowNetError, Object objects);
}
