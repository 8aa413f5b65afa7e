/*
 * Models a series-detail response as a tree of data holders that Android can flatten into a Parcel
 * and rebuild from one. The root carries message, resultType and logMessage around an
 * AppendDataBean. That bean holds class, graduation and earning values plus a BaseBean and a
 * PayedBean. BaseBean nests teacher, share and spell-cluster objects and typed lists of students,
 * courses, tags and guidance items. Each Parcelable type writes its values in writeToParcel and
 * reads them back, in the same order, in a protected constructor reached through its CREATOR.
 * Writing the root therefore also writes each nested object and list it hands to the Parcel.
 */
package com.quatelio.artfire.buy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Root holder of the tree. The only constructor takes a Parcel, so within this code new instances
 * come only from CREATOR.createFromParcel. After that, values change only through the setters.
 */
public class SeriesDetailBean implements Parcelable {

    /**
     * Nested payload. readParcelable returns null when writeToParcel was given a null here, so
     * callers of getAppendData must allow for null.
     */
    private AppendDataBean appendData;
    /**
     * message, resultType and logMessage are kept as raw strings and nothing in this class parses
     * or checks them. A null written by writeString reads back as null.
     */
    private String message;
    private String resultType;
    private String logMessage;

    /**
     * Reads the four values in the order writeToParcel wrote them: message, resultType,
     * appendData, logMessage. The field declarations list appendData first, but only this read
     * sequence matters. Swapping message and resultType here alone would silently swap the two
     * strings after a round trip.
     */
    protected SeriesDetailBean(Parcel in) {
        message = in.readString();
        resultType = in.readString();
        // readParcelable reads the class name that writeParcelable wrote and resolves it with
        // AppendDataBean's class loader. It then hands the following bytes to that class's
        // CREATOR. A null marker yields null without touching the loader.
        appendData = in.readParcelable(AppendDataBean.class.getClassLoader());
        logMessage = in.readString();
    }

    /**
     * Returns the held reference, not a copy. Changes made through it show up in this bean and in
     * any later writeToParcel.
     */
    public AppendDataBean getAppendData() {
        return appendData;
    }

    /**
     * Stores the given reference as is. Null is accepted and is written as a null marker by
     * writeToParcel.
     */
    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Returns the stored string unchanged; no code in this class interprets result codes.
     */
    public String getResultType() {
        return resultType;
    }

    public void setResultType(String resultType) {
        this.resultType = resultType;
    }

    public String getLogMessage() {
        return logMessage;
    }

    public void setLogMessage(String logMessage) {
        this.logMessage = logMessage;
    }

    /**
     * Zero tells the framework this object holds no file descriptors that need special handling.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes exactly the sequence the Parcel constructor reads. Adding a field means adding a
     * write here and a read at the same position there; otherwise every value after it is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.message);
        dest.writeString(this.resultType);
        // flags are forwarded so the nested bean sees the same write context, for example
        // PARCELABLE_WRITE_RETURN_VALUE when this bean is written as a return value.
        dest.writeParcelable(this.appendData, flags);
        dest.writeString(this.logMessage);
    }

    /**
     * The framework looks this field up by its exact name CREATOR, so it must stay public, static
     * and final. createFromParcel delegates to the Parcel constructor, and newArray sizes arrays
     * for typed array reads.
     */
    public static final Parcelable.Creator<SeriesDetailBean> CREATOR = new Parcelable.Creator<SeriesDetailBean>() {
        @Override
        public SeriesDetailBean createFromParcel(Parcel source) {
            return new SeriesDetailBean(source);
        }

        @Override
        public SeriesDetailBean[] newArray(int size) {
            return new SeriesDetailBean[size];
        }
    };

    /**
     * Payload nested inside the root. It ties class identity, graduation state and earning values
     * to a BaseBean and a PayedBean, and the root writes it as a single Parcelable.
     */
    public static class AppendDataBean implements Parcelable {

        private String diplomaUrl;
        /**
         * isEarn, isAgree, graduateStatus and tagId are plain ints whose codes are not interpreted
         * anywhere in this file.
         */
        private int isEarn;
        private int isAgree;
        /**
         * earnMoney is kept as text, so a value such as "12.50" comes back as "12.50" with no
         * rounding or reformatting. Arithmetic on it needs an explicit parse first.
         */
        private String earnMoney;
        private int graduateStatus;
        private String graduateExplain;
        private String classId;
        private String className;
        private String classBackImg;
        private BaseBean base;
        private PayedBean payed;
        private int tagId;

        /**
         * Twelve reads that mirror writeToParcel one for one. Ints and strings are interleaved, so
         * a missing or extra read would make readString consume an int slot and shift every later
         * value, including base and payed.
         */
        protected AppendDataBean(Parcel in) {
            diplomaUrl = in.readString();
            isEarn = in.readInt();
            isAgree = in.readInt();
            earnMoney = in.readString();
            graduateStatus = in.readInt();
            graduateExplain = in.readString();
            classId = in.readString();
            className = in.readString();
            classBackImg = in.readString();
            // base is read before payed because writeToParcel writes it first. Each call restores
            // the nested object through its own CREATOR, or yields null for a null marker.
            base = in.readParcelable(BaseBean.class.getClassLoader());
            payed = in.readParcelable(PayedBean.class.getClassLoader());
            // tagId sits after both nested objects, so it is found only once both have been fully
            // read.
            tagId = in.readInt();
        }

        /**
         * Returns the nested PayedBean reference itself, or null when none was set or written.
         */
        public PayedBean getPayed() {
            return payed;
        }

        public void setPayed(PayedBean payed) {
            this.payed = payed;
        }

        public BaseBean getBase() {
            return base;
        }

        /**
         * Replaces the nested BaseBean reference. The old object is neither copied nor cleared,
         * and later writes use the new one.
         */
        public void setBase(BaseBean base) {
            this.base = base;
        }

        public int getTagId() {
            return tagId;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }

        /**
         * Static accessor for the same CREATOR instance declared below, for callers that prefer a
         * method to the field.
         */
        public static Parcelable.Creator<AppendDataBean> getCREATOR() {
            return CREATOR;
        }

        public int getIsAgree() {
            return isAgree;
        }

        public void setIsAgree(int isAgree) {
            this.isAgree = isAgree;
        }

        /**
         * graduateStatus is also exposed as getIsGraduate and setIsGraduate; both pairs read and
         * write this one field.
         */
        public int getGraduateStatus() {
            return graduateStatus;
        }

        public void setGraduateStatus(int graduateStatus) {
            this.graduateStatus = graduateStatus;
        }

        public String getDiplomaUrl() {
            return diplomaUrl;
        }

        /**
         * Stored as given; no URL format check happens here.
         */
        public void setDiplomaUrl(String diplomaUrl) {
            this.diplomaUrl = diplomaUrl;
        }

        // Same value as graduateStatus.
        public int getIsGraduate() {
            return graduateStatus;
        }

        /**
         * Writes graduateStatus, not a separate field. After setIsGraduate(2), getGraduateStatus()
         * also returns 2, and only that one int is parceled.
         */
        public void setIsGraduate(int graduateStatus) {
            this.graduateStatus = graduateStatus;
        }

        public String getGraduateExplain() {
            return graduateExplain;
        }

        public void setGraduateExplain(String graduateExplain) {
            this.graduateExplain = graduateExplain;
        }

