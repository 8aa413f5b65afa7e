/*
 * Serves a fixed list of fragments and matching tab titles to a ViewPager. A position indexes both
 * lists, and the page count comes only from the fragment list. Both lists are held by reference
 * rather than copied.
 */
package com.quatelio.artfire.buy.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.quatelio.artfire.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager的适配器，充当桥梁作用，管理内部的fragment
 *
 */
public class MyViewPagerAdapter extends FragmentPagerAdapter {

    ArrayList<BaseFragment> fragments;
    List<String> titles;

    public MyViewPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments,List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles=titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // If titles has fewer entries than fragments, a title lookup for a later page throws
        // IndexOutOfBoundsException.
        return titles.get(position);
    }
}
