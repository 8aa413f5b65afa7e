/*
 * Shows the detail screen of a paid audio column. It reads the column id, tracking tag, entry
 * point and channel from the launching intent, requests the column details, and builds the screen
 * from the reply in analysisData. That reply sets the title, share button, banner pager, course
 * and introduction tabs, prices, and the group-buy section with its countdown and member preview.
 * The bottom-bar buttons open payment, VIP purchase, free listening or group details, and
 * onActivityResult reloads the details after a successful return. Starting a video stops the
 * shared music player, and timers and videos are released in onDestroy.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JZUserAction;
import cn.jzvd.Jzvd;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.activity.PayActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.activity.VipActivity;
import com.quatelio.artfire.personalCenter.activity.ExtensionCenterActivity;
import com.quatelio.artfire.personalCenter.activity.GroupCollageDetailsActivity;
import com.quatelio.artfire.personalCenter.adapter.MyArtGroupPopuwindowAdapter;
import com.quatelio.artfire.personalCenter.adapter.ViewPagerAdapter;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.share.SharePopup;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.utils.AnalysysTracker;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.views.MyDialog;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.voiceCourse.adapter.ArtListenBannerAdapter;
import com.quatelio.artfire.voiceCourse.adapter.ArtListenListCourseFragment;
import com.quatelio.artfire.voiceCourse.adapter.ArtListenListIntroductionFragment;
import com.quatelio.artfire.voiceCourse.adapter.SpellGroupAdapter;
import com.quatelio.artfire.voiceCourse.bean.ArtListenDetailsNewBean;
import com.quatelio.artfire.voiceCourse.request.ArtListenApiImpl;

import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;


/**
 * Acts as its own click listener and as the network callback for the detail request. Most click
 * handlers and the share button read detailsBean, which is only set once analysisData has handled
 * a reply.
 */
public class ArtListenListNewDetialsActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
    @BindView(R.id.coordinator)
    CoordinatorLayout coordinator;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.tv_singly_buy)
    TextView tvSinglyBuy;
    @BindView(R.id.tv_open_group)
    TextView tvOpenGroup;
    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.ll_bottom_4)
    LinearLayout llBottom4;
    @BindView(R.id.ll_bottom)
    FrameLayout llBottom;
    @BindView(R.id.tv_has_more)
    TextView tvHasMore;
    @BindView(R.id.ll_group_list_parent)
    LinearLayout llGroupListParent;
    @BindView(R.id.group_lv)
    MyListView groupLv;
    @BindView(R.id.iv_free_audition)
    ImageView ivFreeAudition;
    @BindView(R.id.vp_banner)
    ViewPager bannerVP;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_group_old_price)
    TextView tvGroupOldPrice;
    @BindView(R.id.tv_group_new_price)
    TextView tvGroupNewPrice;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.rl_group_top_parent)
    RelativeLayout rlGroupTopParent;
    @BindView(R.id.tv_vip_price)
    TextView tvVipPrice;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.vp_parent)
    RelativeLayout vpParent;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_video)
    TextView tvVideo;
    @BindView(R.id.tv_picture)
    TextView tvPicture;
    @BindView(R.id.iv_extension_earn)
    ImageView ivExtensionEarn;
    /**
     * Last parsed detail reply. Every reload replaces it, and the price, join and purchase checks
     * in the click handlers read from it.
     */
    private ArtListenDetailsNewBean detailsBean;
    private ShareBean shareBean;
    private ViewPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments;
    private ArrayList<String> tabTitles;
    private String courseId;
    /**
     * Price sent to PayActivity for a single purchase, already formatted to two decimals. It is
     * set in analysisData to the bargain price when hasbargin is "1", otherwise to the normal
     * course price.
     */
    private String singlePrice;
    /**
     * Group price as a two-decimal string. It is set only when the group section is shown, so it
     * is read by the group buttons and openGroupPay.
     */
    private String groupPrice;
    private PopupWindow groupPopupWindow;
    private ImageView closeImage;
    private RecyclerView groupRecyclerView;
    private MyArtGroupPopuwindowAdapter groupPopupAdapter;
    private int screenWidth;
    private CountDownTimer countDownTimer;
    /**
     * Full list of open groups, shown in the popup from showGroupPopup. groupPreview holds only
     * the first two of them for the inline list.
     */
    private ArrayList<ArtListenDetailsNewBean.AppendDataBean.SpellclusterBean.SpelldataBean> allGroupMembers;
    private List<ArtListenDetailsNewBean.AppendDataBean.BannerListBean> bannerList;
    private ArtListenBannerAdapter bannerAdapter;
    /**
     * Pattern "0.00" always gives two decimals, so 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private DecimalFormat priceFormat;
    private String entryPoint;
    private int pendingIndex;
    private HashMap<String, String> requestParams;
    private ArtListenApiImpl requestHelper;
    private Context context;
    private String channel;
    private List<ArtListenDetailsNewBean.AppendDataBean.SpellclusterBean.SpelldataBean> groupPreview;
    private ArrayList<ArtListenDetailsNewBean.AppendDataBean.SpellclusterBean.SpelldataBean> spellData;
    private SpellGroupAdapter groupListAdapter;
    /**
     * Updated by the banner page listener and read by the picture button, which uses it to decide
     * whether a switch is allowed.
     */
    private int currentBannerPosition = 0;
    /**
     * Set to true after a successful purchase or join result. analysisData then skips initTabs, so
     * the existing tab fragments are kept when the details reload.
     */
    private boolean groupJoined = false;
    private ArtListenListCourseFragment courseFragment;
    String sourceTag;

    @Override
    public int setLayoutId() {
        return R.layout.activity_art_listen_list_new_detials;
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        courseId = getIntent().getStringExtra("crid");
        sourceTag = getIntent().getStringExtra(AppConfig.eventIdKey);
        priceFormat = new DecimalFormat("0.00");
        entryPoint = getIntent().getStringExtra("where");
        channel = getIntent().getStringExtra("artfirequdao");
        initGroupList();
        initLayout();
    }

    @Override
    public void wingetListener() {
        Jzvd.setJzUserAction(new JZUserAction() {
            @Override
            public void onEvent(int type, Object url, int screen, Object... objects) {
                // On this action code the switch buttons are hidden. If music is playing it is
                // stopped, isUploading is reset and the course list is rebuilt so its playing
                // state is redrawn.
                if (type == 101) {
                    tvVideo.setVisibility(View.GONE);
                    tvPicture.setVisibility(View.GONE);
                    if (MusicPlayerManager.getPlayer().isPlaying()) {
                        MusicPlayerManager.getPlayer().stop();
                        hidePopupwindow();
                        AppConfig.isUploading = false;
                        if (courseFragment != null)
                            courseFragment.initAdapter();
                    }
                } else if (type != 102) {
                    // the banner switch buttons are hidden for these video action codes
                    if (type != 4 && type != 8 && type != 0 && type != 5 && type != 2) {
                        tvVideo.setVisibility(View.VISIBLE);
                        tvPicture.setVisibility(View.VISIBLE);
                    } else {
                        tvVideo.setVisibility(View.GONE);
                        tvPicture.setVisibility(View.GONE);
                    }
                }
            }

            public void startEvent() {
                if (MusicPlayerManager.getPlayer().isPlaying()) {
                    MusicPlayerManager.getPlayer().stop();
                    hidePopupwindow();
                    AppConfig.isUploading = false;
                    if (courseFragment != null)
                        courseFragment.initAdapter();
                }
            }
        });
        getTitleRightImg2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Users with earning enabled who have not agreed to the promoter terms get a plain
                // share, without the extension data that analysisData may have put on the bean.
                if (detailsBean.getAppendData().getIsEarn() == 1 && detailsBean.getAppendData().getIsAgree() == 0) {
                    shareBean.setExtension(false);
                }
                if (shareBean != null) {
                    new SharePopup((Activity) context, shareBean);
                }
            }
        });
        tvPicture.setOnClickListener(this);
        tvVideo.setOnClickListener(this);
        tvHasMore.setOnClickListener(this);
        ivExtensionEarn.setOnClickListener(this);
        rlVip.setOnClickListener(this);
        tvOpenGroup.setOnClickListener(this);
        amount.setOnClickListener(this);
        ivFreeAudition.setOnClickListener(this);
        tvSinglyBuy.setOnClickListener(this);
        bannerVP.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Record the page before restyling, so that a later click on the picture button
                // checks the banner the user actually sees.
                currentBannerPosition = position;
                // A type 1 banner gets the video button highlighted and no position counter. Other
                // banners get the picture button highlighted and "position / (size - 1)", so with
                // five banners page 3 reads "3 / 4".
                if (bannerList != null && bannerList.get(position).getType() == 1) {
                    tvPicture.setTextColor(getResources().getColor(R.color.text_444));
                    tvPicture.setBackground(getResources().getDrawable(R.drawable.white_round_bg_25dp));
                    tvVideo.setTextColor(getResources().getColor(R.color.white));
                    tvVideo.setBackground(getResources().getDrawable(R.drawable.ccab86_round_bg_25dp));
                    tvVideo.setAlpha(1.0f);
                    tvPicture.setAlpha(0.6f);
                    tvPosition.setVisibility(View.GONE);
                } else {
                    tvVideo.setTextColor(getResources().getColor(R.color.text_444));
                    tvVideo.setBackground(getResources().getDrawable(R.drawable.white_round_bg_25dp));
                    tvPicture.setTextColor(getResources().getColor(R.color.white));
                    tvPicture.setBackground(getResources().getDrawable(R.drawable.ccab86_round_bg_25dp));
                    tvPicture.setAlpha(1.0f);
                    tvVideo.setAlpha(0.6f);
                    tvPosition.setText((position) + " / " + (bannerList.size() - 1));
                    tvPosition.setVisibility(View.VISIBLE);
                    tvVideo.setVisibility(View.VISIBLE);
                    tvPicture.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_singly_buy:
                // Buying needs both userUmiid and userUtoken set, otherwise only a login toast
                // is shown.
                if (TextUtils.isEmpty(AppConfig.userUmiid) || TextUtils.isEmpty(AppConfig.userUtoken)) {
                    ToastHelper.showToast(this, getString(R.string.plase_login));
                    return;
                }
                // Tracked only after the login check passes, unlike the VIP entry below.
                AnalysysTracker.track(ArtListenListNewDetialsActivity.this, "course_single_buy_click", "data_type#4#int",
                        "title#" + detailsBean.getAppendData().getTitle() + "#string", "data_id#" + courseId + "#int");
                Intent intent = new Intent(context, PayActivity.class);
                intent.putExtra("crid", courseId);
                intent.putExtra("courseType", 4);
                intent.putExtra("courseName", detailsBean.getAppendData().getTitle());
                intent.putExtra("courseInfo", detailsBean.getAppendData().getTitle());
                // With isVip 0 the single price is charged. Any other value charges the
                // VIP price formatted to two decimals.
                if (AppConfig.isVip == 0) {
                    intent.putExtra("price", singlePrice);
                } else {
                    intent.putExtra("price", priceFormat.format(detailsBean.getAppendData().getVipPrice()));
                }
                // Request code 1: onActivityResult reloads the details when PayActivity returns
                // result 2.
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_open_group:
                if (TextUtils.isEmpty(AppConfig.userUmiid) || TextUtils.isEmpty(AppConfig.userUtoken)) {
                    ToastHelper.showToast(this, getString(R.string.plase_login));
                    return;
                }
                AnalysysTracker.track(ArtListenListNewDetialsActivity.this, "course_spell_buy_click",
                        "data_type#4#int", "title#" + detailsBean.getAppendData().getTitle() + "#string",
                        "data_id#" + courseId + "#int");
                Intent openGroupIntent = new Intent(context, PayActivity.class);
                openGroupIntent.putExtra("crid", courseId);
                openGroupIntent.putExtra("courseType", 4);
                openGroupIntent.putExtra("courseName", "" + detailsBean.getAppendData().getTitle());
                openGroupIntent.putExtra("courseInfo", detailsBean.getAppendData().getCourseInfo());
                openGroupIntent.putExtra("price", groupPrice);
                // getIsCoupons is compared with "1", so coupons are offered only for that exact
                // string.
                if (detailsBean.getAppendData().getSpellcluster().getIsCoupons().equals("1")) {
                    openGroupIntent.putExtra("coupons", true);
                }
                // groupType "1" opens a new group. openGroupPay sends "2" together with the id of
                // an existing group.
                openGroupIntent.putExtra("isJoinGroup", true);
                openGroupIntent.putExtra("groupType", "1");
                startActivityForResult(openGroupIntent, 1);
                break;
            case R.id.rl_vip:
                AnalysysTracker.track(ArtListenListNewDetialsActivity.this, "course_vip_click", "data_type#4#int",
                        "title#" + detailsBean.getAppendData().getTitle() + "#string", "data_id#" + courseId + "#int");
                // The VIP entry checks only userUmiid, and it records the tracking event before
                // that check.
                if (TextUtils.isEmpty(AppConfig.userUmiid)) {
                    ToastHelper.showToast(this, getString(R.string.plase_login));
                    return;
                }
                // Non-VIP users are sent to buy VIP under request code 200. VIP users go straight
                // to PayActivity with the VIP price.
                if (AppConfig.isVip == 0) {
                    startActivityForResult(new Intent(this, VipActivity.class), 200);
                } else {
                    Intent spellIntent = new Intent(context, PayActivity.class);
                    spellIntent.putExtra("crid", courseId);
                    spellIntent.putExtra("courseType", 4);
                    spellIntent.putExtra("courseName", detailsBean.getAppendData().getTitle());
                    spellIntent.putExtra("courseInfo", detailsBean.getAppendData().getTitle());
                    if (AppConfig.isVip == 0) {
                        spellIntent.putExtra("price", singlePrice);
                    } else {
                        spellIntent.putExtra("price", priceFormat.format(detailsBean.getAppendData().getVipPrice()));
                    }
                    startActivityForResult(spellIntent, 1);
                }
                break;
            case R.id.iv_free_audition:
                if (TextUtils.isEmpty(AppConfig.userUmiid) || TextUtils.isEmpty(AppConfig.userUtoken)) {
                    DisplayUtils.toLogin(this);
                    return;
                }
                // Request code 300: the free-listening screen gets every price already formatted,
                // plus join state and purchase state, so it can offer purchase itself.
                // onActivityResult reloads the details when it returns 200.
                startActivityForResult(new Intent(context, ArtListenFreeActivity.class)
                        .putExtra("crid", courseId)
                        .putExtra("courseinfo", detailsBean.getAppendData().getCourseInfo())
                        .putExtra("courseName", detailsBean.getAppendData().getTitle())
                        .putExtra("price", singlePrice)
                        .putExtra("joinId", detailsBean.getAppendData().getSpellcluster().getJoinId())
                        .putExtra("joinStatus", detailsBean.getAppendData().getSpellcluster().getJoinStatus())
                        .putExtra("coupons", detailsBean.getAppendData().getSpellcluster().getIsCoupons().equals("1"))
                        .putExtra("groupPrice", priceFormat.format(Double.valueOf(detailsBean.getAppendData().getSpellcluster().getSpellprice())))
                        .putExtra("isSpell", detailsBean.getAppendData().getSpellcluster().getIsspell())
                        .putExtra("vipPrice", priceFormat.format(detailsBean.getAppendData().getVipPrice()))
                        .putExtra("isBuy", detailsBean.getAppendData().getIspayed()+""), 300);
                break;
            case R.id.iv_extension_earn:
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    // If the user has not agreed to the promoter terms, a dialog is shown first.
                    // Joining opens the extension center, and on return with result 1
                    // onActivityResult marks the user as agreed and opens the share popup.
                    if (detailsBean.getAppendData().getIsAgree() == 0) {
                        final MyDialog dialog = new MyDialog(this, AppConfig.promoterTitleText, AppConfig.promoterBodyText);
                        dialog.setCanel(getString(R.string.cencel), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        dialog.setOk(getString(R.string.string_join), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                startActivityForResult(new Intent(ArtListenListNewDetialsActivity.this, ExtensionCenterActivity.class), ExtensionCenterActivity.EXTENSION_REQUEST_CODE);
                            }
                        });
                        dialog.show();
                    } else {
                        new SharePopup(this, shareBean);
                    }
                } else {
                    ToastHelper.showToast(this, getString(R.string.plase_login));
                }
                break;
            case R.id.amount:
                if (TextUtils.isEmpty(AppConfig.userUmiid) || TextUtils.isEmpty(AppConfig.userUtoken)) {
                    ToastHelper.showToast(this, getString(R.string.plase_login));
                    return;
                }
                // Same condition that analysisData uses to relabel this button as a link to the
                // user's group. In that state a click opens the group's details, but only when a
                // join id exists; otherwise it goes to payment.
                if (detailsBean.getAppendData().getSpellcluster().getIsspell().equals("0")
                        && detailsBean.getAppendData().getSpellcluster().getJoinStatus().equals("1") && detailsBean.getAppendData().getIspayed()!=1) {
                    if (detailsBean.getAppendData().getSpellcluster().getJoinId() != null) {
                        startActivityForResult(new Intent(this, GroupCollageDetailsActivity.class)
                                .putExtra("joinid", detailsBean.getAppendData().getSpellcluster().getJoinId()), 2);
                    }
                } else {
                    Intent intent1 = new Intent(context, PayActivity.class);
                    intent1.putExtra("crid", courseId);
                    intent1.putExtra("courseType", 4);
                    intent1.putExtra("courseName", "" + detailsBean.getAppendData().getTitle());
                    intent1.putExtra("courseInfo", detailsBean.getAppendData().getCourseInfo());
                    if (AppConfig.isVip == 0) {
                        // The tracking event is chosen by VIP state, so a VIP click is logged as a
                        // VIP click even though it opens payment at the VIP price.
                        AnalysysTracker.track(ArtListenListNewDetialsActivity.this, "course_single_buy_click", "data_type#4#int",
                                "title#" + detailsBean.getAppendData().getTitle() + "#string", "data_id#" + courseId + "#int");
                        intent1.putExtra("price", singlePrice);
                    } else {
                        AnalysysTracker.track(ArtListenListNewDetialsActivity.this, "course_vip_click", "data_type#4#int",
                                "title#" + detailsBean.getAppendData().getTitle() + "#string", "data_id#" + courseId + "#int");
                        intent1.putExtra("price", priceFormat.format(detailsBean.getAppendData().getVipPrice()));
                    }
                    startActivityForResult(intent1, 1);
                }
                break;
            case R.id.tv_video:
                tvPicture.setTextColor(getResources().getColor(R.color.text_444));
                tvPicture.setBackground(getResources().getDrawable(R.drawable.white_round_bg_25dp));
                tvVideo.setTextColor(getResources().getColor(R.color.white));
                tvVideo.setBackground(getResources().getDrawable(R.drawable.ccab86_round_bg_25dp));
                // Page 0 is taken to be the video banner. Only styles and the page change here;
                // the position counter is left as it is until onPageSelected runs.
                bannerVP.setCurrentItem(0);
                tvPicture.setAlpha(0.6f);
                tvVideo.setAlpha(1.0f);
                break;
            case R.id.tv_picture:
                // Switching needs at least two banners and a current banner of type 1. A list of
                // one banner, or a tap while a picture page is already shown, does nothing.
                if (bannerList == null || bannerList.size() < 2 || bannerList.get(currentBannerPosition).getType() != 1) {
                    return;
                }
                tvVideo.setTextColor(getResources().getColor(R.color.text_444));
                tvVideo.setBackground(getResources().getDrawable(R.drawable.white_round_bg_25dp));
                tvPicture.setTextColor(getResources().getColor(R.color.white));
                tvPicture.setBackground(getResources().getDrawable(R.drawable.ccab86_round_bg_25dp));
                bannerVP.setCurrentItem(1);
                tvPicture.setAlpha(1.0f);
                tvVideo.setAlpha(0.6f);
                // Always shows page 1, so with four banners the counter reads "1 / 3".
                tvPosition.setText((1) + " / " + (bannerList.size() - 1));
                tvPosition.setVisibility(View.VISIBLE);
                tvVideo.setVisibility(View.VISIBLE);
                tvPicture.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_has_more:
                showGroupPopup();
                break;
            default:
                break;
        }
    }

    /**
     * Sizes the banner area to 56% of the screen width, so a 1080 px wide screen gives (int) 604.8
     * = 604 px, then creates the request helpers and sends the first detail request.
     */
    private void initLayout() {
        screenWidth = DisplayUtils.getScreenWidth(context);
        ViewGroup.LayoutParams layoutParams = vpParent.getLayoutParams();
        layoutParams.height = (int) (screenWidth * 0.56);
        vpParent.setLayoutParams(layoutParams);
        allGroupMembers = new ArrayList<>();
        requestHelper = new ArtListenApiImpl();
        requestParams = new HashMap<>();
        requestDetails();
    }

    /**
     * Used for the first load and every reload. The shared params map is cleared first so that
     * keys from an earlier call, such as a umiid from before logout, do not carry over.
     */
    private void requestDetails() {
        requestParams.clear();
        // umiid is sent only when userUmiid is non-empty. Otherwise the request carries just the
        // column id and the optional channel.
        if (AppConfig.userUmiid != null && !AppConfig.userUmiid.equals("")) {
            requestParams.put("umiid", AppConfig.userUmiid);
        }
        requestParams.put("columnId", courseId);
        if (channel != null && !TextUtils.isEmpty(channel)) {
            requestParams.put("artfirequdao", channel);
        }
        // The key "GET_HISTORY_DETAILS" comes back as the url argument of analysisData, which
        // ignores any other key.
        requestHelper.loadArtListenDetails(this, this, "GET_HISTORY_DETAILS", requestParams,
                true, false, false, null);
    }

    /**
     * Creates the inline two-row group list with an empty backing list, which analysisData later
     * fills in place, and adds strike-through to the old group price with a bitwise OR that keeps
     * the existing paint flags.
     */
    private void initGroupList() {
        groupPreview = new ArrayList<>();
        groupListAdapter = new SpellGroupAdapter(this, groupPreview, null);
        groupLv.setAdapter(groupListAdapter);
        groupListAdapter.notifyDataSetChanged();
        allGroupMembers = new ArrayList<>();
        tvGroupOldPrice.getPaint().setFlags(tvGroupOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void analysisData(String url, Object bean, int statusCode) {
        if (url.equals("GET_HISTORY_DETAILS")) {
            detailsBean = (ArtListenDetailsNewBean) bean;
            shareBean = new ShareBean();
            shareBean.setUrl(detailsBean.getAppendData().getShare().getUrl());
            shareBean.setTitle(detailsBean.getAppendData().getShare().getTitle());
            shareBean.setDesc(detailsBean.getAppendData().getShare().getDesc());
            shareBean.setHeadimg(detailsBean.getAppendData().getShare().getHeadimg());
            shareBean.setPointType(2);
            // With no share url the share icon is hidden, and the earning icon and the share
            // opened for the extension entry point are skipped as well.
            if (detailsBean.getAppendData().getShare().getUrl() == null || detailsBean.getAppendData().getShare().getUrl().equals("")) {
                getTitleRightImg2().setVisibility(View.GONE);
            } else {
                if (detailsBean.getAppendData().getIsEarn() == 1) {
                    ivExtensionEarn.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                        shareBean.setExtension(true);
                        shareBean.setExtensionMoney(detailsBean.getAppendData().getEarnMoney());
                        shareBean.setShareExplain(detailsBean.getAppendData().getShare().getShareExplain());
                    }
                } else {
                    ivExtensionEarn.setVisibility(View.INVISIBLE);
                }
                // With entry point "extension" and userUmiid set, the share popup opens as soon
                // as details arrive. This runs on every successful load, including reloads after
                // returning from payment.
                if (entryPoint != null && !TextUtils.isEmpty(entryPoint) && entryPoint.equals("extension")) {
                    if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                        shareBean.setExtension(true);
                        new SharePopup(this, shareBean);
                    }
                }
                getTitleRightImg2().setVisibility(View.VISIBLE);
            }
            if (detailsBean.getAppendData().getTitle() != null && !detailsBean.getAppendData().getTitle().equals("")) {
                getTitleText().setText(detailsBean.getAppendData().getTitle());
            } else {
                getTitleText().setText(getString(R.string.string_column_detial));
            }
            // Tabs are built only while groupJoined is false, so a reload after a purchase keeps
            // the existing fragments and updates them through setBuyFlag instead.
            if (!groupJoined) {
                initTabs();
            }
            bannerList = detailsBean.getAppendData().getBannerList();
            // The banner adapter is replaced only when the reply has banners. An empty or missing
            // list leaves the previous adapter in place.
            if (bannerList != null && bannerList.size() > 0) {
                bannerAdapter = new ArtListenBannerAdapter(this);
                bannerAdapter.setBanners(bannerList);
                bannerVP.setAdapter(bannerAdapter);
            }
            if (detailsBean.getAppendData().getHasbargin().equals("1")) {
                singlePrice = priceFormat.format(detailsBean.getAppendData().getCoursebarginprice());
                amount.setText("¥" + priceFormat.format(detailsBean.getAppendData().getCoursebarginprice()) + "报名");
            } else {
                singlePrice = priceFormat.format(detailsBean.getAppendData().getCourseprice());
                amount.setText("¥" + priceFormat.format(detailsBean.getAppendData().getCourseprice()) + "报名");
            }
            tvVipPrice.setText("¥" + priceFormat.format(detailsBean.getAppendData().getVipPrice()));
            // The group section is shown only for an unpaid course whose isspell is "1". Otherwise
            // the else branch shows only the single amount button.
            if (detailsBean.getAppendData().getIspayed() == 0 &&
                    detailsBean.getAppendData().getSpellcluster().getIsspell().equals("1")) {
                singlePrice = priceFormat.format(detailsBean.getAppendData().getCoursebarginprice());
                if (detailsBean.getAppendData().getHasbargin().equals("1")) {
                    singlePrice = priceFormat.format(detailsBean.getAppendData().getCoursebarginprice());
                    SpannableString s = new SpannableString(getString(R.string.string_money) + priceFormat.format(Double.valueOf(detailsBean.getAppendData().getCoursebarginprice())) + "\n单买");
                    // Sizes the label in three spans: the first character at 12dp, from index 1 up
                    // to the last two characters at 15dp, and the last two at 13dp. For a text of
                    // length 10 the spans are [0,1), [1,8) and [8,10).
                    s.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(this, 12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    s.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(this, 15)), 1, s.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    s.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(this, 13)), s.length() - 2, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvSinglyBuy.setText(s);
                } else {
                    singlePrice = priceFormat.format(detailsBean.getAppendData().getCourseprice());
                    SpannableString s = new SpannableString(getString(R.string.string_money) + priceFormat.format(Double.valueOf(detailsBean.getAppendData().getCourseprice())) + "\n单买");
                    s.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(this, 12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    s.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(this, 15)), 1, s.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    s.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(this, 13)), s.length() - 2, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvSinglyBuy.setText(s);
                }
                tvOpenGroup.setVisibility(View.VISIBLE);
                groupPrice = String.valueOf(priceFormat.format(Double.valueOf(detailsBean.getAppendData().getSpellcluster().getSpellprice())));
                SpannableString s = new SpannableString(getString(R.string.string_money) + priceFormat.format(Double.valueOf(detailsBean.getAppendData().getSpellcluster().getSpellprice())) + "\n开团");
                s.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(this, 12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(this, 15)), 1, s.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(this, 13)), s.length() - 2, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvOpenGroup.setText(s);
                allGroupMembers.clear();
                allGroupMembers.addAll(detailsBean.getAppendData().getSpellcluster().getSpelldata());
                tvSum.setText(detailsBean.getAppendData().getSpellcluster().getSpellnum() + getString(R.string.string_person_jion));
                tvGroupNewPrice.setText(String.valueOf(priceFormat.format(Double.valueOf(detailsBean.getAppendData().getSpellcluster().getSpellprice()))));
                tvGroupOldPrice.setText(getString(R.string.string_money) + priceFormat.format(Double.valueOf(detailsBean.getAppendData().getCourseprice())));
                // Weights 1 : 0.9 : 1.2 split the bottom bar between VIP, single purchase and open
                // group, giving the group button the widest share.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                rlVip.setLayoutParams(params);
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 0.9f);
                tvSinglyBuy.setLayoutParams(params1);
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.2f);
                tvOpenGroup.setLayoutParams(params2);
                // A reload would otherwise leave the old timer running alongside the new one, both
                // writing to the same four views.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Runs from now until the group's outtime, taken as epoch milliseconds, ticking
                // once a second.
                countDownTimer = new CountDownTimer(Long.valueOf(detailsBean.getAppendData().getSpellcluster().getOuttime()) - System.currentTimeMillis(), 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Splits the remaining time into days, hours, minutes and seconds by
                        // subtracting the larger units. For 90061000 ms this gives day 1, hour 25
                        // - 24 = 1, min 1501 - 1440 - 60 = 1 and s 90061 - 86400 - 3600 - 60 = 1.
                        // Each is then zero-padded to "01".
                        long day = millisUntilFinished / (60 * 60 * 24 * 1000);
                        long hour = (millisUntilFinished / (60 * 60 * 1000) - day * 24);
                        long min = ((millisUntilFinished / (60 * 1000)) - day * 24 * 60 - hour * 60);
                        long s = (millisUntilFinished / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
                        tvDay.setText(String.valueOf(day).length() == 1 ? ("0" + String.valueOf(day)) : String.valueOf(day));
                        tvHour.setText(String.valueOf(hour).length() == 1 ? ("0" + String.valueOf(hour)) : String.valueOf(hour));
                        tvMinute.setText(String.valueOf(min).length() == 1 ? ("0" + String.valueOf(min)) : String.valueOf(min));
                        tvSecond.setText(String.valueOf(s).length() == 1 ? ("0" + String.valueOf(s)) : String.valueOf(s));
                    }

                    @Override
                    public void onFinish() {
                        tvDay.setText("00");
                        tvHour.setText("00");
                        tvMinute.setText("00");
                        tvSecond.setText("00");
                    }
                }.start();
                spellData = detailsBean.getAppendData().getSpellcluster().getSpelldata();
                groupPreview.clear();
                // Copies the first two groups into new beans for the inline preview. The full list
                // stays in allGroupMembers for the popup, and "has more" appears only when there
                // are more than two.
                for (int i = 0; i < spellData.size(); i++) {
                    if (i < 2) {
                        ArtListenDetailsNewBean.AppendDataBean.SpellclusterBean.SpelldataBean bean1 = new ArtListenDetailsNewBean.AppendDataBean.SpellclusterBean.SpelldataBean();
                        bean1.setId(spellData.get(i).getId());
                        bean1.setHeadimg(spellData.get(i).getHeadimg());
                        bean1.setJoinnum(spellData.get(i).getJoinnum());
                        bean1.setName(spellData.get(i).getName());
                        bean1.setOuttime(spellData.get(i).getOuttime());
                        bean1.setSpellnum(spellData.get(i).getSpellnum());
                        bean1.setUmiid(spellData.get(i).getUmiid());
                        groupPreview.add(bean1);
                    }
                }
                groupListAdapter.notifyDataSetChanged();
                if (groupPreview != null && groupPreview.size() > 0) {
                    llGroupListParent.setVisibility(View.VISIBLE);
                }
                if (spellData != null && spellData.size() > 2) {
                    tvHasMore.setVisibility(View.VISIBLE);
                }
                amount.setVisibility(View.GONE);
                rlGroupTopParent.setVisibility(View.VISIBLE);
                tvSinglyBuy.setVisibility(View.VISIBLE);
                amount.setVisibility(View.GONE);
                tvSinglyBuy.setVisibility(View.VISIBLE);
                tvOpenGroup.setVisibility(View.VISIBLE);
            } else {
                llGroupListParent.setVisibility(View.GONE);
                rlGroupTopParent.setVisibility(View.GONE);
                amount.setVisibility(View.VISIBLE);
                tvSinglyBuy.setVisibility(View.GONE);
                tvOpenGroup.setVisibility(View.GONE);
            }
            // An unpaid user who has already joined a group (isspell "0", joinStatus "1") sees the
            // amount button relabelled to open their group, and the VIP entry is hidden.
            if (detailsBean.getAppendData().getSpellcluster().getIsspell().equals("0")
                    && detailsBean.getAppendData().getSpellcluster().getJoinStatus().equals("1") && detailsBean.getAppendData().getIspayed()!=1) {
                amount.setText(R.string.string_look_my_group);
                rlVip.setVisibility(View.GONE);
            }
            // A paid course hides the whole bottom purchase bar, whatever the group state.
            if (detailsBean.getAppendData().getIspayed() == 1) {
                llBottom.setVisibility(View.GONE);
            } else {
                llBottom.setVisibility(View.VISIBLE);
            }
            // Free listening is offered when isFreeListen is present, is not "0", and the course
            // is unpaid.
            if (detailsBean.getAppendData().getIsFreeListen() != null
                    && !detailsBean.getAppendData().getIsFreeListen().equals("0") && detailsBean.getAppendData().getIspayed() != 1) {
                ivFreeAudition.setVisibility(View.VISIBLE);
            } else {
                ivFreeAudition.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Does nothing when there are no groups. Each call inflates a new popup and adapter, so timers
     * on the adapter must be cancelled on close, here or in onKeyDown.
     */
    private void showGroupPopup() {
        if (allGroupMembers == null || allGroupMembers.size() <= 0) {
            return;
        }
        View popupView = LayoutInflater.from(this).inflate(R.layout.group_popuwindow, null);
        closeImage = popupView.findViewById(R.id.img_close);
        groupRecyclerView = popupView.findViewById(R.id.recyce_view);
        groupPopupAdapter = new MyArtGroupPopuwindowAdapter(R.layout.group_window_layout, allGroupMembers, (BaseActivity) context);
        groupRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        groupRecyclerView.setAdapter(groupPopupAdapter);
        // Adds a footer row once the list holds ten or more groups.
        if (allGroupMembers.size() >= 10) {
            groupPopupAdapter.addFooterView(LayoutInflater.from(context).inflate(R.layout.group_popuwindow_foot_layout, null));
        }
        ViewGroup.LayoutParams layoutParams = groupRecyclerView.getLayoutParams();
        layoutParams.height = DisplayUtils.dip2px(context, 300);
        groupRecyclerView.setLayoutParams(layoutParams);
        // Created as focusable and then set to not focusable, so key events stay with the
        // activity; onKeyDown handles back to close the popup.
        groupPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        groupPopupWindow.setFocusable(false);
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                groupPopupWindow.dismiss();
                groupPopupAdapter.cancelTimers();
            }
        });
        groupPopupWindow.showAtLocation(rlParent, Gravity.CENTER, 0, 0);
    }

    @Override
    public void errorhandle(String url, Call call, Exception e, int id) {
    }

    @Override
    protected void onDestroy() {
        // Cancels the group countdown and the inline list's timers, then clears saved video
        // progress and releases every video, so nothing keeps updating views after destruction.
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        groupListAdapter.cancelTimers();
        Jzvd.clearSavedProgress(this, "");
        Jzvd.releaseAllVideos();
    }

    private void initTabs() {
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        tabTitles.add("课程");
        tabTitles.add("简介");
        // The course tab gets the paid flag as a string ("1" or "0") from the current reply. Later
        // purchases reach it through setBuyFlag, since the tabs are not rebuilt.
        courseFragment = ArtListenListCourseFragment.newInstance(courseId,detailsBean.getAppendData().getIspayed() + "");
        fragments.add(courseFragment);
        fragments.add(ArtListenListIntroductionFragment.newInstance(detailsBean.getAppendData().getIntroduction()));
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(mViewPager);
        // A limit equal to the tab count keeps both fragments alive, so courseFragment stays valid
        // for setBuyFlag and initAdapter calls.
        mViewPager.setOffscreenPageLimit(tabTitles.size());
        setTabPadding(context, tabLayout, 60, 60);
    }

    // sets the tab margins through the TabLayout's private tab strip
    public static void setTabPadding(Context context, TabLayout mTabLayout, int leftDip, int rightDip) {
        // Reads the support TabLayout's private tab strip field ("slidingTabIndicator" in design 28.0.0, the
        // library in use; "mTabStrip" before it) by reflection.
        Class<?> tabLayout = mTabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(mTabLayout);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        // Converts dip to pixels by the display density and truncates, so 60 dip at density 3.0
        // gives 180 px on each side.
        int left = (int) (leftDip * context.getResources().getDisplayMetrics().density);
        int right = (int) (rightDip * context.getResources().getDisplayMetrics().density);
        // Every tab gets equal weight 1, zero padding and the given side margins, so the tabs
        // share the strip width evenly.
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }

    /**
     * Joins an existing group rather than opening one: groupType is "2" and the chosen group's id
     * is passed as openGroupId. It needs detailsBean and groupPrice from a reply that showed the
     * group section.
     */
    public void openGroupPay(String spellId) {
        if (TextUtils.isEmpty(AppConfig.userUmiid) || TextUtils.isEmpty(AppConfig.userUtoken)) {
            ToastHelper.showToast(this, getString(R.string.plase_login));
            return;
        }
        Intent openGroupIntent = new Intent(context, PayActivity.class);
        openGroupIntent.putExtra("crid", courseId);
        openGroupIntent.putExtra("courseType", 4);
        openGroupIntent.putExtra("courseName", detailsBean.getAppendData().getTitle());
        openGroupIntent.putExtra("courseInfo", detailsBean.getAppendData().getCourseInfo());
        openGroupIntent.putExtra("price", groupPrice);
        openGroupIntent.putExtra("isJoinGroup", true);
        openGroupIntent.putExtra("groupType", "2");
        openGroupIntent.putExtra("openGroupId", spellId);
        if (detailsBean.getAppendData().getSpellcluster().getIsCoupons().equals("1")) {
            openGroupIntent.putExtra("coupons", true);
        }
        startActivityForResult(openGroupIntent, 1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first closes an open group popup and stops its timers. Only when no popup is
        // showing does it finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (groupPopupWindow != null && groupPopupWindow.isShowing()) {
                groupPopupWindow.dismiss();
                groupPopupAdapter.cancelTimers();
                return false;
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Each purchase route has its own success code: 200 from free listening, 2 from
            // payment, 2033 from VIP. On success the details reload, tabs are kept through
            // groupJoined, and the course tab is told the course is bought.
            case 300:
                if (resultCode == 200) {
                    groupJoined = true;
                    requestDetails();
                    if (courseFragment != null) {
                        courseFragment.setBuyFlag("1");
                    }
                }
                if (courseFragment != null) {
                    courseFragment.initAdapter();
                }
                // Marks isUploading when music is still playing after returning from free
                // listening, but only if it is not already set.
                if (MusicPlayerManager.getPlayer() != null && MusicPlayerManager.getPlayer().isPlaying() && !AppConfig.isUploading) {
                    AppConfig.isUploading = true;
                }
                break;
            case 1:
                if (resultCode == 2) {
                    requestDetails();
                    groupJoined = true;
                    if (courseFragment != null) {
                        courseFragment.setBuyFlag("1");
                    }
                }
                if (courseFragment != null) {
                    courseFragment.initAdapter();
                }
                break;
            // Result 1 means the user agreed to the promoter terms. The local copy is updated so
            // the next tap on the earning icon shares directly instead of asking again.
            case ExtensionCenterActivity.EXTENSION_REQUEST_CODE:
                if (resultCode == 1) {
                    if (detailsBean != null) {
                        detailsBean.getAppendData().setIsAgree(1);
                    }
                    new SharePopup(this, shareBean);
                }
                break;
            case 200:
                if (resultCode == 2033) {
                    requestDetails();
                    groupJoined = true;
                    if (courseFragment != null) {
                        courseFragment.setBuyFlag("1");
                    }
                }
                if (courseFragment != null) {
                    courseFragment.initAdapter();
                }
                break;
            // After a phone login the details are reloaded so the reply reflects the now logged-in
            // user.
            case AppMessageValues.LOGIN_BY_PHONE:
                requestDetails();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the video only while the music player is idle, so returning to the screen does
        // not play both at once.
        if (!MusicPlayerManager.getPlayer().isPlaying()) {
            Jzvd.goOnPlayOnResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }
}
