/*
 * Shows a paged list of praise notifications and lets the user open the item that was liked. On
 * creation it either asks EventUtils to filter the events tied to AppConfig.notifyType1DeepLink,
 * or loads the first page at once and may mark a popup as pending. In the filter case, the
 * FILTER_LIST success, failure or error callback loads the first page. Every page goes through
 * loadNotices, which sends the shared requestParams with startOffset under the tag
 * CROOLLECT_COURSE. analysisData appends the results to noticeList and updates the adapter, the
 * empty view and load-more. Pull-to-refresh resets startOffset to "0" and clears the list;
 * load-more sets it to the current list size.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.aliyun.event.Counter;
import com.quatelio.artfire.alishort.play.PlayShortVideoActivity;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.community.activity.CommunityCommentDetailsAndRecommendActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.network.ResultCallback;
import com.quatelio.artfire.global.bean.EventBean;
import com.quatelio.artfire.global.bean.FilterEvetntBean;
import com.quatelio.artfire.personalCenter.request.RecordsApi;
import com.quatelio.artfire.personalCenter.request.NoticeRequestImpl;
import com.quatelio.artfire.personalCenter.adapter.NoticePraiseAdapter;
import com.quatelio.artfire.personalCenter.bean.NoticeBean;
import com.quatelio.artfire.views.EventUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 点赞通知页面
 */
