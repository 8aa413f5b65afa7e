/*
 * Plays a local video file while also downloading a fixed video through the Aliyun download
 * manager. onCreate requests STS credentials; analysisData copies the returned key, secret and
 * token into the static vidSts and then calls startDownload, which saves the media to the same
 * path the player reads from. Separately, initSurface puts a SurfaceView into the container, and
 * each surfaceCreated builds a new player with initPlayer, points it at that path and prepares it;
 * the prepared listener starts playback. The four buttons act on whichever player exists at that
 * moment, and onDestroy detaches the download listener and releases the player.
 */
package com.quatelio.artfire.aliyun.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.downloader.AliyunDownloadInfoListener;
import com.aliyun.vodplayer.downloader.AliyunDownloadManager;
import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.aliyun.vodplayer.downloader.AliyunRefreshStsCallback;
import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunVidSts;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.net.VodRequestApi;
import com.quatelio.artfire.aliyun.net.VodRequestApiImpl;
import com.quatelio.artfire.aliyun.bean.AliyunVodBean;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.utils.DebugLog;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * As a ResponseCallback the activity receives the STS request result in analysisData and a failure
 * in errorhandle, which does nothing, so a failed request leaves the download unstarted.
 */
public class AliyunVodPlayerActivity extends BaseActivity implements View.OnClickListener,ResponseCallback {

    @BindView(R.id.paly)
    Button paly;
    @BindView(R.id.pause)
    Button pause;
    @BindView(R.id.stop)
    Button stop;
    @BindView(R.id.m_surface_container)
    FrameLayout mSurfaceContainer;
    @BindView(R.id.replay)
    Button replay;

