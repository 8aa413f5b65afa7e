/*
 * Posts a prepared JSON string to the caller's url; unlike its siblings, it takes no trailing
 * Object tag.
 */
package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

/**
 * 以 JSON 文本提交（作品上传），原始回复交给 callback
 */
public interface WalletRequest {
    void requestWalletStatus(Activity activity, String tag, String url, String json, Boolean showLoading,
                             Boolean closeLoading, Boolean showNetError, ResponseCallback callback);
}
