/*
 * Shows the detail page of a course series the user has not bought. It fills the header, rating,
 * tags, price buttons, group-buy section and free-preview entry from a SeriesDetailBean given
 * through setSeriesData or restored from saved state. Clicks are routed to login, VIP, payment,
 * player or group screens. onCreateView binds views, then initViews sets listeners and adapters
 * and calls bindSeriesInfo, then initTabs builds three child pages; setSeriesData must run before
 * the view is created because all of these read seriesDetail. Prices prepared in bindSeriesInfo
 * (payPrice, spellPriceText) are later put into the PayActivity intent by goToPay, and network
 * replies for collecting and course info return through analysisData, keyed by tag.
 */
package com.quatelio.artfire.buy.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.activity.AlivePlayerActivity;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.buy.Adapter.MyViewPagerAdapter;
import com.quatelio.artfire.buy.Adapter.GroupBuyListAdapter;
import com.quatelio.artfire.buy.request.SeriesMinutiaApi;
import com.quatelio.artfire.buy.request.SeriesMinutiaApiImpl;
import com.quatelio.artfire.buy.activity.PayActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.buy.activity.SeriesFreeListenActivity;
import com.quatelio.artfire.buy.bean.BoutiqueDetailBean;
import com.quatelio.artfire.buy.bean.SeriesBean;
import com.quatelio.artfire.buy.bean.SeriesDetailBean;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.CommonRequest;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ConsultationPopup;
import com.quatelio.artfire.goToClass.activity.ClassActivity;
import com.quatelio.artfire.goToClass.activity.ClassAutoActivity;
import com.quatelio.artfire.home.activity.VipActivity;
import com.quatelio.artfire.login.activity.LoginByPhoneActivity;
import com.quatelio.artfire.personalCenter.activity.GroupCollageDetailsActivity;
import com.quatelio.artfire.personalCenter.activity.GroupJoinFlowActivity;
import com.quatelio.artfire.personalCenter.adapter.MyGroupPopuwindowAdapter;
import com.quatelio.artfire.recordCourse.activity.RecordCourseActivity;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.share.SharePopup;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.TagViewFactory;
import com.quatelio.artfire.utils.AnalysysTracker;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.views.FlowLayout;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.RatingBar;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the single click listener for the buy, group, VIP, preview, coupon, "more groups" and
 * rule views, and as the ResponseCallback for collect, cancel-collect and course-info requests.
 */
public class UnpurchasedSeriesFragment extends BaseFragment implements View.OnClickListener,ResponseCallback {

