/*
 * Keeps its own listener field, separate from the private one in the base class. The base
 * setListener(OnPageLongClickListener) still stores a listener, but the overridden onLongPress
 * never calls it and sends long presses to the ImageActionListener set here instead.
 */
package com.quatelio.artfire.imgDots.adapter;

import android.app.Activity;

import com.quatelio.artfire.imgDots.activity.PersonImageBrowseActivity1;
import com.quatelio.artfire.imgDots.bean.ImgSimple;

import java.util.List;

/**
 * 社区作品的图片页（PersonImageBrowseActivity1）：长按和图片尺寸都交给 ImageActionListener，刷新页取 getActiveIndex
 */
public class PersonImgBrowsePagerAdapter1 extends ImgBrowsePagerAdapter {
    private ImageActionListener listener;

    public PersonImgBrowsePagerAdapter1(Activity activity, List<ImgSimple> images) {
        super(activity, images);
    }

    public void setListener(ImageActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected int refreshPosition() {
        // The activity must be a PersonImageBrowseActivity1, or this cast throws.
        return ((PersonImageBrowseActivity1) activity).getActiveIndex();
    }

    @Override
    protected ImageActionListener sizeListener() {
        return listener;
    }

    @Override
    protected void onLongPress(int position) {
        if (listener != null) {
            listener.onImageLongPress(position);
        }
    }
}
