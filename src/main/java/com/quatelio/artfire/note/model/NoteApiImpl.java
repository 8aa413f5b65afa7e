/*
 * Posts a note body as JSON through a one-off HttpCallback and relays the raw result or the
 * failure to the caller's ResponseCallback under tag.
 */
package com.quatelio.artfire.note.model;

import android.app.Activity;

import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.network.APIProtocol;

import okhttp3.Call;

/**
 * 笔记以讨论 (isnote = 1) 发表：body 以 JSON 提交到 SEND_DISCUSS，原样的回复交给 callback
 */
public class NoteApiImpl implements NoteApi {
    @Override
    public void request(Activity activity, final ResponseCallback callback, final String tag, Object body, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object view) {
        // Each call makes a fresh anonymous HttpCallback that captures callback and tag, which
        // must be final for that capture. postJson sends body and then calls analysisData or
        // errorhandle.
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int id) {
                // The response string is passed on unparsed, so the caller decides what counts as
                // success.
                callback.analysisData(tag, response, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                callback.errorhandle(tag, call, e, id);
            }
        }.postJson(activity, APIProtocol.SEND_DISCUSS, body, showLoading, closeLoading, showNetError, view);
    }
}
