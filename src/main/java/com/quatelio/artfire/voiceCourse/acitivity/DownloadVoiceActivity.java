/*
 * Hosts a two-tab pager of a downloaded list and a downloading list, and picks the opening tab
 * from a shared AppConfig flag that it then resets. On create it registers with EventBus and
 * publishes itself through the static activityContext, and onDestroy undoes both. TextHolder
 * events whose value is "updateDownloaded" are routed to refreshDownloaded.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.db.DownloadVoiceDbHelper;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.personalCenter.adapter.ViewPagerAdapter;
import com.quatelio.artfire.voiceCourse.bean.FileInfo;
import com.quatelio.artfire.voiceCourse.holder.TextHolder;
import com.quatelio.artfire.voiceCourse.fragment.DownloadedFragment;
import com.quatelio.artfire.voiceCourse.fragment.DownloadingFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DownloadVoiceActivity extends BaseActivity {
    private ArrayList<Fragment> fragments;
    private DownloadedFragment downloadedFragment;
    private DownloadingFragment downloadingFragment;
    private ViewPagerAdapter pagerAdapter;
    private List<String> titles;
    @BindView(R.id.tab_layout_download)
    TabLayout tabLayoutDownload;
    @BindView(R.id.view_pager_download)
    ViewPager viewPagerDownload;
    private FileInfo fileInfo;
    private DownloadVoiceDbHelper dbHelper;
    /**
     * Static handle to the live instance. onCreate sets it, and onDestroy clears it only while it
     * still points at this instance, so a newer instance created before the old one is destroyed
     * keeps its reference.
     */
    public static Context activityContext;
    private String flag;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with unregister in onDestroy, and EventBus needs the
        // @Subscribe method below for register to succeed.
        EventBus.getDefault().register(this);
        activityContext = this;
        Intent intent = getIntent();
        flag = intent.getStringExtra("flag");

        initViews();
    }

    @Override
    public String setTitle() {
        return getString(R.string.download_queue);
    }

    @Override
    public void wingetListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initViews() {
        fragments = new ArrayList<>();

        downloadedFragment = new DownloadedFragment();
        downloadingFragment = new DownloadingFragment();
        // List order fixes the tab index: 0 is the downloaded fragment and 1 the downloading one,
        // matching the order of the titles below.
        fragments.add(downloadedFragment);
        fragments.add(downloadingFragment);

        titles = new ArrayList<>();
        titles.add(getString(R.string.downloaded));
        titles.add(getString(R.string.downloading));


        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPagerDownload.setAdapter(pagerAdapter);
        // With two pages, a limit of 2 keeps both fragments alive while switching tabs.
        viewPagerDownload.setOffscreenPageLimit(2);
        tabLayoutDownload.setTabMode(TabLayout.MODE_FIXED);
        // Once the tab layout is linked to the pager, it takes its tabs and labels from the
        // adapter's pages.
        tabLayoutDownload.setupWithViewPager(viewPagerDownload);
        // When haveCacheFail is set, the screen opens on the downloading tab (index 1).
        if (AppConfig.haveCacheFail) {
            viewPagerDownload.setCurrentItem(1);
        } else {
            viewPagerDownload.setCurrentItem(0);
        }
        // Both flags are cleared after the tab is chosen, so the next opening starts on tab 0
        // unless something sets haveCacheFail again.
        AppConfig.haveCacheFail = false;
        AppConfig.haveCacheSucceeded=false;
    }



    @Override
    public int setLayoutId() {
        return R.layout.activity_download_voice;
    }

    @Subscribe
    public void onEventMainThread(TextHolder event) {
        // Only the "updateDownloaded" value reacts, and every other TextHolder event is ignored.
        if (event.getValue().equals("updateDownloaded")) {
            refreshDownloaded();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (activityContext == this) {
            activityContext = null;
        }
    }

    public void refreshDownloaded() {

    }

}
