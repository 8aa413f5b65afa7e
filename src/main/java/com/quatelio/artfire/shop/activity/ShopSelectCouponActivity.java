/*
 * Shows two tabbed coupon pages in a ViewPager. start packs both coupon lists and the selected id
 * into the Intent and launches this screen for a result. onCreate reads the extras back and
 * initViews builds two ShopSelectCouponFragment pages that differ only by the argument passed to
 * newInstance.
 */
package com.quatelio.artfire.shop.activity;

import android.app.Activity;
import android.content.Context;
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
import com.quatelio.artfire.shop.bean.ShopOrderBean;
import com.quatelio.artfire.shop.fragment.ShopSelectCouponFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商城-选取优惠券
 */

public class ShopSelectCouponActivity extends BaseActivity {
    @BindView(R.id.xtab_layout)
    XTabLayout xTablayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    private Context context;
    private ArrayList<String> titles;
    private ArrayList<BaseFragment> fragments;

    /**
     * Read from the Intent; -1 when the extra is absent.
     */
    private int selectedId;
    private List<ShopOrderBean.AppendDataBean.CouponsListBean.EffectiveListBean> effectiveList;
    private List<ShopOrderBean.AppendDataBean.CouponsListBean.InvalidListBean> invalidList;

    @Override
    public String setTitle() {
        return "选取优惠券";
    }

    @Override
    public int setLayoutId() {
        return R.layout.shop_select_coupon_activity;
    }

    public static void start(Activity activity, List<ShopOrderBean.AppendDataBean.CouponsListBean.EffectiveListBean> effectiveList, List<ShopOrderBean.AppendDataBean.CouponsListBean.InvalidListBean> invalidList, int selectedId) {
        Intent intent = new Intent(activity, ShopSelectCouponActivity.class);
        // The cast requires list implementations that are Serializable, such as ArrayList;
        // otherwise it throws ClassCastException.
        intent.putExtra("effectiveList", (Serializable) effectiveList);
        intent.putExtra("invalidList", (Serializable) invalidList);
        intent.putExtra("selectedId", selectedId);
        // The caller's onActivityResult receives request code 291 for this screen.
        activity.startActivityForResult(intent, 291);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);
        context = this;

        selectedId = getIntent().getIntExtra("selectedId", -1);
        // Unchecked casts from the Intent extras. Each list is null if its extra was not supplied.
        effectiveList = (List<ShopOrderBean.AppendDataBean.CouponsListBean.EffectiveListBean>) getIntent().getSerializableExtra("effectiveList");
        invalidList = (List<ShopOrderBean.AppendDataBean.CouponsListBean.InvalidListBean>) getIntent().getSerializableExtra("invalidList");
        initViews();
    }

    public void initViews() {
        titles = new ArrayList<>();
        titles.clear();
        // Titles are added in the same order as the fragments, so tab i gets title i.
        titles.add(getResources().getString(R.string.string_can_use_coupons));
        titles.add(getResources().getString(R.string.string_cannot_use_coupons));
        fragments = new ArrayList<>();
        fragments.clear();
        fragments.add(ShopSelectCouponFragment.newInstance(1));
        fragments.add(ShopSelectCouponFragment.newInstance(2));
        MyViewPagerAdapter mAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        mViewPager.setAdapter(mAdapter);
        // The adapter is set first so the tab layout can build its tabs from the adapter's pages
        // and titles.
        xTablayout.setupWithViewPager(mViewPager);

        // Keeps the neighbouring page alive so switching tabs does not recreate either fragment.
        mViewPager.setOffscreenPageLimit(2);
        mViewPager.setCurrentItem(0);
    }

    @Override
    public void wingetListener() {
    }
}
