/*
 * Runs the detail screen for one column, identified by the "columnid" extra: onCreate starts and
 * binds PlayServer, registers with EventBus and calls initViews, which sets up the list and fires
 * two requests through loadColumnData. Both responses return through analysisData, keyed by
 * whoFlag. The detail response sets the bought or not-bought layout, share data, prices, the
 * group-buy section with its countdown, and may request coupons. The list response fills
 * courseList with headerBean at index 0. Paging, month filter and sort reuse the shared listParams
 * and start fields. Purchase clicks send detailBean fields and prices to PayActivity, and
 * onActivityResult reloads for some request codes.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.Adapter.GroupBuyListAdapter;
import com.quatelio.artfire.buy.request.PayApi;
import com.quatelio.artfire.buy.request.PayApiImpl;
import com.quatelio.artfire.buy.activity.PayActivity;
import com.quatelio.artfire.buy.bean.BoutiqueDetailBean;
import com.quatelio.artfire.buy.bean.PayBean;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.global.ConsultationPopup;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.activity.VipActivity;
import com.quatelio.artfire.personalCenter.activity.ExtensionCenterActivity;
import com.quatelio.artfire.personalCenter.activity.GroupCollageDetailsActivity;
import com.quatelio.artfire.personalCenter.activity.GroupJoinFlowActivity;
import com.quatelio.artfire.personalCenter.adapter.MyGroupPopuwindowAdapter;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.share.SharePopup;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.StringUtils;
import com.quatelio.artfire.utils.AnalysysTracker;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.views.MyDialog;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.PullToRefreshRecycleView;
import com.quatelio.artfire.voiceCourse.adapter.ArtListenAdapter;
import com.quatelio.artfire.voiceCourse.bean.ArtListenSpecialColumnDetalisBean;
import com.quatelio.artfire.voiceCourse.bean.ArtListenSpecialColumnDetalisListBean;
import com.quatelio.artfire.voiceCourse.holder.StatusInfo;
import com.quatelio.artfire.voiceCourse.request.SpecialColumnApi;
import com.quatelio.artfire.voiceCourse.request.SpecialColumnApiImpl;
import com.quatelio.artfire.voiceCourse.service.PlayServer;

import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 艺听详情界面
 */

