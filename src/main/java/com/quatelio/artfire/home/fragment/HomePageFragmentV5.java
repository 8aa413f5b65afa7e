/*
 * Builds the home tab. It inflates the layout, sizes a spacer to the status bar height, fills a
 * ViewPager with one child page and links the tab strip to it, then wires the search bar, scan
 * icon and notice area to click handlers. The child page reports colours through a listener, and
 * this fragment paints them onto the title bar and the status bar spacer. Views are bound in
 * onCreateView and released in onDestroyView. Code that touches them outside that window must
 * check for null, as the colour listener and initUnreadCount do.
 */
package com.quatelio.artfire.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.home.activity.MyCaptureActivity;
import com.quatelio.artfire.home.activity.SearchActivity1;
import com.quatelio.artfire.personalCenter.activity.NoticeActivity;
import com.quatelio.artfire.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页标签：顶部搜索栏、扫一扫、消息（未读红点），下面是 HomePageMainChildFragment 页面；
 * 标题栏随轮播图的颜色变化。
 */
public class HomePageFragmentV5 extends BaseFragment implements View.OnClickListener {
    XTabLayout xTablayout;
    ViewPager mViewPager;
    RelativeLayout rlBack;
    TextView tvBlComprehensive;
    TextView tvBlHot;
    TextView tvPrice;
    ImageView imgPrice;
    RelativeLayout rlPrice;
    TextView tvNewAdd;
    ImageView imgBlNew;
    RelativeLayout rlBlNew;
    LinearLayout llBlTitle;
    LinearLayout homePagerTitle;
    TextView unread;
    ImageView ivScan;
    RelativeLayout searchBar1OnSearch;
    LinearLayout llNotice;
    RelativeLayout rlStatusbarTop;

    private Unbinder unbinder;
    private List<Fragment> fragments;
    private List<String> titles;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_page_fragment_v5, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Looks up the system dimension by name. getIdentifier returns 0 when the dimension is
        // absent, and then the spacer keeps the height its layout gives it.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            rlStatusbarTop.getLayoutParams().height = getResources().getDimensionPixelSize(resourceId);
        }
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        // The child page receives this fragment in its constructor. fragments and titles are
        // parallel lists, so entry i of one must match entry i of the other, or getPageTitle will
        // mismatch or throw.
        HomePageMainChildFragment mainChildFragment = new HomePageMainChildFragment(this);
        mainChildFragment.setBColorListener(new HomePageMainChildFragment.BColorListener() {
            @Override
            public void bColor(int bColor) {
                // A colour can arrive after the view is released, when the bound fields are null.
                // This check skips painting in that case.
                if (homePagerTitle != null) {
                    homePagerTitle.setBackgroundColor(bColor);
                    rlStatusbarTop.setBackgroundColor(bColor);
                }
            }
        });
        fragments.add(mainChildFragment);
        titles.add(getString(R.string.string_home_recommend));
        mViewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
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
                return titles.get(position);
            }
        });
        // This must run after setAdapter, because the tab strip builds its tabs from the adapter's
        // page titles.
        xTablayout.setupWithViewPager(mViewPager);
        searchBar1OnSearch.setOnClickListener(this);
        ivScan.setOnClickListener(this);
        llNotice.setOnClickListener(this);
        initUnreadCount();
        return view;
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_bar_1_on_search:
                startActivity(new Intent(getActivity(), SearchActivity1.class));
                break;
            // The scan screen is started through the host activity. Its result therefore arrives
            // in the activity's onActivityResult under ZXING_CODE, not in this fragment.
            case R.id.iv_scan:
                //扫描二维码
                getActivity().startActivityForResult(new Intent(getActivity(), MyCaptureActivity.class), AppMessageValues.ZXING_CODE);
                break;
            case R.id.ll_notice:
                // An empty user id counts as not logged in: a toast shows and nothing opens.
                // Otherwise the notice screen opens from this fragment with request code 121, so
                // its result comes back through the fragment.
                if (TextUtils.isEmpty(AppConfig.userUmiid)) {
                    ToastHelper.showToast(getActivity(), getString(R.string.plase_login));
                } else {
                    startActivityForResult(new Intent(getActivity(), NoticeActivity.class), 121);
                }
                break;
        }
    }

    /**
     * The red dot of the notice icon: shown while the version reply's unread count
     * (AppConfig.unreadCount) is not 0.
     */
    public void initUnreadCount() {
        // This can be called before the view exists or after it is released; when there is no
        // badge view, it does nothing.
        if (unread != null) {
            unread.setVisibility(AppConfig.unreadCount == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateView, so this relies on that method having run.
        unbinder.unbind();
    }
}