        public String getClassId() {
            return classId;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getClassBackImg() {
            return classBackImg;
        }

        public void setClassBackImg(String classBackImg) {
            this.classBackImg = classBackImg;
        }

        /**
         * Returns the amount as the exact stored string; a null stays null through a parcel round
         * trip.
         */
        public String getEarnMoney() {
            return earnMoney;
        }

        public void setEarnMoney(String earnMoney) {
            this.earnMoney = earnMoney;
        }

        public int getIsEarn() {
            return isEarn;
        }

        public void setIsEarn(int isEarn) {
            this.isEarn = isEarn;
        }

        /**
         * Zero: this holder contains no file descriptors, and both nested beans report zero as
         * well.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the twelve values in the constructor's read order. The flags argument is passed
         * on only to the two nested writeParcelable calls.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.diplomaUrl);
            dest.writeInt(this.isEarn);
            dest.writeInt(this.isAgree);
            dest.writeString(this.earnMoney);
            dest.writeInt(this.graduateStatus);
            dest.writeString(this.graduateExplain);
            dest.writeString(this.classId);
            dest.writeString(this.className);
            dest.writeString(this.classBackImg);
            // base and payed are each written as a class name plus contents, or as a null marker.
            // Either may be absent without disturbing the tagId that follows.
            dest.writeParcelable(this.base, flags);
            dest.writeParcelable(this.payed, flags);
            dest.writeInt(this.tagId);
        }

        /**
         * Rebuilds an AppendDataBean through the Parcel constructor. The root's readParcelable
         * looks it up by this field name.
         */
        public static final Parcelable.Creator<AppendDataBean> CREATOR = new Parcelable.Creator<AppendDataBean>() {
            @Override
            public AppendDataBean createFromParcel(Parcel source) {
                return new AppendDataBean(source);
            }

            @Override
            public AppendDataBean[] newArray(int size) {
                return new AppendDataBean[size];
            }
        };

        /**
         * Holds one announcement string. Its parcel form is a single string, so the constructor
         * and writeToParcel each touch exactly one value.
         */
        public static class PayedBean implements Parcelable {

            private String seriesannouncement;

            protected PayedBean(Parcel in) {
                seriesannouncement = in.readString();
            }

            /**
             * Returns null when the parcel carried a null string.
             */
            public String getSeriesannouncement() {
                return seriesannouncement;
            }

            public void setSeriesannouncement(String seriesannouncement) {
                this.seriesannouncement = seriesannouncement;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.seriesannouncement);
            }

            public static final Parcelable.Creator<PayedBean> CREATOR = new Parcelable.Creator<PayedBean>() {
                @Override
                public PayedBean createFromParcel(Parcel source) {
                    return new PayedBean(source);
                }

                @Override
                public PayedBean[] newArray(int size) {
                    return new PayedBean[size];
                }
            };
        }

        /**
         * Series record at the heart of the payload: scalar series values, prices, timestamps,
         * display strings, nested teacher, share and spell-cluster objects, and five typed lists.
         * Its parcel layout is a fixed sequence of 45 values, mirrored by the constructor and
         * writeToParcel.
         */
        public static class BaseBean implements Parcelable {

            /**
             * Wildcard list: the element type is not fixed, so code can read elements only as
             * Object, and setRelativity accepts a List of any element type.
             */
            private List<?> relativity;
            private int coursetype;
            private int seriesid;
            private String seriesname;
            private String subseriesname;
            private TeacherBean teacher;
            /**
             * rewardnumber is a String here but an int in CourselistBean and NewupdatecourseBean,
             * so a value cannot be copied between them without conversion.
             */
            private String rewardnumber;
            private SpellclusterBean spellcluster;
            /**
             * ispayed, seriesstate, seriespublishstate, iscollect, isVip, crsType and similar ints
             * carry codes that this file only stores and copies. Their meanings are never checked
             * here.
             */
            private int ispayed;
            private int seriesstate;
            private int seriespublishstate;
            /**
             * Prices are doubles, so decimal amounts are held as the nearest binary value. 19.9,
             * for example, is not exact and is best formatted for display rather than compared
             * with ==.
             */
            private double seriesprice;
            private double seriesbarginprice;
            /**
             * seriestime and lastupdtime are longs, so values above Integer.MAX_VALUE (2147483647)
             * fit without overflow. Their unit is not fixed by this code.
             */
            private long seriestime;
            private String seriesheadimage;
            private String serieslistimage;
            private int personcount;
            private String seriesinfo;
            private String seriesinfourl;
            private String seriestips;
            private int coursecount;
            private long lastupdtime;
            private ShareBean share;
            private int prelistenmaxnum;
            private String seriesinfohtml;
            /**
             * isallowpreview is a String here but an int in NewupdatecourseBean, so the two cannot
             * be assigned to each other directly.
             */
            private String isallowpreview;
            private int canshowflag;
            private String flagimgurl;
            private int prelistencourseid;
            private String needquery;
            private String out_trade_no;
            private int iscollect;
            private int studentcount;
            /**
             * Each of the five typed lists is written with writeTypedList and read with
             * createTypedArrayList. After unparceling, a non-null list is therefore an ArrayList
             * holding freshly created elements.
             */
            private List<StudentsBean> students;
            private List<NewupdatecourseBean> newupdatecourse;
            private List<SeriestagBean> seriestag;
            private List<RecommendguidanceBean> recommendguidance;
            private List<CourselistBean> courselist;
            private String hasbargin;
            /**
             * score is a float written with writeFloat. A value such as 4.5 survives exactly,
             * while decimals like 4.3 keep only float precision.
             */
            private float score;
            private String service_wxnum;
            private String service_qrcode_url;
            private double vipPrice;
            private int isVip;
            private int crsType;
            private String isTeacher;

            /**
             * Reads 45 values in the exact order of writeToParcel. First come scalars and strings
             * with the teacher and spell-cluster objects interleaved, later the share object, then
             * the five lists, and last the trailing fields from hasbargin to isTeacher. Moving any
             * read breaks every read after it.
             */
            protected BaseBean(Parcel in) {
                coursetype = in.readInt();
                seriesid = in.readInt();
                seriesname = in.readString();
                subseriesname = in.readString();
                // teacher is read at this fixed position between subseriesname and rewardnumber;
                // readParcelable returns null if a null was written.
                teacher = in.readParcelable(TeacherBean.class.getClassLoader());
                rewardnumber = in.readString();
                spellcluster = in.readParcelable(SpellclusterBean.class.getClassLoader());
                ispayed = in.readInt();
                seriesstate = in.readInt();
                seriespublishstate = in.readInt();
                // In the parcel, doubles and longs take eight bytes each and ints and floats four.
                // Reading a double where an int was written would also consume the next value.
                seriesprice = in.readDouble();
                seriesbarginprice = in.readDouble();
                seriestime = in.readLong();
                seriesheadimage = in.readString();
                serieslistimage = in.readString();
                personcount = in.readInt();
                seriesinfo = in.readString();
                seriesinfourl = in.readString();
                seriestips = in.readString();
                coursecount = in.readInt();
                lastupdtime = in.readLong();
                // share follows lastupdtime, and its class name is resolved with ShareBean's
                // loader.
                share = in.readParcelable(ShareBean.class.getClassLoader());
                prelistenmaxnum = in.readInt();
                seriesinfohtml = in.readString();
                isallowpreview = in.readString();
                canshowflag = in.readInt();
                flagimgurl = in.readString();
                prelistencourseid = in.readInt();
                needquery = in.readString();
                out_trade_no = in.readString();
                iscollect = in.readInt();
                studentcount = in.readInt();
                // createTypedArrayList reads a count first. -1, written for a null list, gives
                // null; 0 gives an empty ArrayList; n builds n elements through
                // StudentsBean.CREATOR, keeping null entries as null.
                students = in.createTypedArrayList(StudentsBean.CREATOR);
                newupdatecourse = in.createTypedArrayList(NewupdatecourseBean.CREATOR);
                // The lists come back in the write order students, newupdatecourse, seriestag,
                // recommendguidance, courselist. Each list's length prefix lets the next read
                // start in the right place.
                seriestag = in.createTypedArrayList(SeriestagBean.CREATOR);
                recommendguidance = in.createTypedArrayList(RecommendguidanceBean.CREATOR);
                courselist = in.createTypedArrayList(CourselistBean.CREATOR);
                // The eight values from hasbargin to isTeacher come after all five lists. Any
                // change to how a list is encoded moves where these are read.
                hasbargin = in.readString();
                score = in.readFloat();
                service_wxnum = in.readString();
                service_qrcode_url = in.readString();
                vipPrice = in.readDouble();
                isVip = in.readInt();
                crsType = in.readInt();
                isTeacher = in.readString();
            }

            /**
             * Returns the nested TeacherBean, or null when the parcel held a null marker.
             */
            public TeacherBean getTeacher() {
                return teacher;
            }

            public void setTeacher(TeacherBean teacher) {
                this.teacher = teacher;
            }

            public int getSeriesstate() {
                return seriesstate;
            }

            public void setSeriesstate(int seriesstate) {
                this.seriesstate = seriesstate;
            }

            /**
             * Returns the bargain price as stored. No relation to seriesprice is enforced, so it
             * may equal or exceed it.
             */
            public double getSeriesbarginprice() {
                return seriesbarginprice;
            }

            public void setSeriesbarginprice(double seriesbarginprice) {
                this.seriesbarginprice = seriesbarginprice;
            }

            public String getSeriesheadimage() {
                return seriesheadimage;
            }

            public void setSeriesheadimage(String seriesheadimage) {
                this.seriesheadimage = seriesheadimage;
            }

            public int getIscollect() {
                return iscollect;
            }

