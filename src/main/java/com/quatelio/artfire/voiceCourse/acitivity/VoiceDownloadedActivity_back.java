/*
 * Shows the downloaded voice courses and starts or toggles their playback through a bound play
 * service. onCreate starts and binds PlayServer, registers for EventBus events, then init reloads
 * the shared Globals.DownloadList from the database, marks the row that is already playing, and
 * sends row taps to isPlayMp3. isPlayMp3 either toggles the current track or rebuilds
 * Globals.mp3List as a playlist, narrowed to the tapped row's column when column names are known,
 * and asks the binder to play one index. PlayServerEvent callbacks then refresh each row's playing
 * flag and show or hide the shared player popup.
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
import com.quatelio.artfire.global.Globals;
import com.quatelio.artfire.global.Mp3Bean;
import com.quatelio.artfire.utils.GrowingIoUtil;
import com.quatelio.artfire.utils.MediaPlayerUtil;
import com.quatelio.artfire.voiceCourse.adapter.DownloadedAdapter;
import com.quatelio.artfire.voiceCourse.bean.FileInfo;
import com.quatelio.artfire.voiceCourse.event.PlayServerEvent;
import com.quatelio.artfire.voiceCourse.service.PlayServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class VoiceDownloadedActivity_back extends BaseActivity{

    @BindView(R.id.m_list_view)
    ListView mListView;
    @BindView(R.id.ll_root)
    LinearLayoutCompat llRoot;

    private DownloadedAdapter mAdapter;
    private MediaPlayer voicePlayer;
    private DownloadVoiceDbHelper helper;

    /**
     * Set only in onServiceConnected, so it is null until the service connects; isPlayMp3 does
     * nothing while it is null.
     */
    private PlayServer.PlayBinder myBinder;
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {

        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast assumes PlayServer's onBind returns its PlayBinder.
            myBinder = (PlayServer.PlayBinder) service;
        }
    };
    private Mp3Bean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starting the service as well as binding it keeps it alive after unbindService in
        // onDestroy, so playback can outlive this screen.
        Intent bindIntent = new Intent(this, PlayServer.class);
        startService(bindIntent);
        bindService(bindIntent, connection, BIND_AUTO_CREATE);
        // Registration lets onEventMainThread receive PlayServerEvent; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        init();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_voice_downloaded;
    }

    @Override
    public void wingetListener() {

    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.column_ytjd);
    }

    private void init() {
        voicePlayer = MediaPlayerUtil.getInstance();
        helper = DownloadVoiceDbHelper.getInstance(this);
        // The shared list is cleared and refilled from the database each time this screen is
        // created, so other readers of Globals.DownloadList see the same rows.
        Globals.DownloadList.clear();
        Globals.DownloadList.addAll(helper.queryAllDownloaded());
        // Each record gets its resource list, queried by its course id.
        for (int i = 0; i < Globals.DownloadList.size();i ++){
            Globals.DownloadList.get(i).setResourceList(helper.queryResourceFromVoice(Globals.DownloadList.get(i).getCourseid()));
        }
        // Runs only while the shared player is playing and a current course id is set. Rows before
        // the first match are set to not playing, and the loop stops at the match, so later rows
        // keep their old flag.
        if (MediaPlayerUtil.getInstance().isPlaying() && !TextUtils.isEmpty(Globals.mp3Bean.courseId)){
            for (int i = 0; i < Globals.DownloadList.size();i ++){
                if (Globals.DownloadList.get(i).getCourseid().equals(Globals.mp3Bean.courseId)){
                    Globals.DownloadList.get(i).setPlaying(true);
                    break;
                }else {
                    Globals.DownloadList.get(i).setPlaying(false);
                }
            }
        }
        // restoreProgress runs before the adapter is attached to the list.
        mAdapter = new DownloadedAdapter(this,llRoot);
        mAdapter.restoreProgress();
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                GrowingIoUtil.track("ac_download_clickplay","audioid#"+Globals.DownloadList.get(position).getCourseid());
                // The tapped row's column name is looked up by its column id; with no column data,
                // null is passed and the playlist covers every downloaded row.
                if (Globals.ALL_COLUMNS != null && Globals.ALL_COLUMNS.size() > 0){
                    isPlayMp3(Globals.DownloadList.get(position),position,Globals.ALL_COLUMNS.get(Globals.DownloadList.get(position).getColumnId()));
                }else {
                    isPlayMp3(Globals.DownloadList.get(position),position,null);
                }
            }
        });
    }

    /**
     * 播放或暂停
     * @param info
     * @param position
     * @param columnsName
     */
    private void isPlayMp3(FileInfo info,int position,String columnsName) {
        if (myBinder != null) {
            // The same course is already current and Globals.type is 1, so the player is toggled
            // instead of being rebuilt.
            if (!TextUtils.isEmpty(Globals.mp3Bean.courseId) && Globals.mp3Bean.courseId.equals(info.getCourseid()) && Globals.type == 1) {
                myBinder.togglePlayPause();
            } else {
                // The playlist is rebuilt from scratch, and its order follows
                // Globals.DownloadList.
                Globals.mp3List.clear();
                if (columnsName != null){
                    for (int j = 0; j < Globals.DownloadList.size(); j++) {
                        // Rows are grouped by column name, not id. Example: rows A (X), B (Y), C
                        // (X); tapping C at position 2 gives mp3List [A, C], and C gets state 1.
                        if (columnsName.equals(Globals.ALL_COLUMNS.get(Globals.DownloadList.get(j).getColumnId()))){
                            bean = new Mp3Bean();
                            bean.courseId = Globals.DownloadList.get(j).getCourseid();
                            bean.courseName = Globals.DownloadList.get(j).getCourseName();
                            bean.duration = Globals.DownloadList.get(j).getDuration();
                            // The local file path is VOICE_COURSE_PATH, a slash, the course id and
                            // ".mp3".
                            bean.url = Globals.VOICE_COURSE_PATH + "/" + Globals.DownloadList.get(j).getCourseid() + ".mp3";
                            bean.teacherName = Globals.DownloadList.get(j).getTeacher();
                            bean.imgHeadUrl = Globals.DownloadList.get(j).getHeadImgUrl();
                            bean.startTime = Globals.DownloadList.get(j).getStartTime();
                            bean.columnId = Globals.DownloadList.get(j).getColumnId();
                            // Only the tapped row becomes Globals.mp3Bean and is marked with state
                            // 1.
                            if (j == position){
                                Globals.mp3Bean = bean;
                                bean.state = 1;
                            }
                            Globals.mp3List.add(bean);
                        }
                    }
                }else {
                    for (int i = 0; i < Globals.DownloadList.size(); i++) {
                        bean = new Mp3Bean();
                        bean.courseId = Globals.DownloadList.get(i).getCourseid();
                        bean.courseName = Globals.DownloadList.get(i).getCourseName();
                        bean.duration = Globals.DownloadList.get(i).getDuration();
                        bean.url = Globals.VOICE_COURSE_PATH + "/" + Globals.DownloadList.get(i).getCourseid() + ".mp3";
                        bean.teacherName = Globals.DownloadList.get(i).getTeacher();
                        bean.imgHeadUrl = Globals.DownloadList.get(i).getHeadImgUrl();
                        bean.startTime = Globals.DownloadList.get(i).getStartTime();
                        bean.columnId = Globals.DownloadList.get(i).getColumnId();
                        if (i == position){
                            Globals.mp3Bean = bean;
                            bean.state = 1;
                        }
                        Globals.mp3List.add(bean);
                    }
                }
                Globals.isDownListen = true;
                Globals.columnsId = Globals.DownloadList.get(position).getColumnId();
                // In the filtered case, position indexes DownloadList, not mp3List, so the index
                // is found again by course id; in the example above pos is 1. If nothing matches,
                // nothing plays.
                if (columnsName != null){
                    int pos = -1;
                    for (int i = 0;i < Globals.mp3List.size();i ++){
                        if (Globals.mp3List.get(i).getCourseId().equals(Globals.mp3Bean.getCourseId())){
                            pos = i;
                            break;
                        }
                    }
                    if (pos != -1){
                        myBinder.playTrack(pos);
                    }
                }else {
                    // Without filtering, mp3List mirrors DownloadList one to one, so position can
                    // be used directly.
                    myBinder.playTrack(position);
                }
            }
        }
    }

    /**
     * EventBus 回调
     */
    @Subscribe
    public void onEventMainThread(PlayServerEvent event) {
        // Flag 3 carries the play state and flag 4 the popup visibility; any other flag is
        // ignored.
        if (event.getFlag()==3){
            if (event.isPlaying()){
                setPlayBtn(true);
            }else {
                setPlayBtn(false);
            }
        }else if (event.getFlag()==4){
            boolean isShowMainUi = event.isPlaying();
            if (isShowMainUi){//播放或暂停 true 显示
                showBasePopupwindow();
            }else {//隐藏或销毁
                hidePopupwindow();
            }
        }
    }

    /**
     * Unlike init, this loop does not stop at the first match, so every row with the current
     * course id is marked playing. When playback stops, all rows are cleared.
     */
    private void setPlayBtn(boolean isPlaying) {
        mAdapter.restoreProgress();
        if (isPlaying) {
            for (int i = 0; i < Globals.DownloadList.size();i ++){
                if (Globals.DownloadList.get(i).getCourseid().equals(Globals.mp3Bean.courseId)){
                   Globals.DownloadList.get(i).setPlaying(true);
                }else {
                    Globals.DownloadList.get(i).setPlaying(false);
                }
            }
            mAdapter.notifyDataSetChanged();
        } else {
            for (int j = 0; j < Globals.DownloadList.size();j ++){
                Globals.DownloadList.get(j).setPlaying(false);
            }
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the binding is released; the started service keeps running.
        unbindService(connection);
        EventBus.getDefault().unregister(this);
    }
}
