/*
 * Builds the homework screen: a tab strip over a pager holding two MyHomeWorkFragment pages,
 * created with types 1 and 2. ButterKnife binding in onCreate must happen before setViewPager,
 * because setViewPager uses both bound views. The screen reuses the same layout id as the
 * graduation and review screens.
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
import com.quatelio.artfire.home.fragment.MyHomeWorkFragment;
import com.quatelio.artfire.personalCenter.adapter.ViewPagerAdapter;

import java.util.ArrayList;

/**
 * Hosts two tabbed pages of MyHomeWorkFragment, my homework: works to hand in (type 1) and works handed in (type 2).
 */
public class MyHomeWorkActivity extends BaseActivity {
  @BindView(R.id.xtab_layout)
  XTabLayout xTablayout;
  @BindView(R.id.view_pager)
  ViewPager mViewPager;

  @Override
  public String setTitle() {
    return getString(R.string.string_my_homework);
  }

  @Override
  public int setLayoutId() {
    return R.layout.activity_my_home_work;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Binding has to come before setViewPager, which would otherwise meet null view fields.
    ButterKnife.bind(this);
    setViewPager();
  }

  public void setViewPager() {
    ArrayList<String> titelList = new ArrayList<String>();
    titelList.add(getString(R.string.string_wait_hand_work));
    titelList.add(getString(R.string.string_already_hand_work));
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    fragmentList.add(MyHomeWorkFragment.getInstance(1));
    // Fragment order matches the title order above: "wait hand" labels type 1 and "already hand"
    // labels type 2.
    fragmentList.add(MyHomeWorkFragment.getInstance(2));
    mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, titelList));
    // Runs after the adapter is set so the tabs come from the pages now in the pager.
    xTablayout.setupWithViewPager(mViewPager);
    // With two titles the limit is 2, which keeps both pages in memory while the user moves
    // between tabs.
    mViewPager.setOffscreenPageLimit(titelList.size());
  }

  @Override
  public void wingetListener() {

  }
}
