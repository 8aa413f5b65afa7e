/*
 * Mutable holder for one media or share item, such as an entry of AppConfig.playList or
 * AppConfig.currentPlayItem. Its fields are public, and each getter and setter pair reads or
 * writes the same field, so both ways of access stay in step. description, tag, mediaInfo and
 * mediaType start as an empty string, while title, url, imagePath, thumbPath and fileName start
 * null; index and count start at 0, and checked starts false.
 */
package com.quatelio.artfire.global;

public class ShareBean2 {
    public int index;
    /**
     * These three share one declaration and all start null, unlike description below.
     */
    public String title, url, imagePath;
    public String description = "";
    public String thumbPath;
    public String tag = "";
    public int count;
    /**
     * Starts false, so a new item is unchecked until setChecked(true) is called.
     */
    public boolean checked;
    public String fileName;
    public String mediaInfo = "";
    public String mediaType = "";

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getMediaInfo() {
        return mediaInfo;
    }

    public void setMediaInfo(String mediaInfo) {
        this.mediaInfo = mediaInfo;
    }
}
