/*
 * Holds a single public name string, read and written directly.
 */
package com.quatelio.artfire.personalCenter.bean;

public class GroupWindowBean {


    public String name;
}
