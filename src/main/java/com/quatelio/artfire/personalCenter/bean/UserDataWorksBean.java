/*
 * Holds a list of works, each with its images and their sizes, a title and description, like state
 * and count, and a list of comments whose element type extends DiscussBean.CommentlistBean. Every
 * type implements Serializable. Apart from commentlist, which has a getter only, each work field
 * has both a getter and a setter, so values can be changed on an instance already in the list.
 * Such a change lives only in that object.
 */
package com.quatelio.artfire.personalCenter.bean;

import com.quatelio.artfire.goToClass.bean.DiscussBean;

import java.io.Serializable;
import java.util.List;

public class UserDataWorksBean implements Serializable {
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
            /**
             * commentlist is read-only outside the class and is null until set.
             */
            private List<CommentlistBean> commentlist;
            private String bigimgurl;
            private String desc;
            /**
             * imgheight and imgwidth default to 0, so a size-based layout has to guard against a
             * zero width before dividing.
             */
            private int imgheight;
            private int imgwidth;
            /**
             * islike and likenum are separate ints; changing one through its setter does not
             * change the other.
             */
            private int islike;
            private int likenum;
            private int productionid;
            private String smallimgurl;
            private String title;
            /**
             * selectedTeacher is an int, so an unset value reads as 0, and showLarger starts as
             * false.
             */
            private int selectedTeacher;
            private boolean showLarger;
            private String dcfurl1;
            private String dcfurl1wh;

            public List<CommentlistBean> getCommentlist() {
                return commentlist;
            }

            public String getBigimgurl() {
                return bigimgurl;
            }

            public void setBigimgurl(String bigimgurl) {
                this.bigimgurl = bigimgurl;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getImgheight() {
                return imgheight;
            }

            public void setImgheight(int imgheight) {
                this.imgheight = imgheight;
            }

            public int getImgwidth() {
                return imgwidth;
            }

            public void setImgwidth(int imgwidth) {
                this.imgwidth = imgwidth;
            }

            public int getIslike() {
                return islike;
            }

            public void setIslike(int islike) {
                this.islike = islike;
            }

            public int getLikenum() {
                return likenum;
            }

            public void setLikenum(int likenum) {
                this.likenum = likenum;
            }

            public int getProductionid() {
                return productionid;
            }

            public void setProductionid(int productionid) {
                this.productionid = productionid;
            }

            public String getSmallimgurl() {
                return smallimgurl;
            }

            public void setSmallimgurl(String smallimgurl) {
                this.smallimgurl = smallimgurl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /** The commenting teacher the image browser shows for this work (local only). */
            public int getSelectedTeacher() {
                return selectedTeacher;
            }

            public void setSelectedTeacher(int selectedTeacher) {
                this.selectedTeacher = selectedTeacher;
            }

            /** Whether the image browser shows this work enlarged (local only). */
            public boolean isShowLarger() {
                return showLarger;
            }

            public void setShowLarger(boolean showLarger) {
                this.showLarger = showLarger;
            }

            public String getDcfurl1() {
                return dcfurl1;
            }

            public void setDcfurl1(String dcfurl1) {
                this.dcfurl1 = dcfurl1;
            }

            public String getDcfurl1wh() {
                return dcfurl1wh;
            }

            public void setDcfurl1wh(String dcfurl1wh) {
                this.dcfurl1wh = dcfurl1wh;
            }

            /**
             * 导师对作品图片的点评：与讨论图片的点评同形 (commentid, commenter, voiceimageparam …)
             */
            public static class CommentlistBean extends DiscussBean.CommentlistBean {
            }
        }
    }
}
