/*
 * Holds the parsed JSON of a detail response as plain mutable objects. A top-level envelope
 * (message, resultType, logMessage) wraps one AppendDataBean, and that bean nests teacher,
 * spellcluster, share, jurisdiction, student, tag, recommendation and discussion beans. Under
 * Gson's default naming each field name is the JSON key it reads, except inside JurisdictionBean,
 * where @SerializedName supplies numeric keys. No method computes, validates or copies anything:
 * each getter returns the stored field and each setter overwrites it. Range checks, null handling
 * and type conversion are left to the code that reads these beans.
 */
package com.quatelio.artfire.buy.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson fills fields by reflection and does not call these getters or setters. Renaming a field
 * changes which JSON key it reads, while renaming an accessor changes nothing in parsing.
 */
public class BoutiqueDetailBean {

    /**
     * message, resultType and logMessage are taken as text and never interpreted here. Any
     * decision based on resultType, such as whether appendData can be used, belongs to the caller.
     */
    private String message;
    private String resultType;
    /**
     * Null when the JSON lacks an appendData key or sets it to null. Check it before calling any
     * nested getter, or the first nested call throws NullPointerException.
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

    /**
     * Flat payload with dozens of scalars plus nested beans and lists. Where a field is declared
     * does not matter to Gson, so coursetype, courseid and coursestarttime, declared further down
     * between the accessors, bind exactly like the fields declared here.
     */
    public static class AppendDataBean {

        private String flagimgurl;
        /**
         * For every int, long, float and double field in this bean, an absent key and an explicit
         * 0 both read back as 0. Code that must tell them apart cannot do so from these fields.
         */
        private int canshowflag;
        private String backurl;
        private String roomname;
        /**
         * Null when the JSON has no teacher object, so getTeacher() results need a null check
         * before use.
         */
        private TeacherBean teacher;
        private int isVip;
        /**
         * vipPrice, coursebarginprice, courseprice and rewardnumber are doubles, so a JSON value
         * such as 19.9 keeps its fraction. The same amounts in SpellclusterBean are strings
         * instead.
         */
        private double vipPrice;
        private String courseinfourl;
        private int iscollect;
        /**
         * Nested object whose price and count fields are all strings. Null when the key is
         * missing.
         */
        private SpellclusterBean spellcluster;
        private String coursename;
        private String courselistimage;
        private int livestate;
        private String coursenotice;
        private double coursebarginprice;
        private int coursepublishstate;
        private int isEarn;
        private String notice;
        /**
         * needquery, isallowpreview and hasbargin are held as String, while most other flag-like
         * fields here are int. Callers compare these as text, and null means the key was absent.
         */
        private String needquery;
        /**
         * Declared long, as is coursestarttime, so values beyond the int range parse. For an int
         * field, such a value would make Gson throw a JsonSyntaxException and fail the whole
         * response.
         */
        private long courseendtime;
        private double rewardnumber;
        /**
         * score and myscore are floats. They are separate keys, and nothing here relates one to
         * the other.
         */
        private float score;
        /**
         * Field names with underscores, such as service_qrcode_url, service_wxnum and
         * out_trade_no, match underscore keys because the field name itself is the key.
         */
        private String service_qrcode_url;
        private float myscore;
        private String coursedetailhtml;
        private String courseheadimage;
        private int courseform;
        private String courseinfo;
        private double courseprice;
        /**
         * Key "tagId" here and key "tagid" in CoursetagBean are different JSON keys, because Gson
         * matches names case-sensitively. One cannot stand in for the other.
         */
        private int tagId;
        private int ispayed;
        private int isAgree;
        private int coursestate;
        private String isallowpreview;
        private String out_trade_no;
        private String coursetips;
        private int studentcount;
        private String service_wxnum;
        private int courserecordstate;
        private String earnMoney;
        /**
         * Holds only the six numeric keys declared in JurisdictionBean. Gson ignores any other key
         * in that JSON object.
         */
        private JurisdictionBean jurisdiction;
        private String hasbargin;
        private int personcount;
        /**
         * Each list field is null when its key is absent and empty when the JSON gives []. Callers
         * iterating them need to handle both cases.
         */
        private List<RecommendguidanceBean> recommendguidance;
        private List<CoursetagBean> coursetag;
        private List<DiscussBean> discuss;
        private ShareBean share;
        private List<StudentsBean> students;
        /**
         * Declared List<?>, so Gson has no element type to target. Elements come back as generic
         * values (maps for objects, Double for numbers, String, Boolean or nested lists) rather
         * than beans, and callers must cast by hand.
         */
        private List<?> relativity;

