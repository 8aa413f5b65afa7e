/*
 * Holds a preview page's data in one object. Top-level strings and prices describe the course or
 * series, and three lists carry the preview items, the course rows and the students. Each nested
 * class is a separate plain holder: a caller builds the items, adds them to a list and passes the
 * list to the matching setter. Every getter returns the stored value or list itself, with no
 * copying, checking or defaults beyond Java's, so a list reads null until its setter runs.
 */
package com.quatelio.artfire.buy.bean;

import java.util.List;

/**
 * The preview ('试听') of a course or series as AuditionActivity reads it from its reply: base data,
 * the preview items (text/voice/image/video/link), the course rows and the students.
 */
public class AuditionedBean {

    private String title;
    private String headImage;
    private String teacherName;
    private String teacherIcon;
    /**
     * hasbargin is a string flag, not a boolean, so readers compare its text. An unset value is
     * null rather than false.
     */
    private String hasbargin;
    /**
     * studentcount is also a string and is not tied to studentBeanList, whose size may differ.
     * Turning it into a number is left to the reader.
     */
    private String studentcount;
    /**
     * These two name the single previewed course and have the same name-plus-info shape as a
     * CourselistBean row.
     */
    private String auditionedCoursename;
    private String auditionedCourseinfo;
    /**
     * Both prices are doubles that default to 0.0. A bargain price of zero can't be told apart
     * from one that was never set, so hasbargin is the field that says which applies.
     */
    private double seriesprice;
    private double seriesbarginprice;
    /**
     * The three lists stay null until set. Their getters return the stored list itself, so adding
     * to the returned list changes this object.
     */
    private List<PreviewlistBean> previewlistBeanList;
    private List<CourselistBean> courselistBeanList;
    private List<StudentBean> studentBeanList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherIcon() {
        return teacherIcon;
    }

    public void setTeacherIcon(String teacherIcon) {
        this.teacherIcon = teacherIcon;
    }

    public String getHasbargin() {
        return hasbargin;
    }

    public void setHasbargin(String hasbargin) {
        this.hasbargin = hasbargin;
    }

    public String getStudentcount() {
        return studentcount;
    }

    public void setStudentcount(String studentcount) {
        this.studentcount = studentcount;
    }

    public String getAuditionedCoursename() {
        return auditionedCoursename;
    }

    public void setAuditionedCoursename(String auditionedCoursename) {
        this.auditionedCoursename = auditionedCoursename;
    }

    public String getAuditionedCourseinfo() {
        return auditionedCourseinfo;
    }

    public void setAuditionedCourseinfo(String auditionedCourseinfo) {
        this.auditionedCourseinfo = auditionedCourseinfo;
    }

    public double getSeriesprice() {
        return seriesprice;
    }

    public void setSeriesprice(double seriesprice) {
        this.seriesprice = seriesprice;
    }

    public double getSeriesbarginprice() {
        return seriesbarginprice;
    }

    public void setSeriesbarginprice(double seriesbarginprice) {
        this.seriesbarginprice = seriesbarginprice;
    }

    public List<PreviewlistBean> getPreviewlistBeanList() {
        return previewlistBeanList;
    }

    public void setPreviewlistBeanList(List<PreviewlistBean> previewlistBeanList) {
        this.previewlistBeanList = previewlistBeanList;
    }

    public List<CourselistBean> getCourselistBeanList() {
        return courselistBeanList;
    }

    public void setCourselistBeanList(List<CourselistBean> courselistBeanList) {
        this.courselistBeanList = courselistBeanList;
    }

    public List<StudentBean> getStudentBeanList() {
        return studentBeanList;
    }

    public void setStudentBeanList(List<StudentBean> studentBeanList) {
        this.studentBeanList = studentBeanList;
    }

    /**
     * One preview item. contenttype decides which of the other fields matter, and nothing here
     * clears the fields that don't apply, so one item may hold values for several kinds.
     */
    public static class PreviewlistBean {

        private String contenttype;
        private String body;
        /**
         * voiceduration is text, so it must be parsed before any arithmetic, and it is null if
         * never set.
         */
        private String voiceduration;
        /**
         * fileurl1 and fileurl2 are two separate addresses. Nothing here says which one a given
         * contenttype uses.
         */
        private String fileurl1;
        private String fileurl2;
        private String usericon;
        private String nickname;
        private String umiid;
        private String linktitle;
        private String linkurl;
        private String linktype;
        /**
         * Image sizes are strings, not numbers. A layout that scales by width and height must
         * parse both and guard against null: Integer.parseInt on a missing imageWidth throws
         * NumberFormatException.
         */
        private String imageHeight;
        private String imageWidth;
        /**
         * The video fields from videoid to videostatus all stay as text, videosize and
         * videoduration included, so the same parsing caution applies.
         */
        private String videoid;
        private String videowidth;
        private String videoheight;
        private String videosize;
        private String videoduration;
        private String videotitle;
        private String coverurl;
        private String videodesc;
        private String videocateid;
        private String videotag;
        private String videostatus;
        /**
         * localPath and play are plain mutable fields that a screen can change while showing the
         * item. play starts as false.
         */
        private String localPath;
        private boolean play;

