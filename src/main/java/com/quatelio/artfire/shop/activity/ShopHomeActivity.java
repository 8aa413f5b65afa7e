/*
 * Loads the shop home page in one POST request and fills the screen from the response: a banner,
 * two horizontal lists, two seckill slots with a countdown, two point-shop slots and a two-column
 * recommend grid. onCreate binds views, sizes the cards, builds each adapter over an empty list
 * and then calls loadHomeData. The reply arrives in analysisData under the tag
 * "SHOP_HOME_PAGE_URL", which refills those lists in place and stores the parsed bean in homeBean.
 * Click handlers later read their items from homeBean. Pull-to-refresh cancels and clears the
 * countdown before reloading, so the next reply can start a new one.
 */
package com.quatelio.artfire.shop.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.activity.PointShopActivity;
import com.quatelio.artfire.home.activity.VipActivity;
import com.quatelio.artfire.login.activity.LoginByPhoneActivity;
import com.quatelio.artfire.shop.adapter.RecycleGridBaseRight5Bottom5Decoration;
import com.quatelio.artfire.shop.adapter.RecycleRightOffsetDecoration;
import com.quatelio.artfire.shop.adapter.ShopHomeBuyAdapter;
import com.quatelio.artfire.shop.adapter.ShopHomeGroupAdapter;
import com.quatelio.artfire.shop.adapter.ShopHomeRecommendAdapter;
import com.quatelio.artfire.shop.api.ShopApiImpl;
import com.quatelio.artfire.shop.bean.ShopHomeBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.UrlRouter;
import com.quatelio.artfire.utils.AnalysysTracker;
import com.quatelio.artfire.utils.ViewPagerIndicator;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenListNewDetialsActivity;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The activity is its own click listener and response callback. analysisData therefore receives
 * the request that loadHomeData starts, and onClick handles every view registered in
 * wingetListener.
 */
