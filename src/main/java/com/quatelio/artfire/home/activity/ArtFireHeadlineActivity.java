/*
 * Shows a paged headline list under an image banner, both inside one pull-to-refresh scroll view.
 * onCreate starts two requests, one tagged FIRE_HEAD_LINE_LIST for list rows and one tagged
 * GET_BOUTIQUE_BANNER for banner items. Both answers come back through analysisData, which appends
 * rows or builds the banner. The fields start, isRefirsh and listBeans are shared between the pull
 * handlers and analysisData: pulling down empties the list and reloads from offset 0, and pulling
 * up asks for the page that begins at the current row count. Scrolling fades in a black title bar,
 * and tapping a row or a banner opens a screen chosen by that item.
 */
package com.quatelio.artfire.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.aliyun.activity.AliyunPlayerActivity;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.model.HeadlineApiImpl;
import com.quatelio.artfire.home.model.RequestApi;
import com.quatelio.artfire.home.model.BoutiqueRequest;
import com.quatelio.artfire.home.adapter.ArtFireHeadlineRecycleAdapter;
import com.quatelio.artfire.home.adapter.SpaceItemDecoration;
import com.quatelio.artfire.home.bean.ArtFireHeadLineBean;
import com.quatelio.artfire.home.bean.BoutiqueBannerBean;
import com.quatelio.artfire.home.bean.HomeBean;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 描述:头条列表页
 */
