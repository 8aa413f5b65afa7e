/*
 * Holds parameters for a comment: client and utoken strings, a commenttype, an int imageid, umiid
 * and an optional VoiceimageparamBean. That nested bean pairs an imageurl and its ImagewhBean size
 * with a list of VoiceparamBean entries. Each entry has a voiceurl, an int duration and direction,
 * and a LocationBean of int x and y. All types are plain mutable holders with no validation.
 */
package com.quatelio.artfire.goToClass.bean;

import java.util.List;

public class CommentParamBean {

    private String client;
    private String utoken;
    private String commenttype;
    /**
     * An int that reads 0 when never set, which cannot be told apart from an explicit 0.
     */
    private int imageid;
    /**
     * umiid is a String here, like ClassBean's ListBean, but an int in ClassMoreInfoBean's
     * MemberBean.
     */
    private String umiid;
    /**
     * Null until set; callers must check it before reaching imageurl or voiceparam.
     */
    private VoiceimageparamBean voiceimageparam;

    public String getUmiid() {
        return umiid;
    }

    public void setUmiid(String umiid) {
        this.umiid = umiid;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getUtoken() {
        return utoken;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }

    public String getCommenttype() {
        return commenttype;
    }

    public void setCommenttype(String commenttype) {
        this.commenttype = commenttype;
    }

    public int getImageid() {
        return imageid;
    }

    public void setImageid(int imageid) {
        this.imageid = imageid;
    }

    public VoiceimageparamBean getVoiceimageparam() {
        return voiceimageparam;
    }

    public void setVoiceimageparam(VoiceimageparamBean voiceimageparam) {
        this.voiceimageparam = voiceimageparam;
    }

    public static class VoiceimageparamBean {
        private String imageurl;
        private ImagewhBean imagewh;
        /**
         * Null until set, which is distinct from an empty list.
         */
        private List<VoiceparamBean> voiceparam;

        public String getImageurl() {
            return imageurl;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }

        public ImagewhBean getImagewh() {
            return imagewh;
        }

        public void setImagewh(ImagewhBean imagewh) {
            this.imagewh = imagewh;
        }

        public List<VoiceparamBean> getVoiceparam() {
            return voiceparam;
        }

        public void setVoiceparam(List<VoiceparamBean> voiceparam) {
            this.voiceparam = voiceparam;
        }

        public static class ImagewhBean {

            /**
             * Width and height are Strings here, while LocationBean's x and y are ints.
             */
            private String w;
            private String h;

            public String getW() {
                return w;
            }

            public void setW(String w) {
                this.w = w;
            }

            public String getH() {
                return h;
            }

            public void setH(String h) {
                this.h = h;
            }
        }

        public static class VoiceparamBean {

            private String voiceurl;
            /**
             * Both ints default to 0; the code here gives no unit or range for duration and no
             * meaning to direction values.
             */
            private int duration;
            private int direction;
            /**
             * Null until set; calling getX or getY through it without a check throws
             * NullPointerException.
             */
            private LocationBean location;

            public LocationBean getLocation() {
                return location;
            }

            public void setLocation(LocationBean location) {
                this.location = location;
            }

            public int getDirection() {
                return direction;
            }

            public void setDirection(int direction) {
                this.direction = direction;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public String getVoiceurl() {
                return voiceurl;
            }

            public void setVoiceurl(String voiceurl) {
                this.voiceurl = voiceurl;
            }

            public static class LocationBean {

                /**
                 * Plain ints with no bounds check, so negative values are kept as given.
                 */
                private int x;
                private int y;

                public int getX() {
                    return x;
                }

                public void setX(int x) {
                    this.x = x;
                }

                public int getY() {
                    return y;
                }

                public void setY(int y) {
                    this.y = y;
                }
            }
        }
    }
}