public class ShopHomeActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

    @BindView(R.id.rv_group)
    RecyclerView rvGroup;
    @BindView(R.id.rv_buy)
    RecyclerView rvBuy;
    @BindView(R.id.iv_up_slide)
    ImageView ivUpSlide;
    @BindView(R.id.rl_banner)
    RelativeLayout rlBanner;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;
    @BindView(R.id.rv_recomme)
    RecyclerView rvRecommed;
    private ShopHomeGroupAdapter groupAdapter;
    /**
     * Backing list handed to groupAdapter in initView. analysisData clears and refills this same
     * object, so the adapter always renders it.
     */
    private List<ShopHomeBean.AppendDataBean.SpellListBean> spellList;
    private ShopHomeBuyAdapter buyAdapter;
    /**
     * Same in-place backing list arrangement, for buyAdapter.
     */
    private List<ShopHomeBean.AppendDataBean.BestListBean> bestList;
    private ShopHomeRecommendAdapter recommendAdapter;
    /**
     * Same in-place backing list arrangement, for recommendAdapter in the two-column grid.
     */
    private List<ShopHomeBean.AppendDataBean.RecommendListBean> recommendList;
    @BindView(R.id.banner)
    Banner imgBanner;
    @BindView(R.id.indicator_line)
    ViewPagerIndicator indicatorLine;
    @BindView(R.id.iv_limit1_img)
    ImageView ivLimit1Img;
    @BindView(R.id.tv_limit1_old_price)
    TextView tvLimit1OldPrice;
    @BindView(R.id.tv_limit1_new_price)
    TextView tvLimit1NewPrice;
    @BindView(R.id.iv_limit2_img)
    ImageView ivLimit2Img;
    @BindView(R.id.tv_limit2_old_price)
    TextView tvLimit2OldPrice;
    @BindView(R.id.tv_limit2_new_price)
    TextView tvLimit2NewPrice;
    @BindView(R.id.iv_new_thing1)
    ImageView ivNewThing1;
    @BindView(R.id.tv_new_thing1_price)
    TextView tvNewThing1Price;
    @BindView(R.id.tv_point1_price)
    TextView tvPoint1Price;
    @BindView(R.id.iv_new_thing2)
    ImageView ivNewThing2;
    @BindView(R.id.tv_new_thing2_price)
    TextView tvNewThing2Price;
    @BindView(R.id.tv_point2_price)
    TextView tvPoint2Price;
    /**
     * Screen width in pixels, read once in onCreate before initView and showBanner use it to size
     * the cards and the banner.
     */
    private int screenWidth;
    /**
     * Last parsed home response. It stays null until the first reply arrives, which is why each
     * click handler checks it before reading seckill or point items.
     */
    private ShopHomeBean homeBean;
    /**
     * Holds at most one live countdown. analysisData builds one only while this is null, and the
     * refresh listener cancels and nulls it before reloading.
     */
    private CountDownTimer countDownTimer;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.ll_point_more)
    LinearLayout llPointMore;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.card_view1)
    CardView cardView1;
    @BindView(R.id.card_view2)
    CardView cardView2;
    @BindView(R.id.card_view3)
    CardView cardView3;
    @BindView(R.id.card_view4)
    CardView cardView4;
    @BindView(R.id.ll_first_limit1)
    LinearLayout llFirstLimit1;
    @BindView(R.id.ll_first_limit2)
    LinearLayout llFirstLimit2;
    @BindView(R.id.ll_new_thing1)
    LinearLayout llNewThing1;
    @BindView(R.id.ll_new_thing2)
    LinearLayout llNewThing2;
    @BindView(R.id.iv_go_shop_class)
    ImageView ivGoShopClass;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_cart_num)
    TextView tvCartNum;
    @BindView(R.id.iv_go_cart)
    ImageView ivGoCart;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    private Context context;
    /**
     * Created lazily on the first loadHomeData call and reused for every refresh.
     */
    private ShopApiImpl shopRequest;


    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.shop_activity_home;
    }

    @Override
    public void analysisData(String tag, Object result, int id) {
        // Only the home page request uses this tag; it is the same string that loadHomeData passes
        // to requestPost.
        if (tag.equals("SHOP_HOME_PAGE_URL")) {
            homeBean = (ShopHomeBean) result;
            // Each section is updated only when the reply carries data for it. A missing or empty
            // list leaves whatever the screen already shows.
            if (homeBean.getAppendData().getBanner() != null && homeBean.getAppendData().getBanner().size() > 0) {
                //头部banner
                showBanner(homeBean.getAppendData().getBanner());
            }
            if (homeBean.getAppendData().getSpellList() != null && homeBean.getAppendData().getSpellList().size() > 0) {
                // Clearing and refilling the adapter's own list, instead of assigning a new one,
                // keeps groupAdapter pointed at the data it draws before notifyDataSetChanged.
                spellList.clear();
                spellList.addAll(homeBean.getAppendData().getSpellList());
                groupAdapter.notifyDataSetChanged();
            }
            if (homeBean.getAppendData().getSeckillList() != null) {
                // Slot 1 shows item 0 and slot 2 shows item 1. Each slot is filled only when that
                // index exists and is non-null, so a one-item list leaves slot 2 as the layout
                // defines it.
                if (homeBean.getAppendData().getSeckillList().size() > 0 && homeBean.getAppendData().getSeckillList().get(0) != null) {
                    ImageLoader2.loadSizedUrl(homeBean.getAppendData().getSeckillList().get(0).getListImg(), ivLimit1Img);
                    tvLimit1NewPrice.setText(homeBean.getAppendData().getSeckillList().get(0).getDiscountPrice());
                    // The old price gets the currency string resource as a prefix, while the new
                    // price is shown exactly as the server sends it.
                    tvLimit1OldPrice.setText(getString(R.string.string_money) + homeBean.getAppendData().getSeckillList().get(0).getPrice());
                    // Strike-through is added to the paint's existing flags, marking the original
                    // price as crossed out.
                    tvLimit1OldPrice.getPaint().setFlags(tvLimit1OldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
                // Second seckill slot, filled from index 1 with the same image, prices and
                // strike-through as slot 1.
                if (homeBean.getAppendData().getSeckillList().size() > 1 && homeBean.getAppendData().getSeckillList().get(1) != null) {
                    ImageLoader2.loadSizedUrl(homeBean.getAppendData().getSeckillList().get(1).getListImg(), ivLimit2Img);
                    tvLimit2NewPrice.setText(homeBean.getAppendData().getSeckillList().get(1).getDiscountPrice());
                    tvLimit2OldPrice.setText(getString(R.string.string_money) + homeBean.getAppendData().getSeckillList().get(1).getPrice());
                    tvLimit2OldPrice.getPaint().setFlags(tvLimit2OldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                }
            }
            // A timer is built only when none exists and the end time is non-empty. The value is
            // parsed as a long and the current time in milliseconds is subtracted, so it is
            // treated as epoch milliseconds, and the timer ticks every 1000 ms. When a timer
            // already exists, this condition fails and the else branch hides llTime.
            if (countDownTimer == null && !TextUtils.isEmpty(homeBean.getAppendData().getSeckillEndTime())) {
                llTime.setVisibility(View.VISIBLE);
                countDownTimer = new CountDownTimer(Long.valueOf(homeBean.getAppendData().getSeckillEndTime()) - System.currentTimeMillis(), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // The remaining time is split into whole days, then leftover hours,
                        // minutes and seconds. For example, 90061000 ms gives day 1, hour 25-24=1,
                        // min 1501-1440-60=1 and s 90061-86400-3600-60=1.
                        long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                        long hour = (millisUntilFinished / (60 * 60 * 1000) - day * 24);
                        long min = ((millisUntilFinished / (60 * 1000)) - day * 24 * 60 - hour * 60);
                        long s = (millisUntilFinished / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
                        // Days are folded back into hours so the display has no day field. In the
                        // 90061000 ms example, totalHour is 1+24=25.
                        long totalHour = hour + day * 24;
                        // Single-digit values get a leading "0" so each field shows at least two
                        // digits. For example, 7 becomes "07" and 25 stays "25".
                        tvHour.setText(String.valueOf(totalHour).length() == 1 ? 0 + "" + String.valueOf(totalHour) : String.valueOf(totalHour) + "");
                        tvMinute.setText(String.valueOf(min).length() == 1 ? 0 + "" + String.valueOf(min) : String.valueOf(min) + "");
                        tvSecond.setText(String.valueOf(s).length() == 1 ? 0 + "" + String.valueOf(s) : String.valueOf(s) + "");
                    }

                    @Override
                    public void onFinish() {

                    }
                }.start();
            } else {
                llTime.setVisibility(View.GONE);
            }
            // Point-shop slots follow the same index 0 and index 1 rule as the seckill slots,
            // filling a slot only when that item exists and is non-null.
            if (homeBean.getAppendData().getPointList() != null) {
                if (homeBean.getAppendData().getPointList().size() > 0 && homeBean.getAppendData().getPointList().get(0) != null) {
                    ImageLoader2.loadSizedUrl(homeBean.getAppendData().getPointList().get(0).getListImg(), ivNewThing1);
                    tvNewThing1Price.setText(homeBean.getAppendData().getPointList().get(0).getPrice());
                    // The discount price here is a point amount, so a fixed points label is
                    // appended. The plain price goes in tvNewThing1Price.
                    tvPoint1Price.setText(homeBean.getAppendData().getPointList().get(0).getDiscountPrice() + "积分");
                }
                if (homeBean.getAppendData().getPointList().size() > 1 && homeBean.getAppendData().getPointList().get(1) != null) {
                    ImageLoader2.loadSizedUrl(homeBean.getAppendData().getPointList().get(1).getListImg(), ivNewThing2);
                    tvNewThing2Price.setText(homeBean.getAppendData().getPointList().get(1).getPrice());
                    tvPoint2Price.setText(homeBean.getAppendData().getPointList().get(1).getDiscountPrice() + "积分");
                }
            }
            // Recommended-buy list, refreshed in place like spellList.
            if (homeBean.getAppendData().getBestList() != null && homeBean.getAppendData().getBestList().size() > 0) {
                bestList.clear();
                bestList.addAll(homeBean.getAppendData().getBestList());
                buyAdapter.notifyDataSetChanged();
            }
            // Recommend grid, refreshed in place; an empty reply keeps the previous items.
            if (homeBean.getAppendData().getRecommendList() != null && homeBean.getAppendData().getRecommendList().size() > 0) {
                recommendList.clear();
                recommendList.addAll(homeBean.getAppendData().getRecommendList());
                recommendAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. Views must be bound before screenWidth and initView use them, and
        // initView must create the adapters and their lists before loadHomeData, because the reply
        // fills those lists.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;
        screenWidth = DisplayUtils.getScreenWidth(context);
        isShowTitle(false);
        initStatusBar();
        initView();
        // A null pullView marks the first load, as opposed to one driven by pull-to-refresh.
        loadHomeData(null);
    }

    private void initView() {
        // Only pull-down refresh is enabled, because the whole page comes from one request with no
        // paging.
        smartRefresh.setEnableLoadmore(false);
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setFooterHeight(50);

        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) cardView1.getLayoutParams();
        // Each card is a square, a quarter of the screen width less two 32 dp margins. On a 1080
        // px screen where dip2px(32) returns 96, that is (1080-192)/4 = 222 px.
        layoutParams1.width = (screenWidth - DisplayUtils.dip2px(context, 32) * 2) / 4;
        layoutParams1.height = layoutParams1.width;
        cardView1.setLayoutParams(layoutParams1);
        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) cardView2.getLayoutParams();
        layoutParams2.width = (screenWidth - DisplayUtils.dip2px(context, 32) * 2) / 4;
        layoutParams2.height = layoutParams2.width;
        cardView2.setLayoutParams(layoutParams2);
        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) cardView3.getLayoutParams();
        layoutParams3.width = (screenWidth - DisplayUtils.dip2px(context, 32) * 2) / 4;
        layoutParams3.height = layoutParams3.width;
        cardView3.setLayoutParams(layoutParams3);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) cardView4.getLayoutParams();
        layoutParams4.width = (screenWidth - DisplayUtils.dip2px(context, 32) * 2) / 4;
        layoutParams4.height = layoutParams4.width;
        cardView4.setLayoutParams(layoutParams4);

        // Spell items scroll horizontally, with RecycleRightOffsetDecoration given 5 for spacing.
        spellList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGroup.setLayoutManager(layoutManager);
        groupAdapter = new ShopHomeGroupAdapter(context, R.layout.shop_home_group_adapter, spellList);
        rvGroup.setAdapter(groupAdapter);
        rvGroup.addItemDecoration(new RecycleRightOffsetDecoration(context, 5, false));

        // Best items use the same horizontal list and decoration as the spell list.
        bestList = new ArrayList<>();
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvBuy.setLayoutManager(layoutManager1);
        buyAdapter = new ShopHomeBuyAdapter(context, R.layout.shop_home_buy_adapter, bestList);
        rvBuy.setAdapter(buyAdapter);
        rvBuy.addItemDecoration(new RecycleRightOffsetDecoration(context, 5, false));

        recommendList = new ArrayList<>();
        // The recommend grid has two columns. Nested scrolling is disabled so the outer
        // NestedScrollView scrolls the grid along with the rest of the page.
        GridLayoutManager layoutManager2 = new GridLayoutManager(context, 2);
        rvRecommed.setLayoutManager(layoutManager2);
        rvRecommed.addItemDecoration(new RecycleGridBaseRight5Bottom5Decoration(context, 5));
        rvRecommed.setNestedScrollingEnabled(false);
        recommendAdapter = new ShopHomeRecommendAdapter(R.layout.shop_recommend_adapter, recommendList, context);
        rvRecommed.setAdapter(recommendAdapter);
    }

    //头部banner
    private void showBanner(final List<ShopHomeBean.AppendDataBean.BannerBean> banner) {
        // The banner container is sized to the full screen width at half that height, a 2:1 box;
        // for example, 1080 px gives 1080×540.
        ViewGroup.LayoutParams layoutParams = rlBanner.getLayoutParams();
        layoutParams.width = screenWidth;
        layoutParams.height = screenWidth / 2;
        rlBanner.setLayoutParams(layoutParams);
        imgBanner.setBannerStyle(800);
        imgBanner.setImageLoader(new GlideImageLoader());
        // Image URLs are collected in banner order, so a click position indexes straight back into
        // the banner list for routing.
        List<String> bannerList = new ArrayList<>();
        for (int i = 0; i < banner.size(); i++) {
            bannerList.add(banner.get(i).getBannerImg());
        }
        imgBanner.setOnBannerListener(new com.youth.banner.listener.OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //topbanner点击事件
                AnalysysTracker.track(context, "mall_banner_click", "data_id#" + banner.get(position).getParamId() + "#int",
                        "data_type#" + banner.get(position).getType() + "#int");
                // Routing depends on type. Type 1 opens the item detail, type 2 opens a course
                // screen by courseType, type 3 routes a web URL and type 5 opens VipActivity.
                // Every click is tracked first with its paramId and type.
                if (banner.get(position).getType() == 1) {
                    // A miid that is null or empty is replaced by an empty string, so
                    // ShopDetailActivity.start always receives a non-null value.
                    if (banner.get(position).getMiid() != null && !TextUtils.isEmpty(banner.get(position).getMiid())) {
                        ShopDetailActivity.start((Activity) context, banner.get(position).getParamId() + "", banner.get(position).getMiid());
                    } else {
                        ShopDetailActivity.start((Activity) context, banner.get(position).getParamId() + "", "");
                    }
                } else if (banner.get(position).getType() == 2) {
                    // courseType 1 and 2 open detail screens keyed by "crid". For courseType 3,
                    // columnType 1 opens the column screen keyed by "columnid" and any other value
                    // opens the list detail keyed by "crid".
                    if (banner.get(position).getCourseType() == 1) {
                        context.startActivity(new Intent(context, BoutiqueDetailActivity.class).putExtra("crid", banner.get(position).getParamId() + ""));
                    } else if (banner.get(position).getCourseType() == 2) {
                        context.startActivity(new Intent(context, SeriesDetailActivity2.class).putExtra("crid", banner.get(position).getParamId() + ""));
                    } else if (banner.get(position).getCourseType() == 3) {
                        if (banner.get(position).getColumnType() == 1) {
                            context.startActivity(new Intent(context, ArtListenActivity.class).putExtra("columnid", banner.get(position).getParamId() + ""));
                        } else {
                            context.startActivity(new Intent(context, ArtListenListNewDetialsActivity.class).putExtra("crid", banner.get(position).getParamId() + ""));
                        }
                    }
                } else if (banner.get(position).getType() == 3) {
                    UrlRouter.route(context, banner.get(position).getWebUrl(), true);
                } else if (banner.get(position).getType() == 4) {

                } else if (banner.get(position).getType() == 5) {
                    startActivity(new Intent(context, VipActivity.class));
                }
            }
        });
        // Images are set after the click listener, and the banner starts with a 5000 ms delay
        // between slides.
        imgBanner.setImages(bannerList);
        imgBanner.setDelayTime(5000);
        imgBanner.start();
        // The indicator is attached to the banner's ViewPager using the banner count, so it shows
        // one mark per banner.
        indicatorLine.setViewPager(imgBanner.getViewPager(), banner.size(), true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Auto-play is resumed here and stopped in onPause, so slides only advance while the
        // screen is in the foreground.
        if (imgBanner != null)
            imgBanner.startAutoPlay();
        // The cart badge is re-read from AppConfig.followCount on each resume, which picks up
        // changes made on other screens. It is hidden at 0 and otherwise shows the count.
        if (AppConfig.followCount == 0) {
            tvCartNum.setVisibility(View.GONE);
        } else {
            tvCartNum.setVisibility(View.VISIBLE);
            tvCartNum.setText(AppConfig.followCount + "");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (imgBanner != null)
            imgBanner.stopAutoPlay();

    }

    @Override
    public void wingetListener() {
        llPointMore.setOnClickListener(this);
        ivFinish.setOnClickListener(this);
        rlSearch.setOnClickListener(this);
        llFirstLimit2.setOnClickListener(this);
        llFirstLimit1.setOnClickListener(this);
        ivUpSlide.setOnClickListener(this);
        llNewThing1.setOnClickListener(this);
        ivGoCart.setOnClickListener(this);
        llNewThing2.setOnClickListener(this);
        ivGoShopClass.setOnClickListener(this);
        // The scroll listener is only registered on API 23 and above, so older devices get neither
        // the title fade nor the up arrow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    //scrollY大于0时根据比例显示渐变背景值
                    if (scrollY <= 0) {   //设置标题的背景颜色
                        // At the top of the page the title background is fully transparent.
                        llTitle.setBackgroundColor(Color.argb(0, 0, 0, 0));
                    } else if (scrollY > 0 && scrollY <= DisplayUtils.dip2px(context, 67)) {
                        // Alpha grows linearly over the first 67 dp of scrolling. If
                        // dip2px(context, 67) returns 201, then scrollY 100 gives scale 0.4975 and
                        // alpha 126.87, which the int cast truncates to 126.
                        float scale = (float) scrollY / DisplayUtils.dip2px(context, 67);
                        float alpha = (255 * scale);
                        llTitle.setBackgroundColor(Color.argb((int) alpha, 0, 0, 0));
                    } else {
                        llTitle.setBackgroundColor(Color.argb(255, 0, 0, 0));
                    }
                    //控制向上箭头显示
                    if (scrollView.getScrollY() > 1500) {
                        // The arrow appears once the view has scrolled past 1500 px; this check
                        // reads the view's scroll position rather than the scrollY argument.
                        ivUpSlide.setVisibility(View.VISIBLE);
                    } else {
                        ivUpSlide.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
        smartRefresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The old timer is stopped and cleared before reloading. Without this,
                // analysisData would skip creating a timer and hide llTime.
                if (countDownTimer != null)
                    countDownTimer.cancel();
                countDownTimer = null;
                // Passing the refresh layout lets the request layer receive the view that started
                // this load.
                loadHomeData(smartRefresh);
            }
        });
    }

    private void initStatusBar() {
        // Applies only above API 18. llTop is sized to the system status_bar_height dimension, or
        // to 0 when that resource is not found.
        if (Build.VERSION.SDK_INT > 18) {
            //获取status_bar_height资源的ID
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int statusBarHeight;
            if (resourceId > 0) {
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);
            } else {
                statusBarHeight = 0;
            }
            // llTop spans the display width and takes the status bar height, reserving that space
            // at the top of the layout.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(getWindowManager().getDefaultDisplay().getWidth(), statusBarHeight);
            llTop.setLayoutParams(layoutParams);
        }
    }

    //图片加载框架
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The banner library calls this for each entry set by setImages. The path is converted
            // with toString and loaded through ImageLoader2.
            ImageLoader2.loadSizedUrlError(path.toString(), imageView);
        }
    }

    @Override
    public void onClick(View v) {
        // Each case below handles a view registered in wingetListener.
        switch (v.getId()) {
            case R.id.rl_search:
                //搜索
                startActivity(new Intent(context, ShopSearchActivity.class));
                break;
            case R.id.ll_first_limit1:
                //限时特价1
                if (homeBean != null && homeBean.getAppendData().getSeckillList() != null && homeBean.getAppendData().getSeckillList().size() > 0 && homeBean.getAppendData().getSeckillList().get(0) != null) {
                    // The item guards mirror those in analysisData, so a click on an unfilled slot
                    // does nothing. Only a null miid is replaced by an empty string; an empty one
                    // is passed on as it is.
                    if (homeBean.getAppendData().getSeckillList().get(0).getMiid() != null) {
                        ShopDetailActivity.start((Activity) context, homeBean.getAppendData().getSeckillList().get(0).getId() + "", homeBean.getAppendData().getSeckillList().get(0).getMiid());
                    } else {
                        ShopDetailActivity.start((Activity) context, homeBean.getAppendData().getSeckillList().get(0).getId() + "", "");
                    }
                }
                break;
            case R.id.ll_first_limit2:
                //限时特价2
                if (homeBean != null && homeBean.getAppendData().getSeckillList() != null && homeBean.getAppendData().getSeckillList().size() > 1 && homeBean.getAppendData().getSeckillList().get(1) != null) {
                    if (homeBean.getAppendData().getSeckillList().get(1).getMiid() != null) {
                        // this and context refer to the same activity, so this call matches the
                        // slot 1 call.
                        ShopDetailActivity.start(this, homeBean.getAppendData().getSeckillList().get(1).getId() + "", homeBean.getAppendData().getSeckillList().get(1).getMiid());
                    } else {
                        ShopDetailActivity.start(this, homeBean.getAppendData().getSeckillList().get(1).getId() + "", "");
                    }
                }
                break;
            case R.id.ll_point_more:
                //积分店更多
                startActivity(new Intent(context, PointShopActivity.class));
                break;
            case R.id.ll_new_thing1:
                //积分店1
                if (homeBean != null && homeBean.getAppendData().getPointList() != null && homeBean.getAppendData().getPointList().size() > 0 && homeBean.getAppendData().getPointList().get(0) != null) {
                    // Point item 0 opens ShopDetailActivity with its id, using the same miid rule
                    // as the seckill slots.
                    if (homeBean.getAppendData().getPointList().get(0).getMiid() != null) {
                        ShopDetailActivity.start(this, homeBean.getAppendData().getPointList().get(0).getId() + "", homeBean.getAppendData().getPointList().get(0).getMiid());
                    } else {
                        ShopDetailActivity.start(this, homeBean.getAppendData().getPointList().get(0).getId() + "", "");
                    }
                }
                break;
            case R.id.ll_new_thing2:
                //积分店2
                if (homeBean != null && homeBean.getAppendData().getPointList() != null && homeBean.getAppendData().getPointList().size() > 1 && homeBean.getAppendData().getPointList().get(1) != null) {
                    // Point item 1 opens ShopDetailActivity the same way, guarded for a list with
                    // at least two items.
                    if (homeBean.getAppendData().getPointList().get(1).getMiid() != null) {
                        ShopDetailActivity.start(this, homeBean.getAppendData().getPointList().get(1).getId() + "", homeBean.getAppendData().getPointList().get(1).getMiid());
                    } else {
                        ShopDetailActivity.start(this, homeBean.getAppendData().getPointList().get(1).getId() + "", "");
                    }
                }
                break;
            case R.id.iv_go_shop_class:
                startActivity(new Intent(context, ShopClassActivity.class));
                break;
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_up_slide:
                //向上滑动
                scrollView.scrollTo(0, 0);
                // scrollTo first jumps straight to the top, then smoothScrollTo targets the same
                // point.
                scrollView.smoothScrollTo(0, 0);
                break;
            case R.id.iv_go_cart:
                //去购物车
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    // A non-empty userUmiid counts as logged in. Otherwise login starts for a
                    // result, with AppMessageValues.LOGIN_BY_PHONE as the request code.
                    startActivity(new Intent(context, ShopCartActivity.class));
                } else {
                    startActivityForResult(new Intent(context, LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onTick from writing to views after the activity is destroyed.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    //首页数据
    public void loadHomeData(Object pullView) {
        // The request object is created on first use and kept for refreshes.
        if (shopRequest == null)
            shopRequest = new ShopApiImpl();
        Map<String, String> params = new HashMap<>();
        // umiid and utoken are sent only when they are non-empty, so a logged-out user gets the
        // page without them. client and version are always sent.
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid", AppConfig.userUmiid);
        }
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            params.put("utoken", AppConfig.userUtoken);
        }
        params.put("client", AppConfig.appType);
        params.put("version", AppConfig.appVersionName);
        // The tag must match the check in analysisData, and pullView is passed through unchanged.
        shopRequest.requestPost(this, this, ApiUrls.getMallHomepageUrl, "SHOP_HOME_PAGE_URL", params, true, true, false, pullView);
    }
}
