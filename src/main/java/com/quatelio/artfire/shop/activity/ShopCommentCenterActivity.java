/*
 * Hosts a comment center with two tabs, one for comments still to write and one for comments
 * already written, each a fragment in a ViewPager linked to an XTabLayout. The fragment and title
 * lists are built in the same order, so index 0 is the waiting tab and index 1 the done tab, and
 * the pager opens on the first.
 */
package com.quatelio.artfire.shop.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.buy.Adapter.MyViewPagerAdapter;
import com.quatelio.artfire.shop.fragment.ShopAlreadyCommentFragment;
import com.quatelio.artfire.shop.fragment.ShopWaitCommentFragment;

import java.util.ArrayList;

/**
 * 评论中心
 */
public class ShopCommentCenterActivity extends BaseActivity{
    @BindView(R.id.xtab_layout)
    XTabLayout xTablayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    private ArrayList<BaseFragment> fragments;
    private ArrayList<String> titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews(){
        fragments=new ArrayList<>();
        titles=new ArrayList<>();
        //待评论
        fragments.add(new ShopWaitCommentFragment());
        titles.add(getString(R.string.string_waitting_comment));
        //已评论
        fragments.add(new ShopAlreadyCommentFragment());
        titles.add(getString(R.string.string_already_comment));
        // Titles go in beside the fragments in the same order, so each tab label matches its page.
        MyViewPagerAdapter viewPagerAdapter=new MyViewPagerAdapter(this.getSupportFragmentManager(),fragments,titles);

        mViewPager.setAdapter(viewPagerAdapter);
        xTablayout.setupWithViewPager(mViewPager);
        //防止切换到别的fragment的时候会销毁当前的fragment
        mViewPager.setOffscreenPageLimit(fragments.size());
        //默认选中第一个
        mViewPager.setCurrentItem(0);
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_comment_center);
    }

    @Override
    public int setLayoutId() {
        return R.layout.shop_activity_comment_center;
    }

    @Override
    public void wingetListener() {

    }
}
