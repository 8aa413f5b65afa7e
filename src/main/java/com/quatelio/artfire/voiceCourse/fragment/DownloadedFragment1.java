/*
 * Shows completed downloads in two parts: grouped download rows read through DataBaseAliUtil, and
 * a column summary built from the voice download database. Views are bound in onCreateView, init
 * attaches the adapter and click handlers, and onResume reloads both data sets each time the
 * fragment resumes. The summary refills the shared Globals.DownloadList, which addArtLV then
 * groups into per-column counts, with names looked up in Globals.ALL_COLUMNS. Tapping a row opens
 * HaveCacheActivity for that course, and tapping the column header opens VoiceDownloadedActivity.
 */
package com.quatelio.artfire.voiceCourse.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.AliDownload.bean.AliDownloadBean;
import com.quatelio.artfire.aliyun.AliDownload.util.DataBaseAliUtil;
import com.quatelio.artfire.aliyun.activity.HaveCacheActivity;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.db.DownloadVoiceDbHelper;
import com.quatelio.artfire.global.Globals;
import com.quatelio.artfire.voiceCourse.acitivity.VoiceDownloadedActivity;
import com.quatelio.artfire.voiceCourse.adapter.ArtDownloadListAdapter;
import com.quatelio.artfire.voiceCourse.adapter.Downloaded1Adapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 已完成下载
 */

public class DownloadedFragment1 extends BaseFragment implements View.OnClickListener {

    /**
     * The view fields below are assigned by DownloadedFragment1_ViewBinding when bound and set to
     * null on unbind. They are usable only between onCreateView and onDestroyView.
     */
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.tv_column_sum)
    TextView tvColumnSum;
    @BindView(R.id.ll_column)
    LinearLayout llColumn;
    @BindView(R.id.m_list_view)
    ListView mListView;
    @BindView(R.id.lv_art)
    ListView lvArt;
    @BindView(R.id.fl_root)
    LinearLayoutCompat flRoot;
    /**
     * The voice download database helper, fetched once in init and queried on every resume.
     */
    private DownloadVoiceDbHelper helper;
    private Downloaded1Adapter mAdapter;
    private ArtDownloadListAdapter listAdapter;
    /**
     * Backing list shared with mAdapter. It is cleared and refilled in place so the adapter keeps
     * seeing the same reference.
     */
    private List<AliDownloadBean> mList;
    /**
     * Per-column groups rebuilt by addArtLV. A new list replaces the old one on each call.
     */
    private ArrayList<ArtBean> artBeans;
    /**
     * Scratch reference to the group being appended inside addArtLV.
     */
    ArtBean artBean;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_downloaded, container, false);
        // Binding must happen before init, because init touches mListView and llColumn.
        unbinder = ButterKnife.bind(this, view);
        init();
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    private void init() {
        mList = new ArrayList<>();
        // Set up here, before onResume runs, because onResume reads from the helper.
        helper = DownloadVoiceDbHelper.getInstance(getActivity());
        mAdapter = new Downloaded1Adapter(getActivity(), mList);
        mListView.setAdapter(mAdapter);
        llColumn.setOnClickListener(this);
        // position indexes mList directly; this matches the rows shown because the adapter holds
        // the same list.
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), HaveCacheActivity.class);
                intent.putExtra("courseName", mList.get(position).courseName);
                intent.putExtra("courseType", mList.get(position).courseType);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared first so that repeated resumes do not append duplicate rows.
        mList.clear();
        mList.addAll(DataBaseAliUtil.findDownloadGroupby(true));
        mAdapter.notifyDataSetChanged();
        // Globals.DownloadList is shared state, and its contents are replaced wholesale by the
        // helper's query result.
        Globals.DownloadList.clear();
        Globals.DownloadList.addAll(helper.queryAllDownloaded());
        // With no records, the column header and column list are hidden and addArtLV is skipped,
        // so artBeans keeps its previous value.
        if (Globals.DownloadList.size() > 0) {
            llColumn.setVisibility(View.VISIBLE);
            lvArt.setVisibility(View.VISIBLE);
            // The label is the record count followed by the item_unit string, so 3 records give
            // "3" plus that unit.
            tvColumnSum.setText(Globals.DownloadList.size() + getString(R.string.item_unit));
            addArtLV();
        } else {
            llColumn.setVisibility(View.GONE);
            lvArt.setVisibility(View.GONE);
        }

    }

    /*重新添加数据*/
    private void addArtLV() {
        // A fresh list on every call, so groups from an earlier resume never carry over.
        artBeans = new ArrayList<>();
        artBeans.clear();
        for (int i = 0; i < Globals.DownloadList.size(); i++) {
            // The first record always opens the first group with a count of 1, storing its column
            // id as text through string concatenation.
            if (artBeans.size() == 0) {
                artBean = new ArtBean();
                artBean.columnsId = "" + Globals.DownloadList.get(i).getColumnId();
                artBean.columnsName = Globals.ALL_COLUMNS.get(Globals.DownloadList.get(i).getColumnId());//拿到所属栏目名
                artBean.columnsNum = 1;
                artBeans.add(artBean);
            } else {
                // Each later record scans the existing groups for one whose name equals its column
                // name. A match bumps that count; reaching the last group without a match appends
                // a new group. For example, records in columns A, B, A yield A=2 and B=1.
                for (int j = 0; j < artBeans.size(); j++) {
                    // When ALL_COLUMNS is null or empty, every record after the first is skipped,
                    // leaving one group with count 1.
                    if (Globals.ALL_COLUMNS != null && Globals.ALL_COLUMNS.size() > 0) {
                        // Groups match on column name, not id, so two ids that map to the same
                        // name share one group.
                        if (artBeans.get(j).columnsName.equals(Globals.ALL_COLUMNS.get(Globals.DownloadList.get(i).getColumnId()))) {
                            artBeans.get(j).columnsNum++;
                            break;
                        } else if (j == artBeans.size() - 1) {
                            artBean = new ArtBean();
                            artBean.columnsId = "" + Globals.DownloadList.get(i).getColumnId();
                            artBean.columnsName = Globals.ALL_COLUMNS.get(Globals.DownloadList.get(i).getColumnId());
                            artBean.columnsNum = 1;
                            artBeans.add(artBean);
                            break;
                        }
                    }
                }
            }
        }
        // the column list adapter is never created in this fragment
        if (listAdapter != null) {
            listAdapter.notifyDataSetChanged();
        }
        for (int i = 0; i < artBeans.size(); i++) {
            // Writes each group's name, id and count to the log under the tag TTT.
            Log.e("TTT", "name=" + artBeans.get(i).columnsName + "-----id=" + artBeans.get(i).columnsId + "----------num=" + artBeans.get(i).columnsNum);
        }
    }

    /**
     * Holder for one column group: its display name, its column id as text, and how many
     * downloaded records fall in it.
     */
    public class ArtBean {
        public String columnsName;
        public String columnsId;
        public int columnsNum;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views. A second unbind on the same binding throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        // Only ll_column is registered with this listener, in init.
        switch (view.getId()) {
            case R.id.ll_column:
                Intent intent = new Intent(getActivity(), VoiceDownloadedActivity.class);
                startActivity(intent);
                break;
        }
    }
}
