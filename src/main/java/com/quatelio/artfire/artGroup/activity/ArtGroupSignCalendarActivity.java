/*
 * Shows a group's calendar and a list of conversation or notice entries for a chosen day. onCreate
 * binds the calendar and list adapters, then requests sign-in data from TimeUtils.getStartTime()
 * up to the current time. Tapping a calendar day converts that day to milliseconds and requests
 * type "4" topics for the next 24 hours. Both requests report back to this activity through
 * analysisData, keyed by a request-type string, and the conversation response refills
 * conversationList, which the list adapter reads. One requestParams map is shared by both requests
 * and cleared before each one.
 */
package com.quatelio.artfire.artGroup.activity;

import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.artGroup.network.DefaultMapRequestSender;
import com.quatelio.artfire.artGroup.network.MapRequestSender;
import com.quatelio.artfire.artGroup.adapter.ArtGroupSignCalendarAdapter;
import com.quatelio.artfire.artGroup.bean.ArtGroupConversationBean;
import com.quatelio.artfire.artGroup.bean.ArtGroupSignCalendarBean;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.views.Calendar.CaledarAdapter;
import com.quatelio.artfire.views.Calendar.CalendarBean;
import com.quatelio.artfire.views.Calendar.CalendarDateView;
import com.quatelio.artfire.views.Calendar.CalendarLayout;
import com.quatelio.artfire.views.Calendar.CalendarView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 班级签到、日历、公告
 */

public class ArtGroupSignCalendarActivity extends BaseActivity implements View.OnClickListener,ResponseCallback {
    @BindView(R.id.list)
    ListView list;
    @BindView(R.id.calendarlayout)
    CalendarLayout calendarlayout;
    @BindView(R.id.calendarDateView)
    CalendarDateView mCalendarDateView;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_class_header_notice)
    TextView tvClassHeaderNotice;
    @BindView(R.id.ll_content)
    LinearLayout llContent;

    ArtGroupSignCalendarBean signCalendarBean;
    List<ArtGroupSignCalendarBean.AppendDataBean.ListBean> calendarList;

    ArtGroupConversationBean conversationBean;
    /**
     * This same list instance is handed to the list adapter, so it must be cleared and refilled in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    List<ArtGroupConversationBean.AppendDataBean.ListBean> conversationList;

    ArtGroupSignCalendarAdapter calendarAdapter;
    CaledarAdapter mCaledarAdapter;

    private String groupId;

    MapRequestSender requestHelper;
    /**
     * Reused by every request, so each load method clears it first to keep keys from an earlier
     * request out of the next one.
     */
    Map<String, String> requestParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initView must run first because it sets groupId and creates requestParams and
        // requestHelper, which loadSignCalendar uses straight away.
        initView();
        loadSignCalendar();
    }

    private void initView() {

        groupId = getIntent().getStringExtra("groupid");

        requestParams = new ArrayMap<>();
        calendarList = new ArrayList<>();
        conversationList = new ArrayList<>();

        requestHelper = new DefaultMapRequestSender();

        calendarAdapter = new ArtGroupSignCalendarAdapter(ArtGroupSignCalendarActivity.this, conversationList);
        list.setAdapter(calendarAdapter);


        mCalendarDateView.setAdapter(mCaledarAdapter = new CaledarAdapter() {
            @Override
            public View getView(View convertView, ViewGroup parentView, CalendarBean bean) {

                // Cells are recycled, so a view is inflated only when none is passed in, and it is
                // given a fixed 48dp by 48dp size.
                if (convertView == null) {
                    convertView = LayoutInflater.from(parentView.getContext()).inflate(R.layout.item_calendar, null);
                    convertView.setLayoutParams(new ViewGroup.LayoutParams(DisplayUtils.dp2px(48.0F), DisplayUtils.dp2px(48.0F)));
                }
                TextView textView = (TextView) convertView.findViewById(R.id.text);
                textView.setText("" + bean.day);

                if (bean.mothFlag != 0) {//非本月的日期，字体为灰色
                    textView.setTextColor(0xff9299a1);
                } else {
                    textView.setTextColor(getResources().getColor(R.color.text_444));
                }
                return convertView;
            }
        });
        mCalendarDateView.setOnItemClickListener(new CalendarView.OnItemClickListener() {

            @Override
            public void onItemClick(View v, int position, CalendarBean bean) {

                // The tapped day's string form is turned into a millisecond timestamp that becomes
                // the start of the one-day query window.
                Long timeLong = TimeUtils.dateStringToMillis(bean.toString());

                // No view is available from the calendar tap, so null is passed through to the
                // request.
                loadConversationList(null, timeLong);
            }
        });
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_art_group_sign_calendar;
    }

    @Override
    public String setTitle() {
        return null;
    }


    @Override
    public void wingetListener() {
        // Only tv_text gets this activity as its click listener, matching the single case handled
        // in onClick.
        tvText.setOnClickListener(this);
    }


    /**
     * 签到、日历数据
     */
    private void loadSignCalendar() {
        requestParams.clear();
        requestParams.put("umiid", AppConfig.userUmiid);
        requestParams.put("utoken", AppConfig.userUtoken);
        requestParams.put("groupid", groupId);
        requestParams.put("starttime", TimeUtils.getStartTime() + "");
        requestParams.put("endtime", System.currentTimeMillis() + "");

        // "GET_SIGN_CALENDAR" is the tag that comes back in analysisData; this activity is passed
        // as the callback that receives it.
        requestHelper.getRequestD(this, ApiUrls.listUserSignInUrl, this, "GET_SIGN_CALENDAR", requestParams, true, true, false, null);
    }


    /**
     * 对话、公告列表
     */
    private void loadConversationList(View v, Long timeLong) {
        requestParams.clear();
        requestParams.put("groupid", groupId);
        requestParams.put("type", "4");
        requestParams.put("umiid", AppConfig.userUmiid);
        requestParams.put("starttime", timeLong + "");
        // The window is one day long: a start of 1,000,000 ms gives an end of 1,000,000 +
        // 86,400,000 = 87,400,000 ms. timeLong is unboxed here, so a null value throws
        // NullPointerException.
        requestParams.put("endtime", (timeLong + 24 * 60 * 60 * 1000) + "");

        requestHelper.getRequestE(this, ApiUrls.listIntegralTopicUrl, this, "GET_CONVERSATION_LIST", requestParams, true, true, false, v);
    }

    @Override
    public void analysisData(String requestType, Object response, int responseCode) {

        // The request-type strings must match the tags passed to requestHelper exactly, or the
        // response falls through both branches.
        if (requestType.equals("GET_SIGN_CALENDAR")) {

        } else if (requestType.equals("GET_CONVERSATION_LIST")) {

            // The list is emptied before adding the new day's entries; otherwise each tap would
            // append to the previous day's results.
            conversationList.clear();

            conversationBean = GsonUtil.fromJson2(response.toString(), ArtGroupConversationBean.class);
            conversationList.addAll(conversationBean.getAppendData().getList());

            // The adapter must be told after the list changes so the ListView redraws with the new
            // entries.
            calendarAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void errorhandle(String requestType, Call call, Exception e, int responseCode) {

    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_text:

                // A tap on tv_text expands the calendar layout.
                calendarlayout.open();

                break;

        }
    }
}
