/*
 * Sends note-list, note-delete and category-delete calls as GET requests. Each public method only
 * picks an APIProtocol endpoint and passes everything else to the static get. get builds a one-off
 * HttpCallback that forwards its two outcomes to the caller's ResponseCallback with the caller's
 * tag, so several requests can share one callback and still be told apart. The static get is
 * package-visible and is reused by the other request classes in this package.
 */
package com.quatelio.artfire.note.model;

import android.app.Activity;

import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.network.APIProtocol;

import java.util.Map;

import okhttp3.Call;

/**
 * 笔记列表、删除笔记、删除分类；request* 是 NoteDetailsRequest 的同一请求
 */
public class NoteDetailsListRequest implements NoteDetailsRequest {
    /**
     * 一门课或一个分类的笔记，分页 (GET_LIST_NOTE)
     */
    public void getNoteList(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object view) {
        // getNoteList and requestNoteList send the same endpoint with the same arguments, so
        // either may be called.
        NoteDetailsListRequest.get(activity, callback, APIProtocol.GET_LIST_NOTE, tag, params, showLoading, closeLoading, showNetError, view);
    }

    /**
     * 删除一条笔记：operdiscu，action 3 (GET_DEL_NOTE)
     */
    public void deleteNote(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object view) {
        // A delete is sent as a GET, and which note to delete travels only in params.
        NoteDetailsListRequest.get(activity, callback, APIProtocol.GET_DEL_NOTE, tag, params, showLoading, closeLoading, showNetError, view);
    }

    /**
     * 删除一个分类 (GET_DEL_CLASSIFICATION)
     */
    public void deleteClassification(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object view) {
        NoteDetailsListRequest.get(activity, callback, APIProtocol.GET_DEL_CLASSIFICATION, tag, params, showLoading, closeLoading, showNetError, view);
    }

    @Override
    public void requestNoteList(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object view) {
        NoteDetailsListRequest.get(activity, callback, APIProtocol.GET_LIST_NOTE, tag, params, showLoading, closeLoading, showNetError, view);
    }

    @Override
    public void requestDeleteNote(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object view) {
        NoteDetailsListRequest.get(activity, callback, APIProtocol.GET_DEL_NOTE, tag, params, showLoading, closeLoading, showNetError, view);
    }

    /**
     * GET to url; the raw reply reaches callback.analysisData under tag, a failure errorhandle.
     */
    static void get(Activity activity, final ResponseCallback callback, String url, final String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object view) {
        // callback and tag are final so the anonymous class can capture them. Each call makes its
        // own HttpCallback, so no state is shared between requests.
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                // The id from HttpCallback is passed through unchanged next to tag.
                callback.analysisData(tag, response, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                callback.errorhandle(tag, call, e, id);
            }
        }.getRequest(activity, url, params, showLoading, closeLoading, showNetError, view);
    }
}
