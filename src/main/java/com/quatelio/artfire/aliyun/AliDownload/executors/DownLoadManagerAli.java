/*
 * Runs video downloads through the Aliyun download manager and keeps a local AliDownloadBean
 * record for each one. getInstance lazily builds the singleton and registers one download-info
 * listener and one STS refresh callback; it must run first, because downloadManager is only
 * assigned there. User calls (download toggle, pause all, start all, clear, remove) change beans
 * in mTaskMap and the database. SDK callbacks in MyDownloadInfoListener move each bean's
 * downloadState, save it, and post it to ExecuteHandler, which calls the DownLoadObserver
 * registered under the bean's id on the main looper. The static currentInfo holds the media the
 * SDK last reported as started; download only starts a media at once while it is null.
 */
package com.quatelio.artfire.aliyun.AliDownload.executors;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alivc.player.VcPlayerLog;
import com.aliyun.vodplayer.downloader.AliyunDownloadInfoListener;
import com.aliyun.vodplayer.downloader.AliyunDownloadManager;
import com.aliyun.vodplayer.downloader.AliyunDownloadMediaInfo;
import com.aliyun.vodplayer.downloader.AliyunRefreshStsCallback;
import com.aliyun.vodplayer.media.AliyunVidSts;
import com.quatelio.artfire.aliyun.AliDownload.bean.AliDownloadBean;
import com.quatelio.artfire.aliyun.AliDownload.util.DataBaseAliUtil;
import com.quatelio.artfire.aliyun.AliDownload.util.VidStsUtil;
import com.quatelio.artfire.aliyun.DownloadUtils.bean.DownLoadBean;
import com.quatelio.artfire.aliyun.event.Counter;
import com.quatelio.artfire.global.Globals;
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.utils.LogUtil;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 下载管理类
 * 任务处理类:通知监听，暂停，恢复，删除，以及下载的基本操作类
 */
public class DownLoadManagerAli  {
    private static DownLoadManagerAli instance;//下载管理类实例
    /**
     * 下载状态
     */
    public static final int STATE_NONE = -1;
    /**
     * These values, together with STATE_NONE, are stored in AliDownloadBean.downloadState, saved
     * through DataBaseAliUtil, and switched on in ExecuteHandler to pick the observer callback.
     */
    public static final int STATE_START = 0;
    public static final int STATE_WAITING = 1;
    public static final int STATE_DOWNLOADING = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_DOWNLOADED = 4;
    public static final int STATE_ERROR = 5;
    public static final int STATE_DELETE = 6;


    /**
     * 下载观察者集合
     */
    private static Map<String, DownLoadObserver> mObservers = new ConcurrentHashMap<>();//观察者集合
    /**
     * Null until getInstance runs, so every instance method depends on getInstance having been
     * called first.
     */
    public static AliyunDownloadManager downloadManager;
    private static MyDownloadInfoListener downloadInfoListener;
    /**
     * Keyed by bean id, which is also the vid set on each media info; listener callbacks look
     * tasks up by info.getVid(), so a task only gets updates when its id equals the vid the SDK
     * reports.
     */
    public static Map<String, AliDownloadBean> mTaskMap = new ConcurrentHashMap<>();//下载任务集合
    /**
     * Static, so it holds the bean from the most recent download call, whichever caller made it.
     */
    private static AliDownloadBean aliDownloadBean;
    /**
     * Created when the class loads, so messages can be posted even before getInstance has run.
     */
    private static ExecuteHandler handler = new ExecuteHandler();//用于进度更新 UI线程Handler


    /**
     * The first call creates the instance and wires the SDK manager with Globals.context. Later
     * calls return the same instance without adding another listener.
     */
    public static DownLoadManagerAli getInstance(){
        if (null == instance){
            instance = new DownLoadManagerAli();
            downloadManager = AliyunDownloadManager.getInstance(Globals.context);
            downloadManager.setRefreshStsCallback(new MyRefreshStsCallback());
            downloadInfoListener = new MyDownloadInfoListener();
            downloadManager.addDownloadInfoListener(downloadInfoListener);
        }
        return instance;
    }
    /**
     * 注册监听
     *
     * @param howkey
     * @param observer
     */
    public void registerObserver(String howkey, DownLoadObserver observer) {
        // The first observer registered under a key wins, and later ones for that key are ignored
        // until the map is cleared. The key must equal the bean id, because ExecuteHandler looks
        // observers up by bean.id.
        if (!mObservers.containsKey(howkey)) {
            mObservers.put(howkey, observer);
        }
    }