        public String getContenttype() {
            return contenttype;
        }

        public void setContenttype(String contenttype) {
            this.contenttype = contenttype;
        }

        public String getBody() {
            return body;
        }

        public void setBody(String body) {
            this.body = body;
        }

        public String getVoiceduration() {
            return voiceduration;
        }

        public void setVoiceduration(String voiceduration) {
            this.voiceduration = voiceduration;
        }

        public String getFileurl1() {
            return fileurl1;
        }

        public void setFileurl1(String fileurl1) {
            this.fileurl1 = fileurl1;
        }

        public String getFileurl2() {
            return fileurl2;
        }

        public void setFileurl2(String fileurl2) {
            this.fileurl2 = fileurl2;
        }

        public String getUsericon() {
            return usericon;
        }

        public void setUsericon(String usericon) {
            this.usericon = usericon;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUmiid() {
            return umiid;
        }

        public void setUmiid(String umiid) {
            this.umiid = umiid;
        }

        public String getLinktitle() {
            return linktitle;
        }

        public void setLinktitle(String linktitle) {
            this.linktitle = linktitle;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }

        public String getLinktype() {
            return linktype;
        }

        public void setLinktype(String linktype) {
            this.linktype = linktype;
        }

        public String getImageHeight() {
            return imageHeight;
        }

        public void setImageHeight(String imageHeight) {
            this.imageHeight = imageHeight;
        }

        public String getImageWidth() {
            return imageWidth;
        }

        public void setImageWidth(String imageWidth) {
            this.imageWidth = imageWidth;
        }

        public String getVideoid() {
            return videoid;
        }

        public void setVideoid(String videoid) {
            this.videoid = videoid;
        }

        public String getVideowidth() {
            return videowidth;
        }

        public void setVideowidth(String videowidth) {
            this.videowidth = videowidth;
        }

        public String getVideoheight() {
            return videoheight;
        }

        public void setVideoheight(String videoheight) {
            this.videoheight = videoheight;
        }

        public String getVideosize() {
            return videosize;
        }

        public void setVideosize(String videosize) {
            this.videosize = videosize;
        }

        public String getVideoduration() {
            return videoduration;
        }

        public void setVideoduration(String videoduration) {
            this.videoduration = videoduration;
        }

        public String getVideotitle() {
            return videotitle;
        }

        public void setVideotitle(String videotitle) {
            this.videotitle = videotitle;
        }

        public String getCoverurl() {
            return coverurl;
        }

        public void setCoverurl(String coverurl) {
            this.coverurl = coverurl;
        }

        public String getVideodesc() {
            return videodesc;
        }

        public void setVideodesc(String videodesc) {
            this.videodesc = videodesc;
        }

        public String getVideocateid() {
            return videocateid;
        }

        public void setVideocateid(String videocateid) {
            this.videocateid = videocateid;
        }

        public String getVideotag() {
            return videotag;
        }

        public void setVideotag(String videotag) {
            this.videotag = videotag;
        }

        public String getVideostatus() {
            return videostatus;
        }

        public void setVideostatus(String videostatus) {
            this.videostatus = videostatus;
        }

        public String getLocalPath() {
            return localPath;
        }

        public void setLocalPath(String localPath) {
            this.localPath = localPath;
        }

        public boolean isPlay() {
            return play;
        }

        public void setPlay(boolean play) {
            this.play = play;
        }
    }

    /**
     * One course row of the series: a name and its info, both strings and both null until set.
     */
    public static class CourselistBean {

        private String coursename;
        private String courseinfo;

        public String getCoursename() {
            return coursename;
        }

        public void setCoursename(String coursename) {
            this.coursename = coursename;
        }

        public String getCourseinfo() {
            return courseinfo;
        }

        public void setCourseinfo(String courseinfo) {
            this.courseinfo = courseinfo;
        }
    }

    /**
     * One student shown on the page, with only umiid and icon. Unlike AllStudentBean it has no
     * name.
     */
    public static class StudentBean {

        private String umiid;
        private String icon;

        public String getUmiid() {
            return umiid;
        }

        public void setUmiid(String umiid) {
            this.umiid = umiid;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
