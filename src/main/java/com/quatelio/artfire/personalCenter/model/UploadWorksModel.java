package com.quatelio.artfire.personalCenter.model;

import android.app.Activity;

import com.quatelio.artfire.global.ApiRequestCallback;

/**
 * 作品上传Model
 */

public interface UploadWorksModel {


    /**
     * 去请求对应的url
     */
    public void postData(final Activity activity, String url, final String requesCode, String params, Boolean isShowLoading,
                         Boolean isCloseLoading, Boolean isShowNeterror, final ApiRequestCallback callback);
}
