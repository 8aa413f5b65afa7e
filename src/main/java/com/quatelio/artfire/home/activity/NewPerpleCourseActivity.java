/*
 * Shows an auto-playing image banner above a tab bar and a pager of course pages. init sends two
 * network requests with this activity as the callback, and each answer comes back to analysisData.
 * analysisData picks the handler by the request tag: banner data goes to initBanner and course
 * modules go to setNewViewPager. initBanner turns banner entries into image URLs and keeps a map
 * from each shown slide back to its entry. Its click listener then opens a detail, web or video
 * screen based on the entry's recommendation type, and onResume and onPause start and stop the
 * banner's auto play.
 */
package com.quatelio.artfire.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.aliyun.activity.AliyunPlayerActivity;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.model.NewPersonRequesterImpl;
import com.quatelio.artfire.home.model.RequestApi;
import com.quatelio.artfire.home.model.BoutiqueRequest;
import com.quatelio.artfire.home.adapter.NewPersonBoutiqueFragment;
import com.quatelio.artfire.home.bean.BoutiqueBannerBean;
import com.quatelio.artfire.home.bean.NewPersonCourseBean;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class NewPerpleCourseActivity extends BaseActivity implements ResponseCallback {

    @BindView(R.id.banner_home)
    Banner bannerHome;
    /**
     * Set to this activity in init and used as the source of every intent built in the banner
     * click listener.
     */
    private Context mContext;
    private RequestApi bannerModel;
    /**
     * One map shared by both requests in loadData, so each request is sent the same entry.
     */
    private Map<String, String> bannerParams;
    /**
     * Image URLs for the banner slides, one for each entry whose type has an image; initBanner
     * clears and refills it on every call and hands it to the banner as its image list.
     */
    private ArrayList<String> infos = new ArrayList<>();
    //轮播图轮播时间
    private int DelayTime = 3000;
    private List<BoutiqueBannerBean.AppendDataBean.ListBean> list;
    /**
     * Kept from the last initBanner call, which uses it to size the banner's height.
     */
    private int screenWidth;
    private NewPersonRequesterImpl newPersonModel;
    /**
     * Overwritten on each loop in setNewViewPager, so afterwards it holds only the last module's
     * fragment.
     */
    private NewPersonBoutiqueFragment personBoutiqueFragment;
    /**
     * Parallel to titles: index i holds the fragment for the module whose name is at titles[i].
     */
    private ArrayList<Fragment> frameLayoutList;
    private String[] titles;
    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_new_perple_course;
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.new_people_cou);
    }

    @Override
    public void wingetListener() {

    }


    private void init() {
        mContext = this;
        isShowTitle(true);
        bannerModel = new BoutiqueRequest();
        newPersonModel = new NewPersonRequesterImpl();
        bannerParams = new HashMap<>();
        // Sends both requests; each answer is handled on its own by tag in analysisData, so this
        // code does not depend on which arrives first.
        loadData(null);
        tabLayout.setLayoutMode(1);
    }
    private void initBanner(final List<BoutiqueBannerBean.AppendDataBean.ListBean> listBeen) {
        // Clearing first keeps a repeated banner answer from stacking old URLs ahead of the new
        // ones.
        infos.clear();
        // For each slide, this holds the index of its entry in listBeen, because entries of other
        // types add no slide and the slide positions would otherwise drift.
        final List<Integer> shownIndex = new ArrayList<>();
        for (int i = 0; i < listBeen.size(); i++) {
            // Types 1 and 3 both use the course banner image; any type other than 1, 2, 3, 4, 5 or
            // 8 adds no image.
            if (listBeen.get(i).getRecommendationtype() == 1) {
                infos.add(listBeen.get(i).getCoursebannerimage());
            } else if (listBeen.get(i).getRecommendationtype() == 2) {
                infos.add(listBeen.get(i).getWebbannerimage());
            } else if (listBeen.get(i).getRecommendationtype() == 3) {
                infos.add(listBeen.get(i).getCoursebannerimage());
            } else if (listBeen.get(i).getRecommendationtype() == 4) {
                infos.add(listBeen.get(i).getSimplebannerimage());
            } else if (listBeen.get(i).getRecommendationtype() == 5) {
                infos.add(listBeen.get(i).getActivitybannerimage());
            } else if (listBeen.get(i).getRecommendationtype() == 8) {
                infos.add(listBeen.get(i).getVideobannerimage());
            }
            // Each pass adds at most one URL, so this is true only when this entry added one; e.g.
            // types [1, 6, 2] give two slides and shownIndex [0, 2].
            if (infos.size() > shownIndex.size()) {
                shownIndex.add(i);
            }
        }
        screenWidth = DisplayUtils.getScreenWidth(this);
        ViewGroup.LayoutParams params = bannerHome.getLayoutParams();
        // The banner is half as tall as the screen is wide, e.g. 1080 px wide gives 540 px.
        params.height = screenWidth / 2;
        bannerHome.setLayoutParams(params);
        bannerHome.setSelectedResIdColor("#88ffffff");
        bannerHome.setUnselectedResIdColor("#77000000");
        bannerHome.setBannerStyle(1);
        bannerHome.setImageLoader(new GlideImageLoader());
        bannerHome.setImages(infos);
        bannerHome.setDelayTime(DelayTime);
        // position is mapped back to its index in listBeen. Type 4 and any unlisted type do nothing on
        // click.
        bannerHome.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                DebugLog.log("", "dianjidianjidianjidianji====" + position);
                // With the example above, a click on slide 1 becomes listBeen index 2, the type-2
                // entry.
                position = shownIndex.get(position);
                if (listBeen.get(position).getRecommendationtype() == 1) {
                    Intent intent = new Intent(mContext, BoutiqueDetailActivity.class);
                    // The course id is joined to "" so it travels as a string; type 3 uses the
                    // same "crid" key but sends the series id.
                    intent.putExtra("crid", listBeen.get(position).getCourseid() + "");
                    startActivity(intent);
                } else if (listBeen.get(position).getRecommendationtype() == 3) {
                    Intent intent = new Intent(mContext, SeriesDetailActivity2.class);
                    intent.putExtra("crid", listBeen.get(position).getSeriesid() + "");
                    startActivity(intent);
                } else if (listBeen.get(position).getRecommendationtype() == 2) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, WebAtyActivity.class);
                    intent.putExtra("URL", listBeen.get(position).getWeburl());
                    startActivity(intent);
                } else if (listBeen.get(position).getRecommendationtype() == 8) {
                    // The video screen receives the video id, cover, ad image and ad jump URL,
                    // plus the flag "banner" to mark where it was opened from.
                    Intent intent = new Intent(mContext, AliyunPlayerActivity.class);
                    intent.putExtra("flag", "banner");
                    intent.putExtra("videoid", listBeen.get(position).getVideoid());
                    intent.putExtra("coverurl", listBeen.get(position).getCoverurl());
                    intent.putExtra("adimage", listBeen.get(position).getAdimage());
                    intent.putExtra("adjumpurl", listBeen.get(position).getAdjumpurl());
                    startActivity(intent);
                } else if (listBeen.get(position).getRecommendationtype() == 5) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, WebAtyActivity.class);
                    intent.putExtra("URL", listBeen.get(position).getActivityurl());
                    ShareBean share = new ShareBean();
                    // Share fields are filled only when the entry has a share object with a
                    // non-empty URL; otherwise an empty ShareBean is still attached.
                    if (listBeen.get(position).getShare() != null && !TextUtils.isEmpty(listBeen.get(position).getShare().getUrl())) {
                        share.setUrl(listBeen.get(position).getShare().getUrl());
                        if (TextUtils.isEmpty(listBeen.get(position).getShare().getDesc())) {
                            share.setDesc("学艺术，上画坊！");
                        } else {
                            share.setDesc(listBeen.get(position).getShare().getDesc());
                        }
                        if (TextUtils.isEmpty(listBeen.get(position).getShare().getHeadimg())) {
                            share.setHeadimg("");
                        } else {
                            share.setHeadimg(listBeen.get(position).getShare().getHeadimg());
                        }
                        if (TextUtils.isEmpty(listBeen.get(position).getShare().getTitle())) {
                            share.setTitle("画坊分享");
                        } else {
                            share.setTitle(listBeen.get(position).getShare().getTitle());
                        }
                    }
                    intent.putExtra("share", share);
                    // With an empty activity URL no screen opens, so such an entry does nothing on
                    // click.
                    if (!TextUtils.isEmpty(listBeen.get(position).getActivityurl()))
                        startActivity(intent);
                }
            }
        });
        // Started only after images, loader, delay and listener are all set.
        bannerHome.start();
    }
    /**
     * Loads each slide image; path is one of the infos strings, so toString gives the URL back to
     * ImageLoader2.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            ImageLoader2.loadSizedUrlError(path.toString(), imageView);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Pairs with onPause so the banner scrolls only while this screen is in the foreground.
        bannerHome.startAutoPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        bannerHome.stopAutoPlay();
    }
    private void setNewViewPager(List<NewPersonCourseBean.AppendDataBean.ModuleListBean> moduleListBeanList) {
        // A fresh list on each call, so a repeated course answer replaces the pages rather than
        // adding to them.
        frameLayoutList = new ArrayList<>();
        titles = new String[moduleListBeanList.size()];
        for (int i = 0; i < moduleListBeanList.size(); i++) {
            titles[i] = moduleListBeanList.get(i).getName();
            // Each fragment gets its module's id as a string.
            personBoutiqueFragment = new NewPersonBoutiqueFragment(String.valueOf(moduleListBeanList.get(i).getId()));
            frameLayoutList.add(personBoutiqueFragment);
        }
        // The limit equals the module count, so with 3 modules all 3 pages stay alive when swiping
        // between them.
        mViewPager.setOffscreenPageLimit(moduleListBeanList.size());
        // Titles and fragments must be the same length and order, and this code builds them that
        // way.
        tabLayout.setViewPager(mViewPager, titles, this, frameLayoutList);
    }

    private void loadData(Object params) {
        // The same single entry goes to both requests.
        bannerParams.put("sbelong", "4");
        // The tag given here must match the one analysisData checks, or the answer is ignored.
        bannerModel.postWithParams(this, ApiUrls.getSysBannerUrl, "GET_BOUTIQUE_BANNER", bannerParams, false, false, false, null);
        newPersonModel.loadNewPersonCourses(this, "NEW_PERSON_REQUIRED_COURSE",
                bannerParams, true, true,
                true, null);
    }

    @Override
    public void analysisData(String tag, Object mData, int dataCount) {
        // Each cast assumes the data for that tag is the bean type its request produces.
        if (tag.equals("GET_BOUTIQUE_BANNER")) {
            BoutiqueBannerBean boutiqueBannerBean = (BoutiqueBannerBean) mData;
            // An empty list hides the banner and skips initBanner, so no slides or listener are
            // set up.
            if (boutiqueBannerBean.getAppendData().getList().size() == 0) {
                bannerHome.setVisibility(View.GONE);
            } else {
                bannerHome.setVisibility(View.VISIBLE);
                initBanner(boutiqueBannerBean.getAppendData().getList());
            }
        } else if (tag.equals("NEW_PERSON_REQUIRED_COURSE")) {
            NewPersonCourseBean newPersonCourseBean = (NewPersonCourseBean) mData;
            // A null or empty module list leaves the pager as it was.
            if (newPersonCourseBean.getAppendData().getModuleList() != null && newPersonCourseBean.getAppendData().getModuleList().size() > 0) {
                setNewViewPager(newPersonCourseBean.getAppendData().getModuleList());
            }
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception error, int errorType) {

    }
}
