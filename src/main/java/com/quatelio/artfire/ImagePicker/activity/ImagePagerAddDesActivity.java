/*
 * Pager that shows a list of images passed in the launching intent, each with a description, a
 * position counter such as 3/5, and a save row that the first item's flag shows or hides. onCreate
 * reads the start index and the list, binds an adapter and wires listeners: page changes update
 * the counter and description, a photo tap toggles the title bar, and the download button saves
 * the current page's URL. The current page is written on save-state and read back on recreate,
 * where it wins over the intent index.
 */
package com.quatelio.artfire.ImagePicker.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.ImagePicker.adapter.ImagePageUserAddDesAdapter;
import com.quatelio.artfire.ImagePicker.bean.ImagePagerAddDesBean;
import com.quatelio.artfire.ImagePicker.views.ViewPagerFixed;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.HttpCallback;

import java.util.ArrayList;

import okhttp3.Call;

public class ImagePagerAddDesActivity extends Activity {

    @BindView(R.id.pager) ViewPagerFixed pager;
    @BindView(R.id.btn_back_on_image_pager) ImageView btnBackOnImagePager;
    @BindView(R.id.indicator) TextView indicator;
    @BindView(R.id.backview_activity_on_image_pager) FrameLayout backviewActivityOnImagePager;
    private static final String STATE_POSITION = "STATE_POSITION";
    private ViewPagerFixed mPager;

    protected ImagePageUserAddDesAdapter mAdapter;
    private int pagerPosition;
    ArrayList<ImagePagerAddDesBean> urls;
    ImageView backBtn;
    FrameLayout fl_title;
    @BindView(R.id.tv_pager_work_title) TextView tvPagerWorkTitle;
    @BindView(R.id.tv_pager_work_des) TextView tvPagerWorkDes;
    @BindView(R.id.tv_imagepager_download) TextView tvImagepagerDownload;
    @BindView(R.id.rl_savep_img) RelativeLayout rlSavepImg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_pager_add_des);
        ButterKnife.bind(this);
        fl_title = findViewById(R.id.backview_activity_on_image_pager);
        backBtn = (ImageView) findViewById(R.id.btn_back_on_image_pager);
        // The start page defaults to 0 when the intent carries no index; a saved state value, if
        // present, replaces it so recreation keeps the page.
        pagerPosition = getIntent().getIntExtra("EXTRA_IMAGE_INDEX", 0);
        if (savedInstanceState != null) {
            pagerPosition = savedInstanceState.getInt(STATE_POSITION, pagerPosition);
        }
        urls = (ArrayList<ImagePagerAddDesBean>) getIntent().getSerializableExtra("EXTRA_IMAGE_URLS");
        // The save row is shown only when the list is non-empty and its first item asks for it;
        // the flag of later items is not consulted.
        if (urls.size()>0){
            if (urls.get(0).isShowSaveImg()){
                rlSavepImg.setVisibility(View.VISIBLE);
            }else{
                rlSavepImg.setVisibility(View.GONE);
            }
        }else {
            rlSavepImg.setVisibility(View.GONE);
        }

        mPager = (ViewPagerFixed) findViewById(R.id.pager);
        mAdapter = new ImagePageUserAddDesAdapter(this, urls);
        mPager.setAdapter(mAdapter);
        // Jumps without animation; the page-change listener is attached later, so this initial
        // move triggers no callback.
        mPager.setCurrentItem(pagerPosition, false);
        mAdapter.setPhotoViewClickListener(new ImagePageUserAddDesAdapter.PhotoViewClickListener() {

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
        // Int addition happens before string concatenation, so index 2 with five images gives
        // "3/5".
        CharSequence text = pagerPosition + 1 + "/" + urls.size();
        indicator.setText(text);
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            // The counter and description follow the selected page; moving to index 0 shows "1/N"
            // and the first item's description.
            public void onPageSelected(int position) {
                CharSequence text = position + 1 + "/" + urls.size();
                tvPagerWorkDes.setText(urls.get(position).getDes());
                indicator.setText(text);
            }

        });
        // Fills the description for the start page, because the listener above is not called for
        // the initial setCurrentItem.
        tvPagerWorkDes.setText(urls.get(pagerPosition).getDes());
        tvImagepagerDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Downloads the image under the page currently shown; the callback's result and
                // error hooks are empty, so nothing here reacts to the outcome.
                String imageUrl = urls.get(mPager.getCurrentItem()).getUrl();
                // The file name is the text after the last slash, so a/b/cat.jpg gives cat.jpg;
                // with no slash, lastIndexOf gives -1 and the whole URL is used.
                new HttpCallback() {
                    @Override
                    public <T> void analysisData(String response, int id) {

                    }

                    @Override
                    public <T> void errorhandle(Call call, Exception e, int id) {

                    }
                }.saveImg(imageUrl, imageUrl.substring(imageUrl.lastIndexOf("/")+1,imageUrl.length()), ImagePagerAddDesActivity.this);
            }
        });
    }

    /**
     * Slides the title bar out when visible and in when gone; an INVISIBLE bar is left unchanged.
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
        super.onSaveInstanceState(outState);
        // Written after super so onCreate can restore the page the user was on.
        outState.putInt(STATE_POSITION, mPager.getCurrentItem());
    }


}
