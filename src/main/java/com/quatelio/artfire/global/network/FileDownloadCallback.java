/*
 * Download lifecycle callbacks: start, failure message, completion with path, file, type.
 */
package com.quatelio.artfire.global.network;

import java.io.File;

public interface FileDownloadCallback {

    void onDownloadStart();

    void onFailure(String error);

    void onComplete(String path, File file, int type);
}
