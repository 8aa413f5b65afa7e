/*
 * Groups a course name and duration string with an int progres value.
 */
package com.quatelio.artfire.voiceCourse.bean;

public class DownLoadBean {

    private String courseName;
    private String duration;
    private int progres;
}
