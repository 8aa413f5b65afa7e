/*
 * Shows a pager with three course list pages under a tab strip, plus a sort bar and a search
 * button. The sort bar has three options: comprehensive, newest, and newly added with an up or
 * down direction. The chosen option and direction are kept per page in the shared static lists
 * ordertypes and directions, indexed by pager position. A sort click updates the current page's
 * entry, recolours the bar, resets that page's fragment to startIndex "0", and calls its loadData.
 * On a page switch the bar is redrawn from the stored entry, so each page keeps its own sort
 * choice.
 */
package com.quatelio.artfire.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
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

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.home.activity.SearchActivity1;
import com.quatelio.artfire.personalCenter.adapter.ViewPagerAdapter;
import com.quatelio.artfire.personalCenter.fragment.BoutiqueFragment;
import com.quatelio.artfire.personalCenter.fragment.SeriesFragment;

import java.util.ArrayList;
import java.util.List;

public class CoursesFragment extends BaseFragment implements View.OnClickListener {
    Unbinder unbinder;
    @BindView(R.id.tv_bl_comprehensive)//综合
            TextView tvBlComprehensive;
    @BindView(R.id.tv_bl_hot)//最新
            TextView tvBlHot;
    @BindView(R.id.tv_new_add)//最新添加
            TextView tvNewAdd;
    @BindView(R.id.img_bl_new)//箭头
            ImageView imgBlNew;
    @BindView(R.id.rl_bl_new)//new
            RelativeLayout rlBlNew;

    @BindView(R.id.tab_layout_my_course)//标题tab
            TabLayout tabLayoutMyCourse;
    @BindView(R.id.view_pager_my_course)//碎片布局
            ViewPager viewPagerMyCourse;
    @BindView(R.id.img_title_right2)//搜索
            ImageView imgTitleRight2;
    @BindView(R.id.tv_title_text)//标题
            TextView tvTitleText;

