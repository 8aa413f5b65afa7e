/*
 * Declares two loading calls with the same shape: a URL, an untyped request body, three display
 * flags and a spare pass-through object.
 */
package com.quatelio.artfire.goToClass.model;

import android.app.Activity;

public interface CommentModel {
    /**
     * 获取评论列表
     */
    void loadData(Activity context, String url, Object data, Boolean isFullScreen,
                  Boolean isShowCloseDialog, Boolean isShowNetError, Object objects);

    void personLoadData(Activity context, String url, Object data, Boolean isFullScreen,
                  Boolean isShowCloseDialog, Boolean isShowNetError, Object objects);
}
