package com.quatelio.artfire.personalCenter.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

/**
 * Loads the audio-course lists of the course tabs (paid, mine, collected, all): a GET to url, the reply parsed as VoiceListBean and handed to callback under tag.
 */
public interface VoiceRequest {
    void requestVoiceList(Activity activity, ResponseCallback callback, String url, String tag, Map<String, String> params,
             Boolean isShow, Boolean progressCanable, Boolean showLoading, Object isRequest);
}
