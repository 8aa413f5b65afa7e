/*
 * Models a homework list reply: appendData.list holds one ListBean per work, with its cover, size,
 * image count, pass and like flags, like count and author. Only the like flag and like count have
 * setters. After a like, an entry can be updated in place while every other field stays as it was
 * read.
 */
package com.quatelio.artfire.goToClass.bean;

import java.util.List;

/**
 * 作业区列表 (gethomeworklist 等): 每条作业的封面、图片数、点赞、是否通过、作者
 */
public class WorkBean {
    private AppendDataBean appendData;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public static class AppendDataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * id is an int, unlike the String groupchatid in ClassNoteBean.
             */
            private int id;
            private String content;
            private String coverUrl;
            /**
             * imgWidth and imgHeight are ints, so their ratio needs float division: 300/400 gives
             * 0, but 300f/400 gives 0.75.
             */
            private int imgWidth;
            private int imgHeight;
            private int imgNum;
            private int isPass;
            private int isPraise;
            private int hdPraiseNum;
            private String headImg;
            private String userName;

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getCoverUrl() {
                return coverUrl;
            }

            public int getImgWidth() {
                return imgWidth;
            }

            public int getImgHeight() {
                return imgHeight;
            }

            public int getImgNum() {
                return imgNum;
            }

            public int getIsPass() {
                return isPass;
            }

            public int getIsPraise() {
                return isPraise;
            }

            public void setIsPraise(int isPraise) {
                this.isPraise = isPraise;
            }

            public int getHdPraiseNum() {
                return hdPraiseNum;
            }

            public void setHdPraiseNum(int hdPraiseNum) {
                this.hdPraiseNum = hdPraiseNum;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
