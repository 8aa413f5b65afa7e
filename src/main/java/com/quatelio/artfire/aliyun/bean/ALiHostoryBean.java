/*
 * Holds a chat-history reply as nested data classes. appendData wraps chatInfo, which holds a room
 * name, a total and a list of message entries, and each entry may carry reward descriptions.
 * Getters expose every field. A few setters let callers change the total and a message's name,
 * avatar, content, role and send time in place.
 */
package com.quatelio.artfire.aliyun.bean;

import java.util.List;

/**
 * 直播间聊天记录（gethistorychatinfolist 的返回）。
 */
public class ALiHostoryBean {
    /**
     * There is no setter, so getAppendData returns whatever was set when the object was made, or
     * null by default; check it before calling getChatInfo.
     */
    private AppendDataBean appendData;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public static class AppendDataBean {
        private ChatInfoBean chatInfo;

        public ChatInfoBean getChatInfo() {
            return chatInfo;
        }

        public static class ChatInfoBean {
            private String roomname;
            /**
             * total is kept apart from data.size() and can change through setTotal without
             * touching the list.
             */
            private int total;
            /**
             * getData returns this list itself, not a copy, so callers that change it change this
             * object.
             */
            private List<DataBeanX> data;

            public String getRoomname() {
                return roomname;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public List<DataBeanX> getData() {
                return data;
            }

            /**
             * One chat entry; id and type are read-only, while name, headimg, content, role and
             * sendtime can be overwritten.
             */
            public static class DataBeanX {
                private int id;
                private String name;
                private String headimg;
                private String content;
                /**
                 * role and type are raw ints passed through as stored, with no meaning attached to
                 * them in this class.
                 */
                private int role;
                private int type;
                /**
                 * sendtime is a long held exactly as given; no unit conversion is done here.
                 */
                private long sendtime;
                /**
                 * Has no setter and is null unless filled when the object was made, so check it
                 * before reading the descriptions.
                 */
                private RewardInfoBean rewardInfo;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getHeadimg() {
                    return headimg;
                }

                public void setHeadimg(String headimg) {
                    this.headimg = headimg;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public int getRole() {
                    return role;
                }

                public void setRole(int role) {
                    this.role = role;
                }

                public int getType() {
                    return type;
                }

                public long getSendtime() {
                    return sendtime;
                }

                public void setSendtime(long sendtime) {
                    this.sendtime = sendtime;
                }

                public RewardInfoBean getRewardInfo() {
                    return rewardInfo;
                }

                /**
                 * Three read-only description strings held as plain text.
                 */
                public static class RewardInfoBean {
                    private String moneyDes;
                    private String textDes;
                    private String userDes;

                    public String getMoneyDes() {
                        return moneyDes;
                    }

                    public String getTextDes() {
                        return textDes;
                    }

                    public String getUserDes() {
                        return userDes;
                    }
                }
            }
        }
    }
}
