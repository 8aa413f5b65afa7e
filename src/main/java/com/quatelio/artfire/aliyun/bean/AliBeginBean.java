/*
 * Carries the live-room state reply as appendData, which holds a flat set of cover, status,
 * timing, stream addresses, host details, counters and a viewer list. Most fields are read-only.
 * isFocus and praiseNum have setters, so a caller can change them in place without building a new
 * object.
 */
package com.quatelio.artfire.aliyun.bean;

import java.util.List;

/**
 * 直播间首页（getlivehomepage）和开始直播（beginlive）的返回。liveStatus：0 未开始（startTime 开播时间，
 * serverTime 服务器当前时间，毫秒），1 直播中（pullUrl 拉流地址），2 已结束（playbackUrl 回放地址）。
 */
public class AliBeginBean {
    /**
     * Null until set when the object is made, and there is no setter, so check it before reading
     * any field.
     */
    private AppendDataBean appendData;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public static class AppendDataBean {
        private String coverUrl;
        private int liveStatus;
        /**
         * startTime and serverTime are both in milliseconds, so their difference is the remaining
         * wait: 1500000 - 1200000 = 300000 ms, or five minutes.
         */
        private long startTime;
        private long serverTime;
        private String pullUrl;
        private String playbackUrl;
        private String liverUmiid;
        private String liverHeadImg;
        /**
         * isFocus and isVip are ints, not booleans, so callers compare them as numbers.
         */
        private int isFocus;
        private int isVip;
        /**
         * personCount is its own field, separate from personList.size().
         */
        private int personCount;
        private int praiseNum;
        private List<PersonListBean> personList;

        public String getCoverUrl() {
            return coverUrl;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getServerTime() {
            return serverTime;
        }

        public String getPullUrl() {
            return pullUrl;
        }

        public String getPlaybackUrl() {
            return playbackUrl;
        }

        public String getLiverUmiid() {
            return liverUmiid;
        }

        public String getLiverHeadImg() {
            return liverHeadImg;
        }

        public int getIsFocus() {
            return isFocus;
        }

        public void setIsFocus(int isFocus) {
            this.isFocus = isFocus;
        }

        public int getIsVip() {
            return isVip;
        }

        public int getPersonCount() {
            return personCount;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        /**
         * Overwrites the stored count; nothing here increments it, so the caller supplies the new
         * value.
         */
        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public List<PersonListBean> getPersonList() {
            return personList;
        }

        /**
         * Each viewer entry holds only an avatar address.
         */
        public static class PersonListBean {
            private String headimg;

            public String getHeadimg() {
                return headimg;
            }
        }
    }
}
