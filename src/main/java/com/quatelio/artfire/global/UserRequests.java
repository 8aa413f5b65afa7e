/*
 * Passes HttpCallback's file download on to a FileDownloadCallback. Each report carries the
 * caller's tag, so one callback can tell several downloads apart.
 */
package com.quatelio.artfire.global;

import android.app.Activity;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.network.FileDownloadCallback;
import com.quatelio.artfire.utils.ToastHelper;

import java.io.File;

import okhttp3.Call;

/**
 * 各页面共用的请求里 CommonRequest 没有的：下载回报给 FileDownloadCallback（CommonRequest.downloadMp3 报给 DownloadCallback）
 */
public class UserRequests {

    /**
     * 下载音频等文件到 dir/name，开始、完成、失败都以 tag 报给 callback
     */
    public static void downloadMedia(String url, String name, final String tag, String dir, final Activity activity, final FileDownloadCallback callback) {
        // onDownloadStart fires synchronously, before the request is issued.
        callback.onDownloadStart();
        new HttpCallback() {
            // Only the two download hooks are used; the data hooks stay empty.
            @Override
            public <T> void analysisData(String response, int id) {
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
            }

            @Override
            public void downloadFile(File file, int id) {
                callback.onComplete(tag, file, id);
            }

            @Override
            public void downloadErrorFile() {
                // A retry toast is shown before onFailure; the app Context shows the toast, and
                // the activity only supplies the string.
                ToastHelper.showTopToast(AppConfig.appContext, activity.getString(R.string.net_error_retry));
                callback.onFailure(tag);
            }
        }.downloadFile(url, dir, name, activity);
    }
}