public class ArtListenActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener, ResponseCallback, ArtListenAdapter.MonthSelectListener, ArtListenAdapter.SortListener, ArtListenAdapter.TypeListener {
    /**
     * Shows groupList, the first two open groups, through groupAdapter. The list and adapter are
     * created in initGroupViews.
     */
    @BindView(R.id.group_lv)
    MyListView groupLv;
    @BindView(R.id.iv_art_listen_headimage)
    ImageView ivArtListenHeadimage;
    @BindView(R.id.tv_art_listen_head_course_name)
    TextView tvArtListenHeadCourseName;
    @BindView(R.id.tv_art_listen_head_teacher)
    TextView tvArtListenHeadTeacher;
    @BindView(R.id.iv_free_audition)
    ImageView ivArtListenFreeAudition;
    @BindView(R.id.ll_group_list_parent)
    LinearLayout llGroupListParent;
    @BindView(R.id.tv_go_rule)
    TextView tvGoRule;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.tv_group_new_price)
    TextView tvGroupNewPrice;
    @BindView(R.id.tv_group_old_price)
    TextView tvGroupOldPrice;
    @BindView(R.id.rl_group_top_parent)
    RelativeLayout rlGroupTop;
    @BindView(R.id.tv_open_group)
    TextView tvOpenGroup;
    @BindView(R.id.tv_singly_buy)
    TextView tvSinglyBuy;
    @BindView(R.id.ll_listen_buy_bottom)
    LinearLayout llListenBuyBottom;
    @BindView(R.id.ll_group_play_parent)
    LinearLayout llGroupPlayParent;
    @BindView(R.id.ll_bottom_4)
    LinearLayout llBottom4;
    @BindView(R.id.tv_has_more)
    TextView tvHasMore;
    /**
     * Renders the column's detail HTML after it is merged into the bundled template in
     * analysisData.
     */
    @BindView(R.id.wv_listen)
    WebView wvListen;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.tv_tit_name)
    TextView tvTitName;
    @BindView(R.id.tv_tit_name_time)
    TextView tvTitNameTime;
    @BindView(R.id.tv_listen_price_buy)
    TextView tvListenPriceBuy;
    @BindView(R.id.iv_tuwen)
    ImageView ivTuwen;
    @BindView(R.id.iv_liebiao)
    ImageView ivLiebiao;
    @BindView(R.id.rl_type1)
    RelativeLayout rlType1;
    @BindView(R.id.rl_type2)
    RelativeLayout rlType2;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    /**
     * Sticky period header over the course list. The scroll listener pushes it up and retitles it,
     * and clicking it opens the history page for the period at currentPosition.
     */
    @BindView(R.id.ll_title_time_head)
    LinearLayout llTitleTimeHead;
    /**
     * Shown for a buyer, while slNoBuy is shown for a non-buyer. analysisData, the rl_type1 and
     * rl_type2 clicks and applyPurchaseType each keep exactly one of the two visible.
     */
    @BindView(R.id.rl_purchase)
    RelativeLayout rlPurchase;
    /**
     * Sent as "direction" on every list request. onSortClick flips it between "1" and "2", and a
     * reload keeps the current value.
     */
    String sortDirection = "1";
    @BindView(R.id.rv_art_listen)
    PullToRefreshRecycleView rvArtListen;
    @BindView(R.id.rl_aty)
    RelativeLayout rlAty;
    @BindView(R.id.tv_aty)
    TextView tvAty;
    @BindView(R.id.ll_ui_select)
    LinearLayout llUiSelect;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.iv_extension_earn)
    ImageView ivExtensionEarn;

    @BindView(R.id.img_consultation)
    ImageButton imgConsultation;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_vip_price)
    TextView tvVipPrice;
    /**
     * The inner RecyclerView of rvArtListen, which holds the adapter and the scroll listener.
     */
    private RecyclerView recyclerView;
    /**
     * Price text with two decimals, e.g. "99.00", from the bargain price when hasbargin is 1 and
     * the normal price otherwise. The coupon logic parses it with Double.parseDouble, and buy
     * clicks send it as "price".
     */
    private String coursePrice; //课程价格
    /**
     * Spell price with two decimals. purchaseGroup sends it as "price".
     */
    private String openGroupPrice; //开团价格
    private PayApi payApi;
    /**
     * Built anew on each coupon request in loadDiscountCoupons.
     */
    private Map<String, String> couponParams;
    private boolean hasCoupon;//是否有优惠券
    /**
     * Set when a type 1 coupon with number 0 is the available one picked. The coupon handler does
     * not reset it.
     */
    private boolean hasFreeCoupon;//是否有免单券
    /**
     * Best value found so far while scanning coupons. The GET_USE_DISCOUPON branch resets it to 0
     * before each scan.
     */
    private double couponDiscount;//优惠券优惠金额  用于分析最划算的优惠券
    /**
     * True once the detail response carries columnbuyinfo for an unbought column, and false when
     * the column is bought. Every PayActivity intent sends it as "isDisc".
     */
    private boolean isDisc;//是否有专栏活动优惠，传给支付页
    /**
     * List offset sent as "start". "0" means a fresh load, which clears courseList and puts
     * headerBean back first, and onRefresh moves it past the rows already loaded.
     */
    private String start;//上拉的开始值
    @BindView(R.id.sl_no_buy)
    ScrollView slNoBuy;
    private ConsultationPopup consultationPopup;
    private String groupPrice; //拼团价格
    /**
     * Group entries in the detail bean's own type. They are copied into groupList and
     * groupPopupList as BoutiqueDetailBean entries for the two group adapters.
     */
    private ArrayList<ArtListenSpecialColumnDetalisBean.AppendDataBean.SpellclusterBean.SpelldataBean> spellDataList;
    /**
     * Holds at most the first two entries of spellDataList.
     */
    private List<BoutiqueDetailBean.AppendDataBean.SpellclusterBean.SpelldataBean> groupList;//拼团集合
    /**
     * Holds every entry of spellDataList for the "view more" popup.
     */
    private ArrayList<BoutiqueDetailBean.AppendDataBean.SpellclusterBean.SpelldataBean> groupPopupList;//拼团 popuwindow 集合
    private GroupBuyListAdapter groupAdapter;
    /**
     * When it equals "extension" and a user id is set, the detail response opens the share popup
     * at once in extension mode.
     */
    private String where;//进入来源
    /**
     * Sticky header height, read on each scroll-state change so that onScrolled has a measured
     * value to push against.
     */
    private int headHeight;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        where = getIntent().getStringExtra("where");
        // The service is started as well as bound, so the unbind in onDestroy does not end a
        // started service.
        Intent intent = new Intent(this, PlayServer.class);
        startService(intent);
        bindService(intent, serviceConnection, BIND_AUTO_CREATE);
        // Registered before any request is fired, so StatusInfo events from playback reach
        // onEventMainThread. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        columnId = getIntent().getStringExtra("columnid");
        channel = getIntent().getStringExtra("artfirequdao");
        eventParams = getIntent().getStringExtra(AppConfig.eventIdKey);
        initViews();
    }

    /**
     * Saves the binder in playBinder once the connection is made. playBinder stays null before
     * that, and a disconnect leaves it as it was.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            playBinder = (PlayServer.PlayBinder) service;
        }
    };


    /**
     * Must run after the extras are read, because the adapter and the requests use columnId.
     * initGroupViews runs first, so groupList and groupPopupList exist before any detail response
     * arrives.
     */
    private void initViews() {
        initGroupViews();
        ViewGroup.LayoutParams params = rlHead.getLayoutParams();
        // Head height is 0.56 of the screen width, cut to an int. On a 1080 px wide screen that is
        // 604.8, stored as 604.
        params.height = (int) (DisplayUtils.getScreenWidth(this) * 0.56);
        rlHead.setLayoutParams(params);
        start = "0";
        // Locale.US keeps "." as the decimal mark, so the formatted prices can be read back by
        // Double.parseDouble and Double.valueOf.
        decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        tvTitle = (TextView) findViewById(R.id.tv_title_text);
        courseList = new ArrayList<>();
        // Placeholder row for the column header, type "2". It sits at index 0 of courseList after
        // each fresh load, and the detail response fills its fields later.
        headerBean = new ArtListenSpecialColumnDetalisListBean.AppendDataBean.ListBean();
        headerBean.setType("2");
        recyclerView = rvArtListen.getRefreshableView();
        // Only a pull at the end of the list triggers onRefresh, which loads the next page. An
        // empty page switches the mode to DISABLED.
        rvArtListen.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        rvArtListen.setOnRefreshListener(this);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new ArtListenAdapter(this, this, courseList, columnId);
        adapter.setMonthSelectListener(this);
        adapter.setSortListener(this);
        adapter.setTypeListener(this);
        // Loads the adapter's progress cache before the first bind, so rows can show playback
        // progress from the start.
        adapter.loadProgressCache();
        recyclerView.setAdapter(adapter);
        adapter.setTabType("1");
        adapter.notifyDataSetChanged();
        columnApi = new SpecialColumnApiImpl();
        detailParams = new HashMap<>();
        listParams = new HashMap<>();
        payApi = new PayApiImpl();
        // Fires the detail request and the first list request. Both handlers write to the same
        // headerBean object, so its row ends up complete whichever response comes back first.
        loadColumnData();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Measured here rather than in initViews, because the header has no height until
                // it is laid out.
                headHeight = llTitleTimeHead.getHeight();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The sticky header applies only to tab type "1", the course list tab.
                if (!adapter.getTabType().equals("1")) {
                    return;
                }
                // currentPosition still holds the first visible row from the previous scroll. The
                // header row hides the sticky bar, and every other row shows it.
                int type = adapter.getItemViewType(currentPosition);
                if (type == ArtListenAdapter.TYPE_HEAD) {
                    llTitleTimeHead.setVisibility(View.GONE);
                } else {
                    llTitleTimeHead.setVisibility(View.VISIBLE);
                }
                // The push-up runs at the top of the list or when the first visible row and the
                // next one have different period ids, meaning a new period is about to reach the
                // top. With headHeight 120 and the next row's top at 80, the bar moves to y = -40.
                // At 130 or more it stays at 0.
                if (currentPosition <= 0 || courseList.get(currentPosition).getPeriod().getPeriodid() != courseList.get(currentPosition + 1).getPeriod().getPeriodid()) {
                    // 这个条件只能是在置顶不成功的情况下才去判断悬停
                    int nextType = adapter.getItemViewType(currentPosition + 1);
                    //如果下一个是item类型
                    if (nextType == ArtListenAdapter.TYPE_NORMAL) {
                        View view = layoutManager.findViewByPosition(currentPosition + 1);
                        if (view != null) {
                            if (view.getTop() <= headHeight) { //头部的高度
                                llTitleTimeHead.setY(-(headHeight - view.getTop())); //设置要往上推的距离
                            } else {
                                llTitleTimeHead.setY(0);
                            }
                        }
                    }
                }
                // When the first visible row changes, the offset is reset and the title is read
                // from the new row. Position 0 is headerBean and has no period to show, so it
                // returns early.
                if (currentPosition != layoutManager.findFirstVisibleItemPosition()) {
                    DebugLog.log("mCurrentPosition===", layoutManager.findFirstVisibleItemPosition() + "");
                    currentPosition = layoutManager.findFirstVisibleItemPosition();
                    llTitleTimeHead.setY(0);
                    if (currentPosition == 0) {
                        return;
                    }
                    updateHeaderTitle();
                }
            }
        });
    }
    /**
     * Index 3 carries the play state in flagOne, and index 4 shows or hides the base popup. Any
     * other index is ignored.
     */
    @Subscribe
    public void onEventMainThread(StatusInfo statusInfo) {
        if (statusInfo.getIndex() == 3) {
            if (statusInfo.getFlagOne()) {
                setPlayingState(true);
            } else {
                setPlayingState(false);
            }
        } else if (statusInfo.getIndex() == 4) {
            if (statusInfo.getFlagOne()) {
                showBasePopupwindow();
            } else {
                hidePopupwindow();
            }
        }
    }

    private void setPlayingState(boolean isPlaying) {
        // The progress cache is reloaded before the rows are redrawn, so the redraw shows current
        // progress.
        adapter.loadProgressCache();
        // Course ids are compared as strings. Only the row matching
        // AppConfig.currentPlayItem.title is marked playing, and all others are cleared.
        if (isPlaying) {
            for (int i = 0; i < courseList.size(); i++) {
                if (AppConfig.currentPlayItem.title.equals(courseList.get(i).getCourseid() + "")) {
                    courseList.get(i).setPlaying(true);
                } else {
                    courseList.get(i).setPlaying(false);
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < courseList.size(); i++) {
                courseList.get(i).setPlaying(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取专栏数据
     */

    private void loadColumnData() {
        // Both maps are emptied, which drops any starttime1 or starttime2 left by a month filter.
        // The sort direction, held in sortDirection, still applies.
        detailParams.clear();
        listParams.clear();
        // umiid is added only when AppConfig.userUmiid is non-empty, so logged-out requests omit
        // it.
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            detailParams.put("umiid", AppConfig.userUmiid);
        }
        detailParams.put("columnid", columnId);
        if (channel != null && !TextUtils.isEmpty(channel)) {
            detailParams.put("artfirequdao", channel);
        }
        columnApi.loadSpecialColumnDetails(this, this, ApiUrls.getSpecialColumnUrl, "GET_SPECIAL_COLUMN_DETAILS", detailParams, true, true, true, null);
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            listParams.put("umiid", AppConfig.userUmiid);
        }
        listParams.put("columnid", columnId);
        // Page size is 10 rows. Callers set start to "0" before calling, so the list response
        // handler rebuilds courseList from scratch.
        listParams.put("start", start);
        listParams.put("length", "10");
        listParams.put("direction", sortDirection);
        columnApi.loadSpecialColumnDetails(this, this, ApiUrls.listSpecialColumnClassroomUrl, "GET_SPECIAL_COLUMN_DETAILS_COURSE_LIST", listParams, true, true, true, null);
    }

    /**
     * Returns early on an empty list or a null row. themecolor is applied only when non-empty, and
     * it has to be a string Color.parseColor accepts, such as "#RRGGBB", because that call throws
     * on any other format.
     */
    private void updateHeaderTitle() {
        if (courseList == null || courseList.size() <= 0 || courseList.get(currentPosition) == null) {
            return;
        }
        tvTitName.setText(courseList.get(currentPosition).getPeriod().getTitle());
        tvTitNameTime.setText("(" + courseList.get(currentPosition).getPeriod().getTime() + ")");
        if (courseList.get(currentPosition).getPeriod().getThemecolor() != null && !courseList.get(currentPosition).getPeriod().getThemecolor().equals("")) {
            llTitleTimeHead.setBackgroundColor(Color.parseColor(courseList.get(currentPosition).getPeriod().getThemecolor()));
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_art_listen;
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.text_art_listen);
    }

    /**
     * Registers this activity as the click handler for these views. The free audition image and
     * the share icon get their listeners later in analysisData, and only when they are shown.
     */
    @Override
    public void wingetListener() {
        llTitleTimeHead.setOnClickListener(this);
        tvListenPriceBuy.setOnClickListener(this);
        rlAty.setOnClickListener(this);
        tvGoRule.setOnClickListener(this);
        tvSinglyBuy.setOnClickListener(this);
        tvOpenGroup.setOnClickListener(this);
        rlType1.setOnClickListener(this);
        tvHasMore.setOnClickListener(this);
        rlVip.setOnClickListener(this);
        ivExtensionEarn.setOnClickListener(this);
        rlType2.setOnClickListener(this);
        imgConsultation.setOnClickListener(this);
    }


    /**
     * 数据解析方法
     *
     * @param whoFlag 请求标识
     * @param result  返回数据
     */

    @Override
    public void analysisData(String whoFlag, Object result, int flag) {
        // Detail response handler. It sets visibility, share data, header fields, prices and the
        // group section, in that order, and the closing "view my group" check overrides the
        // earlier buy-button text.
        if (whoFlag.equals("GET_SPECIAL_COLUMN_DETAILS")) { //获取艺听详情
            rlVip.setVisibility(View.VISIBLE);
            detailBean = (ArtListenSpecialColumnDetalisBean) result;
            if(!TextUtils.isEmpty(detailBean.getAppendData().getDetailhtml())){
                // The bundled HTML template is read from the classpath, and its placeholder token
                // is replaced with the column's detail HTML. The merged page is also stored on
                // headerBean.
                InputStream is = getClass().getResourceAsStream("/assets/ioslalala.html");
                String content = StringUtils.getStringFromInputStream(is);
                content = content.replace("iosplaceholder", detailBean.getAppendData().getDetailhtml());
                if (content != null) {
                    wvListen.getSettings().setSavePassword(false);
                    wvListen.loadDataWithBaseURL(null, content,
                            "text/html", "utf-8", null);
                    wvListen.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                }
                headerBean.setDetailhtml(content);
            }

            // shareBean is built only when the response has a share URL, and stays null otherwise.
            // Empty description, image and title fall back to the fixed defaults below.
            if (detailBean.getAppendData().getShare() != null && !TextUtils.isEmpty(detailBean.getAppendData().getShare().getUrl())) {
                shareBean = new ShareBean();
                shareBean.setType(3);
                shareBean.setCourseid(columnId);
                shareBean.setUrl(detailBean.getAppendData().getShare().getUrl());
                if (TextUtils.isEmpty(detailBean.getAppendData().getShare().getDesc())) {
                    shareBean.setDesc("学艺术，上画舍！");
                } else {
                    shareBean.setDesc(detailBean.getAppendData().getShare().getDesc());
                }
                if (TextUtils.isEmpty(detailBean.getAppendData().getShare().getHeadimg())) {
                    shareBean.setHeadimg("");
                } else {
                    shareBean.setHeadimg(detailBean.getAppendData().getShare().getHeadimg());
                }
                if (TextUtils.isEmpty(detailBean.getAppendData().getShare().getTitle())) {
                    shareBean.setTitle("画舍分享");
                } else {
                    shareBean.setTitle(detailBean.getAppendData().getShare().getTitle());
                }
                // The share icon's container sends its clicks to onClick as rl_title_right2.
                getTitleRightImg2().setVisibility(View.VISIBLE);
                getrlTitleRight2().setOnClickListener(this);
                // isEarn 1 shows the extension button. The extension fields on shareBean are set
                // only when a user id is present.
                if (detailBean.getAppendData().getIsEarn() == 1) {//是否开启推广
                    ivExtensionEarn.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                        shareBean.setExtension(true);
                        shareBean.setExtensionMoney(detailBean.getAppendData().getEarnMoney());
                        shareBean.setShareExplain(detailBean.getAppendData().getShare().getShareExplain());
                        }
                } else {
                    ivExtensionEarn.setVisibility(View.GONE);
                }
                shareBean.setPointType(2);//设置分享有奖打点
                // Applies only when the caller passed where = "extension" and a user is logged in.
                // The share popup then opens at once, without waiting for a click.
                if(where!=null&&!TextUtils.isEmpty(where)&&where.equals("extension")&&!TextUtils.isEmpty(AppConfig.userUmiid)){
                    shareBean.setExtension(true);
                    new SharePopup(this,shareBean);
                }

            }

            // ispayed 1 shows the bought panel. Otherwise the preview panel is filled with cover,
            // subtitle and teacher, each only if non-empty.
            if(detailBean.getAppendData().getIspayed()==1){
                slNoBuy.setVisibility(View.GONE);
                rlPurchase.setVisibility(View.VISIBLE);
            }else{
                //未购买时 是否显示咨询按钮
                if (!TextUtils.isEmpty(detailBean.getAppendData().getService_wxnum()) && !TextUtils.isEmpty(detailBean.getAppendData().getService_qrcode_url())) {
                    imgConsultation.setVisibility(View.VISIBLE);
                } else {
                    imgConsultation.setVisibility(View.GONE);
                }
                    //未购买时，隐藏层
                slNoBuy.setVisibility(View.VISIBLE);
                rlPurchase.setVisibility(View.GONE);
                if(!TextUtils.isEmpty(detailBean.getAppendData().getHeadimg())){//试听页 添加课程封面
                    ImageLoader2.loadSizedUrl(detailBean.getAppendData().getHeadimg(), ivArtListenHeadimage);
                }
                if(!TextUtils.isEmpty(detailBean.getAppendData().getSubtitle())){//试听页 添加课程名称
                    tvArtListenHeadCourseName.setText(detailBean.getAppendData().getSubtitle());
                }
                if(!TextUtils.isEmpty(detailBean.getAppendData().getTeacher().getName())){//试听页 添加课程导师
                    tvArtListenHeadTeacher.setText("导师:"+detailBean.getAppendData().getTeacher().getName());
                }
            }
            //试听
            if (detailBean.getAppendData().getIsallowpreview()==1&&detailBean.getAppendData().getIspayed()==0){
                ivArtListenFreeAudition.setVisibility(View.VISIBLE);
                ivArtListenFreeAudition.setOnClickListener(this);
            }else{
                ivArtListenFreeAudition.setVisibility(View.GONE);
            }
            //隐藏购买条
            if (detailBean.getAppendData().getIspayed() == 1) {
                llListenBuyBottom.setVisibility(View.GONE);
            } else {
                llListenBuyBottom.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(detailBean.getAppendData().getSubtitle())) {
                tvTitle.setText(detailBean.getAppendData().getSubtitle());
            }
            // Header fields are copied only when non-empty, so a reload with empty values keeps
            // what was there before.
            if (headerBean != null) {
                if (!TextUtils.isEmpty(detailBean.getAppendData().getInfo())) {
                    headerBean.setInfo(detailBean.getAppendData().getInfo());
                }
                if (!TextUtils.isEmpty(detailBean.getAppendData().getSubtitle())) {
                    headerBean.setSubtitle(detailBean.getAppendData().getSubtitle());
                }
                if (!TextUtils.isEmpty(detailBean.getAppendData().getTeacher().getName())) {
                    headerBean.setTeacherNmae(detailBean.getAppendData().getTeacher().getName());
                }
                if (!TextUtils.isEmpty(detailBean.getAppendData().getHeadimg())) {
                    headerBean.setHeadimg(detailBean.getAppendData().getHeadimg());
                }
                // The bargain price replaces the normal price when hasbargin is 1. The label ends
                // in "\n单买" when group buy is open and in "报名" otherwise. For example, price 99
                // with no group buy gives "¥99.00报名".
                if (detailBean.getAppendData().getHasbargin() == 1) {
                    coursePrice = decimalFormat.format(detailBean.getAppendData().getBarginprice());
                    //是否打开了拼团
                    if(detailBean.getAppendData().getSpellcluster().getIsspell().equals("1")){
                        tvListenPriceBuy.setText("¥" + decimalFormat.format(detailBean.getAppendData().getBarginprice())+"\n单买");
                    }else{
                        tvListenPriceBuy.setText("¥" + decimalFormat.format(detailBean.getAppendData().getBarginprice())+"报名");
                    }
                } else {
                    coursePrice = decimalFormat.format(detailBean.getAppendData().getPrice());
                    if(detailBean.getAppendData().getSpellcluster().getIsspell().equals("1")){ // 打开了拼团
                        tvListenPriceBuy.setText("¥" + decimalFormat.format(detailBean.getAppendData().getPrice())+"\n单买");
                    }else{
                        tvListenPriceBuy.setText("¥" + decimalFormat.format(detailBean.getAppendData().getPrice())+"报名");
                    }
                }
                tvVipPrice.setText("¥"+decimalFormat.format(detailBean.getAppendData().getVipPrice()));
                headerBean.setIspayed(detailBean.getAppendData().getIspayed());
                headerBean.setCoursesize(detailBean.getAppendData().getCoursesize());
                headerBean.setHasbargin(detailBean.getAppendData().getHasbargin());
                // Rounds the price to two decimals by formatting and parsing it back. For example,
                // 19.999 becomes "20.00" and then 20.0.
                headerBean.setCourseprice(Double.valueOf(decimalFormat.format(Double.valueOf(detailBean.getAppendData().getPrice()))));
                headerBean.setCoursebarginprice(detailBean.getAppendData().getBarginprice());
                // Rebuilt on every detail response, starting with a made-up "全部" entry.
                // onMonthSelected matches that title to load without a date range. Each server
                // entry is moved into the list bean type through a Gson round trip.
                statisticsList = new ArrayList<>();
                ArtListenSpecialColumnDetalisListBean.AppendDataBean.ListBean.CoursestatisticsBean bean = new ArtListenSpecialColumnDetalisListBean.AppendDataBean.ListBean.CoursestatisticsBean();
                bean.setTitle("全部");
                statisticsList.add(bean);
                for (int j = 0; j < detailBean.getAppendData().getCoursestatistics().size(); j++) {
                    ArtListenSpecialColumnDetalisListBean.AppendDataBean.ListBean.CoursestatisticsBean statisticsBean = GsonUtil.fromJson2(GsonUtil.toJson2(detailBean.getAppendData().getCoursestatistics().get(j)), ArtListenSpecialColumnDetalisListBean.AppendDataBean.ListBean.CoursestatisticsBean.class);
                    statisticsList.add(statisticsBean);
                }
                headerBean.setCoursestatistics(statisticsList);
                // Only the header row is redrawn, since only headerBean changed here.
                adapter.notifyItemChanged(0);
            }
            //未购买时显示活动信息，没有活动则查询优惠券
            if (detailBean.getAppendData().getIspayed() != 1) {
                if (!TextUtils.isEmpty(detailBean.getAppendData().getColumnbuyinfo())) {
                    isDisc = true;
                    tvAty.setText(detailBean.getAppendData().getColumnbuyinfo());
                    // isspell "0", joinStatus "1" and not bought together mean the user already
                    // joined a group. The buy button then reads "view my group" and onClick opens
                    // the group page. The same test appears again below and in onClick.
                    if (detailBean != null && detailBean.getAppendData().getSpellcluster().getIsspell().equals("0") && detailBean.getAppendData().getSpellcluster().getJoinStatus().equals("1") && detailBean.getAppendData().getIspayed() != 1) {
                        tvListenPriceBuy.setText(R.string.string_look_my_group);
                        rlAty.setVisibility(View.GONE);
                    } else {
                        rlAty.setVisibility(View.VISIBLE);
                    }
                } else { //没有活动显示优惠券
                    loadDiscountCoupons();
                }
            } else {
                isDisc = false;
                rlAty.setVisibility(View.GONE);
            }
            //领取红包
            if (detailBean.getAppendData().getCanreceive() == 1) {
                Map<String, String> redPackParams = new HashMap<>();
                redPackParams.put("umiid", AppConfig.userUmiid); //用户ID
                redPackParams.put("utoken", AppConfig.userUtoken); //用户token
                redPackParams.put("columnid", columnId);
                redPackParams.put("type", "3");
                redPackParams.put("receive", "1");
                columnApi.sendSpecialColumnRequest(this, "GET_RED_PACK", redPackParams, false, false, false, null);
            }
            // Needs an unbought column plus both button text and an image. The AppConfig.isShowPop
            // flag then decides whether the popup opens.
            if (detailBean.getAppendData().getIspayed() != 1 && !TextUtils.isEmpty(detailBean.getAppendData().getActivity_buttontext()) && !TextUtils.isEmpty(detailBean.getAppendData().getActivity_img())) {
                // AppConfig.isShowPop is cleared right after showing. The activity popup then
                // appears at most once while the flag stays false.
                if (AppConfig.isShowPop) {
                    showActivityPopup(detailBean.getAppendData().getActivity_img(), detailBean.getAppendData().getActivity_buttontext());
                    AppConfig.isShowPop = false; //弹窗出现后值改为false
                }
            }
            // Group-buy layout: the single price button is swapped for the single-buy and
            // open-group pair, and the group header, countdown and list are shown.
            if (detailBean.getAppendData().getSpellcluster().getIsspell().equals("1")) { //是否打开开团
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    rlAty.setBackground(getDrawable(R.drawable.tv_aty_left));
                }
                tvListenPriceBuy.setVisibility(View.GONE);
                tvSinglyBuy.setVisibility(View.VISIBLE);
                rlGroupTop.setVisibility(View.VISIBLE);
                llGroupPlayParent.setVisibility(View.VISIBLE);
                groupPrice=String.valueOf(decimalFormat.format(Double.valueOf(detailBean.getAppendData().getSpellcluster().getSpellprice())));
                SpannableString spannableString;
                // coursePrice is worked out again with the same bargain rule, so the coupon check
                // and the single-buy intent use the price shown on the button.
                if (detailBean.getAppendData().getHasbargin() == 1) {
                    coursePrice = String.valueOf(decimalFormat.format(detailBean.getAppendData().getBarginprice()));
                    spannableString = new SpannableString(getString(R.string.string_money) + decimalFormat.format(detailBean.getAppendData().getBarginprice()) + "\n单买");
                } else {
                    coursePrice = String.valueOf(decimalFormat.format(Double.valueOf(detailBean.getAppendData().getPrice())));
                    spannableString = new SpannableString(getString(R.string.string_money) + decimalFormat.format(Double.valueOf(detailBean.getAppendData().getPrice())) + "\n单买");
                }
                // Three sizes are set by position: 12dp for the first character, 15dp up to the
                // last two characters, and 13dp for the last two. For a 9-character text ending in
                // "99.00\n单买", the spans cover 0–1, 1–7 and 7–9, with the line break inside the
                // middle span.
                spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(this, 12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(this, 15)), 1, spannableString.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(this, 13)), spannableString.length() - 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvSinglyBuy.setText(spannableString);
                tvOpenGroup.setVisibility(View.VISIBLE); //是否开放开团入口
                openGroupPrice = String.valueOf(decimalFormat.format(Double.valueOf(detailBean.getAppendData().getSpellcluster().getSpellprice())));
                SpannableString spannableString2 = new SpannableString(getString(R.string.string_money) + decimalFormat.format(Double.valueOf(detailBean.getAppendData().getSpellcluster().getSpellprice())) + "\n开团");
                spannableString2.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(this, 12)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString2.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(this, 15)), 1, spannableString2.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString2.setSpan(new AbsoluteSizeSpan(DisplayUtils.dip2px(this, 13)), spannableString2.length() - 2, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvOpenGroup.setText(spannableString2);
                tvSum.setText(detailBean.getAppendData().getSpellcluster().getSpellnum() + getString(R.string.string_person_jion));
                tvGroupNewPrice.setText(String.valueOf(decimalFormat.format(Double.valueOf(detailBean.getAppendData().getSpellcluster().getSpellprice()))));
                tvGroupOldPrice.setText(getString(R.string.string_money) + decimalFormat.format(Double.valueOf(detailBean.getAppendData().getPrice())));
                //设置权重
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 3);
                llBottom4.setLayoutParams(layoutParams);
                // The old timer is cancelled first, so a reload of the details does not leave two
                // timers writing to the same views.
                if(groupTimer!=null){
                    groupTimer.cancel();
                }
                // outtime is an epoch-millisecond string, and the countdown runs from now until
                // then, ticking once a second. Each tick splits the remaining time. For 90,061,000
                // ms: d = 1, h = 25 − 24 = 1, min = 1501 − 1440 − 60 = 1, s = 90061 − 86400 − 3600
                // − 60 = 1, each shown as "01".
                groupTimer=new CountDownTimer(Long.valueOf(detailBean.getAppendData().getSpellcluster().getOuttime())-System.currentTimeMillis(),1000) {
                    @Override
                    public void onTick(long l) {
                        long d=l/(24*60*60*1000);
                        long h=(l/(60*60*1000)-d*24);
                        long min=((l/(60*1000))-d*24*60-h*60);
                        long s=(l/1000-d*24*60*60-h*60*60-min*60);
                        // A single digit gets a leading "0", and longer values are shown as they
                        // are.
                        tvDay.setText(String.valueOf(d).length()==1?"0"+String.valueOf(d):String.valueOf(d));
                        tvHour.setText(String.valueOf(h).length()==1?"0"+String.valueOf(h):String.valueOf(h));
                        tvMinute.setText(String.valueOf(min).length()==1?"0"+String.valueOf(min):String.valueOf(min));
                        tvSecond.setText(String.valueOf(s).length()==1?"0"+String.valueOf(s):String.valueOf(s));
                    }

                    @Override
                    public void onFinish() {

                    }
                }.start();
                spellDataList = detailBean.getAppendData().getSpellcluster().getSpelldata();
                // Both lists are cleared before refilling, so a reload does not duplicate groups.
                groupList.clear();
                groupPopupList.clear();
                BoutiqueDetailBean.AppendDataBean.SpellclusterBean.SpelldataBean bean = null;
                for (int l = 0; l < spellDataList.size(); l++) {
                    //加入到集合里面，列表只显示前2条，弹窗显示全部
                    bean = new BoutiqueDetailBean.AppendDataBean.SpellclusterBean.SpelldataBean();
                    bean.setId(spellDataList.get(l).getId());
                    bean.setHeadimg(spellDataList.get(l).getHeadimg());
                    bean.setJoinnum(spellDataList.get(l).getJoinnum());
                    bean.setName(spellDataList.get(l).getName());
                    bean.setOuttime(spellDataList.get(l).getOuttime());
                    bean.setSpellnum(spellDataList.get(l).getSpellnum());
                    bean.setUmiid(spellDataList.get(l).getUmiid());
                    if (l < 2) {
                        groupList.add(bean);
                    }
                    groupPopupList.add(bean);
                }
                if (groupList.size() > 2) {
                    tvHasMore.setVisibility(View.VISIBLE); //显示查看更多
                }
                groupAdapter.notifyDataSetChanged();
                if (groupList != null && groupList.size() > 0) {
                    llGroupListParent.setVisibility(View.VISIBLE);
                }
                // "View more" opens showGroupPopup and is shown only when there are more than two
                // groups.
                if (spellDataList!=null&&spellDataList.size()>2){
                    tvHasMore.setVisibility(View.VISIBLE);
                }
                tvSinglyBuy.setVisibility(View.VISIBLE);
                tvOpenGroup.setVisibility(View.VISIBLE);
                rlGroupTop.setVisibility(View.VISIBLE);
                llGroupPlayParent.setVisibility(View.VISIBLE);
                tvVipPrice.setVisibility(View.VISIBLE);
            } else {
                rlGroupTop.setVisibility(View.GONE);
                llGroupListParent.setVisibility(View.GONE);
                llGroupPlayParent.setVisibility(View.GONE);
                tvVipPrice.setVisibility(View.VISIBLE);
                tvListenPriceBuy.setVisibility(View.VISIBLE);
                tvSinglyBuy.setVisibility(View.GONE);
                tvOpenGroup.setVisibility(View.GONE);
            }
            // Runs after every branch above, so for a user who already joined a group this text
            // and the hidden promotion and VIP views override what was set earlier.
            if(detailBean.getAppendData().getSpellcluster().getIsspell().equals("0")&&detailBean.getAppendData().getSpellcluster().getJoinStatus().equals("1")&&detailBean.getAppendData().getIspayed()!=1){
                tvListenPriceBuy.setText(R.string.string_look_my_group);
                rlAty.setVisibility(View.GONE);
                rlVip.setVisibility(View.GONE);
            }

        } else if(whoFlag.equals("GET_SPECIAL_COLUMN_DETAILS_COURSE_LIST")){ //获取艺听课程列表
            // List response handler. An empty page turns pull-up loading off. A fresh load (start
            // "0") clears the list and puts headerBean first, then the page is appended.
            listBean = (ArtListenSpecialColumnDetalisListBean) result;
            if (listBean.getAppendData().getList().size() == 0) {
                rvArtListen.setMode(PullToRefreshBase.Mode.DISABLED);
            }
            if (start.equals("0")) {
                courseList.clear();
                courseList.add(headerBean);
            }
            courseList.addAll(listBean.getAppendData().getList());
            adapter.loadProgressCache();
            adapter.notifyDataSetChanged();
        } else if (whoFlag.equals("GET_USE_DISCOUPON")) { //获取优惠券
            ArrayList<PayBean.AppendDataBean.ListBean> list = new ArrayList<>();
            list.addAll(((PayBean) result).getAppendData().getList());
            // First pass marks coupons unusable. A type 1 coupon is unusable when its number is at
            // or above the price: at price 99.00, a 99 coupon is unusable. A type 2 coupon is
            // unusable when price × number is below 0.01.
            for (int i = 0; i < list.size(); i++) { //过滤不满足使用条件的优惠券
                PayBean.AppendDataBean.ListBean tempBean = list.get(i);
                //优惠券类型：1、现金抵用券；2、折扣券;3、代金券
                if (list.get(i).getDiscounttype() == 1) { //现金抵用券
                    if (tempBean.getNumber() >= Double.parseDouble(coursePrice)) {
                        tempBean.setAvailable(false);
                    }
                } else if (tempBean.getDiscounttype() == 2) { //折扣券
                    if ((Double.parseDouble(coursePrice) * list.get(i).getNumber()) < .01) {
                        tempBean.setAvailable(false);
                    }
                }
            }
            // State is reset before the scan, so each coupon response picks a coupon on its own.
            hasCoupon = false;
            couponDiscount = 0;
            couponId = -1;
            couponDesc = null;
            // Second pass picks one coupon. A type 1 coupon with number 0 wins at once. Other type
            // 1 coupons score price − number: at 99.00, 9.9 scores 89.1. Type 2 coupons score
            // price × (1 − number): 0.8 scores 19.8.
            for (int i = 0; i < list.size(); i++) {//优惠券只能一个
                PayBean.AppendDataBean.ListBean tempBean = list.get(i);
                if (tempBean.isAvailable()) {
                    hasCoupon = true;
                    if (tempBean.getDiscounttype() == 1) {
                        if (tempBean.getNumber() == 0) { //如果是免单券
                            hasFreeCoupon = true;
                            couponId = tempBean.getCouponid();
                            couponDesc = "免单券可以免费购买此课程";
                            break; //有免单券直接break，不需要遍历优惠券
                        } else {
                            if (couponDiscount < (Double.parseDouble(coursePrice) - tempBean.getNumber())) {
                                couponDiscount = (Double.parseDouble(coursePrice) - tempBean.getNumber());
                                couponId = tempBean.getCouponid();
                                couponDesc = decimalFormat.format(tempBean.getNumber()) + "元购买券可以购买此课程";
                            }
                        }
                    } else if (tempBean.getDiscounttype() == 2) {
                        if (couponDiscount < (Double.parseDouble(coursePrice) * (1 - tempBean.getNumber()))) {
                            couponDiscount = (Double.parseDouble(coursePrice) * (1 - tempBean.getNumber()));
                            couponId = tempBean.getCouponid();
                            couponDesc = tempBean.getNumber() + "" + "折优惠券可以购买此课程";
                            // Strips "0." from the rate, so 0.8 shows as "8折优惠券可以购买此课程".
                            couponDesc = couponDesc.replace("0.", "");
                        }
                    } else if (tempBean.getDiscounttype() == 3) {
                        // Type 3: when the best score already exceeds the price, a smaller value
                        // that still covers the price replaces it. Otherwise a larger value
                        // replaces it.
                        if (couponDiscount > Double.parseDouble(coursePrice)) {
                            if (tempBean.getNumber() >= Double.parseDouble(coursePrice)) {
                                if (tempBean.getNumber() < couponDiscount) {
                                    couponDiscount = tempBean.getNumber();
                                    couponId = tempBean.getCouponid();
                                    couponDesc = decimalFormat.format(tempBean.getNumber()) + "元代金券可以购买此课程";
                                }
                            }
                        } else {
                            if (couponDiscount < tempBean.getNumber()) {
                                couponDiscount = tempBean.getNumber();
                                couponId = tempBean.getCouponid();
                                couponDesc = decimalFormat.format(tempBean.getNumber()) + "元代金券可以购买此课程";
                            }
                        }
                    }
                }
            }
            // Any usable coupon shows the promotion bar, unless the joined-group state applies.
            // The text is "您有一张" followed by the chosen coupon's description.
            if (hasCoupon) {
                if (detailBean != null && detailBean.getAppendData().getSpellcluster().getIsspell().equals("0")&&detailBean.getAppendData().getSpellcluster().getJoinStatus().equals("1")&&detailBean.getAppendData().getIspayed()!=1){
                    tvListenPriceBuy.setText(R.string.string_look_my_group);
                    rlAty.setVisibility(View.GONE);
                }else{
                    rlAty.setVisibility(View.VISIBLE);
                }
                if (!TextUtils.isEmpty(couponDesc)) {
                    tvAty.setText("您有一张" + couponDesc);
                }
            } else {
                rlAty.setVisibility(View.GONE);
            }
        }
    }



    /**
     * 获取可用优惠券
     */
    private void loadDiscountCoupons() {
        // Runs only for a logged-in user with a nonzero price. coursePrice always has two
        // decimals, so a free course is exactly "0.00".
        if (DisplayUtils.isLogin() && !TextUtils.isEmpty(coursePrice) && !coursePrice.equals("0.00")) { //价格大于0时查询
            couponParams = new HashMap<>();
            couponParams.put("umiid", AppConfig.userUmiid);
            couponParams.put("utoken", AppConfig.userUtoken);
            couponParams.put("client", AppConfig.appType);
            couponParams.put("columnid", columnId);
            payApi.loadPay(this, "GET_USE_DISCOUPON", couponParams, false, false, false, null);
        }
    }

    private TextView tvPopupTitle;
    private TextView tvGet;
    private ImageView ivPopupClose;
    private ImageView ivPopImage;
    /**
     * Built again on each showActivityPopup call.
     */
    private PopupWindow activityPopup;

    //显示艺听当前活动弹窗
    private void showActivityPopup(String image, String buttonName) {
        View view = LayoutInflater.from(this).inflate(R.layout.art_listen_popup, null);
        tvGet = view.findViewById(R.id.tv_get);
        tvGet.setText(buttonName);
        ivPopupClose = view.findViewById(R.id.img_close);
        ivPopImage = view.findViewById(R.id.iv_pop_image);
        ImageLoader2.loadSizedUrl(image, ivPopImage);
        activityPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        activityPopup.setFocusable(false);
        ivPopupClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activityPopup.dismiss();
            }
        });
        tvGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(AppConfig.userUmiid) && !TextUtils.isEmpty(AppConfig.userUtoken)) {
                    activityPopup.dismiss();
                    Intent intent = new Intent(ArtListenActivity.this, PayActivity.class);
                    intent.putExtra("crid",columnId + "");
                    intent.putExtra("courseType", 4);
                    intent.putExtra("courseName", detailBean.getAppendData().getTitle());
                    intent.putExtra("courseInfo", detailBean.getAppendData().getInfo());
                    intent.putExtra("price", coursePrice);
                    intent.putExtra("isDisc", isDisc);
                    if (!TextUtils.isEmpty(eventParams)) {
                        intent.putExtra(AppConfig.eventIdKey, eventParams);
                    }
                    startActivityForResult(intent, 1);
                } else {
                    DisplayUtils.toLogin(ArtListenActivity.this);
                }
            }
        });
        activityPopup.showAtLocation(rlRoot, Gravity.CENTER, 0, 0);
    }

    /**
     * -1 means no coupon was chosen. The coupon handler resets it before each scan.
     */
    private int couponId=-1; //优惠券的id
    private String couponDesc;  //优惠券描述

    @Override
    public void onClick(View v) {
        // Each case shares detailBean, coursePrice and isDisc with analysisData. Cases that read
        // detailBean assume the detail response has already arrived.
        switch (v.getId()) {
            case R.id.ll_title_time_head: //跳转艺听历史详情
                // Uses the period of the row at currentPosition, which is the title the sticky
                // header shows.
                startActivity(new Intent(this, ArtHistoryDetailsActivity.class).putExtra("periodid", courseList.get(currentPosition).getPeriod().getPeriodid() + ""));
                break;
            // Same effect as applyPurchaseType with a value other than "1".
            case R.id.rl_type1:
                slNoBuy.setVisibility(View.VISIBLE);
                rlPurchase.setVisibility(View.GONE);
                break;
            // Same effect as applyPurchaseType("1").
            case R.id.rl_type2:
                slNoBuy.setVisibility(View.GONE);
                rlPurchase.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_aty: //关闭优惠券
                rlAty.setVisibility(View.GONE);
                break;
            case R.id.tv_listen_price_buy: //单买或报名或查看
                // Both AppConfig.userUmiid and AppConfig.userUtoken must be non-empty to go on.
                // Otherwise the login screen opens.
                if (!TextUtils.isEmpty(AppConfig.userUmiid) && !TextUtils.isEmpty(AppConfig.userUtoken)) { //用户已登录

                    if(detailBean.getAppendData().getSpellcluster().getIsspell().equals("0")&&detailBean.getAppendData().getSpellcluster().getJoinStatus().equals("1")&&detailBean.getAppendData().getIspayed()!=1){ //跳转到团详情页面
                        // The group page opens only when the join id is non-null. Otherwise the
                        // click does nothing.
                        if(null!=detailBean.getAppendData().getSpellcluster().getJoinId()) {
                            startActivityForResult(new Intent(this, GroupCollageDetailsActivity.class)
                                    .putExtra("joinid", detailBean.getAppendData().getSpellcluster().getJoinId()), 2);
                        }
                    }else {
                        Intent intent = new Intent(this, PayActivity.class);
                        intent.putExtra("crid", columnId + "");
                        intent.putExtra("courseType", 4);
                        intent.putExtra("courseName", detailBean.getAppendData().getTitle());
                        intent.putExtra("courseInfo", detailBean.getAppendData().getInfo());
                        // When AppConfig.isVip is 0 the regular price is sent to
                        // PayActivity. Otherwise the VIP price is sent, and a different tracking
                        // event is logged.
                        if(AppConfig.isVip==0){ //普通用户点击购买按钮
                            AnalysysTracker.track(this, "course_single_buy_click", "data_type#4#int", "title#" + detailBean.getAppendData().getTitle() + "#string", "data_id#" + columnId + "#int");
                            intent.putExtra("price", coursePrice);
                        }else{
                            AnalysysTracker.track(this, "course_vip_click", "data_type#4#int", "title#" + detailBean.getAppendData().getTitle() + "#string", "data_id#" + columnId + "#int");
                            intent.putExtra("price", decimalFormat.format(detailBean.getAppendData().getVipPrice())+"");
                        }
                        intent.putExtra("isDisc", isDisc);
                        if (!TextUtils.isEmpty(eventParams)) {
                            intent.putExtra(AppConfig.eventIdKey, eventParams);
                        }
                        startActivityForResult(intent, 1);
                    }
                } else { //未登录
                    DisplayUtils.toLogin(this);
                }
                break;
            // Always logs the single-buy event, but sends the VIP price when AppConfig.isVip is
            // nonzero, as tv_listen_price_buy does.
            case R.id.tv_singly_buy:
                if (!TextUtils.isEmpty(AppConfig.userUmiid) && !TextUtils.isEmpty(AppConfig.userUtoken)) {
                    AnalysysTracker.track(this, "course_single_buy_click", "data_type#4#int", "title#" + detailBean.getAppendData().getTitle() + "#string", "data_id#" + columnId + "#int");
                    Intent intent = new Intent(this, PayActivity.class);
                    intent.putExtra("crid", columnId + "");
                    intent.putExtra("courseType", 4);
                    intent.putExtra("courseName", detailBean.getAppendData().getTitle());
                    intent.putExtra("courseInfo", detailBean.getAppendData().getInfo());
                    if(AppConfig.isVip==0){ //普通用户点击购买按钮
                        intent.putExtra("price", coursePrice);
                    }else{
                        intent.putExtra("price", decimalFormat.format(detailBean.getAppendData().getVipPrice())+"");
                    }
                    intent.putExtra("isDisc", isDisc);
                    if (!TextUtils.isEmpty(eventParams)) {
                        intent.putExtra(AppConfig.eventIdKey, eventParams);
                    }
                    startActivityForResult(intent, 1);
                } else { //未登录
                    DisplayUtils.toLogin(this);
                }
                break;
            case R.id.tv_open_group:
                purchaseGroup("open");
                break;
            // Without a user id, only a toast is shown. A non-VIP user goes to VipActivity with
            // code 200. A VIP user goes straight to PayActivity with the VIP price.
            case R.id.rl_vip:
                if(!TextUtils.isEmpty(AppConfig.userUmiid)){
                    if(AppConfig.isVip==0){
                        startActivityForResult(new Intent(this, VipActivity.class), 200);
                    }else{
                        AnalysysTracker.track(this, "course_vip_click", "data_type#4#int", "title#" + detailBean.getAppendData().getTitle() + "#string", "data_id#" + columnId + "#int");
                        Intent intent = new Intent(this, PayActivity.class);
                        intent.putExtra("crid", columnId + "");
                        intent.putExtra("courseType", 4);
                        intent.putExtra("courseName", detailBean.getAppendData().getTitle());
                        intent.putExtra("courseInfo", detailBean.getAppendData().getInfo());
                        intent.putExtra("price", decimalFormat.format(detailBean.getAppendData().getVipPrice())+"");
                        intent.putExtra("isDisc", isDisc);
                        if (!TextUtils.isEmpty(eventParams)) {
                            intent.putExtra(AppConfig.eventIdKey, eventParams);
                        }
                        startActivityForResult(intent, 1);
                    }

                }else{
                    ToastHelper.show(this, getString(R.string.plase_login));
                }
                break;
            case R.id.img_consultation://联系客服
                consultationPopup = new ConsultationPopup(this, rlRoot, detailBean.getAppendData().getService_wxnum(), detailBean.getAppendData().getService_qrcode_url());
                consultationPopup.showPopup();
                break;
            // Request code 3 makes onActivityResult reload the column. Both intents carry the
            // spell price as "price", and only the second adds "isPay".
            case R.id.iv_free_audition:
                if (!TextUtils.isEmpty(AppConfig.userUmiid)&&!TextUtils.isEmpty(AppConfig.userUtoken)){
                    if(!TextUtils.isEmpty(eventParams)){
                        startActivityForResult(new Intent(this, ArtListenFreeAuditionActivity.class).putExtra("columnid",columnId).putExtra(AppConfig.eventIdKey
                        ,eventParams).putExtra("isspell",detailBean.getAppendData().getSpellcluster().getIsspell()).
                                putExtra("joinStatus",detailBean.getAppendData().getSpellcluster().getJoinStatus())
                                .putExtra("vipPrice",decimalFormat.format(detailBean.getAppendData().getVipPrice())+"")
                                .putExtra("joinid",detailBean.getAppendData().getSpellcluster().getJoinId()).putExtra("price",String.valueOf(decimalFormat.format(Double.valueOf(detailBean.getAppendData().getSpellcluster().getSpellprice()))))
                                .putExtra("isCoupons",detailBean.getAppendData().getSpellcluster().getIsCoupons()).putExtra("courseType", 4),3);
                    }else{
                        startActivityForResult(new Intent(this, ArtListenFreeAuditionActivity.class).putExtra("columnid",columnId).putExtra(AppConfig.eventIdKey
                                ,eventParams).putExtra("isspell",detailBean.getAppendData().getSpellcluster().getIsspell()).
                                putExtra("joinStatus",detailBean.getAppendData().getSpellcluster().getJoinStatus()).putExtra("vipPrice",decimalFormat.format(detailBean.getAppendData().getVipPrice())+"").putExtra("isPay",detailBean.getAppendData().getIspayed()+"").putExtra("joinid",detailBean.getAppendData().getSpellcluster().getJoinId())
                                .putExtra("price",String.valueOf(decimalFormat.format(Double.valueOf(detailBean.getAppendData().getSpellcluster().getSpellprice())))).putExtra("isCoupons",detailBean.getAppendData().getSpellcluster().getIsCoupons())
                                .putExtra("courseType", 4),3);
                    }
                }else {
                    DisplayUtils.toLogin(this);
                }

                break;
            case R.id.iv_extension_earn:
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    // isAgree 0 asks the user to accept the promoter terms first. Joining opens
                    // ExtensionCenterActivity for a result, and onActivityResult then marks it
                    // agreed and shares.
                    if (detailBean.getAppendData().getIsAgree() == 0) { //协议
                        final MyDialog dialog = new MyDialog(this, AppConfig.promoterTitleText, AppConfig.promoterBodyText);
                        dialog.setCanel(getString(R.string.cencel), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        dialog.setOk(getString(R.string.string_join), new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                startActivityForResult(new Intent(ArtListenActivity.this, ExtensionCenterActivity.class), ExtensionCenterActivity.EXTENSION_REQUEST_CODE);
                            }
                        });
                        dialog.show();
                    } else { //直接分享
                        new SharePopup(this, shareBean);
                    }
                } else { //未登录
                    ToastHelper.show(this, getString(R.string.plase_login));
                }
                break;
            case R.id.tv_has_more: //查看更多
                showGroupPopup();
                break;
            case R.id.tv_go_rule: //拼团规则
                startActivity(new Intent(this, GroupJoinFlowActivity.class));
                break;
            case R.id.rl_title_right2: //分享
                // When earning is on but the terms are not accepted, the share opens without the
                // extension data.
                if (detailBean.getAppendData().getIsEarn() == 1 && detailBean.getAppendData().getIsAgree() == 0) { //推广是否开启
                    shareBean.setExtension(false);
                }
                new SharePopup(this, shareBean);
                break;
            default:
                break;
        }
    }

    /**
     * Request failures change nothing on screen.
     */
    @Override
    public void errorhandle(String whoFlag, Call call, Exception e, int flag) {

    }

    /**
     * Next-page load triggered by pulling up at the end. listParams is not cleared, so a month
     * filter or sort set earlier still applies.
     */
    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // The header row is not a course, so the offset is one less than the list size. Header
        // plus 10 courses gives start "10".
        start = (courseList.size()-1)+"";//因为滑动需要去除课程介绍栏 所有把-1
        listParams.put("columnid", columnId);
        listParams.put("start", start);
        listParams.put("length", "10");
        listParams.put("direction", sortDirection);
        columnApi.loadSpecialColumnDetails(this, this, ApiUrls.listSpecialColumnClassroomUrl, "GET_SPECIAL_COLUMN_DETAILS_COURSE_LIST", listParams, false, false, false, rvArtListen);
    }


    /**
     * Code 1 reloads only when PayActivity returns result 2. Code 3 and the phone-login code
     * reload whatever the result. An extension result of 1 marks the terms accepted and opens
     * sharing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        switch (requestCode) { //把申请成为推客结果告诉艺听详情页，艺听详情页告诉分享弹窗和推广赚标识
            case ExtensionCenterActivity.EXTENSION_REQUEST_CODE: //推广协议
                if (resultCode == 1) {
                    if (detailBean != null) {
                        detailBean.getAppendData().setIsAgree(1);
                    }
                    new SharePopup(this, shareBean);
                }
                break;
            case 1: //单独购买返回刷新数据
                if (resultCode == 2) {
                    start = "0";
                    loadColumnData();
                }
                break;
            case 3: //免费试听返回刷新数据 登录返回刷新数据
            case AppMessageValues.LOGIN_BY_PHONE:
                start = "0";
                loadColumnData();
                break;
        }
    }

    /**
     * Releases in reverse of setup: the binding, the countdown and the EventBus registration.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbindService(serviceConnection);
        if(groupTimer!=null){
            groupTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fresh filtered load. Pull-up is switched back on because an earlier empty page may have
     * turned it off. "全部" sends no date range, and any other entry sends its starttime1 and
     * starttime2.
     */
    @Override
    public void onMonthSelected(ArtListenSpecialColumnDetalisListBean.AppendDataBean.ListBean.CoursestatisticsBean statisticsBean) {
        listParams.clear();
        rvArtListen.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        start = "0";
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            listParams.put("umiid", AppConfig.userUmiid);
        }
        listParams.put("columnid", columnId);
        listParams.put("start", start);
        listParams.put("length", "10");
        listParams.put("direction", sortDirection);
        if (statisticsBean.getTitle().equals("全部")) {
            columnApi.loadSpecialColumnDetails(this, this, ApiUrls.listSpecialColumnClassroomUrl, "GET_SPECIAL_COLUMN_DETAILS_COURSE_LIST", listParams, true, true, false, null);
        } else {
            listParams.put("starttime1", statisticsBean.getStarttime1());
            listParams.put("starttime2", statisticsBean.getStarttime2());
            columnApi.loadSpecialColumnDetails(this, this, ApiUrls.listSpecialColumnClassroomUrl, "GET_SPECIAL_COLUMN_DETAILS_COURSE_LIST", listParams, true, true, false, null);
        }
    }

    /**
     * Flips between "1" and "2" and reloads from offset 0. Other listParams entries, such as a
     * month range, are kept.
     */
    @Override
    public void onSortClick() {
        start = "0";
        if (sortDirection.equals("1")) {
            sortDirection = "2";
        } else {
            sortDirection = "1";
        }
        listParams.put("start", start);
        listParams.put("direction", sortDirection);
        columnApi.loadSpecialColumnDetails(this, this, ApiUrls.listSpecialColumnClassroomUrl, "GET_SPECIAL_COLUMN_DETAILS_COURSE_LIST", listParams, true, true, false, null);
    }

    /**
     * "1" shows the bought panel, and any other value shows the preview panel.
     */
    public void applyPurchaseType(String purchaseType) {
        if (purchaseType.equals("1")) {
            slNoBuy.setVisibility(View.GONE);
            rlPurchase.setVisibility(View.VISIBLE);
        } else {
            slNoBuy.setVisibility(View.VISIBLE);
            rlPurchase.setVisibility(View.GONE);
        }
    }

    /**
     * The adapter's tab change is applied through applyPurchaseType.
     */
    @Override
    public void onTypeChanged(String tabType) {
        applyPurchaseType(tabType);
    }

    private PopupWindow groupPopup;
    private ImageView ivGroupPopupClose;
    private RecyclerView rvGroupPopup;

    /**
     * Opens only when groupPopupList has entries. Exactly 10 entries adds a footer view. Closing
     * the popup also cancels the adapter's timers.
     */
    private void showGroupPopup() {
        if (groupPopupList != null && groupPopupList.size() > 0) {
            View view = LayoutInflater.from(this).inflate(R.layout.group_popuwindow, null);
            ivGroupPopupClose = view.findViewById(R.id.img_close);
            rvGroupPopup = view.findViewById(R.id.recyce_view);
            final MyGroupPopuwindowAdapter adapter = new MyGroupPopuwindowAdapter(R.layout.group_window_layout, groupPopupList, this, null);
            rvGroupPopup.setLayoutManager(new LinearLayoutManager(this));
            rvGroupPopup.setAdapter(adapter);
            if (groupPopupList != null && groupPopupList.size() == 10) {
                View footerView = LayoutInflater.from(this).inflate(R.layout.group_popuwindow_foot_layout, null);
                adapter.addFooterView(footerView);
            }
            //设置高度
            ViewGroup.LayoutParams p = rvGroupPopup.getLayoutParams();
            // The popup list is fixed at 300dp high, however many groups there are.
            p.height = DisplayUtils.dip2px(this, 300);
            rvGroupPopup.setLayoutParams(p);
            groupPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            groupPopup.setFocusable(false);
            ivGroupPopupClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    groupPopup.dismiss();
                    adapter.cancelTimers();
                }
            });
            groupPopup.showAtLocation(rlRoot, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * 开团或者加入拼团
     *
     * @param jionType // "open":开团   openGroupId:加入拼团的id
     */

    public void purchaseGroup(String jionType) {
        if (!TextUtils.isEmpty(AppConfig.userUmiid) && !TextUtils.isEmpty(AppConfig.userUtoken)) {
            AnalysysTracker.track(this, "course_spell_buy_click", "data_type#4#int", "title#" + detailBean.getAppendData().getTitle() + "#string", "data_id#" + columnId + "#int");
            Intent intent = new Intent(this, PayActivity.class);
            intent.putExtra("crid", columnId + "");
            intent.putExtra("courseType", 4);
            intent.putExtra("courseName", detailBean.getAppendData().getTitle());
            intent.putExtra("courseInfo", detailBean.getAppendData().getInfo());
            // Groups always use the spell price, not coursePrice. A user who is not logged in is
            // sent to login.
            intent.putExtra("price", openGroupPrice);
            intent.putExtra("isDisc", isDisc);
            if (jionType.equals("open")) {
                intent.putExtra("groupType", "1"); //开团
            } else {
                intent.putExtra("groupType", "2");
                intent.putExtra("openGroupId", jionType); //加入拼团的id
            }
           // "coupons" is set true only when the spell cluster allows coupons ("1"), and is left
           // unset otherwise.
           if(detailBean.getAppendData().getSpellcluster().getIsCoupons().equals("1")){ //是否可以使用优惠券
               intent.putExtra("coupons",true);
           }
            intent.putExtra("isJoinGroup",true);
            // Set after the branch, so "openGroupId" always holds jionType, which is "open" when
            // opening a group.
            intent.putExtra("openGroupId", jionType);
            if (!TextUtils.isEmpty(eventParams)) {
                intent.putExtra(AppConfig.eventIdKey, eventParams);
            }
            startActivityForResult(intent, 1);
        } else { //未登录
            DisplayUtils.toLogin(this);
        }
    }
    //拼团定时器
    private CountDownTimer groupTimer;

    private void initGroupViews() {
        groupList=new ArrayList<>();
        groupAdapter = new GroupBuyListAdapter(this,groupList,null);
        groupLv.setAdapter(groupAdapter);
        groupAdapter.notifyDataSetChanged();
        groupPopupList=new ArrayList<>();
        // Strike-through is added to the paint's existing flags.
        tvGroupOldPrice.getPaint().setFlags(tvGroupOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
    }

    /**
     * 分享课程
     */
    public void shareCourse() {
        new SharePopup(this, shareBean);
    }

    /**
     * Sent as "artfirequdao" on the detail request when non-empty.
     */
    private String channel;//渠道标识
    /**
     * Set by serviceConnection once PlayServer is bound. It is null until then.
     */
    public PlayServer.PlayBinder playBinder;
    /**
     * The adapter's backing list. After a fresh load, index 0 is headerBean and the course rows
     * follow.
     */
    List<ArtListenSpecialColumnDetalisListBean.AppendDataBean.ListBean> courseList; // 列表数据
    ArtListenSpecialColumnDetalisListBean.AppendDataBean.ListBean headerBean;//头部数据
    List<ArtListenSpecialColumnDetalisListBean.AppendDataBean.ListBean.CoursestatisticsBean> statisticsList;//头部数据
    ArtListenAdapter adapter; //适配器
    TextView tvTitle; //主标
    ShareBean shareBean; //分享数据
    String columnId; //专栏id
    ArtListenSpecialColumnDetalisListBean listBean; //专栏列表
    String eventParams; //打点
    /**
     * First visible row in the course list. The scroll listener updates it, and updateHeaderTitle
     * and the sticky header click read it.
     */
    private int currentPosition;//当前第一个可见位置
    SpecialColumnApi columnApi;
    Map<String, String> detailParams;
    /**
     * Shared by loadColumnData, onRefresh, onMonthSelected and onSortClick. Only loadColumnData
     * and onMonthSelected clear it.
     */
    Map<String, String> listParams;
    DecimalFormat decimalFormat;

    /**
     * Null until the first detail response. It is replaced on each reload and read by the click
     * handlers and the intents they build.
     */
    ArtListenSpecialColumnDetalisBean detailBean; //主数据

}
