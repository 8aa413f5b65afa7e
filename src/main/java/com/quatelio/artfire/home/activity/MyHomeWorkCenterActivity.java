/*
 * Builds the review screen: a tab strip over a pager whose two pages are MyHomeWorkCenterFragment
 * instances with types 1 and 2. onCreate binds the views before setViewPager uses them. The
 * adapter receives the title and fragment lists in matching order. The offscreen limit is then set
 * to keep every page alive.
 */
package com.quatelio.artfire.home.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.home.fragment.MyHomeWorkCenterFragment;
import com.quatelio.artfire.personalCenter.adapter.ViewPagerAdapter;

import java.util.ArrayList;

/**
 * Hosts two tabbed pages of MyHomeWorkCenterFragment, the teacher's homework review: works waiting for a comment (type 1) and commented works (type 2).
 */
public class MyHomeWorkCenterActivity extends BaseActivity {
  @BindView(R.id.xtab_layout)
  XTabLayout xTablayout;
  @BindView(R.id.view_pager)
  ViewPager mViewPager;

  @Override
  public String setTitle() {
    return getString(R.string.string_comment_to_homework);
  }

  @Override
  public int setLayoutId() {
    return R.layout.activity_my_home_work;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before setViewPager; the pager and tab strip fields are null until it does.
    ButterKnife.bind(this);
    setViewPager();
  }

  public void setViewPager() {
    ArrayList<String> titelList = new ArrayList<String>();
    titelList.add(getString(R.string.string_waitting_comment));
    titelList.add(getString(R.string.string_already_comment));
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    fragmentList.add(MyHomeWorkCenterFragment.getInstance(1));
    // Index 0 is type 1 under the "waiting comment" title and index 1 is type 2 under "already
    // comment", matching the titles above.
    fragmentList.add(MyHomeWorkCenterFragment.getInstance(2));
    mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, titelList));
    // Placed after setAdapter so the tab strip finds the pages it should show as tabs.
    xTablayout.setupWithViewPager(mViewPager);
    // The title count, 2, is used as the limit, so neither page is destroyed when the other tab is
    // shown.
    mViewPager.setOffscreenPageLimit(titelList.size());
  }

  @Override
  public void wingetListener() {

  }
}