            public void setIscollect(int iscollect) {
                this.iscollect = iscollect;
            }

            public String getIsallowpreview() {
                return isallowpreview;
            }

            public void setIsallowpreview(String isallowpreview) {
                this.isallowpreview = isallowpreview;
            }

            public String getSeriesinfohtml() {
                return seriesinfohtml;
            }

            public void setSeriesinfohtml(String seriesinfohtml) {
                this.seriesinfohtml = seriesinfohtml;
            }

            public String getSeriesinfourl() {
                return seriesinfourl;
            }

            public void setSeriesinfourl(String seriesinfourl) {
                this.seriesinfourl = seriesinfourl;
            }

            public double getSeriesprice() {
                return seriesprice;
            }

            public void setSeriesprice(double seriesprice) {
                this.seriesprice = seriesprice;
            }

            public int getSeriespublishstate() {
                return seriespublishstate;
            }

            public void setSeriespublishstate(int seriespublishstate) {
                this.seriespublishstate = seriespublishstate;
            }

            public int getPersoncount() {
                return personcount;
            }

            public void setPersoncount(int personcount) {
                this.personcount = personcount;
            }

            public String getSeriesinfo() {
                return seriesinfo;
            }

            public void setSeriesinfo(String seriesinfo) {
                this.seriesinfo = seriesinfo;
            }

            public int getCrsType() {
                return crsType;
            }

            public void setCrsType(int crsType) {
                this.crsType = crsType;
            }

            /**
             * seriesid is an int. NewupdatecourseBean carries its own seriesid int, set
             * independently of this one.
             */
            public int getSeriesid() {
                return seriesid;
            }

            public void setSeriesid(int seriesid) {
                this.seriesid = seriesid;
            }

            public long getSeriestime() {
                return seriestime;
            }

            public void setSeriestime(long seriestime) {
                this.seriestime = seriestime;
            }

            /**
             * Stored count, independent of students.size(); nothing here keeps the two equal.
             */
            public int getStudentcount() {
                return studentcount;
            }

            public void setStudentcount(int studentcount) {
                this.studentcount = studentcount;
            }

            public String getSeriesname() {
                return seriesname;
            }

            public void setSeriesname(String seriesname) {
                this.seriesname = seriesname;
            }

            public String getSeriestips() {
                return seriestips;
            }

            public void setSeriestips(String seriestips) {
                this.seriestips = seriestips;
            }

            public ShareBean getShare() {
                return share;
            }

            public void setShare(ShareBean share) {
                this.share = share;
            }

            public String getService_wxnum() {
                return service_wxnum;
            }

            public void setService_wxnum(String service_wxnum) {
                this.service_wxnum = service_wxnum;
            }

            public int getIspayed() {
                return ispayed;
            }

            public void setIspayed(int ispayed) {
                this.ispayed = ispayed;
            }

            /**
             * Returns the live list, so adding or removing elements changes what a later
             * writeToParcel writes.
             */
            public List<CourselistBean> getCourselist() {
                return courselist;
            }

            /**
             * Stores the caller's list itself. writeTypedList later writes whatever the list holds
             * at that moment, and a null list is written as count -1.
             */
            public void setCourselist(List<CourselistBean> courselist) {
                this.courselist = courselist;
            }

            public List<StudentsBean> getStudents() {
                return students;
            }

            public void setStudents(List<StudentsBean> students) {
                this.students = students;
            }

            public String getIsTeacher() {
                return isTeacher;
            }

            public void setIsTeacher(String isTeacher) {
                this.isTeacher = isTeacher;
            }

            public int getIsVip() {
                return isVip;
            }

            public void setIsVip(int isVip) {
                this.isVip = isVip;
            }

            public double getVipPrice() {
                return vipPrice;
            }

            public void setVipPrice(double vipPrice) {
                this.vipPrice = vipPrice;
            }

            /**
             * Returns the nested spell-cluster object, or null when none was written.
             */
            public SpellclusterBean getSpellcluster() {
                return spellcluster;
            }

            public void setSpellcluster(SpellclusterBean spellcluster) {
                this.spellcluster = spellcluster;
            }

            public String getService_qrcode_url() {
                return service_qrcode_url;
            }

            public void setService_qrcode_url(String service_qrcode_url) {
                this.service_qrcode_url = service_qrcode_url;
            }

            public float getScore() {
                return score;
            }

            public void setScore(float score) {
                this.score = score;
            }

            public String getHasbargin() {
                return hasbargin;
            }

            public void setHasbargin(String hasbargin) {
                this.hasbargin = hasbargin;
            }

            public int getCoursetype() {
                return coursetype;
            }

            public void setCoursetype(int coursetype) {
                this.coursetype = coursetype;
            }

            public String getSubseriesname() {
                return subseriesname;
            }

            public void setSubseriesname(String subseriesname) {
                this.subseriesname = subseriesname;
            }

            public String getRewardnumber() {
                return rewardnumber;
            }

            public void setRewardnumber(String rewardnumber) {
                this.rewardnumber = rewardnumber;
            }

            public String getSerieslistimage() {
                return serieslistimage;
            }

            public void setSerieslistimage(String serieslistimage) {
                this.serieslistimage = serieslistimage;
            }

            /**
             * Stored count, independent of courselist.size(); nothing here keeps them in step.
             */
            public int getCoursecount() {
                return coursecount;
            }

            public void setCoursecount(int coursecount) {
                this.coursecount = coursecount;
            }

            public long getLastupdtime() {
                return lastupdtime;
            }

            public void setLastupdtime(long lastupdtime) {
                this.lastupdtime = lastupdtime;
            }

            public int getPrelistenmaxnum() {
                return prelistenmaxnum;
            }

            public void setPrelistenmaxnum(int prelistenmaxnum) {
                this.prelistenmaxnum = prelistenmaxnum;
            }

            public int getCanshowflag() {
                return canshowflag;
            }

            public void setCanshowflag(int canshowflag) {
                this.canshowflag = canshowflag;
            }

            public String getFlagimgurl() {
                return flagimgurl;
            }

            public void setFlagimgurl(String flagimgurl) {
                this.flagimgurl = flagimgurl;
            }

            public int getPrelistencourseid() {
                return prelistencourseid;
            }

            public void setPrelistencourseid(int prelistencourseid) {
                this.prelistencourseid = prelistencourseid;
            }

            public String getNeedquery() {
                return needquery;
            }

            public void setNeedquery(String needquery) {
                this.needquery = needquery;
            }

            public String getOut_trade_no() {
                return out_trade_no;
            }

            public void setOut_trade_no(String out_trade_no) {
                this.out_trade_no = out_trade_no;
            }

            public List<NewupdatecourseBean> getNewupdatecourse() {
                return newupdatecourse;
            }

            public void setNewupdatecourse(List<NewupdatecourseBean> newupdatecourse) {
                this.newupdatecourse = newupdatecourse;
            }

            public List<SeriestagBean> getSeriestag() {
                return seriestag;
            }

            public void setSeriestag(List<SeriestagBean> seriestag) {
                this.seriestag = seriestag;
            }

            public List<?> getRelativity() {
                return relativity;
            }

            /**
             * Accepts a list of any element type because the field is declared List<?>.
             */
            public void setRelativity(List<?> relativity) {
                this.relativity = relativity;
            }

            public List<RecommendguidanceBean> getRecommendguidance() {
                return recommendguidance;
            }

