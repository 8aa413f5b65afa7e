/*
 * Shows one user's works as a two-column grid inside a pull-to-refresh scroll view and loads them
 * in pages of 20 from a list endpoint. A pull-down resets the offset and clears the list, a
 * pull-up asks for the next page starting at the current list size, and analysisData() appends
 * each returned item to the shared works list behind the adapter. A tap on a tile opens a pager
 * over the whole list, and for the user's own works a title button switches the adapter in and out
 * of edit mode. A result with request code 101 replaces the matching work in place, and leaving
 * the screen hands the current list back with result code 102.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.ImagePicker.activity.ImagePagerUserWorksActivity;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.adapter.SpaceItemDecoration;
import com.quatelio.artfire.personalCenter.request.ListenerRequest;
import com.quatelio.artfire.personalCenter.request.ListenerRequestImpl;
import com.quatelio.artfire.personalCenter.request.CountApi;
import com.quatelio.artfire.personalCenter.adapter.SampleAeelsAdapter;
import com.quatelio.artfire.personalCenter.bean.UserDataWorksBean;
import com.quatelio.artfire.personalCenter.bean.UserDataWorksBean.AppendDataBean.ListBean;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的作品集界面
 */
public class SampleAeelsActivity extends BaseActivity implements View.OnClickListener, ResponseCallback,SampleAeelsAdapter.OnItemClickListener {
    /**
     * These four views are filled by SampleAeelsActivity_ViewBinding; the title bar view below is
     * looked up by hand in initView().
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_nomore)
    TextView tvNomore;
    @BindView(R.id.pull_to_foot)
    LinearLayout pullToFoot;
    @BindView(R.id.pull_to_scroll_sample)
    MyPullToRefreshScrollView pullToScrollSample;
    FrameLayout titleLeftLayout;
    private boolean firstLoad = true;
    private SampleAeelsAdapter worksAdapter;
    /**
     * Owner of the works being shown, read from the launching intent and sent with every page
     * request.
     */
    String umiid;
    UserDataWorksBean userDataWorks;
    UserDataWorksBean.AppendDataBean appendData;
    /**
     * Backing list shared with the adapter; every change to it is followed by notifyDataSetChanged
     * so the grid stays in step.
     */
    private ArrayList<UserDataWorksBean.AppendDataBean.ListBean> works;
    CountApi dataLoader;
    private Map<String, String> params;
    /**
     * Offset of the next page, kept as a string because it goes straight into the request
     * parameters; "0" means the first page.
     */
    private String startIndex = "0";
    ListenerRequest requester;

