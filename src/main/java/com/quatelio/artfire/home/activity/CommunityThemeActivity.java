/*
 * Shows a community theme page: a header filled from one request, a horizontal top-3 rank strip,
 * and two tabbed fragments below that share one pull-to-refresh control. onCreate reads the tag
 * and optional course extras from the intent and prepares the views. loadHeadTheme then sends the
 * "QUREY_LABEL_URL" request, and analysisData handles its reply. That reply sets appendData and
 * drives section visibility, counters, share data and the bottom join/check-in button. Several
 * click handlers later read appendData or shareBean, which that reply fills in, while
 * pull-to-refresh is forwarded to whichever fragment the pager shows.
 */
package com.quatelio.artfire.home.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.event.ItemInfo;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.adapter.CommunityThemeRankAdapter;
import com.quatelio.artfire.home.bean.CommunityThemeHeadBean;
import com.quatelio.artfire.home.fragment.CommunityThemeNewFragment;
import com.quatelio.artfire.home.fragment.CommunityThemeNormalFragment;
import com.quatelio.artfire.home.model.HomeRequestsImpl;
import com.quatelio.artfire.personalCenter.adapter.ViewPagerAdapter;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.share.SharePopup;
import com.quatelio.artfire.shop.adapter.RecycleRightOffsetDecoration;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.PermissionUtils;
import com.quatelio.artfire.utils.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as its own click listener for the rank card, the new-activity link and the detail toggle.
 * It is also the network callback and the rank adapter's item listener.
 */
