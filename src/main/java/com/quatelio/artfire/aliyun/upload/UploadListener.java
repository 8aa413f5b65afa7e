/*
 * Callbacks for one video's upload states; UploadManager's StateHandler calls the method matching
 * the posted state on the main thread and passes the bean with its current sizes.
 */
package com.quatelio.artfire.aliyun.upload;

import com.quatelio.artfire.recordCourse.bean.PickVideoBean;

public interface UploadListener {
    void onProgress(PickVideoBean pickVideoBean);

    void onPreparing(PickVideoBean pickVideoBean);

    void onQueued(PickVideoBean pickVideoBean);

    void onUploading(PickVideoBean pickVideoBean);

    void onPaused(PickVideoBean pickVideoBean);

    void onCancelled(PickVideoBean pickVideoBean);

    void onSuccess(PickVideoBean pickVideoBean);

    void onResuming(PickVideoBean pickVideoBean);

    void onFailed(PickVideoBean pickVideoBean);
}
