/*
 * Shows the notes screen: two WorkNoteFragment tabs (all notes and notes related to me) and a
 * title-bar button that opens a voice guide popup. After setting up the pager, initData looks up
 * promotional events for the course-discussion deep link. When filtering is needed it asks
 * EventUtils to filter, and responses come back through the callback methods tagged "FILTER_LIST".
 * Otherwise it marks the first event for a popup that is deferred until the window gains focus.
 * The chosen event is kept in a field shared by the popup and by the "GET_RED_PACK" success and
 * failure handlers. EventBus delivers RecordItem updates that refresh the pager between onCreate
 * and onDestroy.
 */
package com.quatelio.artfire.goToClass.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.bean.EventBean;
import com.quatelio.artfire.global.bean.FilterEvetntBean;
import com.quatelio.artfire.global.network.ResultCallback;
import com.quatelio.artfire.goToClass.fragment.WorkNoteFragment;
import com.quatelio.artfire.goToClass.guide.GuideNotePopup;
import com.quatelio.artfire.personalCenter.adapter.ViewPagerAdapter;
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.views.EventUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements both callback interfaces so it can be passed as the listener to
 * EventUtils.filterEvent.
 */
public class WorkNoteActivity extends BaseActivity implements View.OnClickListener, ResponseCallback, ResultCallback {


    @BindView(R.id.tab_layout_discuss)
    TabLayout tabLayoutDiscuss;
    @BindView(R.id.view_pager_discuss)
    ViewPager viewPagerDiscuss;
    private List<String> titles;
    /**
     * Read from a boolean extra that defaults to false.
     */
    public boolean isTeacher;
    private String classId;
    private ArrayList<Fragment> fragments;
    private String courseId;
    private String seriesId;
    private ViewPagerAdapter pagerAdapter;


    ImageView rightImageView;
    /**
     * A new popup is created on every tap of the title-bar image; this field holds the latest one.
     */
    private GuideNotePopup voiceHelper;

    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;


    /**
     * Event currently in play: set from the deep-link list in initData or from the filter
     * response, then used by the red-pack callbacks.
     */
    private EventBean.AppendDataBean.ListBean event;
    /**
     * Set in initData when the first event wants a popup; consumed once focus arrives.
     */
    private boolean pendingPopup;

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The flag is cleared before showing, so later focus changes (for example, returning from
        // another screen) do not show the popup again.
        if (hasFocus && pendingPopup) {
            pendingPopup = false;
            EventUtils.showPopup(this, tabLayoutDiscuss, event);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseId = getIntent().getStringExtra("crid");
        seriesId = getIntent().getStringExtra("seriesid");
        classId = getIntent().getStringExtra("classId");
        // initData runs before EventBus registration, so no RecordItem can reach a pager that is
        // not yet set up.
        isTeacher = getIntent().getBooleanExtra("isTeacher", false);
        initData();
        EventBus.getDefault().register(this);
        rightImageView = getTitleRightImg2();
        rightImageView.setImageResource(R.mipmap.voiceimage);
        rightImageView.setVisibility(View.VISIBLE);
        rightImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Anchored to rlParent, the root layout bound by ButterKnife.
                voiceHelper = new GuideNotePopup(WorkNoteActivity.this, rlParent);
                voiceHelper.show();
            }
        });
    }


    private void initData() {
        // A limit of 2 covers the neighbour of either tab, so neither page is destroyed while
        // switching.
        viewPagerDiscuss.setOffscreenPageLimit(2);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add(this.getString(R.string.string_mini_note));
        titles.add(this.getString(R.string.be_related_to_me));

        // DEFAULT_SELECT and SELECT_MINE set each page's filter; their order must match the titles
        // added above.
        fragments.add(WorkNoteFragment.newInstance(WorkNoteFragment.DEFAULT_SELECT));
        fragments.add(WorkNoteFragment.newInstance(WorkNoteFragment.SELECT_MINE));

        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPagerDiscuss.setAdapter(pagerAdapter);
        // Fixed mode gives the two tabs equal width instead of scrolling.
        tabLayoutDiscuss.setTabMode(TabLayout.MODE_FIXED);
        tabLayoutDiscuss.setupWithViewPager(viewPagerDiscuss);

        List<EventBean.AppendDataBean.ListBean> eventList = EventUtils.getEventList(AppConfig.courseDiscussDeepLink);
        // When the deep link needs filtering, the popup is decided later in succesCalllback.
        // Otherwise the first listed event is used directly, and an empty list shows nothing.
        if (EventUtils.isFilterEvent(AppConfig.courseDiscussDeepLink)) {
            EventUtils.filterEvent(this, eventList, false, false);
        } else {
            if (eventList.size() > 0) {
                event = eventList.get(0);
                if (EventUtils.isShowPopup(event)) {
                    pendingPopup = true;
                }
            }
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.work_note_activity;
    }

    @Override
    public String setTitle() {
        return this.getString(R.string.string_note);
    }

    @Override
    public void wingetListener() {

    }

    /**
     * A RecordItem titled "update" makes the adapter refresh; other titles are ignored.
     */
    @Subscribe
    public void onEventMainThread(RecordItem event) {
        if (event.getTitle().equals("update")) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so EventBus stops holding and calling a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 combined with result code 1 refreshes the pager.
        if (requestCode == 1 && resultCode == 1) {
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void analysisData(String tag, Object destObj, int id) {

    }

    @Override
    public void succesCalllback(String tag, Object destObj, int code) {
        // Takes only the first id of the filtered list; if the list is null or empty, no event is
        // chosen and no popup appears.
        if (tag.equals("FILTER_LIST")) {
            FilterEvetntBean bean = (FilterEvetntBean) destObj;
            List<Integer> list = bean.getAppendData().getList();
            if (null != list && list.size() > 0) {
                event = EventUtils.getEventFromId(list.get(0));
                // Shown at once here, without the focus deferral used in initData.
                EventUtils.showPopup(this, tabLayoutDiscuss, event);
            }
        } else if (tag.equals("GET_RED_PACK")) {
            // A red-pack success opens the event's destination; with no stored event it does
            // nothing.
            if (event != null) {
                EventUtils.goToWhat(this, event);
            }
        }
    }

    @Override
    public void faildCalllback(String tag, Call call, Exception excep, int code) {
        // A failed filter request is ignored, so no popup is shown.
        if (tag.equals("FILTER_LIST")) {

        } else if (tag.equals("GET_RED_PACK")) {
            if (event != null) {
                EventUtils.eventErrorHandle(event);
            }
        }
    }

    @Override
    public void errorCalllback(String tag, Object destObj, int code) {
        // Same handling as faildCalllback: an error on the red-pack request hands the stored event
        // to eventErrorHandle.
        if (tag.equals("FILTER_LIST")) {

        } else if (tag.equals("GET_RED_PACK")) {
            if (event != null) {
                EventUtils.eventErrorHandle(event);
            }
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception excep, int id) {

    }
}
