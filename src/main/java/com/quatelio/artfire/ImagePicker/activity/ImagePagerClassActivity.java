/*
 * Pager over a list of image URL strings from the launching intent, with a position counter and a
 * download button. onCreate reads the start index, lets a saved position override it, builds the
 * adapter and wires listeners: page changes update the counter, a photo tap toggles the title bar,
 * and the download button saves the current page's image. A Handler created first turns message
 * code 1001 into a saved toast and any other code into a failure toast.
 */
package com.quatelio.artfire.ImagePicker.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.ImagePicker.adapter.ImagePageAdapter;
import com.quatelio.artfire.ImagePicker.views.ViewPagerFixed;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.utils.ToastHelper;

import java.util.ArrayList;

import okhttp3.Call;

public class ImagePagerClassActivity extends Activity {

    private static final String STATE_POSITION = "STATE_POSITION";
    private ViewPagerFixed mPager;
    private boolean flag = false;
    protected ImagePageAdapter mAdapter;
    private int pagerPosition;
    ArrayList<String> urls;
    ImageView backBtn;
    FrameLayout fl_title;
    Handler handler;
    /**
     * Only this view is bound through ButterKnife; the others are looked up with findViewById in
     * onCreate.
     */
    @BindView(R.id.tv_imagepager_download) TextView tvImagepagerDownload;
    private TextView indicator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager_class);
        ButterKnife.bind(this);
        initHandler();
        fl_title = findViewById(R.id.backview_activity_on_image_pager);
        backBtn = (ImageView) findViewById(R.id.btn_back_on_image_pager);
        // The start index defaults to 0; a saved position, when present, takes its place.
        pagerPosition = getIntent().getIntExtra("EXTRA_IMAGE_INDEX", 0);
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION, pagerPosition);
        }
        urls = getIntent().getStringArrayListExtra("EXTRA_IMAGE_URLS");

        mPager = (ViewPagerFixed) findViewById(R.id.pager);
        mAdapter = new ImagePageAdapter(this, urls);
        mPager.setAdapter(mAdapter);
        // Set before the page listener exists, so the counter below is filled in by hand for the
        // start page.
        mPager.setCurrentItem(pagerPosition, false);
        mAdapter.setPhotoViewClickListener(new ImagePageAdapter.PhotoViewClickListener() {
            @Override
            public void OnPhotoTapListener(View view, float v, float v2) {
                onImageSingleTap();
            }
        });
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        indicator = (TextView) findViewById(R.id.indicator);
        // Int addition runs before the string join, so index 0 of four URLs shows "1/4".
        CharSequence text = pagerPosition + 1 + "/" + urls.size();
        indicator.setText(text);
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                CharSequence text = position + 1 + "/" + urls.size();
                indicator.setText(text);
            }

        });
        tvImagepagerDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // URL of the page on screen; the file name passed on is the part after the last
                // slash, or the whole URL when it has none.
                String imageUrl = urls.get(mPager.getCurrentItem());
                new HttpCallback() {
                    @Override
                    public <T> void analysisData(String response, int id) {

                    }

                    @Override
                    public <T> void errorhandle(Call call, Exception e, int id) {

                    }
                }.saveImg(imageUrl, imageUrl.substring(imageUrl.lastIndexOf("/")+1,imageUrl.length()), ImagePagerClassActivity.this);
            }
        });

    }

    /**
     * Toggles the title bar between VISIBLE and GONE with slide animations; any other visibility
     * is left as is.
     */
    public void onImageSingleTap() {
        if (fl_title.getVisibility() == View.VISIBLE) {//隐藏
            fl_title.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_out));
            fl_title.setVisibility(View.GONE);
        } else if (fl_title.getVisibility() == View.GONE) {//显示
            fl_title.setAnimation(AnimationUtils.loadAnimation(this, R.anim.top_in));
            fl_title.setVisibility(View.VISIBLE);
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onResume()
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.Activity#onPause()
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * android.app.Activity#onSaveInstanceState(android.os.Bundle)
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The current page is saved so onCreate can reopen on it after the activity is recreated.
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
    }

    void initHandler(){
        // The no-argument Handler uses the looper of the thread that creates it, which is the main
        // thread since onCreate calls this; a what of 1001 means saved, and every other value
        // means failure.
        handler=new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1001:
                        ToastHelper.showToast(ImagePagerClassActivity.this, getString(R.string.image_saved));
                        break;
                    default:
                        ToastHelper.showToast(ImagePagerClassActivity.this, getString(R.string.image_save_defeated));
                }
            }
        };
    }
}
