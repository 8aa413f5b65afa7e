/*
 * Shows all courses on three tabbed pages (boutique, series, experience) under a sort bar with
 * comprehensive, hot and newly added options. init reads the intent extras, builds the three
 * fragments in page order and wires them to the ViewPager and TabLayout. Each page's sort state
 * lives in the static lists ordertypes and directions, indexed by page position. A click on a sort
 * option updates the current page's entries, restyles the bar, resets that fragment's startIndex
 * to "0" and calls its loadData. Switching pages only restyles the bar from the stored state; it
 * does not reload.
 */
package com.quatelio.artfire.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.personalCenter.adapter.ViewPagerAdapter;
import com.quatelio.artfire.personalCenter.fragment.BoutiqueFragment;
import com.quatelio.artfire.personalCenter.fragment.SeriesFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 全部课程
 */
public class AllCourseActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Hidden in init when the isrecommend extra equals "1", which leaves only swiping to change
     * pages.
     */
    @BindView(R.id.tab_layout_my_course)
    TabLayout tabLayoutMyCourse;
    @BindView(R.id.view_pager_my_course)
    ViewPager viewPagerMyCourse;
    private ArrayList<Fragment> frameLayoutList;      //切换页面集合
    private BoutiqueFragment boutiqueFragment;            //精品课程
    private BoutiqueFragment expericenceFragment;           //体验课程
    /**
     * The page at position 1; it is added between the two BoutiqueFragment pages.
     */
    private SeriesFragment seriesFragment;
    private ViewPagerAdapter mAdapter;
    private List<String> listTitle;
    private ImageView titleRightImg;
    /**
     * Read from the intent and handed unchanged to all three fragment constructors; it may be null
     * when the extra is absent.
     */
    private String isrecommend;
    @BindView(R.id.tv_bl_comprehensive)
    TextView tvBlComprehensive;
    @BindView(R.id.tv_bl_hot)
    TextView tvBlHot;
    @BindView(R.id.tv_new_add)
    TextView tvNewAdd;
    @BindView(R.id.img_bl_new)
    ImageView imgBlNew;
    /**
     * Both lists are indexed by ViewPager position (0 boutique, 1 series, 2 experience) and get
     * three entries each in init. Being static, they are shared by every instance and replaced
     * each time init runs.
     */
    public static List<String> ordertypes; //1新加2综合3热度
    public static List<String> directions; //1降序2升序
    @BindView(R.id.rl_bl_new)
    RelativeLayout rlBlNew;
    @BindView(R.id.ll_bl_title)
    LinearLayout llBlTitle;
    /**
     * Intent extra given to all three fragment constructors as their second argument, null if not
     * supplied.
     */
    private String courseid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_all_course;
    }

    @Override
    public String setTitle() {
        return getString(R.string.all_course);
    }

    /**
     * Only the three sort controls are registered here; the title search image gets its listener
     * in init.
     */
    @Override
    public void wingetListener() {
        tvBlComprehensive.setOnClickListener(this);
        tvBlHot.setOnClickListener(this);
        rlBlNew.setOnClickListener(this);
    }

    /**
     * Order matters: the fragments need the extras, and the adapter needs both lists filled before
     * it is attached to the ViewPager.
     */
    private void init() {
        titleRightImg = getTitleRightImg();
        titleRightImg.setVisibility(View.VISIBLE);
        titleRightImg.setImageResource(R.mipmap.title_search);
        titleRightImg.setOnClickListener(this);
        // Either extra may be null; isrecommend is checked with TextUtils.isEmpty before use,
        // while courseid is passed on as is.
        isrecommend = getIntent().getStringExtra("isrecommend");
        courseid = getIntent().getStringExtra("courseid");

        frameLayoutList = new ArrayList<>();
        // The two BoutiqueFragment pages differ only in their first argument, "4" versus "5"; the
        // series page also receives "4".
        boutiqueFragment = new BoutiqueFragment("4",courseid,isrecommend);        //将对象新建
        expericenceFragment = new BoutiqueFragment("5",courseid,isrecommend);    //将对象新建
        seriesFragment = new SeriesFragment("4",courseid,isrecommend);
        // Insertion order fixes the page positions that onClick branches on and that the title
        // list must match. It differs from the field order: the experience page is third.
        frameLayoutList.add(boutiqueFragment);                   //为集合添加fragment
        frameLayoutList.add(seriesFragment);
        frameLayoutList.add(expericenceFragment);

        // Titles are added in the same order as the fragments, so each tab label lines up with its
        // page.
        listTitle = new ArrayList<>();
        listTitle.add(getString(R.string.boutique_course));
        listTitle.add(getString(R.string.series_course));
        listTitle.add(getString(R.string.experience_course));
        mAdapter = new ViewPagerAdapter(getSupportFragmentManager(), frameLayoutList, listTitle);
        viewPagerMyCourse.setAdapter(mAdapter);
        // With three pages, a limit of 2 keeps every page instantiated whatever page is shown.
        viewPagerMyCourse.setOffscreenPageLimit(2);                              //设置viewpager的预加载页面数量
        tabLayoutMyCourse.setTabMode(TabLayout.MODE_FIXED);
        tabLayoutMyCourse.setupWithViewPager(viewPagerMyCourse);                  //将TabLayout和ViewPager关联起来
        if (!TextUtils.isEmpty(isrecommend)&&isrecommend.equals("1")) {             //1查看推荐课程
            tabLayoutMyCourse.setVisibility(View.GONE);
        } else {
            tabLayoutMyCourse.setVisibility(View.VISIBLE);
        }

        // Every page starts with comprehensive order and direction "2".
        ordertypes = new ArrayList<>();
        ordertypes.add("2");
        ordertypes.add("2");
        ordertypes.add("2");
        directions = new ArrayList<>();
        directions.add("2");
        directions.add("2");
        directions.add("2");

        viewPagerMyCourse.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Rebuilds the sort bar from the new page's stored state. text_ccab86 marks the active
            // option and text_444 the others. Example: if page 1 holds ordertype "1" and direction
            // "1", selecting it shows the down arrow and highlights newly added.
            @Override
            public void onPageSelected(int position) {
                if (ordertypes.get(position).equals("2")) {
                    imgBlNew.setImageResource(R.mipmap.newly_added);
                    tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_ccab86));
                    tvBlHot.setTextColor(getResources().getColor(R.color.text_444));
                    tvNewAdd.setTextColor(getResources().getColor(R.color.text_444));
                } else if (ordertypes.get(position).equals("3")) {
                    imgBlNew.setImageResource(R.mipmap.newly_added);
                    tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_444));
                    tvBlHot.setTextColor(getResources().getColor(R.color.text_ccab86));
                    tvNewAdd.setTextColor(getResources().getColor(R.color.text_444));
                } else if (ordertypes.get(position).equals("1")) {
                    // The arrow shows only for newly added order: down for direction "1", upward
                    // otherwise.
                    if (directions.get(position).equals("1")) {
                        imgBlNew.setImageResource(R.mipmap.newly_added_down);
                    } else {
                        imgBlNew.setImageResource(R.mipmap.newly_added_upward);
                    }
                    tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_444));
                    tvBlHot.setTextColor(getResources().getColor(R.color.text_444));
                    tvNewAdd.setTextColor(getResources().getColor(R.color.text_ccab86));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * All three sort cases act only on the page returned by getCurrentItem, leaving the other
     * pages' stored state alone.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_right:
                startActivity(new Intent(AllCourseActivity.this, SearchActivity1.class));
                break;
            case R.id.tv_bl_comprehensive:
                int cPosition = viewPagerMyCourse.getCurrentItem();
                // The direction is reset before the early return, so it resets even when
                // comprehensive is already active. Example: after newly added left direction "1",
                // tapping comprehensive sets it to "2", and a later tap on newly added flips it
                // back to "1".
                directions.set(cPosition, "2");
                // Tapping the option that is already active returns without restyling or
                // reloading.
                if (ordertypes.get(cPosition).equals("2")) {
                    return;
                }
                ordertypes.set(cPosition, "2");
                imgBlNew.setImageResource(R.mipmap.newly_added);
                tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_ccab86));
                tvBlHot.setTextColor(getResources().getColor(R.color.text_444));
                tvNewAdd.setTextColor(getResources().getColor(R.color.text_444));
                // startIndex is reset so the reload starts from the first result. Comprehensive
                // and hot always pass "1" as the second argument, while newly added passes the
                // stored direction.
                if (cPosition == 0) {
                    boutiqueFragment.startIndex = "0";
                    boutiqueFragment.loadData(null, "1");
                } else if (cPosition == 1) {
                    seriesFragment.startIndex ="0";
                    seriesFragment.loadData(null, "1");
                } else if (cPosition == 2) {
                    expericenceFragment.startIndex = "0";
                    expericenceFragment.loadData(null, "1");
                }
                break;
            case R.id.tv_bl_hot:
                int position = viewPagerMyCourse.getCurrentItem();
                directions.set(position, "2");
                // Same pattern as comprehensive: the direction resets first, and a repeated tap on
                // the active option is ignored.
                if (ordertypes.get(position).equals("3")) {
                    return;
                }
                ordertypes.set(position, "3");
                imgBlNew.setImageResource(R.mipmap.newly_added);
                tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_444));
                tvBlHot.setTextColor(getResources().getColor(R.color.text_ccab86));
                tvNewAdd.setTextColor(getResources().getColor(R.color.text_444));
                if (position == 0) {
                    boutiqueFragment.startIndex = "0";
                    boutiqueFragment.loadData(null, "1");
                } else if (position == 1) {
                    seriesFragment.startIndex = "0";
                    seriesFragment.loadData(null, "1");
                } else if (position == 2) {
                    expericenceFragment.startIndex = "0";
                    expericenceFragment.loadData(null, "1");
                }
                break;
            // Unlike the other two options, this one has no early return: each tap flips the
            // direction and reloads. Example on page 0 from the start state: the first tap turns
            // "2" into "1", shows the down arrow and calls loadData(null, "1"); a second tap gives
            // "2", the upward arrow and loadData(null, "2").
            case R.id.rl_bl_new:
                int currentPosition = viewPagerMyCourse.getCurrentItem();
                ordertypes.set(currentPosition, "1");
                if (directions.get(currentPosition).equals("1")) {
                    directions.set(currentPosition, "2");
                    imgBlNew.setImageResource(R.mipmap.newly_added_upward);
                } else {
                    directions.set(currentPosition, "1");
                    imgBlNew.setImageResource(R.mipmap.newly_added_down);
                }
                tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_444));
                tvBlHot.setTextColor(getResources().getColor(R.color.text_444));
                tvNewAdd.setTextColor(getResources().getColor(R.color.text_ccab86));
                if (currentPosition == 0) {
                    boutiqueFragment.startIndex = "0";
                    boutiqueFragment.loadData(null, directions.get(currentPosition));
                } else if (currentPosition == 1) {
                    seriesFragment.startIndex = "0";
                    seriesFragment.loadData(null, directions.get(currentPosition));
                } else if (currentPosition == 2) {
                    expericenceFragment.startIndex = "0";
                    expericenceFragment.loadData(null, directions.get(currentPosition));
                }
                break;
        }
    }
}
