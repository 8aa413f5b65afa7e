package com.quatelio.artfire.buy.bean;

/**
 * One student of a course or series in the student list.
 */
public class AllStudentBean {

    private String umiid;
    private String name;
    private String icon;

    public String getUmiid() {
        return umiid;
    }

    public void setUmiid(String umiid) {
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
}
