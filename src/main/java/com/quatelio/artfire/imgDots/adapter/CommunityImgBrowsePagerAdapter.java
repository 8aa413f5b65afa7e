/*
 * Supplies the pages of a ViewPager that browses images with points on them. Each page inflates
 * layout_img_browse, hands its ImageLayout the point list and the host activity, and shows the
 * image at screen width with a height from the image's ratio. Long presses on a page are passed to
 * the listener with that page's position. The host must be a CommunityImageBrowseActivity, since
 * both page setup and getItemPosition cast to it; its highlight position decides which page is
 * rebuilt when the data set changes.
 */
package com.quatelio.artfire.imgDots.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.quatelio.artfire.R;
import com.quatelio.artfire.imgDots.activity.CommunityImageBrowseActivity;
import com.quatelio.artfire.imgDots.bean.ImgSimple;
import com.quatelio.artfire.imgDots.bean.PointSimple;
import com.quatelio.artfire.imgDots.view.ImageLayout;
import com.quatelio.artfire.imgDots.view.MatrixImageView;

import java.util.ArrayList;
import java.util.List;

public class CommunityImgBrowsePagerAdapter extends PagerAdapter {
    List<View> views;
    List<ImgSimple> images;
    Activity activity;

    /**
     * May stay null; the long-press handler checks it before calling.
     */
    private ImageActionListener listener;

    /**
     * showImage receives the listener set at the time a page is built, while long presses read
     * this field when they happen.
     */
    public void setListener(ImageActionListener listener) {
        this.listener = listener;
    }

    public CommunityImgBrowsePagerAdapter(Activity activity, List<ImgSimple> images) {
        this.activity = activity;
        this.images = images;
        views = new ArrayList<>();

        DisplayMetrics dm = new DisplayMetrics();
        // The screen width is measured once here and reused for every page.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ViewPager pViewPager = ((ViewPager) container);
        // The object is the view that instantiateItem added and returned.
        pViewPager.removeView((View) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup pContainer, final int position) {

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflated without a parent; the page is attached to the container by hand further down.
        LinearLayout ll = (LinearLayout) inflater.inflate(R.layout.layout_img_browse, null);
        ll.requestDisallowInterceptTouchEvent(true);
        // The position tag is what getItemPosition later compares with the highlight position.
        ll.setTag(position);
        LinearLayout ll_parent = (LinearLayout) ll.findViewById(R.id.ll_parent);
        final ImageLayout il = (ImageLayout) ll.findViewById(R.id.layoutContent);


        String imgUrl;//图片链接
        float w_scale;//图片高/宽
        ArrayList<PointSimple> pointSimples;//知道点


        // Any exception here, such as a bad position or a host of another type, is only printed;
        // the page is still added, without its image.
        try {
            imgUrl = images.get(position).url;
            w_scale = images.get(position).scale;

            pointSimples = images.get(position).pointSimples;
            il.setPointData(pointSimples, (CommunityImageBrowseActivity) activity);

            int width;
            int height;
            width = screenWidth;
            // The ratio is height over width, so a 1080-pixel-wide screen and a scale of 1.5 give
            // a height of 1620.
            height = (int) (screenWidth * w_scale);
            il.showImage(width, height, imgUrl, position, pointSimples,listener);

            il.setOnViewOnLongCliclListener(new MatrixImageView.OnViewLongClickListener() {
                @Override
                public void onViewLongPress(float x, float y) {
                    if (listener != null) {
                        listener.onImageLongPress(position);
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

        pContainer.addView(ll);
        return ll;
    }

    private int screenWidth;


    @Override
    public int getItemPosition(Object object) {
        View v = (View) object;
        // With a highlight position of 3, only the page tagged 3 returns POSITION_NONE and is
        // rebuilt after notifyDataSetChanged; the others are kept.
        if (((CommunityImageBrowseActivity) activity).getHighlightPosition() == (int) v.getTag()) {
            return PagerAdapter.POSITION_NONE;
        } else {
            return PagerAdapter.POSITION_UNCHANGED;
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Each page object returned by instantiateItem is the view itself.
        return view == object;
    }
}
