/*
 * Fetches study history by passing its arguments unchanged to NoteDetailsListRequest.get with
 * GET_HISTORICAL_RECORDS_TIME. Paging and date choice live entirely in params, and the raw reply
 * or failure reaches callback under tag.
 */
package com.quatelio.artfire.note.model;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.network.APIProtocol;

import java.util.Map;

/**
 * 学习历史：按天分页的上课时长 (GET_HISTORICAL_RECORDS_TIME)
 */
public class StatisticsApiImpl implements StatisticsApi {
    @Override
    public void request(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object view) {
        NoteDetailsListRequest.get(activity, callback, APIProtocol.GET_HISTORICAL_RECORDS_TIME, tag, params, showLoading, closeLoading, showNetError, view);
    }
}
