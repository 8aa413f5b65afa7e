package com.quatelio.artfire.aliyun.bean;

import java.util.List;

/**
 * 直播间首页（getlivehomepage）和开始直播（beginlive）的返回。liveStatus：0 未开始（startTime 开播时间，
 * serverTime 服务器当前时间，毫秒），1 直播中（pullUrl 拉流地址），2 已结束（playbackUrl 回放地址）。
 */
public class AliBeginBean {
    private int resultType;
    private String message;
    private AppendDataBean appendData;

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
    }

    public static class AppendDataBean {
        private String courseName;
        private String coverUrl;
        private int liveStatus;
        private long startTime;
        private long serverTime;
        private String pullUrl;
        private String playbackUrl;
        private String liverUmiid;
        private String liverName;
        private String liverHeadImg;
        private int isFocus;
        private int isVip;
        private int personCount;
        private int praiseNum;
        private List<PersonListBean> personList;

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public int getLiveStatus() {
            return liveStatus;
        }

        public void setLiveStatus(int liveStatus) {
            this.liveStatus = liveStatus;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getServerTime() {
            return serverTime;
        }

        public void setServerTime(long serverTime) {
            this.serverTime = serverTime;
        }

        public String getPullUrl() {
            return pullUrl;
        }

        public void setPullUrl(String pullUrl) {
            this.pullUrl = pullUrl;
        }

        public String getPlaybackUrl() {
            return playbackUrl;
        }

        public void setPlaybackUrl(String playbackUrl) {
            this.playbackUrl = playbackUrl;
        }

        public String getLiverUmiid() {
            return liverUmiid;
        }

        public void setLiverUmiid(String liverUmiid) {
            this.liverUmiid = liverUmiid;
        }

        public String getLiverName() {
            return liverName;
        }

        public void setLiverName(String liverName) {
            this.liverName = liverName;
        }

        public String getLiverHeadImg() {
            return liverHeadImg;
        }

        public void setLiverHeadImg(String liverHeadImg) {
            this.liverHeadImg = liverHeadImg;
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

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public int getPersonCount() {
            return personCount;
        }

        public void setPersonCount(int personCount) {
            this.personCount = personCount;
        }

        public int getPraiseNum() {
            return praiseNum;
        }

        public void setPraiseNum(int praiseNum) {
            this.praiseNum = praiseNum;
        }

        public List<PersonListBean> getPersonList() {
            return personList;
        }

        public void setPersonList(List<PersonListBean> personList) {
            this.personList = personList;
        }

        public static class PersonListBean {
            private String umiid;
            private String headimg;

            public String getUmiid() {
                return umiid;
            }

            public void setUmiid(String umiid) {
                this.umiid = umiid;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }
        }
    }
}
