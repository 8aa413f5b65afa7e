// Stand-in for the Aliyun short-video crop SDK's progress callback (com.aliyun.crop.supply.CropCallback).
package com.aliyun.crop.supply;

public interface CropCallback {
    void onProgress(int percent);

    void onError(int code);

    void onComplete(long duration);

    void onCancelComplete();
}
