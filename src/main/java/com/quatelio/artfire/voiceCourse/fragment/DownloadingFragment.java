/*
 * Shows unfinished downloads as two lists and controls the download queue. initViews wires the
 * lists to their adapters and the buttons to onClick. onResume refills both lists from queries
 * with the false flag, updates the column header's count and makes the course list visible again.
 * The download-all button switches between resuming and pausing every download. The clear-all
 * button asks for confirmation, then hides the lists and clears all downloads. Rows open
 * CacheActivity with courseName and courseType, or ColumnDownloadingActivity with a columnId; the
 * header opens ColumnDownloadingActivity without one.
 */
package com.quatelio.artfire.voiceCourse.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.quatelio.artfire.aliyun.AliDownload.manager.DownloadManager;
import com.quatelio.artfire.aliyun.AliDownload.query.DownloadDao;
import com.quatelio.artfire.aliyun.activity.CacheActivity;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.db.DownloadVoiceDbHelper;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.views.MyDialog;
import com.quatelio.artfire.voiceCourse.acitivity.ColumnDownloadingActivity;
import com.quatelio.artfire.voiceCourse.adapter.ColumnAdapter;
import com.quatelio.artfire.voiceCourse.adapter.Downloaded1Adapter;
import com.quatelio.artfire.voiceCourse.bean.FileInfo;

import java.util.ArrayList;
import java.util.List;

public class DownloadingFragment extends BaseFragment implements View.OnClickListener {
    @BindView(R.id.tv_download_all)
    TextView tvDownloadAll;
    @BindView(R.id.tv_clear_all)
    TextView tvClearAll;
    @BindView(R.id.art_list)
    ListView lvArt;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.tv_column_sum)
    TextView tvColumnSum;
    @BindView(R.id.ll_column)
    LinearLayout llColumn;
    @BindView(R.id.m_list_view)
    ListView mListView;

    Unbinder unbinder;
    private DownloadVoiceDbHelper dbHelper;
    private List<FileInfo> columnFiles;//下载中

    private List<AliDownloadBean> downloadingBeans;
    private ColumnAdapter columnAdapter;
    private Downloaded1Adapter downloadingAdapter;


    public DownloadingFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_downloading, container, false);
        // Bound before initViews, which registers listeners on the bound views.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initViews() {
        tvDownloadAll.setOnClickListener(this);
        tvClearAll.setOnClickListener(this);
        llColumn.setOnClickListener(this);

        downloadingBeans = new ArrayList<>();
        dbHelper = DownloadVoiceDbHelper.getInstance(getActivity());

        llColumn.setOnClickListener(this);


        downloadingAdapter = new Downloaded1Adapter(getActivity(), downloadingBeans);
        mListView.setAdapter(downloadingAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent release = new Intent(getActivity(), CacheActivity.class);
                // position indexes downloadingBeans, the list this adapter was built with.
                release.putExtra("courseName", downloadingBeans.get(position).courseName);
                release.putExtra("courseType", downloadingBeans.get(position).courseType);
                startActivity(release);
            }
        });

        columnFiles = new ArrayList<>();
        columnAdapter = new ColumnAdapter(getActivity(), columnFiles);
        lvArt.setAdapter(columnAdapter);


        lvArt.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ColumnDownloadingActivity.class);
                intent.putExtra("columnId", columnFiles.get(position).getColumnId());
                startActivity(intent);
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        dbHelper.queryAllDownloading();

        columnFiles.clear();
        columnFiles.addAll(dbHelper.queryDownloadedGroupby(false));
        columnAdapter.notifyDataSetChanged();

        // The header is shown only while AppConfig.fileInfoMap has entries; with 3 entries the
        // count text is "3" followed by the item_unit string.
        if (AppConfig.fileInfoMap.size() > 0) {
            llColumn.setVisibility(View.VISIBLE);
            tvColumnSum.setText(AppConfig.fileInfoMap.size() + getString(R.string.item_unit));
        } else {
            llColumn.setVisibility(View.GONE);
        }

        downloadingBeans.clear();
        downloadingBeans.addAll(DownloadDao.queryCourseCounts(false));
        downloadingAdapter.notifyDataSetChanged();
        // Re-shown here because the clear-all confirm hides it.
        mListView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_download_all:
                // The button's own label holds the state: if it reads download_all, a tap resumes
                // everything, otherwise it pauses everything. The label changes only when the
                // manager call returns true, so a false result leaves it as it was.
                if (tvDownloadAll.getText().equals(getString(R.string.download_all))) {
                    if (DownloadManager.getInstance().resumeAllDownloads()) {
                        tvDownloadAll.setText(getString(R.string.pause_all));
                    }
                } else {
                    if (DownloadManager.getInstance().pauseAllDownloads()) {
                        tvDownloadAll.setText(getString(R.string.download_all));
                    }
                }
                break;
            case R.id.tv_clear_all:
                // Nothing is cleared until the user presses the OK button below; cancel only
                // closes the dialog.
                final MyDialog dialog = new MyDialog(getActivity(), "是否要清空全部下载任务？", "");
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
                        // The lists are hidden right away. The next onResume refills and shows them.
                        llColumn.setVisibility(View.GONE);
                        mListView.setVisibility(View.GONE);
                        DownloadManager.getInstance().clearAllDownloads();
                    }
                });
                break;
            case R.id.ll_column:
                // No columnId extra here, unlike a row tap on lvArt.
                startActivity(new Intent(getActivity(), ColumnDownloadingActivity.class));
                break;
        }
    }


}
