/*
 * Shows the user's notifications of types 6, 12 and 13 as a paged list, twenty rows per request
 * through RecordsApi, and opens a detail screen for a tapped row based on its notification type.
 * Setup is deferred to lazyLoad, which runs only when the view has been created, the isVisible
 * flag is set and no page has arrived yet. List replies come back through analysisData, keyed by
 * the "what" string. Filter-event and red-pack replies come through the ResultCallback methods,
 * which can start the first list request themselves. The refresh listeners and callbacks share
 * startIndex, dataList and firstLoad, and onDestroyView resets them so that a recreated view loads
 * again from the start.
 */
package com.quatelio.artfire.personalCenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.alishort.play.PlayShortVideoActivity;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.community.activity.CommunityCommentDetailsAndRecommendActivity;
import com.quatelio.artfire.global.network.ResultCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.bean.EventBean;
import com.quatelio.artfire.global.bean.FilterEvetntBean;
import com.quatelio.artfire.goToClass.activity.DiscussDetailActivity;
import com.quatelio.artfire.goToClass.activity.MiniWorkDetailActivity;
import com.quatelio.artfire.personalCenter.request.RecordsApi;
import com.quatelio.artfire.personalCenter.request.NoticeRequestImpl;
import com.quatelio.artfire.personalCenter.activity.NoticeActivity2;
import com.quatelio.artfire.personalCenter.adapter.NoticeAdapter;
import com.quatelio.artfire.personalCenter.bean.NoticeBean;
import com.quatelio.artfire.views.EventUtils;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements two callback interfaces: ResponseCallback receives the list and mark-read replies,
 * and ResultCallback receives the FILTER_LIST and GET_RED_PACK outcomes from EventUtils.
 */
public class FeplyFragment extends BaseFragment implements AdapterView.OnItemClickListener, ResponseCallback, ResultCallback {
    @BindView(R.id.list_feply)
    MyListView listFeply;

    Unbinder unbinder;
    @BindView(R.id.tv_nomore)
    TextView tvNomore;
    @BindView(R.id.pull_to_foot)
    LinearLayout pullToFoot;
    @BindView(R.id.pull_to_sl_feply)
    MyPullToRefreshScrollView pullToSlFeply;

    /**
     * This is created in lazyLoad, so list requests and item clicks depend on lazyLoad having run
     * first.
     */
    RecordsApi presenter;
    /**
     * The same map is reused for every list request; requestList rewrites all six keys each time,
     * so no value from a previous page remains.
     */
    private Map<String, String> params;

