/*
 * Public fields for a name, head image and earned amount; no accessors.
 */
package com.quatelio.artfire.personalCenter.bean;

public class ExtensionPeopleBean {
    public String name;
    public String headImg;
    public double earnMoney;
}
