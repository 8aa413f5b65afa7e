/*
 * Tracks video downloads through the Aliyun download SDK, keeping each AliDownloadBean's state in
 * memory, in DownloadDao and in UI listeners, all keyed by bean id. getInstance must run first: it
 * creates the SDK manager and attaches the STS refresh callback and the info listener that later
 * calls rely on. startDownload toggles a bean between queued and stopped. The SDK then reports
 * start, progress, wait, stop, completion and error to DownloadInfoListener, which updates the
 * shared downloadBeans map and currentMediaInfo. Each state change goes through postBeanUpdate to
 * a main-looper Handler, which calls the DownloadStateListener registered under that bean's id.
 */
package com.quatelio.artfire.aliyun.AliDownload.manager;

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
import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.AliDownload.bean.AliDownloadBean;
import com.quatelio.artfire.aliyun.AliDownload.query.DownloadDao;
import com.quatelio.artfire.aliyun.AliDownload.query.VidStsProvider;
import com.quatelio.artfire.aliyun.DownloadUtils.bean.DownLoadBean;
import com.quatelio.artfire.aliyun.event.Counter;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.utils.ToastHelper;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadManager {
    /**
     * Assigned on the first getInstance call; every SDK call in this class reads it.
     */
    public static  AliyunDownloadManager downloadManager;

    private static DownloadManager instance;
    private static DownloadInfoListener infoListener;//下载监听
    /**
     * The SDK task treated as running. onStart sets it; stop, completion, error and the pause
     * paths clear it. startDownload calls startDownloadMedia only while it is null.
     */
    private  static    AliyunDownloadMediaInfo currentMediaInfo;//当前下载的任务

    /**
     * The bean last handled by startDownload, replaced by the stored copy when DownloadDao already
     * has one.
     */
    private static AliDownloadBean currentBean;//当前正在下载的任务

    /**
     * STATE_NONE and any value outside 0..6 fall to the handler's default case, so no listener
     * method is called for them.
     */
    public static final int STATE_NONE = -1;    //无状态-->开始下载
    public static final int STATE_STARTED = 0; //开始下载-->正在下载
    public static final int STATE_WAITING = 1; //等待下载-->正在下载
    public static final int STATE_PROGRESS = 2; //正在下载-->暂停下载(手动/等待)
    public static final int STATE_STOPPED = 3;    //暂停下载-->开始下载
    public static final int STATE_COMPLETED = 4; //下载完成-->播放、删除
    public static final int STATE_ERROR = 5; //下载失败
    public static final int STATE_CANCELLED = 6; //已取消

    /**
     * One listener per bean id. registerObserver keeps the first listener for an id and ignores
     * later ones until the map is cleared.
     */
    private static Map<String, DownloadStateListener> observers = new ConcurrentHashMap<String, DownloadStateListener>();    //下载监听队列
    /**
     * Beans the SDK callbacks act on, keyed by id, which is also the SDK vid. Callbacks for a vid
     * not in this map change no bean. Entries leave on completion, in deleteDownload or in
     * clearAllDownloads.
     */
    public static Map<String, AliDownloadBean> downloadBeans = new ConcurrentHashMap<String, AliDownloadBean>();//下载队列
    /**
     * Created at class load on the main looper, so listener methods run on the main thread
     * whatever thread the SDK callback uses.
     */
    private static MainThreadHandler handler = new MainThreadHandler();


    /**
     * Lazy singleton without synchronization. The first caller builds the SDK manager from
     * AppConfig.appContext and registers both callbacks once; later calls return the same object.
     */
    public static DownloadManager getInstance() {

        if(instance==null){
            instance = new DownloadManager();
            downloadManager=AliyunDownloadManager.getInstance(AppConfig.appContext);

             //Sts刷新回调
            downloadManager.setRefreshStsCallback(new StsRefreshCallback());
            //设置下载监听
            infoListener = new DownloadInfoListener();
            // Kept in a field so deleteDownload can check that this setup has run.
            downloadManager.addDownloadInfoListener(infoListener);

        }
        return instance;
    }



    //注册监听
    public void registerObserver(String id,DownloadStateListener o) {
        if (!observers.containsKey(id)) {
            observers.put(id, o);
        }
    }

    //清空监听
    public void clearObservers() {
        // Drops every listener. Later updates are still posted, but reach no listener until ids
        // register again.
        observers.clear();
    }

    //清空监听
    public void resetObservers() {
        observers.clear();
    }

    @SuppressLint("HandlerLeak")
    private static class MainThreadHandler extends Handler{
        private MainThreadHandler() {
            super(Looper.getMainLooper());
        }
        @Override
        public void handleMessage(Message message) {
            //在主线程中把状态分发给对应的监听
            AliDownloadBean downloadBean = (AliDownloadBean) message.obj;
            DebugLog.log(AppConfig.logTag,"bean.id222222222="+downloadBean.id);
            DebugLog.log(AppConfig.logTag, "mObservers==" + observers.size());
            // Beans with no registered listener are dropped. The switch reads the bean's state
            // when the message is handled, not when it was posted.
            if (observers.containsKey(downloadBean.id)){
                DownloadStateListener downloadListener = observers.get(downloadBean.id);
                switch (downloadBean.downloadState) {
                    case STATE_STARTED:
                        //开始下载
                        downloadListener.onStarted(downloadBean);
                        break;
                    case STATE_WAITING:
                        //等待状态
                        downloadListener.onWaiting(downloadBean);
                        break;
                    case STATE_PROGRESS:
                        //下载进度更新
                        downloadListener.onProgressUpdate(downloadBean);
                        break;
                    case STATE_STOPPED:
                        //暂停状态
                        downloadListener.onStopped(downloadBean);
                        break;

                    case STATE_COMPLETED:
                        //完成
                        downloadListener.onCompleted(downloadBean);
                        break;

                    case STATE_ERROR:
                        //错误
                        downloadListener.onFailed(downloadBean);
                        break;

                    case STATE_CANCELLED:
                        //取消
                        downloadListener.onCancelled(downloadBean);
                        break;

                    default:
                        break;

                }
            }
        }
    }
    /**
     * Sends the bean object itself, so handleMessage sees whatever state the bean holds at
     * delivery time.
     */
    private static void postBeanUpdate(AliDownloadBean downloadBean) {
        //包装下载任务并向主线程传递
        Message message = handler.obtainMessage();
        message.obj = downloadBean;
        handler.sendMessage(message);

    }



    /**
     * Works as a start/pause toggle keyed on the stored state. For example, a bean stored as
     * STATE_STOPPED moves to STATE_WAITING and is queued; a second call while it is WAITING,
     * STARTED or PROGRESS moves it back to STATE_STOPPED. STATE_COMPLETED matches neither branch,
     * so only the map entry is added.
     */
    public void    startDownload(AliyunDownloadMediaInfo aliyunDownloadMediaInfo, AliDownloadBean downloadBean) {

        // For a known id the stored record wins, so the passed bean's fields, including its state,
        // are ignored.
        currentBean = DownloadDao.findById(downloadBean.id);//首先数据库中找到downloadBean
        if (currentBean == null) {
            currentBean=downloadBean;
            DownloadDao.insert(currentBean);//数据库中不存在该任务，插入该任务
        }
        // Putting the bean in the map lets the SDK callbacks find it by vid.
        downloadBeans.put(currentBean.id, currentBean);//无论如何都会将该downloadBean 放置到任务队列中
        // Fallback media info built from the bean. For example, id "abc" saves to
        // AppConfig.videoCacheDir + "/abc.mp4".
        if (aliyunDownloadMediaInfo==null){
            //没有传入下载对象时临时生成
            aliyunDownloadMediaInfo = new AliyunDownloadMediaInfo();
            aliyunDownloadMediaInfo.setVid(currentBean.id);
            aliyunDownloadMediaInfo.setQuality(currentBean.quality);
            aliyunDownloadMediaInfo.setSavePath(AppConfig.videoCacheDir+ File.separator+currentBean.id+".mp4");
            aliyunDownloadMediaInfo.setFormat(currentBean.format);
            aliyunDownloadMediaInfo.setEncripted(1);
        }

        //根据状态来操作,未开始/当前停止/当前取消/当前失败,此处开始下载
        if (currentBean.downloadState == STATE_NONE || currentBean.downloadState == STATE_STOPPED || currentBean.downloadState == STATE_CANCELLED  || currentBean.downloadState == STATE_ERROR) {
            //设置对应的状态为等待
            currentBean.downloadState = DownloadManager.STATE_WAITING;
            DownloadDao.updateProgress(currentBean);//设定完状态更新数据库
            // The task is queued in the SDK every time, but this call starts it only when no task
            // is current; otherwise it stays queued.
            downloadManager.addDownloadMedia(aliyunDownloadMediaInfo);
            //没有正在下载的任务时开始下载
            if (currentMediaInfo == null)//
                downloadManager.startDownloadMedia(aliyunDownloadMediaInfo);
            postBeanUpdate(currentBean);

            //已开始/等待/正在下载的任务,此处暂停下载
        } else if (currentBean.downloadState == STATE_PROGRESS || currentBean.downloadState == STATE_STARTED || currentBean.downloadState == STATE_WAITING) {
            currentBean.downloadState = STATE_STOPPED;
            DownloadDao.updateProgress(currentBean);
            postBeanUpdate(currentBean);
            // The SDK is only stopped for the current task. Other tasks are just marked stopped;
            // onStart, onProgress and onWait stop them when the SDK reports them.
            if (currentMediaInfo != null  && currentMediaInfo.getVid().equals(currentBean.id)) {
                //要暂停的正是当前下载的任务
                downloadManager.stopDownloadMedia(currentMediaInfo);
                // Cleared here, without waiting for onStop, so a following startDownload can start
                // another task straight away.
                currentMediaInfo=null;
            }
        }
    }

    /**
     * Each callback looks up the bean by the callback's vid. For an untracked vid, only the
     * currentMediaInfo clearing in onStop, onCompletion and onError and the EventBus posts take
     * effect.
     */
    private static class DownloadInfoListener implements AliyunDownloadInfoListener {
        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> infos) {
            DebugLog.log(":", "");
        }
        @Override
        public void onStart(AliyunDownloadMediaInfo info) {
            //开始下载回调
            if (downloadBeans.containsKey(info.getVid())) {
                // Only tracked ids become current. Callbacks for unknown vids are ignored.
                //已暂停的任务停止下载
                if (downloadBeans.get(info.getVid()).downloadState == DownloadManager.STATE_STOPPED) {
                    // A bean already marked stopped by startDownload or pauseAllDownloads is
                    // halted as soon as the SDK starts it, and never becomes current.
                    downloadManager.stopDownloadMedia(info);
                    return;
                }
                currentMediaInfo = info;
                //注意态的设置 与数据库更新不是同步的
                downloadBeans.get(info.getVid()).downloadState = DownloadManager.STATE_STARTED;
                DownloadDao.updateProgress(downloadBeans.get(info.getVid()));
                //包装下载对并向主线程传递
                postBeanUpdate(downloadBeans.get(info.getVid()));
            }
        }
        @Override
        public void onProgress(AliyunDownloadMediaInfo info, int progress) {
            if (downloadBeans.containsKey(info.getVid())) {
                //已暂停的任务停止下载
                if (downloadBeans.get(info.getVid()).downloadState == DownloadManager.STATE_STOPPED) {
                    // Clears the current task so the next startDownload can start the SDK at once.
                    currentMediaInfo = null;
                    downloadManager.stopDownloadMedia(info);
                    return;
                }
                DebugLog.log(AppConfig.logTag, info.getProgress() + "," + info.getSize());

                //注意态的设置 与数据库更新不是同步的
                downloadBeans.get(info.getVid()).downloadState = DownloadManager.STATE_PROGRESS;
                // Progress is stored as a string. This callback does not write to DownloadDao, so
                // the stored record keeps the state from the last stop, wait, start, completion or
                // error write.
                downloadBeans.get(info.getVid()).progress = "" + info.getProgress();

                //包装下载对并向主线程传递
                postBeanUpdate(downloadBeans.get(info.getVid()));
            }
        }
        @Override
        public void onStop(AliyunDownloadMediaInfo info) {
            // Cleared before the lookup, so a stop for any vid, tracked or not, frees the slot.
            currentMediaInfo=null;
            //停止下载回调
            if (downloadBeans.containsKey(info.getVid())) {

                //设置为停止状态
                downloadBeans.get(info.getVid()).downloadState = STATE_STOPPED;
                //包装下载对并向主线程传递
                DownloadDao.updateProgress(downloadBeans.get(info.getVid()));
                postBeanUpdate(downloadBeans.get(info.getVid()));
            }
        }
        @Override
        public void onCompletion(AliyunDownloadMediaInfo info) {
            //下载完成回调
            currentMediaInfo=null;
            if (downloadBeans.containsKey(info.getVid())) {
                //设置为完成状态
                downloadBeans.get(info.getVid()).downloadState = STATE_COMPLETED;

                DownloadDao.updateProgress(downloadBeans.get(info.getVid()));
                //包装下载对并向主线程传递
                postBeanUpdate(downloadBeans.get(info.getVid()));
                //从下载队列移除
                downloadBeans.remove(info.getVid());

            }
            //下载完成通知接口的事件
            EventBus.getDefault().post(new Counter(10));
            // Set on every completion, tracked or not; nothing here resets it.
            AppConfig.haveCacheSucceeded=true;
        }
        @Override
        public void onError(AliyunDownloadMediaInfo info, int alias, String en, String cn) {
            // alias, en and cn are not used; the bean only records STATE_ERROR.
            currentMediaInfo=null;
            //下载失败回调
            if (downloadBeans.containsKey(info.getVid())) {
                //设置为错误状态
                downloadBeans.get(info.getVid()).downloadState = STATE_ERROR;
                DownloadDao.updateProgress(downloadBeans.get(info.getVid()));
                //包装下载对并向主线程传递
                postBeanUpdate(downloadBeans.get(info.getVid()));
            }
            //下载错误通知接口的事件
            EventBus.getDefault().post(new Counter(11));
            // Set on every error, tracked or not; nothing here resets it.
            AppConfig.haveCacheFail =true;
        }
        @Override
        public void onWait(AliyunDownloadMediaInfo info) {
            if (downloadBeans.containsKey(info.getVid())) {
                //已暂停的任务停止下载
                if (downloadBeans.get(info.getVid()).downloadState == STATE_STOPPED) {
                    // As in onStart, a paused bean is halted when the SDK reports it waiting, so
                    // the wait state never overwrites a pause.
                    downloadManager.stopDownloadMedia(info);
                    return;
                }
                //设置为等待状态
                downloadBeans.get(info.getVid()).downloadState = STATE_WAITING;
                DownloadDao.updateProgress(downloadBeans.get(info.getVid()));
                //包装下载对并向主线程传递
                postBeanUpdate(downloadBeans.get(info.getVid()));
            }
        }
        @Override
        public void onM3u8IndexUpdate(AliyunDownloadMediaInfo info, int index) {}
    }


    //暂停所有下载
    public boolean    pauseAllDownloads() {
        // Stops only the SDK's current task. Other beans are marked stopped below and halted by
        // onStart, onProgress or onWait when the SDK reports them. With an empty map it returns
        // false and marks nothing.
        if (currentMediaInfo!=null)
            downloadManager.stopDownloadMedia(currentMediaInfo);
        if (downloadBeans.size()>0){
            currentMediaInfo=null;
            //全部暂停下载
            for (Map.Entry<String, AliDownloadBean> entry : downloadBeans.entrySet()) {
                // Every tracked bean becomes STATE_STOPPED, including ones already stopped or
                // failed.
                entry.getValue().downloadState=STATE_STOPPED;
                DownloadDao.updateProgress(entry.getValue());
                //包装下载对并向主线程传递
                postBeanUpdate(entry.getValue());
            }
            return true;
        }else{
            return  false;
        }
    }

    //全部继续下载
    public boolean resumeAllDownloads() {
        // Holds the last media info built in the loop, or null when the map is empty.
        AliyunDownloadMediaInfo aliyunDownloadMediaInfo=null;
        if (downloadBeans.size()>0){
            for (Map.Entry<String, AliDownloadBean> entry : downloadBeans.entrySet()) {
                // Every tracked bean becomes STATE_WAITING whatever its earlier state, including
                // STATE_ERROR.
                entry.getValue().downloadState=STATE_WAITING;
                DownloadDao.updateProgress(entry.getValue());
                //包装下载对并向主线程传递
                postBeanUpdate(entry.getValue());

                aliyunDownloadMediaInfo = new AliyunDownloadMediaInfo();
                aliyunDownloadMediaInfo.setVid(entry.getValue().id);
                aliyunDownloadMediaInfo.setQuality(entry.getValue().quality);
                // Same path as the fallback in startDownload: id "abc" saves to
                // AppConfig.videoCacheDir + "/abc.mp4".
                aliyunDownloadMediaInfo.setSavePath(AppConfig.videoCacheDir+ File.separator+entry.getValue().id+".mp4");
                aliyunDownloadMediaInfo.setFormat(entry.getValue().format);
                aliyunDownloadMediaInfo.setEncripted(1);

                //添加下载的队列
                downloadManager.addDownloadMedia(aliyunDownloadMediaInfo);

            }
            //开始下载最后添加的任务
            if (aliyunDownloadMediaInfo!= null)
                downloadManager.startDownloadMedia(aliyunDownloadMediaInfo);
            return true;
        }else{
            return  false;
        }
    }
    //清空所有下载
    public void  clearAllDownloads() {
        // Stops every task the SDK reports as downloading, then deletes each tracked bean's record
        // and file. Beans with an empty id or path skip the matching deletion.
        downloadManager.stopDownloadMedias(downloadManager.getDownloadingMedias());
        currentMediaInfo=null;
        for (Map.Entry<String, AliDownloadBean> download :downloadBeans.entrySet()){
            if (!TextUtils.isEmpty(download.getValue().id)) {
                // 数据库删除
                DownloadDao.deleteById(download.getValue().id);
            }
            if (!TextUtils.isEmpty(download.getValue().path)) {
                // 删除文件
                FileUtils2.deleteFile(download.getValue().path);
            }
        }

        // Both maps are emptied, so listeners must register again after this.
        downloadBeans.clear();

        // 移除DownloadStateListener
        observers.clear();

    }

    public void handleDownLoadBean(DownLoadBean downLoadBean){}

    public void deleteDownload(AliDownloadBean aliDownloadBean){
        // Requires that getInstance has run (infoListener set) and that the id is non-empty;
        // otherwise only a toast is shown.
        if (infoListener != null && downloadBeans != null && aliDownloadBean != null && !TextUtils.isEmpty(aliDownloadBean.id)) {

            AliyunDownloadMediaInfo nownloadInfo = new AliyunDownloadMediaInfo();

            nownloadInfo.setVid( aliDownloadBean.id);
            try {
                // Only the vid is set on this info. This removes the task from the SDK and the map
                // only: the DownloadDao record and the file stay, and no state update is posted.
                downloadManager.removeDownloadMedia(nownloadInfo);

                if (downloadBeans.containsKey(aliDownloadBean.id)) {
                    downloadBeans.remove(aliDownloadBean.id);
                }
            } catch (Exception e) {
                // An exception from removeDownloadMedia skips the map removal and is only printed.
                e.printStackTrace();
            }
        } else {
            ToastHelper.showToast(BaseActivity.mBaseContext, BaseActivity.mBaseContext.getResources().getString(R.string.string_data_errer_please_again));
        }
    }
    /**
     * The SDK calls this when it needs fresh credentials for a vid. Returning null passes a failed
     * fetch back to the SDK.
     */
    public static class StsRefreshCallback implements AliyunRefreshStsCallback {
        @Override
        public AliyunVidSts refreshSts(String vid, String quality, String format, String title, boolean encript) {
            VcPlayerLog.d("refreshSts ", "refreshSts , vid = " + vid);
            //获取更新后的sts信息，获取失败返回null
            AliyunVidSts sts = VidStsProvider.fetchSts();
            if (sts == null) {
                return null;
            }
            // vid, quality and title come from the SDK's request; format and encript are not
            // copied onto the result.
            sts.setVid(vid);
            sts.setQuality(quality);
            sts.setTitle(title);
            return sts;
        }
    }
}
