/*
 * Serializable holder for one captioned picture: an address, a caption and a save flag, each with
 * a plain getter and setter.
 */
package com.quatelio.artfire.ImagePicker.bean;

import java.io.Serializable;

/**
 * 带说明文字的大图：图片地址、说明、是否可保存（ImagePagerAddDesActivity 经 Intent 传入）
 */
public class ImagePagerAddDesBean implements Serializable {
    private String url;
    private String des;
    /**
     * As a boolean field it starts false, so saving stays off unless setShowSaveImg(true) is
     * called.
     */
    private boolean showSaveImg;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public boolean isShowSaveImg() {
        return showSaveImg;
    }

    public void setShowSaveImg(boolean showSaveImg) {
        this.showSaveImg = showSaveImg;
    }
}
