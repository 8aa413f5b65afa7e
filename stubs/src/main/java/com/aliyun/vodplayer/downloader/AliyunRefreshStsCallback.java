// Stand-in for the Aliyun VOD downloader's credential-refresh callback (com.aliyun.vodplayer.downloader.AliyunRefreshStsCallback).
package com.aliyun.vodplayer.downloader;

import com.aliyun.vodplayer.media.AliyunVidSts;

public interface AliyunRefreshStsCallback {
    AliyunVidSts refreshSts(String vid, String quality, String format, String title, boolean encript);
}
