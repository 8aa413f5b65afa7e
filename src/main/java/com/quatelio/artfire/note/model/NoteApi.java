/*
 * Contract for publishing a note: body is posted as given, and the reply goes to callback under
 * tag.
 */
package com.quatelio.artfire.note.model;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

/**
 * 发表笔记的请求：body 是笔记的 JSON（JSONObject）
 */
public interface NoteApi {
    void request(Activity activity, ResponseCallback callback, String tag, Object body, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object view);
}
