/*
 * Holds one illustration record of a voice course as DownloadVoiceDbHelper returns it;
 * VoiceDownloadThread fetches imgUrl, saves the image beside the lesson audio and writes the saved
 * path back under id.
 */
package com.quatelio.artfire.voiceCourse.bean;

public class VoiceResourceBean {

    /**
     * Row key passed to helper.updateResource together with the saved file's absolute path.
     */
    private String id;
    private String courseid;
    private String imgUrl;
    private String location;
    private String locaPath;
    /**
     * Joined to the course id as courseid_imgId to form the saved image's file name.
     */
    private String imgId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourseid() {
        return courseid;
    }

    public void setCourseid(String courseid) {
        this.courseid = courseid;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLocaPath() {
        return locaPath;
    }

    public void setLocaPath(String locaPath) {
        this.locaPath = locaPath;
    }

    public String getImgId() {
        return imgId;
    }

    public void setImgId(String imgId) {
        this.imgId = imgId;
    }
}
