/*
 * Models the reply that lists the tutor comments on a discussion's pictures. It has getters only,
 * so its fields are changed only by whatever fills them. appendData leads to discuss, split into
 * o1 and o2, and to list, whose entries each hold an image's id, two URLs, a last-comment time and
 * that image's comments.
 */
package com.quatelio.artfire.goToClass.bean;

import java.util.List;

/**
 * 讨论图片的点评列表 (listdiscuimgcomment): 讨论本身 (o1 内容, o2 作者) 与每张被点评的图片及其导师点评
 */
public class SeeCommentBean {
    private AppendDataBean appendData;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public static class AppendDataBean {
        /**
         * This nested DiscussBean shadows the package's top-level DiscussBean inside this class,
         * which is why commentlist below names that class with its full package path.
         */
        private DiscussBean discuss;
        private List<ListBean> list;

        public DiscussBean getDiscuss() {
            return discuss;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class DiscussBean {
            private O1Bean o1;
            private O2Bean o2;

            public O1Bean getO1() {
                return o1;
            }

            public O2Bean getO2() {
                return o2;
            }

            public static class O1Bean {
                private String dcid;
                private String dccontent;

                public String getDcid() {
                    return dcid;
                }

                public String getDccontent() {
                    return dccontent;
                }
            }

            public static class O2Bean {
                private String umalias;
                private String umlargepic;

                public String getUmalias() {
                    return umalias;
                }

                public String getUmlargepic() {
                    return umlargepic;
                }
            }
        }

        public static class ListBean {
            private int imageid;
            private String imageurl1;
            private String imageurl2;
            private long commentlasttime;
            /**
             * Reuses the comment type of the top-level DiscussBean, so a change to that class
             * changes what this list holds.
             */
            private List<com.quatelio.artfire.goToClass.bean.DiscussBean.CommentlistBean> commentlist;

            public int getImageid() {
                return imageid;
            }

            public String getImageurl1() {
                return imageurl1;
            }

            public String getImageurl2() {
                return imageurl2;
            }

            public long getCommentlasttime() {
                return commentlasttime;
            }

            public List<com.quatelio.artfire.goToClass.bean.DiscussBean.CommentlistBean> getCommentlist() {
                return commentlist;
            }
        }
    }
}
