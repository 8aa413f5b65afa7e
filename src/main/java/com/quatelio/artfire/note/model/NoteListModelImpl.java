/*
 * Loads notes by delegating to NoteDetailsListRequest.get with GET_LIST_NOTE, the same endpoint
 * the note-detail list uses. params decide which notes come back, and the raw reply reaches
 * callback under tag.
 */
package com.quatelio.artfire.note.model;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.network.APIProtocol;

import java.util.Map;

/**
 * 课堂里一条内容 (groupchatid) 的笔记列表 (GET_LIST_NOTE)
 */
public class NoteListModelImpl implements NoteListModel {
    @Override
    public void loadNotes(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object view) {
        NoteDetailsListRequest.get(activity, callback, APIProtocol.GET_LIST_NOTE, tag, params, showLoading, closeLoading, showNetError, view);
    }
}