        public int getTagId() {
            return tagId;
        }

        public void setTagId(int tagId) {
            this.tagId = tagId;
        }

        public int getIsAgree() {
            return isAgree;
        }

        public void setIsAgree(int isAgree) {
            this.isAgree = isAgree;
        }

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

        public double getVipPrice() {
            return vipPrice;
        }

        public void setVipPrice(double vipPrice) {
            this.vipPrice = vipPrice;
        }

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }

        public SpellclusterBean getSpellcluster() {
            return spellcluster;
        }

        public void setSpellcluster(SpellclusterBean spellcluster) {
            this.spellcluster = spellcluster;
        }

        public long getCourseendtime() {
            return courseendtime;
        }

        public void setCourseendtime(long courseendtime) {
            this.courseendtime = courseendtime;
        }

        public String getRoomname() {
            return roomname;
        }

        public void setRoomname(String roomname) {
            this.roomname = roomname;
        }

        public int getLivestate() {
            return livestate;
        }

        public void setLivestate(int livestate) {
            this.livestate = livestate;
        }

        public String getBackurl() {
            return backurl;
        }

        public void setBackurl(String backurl) {
            this.backurl = backurl;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public float getMyscore() {
            return myscore;
        }

        public void setMyscore(float myscore) {
            this.myscore = myscore;
        }


        public String getService_wxnum() {
            return service_wxnum;
        }

        public void setService_wxnum(String service_wxnum) {
            this.service_wxnum = service_wxnum;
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

        /**
         * Returns the list instance held by the bean, not a copy. Adding or removing items through
         * the result changes what later calls to getDiscuss() see.
         */
        public List<DiscussBean> getDiscuss() {
            return discuss;
        }

        public void setDiscuss(List<DiscussBean> discuss) {
            this.discuss = discuss;
        }

        public int getCoursetype() {
            return coursetype;
        }

        public void setCoursetype(int coursetype) {
            this.coursetype = coursetype;
        }

        /**
         * Declared after its accessors, which Java allows. Gson binds it from key "coursetype"
         * like the other fields.
         */
        private int coursetype;

        public int getCourseid() {
            return courseid;
        }

        public void setCourseid(int courseid) {
            this.courseid = courseid;
        }

        /**
         * courseid is an int, so a JSON value with a fraction or outside the int range fails
         * parsing instead of being truncated.
         */
        private int courseid;

        public String getCoursename() {
            return coursename;
        }

        public void setCoursename(String coursename) {
            this.coursename = coursename;
        }

        public TeacherBean getTeacher() {
            return teacher;
        }

        public void setTeacher(TeacherBean teacher) {
            this.teacher = teacher;
        }

        public double getRewardnumber() {
            return rewardnumber;
        }

        public void setRewardnumber(double rewardnumber) {
            this.rewardnumber = rewardnumber;
        }

        public int getIspayed() {
            return ispayed;
        }

        public void setIspayed(int ispayed) {
            this.ispayed = ispayed;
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

        public double getCoursebarginprice() {
            return coursebarginprice;
        }

        public void setCoursebarginprice(double coursebarginprice) {
            this.coursebarginprice = coursebarginprice;
        }

        public long getCoursestarttime() {
            return coursestarttime;
        }

        public void setCoursestarttime(long coursestarttime) {
            this.coursestarttime = coursestarttime;
        }

        /**
         * Long, like courseendtime. Both values are stored unchanged, and nothing here checks
         * their order or converts them.
         */
        private long coursestarttime;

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

        public int getPersoncount() {
            return personcount;
        }

        public void setPersoncount(int personcount) {
            this.personcount = personcount;
        }

        public int getCoursepublishstate() {
            return coursepublishstate;
        }

        public void setCoursepublishstate(int coursepublishstate) {
            this.coursepublishstate = coursepublishstate;
        }

        public int getCourserecordstate() {
            return courserecordstate;
        }

        public void setCourserecordstate(int courserecordstate) {
            this.courserecordstate = courserecordstate;
        }

        public int getCourseform() {
            return courseform;
        }

        public void setCourseform(int courseform) {
            this.courseform = courseform;
        }

        /**
         * coursedetailhtml, courseinfo and courseinfourl are independent strings. No method here
         * builds or validates one from another.
         */
        public String getCoursedetailhtml() {
            return coursedetailhtml;
        }

        public void setCoursedetailhtml(String coursedetailhtml) {
            this.coursedetailhtml = coursedetailhtml;
        }

        public String getCourseinfo() {
            return courseinfo;
        }

        public void setCourseinfo(String courseinfo) {
            this.courseinfo = courseinfo;
        }

        public ShareBean getShare() {
            return share;
        }

        public void setShare(ShareBean share) {
            this.share = share;
        }

        public String getCoursenotice() {
            return coursenotice;
        }

        public void setCoursenotice(String coursenotice) {
            this.coursenotice = coursenotice;
        }

        public String getCourseinfourl() {
            return courseinfourl;
        }

        public void setCourseinfourl(String courseinfourl) {
            this.courseinfourl = courseinfourl;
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

        public String getIsallowpreview() {
            return isallowpreview;
        }

        public void setIsallowpreview(String isallowpreview) {
            this.isallowpreview = isallowpreview;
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

        public List<CoursetagBean> getCoursetag() {
            return coursetag;
        }

        public void setCoursetag(List<CoursetagBean> coursetag) {
            this.coursetag = coursetag;
        }

        /**
         * Like the other list getters, returns the stored list itself. A setter call replaces the
         * reference, so callers still holding the old list won't see the new one.
         */
        public List<StudentsBean> getStudents() {
            return students;
        }

        public void setStudents(List<StudentsBean> students) {
            this.students = students;
        }

        public List<RecommendguidanceBean> getRecommendguidance() {
            return recommendguidance;
        }

        public void setRecommendguidance(List<RecommendguidanceBean> recommendguidance) {
            this.recommendguidance = recommendguidance;
        }

        /**
         * Returns the untyped list as Gson built it. Elements need instanceof checks before use.
         */
        public List<?> getRelativity() {
            return relativity;
        }

        public void setRelativity(List<?> relativity) {
            this.relativity = relativity;
        }

        /**
         * umid is a String and umiid is an int, read from two distinct keys. Setting one does not
         * affect the other.
         */
        public static class TeacherBean {

            private String icon;
            private String name;
            private String poplevel;
            private String introduce;

            private String umid;
            /**
             * int here, as in StudentsBean and DiscussBean, while SpelldataBean.umiid is a String.
             * Comparing ids across these beans needs a conversion first.
             */
            private int umiid;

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
         * Every field is text, including prices and counts. Arithmetic needs parsing, and
         * Double.parseDouble or Integer.parseInt throw NumberFormatException on text that is not a
         * number, so guard those calls.
         */
        public static class SpellclusterBean {
            /**
             * joinId :
             * joinStatus :
             * spellprice :
             * spellnum :
             * isCoupons : 0
             * isspell : 0
             * outtime :
             * spelldata : []
             */

            private String joinId;
            private String joinStatus;
            private String spellprice;
            /**
             * Held as a separate key from spellprice. Nothing here checks that the two relate or
             * derives one from the other.
             */
            private String originalprice;
            private String spellnum;
            private String isCoupons;
            private String isspell;
            private String outtime;
            /**
             * Declared as the concrete ArrayList, so the setter accepts only an ArrayList. Gson
             * builds one when it parses a JSON array here.
             */
            private ArrayList<SpelldataBean> spelldata;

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

            public String getSpellnum() {
                return spellnum;
            }

            public void setSpellnum(String spellnum) {
                this.spellnum = spellnum;
            }

            /**
             * Hands back the stored ArrayList itself. Callers that sort or trim it change the
             * bean's contents.
             */
            public ArrayList<SpelldataBean> getSpelldata() {
                return spelldata;
            }

            public void setSpelldata(ArrayList<SpelldataBean> spelldata) {
                this.spelldata = spelldata;
            }

            /**
             * One element of spelldata. All seven fields are strings, even those that look
             * numeric, so numeric use requires parsing.
             */
            public static class SpelldataBean {

                private String id;
                private String joinnum;
                private String name;
                private String umiid;
                private String spellnum;
                /**
                 * A string, unlike the long courseendtime in AppendDataBean. The two cannot be
                 * compared without converting this one first.
                 */
                private String outtime;
                private String headimg;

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
            }
        }

        /**
         * Five independent strings read directly from the share object. Nothing here fills
         * defaults when keys are absent, so each may be null.
         */
        public static class ShareBean {

            private String headimg;
            private String desc;
            private String title;
            private String url;
            private String shareExplain;

            public String getShareExplain() {
                return shareExplain;
            }

            public void setShareExplain(String shareExplain) {
                this.shareExplain = shareExplain;
            }

            public String getHeadimg() {
                return headimg;
            }

            public void setHeadimg(String headimg) {
                this.headimg = headimg;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }


        /**
         * Maps a JSON object with six fixed numeric keys onto six fields, each of its own nested
         * type. A key not in this list is ignored, so supporting another key means adding a field,
         * an annotation and a class.
         */
        public static class JurisdictionBean {

            @SerializedName("16034")
            private _16034Bean _$16034;
            @SerializedName("27379")
            private _27379Bean _$27379;
            @SerializedName("1376")
            private _1376Bean _$1376;
            @SerializedName("5")
            private _5Bean _$5;
            @SerializedName("24693")
            private _24693Bean _$24693;
            @SerializedName("29")
            private _29Bean _$29;

            /**
             * The accessor names follow the field names, not the JSON keys. get_$1376() returns
             * whatever was parsed from key "1376", or null if that key was absent.
             */
            public _1376Bean get_$1376() {
                return _$1376;
            }

            public void set_$1376(_1376Bean _$1376) {
                this._$1376 = _$1376;
            }

            public _5Bean get_$5() {
                return _$5;
            }

            public void set_$5(_5Bean _$5) {
                this._$5 = _$5;
            }

            public _24693Bean get_$24693() {
                return _$24693;
            }

            public void set_$24693(_24693Bean _$24693) {
                this._$24693 = _$24693;
            }

            public _29Bean get_$29() {
                return _$29;
            }

            public void set_$29(_29Bean _$29) {
                this._$29 = _$29;
            }

            public _27379Bean get_$27379() {
                return _$27379;
            }

            public void set_$27379(_27379Bean _$27379) {
                this._$27379 = _$27379;
            }

            public _16034Bean get_$16034() {
                return _$16034;
            }

            public void set_$16034(_16034Bean _$16034) {
                this._$16034 = _$16034;
            }

            /**
             * The six nested classes below declare the same four string fields, but they are
             * distinct types. Code that treats them alike must handle each type separately, since
             * none shares a supertype besides Object.
             */
            public static class _16034Bean {

                private String usericon;
                private String nickname;
                private String poplevel;
                private String shenfen;

                public String getUsericon() {
                    return usericon;
                }

                public void setUsericon(String usericon) {
                    this.usericon = usericon;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getPoplevel() {
                    return poplevel;
                }

                public void setPoplevel(String poplevel) {
                    this.poplevel = poplevel;
                }

                public String getShenfen() {
                    return shenfen;
                }

                public void setShenfen(String shenfen) {
                    this.shenfen = shenfen;
                }
            }

            /**
             * Same four string fields as _16034Bean, filled from the object under key "27379".
             */
            public static class _27379Bean {

                private String usericon;
                private String nickname;
                private String poplevel;
                private String shenfen;

                public String getUsericon() {
                    return usericon;
                }

                public void setUsericon(String usericon) {
                    this.usericon = usericon;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getPoplevel() {
                    return poplevel;
                }

                public void setPoplevel(String poplevel) {
                    this.poplevel = poplevel;
                }

                public String getShenfen() {
                    return shenfen;
                }

                public void setShenfen(String shenfen) {
                    this.shenfen = shenfen;
                }
            }

            /**
             * Same shape again, filled from key "1376". Each field is null when that key's object
             * omits it.
             */
            public static class _1376Bean {

                private String usericon;
                private String nickname;
                private String poplevel;
                private String shenfen;

                public String getUsericon() {
                    return usericon;
                }

                public void setUsericon(String usericon) {
                    this.usericon = usericon;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getPoplevel() {
                    return poplevel;
                }

                public void setPoplevel(String poplevel) {
                    this.poplevel = poplevel;
                }

                public String getShenfen() {
                    return shenfen;
                }

                public void setShenfen(String shenfen) {
                    this.shenfen = shenfen;
                }
            }

            /**
             * Same four fields, filled from key "5".
             */
            public static class _5Bean {

                private String usericon;
                private String nickname;
                private String poplevel;
                private String shenfen;

                public String getUsericon() {
                    return usericon;
                }

                public void setUsericon(String usericon) {
                    this.usericon = usericon;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getPoplevel() {
                    return poplevel;
                }

                public void setPoplevel(String poplevel) {
                    this.poplevel = poplevel;
                }

                public String getShenfen() {
                    return shenfen;
                }

                public void setShenfen(String shenfen) {
                    this.shenfen = shenfen;
                }
            }

            /**
             * Same four fields, filled from key "24693".
             */
            public static class _24693Bean {

                private String usericon;
                private String nickname;
                private String poplevel;
                private String shenfen;

                public String getUsericon() {
                    return usericon;
                }

                public void setUsericon(String usericon) {
                    this.usericon = usericon;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getPoplevel() {
                    return poplevel;
                }

                public void setPoplevel(String poplevel) {
                    this.poplevel = poplevel;
                }

                public String getShenfen() {
                    return shenfen;
                }

                public void setShenfen(String shenfen) {
                    this.shenfen = shenfen;
                }
            }

            /**
             * Same four fields, filled from key "29". This is the last of the six numeric-key
             * types.
             */
            public static class _29Bean {

                private String usericon;
                private String nickname;
                private String poplevel;
                private String shenfen;

                public String getUsericon() {
                    return usericon;
                }

                public void setUsericon(String usericon) {
                    this.usericon = usericon;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getPoplevel() {
                    return poplevel;
                }

                public void setPoplevel(String poplevel) {
                    this.poplevel = poplevel;
                }

                public String getShenfen() {
                    return shenfen;
                }

                public void setShenfen(String shenfen) {
                    this.shenfen = shenfen;
                }
            }
        }

        /**
         * Element type of the students list. umiid is an int defaulting to 0 when absent, and icon
         * and poplevel are strings defaulting to null.
         */
        public static class StudentsBean {


            private String icon;
            private String poplevel;
            private int umiid;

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

            public String getPoplevel() {
                return poplevel;
            }

            public void setPoplevel(String poplevel) {
                this.poplevel = poplevel;
            }
        }

        /**
         * Element type of coursetag. tagid is an int here, read from lowercase key "tagid".
         */
        public static class CoursetagBean {

            private int tagid;
            private String tagname;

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
        }

        /**
         * Element type of recommendguidance. The oss_objectkey and oss_bucketname strings are
         * stored apart from voiceurl, and nothing here combines them.
         */
        public static class RecommendguidanceBean {
            /**
             * 音频文件大小   voicefilesize
             */

            private String title;
            private String subtitle;

            /**
             * long, so large values parse without overflow, while voiceduration below is an int.
             * Neither unit is converted here.
             */
            private long voicefilesize;
            private String oss_objectkey;
            private int voiceduration;

            private String imageurl;
            private String voiceurl;
            private String oss_bucketname;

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

            public long getVoicefilesize() {
                return voicefilesize;
            }

            public void setVoicefilesize(long voicefilesize) {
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
        }

        /**
         * Element type of discuss. Most fields are ints defaulting to 0, dcpubtime and
         * dcactivetime are longs, and dccontent, dctag and dcshareurl are strings that may be
         * null.
         */
        public static class DiscussBean {

            private int dcid;
            private int igid;
            private int crid;
            private int dcpubstate;
            /**
             * dcpubtime and dcactivetime are separate longs stored as given. Nothing here orders
             * them or relates them to each other.
             */
            private long dcpubtime;
            private long dcactivetime;
            private String dccontent;
            private int dcflag;
            private int dchitnum;
            private int dccmtnum;
            private int umiid;
            private String dctag;
            private int dcfavornum;
            private int dctype;
            private String dcshareurl;
            private int isnote;
            /**
             * int, so a quoted or fractional value that Gson cannot read as an int makes parsing
             * fail for the whole response.
             */
            private int dccontenttype;

            public int getIsnote() {
                return isnote;
            }

            public void setIsnote(int isnote) {
                this.isnote = isnote;
            }

            public int getDccontenttype() {
                return dccontenttype;
            }

            public void setDccontenttype(int dccontenttype) {
                this.dccontenttype = dccontenttype;
            }

            public int getIgid() {
                return igid;
            }

            public void setIgid(int igid) {
                this.igid = igid;
            }

            public int getCrid() {
                return crid;
            }

            public void setCrid(int crid) {
                this.crid = crid;
            }

            public String getDcshareurl() {
                return dcshareurl;
            }

            public void setDcshareurl(String dcshareurl) {
                this.dcshareurl = dcshareurl;
            }

            public int getDcid() {
                return dcid;
            }

            public void setDcid(int dcid) {
                this.dcid = dcid;
            }

            public int getDchitnum() {
                return dchitnum;
            }

            public void setDchitnum(int dchitnum) {
                this.dchitnum = dchitnum;
            }

            public int getUmiid() {
                return umiid;
            }

            public void setUmiid(int umiid) {
                this.umiid = umiid;
            }

            public int getDcfavornum() {
                return dcfavornum;
            }

            public void setDcfavornum(int dcfavornum) {
                this.dcfavornum = dcfavornum;
            }

            public int getDccmtnum() {
                return dccmtnum;
            }

            public void setDccmtnum(int dccmtnum) {
                this.dccmtnum = dccmtnum;
            }

            public int getDctype() {
                return dctype;
            }

            public void setDctype(int dctype) {
                this.dctype = dctype;
            }

            public int getDcflag() {
                return dcflag;
            }

            public void setDcflag(int dcflag) {
                this.dcflag = dcflag;
            }

            public String getDctag() {
                return dctag;
            }

            public void setDctag(String dctag) {
                this.dctag = dctag;
            }

            public int getDcpubstate() {
                return dcpubstate;
            }

            public void setDcpubstate(int dcpubstate) {
                this.dcpubstate = dcpubstate;
            }

            public long getDcpubtime() {
                return dcpubtime;
            }

            public void setDcpubtime(long dcpubtime) {
                this.dcpubtime = dcpubtime;
            }

            public long getDcactivetime() {
                return dcactivetime;
            }

            public void setDcactivetime(long dcactivetime) {
                this.dcactivetime = dcactivetime;
            }

            /**
             * Returned as parsed, with no trimming or escaping. Any display-side handling of its
             * content is up to the caller.
             */
            public String getDccontent() {
                return dccontent;
            }

            public void setDccontent(String dccontent) {
                this.dccontent = dccontent;
            }
        }
    }
}
