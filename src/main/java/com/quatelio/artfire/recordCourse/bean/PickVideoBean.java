/*
 * Describes one video picked on the device and tracks its upload. It holds the media facts (name,
 * title, size, dimensions, duration, path, date), the upload address, auth and client, progress
 * counters, and thumbnails as a local path, a network path and a Bitmap. The bean is Serializable,
 * and every property can be changed through its setter with no checks.
 */
package com.quatelio.artfire.recordCourse.bean;

import android.graphics.Bitmap;

import com.alibaba.sdk.android.vod.upload.VODUploadClient;

import java.io.Serializable;
import java.util.List;

public class PickVideoBean implements Serializable {
    private String videoid;

    public String getVideoid() {
        return videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    /**
     * vedioName and title are separate fields, and nothing fills one from the other.
     */
    private String vedioName;

    public String getVedioName() {
        return vedioName;
    }

    public void setVedioName(String vedioName) {
        this.vedioName = vedioName;
    }

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Ints that default to 0, so a video with unknown size reads as 0 by 0.
     */
    private int width;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    private int height;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * A long, while CourseDataBean's videoduration and ContentBean's videoduration are ints.
     * Copying needs a cast, and a value above 2147483647 would wrap to a negative number.
     */
    private long duration;

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * A long, matching videosize in CourseDataBean and MessageBean, so it copies without a cast.
     */
    private long size;

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    private long dateAdd;

    public long getDateAdd() {
        return dateAdd;
    }

    public void setDateAdd(long dateAdd) {
        this.dateAdd = dateAdd;
    }

    private String mediaid;

    public String getMediaid() {
        return mediaid;
    }

    public void setMediaid(String mediaid) {
        this.mediaid = mediaid;
    }

    /**
     * Both null until set. ListgctBean has fields of the same names and types, so they can be
     * moved onto the message.
     */
    private String uploadAddress;

    public String getUploadAddress() {
        return uploadAddress;
    }

    public void setUploadAddress(String uploadAddress) {
        this.uploadAddress = uploadAddress;
    }

    private String uploadAuth;

    public String getUploadAuth() {
        return uploadAuth;
    }

    public void setUploadAuth(String uploadAuth) {
        this.uploadAuth = uploadAuth;
    }

    private String thumImagePath;

    public String getThumImagePath() {
        return thumImagePath;
    }

    public void setThumImagePath(String thumImagePath) {
        this.thumImagePath = thumImagePath;
    }

    /** 上传状态，新选的视频为未开始（UploadManager.STATE_IDLE） */
    private int state = 1000;

    public int getState() {
        return state;
    }

    /**
     * Accepts any int with no check, so the starting value above is replaced by whatever the
     * caller passes.
     */
    public void setState(int state) {
        this.state = state;
    }

    /**
     * Each bean can hold its own upload client. It stays null until set, so check it before
     * calling it.
     */
    private VODUploadClient uploader;

    public VODUploadClient getUploader() {
        return uploader;
    }

    public void setUploader(VODUploadClient uploader) {
        this.uploader = uploader;
    }

    /**
     * Public as well as having a getter and setter, so writes can bypass the setter. Search for
     * direct field access too when tracing changes.
     */
    public long downloadTimeStart;

    public long getDownloadTimeStart() {
        return downloadTimeStart;
    }

    public void setDownloadTimeStart(long downloadTimeStart) {
        this.downloadTimeStart = downloadTimeStart;
    }

    /**
     * Public like downloadTimeStart and a long that defaults to 0.
     */
    public long startcurrentSize;

    public long getStartcurrentSize() {
        return startcurrentSize;
    }

    public void setStartcurrentSize(long startcurrentSize) {
        this.startcurrentSize = startcurrentSize;
    }

    /**
     * uploadedSize and totalSize both start at 0, so uploadedSize * 100 / totalSize throws
     * ArithmeticException until totalSize is set. With 5000000 of 20000000 it gives 25.
     */
    private long uploadedSize;

    public long getUploadedSize() {
        return uploadedSize;
    }

    public void setUploadedSize(long uploadedSize) {
        this.uploadedSize = uploadedSize;
    }

    private long totalSize;

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * thumImagePath, thumNetworkPath and thumImage are independent, and none is derived from
     * another here, so setting one leaves the others unchanged.
     */
    private String thumNetworkPath;

    public String getThumNetworkPath() {
        return thumNetworkPath;
    }

    public void setThumNetworkPath(String thumNetworkPath) {
        this.thumNetworkPath = thumNetworkPath;
    }

    /**
     * A separate int from state, defaulting to 0. Nothing here links the two, so each must be set
     * on its own.
     */
    private int serviceStatus;

    public int getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(int serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    private Bitmap thumImage;

    public Bitmap getThumImage() {
        return thumImage;
    }

    public void setThumImage(Bitmap thumImage) {
        this.thumImage = thumImage;
    }

    /**
     * A long defaulting to 0. It is stored and returned as given, with no check or calculation
     * here.
     */
    private long residue;

    public long getResidue() {
        return residue;
    }

    public void setResidue(long residue) {
        this.residue = residue;
    }
}
