/*
 * Plays the shared course playlist held in AppConfig through one MediaPlayer and reports progress
 * and state changes as StatusInfo events on the EventBus. Clients bind to the service and drive
 * playback through PlayBinder, whose toggle, track-selection, previous and next calls all end in
 * playTrack or the pause path. A self-rescheduling runnable posts the position once a second while
 * a track plays, and the completion listener chains on to the next track. Listening time is
 * gathered as wall-clock segments in segmentStart and playedMillis and sent by reportPlayStat.
 * Per-title resume positions live in AppConfig.uploadStateMap and are saved through SpUtils under
 * the user id.
 */
package com.quatelio.artfire.voiceCourse.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ShareBean2;
import com.quatelio.artfire.global.CommonRequest;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.voiceCourse.holder.StatusInfo;
import com.quatelio.artfire.voiceCourse.request.PlaybackListener;

import java.io.File;
import java.io.IOException;

import org.greenrobot.eventbus.EventBus;

public class PlayServer extends Service {
    /**
     * A single binder instance is handed to every client that binds.
     */
    private PlayBinder binder = new PlayBinder();
    /**
     * Taken from MusicPlayerManager, so the progress runnable, which asks MusicPlayerManager for
     * its player, reports on this same player.
     */
    private MediaPlayer mediaPlayer;
    private boolean isFirst;
    private boolean isLast;
    /**
     * Wall-clock start of the current listening segment; 0 means no segment is open.
     */
    private long segmentStart = 0;
    /**
     * Listening time summed since the last report; reportPlayStat sends it and resets it to 0.
     */
    private long playedMillis = 0;
    private PlaybackListener listener;
    private String[] playInfo;
    /**
     * Created while the service is built, so its runnables run on that thread's looper, the main
     * thread for a service.
     */
    private Handler handler = new Handler();
    private Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            // It reschedules itself before posting, so it keeps ticking every 1000 ms until
            // removeCallbacks is called.
            handler.postDelayed(this, 1000);
            EventBus.getDefault().post(new StatusInfo(1, MusicPlayerManager.getPlayer().getCurrentPosition(), MusicPlayerManager.getPlayer().getDuration()));
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void setPlaybackListener(PlaybackListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (mediaPlayer == null) {
            mediaPlayer = MusicPlayerManager.getPlayer();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Stops the once-a-second ticker so it does not keep posting after the service is gone.
        handler.removeCallbacks(progressTicker);
        super.onDestroy();
    }

    public class PlayBinder extends Binder {
        /**
         * Index into AppConfig.playList of the track in use; the previous, next and completion
         * paths step from it.
         */
        public int position;

        public PlayServer getService() {
            return PlayServer.this;
        }

        public void togglePlayPause() {
            // Pauses when the current item's title is the one playing, otherwise resumes the
            // prepared player.
            if (MusicPlayerManager.isCurrentlyPlaying(AppConfig.currentPlayItem.title)) {
                if (AppConfig.isUploading) {
                    AppConfig.isUploading = false;
                    EventBus.getDefault().post(new StatusInfo(4,false));
                }
                mediaPlayer.pause();
                EventBus.getDefault().post(new StatusInfo(3, false));
                handler.removeCallbacks(progressTicker);
                if (AppConfig.uploadStateMap!=null)
                saveProgress();
                // A nonzero segmentStart means a segment is open; its elapsed time is added and
                // reported, and reportPlayStat sets segmentStart back to 0.
                if (segmentStart != 0) {
                    playedMillis += System.currentTimeMillis() - segmentStart;
                    DebugLog.log("dura=", playedMillis + "");
                    reportPlayStat(AppConfig.currentPlayItem);
                }
            } else {
                // With an empty playlist there is nothing to resume, so no state or events change.
                if (AppConfig.playList.size() == 0)
                    return;
                AppConfig.currentIndex = 1;
                if (!AppConfig.isUploading) {
                    AppConfig.isUploading = true;
                    EventBus.getDefault().post(new StatusInfo(4,true));
                }
                mediaPlayer.start();
                EventBus.getDefault().post(new StatusInfo(3, true));
                // The ticker restarts here because the pause path removed it.
                handler.post(progressTicker);
                // A fresh segment opens when none is open; otherwise the open one is added and
                // reported, which sets segmentStart back to 0.
                if (segmentStart == 0) {
                    segmentStart = System.currentTimeMillis();
                } else {
                    playedMillis += System.currentTimeMillis() - segmentStart;
                    DebugLog.log("dura=", playedMillis + "");
                    reportPlayStat(AppConfig.currentPlayItem);
                }
            }
        }


        public void playTrack(int index) {
            if(AppConfig.currentPlayItem!=null) {
                // Time already listened to on the track being left is reported before switching,
                // but only while currentIndex is 1, which every start path sets and every stop
                // path changes to -1.
                if (AppConfig.currentIndex == 1) {
                    if (segmentStart != 0) {
                        // Elapsed time is added only when the player is actually running, so time
                        // spent paused is not counted twice after the pause path already reported.
                        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                            playedMillis += System.currentTimeMillis() - segmentStart;
                        }
                        reportPlayStat(AppConfig.currentPlayItem);
                    }
                }
            }
            int tem = index;
            AppConfig.currentIndex = 1;
            this.position = tem;
            // An index past the end of the list does nothing beyond setting currentIndex.
            if (this.position < AppConfig.playList.size()) {
                AppConfig.currentPlayItem = AppConfig.playList.get(this.position);
                // An item without a url becomes the current item but nothing is played.
                if(TextUtils.isEmpty(AppConfig.playList.get(this.position).url)){
                    return;
                }
                // A url without "http" is read as a local file path; a missing file is dropped
                // from the list and the item that slides into its index is played instead.
                if (AppConfig.playList.get(this.position).url.indexOf("http") == -1 && !(new File(AppConfig.playList.get(this.position).url).exists())) {
                     AppConfig.playList.remove(this.position);
                    if (AppConfig.playList.size() == 0) {
                        if (AppConfig.isUploading) {
                            AppConfig.isUploading = false;
                            EventBus.getDefault().post(new StatusInfo(4,false));
                        }
                        EventBus.getDefault().post(new StatusInfo(3, false));
                        handler.removeCallbacks(progressTicker);
                        AppConfig.currentIndex = -1;
                        return;
                    }else {
                        // If the removed item was last, loop mode wraps to index 0; otherwise the
                        // new last item becomes current and playback stops without starting it.
                        // For example, with three items and playTrack(2) on a missing file, the
                        // size drops to 2 and position 2 equals it.
                        if (this.position == AppConfig.playList.size()){
                            if (AppConfig.isLoop && AppConfig.playList.size() > 0) {
                                this.position=0;
                                AppConfig.currentPlayItem = AppConfig.playList.get(this.position);
                            }else {
                                this.position= AppConfig.playList.size() - 1;
                                AppConfig.currentPlayItem = AppConfig.playList.get(this.position);
                                return;
                            }
                       }else {
                            AppConfig.currentPlayItem = AppConfig.playList.get(this.position);
                        }
                    }
                }
                // isFirst is false only at index 0 and isLast is true at or past the final index;
                // both go out with code 5 so listeners can enable or disable their controls.
                if (this.position == 0) {
                    isFirst = false;
                } else {
                    isFirst = true;
                }
                if (this.position >= AppConfig.playList.size() - 1) {
                    isLast = true;
                } else {
                    isLast = false;
                }

                if (mediaPlayer == null) {
                    mediaPlayer = MusicPlayerManager.getPlayer();
                }
                EventBus.getDefault().post(new StatusInfo(3, true));
                if (!AppConfig.isUploading) {
                    AppConfig.isUploading = true;
                    EventBus.getDefault().post(new StatusInfo(4,true));
                }
                EventBus.getDefault().post(new StatusInfo(5, isFirst, isLast));
                EventBus.getDefault().post(new StatusInfo(2));
                try {
                    // reset is needed before setDataSource can be called again on a used player,
                    // and prepare blocks until the source is ready.
                    mediaPlayer.reset();
                    mediaPlayer.setDataSource(AppConfig.playList.get(this.position).url);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                    // A saved entry has the form text,position; for example "…,45000" with a
                    // 120000 ms track seeks to 45000, while an entry marked with the completion
                    // text that onCompletion writes starts from the beginning.
                    if(AppConfig.uploadStateMap!=null&&!TextUtils.isEmpty(AppConfig.uploadStateMap.get(AppConfig.currentPlayItem.title))){
                        playInfo=AppConfig.uploadStateMap.get(AppConfig.currentPlayItem.title).split(",");
                        if(playInfo.length>1&&!playInfo[0].equals("播放完成")&&Integer.parseInt(playInfo[1])<mediaPlayer.getDuration()){
                            mediaPlayer.seekTo(Integer.parseInt(playInfo[1]));
                        }
                    }
                    // Removing before posting leaves only one ticker running when a track is
                    // replaced while another plays.
                    handler.removeCallbacks(progressTicker);
                    handler.post(progressTicker);
                    segmentStart = System.currentTimeMillis();
                } catch (IOException e) {
                    // On failure the ticker stops and stopped events are posted, so listeners do
                    // not show playback.
                    e.printStackTrace();
                    handler.removeCallbacks(progressTicker);
                    if (AppConfig.isUploading) {
                        AppConfig.isUploading = false;
                        EventBus.getDefault().post(new StatusInfo(4,false));
                    }
                    EventBus.getDefault().post(new StatusInfo(3, false));
                }
                // Both listeners are set again on every playTrack call, replacing the ones set
                // before on the shared player.
                mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
                        DebugLog.log("mp.getCurrentPosition()", mediaPlayer.getCurrentPosition() + "");
                        return false;
                    }
                });
                mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                            if(AppConfig.currentPlayItem!=null&&!TextUtils.isEmpty(AppConfig.currentPlayItem.title)){
                                // The segment opened in playTrack is closed and reported before
                                // moving on.
                                playedMillis += System.currentTimeMillis() - segmentStart;
                                reportPlayStat(AppConfig.currentPlayItem);
                                EventBus.getDefault().post(new StatusInfo(6,AppConfig.currentPlayItem.title));
                            }