            public void setRecommendguidance(List<RecommendguidanceBean> recommendguidance) {
                this.recommendguidance = recommendguidance;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Writes the 45 values in the constructor's read order. flags go to the three nested
             * writeParcelable calls for teacher, spellcluster and share; the five lists go through
             * writeTypedList.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.coursetype);
                dest.writeInt(this.seriesid);
                dest.writeString(this.seriesname);
                dest.writeString(this.subseriesname);
                // Writes teacher's class name and then its six strings, or a null marker.
                // rewardnumber follows either way.
                dest.writeParcelable(this.teacher, flags);
                dest.writeString(this.rewardnumber);
                dest.writeParcelable(this.spellcluster, flags);
                dest.writeInt(this.ispayed);
                dest.writeInt(this.seriesstate);
                dest.writeInt(this.seriespublishstate);
                dest.writeDouble(this.seriesprice);
                dest.writeDouble(this.seriesbarginprice);
                dest.writeLong(this.seriestime);
                dest.writeString(this.seriesheadimage);
                dest.writeString(this.serieslistimage);
                dest.writeInt(this.personcount);
                dest.writeString(this.seriesinfo);
                dest.writeString(this.seriesinfourl);
                dest.writeString(this.seriestips);
                dest.writeInt(this.coursecount);
                dest.writeLong(this.lastupdtime);
                dest.writeParcelable(this.share, flags);
                dest.writeInt(this.prelistenmaxnum);
                dest.writeString(this.seriesinfohtml);
                dest.writeString(this.isallowpreview);
                dest.writeInt(this.canshowflag);
                dest.writeString(this.flagimgurl);
                dest.writeInt(this.prelistencourseid);
                dest.writeString(this.needquery);
                dest.writeString(this.out_trade_no);
                dest.writeInt(this.iscollect);
                dest.writeInt(this.studentcount);
                // writeTypedList writes the list size, or -1 for null. Then, for each element, it
                // writes a presence flag followed by that element's own writeToParcel output.
                dest.writeTypedList(this.students);
                dest.writeTypedList(this.newupdatecourse);
                dest.writeTypedList(this.seriestag);
                dest.writeTypedList(this.recommendguidance);
                dest.writeTypedList(this.courselist);
                dest.writeString(this.hasbargin);
                // Written with writeFloat to match readFloat. Writing it as a double would shift
                // every later value by four bytes.
                dest.writeFloat(this.score);
                dest.writeString(this.service_wxnum);
                dest.writeString(this.service_qrcode_url);
                dest.writeDouble(this.vipPrice);
                dest.writeInt(this.isVip);
                dest.writeInt(this.crsType);
                dest.writeString(this.isTeacher);
            }

            /**
             * Reached by AppendDataBean's readParcelable; delegates to the Parcel constructor.
             */
            public static final Parcelable.Creator<BaseBean> CREATOR = new Parcelable.Creator<BaseBean>() {
                @Override
                public BaseBean createFromParcel(Parcel source) {
                    return new BaseBean(source);
                }

                @Override
                public BaseBean[] newArray(int size) {
                    return new BaseBean[size];
                }
            };

            /**
             * Teacher details for the series: six strings, umiid included, so its parcel layout is
             * six strings. TeacherBeanXX keeps umiid as an int and writes it first, so the two
             * classes cannot read each other's data.
             */
            public static class TeacherBean implements Parcelable {

                private String name;
                private String umiid;
                private String icon;
                private String introduce;
                private String poplevel;
                private String umid;

                /**
                 * Reads the six strings in write order: name, umiid, icon, introduce, poplevel,
                 * umid.
                 */
                protected TeacherBean(Parcel in) {
                    name = in.readString();
                    umiid = in.readString();
                    icon = in.readString();
                    introduce = in.readString();
                    poplevel = in.readString();
                    umid = in.readString();
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getUmiid() {
                    return umiid;
                }

                public void setUmiid(String umiid) {
                    this.umiid = umiid;
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public String getIntroduce() {
                    return introduce;
                }

                public void setIntroduce(String introduce) {
                    this.introduce = introduce;
                }

                public String getPoplevel() {
                    return poplevel;
                }

                public void setPoplevel(String poplevel) {
                    this.poplevel = poplevel;
                }

                public String getUmid() {
                    return umid;
                }

                public void setUmid(String umid) {
                    this.umid = umid;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Mirrors the constructor. A new field must be added in both places at the same
                 * position.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.name);
                    dest.writeString(this.umiid);
                    dest.writeString(this.icon);
                    dest.writeString(this.introduce);
                    dest.writeString(this.poplevel);
                    dest.writeString(this.umid);
                }

                /**
                 * Used by BaseBean's readParcelable after it resolves the TeacherBean class name.
                 */
                public static final Parcelable.Creator<TeacherBean> CREATOR = new Parcelable.Creator<TeacherBean>() {
                    @Override
                    public TeacherBean createFromParcel(Parcel source) {
                        return new TeacherBean(source);
                    }

                    @Override
                    public TeacherBean[] newArray(int size) {
                        return new TeacherBean[size];
                    }
                };
            }

            /**
             * Sharing data with five strings. ShareBeanXX has the same first four but no
             * shareExplain, so its parcel is one string shorter.
             */
            public static class ShareBean implements Parcelable {

                private String headimg;
                private String title;
                private String desc;
                private String url;
                private String shareExplain;

                /**
                 * Reads headimg, title, desc, url, shareExplain. The getters list desc before
                 * title, but that order has no effect on the parcel.
                 */
                protected ShareBean(Parcel in) {
                    headimg = in.readString();
                    title = in.readString();
                    desc = in.readString();
                    url = in.readString();
                    shareExplain = in.readString();
                }

                public String getHeadimg() {
                    return headimg;
                }

                public void setHeadimg(String headimg) {
                    this.headimg = headimg;
                }

                public String getDesc() {
                    return desc;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                public String getShareExplain() {
                    return shareExplain;
                }

                public void setShareExplain(String shareExplain) {
                    this.shareExplain = shareExplain;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes the same five strings in the constructor's order.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.headimg);
                    dest.writeString(this.title);
                    dest.writeString(this.desc);
                    dest.writeString(this.url);
                    dest.writeString(this.shareExplain);
                }

                /**
                 * Used by BaseBean's readParcelable for the share field.
                 */
                public static final Parcelable.Creator<ShareBean> CREATOR = new Parcelable.Creator<ShareBean>() {
                    @Override
                    public ShareBean createFromParcel(Parcel source) {
                        return new ShareBean(source);
                    }

                    @Override
                    public ShareBean[] newArray(int size) {
                        return new ShareBean[size];
                    }
                };
            }

            /**
             * One entry of BaseBean's courselist: course identity, prices, start time, images,
             * states, and a nested teacher and share object. Its parcel form is 24 values, read
             * and written in matching order.
             */
            public static class CourselistBean implements Parcelable {

                /**
                 * Wildcard list whose elements can be read only as Object.
                 */
                private List<?> coursetag;
                private int coursetype;
                private int courseid;
                private String coursename;
                private TeacherBeanXX teacher;
                private int rewardnumber;
                private int ispayed;
                private int coursestate;
                private double courseprice;
                private double coursebarginprice;
                /**
                 * coursestarttime is a long; its unit is not set by this code.
                 */
                private long coursestarttime;
                private String roomname;
                private String courseheadimage;
                private String courselistimage;
                private int personcount;
                private int coursepublishstate;
                private int courserecordstate;
                private int courseform;
                private String courseinfo;
                private ShareBeanXX share;
                private String coursetips;
                private int canshowflag;
                private String flagimgurl;
                private int isfree;
                private int livestate;

                /**
                 * Reads 24 values. teacher comes fourth and share nineteenth, so their class names
                 * and contents sit between the surrounding scalars.
                 */
                protected CourselistBean(Parcel in) {
                    coursetype = in.readInt();
                    courseid = in.readInt();
                    coursename = in.readString();
                    // TeacherBeanXX is resolved with its own loader. Its layout begins with an
                    // int, unlike TeacherBean.
                    teacher = in.readParcelable(TeacherBeanXX.class.getClassLoader());
                    rewardnumber = in.readInt();
                    ispayed = in.readInt();
                    coursestate = in.readInt();
                    courseprice = in.readDouble();
                    coursebarginprice = in.readDouble();
                    coursestarttime = in.readLong();
                    roomname = in.readString();
                    courseheadimage = in.readString();
                    courselistimage = in.readString();
                    personcount = in.readInt();
                    coursepublishstate = in.readInt();
                    courserecordstate = in.readInt();
                    courseform = in.readInt();
                    courseinfo = in.readString();
                    share = in.readParcelable(ShareBeanXX.class.getClassLoader());
                    coursetips = in.readString();
                    canshowflag = in.readInt();
                    flagimgurl = in.readString();
                    isfree = in.readInt();
                    livestate = in.readInt();
                }

                /**
                 * Static accessor returning the CREATOR field declared below.
                 */
                public static Parcelable.Creator<CourselistBean> getCREATOR() {
                    return CREATOR;
                }

                public int getIsfree() {
                    return isfree;
                }

                public void setIsfree(int isfree) {
                    this.isfree = isfree;
                }

                public int getCoursetype() {
                    return coursetype;
                }

                public void setCoursetype(int coursetype) {
                    this.coursetype = coursetype;
                }

                public int getCourseid() {
                    return courseid;
                }

                public void setCourseid(int courseid) {
                    this.courseid = courseid;
                }

                public long getCoursestarttime() {
                    return coursestarttime;
                }

                public void setCoursestarttime(long coursestarttime) {
                    this.coursestarttime = coursestarttime;
                }

