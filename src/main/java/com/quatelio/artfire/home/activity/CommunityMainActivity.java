/*
 * Shows the community screen as a two-page pager, with a CommunityAbsorbedFragment on page 0 and a
 * CommunityFindFragment on page 1, and two tab layouts above it. Tapping a tab moves the pager to
 * its page and moves the bottom-stroke highlight drawable onto that tab, clearing it from the
 * other. initView marks the first tab at start, matching the pager's first page.
 */
package com.quatelio.artfire.home.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.home.adapter.ControlViewPager;
import com.quatelio.artfire.home.fragment.CommunityAbsorbedFragment;
import com.quatelio.artfire.home.fragment.CommunityFindFragment;
import com.quatelio.artfire.personalCenter.adapter.ViewPagerAdapter;

import java.util.ArrayList;

/**
 * 社区
 */

public class CommunityMainActivity extends BaseActivity {

    @BindView(R.id.ll_absorbed)
    LinearLayout llAbsorbed;
    @BindView(R.id.ll_find)
    LinearLayout llFind;
    @BindView(R.id.view_pager)
    ControlViewPager viewPager;
    @BindView(R.id.search_text_1_on_search)
    TextView searchText;

    private ViewPagerAdapter viewPagerAdapter;
    ArrayList<Fragment> fragments = new ArrayList<>();
    private CommunityAbsorbedFragment absorbedFragment;
    private CommunityFindFragment findFragment;

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_community_main;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hides the base class's title bar before the tabs and pager are set up.
        isShowTitle(false);
        initView();
        initVP();
    }

    //初始化viewpager
    private void initVP() {

        absorbedFragment = new CommunityAbsorbedFragment();
        findFragment = new CommunityFindFragment();
        fragments.add(absorbedFragment);
        fragments.add(findFragment);
        // Fragment order in this list fixes the page indices used by onClick: 0 for
        // absorbedFragment and 1 for findFragment.
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, null);
        viewPager.setAdapter(viewPagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments attached instead of recreating
        // them when switching tabs.
        viewPager.setOffscreenPageLimit(2);
    }

    //初始化
    private void initView() {

        llFind.setBackground(null);
        llAbsorbed.setBackground(getResources().getDrawable(R.drawable.color_eec04c_bottom_stroke4));
    }


    /**
     * Each case keeps page and highlight in step, so a new tab needs both a page index and its own
     * background swap.
     */
    @OnClick({R.id.ll_absorbed, R.id.ll_find})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_absorbed:
                viewPager.setCurrentItem(0);
                llFind.setBackground(null);
                llAbsorbed.setBackground(getResources().getDrawable(R.drawable.color_eec04c_bottom_stroke4));
                break;
            case R.id.ll_find:
                viewPager.setCurrentItem(1);
                llAbsorbed.setBackground(null);
                llFind.setBackground(getResources().getDrawable(R.drawable.color_eec04c_bottom_stroke4));
                break;
        }
    }

    @Override
    public void wingetListener() {

    }


}
