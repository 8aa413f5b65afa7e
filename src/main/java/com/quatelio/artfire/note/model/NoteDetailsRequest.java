/*
 * Contract for loading a page of notes and deleting one note. Both methods take the same
 * arguments, and the result comes back on callback under the given tag.
 */
package com.quatelio.artfire.note.model;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

/**
 * 笔记列表与删除笔记的请求
 */
public interface NoteDetailsRequest {
    void requestNoteList(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object view);

    void requestDeleteNote(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object view);
}
