/*
 * Holds a list of reward records under appendData, each pairing who gave (fromuser) and how much
 * (reward). The two holders are set independently, so either may be null in a given record. To
 * total the rewards, a reader walks getAppendData().getRewardlist() and adds each
 * getReward().getPrice(); for example, records of 5.0 and 2.5 give 7.5.
 */
package com.quatelio.artfire.buy.bean;

import java.util.List;

/**
 * Reward records of a course (ApiUrls.getRewardListUrl): who rewarded the teacher and how much.
 */
public class RewardRecoredBean {

    /**
     * The status strings are stored as set, and no success value is decided here.
     */
    private String message;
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
         * rewardlist stays null until set, and its getter returns the stored list itself, not a
         * copy.
         */
        private List<RewardlistBean> rewardlist;

        public List<RewardlistBean> getRewardlist() {
            return rewardlist;
        }

        public void setRewardlist(List<RewardlistBean> rewardlist) {
            this.rewardlist = rewardlist;
        }

        public static class RewardlistBean {

            /**
             * fromuser and reward are separate objects, so setting one does not touch the other.
             */
            private FromuserBean fromuser;
            private RewardBean reward;

            public FromuserBean getFromuser() {
                return fromuser;
            }

            public void setFromuser(FromuserBean fromuser) {
                this.fromuser = fromuser;
            }

            public RewardBean getReward() {
                return reward;
            }

            public void setReward(RewardBean reward) {
                this.reward = reward;
            }

            /**
             * FromuserBean keeps the giver's umiid, name and icon as plain strings.
             */
            public static class FromuserBean {

                private String umiid;
                private String name;
                private String icon;

                public String getUmiid() {
                    return umiid;
                }

                public void setUmiid(String umiid) {
                    this.umiid = umiid;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }
            }

            public static class RewardBean {

                /**
                 * price is a double, so values like 0.1 are binary approximations. Summing many of
                 * them can drift in the last digits, which is why totals are rounded before
                 * display.
                 */
                private double price;

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }
            }
        }
    }
}
