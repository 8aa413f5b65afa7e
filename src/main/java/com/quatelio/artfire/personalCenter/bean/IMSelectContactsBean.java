/*
 * Holds contacts grouped into titled sections: appendData has a list of ListBean groups, each with
 * a title and a list of DatasBean contacts. Everything is read-only to other code except
 * DatasBean.title. All classes implement Serializable.
 */
package com.quatelio.artfire.personalCenter.bean;

import java.io.Serializable;
import java.util.List;

public class IMSelectContactsBean implements Serializable {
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
            private String title;
            /**
             * A group's title and each contact's title are separate fields, and nothing copies one
             * into the other. Code that wants every contact to carry its section title must set it
             * through setTitle.
             */
            private List<DatasBean> datas;

            public String getTitle() {
                return title;
            }

            public List<DatasBean> getDatas() {
                return datas;
            }

            public static class DatasBean implements Serializable {
                /**
                 * chatId is a String here, unlike the int chatId in IMNoticeBean.
                 */
                private String chatId;
                private String imgUrl;
                private String name;
                private String umid;
                private String umiid;
                private String title;

                public String getChatId() {
                    return chatId;
                }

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

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }
            }
        }
    }
}
