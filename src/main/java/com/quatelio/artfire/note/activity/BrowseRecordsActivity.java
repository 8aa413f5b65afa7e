/*
 * Shows the browse history stored on the device as a list that loads more rows when pulled up.
 * initView wires the title help icon, the adapter and the row-tap handler, then loadRecords reads
 * the first page from BrowseRecordDao into the records list that the adapter shares. Pulling from
 * the end calls onRefresh, which sets the offset to the number of rows already loaded and appends
 * the next page. Tapping a row opens a detail screen chosen by the record's course type. The title
 * icon opens a dialog saying the history is kept only on the phone and is lost when the app is
 * removed.
 */
package com.quatelio.artfire.note.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.note.adapter.BrowseRecordsAdapter;
import com.quatelio.artfire.note.browse.BrowseRecordDao;
import com.quatelio.artfire.note.bean.BrowseRecordsBean;
import com.quatelio.artfire.views.MyDialog;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;
import com.quatelio.artfire.voiceCourse.acitivity.VoiceCoureseDetailActivity2;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览记录
 */

public class BrowseRecordsActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener {

    /**
     * Filled in by BrowseRecordsActivity_ViewBinding, which looks the view up by its id in the
     * inflated layout.
     */
    @BindView(R.id.list_browse)
    MyListView listBrowse;
    @BindView(R.id.my_pull_scroll)
    MyPullToRefreshScrollView myPullScroll;
    ImageView titleRightImg;
    /**
     * The adapter is given this same list, so loadRecords adds rows here and only needs
     * notifyDataSetChanged to redraw.
     */
    List<BrowseRecordsBean> records;
    BrowseRecordsAdapter adapter;
    List<String> sampleTypes;
    BrowseRecordsBean currentRecord;
    /**
     * Row offset passed to BrowseRecordDao.queryPage. It starts at 0 for the first page and is
     * reset to the loaded count before each later page.
     */
    int queryOffset = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.text_browse_records);
    }

    private void initView() {

        titleRightImg = getTitleRightImg();
        getTitleRightImg().setVisibility(View.VISIBLE);
        getTitleRightImg().setImageResource(R.mipmap.doubt);
        getTitleRightImg().setOnClickListener(this);
        sampleTypes = new ArrayList<>();
        sampleTypes.add("1");
        sampleTypes.add("2");
        sampleTypes.add("3");

        records = new ArrayList<>();


        adapter = new BrowseRecordsAdapter(this, records);
        listBrowse.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        listBrowse.setOnItemClickListener(this);

        // The first page is loaded here, and later pages come only through onRefresh.
        loadRecords();



        // PULL_FROM_END allows only the pull-up gesture at the bottom, which this screen uses to
        // load more rows rather than to reload.
        myPullScroll.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        myPullScroll.setOnRefreshListener(this);

        // This listener is set after the activity's own one, so it replaces it and handles all row
        // taps.
        listBrowse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Course type "1" opens the boutique detail, "2" the series detail and "31" the
                // voice course detail, and any other type does nothing. Each branch turns the
                // course id into a String and passes it as the "crid" extra.
                if (records.get(position).getCourseType().equals("1")) {
                    Intent intent = new Intent(BrowseRecordsActivity.this, BoutiqueDetailActivity.class);
                    intent.putExtra("crid", "" + records.get(position).getCourseId());
                    startActivity(intent);
                } else if (records.get(position).getCourseType().equals("2")) {
                    Intent intent = new Intent(BrowseRecordsActivity.this, SeriesDetailActivity2.class);
                    intent.putExtra("crid", "" + records.get(position).getCourseId());
                    startActivity(intent);
                } else if (records.get(position).getCourseType().equals("31")) {
                    Intent intent = new Intent(BrowseRecordsActivity.this, VoiceCoureseDetailActivity2.class);
                    intent.putExtra("crid", "" + records.get(position).getCourseId());
                    startActivity(intent);


                }
            }
        });
    }


    /**
     * Appends one page to records without clearing the list, so each call makes the list longer.
     * For example, with 15 rows loaded the next call reads from offset 15 and adds the new rows
     * after them.
     */
    private void loadRecords() {

        Cursor cursor = BrowseRecordDao.queryPage(queryOffset);
        if (cursor != null) {
            // On a new cursor, moveToNext moves to the first row. If the page is empty, nothing is
            // added, but the refresh indicator is still stopped below.
            if (cursor.moveToNext()) {
                do {
                    currentRecord = new BrowseRecordsBean();
                    currentRecord.setTime(cursor.getString(cursor.getColumnIndex("time")));
                    currentRecord.setCourseType(cursor.getString(cursor.getColumnIndex("courseType")));
                    currentRecord.setCourseName(cursor.getString(cursor.getColumnIndex("courseName")));
                    currentRecord.setCourseId(cursor.getString(cursor.getColumnIndex("courseId")));
                    records.add(currentRecord);
                } while (cursor.moveToNext());
            }
            // The cursor is closed once every row has been read into a bean.
            cursor.close();
        }
        // This runs even when the DAO returns null or no rows, so the pull indicator always stops
        // after a load.
        myPullScroll.onRefreshComplete();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void wingetListener() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_browse;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {

        // The number of rows loaded so far becomes the next offset, so after 40 rows the next
        // query starts at 40.
        queryOffset = records.size();

        loadRecords();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_title_right:
                // A single-button dialog. Its OK handler only dismisses it.
                final MyDialog dialog = new MyDialog(this, " 浏览记录仅存储于手机本地，", "App删除之后浏览记录不会保留。");
                dialog.setOne();
                dialog.setOk("好的", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();

                break;

            default:
                break;
        }
    }

}
