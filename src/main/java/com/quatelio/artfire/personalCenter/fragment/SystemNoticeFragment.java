/*
 * Shows the user's system notices as a paged list, twenty at a time. Setup happens in lazyLoad
 * only once the view exists and is visible. An event popup is either checked through the
 * FILTER_LIST callbacks, which then request the first page, or marked pending until the first page
 * arrives. Each page reaches analysisData, which appends it to noticeList (shared with the
 * adapter) and pushes unread counts to a NoticeActivity2 host. Tapping a notice marks it read,
 * then opens a screen chosen by its notify type and subtype.
 */
package com.quatelio.artfire.personalCenter.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.quatelio.artfire.base.BaseFragment;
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
import com.quatelio.artfire.personalCenter.activity.CountDetailActivity;
import com.quatelio.artfire.personalCenter.activity.ExtensionCenterActivity;
import com.quatelio.artfire.personalCenter.activity.ExtractProgressActivity;
import com.quatelio.artfire.personalCenter.activity.NoticeActivity2;
import com.quatelio.artfire.personalCenter.adapter.NoticeAdapter2;
import com.quatelio.artfire.personalCenter.bean.NoticeBean;
import com.quatelio.artfire.personalCenter.request.NoticeRequestImpl;
import com.quatelio.artfire.personalCenter.request.RecordsApi;
import com.quatelio.artfire.shop.activity.ShopDetailActivity;
import com.quatelio.artfire.shop.activity.ShopOrderDetailActivity;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.UrlRouter;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The three callback interfaces split the traffic: notice pages and mark-read replies reach
 * analysisData, while filter and red-pack outcomes reach the success, failure and error callbacks
 * by tag.
 */
public class SystemNoticeFragment extends BaseFragment implements AdapterView.OnItemClickListener, ResponseCallback, ResultCallback {
    @BindView(R.id.list_system_notice)
    MyListView listSystemNotice;
    @BindView(R.id.tv_nomore)
    TextView tvNomore;
    @BindView(R.id.pull_to_foot)
    LinearLayout pullToFoot;

