/*
 * Builds a titled screen whose tab strip sits over a two-page pager, both pages being
 * MyGraduationFragment instances told apart only by the type number each receives. onCreate binds
 * the view fields with ButterKnife and then calls setViewPager, which reads those fields, so the
 * binding has to come first. setTitle and setLayoutId hand the title text and the shared homework
 * layout to BaseActivity.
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
import com.quatelio.artfire.home.fragment.MyGraduationFragment;
import com.quatelio.artfire.personalCenter.adapter.ViewPagerAdapter;

import java.util.ArrayList;

/**
 * Hosts two tabbed pages of MyGraduationFragment, my graduation works: the diplomas (type 1, a grid) and the works waiting for graduation (type 2, a list).
 */
public class MyGraduationActivity extends BaseActivity {
  @BindView(R.id.xtab_layout)
  XTabLayout xTablayout;
  @BindView(R.id.view_pager)
  ViewPager mViewPager;

  @Override
  public String setTitle() {
    return getString(R.string.string_my_graduation);
  }

  @Override
  public int setLayoutId() {
    return R.layout.activity_my_home_work;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills xTablayout and mViewPager; setViewPager on the next line would fail on null fields if
    // this bind came later.
    ButterKnife.bind(this);
    setViewPager();
  }

  public void setViewPager() {
    ArrayList<String> titelList = new ArrayList<String>();
    titelList.add(getString(R.string.string_already_graduation));
    titelList.add(getString(R.string.string_wait_graduation));
    ArrayList<Fragment> fragmentList = new ArrayList<>();
    fragmentList.add(MyGraduationFragment.getInstance(1));
    fragmentList.add(MyGraduationFragment.getInstance(2));
    // Titles and fragments are added in the same order, so the first title goes with the type 1
    // page and the second with type 2.
    mViewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, titelList));
    // Called after setAdapter so the tab strip can build its tabs from the adapter that is already
    // attached.
    xTablayout.setupWithViewPager(mViewPager);
    // The limit follows the title count, here 2, so both pages stay alive when the user switches
    // tabs, and an added tab would be covered too.
    mViewPager.setOffscreenPageLimit(titelList.size());
  }

  @Override
  public void wingetListener() {

  }
}
