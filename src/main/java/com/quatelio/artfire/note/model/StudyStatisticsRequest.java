/*
 * Implements StudyHistoryRequest by sending GET_STUDY_TIME through NoteDetailsListRequest.get.
 * params pass through unchanged, so the day's time value must already be in them, and the raw
 * reply or any failure reaches callback under tag.
 */
package com.quatelio.artfire.note.model;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.network.APIProtocol;

import java.util.Map;

/**
 * 某一天（time = 当天毫秒数）的学习记录 (GET_STUDY_TIME)
 */
public class StudyStatisticsRequest implements StudyHistoryRequest {
    @Override
    public void requestStudyStatistics(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object view) {
        NoteDetailsListRequest.get(activity, callback, APIProtocol.GET_STUDY_TIME, tag, params, showLoading, closeLoading, showNetError, view);
    }
}