                public String getCoursename() {
                    return coursename;
                }

                public void setCoursename(String coursename) {
                    this.coursename = coursename;
                }

                public int getRewardnumber() {
                    return rewardnumber;
                }

                public void setRewardnumber(int rewardnumber) {
                    this.rewardnumber = rewardnumber;
                }

                public TeacherBeanXX getTeacher() {
                    return teacher;
                }

                public void setTeacher(TeacherBeanXX teacher) {
                    this.teacher = teacher;
                }

                public int getCoursestate() {
                    return coursestate;
                }

                public void setCoursestate(int coursestate) {
                    this.coursestate = coursestate;
                }

                public int getCourseform() {
                    return courseform;
                }

                public void setCourseform(int courseform) {
                    this.courseform = courseform;
                }

                public int getCourserecordstate() {
                    return courserecordstate;
                }

                public void setCourserecordstate(int courserecordstate) {
                    this.courserecordstate = courserecordstate;
                }

                public int getIspayed() {
                    return ispayed;
                }

                public void setIspayed(int ispayed) {
                    this.ispayed = ispayed;
                }

                public int getCoursepublishstate() {
                    return coursepublishstate;
                }

                public void setCoursepublishstate(int coursepublishstate) {
                    this.coursepublishstate = coursepublishstate;
                }

                public String getCourseinfo() {
                    return courseinfo;
                }

                public void setCourseinfo(String courseinfo) {
                    this.courseinfo = courseinfo;
                }

                public int getPersoncount() {
                    return personcount;
                }

                public void setPersoncount(int personcount) {
                    this.personcount = personcount;
                }

                public String getRoomname() {
                    return roomname;
                }

                public void setRoomname(String roomname) {
                    this.roomname = roomname;
                }

                public String getCourseheadimage() {
                    return courseheadimage;
                }

                public void setCourseheadimage(String courseheadimage) {
                    this.courseheadimage = courseheadimage;
                }

                public String getCourselistimage() {
                    return courselistimage;
                }

                public void setCourselistimage(String courselistimage) {
                    this.courselistimage = courselistimage;
                }

                public double getCourseprice() {
                    return courseprice;
                }

                public void setCourseprice(double courseprice) {
                    this.courseprice = courseprice;
                }

                public double getCoursebarginprice() {
                    return coursebarginprice;
                }

                public void setCoursebarginprice(double coursebarginprice) {
                    this.coursebarginprice = coursebarginprice;
                }

                public int getLivestate() {
                    return livestate;
                }

                public void setLivestate(int livestate) {
                    this.livestate = livestate;
                }

                public int getCanshowflag() {
                    return canshowflag;
                }

                public void setCanshowflag(int canshowflag) {
                    this.canshowflag = canshowflag;
                }

                public String getFlagimgurl() {
                    return flagimgurl;
                }

                public void setFlagimgurl(String flagimgurl) {
                    this.flagimgurl = flagimgurl;
                }

                public ShareBeanXX getShare() {
                    return share;
                }

                public void setShare(ShareBeanXX share) {
                    this.share = share;
                }

                public String getCoursetips() {
                    return coursetips;
                }

                public void setCoursetips(String coursetips) {
                    this.coursetips = coursetips;
                }

                public List<?> getCoursetag() {
                    return coursetag;
                }

                public void setCoursetag(List<?> coursetag) {
                    this.coursetag = coursetag;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes the 24 values in read order, forwarding flags to the teacher and share
                 * writes.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.coursetype);
                    dest.writeInt(this.courseid);
                    dest.writeString(this.coursename);
                    dest.writeParcelable(this.teacher, flags);
                    dest.writeInt(this.rewardnumber);
                    dest.writeInt(this.ispayed);
                    dest.writeInt(this.coursestate);
                    dest.writeDouble(this.courseprice);
                    dest.writeDouble(this.coursebarginprice);
                    dest.writeLong(this.coursestarttime);
                    dest.writeString(this.roomname);
                    dest.writeString(this.courseheadimage);
                    dest.writeString(this.courselistimage);
                    dest.writeInt(this.personcount);
                    dest.writeInt(this.coursepublishstate);
                    dest.writeInt(this.courserecordstate);
                    dest.writeInt(this.courseform);
                    dest.writeString(this.courseinfo);
                    dest.writeParcelable(this.share, flags);
                    dest.writeString(this.coursetips);
                    dest.writeInt(this.canshowflag);
                    dest.writeString(this.flagimgurl);
                    dest.writeInt(this.isfree);
                    dest.writeInt(this.livestate);
                }

                /**
                 * Element factory that createTypedArrayList uses when BaseBean reads courselist.
                 */
                public static final Parcelable.Creator<CourselistBean> CREATOR = new Parcelable.Creator<CourselistBean>() {
                    @Override
                    public CourselistBean createFromParcel(Parcel source) {
                        return new CourselistBean(source);
                    }

                    @Override
                    public CourselistBean[] newArray(int size) {
                        return new CourselistBean[size];
                    }
                };

                /**
                 * Teacher shape used inside course entries: umiid is an int and is written first,
                 * followed by five strings.
                 */
                public static class TeacherBeanXX implements Parcelable {

                    private int umiid;
                    private String name;
                    private String icon;
                    private String introduce;
                    private String poplevel;
                    private String umid;

                    /**
                     * umiid is read with readInt before the strings, matching writeToParcel's
                     * writeInt so the four-byte slot lines up.
                     */
                    protected TeacherBeanXX(Parcel in) {
                        umiid = in.readInt();
                        name = in.readString();
                        icon = in.readString();
                        introduce = in.readString();
                        poplevel = in.readString();
                        umid = in.readString();
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public int getUmiid() {
                        return umiid;
                    }

                    public void setUmiid(int umiid) {
                        this.umiid = umiid;
                    }

                    public String getIcon() {
                        return icon;
                    }

                    public void setIcon(String icon) {
                        this.icon = icon;
                    }

                    public String getIntroduce() {
                        return introduce;
                    }

                    public void setIntroduce(String introduce) {
                        this.introduce = introduce;
                    }

                    public String getPoplevel() {
                        return poplevel;
                    }

                    public void setPoplevel(String poplevel) {
                        this.poplevel = poplevel;
                    }

                    public String getUmid() {
                        return umid;
                    }

                    public void setUmid(String umid) {
                        this.umid = umid;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Writes umiid as an int first, then name, icon, introduce, poplevel, umid.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeInt(this.umiid);
                        dest.writeString(this.name);
                        dest.writeString(this.icon);
                        dest.writeString(this.introduce);
                        dest.writeString(this.poplevel);
                        dest.writeString(this.umid);
                    }

                    /**
                     * Used by CourselistBean's readParcelable for its teacher.
                     */
                    public static final Parcelable.Creator<TeacherBeanXX> CREATOR = new Parcelable.Creator<TeacherBeanXX>() {
                        @Override
                        public TeacherBeanXX createFromParcel(Parcel source) {
                            return new TeacherBeanXX(source);
                        }

                        @Override
                        public TeacherBeanXX[] newArray(int size) {
                            return new TeacherBeanXX[size];
                        }
                    };
                }

                /**
                 * Course-level share data: four strings, read and written as headimg, title, desc,
                 * url.
                 */
                public static class ShareBeanXX implements Parcelable {

                    private String headimg;
                    private String title;
                    private String desc;
                    private String url;

                    /**
                     * Reads the four strings in write order.
                     */
                    protected ShareBeanXX(Parcel in) {
                        headimg = in.readString();
                        title = in.readString();
                        desc = in.readString();
                        url = in.readString();
                    }

                    public String getHeadimg() {
                        return headimg;
                    }

                    public void setHeadimg(String headimg) {
                        this.headimg = headimg;
                    }

                    public String getDesc() {
                        return desc;
                    }

                    public void setDesc(String desc) {
                        this.desc = desc;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }

                    public String getUrl() {
                        return url;
                    }

                    public void setUrl(String url) {
                        this.url = url;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Writes the four strings in the constructor's order.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(this.headimg);
                        dest.writeString(this.title);
                        dest.writeString(this.desc);
                        dest.writeString(this.url);
                    }

                    /**
                     * Used by CourselistBean's readParcelable for its share field.
                     */
                    public static final Parcelable.Creator<ShareBeanXX> CREATOR = new Parcelable.Creator<ShareBeanXX>() {
                        @Override
                        public ShareBeanXX createFromParcel(Parcel source) {
                            return new ShareBeanXX(source);
                        }

                        @Override
                        public ShareBeanXX[] newArray(int size) {
                            return new ShareBeanXX[size];
                        }
                    };
                }
            }