    /**
     * Entries are indexed by pager position 0 to 2. In ordertypes, "2" is comprehensive, "3" is
     * newest and "1" is newly added. In directions, "1" shows the down arrow and anything else
     * shows the upward arrow. Both lists are public static, so every instance shares one pair, and
     * each init call replaces them.
     */
    public static List<String> ordertypes, directions;//综合2  最新3
    private ViewPagerAdapter mAdapter;
    private ArrayList<Fragment> frameLayoutList;
    private List<String> listTitle;
    /**
     * The fields for the three pages are kept so onClick can reach the fragment at the current
     * pager position directly. They do not go through the adapter.
     */
    private BoutiqueFragment boutiqueFragment;//精品课程
    private BoutiqueFragment expericenceFragment;//体验课程
    private SeriesFragment seriesFragment;//系列课程
    private String isrecommend;
    private String courseid;
    @BindView(R.id.ll_bl_title)
    LinearLayout llBlTitle;
    /**
     * 是否进行了第一次初始化
     */
    private boolean isFirst = true;
    /**
     * 标志位，标志已经初始化完成
     */
    private boolean isPrepared;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent leaves the root view without parent layout params. The
        // binding must come before init because init uses the bound views at once.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.courses_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        init();
        wingetListener();
        // The flag is set before lazyLoad so its guard sees the view as ready.
        isPrepared = true;
        lazyLoad();
        return view;
    }

    private void init() {
        imgTitleRight2.setVisibility(View.VISIBLE);
        imgTitleRight2.setImageResource(R.mipmap.title_search);
        imgTitleRight2.setOnClickListener(this);
        tvTitleText.setText(getString(R.string.all_course));

        frameLayoutList = new ArrayList<>();
        //精品课程购买
        boutiqueFragment = new BoutiqueFragment("4", courseid, isrecommend);
        //体验课程
        expericenceFragment = new BoutiqueFragment("5", courseid, isrecommend);
        //系列课程购买
        seriesFragment = new SeriesFragment("4", courseid, isrecommend);

        // This insertion order fixes the page positions: 0 is boutique, 1 is series and 2 is
        // experience. The onClick branches and the indexes of both sort lists depend on it. The
        // titles below must follow the same order.
        frameLayoutList.add(boutiqueFragment);
        frameLayoutList.add(seriesFragment);
        frameLayoutList.add(expericenceFragment);

        listTitle = new ArrayList<>();
        listTitle.add(getString(R.string.boutique_course));
        listTitle.add(getString(R.string.series_course));
        listTitle.add(getString(R.string.experience_course));

        // 装载适配器
        mAdapter = new ViewPagerAdapter(getChildFragmentManager(), frameLayoutList, listTitle);
        viewPagerMyCourse.setAdapter(mAdapter);
        // With three pages, a limit of 2 keeps every page alive once created. The page fields used
        // by onClick then stay attached to live pages.
        viewPagerMyCourse.setOffscreenPageLimit(2);
        tabLayoutMyCourse.setTabMode(TabLayout.MODE_FIXED);
        tabLayoutMyCourse.setupWithViewPager(viewPagerMyCourse);
        //隐藏tab
        if (TextUtils.isEmpty(isrecommend) || !(isrecommend.equals("1"))) {
            tabLayoutMyCourse.setVisibility(View.VISIBLE);
        }else {
            tabLayoutMyCourse.setVisibility(View.GONE);
        }

        // Each list gets one entry per page, three in all. Every page starts on comprehensive
        // ("2") with direction "2", which would give the upward arrow if newly added were chosen.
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

            @Override
            public void onPageSelected(int position) {
                // The bar is redrawn from the selected page's stored option. The selected label
                // gets text_ccab86 and the other two get text_444. For option "1" the arrow image
                // follows directions, so switching pages shows that page's own direction.
                if (ordertypes.get(position).equals("2")) {
                    //综合
                    imgBlNew.setImageResource(R.mipmap.newly_added);
                    tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_ccab86));
                    tvBlHot.setTextColor(getResources().getColor(R.color.text_444));
                    tvNewAdd.setTextColor(getResources().getColor(R.color.text_444));
                } else if (ordertypes.get(position).equals("3")) {
                    //最新
                    imgBlNew.setImageResource(R.mipmap.newly_added);
                    tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_444));
                    tvBlHot.setTextColor(getResources().getColor(R.color.text_ccab86));
                    tvNewAdd.setTextColor(getResources().getColor(R.color.text_444));
                } else if (ordertypes.get(position).equals("1")) {
                    //最新添加
                    if (directions.get(position).equals("1")) {
                        //向下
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

    private void wingetListener() {
        tvBlComprehensive.setOnClickListener(this);
        tvBlHot.setOnClickListener(this);
        imgTitleRight2.setOnClickListener(this);
        rlBlNew.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    protected void lazyLoad() {
        // The guard passes only when the view is prepared, the inherited isVisible is true, and
        // isFirst is still set.
        if (!isPrepared || !isVisible || !isFirst) {
            return;
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bl_comprehensive://综合
                // directions is reset to "2" before the early return. Re-tapping comprehensive
                // therefore still means that the next newly added tap starts in the down
                // direction. When the option is already "2", nothing is recoloured or reloaded.
                int currentItem = viewPagerMyCourse.getCurrentItem();
                directions.set(currentItem, "2");
                if (ordertypes.get(currentItem).equals("2")) {
                    return;
                }
                ordertypes.set(currentItem, "2");
                imgBlNew.setImageResource(R.mipmap.newly_added);
                //综合
                tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_ccab86));
                tvBlHot.setTextColor(getResources().getColor(R.color.text_444));
                tvNewAdd.setTextColor(getResources().getColor(R.color.text_444));
                // The fragment is restarted from startIndex "0" so the list reloads from its
                // start. The second loadData argument is "1" for both comprehensive and newest.
                if (currentItem == 0) {
                    boutiqueFragment.startIndex = "0";
                    boutiqueFragment.loadData(null, "1");
                } else if (currentItem == 1) {
                    seriesFragment.startIndex = "0";
                    seriesFragment.loadData(null, "1");
                } else if (currentItem == 2) {
                    expericenceFragment.startIndex = "0";
                    expericenceFragment.loadData(null, "1");
                }
                break;
            case R.id.tv_bl_hot:
                //最新
                int currentItem2 = viewPagerMyCourse.getCurrentItem();
                directions.set(currentItem2, "2");
                // This works like the comprehensive case but stores "3". A repeat tap on newest
                // returns without reloading.
                if (ordertypes.get(currentItem2).equals("3")) {
                    return;
                }
                ordertypes.set(currentItem2, "3");
                imgBlNew.setImageResource(R.mipmap.newly_added);
                tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_444));
                tvBlHot.setTextColor(getResources().getColor(R.color.text_ccab86));
                tvNewAdd.setTextColor(getResources().getColor(R.color.text_444));
                if (currentItem2 == 0) {
                    boutiqueFragment.startIndex = "0";
                    boutiqueFragment.loadData(null, "1");
                } else if (currentItem2 == 1) {
                    seriesFragment.startIndex = "0";
                    seriesFragment.loadData(null, "1");
                } else if (currentItem2 == 2) {
                    expericenceFragment.startIndex = "0";
                    expericenceFragment.loadData(null, "1");
                }
                break;
            case R.id.rl_bl_new:
                //最新添加
                int currentItem3 = viewPagerMyCourse.getCurrentItem();
                // Unlike the other two options, this branch never returns early. Every tap flips
                // the direction and reloads. For example, the first tap on page 1 finds "2",
                // stores "1", shows the down arrow and calls seriesFragment.loadData(null, "1"). A
                // second tap stores "2", shows the upward arrow and passes "2".
                ordertypes.set(currentItem3, "1");
                if (directions.get(currentItem3).equals("1")) {
                    //向上
                    directions.set(currentItem3, "2");
                    imgBlNew.setImageResource(R.mipmap.newly_added_upward);
                } else {
                    //向下
                    directions.set(currentItem3, "1");
                    imgBlNew.setImageResource(R.mipmap.newly_added_down);
                }
                tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_444));
                tvBlHot.setTextColor(getResources().getColor(R.color.text_444));
                tvNewAdd.setTextColor(getResources().getColor(R.color.text_ccab86));
                if (currentItem3 == 0) {
                    boutiqueFragment.startIndex = "0";
                    // The freshly toggled direction is passed through, so the fragment receives
                    // the same value that sets the arrow.
                    boutiqueFragment.loadData(null, directions.get(currentItem3));
                } else if (currentItem3 == 1) {
                    seriesFragment.startIndex = "0";
                    seriesFragment.loadData(null, directions.get(currentItem3));
                } else if (currentItem3 == 2) {
                    expericenceFragment.startIndex = "0";
                    expericenceFragment.loadData(null, directions.get(currentItem3));
                }
                break;
            case R.id.img_title_right2://搜索
                // Search opens a separate activity and leaves the sort state unchanged.
                startActivity(new Intent(getActivity(), SearchActivity1.class));
                break;
        }
    }
}
