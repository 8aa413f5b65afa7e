/*
 * Holds a promoter-level response: the outer envelope of message, resultType and logMessage wraps
 * an AppendDataBean with the user's current level and count, two info texts, and a list of level
 * entries. All the classes only store and return fields. Linking the user's level to a list entry
 * is left to the caller. Unset strings and the list read null, and unset ints read 0.
 */
package com.quatelio.artfire.personalCenter.bean;

import java.util.List;

/**
 * Promoter levels (getPromoteLevelListV5400Url) and the user's level and count.
 */
public class ExtensionOfficerRankBean {

    /**
     * Null until set; all level data is read through it.
     */
    private AppendDataBean appendData;
    private String message;
    private int resultType;
    private String logMessage;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    public String getLogMessage() {
        return logMessage;
    }

    public void setLogMessage(String logMessage) {
        this.logMessage = logMessage;
    }

    public static class AppendDataBean {

        /**
         * An int that is not tied to any entry in list; to find the matching entry, a caller must
         * scan list for a ListBean whose level equals it, and may find none, for example when
         * currentLevel is 0 because it was never set.
         */
        private int currentLevel;
        private String currentLevelDes;
        private int currentNumber;
        private String describeInfo;
        private String noticeInfo;
        /**
         * Kept in the order it was set; nothing here sorts it by level or rejects two entries with
         * the same level.
         */
        private List<ListBean> list;

        public int getCurrentLevel() {
            return currentLevel;
        }

        public void setCurrentLevel(int currentLevel) {
            this.currentLevel = currentLevel;
        }

        public String getCurrentLevelDes() {
            return currentLevelDes;
        }

        public void setCurrentLevelDes(String currentLevelDes) {
            this.currentLevelDes = currentLevelDes;
        }

        public int getCurrentNumber() {
            return currentNumber;
        }

        public void setCurrentNumber(int currentNumber) {
            this.currentNumber = currentNumber;
        }

        public String getDescribeInfo() {
            return describeInfo;
        }

        public void setDescribeInfo(String describeInfo) {
            this.describeInfo = describeInfo;
        }

        public String getNoticeInfo() {
            return noticeInfo;
        }

        public void setNoticeInfo(String noticeInfo) {
            this.noticeInfo = noticeInfo;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * The key a caller can match against currentLevel; levelName, regularDesc and
             * rightDesc are free text shown as is.
             */
            private int level;
            private String levelName;
            private String regularDesc;
            private String rightDesc;
            /**
             * An int stored without any check, including negative values.
             */
            private int upNumber;

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getLevelName() {
                return levelName;
            }

            public void setLevelName(String levelName) {
                this.levelName = levelName;
            }

            public String getRegularDesc() {
                return regularDesc;
            }

            public void setRegularDesc(String regularDesc) {
                this.regularDesc = regularDesc;
            }

            public String getRightDesc() {
                return rightDesc;
            }

            public void setRightDesc(String rightDesc) {
                this.rightDesc = rightDesc;
            }

            public int getUpNumber() {
                return upNumber;
            }

            public void setUpNumber(int upNumber) {
                this.upNumber = upNumber;
            }

        }
    }
}
