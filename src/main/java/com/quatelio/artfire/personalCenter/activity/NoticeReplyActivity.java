/*
 * Shows the signed-in user's reply notifications in a paged pull-to-refresh list, and opens a
 * detail screen chosen by a row's notify type when it is tapped. initView connects replyList to
 * the adapter. It then either requests the first page at once or leaves that request to the
 * FILTER_LIST callbacks, depending on the event filter for AppConfig.notifyType1DeepLink. Each
 * page request goes through requestNotices. Its result is handled in analysisData under the
 * CROOLLECT_COURSE tag, which appends rows, ends paging on an empty page and switches between the
 * list and the empty view. Pull-down restarts from offset 0, and pull-up asks for the next 20 rows
 * from the current list size.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.alishort.play.PlayShortVideoActivity;
import com.quatelio.artfire.aliyun.event.Counter;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.community.activity.CommunityCommentDetailsAndRecommendActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.bean.EventBean;
import com.quatelio.artfire.global.bean.FilterEvetntBean;
import com.quatelio.artfire.global.network.ResultCallback;
import com.quatelio.artfire.goToClass.activity.DiscussDetailActivity;
import com.quatelio.artfire.goToClass.activity.MiniWorkDetailActivity;
import com.quatelio.artfire.personalCenter.request.NoticeRequestImpl;
import com.quatelio.artfire.personalCenter.request.RecordsApi;
import com.quatelio.artfire.personalCenter.adapter.NoticeAdapter;
import com.quatelio.artfire.personalCenter.bean.NoticeBean;
import com.quatelio.artfire.views.EventUtils;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class NoticeReplyActivity extends BaseActivity implements AdapterView.OnItemClickListener,ResponseCallback,ResultCallback{
    @BindView(R.id.list_feply)
    MyListView listFeply;
    @BindView(R.id.tv_nomore)
    TextView tvNomore;
    @BindView(R.id.pull_to_foot)
    LinearLayout pullToFoot;
    @BindView(R.id.pull_to_sl_feply)
    MyPullToRefreshScrollView pullToSlFeply;
    @BindView(R.id.ll_no_chat)
    LinearLayout llNoChat;
    /**
     * Backing list shared by reference with replyAdapter. Rows are only cleared in place or
     * appended, and each change is followed by notifyDataSetChanged so the adapter sees it.
     */
    List<NoticeBean.AppendDataBean.ListBean> replyList;
    NoticeAdapter replyAdapter;
    RecordsApi noticeRequester;
    private Context context;
    private Map<String, String> requestParams;
    /**
     * Offset of the next page, kept as a string because it goes straight into requestParams. It is
     * "0" for the first page and the number of loaded rows after that.
     */
    private String startIndex="0";
    /**
     * Event whose popup this screen shows and which the GET_RED_PACK handlers act on. It stays
     * null when no event applies.
     */
    private EventBean.AppendDataBean.ListBean popupEvent;
    /**
     * Set in initView when the first event asks for a popup. The popup is then shown on the first
     * CROOLLECT_COURSE result and the flag is cleared, so it appears only once.
     */
    private boolean showPopup;
    /**
     * Guards the Counter post in analysisData so that later pages and refreshes do not post it
     * again.
     */
    private boolean hasReportedNavigation=false;

    @Override
    public int setLayoutId() {
        return R.layout.activity_notice_reply;
    }

    @Override
    public void wingetListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initView, because initView uses the bound views right away.
        ButterKnife.bind(this);
        context=this;
        initView();
    }

    private void initView() {
        replyList=new ArrayList<>();
        replyAdapter=new NoticeAdapter(context,replyList);
        listFeply.setAdapter(replyAdapter);
        listFeply.setOnItemClickListener(this);

        noticeRequester=new NoticeRequestImpl();
        requestParams =new HashMap<>();

        // In the filter case no request is sent here, and the first page is requested only from
        // the FILTER_LIST handlers, on success or failure. Otherwise the first page loads now, and
        // the first event, if there is one, may be queued as a popup.
        List<EventBean.AppendDataBean.ListBean> event=EventUtils.getEventList(AppConfig.notifyType1DeepLink);
        if(EventUtils.isFilterEvent(AppConfig.notifyType1DeepLink)){
            EventUtils.filterEventFragment((Activity) context,this,event,true,false);
        }else{
            requestNotices(null,true);
            if(event.size()>0){
                popupEvent=event.get(0);
                if(EventUtils.isShowPopup(popupEvent))
                    showPopup=true;
            }
        }

        pullToSlFeply.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down starts over: the footer is hidden, the rows are dropped and the offset
                // goes back to "0" before requestNotices reads it.
                pullToFoot.setVisibility(View.GONE);
                replyList.clear();
                replyAdapter.notifyDataSetChanged();
                startIndex="0";
                requestNotices(pullToSlFeply,true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The offset is the current row count. For example, after two full pages of 20
                // rows the next request sends start "40".
                startIndex=replyList.size()+"";
                requestNotices(pullToSlFeply,true);
            }
        });
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_reply_to_me);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Routing depends on the tapped row's notify type. Types other than 6, 12 and 13 do
        // nothing on tap.
        if(replyList.get(position).getNotifytype()==6){
            Intent intent=new Intent();
            intent.setClass(context, DiscussDetailActivity.class);
            intent.putExtra("dcId",replyList.get(position).getContent().getDiscuss().getDiscussid());
            intent.putExtra("isTeacher",false);
            startActivity(intent);
        }else if(replyList.get(position).getNotifytype()==12){
            // For type 12 the content type picks the screen: 1 opens the community detail with the
            // tapped position, and 2 opens the short video player with the reply's umiid. Any
            // other value does nothing.
            if(replyList.get(position).getContent().getContentType()==1){
                startActivity(new Intent(context, CommunityCommentDetailsAndRecommendActivity.class)
                        .putExtra("videoType","1")
                        .putExtra("position",position)
                        .putExtra("tudId",replyList.get(position).getContent().getCourseid()+""));
            }else if(replyList.get(position).getContent().getContentType()==2){
                startActivity(new Intent(context, PlayShortVideoActivity.class)
                        .putExtra("tudId",replyList.get(position).getContent().getCourseid()+"")
                        .putExtra("type","3")
                        .putExtra("requestUmiid",replyList.get(position).getContent().getReply().getUmiid()+""));
            }
        }else if(replyList.get(position).getNotifytype()==13){
            startActivity(new Intent(context, MiniWorkDetailActivity.class)
                    .putExtra("dcId",replyList.get(position).getContent().getDiscuss().getDiscussid()+""));
        }
    }

    @Override
    public void succesCalllback(String tag, Object object, int id) {
        // On FILTER_LIST the first page is loaded with isShow false. If the filter returned any
        // ids, the first one becomes the popup event and is shown anchored on the list.
        if(tag.equals("FILTER_LIST")){
            requestNotices(null,false);
            FilterEvetntBean filterEvetntBean= (FilterEvetntBean) object;
            List<Integer> ids=filterEvetntBean.getAppendData().getList();
            if(ids!=null && ids.size()>0){
                popupEvent= EventUtils.getEventFromId(ids.get(0));
                EventUtils.showPopup((Activity) context,listFeply,popupEvent);
            }
        }else if(tag.equals("GET_RED_PACK")){
            if(popupEvent!=null){
                EventUtils.goToWhat((Activity) context,popupEvent);
            }
        }
    }

    @Override
    public void faildCalllback(String tag, Call call, Exception e, int id) {
        // Each failure path still loads the first page for FILTER_LIST, so a failed filter does
        // not leave the list unrequested. A GET_RED_PACK failure goes to the event's error
        // handling, but only if a popup event exists.
        if(tag.equals("FILTER_LIST")){
            requestNotices(null,false);
        }else if(tag.equals("GET_RED_PACK") && popupEvent!=null){
            EventUtils.eventErrorHandle(popupEvent);
        }
    }

    @Override
    public void errorCalllback(String tag, Object object, int errorCode) {
        if(tag.equals("FILTER_LIST")){
            requestNotices(null,false);
        }else if(tag.equals("GET_RED_PACK") && popupEvent!=null){
            EventUtils.eventErrorHandle(popupEvent);
        }
    }

    private void requestNotices(MyPullToRefreshScrollView scrollView, boolean isShow) {
        // The mode is reset to BOTH on every request, which turns pull-up back on after an empty
        // page switched it off. The shared params map is overwritten key by key, so start always
        // holds startIndex as it is at call time, and length is fixed at 20.
        pullToSlFeply.setMode(PullToRefreshBase.Mode.BOTH);
        requestParams.put("umiid", AppConfig.userUmiid);
        requestParams.put("utoken",AppConfig.userUtoken);
        requestParams.put("type","2");
        requestParams.put("start", startIndex);
        requestParams.put("length", "20");
        // The scroll view passed on is null for the first loads and pullToSlFeply for pull
        // refreshes. isShow is false only when called from the FILTER_LIST handlers.
        noticeRequester.fetchRecords((Activity) context,this, ApiUrls.getUserNotificationByTypeUrl,"CROOLLECT_COURSE",requestParams,isShow,true,true,scrollView);
    }

    @Override
    public void analysisData(String tag, Object object, int id) {
        if(tag.equals("CROOLLECT_COURSE")){
            if(showPopup){
                EventUtils.showPopup((Activity) context,listFeply,popupEvent);
                showPopup=false;
            }
            NoticeBean noticeBean= (NoticeBean) object;
            // A null or empty page ends paging: pull-up is limited to pull-from-start and the
            // footer is shown until the next request resets the mode.
            if(noticeBean.getAppendData().getList() == null||noticeBean.getAppendData().getList().size()==0){
                if(pullToSlFeply!=null)
                    pullToSlFeply.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                pullToFoot.setVisibility(View.VISIBLE);
            }
            if(noticeBean.getAppendData().getList() != null){
                replyList.addAll(noticeBean.getAppendData().getList());
            }
            replyAdapter.notifyDataSetChanged();
            // The empty view and the list are swapped on the total row count. An empty first page
            // shows llNoChat, while an empty later page keeps the already loaded rows visible.
            if(replyList.size()>0){
                llNoChat.setVisibility(View.GONE);
                pullToSlFeply.setVisibility(View.VISIBLE);
            }else{
                llNoChat.setVisibility(View.VISIBLE);
                pullToSlFeply.setVisibility(View.GONE);
            }
            // Only on the first result, and only when the launching intent carries where equal to
            // "notifition", is a Counter(101) posted on the default EventBus.
            if(!hasReportedNavigation){
                if(getIntent().getStringExtra("where")!=null){
                    if(getIntent().getStringExtra("where").equals("notifition")){
                        EventBus.getDefault().post(new Counter(101));
                    }
                }
                hasReportedNavigation=true;
            }
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }
}
