/*
 * Fragment that lists the downloads returned by DownloadDbUtils.findUnfinished() through a
 * DownloadAdapter. Views are bound with ButterKnife in onCreateView, filled right after binding,
 * and unbound in onDestroyView. lazyLoad does nothing, so the list is queried once per view
 * creation, not when the fragment becomes visible.
 */
package com.quatelio.artfire.aliyun.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.DownloadUtils.bean.DownLoadBean;
import com.quatelio.artfire.aliyun.DownloadUtils.db.DownloadDbUtils;
import com.quatelio.artfire.aliyun.DownloadUtils.manager.DownloadManager;
import com.quatelio.artfire.aliyun.adapter.DownloadAdapter;
import com.quatelio.artfire.base.BaseFragment;

import java.util.ArrayList;

/**
 * 下载：媒体库里未下载完成的视频（DownloadDbUtils 中 down_state != 4 的记录），点击开始/继续下载
 */
public class DownloadFragment extends BaseFragment {

    @BindView(R.id.my_list_view)
    ListView myListView;
    Unbinder unbinder;

    private ArrayList<DownLoadBean> downloads;
    private DownloadAdapter downloadAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_download, container, false);
        // Binding must come before initViews, which uses myListView.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs when the fragment itself is destroyed, not on each view teardown, and calls
        // removeAllListeners on the DownloadManager singleton.
        DownloadManager.getInstance().removeAllListeners();
    }

    @Override
    protected void lazyLoad() {
    }

    private void initViews() {
        // The list is handed to the adapter as is; each onCreateView runs a fresh query that
        // replaces the previous list.
        downloads = DownloadDbUtils.findUnfinished();
        downloadAdapter = new DownloadAdapter(getActivity(), downloads);
        myListView.setAdapter(downloadAdapter);
    }
}
