/*
 * Mutable, Serializable value object with one getter and setter per field and no validation,
 * defaults or derived values beyond a single initializer. Any field never set keeps Java's default
 * of null, 0, 0.0 or false, and its getter returns that unchanged. Because it travels as a
 * Serializable extra, every field type here must itself be serializable, which the strings and
 * primitives are.
 */
package com.quatelio.artfire.share;

import java.io.Serializable;

/**
 * What a share sheet and its poster show: passed in Intent extra "share". {@code type} picks the poster
 * (4 voice, 5 user home, 9 group buy, 10 VIP, 11 graduation, 12 community work, 6 coupon image, 8 new-person gift).
 */
public class ShareBean implements Serializable {
    private String title;
    private String desc;
    private String headimg;
    private String url;
    /**
     * Independent of headimg; setting one never touches the other, so a caller that wants both
     * images set must set both.
     */
    private String posterHeadimg;
    /**
     * An unset bean reports 0, which is none of the poster codes listed above.
     */
    private int type;
    /**
     * The only field with an initializer: a bean whose setShareType is never called reports 1, not
     * 0.
     */
    private int shareType = 1;
    private String courseid;
    private String courseName;
    private String teacherName;
    /**
     * extension and vipExtension are separate flags with no rule tying them, so both may be true
     * together.
     */
    private boolean extension;
    private boolean vipExtension;
    /**
     * Kept as text, so no rounding or number formatting happens here; any arithmetic needs parsing
     * first.
     */
    private String extensionMoney;
    private String shareExplain;
    private int pointType;
    private String subtitle;
    private String job;
    private String specialty;
    /**
     * newPrice and oldPrice are binary doubles, so a value such as 19.9 is not stored exactly;
     * format with a fixed number of decimals before display.
     */
    private double newPrice;
    private double oldPrice;
    /**
     * userName and userHeadImg are separate from teacherName and headimg; nothing here copies one
     * into the other.
     */
    private String userName;
    private String userHeadImg;
    /**
     * workTitle and workContent are free text with no length limit enforced here.
     */
    private String workTitle;
    private String workContent;
    private String downVideoUrl;
    private String umiid;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getHeadimg() {
        return headimg;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPosterHeadimg() {
        return posterHeadimg;
    }

    public void setPosterHeadimg(String posterHeadimg) {
        this.posterHeadimg = posterHeadimg;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getShareType() {
        return shareType;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public String getCourseid() {
        return courseid;
    }

    public void setCourseid(String courseid) {
        this.courseid = courseid;
    }

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public boolean isExtension() {
        return extension;
    }

    public void setExtension(boolean extension) {
        this.extension = extension;
    }

    public boolean isVipExtension() {
        return vipExtension;
    }

    public void setVipExtension(boolean vipExtension) {
        this.vipExtension = vipExtension;
    }

    public String getExtensionMoney() {
        return extensionMoney;
    }

    public void setExtensionMoney(String extensionMoney) {
        this.extensionMoney = extensionMoney;
    }

    public String getShareExplain() {
        return shareExplain;
    }

    public void setShareExplain(String shareExplain) {
        this.shareExplain = shareExplain;
    }

    public int getPointType() {
        return pointType;
    }

    public void setPointType(int pointType) {
        this.pointType = pointType;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getSpecialty() {
        return specialty;
    }

    public void setSpecialty(String specialty) {
        this.specialty = specialty;
    }

    public double getNewPrice() {
        return newPrice;
    }

    public void setNewPrice(double newPrice) {
        this.newPrice = newPrice;
    }

    public double getOldPrice() {
        return oldPrice;
    }

    public void setOldPrice(double oldPrice) {
        this.oldPrice = oldPrice;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserHeadImg() {
        return userHeadImg;
    }

    public void setUserHeadImg(String userHeadImg) {
        this.userHeadImg = userHeadImg;
    }

    public String getWorkTitle() {
        return workTitle;
    }

    public void setWorkTitle(String workTitle) {
        this.workTitle = workTitle;
    }

    public String getWorkContent() {
        return workContent;
    }

    public void setWorkContent(String workContent) {
        this.workContent = workContent;
    }

    public String getDownVideoUrl() {
        return downVideoUrl;
    }

    public void setDownVideoUrl(String downVideoUrl) {
        this.downVideoUrl = downVideoUrl;
    }

    public String getUmiid() {
        return umiid;
    }

    public void setUmiid(String umiid) {
        this.umiid = umiid;
    }
}
