/*
 * Serializable holder for a token response. Its appendData object carries an access token plus one
 * cookie key and value, and the whole object can be passed as a Serializable extra.
 */
package com.quatelio.artfire.youzan.bean;

import java.io.Serializable;
import java.util.List;

public class YouzanTokenBean implements Serializable {
    /**
     * Both the outer and the inner class are Serializable, because Java serialization of the outer
     * object fails on a non-null field whose type is not serializable.
     */
    public static class AppendDataBean implements Serializable {
        private String access_token;

        public String getAccess_token() {
            return access_token;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        /**
         * cookie_key and cookie_value form a single name/value pair, not a list.
         */
        private String cookie_key;

        public String getCookie_key() {
            return cookie_key;
        }

        public void setCookie_key(String cookie_key) {
            this.cookie_key = cookie_key;
        }

        private String cookie_value;

        public String getCookie_value() {
            return cookie_value;
        }

        public void setCookie_value(String cookie_value) {
            this.cookie_value = cookie_value;
        }
    }

    private AppendDataBean appendData;

    public AppendDataBean getAppendData() {
        return appendData;
    }

    public void setAppendData(AppendDataBean appendData) {
        this.appendData = appendData;
    }
}
