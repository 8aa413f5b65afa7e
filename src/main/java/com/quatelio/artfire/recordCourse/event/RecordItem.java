/*
 * Holds a title, an optional url, a tag, and integer index and state values for one record entry;
 * index and state are -1 until set.
 */
package com.quatelio.artfire.recordCourse.event;

public class RecordItem {
    private String url;
    private String title;
    private String tag;
    private int index = -1;
    private int state = -1;


    public RecordItem(String title){
        this.title = title;
    }

    public RecordItem(String title, String url){
        this.title = title;
        this.url = url;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTag() {
        return tag;
    }

    /**
     * The parameter is named url but is stored as tag; url itself is only set by the two-argument
     * constructor and has no setter.
     */
    public void setTag(String url) {
        this.tag = url;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getUrl() {
        return url;
    }



    public String getTitle() {
        return title;
    }

}
