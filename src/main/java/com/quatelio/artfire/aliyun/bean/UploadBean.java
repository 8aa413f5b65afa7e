/*
 * Models one page of the media-library listing. appendData holds a hasrest value and a list of
 * ListBean entries. Each entry describes a video by ids, title, cover, duration, size, dimensions,
 * a time string, client and status. Every field has a getter and a setter. Only ListBean is
 * Serializable, so single entries can travel in an Intent or Bundle, and it carries a selected
 * flag that callers toggle.
 */
package com.quatelio.artfire.aliyun.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 媒体库列表（ApiUrls.listMediaLibUrl 的回复；type 1 已上传，2 上传中）。
 */
public class UploadBean {
    private AppendDataBean appendData;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
    }

    public static class AppendDataBean {
        /**
         * hasrest is an int, so it is compared numerically rather than tested as a boolean.
         */
        private int hasrest;
        /**
         * getList returns this list itself, so appending entries to it, for example from a further
         * page, changes this object.
         */
        private List<ListBean> list;

        public int getHasrest() {
            return hasrest;
        }

        public void setHasrest(int hasrest) {
            this.hasrest = hasrest;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Serializable without a serialVersionUID, so the JVM derives one from the class shape;
         * adding or removing fields changes it, and entries serialized before the change no longer
         * read back.
         */
        public static class ListBean implements Serializable {
            private String videoid;
            private String mediaid;
            private String videotitle;
            private String coverurl;
            private int videoduration;
            /**
             * videosize is a long, so values above Integer.MAX_VALUE (2147483647) are held without
             * overflow, while videoduration stays an int.
             */
            private long videosize;
            private int videowidth;
            private int videoheight;
            /**
             * time stays a String, so no date parsing or time zone is applied here.
             */
            private String time;
            private String client;
            /**
             * videostatus is a raw int, and this class attaches no meaning to its values.
             */
            private int videostatus;
            /**
             * selected defaults to false and is not transient, so it is serialized with the other
             * fields and an entry passed through a Bundle keeps its selection.
             */
            private boolean selected;

            public String getVideoid() {
                return videoid;
            }

            public void setVideoid(String videoid) {
                this.videoid = videoid;
            }

            public String getMediaid() {
                return mediaid;
            }

            public void setMediaid(String mediaid) {
                this.mediaid = mediaid;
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

            public int getVideoduration() {
                return videoduration;
            }

            public void setVideoduration(int videoduration) {
                this.videoduration = videoduration;
            }

            public long getVideosize() {
                return videosize;
            }

            public void setVideosize(long videosize) {
                this.videosize = videosize;
            }

            public int getVideowidth() {
                return videowidth;
            }

            public void setVideowidth(int videowidth) {
                this.videowidth = videowidth;
            }

            public int getVideoheight() {
                return videoheight;
            }

            public void setVideoheight(int videoheight) {
                this.videoheight = videoheight;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getClient() {
                return client;
            }

            public void setClient(String client) {
                this.client = client;
            }

            public int getVideostatus() {
                return videostatus;
            }

            public void setVideostatus(int videostatus) {
                this.videostatus = videostatus;
            }

            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }
        }
    }
}
