/*
 * Hosts a tabbed order list in which each of five tabs is backed by a MyShopOrderFragment for one
 * order status, inside a ViewPager that an XTabLayout mirrors. The starting tab comes from the
 * "position" extra set by start, and a saved-state value replaces it when the activity is
 * recreated. onCreate binds the views before buildTabs, which fills orderTabs and then calls
 * setupViewPager. setupViewPager builds the fragments and titles from orderTabs in the same order.
 */
package com.quatelio.artfire.shop.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.buy.Adapter.MyViewPagerAdapter;
import com.quatelio.artfire.shop.fragment.MyShopOrderFragment;

import java.util.ArrayList;

/**
 * 我的订单
 *
 */
public class MyShopOrderActivity extends BaseActivity {
    /**
     * Bundle key for the selected page, written in onSaveInstanceState and read back in onCreate.
     */
    private static final String STATE_POSITION_KEY = "STATE_POSITION";
    @BindView(R.id.xtab_layout)
    XTabLayout xTablayout;
    private ArrayList<BaseFragment> fragments;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private ArrayList<String> tabTitles;
    private ArrayList<OrderTab> orderTabs;
    private int initialPosition;

    /**
     * Pairs a numeric order status with the label shown on its tab.
     */
    public class OrderTab {
        public int status;
        public String label;
    }

    /**
     * 启动intent
     */
    public static void start(Activity context, int position) {
        Intent intent = new Intent(context, MyShopOrderActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        initialPosition = getIntent().getIntExtra("position", 0);
        if (savedInstanceState != null)
            initialPosition = savedInstanceState.getInt(STATE_POSITION_KEY);

        buildTabs();
    }

    private void buildTabs() {
        orderTabs = new ArrayList<>();
        // Each tab's status equals its index, from status 0 on tab 0 to status 4 on tab 4, and the
        // labels follow in that order.
        for (int index = 0; index < 5; ++index) {
            OrderTab tab = new OrderTab();
            tab.status = index;
            if (index == 0) {
                tab.label = "全部";
            } else if (index == 1) {
                tab.label = "待支付";
            } else if (index == 2) {
                tab.label = "待收货";
            } else if (index == 3) {
                tab.label = "已完成";
            } else if (index == 4) {
                tab.label = "已取消";
            }
            orderTabs.add(tab);
        }
        setupViewPager();
    }

    //设置ViewPager
    public void setupViewPager(){

        fragments = new ArrayList<>();
        tabTitles=new ArrayList<>();
        for (int i = 0; i <orderTabs.size(); i++) {
            // The status goes to the fragment as a string, so status 3 becomes "3".
            MyShopOrderFragment myOrderFragment = MyShopOrderFragment.newInstance(orderTabs.get(i).status+"");
            fragments.add(myOrderFragment);
            tabTitles.add(orderTabs.get(i).label);
        }

        MyViewPagerAdapter viewPagerAdapter=new MyViewPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(viewPagerAdapter);

         // Runs after setAdapter, so the tabs are built from the adapter's pages and titles.
         xTablayout.setupWithViewPager(mViewPager);

        // A limit equal to the tab count keeps every order fragment alive while the user switches
        // tabs, so none are recreated.
        mViewPager.setOffscreenPageLimit(orderTabs.size());
        mViewPager.setCurrentItem(initialPosition);

    }

    @Override
    public String setTitle() {
        return getString(R.string.string_my_order);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Skips saving when the pager field was never bound.
        if (mViewPager != null) {
            outState.putInt(STATE_POSITION_KEY, mViewPager.getCurrentItem());
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.shop_activity_my_order;
    }

    @Override
    public void wingetListener() {

    }

}
