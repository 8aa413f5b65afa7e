// Stand-in for the Aliyun VOD upload client interface (com.alibaba.sdk.android.vod.upload.VODUploadClient).
package com.alibaba.sdk.android.vod.upload;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;

public interface VODUploadClient {
    void init(VODUploadCallback callback);

    void addFile(String filePath, VodInfo vodInfo);

    void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress);

    void start();

    void pause();

    void resume();

    void resumeWithAuth(String uploadAuth);

    void stop();
}
