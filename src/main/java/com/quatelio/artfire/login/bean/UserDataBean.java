/*
 * Holds the user data reply as a tree: UserDataBean owns one AppendDataBean, which holds an O1Bean
 * with the profile and session strings, an O2Bean with only headimgurl, and its own isVip flag.
 * Every class in the tree implements Serializable, so the whole graph can go through Java
 * serialization, for example into an Android Bundle or Intent extra. Each field is a plain getter
 * and setter pair with no checks, and Strings default to null and ints to 0 until set.
 */
package com.quatelio.artfire.login.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of this object walks appendData, so each nested bean must also be
 * Serializable or writing fails with NotSerializableException.
 */
public class UserDataBean implements Serializable {
    /**
     * Groups o1, o2 and isVip; it is declared static, so it serializes without a hidden reference
     * to an outer UserDataBean.
     */
    public static class AppendDataBean implements Serializable {
        /**
         * O1Bean does not refer to this class; it is reached only through AppendDataBean.o2.
         */
        public static class O2Bean implements Serializable {
            private String headimgurl;

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }
        }

        /**
         * Every value here is a String except isVip, so any numeric use needs parsing by the
         * caller.
         */
        public static class O1Bean implements Serializable {
            private String umiid;

            public String getUmiid() {
                return umiid;
            }

            public void setUmiid(String umiid) {
                this.umiid = umiid;
            }

            /**
             * These fields are not transient, so utoken and timusersig are written out whenever
             * this bean is serialized.
             */
            private String utoken;

            public String getUtoken() {
                return utoken;
            }

            public void setUtoken(String utoken) {
                this.utoken = utoken;
            }

            private String umid;

            public String getUmid() {
                return umid;
            }

            public void setUmid(String umid) {
                this.umid = umid;
            }

            private String umalias;

            public String getUmalias() {
                return umalias;
            }

            public void setUmalias(String umalias) {
                this.umalias = umalias;
            }

            private String umsmallpic;

            public String getUmsmallpic() {
                return umsmallpic;
            }

            public void setUmsmallpic(String umsmallpic) {
                this.umsmallpic = umsmallpic;
            }

            private String timusersig;

            public String getTimusersig() {
                return timusersig;
            }

            public void setTimusersig(String timusersig) {
                this.timusersig = timusersig;
            }

            private String umcareer;

            public String getUmcareer() {
                return umcareer;
            }

            public void setUmcareer(String umcareer) {
                this.umcareer = umcareer;
            }

            private String umsex;

            public String getUmsex() {
                return umsex;
            }

            public void setUmsex(String umsex) {
                this.umsex = umsex;
            }

            private String umfavornum;

            public String getUmfavornum() {
                return umfavornum;
            }

            public void setUmfavornum(String umfavornum) {
                this.umfavornum = umfavornum;
            }

            private String umlargepic;

            public String getUmlargepic() {
                return umlargepic;
            }

            public void setUmlargepic(String umlargepic) {
                this.umlargepic = umlargepic;
            }

            private String hasauthority;

            public String getHasauthority() {
                return hasauthority;
            }

            public void setHasauthority(String hasauthority) {
                this.hasauthority = hasauthority;
            }

            private String paynumcr1;

            public String getPaynumcr1() {
                return paynumcr1;
            }

            public void setPaynumcr1(String paynumcr1) {
                this.paynumcr1 = paynumcr1;
            }

            private String paynumcrs;

            public String getPaynumcrs() {
                return paynumcrs;
            }

            public void setPaynumcrs(String paynumcrs) {
                this.paynumcrs = paynumcrs;
            }

            private String paynumsc;

            public String getPaynumsc() {
                return paynumsc;
            }

            public void setPaynumsc(String paynumsc) {
                this.paynumsc = paynumsc;
            }

            private String umphone;

            public String getUmphone() {
                return umphone;
            }

            public void setUmphone(String umphone) {
                this.umphone = umphone;
            }

            private String umcity;

            public String getUmcity() {
                return umcity;
            }

            public void setUmcity(String umcity) {
                this.umcity = umcity;
            }

            private String umbirth;

            public String getUmbirth() {
                return umbirth;
            }

            public void setUmbirth(String umbirth) {
                this.umbirth = umbirth;
            }

            /**
             * This isVip lives in O1Bean and is separate from AppendDataBean.isVip; no code here
             * keeps the two equal, so readers must take it from one source consistently.
             */
            private int isVip;

            public int getIsVip() {
                return isVip;
            }

            public void setIsVip(int isVip) {
                this.isVip = isVip;
            }
        }

        /**
         * Null until setO1 runs; getO1 returns the same instance that was set, so edits to it are
         * seen by every holder.
         */
        private O1Bean o1;

        public O1Bean getO1() {
            return o1;
        }

        public void setO1(O1Bean o1) {
            this.o1 = o1;
        }

        /**
         * Null until setO2 runs, so reading getO2().getHeadimgurl() needs a null check first.
         */
        private O2Bean o2;

        public O2Bean getO2() {
            return o2;
        }

        public void setO2(O2Bean o2) {
            this.o2 = o2;
        }

        /**
         * Defaults to 0 when never set.
         */
        private int isVip;

        public int getIsVip() {
            return isVip;
        }

        public void setIsVip(int isVip) {
            this.isVip = isVip;
        }
    }

    /**
     * Root of the tree; null until setAppendData runs.
     */
    private AppendDataBean appendData;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
    }
}
