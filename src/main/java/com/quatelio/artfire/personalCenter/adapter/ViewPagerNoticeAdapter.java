/*
 * Feeds a ViewPager from a list of BaseFragment pages: the count is the list size, each position
 * returns the fragment at that index, and pages have no titles.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quatelio.artfire.base.BaseFragment;

import java.util.List;

public class ViewPagerNoticeAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> fragments;//一个装fragment的list集合

    public ViewPagerNoticeAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
        super(fm);
        this.fragments = fragmentList;
    }

    @Override
    public Fragment getItem(int position) {
        // Any index from 0 to getCount minus one is valid; any other index throws from the list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
