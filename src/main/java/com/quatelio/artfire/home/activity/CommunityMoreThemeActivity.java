/*
 * Shows a paged vertical list of community topics, with pull-to-refresh, load-more and a search
 * button in the title bar. Each request sends the number of topics already held as its start
 * offset, so pages collect in one list that the adapter also reads. A refresh empties that list
 * first, so the offset starts again at zero. Responses arrive in analysisData, which appends the
 * rows and tells the refresh layout whether more pages remain.
 */
package com.quatelio.artfire.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.community.activity.CommunitySearchThemeActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.adapter.CommunityMoreThemeAdapter;
import com.quatelio.artfire.home.bean.CommunitySearchThemeBean;
import com.quatelio.artfire.home.model.HomeRequestsImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/*
 * 社区更多话题
 * */
public class CommunityMoreThemeActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

    private Context mContext;
    private HomeRequestsImpl model;
    private CommunityMoreThemeAdapter mMoreThemeAdapter;
    /**
     * This is the same list instance handed to the adapter, so rows are added or cleared in place
     * and then announced with notifyDataSetChanged; its size is also the next start offset.
     */
    private List<CommunitySearchThemeBean.AppendDataBean.TopicListBean> mList;
    /**
     * Created on the first loadData call and reused, with start and length overwritten on every
     * request.
     */
    private HashMap<String, String> mParams;

    @BindView(R.id.smartrefresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    @Override
    public String setTitle() {
        return getString(R.string.string_community_theme_list);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initView, which uses mRefreshLayout and recycleView at once.
        ButterKnife.bind(this);
        mContext = this;
        initView();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_community_more_theme;
    }

    private void initView() {
        // Clicks on this title image go to onClick, which acts only when the clicked view's id is
        // img_title_right2.
        getTitleRightImg2().setOnClickListener(this);
        getTitleRightImg2().setImageResource(R.mipmap.title_search);
        getTitleRightImg2().setVisibility(View.VISIBLE);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setFooterHeight(50);

        model = new HomeRequestsImpl();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(linearLayoutManager);
        // The list must exist before the adapter is built and before loadData reads its size.
        mList = new ArrayList<>();
        mMoreThemeAdapter = new CommunityMoreThemeAdapter(this, R.layout.community_more_theme_adapter, mList);
        recycleView.setAdapter(mMoreThemeAdapter);
        mMoreThemeAdapter.notifyDataSetChanged();

        // First page: the list is empty, so start is "0"; null is passed because no refresh
        // gesture is in progress.
        loadData(null);
    }

    @Override
    public void wingetListener() {
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadData(refreshlayout);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing first makes loadData compute start as 0; with 40 rows held and no
                // clear, start would be "40" and the refreshed page would be appended after the
                // old rows.
                mList.clear();
                mMoreThemeAdapter.notifyDataSetChanged();
                loadData(refreshlayout);
            }
        });
    }

    /**
     * The argument is passed unchanged to the request call: null for the first load, the refresh
     * layout for a gesture.
     */
    public void loadData(Object object) {
        if (mParams == null) {
            mParams = new HashMap<>();
        }
        // Offset from the rows already held, e.g. 20 topics shown gives start "20", so each
        // load-more asks for the rows that follow.
        mParams.put("start", "" + mList.size());
        mParams.put("length", AppConfig.discussListPageSize);
        model.traceCallbackWithParams(this, this, "COMMUNITY_SEARCH_THEME_URL", mParams, true, true, true, object);
    }

    @Override
    public void analysisData(String tag, Object object, int resultId) {
        // The tag must match the one passed to traceCallbackWithParams in loadData.
        if (tag.equals("COMMUNITY_SEARCH_THEME_URL")) {
            CommunitySearchThemeBean asBean = (CommunitySearchThemeBean) object;
            List<CommunitySearchThemeBean.AppendDataBean.TopicListBean> list = asBean.getAppendData().getTopicList();
            // A non-empty page is appended and load-more stays enabled; an empty page marks
            // load-more finished; a null list changes nothing.
            if (list != null && list.size() > 0) {
                mList.addAll(list);
                mMoreThemeAdapter.notifyDataSetChanged();
                mRefreshLayout.setLoadmoreFinished(false);
            }else if (list!=null&&list.size()<=0){
                mRefreshLayout.setLoadmoreFinished(true);
            }
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int resultId) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_title_right2://搜索话题
                // Opens the topic search screen and passes a fixed searchKey extra.
                startActivity(new Intent(mContext, CommunitySearchThemeActivity.class).putExtra("searchKey", "搜索"));
                break;
        }
    }
}