    public void RemoveObserver() {
        // Drops every observer, not just one, so all screens have to register again.
        mObservers.clear();
    }

    /**
     * Set in onStart only for known tasks, and cleared on stop, completion, error, a paused
     * progress tick, pausing and clearing.
     */
    private static AliyunDownloadMediaInfo currentInfo;

    /**
     * 删除除一个任务
     *
     * @param item
     */
    public void DeleteDownTask(DownLoadBean item) {

    }

    /**
     * 销毁
     */
    public void Destory() {
        // Only the observers are dropped; the tasks, the SDK listener and the singleton stay in
        // place.
        mObservers.clear();
    }

    @SuppressLint("HandlerLeak")
    private static class ExecuteHandler extends Handler {
        /**
         * Bound to the main looper, so observer callbacks run on the UI thread whichever thread
         * posts the message.
         */
        private ExecuteHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            // The cast holds because notifyDownloadStateChanged is the only sender and always sets
            // obj to an AliDownloadBean.
            AliDownloadBean bean = (AliDownloadBean) msg.obj;
            LogUtil.e(Globals.TAG, "bean.id222222222=" + bean.id);
            LogUtil.e(Globals.TAG, "mObservers==" + mObservers.size());
            // With no observer under the bean's id, the message is dropped; STATE_NONE and unknown
            // states are dropped as well.
            if (mObservers.containsKey(bean.id)) {
                DownLoadObserver observer = mObservers.get(bean.id);
                switch (bean.downloadState) {
                    case STATE_NONE:
                        break;
                    case STATE_START:
                        observer.onStart(bean);
                        break;
                    case STATE_WAITING:
                        observer.onPrepare(bean);
                        break;
                    case STATE_DOWNLOADING:
                        observer.onProgress(bean);
                        break;
                    case STATE_DOWNLOADED:
                        observer.onFinish(bean);
                        break;
                    case STATE_ERROR:
                        observer.onError(bean);
                        break;
                    case STATE_PAUSED:
                        observer.onStop(bean);
                        break;
                    case STATE_DELETE:
                        observer.onDelete(bean);
                        break;
                    default:
                        break;
                }
            }
        }
    }


    /**
     * 通知下载状态
     *
     * @param bean
     */
    private static void notifyDownloadStateChanged(AliDownloadBean bean) {
        // The bean goes by reference, so the observer sees its fields as they are when the message
        // is handled, which may already reflect later progress.
        Message message = handler.obtainMessage();
        message.obj = bean;
        handler.sendMessage(message);
    }

    /**
     * 启动下载
     *
     * @param mediaInfo      数据模型
     * @param aliDownloadBean
     */
    public void download(AliyunDownloadMediaInfo mediaInfo, AliDownloadBean aliDownloadBean) {
        // A stored record takes precedence over the passed bean, and its saved state decides the
        // toggle below; the passed bean is only inserted when no row exists.
        this.aliDownloadBean = DataBaseAliUtil.getDownLoadById(aliDownloadBean.id);
        if (this.aliDownloadBean == null) {
            this.aliDownloadBean = aliDownloadBean;
            DataBaseAliUtil.insertDown(this.aliDownloadBean);
        }
        // Replaces any task already in the map under the same id with this bean.
        mTaskMap.put(this.aliDownloadBean.id, this.aliDownloadBean);


        // With no media info given, one is built from the bean: vid is the id and the save path is
        // STU_DOWNLOAD_VIDEO_PATH plus "/<id>.mp4", so id "v1" saves to ".../v1.mp4".
        if (mediaInfo == null) {
            mediaInfo = new AliyunDownloadMediaInfo();
            mediaInfo.setVid(this.aliDownloadBean.id);
            mediaInfo.setQuality(this.aliDownloadBean.quality);
            mediaInfo.setSavePath(Globals.STU_DOWNLOAD_VIDEO_PATH + File.separator + this.aliDownloadBean.id + ".mp4");
            //支持的格式：mp4，mp3
            mediaInfo.setFormat(this.aliDownloadBean.format);
            //加密传1，非加密传0.
            mediaInfo.setEncripted(1);
        }
        // 1.如果本地记录并显示没有下载，或者下载停止，或者下发暂停，或者出错，则直接加入下载。
        if (this.aliDownloadBean.downloadState == DownLoadManagerAli.STATE_NONE
                || this.aliDownloadBean.downloadState == DownLoadManagerAli.STATE_PAUSED
                || this.aliDownloadBean.downloadState == DownLoadManagerAli.STATE_DELETE
                || this.aliDownloadBean.downloadState == DownLoadManagerAli.STATE_ERROR) {

            // Idle, paused, deleted or failed tasks get queued. A bean already in STATE_DOWNLOADED
            // matches neither branch, so for it the call only records it in mTaskMap.
            this.aliDownloadBean.downloadState = DownLoadManagerAli.STATE_WAITING;
            DataBaseAliUtil.UpdateDownLoadById(this.aliDownloadBean);
            // 加入任务队列
            downloadManager.addDownloadMedia(mediaInfo);

            // While another media is reported as started, this one is only added to the SDK queue
            // and not started here.
            if (currentInfo == null) {
                //开始下载
                downloadManager.startDownloadMedia(mediaInfo);
            }

            notifyDownloadStateChanged(this.aliDownloadBean);
        } else if (this.aliDownloadBean.downloadState == DownLoadManagerAli.STATE_DOWNLOADING
                || this.aliDownloadBean.downloadState == DownLoadManagerAli.STATE_START
                || this.aliDownloadBean.downloadState == DownLoadManagerAli.STATE_WAITING) {
        /*
        * 2.如果视频文件正在下载，则暂停页面并且停止下载，并更新数据库状态，更新任务列表。
        */
            this.aliDownloadBean.downloadState = DownLoadManagerAli.STATE_PAUSED;
            // Pressing on a task that is started, waiting or downloading pauses it. The paused
            // state is saved first, so onProgress and onWait later see STATE_PAUSED and stop the
            // media if the SDK still reports it.
            DataBaseAliUtil.UpdateDownLoadById(this.aliDownloadBean);

            notifyDownloadStateChanged(this.aliDownloadBean);
            // Only the media the SDK reported as started is stopped directly; a queued one is
            // caught later by the paused checks in onWait or onProgress.
            if (currentInfo != null && currentInfo.getVid().equals(this.aliDownloadBean.id)) {
                //停止当前下载
                downloadManager.stopDownloadMedia(currentInfo);
                currentInfo = null;
            }
        }

    }
    /**
     * 全部暂停
     */
    public boolean allPause() {
        //停止当前正在下载的任务
        if (currentInfo != null) {
            // The current media is stopped even when mTaskMap is empty.
            downloadManager.stopDownloadMedia(currentInfo);
        }
        boolean issuccess = false;
        //如果任务列表中的任务大于零则把所有的任务都遍历
        if (mTaskMap.size() > 0) {
            // Returns true only when the map had tasks, and only then is currentInfo cleared.
            issuccess = true;
            currentInfo = null;
            //遍历任务任务列表,修改数据库以及更改页面状态
            for (Map.Entry<String, AliDownloadBean> entry : mTaskMap.entrySet()) {
                // Every task in the map is set to paused whatever its state; tasks that
                // onCompletion already removed are not touched.
                entry.getValue().downloadState = DownLoadManagerAli.STATE_PAUSED;
                DataBaseAliUtil.UpdateDownLoadById(entry.getValue());
                notifyDownloadStateChanged(entry.getValue());
            }
        }
        return issuccess;
    }
    /**
     * 全部开始下载
     */
    public boolean allDownload() {
        boolean issuccess = false;
        if (mTaskMap.size() > 0) {
            issuccess = true;
            // Left pointing at the media built for the last entry visited, which is the only one
            // started after the loop.
            AliyunDownloadMediaInfo info = null;
            //全部加入任务队列
            for (Map.Entry<String, AliDownloadBean> entry : mTaskMap.entrySet()) {
                // Each task is marked waiting, saved and announced before its media is queued, so
                // the UI shows waiting before the SDK reports anything.
                entry.getValue().downloadState = DownLoadManagerAli.STATE_WAITING;
                DataBaseAliUtil.UpdateDownLoadById(entry.getValue());
                notifyDownloadStateChanged(entry.getValue());
                info = new AliyunDownloadMediaInfo();
                info.setVid(entry.getValue().id);
                info.setQuality(entry.getValue().quality);
                info.setSavePath(Globals.STU_DOWNLOAD_VIDEO_PATH + File.separator + entry.getValue().id + ".mp4");
                info.setFormat(entry.getValue().format);
                info.setEncripted(1);
                // 加入任务没有开始下载
                downloadManager.addDownloadMedia(info);
            }

            // ConcurrentHashMap has no insertion order, so "last" means the last entry visited,
            // not the last task added.
            if (info != null) {//只开始最后加入的一个
                downloadManager.startDownloadMedia(info);
            }
        }
        return issuccess;
    }



    /**
     * 全部删除
     */
    public void cliearAll() {
        // Stops every media the SDK reports as downloading, then deletes each task's database row
        // and local file.
        downloadManager.stopDownloadMedias(downloadManager.getDownloadingMedias());
        currentInfo = null;
        for (Map.Entry<String, AliDownloadBean> entry : mTaskMap.entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue().id)) {
                DataBaseAliUtil.DeleteDownLoadById(entry.getValue().id);
            }
            // Entries with an empty id or path skip that step instead of failing.
            if (!TextUtils.isEmpty(entry.getValue().path)) {
                FileUtils2.deleteFile(entry.getValue().path);
            }
        }
        // Observers are cleared along with the tasks, so screens must register again to get
        // updates.
        mTaskMap.clear();
        mObservers.clear();
    }

    /**
     * 删除item
     */
    public void removeItem(AliDownloadBean bean){
        // Only the vid is set, and that is enough to identify the media for removal; the database
        // row, the file and the observers are left as they are, and no state change is sent.
        AliyunDownloadMediaInfo info = new AliyunDownloadMediaInfo();
        info.setVid(bean.id);
        downloadManager.removeDownloadMedia(info);
        if (mTaskMap.containsKey(bean.id)){
            mTaskMap.remove(bean.id);
        }
    }
    private static class MyDownloadInfoListener implements AliyunDownloadInfoListener {
        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> infos) {
            // Only logs; the prepared list is not used.
            LogUtil.e(":", "");
        }

        @Override
        public void onStart(AliyunDownloadMediaInfo info) {
            // Callbacks ignore vids that are not in mTaskMap. Here a known task becomes
            // currentInfo, and STATE_START is saved and sent.
            if (mTaskMap.containsKey(info.getVid())) {
                currentInfo = info;
                mTaskMap.get(info.getVid()).downloadState = DownLoadManagerAli.STATE_START;
                DataBaseAliUtil.UpdateDownLoadById(mTaskMap.get(info.getVid()));
                DownLoadManagerAli.notifyDownloadStateChanged(mTaskMap.get(info.getVid()));
            }
        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo info, int percent) {
            if (mTaskMap.containsKey(info.getVid())) {
                // A task paused by download or allPause while the SDK still runs it is stopped
                // here. The early return keeps its STATE_PAUSED and skips the progress update.
                if (mTaskMap.get(info.getVid()).downloadState == DownLoadManagerAli.STATE_PAUSED) {
                    currentInfo = null;
                    downloadManager.stopDownloadMedia(info);
                    return;
                }
                LogUtil.e(Globals.TAG, info.getProgress() + "," + info.getSize());
                // Progress is taken from info.getProgress(), not the percent argument, and kept as
                // a string, so 42 becomes "42". It stays in memory only; the database keeps the
                // state saved by onStart.
                mTaskMap.get(info.getVid()).downloadState = DownLoadManagerAli.STATE_DOWNLOADING;
                mTaskMap.get(info.getVid()).progress = info.getProgress() + "";
                DownLoadManagerAli.notifyDownloadStateChanged(mTaskMap.get(info.getVid()));
            }
        }

        @Override
        public void onStop(AliyunDownloadMediaInfo info) {
            // currentInfo is cleared even when the vid is not in mTaskMap.
            currentInfo = null;
            if (mTaskMap.containsKey(info.getVid())) {
                mTaskMap.get(info.getVid()).downloadState = DownLoadManagerAli.STATE_PAUSED;
                DataBaseAliUtil.UpdateDownLoadById(mTaskMap.get(info.getVid()));
                DownLoadManagerAli.notifyDownloadStateChanged(mTaskMap.get(info.getVid()));
            }
        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo info) {
            currentInfo = null;
            // The task is saved as downloaded and announced before it leaves the map, so the
            // observer still gets onFinish. The Counter(10) event and the success flag below are
            // set for every completion, known vid or not.
            if (mTaskMap.containsKey(info.getVid())) {
                mTaskMap.get(info.getVid()).downloadState = DownLoadManagerAli.STATE_DOWNLOADED;
                DataBaseAliUtil.UpdateDownLoadById(mTaskMap.get(info.getVid()));
                DownLoadManagerAli.notifyDownloadStateChanged(mTaskMap.get(info.getVid()));
                // After removal, allPause, allDownload and cliearAll no longer touch this task,
                // and its database row keeps STATE_DOWNLOADED.
                mTaskMap.remove(info.getVid());
            }
            //下载成功后发一条消息
            EventBus.getDefault().post(new Counter(10));
            //设置有缓存成功
            Globals.haveCacheSucced = true;
        }

        @Override
        public void onError(AliyunDownloadMediaInfo info, int code, String msg, String reuqestId) {
            // As with completion, the error is recorded for known vids only, while Counter(11) is
            // posted for every error.
            currentInfo = null;
            if (mTaskMap.containsKey(info.getVid())) {
                mTaskMap.get(info.getVid()).downloadState = DownLoadManagerAli.STATE_ERROR;
                DataBaseAliUtil.UpdateDownLoadById(mTaskMap.get(info.getVid()));
                DownLoadManagerAli.notifyDownloadStateChanged(mTaskMap.get(info.getVid()));
            }
            //下载失败后也发一条消息
            EventBus.getDefault().post(new Counter(11));
            // This class sets the failure flag but never resets it.
            Globals.haveCacheFail = true;

        }

        @Override
        public void onWait(AliyunDownloadMediaInfo info) {
            if (mTaskMap.containsKey(info.getVid())) {
                // A task paused while still in the queue is stopped here and keeps its paused
                // state.
                if (mTaskMap.get(info.getVid()).downloadState == DownLoadManagerAli.STATE_PAUSED) {
                    downloadManager.stopDownloadMedia(info);
                    return;
                }
                // Otherwise the task is saved as waiting and announced.
                mTaskMap.get(info.getVid()).downloadState = DownLoadManagerAli.STATE_WAITING;
                DataBaseAliUtil.UpdateDownLoadById(mTaskMap.get(info.getVid()));
                DownLoadManagerAli.notifyDownloadStateChanged(mTaskMap.get(info.getVid()));

            }
        }

        @Override
        public void onM3u8IndexUpdate(AliyunDownloadMediaInfo outMediaInfo, int index) {

        }
    }

    /**
     * STS下的刷新Sts回调，使用STS下载必须设置该回调
     */
    public static class MyRefreshStsCallback implements AliyunRefreshStsCallback {
        @Override
        public AliyunVidSts refreshSts(String vid, String quality, String format, String title, boolean encript) {
           // Fetches fresh STS data from VidStsUtil and copies the requested vid, quality and
           // title onto it.
           VcPlayerLog.d("refreshSts " , "refreshSts , vid = " + vid);
            //请求新的sts信息， 设置到AliyunVidSts数据结构中。并返回数据结构.
            AliyunVidSts sts = VidStsUtil.getVidSts();
            // With no STS data available, null is passed straight back to the SDK.
            if (sts == null) {
                return null;
            }
            sts.setVid(vid);
            sts.setQuality(quality);
            sts.setTitle(title);
            return sts;
        }
    }
}