                        if(AppConfig.uploadStateMap!=null&&!TextUtils.isEmpty(AppConfig.userUmiid)){
                            // The completion marker with the track's tag replaces any resume
                            // position, so saveProgress and playTrack later leave this title
                            // alone.
                            AppConfig.uploadStateMap.put(AppConfig.currentPlayItem.title,"播放完成,"+AppConfig.currentPlayItem.tag);
                            SpUtils.saveMap(AppConfig.appContext, AppConfig.userUmiid, AppConfig.uploadStateMap);
                        }
                        // More items after this one advance by one; at the end loop mode restarts
                        // from 0, otherwise playback stops and currentIndex becomes -1.
                        if (AppConfig.playList.size() - 1 > position) {
                            ++position;
                            playTrack(position);
                        } else {
                            if (AppConfig.isLoop) {
                                position=0;
                                playTrack(position);
                            }else{
                                if (AppConfig.isUploading) {
                                    AppConfig.isUploading = false;
                                    EventBus.getDefault().post(new StatusInfo(4,false));
                                }
                                EventBus.getDefault().post(new StatusInfo(3, false));
                                handler.removeCallbacks(progressTicker);
                                AppConfig.currentIndex = -1;
                            }
                        }
                    }
                });

            }
        }

        public void playPrevious() {
            // At index 0 the call wraps to the last item in loop mode and does nothing otherwise.
            if (position != 0) {
                // Progress is saved before position changes, while currentPlayItem still names the
                // track being left.
                saveProgress();
                position--;
                if (position < AppConfig.playList.size())
                    AppConfig.currentPlayItem = AppConfig.playList.get(position);

                playTrack(position);
            } else {
                if (AppConfig.isLoop && AppConfig.playList.size() > 0) {
                    saveProgress();
                    position = AppConfig.playList.size() - 1;
                    AppConfig.currentPlayItem = AppConfig.playList.get(position);
                    playTrack(position);
                }
            }
        }

        public void playNext() {
            // At the last index the call wraps to 0 in loop mode and does nothing otherwise.
            if (position < AppConfig.playList.size() - 1) {
                saveProgress();
                position++;
                AppConfig.currentPlayItem = AppConfig.playList.get(position);
                playTrack(position);
            } else {
                if (AppConfig.isLoop && AppConfig.playList.size() > 0) {
                    saveProgress();
                    position = 0;
                    AppConfig.currentPlayItem = AppConfig.playList.get(position);
                    playTrack(position);
                }
            }
        }

        private void saveProgress() {
            // Saves only when the title has no entry or one not marked complete, a user id is set,
            // and the duration is nonzero, which also keeps the percentage from dividing by zero.
            if (AppConfig.uploadStateMap!=null&&(TextUtils.isEmpty(AppConfig.uploadStateMap.get(AppConfig.currentPlayItem.title))
                    || !AppConfig.uploadStateMap.get(AppConfig.currentPlayItem.title).split(",")[0].equals("播放完成"))
                    && !TextUtils.isEmpty(AppConfig.userUmiid) && mediaPlayer.getDuration() != 0) {
                // Integer percentage then the millisecond position: at 30000 of 120000 ms this
                // stores the prefix, 25%, a comma and 30000, which playTrack later splits to seek.
                AppConfig.uploadStateMap.put(AppConfig.currentPlayItem.title, "已播" + mediaPlayer.getCurrentPosition() * 100 / mediaPlayer.getDuration() + "%," + mediaPlayer.getCurrentPosition());
                SpUtils.saveMap(AppConfig.appContext, AppConfig.userUmiid, AppConfig.uploadStateMap);
            }
        }
        private void reportPlayStat(ShareBean2 shareBean2) {
            // Nothing is sent when no time has been gathered.
            if (playedMillis == 0)
                return;
            DebugLog.log("dura=", "sub=" + playedMillis + ",id=" + shareBean2.getTitle());
            if (shareBean2 != null) {
                // report at most three times the track length
                if (playedMillis > TimeUtils.toSeconds(shareBean2.getTag()) * 1000L * 3L) {
                    // For example, a tag TimeUtils reads as 120 seconds caps the report at 360000
                    // ms.
                    playedMillis = TimeUtils.toSeconds(shareBean2.getTag()) * 1000L * 3L;
                }
            }
            CommonRequest.submitClassDrua(BaseActivity.mBaseActivity, "3", playedMillis, shareBean2.getTitle(), shareBean2.getMediaInfo());
            // Both counters reset so the next segment starts from zero.
            playedMillis = 0;
            segmentStart = 0;
        }
    }
}
