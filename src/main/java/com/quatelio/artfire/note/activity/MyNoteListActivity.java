/*
 * Lists the user's notes grouped by course. onCreate sets up an adapter over noteItems and then
 * sends one statistics request. analysisData parses the response and appends its entries to
 * noteItems. A tap opens NoteDetailsListActivity, keyed by the course or the series depending on
 * coursetype.
 */
package com.quatelio.artfire.note.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.note.request.NoteStatisticsApi;
import com.quatelio.artfire.note.request.NoteStatisticsApiImpl;
import com.quatelio.artfire.note.adapter.MyNoteListAdapter;
import com.quatelio.artfire.note.bean.MyNoteListBean;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 我的笔记
 */
public class MyNoteListActivity extends BaseActivity implements AdapterView.OnItemClickListener,ResponseCallback {

    @BindView(R.id.list_my_note_list)
    MyListView listMyNoteList;
    @BindView(R.id.scroll_note_list)
    MyPullToRefreshScrollView scrollNoteList;

    MyNoteListAdapter adapter;
    /**
     * Backing list shared with adapter; responses append to it rather than replace it.
     */
    List<MyNoteListBean.AppendDataBean.ListBean> noteItems;
    MyNoteListBean listBean;
    NoteStatisticsApi statisticsApi;
    /**
     * Cleared before each request is built.
     */
    Map<String,String> params; //参数

    @Override
    public int setLayoutId() {
        return R.layout.activity_my_note_list;
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.text_my_note);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before requestNoteStatistics, which needs params and statisticsApi to exist.
        initViews();

        requestNoteStatistics();
    }

    private void initViews(){
        listMyNoteList.setFocusable(false);
        params=new HashMap<>();
        noteItems=new ArrayList<>();
        statisticsApi=new NoteStatisticsApiImpl();
        adapter=new MyNoteListAdapter(this,noteItems);
        listMyNoteList.setAdapter(adapter);
        listMyNoteList.setOnItemClickListener(this);
    }

    private void requestNoteStatistics(){
        params.clear();
        params.put("umiid", AppConfig.userUmiid);
        params.put("utoken", AppConfig.userUtoken);
        // The response returns to analysisData; the tag is "NOTE_STATISTICS_LIST".
        statisticsApi.request(this,this,"NOTE_STATISTICS_LIST",params,true,true,false,null);
    }

    @Override
    public void wingetListener() {

    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    @Override
    public void analysisData(String tag, Object data, int id) {
        // The tag is not checked: every response is parsed as MyNoteListBean and its entries are
        // added to the end of noteItems.
        listBean=GsonUtil.fromJson2(data.toString(),MyNoteListBean.class);
        noteItems.addAll(listBean.getAppendData().getList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // coursetype 1 passes the course name and id, and 2 passes the series name and id, both with
      // type "1"; any other coursetype opens nothing.
      if(noteItems.get(position).getCoursetype()==1){ //单课
          startActivity(new Intent(this, NoteDetailsListActivity.class)
                  .putExtra("title",noteItems.get(position).getCoursename())
                  .putExtra("coursetype",""+noteItems.get(position).getCoursetype())
                  .putExtra("id",""+ noteItems.get(position).getCourseid())
                  .putExtra("type","1"));
      }else if(noteItems.get(position).getCoursetype()==2){//套课
          startActivity(new Intent(this, NoteDetailsListActivity.class)
                  .putExtra("title",noteItems.get(position).getSeriesname())
                  .putExtra("coursetype",""+noteItems.get(position).getCoursetype())
                  .putExtra("id",""+noteItems.get(position).getSeriesid())
                  .putExtra("type","1"));
      }
    }
}
