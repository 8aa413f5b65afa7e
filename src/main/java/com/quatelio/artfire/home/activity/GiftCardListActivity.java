/*
 * Shows the user's gift cards in three tabs: can send, already sent and overdue. onCreate binds
 * the views and then builds the pager, so the views must be bound first. setViewPager pairs a list
 * of titles with a list of fragments by position, gives both to one adapter and links the tab
 * layout to the pager.
 */
package com.quatelio.artfire.home.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.buy.Adapter.MyViewPagerAdapter;
import com.quatelio.artfire.home.fragment.GiftCardAlreadSendFragment;
import com.quatelio.artfire.home.fragment.GiftCardCanSendFragment;
import com.quatelio.artfire.home.fragment.GiftCardOverDueFragment;

import java.util.ArrayList;

public class GiftCardListActivity extends BaseActivity {
  @BindView(R.id.xtab_layout)
  XTabLayout xTablayout;
  @BindView(R.id.view_pager)
  ViewPager mViewPager;
  /**
   * Must stay in the same order as the title list in setViewPager, because the adapter pairs them
   * by index.
   */
  private ArrayList<BaseFragment> fragmentList;

  @Override
  public String setTitle() {
    return getString(R.string.string_gift_card_my_bag);
  }

  @Override
  public int setLayoutId() {
    return R.layout.activity_gift_card_list;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
    setViewPager();
  }

  public void setViewPager() {
    // Title order is can send, already sent, overdue, matching the fragments added below.
    ArrayList<String> titelList = new ArrayList<String>();
    titelList.add(getResources().getString(R.string.string_gift_card_can_send));
    titelList.add(getResources().getString(R.string.string_gift_card_alread_send));
    titelList.add(getResources().getString(R.string.string_gift_card_overdue));
    fragmentList = new ArrayList<>();

    GiftCardCanSendFragment giftCardCanSendFragment = new GiftCardCanSendFragment();
    fragmentList.add(giftCardCanSendFragment);
    GiftCardAlreadSendFragment  giftCardAlreadSendFragment = new GiftCardAlreadSendFragment();
    fragmentList.add(giftCardAlreadSendFragment);
    GiftCardOverDueFragment giftCardOverDueFragment = new GiftCardOverDueFragment();
    fragmentList.add(giftCardOverDueFragment);
    MyViewPagerAdapter adapter = new MyViewPagerAdapter(getSupportFragmentManager(), fragmentList, titelList);

    mViewPager.setAdapter(adapter);
    // Tabs take their labels from the adapter's titles, so the adapter is set before this call.
    xTablayout.setupWithViewPager(mViewPager);
    // A limit of 3 for 3 pages keeps every fragment alive when the user switches tabs.
    mViewPager.setOffscreenPageLimit(titelList.size());
  }

  @Override
  public void wingetListener() {

  }
}
