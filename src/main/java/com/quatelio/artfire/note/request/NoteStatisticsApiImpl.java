/*
 * Fetches per-course note statistics by sending GET_NOTE_STATISTICS_LIST through
 * NoteRequestSender.get, passing every argument unchanged. The raw reply or any failure reaches
 * callback under tag.
 */
package com.quatelio.artfire.note.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.network.APIProtocol;

import java.util.Map;

/**
 * 按课程汇总的笔记统计 (GET_NOTE_STATISTICS_LIST)
 */
public class NoteStatisticsApiImpl implements NoteStatisticsApi {
    @Override
    public void request(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object view) {
        NoteRequestSender.get(activity, callback, APIProtocol.GET_NOTE_STATISTICS_LIST, tag, params, showLoading, closeLoading, showNetError, view);
    }
}
