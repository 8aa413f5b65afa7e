/*
 * Lists the audio courses from the local download database and plays them through the bound
 * PlayServer. onCreateView starts and binds the service, registers with EventBus and calls
 * initData, which refills the shared AppConfig.fileInfoList, attaches each course's resources and
 * marks the playing course. A row tap goes to playFile, which either toggles the current track or
 * rebuilds AppConfig.playList from fileInfoList in the same order and plays the tapped index.
 * StatusInfo events with index 3 re-mark the playing row, and those with index 4 show or hide the
 * host activity's popup. onDestroyView releases views, service and EventBus.
 */
package com.quatelio.artfire.voiceCourse.fragment;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.db.DownloadVoiceDbHelper;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ShareBean2;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.voiceCourse.adapter.DownloadedAdapter;
import com.quatelio.artfire.voiceCourse.bean.FileInfo;
import com.quatelio.artfire.voiceCourse.holder.StatusInfo;
import com.quatelio.artfire.voiceCourse.service.PlayServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DownloadedFragment_back extends BaseFragment {
    @BindView(R.id.list_downloading)
    ListView listDownloading;
    @BindView(R.id.fl_root)
    FrameLayout flRoot;

    Unbinder unbinder;
    private DownloadedAdapter downloadedAdapter;
    private DownloadVoiceDbHelper dbHelper;
    /**
     * Null until onServiceConnected delivers the binder; playFile ignores taps while it is null.
     */
    private PlayServer.PlayBinder playBinder;

    private MediaPlayer mediaPlayer;
    /**
     * Scratch reference reused by playFile's loop; after the loop it holds the last queue entry,
     * not the selected one.
     */
    private ShareBean2 currentPlayInfo;


    public DownloadedFragment_back() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_downloaded, container, false);
        unbinder= ButterKnife.bind(this, view);
        Intent playIntent = new Intent(getActivity(), PlayServer.class);
        // Starting the service as well as binding it keeps it running after unbindService in
        // onDestroyView.
        getActivity().startService(playIntent);
        getActivity().bindService(playIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        // Paired with unregister in onDestroyView; onEventMainThread receives StatusInfo posts
        // only while registered.
        EventBus.getDefault().register(this);
        initData();
        return view;
    }

    private void initData() {
        mediaPlayer= MusicPlayerManager.getPlayer();
        dbHelper= DownloadVoiceDbHelper.getInstance(getActivity());
        // fileInfoList is a static list reached through AppConfig, so it is cleared and refilled
        // in place rather than replaced.
        AppConfig.fileInfoList.clear();
        AppConfig.fileInfoList.addAll(dbHelper.queryAllDownloaded());

        for(int i = 0; i< AppConfig.fileInfoList.size(); i++){
            // One extra query per course, keyed by course id, to attach its resource list.
            AppConfig.fileInfoList.get(i).setResourceList(dbHelper.queryResourceFromVoice(AppConfig.fileInfoList.get(i).getCourseid()));
        }
        // A row is only marked when the player is playing and currentPlayItem.title holds a course
        // id. The loop stops at the match, so rows after it keep their earlier playing flag.
        if (MusicPlayerManager.getPlayer().isPlaying()&&!TextUtils.isEmpty(AppConfig.currentPlayItem.title)) {
            for (int i = 0; i < AppConfig.fileInfoList.size(); i++) {
                if (AppConfig.fileInfoList.get(i).getCourseid().equals(AppConfig.currentPlayItem.title)) {
                    AppConfig.fileInfoList.get(i).setPlaying(true);
                    break;
                } else {
                    AppConfig.fileInfoList.get(i).setPlaying(false);
                }
            }
        }
        // The adapter is given flRoot rather than a list; the item click below still indexes
        // AppConfig.fileInfoList by position.
        downloadedAdapter = new DownloadedAdapter(getActivity(), flRoot);
        downloadedAdapter.restoreProgress();
        listDownloading.setAdapter(downloadedAdapter);

        listDownloading.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                playFile(AppConfig.fileInfoList.get(position),position);
            }
        });
    }

    private void playFile( FileInfo fileInfo,int position){
        if(playBinder==null){
            return;
        }
        //目前是点击播放
        if(!TextUtils.isEmpty(AppConfig.currentPlayItem.title)&&AppConfig.currentPlayItem.title.equals(fileInfo.getCourseid())
                &&AppConfig.currentIndex==1) {
            playBinder.togglePlayPause();
        }else{
            // The queue is rebuilt from every downloaded course in fileInfoList order, so
            // playTrack(position) reaches the tapped course.
            AppConfig.playList.clear();
            for (int i = 0; i < AppConfig.fileInfoList.size(); i++) {
                currentPlayInfo = new ShareBean2();
                currentPlayInfo.mediaType = "1";
                currentPlayInfo.title = AppConfig.fileInfoList.get(i).getCourseid();
                currentPlayInfo.thumbPath = AppConfig.fileInfoList.get(i).getCourseName();
                currentPlayInfo.tag=AppConfig.fileInfoList.get(i).getDuration();
                // Local file path built from the course id, e.g. course id 42 gives
                // voiceCoursePath + "/42.mp3".
                currentPlayInfo.url= AppConfig.voiceCoursePath+"/"+AppConfig.fileInfoList.get(i).getCourseid()+".mp3";
                currentPlayInfo.description=AppConfig.fileInfoList.get(i).getTeacher();
                currentPlayInfo.imagePath = AppConfig.fileInfoList.get(i).getHeadImgUrl();
                currentPlayInfo.fileName = AppConfig.fileInfoList.get(i).getStartTime();
                currentPlayInfo.mediaInfo = AppConfig.fileInfoList.get(i).getColumnId();
                // Only the tapped entry becomes currentPlayItem and gets count 1; the loop leaves
                // count unset on the others.
                if(i==position){
                    AppConfig.currentPlayItem =currentPlayInfo;
                    currentPlayInfo.count=1;
                }    //将新消息置为选中状态
                AppConfig.playList.add(currentPlayInfo);
            }
            playBinder.playTrack(position);
        }

    }

    @Subscribe
    public void onEventMainThread(StatusInfo statusInfo) {
        // Index 3 carries the player state in flagOne, index 4 carries whether the popup should be
        // visible, and any other index is ignored.
        if(statusInfo.getIndex()==3){
            if(statusInfo.getFlagOne()){ //播放器在播放
                refreshPlayingState(true);
            }else{//播放器在暂停
                refreshPlayingState(false);
            }
        }else if(statusInfo.getIndex()==4){  //这是控制popupWindow的
            if(statusInfo.getFlagOne()){
                ((BaseActivity)getActivity()).showBasePopupwindow();
            }else{
                ((BaseActivity)getActivity()).hidePopupwindow();
            }
        }
    }


    private void refreshPlayingState(boolean isPlaying) {
        // restoreProgress runs before the flags change, on both the playing and the paused path.
        downloadedAdapter.restoreProgress();
        if(isPlaying){
            for(int i = 0; i< AppConfig.fileInfoList.size(); i++){
                // Unlike initData this loop has no break, so every row is set: the match to true
                // and all others to false.
                if(AppConfig.fileInfoList.get(i).getCourseid().equals(AppConfig.currentPlayItem.title)) {
                    AppConfig.fileInfoList.get(i).setPlaying(true);
                }else{
                    AppConfig.fileInfoList.get(i).setPlaying(false);
                }
            }
            downloadedAdapter.notifyDataSetChanged();
        }else {
            // Paused: no row stays marked, whatever currentPlayItem holds.
            for(int i = 0; i< AppConfig.fileInfoList.size(); i++) AppConfig.fileInfoList.get(i).setPlaying(false);
            downloadedAdapter.notifyDataSetChanged();
        }
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast assumes the bound service returns a PlayServer.PlayBinder from onBind.
            playBinder = (PlayServer.PlayBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };


    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Undoes the bindService from onCreateView; the started service itself keeps running.
        getActivity().unbindService(serviceConnection);
        EventBus.getDefault().unregister(this);
    }
}
