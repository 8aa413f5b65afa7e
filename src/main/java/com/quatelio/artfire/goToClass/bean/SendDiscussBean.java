/*
 * Holds one uploaded picture's group id, URL, width and height, all as Strings with plain getters
 * and setters.
 */
package com.quatelio.artfire.goToClass.bean;

/**
 * One uploaded picture of a discussion, note or homework: its URL, size and group.
 */
public class SendDiscussBean {
    private String groupid;

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    /**
     * imageh and imagew are text, not numbers, so layout code must parse them and handle null or
     * non-numeric values.
     */
    private String imageh;

    public String getImageh() {
        return imageh;
    }

    public void setImageh(String imageh) {
        this.imageh = imageh;
    }

    private String imageurl;

    public String getImageurl() {
        return imageurl;
    }

    public void setImageurl(String imageurl) {
        this.imageurl = imageurl;
    }

    private String imagew;

    public String getImagew() {
        return imagew;
    }

    public void setImagew(String imagew) {
        this.imagew = imagew;
    }
}
