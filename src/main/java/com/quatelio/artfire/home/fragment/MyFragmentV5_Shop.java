/*
 * Shows the signed-in user's profile page: a header with avatar, name, ID, counts, VIP and level
 * badges, a horizontal list of drawings in progress, and a pager with a course tab and a shop tab.
 * onCreateView binds the views and starts the profile, config, drawing-list and shop-count
 * requests. Each response comes back through analysisData or the ResultCallback methods, keyed by
 * its tag string. Those handlers write into the shared static AppConfig, and onResume redraws the
 * header from it. EventBus events (RecordItem, Counter) trigger the same reloads later, and
 * initDraw must run before any request because it creates the request models.
 */
package com.quatelio.artfire.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.header.StoreHouseHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.message.PushAgent;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.aliyun.event.Counter;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.buy.Adapter.MyViewPagerAdapter;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.network.ResultCallback;
import com.quatelio.artfire.global.bean.EventBean;
import com.quatelio.artfire.global.bean.FilterEvetntBean;
import com.quatelio.artfire.home.model.HomeRequest;
import com.quatelio.artfire.home.model.HomeRequestImpl;
import com.quatelio.artfire.home.activity.MyHomeWorkActivity;
import com.quatelio.artfire.home.activity.MyLevelRankActivity;
import com.quatelio.artfire.home.activity.PointBenefitsActivity;
import com.quatelio.artfire.home.activity.VipActivity;
import com.quatelio.artfire.home.activity.WebAtyActivity;
import com.quatelio.artfire.home.adapter.MyBeingDrawAdapter;
import com.quatelio.artfire.home.adapter.SpacesItemRightUserWork;
import com.quatelio.artfire.login.bean.MyDrawOrCollection;
import com.quatelio.artfire.login.bean.UserDetailedInformationBean;
import com.quatelio.artfire.personalCenter.request.ProfileFragmentRequest;
import com.quatelio.artfire.personalCenter.request.ProfileRequestImpl;
import com.quatelio.artfire.personalCenter.activity.FansActivity;
import com.quatelio.artfire.personalCenter.activity.FocusActivity;
import com.quatelio.artfire.personalCenter.activity.MyCourseActivity;
import com.quatelio.artfire.personalCenter.activity.NoticeActivity3;
import com.quatelio.artfire.personalCenter.bean.IsOpenWalletBean;
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.share.SharePointInviteActivty;
import com.quatelio.artfire.share.SharePosterPopup;
import com.quatelio.artfire.shop.api.ShopApiImpl;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.views.DialogImage;
import com.quatelio.artfire.views.EventUtils;
import com.quatelio.artfire.views.MyViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements two callback interfaces so each request model can report back here: profile, config,
 * drawing, unread and shop requests answer through analysisData, while the event-filter and
 * red-pack requests answer through succesCalllback, faildCalllback and errorCalllback.
 */
