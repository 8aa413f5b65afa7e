/*
 * Shows the add-client screen as a tabbed pager whose tabs come from the server. onCreate binds
 * the views and calls initData, which creates the request helper and collections and then sends
 * the tab-list request. The reply comes back to analysisData under the tag "TAB_LIST_URL". If it
 * holds a non-empty list, buildTabs creates one titled fragment page per entry and attaches the
 * pager to the tab layout. Until that happens the pager has no adapter and shows no tabs.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.androidkun.xtablayout.XTabLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.personalCenter.adapter.ViewPagerAdapter;
import com.quatelio.artfire.personalCenter.bean.ExtensionTagBean;
import com.quatelio.artfire.personalCenter.fragment.ExtensionAddClientFragment;
import com.quatelio.artfire.personalCenter.request.ExtensionRequests;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 推广——添加客户
 */

public class ExtensionAddClientActivity extends BaseActivity implements ResponseCallback {

    @BindView(R.id.xtab_layout)
    XTabLayout xtabLayout;
    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;

    private Context context;
    ExtensionRequests netRequest;
    /**
     * Request parameters reused across calls; requestTabList clears the map before filling it.
     */
    private HashMap<String, String> params;
    /**
     * Pager pages in tab order, filled by buildTabs; the adapter is built from this same list.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Holds only the page created last, because each step of the loop in buildTabs overwrites it.
     */
    private ExtensionAddClientFragment fragment;

    @Override
    public int setLayoutId() {
        return R.layout.activity_extension_add_client;
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_add_clinet);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initData sends the request, since its reply ends in
        // buildTabs, which uses the bound tab layout and pager.
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public void wingetListener() {

    }

    private void initData() {
        context = this;
        netRequest = new ExtensionRequests();
        params = new HashMap<>();
        fragments = new ArrayList<>();
        requestTabList();
    }

    /**
     * 请求 tab 列表
     * utoken / umiid / client
     */
    public void requestTabList() {
        // Clearing first stops a umiid from an earlier call being sent when the user now has none.
        params.clear();
        // umiid is sent only when userUmiid is non-null and non-empty; utoken and client are
        // always put.
        if (AppConfig.userUmiid != null && !AppConfig.userUmiid.equals("")) {
            params.put("umiid",AppConfig.userUmiid);
        }
        params.put("utoken",AppConfig.userUtoken);
        params.put("client",AppConfig.appType);

        // analysisData matches on this tag to pick out the reply to this request.
        netRequest.requestCustomerTabs(this, this, "TAB_LIST_URL", ApiUrls.getCustomerTabListV5400Url, params, true, true, false, null);
    }

    @Override
    public void analysisData(String tag, Object object, int requestFlag) {

        if (tag.equals("TAB_LIST_URL")) {

            // The cast relies on requestCustomerTabs delivering an ExtensionTagBean under this
            // tag.
            ExtensionTagBean tagBean = (ExtensionTagBean) object;

            //tab数据集合
            List<ExtensionTagBean.AppendDataBean.ListBean> list = tagBean.getAppendData().getList();

            if (list != null) {
                // A null or empty list leaves the screen without pages, and nothing requests the
                // tabs again.
                if (list.size() >= 1) {
                    buildTabs(list);
                }
            }
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception error, int requestFlag) {

    }

    private void buildTabs(List<ExtensionTagBean.AppendDataBean.ListBean> list) {
        ArrayList<String> titles = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            titles.add(list.get(i).getTitle());
            // Each page gets its entry's type as a string, so a type of 2 is passed as "2". Titles
            // and fragments are added at the same index, so title i labels page i.
            fragment = ExtensionAddClientFragment.newInstance("" + list.get(i).getType());
            fragments.add(fragment);
        }
        //初始化adapter
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        //给ViewPager设置适配器
        mViewPager.setAdapter(adapter);
        //将tabLayout关联viewPager,会自动为每一个tab设置对应名称
        xtabLayout.setupWithViewPager(mViewPager);
        //设置viewPager预加载
        mViewPager.setOffscreenPageLimit(list.size());
    }

}