    List<NoticeBean.AppendDataBean.ListBean> dataList;
    NoticeAdapter adapter;
    /**
     * Holds the event shown as a popup, taken either from the deep-link event list or from the
     * first id of a FILTER_LIST reply; the GET_RED_PACK callbacks act on it only when it is
     * non-null.
     */
    private EventBean.AppendDataBean.ListBean popupEvent;
    /**
     * Stays true until the first "CROOLLECT_COURSE" reply arrives, and it gates lazyLoad so the
     * adapter and listeners are built once per view.
     */
    private boolean firstLoad = true;
    /**
     * The paging offset is sent as text. It is "0" for a fresh first page and otherwise the number
     * of rows already held; for example, after two pages of 20 rows a pull-up sends start=40.
     */
    private String startIndex = "0";
    private boolean viewCreated;
    /**
     * When set, the popup is held back until the first list reply has arrived, and is then shown
     * over the loaded list.
     */
    private boolean popupPending;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void lazyLoad() {
        // Any one of these three conditions stops the setup, so calls made before the view exists,
        // while the fragment is hidden, or after a page has loaded do nothing.
        if (!viewCreated || !isVisible || !firstLoad) {
            return;
        }
        dataList = new ArrayList<>();
        adapter = new NoticeAdapter(getActivity(), dataList);
        listFeply.setAdapter(adapter);
        listFeply.setOnItemClickListener(this);
        presenter = new NoticeRequestImpl();
        params = new HashMap<>();
        // When the deep-link events need filtering, filterEventFragment is given this fragment as
        // its callback. The first list request is then left to the FILTER_LIST branches of the
        // ResultCallback methods instead of being made here.
        List<EventBean.AppendDataBean.ListBean> eventList = EventUtils.getEventList(AppConfig.notifyType1DeepLink);
        if (EventUtils.isFilterEvent(AppConfig.notifyType1DeepLink)) {
            EventUtils.filterEventFragment(getActivity(), this, eventList, true, false);
        } else {
            requestList(null, true);
            // Only the first event in the list is considered, and its popup is only marked as
            // pending here; analysisData shows it once the list reply comes back.
            if (eventList.size() > 0){
                popupEvent = eventList.get(0);
                if (EventUtils.isShowPopup(popupEvent)){
                    popupPending = true;
                }
            }
        }

        pullToSlFeply.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The old rows are cleared and the offset is set back to "0" before the request,
                // so the reply replaces the list instead of being appended after the stale rows.
                pullToFoot.setVisibility(View.GONE);
                dataList.clear();
                adapter.notifyDataSetChanged();
                startIndex = "0";
                requestList(pullToSlFeply, true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The offset is the current row count; with 20 rows loaded, the next request asks
                // for start=20.
                startIndex = "" + dataList.size();
                requestList(pullToSlFeply, true);
            }
        });
    }

    private void requestList(MyPullToRefreshScrollView pullSv, boolean isShowLoading) {
        // Setting the mode back to BOTH re-enables pull-up, which analysisData turns off after an
        // empty page.
        pullToSlFeply.setMode(PullToRefreshBase.Mode.BOTH);
        params.put("umiid", AppConfig.userUmiid);
        params.put("utoken", AppConfig.userUtoken);
        // These are the same three notification types that onItemClick knows how to open.
        params.put("want", "[6,12,13]");
        params.put("direction", "1");
        params.put("start", startIndex);
        params.put("length", "20");
        // The reply is tagged "CROOLLECT_COURSE" and is handled in analysisData; pullSv is null
        // for the initial load and is the scroll view when a refresh gesture started the request.
        presenter.fetchRecords(getActivity(), this, ApiUrls.getUserNotifiesUrl, "CROOLLECT_COURSE", params, isShowLoading, true, true, pullSv);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_feply, container, false);
        // This flag must be set before lazyLoad is called below, and binding must also happen
        // first, because lazyLoad uses the bound views straight away.
        viewCreated = true;
        unbinder = ButterKnife.bind(this, rootView);
        lazyLoad();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are null, and the resets below let the next
        // onCreateView run the full setup again from offset "0".
        unbinder.unbind();
        viewCreated = false;
        firstLoad = true;
        startIndex = "0";
    }

    @Override
    public void analysisData(String what, Object obj, int code) {
        if (what.equals("CROOLLECT_COURSE")) {
            // The pending popup is shown on the first list reply only, and the flag is then
            // cleared.
            if (popupPending){
                EventUtils.showPopup(getActivity(), listFeply, popupEvent);
                popupPending = false;
            }
            firstLoad = false;
            NoticeBean bean = (NoticeBean) obj;
            // An empty or missing page means the end of the data has been reached. Pull-up is
            // turned off, leaving only pull-down, and the footer is shown.
            if (bean.getAppendData().getList() == null || bean.getAppendData().getList().size() == 0) {
                if (pullToSlFeply != null) {
                    pullToSlFeply.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }
                pullToFoot.setVisibility(View.VISIBLE);
            }
            if (bean.getAppendData().getList() != null) {
                // Rows are appended in both cases. A fresh first page starts empty because
                // onPullDownToRefresh clears dataList before it requests.
                if (startIndex.equals("0")) {
                    dataList.addAll(bean.getAppendData().getList());
                } else {
                    dataList.addAll(bean.getAppendData().getList());
                }
            }
            adapter.notifyDataSetChanged();
            // The three unread counts from the reply are passed to the host only when the host is
            // a NoticeActivity2.
            if (getActivity() instanceof NoticeActivity2) {
                ((NoticeActivity2) getActivity()).setReplyCount(bean.getAppendData().getUnFeplyReadcount());
                ((NoticeActivity2) getActivity()).setNoticeCount(bean.getAppendData().getUnNoticeReadcount());
                ((NoticeActivity2) getActivity()).setImCount(bean.getAppendData().getUnIMReadcount());
            }
        } else if (what.equals("GET_READ_NOTIFYID")) {
            try {
                // The mark-read reply arrives as a raw JSON string, and only unReplyReadcount
                // inside appendData is read from it.
                JSONObject jobj = new JSONObject((String) obj);
                JSONObject jobjInfo = jobj.getJSONObject("appendData");
                if (jobjInfo.has("unReplyReadcount")) {
                    ((NoticeActivity2) getActivity()).setReplyCount(jobjInfo.getInt("unReplyReadcount"));
                }
            } catch (JSONException e) {
                // If the JSON cannot be parsed, the failure is printed and the counts stay
                // unchanged.
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // Marks the tapped notification as read on the server without waiting for the reply, then
        // opens its detail screen; arg2 is used directly as the index into dataList.
        Map<String, String> param = new HashMap<>();
        param.put("umiid", AppConfig.userUmiid);
        param.put("utoken", AppConfig.userUtoken);
        param.put("client", AppConfig.appType);
        param.put("notifyid", dataList.get(arg2).getNotifyid() + "");
        presenter.fetchRecords(getActivity(), this, ApiUrls.setSingleUserNotifyReadUrl, "GET_READ_NOTIFYID", param, false, false, false, null);
        // The row is flagged as read locally right away, so it redraws as read before the server
        // answers.
        dataList.get(arg2).setIsread(1);
        adapter.notifyDataSetChanged();
        // Type 6 opens the discussion detail, type 12 branches on the content type, and type 13
        // opens the mini-work detail; any other type is only marked read.
        if (dataList.get(arg2).getNotifytype() == 6) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), DiscussDetailActivity.class);
            intent.putExtra("dcId", dataList.get(arg2).getContent().getDiscuss().getDiscussid());
            intent.putExtra("isTeacher", false);
            startActivity(intent);
        } else if (dataList.get(arg2).getNotifytype() == 12) {
            // Content type 1 opens the comment detail screen and content type 2 opens the
            // short-video player; any other content type opens nothing.
            if (dataList.get(arg2).getContent().getContentType() == 1){
                startActivity(new Intent(getActivity(), CommunityCommentDetailsAndRecommendActivity.class)
                        .putExtra("videoType", "1")
                        .putExtra("position", arg2)
                        .putExtra("tudId", dataList.get(arg2).getContent().getCourseid() + ""));
            } else if (dataList.get(arg2).getContent().getContentType() == 2){
                startActivity(new Intent(getActivity(), PlayShortVideoActivity.class)
                        .putExtra("tudId", dataList.get(arg2).getContent().getCourseid() + "")
                        .putExtra("type","3")
                        .putExtra("requestUmiid",dataList.get(arg2).getContent().getReply().getUmiid() + ""));
            }
        } else if (dataList.get(arg2).getNotifytype() == 13) {
            startActivity(new Intent(getActivity(), MiniWorkDetailActivity.class)
                    .putExtra("dcId", dataList.get(arg2).getContent().getDiscuss().getDiscussid() + ""));
        }
    }

    @Override
    public void errorhandle(String what, Call request, Exception e, int code) {

    }

    @Override
    public void succesCalllback(String what, Object response, int code) {
        // After a successful filter, the list is requested without a loading indicator. The popup
        // for the first returned event id is shown immediately instead of being held as pending.
        if (what.equals("FILTER_LIST")){
            requestList(null, false);
            FilterEvetntBean filterEvetntBean = (FilterEvetntBean)response;

            List<Integer> list = filterEvetntBean.getAppendData().getList();
            if (list != null && list.size() > 0){
                popupEvent = EventUtils.getEventFromId(list.get(0));
                EventUtils.showPopup(getActivity(), listFeply, popupEvent);
            }
        } else if (what.equals("GET_RED_PACK") && popupEvent != null){
            EventUtils.goToWhat(getActivity(), popupEvent);
        }
    }

    @Override
    public void faildCalllback(String what, Call request, Exception e, int code) {
        // Even when filtering fails, the list is still requested, so the screen gets its data in
        // every FILTER_LIST outcome.
        if (what.equals("FILTER_LIST")){
            requestList(null, false);
        } else if (what.equals("GET_RED_PACK") && popupEvent != null){
            EventUtils.eventErrorHandle(popupEvent);
        }
    }

    @Override
    public void errorCalllback(String what, Object reason, int code) {
        // An error result is handled the same way as a failure: the list is loaded for
        // FILTER_LIST, and the event's error handling runs for GET_RED_PACK.
        if (what.equals("FILTER_LIST")){
            requestList(null, false);
        } else if (what.equals("GET_RED_PACK") && popupEvent != null){
            EventUtils.eventErrorHandle(popupEvent);
        }
    }
}
