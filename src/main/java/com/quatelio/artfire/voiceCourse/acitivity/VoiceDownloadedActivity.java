/*
 * Lists the downloaded voice courses of one column, given by the "columnId" extra, and plays them
 * through PlayServer. loadDownloaded fills the shared AppConfig.fileInfoList from the database,
 * marks the item currently playing and attaches DownloadedAdapter. A tap either toggles the
 * current track or rebuilds AppConfig.playList from the whole list and starts the tapped index.
 * StatusInfo events from EventBus keep the playing flags and a popup in step. The binder arrives
 * asynchronously, so taps made before the service connects do nothing.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v7.widget.LinearLayoutCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.db.DownloadVoiceDbHelper;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.ShareBean2;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.voiceCourse.adapter.DownloadedAdapter;
import com.quatelio.artfire.voiceCourse.bean.FileInfo;
import com.quatelio.artfire.voiceCourse.holder.StatusInfo;
import com.quatelio.artfire.voiceCourse.service.PlayServer;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VoiceDownloadedActivity extends BaseActivity implements ResponseCallback{
    @BindView(R.id.ll_root)
    LinearLayoutCompat llRoot;
    @BindView(R.id.m_list_view)
    ListView mListView;
    private DownloadedAdapter adapter;
    private DownloadVoiceDbHelper dbHelper;
    private MediaPlayer player;
    /**
     * Null until onServiceConnected, and playItem checks it before any call.
     */
    private PlayServer.PlayBinder playBinder;
    private String columnId;
    private ShareBean2 playInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        columnId = intent.getStringExtra("columnId");
        Intent serviceIntent = new Intent(this, PlayServer.class);
        // Starting the service before binding keeps it running after unbindService in onDestroy,
        // so playback can outlive this screen.
        startService(serviceIntent);
        bindService(serviceIntent, connection, BIND_AUTO_CREATE);
        EventBus.getDefault().register(this);
        loadDownloaded();
    }

    @Override
    public String setTitle() {
        // The column name is looked up in AppConfig.cacheMap by the columnId extra. A non-empty
        // value gives the column label, a space and that value, and otherwise the label is
        // followed by a fixed suffix.
        if (AppConfig.cacheMap.get(getIntent().getStringExtra("columnId")) != null && !AppConfig.cacheMap.get(getIntent().getStringExtra("columnId")).equals("")) {
            return getString(R.string.string_column_name)+" "+AppConfig.cacheMap.get(getIntent().getStringExtra("columnId"));
        }
        return getString(R.string.string_column_name) + "\u4e0b\u8f7d";
    }

    @Override
    public void analysisData(String key, Object obj, int flag) {

    }

    @Override
    public void errorhandle(String key, Call call, Exception e, int flag) {

    }

    @Override
    public void wingetListener() {

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_voice_downloaded;
    }

    private void loadDownloaded() {
        player = MusicPlayerManager.getPlayer();
        dbHelper = DownloadVoiceDbHelper.getInstance(this);
        // The list is shared through AppConfig, so clearing it drops whatever another screen
        // loaded there, and the click handler below reads this same list by position.
        AppConfig.fileInfoList.clear();
        AppConfig.fileInfoList.addAll(dbHelper.queryDownloadedForId(columnId));
        for (int i = 0; i < AppConfig.fileInfoList.size(); i++) {
            // Each course gets its resource list through a separate query keyed by its course id.
            AppConfig.fileInfoList.get(i).setResourceList(dbHelper.queryResourceFromVoice(AppConfig.fileInfoList.get(i).getCourseid()));
        }
        // currentPlayItem.title holds a course id, as set in playItem. Because the loop breaks on
        // the first match, items after the match keep their previous flag.
        if (MusicPlayerManager.getPlayer().isPlaying() && !TextUtils.isEmpty(AppConfig.currentPlayItem.title)) {
            for (int i = 0; i < AppConfig.fileInfoList.size(); i++) {
                if (AppConfig.fileInfoList.get(i).getCourseid().equals(AppConfig.currentPlayItem.title)) {
                    AppConfig.fileInfoList.get(i).setPlaying(true);
                    break;
                } else {
                    AppConfig.fileInfoList.get(i).setPlaying(false);
                }
            }
        }
        adapter = new DownloadedAdapter(this, llRoot);
        adapter.restoreProgress();
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's position indexes AppConfig.fileInfoList directly, so the rows
                // must line up with that list's order.
                playItem(AppConfig.fileInfoList.get(position), position);
            }
        });
    }

    private void playItem(FileInfo info, int index) {
        if (playBinder == null) {
            return;
        }
        // A tap on the track already loaded toggles play and pause only when currentIndex is 1,
        // and any other case rebuilds the queue.
        if (!TextUtils.isEmpty(AppConfig.currentPlayItem.title) && AppConfig.currentPlayItem.title.equals(info.getCourseid()) && AppConfig.currentIndex == 1) {
            playBinder.togglePlayPause();
        } else {
            AppConfig.playList.clear();
            // The queue mirrors fileInfoList entry for entry, so index is also valid for
            // playTrack. ShareBean2 fields are reused: title carries the course id, thumbPath the
            // course name, tag the duration, fileName the start time and mediaInfo the column id.
            for (int i = 0; i < AppConfig.fileInfoList.size(); i++) {
                playInfo = new ShareBean2();
                playInfo.title = AppConfig.fileInfoList.get(i).getCourseid();
                playInfo.thumbPath = AppConfig.fileInfoList.get(i).getCourseName();
                playInfo.tag = AppConfig.fileInfoList.get(i).getDuration();
                // Playback reads a local file named after the course id: for example, id 42 gives
                // voiceCoursePath + "/42.mp3".
                playInfo.url = AppConfig.voiceCoursePath + "/" + AppConfig.fileInfoList.get(i).getCourseid() + ".mp3";
                playInfo.description = AppConfig.fileInfoList.get(i).getTeacher();
                playInfo.imagePath = AppConfig.fileInfoList.get(i).getHeadImgUrl();
                playInfo.mediaType = AppConfig.headerMap.get(AppConfig.fileInfoList.get(i).getColumnId());
                playInfo.fileName = AppConfig.fileInfoList.get(i).getStartTime();
                playInfo.mediaInfo = AppConfig.fileInfoList.get(i).getColumnId();
                // Only the tapped entry becomes currentPlayItem and gets count 1.
                if (i == index) {
                    AppConfig.currentPlayItem = playInfo;
                    playInfo.count = 1;
                }
                AppConfig.playList.add(playInfo);
            }
            AppConfig.isRefreshing = true;
            AppConfig.columnsId = AppConfig.fileInfoList.get(index).getColumnId();
            playBinder.playTrack(index);
        }
    }

    @Subscribe
    public void onEventMainThread(StatusInfo status) {
        // Index 3 carries the play state and index 4 the popup visibility, with getFlagOne as the
        // on/off switch. Other indices are ignored.
        if (status.getIndex() == 3) {
            if (status.getFlagOne()) {
                updatePlayingState(true);
            } else {
                updatePlayingState(false);
            }
        } else if (status.getIndex() == 4) {
            if (status.getFlagOne()) {
                showBasePopupwindow();
            } else {
                hidePopupwindow();
            }
        }

    }

    /**
     * Unlike loadDownloaded, every entry is visited with no early break, so all non-matching items
     * are cleared and the adapter is redrawn in both branches.
     */
    private void updatePlayingState(boolean flag) {
        adapter.restoreProgress();
        if (flag) {
            for (int i = 0; i < AppConfig.fileInfoList.size(); i++) {
                if (AppConfig.fileInfoList.get(i).getCourseid().equals(AppConfig.currentPlayItem.title)) {
                    AppConfig.fileInfoList.get(i).setPlaying(true);
                } else {
                    AppConfig.fileInfoList.get(i).setPlaying(false);
                }
            }
            adapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < AppConfig.fileInfoList.size(); i++) {
                AppConfig.fileInfoList.get(i).setPlaying(false);
            }
            adapter.notifyDataSetChanged();
        }
    }

    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The binder is cast to PlayServer.PlayBinder, so it must come from that service
            // running in this process.
            playBinder = (PlayServer.PlayBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding leaves the started service running, and unregistering stops StatusInfo
        // delivery to this destroyed activity.
        unbindService(connection);
        EventBus.getDefault().unregister(this);
    }
}
