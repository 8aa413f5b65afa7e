/*
 * Shows the intent's image URLs in a full-screen swipeable pager with a "current/total" counter
 * and a title bar that image taps hide or show. The behaviour is the same as
 * ImagePagerDiscussActivity's. onCreate picks the start page from the intent's index, replaced by
 * a saved position when one exists, then creates the ImagePageAdapter and moves to that page
 * before wiring the listeners. Swiping updates the counter through the page-change listener, and
 * the current page is saved so that recreation returns to it.
 */
package com.quatelio.artfire.ImagePicker.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatelio.artfire.ImagePicker.adapter.ImagePageAdapter;
import com.quatelio.artfire.ImagePicker.views.ViewPagerFixed;
import com.quatelio.artfire.R;

import java.util.ArrayList;

// 查看大图
public class ImagePagerMpActivity extends Activity {
    /**
     * Key shared by the save and restore steps for the current page index.
     */
    private static final String STATE_POSITION = "STATE_POSITION";
    private ViewPagerFixed mPager;
    private int pagerPosition;
    private TextView indicator;
    ImageView backBtn;
    FrameLayout fl_title;
    protected ImagePageAdapter mAdapter;
    ArrayList<String> urls;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager);

        fl_title = (FrameLayout) findViewById(R.id.backview_activity_on_image_pager);
        backBtn = (ImageView) findViewById(R.id.btn_back_on_image_pager);

        // A missing EXTRA_IMAGE_INDEX falls back to 0, the first image.
        pagerPosition = getIntent().getIntExtra("EXTRA_IMAGE_INDEX", 0);
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION, pagerPosition);
        }
        urls = getIntent().getStringArrayListExtra("EXTRA_IMAGE_URLS");
        mPager = (ViewPagerFixed) findViewById(R.id.pager);
        mAdapter = new ImagePageAdapter(this, urls);
        mPager.setAdapter(mAdapter);
        // The jump is made without animation so the requested image is on screen at once.
        mPager.setCurrentItem(pagerPosition, false);
        // The adapter forwards taps on an image here; the view and the two coordinates are
        // ignored.
        mAdapter.setPhotoViewClickListener(new ImagePageAdapter.PhotoViewClickListener() {
            @Override
            public void OnPhotoTapListener(View view, float v, float v1) {
                onImageSingleTap();
            }
        });
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        indicator = (TextView) findViewById(R.id.indicator);
        // This is set by hand because the page listener does not exist yet when the opening page
        // is selected; for example, index 0 with 4 URLs shows "1/4".
        final CharSequence text = (pagerPosition + 1) + "/" + urls.size();
        indicator.setText(text);

        // 更新下标
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is the zero-based selected page, so page 0 of 4 shows "1/4".
                CharSequence text = (position + 1) + "/" + urls.size();
                indicator.setText(text);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Flips the title bar between VISIBLE and GONE, playing top_out when hiding and top_in when
     * showing. Any other visibility state is left unchanged.
     */
    public void onImageSingleTap() {
        if (fl_title.getVisibility() == View.VISIBLE) {
                fl_title.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_out));
                fl_title.setVisibility(View.GONE);
        } else if (fl_title.getVisibility() == View.GONE) {
                fl_title.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_in));
                fl_title.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Stores the current page under STATE_POSITION; onCreate starts there when recreated.
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
    }
}
