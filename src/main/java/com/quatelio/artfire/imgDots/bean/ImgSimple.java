/*
 * Data for one image: its URL, height-to-width ratio and point list.
 */
package com.quatelio.artfire.imgDots.bean;

import java.util.ArrayList;

public class ImgSimple {
    public String url;
    public float scale;
    public ArrayList<PointSimple> pointSimples;
}
