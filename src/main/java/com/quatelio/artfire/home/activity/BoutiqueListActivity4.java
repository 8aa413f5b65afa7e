/*
 * Shows a paged list of courses under a banner carousel, with sort tabs (comprehensive, hot, new)
 * and learning-way filter tabs. Every tap, pull-down or pull-up changes the shared query state
 * (ordertype, direction, start, learnway) and then calls loadData. loadData sends a course-list
 * request and a banner request, and both answers come back through analysisData. The course answer
 * refills or extends the list that the adapter shares. The banner answer goes to applyBanner and
 * then initializeBanner. A scroll listener works out how far the list has scrolled so it can show
 * or hide the sticky sort bar, and event callbacks decide whether a deep-link event pop-up
 * appears.
 */
package com.quatelio.artfire.home.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.aliyun.activity.AliyunPlayerActivity;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.bean.EventBean;
import com.quatelio.artfire.global.bean.FilterEvetntBean;
import com.quatelio.artfire.global.network.ResultCallback;
import com.quatelio.artfire.home.adapter.BoutiqueListAdapter2;
import com.quatelio.artfire.home.bean.BoutiqueBannerBean;
import com.quatelio.artfire.home.bean.BoutqueListBean;
import com.quatelio.artfire.home.model.BoutiqueRequest;
import com.quatelio.artfire.home.model.RequestApi;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.views.EventUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 精品课列表页
 */
public class BoutiqueListActivity4 extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2, ResponseCallback, ResultCallback {

    /**
     * These views, bound from the activity layout, form the sticky sort bar above the list. init
     * finds a second set of comprehensive, hot and new controls inside headerView, and each sort
     * branch in onClick recolours both sets so they always show the same selected tab.
     */
    @BindView(R.id.tv_bl_comprehensive)
    TextView tvBlComprehensive;
    @BindView(R.id.tv_bl_hot)
    TextView tvBlHot;
    @BindView(R.id.img_bl_new)
    ImageView imgBlNew;
    @BindView(R.id.tv_new_add)
    TextView tvNewAdd;
    @BindView(R.id.rl_bl_new)
    RelativeLayout rlBlNew;
    @BindView(R.id.ll_bl_title)
    LinearLayout llBlTitle;
    /**
     * Sort key sent as ordertype. The comprehensive tab sets "2", the hot tab "3" and the new tab
     * "1". Starting at "2" matches the comprehensive tab being highlighted first.
     */
    private String ordertype = "2";
    /**
     * Order for the new tab only. Its button toggles this between "1" and "2", while the other
     * sort tabs reset it to "2" and send "1" to loadData instead.
     */
    private String direction = "2";
    /**
     * Offset of the first row to request, kept as a string. "0" marks a first page that replaces
     * the list, and a pull-up sets it to the current row count.
     */
    private String start = "0";
    @BindView(R.id.lv_bl)
    PullToRefreshListView lvBl;
    /**
     * Backing list shared with mBoutiqueAdapter. It is cleared and refilled in place, so
     * notifyDataSetChanged is enough to redraw.
     */
    private List<BoutqueListBean.AppendDataBean.ListBean> list;
    private List<BoutqueListBean.AppendDataBean.ListBean> list2;
    private RequestApi model;
    /**
     * Reused for every course-list request. loadData clears it first, so a learnway from an
     * earlier filter is gone once All is chosen.
     */
    private Map<String, String> params;
    private BoutiqueListAdapter2 mBoutiqueAdapter;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    private ImageView titleRightImg;