    Unbinder unbinder;

    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_headimage)
    ImageView imgHeadimage;
    @BindView(R.id.course_name)
    TextView courseName;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.rb_fragment_unpurchased)
    RatingBar rbFragmentUnpurchased;
    @BindView(R.id.tv_fragment_umpurchased_rating)
    TextView tvFragmentUmpurchasedRating;
    @BindView(R.id.tv_buy_people)
    TextView tvBuyPeople;
    @BindView(R.id.flow_layout_boutique_detail)
    FlowLayout flowLayoutBoutiqueDetail;
    @BindView(R.id.update_time)
    TextView updateTime;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.tab_layout_ps)
    TabLayout tabLayoutPs;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.iv_free_audition)
    ImageView ivFreeAudition;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.ll_collect)
    LinearLayout llCollect;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_singly_buy)
    TextView tvSinglyBuy;
    @BindView(R.id.tv_open_group)
    TextView tvOpenGroup;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.ll_bottom_4)
    LinearLayout llBottom4;
    @BindView(R.id.img_consultation)
    ImageButton imgConsultation;
    @BindView(R.id.img_collect)
    ImageView imgCollect;
    @BindView(R.id.rl_ftagment_unpurchased_series_parent)
    RelativeLayout rlFtagmentUnpurchasedSeriesParent;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    private ConsultationPopup consultationPopup;
    /**
     * tvHour, tvMinute and tvSecond (with tvDay below) hold the group deadline countdown,
     * rewritten once a second by the timer's onTick as two-digit strings.
     */
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    /**
     * Gets the strike-through flag in initViews and shows the plain series price next to the group
     * price.
     */
    @BindView(R.id.tv_group_old_price)
    TextView tvGroupOldPrice;
    @BindView(R.id.ll_time)
    LinearLayout llTime;//拼团时间
    @BindView(R.id.ll_group_play_parent)
    LinearLayout llGroupPlayParent;//拼团玩法
    @BindView(R.id.ll_group_list_parent)
    LinearLayout llGroupListParent;//拼团列表


    /**
     * Renders previewGroupMembers by reference, so bindSeriesInfo refills that same list and then
     * calls notifyDataSetChanged instead of creating a new adapter.
     */
    private GroupBuyListAdapter groupAdapter;

    /**
     * Source of nearly all displayed data; read without a null check by initTabs and
     * bindSeriesInfo, so it must be set through setSeriesData or restored from the Bundle before
     * onCreateView reaches them.
     */
    private SeriesDetailBean seriesDetail;
    /**
     * Series id sent with collect requests, analytics events and the free-listen screen; saved
     * under the key "crid" so it survives recreation.
     */
    private String seriesId;
    /**
     * Cached at the start of bindSeriesInfo; onClick and goToPay read it, which works because
     * initViews always calls bindSeriesInfo before any click can occur.
     */
    private SeriesDetailBean.AppendDataBean.BaseBean seriesBase;
    private ArrayList<BaseFragment> fragments;//碎片容器
    private UnpurchasedSeriesinfoFragment infoFragment;
    private UnpurchasedSeriesCourseFragment courseFragment;
    private PurchasedIntroduceFragment introFragment;

    /**
     * Mirrors the selected tab position, 0 to 2, as recorded by the tab listener in initTabs.
     */
    private int currentTab = 0;
    /**
     * Screen width in pixels, used only to size the header image.
     */
    private int screenWidth;
    /**
     * Two-decimal formatter for prices put into intents, e.g. 99.5 becomes "99.50".
     */
    private DecimalFormat priceFormat;
    /**
     * Single-purchase price string set by bindSeriesInfo: the bargain price when hasbargin is "1",
     * else the list price. goToPay sends it only for a non-VIP single purchase.
     */
    private String payPrice;

    /**
     * Decides whether a collect tap sends a cancel or a collect request; seeded from getIscollect
     * and flipped in analysisData when a request succeeds.
     */
    private boolean isCollected;

    /**
     * One map reused for every course-info request; requestCourseInfo clears it first so keys from
     * an earlier call, such as classId, do not leak into the next.
     */
    private Map<String, String> requestParams;
    private SeriesMinutiaApi courseRequest;
    /**
     * Stays null unless the series has a share object with a url; filled in bindSeriesInfo and
     * handed to SharePopup on the share click.
     */
    ShareBean shareBean;

    /**
     * Only stores the references and touches no views, so data set after the view exists is shown
     * only once bindSeriesInfo runs again.
     */
    public void setSeriesData(SeriesDetailBean seriesDetailBean, String seriesId) {

        this.seriesDetail = seriesDetailBean;
        this.seriesId = seriesId;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_unpurchased_series, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The Bundle keys must match those written in onSaveInstanceState; restored values replace
        // whatever setSeriesData supplied.
        if (savedInstanceState != null) {
            //在此执行恢复数据的操作
            seriesDetail = savedInstanceState.getParcelable("SeriesDetailBean");
            seriesId = savedInstanceState.getString("crid");
        }
        // initViews must come first: it creates the lists and request objects and runs
        // bindSeriesInfo, which sets seriesBase for the later click handlers.
        initViews();
        initTabs();
        return view;
    }

    /**
     * Builds the intro, course list and info pages in that order, each given the same seriesDetail
     * and seriesId; the titles list must keep the same order, because the adapter pairs pages and
     * titles by index.
     */
    private void initTabs() {
        //简介/课程/购买须知
        fragments = new ArrayList<>();
        fragments.clear();
        introFragment = new PurchasedIntroduceFragment();
        introFragment.setUrlAndCourseId(seriesDetail.getAppendData().getBase().getSeriesinfourl(), seriesId);
        fragments.add(introFragment);
        courseFragment = new UnpurchasedSeriesCourseFragment();
        courseFragment.setSeriesInfo(seriesDetail, seriesId);
        fragments.add(courseFragment);
        infoFragment = new UnpurchasedSeriesinfoFragment();
        infoFragment.setSeriesData(seriesDetail, seriesId);
        fragments.add(infoFragment);

        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.string_course_introduce));
        titles.add(getString(R.string.string_course_list));
        titles.add(getString(R.string.string_course_info));

        // Uses the child fragment manager so the three pages are attached to, and destroyed with,
        // this fragment rather than the host activity.
        MyViewPagerAdapter adapter = new MyViewPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        tabLayoutPs.setupWithViewPager(viewPager);

        viewPager.setOffscreenPageLimit(3);//预加载所有tab内容
        viewPager.setCurrentItem(0);

        // setupWithViewPager already links the tabs and pages; this extra listener also records
        // currentTab. Positions outside 0 to 2 leave currentTab unchanged and re-select that page.
        tabLayoutPs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        currentTab = 0;
                        break;
                    case 1:
                        currentTab = 1;
                        break;
                    case 2:
                        currentTab = 2;
                        break;
                }
                viewPager.setCurrentItem(currentTab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Must run after ButterKnife.bind because it touches bound views. It creates freeCourses,
     * previewGroupMembers and allGroupMembers before bindSeriesInfo fills them, and sets this
     * fragment as listener for the buttons handled in onClick.
     */
    private void initViews() {
        freeCourses = new ArrayList<>();
        requestParams = new HashMap<>();
        courseRequest = new SeriesMinutiaApiImpl();
        priceFormat = new DecimalFormat("0.00");
        screenWidth = DisplayUtils.getScreenWidth(getActivity());

        ViewGroup.LayoutParams params = imgHeadimage.getLayoutParams();
        // Header height is 56 percent of the screen width, truncated to int: a 1080-pixel-wide
        // screen gives 604.8, stored as 604.
        params.height = (int) (screenWidth * 0.56);
        imgHeadimage.setLayoutParams(params);

        // OR-ing the flag keeps the paint's existing flags, such as anti-aliasing, while adding
        // strike-through.
        tvGroupOldPrice.getPaint().setFlags(tvGroupOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线

        tvSinglyBuy.setOnClickListener(this);
        tvOpenGroup.setOnClickListener(this);
        rlVip.setOnClickListener(this);
        ivFreeAudition.setOnClickListener(this);
        rlCoupon.setOnClickListener(this);

        imgConsultation.setOnClickListener(this);
        // Login is checked first and the login screen started instead. Otherwise the type "2" and
        // seriesId go to a collect or cancel request chosen by isCollected; the visible state
        // changes only when analysisData receives the reply.
        llCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DisplayUtils.isLoggedIn()) {
                    // Started on the host activity, so the login result is delivered to the
                    // activity's onActivityResult rather than this fragment's.
                    getActivity().startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
                    return;
                }
                if (isCollected) {
                    CommonRequest.cancelCollectCourse(getActivity(), UnpurchasedSeriesFragment.this, "2", seriesId);
                } else {
                    CommonRequest.collectCourse(getActivity(), UnpurchasedSeriesFragment.this, "2", seriesId);
                }
            }
        });

        // For a non-group series (isspell "0") that the user has joined (joinStatus "1") but not
        // paid for, the amount button reads "look at my group" (set at the end of bindSeriesInfo).
        // It opens the group details with request code 2, or does nothing when joinId is null.
        // Every other case is a single purchase through goToPay(null).
        amount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (seriesDetail.getAppendData().getBase().getSpellcluster().getIsspell().equals("0") && seriesDetail.getAppendData().getBase().getSpellcluster().getJoinStatus().equals("1") && seriesDetail.getAppendData().getBase().getIspayed() != 1) {
                    if (seriesDetail.getAppendData().getBase().getSpellcluster().getJoinId() != null){
                        startActivityForResult(new Intent(getActivity(), GroupCollageDetailsActivity.class).putExtra("joinid", seriesDetail.getAppendData().getBase().getSpellcluster().getJoinId()), 2);
                    }
                    return;
                } else {
                    goToPay(null);
                }
            }
        });

        // This list instance is shared with groupAdapter, so it must be mutated in place and never
        // reassigned.
        previewGroupMembers = new ArrayList<>();
        groupAdapter = new GroupBuyListAdapter(getActivity(), previewGroupMembers, this);
        groupLv.setAdapter(groupAdapter);
        groupAdapter.notifyDataSetChanged();

        // Holds every group row for the "more groups" popup, while previewGroupMembers holds at
        // most the first two.
        allGroupMembers = new ArrayList<>();
        tvHasMore.setOnClickListener(this);

        tvGoRule.setOnClickListener(this);
        bindSeriesInfo();
    }

    /**
     * Public so it can be rerun after new data arrives. Tags and group lists are cleared first, so
     * repeated calls do not duplicate rows, but the countdown timer is created only on the first
     * group-series call. An iscollect value other than 0 or 1 leaves the collect view as it was.
     */
    public void bindSeriesInfo() {
        seriesBase = seriesDetail.getAppendData().getBase();

        // The consultation button needs both a WeChat number and a QR code url; if either is empty
        // the button is hidden.
        if (!TextUtils.isEmpty(seriesBase.getService_wxnum()) && !TextUtils.isEmpty(seriesBase.getService_qrcode_url())) {
            imgConsultation.setVisibility(View.VISIBLE);
        } else {
            imgConsultation.setVisibility(View.GONE);
        }

        // A score of exactly 0 means no rating: zero stars and a grey "no rating" text. Any other
        // score is shown with one decimal.
        if (seriesBase.getScore() == 0) {
            rbFragmentUnpurchased.setStar(0);
            tvFragmentUmpurchasedRating.setTextColor(getResources().getColor(R.color.text_999));
            tvFragmentUmpurchasedRating.setText(getResources().getText(R.string.text_no_rating));
        } else {
            tvFragmentUmpurchasedRating.setText(String.format("%.1f", seriesBase.getScore()));
            // Formatting with Locale.US guarantees a dot separator that Float.parseFloat accepts,
            // even when the default locale uses a comma; e.g. 4.66 becomes "4.7", then 4.7 stars.
            rbFragmentUnpurchased.setStar(Float.parseFloat(String.format(Locale.US, "%.1f", seriesBase.getScore())));
        }

        if (!TextUtils.isEmpty(seriesBase.getSeriesheadimage())) {
            ImageLoader2.loadSizedUrlBothPlaceholders(seriesBase.getSeriesheadimage(), imgHeadimage);
        }

        if (seriesBase.getSeriesname() != null) {
            courseName.setText(seriesBase.getSeriesname());
        }

        // A buyer count of 0 hides the line; otherwise the count is followed by a localized
        // suffix, e.g. 120 plus that suffix.
        if (seriesBase.getPersoncount() != 0) {
            tvBuyPeople.setVisibility(View.VISIBLE);
            tvBuyPeople.setText(seriesBase.getPersoncount() + getString(R.string.string_person_listen));
        } else {
            tvBuyPeople.setVisibility(View.GONE);
        }

        if (seriesBase.getIscollect() == 0) {
            isCollected = false;
            imgCollect.setImageResource(R.mipmap.collection);
            tvCollect.setText("收藏");
            tvCollect.setTextColor(getResources().getColor(R.color.text_444));

        } else if (seriesBase.getIscollect() == 1) {
            isCollected = true;
            imgCollect.setImageResource(R.mipmap.collection_pre);
            tvCollect.setText("已收藏");
            tvCollect.setTextColor(getResources().getColor(R.color.text_ccab86));

        }


        // Old tags are removed before adding, and at most three tags are shown: the loop walks the
        // whole list but only indexes 0 to 2 add a view.
        flowLayoutBoutiqueDetail.removeAllViews();
        ViewGroup.MarginLayoutParams params = TagViewFactory.smallTagLayoutParams(getActivity());
        if (seriesBase.getSeriestag() != null) {
            if (seriesBase.getSeriestag().size() > 0) {
                flowLayoutBoutiqueDetail.setVisibility(View.VISIBLE);
                for (int i = 0; i < seriesBase.getSeriestag().size(); i++) {
                    if (i < 3) {
                        TextView smallTag = TagViewFactory.createSmallTag(getActivity(), seriesBase.getSeriestag().get(i).getTagname());
                        flowLayoutBoutiqueDetail.addView(smallTag, params);
                    }
                }
            } else {
                flowLayoutBoutiqueDetail.setVisibility(View.GONE);
            }
        } else {
            flowLayoutBoutiqueDetail.setVisibility(View.GONE);
        }


        // The update line is shown only while seriesstate is 0 and at least one newly updated
        // course exists; only the first one is used. Its start time is read as epoch milliseconds
        // and formatted in the device time zone.
        if (seriesBase.getSeriesstate() == 0 && seriesBase.getNewupdatecourse() != null && seriesBase.getNewupdatecourse().size() > 0) {
            updateTime.setVisibility(View.VISIBLE);
            SeriesDetailBean.AppendDataBean.BaseBean.NewupdatecourseBean courseBean = seriesBase.getNewupdatecourse().get(0);
            // Course form 1 shows month, day and time to the second; every other form shows only
            // the full year-month-day date.
            if (courseBean.getCourseform() == 1) {
                SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日 HH:mm:ss");
                Date curDate = new Date(courseBean.getCoursestarttime());
                String date = sdf.format(curDate);
                updateTime.setText(getResources().getString(R.string.update_timer) + date);
            } else {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date curDate = new Date(courseBean.getCoursestarttime());
                String date = sdf.format(curDate);
                updateTime.setText(getResources().getString(R.string.update_timer) + date);
            }

        } else {
            updateTime.setVisibility(View.GONE);
        }

        // Local "0.00" formatter for display prices, e.g. 128 becomes "128.00".
        DecimalFormat format = new DecimalFormat("0.00");
        // The bargain price is used when hasbargin is "1", otherwise the list price; the same
        // value goes into payPrice and the amount label, e.g. bargain 59 gives payPrice "59.00".
        if (seriesDetail.getAppendData().getBase().getHasbargin().equals("1")) {
            payPrice = format.format(seriesBase.getSeriesbarginprice());
            amount.setText("¥" + format.format(seriesBase.getSeriesbarginprice()) + "报名");
        } else {
            payPrice = format.format(seriesBase.getSeriesprice());
            amount.setText("¥" + format.format(seriesBase.getSeriesprice()) + "报名");

        }


        // A group series (isspell "1") hides the single amount button and shows separate
        // single-buy and open-group buttons. In each button text, the first character gets 12dp,
        // the last two characters (the label after the newline) get 13dp, and everything between,
        // price and newline included, gets 15dp. For a 10-character text the spans cover 0 to 1, 1
        // to 8 and 8 to 10.
        if (seriesDetail.getAppendData().getBase().getSpellcluster().getIsspell().equals("1")) {
            amount.setVisibility(View.GONE);
            if (seriesDetail.getAppendData().getBase().getHasbargin().equals("1")) {//是否有优惠价
                payPrice = format.format(seriesDetail.getAppendData().getBase().getSeriesbarginprice());
                String str_singly_buy_price = getString(R.string.string_money) + format.format(seriesDetail.getAppendData().getBase().getSeriesbarginprice())+"\n单买";
                SpannableString spannableString = new SpannableString(str_singly_buy_price);
                spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(getActivity(), 12)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(getActivity(), 15)), 1, spannableString.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(getActivity(), 13)), spannableString.length() - 2, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvSinglyBuy.setText(spannableString);
            } else {
                payPrice = format.format(seriesDetail.getAppendData().getBase().getSeriesprice());
                String str_singly_buy_price = getString(R.string.string_money) + format.format(seriesDetail.getAppendData().getBase().getSeriesprice())+"\n单买";
                SpannableString spannableString = new SpannableString(str_singly_buy_price);
                spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(getActivity(), 12)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(getActivity(), 15)), 1, spannableString.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(getActivity(), 13)), spannableString.length() - 2, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvSinglyBuy.setText(spannableString);

            }
            // The group price arrives as a string and is parsed with Double.valueOf, so a
            // non-numeric value throws NumberFormatException here; e.g. "19.9" becomes "19.90".
            spellPriceText = String.valueOf(format.format(Double.valueOf(seriesDetail.getAppendData().getBase().getSpellcluster().getSpellprice())));
            String str_open_group_price = getString(R.string.string_money) + format.format(Double.valueOf(seriesDetail.getAppendData().getBase().getSpellcluster().getSpellprice())) + "\n开团";
            SpannableString spannableString = new SpannableString(str_open_group_price);
            spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(getActivity(), 12)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(getActivity(), 15)), 1, spannableString.length() - 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(getActivity(), 13)), spannableString.length() - 2, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvOpenGroup.setText(spannableString);

            // Weights 1, 1 and 1.2 split the free width of the bottom bar among the VIP,
            // single-buy and open-group buttons, making the open-group button one fifth wider than
            // each of the others.
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            rlVip.setLayoutParams(params1);

            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            tvSinglyBuy.setLayoutParams(params2);

            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.2f);
            tvOpenGroup.setLayoutParams(params3);

            // The group header shows the required member count with a suffix, the group price, and
            // the plain series price struck through.
            rlGroupTopParent.setVisibility(View.VISIBLE);
            tvSum.setText(seriesDetail.getAppendData().getBase().getSpellcluster().getSpellnum() + getString(R.string.string_person_jion));
            tvGroupNewPrice.setText(format.format(Double.valueOf(seriesDetail.getAppendData().getBase().getSpellcluster().getSpellprice())));
            tvGroupOldPrice.setText(getString(R.string.string_money) + format.format(seriesDetail.getAppendData().getBase().getSeriesprice()));
            // The null check keeps a rebinding from starting a second timer. The duration is the
            // group's outtime string, parsed as epoch milliseconds, minus the current time,
            // ticking every 1000 ms.
            if (countDownTimer == null) {
                countDownTimer = new CountDownTimer(Long.valueOf(seriesDetail.getAppendData().getBase().getSpellcluster().getOuttime()) - System.currentTimeMillis(), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Splits the remaining milliseconds into days, hours, minutes and seconds
                        // by subtraction. For 90061000 ms: day 1 (86400000), leaving 3661000; hour
                        // 1, leaving 61000; minute 1, leaving 1000; second 1.
                        long day = millisUntilFinished / (1000 * 60 * 60 * 24);
                        long hour = (millisUntilFinished - day * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
                        long minute = (millisUntilFinished - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60)) / (1000 * 60);
                        long second = (millisUntilFinished - day * (1000 * 60 * 60 * 24) - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;
                        // Single-digit values get a leading "0" through int-to-string
                        // concatenation, so 1 shows "01"; two or more digits are unchanged, so 12
                        // stays "12".
                        tvDay.setText(String.valueOf(day).length() == 1 ? 0 + String.valueOf(day) : String.valueOf(day) + "");
                        tvHour.setText(String.valueOf(hour).length() == 1 ? 0 + String.valueOf(hour) : String.valueOf(hour) + "");
                        tvMinute.setText(String.valueOf(minute).length() == 1 ? 0 + String.valueOf(minute) : String.valueOf(minute) + "");
                        tvSecond.setText(String.valueOf(second).length() == 1 ? 0 + String.valueOf(second) : String.valueOf(second) + "");
                    }

                    @Override
                    public void onFinish() {

                    }
                }.start();
            }

            tvSinglyBuy.setVisibility(View.VISIBLE);
            tvOpenGroup.setVisibility(View.VISIBLE);
            rlVip.setVisibility(View.VISIBLE);
        } else {
            // A non-group series hides the group header and the group buttons and shows the single
            // amount button, with the VIP button still visible.
            rlGroupTopParent.setVisibility(View.GONE);
            amount.setVisibility(View.VISIBLE);

            tvSinglyBuy.setVisibility(View.GONE);
            tvOpenGroup.setVisibility(View.GONE);
            rlVip.setVisibility(View.VISIBLE);

        }
        // Applies after the group/non-group split and matches the amount click test: joined but
        // unpaid non-group series relabel the amount button and hide the VIP and coupon views.
        if (seriesDetail.getAppendData().getBase().getSpellcluster().getIsspell().equals("0")) {//0不是拼团
            if (seriesDetail.getAppendData().getBase().getSpellcluster().getJoinStatus().equals("1")){
                if ( seriesDetail.getAppendData().getBase().getIspayed() != 1){
                    amount.setText(R.string.string_look_my_group);
                    rlVip.setVisibility(View.GONE);
                    rlCoupon.setVisibility(View.GONE);
                }
            }
        }
        // The VIP price is shown in both layouts: the first character at 12dp and the rest at
        // 15dp, e.g. "29.00" after the currency sign.
        String vipPrice = format.format(seriesDetail.getAppendData().getBase().getVipPrice());
        SpannableString spannableString = new SpannableString(getString(R.string.string_money) + vipPrice);
        spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(getActivity(), 12)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(getActivity(), 15)), 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvVip.setText(spannableString);

        // A share object is built only when the series has share data with a url. An empty
        // description or title falls back to fixed literals, and a missing share image becomes an
        // empty string.
        if (seriesBase.getShare() != null && seriesBase.getShare().getUrl() != null) {
            shareBean = new ShareBean();
            shareBean.setUrl(seriesBase.getShare().getUrl());
            if (!TextUtils.isEmpty(seriesBase.getSeriesheadimage())) {
                shareBean.setPosterHeadimg(seriesBase.getSeriesheadimage());
            }
            if (TextUtils.isEmpty(seriesBase.getShare().getDesc())) {
                shareBean.setDesc("学艺术，上墨苑！");
            } else {
                shareBean.setDesc(seriesBase.getShare().getDesc());
            }
            if (TextUtils.isEmpty(seriesBase.getShare().getHeadimg())) {
                shareBean.setHeadimg("");
            } else {
                shareBean.setHeadimg(seriesBase.getShare().getHeadimg());
            }
            if (TextUtils.isEmpty(seriesBase.getShare().getTitle())) {
                shareBean.setTitle("墨苑分享");
            } else {
                shareBean.setTitle(seriesBase.getShare().getTitle());
            }
            // Extension details are added only when isEarn is 1 and AppConfig.userUmiid is
            // non-empty.
            if (seriesDetail.getAppendData().getIsEarn() == 1 && !TextUtils.isEmpty(AppConfig.userUmiid)) {
                shareBean.setExtension(true);
                shareBean.setShareExplain(seriesDetail.getAppendData().getBase().getShare().getShareExplain());
                shareBean.setExtensionMoney(seriesDetail.getAppendData().getEarnMoney());
            }

        }

        // Each group row is copied into a BoutiqueDetailBean row because the adapters work with
        // that type. The first two go to the preview, all go to the full list; e.g. 5 rows give 2
        // previews, 5 in the popup and a visible "more" link, since 5 is more than 2.
        if (seriesDetail.getAppendData().getBase().getSpellcluster().getIsspell().equals("1")) {//拼团数据
            spellPriceText = String.valueOf(format.format(Double.valueOf(seriesDetail.getAppendData().getBase().getSpellcluster().getSpellprice())));
            spellData = seriesDetail.getAppendData().getBase().getSpellcluster().getSpelldata();
            previewGroupMembers.clear();
            allGroupMembers.clear();
            for (int i = 0; i < spellData.size(); i++) {
                BoutiqueDetailBean.AppendDataBean.SpellclusterBean.SpelldataBean bean = new BoutiqueDetailBean.AppendDataBean.SpellclusterBean.SpelldataBean();
                bean.setId(spellData.get(i).getId());
                bean.setHeadimg(spellData.get(i).getHeadimg());
                bean.setJoinnum(spellData.get(i).getJoinnum());
                bean.setName(spellData.get(i).getName());
                bean.setOuttime(spellData.get(i).getOuttime());
                bean.setSpellnum(spellData.get(i).getSpellnum());
                bean.setUmiid(spellData.get(i).getUmiid());
                if (i < 2) {
                    previewGroupMembers.add(bean);
                }

                allGroupMembers.add(bean);
            }
            groupAdapter.notifyDataSetChanged();
            // These branches only ever make the group list and the "more" link visible; they are
            // not hidden again here when a rebinding has fewer rows.
            if (previewGroupMembers != null && previewGroupMembers.size() > 0) {
                llGroupListParent.setVisibility(View.VISIBLE);
            }
            if (allGroupMembers != null && allGroupMembers.size() > 2) {
                tvHasMore.setVisibility(View.VISIBLE);
            }
            llGroupPlayParent.setVisibility(View.VISIBLE);
        } else {
            llGroupListParent.setVisibility(View.GONE);
            llGroupPlayParent.setVisibility(View.GONE);
        }


        // Rebuilds the free-preview list from courses with isfree 1. The period is the 1-based
        // position in the whole course list, so free courses at indexes 0 and 3 get periods "1"
        // and "4".
        freeCourses.clear();
        if (seriesBase.getCourselist() != null && seriesBase.getCourselist().size() > 0) {
            for (int i = 0; i < seriesBase.getCourselist().size(); i++) {
                if (seriesBase.getCourselist().get(i).getIsfree() == 1) {
                    SeriesBean bean = new SeriesBean();
                    bean.setName(seriesBase.getCourselist().get(i).getCoursename());
                    bean.setInfo(seriesBase.getCourselist().get(i).getCourseinfo());
                    bean.setIsfree(seriesBase.getCourselist().get(i).getIsfree());
                    bean.setCourseform(seriesBase.getCourselist().get(i).getCourseform());
                    bean.setLivestate(seriesBase.getCourselist().get(i).getLivestate());
                    bean.setCoursepublishstate(seriesBase.getCourselist().get(i).getCoursepublishstate() + "");
                    bean.setCourserecordstate(seriesBase.getCourselist().get(i).getCourserecordstate() + "");
                    bean.setCoursestarttime(seriesBase.getCourselist().get(i).getCoursestarttime());
                    bean.setRoomname(seriesBase.getCourselist().get(i).getRoomname());
                    bean.setPeriod(i + 1 + "");
                    bean.setSerieId(seriesId);
                    bean.setCourseId(seriesBase.getCourselist().get(i).getCourseid() + "");
                    bean.setCourseheadimage(seriesBase.getCourselist().get(i).getCourseheadimage());
                    freeCourses.add(bean);
                }
            }
        }
        // The free-preview icon appears only when at least one free course exists.
        if (freeCourses.size() > 0) {
            ivFreeAudition.setVisibility(View.VISIBLE);
        } else {
            ivFreeAudition.setVisibility(View.GONE);
        }


    }

    /**
     * unbind clears the bound view fields; analysisData's null check on imgCollect lets a collect
     * reply that arrives after this skip the view updates.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The popup views are looked up again each time showGroupPopup inflates a new popup layout.
     */
    private RecyclerView popupRecyclerView;
    private ImageView popupCloseView;
    private PopupWindow groupPopup;
    /**
     * The raw group rows from the series data; bindSeriesInfo copies them into the two lists
     * below.
     */
    private ArrayList<SeriesDetailBean.AppendDataBean.BaseBean.SpellclusterBean.SpelldataBean> spellData;//拼团数据
    private List<BoutiqueDetailBean.AppendDataBean.SpellclusterBean.SpelldataBean> previewGroupMembers;//前面两个数据
    private ArrayList<BoutiqueDetailBean.AppendDataBean.SpellclusterBean.SpelldataBean> allGroupMembers;//全部数据
    /**
     * Formatted group price that goToPay sends for any open or join purchase; it stays null when
     * the series is not a group series.
     */
    private String spellPriceText;

    /**
     * Dispatches by view id. Analytics events use "name#value#type" strings with the series name
     * and id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A single purchase is tracked first; goToPay then checks login and picks the price.
            case R.id.tv_singly_buy://单买
                AnalysysTracker.track(getActivity(), "course_single_buy_click",
                        "data_type#2#int",
                        "title#" + seriesBase.getSeriesname() + "#string",
                        "data_id#" + seriesId + "#int");
                goToPay(null);
                break;
            // "open" tells goToPay to start a new group rather than join one.
            case R.id.tv_open_group://开团
                goToPay("open");
                break;
            // VIP button, in order: empty AppConfig.userUmiid sends the user to login;
            // isVip 0 sends them to VipActivity; only then is payment started at the VIP
            // price.
            case R.id.rl_vip://vip
                if (TextUtils.isEmpty(AppConfig.userUmiid)) {
                    getActivity().startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
                    break;
                }
                if (AppConfig.isVip == 0) {//如果没开通过会员
                    startActivity(new Intent(getActivity(), VipActivity.class));
                    break;
                }
                AnalysysTracker.track(getActivity(), "course_vip_click",
                        "data_type#2#int",
                        "title#" + seriesBase.getSeriesname() + "#string",
                        "data_id#" + seriesId + "#int");
                // The PayActivity "crid" comes from the host SeriesDetailActivity2's courseId, and
                // the cast ties this fragment to that host activity. The result returns with
                // request code 1.
                Intent intent = new Intent(getActivity(), PayActivity.class);
                intent.putExtra("crid", ((SeriesDetailActivity2) getActivity()).courseId);
                intent.putExtra("courseType", 2);
                intent.putExtra("courseName", seriesBase.getSeriesname());
                intent.putExtra("courseInfo", seriesBase.getSeriesinfo());
                intent.putExtra("price", priceFormat.format(seriesDetail.getAppendData().getBase().getVipPrice()));
                if (!TextUtils.isEmpty(((SeriesDetailActivity2) getActivity()).extraId)) {
                    intent.putExtra(AppConfig.eventIdKey, ((SeriesDetailActivity2) getActivity()).extraId);
                }
                startActivityForResult(intent, 1);
                break;
            // A new popup is built on each tap and anchored to the root layout, with the WeChat
            // number and QR code url that also decided the button's visibility.
            case R.id.img_consultation://咨询
                consultationPopup = new ConsultationPopup(getActivity(), rlFtagmentUnpurchasedSeriesParent, seriesBase.getService_wxnum(), seriesBase.getService_qrcode_url());
                consultationPopup.showPopup();
                break;
            // With more than one free course, the free-listen list screen opens (request code 2).
            // With exactly one, the course is played or fetched directly. With none nothing
            // happens, and bindSeriesInfo hides the icon in that case.
            case R.id.iv_free_audition://免费试听
                if (TextUtils.isEmpty(AppConfig.userUmiid)) {
                    getActivity().startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
                    break;
                }
                if (freeCourses.size() > 1) {
                    // The "price" extra is the group price parsed with Double.valueOf even for a
                    // non-group series, so a non-numeric group price throws here. The free courses
                    // list is passed as a Serializable or Parcelable ArrayList.
                    startActivityForResult(new Intent(getActivity(), SeriesFreeListenActivity.class)
                            .putExtra("headImg", seriesBase.getSeriesheadimage())
                            .putExtra("crid", seriesId)
                            .putExtra("courseName", seriesBase.getSeriesname() + "")
                            .putExtra("teacherIcon", seriesBase.getTeacher().getIcon() + "")
                            .putExtra("teacherName", seriesBase.getTeacher().getName())
                            .putExtra("crsType", seriesBase.getCrsType())
                            .putExtra("vipPrice", priceFormat.format(seriesDetail.getAppendData().getBase().getVipPrice())+"")
                            .putExtra("isspell", seriesDetail.getAppendData().getBase().getSpellcluster().getIsspell())
                            .putExtra("joinStatus", seriesDetail.getAppendData().getBase().getSpellcluster().getJoinStatus())
                            .putExtra("isPay", seriesDetail.getAppendData().getBase().getIspayed() + "")
                            .putExtra("joinid", seriesDetail.getAppendData().getBase().getSpellcluster().getJoinId())
                            .putExtra("price", String.valueOf(priceFormat.format(Double.valueOf(seriesDetail.getAppendData().getBase().getSpellcluster().getSpellprice()))))
                            .putExtra("isCoupons", seriesDetail.getAppendData().getBase().getSpellcluster().getIsCoupons())
                            .putExtra("courseType", 2)
                            .putExtra("classId", seriesDetail.getAppendData().getClassId())
                            .putExtra("hasbargin", seriesDetail.getAppendData().getBase().getHasbargin())
                            .putExtra("barginprice", seriesDetail.getAppendData().getBase().getSeriesbarginprice())
                            .putExtra("seriesprice", seriesDetail.getAppendData().getBase().getSeriesprice())
                            .putExtra("seriesInfo", seriesDetail.getAppendData().getBase().getSeriesinfo())
                            .putExtra("list", freeCourses), 2);

                } else if (freeCourses.size() == 1) {
                    // A second login test through DisplayUtils, after the userUmiid check above;
                    // failing it starts the login screen instead of playback.
                    if (DisplayUtils.isLoggedIn()) {
                        SeriesBean bean = freeCourses.get(0);
                        // Course forms 1 and 3 go straight to the player with auto-play off,
                        // adding classId when crsType is 2. Other forms first fetch course info,
                        // and analysisData picks the screen when the reply arrives.
                        if (bean.getCourseform() == 1 || bean.getCourseform() == 3) {
                            Intent playerIntent = new Intent(getActivity(), AlivePlayerActivity.class);
                            playerIntent.putExtra("crid", bean.getCourseId() + "");
                            if (seriesDetail.getAppendData().getBase().getCrsType() == 2) {
                                playerIntent.putExtra("classId", seriesDetail.getAppendData().getClassId());
                            }
                            playerIntent.putExtra("seriesid", bean.getSerieId() + "");
                            playerIntent.putExtra("mAutoPlay", false);
                            startActivity(playerIntent);
                        } else {
                            requestCourseInfo(bean.getCourseId() + "");
                        }


                    } else {
                        getActivity().startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
                    }
                }
                break;
            // Tapping the coupon banner only hides it; no request is made.
            case R.id.rl_coupon:
                rlCoupon.setVisibility(View.GONE);
                break;
            // The SharePopup is created with shareBean, which is still null when the series has no
            // share url.
            case R.id.tv_share_friends:
                SharePopup sharePopup = new SharePopup(getActivity(), shareBean);
                break;
            // Opens the popup listing every group row.
            case R.id.tv_has_more://更多拼团
                showGroupPopup();
                break;
            // Opens the screen explaining how group buying works.
            case R.id.tv_go_rule:
                startActivity(new Intent(getActivity(), GroupJoinFlowActivity.class));
                break;
        }

    }


    /**
     * Only calls super; the countdown keeps running while paused and is stopped in onDestroy.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Free courses in course-list order, rebuilt by bindSeriesInfo. analysisData uses index 0
     * because the course-info request is only made when exactly one free course exists.
     */
    private ArrayList<SeriesBean> freeCourses;
    /**
     * Passed on as the "isTacher" extra and used to choose between recording, status messages and
     * the classroom in analysisData.
     */
    private boolean hasJurisdiction;


    /**
     * The timer is cancelled here, at fragment destruction, not in onDestroyView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Null until the first group-series binding; the null check in bindSeriesInfo relies on this
     * to create the timer only once.
     */
    private CountDownTimer countDownTimer;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.rl_group_top_parent)
    RelativeLayout rlGroupTopParent;
    @BindView(R.id.tv_group_new_price)
    TextView tvGroupNewPrice;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.group_lv)
    MyListView groupLv;
    @BindView(R.id.tv_has_more)
    TextView tvHasMore;
    @BindView(R.id.tv_go_rule)
    TextView tvGoRule;
    @BindView(R.id.tv_vip)
    TextView tvVip;

    /**
     * Sends crid, user id, token and methodtype "1", plus classId when crsType is 2. The
     * "GET_COURSE_INFO" tag is how analysisData recognizes the reply.
     */
    private void requestCourseInfo(String crid) {
        requestParams.clear();
        requestParams.put("crid", crid);
        requestParams.put("umiid", AppConfig.userUmiid);
        requestParams.put("utoken", AppConfig.userUtoken);
        requestParams.put("methodtype", "1");
        if (seriesDetail.getAppendData().getBase().getCrsType() == 2) {
            requestParams.put("classId", seriesDetail.getAppendData().getClassId());
        }

        courseRequest.loadSeriesMinutiaDetails(getActivity(), this, "GET_COURSE_INFO", requestParams, true, true, true, null);

    }

    /**
     * Left empty; all data comes from seriesDetail when the view is created.
     */
    @Override
    protected void lazyLoad() {
    }


    /**
     * Does nothing when there are no group rows. Otherwise it inflates a new popup with a 300dp
     * list over the whole screen. The close button dismisses it and cancels the adapter's timers.
     */
    private void showGroupPopup() {
        if (allGroupMembers != null && allGroupMembers.size() > 0) {
            View popupView = LayoutInflater.from(getActivity()).inflate(R.layout.group_popuwindow, null);
            popupCloseView = (ImageView) popupView.findViewById(R.id.img_close);
            popupRecyclerView = (RecyclerView) popupView.findViewById(R.id.recyce_view);
            MyGroupPopuwindowAdapter adapter = new MyGroupPopuwindowAdapter(R.layout.group_window_layout, allGroupMembers, null, this);
            popupRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            popupRecyclerView.setAdapter(adapter);
            // A footer is added once the list holds 10 or more rows; 9 rows get none.
            if (allGroupMembers.size() >= 10) {
                adapter.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.group_popuwindow_foot_layout, null));
            }
            ViewGroup.LayoutParams layoutParams = popupRecyclerView.getLayoutParams();
            layoutParams.height = DisplayUtils.dip2px(getActivity(), 300);
            popupRecyclerView.setLayoutParams(layoutParams);

            // -1 is the value of MATCH_PARENT, so the popup fills both dimensions; the
            // constructor's focusable true is replaced by setFocusable(false) on the next line.
            groupPopup = new PopupWindow(popupView, -1, -1,true);
            groupPopup.setFocusable(false);
            popupCloseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    groupPopup.dismiss();
                    adapter.cancelTimers();
                }
            });
            groupPopup.showAtLocation(rlFtagmentUnpurchasedSeriesParent, Gravity.CENTER, 0, 0);
        }

    }

    /**
     * groupType null means buy singly. "open" starts a new group (groupType "1"). Any other value
     * is taken as the id of an existing group to join (groupType "2" plus openGroupId). Both
     * AppConfig.userUmiid and userUtoken must be non-empty or the login screen is started
     * instead.
     */
    public void goToPay(String groupType) {
        if (TextUtils.isEmpty(AppConfig.userUmiid) || TextUtils.isEmpty(AppConfig.userUtoken)) {
            getActivity().startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
        } else {
            // Extras shared by every purchase path; crid comes from the host activity's courseId,
            // not from seriesId.
            Intent intent = new Intent(getActivity(), PayActivity.class);
            intent.putExtra("crid", ((SeriesDetailActivity2) getActivity()).courseId);
            intent.putExtra("courseType", 2);
            intent.putExtra("courseName", seriesBase.getSeriesname());
            intent.putExtra("courseInfo", seriesBase.getSeriesinfo());
            // Any non-null groupType is a group purchase using spellPriceText, with coupons
            // allowed only when isCoupons is "1"; "open" gives groupType "1", and any other value
            // is sent as openGroupId with groupType "2".
            if (groupType != null) {
                intent.putExtra("price", spellPriceText);
                intent.putExtra("isJoinGroup", true);

                if (seriesDetail != null) {
                    if (seriesDetail.getAppendData().getBase().getSpellcluster().getIsCoupons().equals("1")) {
                        intent.putExtra("coupons", true);
                    }
                }

                if (groupType.equals("open")) {
                    intent.putExtra("groupType", "1");
                } else {
                    intent.putExtra("groupType", "2");
                    intent.putExtra("openGroupId", groupType);
                }
                // Tracked for both opening and joining a group, after the intent extras are set.
                AnalysysTracker.track(getActivity(), "course_spell_buy_click",
                        "data_type#2#int",
                        "title#" + seriesBase.getSeriesname() + "#string",
                        "data_id#" + seriesId + "#int");
            } else {
                // For a single purchase the price is payPrice (bargain or list price) while
                // AppConfig.isVip is 0. Otherwise the VIP price is sent.
                if (seriesDetail != null && AppConfig.isVip == 0) {
                    intent.putExtra("price", payPrice);
                } else {
                    // The VIP price is formatted with priceFormat, e.g. 29 becomes "29.00".
                    intent.putExtra("price", priceFormat.format(seriesDetail.getAppendData().getBase().getVipPrice()));
                }
            }

            // The host's extraId is forwarded under AppConfig.eventIdKey only when non-empty; the
            // payment screen returns with request code 1.
            if (!TextUtils.isEmpty(((SeriesDetailActivity2) getActivity()).extraId)) {
                intent.putExtra(AppConfig.eventIdKey, ((SeriesDetailActivity2) getActivity()).extraId);
            }
            startActivityForResult(intent, 1);
        }
    }


    /**
     * Keys must match the ones read in onCreateView; seriesDetail is stored as a Parcelable.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("SeriesDetailBean", seriesDetail);
        outState.putString("crid", seriesId);
    }

    /**
     * Handles collect, cancel-collect and course-info replies; other tags are ignored. Collect
     * replies update the view only while imgCollect is still bound; isCollected is set in the same
     * branch, so a late reply changes neither.
     */
    @Override
    public void analysisData(String tag, Object data, int requestID) {
        if (tag.equals("COLLECT_COURSE") && imgCollect != null) {
            isCollected = true;
            imgCollect.setImageResource(R.mipmap.collection_pre);
            tvCollect.setText("已收藏");
            tvCollect.setTextColor(getResources().getColor(R.color.text_ccab86));
        } else if (tag.equals("CANCEL_COLLECT_COURSE") && imgCollect != null) {
            isCollected = false;
            imgCollect.setImageResource(R.mipmap.collection);
            tvCollect.setText("收藏");
            tvCollect.setTextColor(getResources().getColor(R.color.text_666));
        }else if (tag.equals("GET_COURSE_INFO")) {
            try {
                // The optional key is "notice" (null when absent). The teacher fields, coursename,
                // crstate, courserecordstate, clickcount and starttime are required: a missing key
                // throws JSONException, which is caught below and only logged, so no screen opens.
                JSONObject jb = new JSONObject(data.toString());
                String notice = null;
                if (jb.getJSONObject("appendData").has("notice")) {
                    notice = jb.getJSONObject("appendData").getString("notice");
                }

                String teacherName = jb.getJSONObject("appendData").getJSONObject("teacher").getString("name");
                String teacherUmiid = jb.getJSONObject("appendData").getJSONObject("teacher").getString("umiid");
                String teacherIcon = jb.getJSONObject("appendData").getJSONObject("teacher").getString("icon");

                String coursetitle = jb.getJSONObject("appendData").getString("coursename");
                String crstate = jb.getJSONObject("appendData").getString("crstate");
                String getCourserecordstate = jb.getJSONObject("appendData").getString("courserecordstate");
                int clickcount = jb.getJSONObject("appendData").getInt("clickcount");
                String starttime = jb.getJSONObject("appendData").getString("starttime");

                // hasJurisdiction changes only when the response carries "jurisdiction". Otherwise
                // it keeps its value from an earlier response, which is false before the first
                // one. It becomes true when that object has a key equal to AppConfig.userUmiid.
                if (jb.getJSONObject("appendData").has("jurisdiction")) {
                    JSONObject j = jb.getJSONObject("appendData").getJSONObject("jurisdiction");
                    if (j.has(AppConfig.userUmiid)) {
                        hasJurisdiction = true;
                    } else {
                        hasJurisdiction = false;
                    }
                }

                // Only a user with rights to a course in crstate "0" gets the recording branches:
                // record state "0" opens the recorder, "2" and "1" show messages. Every other
                // combination, e.g. crstate "1" or no rights, opens the classroom.
                if (crstate.equals("0") && hasJurisdiction && getCourserecordstate.equals("0")) {//需要录制
                    Intent intent = new Intent();
                    // Index 0 is the single free course, since requestCourseInfo is only called
                    // when freeCourses holds exactly one entry.
                    intent.putExtra("crid", freeCourses.get(0).getCourseId() + "");
                    intent.setClass(getActivity(), RecordCourseActivity.class);
                    startActivity(intent);

                } else if (crstate.equals("0") && hasJurisdiction && getCourserecordstate.equals("2")) {//正在录制中
                    ToastHelper.showTopToast(getActivity(), getString(R.string.releaseing));

                } else if (crstate.equals("0") && hasJurisdiction && getCourserecordstate.equals("1")) {//正在整理数据
                    ToastHelper.showTopToast(getActivity(), getString(R.string.data_tidy));

                } else {
                    Intent intent = new Intent();
                    intent.putExtra("seriesid", freeCourses.get(0).getSerieId() + "");
                    intent.putExtra("crid", freeCourses.get(0).getCourseId() + "");
                    intent.putExtra("tit", coursetitle);

                    intent.putExtra("clickcount", clickcount + "");
                    intent.putExtra("isTacher", hasJurisdiction);
                    intent.putExtra("coursetype", "2");
                    intent.putExtra("teacherName", teacherName);
                    intent.putExtra("teacherUmiid", teacherUmiid);
                    intent.putExtra("teacherIcon", teacherIcon);
                    intent.putExtra("notice", notice);
                    intent.putExtra("startTime", starttime);
                    // The classroom is marked open only when the course is published ("1") and its
                    // record state is "3".
                    intent.putExtra("isOpen", freeCourses.get(0).getCoursepublishstate().equals("1") && freeCourses.get(0).getCourserecordstate().equals("3") ? true : false);
                    intent.putExtra("seriesname", seriesDetail.getAppendData().getBase().getSeriesname());

                    // crsType 1 opens ClassActivity; crsType 2 opens ClassAutoActivity with the
                    // classId. Any other value sets no target class on the intent.
                    if (seriesDetail.getAppendData().getBase().getCrsType() == 1) {
                        intent.setClass(getActivity(), ClassActivity.class);
                    } else if (seriesDetail.getAppendData().getBase().getCrsType() == 2) {
                        intent.putExtra("classId", seriesDetail.getAppendData().getClassId());
                        intent.setClass(getActivity(), ClassAutoActivity.class);
                    }

                    startActivity(intent);
                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Failed requests are ignored, so the collect state and screen stay as they were.
     */
    @Override
    public void errorhandle(String tag, Call call, Exception e, int requestID) {

    }

}
