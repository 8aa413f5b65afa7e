/*
 * Holds one invite-list response: message, resultType and logMessage beside appendData. appendData
 * carries two summary figures and a list of ListBean promoters, each with an id, a name, a head
 * image and a double rewardMoney. Every method only reads or writes a field.
 */
package com.quatelio.artfire.personalCenter.bean;

import java.util.List;

/**
 * Invited promoters (getInvitePromoterListV5400Url): how many and the reward in all, and each promoter.
 */
public class ExtensionAddInviteBean {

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
         * The totals are stored as they arrive. Nothing here ties totalInviteNum to list.size() or
         * totalRewardMoney to the sum of each rewardMoney, so they can differ from figures worked
         * out from the list.
         */
        private int totalInviteNum;
        private double totalRewardMoney;
        private List<ListBean> list;

        public int getTotalInviteNum() {
            return totalInviteNum;
        }

        public void setTotalInviteNum(int totalInviteNum) {
            this.totalInviteNum = totalInviteNum;
        }

        public double getTotalRewardMoney() {
            return totalRewardMoney;
        }

        public void setTotalRewardMoney(double totalRewardMoney) {
            this.totalRewardMoney = totalRewardMoney;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * umiid is a String id, as in ExtensionAddClientBean.
             */
            private String umiid;
            private String userName;
            private String headImg;
            /**
             * The reward for one promoter, as a double that reads 0 when never set.
             */
            private double rewardMoney;

            public String getUmiid() {
                return umiid;
            }

            public void setUmiid(String umiid) {
                this.umiid = umiid;
            }

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public double getRewardMoney() {
                return rewardMoney;
            }

            public void setRewardMoney(double rewardMoney) {
                this.rewardMoney = rewardMoney;
            }

        }
    }
}