    //轮播图
    private List infos = new ArrayList();
    /**
     * Auto-play interval passed to the banner's setDelayTime.
     */
    private int DelayTime = 3000;
    //轮播图上面的tab
    View headerView;
    View footView;
    Banner banner_boutique_list;
    /**
     * Banner beans that produced an image in applyBanner, in banner order.
     */
    List<BoutiqueBannerBean.AppendDataBean.ListBean> listBeen;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.ll_want_hear)
    LinearLayout llWantHear;
    @BindView(R.id.iv_want_hear)
    ImageView ivWantHear;
    @BindView(R.id.tv_want_hear)
    TextView tvWantHear;
    @BindView(R.id.rl_want_hear)
    RelativeLayout rlWantHear;
    @BindView(R.id.ll_want_learn)
    LinearLayout llWantLearn;
    @BindView(R.id.iv_want_learn)
    ImageView ivWantLearn;
    @BindView(R.id.tv_want_learn)
    TextView tvWantLearn;
    @BindView(R.id.rl_want_learn)
    RelativeLayout rlWantLearn;
    @BindView(R.id.ll_want_painting)
    LinearLayout llWantPainting;
    @BindView(R.id.iv_want_painting)
    ImageView ivWantPainting;
    @BindView(R.id.tv_want_painting)
    TextView tvWantPainting;
    @BindView(R.id.rl_want_painting)
    RelativeLayout rlWantPainting;
    /**
     * Learning-way filter. "0" means All and is not sent; the hear, learn and painting tabs set
     * "3", "2" and "1".
     */
    String learnway = "0";
    TextView tv_boutique_comprehensive, tv_boutique_hot, tv_boutique_new_add;
    RelativeLayout rl_boutique_new;
    ImageView img_boutique_new;
    /**
     * Half the screen width. It is used both as the banner height and as the scroll distance at
     * which the sticky sort bar appears.
     */
    int bannerheight;
    @BindView(R.id.pull_to_foot)
    LinearLayout pullToFoot;
    @BindView(R.id.tv_nomore)
    TextView tvNomore;
    //tag
    private String flag;
    /**
     * Set in init when the first event should pop up. analysisData shows it on the first
     * course-list answer and clears the flag, so it shows once.
     */
    private boolean isShowEventPop;
    /**
     * Event used for the pop-up and by the GET_RED_PACK callbacks. It stays null until init or the
     * FILTER_LIST callback assigns it.
     */
    private EventBean.AppendDataBean.ListBean eventBean;
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before init, which reads bound views such as lvBl and llBlTitle.
        ButterKnife.bind(this);
        flag = getIntent().getStringExtra("flag");
        isShowTitle(true);
        llBlTitle.setVisibility(View.VISIBLE);
        // A non-empty "title" extra replaces the title text; a missing or empty one leaves the
        // text unchanged.
        if (getIntent().getStringExtra("title") != null && !getIntent().getStringExtra("title").equals("")) {
            getTitleText().setText(getIntent().getStringExtra("title") + "");
        }
        init();
    }

    /**
     * Builds the header and footer and wires the adapter and header tabs. It then starts the first
     * load, either directly or through the event filter, and installs the scroll listener that
     * drives the sticky sort bar.
     */
    private void init() {
        // The header holds the banner and the second set of sort tabs. The footer is the
        // end-of-list view that analysisData adds after an empty page.
        headerView = getLayoutInflater().inflate(R.layout.boutique_head, null);
        footView = getLayoutInflater().inflate(R.layout.pull_to_foot, null);
        footView.findViewById(R.id.pull_to_foot).setVisibility(View.VISIBLE);
        banner_boutique_list = (Banner) headerView.findViewById(R.id.banner_boutique_list);
        ViewGroup.LayoutParams layoutParams = banner_boutique_list.getLayoutParams();
        // Example: a screen 1080 pixels wide gives a 540-pixel banner and a 540-pixel scroll
        // threshold.
        bannerheight = DisplayUtils.getScreenWidth(this) / 2;
        layoutParams.height = bannerheight;
        banner_boutique_list.setLayoutParams(layoutParams);
        list = new ArrayList<>();
        mBoutiqueAdapter = new BoutiqueListAdapter2(this, "2", list);
        // The header is added before the adapter is set, which older ListView versions require.
        lvBl.getRefreshableView().addHeaderView(headerView);
        lvBl.setAdapter(mBoutiqueAdapter);
        model = new BoutiqueRequest();
        params = new HashMap<String, String>();
        tv_boutique_comprehensive = (TextView) headerView.findViewById(R.id.tv_boutique_comprehensive);
        tv_boutique_hot = (TextView) headerView.findViewById(R.id.tv_boutique_hot);
        rl_boutique_new = (RelativeLayout) headerView.findViewById(R.id.rl_boutique_new);
        tv_boutique_new_add = (TextView) headerView.findViewById(R.id.tv_boutique_new_add);
        img_boutique_new = (ImageView) headerView.findViewById(R.id.img_boutique_new);
        tv_boutique_comprehensive.setOnClickListener(this);
        tv_boutique_hot.setOnClickListener(this);
        rl_boutique_new.setOnClickListener(this);
        //判断是否需要过滤接口
        List<EventBean.AppendDataBean.ListBean> eventList = EventUtils.getEventList(AppConfig.openCourseListDeepLink);
        if (EventUtils.isFilterEvent(AppConfig.openCourseListDeepLink)) {//需要过滤接口
            EventUtils.filterEvent(this, eventList, true, false);
        } else {//不需要过滤接口
            loadData("1", null, true);
            if (eventList.size() > 0) {
                eventBean = eventList.get(0);//获取到弹框的相关数据
                if (EventUtils.isShowPopup(eventBean))
                    isShowEventPop = true;
            }
        }


        // 根据列表滚动的距离显示或隐藏顶部的排序栏
        lvBl.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                DebugLog.log("", "");
            }

            private int mCurrentfirstVisibleItem = 0;
            // Row records keyed by list position. A position gets a record only after it has been
            // the first visible row.
            private SparseArray recordSp = new SparseArray(0);

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                DebugLog.log("firstVisibleItem========", "" + firstVisibleItem);
                mCurrentfirstVisibleItem = firstVisibleItem;
                View firstView = view.getChildAt(0);
                if (null != firstView) {
                    // An existing record is reused and overwritten with the current height and
                    // top.
                    ItemRecod itemRecord = (ItemRecod) recordSp.get(firstVisibleItem);
                    if (null == itemRecord) {
                        itemRecord = new ItemRecod();
                    }
                    itemRecord.height = firstView.getHeight();
                    itemRecord.top = firstView.getTop();
                    recordSp.append(firstVisibleItem, itemRecord);
                }
                // With no banner, the bar shows as soon as the first row scrolls away. With a
                // banner, it shows once the scrolled distance reaches the banner height.
                if (banner_boutique_list.getVisibility() == View.GONE) {
                    if (firstVisibleItem == 0) {
                        llBlTitle.setVisibility(View.GONE);
                    } else {
                        llBlTitle.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (getScrollY() >= bannerheight) {
                        llBlTitle.setVisibility(View.VISIBLE);
                    } else {
                        llBlTitle.setVisibility(View.GONE);
                    }
                }
            }

            // Adds the recorded heights of the rows above the first visible one, then adds how far
            // that row is scrolled off the top, since its top is zero or negative. Example: row 0
            // was recorded 540 high and row 1 is first visible with top -100, so the result is 540
            // - (-100) = 640, which reaches bannerheight 540 and the bar shows. Rows never
            // recorded add 0.
            private int getScrollY() {
                int height = 0;
                for (int i = 0; i < mCurrentfirstVisibleItem; i++) {
                    ItemRecod itemRecod = (ItemRecod) recordSp.get(i);
                    if (null != itemRecod) {
                        height += itemRecod.height;
                    }
                }
                ItemRecod itemRecod = (ItemRecod) recordSp.get(mCurrentfirstVisibleItem);
                // With no record the row counts as top 0, so only the summed heights remain.
                if (null == itemRecod) {
                    itemRecod = new ItemRecod();
                }
                return height - itemRecod.top;
            }
        });
    }

    /**
     * Height and top of one row, captured in onScroll the last time that row was first visible.
     */
    public class ItemRecod {
        int height = 0;
        int top = 0;
    }

    /**
     * 请求数据
     */
    private void loadData(String directions, Object objects, boolean showdoiglog) {
        // Each load turns both pull directions back on and removes the end-of-list footer, undoing
        // what an empty page set in analysisData.
        lvBl.setMode(PullToRefreshBase.Mode.BOTH);
        lvBl.getRefreshableView().removeFooterView(footView);
        // On a first page the adapter is set on the list again before the request.
        if (start.equals("0")) {
            lvBl.setAdapter(mBoutiqueAdapter);
        }
        params.clear();
        params.put("type", "1");
        params.put("direction", directions);
        params.put("ordertype", ordertype);
        params.put("start", start);
        // The page size comes from AppConfig; start plus this length gives the next window of
        // rows.
        params.put("length", AppConfig.defaultPageSize);
        // The filter is sent only when a specific learning way is chosen.
        if (!learnway.equals("0")) {
            params.put("learnway", learnway);
        }
        // The tags GET_COURSE_LIST and GET_BOUTIQUE_BANNER route answers to analysisData. objects
        // is passed through unchanged: pull gestures pass the list view and taps pass null.
        model.postWithParams(this, ApiUrls.listClassroomUrl, "GET_COURSE_LIST",
                params, showdoiglog, true, true, objects);
        // The banner is requested again on every load, later pages included, without a progress
        // dialog.
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("sbelong", "2");
        model.postWithParams(this, ApiUrls.getSysBannerUrl, "GET_BOUTIQUE_BANNER",
                stringStringMap, false, false, false, null);

    }

    @Override
    public String setTitle() {
        // Title text from the boutique_course string resource.
        return getResources().getString(R.string.boutique_course);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_boutique_list2;
    }

    @Override
    public void wingetListener() {
        tvBlComprehensive.setOnClickListener(this);
        tvBlHot.setOnClickListener(this);
        rlBlNew.setOnClickListener(this);
        lvBl.setOnRefreshListener(this);
        rlAll.setOnClickListener(this);
        rlWantHear.setOnClickListener(this);
        rlWantLearn.setOnClickListener(this);
        rlWantPainting.setOnClickListener(this);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onClick(View v) {
        // Sort branches come in pairs, one for the sticky bar and one for the header, doing the
        // same work. A sort change clears the list, resets start to "0" and loads page one. Filter
        // branches only set learnway and rely on analysisData to empty the list when start is "0".
        switch (v.getId()) {
            case R.id.tv_bl_comprehensive: {
                img_boutique_new.setImageResource(R.mipmap.newly_added);
                imgBlNew.setImageResource(R.mipmap.newly_added);
                direction = "2";
                // Tapping the comprehensive tab while it is already active sends no request.
                // direction and the arrow icons have already been changed by this point.
                if (ordertype.equals("2")) {
                    return;
                }
                list.clear();
                start = "0";
                pullToFoot.setVisibility(View.GONE);
                ordertype = "2";
                tv_boutique_comprehensive.setTextColor(getResources().getColor(R.color.text_ccab86));
                tv_boutique_hot.setTextColor(getResources().getColor(R.color.text_444));
                tv_boutique_new_add.setTextColor(getResources().getColor(R.color.text_444));
                tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_ccab86));
                tvBlHot.setTextColor(getResources().getColor(R.color.text_444));
                tvNewAdd.setTextColor(getResources().getColor(R.color.text_444));
                loadData("1", null, true);
            }
            break;
            case R.id.tv_bl_hot: {
                img_boutique_new.setImageResource(R.mipmap.newly_added);
                imgBlNew.setImageResource(R.mipmap.newly_added);
                direction = "2";
                if (ordertype.equals("3")) {
                    return;
                }
                list.clear();
                start = "0";
                pullToFoot.setVisibility(View.GONE);
                ordertype = "3";
                tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_444));
                tvBlHot.setTextColor(getResources().getColor(R.color.text_ccab86));
                tvNewAdd.setTextColor(getResources().getColor(R.color.text_444));
                tv_boutique_comprehensive.setTextColor(getResources().getColor(R.color.text_444));
                tv_boutique_hot.setTextColor(getResources().getColor(R.color.text_ccab86));
                tv_boutique_new_add.setTextColor(getResources().getColor(R.color.text_444));
                loadData("1", null, true);
            }
            break;
            case R.id.rl_bl_new: {
                list.clear();
                // Tapping New toggles the order. Any other sort tab leaves direction at "2", so
                // the first tap on New makes it "1" with the down arrow, and the next tap makes it
                // "2" with the up arrow.
                if (direction.equals("1")) {
                    direction = "2";
                    imgBlNew.setImageResource(R.mipmap.newly_added_upward);
                    img_boutique_new.setImageResource(R.mipmap.newly_added_upward);
                } else {
                    direction = "1";
                    imgBlNew.setImageResource(R.mipmap.newly_added_down);
                    img_boutique_new.setImageResource(R.mipmap.newly_added_down);
                }
                start = "0";
                pullToFoot.setVisibility(View.GONE);
                ordertype = "1";
                tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_444));
                tvBlHot.setTextColor(getResources().getColor(R.color.text_444));
                tvNewAdd.setTextColor(getResources().getColor(R.color.text_ccab86));

                tv_boutique_comprehensive.setTextColor(getResources().getColor(R.color.text_444));
                tv_boutique_hot.setTextColor(getResources().getColor(R.color.text_444));
                tv_boutique_new_add.setTextColor(getResources().getColor(R.color.text_ccab86));

                // Only the New tab sends its toggled direction; the other tabs always send "1".
                loadData(direction, null, true);
            }
            break;
            case R.id.rl_all: {
                // start is reset before the repeat-tap check, so it is "0" even when the tap is
                // ignored.
                start = "0";
                // A repeat tap on the active filter sends nothing.
                if (learnway.equals("0")) {
                    return;
                }
                learnway = "0";
                tvAll.setTextColor(getResources().getColor(R.color.text_ccab86));
                tvWantHear.setTextColor(getResources().getColor(R.color.text_666666));
                tvWantLearn.setTextColor(getResources().getColor(R.color.text_666666));
                tvWantPainting.setTextColor(getResources().getColor(R.color.text_666666));
                loadData("1", null, true);
            }
            break;
            case R.id.rl_want_hear: {
                start = "0";
                if (learnway.equals("3")) {
                    return;
                }
                learnway = "3";
                tvAll.setTextColor(getResources().getColor(R.color.text_666666));
                tvWantHear.setTextColor(getResources().getColor(R.color.text_ccab86));
                tvWantLearn.setTextColor(getResources().getColor(R.color.text_666666));
                tvWantPainting.setTextColor(getResources().getColor(R.color.text_666666));
                loadData("1", null, true);
            }
            break;
            case R.id.rl_want_learn: {
                start = "0";
                if (learnway.equals("2")) {
                    return;
                }

                learnway = "2";
                tvAll.setTextColor(getResources().getColor(R.color.text_666666));
                tvWantHear.setTextColor(getResources().getColor(R.color.text_666666));
                tvWantLearn.setTextColor(getResources().getColor(R.color.text_ccab86));
                tvWantPainting.setTextColor(getResources().getColor(R.color.text_666666));
                loadData("1", null, true);
            }
            break;
            case R.id.rl_want_painting: {
                start = "0";
                if (learnway.equals("1")) {
                    return;
                }
                learnway = "1";
                tvAll.setTextColor(getResources().getColor(R.color.text_666666));
                tvWantHear.setTextColor(getResources().getColor(R.color.text_666666));
                tvWantLearn.setTextColor(getResources().getColor(R.color.text_666666));
                tvWantPainting.setTextColor(getResources().getColor(R.color.text_ccab86));
                loadData("1", null, true);
            }
            break;
            // Header copies of the sort tabs. They run the same steps as the sticky-bar branches
            // above.
            case R.id.tv_boutique_comprehensive:
                img_boutique_new.setImageResource(R.mipmap.newly_added);
                imgBlNew.setImageResource(R.mipmap.newly_added);
                direction = "2";
                if (ordertype.equals("2")) {
                    return;
                }
                list.clear();
                start = "0";
                ordertype = "2";
                tv_boutique_comprehensive.setTextColor(getResources().getColor(R.color.text_ccab86));
                tv_boutique_hot.setTextColor(getResources().getColor(R.color.text_444));
                tv_boutique_new_add.setTextColor(getResources().getColor(R.color.text_444));
                tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_ccab86));
                tvBlHot.setTextColor(getResources().getColor(R.color.text_444));
                tvNewAdd.setTextColor(getResources().getColor(R.color.text_444));
                loadData("1", null, true);
                break;
            case R.id.tv_boutique_hot:
                img_boutique_new.setImageResource(R.mipmap.newly_added);
                imgBlNew.setImageResource(R.mipmap.newly_added);
                direction = "2";
                if (ordertype.equals("3")) {
                    return;
                }
                list.clear();
                start = "0";
                ordertype = "3";
                tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_444));
                tvBlHot.setTextColor(getResources().getColor(R.color.text_ccab86));
                tvNewAdd.setTextColor(getResources().getColor(R.color.text_444));
                tv_boutique_comprehensive.setTextColor(getResources().getColor(R.color.text_444));
                tv_boutique_hot.setTextColor(getResources().getColor(R.color.text_ccab86));
                tv_boutique_new_add.setTextColor(getResources().getColor(R.color.text_444));
                loadData("1", null, true);
                break;
            case R.id.rl_boutique_new:
                list.clear();
                if (direction.equals("1")) {
                    direction = "2";
                    imgBlNew.setImageResource(R.mipmap.newly_added_upward);
                    img_boutique_new.setImageResource(R.mipmap.newly_added_upward);
                } else {
                    direction = "1";
                    imgBlNew.setImageResource(R.mipmap.newly_added_down);
                    img_boutique_new.setImageResource(R.mipmap.newly_added_down);
                }
                start = "0";
                ordertype = "1";
                tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_444));
                tvBlHot.setTextColor(getResources().getColor(R.color.text_444));
                tvNewAdd.setTextColor(getResources().getColor(R.color.text_ccab86));

                tv_boutique_comprehensive.setTextColor(getResources().getColor(R.color.text_444));
                tv_boutique_hot.setTextColor(getResources().getColor(R.color.text_444));
                tv_boutique_new_add.setTextColor(getResources().getColor(R.color.text_ccab86));

                loadData(direction, null, true);
                break;
        }
    }

    @Override
    public void analysisData(String calssName, Object o, int requestCode) {
        // calssName is the tag that loadData passed to postWithParams.
        if (calssName.equals("GET_COURSE_LIST")) {
            // The pending event pop-up shows with the first course-list answer and is then
            // switched off.
            if (isShowEventPop) {
                EventUtils.showPopup(BoutiqueListActivity4.this, pullToFoot, eventBean);
                isShowEventPop = false;
            }
            // A first page replaces the list; later pages are appended.
            if (start.equals("0")) {
                list.clear();
            }
            BoutqueListBean userBean2 = (BoutqueListBean) o;
            // An empty page turns off pull-up, because there is nothing more to fetch, and shows
            // the footer. The next loadData reverses both.
            if (userBean2.getAppendData().getList().size() == 0) {
                lvBl.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                lvBl.getRefreshableView().addFooterView(footView);
                mBoutiqueAdapter.notifyDataSetChanged();
            }
            if (start.equals("0")) {
                list.addAll(userBean2.getAppendData().getList());
            } else {
                list.addAll(userBean2.getAppendData().getList());
            }
            mBoutiqueAdapter.notifyDataSetChanged();
        } else if (calssName.equals("GET_BOUTIQUE_BANNER")) {
            BoutiqueBannerBean userBean = (BoutiqueBannerBean) o;
            // An empty banner list hides the banner, which also switches the scroll listener to
            // its first-row rule.
            if (userBean.getAppendData().getList().size() == 0) {
                banner_boutique_list.setVisibility(View.GONE);
            } else {
                banner_boutique_list.setVisibility(View.VISIBLE);
                // applyBanner then replaces listBeen with the subset of beans that yield an image.
                listBeen = userBean.getAppendData().getList();
                applyBanner(userBean.getAppendData().getList());
            }
        }
    }

    /**
     * Here list is the banner parameter, not the course-list field. Each bean adds one image
     * chosen by its recommendationtype: the course image for 1 and 3, web for 2, simple for 4,
     * activity for 5 and video for 8. Other types add nothing and are left out of listBeen.
     * Example: types 1, 6, 8 give two images, and listBeen holds the first and third beans, so
     * banner position 1 opens the video bean.
     */
    private void applyBanner(List<BoutiqueBannerBean.AppendDataBean.ListBean> list) {
        infos.clear();
        listBeen = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // Comparing the size before and after shows whether this bean added an image, which
            // keeps infos and listBeen aligned.
            int before = infos.size();
            if (list.get(i).getRecommendationtype() == 1) {
                infos.add(list.get(i).getCoursebannerimage());
            } else if (list.get(i).getRecommendationtype() == 2) {
                infos.add(list.get(i).getWebbannerimage());
            } else if (list.get(i).getRecommendationtype() == 3) {
                infos.add(list.get(i).getCoursebannerimage());
            } else if (list.get(i).getRecommendationtype() == 4) {
                infos.add(list.get(i).getSimplebannerimage());
            } else if (list.get(i).getRecommendationtype() == 5) {
                infos.add(list.get(i).getActivitybannerimage());
            } else if (list.get(i).getRecommendationtype() == 8) {
                infos.add(list.get(i).getVideobannerimage());
            }
            if (infos.size() > before) {
                listBeen.add(list.get(i));
            }
        }
        initializeBanner();
    }

    // 初始化Banner、
    private void initializeBanner() {
        // Sets up the banner from infos and starts it. It must run after applyBanner so that infos
        // and listBeen agree.
        banner_boutique_list.setBannerStyle(1);
        // 加载器
        banner_boutique_list.setImageLoader(new GlideImageLoader());
        // 传入图片集合
        banner_boutique_list.setImages(infos);
        banner_boutique_list.setDelayTime(DelayTime);
        // position indexes listBeen, which matches infos. Type 1 opens course detail and type 3
        // series detail, each with its id as crid. Types 2 and 5 open the web page and type 8 the
        // video player; type 4 has no click action.
        banner_boutique_list.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                DebugLog.log("", "dianjidianjidianjidianji====" + position);
                if (listBeen.get(position).getRecommendationtype() == 1) {
                    Intent intent = new Intent(BoutiqueListActivity4.this, BoutiqueDetailActivity.class);
                    intent.putExtra("crid", listBeen.get(position).getCourseid() + "");
                    startActivity(intent);
                } else if (listBeen.get(position).getRecommendationtype() == 3) {
                    Intent intent = new Intent(BoutiqueListActivity4.this, SeriesDetailActivity2.class);
                    intent.putExtra("crid", listBeen.get(position).getSeriesid() + "");
                    startActivity(intent);
                }else if (listBeen.get(position).getRecommendationtype()==2) {
                    Intent intentWeb = new Intent();
                    intentWeb.setClass(BoutiqueListActivity4.this, WebAtyActivity.class);
                    intentWeb.putExtra("URL",
                            listBeen.get(position).getWeburl());
                    startActivity(intentWeb);
                } else if (listBeen.get(position).getRecommendationtype() == 8) {
                    Intent intent = new Intent(BoutiqueListActivity4.this, AliyunPlayerActivity.class);
                    intent.putExtra("flag", "banner");
                    intent.putExtra("videoid", listBeen.get(position).getVideoid());
                    intent.putExtra("coverurl", listBeen.get(position).getCoverurl());
                    intent.putExtra("adimage", listBeen.get(position).getAdimage());
                    intent.putExtra("adjumpurl", listBeen.get(position).getAdjumpurl());
                    startActivity(intent);
                }else if (listBeen.get(position).getRecommendationtype() == 5) {
                    Intent intentWeb = new Intent();
                    intentWeb.setClass(BoutiqueListActivity4.this, WebAtyActivity.class);
                    intentWeb.putExtra("URL", listBeen.get(position).getActivityurl());
                    ShareBean shareBean = new ShareBean();
                    // Share fields are filled only when the bean has a share with a non-empty URL.
                    // A missing description or title falls back to fixed text, and a missing head
                    // image to an empty string. Otherwise an empty ShareBean is still attached.
                    if (listBeen.get(position).getShare() != null && !TextUtils.isEmpty(listBeen.get(position).getShare().getUrl())) {
                        shareBean.setUrl(listBeen.get(position).getShare().getUrl());
                        if (TextUtils.isEmpty(listBeen.get(position).getShare().getDesc())) {
                            shareBean.setDesc("学艺术，上墨林！");
                        } else {
                            shareBean.setDesc(listBeen.get(position).getShare().getDesc());
                        }
                        if (TextUtils.isEmpty(listBeen.get(position).getShare().getHeadimg())) {
                            shareBean.setHeadimg("");
                        } else {
                            shareBean.setHeadimg(listBeen.get(position).getShare().getHeadimg());
                        }
                        if (TextUtils.isEmpty(listBeen.get(position).getShare().getTitle())) {
                            shareBean.setTitle("墨林分享");
                        } else {
                            shareBean.setTitle(listBeen.get(position).getShare().getTitle());
                        }
                    }
                    intentWeb.putExtra("share", shareBean);
                    // Without an activity URL nothing opens.
                    if (!TextUtils.isEmpty(listBeen.get(position).getActivityurl())) {
                        startActivity(intentWeb);
                    }
                }

            }
        });
        banner_boutique_list.start();
    }

    /**
     * Connects the banner library's loader to ImageLoader2. path is one entry of infos, converted
     * with toString.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            ImageLoader2.loadSizedUrlError(path.toString(), imageView);
        }
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase pullToRefreshBase) {
        // Reloads page one for the current sort and filter. Only the New sort passes its own
        // direction.
        lvBl.getRefreshableView().removeFooterView(footView);
        start = "0";
        if (ordertype.equals("1")) {
            loadData(direction, lvBl, true);
        } else {
            loadData("1", lvBl, true);
        }
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase pullToRefreshBase) {
        // Offset paging: with 20 rows shown, start becomes "20" and the next page is appended.
        start = list.size() + "";
        if (ordertype.equals("1")) {
            loadData(direction, lvBl, true);
        } else {
            loadData("1", lvBl, true);
        }
    }


    @Override
    protected void onResume() {
        //开始轮播
        super.onResume();
        // Auto-play runs only while the activity is in the foreground and stops again in onPause.
        banner_boutique_list.startAutoPlay();
    }

    @Override
    protected void onPause() {
        //结束轮播
        super.onPause();
        banner_boutique_list.stopAutoPlay();
    }

    /**
     * 事件相关
     */
    @Override
    public void succesCalllback(String type, Object data, int flag) {
        // FILTER_LIST is the answer to the filterEvent call in init. The course list loads now
        // without a dialog, and the first returned event id is shown as a pop-up straight away.
        if (type.equals("FILTER_LIST")) {
            loadData("1", null, false);
            FilterEvetntBean event = (FilterEvetntBean) data;
            List<Integer> idEventList = event.getAppendData().getList();
            if (idEventList != null) {
                if (idEventList.size() > 0) {
                    eventBean = EventUtils.getEventFromId(idEventList.get(0));
                    EventUtils.showPopup(BoutiqueListActivity4.this, pullToFoot, eventBean);
                }
            }
            return;
        }
        // GET_RED_PACK runs the action of the current event, if one was set.
        if (type.equals("GET_RED_PACK")) {
            if (eventBean != null) {
                EventUtils.goToWhat(BoutiqueListActivity4.this, eventBean);
            }
            return;
        }
    }

    @Override
    public void errorhandle(String type, Call call, Exception e, int flag) {

    }

    @Override
    public void faildCalllback(String type, Call call, Exception e, int flag) {
        // If filtering fails, the list still loads, but no pop-up is shown.
        if (type.equals("FILTER_LIST")) {
            loadData("1", null, false);
            return;
        }
        if (type.equals("GET_RED_PACK")) {
            if (eventBean != null) {
                EventUtils.eventErrorHandle(eventBean);
            }
            return;
        }
    }

    @Override
    public void errorCalllback(String type, Object data, int flag) {
        // Handled the same way as faildCalllback: the list still loads, and the event gets its
        // error handling.
        if (type.equals("FILTER_LIST")) {
            loadData("1", null, false);
            return;
        }
        if (type.equals("GET_RED_PACK")) {
            if (eventBean != null) {
                EventUtils.eventErrorHandle(eventBean);
            }
            return;
        }
    }

}
