/*
 * Holds one string value, set and read through an accessor pair.
 */
package com.quatelio.artfire.home.bean;

public class SearchHistorySearchBean {
   String str ;

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }
}
