/*
 * Reuses the base image pages unchanged, except that the page to rebuild is read from the
 * activity. The activity passed in must be a PersonImageBrowseActivity, or refreshPosition throws
 * ClassCastException.
 */
package com.quatelio.artfire.imgDots.adapter;

import android.app.Activity;

import com.quatelio.artfire.imgDots.activity.PersonImageBrowseActivity;
import com.quatelio.artfire.imgDots.bean.ImgSimple;

import java.util.List;

/**
 * 用户作品的图片页（PersonImageBrowseActivity），刷新页取 getRefreshIndex
 */
public class PersonImgBrowsePagerAdapter extends ImgBrowsePagerAdapter {

    public PersonImgBrowsePagerAdapter(Activity activity, List<ImgSimple> images) {
        super(activity, images);
    }

    @Override
    protected int refreshPosition() {
        return ((PersonImageBrowseActivity) activity).getRefreshIndex();
    }
}