public class NoticePraiseActivity extends BaseActivity implements AdapterView.OnItemClickListener, ResponseCallback, ResultCallback {
    @BindView(R.id.list_feply)
    ListView listFeply;
    @BindView(R.id.pull_to_sl_feply)
    SmartRefreshLayout pullToSlFeply;
    /**
     * Set to this in onCreate and cast back to Activity for EventUtils and the request source.
     */
    private Context context;
    @BindView(R.id.ll_no_chat)
    LinearLayout llNoChat;
    NoticePraiseAdapter praiseAdapter;
    /**
     * The same list instance is given to praiseAdapter, so every change is followed by
     * notifyDataSetChanged.
     */
    List<NoticeBean.AppendDataBean.ListBean> noticeList;
    /**
     * Index of the first record to request, kept as a string because it goes straight into
     * requestParams; "0" means the first page.
     */
    private String startOffset = "0";
    RecordsApi noticeDataSource;
    /**
     * Reused for every request; loadNotices overwrites the same five keys each time.
     */
    private Map<String, String> requestParams;
    /**
     * Set when an event popup should appear but must wait until the first notice page arrives;
     * analysisData shows the popup and clears the flag.
     */
    private boolean popupPending;
    /**
     * Event shown in the popup; the GET_RED_PACK callbacks act on it only when it is not null.
     */
    private EventBean.AppendDataBean.ListBean selectedEvent;
    /**
     * Ensures the Counter(101) post happens only for the first page handled by analysisData.
     */
    private boolean notifyHandled = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initViews, which uses the bound list and refresh layout.
        ButterKnife.bind(this);
        context = this;
        initViews();
    }

    private void initViews() {
        noticeList = new ArrayList<>();
        praiseAdapter = new NoticePraiseAdapter(context, noticeList);
        listFeply.setAdapter(praiseAdapter);
        listFeply.setOnItemClickListener(this);
        noticeDataSource = new NoticeRequestImpl();
        requestParams = new HashMap<>();
        List<EventBean.AppendDataBean.ListBean> eList = EventUtils.getEventList(AppConfig.notifyType1DeepLink);
        // In the filter case no page is loaded here; the FILTER_LIST callbacks start the load
        // instead.
        if (EventUtils.isFilterEvent(AppConfig.notifyType1DeepLink)) {
            //过滤
            EventUtils.filterEventFragment(((Activity) context), this, eList, true, false);
        } else {
            // No refresh layout is passed because no pull gesture is in progress; true is passed
            // as the show flag.
            loadNotices(null, true);
            // Only the first event is considered for the popup; the popup waits for the first page
            // through popupPending.
            if (eList.size() > 0) {
                selectedEvent = eList.get(0);
                if (EventUtils.isShowPopup(selectedEvent)) {
                    popupPending = true;
                }
            }
        }

        pullToSlFeply.setEnableRefresh(true);
        pullToSlFeply.setEnableLoadmore(true);
        pullToSlFeply.setFooterHeight(50);
        pullToSlFeply.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Re-enabled because an empty page from an earlier load-more may have turned it
                // off.
                pullToSlFeply.setEnableLoadmore(true);
                noticeList.clear();
                praiseAdapter.notifyDataSetChanged();
                // Cleared together with the list so the next page is appended to an empty list
                // starting at record 0.
                startOffset = "0";
                loadNotices(pullToSlFeply, true);
            }
        });

        pullToSlFeply.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The list size is the next offset; for example, after two full pages of 20 it
                // becomes "40".
                startOffset = noticeList.size() + "";
                loadNotices(pullToSlFeply, true);
            }
        });

        listFeply.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Refresh is allowed only when the first item is visible and its top is exactly at
                // 0; whenever onScroll runs with no child views, refresh is turned off.
                boolean enable = false;
                if (listFeply != null && listFeply.getChildCount() > 0) {
                    //检查第一项是否可见
                    boolean firstItemVisible = listFeply.getFirstVisiblePosition() == 0;
                    //检查第一项是否置于顶部
                    boolean topOfFirstItemVisible = listFeply.getChildAt(0).getTop() == 0;
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                pullToSlFeply.setEnabled(enable);
            }
        });

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_notice_praise;
    }

    @Override
    public void wingetListener() {

    }

    @Override
    public String setTitle() {
        return getString(R.string.string_get_parise);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as an index into noticeList, the adapter's list. Only notify
        // type 14 reacts: content type 1 opens the community detail screen, type 2 opens the
        // short-video player, and any other type does nothing.
        if (noticeList.get(position).getNotifytype() == 14) {
            if (noticeList.get(position).getContent().getContentType() == 1) {
                Intent intent = new Intent(context, CommunityCommentDetailsAndRecommendActivity.class);
                // The course id is turned into a string for the tudId extra.
                intent.putExtra("videoType", "1").putExtra("position", position).putExtra("tudId", noticeList.get(position).getContent().getCourseid() + "");
                startActivity(intent);
            } else if (noticeList.get(position).getContent().getContentType() == 2) {//视频
                Intent intent = new Intent(context, PlayShortVideoActivity.class);
                // requestUmiid comes from the reply's umiid, so this branch needs getReply() to be
                // non-null.
                intent.putExtra("tudId", noticeList.get(position).getContent().getCourseid() + "").putExtra("type", "3").putExtra("requestUmiid", noticeList.get(position).getContent().getReply().getUmiid() + "");
                startActivity(intent);
            }
        }
    }

    @Override
    public void succesCalllback(String tag, Object response, int id) {
        // FILTER_LIST loads the first page with show set to false, then shows the popup for the
        // first event id returned, if any.
        if (tag.equals("FILTER_LIST")) {
            loadNotices(null, false);
            FilterEvetntBean bean = (FilterEvetntBean) response;
            List<Integer> list = bean.getAppendData().getList();
            if (list != null && list.size() > 0) {
                selectedEvent = EventUtils.getEventFromId(list.get(0));
                EventUtils.showPopup(((Activity) context), listFeply, selectedEvent);
            }
        } else if (tag.equals("GET_RED_PACK")) {
            if (selectedEvent != null) {
                EventUtils.goToWhat(((Activity) context), selectedEvent);
            }
        }
    }

    @Override
    public void faildCalllback(String tag, Call call, Exception e, int id) {
        // Even when the filter request fails, the list is still loaded so the screen is not left
        // empty.
        if (tag.equals("FILTER_LIST")) {
            loadNotices(null, false);
        } else if (tag.equals("GET_RED_PACK")) {
            if (selectedEvent != null) {
                EventUtils.eventErrorHandle(selectedEvent);
            }
        }
    }

    @Override
    public void errorCalllback(String tag, Object response, int id) {
        if (tag.equals("FILTER_LIST")) {
            loadNotices(null, false);
        } else if (tag.equals("GET_RED_PACK")) {
            if (selectedEvent != null) {
                EventUtils.eventErrorHandle(selectedEvent);
            }
        }
    }

    private void loadNotices(SmartRefreshLayout refreshLayout, boolean show) {
        // The credentials and type "3" are sent on every page; "length" fixes the page size at 20.
        requestParams.put("umiid", AppConfig.userUmiid);
        requestParams.put("utoken", AppConfig.userUtoken);
        requestParams.put("type", "3");
        requestParams.put("start", startOffset);
        requestParams.put("length", "20");
        // The same CROOLLECT_COURSE tag is checked in analysisData to recognise this response.
        noticeDataSource.fetchRecords(((Activity) context), this, ApiUrls.getUserNotificationByTypeUrl, "CROOLLECT_COURSE", requestParams, show, true, true, refreshLayout);
    }

    @Override
    public void analysisData(String tag, Object response, int id) {
        if (tag.equals("CROOLLECT_COURSE")) {
            // A popup held back in initViews appears only now, once the first page has arrived.
            if (popupPending) {
                EventUtils.showPopup(((Activity) context), listFeply, selectedEvent);
                popupPending = false;
            }
            NoticeBean bean = (NoticeBean) response;
            // A null or empty page means there are no more records, so load-more is turned off
            // until the next refresh.
            if (bean.getAppendData().getList() == null || bean.getAppendData().getList().size() == 0) {
                pullToSlFeply.setEnableLoadmore(false);
            }
            if (bean.getAppendData().getList() != null) {
                // Both branches append; a refresh has already cleared noticeList, so page one
                // lands in an empty list.
                if (startOffset.equals("0")) {
                    noticeList.addAll(bean.getAppendData().getList());
                } else {
                    noticeList.addAll(bean.getAppendData().getList());
                }
            }
            praiseAdapter.notifyDataSetChanged();
            // Shows either the list or the empty-state view, based on the total count rather than
            // the latest page.
            if (noticeList.size() > 0) {
                llNoChat.setVisibility(View.GONE);
                pullToSlFeply.setVisibility(View.VISIBLE);
            } else {
                llNoChat.setVisibility(View.VISIBLE);
                pullToSlFeply.setVisibility(View.GONE);
            }
            // When the activity was opened with where set to "notifition", a Counter(101) event is
            // posted once.
            if (!notifyHandled) {
                if (getIntent().getStringExtra("where") != null && getIntent().getStringExtra("where").equals("notifition")) {
                    EventBus.getDefault().post(new Counter(101));
                }
                notifyHandled = true;
            }
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }
}
