/*
 * Nests three levels deep: the reply holds appendData, which holds the class list, and each class
 * holds its user list. classId, startTime and payedNum are primitives, so an unset one reads as 0
 * rather than null, while strings and lists read null until set. Unlike the other reply holders
 * here, it has no logMessage field.
 */
package com.quatelio.artfire.buy.bean;

import java.util.ArrayList;

/**
 * Reply of the grade (class) list of a series: appendData.list holds one entry per class.
 */
public class GradeBean {

    /**
     * message and resultType are plain strings with no meaning fixed in this class.
     */
    private String message;
    private String resultType;
    private AppendDataBean appendData;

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

    public static class AppendDataBean {

        /**
         * Typed as ArrayList rather than List, so callers of setList must pass an ArrayList.
         * getList returns the stored list without copying.
         */
        private ArrayList<ListBean> list;

        public ArrayList<ListBean> getList() {
            return list;
        }

        public void setList(ArrayList<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * An int id, so the value 0 is also what an entry with no id reports.
             */
            private int classId;
            private String className;
            private String backImg;
            /**
             * startTime is a long whose unit is not fixed here. An unset value reads as 0.
             */
            private long startTime;
            /**
             * payedNum is held apart from userList, so the two can disagree. For example, payedNum
             * 12 with a five-entry userList is kept as it is.
             */
            private int payedNum;
            private ArrayList<UserListBean> userList;

            public int getClassId() {
                return classId;
            }

            public void setClassId(int classId) {
                this.classId = classId;
            }

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public String getBackImg() {
                return backImg;
            }

            public void setBackImg(String backImg) {
                this.backImg = backImg;
            }

            public long getStartTime() {
                return startTime;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public int getPayedNum() {
                return payedNum;
            }

            public void setPayedNum(int payedNum) {
                this.payedNum = payedNum;
            }

            public ArrayList<UserListBean> getUserList() {
                return userList;
            }

            public void setUserList(ArrayList<UserListBean> userList) {
                this.userList = userList;
            }

            /**
             * UserListBean sits inside ListBean, so outside code names it
             * GradeBean.AppendDataBean.ListBean.UserListBean.
             */
            public static class UserListBean {

                private String umiid;
                private String icon;

                public String getUmiid() {
                    return umiid;
                }

                public void setUmiid(String umiid) {
                    this.umiid = umiid;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

            }
        }
    }
}
