/*
 * Shows a course's discussion area as three tabbed pages in a ViewPager, lets the user open a
 * new-post screen, and may show an event popup over the tabs. onCreate reads the course ids and
 * the role flag from the Intent, then initViews builds the tabs and picks the event. It picks it
 * either through a filter request whose FILTER_LIST reply arrives in succesCalllback, or by taking
 * the first listed event and putting its popup off until onWindowFocusChanged. Both paths write
 * the shared event field, which the GET_RED_PACK callbacks act on only when it is non-null.
 */
package com.quatelio.artfire.goToClass.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.bean.EventBean;
import com.quatelio.artfire.global.bean.FilterEvetntBean;
import com.quatelio.artfire.global.network.ResultCallback;
import com.quatelio.artfire.goToClass.fragment.DiscussFragmentV5;
import com.quatelio.artfire.personalCenter.adapter.ViewPagerAdapter;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.views.EventUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class DiscussActivity extends BaseActivity implements View.OnClickListener, ResultCallback {
    @BindView(R.id.tab_layout_discuss)
    TabLayout tabLayoutDiscuss;
    @BindView(R.id.view_pager_discuss)
    ViewPager viewPagerDiscuss;
    private List<String> titles;
    private ArrayList<Fragment> fragments;
    private ViewPagerAdapter viewPagerAdapter;
    private String crid;
    /**
     * Read from the Intent in onCreate; it decides the second tab title and the flag passed to
     * each page and to the new-post screen.
     */
    public boolean isTeacher;

    private TextView titleRightTv;
    private String seriesId;
    private EventBean.AppendDataBean.ListBean event;  //当前事件

    /**
     * Set in initViews when the first local event wants a popup; onWindowFocusChanged clears it
     * before showing, so later focus changes don't show the popup again.
     */
    private boolean pendingPopup;


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 过滤完成后此悬浮窗必须在有焦点的状态下弹出，若无焦点弹不出，要等再次拥有焦点后弹出
        if (hasFocus && pendingPopup) {
            pendingPopup = false;
            EventUtils.showPopup(this, tabLayoutDiscuss, event);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfig.currentIndex = -1;
        MusicPlayerManager.stopPlayback();
        // getExtras() is dereferenced directly, so the launching Intent must carry extras; a
        // missing crid or seriesid key leaves that field null.
        crid = getIntent().getExtras().getString("crid");
        seriesId = getIntent().getExtras().getString("seriesid");
        isTeacher = getIntent().getBooleanExtra("isTeacher", false);
        initViews();
    }

    private void initViews() {
        titleRightTv = getTitleRightTv();
        titleRightTv.setVisibility(View.VISIBLE);
        titleRightTv.setText(getString(R.string.send_to_discuss));
        titleRightTv.setOnClickListener(this);
        // With three pages, a limit of 2 keeps every page alive from any position: on page 0,
        // pages 1 and 2 are both retained, so switching tabs doesn't recreate them.
        viewPagerDiscuss.setOffscreenPageLimit(2);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add(getString(R.string.discuss_all));
        // Only the second title depends on the role, so there are three tabs either way;
        // AppConfig.isTeacher is set here as a global copy of the Intent flag.
        if (isTeacher) {
            AppConfig.isTeacher = true;
            titles.add(getString(R.string.student_quiz));
        } else {
            AppConfig.isTeacher = false;
            titles.add(getString(R.string.teacher_reply));
        }
        titles.add(getString(R.string.be_related_to_me));
        // Each page gets its tab index as a string, e.g. "0" for the all-posts tab and "2" for the
        // related-to-me tab, so the fragment order follows the titles order.
        for (int i = 0; i < titles.size(); i++) {
            fragments.add(new DiscussFragmentV5(i + "", isTeacher));
        }
        viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPagerDiscuss.setAdapter(viewPagerAdapter);
        tabLayoutDiscuss.setTabMode(TabLayout.MODE_FIXED);
        // setupWithViewPager takes the tab labels from the adapter, which was given the same
        // titles list.
        tabLayoutDiscuss.setupWithViewPager(viewPagerDiscuss);
        //获取事件列表
        List<EventBean.AppendDataBean.ListBean> eventList = EventUtils.getEventList(AppConfig.courseDiscussDeepLink);
        // The filter path passes this activity as the callback and gets its event asynchronously.
        // The other path takes the first local event and shows it once the window has focus. An
        // empty list leaves event null.
        if(EventUtils.isFilterEvent(AppConfig.courseDiscussDeepLink)){
            EventUtils.filterEvent(this,eventList,false,false);
        }else {
            if (eventList.size() > 0) {
                event = eventList.get(0);
                if (EventUtils.isShowPopup(event)) {
                    pendingPopup = true;
                }
            }
        }

    }

    @Override
    public String setTitle() {
        return getString(R.string.exchange_area);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_discuss;
    }

    @Override
    public void wingetListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    //新建发帖
    @Override
    public void onClick(View v) {
        // initViews registers this listener only on the title-bar button.
        if (v.getId() == R.id.tv_title_right) {
            Intent intent = new Intent();
            intent.setClass(this, SendToDiscussActivity.class);
            intent.putExtra("curid", crid);
            if (isTeacher) {
                intent.putExtra("isTeacher", true);
            } else {
                intent.putExtra("isTeacher", false);
            }
            intent.putExtra("crsid", seriesId + "");
            // Request code 1 is the one onActivityResult checks for.
            startActivityForResult(intent, 1);
        }
    }

    // refresh the pages after a new post was sent
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The refresh needs both request code 1 from onClick and result code 1; a cancelled or
        // other result leaves the pages as they are.
        if (requestCode == 1 && resultCode == 1) {
            viewPagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void succesCalllback(String tag, Object object, int id) {
      // Replies are told apart by their tag string; equals is called on tag, so it must not be
      // null.
      if(tag.equals("FILTER_LIST")){
            List<Integer> list = ((FilterEvetntBean) object).getAppendData().getList();
            // Only the first id of the filter result is used; a null or empty list shows no popup.
            if (list != null && list.size() > 0) {
                event = EventUtils.getEventFromId(list.get(0));
                // Unlike the local path, this popup is shown at once instead of through
                // pendingPopup.
                EventUtils.showPopup(this, tabLayoutDiscuss, event);
            }
        }else if(tag.equals("GET_RED_PACK")){
           // event stays null when neither path picked one, and the check keeps goToWhat from
           // getting null.
           if(event!=null){
               EventUtils.goToWhat(this,event);
           }
        }
    }

    @Override
    public void faildCalllback(String tag, Call call, Exception e, int id) {
        // A failed filter request is ignored and no popup appears; a failed GET_RED_PACK request
        // passes the current event to eventErrorHandle.
        if(tag.equals("FILTER_LIST")){

        }else if(tag.equals("GET_RED_PACK")){
            if(event!=null){
                EventUtils.eventErrorHandle(event);
            }
        }

    }

    @Override
    public void errorCalllback(String tag, Object object, int id) {
      // Does the same as faildCalllback for the error callback.
      if(tag.equals("FILTER_LIST")){

      }else if(tag.equals("GET_RED_PACK")){
          if(event!=null){
              EventUtils.eventErrorHandle(event);
          }
      }
    }
}
