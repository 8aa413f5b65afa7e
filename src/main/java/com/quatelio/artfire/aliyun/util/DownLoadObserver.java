/*
 * Callbacks for one video's upload state. DownLoadManager's main-looper handler calls one of these
 * with the shared PickVideoBean, chosen by its current state code.
 */
package com.quatelio.artfire.aliyun.util;

import com.quatelio.artfire.recordCourse.bean.PickVideoBean;

public interface DownLoadObserver {

    public void onStart(PickVideoBean info);

    public void onPrepare(PickVideoBean info);

    public void onStop(PickVideoBean info);

    public void onDelete(PickVideoBean info);

    public void onResume(PickVideoBean info);

    public void onProgress(PickVideoBean info);

    public void onFinish(PickVideoBean info);

    public void onError(PickVideoBean info);

    public void onTransCoding(PickVideoBean info);

}
