/*
 * Lists art history periods in a single-column list that the surrounding pull view scrolls, with
 * its pull gesture turned off, and offers sharing from the title bar's second right button. init
 * wires the list and sends one request with no parameters; analysisData copies the share URL,
 * description and title from the reply into shareData and appends the periods to the list the
 * adapter shows. Tapping a period opens its details by period id, and the share button opens a
 * SharePopup only once a non-empty share URL has been stored.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.share.SharePopup;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;
import com.quatelio.artfire.voiceCourse.adapter.ArtHistoryAdapter;
import com.quatelio.artfire.voiceCourse.bean.ArtHistoryBean;
import com.quatelio.artfire.voiceCourse.request.ArtHistoryApi;
import com.quatelio.artfire.voiceCourse.request.ArtHistoryApiImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class ArtHistoryActivity extends BaseActivity implements View.OnClickListener,ResponseCallback, ArtHistoryAdapter.OnItemClickListener {

    @BindView(R.id.rv_art_history)
    RecyclerView rvArtHistory;
    @BindView(R.id.tv_nomore)
    TextView tvNomore;
    @BindView(R.id.pull_art_hitory)
    MyPullToRefreshScrollView pullArtHitory;
    List<String> titles;
    List<ArtHistoryBean.AppendDataBean.ListBean> historyItems;
    ArtHistoryAdapter adapter;
    ArtHistoryApi requester;
    ArtHistoryBean response;
    /**
     * Created empty in init and filled from each reply; the share button reads it.
     */
    ShareBean shareData;

    @Override
    public int setLayoutId() {
        return R.layout.activity_art_history;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // The second right image in the title bar serves as the share button, with this activity
        // as its click handler.
        getTitleRightImg2().setVisibility(View.VISIBLE);
        getrlTitleRight2().setOnClickListener(this);
        shareData = new ShareBean();
        // Pull to refresh is off and no refresh listener is set, so the list is loaded once and
        // never paged or refreshed.
        pullArtHitory.setMode(PullToRefreshBase.Mode.DISABLED);
        historyItems = new ArrayList<>();
        requester = new ArtHistoryApiImpl();
        titles = new ArrayList<>();
        adapter = new ArtHistoryAdapter(this, historyItems);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止纵向滑动
                return false;
            }
        };
        rvArtHistory.setAdapter(adapter);
        rvArtHistory.setLayoutManager(layoutManager);
        adapter.setOnItemClickListener(this);
        rvArtHistory.setFocusable(false);
        HashMap<String,String> params = new HashMap<>();
        requester.loadArtHistory(this, this, ApiUrls.listYtPeriodUrl, "GET_HISTORY_DETAILS", params, true, true, true, null);
    }


    @Override
    public void wingetListener() {

    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.text_art_history);
    }

    @Override
    public void onItemClick(View v, int position) {
        // The period id is sent as a string extra named periodid.
        startActivity(new Intent(this, ArtHistoryDetailsActivity.class).putExtra("periodid", historyItems.get(position).getPeriodid() + ""));
    }

    @Override
    public void analysisData(String tag, Object data, int requestCode) {
        response = (ArtHistoryBean) data;
        if (response.getAppendData().getShareUrl() != null && shareData != null) {

            shareData.setUrl(response.getAppendData().getShareUrl());
        }
        shareData.setUrl(response.getAppendData().getShareUrl());
        shareData.setDesc(response.getAppendData().getShareDes());
        shareData.setHeadimg("");
        shareData.setTitle(response.getAppendData().getShareTitle());
        // Periods are appended, so a second reply would add to the list rather than replace it.
        historyItems.addAll(response.getAppendData().getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int requestCode) {

    }

    @Override
    public void onClick(View v) {
        // Only the second right title button is handled; a tap does nothing until a share URL that
        // is not empty has been stored.
        switch (v.getId()) {
            case R.id.rl_title_right2:
                if (shareData != null) {
                    if (!TextUtils.isEmpty(shareData.getUrl())) {
                        new SharePopup(this, shareData);
                    }
                }
                break;
        }
    }
}
