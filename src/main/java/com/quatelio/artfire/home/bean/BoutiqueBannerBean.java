/*
 * Holds one banner response as plain mutable data: an envelope with a message, a String result
 * type, a log message and an appendData payload. The payload pairs a single arttestphonenum string
 * with a list of ListBean banner entries. Each entry has several independent id, image and URL
 * fields plus an optional ShareBean, and nothing here decides which of them apply.
 * recommendationtype and sbweight are stored as given, and this class does no selection or
 * ordering by them. Getters return what the setters last stored; unset references are null and
 * unset ints are 0.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

public class BoutiqueBannerBean {

    private String message;
    /**
     * A String here, unlike the int resultType in AudiocourseListBean, so checks must compare with
     * equals rather than ==.
     */
    private String resultType;
    private AppendDataBean appendData;
    private String logMessage;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
    }

    public String getLogMessage() {
        return logMessage;
    }

    public void setLogMessage(String logMessage) {
        this.logMessage = logMessage;
    }

    public static class AppendDataBean {

        /**
         * Sits beside the list at payload level rather than inside an entry, so there is one value
         * per response.
         */
        private String arttestphonenum;
        private List<ListBean> list;

        public String getArttestphonenum() {
            return arttestphonenum;
        }

        public void setArttestphonenum(String arttestphonenum) {
            this.arttestphonenum = arttestphonenum;
        }

        /**
         * Returns the stored list itself, which stays null until setList is called, so iteration
         * needs a null check.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One banner. Its image fields (simplebannerimage, webbannerimage, coursebannerimage,
         * activitybannerimage, adimage, videobannerimage) are separate slots, and any of them may
         * be null for a given entry.
         */
        public static class ListBean {

            private int sbid;
            /**
             * Stored as a plain int, with no check or mapping here to which of the id, URL and
             * image fields below are filled.
             */
            private int recommendationtype;
            /**
             * Kept as given; this bean does not sort the list by it, so list order is whatever the
             * setter received.
             */
            private int sbweight;
            private String simplebannerimage;
            private String weburl;
            private String webbannerimage;
            /**
             * An unset courseid or seriesid reads as 0, the same as an explicit 0, so this bean
             * cannot tell the two apart.
             */
            private int courseid;
            private int seriesid;
            private String coursebannerimage;
            /**
             * Null when no share data was set; getShare returns the same ShareBean instance, so
             * edits made through it change this entry.
             */
            private ShareBean share;
            private String activityurl;
            private String activitybannerimage;
            /**
             * adimage and adjumpurl are set independently, so one may be present without the
             * other.
             */
            private String adimage;
            private String adjumpurl;
            private String coverurl;
            /**
             * videoid is a String, while courseid and seriesid are ints.
             */
            private String videoid;
            private String videobannerimage;

            public String getVideobannerimage() {
                return videobannerimage;
            }

            public void setVideobannerimage(String videobannerimage) {
                this.videobannerimage = videobannerimage;
            }

            public String getVideoid() {
                return videoid;
            }

            public void setVideoid(String videoid) {
                this.videoid = videoid;
            }

            public String getCoverurl() {
                return coverurl;
            }

            public void setCoverurl(String coverurl) {
                this.coverurl = coverurl;
            }

            public String getAdimage() {
                return adimage;
            }

            public void setAdimage(String adimage) {
                this.adimage = adimage;
            }

            public String getAdjumpurl() {
                return adjumpurl;
            }

            public void setAdjumpurl(String adjumpurl) {
                this.adjumpurl = adjumpurl;
            }

            public ShareBean getShare() {
                return share;
            }

            public void setShare(ShareBean share) {
                this.share = share;
            }

            public String getActivityurl() {
                return activityurl;
            }

            public void setActivityurl(String activityurl) {
                this.activityurl = activityurl;
            }

            public String getActivitybannerimage() {
                return activitybannerimage;
            }

            public void setActivitybannerimage(String activitybannerimage) {
                this.activitybannerimage = activitybannerimage;
            }

            public int getRecommendationtype() {
                return recommendationtype;
            }

            public void setRecommendationtype(int recommendationtype) {
                this.recommendationtype = recommendationtype;
            }

            public int getSbweight() {
                return sbweight;
            }

            public void setSbweight(int sbweight) {
                this.sbweight = sbweight;
            }

            public int getSbid() {
                return sbid;
            }

            public void setSbid(int sbid) {
                this.sbid = sbid;
            }

            public int getSeriesid() {
                return seriesid;
            }

            public void setSeriesid(int seriesid) {
                this.seriesid = seriesid;
            }

            public String getCoursebannerimage() {
                return coursebannerimage;
            }

            public void setCoursebannerimage(String coursebannerimage) {
                this.coursebannerimage = coursebannerimage;
            }

            public String getSimplebannerimage() {
                return simplebannerimage;
            }

            public void setSimplebannerimage(String simplebannerimage) {
                this.simplebannerimage = simplebannerimage;
            }

            public String getWeburl() {
                return weburl;
            }

            public void setWeburl(String weburl) {
                this.weburl = weburl;
            }

            public String getWebbannerimage() {
                return webbannerimage;
            }

            public void setWebbannerimage(String webbannerimage) {
                this.webbannerimage = webbannerimage;
            }

            public int getCourseid() {
                return courseid;
            }

            public void setCourseid(int courseid) {
                this.courseid = courseid;
            }

            /**
             * Four independent strings: headimg, title, desc and url. None of them is required or
             * checked.
             */
            public static class ShareBean {

                private String headimg;
                private String title;
                private String desc;
                private String url;

                public String getHeadimg() {
                    return headimg;
                }

                public void setHeadimg(String headimg) {
                    this.headimg = headimg;
                }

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

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
