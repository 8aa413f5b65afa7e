/*
 * Holds the reply for a topic page header: result code, message, log message and a payload with
 * reward and rules text, counters, an end time, a next-topic id, a top3 list of strings and a
 * nested ShareBean with share title, text, image and URL. Counters and flags are int and read 0
 * when unset; the strings, top3 and share read null, so a screen calling getShare().getShareUrl()
 * must check share first.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

/**
 * The head of a topic page: rules, reward, top three, clock-in and share.
 */
public class CommunityThemeHeadBean {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    private int resultType;

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    private AppendDataBean appendData;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
    }

    private String logMessage;

    public String getLogMessage() {
        return logMessage;
    }

    public void setLogMessage(String logMessage) {
        this.logMessage = logMessage;
    }

    public static class AppendDataBean {
        private String activityReward;

        public String getActivityReward() {
            return activityReward;
        }

        public void setActivityReward(String activityReward) {
            this.activityReward = activityReward;
        }

        private String activityRules;

        public String getActivityRules() {
            return activityRules;
        }

        public void setActivityRules(String activityRules) {
            this.activityRules = activityRules;
        }

        /**
         * browseNum, lookNum and zanNum are separate int counters; none is derived from another
         * here, and each is capped by int at 2,147,483,647.
         */
        private int browseNum;

        public int getBrowseNum() {
            return browseNum;
        }

        public void setBrowseNum(int browseNum) {
            this.browseNum = browseNum;
        }

        /**
         * endTime is a long, wide enough for epoch milliseconds; this class fixes no unit, and 0
         * means it was never written.
         */
        private long endTime;

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        private String headImg;

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        private String headTitle;

        public String getHeadTitle() {
            return headTitle;
        }

        public void setHeadTitle(String headTitle) {
            this.headTitle = headTitle;
        }

        /**
         * isClockIn, isScore and isTopic are int flags whose unset value is 0; nothing here
         * restricts them to 0 or 1.
         */
        private int isClockIn;

        public int getIsClockIn() {
            return isClockIn;
        }

        public void setIsClockIn(int isClockIn) {
            this.isClockIn = isClockIn;
        }

        private int isScore;

        public int getIsScore() {
            return isScore;
        }

        public void setIsScore(int isScore) {
            this.isScore = isScore;
        }

        private int isTopic;

        public int getIsTopic() {
            return isTopic;
        }

        public void setIsTopic(int isTopic) {
            this.isTopic = isTopic;
        }

        private int lookNum;

        public int getLookNum() {
            return lookNum;
        }

        public void setLookNum(int lookNum) {
            this.lookNum = lookNum;
        }

        /**
         * nextTtId is an int, so an unset value and a written id of 0 both read as 0 and cannot be
         * told apart.
         */
        private int nextTtId;

        public int getNextTtId() {
            return nextTtId;
        }

        public void setNextTtId(int nextTtId) {
            this.nextTtId = nextTtId;
        }

        private ShareBean share;

        public ShareBean getShare() {
            return share;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        private String themeExplain;

        public String getThemeExplain() {
            return themeExplain;
        }

        public void setThemeExplain(String themeExplain) {
            this.themeExplain = themeExplain;
        }

        private String themeName;

        public String getThemeName() {
            return themeName;
        }

        public void setThemeName(String themeName) {
            this.themeName = themeName;
        }

        /**
         * top3 is returned as stored, so a caller indexing it with get(0) to get(2) must check for
         * null and for size, since nothing here limits it to three entries.
         */
        private List<String> top3;

        public List<String> getTop3() {
            return top3;
        }

        public void setTop3(List<String> top3) {
            this.top3 = top3;
        }

        private int zanNum;

        public int getZanNum() {
            return zanNum;
        }

        public void setZanNum(int zanNum) {
            this.zanNum = zanNum;
        }

        /**
         * Share data for the topic; it is a separate class from the ShareBean nested in
         * GetVersionBean, which names its fields desc, headimg, title and url instead.
         */
        public static class ShareBean {
            private String shareDesc;

            public String getShareDesc() {
                return shareDesc;
            }

            public void setShareDesc(String shareDesc) {
                this.shareDesc = shareDesc;
            }

            private String shareImg;

            public String getShareImg() {
                return shareImg;
            }

            public void setShareImg(String shareImg) {
                this.shareImg = shareImg;
            }

            private String shareTitle;

            public String getShareTitle() {
                return shareTitle;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
            }

            private String shareUrl;

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }
        }
    }
}
