/*
 * Holds a list response whose payload is a list of column entries, each with type and bargain
 * flags, a column id, a course name, an image, a count and three prices. All three prices and
 * newNum are Strings, while artType, columnId and hasBargin are ints. Sorting or comparing prices
 * therefore needs parsing first: as text, "10" sorts before "9". Getters return the stored values
 * and references unchanged.
 */
package com.quatelio.artfire.voiceCourse.bean;

import java.util.List;

/**
 * Envelope with the same four fields as the other response beans; only the nested list entry type
 * differs.
 */
public class ArtListenListNewBean {

    private String message;
    private String resultType;
    private AppendDataBean appendData;
    private String logMessage;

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

    public String getLogMessage() {
        return logMessage;
    }

    public void setLogMessage(String logMessage) {
        this.logMessage = logMessage;
    }

    public static class AppendDataBean {

        /**
         * Null until setList is called, and the getter returns that same list, not a copy.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Does not implement Serializable, unlike ArtListenDetailsNewCourseBean.ListBean; the two
         * same-named classes are distinct types with different fields.
         */
        public static class ListBean {

            private int artType;
            private int columnId;
            private String courseName;
            private String discountPrice;
            /**
             * Spelled hasBargin, with accessors getHasBargin and setHasBargin, while other beans
             * use hasbargin and getHasbargin, so code moving between beans must use each name as
             * it stands.
             */
            private int hasBargin;
            private String listImg;
            private String newNum;
            private String originalPrice;
            /**
             * vipPrice is a String here but a double in ArtListenDetailsNewBean.AppendDataBean, so
             * copying it across needs parsing and handling of non-numeric text.
             */
            private String vipPrice;

            public int getArtType() {
                return artType;
            }

            public void setArtType(int artType) {
                this.artType = artType;
            }

            public int getColumnId() {
                return columnId;
            }

            public void setColumnId(int columnId) {
                this.columnId = columnId;
            }

            public String getCourseName() {
                return courseName;
            }

            public void setCourseName(String courseName) {
                this.courseName = courseName;
            }

            public String getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(String discountPrice) {
                this.discountPrice = discountPrice;
            }

            public int getHasBargin() {
                return hasBargin;
            }

            public void setHasBargin(int hasBargin) {
                this.hasBargin = hasBargin;
            }

            public String getListImg() {
                return listImg;
            }

            public void setListImg(String listImg) {
                this.listImg = listImg;
            }

            public String getNewNum() {
                return newNum;
            }

            public void setNewNum(String newNum) {
                this.newNum = newNum;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }

            public String getVipPrice() {
                return vipPrice;
            }

            public void setVipPrice(String vipPrice) {
                this.vipPrice = vipPrice;
            }
        }
    }
}
