/*
 * Sends GET requests for the notes page, the category list and the seven-day study time, with each
 * method only choosing an endpoint. The static get wraps the caller's ResponseCallback in a
 * one-off HttpCallback so that both outcomes come back tagged. ClassificationRequester and
 * NoteStatisticsApiImpl reuse that get.
 */
package com.quatelio.artfire.note.request;

import android.app.Activity;

import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.network.APIProtocol;

import java.util.Map;

import okhttp3.Call;

/**
 * “我的笔记”页的两个请求
 */
public class NoteRequestSender {
    /**
     * 笔记分类列表 (GET_NOTE_CLASSIFICATION_LIST)
     */
    public void request(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object view) {
        NoteRequestSender.get(activity, callback, APIProtocol.GET_NOTE_CLASSIFICATION_LIST, tag, params, showLoading, closeLoading, showNetError, view);
    }

    /**
     * 近七天学习时长 (GET_STUDY_TIME_ON_SEVEN_DAY)，调用方不显示加载框
     */
    public void requestSilently(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object view) {
        // The flags are passed through as given and nothing here forces showLoading off, so the
        // silent behaviour depends on what the caller passes.
        NoteRequestSender.get(activity, callback, APIProtocol.GET_STUDY_TIME_ON_SEVEN_DAY, tag, params, showLoading, closeLoading, showNetError, view);
    }

    /**
     * GET to url; the raw reply reaches callback.analysisData under tag, a failure errorhandle.
     */
    static void get(Activity activity, final ResponseCallback callback, String url, final String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object view) {
        // Same forwarding as NoteDetailsListRequest.get: callback and tag are captured as final,
        // and each call gets its own HttpCallback.
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                callback.analysisData(tag, response, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                callback.errorhandle(tag, call, e, id);
            }
        }.getRequest(activity, url, params, showLoading, closeLoading, showNetError, view);
    }
}