public class CommunityThemeActivity extends BaseActivity implements OnClickListener, ResponseCallback, CommunityThemeRankAdapter.OnRankItemClickListener {
    @BindView(R.id.pull_home)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_uploading)
    TextView tvUploading;
    @BindView(R.id.tv_new_activity)
    TextView tvNewActivity;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.ll_open)
    LinearLayout llOpen;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_regular)
    TextView tvRegular;
    @BindView(R.id.tv_reward)
    TextView tvReward;
    @BindView(R.id.ll_reward)
    LinearLayout llReward;
    @BindView(R.id.ll_regular)
    LinearLayout llRegular;
    @BindView(R.id.rl_detail)
    RelativeLayout rlDetail;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.iv_open)
    ImageView ivOpen;
    @BindView(R.id.tv_add_ticket)
    TextView tvAddTicket;
    @BindView(R.id.tv_access_sum)
    TextView tvAccessSum;
    @BindView(R.id.rv_rank_view)
    RecyclerView rvRankView;
    @BindView(R.id.cv_rank_parent)
    CardView cvRankParent;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tab_layout_user_home)
    TabLayout tabLayoutUserHome;
    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;
    /**
     * Built in initViewPager; its fragments list is indexed by the pager's current item to route
     * refreshes to the visible page.
     */
    private ViewPagerAdapter mAdapter;
    private View headLayout;
    private HomeRequestsImpl model;
    private HashMap<String, String> params;
    private String tagId;
    private Context mContext;
    /**
     * Header payload from the last QUREY_LABEL_URL reply; null until that reply arrives, which
     * refiesh checks before doing anything.
     */
    private CommunityThemeHeadBean.AppendDataBean appendData;
    private CommunityThemeRankAdapter mThemeRankAdapter;
    /**
     * Backing list shared with mThemeRankAdapter; analysisData appends to this same instance and
     * notifies the adapter instead of replacing the list.
     */
    private ArrayList<String> mThemeRankList;
    private CommunityThemeNormalFragment mCommunityThemeNormalFragment;
    private CommunityThemeNewFragment mCommunityThemeNewFragment;
    /**
     * Optional course context copied from the launching intent, passed on to CommunityEditActivity
     * only when non-empty.
     */
    private String mCourseType;
    private String mCourseId;
    private String mSectionId;
    /**
     * Created in onCreate and filled from appendData.getShare() in analysisData; the share popup
     * shows whatever it holds at tap time.
     */
    ShareBean shareBean;

    /**
     * Starts this screen rather than returning an instance. tagId is always put as a string by
     * concatenation, so a null tagId arrives as the text "null". The three course extras are added
     * only when non-empty, so onCreate reads null for any that are absent.
     */
    public static void getInstance(Context context, String tagId, String courseType, String courseId, String sectionId) {
        Intent intent = new Intent();
        intent.setClass(context, CommunityThemeActivity.class);
        intent.putExtra("tagId", "" + tagId);
        if (courseType != null && !TextUtils.isEmpty(courseType)) {
            intent.putExtra("courseType", courseType);
        }
        if (courseId != null && !TextUtils.isEmpty(courseId)) {
            intent.putExtra("courseId", courseId);
        }
        if (sectionId != null && !TextUtils.isEmpty(sectionId)) {
            intent.putExtra("sectionId", sectionId);
        }
        context.startActivity(intent);
    }

    @Override
    public void analysisData(String url, Object data, int code) {
        if (url.equals("QUREY_LABEL_URL")) {
            appendData = ((CommunityThemeHeadBean) data).getAppendData();

            // isClockIn == 1 shows the rank card and appends the top-3 entries when present; any
            // other value hides the card.
            if (appendData.getIsClockIn() == 1) { // 排行榜
                cvRankParent.setVisibility(View.VISIBLE);
                // 有打卡
                if (appendData.getTop3() != null) {
                    mThemeRankList.addAll(appendData.getTop3());
                    mThemeRankAdapter.notifyDataSetChanged();
                }
            } else {
                cvRankParent.setVisibility(View.GONE);
            }

            // Falls back to the string_theme resource when headTitle is null or empty.
            if (appendData.getHeadTitle() != null && !TextUtils.isEmpty(appendData.getHeadTitle())) {
                getTitleText().setText(appendData.getHeadTitle());
            } else {
                getTitleText().setText(getResources().getString(R.string.string_theme));
            }
            if (appendData.getHeadImg() != null && !appendData.getHeadImg().equals("")) {
                ivImg.setVisibility(View.VISIBLE);
                ImageLoader2.loadSizedUrlWithDefaults(appendData.getHeadImg(), ivImg);
            } else {
                ivImg.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(appendData.getActivityRules())) {
                llRegular.setVisibility(View.VISIBLE);
                tvRegular.setText(appendData.getActivityRules());
            } else {
                llRegular.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(appendData.getActivityReward())) {
                llReward.setVisibility(View.VISIBLE);
                tvReward.setText(appendData.getActivityReward());
            } else {
                llReward.setVisibility(View.GONE);
            }
            // Counts pass through DisplayUtils.formatCount; the empty-string concatenation turns
            // the result into text for setText.
            tvAddTicket.setText("" + DisplayUtils.formatCount(appendData.getZanNum()));
            tvAccessSum.setText("" + DisplayUtils.formatCount(appendData.getBrowseNum()));
            // The theme name is shown with the string_well resource as a prefix.
            tvName.setText(getString(R.string.string_well) + appendData.getThemeName());

            tvSum.setText("" + DisplayUtils.formatCount(appendData.getLookNum()));
            if (!TextUtils.isEmpty(appendData.getThemeExplain())) {
                rlDetail.setVisibility(View.VISIBLE);
                tvContent.setText(appendData.getThemeExplain());
            } else {
                rlDetail.setVisibility(View.GONE);
            }
            // Share fields are copied from the nested share object so the title-bar share icon can
            // use them.
            shareBean.setDesc(appendData.getShare().getShareDesc());
            shareBean.setHeadimg(appendData.getShare().getShareImg());
            shareBean.setTitle(appendData.getShare().getShareTitle());
            shareBean.setUrl(appendData.getShare().getShareUrl());
            // The bottom bar appears only for isTopic == 1. Its button has two states: finished,
            // once the current epoch-millisecond time is past endTime, or open otherwise.
            if (appendData.getIsTopic() == 1) {
                llBottom.setVisibility(View.VISIBLE);
                // Finished state: grey text on white, and the next-activity link is shown only
                // when nextTtId is positive. An empty click listener replaces any earlier one, so
                // the button then does nothing.
                if (System.currentTimeMillis() > appendData.getEndTime()) {
                    tvUploading.setText(getString(R.string.string_activity_alread_finish));
                    tvUploading.setTextColor(getResources().getColor(R.color.c8c8c8));
                    tvUploading.setBackgroundColor(getResources().getColor(R.color.white));
                    if (appendData.getNextTtId() > 0) {
                        tvNewActivity.setVisibility(View.VISIBLE);
                    } else {
                        tvNewActivity.setVisibility(View.GONE);
                    }
                    tvUploading.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                } else {
                    // Open state: the label depends on isClockIn (check-in or join), the
                    // background is orange, and the next-activity link is hidden.
                    if (appendData.getIsClockIn() == 1) {
                        tvUploading.setText(getString(R.string.string_check_in));
                    } else {
                        tvUploading.setText(getString(R.string.string_join_activity));
                    }
                    tvUploading.setBackgroundColor(getResources().getColor(R.color.color_f56123));
                    tvNewActivity.setVisibility(View.GONE);
                    tvUploading.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A non-empty AppConfig.userUmiid counts as signed in. Otherwise a
                            // login toast is shown instead.
                            if (AppConfig.userUmiid != null && !AppConfig.userUmiid.equals("")) {
                                // All four entries of the permission array are needed. If any is
                                // missing they are requested with code 1001 and this tap ends
                                // here, so the editor opens only on a later tap.
                                if (!PermissionUtils.hasAllPermissions(mContext, permission)) {
                                    PermissionUtils.requestPermissionsIfNeeded((android.app.Activity) mContext, permission, 1001);
                                    return;
                                }

                                // The editor receives the tag id and theme name; course extras
                                // follow only when non-empty, the same way they were received.
                                Intent intent = new Intent();
                                intent.setClass(mContext, CommunityEditActivity.class);
                                intent.putExtra("tagId", tagId);
                                intent.putExtra("tagName", appendData.getThemeName());
                                if (mCourseType != null && !TextUtils.isEmpty(mCourseType)) {
                                    intent.putExtra("courseType", mCourseType);
                                }
                                if (mCourseId != null && !TextUtils.isEmpty(mCourseId)) {
                                    intent.putExtra("courseId", mCourseId);
                                }
                                if (mSectionId != null && !TextUtils.isEmpty(mSectionId)) {
                                    intent.putExtra("sectionId", mSectionId);
                                }
                                // isScore == 1 adds the extras max=1 and judge=true.
                                if (appendData.getIsScore() == 1) {
                                    // 课程投稿
                                    intent.putExtra("max", 1);
                                    intent.putExtra("judge", true);
                                }
                                startActivity(intent);
                            } else
                                ToastHelper.showTopToast(mContext, getString(R.string.plase_login));
                        }
                    });
                }
            } else {
                llBottom.setVisibility(View.GONE);
            }


            // For isScore == 1 an ItemInfo with index 4 is posted on the default EventBus; refiesh
            // posts the same event.
            if (appendData.getIsScore() == 1) {
                // 课程投稿
                ItemInfo info = new ItemInfo();
                info.setIndex(4);
                EventBus.getDefault().post(info);
            }
        }
    }

    @Override
    public void errorhandle(String url, Call call, Exception e, int code) {
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_community_theme;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        mContext = this;
        tagId = getIntent().getStringExtra("tagId");
        mCourseType = getIntent().getStringExtra("courseType");
        mCourseId = getIntent().getStringExtra("courseId");
        mSectionId = getIntent().getStringExtra("sectionId");
        model = new HomeRequestsImpl();
        params = new HashMap<>();
        // Only pull-down refresh is enabled; load-more at the bottom is switched off.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setFooterHeight(50);
        init();
        loadHeadTheme();

        shareBean = new ShareBean();
        getTitleRightImg2().setVisibility(View.VISIBLE);

        // The share icon opens a SharePopup with the current shareBean.
        getTitleRightImg2().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (shareBean != null) {
                    new SharePopup((Activity) mContext, shareBean);
                }
            }
        });
        initViewPager();
    }

    @Override
    public void wingetListener() {
        tvNewActivity.setOnClickListener(this);
        cvRankParent.setOnClickListener(this);
        llOpen.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh goes to the fragment at the pager's current index, chosen by its type.
                // The header itself is not reloaded here.
                if (mAdapter != null && mAdapter.fragments != null) {
                    if (mAdapter.fragments.get(mViewPager.getCurrentItem()) instanceof CommunityThemeNormalFragment) {
                        ((CommunityThemeNormalFragment) mAdapter.fragments.get(mViewPager.getCurrentItem()))
                                    .onRefresh(refreshLayout);
                    } else if (mAdapter.fragments.get(mViewPager.getCurrentItem()) instanceof CommunityThemeNewFragment) {
                        ((CommunityThemeNewFragment) mAdapter.fragments.get(mViewPager.getCurrentItem()))
                                .onRefresh(refreshLayout);
                    }

                }
            }
        });
    }

    @Override
    public String setTitle() {
        // The title text is set from the reply in analysisData instead of here.
        return null;
    }

    /**
     * Sizes the header image to the full screen width, with height at 57% of it using integer
     * math: a 1080-pixel-wide screen gives 1080*57/100 = 615. It then sets up the rank strip as a
     * horizontal list with a right-offset decoration and this activity as its item listener.
     */
    private void init() {
        ViewGroup.LayoutParams layoutParams = ivImg.getLayoutParams();
        layoutParams.width = DisplayUtils.getScreenWidth(this);
        layoutParams.height = layoutParams.width * 57 / 100;
        ivImg.setLayoutParams(layoutParams);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvRankView.setLayoutManager(manager);

        RecycleRightOffsetDecoration decoration = new RecycleRightOffsetDecoration(mContext, 5, true);
        rvRankView.addItemDecoration(decoration);
        mThemeRankList = new ArrayList<>();
        mThemeRankAdapter = new CommunityThemeRankAdapter(R.layout.community_theme_rank_adapter, mThemeRankList);
        rvRankView.setAdapter(mThemeRankAdapter);
        mThemeRankAdapter.setOnRankItemClickListener(this);
    }

    private void initViewPager() {
        // Two tabs in fixed order: index 0 is the string_very_hot page with the normal fragment,
        // and index 1 is the string_very_new page with the new fragment. refiesh relies on index
        // 1.
        ArrayList<String> pagerTitles = new ArrayList<>();
        pagerTitles.add(getResources().getString(R.string.string_very_hot));
        pagerTitles.add(getResources().getString(R.string.string_very_new));
        ArrayList<Fragment> fragments = new ArrayList<>();
        mCommunityThemeNormalFragment = CommunityThemeNormalFragment.newInstance(tagId);
        mCommunityThemeNewFragment = CommunityThemeNewFragment.newInstance(tagId);

        fragments.add(mCommunityThemeNormalFragment);
        fragments.add(mCommunityThemeNewFragment);
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, pagerTitles);
        mViewPager.setAdapter(mAdapter);
        // The offscreen limit equals the page count (2), so both fragments stay created while
        // switching tabs.
        mViewPager.setOffscreenPageLimit(fragments.size());
        tabLayoutUserHome.setTabMode(TabLayout.MODE_FIXED);
        // Tabs are built from the pager adapter's page titles, so pagerTitles must line up with
        // fragments.
        tabLayoutUserHome.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
    }

    /**
     * Does nothing until the header reply has set appendData. After that it refreshes the pager
     * adapter, repeats the isScore event, and switches to the second tab.
     */
    public void refiesh() {
        if (appendData != null && mAdapter != null && mViewPager != null) {
            mAdapter.notifyDataSetChanged();
            if (appendData.getIsScore() == 1) {
                // 课程投稿
                ItemInfo info = new ItemInfo();
                info.setIndex(4);
                EventBus.getDefault().post(info);
            }
            mViewPager.setCurrentItem(1);
        }
    }

    /**
     * Sends tagId, plus umiid only when a user id is set, under the QUREY_LABEL_URL key with this
     * activity as the first argument. analysisData picks the reply up by that same key.
     */
    public void loadHeadTheme() {
        HashMap<String, String> param = new HashMap<>();
        param.put("tagId", "" + tagId);
        if (AppConfig.userUmiid != null && !AppConfig.userUmiid.equals("")) {
            param.put("umiid", AppConfig.userUmiid);
        }
        model.postUrlWithParams(this, "QUREY_LABEL_URL", param, true, true, true, null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // tv_new_activity opens a fresh copy of this screen for nextTtId and finishes this one, so
        // the back stack does not grow. The rank card opens the ranking list for the same tagId.
        switch (view.getId()) {
            case R.id.tv_new_activity:
                startActivity(new Intent(mContext, CommunityThemeActivity.class)
                        .putExtra("tagId", "" + appendData.getNextTtId()));
                finish();
                break;
            case R.id.cv_rank_parent:
                CommunituRankingListActivity.getInstance(mContext, tagId);
                break;
            // Toggles the explanation text. isShow tracks the state, and the label and arrow icon
            // switch with it.
            case R.id.ll_open:
                if (!isShow) {
                    isShow = true;
                    tvOpen.setText(getString(R.string.string_click_close));
                    tvContent.setVisibility(View.VISIBLE);
                    ivOpen.setImageResource(R.mipmap.community_theme_close);
                } else {
                    isShow = false;
                    tvContent.setVisibility(View.GONE);
                    tvOpen.setText(getString(R.string.string_click_open));
                    ivOpen.setImageResource(R.mipmap.community_theme_open);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Because this starts false, the first tap on ll_open shows the explanation.
     */
    boolean isShow = false;
    /**
     * Permissions checked before the bottom button opens the editor.
     */
    String[] permission = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE

    };

    @Override
    public void themeRankOnItem(int pos) {
        CommunituRankingListActivity.getInstance(mContext, tagId);
    }
}
