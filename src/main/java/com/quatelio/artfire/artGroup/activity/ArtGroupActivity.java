/*
 * Shows one art group: a header with image, name, member count and a join/quit button, a list of
 * notices, a sign-in calendar, and a three-tab pager of conversation lists that loads more items
 * on pull-up. Every request goes through one MapRequestSender, using one shared params map. Each
 * request carries a method tag, and every successful reply comes back to analysisData, which uses
 * the tag to decide what to parse and which view or list to update. At start-up, initViews builds
 * the lists, fragments and adapters and requests the group data, and onCreate then requests the
 * sign calendar. The group-data reply starts loading the first conversation page. After that, tab
 * changes and pull-ups load further pages for the tab held in currentPage.
 */
package com.quatelio.artfire.artGroup.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.artGroup.network.DefaultMapRequestSender;
import com.quatelio.artfire.artGroup.network.MapRequestSender;
import com.quatelio.artfire.artGroup.adapter.ArtGroupHeadAdapter;
import com.quatelio.artfire.artGroup.adapter.ArtGroupNoticeAdapter;
import com.quatelio.artfire.personalCenter.adapter.ViewPagerAdapter;
import com.quatelio.artfire.artGroup.bean.ArtGroupBean;
import com.quatelio.artfire.artGroup.bean.ArtGroupConversationBean;
import com.quatelio.artfire.artGroup.bean.ArtGroupSignCalendarBean;
import com.quatelio.artfire.artGroup.fragment.ArtGroupListFragmentHot;
import com.quatelio.artfire.artGroup.fragment.ArtGroupListFragmentNew;
import com.quatelio.artfire.artGroup.fragment.ArtGroupListFragmentRelatedMe;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.Calendar.CaledarAdapter;
import com.quatelio.artfire.views.Calendar.CalendarBean;
import com.quatelio.artfire.views.Calendar.CalendarDateView;
import com.quatelio.artfire.views.Calendar.CalendarLayout;
import com.quatelio.artfire.views.Calendar.CalendarView;
import com.quatelio.artfire.views.MyDialog;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;
import com.quatelio.artfire.views.RecycerScrollView;
import com.quatelio.artfire.views.WrapContentHeightViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * The activity is its own click listener, its own two-way pull-to-refresh listener and the
 * ResponseCallback for all of its requests. Successful replies arrive in analysisData and failures
 * in errorhandle.
 */
public class ArtGroupActivity extends BaseActivity implements View.OnClickListener, PullToRefreshBase.OnRefreshListener2 ,ResponseCallback{

