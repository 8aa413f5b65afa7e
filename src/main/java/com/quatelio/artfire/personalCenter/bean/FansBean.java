/*
 * Holds a list of fan entries, nested as FansBean, then AppendDataBean, then ListBean; each entry
 * has counts, names, an icon and a focus flag. All three classes implement Serializable, so an
 * instance can pass whole through Java serialization. No serialVersionUID is declared, so adding
 * or removing fields changes the computed version.
 */
package com.quatelio.artfire.personalCenter.bean;

import java.io.Serializable;
import java.util.List;

public class FansBean implements Serializable {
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
            private String fanscount;
            private String icon;
            private String job;
            private String name;
            private String sameFocus;
            private String umiid;
            private int isfocus;

            public String getFanscount() {
                return fanscount;
            }

            public String getIcon() {
                return icon;
            }

            public String getJob() {
                return job;
            }

            public String getName() {
                return name;
            }

            public String getSameFocus() {
                return sameFocus;
            }

            public String getUmiid() {
                return umiid;
            }

            public int getIsfocus() {
                return isfocus;
            }

            /**
             * isfocus is the only field of ListBean with a setter, so it is the one value other
             * code can change once the bean is filled.
             */
            public void setIsfocus(int isfocus) {
                this.isfocus = isfocus;
            }
        }
    }
}
