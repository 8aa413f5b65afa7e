/*
 * Models the version-check reply as a tree: the outer object carries result code, message and log
 * message, and AppendDataBean gathers app-wide settings such as the update flag, download URL,
 * mall switch and images, customer settings, read and unread counts, and four nested groups.
 * SkinBean leads to HomeBean, which splits into an ActionareaBean with a background image and a
 * button list, each button with its own ShareBean, and a BannerBean with two colors. Each nested
 * object is null until set, so a chain such as getAppendData().getSkin().getHome().getBanner()
 * needs a null check at every step. Flags appear both as int (mustupdate, mallSwitch,
 * customerOpen) and as String (boxOpen, isNew, isshow), so their unset values differ: 0 versus
 * null.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

/**
 * 版本信息 (getversion)：强制更新、商城开关、体验 VIP 弹窗、皮肤、未读数等。
 */
public class GetVersionBean {
    /**
     * resultType reads 0 when never set, so an unset code cannot be told apart from a written 0.
     */
    private int resultType;
    private String message;
    private String logMessage;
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

    public String getLogMessage() {
        return logMessage;
    }

    public void setLogMessage(String logMessage) {
        this.logMessage = logMessage;
    }

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
    }

    /**
     * Payload of app-wide settings; each field is set and read on its own, and none is computed
     * from another.
     */
    public static class AppendDataBean {
        private String artfireWatermark;
        private String commonVipImgUrl;
        private int customerOpen;
        /**
         * customerUmiid is a String while customerOpen is an int, so the id keeps leading zeros or
         * non-digit characters exactly as given.
         */
        private String customerUmiid;
        private String downloadurl;
        private String earnDes;
        private String earnTitle;
        private ExpImgsBean expImgs;
        private ExpVipBean expVip;
        private String lsurl;
        private String mallImgUrl;
        private String mallSpellRule;
        private int mallSwitch;
        /**
         * mustupdate is an int flag that reads 0 when unset; this class gives no meaning to other
         * values, so callers decide which ones start an update.
         */
        private int mustupdate;
        private String newPeopleVipImgUrl;
        private SkinBean skin;
        /**
         * totalReadcount and unReadNum are stored separately; nothing here keeps unReadNum at or
         * below totalReadcount.
         */
        private int totalReadcount;
        private int unReadNum;
        /**
         * This version belongs to the payload; SkinBean has its own version field, and the two are
         * never compared or kept in step here.
         */
        private String version;
        private VipBackImgBean vipBackImg;

        public String getArtfireWatermark() {
            return artfireWatermark;
        }

        public void setArtfireWatermark(String artfireWatermark) {
            this.artfireWatermark = artfireWatermark;
        }

        public String getCommonVipImgUrl() {
            return commonVipImgUrl;
        }

        public void setCommonVipImgUrl(String commonVipImgUrl) {
            this.commonVipImgUrl = commonVipImgUrl;
        }

        public int getCustomerOpen() {
            return customerOpen;
        }

        public void setCustomerOpen(int customerOpen) {
            this.customerOpen = customerOpen;
        }

        public String getCustomerUmiid() {
            return customerUmiid;
        }

        public void setCustomerUmiid(String customerUmiid) {
            this.customerUmiid = customerUmiid;
        }

        public String getDownloadurl() {
            return downloadurl;
        }

        public void setDownloadurl(String downloadurl) {
            this.downloadurl = downloadurl;
        }

        public String getEarnDes() {
            return earnDes;
        }

        public void setEarnDes(String earnDes) {
            this.earnDes = earnDes;
        }

        public String getEarnTitle() {
            return earnTitle;
        }

        public void setEarnTitle(String earnTitle) {
            this.earnTitle = earnTitle;
        }

        public ExpImgsBean getExpImgs() {
            return expImgs;
        }

        public void setExpImgs(ExpImgsBean expImgs) {
            this.expImgs = expImgs;
        }

        public ExpVipBean getExpVip() {
            return expVip;
        }

        public void setExpVip(ExpVipBean expVip) {
            this.expVip = expVip;
        }

        public String getLsurl() {
            return lsurl;
        }

        public void setLsurl(String lsurl) {
            this.lsurl = lsurl;
        }

        public String getMallImgUrl() {
            return mallImgUrl;
        }

        public void setMallImgUrl(String mallImgUrl) {
            this.mallImgUrl = mallImgUrl;
        }

        public String getMallSpellRule() {
            return mallSpellRule;
        }

        public void setMallSpellRule(String mallSpellRule) {
            this.mallSpellRule = mallSpellRule;
        }

        public int getMallSwitch() {
            return mallSwitch;
        }

        public void setMallSwitch(int mallSwitch) {
            this.mallSwitch = mallSwitch;
        }

        public int getMustupdate() {
            return mustupdate;
        }

        public void setMustupdate(int mustupdate) {
            this.mustupdate = mustupdate;
        }

        public String getNewPeopleVipImgUrl() {
            return newPeopleVipImgUrl;
        }

        public void setNewPeopleVipImgUrl(String newPeopleVipImgUrl) {
            this.newPeopleVipImgUrl = newPeopleVipImgUrl;
        }

        public SkinBean getSkin() {
            return skin;
        }

        public void setSkin(SkinBean skin) {
            this.skin = skin;
        }

        public int getTotalReadcount() {
            return totalReadcount;
        }

        public void setTotalReadcount(int totalReadcount) {
            this.totalReadcount = totalReadcount;
        }

        public int getUnReadNum() {
            return unReadNum;
        }

        public void setUnReadNum(int unReadNum) {
            this.unReadNum = unReadNum;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public VipBackImgBean getVipBackImg() {
            return vipBackImg;
        }

        public void setVipBackImg(VipBackImgBean vipBackImg) {
            this.vipBackImg = vipBackImg;
        }

        /**
         * Four image strings in two pairs, backImg with backButton and bounceImg with
         * bounceButton; each may be null independently of its partner.
         */
        public static class ExpImgsBean {
            private String backButton;
            private String backImg;
            private String bounceButton;
            private String bounceImg;

            public String getBackButton() {
                return backButton;
            }

            public void setBackButton(String backButton) {
                this.backButton = backButton;
            }

            public String getBackImg() {
                return backImg;
            }

            public void setBackImg(String backImg) {
                this.backImg = backImg;
            }

            public String getBounceButton() {
                return bounceButton;
            }

            public void setBounceButton(String bounceButton) {
                this.bounceButton = bounceButton;
            }

            public String getBounceImg() {
                return bounceImg;
            }

            public void setBounceImg(String bounceImg) {
                this.bounceImg = bounceImg;
            }
        }

        /**
         * boxOpen and isNew are Strings, not ints, so tests on them compare text, for example with
         * equals, and must treat null as unset.
         */
        public static class ExpVipBean {
            private String boxOpen;
            private String isNew;

            public String getBoxOpen() {
                return boxOpen;
            }

            public void setBoxOpen(String boxOpen) {
                this.boxOpen = boxOpen;
            }

            public String getIsNew() {
                return isNew;
            }

            public void setIsNew(String isNew) {
                this.isNew = isNew;
            }
        }

        /**
         * Two image strings, toOpen and toRenew; which one is shown is decided outside this class.
         */
        public static class VipBackImgBean {
            private String toOpen;
            private String toRenew;

            public String getToOpen() {
                return toOpen;
            }

            public void setToOpen(String toOpen) {
                this.toOpen = toOpen;
            }

            public String getToRenew() {
                return toRenew;
            }

            public void setToRenew(String toRenew) {
                this.toRenew = toRenew;
            }
        }

        /**
         * Skin settings where isshow and version are both Strings, so versions compare as text:
         * under String.compareTo, "10" sorts before "9".
         */
        public static class SkinBean {
            private HomeBean home;
            private String isshow;
            private String version;

            public HomeBean getHome() {
                return home;
            }

            public void setHome(HomeBean home) {
                this.home = home;
            }

            public String getIsshow() {
                return isshow;
            }

            public void setIsshow(String isshow) {
                this.isshow = isshow;
            }

            public String getVersion() {
                return version;
            }

            public void setVersion(String version) {
                this.version = version;
            }

            /**
             * Groups the home skin into the action area and the banner; either may be null on its
             * own.
             */
            public static class HomeBean {
                private ActionareaBean actionarea;
                private BannerBean banner;

                public ActionareaBean getActionarea() {
                    return actionarea;
                }

                public void setActionarea(ActionareaBean actionarea) {
                    this.actionarea = actionarea;
                }

                public BannerBean getBanner() {
                    return banner;
                }

                public void setBanner(BannerBean banner) {
                    this.banner = banner;
                }

                /**
                 * Action area: one background image plus a List of buttons, kept in the order
                 * given.
                 */
                public static class ActionareaBean {
                    private String backimg;
                    private List<ButtonsBean> buttons;

                    public String getBackimg() {
                        return backimg;
                    }

                    public void setBackimg(String backimg) {
                        this.backimg = backimg;
                    }

                    public List<ButtonsBean> getButtons() {
                        return buttons;
                    }

                    public void setButtons(List<ButtonsBean> buttons) {
                        this.buttons = buttons;
                    }

                    /**
                     * One action button: image, title color and target url, plus its own share
                     * data, which is null when never set.
                     */
                    public static class ButtonsBean {
                        private String image;
                        private ShareBean share;
                        /**
                         * titlecolor is stored as raw text; this class neither parses nor checks
                         * its format.
                         */
                        private String titlecolor;
                        private String url;

                        public String getImage() {
                            return image;
                        }

                        public void setImage(String image) {
                            this.image = image;
                        }

                        public ShareBean getShare() {
                            return share;
                        }

                        public void setShare(ShareBean share) {
                            this.share = share;
                        }

                        public String getTitlecolor() {
                            return titlecolor;
                        }

                        public void setTitlecolor(String titlecolor) {
                            this.titlecolor = titlecolor;
                        }

                        public String getUrl() {
                            return url;
                        }

                        public void setUrl(String url) {
                            this.url = url;
                        }

                        /**
                         * Button-level share data, distinct from CommunityThemeHeadBean's
                         * ShareBean, which uses shareTitle, shareDesc, shareImg and shareUrl, so
                         * code moving data between the two must map each field by hand.
                         */
                        public static class ShareBean {
                            private String desc;
                            private String headimg;
                            private String title;
                            private String url;

                            public String getDesc() {
                                return desc;
                            }

                            public void setDesc(String desc) {
                                this.desc = desc;
                            }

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

                            public String getUrl() {
                                return url;
                            }

                            public void setUrl(String url) {
                                this.url = url;
                            }
                        }
                    }
                }

                /**
                 * Two color strings, normalpagecolor and selectpagecolor, stored as given; neither
                 * is checked or parsed here.
                 */
                public static class BannerBean {
                    private String normalpagecolor;
                    private String selectpagecolor;

                    public String getNormalpagecolor() {
                        return normalpagecolor;
                    }

                    public void setNormalpagecolor(String normalpagecolor) {
                        this.normalpagecolor = normalpagecolor;
                    }

                    public String getSelectpagecolor() {
                        return selectpagecolor;
                    }

                    public void setSelectpagecolor(String selectpagecolor) {
                        this.selectpagecolor = selectpagecolor;
                    }
                }
            }
        }
    }
}