public class MyFragmentV5_Shop extends BaseFragment implements View.OnClickListener, ResponseCallback, ResultCallback {
    @BindView(R.id.img_portrait)
    ImageView imgPortrait;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.rl_head_side)
    RelativeLayout rlHeadSide;
    @BindView(R.id.img_big)
    ImageView imgBig;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_umiid)
    TextView tvUmiid;
    @BindView(R.id.vip_explan)
    TextView vipExplan;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.rl_invite)
    RelativeLayout rlInvite;
    @BindView(R.id.rv_being)
    RecyclerView rvBeing;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.ll_line)
    LinearLayout llLine;
    @BindView(R.id.iv_vip_character)
    ImageView ivVipCharacter;
    @BindView(R.id.tv_level_name)
    TextView tvLevelName;
    @BindView(R.id.iv_level_num)
    ImageView ivLevelNum;
    @BindView(R.id.iv_invite_gif)
    ImageView ivInviteGif;
    @BindView(R.id.notice)
    ImageView ivNotice;
    @BindView(R.id.tv_vip_limit)
    TextView tvVipLimit;
    @BindView(R.id.xtab_layout)
    XTabLayout xTablayout;
    @BindView(R.id.view_pager)
    MyViewPager mViewPager;
    @BindView(R.id.ll_point_benefits)
    LinearLayout llPointBenefits;
    @BindView(R.id.iv_point_benefits)
    ImageView ivPointBenefits;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.scroll_view)
    ScrollView mScrollview;
    /**
     * Event picked either in lazyLoad or from the first id of a FILTER_LIST response; the
     * GET_CONFI popup and the GET_RED_PACK callbacks read it afterwards.
     */
    private EventBean.AppendDataBean.ListBean eventBean;
    /**
     * Set in lazyLoad when the chosen event should pop up; the first GET_CONFI response consumes
     * and clears it, so the popup appears once and only after the config has loaded.
     */
    private boolean isShowEventPop;
    Unbinder unbinder;
    @BindView(R.id.unread)
    TextView unread;
    private UserDetailedInformationBean userDetailedInformationBean;
    @BindView(R.id.tv_being_draw_more)
    TextView tvBeingDrawMore;
    @BindView(R.id.ll_vip_parent)
    LinearLayout llVipParent;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.ll_notice)
    LinearLayout rlNotice;
    @BindView(R.id.ll_go_message)
    LinearLayout llGoMessage;
    /**
     * The same list instance is handed to drawAdapter, so it is cleared and refilled in place and
     * the adapter is notified; assigning a new list here would leave the adapter showing the old
     * one.
     */
    private ArrayList<MyDrawOrCollection.AppendDataBean.BeingDrawBean> beingDrawBeanArrayList;
    /**
     * lazyLoad runs its requests only while this is true; the first GET_OTHER_DATA response sets
     * it to false.
     */
    private boolean isFirst = true;
    /**
     * Stays -1 until the first profile response; judgeVIP treats -1 like any status other than 1,
     * 2 or 3.
     */
    private int mVipStatus = -1;
    /**
     * Date-only format, so shareDialog compares calendar days and ignores the time of day.
     */
    private SimpleDateFormat sdf;
    /**
     * Set by the everyDayshareDialog_2 event; the next GET_OTHER_DATA response runs shareDialog
     * once and clears it.
     */
    private boolean isShareDialog = false;
    /**
     * Becomes true in onCreateView after the views are bound; it is one of the three conditions
     * lazyLoad checks.
     */
    private boolean isPrepared;
    private HomeRequest homeModel;
    private MyBeingDrawAdapter drawAdapter;
    private int mScreenWidth;
    private ProfileFragmentRequest personalCenterModel;
    private DialogImage dialog_image;
    /**
     * Taken from the profile response; the VIP row opens it in WebAtyActivity only when the status
     * is 2 or 3.
     */
    private String vipJumpUrl;
    /**
     * Started in initDraw, restarted in onResume and stopped in onStop, so the animation only runs
     * while the fragment is visible.
     */
    private AnimationDrawable mAnimationDrawable;
    private ArrayList<BaseFragment> fragmentList;
    private ArrayList<String> titleList;
    private MyHomeCourseFragment myHomeCourseFragment;
    /**
     * Kept as a field so the SHOP_ORDER_NUM_URL response can ask the shop tab to redraw its
     * counts.
     */
    private MyHomeShopFragment mMyHomeShopFragment;
    private ShopApiImpl mShopModel;
    /**
     * Shared by loadShopNum and getDayImage and reused between calls; umiid and utoken are only
     * put when non-empty, so an earlier value stays in the map when the current one is empty.
     */
    private HashMap<String, String> mShopParam;
    @BindView(R.id.ll_top_height)
    LinearLayout llTopHeight;
    @BindView(R.id.storeHouseHeader)
    StoreHouseHeader storeHouseHeader;

    /**
     * The order of steps matters: views are bound before anything touches them, isPrepared is set
     * before lazyLoad checks it, and initDraw creates personalCenterModel before lazyLoad uses it
     * without a null check. loadShopNum runs here and again inside loadMyData, so creation sends
     * two shop-count requests.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.mt_fragment_v5_shop, null, false);
        unbinder = ButterKnife.bind(this, contentView);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        isPrepared = true;
        // Must run before lazyLoad and loadMyData because it creates homeModel and
        // personalCenterModel.
        initDraw();
        lazyLoad();
        wingetListener();
        initViewPager();
        loadShopNum();//初始化商城数据
        loadMyData();
        setStatusBarHeight();
        return contentView;
    }

    /**
     * Creates the request models, turns on pull-to-refresh only, sets up the horizontal drawing
     * list over beingDrawBeanArrayList with 10-unit spacing, sizes the invite banner and starts
     * the benefits animation.
     */
    private void initDraw() {
        homeModel = new HomeRequestImpl();
        personalCenterModel = new ProfileRequestImpl();
        smartLayout.setEnableLoadmore(false);
        smartLayout.setEnableRefresh(true);
        // Gives the refresh header a primary color taken from a color resource.
        storeHouseHeader.setPrimaryColors(getActivity().getResources().getColor(R.color.color_00000000));
        mScreenWidth = DisplayUtils.getScreenWidth(getActivity());
        sdf = new SimpleDateFormat("yyyy-MM-dd");
        beingDrawBeanArrayList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvBeing.setLayoutManager(layoutManager);
        drawAdapter = new MyBeingDrawAdapter(R.layout.my_being_draw_adapter, getActivity(), beingDrawBeanArrayList);
        rvBeing.setAdapter(drawAdapter);
        rvBeing.addItemDecoration(new SpacesItemRightUserWork(getActivity(), 10));
        ViewGroup.LayoutParams layoutParams = rlInvite.getLayoutParams();
        layoutParams.width = mScreenWidth;
        // Banner height keeps a 53:360 ratio to the screen width; for 1080 px, 1080 * 53 = 57240
        // and 57240 / 360 = 159 px. The multiplication comes first so integer division does not
        // round the ratio down to zero.
        layoutParams.height = mScreenWidth * 53 / 360;
        rlInvite.setLayoutParams(layoutParams);
        ImageLoader2.loadResId(R.drawable.point_invite_gif, ivInviteGif);
        ivPointBenefits.setImageResource(R.drawable.point_benefit_animatiom);
        // The cast needs point_benefit_animatiom to be an animation-list drawable; any other
        // drawable type throws ClassCastException here.
        mAnimationDrawable = (AnimationDrawable) ivPointBenefits.getDrawable();
        mAnimationDrawable.start();
    }

    /**
     * Refreshes everything that depends on the user: the profile (GET_OTHER_DATA), the drawing
     * list and the shop counts. When no umiid is set, the profile request is sent with an empty
     * map.
     */
    public void loadMyData() {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            map.put("umiid", AppConfig.userUmiid);
        }
        if (personalCenterModel != null) {
            personalCenterModel.requestFragmentProfile(getActivity(), this, ApiUrls
                    .getUserUrl, "GET_OTHER_DATA", map, false, false, false, null);
        }
        getDrawOrCollection();
        loadShopNum();//我的界面的数据也刷新商城的号
    }

    /**
     * View.setOnScrollChangeListener exists only from API 23 (M), so on older devices the title
     * bar keeps its initial look. Pull-to-refresh and the click listeners are wired on every
     * version.
     */
    private void wingetListener() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // The title bar has three ranges: at or above the top it is transparent with
                    // white text and the first notice icon; up to 67 dp its black background fades
                    // in; beyond that it is opaque with the second icon and the gold text color.
                    if (scrollY <= 0) {
                        ivNotice.setImageResource(R.mipmap.home_notice);
                        tvPageTitle.setTextColor(getResources().getColor(R.color.white));
                        llTitle.setBackgroundColor(Color.argb(0, 0, 0, 0));
                    } else if (scrollY > 0 && scrollY <= DisplayUtils.dp2px
                            (getActivity(), 67.0F)) {  //设置透明度，归一法，透明度/255 = 滑动的高度/你设置的高度值
                        // Alpha grows linearly with the scroll. If dp2px returns 200, a scrollY of
                        // 100 gives a scale of 0.5 and an alpha of 127.5, which becomes 127. The
                        // icon and text color keep whatever the last outer range set.
                        float scale = (float) scrollY / DisplayUtils.dp2px(getActivity(), 67.0F);
                        float alpha = (255 * scale);
                        llTitle.setBackgroundColor(Color.argb((int) alpha, 0, 0, 0));
                    } else {
                        ivNotice.setImageResource(R.mipmap.home_notice2);
                        tvPageTitle.setTextColor(getResources().getColor(R.color.text_ccab86));
                        llTitle.setBackgroundColor(Color.argb(255, 0, 0, 0));
                    }
                }
            });
        }
        // Pulling down reloads no data here; it opens the user's home page and ends the refresh
        // animation at once.
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                UserHomeLauncher.startUserHome(getActivity(), AppConfig.userUmiid);
                smartLayout.finishRefresh();
            }
        });
        rlInvite.setOnClickListener(this);
        tvFocus.setOnClickListener(this);
        rlNotice.setOnClickListener(this);
        llVipParent.setOnClickListener(this);
        imgPortrait.setOnClickListener(this);
        llPointBenefits.setOnClickListener(this);
        llGoMessage.setOnClickListener(this);
        tvBeingDrawMore.setOnClickListener(this);
        tvFans.setOnClickListener(this);
        tvLevelName.setOnClickListener(this);
    }

    /**
     * Dispatches on the clicked view's id. Only the views wired in wingetListener reach this
     * method.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_portrait://头像
                // The large picture URL is set in analysisData from bigicon, or from icon when
                // bigicon is empty.
                if (TextUtils.isEmpty(AppConfig.userUmlargepic)) {
                    ToastHelper.showTopToast(getActivity(), "暂时没有上传头像");
                } else {
                    dialog_image = new DialogImage(getActivity(), AppConfig.userUmlargepic);
                    dialog_image.show();
                }
                break;
            case R.id.ll_notice://通知消息
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    startActivity(new Intent(getActivity(), NoticeActivity3.class));
                } else {
                    ToastHelper.showToast(getActivity(), getString(R.string.plase_login));
                }
                break;
            case R.id.tv_fans://粉丝列表
                startActivity(new Intent(getActivity(), FansActivity.class).putExtra("umiid", AppConfig.userUmiid));
                break;
            case R.id.tv_focus://关注列表
                startActivity(new Intent(getActivity(), FocusActivity.class));
                break;
            case R.id.tv_level_name://等级明细
                if (userDetailedInformationBean != null) {
                    MyLevelRankActivity.call(getActivity(), userDetailedInformationBean.getAppendData().getCommunityLevel());
                }
                break;
            case R.id.ll_vip_parent:
                if (TextUtils.isEmpty(AppConfig.userUmiid)) {
                    ToastHelper.showToast(getActivity(), getString(R.string.plase_login));
                } else {
                    // VIP statuses 2 and 3 open the web page from vipJumpUrl, and nothing happens
                    // when that URL is empty; any other status, including -1 before the profile
                    // loads, opens VipActivity.
                    if (mVipStatus == 2 || mVipStatus == 3) {
                        if (!TextUtils.isEmpty(vipJumpUrl)) {
                            startActivity(new Intent(getActivity(), WebAtyActivity.class).putExtra("URL", vipJumpUrl));
                        }
                    } else {
                        startActivity(new Intent(getActivity(), VipActivity.class));
                    }
                }
                break;
            case R.id.tv_being_draw_more:
                // Acts only when the label reads the "more" string, which analysisData sets when
                // the list is non-empty; with the "none" text the tap does nothing.
                if (tvBeingDrawMore.getText().toString().trim().equals(getString(R.string.sting_more))) {
                    startActivity(new Intent(getActivity(), MyCourseActivity.class).putExtra("flag", "2"));
                }
                break;
            case R.id.ll_my_homework://我的作品
                startActivity(new Intent(getActivity(), MyHomeWorkActivity.class));
                break;
            case R.id.ll_go_message://进入用户主页
                UserHomeLauncher.startUserHome(getActivity(), AppConfig.userUmiid);
                break;
            case R.id.ll_point_benefits:
                startActivity(new Intent(getActivity(), PointBenefitsActivity.class));
                break;
            case R.id.rl_invite:
                startActivity(new Intent(getActivity(), SharePointInviteActivty.class));
                break;
        }
    }

    /**
     * Returns early unless the views are prepared, the inherited isVisible flag is set and no
     * profile has arrived yet. Otherwise it requests the config (GET_CONFI) and chooses which
     * event to show.
     */
    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || !isFirst) {
            return;
        }
        Map<String, String> inparam = new HashMap<>();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            inparam.put("umiid", AppConfig.userUmiid);
        }
        personalCenterModel.requestFragmentProfile(getActivity(), this, ApiUrls
                .getConfigUrl, "GET_CONFI", inparam, false, false, false, null);
        // For a filtered event the server decides through a FILTER_LIST request answered in
        // succesCalllback. Otherwise the first listed event is used, and its popup waits for the
        // GET_CONFI response through isShowEventPop.
        List<EventBean.AppendDataBean.ListBean> mBeans = EventUtils.getEventList(AppConfig.mineDeepLink);
        if (EventUtils.isFilterEvent(AppConfig.mineDeepLink)) {
            EventUtils.filterEvent(getActivity(), this, mBeans, false, false);
        } else {
            if (mBeans.size() > 0) {
                eventBean = mBeans.get(0);
                if (EventUtils.isShowPopup(eventBean)) {
                    isShowEventPop = true;
                }
            }
        }
    }

    /**
     * Redraws the header from AppConfig, which holds the values saved by the last GET_OTHER_DATA
     * response and may be from an earlier session. initUnreadCount also runs teacherOrStudent,
     * which repeats most of these writes.
     */
    @Override
    public void onResume() {
        super.onResume();
        initUnreadCount();
        setLevel();
        tvUmiid.setText("ID:" + AppConfig.userUmid);
        tvName.setText(AppConfig.userUmalias);
        ImageLoader2.loadBlurred(AppConfig.userUmsmallpic, imgBig);
        ImageLoader2.loadTintedCircle(AppConfig.userUmsmallpic, imgPortrait, R.color.white, 2);
        // An empty count string becomes "0" before parsing, so formatCount receives 0.0 rather
        // than failing on "".
        tvPraise.setText(DisplayUtils.formatCount(Double.valueOf("".equals(AppConfig.praiseCount) ? "0" : AppConfig.praiseCount)) + " " + getString(R.string.get_praise1));
        tvFans.setText(DisplayUtils.formatCount(Double.valueOf("".equals(AppConfig.fansCount) ? "0" : AppConfig.fansCount)) + " " + getString(R.string.fans));
        tvFocus.setText(DisplayUtils.formatCount(Double.valueOf("".equals(AppConfig.focusCount) ? "0" : AppConfig.focusCount)) + " " + getString(R.string.focus_list));
        judgeVIP();
        if (mAnimationDrawable != null) {
            mAnimationDrawable.start();
        }
    }

    /**
     * ButterKnife's unbind sets the bound view fields to null. Responses that arrive later
     * therefore rely on the null checks around tvVipLimit, unread, tvLevelName and ivLevelNum.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Routes each response by its tag. The whole body catches NullPointerException, so a missing
     * nested bean stops the rest of that branch quietly, and values already written to AppConfig
     * stay.
     */
    @Override
    public void analysisData(String tag, final Object object, int flag) {
        try {
            // Copies the profile into the static AppConfig fields that other screens read, then
            // updates the VIP text and push tags, the header, the level badge, and finally the
            // saved preferences.
            if (tag.equals("GET_OTHER_DATA")) {
                isFirst = false;
                Log.i(tag, object.toString());
                userDetailedInformationBean = (UserDetailedInformationBean) object;
                AppConfig.userHasAuthority = userDetailedInformationBean.getAppendData().getHasauthority();
                AppConfig.userUmfavornum = "" + userDetailedInformationBean.getAppendData().getLikenum();
                AppConfig.userUmsmallpic = userDetailedInformationBean.getAppendData().getIcon();
                AppConfig.userUmphone = userDetailedInformationBean.getAppendData().getPhone();
                AppConfig.fansCount = "" + userDetailedInformationBean.getAppendData().getFanscount();
                AppConfig.focusCount = "" + userDetailedInformationBean.getAppendData().getFocuscount();
                AppConfig.isVip = userDetailedInformationBean.getAppendData().getMyVip().getIsVip();
                AppConfig.isSvip = userDetailedInformationBean.getAppendData().getMyVip().getIsSVIP();
                AppConfig.vipToOpen = userDetailedInformationBean.getAppendData().getVipBackImg().getToOpen();
                AppConfig.vipToRenew = userDetailedInformationBean.getAppendData().getVipBackImg().getToRenew();
                AppConfig.praiseCount = userDetailedInformationBean.getAppendData().getPraisecount();
                vipJumpUrl = userDetailedInformationBean.getAppendData().getMyVip().getVipJumpUrl();
                AppConfig.selectedIndex = userDetailedInformationBean.getAppendData().getTagId();
                // Users whose authority is "1" also get a RecordItem("isShowDiscuss") posted to
                // the other subscribers.
                if (!TextUtils.isEmpty(AppConfig.userHasAuthority) && AppConfig.userHasAuthority.equals("1")) {
                    EventBus.getDefault().post(new RecordItem("isShowDiscuss"));
                }
                // Status 1 shows the validity text and uses the VIP push tag unless isExp is 1.
                // Status 2 shows the validity with the VIP tag, status 3 shows titleV5 with the
                // VIP tag, and any other status shows titleV5 with the common tag.
                if (tvVipLimit != null) {
                    if (userDetailedInformationBean.getAppendData().getMyVip().getVipStatus() == 1) {
                        tvVipLimit.setText(userDetailedInformationBean.getAppendData().getMyVip().getValidity());
                        if (userDetailedInformationBean.getAppendData().getMyVip().getIsExp() == 1) {
                            setXQTag(false);
                        } else {
                            setXQTag(true);
                        }
                    } else if (userDetailedInformationBean.getAppendData().getMyVip().getVipStatus() == 2) {
                        tvVipLimit.setText(userDetailedInformationBean.getAppendData().getMyVip().getValidity());
                        setXQTag(true);
                    } else if (userDetailedInformationBean.getAppendData().getMyVip().getVipStatus() == 3) {
                        tvVipLimit.setText(userDetailedInformationBean.getAppendData().getMyVip().getTitleV5());
                        setXQTag(true);
                    } else {
                        tvVipLimit.setText(userDetailedInformationBean.getAppendData().getMyVip().getTitleV5());
                        setXQTag(false);
                    }
                }
                // Stored before teacherOrStudent runs, because that method calls judgeVIP, which
                // reads this status.
                mVipStatus = userDetailedInformationBean.getAppendData().getMyVip().getVipStatus();
                if (!TextUtils.isEmpty(AppConfig.userHasAuthority) && AppConfig.userHasAuthority.equals("1")) {
                    teacherOrStudent(1);
                } else {
                    teacherOrStudent(2);
                }
                // The avatar dialog falls back to the small icon URL when the profile has no big
                // icon.
                if (TextUtils.isEmpty(userDetailedInformationBean.getAppendData().getBigicon())) {
                    AppConfig.userUmlargepic = userDetailedInformationBean.getAppendData().getIcon();
                } else {
                    AppConfig.userUmlargepic = userDetailedInformationBean.getAppendData().getBigicon();
                }
                // Job, sex and the three pay numbers are overwritten only when the response has a
                // non-empty value; otherwise the previous values stay.
                if (!TextUtils.isEmpty(userDetailedInformationBean.getAppendData().getJob())) {
                    AppConfig.userJob = userDetailedInformationBean.getAppendData().getJob();
                }
                if (!TextUtils.isEmpty(userDetailedInformationBean.getAppendData().getSex())) {
                    AppConfig.userSex = userDetailedInformationBean.getAppendData().getSex();
                }

                if (!TextUtils.isEmpty(userDetailedInformationBean.getAppendData().getPaynumcr1())) {
                    AppConfig.payNumCr1 = userDetailedInformationBean.getAppendData().getPaynumcr1();
                }
                if (!TextUtils.isEmpty(userDetailedInformationBean.getAppendData().getPaynumcrs())) {
                    AppConfig.payNumCrs = userDetailedInformationBean.getAppendData().getPaynumcrs();
                }
                if (!TextUtils.isEmpty(userDetailedInformationBean.getAppendData().getPaynumsc())) {
                    AppConfig.payNumSc = userDetailedInformationBean.getAppendData().getPaynumsc();
                }
                // Adds " >" to the title, so a title "X" is shown as "X >". setLevel then shows it
                // together with the image for the level.
                AppConfig.communityTitle = userDetailedInformationBean.getAppendData().getCommunityTitle() + " >";
                AppConfig.communityLevel = userDetailedInformationBean.getAppendData().getCommunityLevel();
                setLevel();
                // Runs after every AppConfig write in this branch, so the saved preferences match
                // the fields just copied.
                SpUtils.saveUserInfo(getActivity());

                // A share check deferred by everyDayshareDialog_2 runs here, once the profile is
                // fresh, and is then cleared so it runs only once.
                if (isShareDialog) {
                    shareDialog();
                    isShareDialog = false;
                }
            } else if (tag.equals("GET_CONFI")) {
                // The pending event popup is shown before the wallet flag is read, and it is shown
                // only on the first config response after lazyLoad set the flag.
                if (isShowEventPop) {
                    isShowEventPop = false;
                    EventUtils.showPopup(getActivity(), rlParent, eventBean);
                }
                IsOpenWalletBean isOpenWalletBean = (IsOpenWalletBean) object;
                AppConfig.isOpenWallet = isOpenWalletBean.getAppendData().getWallet().getIsopen();
                SpUtils.saveUserInfo(getActivity());
            } else if (tag.equals("GET_UNREAD")) {
                // Reads the shared AppConfig.unreadCount rather than the response object. The
                // badge is hidden at 0 and capped in its text: 42 shows "42", 150 shows "99+".
                if (AppConfig.unreadCount != 0) {
                    if (unread != null) {
                        unread.setVisibility(View.VISIBLE);
                        if (AppConfig.unreadCount > 99) {
                            unread.setText("99+");
                        } else {
                            unread.setText(AppConfig.unreadCount + "");
                        }
                    }
                } else {
                    if (unread != null) {
                        unread.setVisibility(View.GONE);
                    }
                }
            } else if (tag.equals("DRAW_OR_COLLECTION_URL")) {
                // A non-empty list replaces the items in place and sets the label to "more". A
                // null or empty list hides the list and sets the "none" label, which makes the
                // more tap do nothing; the old items stay in the hidden list.
                MyDrawOrCollection drawOrCollection = (MyDrawOrCollection) object;
                if (drawOrCollection.getAppendData().getBeingDraw() != null && drawOrCollection.getAppendData().getBeingDraw().size() > 0) {
                    beingDrawBeanArrayList.clear();
                    beingDrawBeanArrayList.addAll(drawOrCollection.getAppendData().getBeingDraw());
                    drawAdapter.notifyDataSetChanged();
                    rvBeing.setVisibility(View.VISIBLE);
                    tvBeingDrawMore.setText(getString(R.string.sting_more));
                } else {
                    rvBeing.setVisibility(View.GONE);
                    tvBeingDrawMore.setText(getString(R.string.string_none));
                }
            } else if (tag.equals("SHOP_ORDER_NUM_URL")) {
                // The response here is a raw JSON string. getInt throws JSONException when a key
                // is missing; the exception is caught, and counts read before the missing key stay
                // set. The shop tab is asked to redraw only after all four counts are read.
                try {
                    JSONObject mJsonObj = new JSONObject((String) object);
                    if (mJsonObj.has("appendData")) {
                        JSONObject mJsonData = mJsonObj.getJSONObject("appendData");
                        AppConfig.unpaidOrderCount = mJsonData.getInt("noPayNum");
                        AppConfig.commentCount = mJsonData.getInt("NoEvaluateNum");
                        AppConfig.likeCount = mJsonData.getInt("noReceivNum");
                        AppConfig.followCount = mJsonData.getInt("shoppingCartNum");
                        if (mMyHomeShopFragment != null) {
                            mMyHomeShopFragment.refirshNum();
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            } else if (tag.equals("GET_SIGN_IMG_URL")) {
                // A non-empty imgUrl builds a SharePosterPopup with that image; a missing
                // appendData or an empty URL shows nothing.
                try {
                    JSONObject mJsonObj = new JSONObject((String) object);
                    if (mJsonObj.has("appendData")) {
                        JSONObject mJsonData = mJsonObj.getJSONObject("appendData");
                        String imgUrl = mJsonData.getString("imgUrl");
                        if (!TextUtils.isEmpty(imgUrl)) {
                            new SharePosterPopup(getActivity(), imgUrl, true);
                        }
                        //每天第一次访问会弹出一次签到的图片
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    //网络请求成功
    @Override
    public void succesCalllback(String tag, Object object, int flag) {
        // FILTER_LIST takes the first returned id, looks up the matching event and shows its popup
        // with this fragment as the callback for later requests. A GET_RED_PACK success sends the
        // user to that event's target.
        if (tag.equals("FILTER_LIST")) {//活动弹框1
            FilterEvetntBean mBean = (FilterEvetntBean) object;
            List<Integer> ls = mBean.getAppendData().getList();
            if (ls != null && ls.size() > 0) {
                eventBean = EventUtils.getEventFromId(ls.get(0));
                EventUtils.showPopup(getActivity(), this, rlParent, eventBean);
            }
        } else if (tag.equals("GET_RED_PACK")) {
            if (eventBean != null) {
                EventUtils.goToWhat(getActivity(), eventBean);
            }
        }
    }


    /**
     * Only GET_RED_PACK failures are handled: the current event goes to the shared event error
     * handler. FILTER_LIST failures are ignored.
     */
    @Override
    public void faildCalllback(String tag, Call call, Exception ex, int flag) {
        if (tag.equals("FILTER_LIST")) {

        } else if (tag.equals("GET_RED_PACK")) {
            if (eventBean != null) {
                EventUtils.eventErrorHandle(eventBean);
            }
        }
    }

    /**
     * Transport errors are ignored for every tag.
     */
    @Override
    public void errorhandle(String tag, Call call, Exception ex, int flag) {

    }

    /**
     * Handles an error result the same way as faildCalllback: only GET_RED_PACK passes the event
     * to the error handler.
     */
    @Override
    public void errorCalllback(String tag, Object object, int flag) {
        if (tag.equals("FILTER_LIST")) {

        } else if (tag.equals("GET_RED_PACK")) {
            if (eventBean != null) {
                EventUtils.eventErrorHandle(eventBean);
            }
        }
    }

    private void teacherOrStudent(int type) {//2 表示的是学生，1表示老师
        //先获取到数据，然后判断学生老师
        try {
            // The type argument is not read. The branch depends only on userHasAuthority, and a null
            // userHasAuthority throws here and is swallowed by the catch, skipping the view refresh
            // below. Because onResume reaches this method through initUnreadCount, a status of "1"
            // sends another GET_CONFI request on every resume.
            if (AppConfig.userHasAuthority.equals("1")) {

                Map<String, String> map = new HashMap<>();
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    map.put("umiid", AppConfig.userUmiid);
                }
                personalCenterModel.requestFragmentProfile(getActivity(), this, ApiUrls
                        .getConfigUrl, "GET_CONFI", map, false, false, false, null);
            }
            // Runs for every authority value and writes the same header texts, avatar images,
            // counts and VIP look as onResume. An empty count string still becomes "0" before
            // parsing.
            tvUmiid.setText("ID:" + AppConfig.userUmid);
            tvName.setText(AppConfig.userUmalias);
            ImageLoader2.loadBlurred
                    (AppConfig.userUmsmallpic, imgBig);
            ImageLoader2.loadTintedCircle(AppConfig.userUmsmallpic, imgPortrait, R.color.white, 2);

            tvPraise.setText(DisplayUtils.formatCount(Double.valueOf("".equals(AppConfig.praiseCount) ? "0" : AppConfig.praiseCount)) + " " + getString(R.string.get_praise1));
            tvFans.setText(DisplayUtils.formatCount(Double.valueOf("".equals(AppConfig.fansCount) ? "0" : AppConfig.fansCount)) + " " + getString(R.string.fans));//粉丝
            tvFocus.setText(DisplayUtils.formatCount(Double.valueOf("".equals(AppConfig.focusCount) ? "0" : AppConfig.focusCount)) + " " + getString(R.string.focus_list));//关注
            judgeVIP();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    /**
     * "vip" refetches only the profile; "loadMyData" refetches the profile, drawings and shop
     * counts; "everyDayshareDialog" runs the daily check now; "everyDayshareDialog_2" defers it to
     * the next profile response. With EventBus's default thread mode, this runs on the thread that
     * posts the event.
     */
    @Subscribe
    public void onEventMainThread(RecordItem item) {
        if (item.getTitle().equals("vip")) {
            Map<String, String> map = new HashMap<>();
            if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                map.put("umiid", AppConfig.userUmiid);
            }
            personalCenterModel.requestFragmentProfile(getActivity(), this, ApiUrls
                    .getUserUrl, "GET_OTHER_DATA", map, false, false, false, null);
        } else if (item.getTitle().equals("loadMyData")) {
            loadMyData();
        } else if (item.getTitle().equals("everyDayshareDialog")) {
            shareDialog();
        } else if (item.getTitle().equals("everyDayshareDialog_2")) {
            isShareDialog = true;
        }
    }

    /**
     * Redraws the badge from the stored count without sending a request, using the same 99+ cap as
     * GET_UNREAD, and then refreshes the header through teacherOrStudent.
     */
    public void initUnreadCount() {
        if (AppConfig.unreadCount != 0) {
            if (unread != null) {
                if (AppConfig.unreadCount > 99) {
                    unread.setText("99+");
                } else {
                    unread.setText(AppConfig.unreadCount + "");
                }
                unread.setVisibility(View.VISIBLE);
            }
        } else {
            if (unread != null) {
                unread.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(AppConfig.userHasAuthority) && AppConfig.userHasAuthority.equals("1")) {
            teacherOrStudent(1);
        } else {
            teacherOrStudent(2);
        }
    }

    /**
     * 100 redraws the badge from the stored count. 101 requests the unread count (GET_UNREAD) only
     * when a umiid is set. 102 reloads the drawing list and 104 reloads the shop counts. 11, 3, 10
     * and any other value do nothing.
     */
    @Subscribe
    public void onEventMainThread(Counter counter) {
        switch (counter.getValue()) {
            case 100:
                initUnreadCount();
                break;
            case 101:
                if (TextUtils.isEmpty(AppConfig.userUmiid))
                    return;
                HashMap<String, String> map = new HashMap<>();
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    map.put("umiid", AppConfig.userUmiid);
                }
                homeModel.loadVersion(getActivity(), this, map, "GET_UNREAD", false, false, false, null);
                break;
            case 102://刷新我的绘画列表
                getDrawOrCollection();
                break;
            case 11:

                break;
            case 3:

                break;
            case 10:

                break;
            case 104://刷新商城数量数据
                loadShopNum();
                break;
            default:
                break;
        }
    }

    public void getDrawOrCollection() {
        HashMap<String, String> map = new HashMap<>();
        // With neither umiid nor utoken there is no request. The list is emptied and redrawn.
        if (TextUtils.isEmpty(AppConfig.userUmiid) && TextUtils.isEmpty(AppConfig.userUtoken)) {
            // With neither umiid nor utoken, no request is sent; the list is cleared and the
            // adapter notified.
            if (beingDrawBeanArrayList != null) {
                beingDrawBeanArrayList.clear();
                drawAdapter.notifyDataSetChanged();
            }
        } else {
            // umiid is put even when empty, which happens when only utoken is present. The model
            // is created if missing because events can call this method before initDraw.
            map.put("umiid", AppConfig.userUmiid);
            map.put("client", AppConfig.appType);
            if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
                map.put("utoken", AppConfig.userUtoken);
            }
            if (personalCenterModel == null) {
                personalCenterModel = new ProfileRequestImpl();
            }
            personalCenterModel.requestFragmentData(getActivity(), this, "DRAW_OR_COLLECTION_URL", map, false, false, false, null);
        }
    }

    //初始化Viewpager
    public void initViewPager() {
        // Titles and fragments are parallel lists, so both must keep the same order: course at
        // index 0, shop at index 1. The offscreen limit equals the page count, so both tabs stay
        // alive and mMyHomeShopFragment can be refreshed while hidden.
        fragmentList = new ArrayList<>();
        titleList = new ArrayList<>();
        myHomeCourseFragment = new MyHomeCourseFragment();
        fragmentList.add(myHomeCourseFragment);
        titleList.add(getResources().getString(R.string.string_course));
        mMyHomeShopFragment = new MyHomeShopFragment();
        fragmentList.add(mMyHomeShopFragment);
        titleList.add(getResources().getString(R.string.string_shop));
        MyViewPagerAdapter viewPagerAdapter = new MyViewPagerAdapter(getChildFragmentManager(), fragmentList, titleList);
        mViewPager.setAdapter(viewPagerAdapter);
        xTablayout.setupWithViewPager(mViewPager);//将Tablayout和viewpager关联
        mViewPager.setOffscreenPageLimit(fragmentList.size());
        mViewPager.setCurrentItem(0);
    }

    // 请求网络
    public void loadShopNum() {
        // Creates the shop model and shared map when needed, fills umiid, client and utoken, and
        // sends SHOP_ORDER_NUM_URL; the counts come back through analysisData.
        if (mShopModel == null) {
            mShopModel = new ShopApiImpl();
        }
        if (mShopParam == null) {
            mShopParam = new HashMap<>();
        }
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            mShopParam.put("umiid", AppConfig.userUmiid);
        }
        mShopParam.put("client", AppConfig.appType);
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            mShopParam.put("utoken", AppConfig.userUtoken);
        }
        mShopModel.requestReset(getActivity(), this, ApiUrls.getOrderStatusViewUrl, "SHOP_ORDER_NUM_URL", mShopParam, false, false, false, null);
    }


    /**
     * 判断vip的类型
     */
    public void judgeVIP() {
        // Status 3 gets the head-side background and the divider line, with the VIP icon and the
        // text hidden. Status 2 shows the VIP icon with no text. Status 1 shows the renew text and
        // the icon. Any other value, including -1 before loading, shows the opening text without
        // the icon.
        if (mVipStatus == 3) {
            rlHeadSide.setBackgroundResource(R.mipmap.my_vip_head_side);
            llLine.setVisibility(View.VISIBLE);
            ivVip.setVisibility(View.GONE);
            vipExplan.setVisibility(View.GONE);
            ivVipCharacter.setImageResource(R.mipmap.vip_red_character);
        } else if (mVipStatus == 2) {
            rlHeadSide.setBackground(null);
            llLine.setVisibility(View.GONE);
            ivVipCharacter.setImageResource(R.mipmap.vip_black_character);
            vipExplan.setVisibility(View.GONE);
            ivVip.setVisibility(View.VISIBLE);
        } else {
            rlHeadSide.setBackground(null);
            llLine.setVisibility(View.GONE);
            ivVipCharacter.setImageResource(R.mipmap.vip_character);
            vipExplan.setVisibility(View.VISIBLE);
            if (mVipStatus == 1) {
                vipExplan.setText(getString(R.string.string_renew));
                ivVip.setVisibility(View.VISIBLE);
            } else {
                vipExplan.setText(getString(R.string.string_opening));
                ivVip.setVisibility(View.GONE);
            }
        }
    }

    /**
     * @param isVip 是否是会员
     */
    public void setXQTag(boolean isVip) {
        // Adds one push role tag and removes the other, so the device carries either the VIP key
        // or the common key. The callbacks are empty, so a failed tag change goes unnoticed.
        PushAgent myPushAgent = PushAgent.getInstance(getActivity());
        if (isVip) {
            myPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
                @Override
                public void onMessage(final boolean isSuccess, final ITagManager.Result result) {
                }
            }, AppConfig.vipUserRoleKey);

            myPushAgent.getTagManager().deleteTags(new TagManager.TCallBack() {
                @Override
                public void onMessage(final boolean isSuccess, final ITagManager.Result result) {

                }
            }, AppConfig.commonUserRoleKey);
        } else {
            myPushAgent.getTagManager().deleteTags(new TagManager.TCallBack() {
                @Override
                public void onMessage(final boolean isSuccess, final ITagManager.Result result) {

                }
            }, AppConfig.vipUserRoleKey);
            myPushAgent.getTagManager().addTags(new TagManager.TCallBack() {
                @Override
                public void onMessage(final boolean isSuccess, final ITagManager.Result result) {

                }
            }, AppConfig.commonUserRoleKey);
        }
    }

    /**
     * Stops the benefits animation while the fragment is hidden; onResume starts it again.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mAnimationDrawable != null) {
            mAnimationDrawable.stop();
        }
    }

    /**
     * 获取当前的个人签到页面
     */
    public void getDayImage() {
        // Shares the shop model and parameter map with loadShopNum but goes through requestRetry.
        // The GET_SIGN_IMG_URL response opens the poster popup in analysisData.
        if (mShopModel == null) {
            mShopModel = new ShopApiImpl();
        }
        if (mShopParam == null) {
            mShopParam = new HashMap<>();
        }
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            mShopParam.put("umiid", AppConfig.userUmiid);
        }
        mShopParam.put("client", AppConfig.appType);
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            mShopParam.put("utoken", AppConfig.userUtoken);
        }
        mShopModel.requestRetry(getActivity(), this, ApiUrls.getDaySignInBackImageV5600Url, "GET_SIGN_IMG_URL", mShopParam, false, false, false, null);
    }


    /**
     * 分享的dialog
     */
    private void shareDialog(){
        // Runs at most once per day per signed-in user. The stored value is today's date followed
        // by the umiid, so a new day or a different user on the same day fails to match and
        // triggers the image request. The value is saved before the request, so a failed request
        // is not retried that day.
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            String time = sdf.format(System.currentTimeMillis());
            String sp_time = (String) SpUtils.get(getActivity(), AppConfig.dayShareKey, "");
            if (sp_time == null || TextUtils.isEmpty(sp_time)) {
                SpUtils.put(getActivity(), AppConfig.dayShareKey, time + AppConfig.userUmiid);
                getDayImage();
            } else {
                if (!sp_time.equals(time + AppConfig.userUmiid)) {
                    SpUtils.put(getActivity(), AppConfig.dayShareKey, time + AppConfig.userUmiid);
                    getDayImage();
                }
            }
        }
    }

    //修改状态栏的高度
    private void   setStatusBarHeight() {
        // From API 19, the top spacer takes the height of the system status_bar_height dimension.
        // The height is 0 when the resource is missing, and the width is the full display width.
        if (Build.VERSION.SDK_INT > 18) {
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = 0;
            if (resourceId > 0) {
                height = getResources().getDimensionPixelSize(resourceId);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getActivity().getWindowManager().getDefaultDisplay().getWidth(), height);
            llTopHeight.setLayoutParams(params);
        }
    }


    /**
     * 设置等级
     */
    public void setLevel() {
        // Returns early when the views are unbound. Levels 1 to 10 each pick their own image; any
        // other value changes only the title and leaves the previous image.
        if (tvLevelName == null || ivLevelNum == null) {
            return;
        }
        tvLevelName.setText(AppConfig.communityTitle);
        if (AppConfig.communityLevel == 1) {
            ivLevelNum.setImageResource(R.mipmap.level_lv1);
        } else if (AppConfig.communityLevel == 2) {
            ivLevelNum.setImageResource(R.mipmap.level_lv2);
        } else if (AppConfig.communityLevel == 3) {
            ivLevelNum.setImageResource(R.mipmap.level_lv3);
        } else if (AppConfig.communityLevel == 4) {
            ivLevelNum.setImageResource(R.mipmap.level_lv4);
        } else if (AppConfig.communityLevel == 5) {
            ivLevelNum.setImageResource(R.mipmap.level_lv5);
        } else if (AppConfig.communityLevel == 6) {
            ivLevelNum.setImageResource(R.mipmap.level_lv6);
        } else if (AppConfig.communityLevel == 7) {
            ivLevelNum.setImageResource(R.mipmap.level_lv7);
        } else if (AppConfig.communityLevel == 8) {
            ivLevelNum.setImageResource(R.mipmap.level_lv8);
        } else if (AppConfig.communityLevel == 9) {
            ivLevelNum.setImageResource(R.mipmap.level_lv9);
        } else if (AppConfig.communityLevel == 10) {
            ivLevelNum.setImageResource(R.mipmap.level_lv10);
        }
    }

}
