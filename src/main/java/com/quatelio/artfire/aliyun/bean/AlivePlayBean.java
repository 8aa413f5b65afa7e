/*
 * Plain data holder with a name, an integer type and a message.
 */
package com.quatelio.artfire.aliyun.bean;

public class AlivePlayBean {
    public String name;
    public int type;
    public String message;
}