    @BindView(R.id.pull_to_sl_syetem_notice)
    MyPullToRefreshScrollView pullToSlSyetemNotice;
    Unbinder unbinder;
    /**
     * The adapter holds this same list, so changes here show after notifyDataSetChanged. Its size
     * is the next page offset, and onItemClick indexes it by the tapped position.
     */
    List<NoticeBean.AppendDataBean.ListBean> noticeList;
    NoticeAdapter2 noticeAdapter;
    private boolean viewCreated;
    /**
     * Set back to true in each onCreateView and cleared only when a notice page arrives, so
     * lazyLoad builds the list once per view hierarchy.
     */
    private boolean firstLoad = true;
    RecordsApi noticeRequester;
    private Map<String, String> requestParams;
    /**
     * The "start" value sent to the server, kept as a string; "0" marks a fresh first page.
     */
    private String startOffset = "0";
    /**
     * 弹窗类的事件
     */
    private EventBean.AppendDataBean.ListBean popupEvent;
    /**
     * 消息列表加载完成后是否需要显示弹窗
     */
    private boolean popupPending;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void lazyLoad() {
        noticeRequester = new NoticeRequestImpl();

        // Setup needs the bound views (viewCreated), the inherited isVisible flag and no page
        // loaded yet. If lazyLoad runs again before the first response, this block runs again with
        // a fresh empty list and adapter.
        if (viewCreated && isVisible && firstLoad) {
            noticeList = new ArrayList<>();
            noticeAdapter = new NoticeAdapter2(getActivity(), noticeList);
            listSystemNotice.setAdapter(noticeAdapter);
            //请求系统消息
            noticeRequester = new NoticeRequestImpl();
            listSystemNotice.setOnItemClickListener(this);
            requestParams = new HashMap<>();
            List<EventBean.AppendDataBean.ListBean> eventList = EventUtils.getEventList(AppConfig.notifyType2DeepLink);
            // When the event must be filtered, the notice request waits for a FILTER_LIST
            // callback. Otherwise the list is requested now, and any popup is deferred until the
            // first page arrives.
            if (EventUtils.isFilterEvent(AppConfig.notifyType2DeepLink)) {
                //假设该类型事件被过滤的话，那么请求过滤
                EventUtils.filterEventFragment(getActivity(), this, eventList, true, false);
            } else {
                //不需要过滤时直接请求消息列表
                requestNotices(null, true);
                // Only the first event is a popup candidate; analysisData shows it anchored on the
                // list view.
                if (eventList.size() > 0) {
                    popupEvent = eventList.get(0);
                    if (EventUtils.isShowPopup(popupEvent)) {
                        popupPending = true;
                    }
                }
            }

            pullToSlSyetemNotice.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

                @Override
                public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                    // Hiding the end footer, emptying the list and resetting the offset before
                    // requesting makes the new first page replace the old contents instead of
                    // adding to them.
                    pullToFoot.setVisibility(View.GONE);
                    noticeList.clear();
                    startOffset = "0";
                    noticeAdapter.notifyDataSetChanged();
                    requestNotices(pullToSlSyetemNotice, true);
                }

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                    // The offset equals the items already loaded; for example, after two full
                    // pages start becomes "40".
                    startOffset = noticeList.size() + "";
                    requestNotices(pullToSlSyetemNotice, true);
                }
            });
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_system_notice, container, false);
        // Resetting these flags lets a recreated view run setup again. Binding must happen before
        // lazyLoad because setup uses the bound views.
        viewCreated = true;
        firstLoad = true;
        startOffset = "0";
        unbinder = ButterKnife.bind(this, view);
        lazyLoad();
        return view;
    }

    /**
     * @param refreshView 下拉刷新控件
     * @param loadFooter  是否需要加载过度页
     */
    private void requestNotices(MyPullToRefreshScrollView refreshView, boolean loadFooter) {
        // Restoring BOTH re-enables pull-up after an empty page switched the mode to
        // PULL_FROM_START.
        pullToSlSyetemNotice.setMode(PullToRefreshBase.Mode.BOTH);
        requestParams.put("umiid", AppConfig.userUmiid);
        requestParams.put("utoken", AppConfig.userUtoken);
        //活动0，更新课程7，提现审核8，通知11
        requestParams.put("want", "[0,7,8,11]");
        requestParams.put("direction", "1");
        // startOffset is read at call time, so callers set it before calling.
        requestParams.put("start", startOffset);
        requestParams.put("length", "20");
        // The "CROOLLECT_COURSE" tag routes the reply to the first branch of analysisData, and the
        // shared pull view is passed in every time.
        noticeRequester.fetchRecords(getActivity(), this, ApiUrls.getUserNotifiesUrl, "CROOLLECT_COURSE",
                requestParams, loadFooter, true, true, pullToSlSyetemNotice);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void analysisData(String tag, Object object, int id) {
        if (tag.equals("CROOLLECT_COURSE")) {
            // A pending popup is shown on the first page and the flag is cleared, so later pages
            // never show it again.
            if (popupPending) {
                EventUtils.showPopup(getActivity(), listSystemNotice, popupEvent);
                popupPending = false;
            }
            // Clearing firstLoad keeps lazyLoad from rebuilding the list and adapter on later
            // calls.
            firstLoad = false;
            NoticeBean noticeBean = (NoticeBean) object;
            // An empty page means nothing more to load: only pull-down stays enabled, and the "no
            // more" footer appears.
            if (noticeBean.getAppendData().getList().size() == 0) {
                pullToSlSyetemNotice.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                pullToFoot.setVisibility(View.VISIBLE);
            }
            // Both offsets append; for a refresh, the list was already emptied in
            // onPullDownToRefresh.
            if (startOffset.equals("0")) {
                noticeList.addAll(noticeBean.getAppendData().getList());
            } else {
                noticeList.addAll(noticeBean.getAppendData().getList());
            }
            noticeAdapter.notifyDataSetChanged();
            //更新各类未读数
            if (getActivity() instanceof NoticeActivity2) {
                ((NoticeActivity2) getActivity()).setReplyCount(noticeBean.getAppendData().getUnFeplyReadcount());
                ((NoticeActivity2) getActivity()).setNoticeCount(noticeBean.getAppendData().getUnNoticeReadcount());
                ((NoticeActivity2) getActivity()).setImCount(noticeBean.getAppendData().getUnIMReadcount());
            }

        } else if (tag.equals("GET_READ_NOTIFYID")) {
            try {
                // The mark-read reply is raw JSON text, and only the notice unread count is taken
                // from its appendData, when present.
                JSONObject jsonObject = new JSONObject((String) object);
                JSONObject appendData = jsonObject.getJSONObject("appendData");
                if (appendData.has("unNoticeReadcount")) {
                    ((NoticeActivity2) getActivity()).setNoticeCount(appendData.getInt("unNoticeReadcount"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Marks the notice read on the server, with no footer or pull view, and sets isread to 1
        // locally at once without waiting for the reply.
        Map<String, String> param = new HashMap<>();
        param.put("umiid", AppConfig.userUmiid);
        param.put("utoken", AppConfig.userUtoken);
        param.put("client", AppConfig.appType);
        param.put("notifyid", noticeList.get(i).getNotifyid() + "");
        noticeRequester.fetchRecords(getActivity(), this, ApiUrls.setSingleUserNotifyReadUrl, "GET_READ_NOTIFYID", param, false, false, false, null);
        noticeList.get(i).setIsread(1);
        noticeAdapter.notifyDataSetChanged();
        // These type values match the "want" list sent in requestNotices.
        if (noticeList.get(i).getNotifytype() == 0) {
            //课程id不为空时，跳到精品详情
            if (!TextUtils.isEmpty(noticeList.get(i).getContent().getCourseid())) {
                startActivity(new Intent(getActivity(), BoutiqueDetailActivity.class).putExtra("crid", noticeList.get(i).getContent().getCourseid()));
            }
        } else if (noticeList.get(i).getNotifytype() == 7) {
            Intent intent = new Intent(getActivity(), CountDetailActivity.class);
            // Each value goes through DisplayUtils.formatDecimal, and prefixing with "" turns the
            // result into a String extra.
            intent.putExtra("time", "" + DisplayUtils.formatDecimal(noticeList.get(i).getTime()));
            intent.putExtra("total", "" + DisplayUtils.formatDecimal(noticeList.get(i).getContent().getTotalmoney()));
            intent.putExtra("buyout", "" + DisplayUtils.formatDecimal(noticeList.get(i).getContent().getBuyoutmoney()));
            intent.putExtra("devide", "" + DisplayUtils.formatDecimal(noticeList.get(i).getContent().getDevidemoney()));
            intent.putExtra("reward", "" + DisplayUtils.formatDecimal(noticeList.get(i).getContent().getRewardmoney()));
            intent.putExtra("title", noticeList.get(i).getContent().getTitle());

            startActivity(intent);
        } else if (noticeList.get(i).getNotifytype() == 8) {
            //提现进度审核中
            startActivity(new Intent(getActivity(), ExtractProgressActivity.class).putExtra("withdrawid", noticeList.get(i).getContent().getWithdrawid() + ""));
        } else if (noticeList.get(i).getNotifytype() == 11) {
            // For type 11, the content's param carries the target id, or the link for subtype 4,
            // and the subtype picks the screen. Subtypes not listed here only mark the notice
            // read.
            if (noticeList.get(i).getContent().getSubtype() == 1) {
                //1：课程详情
                startActivity(new Intent(getActivity(), BoutiqueDetailActivity.class).putExtra("crid", noticeList.get(i).getContent().getParam()));
            } else if (noticeList.get(i).getContent().getSubtype() == 2) {
                //2：视频内容
                startActivity(new Intent(getActivity(), SeriesDetailActivity2.class).putExtra("crid", noticeList.get(i).getContent().getParam()));
            } else if (noticeList.get(i).getContent().getSubtype() == 3) {
                //3：听课，音频
                if (noticeList.get(i).getContent().getColumnType().equals("1")) {
                    // A columnType of "1" opens the column screen with "columnid"; any other value
                    // opens the detail screen with "crid".
                    startActivity(new Intent(getActivity(), ArtListenActivity.class).putExtra("columnid", noticeList.get(i).getContent().getParam()));
                } else {
                    startActivity(new Intent(getActivity(), ArtListenListNewDetialsActivity.class).putExtra("crid", noticeList.get(i).getContent().getParam() + ""));
                }

            } else if (noticeList.get(i).getContent().getSubtype() == 4) {
                //4:链接，跳web
                UrlRouter.route(getActivity(), noticeList.get(i).getContent().getParam(), true);
            } else if (noticeList.get(i).getContent().getSubtype() == 7) {
                //7：点赞评论消息，跳到评论详情
                startActivity(new Intent(getActivity(), CommunityCommentDetailsAndRecommendActivity.class).putExtra("videoType", "1")
                        .putExtra("tudId", noticeList.get(i).getContent().getParam()).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else if (noticeList.get(i).getContent().getSubtype() == 8) {
                //vip购买，跳到vip
                startActivity(new Intent(getActivity(), VipActivity.class));
            } else if (noticeList.get(i).getContent().getSubtype() == 9) {
                //审核通过，跳转的抽成页面  小卖部主页
                startActivity(new Intent(getActivity(), ExtensionCenterActivity.class));
            } else if (noticeList.get(i).getContent().getSubtype() == 10) {
                //跳转到个人主页(动态)
                startActivity(new Intent(getActivity(), HomeActivity2.class).putExtra("isMy", true).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } else if (noticeList.get(i).getContent().getSubtype() == 11) {
                //接受邀请进入店铺
                ShopDetailActivity.start(getActivity(), noticeList.get(i).getContent().getParam(), "");
            } else if (noticeList.get(i).getContent().getSubtype() == 12) {
                //请求填写售后
                ShopOrderDetailActivity.start(getActivity(), noticeList.get(i).getContent().getParam(), false);

            } else if (noticeList.get(i).getContent().getSubtype() == 13) {
                //恢复可提现

            }

        }


    }

    @Override
    public void succesCalllback(String tag, Object object, int id) {
        // When the filter check succeeds, notices load without the footer. If the server returned
        // event ids, the popup for the first id shows at once rather than waiting for the list.
        if (tag.equals("FILTER_LIST")) {
            requestNotices(null, false);
            List<Integer> list = ((FilterEvetntBean) object).getAppendData().getList();
            if (list != null && list.size() > 0) {
                popupEvent = EventUtils.getEventFromId(list.get(0));
                EventUtils.showPopup(getActivity(), listSystemNotice, popupEvent);
            }
        } else if (tag.equals("GET_RED_PACK") && popupEvent != null) {
            EventUtils.goToWhat(getActivity(), popupEvent);
        }
    }

    @Override
    public void faildCalllback(String tag, Call call, Exception e, int id) {
        // The notice list is still requested when the filter check fails, so a failed check does
        // not leave the list unloaded.
        if (tag.equals("FILTER_LIST")) {
            requestNotices(null, false);
        } else if (tag.equals("GET_RED_PACK") && popupEvent != null) {
            EventUtils.eventErrorHandle(popupEvent);
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    @Override
    public void errorCalllback(String tag, Object object, int id) {
        // An error reply takes the same paths as faildCalllback.
        if (tag.equals("FILTER_LIST")) {
            requestNotices(null, false);
        } else if (tag.equals("GET_RED_PACK") && popupEvent != null) {
            EventUtils.eventErrorHandle(popupEvent);
        }
    }

}
