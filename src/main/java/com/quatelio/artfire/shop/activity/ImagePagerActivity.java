/*
 * Shows a swipeable gallery of images whose URLs arrive in the launching intent, opens it at a
 * requested index and keeps a "current of total" indicator in step with the pager. onCreate binds
 * the views before setupPager runs, because setupPager uses mPager and indicator at once. A
 * page-change listener rewrites the indicator each time a page is selected. onSaveInstanceState
 * records the current page under "STATE_POSITION".
 */
package com.quatelio.artfire.shop.activity;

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

public class ImagePagerActivity extends BaseActivity {

    /**
     * Page to open first, read from the "image_index" extra and 0 when that extra is absent.
     */
    private int initialIndex;

    @BindView(R.id.pager)
    ViewPagerFixed mPager;

    @BindView(R.id.indicator)
    TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setupPager();
        if (savedInstanceState != null)
            initialIndex = savedInstanceState.getInt("STATE_POSITION");

    }

    private void setupPager() {
        initialIndex = getIntent().getIntExtra("image_index", 0);
        ArrayList<String> urls = getIntent().getStringArrayListExtra("image_url");
        final MyImageAdapter photoAdapter = new MyImageAdapter(this,urls);
        mPager.setAdapter(photoAdapter);
        // The indicator counts from one, so before any page change five URLs give the arguments 1
        // and 5.
        String text = getString(R.string.viewpager_indicator, 1, mPager.getAdapter().getCount());
        indicator.setText(text);
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Turns the zero-based page into a one-based number: selecting position 2 of five
                // images passes 3 and 5.
                String text = getString(R.string.viewpager_indicator, position + 1, mPager.getAdapter().getCount());
                indicator.setText(text);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Runs after the listener is attached, so a jump to a nonzero index goes through
        // onPageSelected and the indicator is refreshed.
        mPager.setCurrentItem(initialIndex);
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_brows_pictures);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("STATE_POSITION", mPager.getCurrentItem());
    }

    @Override
    public int setLayoutId() {
        return R.layout.image_pager_activity;
    }

    @Override
    public void wingetListener() {

    }
}
