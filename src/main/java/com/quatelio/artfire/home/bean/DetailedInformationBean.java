/*
 * Carries a user's detailed profile as Serializable data: an outer object with several string
 * fields and two pairs of slots, baseinfo/extinfo and user_baseinfo/user_extinfo, each pair typed
 * as UserBaseinfoBean and UserExtinfoBean. UserExtinfoBean in turn holds an ArrayList of
 * ExperienceBean entries. Each nested type also implements Serializable, which Java serialization
 * of the outer object requires, since a reachable non-serializable object throws
 * NotSerializableException. Accessors only read and overwrite fields; nothing copies, validates or
 * links the pairs.
 */
package com.quatelio.artfire.home.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Declares no serialVersionUID, so the JVM derives one from the class shape; adding or removing
 * fields changes it, and copies serialized earlier then fail to read back with
 * InvalidClassException.
 */
public class DetailedInformationBean implements Serializable {

     /**
      * maketype, client, isapply, utoken, umiid and version have no access modifier, so code in
      * this package can read and write them directly as well as through the accessors.
      */
     String maketype;
    private UserBaseinfoBean baseinfo;
    private UserExtinfoBean extinfo;
    /**
     * Same type as baseinfo but a separate field; setting one leaves the other unchanged, and
     * nothing here copies between them. The same holds for extinfo and user_extinfo.
     */
    private UserBaseinfoBean user_baseinfo;
    private UserExtinfoBean user_extinfo;
    String client;
    String isapply;
    String utoken;
    /**
     * umiid is a String here and in UserBaseinfoBean but an int in the course beans' TeacherBean
     * types, so matching them needs a conversion such as Integer.parseInt.
     */
    String umiid;
    String version;

    public String getUtoken() {
        return utoken;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }

    public String getIsapply() {
        return isapply;
    }

    public void setIsapply(String isapply) {
        this.isapply = isapply;
    }

    public String getClient() {
        return client;
    }

    public void setClient(String client) {
        this.client = client;
    }

    public String getUmiid() {
        return umiid;
    }

    public void setUmiid(String umiid) {
        this.umiid = umiid;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getMaketype() {
        return maketype;
    }

    public void setMaketype(String maketype) {
        this.maketype = maketype;
    }

    public UserBaseinfoBean getBaseinfo() {
        return baseinfo;
    }

    public void setBaseinfo(UserBaseinfoBean baseinfo) {
        this.baseinfo = baseinfo;
    }

    public UserExtinfoBean getExtinfo() {
        return extinfo;
    }

    public void setExtinfo(UserExtinfoBean extinfo) {
        this.extinfo = extinfo;
    }

    public UserBaseinfoBean getUser_baseinfo() {
        return user_baseinfo;
    }

    public void setUser_baseinfo(UserBaseinfoBean user_baseinfo) {
        this.user_baseinfo = user_baseinfo;
    }

    public UserExtinfoBean getUser_extinfo() {
        return user_extinfo;
    }

    public void setUser_extinfo(UserExtinfoBean user_extinfo) {
        this.user_extinfo = user_extinfo;
    }

    /**
     * Every field is a String, including birth and sex; no format is checked or parsed, so values
     * are kept exactly as set.
     */
    public static class UserBaseinfoBean implements Serializable {

        private String umiid;
        private String name;
        private String sex;
        private String bigicon;
        private String smallicon;
        private String birth;
        private String umid;
        private String education;
        private String city;
        private String job;
        private String industry;

        public String getIndustry() {
            return industry;
        }

        public void setIndustry(String industry) {
            this.industry = industry;
        }

        public String getEducation() {
            return education;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public String getUmiid() {
            return umiid;
        }

        public void setUmiid(String umiid) {
            this.umiid = umiid;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBirth() {
            return birth;
        }

        public void setBirth(String birth) {
            this.birth = birth;
        }

        public String getBigicon() {
            return bigicon;
        }

        public void setBigicon(String bigicon) {
            this.bigicon = bigicon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getJob() {
            return job;
        }

        public void setJob(String job) {
            this.job = job;
        }

        public String getSmallicon() {
            return smallicon;
        }

        public void setSmallicon(String smallicon) {
            this.smallicon = smallicon;
        }

        public String getUmid() {
            return umid;
        }

        public void setUmid(String umid) {
            this.umid = umid;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }

    /**
     * Mixes String fields with the ints identity, is_freelance and has_experience; unset ints read
     * 0, so an absent value and an explicit 0 look the same.
     */
    public static class UserExtinfoBean implements Serializable {

        private String idcard;
        private int identity;

        private String wxnum;
        private String truename;
        private String email;
        private String graduation_shcool;
        private int is_freelance;
        private String graduation_major;
        private String courseintention;
        private String specialty;
        /**
         * Stored apart from experience; nothing here keeps it consistent with whether that list is
         * null or empty.
         */
        private int has_experience;
        /**
         * Typed as ArrayList rather than List, which keeps the field's declared type Serializable;
         * getExperience returns this same list, so edits by callers change the stored profile.
         */
        private ArrayList<ExperienceBean> experience;

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public int getIdentity() {
            return identity;
        }

        public void setIdentity(int identity) {
            this.identity = identity;
        }

        public String getGraduation_shcool() {
            return graduation_shcool;
        }

        public void setGraduation_shcool(String graduation_shcool) {
            this.graduation_shcool = graduation_shcool;
        }

        public String getGraduation_major() {
            return graduation_major;
        }

        public void setGraduation_major(String graduation_major) {
            this.graduation_major = graduation_major;
        }

        public String getTruename() {
            return truename;
        }

        public void setTruename(String truename) {
            this.truename = truename;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getWxnum() {
            return wxnum;
        }

        public void setWxnum(String wxnum) {
            this.wxnum = wxnum;
        }

        public int getIs_freelance() {
            return is_freelance;
        }

        public void setIs_freelance(int is_freelance) {
            this.is_freelance = is_freelance;
        }

        public String getCourseintention() {
            return courseintention;
        }

        public void setCourseintention(String courseintention) {
            this.courseintention = courseintention;
        }

        public String getSpecialty() {
            return specialty;
        }

        public void setSpecialty(String specialty) {
            this.specialty = specialty;
        }

        public int getHas_experience() {
            return has_experience;
        }

        public void setHas_experience(int has_experience) {
            this.has_experience = has_experience;
        }

        public ArrayList<ExperienceBean> getExperience() {
            return experience;
        }

        public void setExperience(ArrayList<ExperienceBean> experience) {
            this.experience = experience;
        }

        /**
         * One experience record, with starttime and event both held as Strings.
         */
        public static class ExperienceBean implements Serializable {
            private String starttime;
            private String event;
            /**
             * Public and set to true for each newly constructed instance. It has no accessors, and
             * since it is not transient, Java serialization writes and reads it along with the
             * other fields.
             */
            public boolean isEdit =true;

            public String getStarttime() {
                return starttime;
            }

            public void setStarttime(String starttime) {
                this.starttime = starttime;
            }

            public String getEvent() {
                return event;
            }

            public void setEvent(String event) {
                this.event = event;
            }
        }
    }
}
