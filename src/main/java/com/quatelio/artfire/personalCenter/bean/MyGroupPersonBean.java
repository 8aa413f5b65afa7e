/*
 * Holds a public img int defaulting to 0 and an isHost flag.
 */
package com.quatelio.artfire.personalCenter.bean;

public class MyGroupPersonBean {


    public int img=0;
    public boolean isHost;

}
