/*
 * Creates or edits a note category by sending GET_CREATE_CLASSIFICATION through
 * NoteRequestSender.get. Whether it creates or edits depends only on what params hold, and the raw
 * reply reaches callback under tag.
 */
package com.quatelio.artfire.note.request;

import android.app.Activity;

import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.network.APIProtocol;

import java.util.Map;

/**
 * 新建分类，带 tlid 时修改该分类 (GET_CREATE_CLASSIFICATION)
 */
public class ClassificationRequester implements NetworkRequester {
    @Override
    public void request(Activity activity, ResponseCallback callback, String tag, Map<String, String> params, Boolean showLoading, Boolean closeLoading, Boolean showNetError, Object view) {
        NoteRequestSender.get(activity, callback, APIProtocol.GET_CREATE_CLASSIFICATION, tag, params, showLoading, closeLoading, showNetError, view);
    }
}
