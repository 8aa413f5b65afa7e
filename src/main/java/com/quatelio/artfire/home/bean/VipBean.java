/*
 * Gathers a membership-page reply into one tree. appendData holds scalar flags and texts plus six
 * nested parts: a list of EquitiesBean text pairs, a MyVipBean status, a PayNoticeBean, a
 * ShareBean, a UserBean and a list of VipListBean plans. Only VipListBean has state of its own
 * beyond the reply. Its public isSelect field has no setter and is written directly, so a freshly
 * built plan always starts unselected. All other members just store and return references, leaving
 * null and 0 for anything never set.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

/**
 * The VIP page: the user's membership, the plans on sale, equities, share and pay notices.
 */
public class VipBean {
    private String message;
    private int resultType;
    private AppendDataBean appendData;
    private String logMessage;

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
        private String buyWhat;
        /**
         * isEarn is held as a string, while isAgree beside it is an int, so the two flags need
         * different tests: equals for isEarn and == for isAgree.
         */
        private String earnMoney;
        private int isAgree;
        private String isEarn;
        /**
         * Equities come as title and des string pairs in list order; the list is null, not empty,
         * when never set.
         */
        private List<EquitiesBean> equities;
        /**
         * myVip, payNotice, share and user are single objects, each null until set, so every
         * chained read such as getMyVip().getIsVip() needs a check at that level.
         */
        private MyVipBean myVip;
        private PayNoticeBean payNotice;
        private ShareBean share;
        private UserBean user;
        private List<VipListBean> vipList;

        public String getBuyWhat() {
            return buyWhat;
        }

        public void setBuyWhat(String buyWhat) {
            this.buyWhat = buyWhat;
        }

        public String getEarnMoney() {
            return earnMoney;
        }

        public void setEarnMoney(String earnMoney) {
            this.earnMoney = earnMoney;
        }

        public int getIsAgree() {
            return isAgree;
        }

        public void setIsAgree(int isAgree) {
            this.isAgree = isAgree;
        }

        public String getIsEarn() {
            return isEarn;
        }

        public void setIsEarn(String isEarn) {
            this.isEarn = isEarn;
        }

        public List<EquitiesBean> getEquities() {
            return equities;
        }

        public void setEquities(List<EquitiesBean> equities) {
            this.equities = equities;
        }

        public MyVipBean getMyVip() {
            return myVip;
        }

        public void setMyVip(MyVipBean myVip) {
            this.myVip = myVip;
        }

        public PayNoticeBean getPayNotice() {
            return payNotice;
        }

        public void setPayNotice(PayNoticeBean payNotice) {
            this.payNotice = payNotice;
        }

        public ShareBean getShare() {
            return share;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public List<VipListBean> getVipList() {
            return vipList;
        }

        public void setVipList(List<VipListBean> vipList) {
            this.vipList = vipList;
        }

        public static class EquitiesBean {
            private String title;
            private String des;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDes() {
                return des;
            }

            public void setDes(String des) {
                this.des = des;
            }
        }

        public static class MyVipBean {
            /**
             * isVip and h5VipOpen are ints that read 0 when never set. webUrl beside them may stay
             * null, so any use of it needs a null check.
             */
            private int isVip;
            private int h5VipOpen;
            private String webUrl;

            public int getIsVip() {
                return isVip;
            }

            public void setIsVip(int isVip) {
                this.isVip = isVip;
            }

            public int getH5VipOpen() {
                return h5VipOpen;
            }

            public void setH5VipOpen(int h5VipOpen) {
                this.h5VipOpen = h5VipOpen;
            }

            public String getWebUrl() {
                return webUrl;
            }

            public void setWebUrl(String webUrl) {
                this.webUrl = webUrl;
            }
        }

        public static class PayNoticeBean {
            /**
             * Two ready-made texts; nothing here records whether a purchase was new or a renewal,
             * so the caller picks which one to show.
             */
            private String openSuccess;
            private String renewSuccess;

            public String getOpenSuccess() {
                return openSuccess;
            }

            public void setOpenSuccess(String openSuccess) {
                this.openSuccess = openSuccess;
            }

            public String getRenewSuccess() {
                return renewSuccess;
            }

            public void setRenewSuccess(String renewSuccess) {
                this.renewSuccess = renewSuccess;
            }
        }

        public static class ShareBean {
            /**
             * All five share fields are independent strings with no defaults, so a share built
             * from a reply that lacks some of them will carry nulls.
             */
            private String shareTitle;
            private String shareDes;
            private String shareImg;
            private String shareUrl;
            private String shareExplain;

            public String getShareTitle() {
                return shareTitle;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
            }

            public String getShareDes() {
                return shareDes;
            }

            public void setShareDes(String shareDes) {
                this.shareDes = shareDes;
            }

            public String getShareImg() {
                return shareImg;
            }

            public void setShareImg(String shareImg) {
                this.shareImg = shareImg;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            public String getShareExplain() {
                return shareExplain;
            }

            public void setShareExplain(String shareExplain) {
                this.shareExplain = shareExplain;
            }
        }

        public static class UserBean {
            /**
             * The only field of UserBean; getUser() may return null when the reply has no user
             * part.
             */
            private String vipTitle;

            public String getVipTitle() {
                return vipTitle;
            }

            public void setVipTitle(String vipTitle) {
                this.vipTitle = vipTitle;
            }
        }

        public static class VipListBean {
            /** Set by the screen for the plan/card shown as chosen. */
            public boolean isSelect;
            /**
             * Plain data from the reply. isSelect is the only member changed locally, and it is
             * not tied to id, so after a list refresh the selection must be set again on the new
             * objects.
             */
            private int id;
            private String title;
            private String des;
            /**
             * A color kept as raw text; it is not parsed or checked here, so a bad value only
             * shows up where a caller converts it.
             */
            private String backColor;
            /**
             * Both prices are text, so showing a saving means parsing them. For example, "30" and
             * "25" give 30 − 25 = 5 only after Double.parseDouble on each, and a null value makes
             * that parse throw.
             */
            private String discountprice;
            private String originalprice;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDes() {
                return des;
            }

            public void setDes(String des) {
                this.des = des;
            }

            public String getBackColor() {
                return backColor;
            }

            public void setBackColor(String backColor) {
                this.backColor = backColor;
            }

            public String getDiscountprice() {
                return discountprice;
            }

            public void setDiscountprice(String discountprice) {
                this.discountprice = discountprice;
            }

            public String getOriginalprice() {
                return originalprice;
            }

            public void setOriginalprice(String originalprice) {
                this.originalprice = originalprice;
            }
        }
    }
}
