/*
 * Contract for loading the note list: results reach callback under tag, with params chosen by the
 * caller.
 */
package com.quatelio.artfire.note.model;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;

import java.util.Map;

/**
 * 课堂里一条内容的笔记列表的请求
 */
public interface NoteListModel {
    void loadNotes(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object view);
}
