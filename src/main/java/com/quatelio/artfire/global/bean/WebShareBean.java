package com.quatelio.artfire.global.bean;

/**
 * Share data a web page hands to the app as JSON (WebAtyActivity.setShareBean): link, description,
 * cover image and title.
 */
public class WebShareBean {

    private String url;
    private String desc;
    private String headimg;
    private String title;

    public String getUrl() {
        return url;
    }

    public String getDesc() {
        return desc;
    }

    public String getHeadimg() {
        return headimg;
    }

    public String getTitle() {
        return title;
    }
}
