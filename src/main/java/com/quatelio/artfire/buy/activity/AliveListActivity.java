/*
 * Hosts two tabbed pages, a live list and a video list, in a ViewPager tied to a TabLayout. A
 * non-empty "title" intent extra replaces the default title from setTitle().
 */
package com.quatelio.artfire.buy.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.personalCenter.adapter.ViewPagerAdapter;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.fragment.AliveListFragment;
import com.quatelio.artfire.buy.fragment.VideoListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播预告
 */

public class AliveListActivity extends BaseActivity {

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_page)
    ViewPager viewPage;

    private Context context;
    private ViewPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context = this;

        // The title is replaced only when the extra is present and non-empty. Otherwise the string
        // resource from setTitle() stays.
        if(getIntent().getStringExtra("title")!=null && !getIntent().getStringExtra("title").equals("")){
            getTitleText().setText(""+getIntent().getStringExtra("title"));
        }
        // initViewPager dereferences the bound tabLayout and viewPage, so those views must already
        // be set when it runs.
        initViewPager();
    }

    @Override
    public void wingetListener() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_alive_list;
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_video_course);
    }

    private void initViewPager(){
        // The fragments and titles lists are parallel by index: 0 is the live page and 1 is the
        // video page. Reordering one list without the other mislabels the tabs.
        ArrayList<android.support.v4.app.Fragment> fragments = new ArrayList<>();
        fragments.add(new AliveListFragment());
        fragments.add(new VideoListFragment());
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.string_alive_));
        titles.add(getString(R.string.video));
        pagerAdapter =  new ViewPagerAdapter(getSupportFragmentManager(),fragments,titles);
        viewPage.setAdapter(pagerAdapter);
        // setupWithViewPager builds its tabs from the adapter's page titles, so it has to follow
        // setAdapter.
        tabLayout.setupWithViewPager(viewPage);
        // With only two pages, a limit of 2 keeps both fragments alive while the user switches
        // tabs.
        viewPage.setOffscreenPageLimit(2);
    }
}
