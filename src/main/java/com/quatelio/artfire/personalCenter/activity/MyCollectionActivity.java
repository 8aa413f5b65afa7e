/*
 * My-collections screen with two tabs, courses and community, each backed by a fragment in a
 * ViewPager. The tab strip is linked to the pager so either one drives the other. An intent extra
 * can open the screen on the community tab. The ResponseCallback methods are empty, and nothing in
 * this class starts a request.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.personalCenter.adapter.ViewPagerAdapter;
import com.quatelio.artfire.personalCenter.fragment.CommunityCollectionFragment;
import com.quatelio.artfire.personalCenter.fragment.MyCollectionCourseFragment;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 我的收藏界面
 */
public class MyCollectionActivity extends BaseActivity implements ResponseCallback {

    @BindView(R.id.tab_layout_my_course)
    TabLayout tabLayoutMyCourse;
    @BindView(R.id.view_pager_my_course)
    ViewPager viewPagerMyCourse;
    /**
     * Kept in step with fragments by index: title i labels fragment i.
     */
    private List<String> titles;
    private ArrayList<Fragment> fragments;
    private ViewPagerAdapter pagerAdapter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.collection);
    }

    @Override
    public void wingetListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields, which initViews uses next.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        titles = new ArrayList<>();
        fragments = new ArrayList<>();
        // The order of adds decides tab order: index 0 is courses, index 1 is community.
        titles.add("课程");
        titles.add("社区");
        fragments.add(MyCollectionCourseFragment.newInstance("3", null, 0));
        fragments.add(new CommunityCollectionFragment());

        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPagerMyCourse.setAdapter(pagerAdapter);
        // With two pages, a limit of 2 keeps both fragments alive while switching tabs.
        viewPagerMyCourse.setOffscreenPageLimit(2);
        // Fixed mode spreads the two tabs evenly across the strip instead of scrolling.
        tabLayoutMyCourse.setTabMode(TabLayout.MODE_FIXED);
        // Links tabs to pages both ways: tapping a tab changes the page, and swiping changes the
        // selected tab.
        tabLayoutMyCourse.setupWithViewPager(viewPagerMyCourse);
        //是否是社区收藏跳转
        boolean isCommunity = getIntent().getBooleanExtra("collection", false);
        if (isCommunity) {
            // Index 1 is the community fragment, matching the order of the adds above.
            viewPagerMyCourse.setCurrentItem(1);
        }
    }

    @Override
    public void errorhandle(String url, Call call, Exception e, int id) {

    }

    @Override
    public void analysisData(String url, Object object, int id) {

    }

}
