/*
 * Hosts a two-tab pager of income and expenditure fragments, with a title-bar action that opens
 * the daily statistics screen. onCreate reads the "where" and "isShow" extras before initViews, so
 * both the tab choice and the click handler can see them. An "isShow" value of "pay" opens on the
 * expenditure tab. A "where" value of "extension" is passed on to CountActivity.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.personalCenter.adapter.ViewPagerAdapter;
import com.quatelio.artfire.personalCenter.fragment.ExpenditureFragment;
import com.quatelio.artfire.personalCenter.fragment.IncomeFragment;

import java.util.ArrayList;
import java.util.List;

public class DetailedActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tab_layout_detailed)
    TabLayout tabLayoutDetailed;
    @BindView(R.id.view_pager_detailed)
    ViewPager viewPagerDetailed;
    private ArrayList<Fragment> fragments;
    private List<String> tabTitles;
    IncomeFragment incomeFragment;
    ExpenditureFragment expenditureFragment;
    ViewPagerAdapter pagerAdapter;
    private String showTab;//显示哪个tab
    private String whereFrom;//来自哪里

    @Override
    public void wingetListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        whereFrom = getIntent().getStringExtra("where");
        showTab = getIntent().getStringExtra("isShow");
        initViews();
    }


    private void initViews() {
        // onClick acts only on a view with id tv_title_right, so the view returned by
        // getTitleRightTv must carry that id for a click to do anything.
        getTitleRightTv().setVisibility(View.VISIBLE);
        getTitleRightTv().setText(getResources().getString(R.string.text_daily_statistics));
        getTitleRightTv().setOnClickListener(this);

        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.text_income));
        tabTitles.add(getString(R.string.text_expenditure));

        // Fragment order must match tabTitles order: index 0 is income and index 1 is expenditure,
        // which is the index setCurrentItem(1) relies on below.
        incomeFragment = new IncomeFragment();
        expenditureFragment = new ExpenditureFragment();
        fragments.add(incomeFragment);
        fragments.add(expenditureFragment);
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPagerDetailed.setAdapter(pagerAdapter);
        tabLayoutDetailed.setTabMode(TabLayout.MODE_FIXED);
        // Tabs are created from the pager's adapter, and selecting a tab moves the pager.
        tabLayoutDetailed.setupWithViewPager(viewPagerDetailed);

        //显示支出界面
        if (!TextUtils.isEmpty(showTab)) {
            // Any other non-empty value, or a missing extra, leaves the pager on the income tab at
            // index 0.
            if (showTab.equals("pay"))
                viewPagerDetailed.setCurrentItem(1);
        }
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.text_detailed);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right:

                // Only an exact "extension" value is forwarded as the "where" extra; any other
                // value, or none, starts CountActivity without it.
                if (whereFrom != null && !TextUtils.isEmpty(whereFrom) && whereFrom.equals("extension")) {
                    startActivity(new Intent(DetailedActivity.this, CountActivity.class).putExtra("where", "extension"));
                } else {
                    startActivity(new Intent(DetailedActivity.this, CountActivity.class));
                }
                break;
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_detailed;
    }
}
