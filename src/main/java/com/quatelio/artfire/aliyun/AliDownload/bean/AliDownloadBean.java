/*
 * Holds one download record; DownloadDao copies these public fields to and from the download
 * table's columns, and treats a downloadState of 4 as finished.
 */
package com.quatelio.artfire.aliyun.AliDownload.bean;

public class AliDownloadBean {
    public String id;
    //应用名称
    public String appName;
    //应用图标
    public String appIcon;
    //下载地址
    public String url;
    //存放路径
    public String path;
    //应用大小
    public long appSize = 0;
    //当前大小
    public long currentSize = 0;
    //下载状态
    public int downloadState = -1;

    public long time;

    public String courseType;

    public String courseName;
    //下载进度
    public String progress;
    //清晰度
    public String quality;
    //视频格式
    public String format;

    //小课名称
    public String miniCourseName;



    /**
     * DownloadDao neither writes nor reads this field, so it is not kept in the table.
     */
    public String umiid;
}
