/*
 * Shows a paged list of past activities inside a pull-to-refresh scroll view. Tapping an entry
 * that has an activity URL opens WebAtyActivity with that URL and share data. init creates the
 * adapter, model and parameter map and requests the first page. Pulling down resets the offset to
 * "0", and pulling up sets it to the number of items already loaded. analysisData then uses the
 * same offset to decide whether the response replaces the list or is appended to it. An empty page
 * shows the footer and turns off pull-up until the next request.
 */
package com.quatelio.artfire.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.adapter.AtyListAdapter;
import com.quatelio.artfire.home.bean.AtyListBean;
import com.quatelio.artfire.home.model.AtyListApi;
import com.quatelio.artfire.home.model.AtyListApiImpl;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 历史活动列表
*/

public class AtyListActivity extends BaseActivity implements ResponseCallback {
    @BindView(R.id.lv_aty)
    MyListView lvAty;
    @BindView(R.id.tv_nomore)
    TextView tvNomore;
    @BindView(R.id.pull_to_foot)
    LinearLayout pullToFoot;
    @BindView(R.id.pull_to_aty)
    MyPullToRefreshScrollView pullToAty;
    /**
     * Receives the list through setActivities each time a response arrives, not once at creation.
     */
    AtyListAdapter mAdapter;
    private AtyListApi model;
    private Map<String, String> params;
    /**
     * Null until the first response arrives. After that it is the response's own list object, and
     * later pages are appended into that object.
     */
    private List<AtyListBean.AppendDataBean.ListBean> list;
    /**
     * Kept as a string because it goes straight into the string parameter map. The value "0" also
     * tells analysisData to replace the list rather than append to it.
     */
    private String start = "0"; //从第几个开始
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    private void init() {
        mAdapter = new AtyListAdapter(this);
        lvAty.setAdapter(mAdapter);
        model = new AtyListApiImpl();
        params = new HashMap<>();
        // The first load passes a null tag, while both refresh handlers pass the pull view as the
        // tag.
        loadData(null);
    }

    private void loadData(Object tag) {
        // Resetting to BOTH before each request turns pull-up back on after an earlier empty page
        // limited the view to pull-down.
        pullToAty.setMode(PullToRefreshBase.Mode.BOTH);
        // The map is reused between requests, so it is cleared before the current values are put
        // in.
        params.clear();
        //排序方向
        params.put("direction", "1");
        params.put("start", start);    //开始位置
        // Page size comes from AppConfig. For example, if it were "10", a second pull-up after two
        // full pages would send start=20 and length=10.
        params.put("length", AppConfig.listPageSize);//增长值
        model.loadAtyList(this, "GET_ATY_LIST", params, true, true, true, tag);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_aty_list;
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.history_aty);
    }

    @Override
    public void wingetListener() {
        pullToAty.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The "no more" footer is hidden because a refresh starts from the first page
                // again.
                pullToFoot.setVisibility(View.GONE);
                start = "0";
                loadData(pullToAty);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Falls back to "0" when no response has filled the list yet. With 20 items
                // already shown, the next request asks for items starting at 20.
                start = list == null ? "0" : list.size() + "";
                loadData(pullToAty);
            }
        });
        //跳转到web界面
        lvAty.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Entries whose URL is null or empty do nothing when tapped.
                if (list.get(position).getActivityurl() != null && !list.get(position).getActivityurl().equals("")) {
                    Intent intent = new Intent();
                    intent.setClass(AtyListActivity.this, WebAtyActivity.class);
                    // A ShareBean is always put into the intent. If the entry has no share URL, it
                    // stays unfilled.
                    ShareBean share = new ShareBean();
                    // Share fields are copied only when a share URL exists. An empty description
                    // or title gets the fixed default text, and an empty head image becomes "".
                    if (list.get(position).getShare() != null && !TextUtils.isEmpty(list.get(position).getShare().getUrl())) {
                        share.setUrl(list.get(position).getShare().getUrl());
                        if (TextUtils.isEmpty(list.get(position).getShare().getDesc())) {
                            share.setDesc("学艺术，上画坊！");
                        } else {
                            share.setDesc(list.get(position).getShare().getDesc());
                        }
                        if (TextUtils.isEmpty(list.get(position).getShare().getHeadimg())) {
                            share.setHeadimg("");
                        } else {
                            share.setHeadimg(list.get(position).getShare().getHeadimg());
                        }
                        if (TextUtils.isEmpty(list.get(position).getShare().getTitle())) {
                            share.setTitle("画坊分享");
                        } else {
                            share.setTitle(list.get(position).getShare().getTitle());
                        }
                    }
                    intent.putExtra("share",share);
                    intent.putExtra("URL", list.get(position).getActivityurl());
                    startActivity(intent);
                }
            }
        });
    }


    @Override
    public void analysisData(String TAG, Object object, int responseType) {
        // The response object is cast directly, so this callback expects an AtyListBean.
        AtyListBean data = (AtyListBean) object;
        //啦不到更多
        if (data.getAppendData().getList().size() == 0) {
            pullToFoot.setVisibility(View.VISIBLE);
            pullToAty.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
        // When start is "0", the response list replaces the current one. Otherwise, for example
        // with start "20", the new items are added after the existing 20.
        if (start.equals("0")) { //下拉刷新
            list = data.getAppendData().getList();
        } else { //上拉加载
            list.addAll(data.getAppendData().getList());
        }
        // The adapter is given the current list reference every time, because the first page swaps
        // in a new list object.
        mAdapter.setActivities(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Nothing happens on failure: the list, the offset and the footer keep their current state.
     */
    @Override
    public void errorhandle(String TAG, Call call, Exception e, int responseType) {

    }
}
