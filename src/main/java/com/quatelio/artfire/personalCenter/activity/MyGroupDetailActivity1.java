/*
 * Shows the user's groups as server-defined tabs, with one GroupDetailFragment per tab. onCreate
 * reads the goFirst extra and starts the tab-list request of type "5". analysisData receives the
 * reply under the "TAB_LIST_URL" tag and builds the pager. When goFirst is set, the title-bar back
 * button and the back key both open HomeActivity2 before finishing.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.model.HomeRequestImpl;
import com.quatelio.artfire.home.activity.HomeActivity2;
import com.quatelio.artfire.personalCenter.request.GroupRequestImpl;
import com.quatelio.artfire.personalCenter.bean.TagBean;
import com.quatelio.artfire.personalCenter.fragment.GroupDetailFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MyGroupDetailActivity1 extends BaseActivity implements ResponseCallback {

    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    private GroupRequestImpl groupDataLoader;
    private HashMap<String, String> params;
    private HomeRequestImpl requestHelper;
    private List<TagBean.AppendDataBean.TabListBean> tabList;
    private TagBean.AppendDataBean.TabListBean currentTab;
    private ArrayList<Fragment> fragments;
    private String[] tabTitles;
    private GroupDetailFragment currentFragment;
    /**
     * Holds this activity so the anonymous back-button listener can start HomeActivity2.
     */
    private Context context;
    private boolean goFirst;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields so that mViewPager and tabLayout are set before any tab list
        // arrives.
        ButterKnife.bind(this);
        context = this;
        goFirst = getIntent().getBooleanExtra("goFirst", false);
        initData();
    }

    private void initData() {
        groupDataLoader = new GroupRequestImpl();
        requestHelper = new HomeRequestImpl();
        params = new HashMap<>();
        requestTabList();
    }

    public void requestTabList() {
        // params is cleared first because it is reused across requests. umiid is added only when
        // it is set and non-empty.
        params.clear();
        if (AppConfig.userUmiid != null && !AppConfig.userUmiid.equals("")) {
            params.put("umiid", AppConfig.userUmiid);
        }
        params.put("utoken", AppConfig.userUtoken);
        params.put("client", AppConfig.appType);
        // The type is fixed at "5", unlike the course screens, which send their flag extra.
        params.put("type", "5");
        requestHelper.loadTags((Activity) this, (BaseFragment) null, "TAB_LIST_URL", params, false, false, true, null);
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_my_group);
    }


    @Override
    public void wingetListener() {
        getTitleBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (goFirst) {
                    startActivity(new Intent(context, HomeActivity2.class));
                    finish();
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_group_detail1;
    }

    @Override
    public void analysisData(String tag, Object response, int id) {
        if (tag.equals("TAB_LIST_URL")) {
            tabList = ((TagBean) response).getAppendData().getTabList();
            // A null or empty list leaves the pager without tabs, and replies with other tags are
            // ignored.
            if (tabList != null && tabList.size() > 0) {
                setupTabs(tabList);

            }
        }
    }

    /**
     * Builds one fragment per tab from its tab id, with tabTitles[i] taken from the same tab. The
     * offscreen limit equals the tab count, so with four tabs all four pages stay loaded.
     */
    private void setupTabs(List<TagBean.AppendDataBean.TabListBean> list) {
        fragments = new ArrayList<>();
        tabTitles = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            currentFragment = GroupDetailFragment.newInstance(list.get(i).getTabId());
            fragments.add(currentFragment);
            tabTitles[i] = list.get(i).getTabName();
        }
        mViewPager.setOffscreenPageLimit(list.size());
        tabLayout.setViewPager(mViewPager, tabTitles, this, fragments);
    }

    /**
     * Failures are dropped, so no tabs are built when the request fails.
     */
    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts on the down event of the back key. After finish, the event still goes on to the
        // base handler.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (goFirst) {
                startActivity(new Intent(context, HomeActivity2.class));
                finish();
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
