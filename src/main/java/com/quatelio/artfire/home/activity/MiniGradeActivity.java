/*
 * Paged list of series courses with three sort tabs and pull-to-refresh in both directions. Every
 * load goes through loadData, which puts login fields, a fixed type of 6 and the paging window
 * into the shared params map and sends GET_COURSE_LIST through SeriesRequesterImpl. analysisData
 * replaces the list when start is "0" and appends to it otherwise. The tabs and pull-down reset
 * start to "0", while pull-up sets it to the current list size. Tapping an item opens the series
 * detail screen with its seriesid.
 */
package com.quatelio.artfire.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.network.ResultCallback;
import com.quatelio.artfire.global.bean.EventBean;
import com.quatelio.artfire.home.adapter.SeriseListAdapter;
import com.quatelio.artfire.home.bean.SeriseListBean;
import com.quatelio.artfire.home.model.SeriesRequester;
import com.quatelio.artfire.home.model.SeriesRequesterImpl;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class MiniGradeActivity extends BaseActivity implements View.OnClickListener, ResponseCallback, ResultCallback {
    @BindView(R.id.tv_bl_comprehensive)
    TextView tvBlComprehensive;
    @BindView(R.id.tv_bl_hot)
    TextView tvBlHot;
    @BindView(R.id.rl_bl_new)
    RelativeLayout rlBlNew;
    @BindView(R.id.img_bl_new)
    ImageView imgBlNew;
    @BindView(R.id.ll_bl_title)
    LinearLayout llBlTitle;
    @BindView(R.id.tv_new_add)
    TextView tvNewAdd;
    @BindView(R.id.pull_to_lv_sl)
    MyListView pullToLvSl;
    @BindView(R.id.pull_to_sl)
    MyPullToRefreshScrollView pullToSl;
    @BindView(R.id.tv_nomore)
    TextView pullToFoot;
    /**
     * Kept for the life of the screen, so the ordertype and direction set by the tabs carry into
     * later page loads. umiid and utoken are only ever added here, never removed.
     */
    private Map<String, String> params;
    /**
     * Offset of the next request, kept as a string. "0" also tells analysisData to replace the
     * list rather than append.
     */
    private String start = "0";
    private SeriseListAdapter mAdapter;
    /**
     * Null until the first reply arrives. After that it is the reply's own list, and later pages
     * are appended to it.
     */
    private List<SeriseListBean.AppendDataBean.ListBean> list;
    private SeriesRequester model;
    private ImageView titleRightImg;

    private EventBean.AppendDataBean.ListBean eventBean;
    private boolean isShowEventPop;

    @Override
    public int setLayoutId() {
        return R.layout.mini_grade_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-empty title extra replaces the default title that setTitle supplies.
        if (getIntent().getStringExtra("title") != null && !getIntent().getStringExtra("title").equals("")) {
            getTitleText().setText(getIntent().getStringExtra("title") + "");
        }
        isShowTitle(true);
        titleRightImg = getTitleRightImg();
        titleRightImg.setVisibility(View.VISIBLE);
        titleRightImg.setImageResource(R.mipmap.title_search);
        titleRightImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MiniGradeActivity.this, SearchActivity1.class));
            }
        });
        if (getIntent().getStringExtra("title") != null && !getIntent().getStringExtra("title").equals("")) {
            getTitleText().setText(getIntent().getStringExtra("title") + "");
        }
        init();
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.string_mini_grade_course);
    }

    private void init() {
        llBlTitle.setVisibility(View.VISIBLE);
        mAdapter = new SeriseListAdapter(this);
        pullToLvSl.setAdapter(mAdapter);
        model = new SeriesRequesterImpl();
        params = new HashMap<>();
        params.put("ordertype", "2");
        loadData(null, true);
    }

    private void loadData(Object pullToRefreshView, boolean showDialog) {
        // Both pull directions are turned back on before each load, which undoes the
        // PULL_FROM_START that analysisData sets after an empty page.
        pullToSl.setMode(PullToRefreshBase.Mode.BOTH);
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid", AppConfig.userUmiid);
        }
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            params.put("utoken", AppConfig.userUtoken);
        }
        params.put("type", "6");
        params.put("start", start);
        // Page size sent with the offset. For example, with 20 items on screen a pull-up sends
        // start "20" with this length.
        params.put("length", AppConfig.defaultPageSize);
        // pullToRefreshView is null when called from init and the tabs, and pullToSl when called
        // from the pull listeners.
        model.loadSeriesList(this, "GET_COURSE_LIST", params, showDialog, true, true, pullToRefreshView);
    }

    @Override
    public void wingetListener() {
        tvBlComprehensive.setOnClickListener(this);
        tvBlHot.setOnClickListener(this);
        rlBlNew.setOnClickListener(this);
        pullToLvSl.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used directly as an index into list, the same list that analysisData
                // hands to the adapter.
                startActivity(new Intent(MiniGradeActivity.this, SeriesDetailActivity2.class)
                        .putExtra("crid", "" + list.get(position).getSeriesid())
                );
            }
        });
        pullToSl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pullToFoot.setVisibility(View.GONE);
                start = "0";
                loadData(pullToSl, true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The next offset is the number of items already loaded. If 20 are shown, start
                // becomes "20".
                start = (list == null ? 0 : list.size()) + "";
                loadData(pullToSl, true);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_bl_comprehensive:
                //综合
                params.put("ordertype", "2");
                // Each tab resets the arrow image, highlights only its own label, and reloads from
                // offset "0" so that the list is replaced.
                imgBlNew.setImageResource(R.mipmap.newly_added);
                tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_ccab86));
                tvBlHot.setTextColor(getResources().getColor(R.color.text_444));
                tvNewAdd.setTextColor(getResources().getColor(R.color.text_444));
                start = "0";
                loadData(null, true);
                break;
            case R.id.tv_bl_hot:
                //热销
                params.put("ordertype", "3");
                imgBlNew.setImageResource(R.mipmap.newly_added);
                tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_444));
                tvBlHot.setTextColor(getResources().getColor(R.color.text_ccab86));
                tvNewAdd.setTextColor(getResources().getColor(R.color.text_444));
                start = "0";
                loadData(null, true);
                break;
            case R.id.rl_bl_new:
                //新添加
                params.put("ordertype", "1");
                // Repeated taps on this tab toggle direction. The first tap sets "1" with the down
                // arrow, and the next sets "0" with the up arrow. direction stays in params after
                // switching to another tab.
                if (params.get("direction") != null && params.get("direction").equals("1")) {
                    params.put("direction", "0");
                    imgBlNew.setImageResource(R.mipmap.newly_added_upward);
                } else {
                    params.put("direction", "1");
                    imgBlNew.setImageResource(R.mipmap.newly_added_down);
                }
                tvBlComprehensive.setTextColor(getResources().getColor(R.color.text_444));
                tvBlHot.setTextColor(getResources().getColor(R.color.text_444));
                tvNewAdd.setTextColor(getResources().getColor(R.color.text_ccab86));
                start = "0";
                loadData(null, true);
                break;
        }
    }

    @Override
    public void analysisData(String flag, Object object, int id) {
        SeriseListBean bean = (SeriseListBean) object;
        // An empty page shows the no-more footer and allows only pull-down, so no further pull-up
        // can start until loadData restores Mode.BOTH.
        if (bean.getAppendData().getList().size() == 0) {
            pullToFoot.setVisibility(View.VISIBLE);
            pullToSl.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            pullToFoot.setVisibility(View.GONE);
        }

        // start still holds the value used for this request. "0" means a first page, so the list
        // is replaced; otherwise the reply is appended, so 20 shown plus 10 returned gives 30.
        if (start.equals("0")) {
            list = bean.getAppendData().getList();
        } else {
            list.addAll(bean.getAppendData().getList());
        }
        mAdapter.setSeriesList(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void errorhandle(String flag, Call call, Exception exception, int id) {

    }

    @Override
    public void succesCalllback(String flag, Object result, int id) {

    }

    @Override
    public void errorCalllback(String flag, Object result, int id) {

    }

    @Override
    public void faildCalllback(String flag, Call call, Exception exception, int id) {

    }
}