    /**
     * The layout and the bound views are expected to be ready after super.onCreate, since
     * initView() uses the bound fields right away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    int pageIndex = 1;

    /**
     * Sets up the grid, the owner-only edit button and the refresh callbacks, and starts the first
     * load.
     */
    private void initView() {
        // BOTH allows pull-down to reload and pull-up to fetch more; the mode is narrowed once a
        // page comes back empty.
        pullToScrollSample.setMode(PullToRefreshBase.Mode.BOTH);
        // The launching intent must carry an extras bundle with "umiid"; if there is no bundle,
        // getExtras() returns null and this line throws.
        umiid = getIntent().getExtras().getString("umiid");
        requester = new ListenerRequestImpl();
        titleLeftLayout = (FrameLayout) findViewById(R.id.title_left1);
        works = new ArrayList<>();
        // Vertical scrolling of the grid is turned off so that only the outer pull-to-refresh
        // scroll view scrolls and detects the pulls.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //不能滚动
                return false;
            }
        };
        // Item spacing of 5 dp, turned into pixels for the current screen density.
        recyclerview.addItemDecoration(new SpaceItemDecoration(DisplayUtils.dip2px(this, 5.0F)));
        worksAdapter = new SampleAeelsAdapter(this, works, DisplayUtils.getScreenWidth(this));
        worksAdapter.setClickListener(this);
        recyclerview.setLayoutManager(gridLayoutManager);
        recyclerview.setAdapter(worksAdapter);
        // The edit button appears only when umiid equals AppConfig.userUmiid.
        if (umiid.equals(AppConfig.userUmiid)) {
            getrlTitleRight().setVisibility(View.VISIBLE);
            getTitleRightTv().setVisibility(View.VISIBLE);
            getTitleRightTv().setText("编辑");
            getrlTitleRight().setOnClickListener(this);
        }
        // First load passes null because no pull gesture is in progress that a refresh view would
        // have to finish.
        loadWorks(null);
        pullToScrollSample.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            // A pull-down starts over: the offset goes back to 0, pull-up is enabled again, the
            // footer is hidden and the list is emptied before the new request.
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                startIndex = "0";
                pullToScrollSample.setMode(PullToRefreshBase.Mode.BOTH);
                pullToFoot.setVisibility(View.GONE);
                works.clear();
                worksAdapter.notifyDataSetChanged();
                loadWorks(pullToScrollSample);
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                startIndex = works.size() + "";
                loadWorks(pullToScrollSample);
            }
        });
        titleLeftLayout.setOnClickListener(this);
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.text_my_works);
    }

    /**
     * Builds the parameters for one page, with the owner, the fixed ordering and direction values,
     * the current offset and a page length of 20, and sends them; the reply comes back through
     * analysisData() or errorhandle().
     */
    private void loadWorks(MyPullToRefreshScrollView pullToRefreshListView) {
        Map<String, String> params = new HashMap<>();
        params.put("umiid", umiid);
        params.put("ordertype", "0");
        params.put("direction", "1");
        params.put("start", startIndex);
        params.put("length", "20");
        // The refresh view that triggered the load, or null on the first load, is passed on to the
        // request along with the tag "GET_LIST_USER_PRODUCT".
        requester.requestWithParams(this, this, ApiUrls.listUserProductUrl, "GET_LIST_USER_PRODUCT", params, true, true, false, pullToRefreshListView);
    }
    @Override
    public void analysisData(String TAG, Object response, int callbackId) {
        try {
            JSONObject json = new JSONObject(response.toString());
            // If "appendData" is missing, getJSONObject throws a JSONException, which lands in the
            // catch below and leaves the list as it was.
            if (json.getJSONObject("appendData").has("list") && json.getJSONObject("appendData").getJSONArray("list").length() > 0) {
                JSONObject jsonObject;
                JSONArray jsonArray = json.getJSONObject("appendData").getJSONArray("list");
                Gson gson = new Gson();
                ListBean userProductBean;
                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.getJSONObject(i);
                    userProductBean = new ListBean();
                    // Each entry is turned back into text and mapped onto ListBean by Gson, so the
                    // bean's field names must match the JSON keys.
                    userProductBean = gson.fromJson(jsonObject.toString(), ListBean.class);
                    works.add(userProductBean);
                }
                Log.i("", "");
            } else {
                // With no more items, only pull-down stays possible and the footer becomes
                // visible, which stops further page requests until the next reset.
                pullToScrollSample.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                pullToFoot.setVisibility(View.VISIBLE);
            }
            // Runs in both branches, so a pull-down that cleared the list is redrawn even when the
            // reply is empty.
            worksAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void errorhandle(String TAG, Call call, Exception e, int callbackId) {
        worksAdapter.notifyDataSetChanged();
    }
    @Override
    public int setLayoutId() {
        return R.layout.activity_sample_aeels;
    }
    @Override
    public void wingetListener() {

    }
    @Override
    public void onItemClick(View view, int position) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < works.size(); i++) {
            list.add(works.get(i).getBigimgurl());
        }
        Intent intent = new Intent(SampleAeelsActivity.this, ImagePagerUserWorksActivity.class);
        intent.putExtra("EXTRA_IMAGE_INDEX", position);
        intent.putExtra("EXTRA_IMAGE_URLS", works);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_title_right:
                if (!worksAdapter.isEditMode) {
                    worksAdapter.isEditMode = true;
                    worksAdapter.notifyDataSetChanged();
                } else {
                    worksAdapter.isEditMode = false;
                    worksAdapter.notifyDataSetChanged();
                }
                break;
            // Leaving through the title back button returns the current works list under
            // "UserProductBean" with result code 102, so the caller can pick up changes.
            case R.id.title_left1:
                Intent intent = new Intent();
                intent.putExtra("UserProductBean", works);
                setResult(102, intent);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent();
            intent.putExtra("UserProductBean", works);
            setResult(102, intent);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == 101) {
            ListBean productBean = (ListBean) data.getSerializableExtra("sendimage");
            for (int i = 0; i < works.size(); i++) {
                if (works.get(i).getProductionid() == productBean.getProductionid()) {
                    works.remove(i);
                    works.add(i, productBean);
                    worksAdapter.notifyDataSetChanged();
                    return;
                }
            }
        }
    }
}
