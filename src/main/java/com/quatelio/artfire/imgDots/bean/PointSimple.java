/*
 * Plain data for one point placed on an image; direction starts at 2 unless set.
 */
package com.quatelio.artfire.imgDots.bean;

public class PointSimple {
    public int direction = 2;
    public int locationX;
    public int locationY;
    public String url;
    public double width_scale;
    public boolean isShowVoice;
    public boolean isPlaying;
    public int duration;

    public double height_scale;
}