    @BindView(R.id.iv_art_fire_group_headimage)
    ImageView ivArtFireGroupHeadimage;
    @BindView(R.id.iv_art_fire_group_name)
    TextView ivArtFireGroupName;
    @BindView(R.id.iv_art_fire_group_info)
    TextView ivArtFireGroupInfo;
    @BindView(R.id.iv_art_fire_group_member)
    TextView ivArtFireGroupMember;
    @BindView(R.id.tv_join_art)
    TextView tvJoinArt;
    @BindView(R.id.ll_art_fire_group_notice_list)
    MyListView llArtFireGroupNoticeList;
    @BindView(R.id.ll_art_fire_group_notice)
    LinearLayout llArtFireGroupNotice;
    @BindView(R.id.vp_art_fire_group)
    WrapContentHeightViewPager vpArtFireGroup;
    @BindView(R.id.rs_art_group)
    RecycerScrollView rsArtGroup;
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.pull_scrollview)
    MyPullToRefreshScrollView pullScrollview;
    @BindView(R.id.tab2)
    TabLayout tab2;
    @BindView(R.id.calendarDateView)
    CalendarDateView mCalendarDateView;
    @BindView(R.id.calendarlayout)
    CalendarLayout calendarlayout;
    /**
     * One sender serves all four request kinds, and each call passes this activity as the
     * callback.
     */
    MapRequestSender artGroupRequest;
    /**
     * Every request method reuses this map and clears it first, so keys such as "action", "type"
     * or "start" from an earlier request are not sent with the next one.
     */
    Map<String, String> params;
    ArtGroupBean groupBean;
    ScrollView scrollView;
    ArtGroupNoticeAdapter noticeAdapter;
    ArtGroupHeadAdapter headAdapter;
    /**
     * Holds "1" when the user is in the group and "0" otherwise, built from getIsjoin() + "". It
     * stays null until the group-data reply arrives, and onClick checks for that.
     */
    String joinStatus;
    /**
     * This is the same list object that noticeAdapter shows, so it is filled in place and then
     * followed by notifyDataSetChanged.
     */
    List<ArtGroupBean.AppendDataBean.GroupnoticeBean> notices;
    /**
     * These three lists are the same objects handed to the three fragments. Each list's size also
     * serves as the "start" offset for that tab's next page request.
     */
    List<ArtGroupConversationBean.AppendDataBean.ListBean> newConversations;
    List<ArtGroupConversationBean.AppendDataBean.ListBean> hotConversations;
    List<ArtGroupConversationBean.AppendDataBean.ListBean> relatedConversations;
    /**
     * Read by the calendar adapter every time a day cell is bound. Each sign-calendar reply
     * replaces its contents.
     */
    List<ArtGroupSignCalendarBean.AppendDataBean.ListBean> signDates;
    ArtGroupSignCalendarBean signCalendarBean;
    ArtGroupConversationBean conversationBean;
    CaledarAdapter calendarAdapter;
    int count;

    List<String> titles;
    private View headView;
    private ListView listView;
    private ArrayList<Fragment> fragments;
    private TextView titleRightText;
    /**
     * Request code for the conversation screen, matched again in onActivityResult.
     */
    private static final int REQUEST_TO_CONFERENCE = 1;
    ViewPagerAdapter pagerAdapter;
    /**
     * Index of the selected tab: 0 is the newest list, 1 the hot list, 2 the related list. It
     * picks the request type, the offset and the target list, and it is appended to the reply tag.
     */
    int currentPage = 0;
    private MyDialog dialog;
    /**
     * Sent with the group-data, join/quit and sign-calendar requests, and passed as the "groupid"
     * extra to the member, sign-calendar and conversation screens.
     */
    private String groupId;
    private PopupWindow introPopup;
    private TextView introText;
    private RelativeLayout closeLayout;

    @Override
    public String setTitle(){
        return getString(R.string.text_art_group);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_art_fire_group;
    }

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        // No saved fragments: the pager's are built below with this screen's lists and pager.
        super.onCreate(null);
        // Must be set before initViews, because initViews calls loadGroupData, which reads
        // groupId.
        groupId = "1";
        initViews();
        setupPageListener();
        loadSignCalendar();
    }

    /**
     * Loads a tab's first page only when that tab's list is still empty, so returning to a tab
     * that already has data sends no new request.
     */
    private void setupPageListener() {
        vpArtFireGroup.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // currentPage must be set before loading, because both the request parameters and
                // the tag that routes the reply read it.
                currentPage = i;
                vpArtFireGroup.resetHeight(i);

                // Example: selecting tab 1 while hotConversations is empty sends type "1" with
                // start "0".
                if (newConversations.size() == 0 && currentPage == 0) {
                    loadConversationList(pullScrollview);
                } else if (hotConversations.size() == 0 && currentPage == 1) {
                    loadConversationList(pullScrollview);
                } else if (relatedConversations.size() == 0 && currentPage == 2) {
                    loadConversationList(pullScrollview);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * The lists must exist before the fragments are built, since each fragment is handed its list
     * object.
     */
    private void initViews() {
        titleRightText = getTitleRightTv();
        titleRightText.setVisibility(View.VISIBLE);
        titleRightText.setText(getString(R.string.send_to_discuss));
        titleRightText.setOnClickListener(this);
        newConversations = new ArrayList<>();
        hotConversations = new ArrayList<>();
        signDates = new ArrayList<>();
        relatedConversations = new ArrayList<>();
        params = new HashMap<>();
        artGroupRequest= new DefaultMapRequestSender();
        notices = new ArrayList<>();
        // With three pages, a limit of 2 keeps both other pages alive from any selected page.
        vpArtFireGroup.setOffscreenPageLimit(2);
        headView = LayoutInflater.from(ArtGroupActivity.this).inflate(R.layout.activity_art_fire_group_head, null);
        headAdapter = new ArtGroupHeadAdapter();
        pullScrollview.setOnRefreshListener(this);
        // Both pull directions are enabled; they are handled by onPullDownToRefresh and
        // onPullUpToRefresh.
        pullScrollview.setMode(PullToRefreshBase.Mode.BOTH);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add("最新");
        titles.add("热门");
        titles.add("与我有关");
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        // Each fragment gets the pager, its own index and its list. The index order must match the
        // titles and the currentPage mapping.
        ArtGroupListFragmentNew newFragment = new ArtGroupListFragmentNew(vpArtFireGroup, 0,newConversations);
        fragments.add(newFragment);
        ArtGroupListFragmentHot hotFragment = new ArtGroupListFragmentHot(vpArtFireGroup, 1,hotConversations);
        fragments.add(hotFragment);
        ArtGroupListFragmentRelatedMe relatedFragment = new ArtGroupListFragmentRelatedMe(vpArtFireGroup, 2, relatedConversations);
        fragments.add(relatedFragment);
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        vpArtFireGroup.setAdapter(pagerAdapter);
        vpArtFireGroup.resetHeight(0);
        // Both tab bars are driven by the same pager, so they always show the same selected tab.
        // Only tab2 is shown or hidden by the scroll listener below.
        tab.setupWithViewPager(vpArtFireGroup);
        tab2.setupWithViewPager(vpArtFireGroup);
        noticeAdapter = new ArtGroupNoticeAdapter(this, notices);
        llArtFireGroupNoticeList.setAdapter(noticeAdapter);
        // The reply is asynchronous, so the header and notice views fill in later, inside
        // analysisData.
        loadGroupData();
        scrollView = pullScrollview.getRefreshableView();
        // View.OnScrollChangeListener exists only from API 23, so on older devices tab2 is never
        // toggled here.
        if (Build.VERSION.SDK_INT >= 23) {
            //判断SDK功能的版本  
            scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    DebugLog.log("", "scrollX===" + scrollX + "::scrollY===" + scrollY + "::oldScrollX===" + oldScrollX + "::oldScrollY" + oldScrollY);
                    tab.getTop();
                    // Example: if tab's top sits at 600 px, a scrollY of 600 shows tab2 and a
                    // scrollY of 599 hides it again.
                    if (scrollY >= tab.getTop()) {
                        tab2.setVisibility(View.VISIBLE);
                    } else {
                        tab2.setVisibility(View.GONE);
                    }
                }
            });

        }
        // A recycled convertView is reused as it is. A new cell is inflated and sized to 48 by 48
        // dp.
        mCalendarDateView.setAdapter(calendarAdapter = new CaledarAdapter() {
            @Override
            public View getView(View convertView, ViewGroup parentView, CalendarBean bean) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(parentView.getContext())
                            .inflate(R.layout.item_calendar, null);
                    ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DisplayUtils.dpToPx(48.0F), DisplayUtils.dpToPx(48.0F));
                    convertView.setLayoutParams(params);
                }
                TextView text = (TextView) convertView.findViewById(R.id.text);
                text.setText(bean.day + "");
                // Days with a nonzero mothFlag are drawn grey (0xff9299a1), and days with a zero
                // mothFlag are drawn white.
                if (bean.mothFlag != 0) {
                    text.setTextColor(0xff9299a1);
                } else {
                    text.setTextColor(0xffffffff);
                }
                // A cell is marked selected when any sign date, formatted by TimeUtils.formatDay,
                // equals bean.toString(). Both sides must therefore produce the same text form for
                // a match.
                for (int i = 0; i < signDates.size(); i++) {
                    String dates = TimeUtils.formatDay(signDates.get(i) + "");
                    if (dates.equals(bean.toString())) {
                        text.setSelected(true);
                    }
                }

                return convertView;
            }
        });
        // Tapping any day opens the sign calendar screen for this group; the position and the bean
        // are not used.
        mCalendarDateView.setOnItemClickListener(new CalendarView.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position, CalendarBean bean) {
                startActivity(new Intent(ArtGroupActivity.this, ArtGroupSignCalendarActivity.class).putExtra("groupid", groupId));
            }
        });
    }


    /**
     * Its reply comes back under the tag "GET_ART_GROUP_DATA".
     */
    private void loadGroupData() {
        params.clear();
        params.put("groupid", groupId);
        params.put("umiid", AppConfig.userUmiid);
        artGroupRequest.getRequest4(this, ApiUrls.getIntegralUrl, this, "GET_ART_GROUP_DATA", params, true, false, true, null);
    }

    /**
     * Header clicks go to onClick. The title's right-hand text was registered separately in
     * initViews.
     */
    @Override
    public void wingetListener() {
        ivArtFireGroupMember.setOnClickListener(this);
        tvJoinArt.setOnClickListener(this);
        ivArtFireGroupInfo.setOnClickListener(this);
        ivArtFireGroupHeadimage.setOnClickListener(this);
    }

    @Override
    public void analysisData(String method, Object data, int errorCode) {
        if (method.equals("GET_ART_GROUP_DATA")) {
            groupBean= GsonUtil.fromJson2(data.toString(),ArtGroupBean.class);
            joinStatus = groupBean.getAppendData().getIsjoin() + "";
            ArtGroupBean.AppendDataBean.GroupnoticeBean noticeBean = new ArtGroupBean.AppendDataBean.GroupnoticeBean();
            noticeBean.setName("1");
            noticeBean.setUrl("2");
            ArtGroupBean.AppendDataBean.GroupnoticeBean n = new ArtGroupBean.AppendDataBean.GroupnoticeBean();
            n.setName("3");
            n.setUrl("4");
            groupBean.getAppendData().getGroupnotice().add(noticeBean);
            groupBean.getAppendData().getGroupnotice().add(n);

            // A member (isjoin == 1) sees the quit label; anyone else sees the join label.
            if (groupBean.getAppendData().getIsjoin() == 1) {
                tvJoinArt.setText("退出小组");
            } else {
                tvJoinArt.setText("加入小组");
            }
            // Each header field is set only when its value is non-empty, so empty values leave the
            // layout's defaults in place.
            if (!TextUtils.isEmpty(groupBean.getAppendData().getGrouplistimage())) {
                ImageLoader2.loadSizedUrl(groupBean.getAppendData().getGrouplistimage(), ivArtFireGroupHeadimage);
            }
            if (!TextUtils.isEmpty(groupBean.getAppendData().getGroupname())) {
                ivArtFireGroupName.setText(groupBean.getAppendData().getGroupname());
            }
            if (!TextUtils.isEmpty(groupBean.getAppendData().getGrouppersoncount())) {
                ivArtFireGroupMember.setText(groupBean.getAppendData().getGrouppersoncount() + "小组成员>");
            }

            // The notice block is hidden when there are no notices. Otherwise the notices are
            // appended to the adapter's list and the adapter is refreshed.
            if (groupBean.getAppendData().getGroupnotice().size() < 1) {
                llArtFireGroupNotice.setVisibility(View.GONE);
            } else {
                llArtFireGroupNotice.setVisibility(View.VISIBLE);
                notices.addAll(groupBean.getAppendData().getGroupnotice());
                noticeAdapter.notifyDataSetChanged();
            }
            // The first conversation page is requested only after group data arrives, for
            // currentPage, which is 0 at start-up.
            loadConversationList(pullScrollview);

        } else if (method.equals("GET_JOIN_ART_GROUP")) {
            if (joinStatus.equals("1")) {
                joinStatus = "0";
                tvJoinArt.setText("加入小组");
                ToastHelper.showTopToast(this, " 退出成功 ");
            } else if (joinStatus.equals("0")) {
                joinStatus = "1";
                tvJoinArt.setText("退出小组");
                ToastHelper.showTopToast(this, " 加入成功 ");
            }
        } else if (method.startsWith("GET_CONVERSATION_LIST")) {
            conversationBean=GsonUtil.fromJson2(data.toString(),ArtGroupConversationBean.class);
            // Example: the tag "GET_CONVERSATION_LIST1" gives the substring "1", which parses to
            // page 1, so the reply goes to hotConversations.
            int page = Integer.parseInt(method.substring("GET_CONVERSATION_LIST".length()));
            // The reply goes to the list of the page that sent the request. The
            // fragments were handed these same list objects, so the lists are only appended to,
            // never reassigned, and the matching fragment is then told to refresh.
            if(page==0){
                newConversations.addAll(conversationBean.getAppendData().getList());
                ((ArtGroupListFragmentNew)fragments.get(0)).refresh();
            }else if(page==1){
                hotConversations.addAll(conversationBean.getAppendData().getList());
                ((ArtGroupListFragmentHot)fragments.get(1)).refresh();
            }else if(page==2){
                relatedConversations.addAll(conversationBean.getAppendData().getList());
                ((ArtGroupListFragmentRelatedMe)fragments.get(2)).refresh();
            }
        }else if(method.equals("GET_SIGN_CALENDAR")){
            // Clearing first makes each reply replace the sign dates rather than add to them.
            signDates.clear();
            signCalendarBean=GsonUtil.fromJson2(data.toString(),ArtGroupSignCalendarBean.class);
            signDates.addAll(signCalendarBean.getAppendData().getList());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_join_art:
                // Before the group data arrives, the join status is unknown, so the tap is
                // ignored.
                if (joinStatus == null) {
                    break;
                }
                // Leaving the group needs confirmation in a dialog first. Joining is sent straight
                // away.
                if (joinStatus.equals("1")) {
                    dialog = new MyDialog(this, "是否退出小组?", "请确认");
                    dialog.show();
                    dialog.setCanel(getString(R.string.cencel), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.setOk(getString(R.string.confirm), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            joinOrQuitGroup();
                        }
                    });

                } else {
                    joinOrQuitGroup();
                }
                break;
            case R.id.iv_art_fire_group_member:
                startActivity(new Intent(this, ArtGroupMemberActivity.class).putExtra("groupid", groupId));
                break;
            case R.id.iv_art_fire_group_info:
                showIntroPopup();
                break;
            case R.id.iv_art_fire_group_headimage:
                startActivity(new Intent(this, ArtGroupSignCalendarActivity.class).putExtra("groupid", groupId));
                break;
            // This is the title's right-hand text. It opens the conversation screen and expects a
            // result back under REQUEST_TO_CONFERENCE.
            case R.id.tv_title_right:
                Intent intent = new Intent();
                intent.setClass(this, ArtGroupConversationAvtivity.class);
                intent.putExtra("groupid", groupId);
                startActivityForResult(intent, REQUEST_TO_CONFERENCE);
                break;
        }
    }

    /**
     * Sends action "2" when joinStatus is "1" and action "1" otherwise. The label and joinStatus
     * change only when the reply arrives.
     */
    private void joinOrQuitGroup() {
        params.clear();
        params.put("umiid", AppConfig.userUmiid);
        params.put("utoken", AppConfig.userUtoken);
        params.put("groupid", groupId);
        if (joinStatus.equals("1")) {
            params.put("action", "2");
        } else {
            params.put("action", "1");
        }
        artGroupRequest.getRequestC(this, ApiUrls.joinIntegralGroupUrl, this, "GET_JOIN_ART_GROUP", params, true, true, false, null);
    }

    /**
     * The request type depends on the tab: tab 0 sends "2", tab 1 sends "1", and tab 2 sends "3"
     * plus umiid. Example: with 20 items in newConversations, it asks for start "20", length "10",
     * tagged "GET_CONVERSATION_LIST0".
     */
    private void loadConversationList(View v) {
        params.clear();
        params.put("groupid", "1");
        if (currentPage == 0) {
            params.put("type", "2");
            params.put("start", "" + newConversations.size());
        } else if (currentPage == 1) {
            params.put("type", "1");
            params.put("start", "" + hotConversations.size());
        } else if (currentPage == 2) {
            params.put("type", "3");
            params.put("umiid", AppConfig.userUmiid);
            params.put("start", "" + relatedConversations.size());
        }
        params.put("length", "10");
        // The pull view is passed as the request's last argument.
        artGroupRequest.getRequestB(this, ApiUrls.listIntegralTopicUrl, this, "GET_CONVERSATION_LIST" + currentPage, params, true, true, false, v);
    }

    
    /**
     * A new popup is inflated on every call and covers the whole window. The group info text is
     * filled only once group data has arrived and is non-empty.
     */
    private void showIntroPopup() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_art_group_introduce, null);
        introText = (TextView) contentView.findViewById(R.id.tv_date);
        closeLayout = (RelativeLayout) contentView.findViewById(R.id.rl_close);
        // 创建一个PopuWidow对象
        introPopup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 使其聚集 ，要想监听菜单里控件的事件就必须要调用此方法
        introPopup.setFocusable(true);
        if (groupBean != null && !TextUtils.isEmpty(groupBean.getAppendData().getGroupinfo()))
            introText.setText(groupBean.getAppendData().getGroupinfo());
        // Shown centred over rsArtGroup; tapping the close area dismisses it.
        introPopup.showAtLocation(rsArtGroup, Gravity.CENTER, 0, 0);

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (introPopup != null) {
                    introPopup.dismiss();
                }
            }
        });

    }

    /**
     * Pull-down loads nothing and ends. Pull-up appends the next page to the current tab.
     */
    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        DebugLog.log("0", "");
        // Completing at once ends the pull-down indicator without sending any request.
        refreshView.onRefreshComplete();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        DebugLog.log("0", "");
        // Requests the next page of the current tab, starting at that tab's list size.
        loadConversationList(pullScrollview);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 1 from the conversation screen refreshes the pager.
        if (requestCode == REQUEST_TO_CONFERENCE && resultCode == 1) {
            pagerAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Serves fragments and titles by position from the same lists the pager uses.
     */
    class TabPagerAdapter extends FragmentStatePagerAdapter {
        public TabPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Asks for sign-ins from TimeUtils.getStartTime() up to the current time in milliseconds. The
     * reply replaces signDates.
     */
    private void loadSignCalendar() {
        params.clear();
        params.put("umiid", AppConfig.userUmiid);
        params.put("utoken", AppConfig.userUtoken);
        params.put("groupid", groupId);
        params.put("starttime", "" + TimeUtils.getStartTime());
        params.put("endtime", "" + System.currentTimeMillis());
        artGroupRequest.getRequestD(this, ApiUrls.listUserSignInUrl, this, "GET_SIGN_CALENDAR", params, true, true, false, null);
    }

    /**
     * Failed requests end here and leave the lists and views as they were.
     */
    @Override
    public void errorhandle(String method, Call call, Exception e, int id) {
    }
}
