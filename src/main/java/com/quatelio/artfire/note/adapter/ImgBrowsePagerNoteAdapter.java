/*
 * Builds one ViewPager page per ImgSimple: each page inflates layout_img_browse, gives its
 * ImageLayout the image's point data and URL, and is tagged with its position. On
 * notifyDataSetChanged, getItemPosition asks the activity for its refresh position, so only the
 * page whose tag matches is destroyed and rebuilt.
 */
package com.quatelio.artfire.note.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quatelio.artfire.R;
import com.quatelio.artfire.imgDots.bean.ImgSimple;
import com.quatelio.artfire.imgDots.view.ImageLayout;
import com.quatelio.artfire.note.activity.ImageBrowseNoteActivity;

import java.util.List;

/**
 * 笔记图片浏览：每张 ImgSimple 一页，点评的语音点画在图上
 */
public class ImgBrowsePagerNoteAdapter extends PagerAdapter {
    private ImageBrowseNoteActivity activity;
    private List<ImgSimple> images;
    /**
     * Read once in the constructor, so later changes in display width are not picked up.
     */
    private int screenWidth;

    public ImgBrowsePagerNoteAdapter(ImageBrowseNoteActivity activity, List<ImgSimple> images) {
        this.activity = activity;
        this.images = images;
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LinearLayout pageLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_img_browse, null);
        // getItemPosition reads this tag back as an int to find the page to rebuild.
        pageLayout.setTag(position);
        ImageLayout imageLayout = (ImageLayout) pageLayout.findViewById(R.id.layoutContent);
        // With a 1080-pixel screen and a scale of 0.75, the image is 1080 by 810; the int cast
        // truncates, so a scale of 0.333 gives 359.
        ImgSimple image = images.get(position);
        imageLayout.setPointData(image.pointSimples, activity);
        // 宽铺满屏幕，高按图片的高宽比
        imageLayout.showImage(screenWidth, (int) (screenWidth * image.scale), image.url, position, image.pointSimples, null);
        container.addView(pageLayout);
        return pageLayout;
    }

    @Override
    public int getItemPosition(Object object) {
        // notifyDataSetChanged 只重建要刷新的那一页
        if (activity.getRefreshPosition() == (int) ((View) object).getTag()) {
            // E.g. a refresh position of 3 rebuilds only the page tagged 3; every other page
            // reports UNCHANGED and keeps its view.
            return PagerAdapter.POSITION_NONE;
        }
        return PagerAdapter.POSITION_UNCHANGED;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
