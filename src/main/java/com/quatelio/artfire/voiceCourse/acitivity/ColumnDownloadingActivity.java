/*
 * Builds its list from the shared AppConfig.fileInfoMap after asking DownloadVoiceDbHelper to
 * query by the column id, and attaches each file's resource list from the database. Taps and long
 * presses act on the row's course id, reaching Globals.infoMap, VoiceDownloadThread and the
 * database helper. VoiceDownloadCache is cleared after each deletion and again when the activity
 * is destroyed.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.db.DownloadVoiceDbHelper;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.Globals;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.VoiceDownloadCache;
import com.quatelio.artfire.views.MyDialog;
import com.quatelio.artfire.voiceCourse.adapter.DonloadingAdapter;
import com.quatelio.artfire.voiceCourse.adapter.DownloadRcSpacesItem;
import com.quatelio.artfire.voiceCourse.bean.FileInfo;
import com.quatelio.artfire.voiceCourse.download.VoiceDownloadThread;
import com.quatelio.artfire.voiceCourse.request.ProgressListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Lists the downloads of the column named by the "columnId" extra, resumes a paused one on tap and deletes one on long press.
 */
public class ColumnDownloadingActivity extends BaseActivity {
    public static ProgressListener emptyCallback = new ProgressListener() {
        @Override
        public void onProgress(int readByte, int totalByte, String courseId) {
            // 不需要对该回调触发
        }
    };
    @BindView(R.id.list_downloading)
    RecyclerView listDownloading;
    private DonloadingAdapter downloadingAdapter;
    /**
     * Rows in the iteration order of AppConfig.fileInfoMap; the list is shared with
     * downloadingAdapter, so each removal must be followed by a notify.
     */
    private List<FileInfo> downloadingFiles;
    private DownloadVoiceDbHelper dbHelper;
    private String columnId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        columnId = getIntent().getStringExtra("columnId");
        initData();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_column_downloading;
    }

    @Override
    public String setTitle() {
        // Reads the extra directly instead of the columnId field. Example: a cached name "X" gives
        // the column-name string, a space and "X"; a missing or empty entry gives the column-name
        // string followed by "下载".
        if (AppConfig.cacheMap.get(getIntent().getStringExtra("columnId")) != null && !AppConfig.cacheMap.get(getIntent().getStringExtra("columnId")).equals("")) {
            return getString(R.string.string_column_name) + " " + AppConfig.cacheMap.get(getIntent().getStringExtra("columnId"));
        }
        return getString(R.string.string_column_name) + "下载";
    }

    @Override
    public void wingetListener() {

    }

    // 下载进行中逻辑
    private void initData() {
        downloadingFiles = new ArrayList<>();
        dbHelper = DownloadVoiceDbHelper.getInstance(this);
        // The return value is not used; the list below is built from AppConfig.fileInfoMap as it
        // stands after this call and holds every entry in that map.
        DownloadVoiceDbHelper.getInstance(this).queryDownloadingforId(columnId);
        for (Map.Entry<String,FileInfo> entry : AppConfig.fileInfoMap.entrySet()) {
            downloadingFiles.add(entry.getValue());
            // Each FileInfo gets its resource list from the database by course id; the object is
            // the one held in the shared map, so the change is visible there too.
            entry.getValue().setResourceList(dbHelper.queryResourceFromVoice(entry.getValue().getCourseid()));
        }

        downloadingAdapter = new DonloadingAdapter(this, downloadingFiles);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        listDownloading.setLayoutManager(manager);
        listDownloading.addItemDecoration(new DownloadRcSpacesItem(this, DisplayUtils.dip2px(this, 1.0F)));
        listDownloading.setAdapter(downloadingAdapter);
        downloadingAdapter.setItemListener(new DonloadingAdapter.OnItemActionListener() {
            //点击继续下载暂停的音频（正在下载的不再开一个）
            @Override
            public void onItemClick(View v, int position) {
                // A thread starts only when Globals.infoMap has no entry for the course or that
                // entry's state is 1; any other state makes the tap do nothing.
                FileInfo running = Globals.infoMap.get(downloadingFiles.get(position).getCourseid());
                if (running == null || running.getState() == 1) {
                    new VoiceDownloadThread(downloadingFiles.get(position), dbHelper).start();
                }
            }
            //点击删除某集音频
            @Override
            public void onItemLongClick(final View view, final int position) {
                final MyDialog dialog = new MyDialog(ColumnDownloadingActivity.this, "是否要删除该条音频文件", "");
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
                        // The row to delete is fixed by the position captured at the long press.
                        // The database row goes first, then the list entry; after that the
                        // download cache is cleared and the whole list is redrawn.
                        dbHelper.deleteData(downloadingFiles.get(position).getCourseid());
                        downloadingFiles.remove(position);
                        VoiceDownloadCache.getInstance().clear();
                        downloadingAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared download cache when the screen closes, as is also done after each
        // deletion.
        VoiceDownloadCache.getInstance().clear();
    }
}
