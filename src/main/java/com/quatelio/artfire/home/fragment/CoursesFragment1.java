/*
 * Shows a course catalogue as a pager with one page per tab, each page a Courses1ChildFragment,
 * under a shared sort bar with comprehensive, hot, price and newly added options. The tab list
 * comes from the cached JSON in AppConfig.allCourseTag or, when that is empty, from a tag request
 * whose reply returns through analysisData; both paths end in setViewPager. setViewPager fills
 * parallel per-tab lists, so index i of tabList, frameLayoutList, titles, tagincludeList,
 * priceList and addList all describe the same tab. A tap on the sort bar updates the state of the
 * current tab (mPosition) and asks that tab's child to reload, while switching pages repaints the
 * bar from the stored state of the new tab.
 */
package com.quatelio.artfire.home.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.model.HomeRequestImpl;
import com.quatelio.artfire.personalCenter.bean.TagBean;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Implements ResponseCallback so the tag request delivers its reply and errors to analysisData and
 * errorhandle, and OnClickListener for the four sort controls.
 */
public class CoursesFragment1 extends BaseFragment implements ResponseCallback, View.OnClickListener {

    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;
    @BindView(R.id.img_title_right2)
    ImageView imgTitleRight2;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_bl_comprehensive)
    TextView tvBlComprehensive;
    @BindView(R.id.tv_bl_hot)
    TextView tvBlHot;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.img_price)
    ImageView imgPrice;
    @BindView(R.id.rl_price)
    RelativeLayout rlPrice;
    @BindView(R.id.tv_new_add)
    TextView tvNewAdd;
    @BindView(R.id.img_bl_new)
    ImageView imgBlNew;
    @BindView(R.id.rl_bl_new)
    RelativeLayout rlBlNew;
    @BindView(R.id.ll_bl_title)
    LinearLayout llBlTitle;
    /**
     * Holds the ButterKnife binding made in onCreateView; onDestroyView releases it, which nulls
     * every bound view field.
     */
    Unbinder unbinder;
    /**
     * Set once the views are bound, because lazyLoad writes to bound views and must not run before
     * that.
     */
    private boolean isPrepared;
    /**
     * True until a tab list has been applied. Success in lazyLoad or analysisData clears it, so
     * later lazyLoad calls do not rebuild the pager, while a failed request leaves it set.
     */
    private boolean isFirst = true;
    private List<TagBean.AppendDataBean.TabListBean> tabList;
    private TagBean.AppendDataBean.TabListBean tabListBean;
    private ArrayList<Fragment> frameLayoutList;
    private String[] titles;
    /**
     * Ends up pointing at the child created last in setViewPager, and onResume refreshes only that
     * child.
     */
    private Courses1ChildFragment groupDetailFragment;
    private HashMap<String, String> groupGarams;
    private HomeRequestImpl homeModel;
    /**
     * Index of the selected page, kept by onPageSelected and used by onClick to pick the tab whose
     * state changes.
     */
    private int mPosition = 0;
    // Per tab: element 0 holds the selected sort mode ("1" comprehensive, "2" hot, "3" price, "4" newly added)
    public static ArrayList<ArrayList<String>> tagincludeList;
    /**
     * Reassigned to a new list for every tab in setViewPager, so each tab owns its own list and
     * set(0, ...) in onClick changes that tab only.
     */
    private static ArrayList<String> tagNameList;
    /**
     * Per-tab price direction: "0" means untouched, "2" means upward after an odd number of price
     * taps, and "1" means downward after an even number.
     */
    public ArrayList<String> priceList;
    /**
     * Per-tab newly added direction, with the same values and toggling as priceList.
     */
    public ArrayList<String> addList;

    @Nullable
    @Override
    public View onCreateView( @NonNull LayoutInflater inflater,
                              @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.courses_fragment1, null);
        unbinder = ButterKnife.bind(this, view);
        // Marked before lazyLoad so that its guard lets it proceed now that the views exist.
        isPrepared = true;
        // A new view has a new pager without an adapter, so the tab list is taken again.
        isFirst = true;
        mPosition = 0;
        lazyLoad();
        // Needs the views bound above and runs once per created view, so each new view gets its
        // own listeners.
        wingetListener();
        return view;
    }

    /**
     * Builds the tabs at most once per view: the fragment must be prepared, isVisible must be true
     * and isFirst must still be set. The per-tab lists are recreated before setViewPager appends
     * to them, so their indices start at zero and match the new tab list.
     */
    @Override
    protected void lazyLoad() {
        if (!isPrepared || !isVisible || !isFirst) {
            return;
        }
        tagincludeList=new ArrayList<>();
        priceList = new ArrayList<>();
        addList = new ArrayList<>();
        tvTitleText.setText(getString(R.string.all_course));
        homeModel = new HomeRequestImpl();
        groupGarams = new HashMap<>();
        // A cached tag JSON skips the network: it is parsed directly and isFirst is cleared at
        // once. A null or empty cache falls through to loadTagList, whose result arrives later in
        // analysisData.
        if (AppConfig.allCourseTag!=null&&!AppConfig.allCourseTag.equals("")){
            isFirst = false;
            tabList = GsonUtil.fromJson2(AppConfig.allCourseTag, TagBean.class).getAppendData().getTabList();
            // A missing or empty tab list leaves the pager without an adapter, and the sort bar
            // does nothing, because onClick's guard then sees a size of 0 and returns.
            if (tabList != null && tabList.size() >= 1) {
                setViewPager(tabList);
            }
        }else {
            loadTagList();
        }
    }
    /**
     * Before the pager is built groupDetailFragment is null and nothing happens; afterwards each
     * resume asks that one child to refresh.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (groupDetailFragment!=null){
            groupDetailFragment.refirshVIP();
        }
    }
    /**
     * Wires the four sort controls to onClick and keeps mPosition and the sort bar in step with
     * the pager.
     */
    private void wingetListener() {
        tvBlComprehensive.setOnClickListener(this);
        tvBlHot.setOnClickListener(this);
        rlBlNew.setOnClickListener(this);
        rlPrice.setOnClickListener(this);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Repaints the sort bar for page i from its stored state. The label whose mode matches
            // element 0 of tagincludeList.get(i) gets text_ccab86 and the others get text_444, and
            // each arrow shows down for "1", neutral for "0" and upward otherwise. For example, a
            // tab last sorted by price with priceList "2" shows the price label highlighted and an
            // upward price arrow.
            @Override
            public void onPageSelected(int i) {
                mPosition = i;
                if (tagincludeList != null && tagincludeList.get(i).get(0).equals("1")) {
                    if (priceList.get(i).equals("1")) {
                        imgPrice.setImageResource(R.mipmap.newly_added_down);
                    } else if (priceList.get(i).equals("0")) {
                        imgPrice.setImageResource(R.mipmap.newly_added);
                    } else{
                        imgPrice.setImageResource(R.mipmap.newly_added_upward);
                    }
                    if (addList.get(i).equals("1")) {
                        imgBlNew.setImageResource(R.mipmap.newly_added_down);
                    } else if (addList.get(i).equals("0")) {
                        imgBlNew.setImageResource(R.mipmap.newly_added);
                    } else{
                        imgBlNew.setImageResource(R.mipmap.newly_added_upward);
                    }
                    tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_ccab86));
                    tvBlHot.setTextColor(getResources().getColor(R.color.text_444));
                    tvNewAdd.setTextColor(getResources().getColor(R.color.text_444));
                    tvPrice.setTextColor(getResources().getColor(R.color.text_444));
                } else if (tagincludeList != null && tagincludeList.get(i).get(0).equals("2")) {
                    if (priceList.get(i).equals("1")) {
                        imgPrice.setImageResource(R.mipmap.newly_added_down);
                    } else if (priceList.get(i).equals("0")) {
                        imgPrice.setImageResource(R.mipmap.newly_added);
                    } else{
                        imgPrice.setImageResource(R.mipmap.newly_added_upward);
                    }
                    if (addList.get(i).equals("1")) {
                        imgBlNew.setImageResource(R.mipmap.newly_added_down);
                    } else if (addList.get(i).equals("0")) {
                        imgBlNew.setImageResource(R.mipmap.newly_added);
                    } else{
                        imgBlNew.setImageResource(R.mipmap.newly_added_upward);
                    }
                    tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_444));
                    tvBlHot.setTextColor(getResources().getColor(R.color.text_ccab86));
                    tvNewAdd.setTextColor(getResources().getColor(R.color.text_444));
                    tvPrice.setTextColor(getResources().getColor(R.color.text_444));
                } else if (tagincludeList != null && tagincludeList.get(i).get(0).equals("3")) {
                    if (priceList.get(i).equals("1")) {
                        imgPrice.setImageResource(R.mipmap.newly_added_down);
                    } else if (priceList.get(i).equals("0")) {
                        imgPrice.setImageResource(R.mipmap.newly_added);
                    }
                    else{
                        imgPrice.setImageResource(R.mipmap.newly_added_upward);
                    }
                    if (addList.get(i).equals("1")) {
                        imgBlNew.setImageResource(R.mipmap.newly_added_down);
                    } else if (addList.get(i).equals("0")) {
                        imgBlNew.setImageResource(R.mipmap.newly_added);
                    }
                    else{
                        imgBlNew.setImageResource(R.mipmap.newly_added_upward);
                    }
                    tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_444));
                    tvBlHot.setTextColor(getResources().getColor(R.color.text_444));
                    tvNewAdd.setTextColor(getResources().getColor(R.color.text_444));
                    tvPrice.setTextColor(getResources().getColor(R.color.text_ccab86));
                } else if (tagincludeList != null && tagincludeList.get(i).get(0).equals("4")) {
                    if (priceList.get(i).equals("1")) {
                        imgPrice.setImageResource(R.mipmap.newly_added_down);
                    } else if (priceList.get(i).equals("0")) {
                        imgPrice.setImageResource(R.mipmap.newly_added);
                    }
                    else{
                        imgPrice.setImageResource(R.mipmap.newly_added_upward);
                    }
                    if (addList.get(i).equals("1")) {
                        imgBlNew.setImageResource(R.mipmap.newly_added_down);
                    } else if (addList.get(i).equals("0")) {
                        imgBlNew.setImageResource(R.mipmap.newly_added);
                    }
                    else{
                        imgBlNew.setImageResource(R.mipmap.newly_added_upward);
                    }
                    tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_444));
                    tvBlHot.setTextColor(getResources().getColor(R.color.text_444));
                    tvNewAdd.setTextColor(getResources().getColor(R.color.text_ccab86));
                    tvPrice.setTextColor(getResources().getColor(R.color.text_444));
                } else if (tagincludeList != null && tagincludeList.get(i).get(0).equals("4")) {
                    if (priceList.get(i).equals("1")) {
                        imgPrice.setImageResource(R.mipmap.newly_added_upward);
                    } else if (priceList.get(i).equals("0")) {
                        imgPrice.setImageResource(R.mipmap.newly_added);
                    } else{
                        imgPrice.setImageResource(R.mipmap.newly_added_down);
                    }
                    if (addList.get(i).equals("1")) {
                        imgBlNew.setImageResource(R.mipmap.newly_added_upward);
                    } else if (addList.get(i).equals("0")) {
                        imgBlNew.setImageResource(R.mipmap.newly_added);
                    } else{
                        imgBlNew.setImageResource(R.mipmap.newly_added_down);
                    }
                    tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_444));
                    tvBlHot.setTextColor(getResources().getColor(R.color.text_444));
                    tvNewAdd.setTextColor(getResources().getColor(R.color.text_ccab86));
                    tvPrice.setTextColor(getResources().getColor(R.color.text_444));
                }
                // The child is told its current mode from the same per-tab entry, so its sort
                // matches the highlighted label.
                if (frameLayoutList != null) {
                    // The cast holds because setViewPager adds only Courses1ChildFragment
                    // instances.
                    Courses1ChildFragment fg = (Courses1ChildFragment) frameLayoutList.get(i);
                    fg.setmOT("" + tagincludeList.get(i).get(0));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Requests the tab list under the tag "TAB_LIST_URL", the tag analysisData checks to recognise
     * the reply. groupGarams is cleared first so that keys from an earlier call do not linger.
     */
    public void loadTagList() {
        groupGarams.clear();
        // umiid is sent only when userUmiid is non-empty; utoken is always put, even when null.
        if (AppConfig.userUmiid != null && !AppConfig.userUmiid.equals("")) {
            groupGarams.put("umiid",AppConfig.userUmiid);
        }
        groupGarams.put("utoken",AppConfig.userUtoken);
        groupGarams.put("client",AppConfig.appType);
        groupGarams.put("type","0");
        homeModel.loadTags((Activity) getActivity(),
                (BaseFragment) this, "TAB_LIST_URL",
                groupGarams, true, true, false, null);
    }

    /**
     * Handles only the tab list reply and ignores any other tag. The response is cast straight to
     * TagBean, so loadTags must deliver that type for this tag.
     */
    @Override
    public void analysisData(String tag, Object response, int id) {
        if (tag.equals("TAB_LIST_URL")) {
            // Cleared before the build so that a later lazyLoad does not request the tabs again.
            isFirst = false;
            TagBean tagBean = (TagBean) response;
            tabList = tagBean.getAppendData().getTabList();
            if (tabList != null && tabList.size() >= 1) {
                setViewPager(tabList);
            }
        }
    }
    // Index of the tab whose id is "0", selected initially; -2 when there is none
    int sum=-2;
    /**
     * tagincludeList is cleared here, while priceList and addList are only appended to. lazyLoad
     * recreates both just before each path that reaches this method, so all three end up with one
     * entry per tab.
     */
    private void setViewPager(List<TagBean.AppendDataBean.TabListBean> tabList) {
        frameLayoutList = new ArrayList<>();
        tagincludeList.clear();
        titles=new String[tabList.size()];
        for (int i = 0; i < tabList.size(); i++) {
            tagNameList = new ArrayList<>();
            // Element 0 starts at "1", so every tab opens in comprehensive mode; only element 0 is
            // read or changed in this class.
            tagNameList.add("1");
            tagNameList.add("2");
            tagNameList.add("3");
            tagNameList.add("4");
            // Both directions start at "0", which shows the neutral arrow.
            priceList.add("0");
            addList.add("0");

            tagincludeList.add(tagNameList);
            // Each child is built from its tab's id, its position i and its link URL. These are
            // turned into strings with "" +, so a null id or URL becomes the text "null".
            groupDetailFragment = Courses1ChildFragment.newInstance("1", "" + tabList.get(i).getTabId(), i, "", "" + tabList.get(i).getLinkUrl());
            frameLayoutList.add(groupDetailFragment);
            titles[i] = tabList.get(i).getTabName();
            // The null check comes first because getTabId can return null. If several tabs have id
            // "0", the last one wins, since each match overwrites sum.
            if (tabList.get(i).getTabId() != null&&tabList.get(i).getTabId().equals("0")){
                sum=i;
            }
        }
            ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), frameLayoutList, titles);
            mViewPager.setAdapter(viewPagerAdapter);
            // Bound after setAdapter, because the tab strip builds its tabs from the adapter's
            // page titles.
            tabLayout.setViewPager(mViewPager);
            // A limit equal to the tab count keeps every page alive off screen rather than
            // destroying it as the user swipes.
            mViewPager.setOffscreenPageLimit(tabList.size());
        // Selects the tab with id "0" when one was found; otherwise the pager stays on page 0.
        if (sum!=-2){
            mViewPager.setCurrentItem(sum);
        }
    }

    /**
     * Serves the prebuilt child fragments in list order, with one title per fragment.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> list_fragment;
        private String[] list_Title;

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] list_Title) {
            super(fm);
            list_fragment = fragments;
            this.list_Title = list_Title;
        }

        @Override
        public Fragment getItem(int index) {
            return list_fragment.get(index);
        }

        @Override
        public int getCount() {
            return list_fragment.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps any position inside the titles array; for example, with 3 titles,
            // position 4 gives title 1. Here the counts match, so a position maps to its own
            // title.
            return list_Title != null ? list_Title[position % list_Title.length] : null;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the pager treat every page as changed whenever the adapter is
            // notified, so pages are rebuilt rather than reused.
            return POSITION_NONE;
        }
    }

    /**
     * Failures are ignored: the pager stays empty and isFirst stays true, so the next lazyLoad
     * that passes its guard requests the tabs again.
     */
    @Override
    public void errorhandle(String tag, Call c, Exception e, int id) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field, so any code that touches the views after this fails until
        // onCreateView binds a new view.
        unbinder.unbind();
    }

    /**
     * Applies a sort choice to the current tab: it stores the mode in element 0 of that tab's
     * entry, highlights the chosen label, and asks the tab's child to reload with the mode and tab
     * id.
     */
    @Override
    public void onClick(View view) {
        // Until the tabs are loaded there is no per tab state to act on.
        if (tagincludeList == null || tagincludeList.size() <= mPosition) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_bl_comprehensive:
                // Tapping the mode that is already active returns early, so comprehensive and hot
                // never reload twice in a row; price and newly added always reload because each
                // tap flips their direction.
                if (tagincludeList != null && tagincludeList.get(mPosition).get(0).equals("1")) {
                    return;
                }
                tagincludeList.get(mPosition).set(0, "1");
                tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_ccab86));
                tvBlHot.setTextColor(getResources().getColor(R.color.text_444));
                tvPrice.setTextColor(getResources().getColor(R.color.text_444));
                tvNewAdd.setTextColor(getResources().getColor(R.color.text_444));
                Courses1ChildFragment c1 = (Courses1ChildFragment) frameLayoutList.get(mPosition);
                c1.loadGData(null, null, "1", tabList.get(mPosition).getTabId(), true);
                break;
            case R.id.tv_bl_hot:
                if (tagincludeList != null && tagincludeList.get(mPosition).get(0).equals("2")) {
                    return;
                }
                tagincludeList.get(mPosition).set(0, "2");
                tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_444));
                tvBlHot.setTextColor(getResources().getColor(R.color.text_ccab86));
                tvPrice.setTextColor(getResources().getColor(R.color.text_444));
                tvNewAdd.setTextColor(getResources().getColor(R.color.text_444));
                Courses1ChildFragment c2 = (Courses1ChildFragment) frameLayoutList.get(mPosition);
                c2.loadGData(null, null, "2", tabList.get(mPosition).getTabId(), true);
                break;
            case R.id.rl_price:
                tagincludeList.get(mPosition).set(0, "3");
                // Toggles the direction: "0" or "1" becomes "2" (upward) and "2" becomes "1"
                // (down). From a fresh tab, successive taps give 2, 1, 2 and so on.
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
                Courses1ChildFragment c3 = (Courses1ChildFragment) frameLayoutList.get(mPosition);
                // Only the downward state sends "1"; both the upward and the untouched states send
                // "0". For example, the first price tap stores "2" and sends "0", and the second
                // stores "1" and sends "1".
                c3.loadGData(null, priceList.get(mPosition).equals("1") ? "1" : "0", "3", tabList.get(mPosition).getTabId(), true);
                break;
            case R.id.rl_bl_new:
                tagincludeList.get(mPosition).set(0, "4");
                // The same toggle as for price, applied to addList and the newly added arrow.
                if (addList.get(mPosition).equals("1")||addList.get(mPosition).equals("0")) {
                    addList.set(mPosition, "2");
                    imgBlNew.setImageResource(R.mipmap.newly_added_upward);
                } else  {
                    addList.set(mPosition, "1");
                    imgBlNew.setImageResource(R.mipmap.newly_added_down);
                }
                tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_444));
                tvBlHot.setTextColor(getResources().getColor(R.color.text_444));
                tvPrice.setTextColor(getResources().getColor(R.color.text_444));
                tvNewAdd.setTextColor(getResources().getColor(R.color.text_ccab86));
                Courses1ChildFragment c4 = (Courses1ChildFragment) frameLayoutList.get(mPosition);
                c4.loadGData(null, addList.get(mPosition).equals("1") ? "1" : "0", "4", tabList.get(mPosition).getTabId(), true);
                break;
        }
    }
}