            /**
             * One student in BaseBean's students list: an int umiid then four strings. Each
             * element is created through CREATOR during createTypedArrayList.
             */
            public static class StudentsBean implements Parcelable {

                private int umiid;
                private String icon;
                private String name;
                private String poplevel;
                private String tag;

                /**
                 * Reads umiid, icon, name, poplevel, tag in write order.
                 */
                protected StudentsBean(Parcel in) {
                    umiid = in.readInt();
                    icon = in.readString();
                    name = in.readString();
                    poplevel = in.readString();
                    tag = in.readString();
                }

                public String getIcon() {
                    return icon;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public int getUmiid() {
                    return umiid;
                }

                public void setUmiid(int umiid) {
                    this.umiid = umiid;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getPoplevel() {
                    return poplevel;
                }

                public void setPoplevel(String poplevel) {
                    this.poplevel = poplevel;
                }

                public String getTag() {
                    return tag;
                }

                public void setTag(String tag) {
                    this.tag = tag;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes the same five values. Within the list, each element is written this way
                 * right after writeTypedList's presence flag.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.umiid);
                    dest.writeString(this.icon);
                    dest.writeString(this.name);
                    dest.writeString(this.poplevel);
                    dest.writeString(this.tag);
                }

                /**
                 * Element factory for BaseBean's students list.
                 */
                public static final Parcelable.Creator<StudentsBean> CREATOR = new Parcelable.Creator<StudentsBean>() {
                    @Override
                    public StudentsBean createFromParcel(Parcel source) {
                        return new StudentsBean(source);
                    }

                    @Override
                    public StudentsBean[] newArray(int size) {
                        return new StudentsBean[size];
                    }
                };
            }

            /**
             * Entry of BaseBean's newupdatecourse list. It holds course values similar to
             * CourselistBean plus seriesid, collection, student count, preview and series number
             * fields, and nested share and jurisdiction objects. Its parcel form is 28 values.
             */
            public static class NewupdatecourseBean implements Parcelable {

                /**
                 * coursetag and students are wildcard lists whose elements can be read only as
                 * Object.
                 */
                private List<?> coursetag;
                private List<?> students;
                /**
                 * TeacherBeanX is a plain class, not a Parcelable, unlike the teacher types of the
                 * other beans.
                 */
                private TeacherBeanX teacher;
                private int coursetype;
                private int courseid;
                private String coursename;
                private int rewardnumber;
                private int ispayed;
                private int seriesid;
                private int coursestate;
                private double courseprice;
                private double coursebarginprice;
                private long coursestarttime;
                private String courseheadimage;
                private String courselistimage;
                private int personcount;
                private int coursepublishstate;
                private int courserecordstate;
                private int courseform;
                private String courseinfo;
                private int livestate;
                private ShareBeanX share;
                private String coursetips;
                private int iscollect;
                private int studentcount;
                private JurisdictionBean jurisdiction;
                /**
                 * isallowpreview is an int here, where BaseBean keeps a String.
                 */
                private int isallowpreview;
                private int canshowflag;
                private String flagimgurl;
                private int seriesnum;
                private int isfree;

                /**
                 * Reads 28 values. share follows livestate and jurisdiction follows studentcount,
                 * matching writeToParcel.
                 */
                protected NewupdatecourseBean(Parcel in) {
                    coursetype = in.readInt();
                    courseid = in.readInt();
                    coursename = in.readString();
                    rewardnumber = in.readInt();
                    ispayed = in.readInt();
                    seriesid = in.readInt();
                    coursestate = in.readInt();
                    courseprice = in.readDouble();
                    coursebarginprice = in.readDouble();
                    coursestarttime = in.readLong();
                    courseheadimage = in.readString();
                    courselistimage = in.readString();
                    personcount = in.readInt();
                    coursepublishstate = in.readInt();
                    courserecordstate = in.readInt();
                    courseform = in.readInt();
                    courseinfo = in.readString();
                    livestate = in.readInt();
                    // ShareBeanX has no fields, so after its class name nothing else is read for
                    // it.
                    share = in.readParcelable(ShareBeanX.class.getClassLoader());
                    coursetips = in.readString();
                    iscollect = in.readInt();
                    studentcount = in.readInt();
                    jurisdiction = in.readParcelable(JurisdictionBean.class.getClassLoader());
                    isallowpreview = in.readInt();
                    canshowflag = in.readInt();
                    flagimgurl = in.readString();
                    seriesnum = in.readInt();
                    isfree = in.readInt();
                }

                public TeacherBeanX getTeacher() {
                    return teacher;
                }

                public void setTeacher(TeacherBeanX teacher) {
                    this.teacher = teacher;
                }

                public int getCoursetype() {
                    return coursetype;
                }

                public void setCoursetype(int coursetype) {
                    this.coursetype = coursetype;
                }

                public int getCourseid() {
                    return courseid;
                }

                public void setCourseid(int courseid) {
                    this.courseid = courseid;
                }

                public long getCoursestarttime() {
                    return coursestarttime;
                }

                public void setCoursestarttime(long coursestarttime) {
                    this.coursestarttime = coursestarttime;
                }

                public String getCoursename() {
                    return coursename;
                }

                public void setCoursename(String coursename) {
                    this.coursename = coursename;
                }

                public int getRewardnumber() {
                    return rewardnumber;
                }

                public void setRewardnumber(int rewardnumber) {
                    this.rewardnumber = rewardnumber;
                }

                public int getIspayed() {
                    return ispayed;
                }

                public void setIspayed(int ispayed) {
                    this.ispayed = ispayed;
                }

                public int getSeriesid() {
                    return seriesid;
                }

                public void setSeriesid(int seriesid) {
                    this.seriesid = seriesid;
                }

                public int getCoursestate() {
                    return coursestate;
                }

                public void setCoursestate(int coursestate) {
                    this.coursestate = coursestate;
                }

                public double getCourseprice() {
                    return courseprice;
                }

                public void setCourseprice(double courseprice) {
                    this.courseprice = courseprice;
                }

                /**
                 * int overload: the argument is widened to double, so setCourseprice(30) stores
                 * 30.0, while a call with 30.5 picks the double overload. Every int converts to
                 * double exactly.
                 */
                public void setCourseprice(int courseprice) {
                    this.courseprice = courseprice;
                }

                public double getCoursebarginprice() {
                    return coursebarginprice;
                }

                public void setCoursebarginprice(double coursebarginprice) {
                    this.coursebarginprice = coursebarginprice;
                }

                /**
                 * Same widening as the courseprice overload: setCoursebarginprice(15) stores 15.0.
                 */
                public void setCoursebarginprice(int coursebarginprice) {
                    this.coursebarginprice = coursebarginprice;
                }

                public int getLivestate() {
                    return livestate;
                }

                public void setLivestate(int livestate) {
                    this.livestate = livestate;
                }

                public int getCanshowflag() {
                    return canshowflag;
                }

                public void setCanshowflag(int canshowflag) {
                    this.canshowflag = canshowflag;
                }

                public String getFlagimgurl() {
                    return flagimgurl;
                }

                public void setFlagimgurl(String flagimgurl) {
                    this.flagimgurl = flagimgurl;
                }

                public ShareBeanX getShare() {
                    return share;
                }

                public void setShare(ShareBeanX share) {
                    this.share = share;
                }

                public String getCoursetips() {
                    return coursetips;
                }

                public void setCoursetips(String coursetips) {
                    this.coursetips = coursetips;
                }

                public int getIscollect() {
                    return iscollect;
                }

                public void setIscollect(int iscollect) {
                    this.iscollect = iscollect;
                }

                /**
                 * Stored count; nothing here keeps it in step with the wildcard students list
                 * beside it.
                 */
                public int getStudentcount() {
                    return studentcount;
                }

                public void setStudentcount(int studentcount) {
                    this.studentcount = studentcount;
                }

                public JurisdictionBean getJurisdiction() {
                    return jurisdiction;
                }

                public void setJurisdiction(JurisdictionBean jurisdiction) {
                    this.jurisdiction = jurisdiction;
                }

                public int getIsallowpreview() {
                    return isallowpreview;
                }

                public void setIsallowpreview(int isallowpreview) {
                    this.isallowpreview = isallowpreview;
                }

                public int getPersoncount() {
                    return personcount;
                }

                public void setPersoncount(int personcount) {
                    this.personcount = personcount;
                }

                public String getCourselistimage() {
                    return courselistimage;
                }

                public void setCourselistimage(String courselistimage) {
                    this.courselistimage = courselistimage;
                }

                public String getCourseinfo() {
                    return courseinfo;
                }

                public void setCourseinfo(String courseinfo) {
                    this.courseinfo = courseinfo;
                }

                public int getCourseform() {
                    return courseform;
                }

                public void setCourseform(int courseform) {
                    this.courseform = courseform;
                }

                public int getCourserecordstate() {
                    return courserecordstate;
                }

                public void setCourserecordstate(int courserecordstate) {
                    this.courserecordstate = courserecordstate;
                }

                public int getIsfree() {
                    return isfree;
                }

                public void setIsfree(int isfree) {
                    this.isfree = isfree;
                }

                public int getCoursepublishstate() {
                    return coursepublishstate;
                }

                public void setCoursepublishstate(int coursepublishstate) {
                    this.coursepublishstate = coursepublishstate;
                }

                public int getSeriesnum() {
                    return seriesnum;
                }

                public void setSeriesnum(int seriesnum) {
                    this.seriesnum = seriesnum;
                }

                public String getCourseheadimage() {
                    return courseheadimage;
                }

                public void setCourseheadimage(String courseheadimage) {
                    this.courseheadimage = courseheadimage;
                }

                public List<?> getCoursetag() {
                    return coursetag;
                }

                public void setCoursetag(List<?> coursetag) {
                    this.coursetag = coursetag;
                }

                public List<?> getStudents() {
                    return students;
                }

                public void setStudents(List<?> students) {
                    this.students = students;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes the 28 values in read order; flags reach the share and jurisdiction
                 * writeParcelable calls.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.coursetype);
                    dest.writeInt(this.courseid);
                    dest.writeString(this.coursename);
                    dest.writeInt(this.rewardnumber);
                    dest.writeInt(this.ispayed);
                    dest.writeInt(this.seriesid);
                    dest.writeInt(this.coursestate);
                    dest.writeDouble(this.courseprice);
                    dest.writeDouble(this.coursebarginprice);
                    dest.writeLong(this.coursestarttime);
                    dest.writeString(this.courseheadimage);
                    dest.writeString(this.courselistimage);
                    dest.writeInt(this.personcount);
                    dest.writeInt(this.coursepublishstate);
                    dest.writeInt(this.courserecordstate);
                    dest.writeInt(this.courseform);
                    dest.writeString(this.courseinfo);
                    dest.writeInt(this.livestate);
                    // Writes the share object's class name and its empty body, or a null marker.
                    dest.writeParcelable(this.share, flags);
                    dest.writeString(this.coursetips);
                    dest.writeInt(this.iscollect);
                    dest.writeInt(this.studentcount);
                    dest.writeParcelable(this.jurisdiction, flags);
                    dest.writeInt(this.isallowpreview);
                    dest.writeInt(this.canshowflag);
                    dest.writeString(this.flagimgurl);
                    dest.writeInt(this.seriesnum);
                    dest.writeInt(this.isfree);
                }

                /**
                 * Element factory that createTypedArrayList uses for newupdatecourse.
                 */
                public static final Parcelable.Creator<NewupdatecourseBean> CREATOR = new Parcelable.Creator<NewupdatecourseBean>() {
                    @Override
                    public NewupdatecourseBean createFromParcel(Parcel source) {
                        return new NewupdatecourseBean(source);
                    }

                    @Override
                    public NewupdatecourseBean[] newArray(int size) {
                        return new NewupdatecourseBean[size];
                    }
                };

                /**
                 * Plain holder with no declared constructor, so Java supplies a public no-argument
                 * one. It does not implement Parcelable.
                 */
                public static class TeacherBeanX {

                    private String icon;
                    private String introduce;
                    private String name;
                    private String poplevel;
                    private String umid;
                    private int umiid;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public int getUmiid() {
                        return umiid;
                    }

                    public void setUmiid(int umiid) {
                        this.umiid = umiid;
                    }

                    public String getIcon() {
                        return icon;
                    }

                    public void setIcon(String icon) {
                        this.icon = icon;
                    }

                    public String getIntroduce() {
                        return introduce;
                    }

                    public void setIntroduce(String introduce) {
                        this.introduce = introduce;
                    }

                    public String getPoplevel() {
                        return poplevel;
                    }

                    public void setPoplevel(String poplevel) {
                        this.poplevel = poplevel;
                    }

                    public String getUmid() {
                        return umid;
                    }

                    public void setUmid(String umid) {
                        this.umid = umid;
                    }
                }

                /**
                 * Parcelable with no fields: its constructor reads nothing and writeToParcel
                 * writes nothing. In the parent's parcel it takes only what writeParcelable itself
                 * writes.
                 */
                public static class ShareBeanX implements Parcelable {

                    /**
                     * Consumes no bytes, which keeps the parent's next read in line because
                     * writeToParcel wrote none.
                     */
                    protected ShareBeanX(Parcel in) {
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                    }

                    public static final Parcelable.Creator<ShareBeanX> CREATOR = new Parcelable.Creator<ShareBeanX>() {
                        @Override
                        public ShareBeanX createFromParcel(Parcel source) {
                            return new ShareBeanX(source);
                        }

                        @Override
                        public ShareBeanX[] newArray(int size) {
                            return new ShareBeanX[size];
                        }
                    };
                }

                /**
                 * Like ShareBeanX, a Parcelable with no fields whose body is empty in the parcel.
                 */
                public static class JurisdictionBean implements Parcelable {

                    /**
                     * Reads nothing, matching the empty writeToParcel, so jurisdiction's
                     * neighbours stay in place.
                     */
                    protected JurisdictionBean(Parcel in) {
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                    }

                    public static final Parcelable.Creator<JurisdictionBean> CREATOR = new Parcelable.Creator<JurisdictionBean>() {
                        @Override
                        public JurisdictionBean createFromParcel(Parcel source) {
                            return new JurisdictionBean(source);
                        }

                        @Override
                        public JurisdictionBean[] newArray(int size) {
                            return new JurisdictionBean[size];
                        }
                    };
                }
            }

