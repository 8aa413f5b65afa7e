/*
 * Shows the user's uploaded media as a paged pull-to-refresh list fetched from the server.
 * Requests go through UploadRequestApi tagged "GET_MEDIA_LIST" or "DEL_MEDIA", and their replies
 * come back to analysisData through the ResponseCallback interface. downloadedRecords maps video
 * ids to local file paths by merging completed downloads from DownloadDbUtils with the
 * uploaded-records map from SpUtils, and this map is handed to the adapter. Tapping an item plays
 * the local file when a finished download exists on disk and otherwise passes the videoid to the
 * player. All setup happens in lazyLoad, which runs until the first list response arrives.
 */
package com.quatelio.artfire.aliyun.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.DownloadUtils.bean.DownLoadBean;
import com.quatelio.artfire.aliyun.DownloadUtils.db.DownloadDbUtils;
import com.quatelio.artfire.aliyun.activity.AliyunPlayerActivity;
import com.quatelio.artfire.aliyun.adapter.UploadAdapter;
import com.quatelio.artfire.aliyun.net.UploadRequestApiImpl;
import com.quatelio.artfire.aliyun.net.UploadRequestApi;
import com.quatelio.artfire.aliyun.bean.UploadBean;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.views.MyDialog;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class UploadedFragment extends BaseFragment implements ResponseCallback {
    @BindView(R.id.my_list_view)
    MyListView myListView;
    @BindView(R.id.tv_nomore)
    TextView tvNomore;
    @BindView(R.id.pull_to_foot)
    LinearLayout pullToFoot;
    @BindView(R.id.pull_to_sl)
    MyPullToRefreshScrollView pullToSl;
    Unbinder binder;
    private String mediaType;
    private UploadAdapter uploadAdapter;
    /**
     * Each list response appends one page here, and the offset for pull-up is taken from this
     * list's size.
     */
    private List<UploadBean.AppendDataBean.ListBean> mediaList;
    private UploadRequestApi mediaRequester;
    private Map<String, String> requestParams;
    private MyDialog dialog;
    /**
     * Maps video id to local file path: completed downloads first, overlaid by uploaded records,
     * so an id present in both maps to the uploaded path.
     */
    public Map<String, String> downloadedRecords;
    Map<String, String> uploadRecords;
    /**
     * These are sent as the "direction" and "start" parameters. A startOffset of "0" also tells
     * analysisData to clear the list before adding rows.
     */
    public String direction = "1";
    public String startOffset = "0";

    /**
     * Read by the DEL_MEDIA branch of analysisData, so they must hold the target row and video id
     * before that reply arrives.
     */
    private int deletePosition;
    private String deleteVideoId;
    /**
     * lazyLoad proceeds only when the view exists, the fragment is visible, and no list reply has
     * come yet. firstLoad turns false on the first GET_MEDIA_LIST reply, so later visibility
     * changes do not reload.
     */
    private boolean viewCreated;
    private boolean firstLoad = true;

    @SuppressLint("ValidFragment")
    public UploadedFragment(String mediaType) {
        this.mediaType = mediaType;
    }

    public UploadedFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_uploaded, container, false);
        binder = ButterKnife.bind(this, view);

        viewCreated = true;

        // viewCreated is set just above, so this call can pass its check when the fragment is
        // already visible.
        lazyLoad();

        pullToSl.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                pullToFoot.setVisibility(View.GONE);
                startOffset = "0";
                requestMediaList(pullToSl);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The next page starts after the rows already held; with 20 rows loaded, start is
                // "20".
                startOffset = "" + mediaList.size();
                requestMediaList(pullToSl);
            }
        });

        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                DownLoadBean downLoadBean = DownloadDbUtils.findById(mediaList.get(position).getVideoid());

                // A downloadState of 4 with the file still on disk plays the local path. Otherwise
                // the player gets the videoid instead of a url.
                if (downLoadBean != null && downLoadBean.downloadState == 4 && FileUtils2.isFileExists(downLoadBean.path)) {
                    startActivity(new Intent(getActivity(), AliyunPlayerActivity.class)
                            .putExtra("url", downLoadBean.path)
                            .putExtra("videoName", mediaList.get(position).getVideotitle())
                            .putExtra("coverurl", mediaList.get(position).getCoverurl()));
                } else {
                    startActivity(new Intent(getActivity(), AliyunPlayerActivity.class).putExtra("videoid", mediaList.get(position).getVideoid())
                            .putExtra("videoName", mediaList.get(position).getVideotitle())
                            .putExtra("coverurl", mediaList.get(position).getCoverurl()));
                }
            }
        });

        return view;
    }

    public void updateTitle(int position, String title) {
        mediaList.get(position).setVideotitle(title);
        uploadAdapter.notifyDataSetChanged();
    }

    /**
     * Deletes only the local copy of a video; the list row stays. The row's videoid needs an entry
     * in downloadedRecords, because a missing one gives new File a null path and throws. When
     * deleteFile fails, nothing else changes.
     */
    public void deleteItem(int position) {
        if (mediaList.size() > position) {
            File file = new File(downloadedRecords.get(mediaList.get(position).getVideoid()));
            if (FileUtils2.deleteFile(file)) {
                //告诉媒体库更新
                getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" + downloadedRecords.get(mediaList.get(position).getVideoid()))));

                downloadedRecords.remove(mediaList.get(position).getVideoid());
                // An id saved as uploaded is removed from that map and the map is saved back;
                // otherwise the download database row is deleted.
                if (uploadRecords != null && uploadRecords.containsKey(mediaList.get(position).getVideoid())) {
                    uploadRecords.remove(mediaList.get(position).getVideoid());
                    SpUtils.saveMap(getActivity(), AppConfig.uploadedVideoListKey, uploadRecords);
                } else {
                    DownloadDbUtils.deleteById(mediaList.get(position).getVideoid());
                }
                uploadAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Sends DEL_MEDIA for the row's mediaid with the same login parameters as the list request.
     * The reply is handled in analysisData.
     */
    private void requestDelete(final int position) {
        pullToSl.setMode(PullToRefreshBase.Mode.BOTH);
        requestParams.clear();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            requestParams.put("umiid", AppConfig.userUmiid);
        }
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            requestParams.put("utoken", AppConfig.userUtoken);
        }
        requestParams.put("mediaid", mediaList.get(position).getMediaid());

        mediaRequester.submitUpload(getActivity(), this, "DEL_MEDIA", requestParams, true, true, false, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }

    @Override
    protected void lazyLoad() {
        if (viewCreated && isVisible && firstLoad) {

            // Downloads are loaded first and uploaded entries are put on top, so the uploaded path
            // wins for an id present in both.
            downloadedRecords = DownloadDbUtils.getCompletedPaths();
            uploadRecords = SpUtils.getMap(getActivity(), AppConfig.uploadedVideoListKey);

            if (uploadRecords != null) {
                for (Map.Entry<String, String> entry : uploadRecords.entrySet()) {
                    downloadedRecords.put(entry.getKey(), entry.getValue());
                }
            }

            mediaList = new ArrayList<>();
            uploadAdapter = new UploadAdapter(getActivity(), mediaList, mediaType, downloadedRecords);
            myListView.setAdapter(uploadAdapter);

            // These objects are created only here, so requestMediaList, the pull handlers, and the
            // click handler all depend on lazyLoad having passed its check first.
            mediaRequester = new UploadRequestApiImpl();
            requestParams = new HashMap<>();
            requestMediaList(null);
        }
    }

    /**
     * Resets the mode to BOTH, which re-enables pull-up after a last page. The single
     * requestParams map is cleared each time, so no key from the previous request survives. tag is
     * passed through unchanged: the pull handlers pass pullToSl and the first load passes null.
     */
    public void requestMediaList(Object tag) {
        pullToSl.setMode(PullToRefreshBase.Mode.BOTH);
        requestParams.clear();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            requestParams.put("umiid", AppConfig.userUmiid);
        }
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            requestParams.put("utoken", AppConfig.userUtoken);
        }
        requestParams.put("type", "1");
        requestParams.put("direction", direction);
        requestParams.put("start", startOffset);
        requestParams.put("length", AppConfig.defaultPageSize);

        mediaRequester.fetchUploadInfo(getActivity(), this, "GET_MEDIA_LIST", requestParams, true, true, true, tag);
    }

    @Override
    public void analysisData(String flag, Object responseData, int errcode) {
        if (flag.equals("GET_MEDIA_LIST")) {
            firstLoad = false;

            // An offset of "0" means a fresh first page, so old rows are dropped before the new
            // page is added.
            if (startOffset.equals("0")) {
                mediaList.clear();
            }

            UploadBean mediaBean = (UploadBean) responseData;
            // A hasrest value other than 1 means there are no more pages. Pull-up is turned off,
            // and the end footer shows only after a later page, not on a short first page.
            if (mediaBean.getAppendData().getHasrest() != 1) {
                if (pullToSl != null) {
                    pullToSl.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                }

                if (!startOffset.equals("0")) {
                    pullToFoot.setVisibility(View.VISIBLE);
                }
            }
            mediaList.addAll(mediaBean.getAppendData().getList());

            // Refilled in place, keeping the map object that was passed to UploadAdapter's
            // constructor. Uploaded entries again overwrite download entries for the same id.
            downloadedRecords.clear();
            downloadedRecords.putAll(DownloadDbUtils.getCompletedPaths());
            uploadRecords = SpUtils.getMap(getActivity(), AppConfig.uploadedVideoListKey);
            if (uploadRecords != null) {
                for (Map.Entry<String, String> entry : uploadRecords.entrySet()) {
                    downloadedRecords.put(entry.getKey(), entry.getValue());
                }
            }

            uploadAdapter.notifyDataSetChanged();
        } else if (flag.equals("DEL_MEDIA")) {
            // Skipped when deletePosition is no longer inside the list.
            if (deletePosition < mediaList.size()) {
                mediaList.remove(deletePosition);
                uploadAdapter.notifyDataSetChanged();
            }

            // This local map shadows the uploadRecords field, and the field itself is not updated
            // here.
            Map<String, String> uploadRecords = SpUtils.getMap(getActivity(), AppConfig.uploadedVideoListKey);
            if (uploadRecords != null && uploadRecords.containsKey(deleteVideoId)) {
                uploadRecords.remove(deleteVideoId);
                SpUtils.saveMap(getActivity(), AppConfig.uploadedVideoListKey, uploadRecords);
            }
        }
    }

    @Override
    public void errorhandle(String flag, Call request, Exception e, int errcode) {

    }
}
