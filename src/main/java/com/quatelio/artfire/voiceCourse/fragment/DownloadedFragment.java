/*
 * Shows two lists of finished downloads and lets the user open each one. initViews builds each
 * list's backing ArrayList and adapter once per view. onResume clears and refills both lists every
 * time the fragment resumes: course rows come from DownloadDao.queryCourseCounts(true) and column
 * rows from the helper's queryDownloadedGroupby(true). Tapping a course row opens
 * HaveCacheActivity with its courseName and courseType. Tapping a column row or the column header
 * opens VoiceDownloadedActivity, and only the row passes a columnId.
 */
package com.quatelio.artfire.voiceCourse.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutCompat;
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
import com.quatelio.artfire.aliyun.AliDownload.query.DownloadDao;
import com.quatelio.artfire.aliyun.activity.HaveCacheActivity;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.db.DownloadVoiceDbHelper;
import com.quatelio.artfire.voiceCourse.acitivity.VoiceDownloadedActivity;
import com.quatelio.artfire.voiceCourse.adapter.ColumnAdapter;
import com.quatelio.artfire.voiceCourse.adapter.Downloaded1Adapter;
import com.quatelio.artfire.voiceCourse.bean.FileInfo;

import java.util.ArrayList;
import java.util.List;

public class DownloadedFragment extends BaseFragment implements View.OnClickListener{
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
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view fields
     * are only usable between those two calls.
     */
    Unbinder unbinder;
    private DownloadVoiceDbHelper dbHelper;
    /**
     * Backs columnAdapter. onResume refills it in place, so the object handed to the adapter in
     * initViews is the one that gets refilled and notified.
     */
    private List<FileInfo> columnFiles;
    private List<AliDownloadBean> downloadedBeans;
    private ColumnAdapter columnAdapter;
    private Downloaded1Adapter downloadedAdapter;

    public DownloadedFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_downloaded, container, false);
        // Binding must come before initViews, which uses mListView, lvArt and llColumn right away.
        unbinder= ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews(){
        dbHelper=DownloadVoiceDbHelper.getInstance(getActivity());
        downloadedBeans=new ArrayList<>();
        downloadedAdapter=new Downloaded1Adapter(getActivity(),downloadedBeans);
        mListView.setAdapter(downloadedAdapter);
        llColumn.setOnClickListener(this);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent release=new Intent(getActivity(), HaveCacheActivity.class);
                // position indexes downloadedBeans, the list this adapter was built with, so the
                // extras read here come from the tapped entry.
                release.putExtra("courseName",downloadedBeans.get(position).courseName);
                release.putExtra("courseType",downloadedBeans.get(position).courseType);
                startActivity(release);
            }
        });

        columnFiles=new ArrayList<>();
        columnAdapter=new ColumnAdapter(getActivity(),columnFiles);
        lvArt.setAdapter(columnAdapter);
        lvArt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(getActivity(), VoiceDownloadedActivity.class);
                // The column row passes only its columnId; the header click in onClick opens the
                // same screen with no extra.
                intent.putExtra("columnId",columnFiles.get(position).getColumnId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refilled on every resume rather than once, so returning from a detail screen shows the
        // current query results. The true flag is what differs from DownloadingFragment, which
        // calls the same queries with false.
        downloadedBeans.clear();
        downloadedBeans.addAll(DownloadDao.queryCourseCounts(true));
        downloadedAdapter.notifyDataSetChanged();

        columnFiles.clear();
        columnFiles.addAll(dbHelper.queryDownloadedGroupby(true));
        columnAdapter.notifyDataSetChanged();
    }

    @Override
    protected void lazyLoad() {
    }

    private void doNothing(){

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, so nothing may touch them until onCreateView
        // binds a new view.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_column:
                Intent column=new Intent(getActivity(), VoiceDownloadedActivity.class);
                startActivity(column);
                break;
        }
    }
}
