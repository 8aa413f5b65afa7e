/*
 * Declares a call that posts a JSON string body for the calling activity.
 */
package com.quatelio.artfire.voiceCourse.request;

import android.app.Activity;

public interface JsonPostApi {
    /*
    *
    * 提交json类型的数据
    * */
    void postJson3(Activity activity, String url, String params, Boolean isCache, Boolean isShowDialog, Boolean isShowError, Object object);
}