            /**
             * One guidance item in BaseBean's recommendguidance list: title texts, an image URL, a
             * voice URL with its size and duration ints, and two oss_ storage strings. These are
             * eight values in fixed order.
             */
            public static class RecommendguidanceBean implements Parcelable {

                private String title;
                private String subtitle;
                /**
                 * voicefilesize and voiceduration are ints, so each is limited to 2147483647;
                 * their units are not set by this code.
                 */
                private int voicefilesize;
                private String oss_objectkey;
                private int voiceduration;
                private String imageurl;
                private String voiceurl;
                private String oss_bucketname;

                /**
                 * Reads title, subtitle, voicefilesize, oss_objectkey, voiceduration, imageurl,
                 * voiceurl, oss_bucketname, mixing strings and ints exactly as they were written.
                 */
                protected RecommendguidanceBean(Parcel in) {
                    title = in.readString();
                    subtitle = in.readString();
                    voicefilesize = in.readInt();
                    oss_objectkey = in.readString();
                    voiceduration = in.readInt();
                    imageurl = in.readString();
                    voiceurl = in.readString();
                    oss_bucketname = in.readString();
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getSubtitle() {
                    return subtitle;
                }

                public void setSubtitle(String subtitle) {
                    this.subtitle = subtitle;
                }

                public int getVoicefilesize() {
                    return voicefilesize;
                }

                public void setVoicefilesize(int voicefilesize) {
                    this.voicefilesize = voicefilesize;
                }

                public String getOss_objectkey() {
                    return oss_objectkey;
                }

                public void setOss_objectkey(String oss_objectkey) {
                    this.oss_objectkey = oss_objectkey;
                }

                public int getVoiceduration() {
                    return voiceduration;
                }

                public void setVoiceduration(int voiceduration) {
                    this.voiceduration = voiceduration;
                }

                public String getImageurl() {
                    return imageurl;
                }

                public void setImageurl(String imageurl) {
                    this.imageurl = imageurl;
                }

                public String getVoiceurl() {
                    return voiceurl;
                }

                public void setVoiceurl(String voiceurl) {
                    this.voiceurl = voiceurl;
                }

                public String getOss_bucketname() {
                    return oss_bucketname;
                }

                public void setOss_bucketname(String oss_bucketname) {
                    this.oss_bucketname = oss_bucketname;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Mirrors the constructor. Writing voicefilesize as a string here would misalign
                 * the oss_objectkey read that follows.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.title);
                    dest.writeString(this.subtitle);
                    dest.writeInt(this.voicefilesize);
                    dest.writeString(this.oss_objectkey);
                    dest.writeInt(this.voiceduration);
                    dest.writeString(this.imageurl);
                    dest.writeString(this.voiceurl);
                    dest.writeString(this.oss_bucketname);
                }

