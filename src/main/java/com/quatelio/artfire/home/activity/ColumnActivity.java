/*
 * Lists special columns in a pull-to-refresh scroll view, paged by a start offset, and opens the
 * listen screen for a tapped column. onCreate reads the flag and couponid extras, then init
 * creates the adapter and request model and asks for the first page. The listeners set in
 * wingetListener set start before each request: pulling down resets it to "0", and pulling up sets
 * it to the count already loaded. analysisData reads that same start to decide whether the
 * response replaces the list or is appended to it. start is shared between request and response,
 * so it must not change while a request is in flight.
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
import com.quatelio.artfire.home.model.RequestLoader;
import com.quatelio.artfire.home.model.SpecialColumnRequest;
import com.quatelio.artfire.personalCenter.adapter.SpecialColumnAdapter;
import com.quatelio.artfire.personalCenter.bean.SpecialColumnBean;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class ColumnActivity extends BaseActivity implements ResponseCallback {
    @BindView(R.id.lv_coloumn)
    MyListView lvColoumn;
    @BindView(R.id.pull_to_scrooll_coloumn)
    MyPullToRefreshScrollView pullToScroollColoumn;
    @BindView(R.id.pull_to_foot)
    LinearLayout pullToFoot;
    @BindView(R.id.tv_nomore)
    TextView tvNomore;
    private SpecialColumnAdapter mAdapter;
    private RequestLoader model;
    private List<SpecialColumnBean.AppendDataBean.ListBean> list;
    private Map<String, String> params;
    /**
     * Kept as a string because it goes straight into the request parameters; "0" also marks a
     * fresh load in analysisData.
     */
    private String start = "0";
    private String flag;
    private String couponid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A flag of "recommend" switches the request to the recommended list; couponid is optional
        // and sent only then.
        flag = getIntent().getStringExtra("flag");
        couponid = getIntent().getStringExtra("couponid");

        init();
    }


    private void init() {
        mAdapter = new SpecialColumnAdapter(this, "2");
        lvColoumn.setAdapter(mAdapter);
        model = new SpecialColumnRequest();
        params = new HashMap<>();
        // The first page is requested with null; the refresh handlers later pass the scroll view.
        loadData(null);

    }

    private void loadData(Object specialObject) {
        // Each load restores both pull directions, re-enabling pull-up after an empty page had
        // limited it to pull-down.
        pullToScroollColoumn.setMode(PullToRefreshBase.Mode.BOTH);
        // The map is emptied first so that keys from an earlier request do not carry over into
        // this one.
        params.clear();
        // umiid and utoken are sent only when set, so a request without them goes out when no user
        // values are stored.
        if (!TextUtils.isEmpty(AppConfig.userUmiid))
            params.put("umiid", AppConfig.userUmiid);
        if (!TextUtils.isEmpty(AppConfig.userUtoken))
            params.put("utoken", AppConfig.userUtoken);
        // Both branches send type 4, start and length; the recommend branch adds isrecommend 1
        // and, when present, couponid.
        if (!TextUtils.isEmpty(flag) && flag.equals("recommend")) {//推荐
            params.put("type", "4");
            params.put("start", start);
            params.put("length", AppConfig.defaultPageSize);
            params.put("isrecommend", "1");
            if (!TextUtils.isEmpty(couponid))
                params.put("couponid", couponid);
            model.load(this, "GET_COURSE_LIST", params, true, true, true, specialObject);
        } else {//默认
            params.put("type", "4");
            params.put("start", start);
            params.put("length", AppConfig.defaultPageSize);
            model.load(this, "GET_COURSE_LIST", params, true, true, true, specialObject);
        }
    }


    @Override
    public String setTitle() {
        return getResources().getString(R.string.special_column);
    }

    @Override
    public void wingetListener() {
        pullToScroollColoumn.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A fresh pull hides the "no more" footer and resets the offset, so the response
                // replaces the list.
                pullToFoot.setVisibility(View.GONE);
                start = "0";
                loadData(pullToScroollColoumn);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The offset is the number of items already loaded; for example, 20 loaded gives
                // start "20". With nothing loaded it stays "0", so the response replaces rather
                // than appends.
                start = list == null ? "0" : list.size() + "";
                loadData(pullToScroollColoumn);
            }
        });
        lvColoumn.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent();
                intent.setClass(ColumnActivity.this, ArtListenActivity.class);
                // Position i indexes list directly, and the column id is passed on as a string.
                intent.putExtra("columnid", list.get(i).getColumnid() + "");
                startActivity(intent);
            }
        });
    }

    @Override
    public void analysisData(String methodType, Object result, int position) {
        SpecialColumnBean bean = (SpecialColumnBean) result;
        // An empty page limits the view to pull-down and shows the footer; the next load switches
        // both directions back on.
        if (bean.getAppendData().getList().size() == 0) {
            pullToScroollColoumn.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            pullToFoot.setVisibility(View.VISIBLE);
        }

        // Start "0" takes the response's list object as is, while other offsets append to the
        // existing list.
        if (start.equals("0")) {
            list = bean.getAppendData().getList();
        } else {
            list.addAll(bean.getAppendData().getList());
        }


        // The adapter is handed the list reference and then told to redraw.
        mAdapter.setItems(list);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Request failures are ignored: the list and pull state stay as they were.
     */
    @Override
    public void errorhandle(String methodType, Call call, Exception e, int position) {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_column;
    }


}
