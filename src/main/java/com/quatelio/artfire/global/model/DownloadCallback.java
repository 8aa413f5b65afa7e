/*
 * Reports a file download's progress by path, its finished File with an id, or failure.
 */
package com.quatelio.artfire.global.model;

import java.io.File;

public interface DownloadCallback {

    void downloadInProgress(String filePath);  //下载中

    void downloadSuccess(String filePath, File response, int id); //下载成功

    void downLoadError();  //下载失败

}
