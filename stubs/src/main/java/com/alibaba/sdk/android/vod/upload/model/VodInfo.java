// Stand-in for the Aliyun VOD upload's media settings (com.alibaba.sdk.android.vod.upload.model.VodInfo).
package com.alibaba.sdk.android.vod.upload.model;

public class VodInfo {
    private boolean isProcess;
    private boolean isShowWaterMark;
    private int priority;

    public void setIsProcess(boolean isProcess) {
        this.isProcess = isProcess;
    }

    public void setIsShowWaterMark(boolean isShowWaterMark) {
        this.isShowWaterMark = isShowWaterMark;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