    /**
     * Replaced on each surface creation and nulled in onDestroy; it is null until the first
     * surfaceCreated.
     */
    private AliyunVodPlayer player;
    private AliyunDownloadManager downloadManager;
    private DownloadListener downloadListener;
    /**
     * Static so the static StsRefreshCallback can reach it; being static, it is shared by all
     * instances of this activity and outlives any one of them.
     */
    private static AliyunVidSts vidSts;
    private VodRequestApi requester;
    /**
     * Reused for each request; requestSts clears it first so earlier keys do not carry over.
     */
    private Map<String,String> params;
    private SurfaceView surfaceView;
    private AliyunVodBean vodBean;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initFields has to run before anything reads vidSts, since analysisData writes into it
        // and startDownload reads its vid.
        initFields();
        initSurface();




    }

    @Override
    public void wingetListener() {
        paly.setOnClickListener(this);
        pause.setOnClickListener(this);
        replay.setOnClickListener(this);
        stop.setOnClickListener(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_aliyun_vod_player;
    }

    @Override
    public String setTitle() {
        return null;
    }

    /**
     * vidSts is created right after requestSts is sent, so this ordering works only if the
     * response reaches analysisData after initFields returns.
     */
    private void initFields(){
        requester = new VodRequestApiImpl();
        params = new HashMap<>();
        requestSts(); //请求sts信息
        vidSts = new AliyunVidSts();

    }


    /**
     * 请求sts信息接口
     */
    private void requestSts(){
        // umiid and utoken are sent only when set in AppConfig; with both empty the request
        // carries just the type entry.
        params.clear();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid",AppConfig.userUmiid);
        }
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            params.put("utoken",AppConfig.userUtoken);
        }
        params.put("type","2");
        requester.fetchVodInfo(this,"GET_STS_AUTHO",params,false,false,true,null);
    }

    @Override
    public void analysisData(String type, Object data, int state) {
        // Only the STS response is handled; any other type string is ignored.
        if (type.equals("GET_STS_AUTHO")){
            // The cast assumes the requester delivers an AliyunVodBean for this type; any other
            // object throws ClassCastException here.
            vodBean = (AliyunVodBean) data;

            // The vid is fixed, while the key id, secret and token come from the response's append
            // data; startDownload then reads this vid into the media info.
            vidSts.setVid("62929d3cff804d3b82b68dcd194c7f54");
            vidSts.setAcId(vodBean.getAppendData().getAccessKeyId());
            vidSts.setAkSceret(vodBean.getAppendData().getAccessKeySecret());
            vidSts.setSecurityToken(vodBean.getAppendData().getSecurityToken());
            startDownload();
        }
    }

    @Override
    public void errorhandle(String type, Call call, Exception e, int state) {

    }


    /**
     * 初始化SurfaceView
     */
    private boolean initSurface() {

        // The container is cleared before the new SurfaceView goes in, so it ends up holding only
        // this one surface view, filling it and centred on a black background.
        mSurfaceContainer.setBackgroundColor(Color.rgb(0, 0, 0));
        surfaceView = new SurfaceView(this);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        surfaceView.setLayoutParams(layoutParams);
        mSurfaceContainer.removeAllViews();
        mSurfaceContainer.addView(surfaceView);
        // Keeping the surface below the window lets the activity's other views draw over the
        // video.
        surfaceView.setZOrderOnTop(false);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(final SurfaceHolder surfaceHolder) {
                surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_GPU);
                surfaceHolder.setKeepScreenOn(true);
                // A new player is built each time the surface is created. This happens again
                // whenever the surface is recreated, and the previous instance is released first.
                if (player != null) {
                    player.stop();
                    player.release();
                }
                initPlayer();
                // Same path that startDownload uses as the save path, so playback reads the file
                // the download writes.
                String vid = "/storage/emulated/0/test_save/62929d3cff804d3b82b68dcd194c7f54_LD_m3u8.mp4";
                AliyunLocalSource.AliyunLocalSourceBuilder alsb = new AliyunLocalSource.AliyunLocalSourceBuilder();
                alsb.setSource(vid);
                player.setDisplay(surfaceHolder);
                player.prepareAsync(alsb.build());

            }

            @Override
            public void surfaceChanged(final SurfaceHolder surfaceHolder, int format, int w, int h) {
                // surfaceChanged always follows surfaceCreated for a holder, so the player built
                // there is in place by this call.
                player.surfaceChanged();
            }

            @Override
            public void surfaceDestroyed(final SurfaceHolder holder) {

            }
        });
        return true;
    }


    /**
     * 描述：初始化播放器
     */
    private void initPlayer() {
        // Each call makes a fresh player; the only listener that controls playback is onPrepared,
        // which starts it, so prepareAsync leads straight into playing.
        player = new AliyunVodPlayer(this);
        //设置准备成功监听
        player.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                player.start();
            }
        });

        //设置第一帧显示监听
        player.setOnFirstFrameStartListener(new IAliyunVodPlayer.OnFirstFrameStartListener() {
            @Override
            public void onFirstFrameStart() {
                DebugLog.log("play","onFirstFrameStart");
            }
        });

        //播放错误监听
        player.setOnErrorListener(new IAliyunVodPlayer.OnErrorListener() {
            @Override
            public void onError(int arg0, int arg1, String msg) {
                DebugLog.log("play","onError");
            }

        });

        //设置播放完成监听
        player.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                DebugLog.log("play","onCompletion");
            }
        });


        //设置拖动完成监听
        player.setOnSeekCompleteListener(new IAliyunVodPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                DebugLog.log("play","onSeekComplete");
            }
        });

        //设置停止播放监听
        player.setOnStoppedListner(new IAliyunVodPlayer.OnStoppedListener() {
            @Override
            public void onStopped() {
                DebugLog.log("play","onStopped");
            }
        });

        //切换清晰度监听
        player.setOnChangeQualityListener(new IAliyunVodPlayer.OnChangeQualityListener() {
            @Override
            public void onChangeQualitySuccess(String finalQuality) {
            }

            @Override
            public void onChangeQualityFail(int code, String msg) {

            }

        });
    }


    /**
     * 启动本地视频播放
     */
    private void startLocalPlayback() {
        // Requires initPlayer to have run, since it prepares the current player; auto play is
        // switched on after prepareAsync.
        String vid = getIntent().getStringExtra("/storage/emulated/0/test_save/62929d3cff804d3b82b68dcd194c7f54_LD_m3u8.mp4");
        AliyunLocalSource.AliyunLocalSourceBuilder alsb = new AliyunLocalSource.AliyunLocalSourceBuilder();
        alsb.setSource(vid);
        AliyunLocalSource source = alsb.build();

        player.prepareAsync(source);
        player.setAutoPlay(true);
    }


    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    protected void onDestroy() {
        // The download manager is obtained as a shared instance, so the listener is removed here
        // to stop it calling into this activity after destruction.
        if (downloadManager != null && downloadListener != null) {
            downloadManager.removeDownloadInfoListener(downloadListener);
        }
        // Stopped before released, and then nulled so the player is not used after release.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        super.onDestroy();
    }


    /**
     * Static, so it holds no reference to the activity and works only through the static vidSts.
     */
    private static class StsRefreshCallback implements AliyunRefreshStsCallback {

        @Override
        public AliyunVidSts refreshSts(String vid, String quality, String format, String title, boolean encript) {
            VcPlayerLog.d("refreshSts ", "refreshSts , vid = " + vid);
            if(vidSts == null){
                return null;
            }
            vidSts.setVid(vid);
            vidSts.setQuality(quality);
            vidSts.setTitle(title);

            return vidSts;
        }
    }


    /**
     * Holds the activity through a WeakReference, so registration with the shared download manager
     * does not keep the activity alive; each callback's get() yields null once it has been
     * collected.
     */
    private static class DownloadListener implements AliyunDownloadInfoListener {

        private WeakReference<AliyunVodPlayerActivity> activityRef;

        public DownloadListener(AliyunVodPlayerActivity activity) {
            activityRef = new WeakReference<AliyunVodPlayerActivity>(activity);
        }

        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> infos) {
            AliyunVodPlayerActivity activity = activityRef.get();
        }

        @Override
        public void onStart(AliyunDownloadMediaInfo mediaInfo) {
            AliyunVodPlayerActivity activity = activityRef.get();
        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo mediaInfo, int progress) {
            AliyunVodPlayerActivity activity = activityRef.get();
        }

        @Override
        public void onStop(AliyunDownloadMediaInfo mediaInfo) {
            AliyunVodPlayerActivity activity = activityRef.get();
        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo mediaInfo) {
            AliyunVodPlayerActivity activity = activityRef.get();
        }

        @Override
        public void onError(AliyunDownloadMediaInfo mediaInfo, int errorCode, String msg, String requestId) {
            AliyunVodPlayerActivity activity = activityRef.get();
        }

        @Override
        public void onWait(AliyunDownloadMediaInfo mediaInfo) {
            AliyunVodPlayerActivity activity = activityRef.get();
        }

        @Override
        public void onM3u8IndexUpdate(AliyunDownloadMediaInfo mediaInfo, int index) {
            AliyunVodPlayerActivity activity = activityRef.get();
        }
    }

    private void startDownload(){ //开始下载
        downloadManager = AliyunDownloadManager.getInstance(this);
        // A fresh callback and listener are registered on each call, replacing the previous listener.
        downloadManager.setRefreshStsCallback(new StsRefreshCallback());
        // Removing the earlier listener keeps a second STS response from leaving two listeners
        // registered for this activity.
        if (downloadListener != null) {
            downloadManager.removeDownloadInfoListener(downloadListener);
        }

        downloadListener = new DownloadListener(this);
        downloadManager.addDownloadInfoListener(downloadListener);

        // The media is described in full here, with status Prepare, and is then added to the
        // manager before the download is started on the same object.
        AliyunDownloadMediaInfo media = new AliyunDownloadMediaInfo();
        media.setVid(vidSts.getVid());
        media.setQuality("LD");
        media.setSavePath("/storage/emulated/0/test_save/62929d3cff804d3b82b68dcd194c7f54_LD_m3u8.mp4");
        media.setFormat("mp4");
        media.setTitle("短视频测试_1513137099");
        media.setCoverUrl("http://v.media.example/watermark/image_cover/EB13D2965482414F82DEF20DC5924837-10000-2.jpg");
        media.setDuration(17);
        media.setStatus(AliyunDownloadMediaInfo.Status.Prepare);
        media.setSize(2227988);
        media.setFormat("m3u8");
        media.setEncripted(0);

        downloadManager.addDownloadMedia(media);
        downloadManager.startDownloadMedia(media);



    }

    @Override
    public void onClick(View view) {
        // Each button calls the player directly, so a press before the first surfaceCreated finds
        // player still null.
        switch (view.getId()){
            case R.id.paly:
                player.start();
                break;
            case R.id.pause:
                player.pause();
                break;
            case R.id.replay:
                player.replay();
                break;
            case R.id.stop:
                player.stop();
                break;


        }
    }
}
