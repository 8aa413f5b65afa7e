/*
 * Pages a list of images with one inflated layout per image, handing each layout the image url,
 * its size and its voice points. Subclasses override refreshPosition, sizeListener and onLongPress
 * to change which page is rebuilt and where long presses and size reports go.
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
import com.quatelio.artfire.imgDots.activity.ImageBrowseActivity;
import com.quatelio.artfire.imgDots.bean.ImgSimple;
import com.quatelio.artfire.imgDots.view.ImageLayout;
import com.quatelio.artfire.imgDots.view.ImgPoint;
import com.quatelio.artfire.imgDots.view.MatrixImageView;

import java.util.List;

/**
 * 每张图一页，图上画出语音点（点击由 activity 处理，activity 须实现 ImgPoint.PointActionListener）；
 * notifyDataSetChanged 时只重建 activity 正在刷新的那一页
 */
public class ImgBrowsePagerAdapter extends PagerAdapter {
    protected Activity activity;
    List<ImgSimple> images;
    private int screenWidth;
    private OnPageLongClickListener listener;

    public interface OnPageLongClickListener {
        void onPageLongClick(int position);
    }

    public ImgBrowsePagerAdapter(Activity activity, List<ImgSimple> images) {
        this.activity = activity;
        this.images = images;
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The page height is derived from this width in instantiateItem as screenWidth times the
        // image's scale. On a 1080 px wide screen with scale 0.75, the image is shown at 1080 by
        // 810.
        screenWidth = dm.widthPixels;
    }

    public void setListener(OnPageLongClickListener listener) {
        this.listener = listener;
    }

    /**
     * 正在刷新的页（没有时为 999）
     */
    protected int refreshPosition() {
        return ((ImageBrowseActivity) activity).getNotifyPosition();
    }

    /**
     * 图片按原图比例加载出来后的尺寸回调；这里不需要
     */
    protected ImageActionListener sizeListener() {
        return null;
    }

    protected void onLongPress(int position) {
        if (listener != null) {
            listener.onPageLongClick(position);
        }
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        LinearLayout ll = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.layout_img_browse, null);
        // The tag stores the page index, so getItemPosition can tell which page a view belongs to.
        ll.setTag(position);
        ImageLayout il = (ImageLayout) ll.findViewById(R.id.layoutContent);
        ImgSimple image = images.get(position);
        // This cast throws ClassCastException when the activity does not implement the point
        // listener.
        il.setPointData(image.pointSimples, (ImgPoint.PointActionListener) activity);
        il.showImage(screenWidth, (int) (screenWidth * image.scale), image.url, position, image.pointSimples, sizeListener());
        il.setOnViewOnLongCliclListener(new MatrixImageView.OnViewLongClickListener() {
            @Override
            public void onViewLongPress(float x, float y) {
                // Routes the press through onLongPress so a subclass can redirect the event.
                onLongPress(position);
            }
        });
        container.addView(ll);
        return ll;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the ViewPager destroy and re-create only the page whose
        // tag equals refreshPosition, while every other page keeps its view. For example, with
        // refreshPosition 2, notifyDataSetChanged rebuilds page 2 only.
        return refreshPosition() == (int) ((View) object).getTag() ? POSITION_NONE : POSITION_UNCHANGED;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
