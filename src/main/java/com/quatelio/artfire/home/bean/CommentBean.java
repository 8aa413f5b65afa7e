/*
 * Holds one public comment string, read and written directly without accessors.
 */
package com.quatelio.artfire.home.bean;

public class CommentBean {

    public String comment;
}
