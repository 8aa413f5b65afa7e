/*
 * Carries one download's metadata and progress as public fields, which DownloadDbUtils copies to
 * and from its table columns.
 */
package com.quatelio.artfire.aliyun.DownloadUtils.bean;

import com.quatelio.artfire.global.AppConfig;

/**
 * 下载视频bean类
 */

public class DownLoadBean{
    public String id;
    /**app名字*/
    public String appName;
    /**app的图标*/
    public String appIcon;
    /**app的下载地址*/
    public String url;
    /**app的大小*/
    public long appSize = 0;
    /**当前的大小*/
    public long currentSize = 0;
    /**下载状态*/
    public int downloadState = -1;
    /**下载开始的时间*/
    public long downloadTimeStart;
    /**开始下载的位置*/
    public long startcurrentSize = 0;
    /**下载视频所需时间*/
    public int time;

    public String path;

    /**
     * Rebuilds and overwrites path on each call from AppConfig.videoStoragePath and appName. For
     * example, appName "clip" gives the storage path plus "/clip.mp4", and a null appName gives
     * "null.mp4".
     */
    public String getPath() {
        path = AppConfig.videoStoragePath + "/" + appName+".mp4";
        return path;
    }

}
