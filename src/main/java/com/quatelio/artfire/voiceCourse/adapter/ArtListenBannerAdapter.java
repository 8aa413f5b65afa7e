/*
 * Supplies banner pages that are either a video player or a static image, depending on each
 * entry's type. instantiateItem inflates the matching layout, loads the media with Glide and adds
 * the page to the container, and destroyItem removes it again. Each page object is the view
 * itself, so isViewFromObject compares by identity.
 */
package com.quatelio.artfire.voiceCourse.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.quatelio.artfire.R;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.MyJzvdStd;
import com.quatelio.artfire.voiceCourse.bean.ArtListenDetailsNewBean;

import java.util.List;

public class ArtListenBannerAdapter extends PagerAdapter {
    /**
     * Holds only the player of the most recently created video page, because each new video page
     * overwrites it.
     */
    private MyJzvdStd videoView;

    private Context context;
    private List<ArtListenDetailsNewBean.AppendDataBean.BannerListBean> banners;
    private int screenWidth;

    public ArtListenBannerAdapter(Context context) {
        this.context = context;
        screenWidth = DisplayUtils.getScreenWidth(context);
    }

    public void setBanners(List<ArtListenDetailsNewBean.AppendDataBean.BannerListBean> banners) {
        // Empties the held list in place before switching; with a null argument that emptied list
        // stays, so getCount returns 0.
        if (this.banners != null) {
            this.banners.clear();
        }
        if (banners != null) {
            this.banners = banners;
        }
    }

    @Override
    public int getCount() {
        return banners == null ? 0 : banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Type 1 picks the video layout, and every other type falls through to the image layout.
        if (banners.get(position).getType() == 1) {//视频
            View view = LayoutInflater.from(context).inflate(R.layout.banner_video, null);
            videoView = (MyJzvdStd) view.findViewById(R.id.jzvideo);
            videoView.setUp(banners.get(position).getUrl(), "", Jzvd.SCREEN_WINDOW_NORMAL);
            Glide.with(context).load(banners.get(position).getVideoImgUrl()).into(videoView.thumbImageView);
            if(banners.get(position).getTvTime()!=null){
                videoView.setTimes(Long.valueOf(banners.get(position).getTvTime()));
            }
            container.addView(view);
            Jzvd.goOnPlayOnResume();

            return view;
        } else {//图片
            View view = LayoutInflater.from(context).inflate(R.layout.banner_img, null);
            ImageView iv_img = (ImageView) view.findViewById(R.id.iv_img);
            Glide.with(context).load(banners.get(position).getUrl()).into(iv_img);
            container.addView(view);

            // ViewPager also builds neighbouring pages ahead of display, so this runs when an
            // image page is created, not necessarily when it becomes visible.
            Jzvd.goOnPlayOnPause();
            return view;
        }
    }

}
