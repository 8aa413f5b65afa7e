/*
 * Holds a list of user entries for adding friends under an appendData object; each entry has an
 * image URL, a name, umid, umiid and two int flags. Every nested class implements Serializable.
 * Only isfocus and sameFocus can be changed after the bean is filled.
 */
package com.quatelio.artfire.personalCenter.bean;

import java.io.Serializable;
import java.util.List;

public class IMAddFriendBean implements Serializable {
    private AppendDataBean appendData;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public static class AppendDataBean implements Serializable {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {
            private String imgUrl;
            private String name;
            private String umid;
            private String umiid;
            private int isfocus;
            /**
             * sameFocus is an int here, while FansBean stores a field of the same name as a
             * String, so code moving values between the two must convert.
             */
            private int sameFocus;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getName() {
                return name;
            }

            public String getUmid() {
                return umid;
            }

            public String getUmiid() {
                return umiid;
            }

            public int getIsfocus() {
                return isfocus;
            }

            public void setIsfocus(int isfocus) {
                this.isfocus = isfocus;
            }

            public int getSameFocus() {
                return sameFocus;
            }

            public void setSameFocus(int sameFocus) {
                this.sameFocus = sameFocus;
            }
        }
    }
}
