/*
 * Shows the images whose URLs come from the "image_url" extra in a swipeable pager that opens at
 * the "image_index" page. The indicator is built from the viewpager_indicator string, given the
 * 1-based page and the page count. It starts at page 1 and changes only in onPageSelected. The
 * current page is saved under "STATE_POSITION" and read back into pagerPosition in onCreate.
 */
package com.quatelio.artfire.home.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.shop.adapter.MyImageAdapter;
import com.quatelio.artfire.ImagePicker.views.ViewPagerFixed;

import java.util.ArrayList;

public class CommunityEditImagePagerActivity extends BaseActivity {


    @BindView(R.id.pager)
    ViewPagerFixed mPager;
    @BindView(R.id.indicator)
    TextView indicator;
    private MyImageAdapter mAdapter;
    private ArrayList<String> mUrls;
    private int pagerPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt("STATE_POSITION");
        }
    }

    private void initView() {
        pagerPosition = getIntent().getIntExtra("image_index", 0);
        mUrls = getIntent().getStringArrayListExtra("image_url");
        mAdapter = new MyImageAdapter(CommunityEditImagePagerActivity.this, mUrls);
        mPager.setAdapter(mAdapter);
        String text = getString(R.string.viewpager_indicator, 1, mPager.getAdapter().getCount());
        indicator.setText(text);
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Pages are 0-based, so the third of five images reads as 3 of 5.
                String text = getString(R.string.viewpager_indicator, position + 1, mPager.getAdapter().getCount());
                indicator.setText(text);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        mPager.setCurrentItem(pagerPosition);
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_brows_pictures);
    }

    @Override
    public void wingetListener() {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The same key is read back in onCreate when the activity is recreated.
        outState.putInt("STATE_POSITION", mPager.getCurrentItem());
    }

    @Override
    public int setLayoutId() {
        return R.layout.image_pager_activity;
    }

}
