/*
 * Shows the user's course lists as server-defined tabs, with one list fragment per tab. onCreate
 * works out the mode, then initView sets up the title-bar buttons and sends the tab-list request.
 * The reply comes back through analysisData, which builds the pager from it. The flag extra picks
 * the request type, the fragments' flag and whether the history button appears. setTitle also
 * fills selectType for the search button.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.model.HomeRequestImpl;
import com.quatelio.artfire.home.activity.SearchCourseActivity1;
import com.quatelio.artfire.note.activity.BrowseRecordsActivity;
import com.quatelio.artfire.personalCenter.bean.TagBean;
import com.quatelio.artfire.personalCenter.fragment.MyCollectionCourseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class MyCourseActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
    @BindView(R.id.tab_layout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;
    ImageView searchButton;
    ImageView recordButton;
    /**
     * fragments and tabTitles are parallel: entry i of each comes from tab i of the server list.
     */
    private ArrayList<Fragment> fragments;
    private List<String> titleList;
    public String flag;
    private String selectType;
    private HashMap<String, String> params;
    private HomeRequestImpl requestHelper;
    private List<TagBean.AppendDataBean.TabListBean> tabList;
    private TagBean.AppendDataBean.TabListBean currentTab;
    private String[] tabTitles;
    private MyCollectionCourseFragment currentFragment;
    /**
     * Starts at 0. onCreate may raise it to 1 before any tab fragment is built, because tabs are
     * only built once the tab-list reply arrives.
     */
    private int mode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mode becomes 1 only when flag is present, is not "4", and userHasAuthority is "1". Every
        // tab fragment receives it.
        flag = getIntent().getStringExtra("flag");
        if (flag != null && !flag.equals("4")) {
            if (!TextUtils.isEmpty(AppConfig.userHasAuthority) && AppConfig.userHasAuthority.equals("1")) {
                mode = 1;
            }
        }
        initView();
    }

    /**
     * Shows the second title-bar icon, which opens the browse-records screen. initView calls this
     * only when flag is "2".
     */
    private void initRecordButton() {
        recordButton = getTitleRightImg2();
        recordButton.setImageResource(R.mipmap.note_title_right);
        recordButton.setVisibility(View.VISIBLE);
        recordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MyCourseActivity.this, BrowseRecordsActivity.class));
            }
        });
    }

    private void initView() {
        searchButton = getTitleRightImg();
        searchButton.setVisibility(View.VISIBLE);
        searchButton.setImageResource(R.mipmap.title_search);
        searchButton.setOnClickListener(this);
        flag = getIntent().getStringExtra("flag");
        searchButton.setVisibility(View.VISIBLE);
        titleList = new ArrayList<>();
        if (flag.equals("2")) {
            initRecordButton();
        }
        requestHelper = new HomeRequestImpl();
        params = new HashMap<>();
        requestTabList();
    }

    public void requestTabList() {
        // params is reused for each request, so it is cleared first to drop keys from a previous
        // call, such as a umiid that is now empty.
        params.clear();
        // umiid is sent only when it is set and non-empty. utoken, client and the flag as type are
        // always added, even when null.
        if (AppConfig.userUmiid != null && !AppConfig.userUmiid.equals("")) {
            params.put("umiid", AppConfig.userUmiid);
        }
        params.put("utoken", AppConfig.userUtoken);
        params.put("client", AppConfig.appType);
        params.put("type", flag);
        // analysisData matches on the tag "TAB_LIST_URL" to recognise this reply.
        requestHelper.loadTags((Activity) this, (BaseFragment) null, "TAB_LIST_URL", params, false, false, true, null);
    }

    /**
     * Also sets selectType, which onClick passes to search. Flag "4" always gives selectType "1"
     * and the my_course title. Every other flag gives "2", and the title then depends on
     * userHasAuthority.
     */
    @Override
    public String setTitle() {
        flag = getIntent().getStringExtra("flag");
        if (flag != null && flag.equals("4")) {
            selectType = "1";
            return getResources().getString(R.string.my_course);
        } else {
            selectType = "2";
        }
        if (!TextUtils.isEmpty(AppConfig.userHasAuthority) && AppConfig.userHasAuthority.equals("1")) {
            return getResources().getString(R.string.string_being_draw);
        } else {
            return getResources().getString(R.string.my_course);
        }
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_title_right) {//搜索课程
            // selectType reaches search only when userHasAuthority is "1". Otherwise the search scope
            // is always "2".
            if (!TextUtils.isEmpty(AppConfig.userHasAuthority) && AppConfig.userHasAuthority.equals("1")) {
                startActivity(new Intent(this, SearchCourseActivity1.class).putExtra("select", selectType));
            } else {
                startActivity(new Intent(this, SearchCourseActivity1.class).putExtra("select", "2"));
            }
        }
    }

    @Override
    public void wingetListener() {

    }


    @Override
    public int setLayoutId() {
        return R.layout.activity_my_course;
    }

    @Override
    public void analysisData(String tag, Object response, int id) {
        // Only the tab-list reply is handled. An empty or null tab list leaves the pager with no
        // tabs, and other tags are ignored.
        if (tag.equals("TAB_LIST_URL")) {
            // Assumes the reply for this tag is a TagBean.
            tabList = ((TagBean) response).getAppendData().getTabList();
            if (tabList != null && tabList.size() >= 1) {
                setupTabs(tabList);
            }
        }
    }

    /**
     * Builds one MyCollectionCourseFragment per tab from flag, the tab id and mode. For a list of
     * three tabs this gives three fragments, titles at indexes 0 to 2 and an offscreen limit of 3,
     * so no page is torn down while swiping between them.
     */
    private void setupTabs(List<TagBean.AppendDataBean.TabListBean> list) {
        fragments = new ArrayList<>();
        tabTitles = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            // After the loop, currentFragment holds the fragment of the last tab.
            currentFragment = MyCollectionCourseFragment.newInstance(flag, list.get(i).getTabId(), mode);
            fragments.add(currentFragment);
            tabTitles[i] = list.get(i).getTabName();
        }
        mViewPager.setOffscreenPageLimit(list.size());
        tabLayout.setViewPager(mViewPager, tabTitles, this, fragments);
    }

    /**
     * A failed tab-list request is dropped silently, so no tabs are built.
     */
    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }
}
