/*
 * Supplies a ViewPager with fragments and tab titles taken from two lists given by the caller; the
 * page count comes from the fragment list only.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    public List<Fragment> fragments;//一个装fragment的list集合
    private List<String> titles;//用于存放标签页title集合

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragmentList,List<String> titles) {
        super(fm);
        this.fragments = fragmentList;
        this.titles = titles;
    }


    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


    //显示标签的方法
    @Override
    public CharSequence getPageTitle(int position) {

      // Titles repeat by modulo when there are fewer titles than pages: with 5 pages and 3 titles,
      // page 4 gets title 1. A non-null title list must not be empty.
      return titles != null ?titles.get(position % titles.size()):null;

    }


    //重写这个方法，可以刷新数据
    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the ViewPager query its pages again each time
        // notifyDataSetChanged is called.
        return PagerAdapter.POSITION_NONE;
    }

}
