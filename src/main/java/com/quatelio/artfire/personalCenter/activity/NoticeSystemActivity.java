/*
 * Shows the user's system notifications in a paged pull-to-refresh list, and routes each tapped
 * row to a screen chosen by its notify type and, for type 11, by its subtype. initView either
 * requests the first page at once or leaves that request to the FILTER_LIST callbacks, depending
 * on the event filter for AppConfig.notifyType2DeepLink. requestNotices sends notice type "1" with
 * a start offset and a page length of 20. analysisData appends each CROOLLECT_COURSE page to
 * noticeList, which systemAdapter shares, and swaps between the list and the empty view. An empty
 * page turns off pull-up until the next request resets the mode, and pull-down clears the list and
 * restarts at offset 0.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.community.activity.CommunityCommentDetailsAndRecommendActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.bean.EventBean;
import com.quatelio.artfire.global.bean.FilterEvetntBean;
import com.quatelio.artfire.global.network.ResultCallback;
import com.quatelio.artfire.home.activity.HomeActivity2;
import com.quatelio.artfire.home.activity.VipActivity;
import com.quatelio.artfire.personalCenter.request.NoticeRequestImpl;
import com.quatelio.artfire.personalCenter.request.RecordsApi;
import com.quatelio.artfire.personalCenter.adapter.NoticeAdapter2;
import com.quatelio.artfire.personalCenter.bean.NoticeBean;
import com.quatelio.artfire.shop.activity.ShopDetailActivity;
import com.quatelio.artfire.shop.activity.ShopOrderDetailActivity;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.UrlRouter;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.views.EventUtils;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenActivity;
import com.quatelio.artfire.voiceCourse.acitivity.ArtListenListNewDetialsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class NoticeSystemActivity extends BaseActivity implements AdapterView.OnItemClickListener,ResponseCallback,ResultCallback{
    @BindView(R.id.list_system_notice)
    MyListView listSystemNotice;
    @BindView(R.id.tv_nomore)
    TextView tvNomore;
    @BindView(R.id.pull_to_foot)
    LinearLayout pullToFoot;
    @BindView(R.id.pull_to_sl_syetem_notice)
    MyPullToRefreshScrollView pullToSlSyetemNotice;
    @BindView(R.id.ll_no_chat)
    LinearLayout llNoChat;
    /**
     * Backing list shared by reference with systemAdapter. It is cleared on pull-down and appended
     * to in analysisData, and each change is followed by notifyDataSetChanged.
     */
    List<NoticeBean.AppendDataBean.ListBean> noticeList;
    NoticeAdapter2 systemAdapter;
    private Context context;
    RecordsApi noticeRequester;
    private Map<String, String> requestParams;
    /**
     * Next page offset as a string: "0" at the start and the row count after that, for example
     * "20" after one full page.
     */
    private String startIndex="0";
    /**
     * Event used for the popup and for the GET_RED_PACK handlers. It stays null when no event
     * applies, and both handlers check for null before using it.
     */
    private EventBean.AppendDataBean.ListBean popupEvent;
    /**
     * Set in initView when the first event asks for a popup. analysisData shows the popup once on
     * the first result and then clears the flag.
     */
    private boolean showPopup;

    @Override
    public int setLayoutId() {
        return R.layout.activity_notice_system;
    }

    @Override
    public void wingetListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding has to come before initView, which uses the bound list and scroll view at once.
        ButterKnife.bind(this);
        context=this;
        initView();
    }

    private void initView() {
        noticeRequester=new NoticeRequestImpl();
        noticeList=new ArrayList<>();
        systemAdapter=new NoticeAdapter2(context,noticeList);
        listSystemNotice.setAdapter(systemAdapter);
        listSystemNotice.setOnItemClickListener(this);
        requestParams =new HashMap<>();

        // In the filter case nothing is requested here, and the first page is requested only from
        // the FILTER_LIST handlers. Otherwise the page loads now, and the first event may be
        // queued as a popup.
        List<EventBean.AppendDataBean.ListBean> event=EventUtils.getEventList(AppConfig.notifyType2DeepLink);
        if(EventUtils.isFilterEvent(AppConfig.notifyType2DeepLink)){
            EventUtils.filterEventFragment(this,this,event,true,false);
        }else{
            requestNotices(null,true);
            if(event.size()>0){
                popupEvent=event.get(0);
                if(EventUtils.isShowPopup(popupEvent))
                    showPopup=true;
            }
        }
        pullToSlSyetemNotice.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down drops all rows and resets startIndex before requestNotices copies it
                // into the params, so the request asks for offset "0".
                pullToFoot.setVisibility(View.GONE);
                noticeList.clear();
                startIndex="0";
                systemAdapter.notifyDataSetChanged();
                requestNotices(pullToSlSyetemNotice,true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-up asks from the current row count. For example, after 20 rows, start is
                // "20".
                startIndex=noticeList.size()+"";
                requestNotices(pullToSlSyetemNotice,true);
            }
        });
    }

    @Override
    public String setTitle() {
        return getString(R.string.text_system_notice);
    }

    @Override
    public void succesCalllback(String tag, Object object, int id) {
        // On FILTER_LIST success the first page loads with isShow false. If any ids came back, the
        // first one picks the popup event, which is shown anchored on the list.
        if(tag.equals("FILTER_LIST")){
            requestNotices(null,false);
            FilterEvetntBean filterEvetntBean= (FilterEvetntBean) object;
            List<Integer> ids=filterEvetntBean.getAppendData().getList();
            if(ids!=null && ids.size()>0){
                popupEvent= EventUtils.getEventFromId(ids.get(0));
                EventUtils.showPopup((Activity) context,listSystemNotice,popupEvent);
            }
        }else if(tag.equals("GET_RED_PACK")){
            if(popupEvent!=null){
                EventUtils.goToWhat((Activity) context,popupEvent);
            }
        }
    }

    @Override
    public void faildCalllback(String tag, Call call, Exception e, int id) {
        // The filter failure still loads the first page. A GET_RED_PACK failure goes to the
        // event's error handling only when a popup event exists.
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Tap routing by notify type: 0 opens the course detail only when courseid is non-empty, 7
        // opens the count detail, 8 opens withdraw progress and 11 opens a screen chosen by
        // subtype. Other types do nothing.
        if(noticeList.get(position).getNotifytype() ==0){
            if(!TextUtils.isEmpty(noticeList.get(position).getContent().getCourseid())){
                startActivity(new Intent(context, BoutiqueDetailActivity.class)
                        .putExtra("crid", noticeList.get(position).getContent().getCourseid()));
            }
        }else if(noticeList.get(position).getNotifytype() ==7){
            Intent intent=new Intent(context, CountDetailActivity.class);
            // Every value is turned into a string before it is put in the intent. The time
            // is passed as its raw value, without the money formatting.
            intent.putExtra("time",noticeList.get(position).getTime()+"");
            intent.putExtra("total",DisplayUtils.formatValue(noticeList.get(position).getContent().getTotalmoney())+"");
            intent.putExtra("buyout",DisplayUtils.formatValue(noticeList.get(position).getContent().getBuyoutmoney())+"");
            intent.putExtra("devide",DisplayUtils.formatValue(noticeList.get(position).getContent().getDevidemoney())+"");
            intent.putExtra("reward",DisplayUtils.formatValue(noticeList.get(position).getContent().getRewardmoney())+"");
            intent.putExtra("title",noticeList.get(position).getContent().getTitle());
            startActivity(intent);
        }else if(noticeList.get(position).getNotifytype() ==8){
            // The withdraw id is sent as a string extra.
            startActivity(new Intent(context,ExtractProgressActivity.class)
                    .putExtra("withdrawid",noticeList.get(position).getContent().getWithdrawid()+""));
        }else if(noticeList.get(position).getNotifytype() ==11){
            // For type 11, getParam is handed to whatever screen or router the subtype selects.
            // Subtypes not listed below do nothing.
            if(noticeList.get(position).getContent().getSubtype() ==1){
                startActivity(new Intent(context, BoutiqueDetailActivity.class)
                        .putExtra("crid", noticeList.get(position).getContent().getParam()));
            }else if(noticeList.get(position).getContent().getSubtype() ==2){
                startActivity(new Intent(context, SeriesDetailActivity2.class)
                        .putExtra("crid", noticeList.get(position).getContent().getParam()));
            }else if(noticeList.get(position).getContent().getSubtype() ==3){
                // For subtype 3, column type "1" opens the column screen with columnid, and any
                // other value opens the list details with crid.
                if(noticeList.get(position).getContent().getColumnType().equals("1")){
                    startActivity(new Intent(context,ArtListenActivity.class)
                            .putExtra("columnid",noticeList.get(position).getContent().getParam()));
                }else{
                    startActivity(new Intent(context, ArtListenListNewDetialsActivity.class)
                            .putExtra("crid",noticeList.get(position).getContent().getParam()+""));
                }
            }else if(noticeList.get(position).getContent().getSubtype() ==4){
                // Subtype 4 passes the param to UrlRouter instead of opening a fixed screen.
                UrlRouter.route(context,noticeList.get(position).getContent().getParam(),true);
            }else if(noticeList.get(position).getContent().getSubtype() ==7){
                // Subtypes 7 and 10 add FLAG_ACTIVITY_NEW_TASK to their intents.
                startActivity(new Intent(context, CommunityCommentDetailsAndRecommendActivity.class)
                        .putExtra("videoType","1")
                        .putExtra("tudId",noticeList.get(position).getContent().getParam())
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }else if(noticeList.get(position).getContent().getSubtype() ==8){
                startActivity(new Intent(context, VipActivity.class));
            }else if(noticeList.get(position).getContent().getSubtype() ==9){
                startActivity(new Intent(context, ExtensionCenterActivity.class));
            }else if(noticeList.get(position).getContent().getSubtype() ==10){
                startActivity(new Intent(context, HomeActivity2.class)
                        .putExtra("isMy",true)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));

            }else if(noticeList.get(position).getContent().getSubtype() ==11){
                //商品
                ShopDetailActivity.start((Activity)context, noticeList.get(position).getContent().getParam(),"");
            }else if(noticeList.get(position).getContent().getSubtype() ==12){
                // Subtype 12 opens the order detail through its static starter, with false as the
                // last argument. Subtype 13 opens a user home with the param as a string.
                ShopOrderDetailActivity.start((Activity) context,noticeList.get(position).getContent().getParam(),false);
            }else if(noticeList.get(position).getContent().getSubtype() ==13){
                UserHomeLauncher.startUserHome(context,noticeList.get(position).getContent().getParam()+"");
            }
        }
    }

    @Override
    public void analysisData(String tag, Object object, int id) {
        if(tag.equals("CROOLLECT_COURSE")){
            // The queued popup is shown on the first CROOLLECT_COURSE result and then cleared, so
            // later pages never show it again.
            if(showPopup){
                EventUtils.showPopup((Activity) context,listSystemNotice,popupEvent);
                showPopup=false;
            }
            NoticeBean noticeBean= (NoticeBean) object;
            // A null or empty page ends paging. Pull-up is switched off and the footer shown until a
            // pull-down resets them.
            if(noticeBean.getAppendData().getList() == null||noticeBean.getAppendData().getList().size()==0){
                pullToSlSyetemNotice.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                pullToFoot.setVisibility(View.VISIBLE);
            }
            if(noticeBean.getAppendData().getList() != null){
                noticeList.addAll(noticeBean.getAppendData().getList());
            }
            systemAdapter.notifyDataSetChanged();
            // The view choice follows the total row count. An empty later page keeps the loaded
            // list visible, and only an empty first load shows llNoChat.
            if(noticeList.size()>0){
                llNoChat.setVisibility(View.GONE);
                pullToSlSyetemNotice.setVisibility(View.VISIBLE);
            }else{
                llNoChat.setVisibility(View.VISIBLE);
                pullToSlSyetemNotice.setVisibility(View.GONE);
            }

        }
    }

    // The scroll view argument is not used; the bound field is always passed on.
    private void requestNotices(MyPullToRefreshScrollView scrollView, boolean isShow) {
        // Each request sets the mode back to BOTH, which undoes the pull-from-start limit left by
        // an empty page. The shared map is overwritten with type "1", the current startIndex and a
        // fixed length of 20.
        pullToSlSyetemNotice.setMode(PullToRefreshBase.Mode.BOTH);
        requestParams.put("umiid", AppConfig.userUmiid);
        requestParams.put("utoken",AppConfig.userUtoken);
        requestParams.put("type","1");
        requestParams.put("start", startIndex);
        requestParams.put("length", "20");
        // The result is handled in analysisData under the CROOLLECT_COURSE tag. isShow is true for
        // the first load and for pulls, and false when called from the FILTER_LIST handlers.
        noticeRequester.fetchRecords((Activity) context,this, ApiUrls.getUserNotificationByTypeUrl,"CROOLLECT_COURSE",requestParams,isShow,true,true,pullToSlSyetemNotice);
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }
}