                /**
                 * Element factory for BaseBean's recommendguidance list.
                 */
                public static final Parcelable.Creator<RecommendguidanceBean> CREATOR = new Parcelable.Creator<RecommendguidanceBean>() {
                    @Override
                    public RecommendguidanceBean createFromParcel(Parcel source) {
                        return new RecommendguidanceBean(source);
                    }

                    @Override
                    public RecommendguidanceBean[] newArray(int size) {
                        return new RecommendguidanceBean[size];
                    }
                };
            }

            /**
             * Tag entry: an int id and a name, written and read in that order as elements of
             * seriestag.
             */
            public static class SeriestagBean implements Parcelable {

                private int tagid;
                private String tagname;

                /**
                 * Reads tagid with readInt, then tagname with readString.
                 */
                protected SeriestagBean(Parcel in) {
                    tagid = in.readInt();
                    tagname = in.readString();
                }

                public int getTagid() {
                    return tagid;
                }

                public void setTagid(int tagid) {
                    this.tagid = tagid;
                }

                public String getTagname() {
                    return tagname;
                }

                public void setTagname(String tagname) {
                    this.tagname = tagname;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes tagid then tagname, the same order the constructor reads.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.tagid);
                    dest.writeString(this.tagname);
                }

                public static final Parcelable.Creator<SeriestagBean> CREATOR = new Parcelable.Creator<SeriestagBean>() {
                    @Override
                    public SeriestagBean createFromParcel(Parcel source) {
                        return new SeriestagBean(source);
                    }

                    @Override
                    public SeriestagBean[] newArray(int size) {
                        return new SeriestagBean[size];
                    }
                };
            }

            /**
             * Spell-cluster data nested in BaseBean: prices, counts and times all kept as strings,
             * a typed list of SpelldataBean entries, and join status and id strings.
             */
            public static class SpellclusterBean implements Parcelable {

                private String isspell;
                private String outtime;
                /**
                 * spellprice and originalprice are text, so a value such as "9.90" keeps its exact
                 * formatting; comparing them as numbers needs a parse.
                 */
                private String spellprice;
                private String originalprice;
                private String spellnum;
                private String isCoupons;
                /**
                 * Declared as ArrayList, which matches the ArrayList that createTypedArrayList
                 * returns, so the constructor needs no copy or cast.
                 */
                private ArrayList<SpelldataBean> spelldata;
                private String joinStatus;
                private String joinId;

                /**
                 * Reads six strings, then the spelldata list, then joinStatus and joinId. The
                 * list's length prefix is what lets those two trailing strings be found.
                 */
                protected SpellclusterBean(Parcel in) {
                    isspell = in.readString();
                    outtime = in.readString();
                    spellprice = in.readString();
                    originalprice = in.readString();
                    spellnum = in.readString();
                    isCoupons = in.readString();
                    // A null list was written as -1 and reads back as null; an empty list reads
                    // back as an empty ArrayList.
                    spelldata = in.createTypedArrayList(SpelldataBean.CREATOR);
                    joinStatus = in.readString();
                    joinId = in.readString();
                }

                public String getJoinId() {
                    return joinId;
                }

                public void setJoinId(String joinId) {
                    this.joinId = joinId;
                }

                public String getJoinStatus() {
                    return joinStatus;
                }

                public void setJoinStatus(String joinStatus) {
                    this.joinStatus = joinStatus;
                }

                /**
                 * A String flag, unlike the int flags elsewhere in this file, so it is compared as
                 * text.
                 */
                public String getIsCoupons() {
                    return isCoupons;
                }

                public void setIsCoupons(String isCoupons) {
                    this.isCoupons = isCoupons;
                }

                public String getIsspell() {
                    return isspell;
                }

                public void setIsspell(String isspell) {
                    this.isspell = isspell;
                }

                public String getOuttime() {
                    return outtime;
                }

                public void setOuttime(String outtime) {
                    this.outtime = outtime;
                }

                public String getSpellprice() {
                    return spellprice;
                }

                public void setSpellprice(String spellprice) {
                    this.spellprice = spellprice;
                }

                public String getOriginalprice() {
                    return originalprice;
                }

                public void setOriginalprice(String originalprice) {
                    this.originalprice = originalprice;
                }

                /**
                 * Returned as text; spelldata.size() is not tied to it by any code here.
                 */
                public String getSpellnum() {
                    return spellnum;
                }

                public void setSpellnum(String spellnum) {
                    this.spellnum = spellnum;
                }

                public ArrayList<SpelldataBean> getSpelldata() {
                    return spelldata;
                }

                public void setSpelldata(ArrayList<SpelldataBean> spelldata) {
                    this.spelldata = spelldata;
                }

                @Override
                public int describeContents() {
                    return 0;
                }

                /**
                 * Writes the list between isCoupons and joinStatus, at the same place the
                 * constructor reads it.
                 */
                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(this.isspell);
                    dest.writeString(this.outtime);
                    dest.writeString(this.spellprice);
                    dest.writeString(this.originalprice);
                    dest.writeString(this.spellnum);
                    dest.writeString(this.isCoupons);
                    dest.writeTypedList(this.spelldata);
                    dest.writeString(this.joinStatus);
                    dest.writeString(this.joinId);
                }

                /**
                 * Used by BaseBean's readParcelable for the spellcluster field.
                 */
                public static final Parcelable.Creator<SpellclusterBean> CREATOR = new Parcelable.Creator<SpellclusterBean>() {
                    @Override
                    public SpellclusterBean createFromParcel(Parcel source) {
                        return new SpellclusterBean(source);
                    }

                    @Override
                    public SpellclusterBean[] newArray(int size) {
                        return new SpellclusterBean[size];
                    }
                };

                /**
                 * One participant entry in spelldata: seven strings, umiid and counts included, so
                 * its parcel is seven string slots.
                 */
                public static class SpelldataBean implements Parcelable {

                    private String id;
                    private String name;
                    private String umiid;
                    private String spellnum;
                    private String outtime;
                    private String headimg;
                    private String joinnum;

                    /**
                     * Reads id, name, umiid, spellnum, outtime, headimg, joinnum in write order.
                     */
                    protected SpelldataBean(Parcel in) {
                        id = in.readString();
                        name = in.readString();
                        umiid = in.readString();
                        spellnum = in.readString();
                        outtime = in.readString();
                        headimg = in.readString();
                        joinnum = in.readString();
                    }

                    public String getId() {
                        return id;
                    }

                    public void setId(String id) {
                        this.id = id;
                    }

                    public String getJoinnum() {
                        return joinnum;
                    }

                    public void setJoinnum(String joinnum) {
                        this.joinnum = joinnum;
                    }

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public String getUmiid() {
                        return umiid;
                    }

                    public void setUmiid(String umiid) {
                        this.umiid = umiid;
                    }

                    public String getSpellnum() {
                        return spellnum;
                    }

                    public void setSpellnum(String spellnum) {
                        this.spellnum = spellnum;
                    }

                    public String getOuttime() {
                        return outtime;
                    }

                    public void setOuttime(String outtime) {
                        this.outtime = outtime;
                    }

                    public String getHeadimg() {
                        return headimg;
                    }

                    public void setHeadimg(String headimg) {
                        this.headimg = headimg;
                    }

                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    /**
                     * Writes the seven strings in the constructor's order. Within the list, each
                     * entry is preceded by writeTypedList's presence flag.
                     */
                    @Override
                    public void writeToParcel(Parcel dest, int flags) {
                        dest.writeString(this.id);
                        dest.writeString(this.name);
                        dest.writeString(this.umiid);
                        dest.writeString(this.spellnum);
                        dest.writeString(this.outtime);
                        dest.writeString(this.headimg);
                        dest.writeString(this.joinnum);
                    }

                    /**
                     * Element factory used by SpellclusterBean's createTypedArrayList.
                     */
                    public static final Parcelable.Creator<SpelldataBean> CREATOR = new Parcelable.Creator<SpelldataBean>() {
                        @Override
                        public SpelldataBean createFromParcel(Parcel source) {
                            return new SpelldataBean(source);
                        }

                        @Override
                        public SpelldataBean[] newArray(int size) {
                            return new SpelldataBean[size];
                        }
                    };
                }
            }
        }
    }
}
