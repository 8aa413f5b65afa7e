/*
 * Holds four strings for one picture: two image addresses plus a height and a width, each field
 * declared beside its getter and setter.
 */
package com.quatelio.artfire.home.bean;

/**
 * One picture of a post as the server takes it: its URLs and size.
 */
public class SendCommunityBean {
    private String bigImg;

    public String getBigImg() {
        return bigImg;
    }

    public void setBigImg(String bigImg) {
        this.bigImg = bigImg;
    }

    private String smallImg;

    public String getSmallImg() {
        return smallImg;
    }

    public void setSmallImg(String smallImg) {
        this.smallImg = smallImg;
    }

    /**
     * Height and width are text, not numbers, so layout math needs a parse, and a null value fails
     * there; for example, Integer.parseInt(null) throws.
     */
    private String imgHeight;

    public String getImgHeight() {
        return imgHeight;
    }

    public void setImgHeight(String imgHeight) {
        this.imgHeight = imgHeight;
    }

    private String imgWidth;

    public String getImgWidth() {
        return imgWidth;
    }

    public void setImgWidth(String imgWidth) {
        this.imgWidth = imgWidth;
    }
}
