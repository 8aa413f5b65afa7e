// Stand-in for the Aliyun VOD downloader's media record (com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo).
package com.aliyun.vodplayer.downloader;

public class AliyunDownloadMediaInfo {
    public enum Status {
        Prepare, Wait, Start, Stop, Complete, Error
    }

    private String vid;
    private String quality;
    private String format;
    private String savePath;
    private String title;
    private String coverUrl;
    private int encripted;
    private int duration;
    private int size;
    private int progress;
    private Status status;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setEncripted(int encripted) {
        this.encripted = encripted;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Package-private in this stub, so code outside this package cannot set the progress, unlike
     * the SDK's public setter.
     */
    void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * Package-private in this stub, so code outside this package cannot read the status, unlike
     * the SDK's public getter.
     */
    Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }
}
