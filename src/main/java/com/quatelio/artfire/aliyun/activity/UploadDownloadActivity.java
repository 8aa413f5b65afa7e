/*
 * Hosts a two-tab screen that pairs an uploading list and a download list in a ViewPager, with a
 * storage summary above them. onCreate builds everything through setupViews, which first fills the
 * storage texts and bar, then wires two title-bar icons and the pager. Both icons share this
 * activity's onClick, which opens the upload history or shows a notice dialog. refreshStorageInfo
 * is public so it can be rerun later: DownloadAdapter calls it when a download finishes, and it
 * casts its context to this activity to do so.
 */
package com.quatelio.artfire.aliyun.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.fragment.DownloadFragment;
import com.quatelio.artfire.aliyun.fragment.UploadingFragment;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.personalCenter.adapter.ViewPagerAdapter;
import com.quatelio.artfire.utils.StorageUtils;
import com.quatelio.artfire.views.MyDialog;
import com.youth.banner.view.RoundDot;

import java.util.ArrayList;
import java.util.List;

public class UploadDownloadActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tab_layout_media)
    TabLayout tabLayoutMedia;
    @BindView(R.id.view_pager_media)
    ViewPager viewPagerMedia;
    private ViewPagerAdapter viewPagerAdapter;
    private List<String> tabTitles;
    private ArrayList<Fragment> fragments;
    private ImageView rightImage;
    private ImageView rightImage2;
    public UploadingFragment uploadingFragment;
    private DownloadFragment downloadFragment;
    @BindView(R.id.tv_cache)
    TextView tvCache;
    @BindView(R.id.tv_residual_cache)
    TextView tvResidualCache;
    @BindView(R.id.rl_space)
    RelativeLayout rlSpace;
    @BindView(R.id.view_bg)
    View viewBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setupViews reads the bound views straight away, so it has to come after super.onCreate.
        setupViews();

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_upload_download;
    }

    @Override
    public String setTitle() {
        return getString(R.string.upload_download);
    }

    @Override
    public void wingetListener() {

    }

    /**
     * Storage info is filled first. The two title icons then get their images, become visible and
     * send their clicks to onClick. Last, the pager is built with fixed-mode tabs.
     */
    private void setupViews() {
        refreshStorageInfo();
        rightImage = getTitleRightImg();
        rightImage.setImageResource(R.mipmap.upload_history);
        rightImage.setVisibility(View.VISIBLE);
        rightImage.setOnClickListener(this);
        rightImage2 = getTitleRightImg2();
        rightImage2.setImageResource(R.mipmap.media_cue);
        rightImage2.setVisibility(View.VISIBLE);
        rightImage2.setOnClickListener(this);

        // Titles and fragments are listed in the same order, so tab 0 is uploading and tab 1 is
        // download; a new page has to go into both lists at the same index.
        tabTitles = new ArrayList<>();
        tabTitles.add(getString(R.string.uploading));
        tabTitles.add(getString(R.string.download));
        fragments = new ArrayList<>();
        uploadingFragment = new UploadingFragment();
        downloadFragment = new DownloadFragment();
        fragments.add(uploadingFragment);
        fragments.add(downloadFragment);
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPagerMedia.setAdapter(viewPagerAdapter);
        tabLayoutMedia.setTabMode(TabLayout.MODE_FIXED);
        // This runs after setAdapter so the TabLayout builds its tabs from the adapter that is
        // already attached.
        tabLayoutMedia.setupWithViewPager(viewPagerMedia);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_right:
                startActivity(new Intent(UploadDownloadActivity.this, UploadHistoryActivity.class));
                break;
            case R.id.img_title_right2:
                // The message warns that closing the app stops an upload in progress. The only
                // button set here uses R.string.know and just dismisses the dialog.
                final MyDialog dialog = new MyDialog(this, "在文件进行上传时，请勿关闭App，若关闭App会停止文件上传。", "");
                dialog.show();
                dialog.setCanel(getString(R.string.know), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.setOkgGone();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Rebuilds both storage texts and the bar width from StorageUtils on each call. The cache-size
     * text has its own try block, so if reading the cache size throws, tvCache keeps its old text
     * and the bar is still resized.
     */
    public void refreshStorageInfo() {
        tvResidualCache.setText("剩余" + StorageUtils.getAvailableSpaceText() + "空间");
        try {
            tvCache.setText("缓存已占用" + StorageUtils.getCacheSize(AppConfig.appContext));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The bar width is RoundDot.a(this) scaled by the cache usage ratio and truncated to int;
        // for example, 1080 with a ratio of 0.25 gives 270.
        double wight = RoundDot.a(this) * StorageUtils.getCacheUsageRatio();
        ViewGroup.LayoutParams layoutParams = viewBg.getLayoutParams();
        layoutParams.width = (int) wight;
        viewBg.setLayoutParams(layoutParams);
    }
}
