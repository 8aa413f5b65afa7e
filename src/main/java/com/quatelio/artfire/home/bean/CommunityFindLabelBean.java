/*
 * Holds one find-page response as plain data: a message, an int result type, a log message and an
 * appendData payload. The payload carries a list of artists and a list of tags, and each artist
 * carries its own list of works. Nothing here has logic: each field has a getter and a setter, and
 * each setter stores the reference it is given without copying it. Fields left unset read as null
 * for objects and 0 for ints, so a reader must check appendData and both lists before walking
 * them.
 */
package com.quatelio.artfire.home.bean;

import java.util.List;

/**
 * The find page: recommended artists with their works, and the tags (one page each).
 */
public class CommunityFindLabelBean {
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * resultType is a plain int with no range check, and an unset value reads as 0, so a missing
     * result type cannot be told apart from a sent 0.
     */
    private int resultType;

    public int getResultType() {
        return resultType;
    }

    public void setResultType(int resultType) {
        this.resultType = resultType;
    }

    /**
     * appendData stays null until set, so getAppendData().getArtistList() throws a
     * NullPointerException on a response that has no payload.
     */
    private AppendDataBean appendData;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
    }

    private String logMessage;

    public String getLogMessage() {
        return logMessage;
    }

    public void setLogMessage(String logMessage) {
        this.logMessage = logMessage;
    }

    /**
     * Declared static, so it can be created with only its implicit no-argument constructor and
     * needs no enclosing CommunityFindLabelBean instance.
     */
    public static class AppendDataBean {
        private List<ArtistListBean> artistList;

        public List<ArtistListBean> getArtistList() {
            return artistList;
        }

        /**
         * The list is stored by reference, so later changes the caller makes to the same list also
         * show through getArtistList.
         */
        public void setArtistList(List<ArtistListBean> artistList) {
            this.artistList = artistList;
        }

        private List<TagListBeanX> tagList;

        public List<TagListBeanX> getTagList() {
            return tagList;
        }

        public void setTagList(List<TagListBeanX> tagList) {
            this.tagList = tagList;
        }

        public static class ArtistListBean {
            /**
             * isfocus is an int and not a boolean, so any number in the data is kept as it is, and
             * nothing here limits it to two values.
             */
            private int isfocus;

            public int getIsfocus() {
                return isfocus;
            }

            public void setIsfocus(int isfocus) {
                this.isfocus = isfocus;
            }

            private String job;

            public String getJob() {
                return job;
            }

            public void setJob(String job) {
                this.job = job;
            }

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            private String smallicon;

            public String getSmallicon() {
                return smallicon;
            }

            public void setSmallicon(String smallicon) {
                this.smallicon = smallicon;
            }

            /**
             * umiid is an int here, while WorkListBean keeps its umiid as a String, so matching an
             * artist to one of its works needs a conversion first, for example
             * String.valueOf(umiid).
             */
            private int umiid;

            public int getUmiid() {
                return umiid;
            }

            public void setUmiid(int umiid) {
                this.umiid = umiid;
            }

            /**
             * The works reuse ArtistBean.WorkListBean rather than a type nested in ArtistListBean
             * itself.
             */
            private List<ArtistBean.WorkListBean> workList;

            public List<ArtistBean.WorkListBean> getWorkList() {
                return workList;
            }

            public void setWorkList(List<ArtistBean.WorkListBean> workList) {
                this.workList = workList;
            }

        }

        /**
         * ArtistBean has no fields or methods of its own; it serves only as the enclosing name for
         * WorkListBean.
         */
        public static class ArtistBean {
            public static class WorkListBean {
                private int contentType;

                public int getContentType() {
                    return contentType;
                }

                public void setContentType(int contentType) {
                    this.contentType = contentType;
                }

                private String coverUrl;

                public String getCoverUrl() {
                    return coverUrl;
                }

                public void setCoverUrl(String coverUrl) {
                    this.coverUrl = coverUrl;
                }

                private int id;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                /**
                 * imgHeight and imgWidth read 0 when the data leaves them out, and in int
                 * arithmetic 600 / 400 gives 1, so a ratio needs a cast to float or double and a
                 * check for a zero divisor.
                 */
                private int imgHeight;

                public int getImgHeight() {
                    return imgHeight;
                }

                public void setImgHeight(int imgHeight) {
                    this.imgHeight = imgHeight;
                }

                private int imgWidth;

                public int getImgWidth() {
                    return imgWidth;
                }

                public void setImgWidth(int imgWidth) {
                    this.imgWidth = imgWidth;
                }

                private int isComment;

                public int getIsComment() {
                    return isComment;
                }

                public void setIsComment(int isComment) {
                    this.isComment = isComment;
                }

                private String umiid;

                public String getUmiid() {
                    return umiid;
                }

                public void setUmiid(String umiid) {
                    this.umiid = umiid;
                }
            }
        }

        /**
         * Holds just an int id and a name, unlike CommunityScoreBean's TagListBean, which adds
         * course fields and implements Serializable.
         */
        public static class TagListBeanX {
            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