public class ArtFireHeadlineActivity extends BaseActivity implements View.OnClickListener,
        PullToRefreshBase.IsRefreshLinstener, ResponseCallback, ArtFireHeadlineRecycleAdapter.OnItemClickListener {
    @BindView(R.id.pull_home)
    MyPullToRefreshScrollView pullHome;   //banner区域一级下拉刷新控件
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.img_back)
    ImageView imgBack;
    private Context mContext;
    @BindView(R.id.pull_to_foot)
    LinearLayout pullToFoot;
    /**
     * Built in onCreate before the first loadData call, which uses it to send the list request.
     */
    private HeadlineApiImpl model;
    /**
     * One map reused for every list request, so each call to loadData overwrites the same two
     * keys.
     */
    private HashMap<String, String> params;
    private ArtFireHeadlineRecycleAdapter headlinedapter;
    /**
     * Rows shown by the adapter; new pages are appended here and a pull-down clears it, so its
     * size is the offset of the next page.
     */
    private ArrayList<ArtFireHeadLineBean.AppendDataBean.ListBean> listBeans;
    /**
     * Row offset sent as the "start" parameter, kept as a string because the request map holds
     * strings.
     */
    private String start = "0";
    /**
     * True for the first load and pull-down reloads, false for pull-up paging; analysisData reads
     * it to decide whether the back buttons are shown.
     */
    private boolean isRefirsh = true;
    @BindView(R.id.iv_back1)
    ImageView ivBack1;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.ll_back_parent)
    LinearLayout llBackParent;
    Banner bannerHome;   //banner控件
    private List<HomeBean.AppendDataBean.RecommendationBean> bannerBean;
    private int screenWidth; // 屏幕宽度
    /**
     * Banner image addresses in display order, one per entry kept in bannerList, so a banner
     * position indexes both lists.
     */
    private List infos = new ArrayList();
    /**
     * Milliseconds each banner image stays before the next one, passed to setDelayTime.
     */
    private int DelayTime = 3000;//轮播暂停的时间
    private List<BoutiqueBannerBean.AppendDataBean.ListBean> bannerList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        //获取屏幕尺寸
        screenWidth = DisplayUtils.getScreenWidth(mContext);
        /* 系统状态栏 */
        isShowTitle(false);
        setStatusBar();
        // Must run before initBanner, since this is where bannerHome is looked up.
        initRecycleView();
        initBanner();
        //初始化数据
        model = new HeadlineApiImpl();
        // Created before loadData, which writes its paging keys into this map.
        params = new HashMap<>();
        //开始请求数据
        loadData(null);
        loadBannerData();
        // The title bar starts fully transparent and the scroll listener raises its alpha as the
        // page moves.
        llTitle.setAlpha(0);
    }

    private void initRecycleView() {
        // bannerHome has no BindView annotation, so it is looked up here by id.
        bannerHome = (Banner) findViewById(R.id.banner_home);
        pullHome.setMode(PullToRefreshBase.Mode.BOTH);
        listBeans = new ArrayList<>();
        headlinedapter = new ArtFireHeadlineRecycleAdapter(mContext, listBeans);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(manager);
        recycleView.setAdapter(headlinedapter);
        //设置固定大小
        recycleView.setHasFixedSize(true);
        // Nested scrolling is off so the outer pull-to-refresh scroll view does all the scrolling
        // and the list scrolls with the banner as one page.
        recycleView.setNestedScrollingEnabled(false);
        recycleView.addItemDecoration(new SpaceItemDecoration(6));
        headlinedapter.setItemClickListener(this);
    }

    /**
     * 请求网络获取数据
     */
    private void loadData(Object objtag) {
        // start is "0" for the first page and after a pull-down, and the row count after a
        // pull-up.
        params.put("start", start);
        params.put("length", AppConfig.discussDetailPageSize);
        // The action tag must match the one analysisData checks, or the answer is ignored.
        model.loadHeadlines((Activity) mContext, "FIRE_HEAD_LINE_LIST", params, false, true, false, objtag);
    }

    /**
     * 初始化banner的参数
     */
    private void initBanner() {

        ViewGroup.LayoutParams params = bannerHome.getLayoutParams();
        // Half the screen width, for example 540 px on a 1080 px wide screen.
        params.height = DisplayUtils.getScreenWidth(mContext) / 2;
        bannerHome.setLayoutParams(params);

        // Default indicator colours are set first; a non-empty colour saved under the skin keys
        // replaces each one.
        bannerHome.setSelectedResIdColor("#88ffffff");
        bannerHome.setUnselectedResIdColor("#77000000");
        if (!TextUtils.isEmpty(SpUtils.get(mContext, "skinSelectpagecolor", "").toString())) {
            bannerHome.setSelectedResIdColor(SpUtils.get(mContext, "skinSelectpagecolor", "#88ffffff").toString());

        }
        if (!TextUtils.isEmpty(SpUtils.get(mContext, "skinNormalpagecolor", "").toString())) {
            bannerHome.setUnselectedResIdColor(SpUtils.get(mContext, "skinNormalpagecolor", "#77000000").toString());
        }
    }


    @Override
    public String setTitle() {
        return getString(R.string.string_artfire_headline);
    }

    /**
     * 跳转到详情返回获取点赞数量
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 200 is the one itemClick uses; result 1 carries a new praise count as well
        // as a view, result 2 only a view.
        if (requestCode == 200 && resultCode == 1) {
            if (data != null) {
                //刷新浏览数量数据
                listBeans.get(Integer.valueOf(data.getStringExtra("position"))).setHdLookSum(listBeans.get(Integer.valueOf(data.getStringExtra("position"))).getHdLookSum() + 1);
                //刷新点赞数量数据
                listBeans.get(Integer.valueOf(data.getStringExtra("position"))).setHdPraiseNum(Integer.valueOf(data.getStringExtra("hdPraiseNum")));
                headlinedapter.notifyDataSetChanged();
            }
        } else if (requestCode == 200 && resultCode == 2) {
            if (data != null) {
                //刷新浏览数量数据
                listBeans.get(Integer.valueOf(data.getStringExtra("position"))).setHdLookSum(listBeans.get(Integer.valueOf(data.getStringExtra("position"))).getHdLookSum() + 1);
                headlinedapter.notifyDataSetChanged();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void wingetListener() {
        imgBack.setOnClickListener(this);
        ivBack1.setOnClickListener(this);
        pullHome.setIsRefreshLinstener(this);
        // View.setOnScrollChangeListener exists only from API 23, so on older systems the title
        // bar does not fade.
        if (Build.VERSION.SDK_INT >= 23) {
            final ScrollView roulette = pullHome.getRefreshableView();
            roulette.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // 控制顶部渐变的隐藏和渐现
                    if (scrollY <= 0) {
                        llTitle.setBackgroundColor(Color.argb(0, 0, 0, 0));
                        llBackParent.setVisibility(View.VISIBLE);
                        ivBack1.setVisibility(View.VISIBLE);
                        tvShow.setText("NO");
                    } else if (scrollY > 0 && scrollY <= DisplayUtils.dp2px(mContext, 30)) {
                        tvShow.setText("YES");
                        //处理alpha实现透明度渐变，在30dp的滑动范围内从完全透明到完全不透明
                        float alpha = (float) scrollY / DisplayUtils.dp2px(mContext, 30) * 255;
                        llTitle.setBackgroundColor(Color.argb((int) alpha, 0, 0, 0));
                        llBackParent.setVisibility(View.VISIBLE);
                        ivBack1.setVisibility(View.VISIBLE);
                    } else {
                        //scrollY大于30dp后的状态
                        llTitle.setBackgroundColor(Color.argb(255, 0, 0, 0));
                        ivBack1.setVisibility(View.GONE);
                        tvShow.setText("YES");
                        llBackParent.setVisibility(View.GONE);
                    }
                    //获取滚动控件的高度
                    //设置上拉时标题栏
                    int mHeight = roulette.getMeasuredHeight();
                    // Y is scrollY limited to 0 through mHeight.
                    int Y = 0;

                    if (scrollY > mHeight) {
                        Y = mHeight;
                    } else if (scrollY > 0) {
                        Y = scrollY;
                    }

                    // Grows twice as fast as the scroll; with mHeight 1000 and scrollY 250 the
                    // progress is 0.5, and it can reach 2.0 when Y equals mHeight.
                    float progress = Y * 2.0f / mHeight;
                    llTitle.setAlpha(progress);
                }
            });
        }
        /*设置刷新监听*/
        pullHome.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                //重新设置监听状态初始化
                ivBack1.setVisibility(View.GONE);
                llBackParent.setVisibility(View.GONE);
                //赋初始值
                isRefirsh = true;
                // The list is emptied before the request so the first page of the answer is not
                // appended after old rows.
                listBeans.clear();
                headlinedapter.notifyDataSetChanged();
                // Restores pull-up paging, which analysisData turns off when a page comes back
                // empty.
                pullHome.setMode(PullToRefreshBase.Mode.BOTH);
                pullToFoot.setVisibility(View.GONE);
                start = "0";
                loadData(pullHome);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                //上啦加载更多
                start = listBeans.size() + "";
                isRefirsh = false;
                loadData(pullHome);
            }
        });
        pullHome.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // tvShow reads "NO" only while the scroll listener last saw the page at
                        // the top, so a drag that starts there hides the back buttons.
                        if (tvShow != null && tvShow.getText().toString().trim().equals("NO")) {
                            ivBack1.setVisibility(View.GONE);
                            llBackParent.setVisibility(View.GONE);
                        }
                        break;
                    case MotionEvent.ACTION_CANCEL:
                        break;
                    default:
                        break;
                }
                // Returns false so the touch still reaches the pull-to-refresh view and drives
                // scrolling and refresh.
                return false;
            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                //返回
                finish();
                break;
            case R.id.iv_back1:
                finish();
                break;
        }
    }

    @Override
    public void analysisData(String action, Object model, int code) {
        // The action string is the tag passed with each request, which routes list and banner
        // answers here.
        if (action.equals("FIRE_HEAD_LINE_LIST")) {
            if (isRefirsh) {
                llBackParent.setVisibility(View.VISIBLE);
                ivBack1.setVisibility(View.VISIBLE);
            } else {
                llBackParent.setVisibility(View.GONE);
                ivBack1.setVisibility(View.GONE);
            }
            ArtFireHeadLineBean bean = (ArtFireHeadLineBean) model;

            // An empty or missing page means no more rows: pull-up is turned off and the footer is
            // shown until a pull-down restores paging.
            if (bean.getAppendData().getList() != null && bean.getAppendData().getList().size() > 0) {
                listBeans.addAll(bean.getAppendData().getList());
                headlinedapter.notifyDataSetChanged();
            } else {
                pullHome.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                pullToFoot.setVisibility(View.VISIBLE);
            }
        } else if (action.equals("GET_BOUTIQUE_BANNER")) {
            BoutiqueBannerBean bannerBean = (BoutiqueBannerBean) model;
            // Holds the full list only until applyBanner replaces it with the entries that got an
            // image.
            bannerList = bannerBean.getAppendData().getList();
            // No banner items hides the banner, and initializeBanner is not called.
            if (bannerBean.getAppendData().getList().size() == 0) {
                bannerHome.setVisibility(View.GONE);
            } else {
                bannerHome.setVisibility(View.VISIBLE);
                applyBanner(bannerBean.getAppendData().getList());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Banner auto-play runs only while the screen is in the foreground and stops in onPause.
        bannerHome.startAutoPlay();
    }

    @Override
    public void onPause() {
        super.onPause();
        bannerHome.stopAutoPlay();
    }

    //请求banner数据
    private void loadBannerData() {
        HashMap<String, String> params = new HashMap<>();
        RequestApi requstApi = new BoutiqueRequest();
        params.clear();
        // Asks the banner service for the banner group given by the value "5".
        params.put("sbelong", "5");
        // The answer arrives in analysisData under the GET_BOUTIQUE_BANNER tag.
        requstApi.postWithParams(this, ApiUrls.getSysBannerUrl, "GET_BOUTIQUE_BANNER", params, false, false, false, null);
    }

    private void initializeBanner() {
        //设置宽高
        ViewGroup.LayoutParams params = bannerHome.getLayoutParams();
        params.height = screenWidth / 2;
        bannerHome.setLayoutParams(params);

        //设置图片加载器
        bannerHome.setBannerStyle(1);
        // Each entry of infos is handed to GlideImageLoader as the path to load.
        bannerHome.setImageLoader(new GlideImageLoader());
        bannerHome.setImages(infos);    //设置图片集合
        bannerHome.setDelayTime(DelayTime);   //设置轮播时间


        bannerHome.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                DebugLog.log("", "dianjidianjidianjidianji====" + position);
                // position indexes bannerList, so it has to line up with infos. applyBanner keeps
                // in bannerList only the entries it gives an image to. Type 4 shows an
                // image but opens nothing.
                if (bannerList.get(position).getRecommendationtype() == 1) {
                    //精品推荐
                    Intent intent = new Intent(mContext, BoutiqueDetailActivity.class);
                    // Every branch reads a different field of the same entry: course id, series
                    // id, web address, video data or activity address.
                    intent.putExtra("crid", "" + bannerList.get(position).getCourseid());
                    startActivity(intent);
                } else if (bannerList.get(position).getRecommendationtype() == 3) {
                    //系列课程
                    Intent intent = new Intent(mContext, SeriesDetailActivity2.class);
                    intent.putExtra("crid", "" + bannerList.get(position).getSeriesid());
                    startActivity(intent);
                } else if (bannerList.get(position).getRecommendationtype() == 2) {
                    //课程web
                    Intent intent = new Intent();
                    intent.setClass(mContext, WebAtyActivity.class);
                    intent.putExtra("URL", bannerList.get(position).getWeburl());
                    startActivity(intent);

                } else if (bannerList.get(position).getRecommendationtype() == 8) {
                    //视频
                    Intent intent = new Intent(mContext, AliyunPlayerActivity.class);
                    intent.putExtra("flag","banner");
                    intent.putExtra("videoid", bannerList.get(position).getVideoid());
                    intent.putExtra("coverurl", bannerList.get(position).getCoverurl());
                    intent.putExtra("adimage", bannerList.get(position).getAdimage());
                    intent.putExtra("adjumpurl", bannerList.get(position).getAdjumpurl());
                    startActivity(intent);

                } else if (bannerList.get(position).getRecommendationtype() == 5) {
                    //活动web
                    Intent intent = new Intent();
                    intent.setClass(mContext, WebAtyActivity.class);
                    intent.putExtra("URL", bannerList.get(position).getActivityurl());
                    ShareBean shareBean=new ShareBean();
                    // Share data is copied only when the entry has a share block with a non-empty
                    // address; empty description and title fall back to built-in text and an empty
                    // header image to "".
                    if (bannerList.get(position).getShare()!=null&&!TextUtils.isEmpty(bannerList.get(position).getShare().getUrl())){
                        shareBean.setUrl(bannerList.get(position).getShare().getUrl());
                        if (TextUtils.isEmpty(bannerList.get(position).getShare().getDesc())){
                            shareBean.setDesc("学艺术，上画堂！");
                        }else{
                            shareBean.setDesc(bannerList.get(position).getShare().getDesc());
                        }
                        if (TextUtils.isEmpty(bannerList.get(position).getShare().getHeadimg())){
                            shareBean.setHeadimg("");
                        }else{
                            shareBean.setHeadimg(bannerList.get(position).getShare().getHeadimg());
                        }
                        if (TextUtils.isEmpty(bannerList.get(position).getShare().getTitle())){
                            shareBean.setTitle("画堂分享");
                        }else{
                            shareBean.setTitle(bannerList.get(position).getShare().getTitle());
                        }
                    }
                    intent.putExtra("share", shareBean);
                    // The activity screen opens only when the entry has an activity address;
                    // otherwise the tap does nothing.
                    if(!TextUtils.isEmpty(bannerList.get(position).getActivityurl())){
                        startActivity(intent);
                    }

                }
            }
        });



        //banner设置方法全部调用完毕时最后调用
        bannerHome.start();
    }

    private void applyBanner(List<BoutiqueBannerBean.AppendDataBean.ListBean> list) {
        // Cleared first because each banner answer rebuilds the image list from scratch.
        infos.clear();
        List<BoutiqueBannerBean.AppendDataBean.ListBean> shown = new ArrayList<>();
        // Each type picks its own image field; an entry of any other type adds no image.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getRecommendationtype() == 1) {
                //链接到课程
                infos.add(list.get(i).getCoursebannerimage());
            } else if (list.get(i).getRecommendationtype() == 2) {
                //链接到Web
                infos.add(list.get(i).getWebbannerimage());
            } else if (list.get(i).getRecommendationtype() == 3) {
                //系列课程banner
                infos.add(list.get(i).getCoursebannerimage());
            } else if (list.get(i).getRecommendationtype() == 4) {
                //简介
                infos.add(list.get(i).getSimplebannerimage());
            } else if (list.get(i).getRecommendationtype() == 5) {
                //活动web
                infos.add(list.get(i).getActivitybannerimage());
            } else if (list.get(i).getRecommendationtype() == 8) {
                //视频
                infos.add(list.get(i).getVideobannerimage());
            }
            // infos grows by at most one per entry, so a size larger than shown means this entry
            // got an image; types [1, 7, 5] keep entries 0 and 2.
            if (infos.size() > shown.size()) {
                shown.add(list.get(i));
            }
        }
        bannerList = shown;

        initializeBanner();
    }

    @Override
    public void itemClick(int hdId, int position) {
        //跳转到头条详情
        startActivityForResult(new Intent(mContext, ArtFireHeadlineDetailActivity.class)
                .putExtra("hdId", hdId + "")
                .putExtra("position", position + ""), 200);
    }


    @Override
    public int setLayoutId() {
        return R.layout.activity_art_fire_headline;
    }

    /**
     * 加载banner里面的图片
     */
    public class GlideImageLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The path is a banner image address taken from infos.
            ImageLoader2.loadSizedUrlError(path.toString(), imageView);
        }
    }

    /**
     * 是否刷新
     */
    @Override
    public void isRefresh(boolean isRefresh) {
        // Only a true value shows the back buttons; false leaves them as they are.
        if (isRefresh) {
            ivBack1.setVisibility(View.VISIBLE);
            llBackParent.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void errorhandle(String actionTag, Call call, Exception e, int id) {
    }

    /**
     * 状态栏颜色设置
     */
    protected void setStatusBar() {
        // From Lollipop on, content is laid out under a transparent status bar; on KitKat the
        // translucent status flag is set instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View decorView = getWindow().getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams winParams = getWindow().getAttributes();
            winParams.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        }
    }

}
