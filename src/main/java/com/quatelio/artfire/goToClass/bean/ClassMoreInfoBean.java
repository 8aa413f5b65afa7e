/*
 * Holds an envelope like ClassBean's, but its appendData carries name and text fields, an int
 * iscollect and a list of MemberBean entries. MemberGridAdapter reads getUmsmallpic and getUmalias
 * from these members. None of these types implements Serializable.
 */
package com.quatelio.artfire.goToClass.bean;

import java.util.List;

public class ClassMoreInfoBean {

    private String message;
    private String resultType;
    /**
     * Null until set; a null member list handed on to MemberGridAdapter makes its getCount throw.
     */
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

        private String crname;
        private String crannouncement;
        /**
         * A String kept apart from member, so it need not equal member's size; the grid caps its
         * count regardless.
         */
        private String membernum;
        private String coursetips;
        private String courseinfo;
        private String courseinfourl;
        /**
         * An int that reads 0 when never set; the code here gives no meaning to its values.
         */
        private int iscollect;
        /**
         * Null until set, and may hold null entries, which MemberGridAdapter skips when binding.
         */
        private List<MemberBean> member;

        public String getCrname() {
            return crname;
        }

        public void setCrname(String crname) {
            this.crname = crname;
        }

        public String getCrannouncement() {
            return crannouncement;
        }

        public void setCrannouncement(String crannouncement) {
            this.crannouncement = crannouncement;
        }

        public String getMembernum() {
            return membernum;
        }

        public void setMembernum(String membernum) {
            this.membernum = membernum;
        }

        public String getCoursetips() {
            return coursetips;
        }

        public void setCoursetips(String coursetips) {
            this.coursetips = coursetips;
        }

        public String getCourseinfo() {
            return courseinfo;
        }

        public void setCourseinfo(String courseinfo) {
            this.courseinfo = courseinfo;
        }

        public String getCourseinfourl() {
            return courseinfourl;
        }

        public void setCourseinfourl(String courseinfourl) {
            this.courseinfourl = courseinfourl;
        }

        public int getIscollect() {
            return iscollect;
        }

        public void setIscollect(int iscollect) {
            this.iscollect = iscollect;
        }

        public List<MemberBean> getMember() {
            return member;
        }

        public void setMember(List<MemberBean> member) {
            this.member = member;
        }

        /**
         * Only umsmallpic and umalias are read by MemberGridAdapter; the other fields are carried
         * along unchanged.
         */
        public static class MemberBean {

            private String umalias;
            /**
             * An int here, while ClassBean's ListBean and the ClassInfoTable column hold umiid as
             * text, so moving a value between them needs explicit parsing or formatting.
             */
            private int umiid;
            private String umlargepic;
            private String umpoplevel;
            private String umrole;
            /**
             * Passed to ImageLoader2.loadRoundedAvatar as the avatar source for each grid cell.
             */
            private String umsmallpic;

            public String getUmlargepic() {
                return umlargepic;
            }

            public void setUmlargepic(String umlargepic) {
                this.umlargepic = umlargepic;
            }

            public int getUmiid() {
                return umiid;
            }

            public void setUmiid(int umiid) {
                this.umiid = umiid;
            }

            public String getUmsmallpic() {
                return umsmallpic;
            }

            public void setUmsmallpic(String umsmallpic) {
                this.umsmallpic = umsmallpic;
            }

            public String getUmpoplevel() {
                return umpoplevel;
            }

            public void setUmpoplevel(String umpoplevel) {
                this.umpoplevel = umpoplevel;
            }

            public String getUmalias() {
                return umalias;
            }

            public void setUmalias(String umalias) {
                this.umalias = umalias;
            }

            public String getUmrole() {
                return umrole;
            }

            public void setUmrole(String umrole) {
                this.umrole = umrole;
            }
        }
    }
}
