/*
 * Presents three tabbed pages, each a ShopDisCouponFragment, titled with the unused, used and
 * invalid strings. onCreate lets the base activity set up the screen, then setupViewPager runs. It
 * builds parallel title and fragment lists, passes both to a ViewPagerAdapter, and links the
 * TabLayout to the pager so tabs and pages follow each other.
 */
package com.quatelio.artfire.shop.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.personalCenter.adapter.ViewPagerAdapter;
import com.quatelio.artfire.shop.fragment.ShopDisCouponFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 名  称 ：优惠券
 */
public class ShopDisCouponActivity extends BaseActivity {


    @BindView(R.id.tab_layout_dis)
    TabLayout tabLayoutDis;
    @BindView(R.id.view_pager_dis)
    ViewPager viewPagerDis;

    /**
     * Parallel with fragments: the title at index i labels the fragment at index i.
     */
    private List<String> titles; // ViewPager 区名
    private List<Fragment> fragments; // ViewPager 页面
    private ViewPagerAdapter adapter;

    @Override
    public int setLayoutId() {
        return R.layout.activity_shop_dis_coupon;
    }

    @Override
    public String setTitle() {
        return getString(R.string.dis_coupon);
    }

    /**
     * Registers nothing. Tab and page switching come from setupWithViewPager alone.
     */
    @Override
    public void wingetListener() {
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after super.onCreate, since it dereferences the @BindView fields tabLayoutDis
        // and viewPagerDis, which have to be bound by then.
        setupViewPager();
    }

    /**
     * 加入ViewPager
     */
    private void setupViewPager() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add(getString(R.string.unused));
        titles.add(getString(R.string.used));
        titles.add(getString(R.string.invalid));
        // One fragment per title, so adding a title adds a page. Each fragment gets i + 1, so the
        // values run 1, 2, 3 for unused, used and invalid.
        for (int i = 0; i < titles.size(); i++) {
            fragments.add(new ShopDisCouponFragment(i + 1));
        }
        adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPagerDis.setAdapter(adapter);
        // With three pages, a limit of 2 keeps every page alive from any position; from page 0,
        // pages 1 and 2 are both retained.
        viewPagerDis.setOffscreenPageLimit(2);
        tabLayoutDis.setTabMode(TabLayout.MODE_FIXED);
        // Builds the tabs from the pager's adapter and keeps the selected tab and the current page
        // in step. MODE_FIXED spreads the tabs across the full width without scrolling.
        tabLayoutDis.setupWithViewPager(viewPagerDis);

    }
}
