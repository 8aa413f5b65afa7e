/*
 * Shows a vertical, page-by-page list of course entries from the server and opens a screen that
 * depends on the tapped entry's course type. onCreate binds views, creates the request model and
 * parameter map, sets up the adapter over mList, and requests the first page. Further pages are
 * requested whenever the adapter's load-more fires. Responses arrive in analysisData, which
 * appends to mList, the same list the adapter shows, so the next request's offset is just
 * mList.size(). The parameter map is reused by every request, with start and length overwritten
 * each time.
 */
package com.quatelio.artfire.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.adapter.ChineseCultureAdapter;
import com.quatelio.artfire.home.bean.BoutqueListBean;
import com.quatelio.artfire.home.model.HomeRequestImpl;
import com.quatelio.artfire.views.CustomLoadMoreView;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenListNewDetialsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ChineseCultureActivity extends BaseActivity implements ResponseCallback,ChineseCultureAdapter.ItemClickListener {

    @BindView(R.id.recycle_view)
    RecyclerView recycleView;

    HomeRequestImpl homeModel;
    private Context mContext;
    private BoutqueListBean boutqueListBean;
    private HashMap<String, String> params;
    private ArrayList<BoutqueListBean.AppendDataBean.ListBean> mList;
    private ChineseCultureAdapter cultureAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initRecycle, which uses recycleView.
        ButterKnife.bind(this);
        homeModel = new HomeRequestImpl();
        mContext = this;
        params = new HashMap<>();
        initRecycle();
        // The first request passes null where later page requests pass the adapter.
        loadData(null);
    }

    private void initRecycle() {
        mList = new ArrayList<>();
        // The adapter gets mList itself, so appending to mList and calling notifyDataSetChanged is
        // enough to show new rows.
        cultureAdapter = new ChineseCultureAdapter(mContext, R.layout.boutique_course_item, mList);
        recycleView.setAdapter(cultureAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleView.setLayoutManager(layoutManager);
        //刷新更多--上拉
        cultureAdapter.setLoadMoreView(new CustomLoadMoreView());
        // The listener is tied to recycleView, and each time it fires it requests the next page.
        cultureAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(cultureAdapter);
            }
        }, recycleView);
        View footerView = LayoutInflater.from(mContext).inflate(R.layout.pull_to_foot, null);
        cultureAdapter.setFooterView(footerView);
        // The footer's pull_to_foot view is made visible as soon as it is added.
        footerView.findViewById(R.id.pull_to_foot).setVisibility(View.VISIBLE);
        //给每一条内容添加点击事件
        cultureAdapter.setItemClickListener(this);

    }


    public void loadData(Object specificObject) {
        // The offset is the number of entries already held; for example, if pageLength is 10, the
        // third request sends start 20.
        params.put("start", mList.size() + "");
        params.put("length", AppConfig.pageLength);
        homeModel.loadBoutqueList(this, "CHINESE_CULTURE_URL", params, false, false, false, specificObject);
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_chinese_culture);
    }

    @Override
    public void analysisData(String methodType, Object result, int position) {
        // The cast relies on loadBoutqueList delivering a BoutqueListBean for this request.
        boutqueListBean = (BoutqueListBean) result;
        List<BoutqueListBean.AppendDataBean.ListBean> list = boutqueListBean.getAppendData().getList();
        mList.addAll(boutqueListBean.getAppendData().getList());
        // The adapter is refreshed only once mList holds at least one entry; an empty first page
        // leaves the screen unchanged.
        if (mList == null || mList.size() != 0) {
            // A page with no entries ends load-more, so no further page requests are made.
            if (list != null && list.size() == 0) {//判断count 数量等于0的时候没有一条数据
                cultureAdapter.loadMoreEnd(true);
            }
            cultureAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void errorhandle(String methodType, Call call, Exception e, int position) {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_chinese_culture;
    }

    @Override
    public void wingetListener() {

    }


    @Override
    public void itemClick(int pos) {//item的点击事件
        //判断类型  1,4 跳精品课程  2 系列课、3  语音课
        if (mList.get(pos).getCoursetype().equals("1") || mList.get(pos).getCoursetype().equals("4")) {
            mContext.startActivity(new Intent(mContext, BoutiqueDetailActivity.class).putExtra("crid", mList.get(pos).getCourseid() + ""));
        } else if (mList.get(pos).getCoursetype().equals("2")) {
            mContext.startActivity(new Intent(mContext, SeriesDetailActivity2.class).putExtra("crid", mList.get(pos).getCourseid() + ""));
        } else if (mList.get(pos).getCoursetype().equals("3")) {
            // For type 3, columnType "1" opens the listen screen keyed by columnid; any other
            // columnType opens the list detail keyed by crid.
            if (mList.get(pos).getColumnType().equals("1")) {//判断是单列3还是专题栏目3
                mContext.startActivity(new Intent(mContext, ArtListenActivity.class).putExtra("columnid", mList.get(pos).getCourseid() + ""));
            } else {
                // This calls the activity's own startActivity, which has the same effect as using
                // mContext, since mContext is this activity.
                startActivity(new Intent(mContext, ArtListenListNewDetialsActivity.class).
                        putExtra("crid", mList.get(pos).getCourseid() + ""));
            }
        }
    }
}
