/*
 * Shows a tabbed list of courses with four sort headers, fetching the tab list from the server and
 * creating one Courses1ChildFragment per tab. onCreate reads the title, type and tabId extras.
 * initView then either hands the deep link event to EventUtils.filterEvent, whose FILTER_LIST
 * reply in the callbacks runs loadData, or calls loadData directly. loadTagList sends
 * TAB_LIST_URL, analysisData receives the reply and setViewPager builds the pages. Each tab's sort
 * state sits at its index in tagincludeList, priceList and addList: onClick writes it and asks the
 * current fragment to reload, and onPageSelected reads it back to redraw the header.
 */
package com.quatelio.artfire.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.bean.EventBean;
import com.quatelio.artfire.global.bean.FilterEvetntBean;
import com.quatelio.artfire.global.network.ResultCallback;
import com.quatelio.artfire.home.fragment.Courses1ChildFragment;
import com.quatelio.artfire.home.model.HomeRequestImpl;
import com.quatelio.artfire.personalCenter.bean.TagBean;
import com.quatelio.artfire.views.EventUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 类描述：精品课门大厅
 */
public class BoutiqueListActivity2 extends BaseActivity implements View.OnClickListener, ResponseCallback, ResultCallback {
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.img_price)
    ImageView imgPrice;
    @BindView(R.id.rl_bl_new)
    RelativeLayout rlBlNew;
    @BindView(R.id.img_bl_new)
    ImageView imgBlNew;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;
    //tab选中的位置
    private int mPosition = 0;
    /**
     * Index of the tab to open first, found by setViewPager; -2 means no tab id matched, and then
     * setCurrentItem is skipped.
     */
    int sum = -2;
    /**
     * One fragment per tab in tab order, so index i matches pager page i and entry i of the per
     * tab lists; null until the first tab reply, which onPageSelected checks before using it.
     */
    private ArrayList<Fragment> frameLayoutList;
    private Courses1ChildFragment groupDetailFragment;
    private String[] titles;
    private Context mContext;
    /**
     * Tabs from the latest TAB_LIST_URL reply; onClick reads the tab id at mPosition from it when
     * asking a fragment to reload.
     */
    private List<TagBean.AppendDataBean.TabListBean> tabList;
    /**
     * Per tab direction of the price and new sorts: "0" until the header is first tapped, then
     * alternating "2" (upward icon) and "1" (down icon).
     */
    public ArrayList<String> priceList, addList;
    /**
     * After setViewPager it refers to the last tab's list, which tagincludeList also holds.
     */
    private static ArrayList<String> tagNameList;
    /**
     * Entry i belongs to tab i. Each instance of this screen keeps its own, as with priceList and
     * addList, so a second one opened on top leaves the first one's tabs as they were.
     */
    public ArrayList<ArrayList<String>> tagincludeList;
    private ImageView titleRightImg;
    /**
     * Tab id from the tabId extra; when non-empty setViewPager opens the tab with this id,
     * otherwise the one with id "0".
     */
    private String mTagId = "";
    private TagBean.AppendDataBean.TabListBean tabListBean;
    /**
     * The type extra, passed unchanged to every fragment and mapped to the request type in
     * loadTagList.
     */
    private String mType;
    @BindView(R.id.tv_new_add)
    TextView tvNewAdd;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_bl_comprehensive)
    TextView tvBlComprehensive;
    @BindView(R.id.tv_bl_hot)
    TextView tvBlHot;
    @BindView(R.id.ll_bl_title)
    LinearLayout llBlTitle;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;
    private HomeRequestImpl homeModel;
    /**
     * Request parameters reused by loadTagList and cleared before every request, so no key from an
     * earlier call remains.
     */
    private HashMap<String, String> groupGarams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // The title is replaced only when the extra is non-null and non-empty.
        if (getIntent().getStringExtra("title") != null && !getIntent().getStringExtra("title").equals("")) {
            getTitleText().setText("" + getIntent().getStringExtra("title"));
        }
        mType = getIntent().getStringExtra("type");
        mTagId = getIntent().getStringExtra("tabId");
        // Runs after mType and mTagId are read, because loadTagList builds its request from mType
        // right away and setViewPager later picks the tab from mTagId.
        initView();
    }

    private void initView() {
        // The per tab lists are created here, empty, so onClick and onPageSelected find non-null
        // lists even before any tabs arrive.
        tagincludeList = new ArrayList<>();
        priceList = new ArrayList<>();
        addList = new ArrayList<>();
        homeModel = new HomeRequestImpl();
        groupGarams = new HashMap<>();
        titleRightImg = getTitleRightImg();
        titleRightImg.setVisibility(View.VISIBLE);
        titleRightImg.setImageResource(R.mipmap.title_search);
        titleRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(mContext, SearchActivity1.class));


            }
        });

        // Events attached to the course list deep link. With a filter event, loading waits for the
        // FILTER_LIST reply in the callbacks below, which runs loadData whether that request
        // succeeds, fails or errors.
        List<EventBean.AppendDataBean.ListBean> list = EventUtils.getEventList(AppConfig.openCourseListDeepLink);
        if (EventUtils.isFilterEvent(AppConfig.openCourseListDeepLink)) {
            EventUtils.filterEvent(BoutiqueListActivity2.this, list, true, false);
        } else {
            loadData();
            // Flags the popup only when the first event asks for it; analysisData shows it with the
            // tab reply. An empty event list leaves the flag false.
            if (list.size() > 0) {
                eventBean = list.get(0);
                if (EventUtils.isShowPopup(eventBean)) {
                    isShowEventPop = true;
                }
            }
        }

    }

    /**
     * Set in initView and cleared by analysisData once the popup has been shown.
     */
    private boolean isShowEventPop;

    /**
     * Single entry for loading, called from initView and from all three FILTER_LIST callbacks.
     */
    private void loadData() {
        loadTagList();

    }


    @Override
    public String setTitle() {
        return getResources().getString(R.string.string_basic_door);
    }


    @Override
    public int setLayoutId() {
        return R.layout.activity_boutique_list3;
    }

    /**
     * Wires the four sort headers to onClick, and the pager so that each tab's own sort header
     * comes back when the tab is selected.
     */
    @Override
    public void wingetListener() {
        tvBlComprehensive.setOnClickListener(this);
        tvBlHot.setOnClickListener(this);
        rlBlNew.setOnClickListener(this);
        rlPrice.setOnClickListener(this);
        //监听tab切换跳转的页面
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int idex) {
                // Updated first, because onClick uses mPosition to pick the tab's state and
                // fragment.
                mPosition = idex;
                // The first entry of the tab's list is the active sort: "1" comprehensive, "2"
                // hot, "3" price, "4" new. The matching header text gets text_ccab86 and the rest
                // text_444, and both arrows are redrawn from priceList and addList: "1" down, "0"
                // neutral, anything else upward. Example: a tab last sorted by price with
                // priceList "2" shows the price header highlighted with the upward arrow.
                if (tagincludeList != null && tagincludeList.get(idex).get(0).equals("1")) {
                    if (priceList.get(idex).equals("1")) {
                        imgPrice.setImageResource(R.mipmap.newly_added_down);
                    } else if (priceList.get(idex).equals("0")) {
                        imgPrice.setImageResource(R.mipmap.newly_added);
                    } else {
                        imgPrice.setImageResource(R.mipmap.newly_added_upward);
                    }
                    if (addList.get(idex).equals("1")) {
                        imgBlNew.setImageResource(R.mipmap.newly_added_down);
                    } else if (addList.get(idex).equals("0")) {
                        imgBlNew.setImageResource(R.mipmap.newly_added);
                    } else {
                        imgBlNew.setImageResource(R.mipmap.newly_added_upward);
                    }
                    tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_ccab86));
                    tvBlHot.setTextColor(getResources().getColor(R.color.text_444));
                    tvNewAdd.setTextColor(getResources().getColor(R.color.text_444));
                    tvPrice.setTextColor(getResources().getColor(R.color.text_444));
                } else if (tagincludeList != null && tagincludeList.get(idex).get(0).equals("2")) {
                    if (priceList.get(idex).equals("1")) {
                        imgPrice.setImageResource(R.mipmap.newly_added_down);
                    } else if (priceList.get(idex).equals("0")) {
                        imgPrice.setImageResource(R.mipmap.newly_added);
                    } else {
                        imgPrice.setImageResource(R.mipmap.newly_added_upward);
                    }
                    if (addList.get(idex).equals("1")) {
                        imgBlNew.setImageResource(R.mipmap.newly_added_down);
                    } else if (addList.get(idex).equals("0")) {
                        imgBlNew.setImageResource(R.mipmap.newly_added);
                    } else {
                        imgBlNew.setImageResource(R.mipmap.newly_added_upward);
                    }
                    tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_444));
                    tvBlHot.setTextColor(getResources().getColor(R.color.text_ccab86));
                    tvNewAdd.setTextColor(getResources().getColor(R.color.text_444));
                    tvPrice.setTextColor(getResources().getColor(R.color.text_444));
                } else if (tagincludeList != null && tagincludeList.get(idex).get(0).equals("3")) {
                    if (priceList.get(idex).equals("1")) {
                        imgPrice.setImageResource(R.mipmap.newly_added_down);
                    } else if (priceList.get(idex).equals("0")) {
                        imgPrice.setImageResource(R.mipmap.newly_added);
                    } else {
                        imgPrice.setImageResource(R.mipmap.newly_added_upward);
                    }
                    if (addList.get(idex).equals("1")) {
                        imgBlNew.setImageResource(R.mipmap.newly_added_down);
                    } else if (addList.get(idex).equals("0")) {
                        imgBlNew.setImageResource(R.mipmap.newly_added);
                    } else {
                        imgBlNew.setImageResource(R.mipmap.newly_added_upward);
                    }
                    tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_444));
                    tvBlHot.setTextColor(getResources().getColor(R.color.text_444));
                    tvNewAdd.setTextColor(getResources().getColor(R.color.text_444));
                    tvPrice.setTextColor(getResources().getColor(R.color.text_ccab86));
                } else if (tagincludeList != null && tagincludeList.get(idex).get(0).equals("4")) {
                    if (priceList.get(idex).equals("1")) {
                        imgPrice.setImageResource(R.mipmap.newly_added_down);
                    } else if (priceList.get(idex).equals("0")) {
                        imgPrice.setImageResource(R.mipmap.newly_added);
                    } else {
                        imgPrice.setImageResource(R.mipmap.newly_added_upward);
                    }
                    if (addList.get(idex).equals("1")) {
                        imgBlNew.setImageResource(R.mipmap.newly_added_down);
                    } else if (addList.get(idex).equals("0")) {
                        imgBlNew.setImageResource(R.mipmap.newly_added);
                    } else {
                        imgBlNew.setImageResource(R.mipmap.newly_added_upward);
                    }
                    tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_444));
                    tvBlHot.setTextColor(getResources().getColor(R.color.text_444));
                    tvNewAdd.setTextColor(getResources().getColor(R.color.text_ccab86));
                    tvPrice.setTextColor(getResources().getColor(R.color.text_444));
                } else if (tagincludeList != null && tagincludeList.get(idex).get(0).equals("4")) {
                    if (priceList.get(idex).equals("1")) {
                        imgPrice.setImageResource(R.mipmap.newly_added_upward);
                    } else if (priceList.get(idex).equals("0")) {
                        imgPrice.setImageResource(R.mipmap.newly_added);
                    } else {
                        imgPrice.setImageResource(R.mipmap.newly_added_down);
                    }
                    if (addList.get(idex).equals("1")) {
                        imgBlNew.setImageResource(R.mipmap.newly_added_upward);
                    } else if (addList.get(idex).equals("0")) {
                        imgBlNew.setImageResource(R.mipmap.newly_added);
                    } else {
                        imgBlNew.setImageResource(R.mipmap.newly_added_down);
                    }
                    tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_444));
                    tvBlHot.setTextColor(getResources().getColor(R.color.text_444));
                    tvNewAdd.setTextColor(getResources().getColor(R.color.text_ccab86));
                    tvPrice.setTextColor(getResources().getColor(R.color.text_444));
                }
                // Tells the fragment of the newly selected page which sort code is active on it,
                // e.g. "3" for a tab last sorted by price.
                if (
                        frameLayoutList != null) {
                    ((Courses1ChildFragment) frameLayoutList.get(idex)).setmOT("" + tagincludeList.get(idex).get(0));
                }
            }


            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Builds the tab list request and sends it as TAB_LIST_URL; the reply is handled under the
     * same flag in analysisData.
     */
    public void loadTagList() {
        groupGarams.clear();
        // umiid is sent only when the user has a non-empty one; utoken and client are always sent.
        if (AppConfig.userUmiid != null && !AppConfig.userUmiid.equals("")) {
            groupGarams.put("umiid", AppConfig.userUmiid);
        }
        groupGarams.put("utoken", AppConfig.userUtoken);
        groupGarams.put("client", AppConfig.appType);
        // The type sent is the reverse of the extra: mType "1" gives "0", and any other value,
        // null included, gives "1".
        if (mType != null && mType.equals("1")) {
            groupGarams.put("type", "0");
        } else {
            groupGarams.put("type", "1");
        }

        homeModel.loadTags(BoutiqueListActivity2.this, (BaseFragment) null, "TAB_LIST_URL", groupGarams, false, false, true, null);
    }

    /**
     * FILTER_LIST loads the tabs, then shows the popup for the event whose id comes first in the
     * reply; a null or empty id list shows nothing. GET_RED_PACK hands the stored eventBean to
     * EventUtils.goToWhat.
     */
    @Override
    public void succesCalllback(String requesttype, Object o, int errorCode) {
        if (requesttype.equals("FILTER_LIST")) {
            loadData();
            FilterEvetntBean bean = (FilterEvetntBean) o;
            List<Integer> list = bean.getAppendData().getList();
            if (list != null && list.size() > 0) {
                eventBean = EventUtils.getEventFromId(list.get(0));
                EventUtils.showPopup(BoutiqueListActivity2.this, llParent, eventBean);
            }
        } else if (requesttype.equals("GET_RED_PACK")) {
            if (eventBean != null)
                EventUtils.goToWhat(BoutiqueListActivity2.this, eventBean);
        }


    }

    /**
     * A failed FILTER_LIST request still loads the tabs, and a failed GET_RED_PACK request passes
     * the stored event to EventUtils.eventErrorHandle.
     */
    @Override
    public void faildCalllback(String requesttype, Call call, Exception ex, int errorCode) {
        if (requesttype.equals("FILTER_LIST")) {
            loadData();
        } else if (requesttype.equals("GET_RED_PACK")) {
            if (eventBean != null)
                EventUtils.eventErrorHandle(eventBean);
        }
    }

    /**
     * Event shown in the popup, set either from the deep link list in initView or from the
     * FILTER_LIST reply; the GET_RED_PACK handlers skip it when null.
     */
    private EventBean.AppendDataBean.ListBean eventBean;

    /**
     * Handles both request types the same way as faildCalllback.
     */
    @Override
    public void errorCalllback(String requesttype, Object o, int errorCode) {
        if (requesttype.equals("FILTER_LIST")) {
            loadData();
        } else if (requesttype.equals("GET_RED_PACK")) {
            if (eventBean != null)
                EventUtils.eventErrorHandle(eventBean);
        }

    }

    @Override
    public void analysisData(String ui_flag, Object data, int errorCode) {
        if (ui_flag.equals("TAB_LIST_URL")) {
            // The popup waits for the tab reply, and the flag is cleared so that a later tab reply
            // does not show it again.
            if (isShowEventPop) {
                EventUtils.showPopup(BoutiqueListActivity2.this, llParent, eventBean);
                isShowEventPop = false;
            }
            TagBean bean = (TagBean) data;
            tabList = bean.getAppendData().getTabList();
            // A null or empty tab list leaves the pager without pages, and onClick then returns
            // early.
            if (tabList != null && tabList.size() >= 1) {
                setViewPager(tabList);

            }
        }


    }

    /**
     * Failures of the tab list request are ignored, so the pager stays empty.
     */
    @Override
    public void errorhandle(String utl, Call call, Exception ex, int errorCode) {

    }


    /**
     * Builds every page from myList. Each tab starts on sort "1" with both directions "0". The tab
     * to open is chosen by id: the last tab whose id equals mTagId, or, when mTagId is empty, the
     * last tab whose id is "0". Example: ids 0, 5, 7 with mTagId "7" give sum 2; with no mTagId
     * they give sum 0.
     */
    private void setViewPager(List<TagBean.AppendDataBean.TabListBean> myList) {
        frameLayoutList = new ArrayList<>();

        tagincludeList.clear();
        titles = new String[myList.size()];
        for (int i = 0; i < myList.size(); i++) {
            // A fresh list per tab, so changing one tab's sort never changes another's.
            tagNameList = new ArrayList<>();
            tagNameList.add("1");
            tagNameList.add("2");
            tagNameList.add("3");
            tagNameList.add("4");
            priceList.add("0");
            addList.add("0");
            tagincludeList.add(tagNameList);

            //创建Fragment，并传递一些tablebean内容
            groupDetailFragment = Courses1ChildFragment.newInstance("" + mType, "" + myList.get(i).getTabId(), i, "", "");

            // Added at index i, the same index used for the titles and the per tab lists.
            frameLayoutList.add(groupDetailFragment);
            //获取名字
            titles[i] = myList.get(i).getTabName();
            if (mTagId != null && !TextUtils.isEmpty(mTagId)) {
                if (myList.get(i).getTabId() != null && myList.get(i).getTabId().equals(mTagId)) {
                    sum = i;
                }
            } else if (myList.get(i).getTabId() != null && myList.get(i).getTabId().equals("0")) {
                sum = i;
            }
        }
        //代码设置tablayout

        mViewPager.setOffscreenPageLimit(myList.size());
        // Titles and fragments are in the same order, so tab i shows entry i of frameLayoutList;
        // the offscreen limit set just before equals the tab count, so every page is kept once
        // created.
        tabLayout.setViewPager(mViewPager, titles
                , this, frameLayoutList);
        // Skipped while sum is still -2, i.e. when no tab id matched.
        if (sum != -2) {
            mViewPager.setCurrentItem(sum);
        }

    }


    /**
     * Each header click records the sort at mPosition, recolors the headers and asks that tab's
     * fragment to reload through loadGData with the sort code and the tab id.
     */
    @Override
    public void onClick(View view) {
        // Until the tabs are loaded there is no per tab state to act on.
        if (tagincludeList == null || tagincludeList.size() <= mPosition) {
            return;
        }
        switch (view.getId()) {
            // Comprehensive and hot carry no direction, so loadGData gets null in that place.
            case R.id.tv_bl_comprehensive:
                if (tagincludeList != null && tagincludeList.get(mPosition).get(0).equals("1")) //相等表示与上次相同，就不重新刷新了
                    return;
                tagincludeList.get(mPosition).set(0, "1");
                tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_ccab86));
                tvBlHot.setTextColor(getResources().getColor(R.color.text_444));
                tvPrice.setTextColor(getResources().getColor(R.color.text_444));
                tvNewAdd.setTextColor(getResources().getColor(R.color.text_444));

                ((Courses1ChildFragment) frameLayoutList.get(mPosition)).loadGData(null, null, "1", tabList.get(mPosition).getTabId(), true);
                break;
            case R.id.tv_bl_hot:
                if (tagincludeList != null && tagincludeList.get(mPosition).get(0).equals("2")) //相等表示与上次相同，就不重新刷新了
                    return;
                tagincludeList.get(mPosition).set(0, "2");
                tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_444));
                tvBlHot.setTextColor(getResources().getColor(R.color.text_ccab86));
                tvPrice.setTextColor(getResources().getColor(R.color.text_444));
                tvNewAdd.setTextColor(getResources().getColor(R.color.text_444));
                ((Courses1ChildFragment) frameLayoutList.get(mPosition)).loadGData(null, null, "2", tabList.get(mPosition).getTabId(), true);
                break;
            case R.id.rl_price:
                // Price has no early return: every tap flips its direction, even when price is
                // already the active sort.
                tagincludeList.get(mPosition).set(0, "3");
                // Direction cycle: "0" or "1" becomes "2" with the upward icon, and "2" becomes
                // "1" with the down icon; loadGData then gets "1" for down and "0" for upward.
                // Example: successive taps send "0", then "1", then "0" again.
                if (priceList.get(mPosition).equals("0") || priceList.get(mPosition).equals("1")) {
                    priceList.set(mPosition, "2");
                    imgPrice.setImageResource(R.mipmap.newly_added_upward);
                } else {
                    priceList.set(mPosition, "1");
                    imgPrice.setImageResource(R.mipmap.newly_added_down);
                }
                tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_444));
                tvBlHot.setTextColor(getResources().getColor(R.color.text_444));
                tvPrice.setTextColor(getResources().getColor(R.color.text_ccab86));
                tvNewAdd.setTextColor(getResources().getColor(R.color.text_444));
                ((Courses1ChildFragment) frameLayoutList.get(mPosition)).loadGData(null, priceList.get(mPosition).equals("1") ? "1" : "0", "3", tabList.get(mPosition).getTabId(), true);
                break;
            case R.id.rl_bl_new:
                // Same cycle as price, kept in addList and sent under sort code "4".
                tagincludeList.get(mPosition).set(0, "4");
                if (addList.get(mPosition).equals("1") || addList.get(mPosition).equals("0")) {
                    addList.set(mPosition, "2");
                    imgBlNew.setImageResource(R.mipmap.newly_added_upward);
                } else {
                    addList.set(mPosition, "1");
                    imgBlNew.setImageResource(R.mipmap.newly_added_down);
                }
                tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_444));
                tvBlHot.setTextColor(getResources().getColor(R.color.text_444));
                tvPrice.setTextColor(getResources().getColor(R.color.text_444));
                tvNewAdd.setTextColor(getResources().getColor(R.color.text_ccab86));
                ((Courses1ChildFragment) frameLayoutList.get(mPosition)).loadGData(null, addList.get(mPosition).equals("1") ? "1" : "0", "4", tabList.get(mPosition).getTabId(), true);
                break;
        }
    }


}
