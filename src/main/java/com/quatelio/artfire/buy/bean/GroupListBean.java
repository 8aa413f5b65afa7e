/*
 * A plain holder whose two public fields pair an int image value with a name.
 */
package com.quatelio.artfire.buy.bean;

public class GroupListBean {

    public int img;
    public String name;
}
