/*
 * Runs resumable HTTP downloads, one at a time, through DownloadExecutor. Each bean's state is
 * saved through DownloadDbUtils and announced to a per-id listener. start either queues a
 * DownloadTask or pauses one, depending on the stored state. cancel and stopAll steer a task only
 * by writing its bean's downloadState, which the worker thread checks before each chunk it writes.
 * notifyState hands the bean to a main-thread handler, which picks the listener callback from the
 * bean's state.
 */
package com.quatelio.artfire.aliyun.DownloadUtils.manager;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.quatelio.artfire.aliyun.DownloadUtils.bean.DownLoadBean;
import com.quatelio.artfire.aliyun.DownloadUtils.db.DownloadDbUtils;
import com.quatelio.artfire.aliyun.event.Counter;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.FileUtils2;

import org.greenrobot.eventbus.EventBus;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadManager {

    /**
     * Each state maps to one DownloadListener callback in DownloadHandler, except STATE_NONE,
     * which triggers no callback.
     */
    public static final int STATE_NONE = -1;
    public static final int STATE_WAITING = 0;
    public static final int STATE_QUEUED = 1;
    public static final int STATE_DOWNLOADING = 2;
    public static final int STATE_PAUSED = 3;
    public static final int STATE_FINISHED = 4;
    public static final int STATE_FAILED = 5;
    public static final int STATE_CANCELED = 6;

    private static DownloadManager instance;
    public static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /**
     * Holds the bean whose downloadState field is shared with start, cancel and stopAll on other
     * threads; the task reads it to decide whether to keep going.
     */
    public class DownloadTask implements Runnable {
        private DownLoadBean bean;
        public DownloadTask(DownLoadBean bean) {
            this.bean = bean;
        }

        @Override
        public void run() {
            // The state may have been changed to paused or canceled while the task sat in the
            // executor queue, so it is checked before any file or network work.
            if (bean.downloadState == STATE_PAUSED) {
                bean.downloadState=STATE_PAUSED;
                DownloadDbUtils.updateBean(bean);
                return;
            }
            if (bean.downloadState == STATE_CANCELED) {
                bean.downloadState=STATE_CANCELED;
                notifyState(bean);
                tasks.remove(bean.id);
                return;
            }

            this.bean.downloadState=STATE_WAITING;
            DownloadDbUtils.updateBean(bean);
            notifyState(bean);

            bean.downloadTimeStart=System.currentTimeMillis();
            // Keeps the time and the byte count at which this run began, before any new bytes are
            // written.
            bean.startcurrentSize=bean.currentSize;

            //1.创建文件 2.获取文件大小（若不存在，则从0开始) 3.大小校验
            //创建文件根文件夹

            File dirFirstFolder = new File(AppConfig.videoStoragePath);
            if (!dirFirstFolder.exists()) {   //判断文件夹是否存在
                dirFirstFolder.mkdirs();    //如果不存在则建立新文件夹
            }

            //创建文件
            long localLength;
            // The length of an existing file becomes the resume offset, so bytes kept from a
            // paused run are not fetched again.
            File file = new File(bean.getPath());
            if (!file.exists()) {
                localLength = 0;
                bean.currentSize=localLength;
                try {
                    file.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                localLength = file.length();

                // A file already as long as appSize counts as done without a request; for example,
                // with appSize 1000 and a 1000-byte file the task finishes here.
                if(localLength>=bean.appSize){
                    bean.downloadState=STATE_FINISHED;
                    DownloadDbUtils.updateBean(bean);
                    notifyState(bean);
                    tasks.remove(bean.id);
                    return;
                }
            }

            OutputStream out = null;
            InputStream is = null;
            HttpURLConnection conn = null;
            try {
                URL url = new URL(bean.url);
                conn = (HttpURLConnection) url.openConnection();
                conn.setConnectTimeout(30000);
                conn.setRequestMethod("GET");
                // Asks only for the missing tail: with localLength 400 and appSize 1000 the header
                // is "bytes=400-999".
                conn.setRequestProperty("Range", "bytes=" + localLength + "-" + (bean.appSize-1));

                int responseCode = conn.getResponseCode();

                // Only a 206 partial reply is streamed; any other code, including a full 200
                // reply, goes to the failure branch below.
                if (responseCode == HttpURLConnection.HTTP_PARTIAL) {//一般获取部分数据就为206

                    EventBus.getDefault().post(new Counter(1));
                    AppConfig.isUploadOrDownload = true;

                    //追加写入已有文件
                    out = new FileOutputStream(file, true);
                    is = conn.getInputStream();
                    // Reads up to 102400 bytes (100 × 1024) per pass.
                    byte[] buffer = new byte[102400];
                    int len;

                    //下载中状态，更新数据库
                    this.bean.downloadState=STATE_DOWNLOADING;
                    DownloadDbUtils.updateBean(bean);
                    //开始下载
                    while ((len = is.read(buffer)) != -1) {
                        // The chunk just read is not written on pause or cancel, so the effect
                        // lands within one read. On pause the bytes already on disk stay, and the
                        // next run resumes from the file length.
                        if (bean.downloadState == STATE_PAUSED) {//判断暂停，数据库更新暂停
                            bean.downloadState=STATE_PAUSED;
                            DownloadDbUtils.updateBean(bean);
                            notifyState(bean);
                            out.close();
                            is.close();
                            return;
                        } else if (bean.downloadState == STATE_CANCELED) {//判断任务被取消，该通知取消
                            bean.downloadState=STATE_CANCELED;
                            notifyState(bean);
                            tasks.remove(bean.id);
                            out.close();
                            is.close();
                            return;
                        }
                        // Remembers the bean being written so stopAll can mark it paused.
                        currentBean = bean;

                        out.write(buffer, 0, len);
                        localLength += len;
                        bean.currentSize=localLength;

                        DebugLog.log("bean.currentSize======", "" + bean.currentSize);

                        // Sent after every chunk; while the state is STATE_DOWNLOADING it reaches
                        // onProgress.
                        notifyState(bean);
                    }
                    //3.下载失败  成功
                    if (bean.appSize == bean.currentSize) {
                        //成功
                        bean.downloadState=STATE_FINISHED;
                        // The stream has ended with exactly appSize bytes counted, so the download
                        // is complete.
                        DownloadDbUtils.updateBean(bean);
                        notifyState(bean);
                    } else {
                        //失败！
                        bean.downloadState=STATE_FAILED;
                        // A short or long stream is treated as failure. currentSize is reset and
                        // the file deleted, so the next start begins from byte 0.
                        DownloadDbUtils.updateBean(bean);
                        notifyState(bean);
                        bean.currentSize=0;//重新下载
                        file.delete();
                    }
                    out.close();
                    is.close();
                } else {
                    //不支持断点下载 / 下载失败
                    bean.downloadState=STATE_FAILED;
                    // Unlike the IOException path below, this failure leaves the partial file and
                    // currentSize as they are.
                    DownloadDbUtils.updateBean(bean);
                    notifyState(bean);
                    Log.e("123456", "不支持断点下载");
                }
            } catch (IOException e) {
                // On an I/O error, the streams are closed and the connection is dropped before the
                // state is saved.
                closeQuietly(out);
                closeQuietly(is);
                if (conn != null) {
                    conn.disconnect();
                }
                //下载失败！
                bean.downloadState=STATE_FAILED;
                DownloadDbUtils.updateBean(bean);

                notifyState(bean);
                bean.currentSize=0;
                // The partial file is deleted, so a retry downloads from the start.
                file.delete();
                EventBus.getDefault().post(new Counter(3));
                AppConfig.haveMediaFail = true;
            }
            // Reached after success, a size mismatch, a non-206 reply or an I/O error. Pause
            // returns earlier and leaves the entry in tasks, which the next start replaces.
            tasks.remove(bean.id);
            EventBus.getDefault().post(new Counter(2));
            AppConfig.isUploadOrDownload = false;
        }
    }

    /**
     * Skips null and ignores an IOException from close, so cleanup in the catch block cannot
     * throw.
     */
    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Keyed by bean.id. Both maps are read and written from caller threads and the download
     * thread, so they are concurrent maps.
     */
    private Map<String, DownloadListener> listeners = new ConcurrentHashMap<>();
    private Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();

    private DownloadHandler handler = new DownloadHandler();
    @SuppressLint("HandlerLeak")
    private class DownloadHandler extends Handler {
        private DownloadHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            DownLoadBean bean = (DownLoadBean) msg.obj;
            // A message for an id with no listener is dropped.
            if (listeners.containsKey(bean.id)) {
                DownloadListener listener = listeners.get(bean.id);
                switch (bean.downloadState) {
                    case STATE_NONE:
                        break;
                    case STATE_WAITING:
                        listener.onWaiting(bean);
                        break;
                    case STATE_QUEUED:
                        listener.onQueued(bean);
                        break;
                    case STATE_DOWNLOADING:
                        listener.onProgress(bean);
                        break;
                    case STATE_PAUSED:
                        listener.onPaused(bean);
                        break;
                    case STATE_FINISHED:
                        listener.onFinished(bean);
                        break;
                    case STATE_FAILED:
                        listener.onFailed(bean);
                        break;
                    case STATE_CANCELED:
                        listener.onCanceled(bean);
                        break;
                }
            }
        }
    }

    /**
     * The first listener registered for an id wins; a later one is ignored until the listeners are
     * cleared.
     */
    public void addListener(String id, DownloadListener listener) {
        if (!listeners.containsKey(id)) {
            listeners.put(id, listener);
        }
    }

    public void removeAllListeners() {
        listeners.clear();
    }

    /**
     * If a task exists, both its bean and the given bean are marked canceled. A queued task stops
     * at the start of run, and a running one stops before its next write. The record and the file
     * are removed either way.
     */
    public void cancel(DownLoadBean bean) {
        if (tasks.containsKey(bean.id)) {
            tasks.get(bean.id).bean.downloadState=STATE_CANCELED;
            bean.downloadState=STATE_CANCELED;
            notifyState(bean);
        }
        DownloadDbUtils.deleteById(bean.id);
        File file = new File(bean.getPath());
        if (file.exists()) {
            file.delete();
        }
    }

    private DownLoadBean currentBean;
    /**
     * shutdownNow drains queued tasks and interrupts the worker. Listeners are cleared first, so
     * no callbacks follow. Beans in STATE_WAITING or STATE_DOWNLOADING are saved as paused; a
     * worker still in its read loop sees STATE_PAUSED and returns at its next chunk.
     */
    public void stopAll() {
        DownloadExecutor.shutdown();
        listeners.clear();
        for (DownloadTask task : tasks.values()) {
            if (task.bean.downloadState == STATE_WAITING || task.bean.downloadState == STATE_DOWNLOADING) {
                task.bean.downloadState=STATE_PAUSED;
                DownloadDbUtils.updateBean(task.bean);
            }
        }
        tasks.clear();
        if (currentBean != null && currentBean.downloadState == STATE_DOWNLOADING) {
            currentBean.downloadState=STATE_PAUSED;
            DownloadDbUtils.updateBean(currentBean);
        }
    }

    /**
     * The same bean object is posted, so the listener sees its fields as they are when the main
     * thread handles the message.
     */
    private void notifyState(DownLoadBean bean) {
        Message msg = handler.obtainMessage();
        msg.obj = bean;
        handler.sendMessage(msg);
    }


    /**
     * Works as a toggle: a startable state queues a download, and an active state pauses it.
     */
    public void start(DownLoadBean bean) {
        //判断数据库中是否已经存在,存在执行更新操作
        DownLoadBean dbBean=DownloadDbUtils.findById(bean.id);
        // A new id first deletes any file at videoStoragePath/appName.mp4, then the incoming bean
        // is saved.
        if(null==dbBean){
            //添加到数据库
            File dataFile = new File(AppConfig.videoStoragePath + "/" + bean.appName + ".mp4");
            if (dataFile.exists()) {
                //删除已存在的同名文件
                FileUtils2.deleteFile(dataFile);
            }
            DownloadDbUtils.saveBean(bean);
        }else{
            File dbfile = new File(dbBean.getPath());
            // A finished record whose file is gone is replaced by the incoming bean. Otherwise the
            // stored bean, with its saved state and progress, is used and the passed one is
            // dropped.
            if(!dbfile.exists()&&dbBean.downloadState==STATE_FINISHED){
                DownloadDbUtils.deleteById(dbBean.id);
                DownloadDbUtils.saveBean(bean);
            }else{
                bean=dbBean;
            }
        }


        // STATE_FINISHED matches neither branch, so starting a finished download does nothing.
        if (bean.downloadState == STATE_NONE
                || bean.downloadState == STATE_PAUSED
                || bean.downloadState == STATE_CANCELED
                || bean.downloadState == STATE_FAILED) { //可操作的状态
            //开始任务
            bean.downloadState=STATE_QUEUED;
            DownloadDbUtils.updateBean(bean);
            notifyState(bean);

            //开始
            DownloadTask task = new DownloadTask(bean);
            tasks.put(bean.id, task);
            // With a one-thread executor, this task runs only after all tasks queued before it.
            DownloadExecutor.execute(task);

        } else if (bean.downloadState == STATE_WAITING
                || bean.downloadState == STATE_DOWNLOADING
                || bean.downloadState == STATE_QUEUED) {//可暂停状态

            // If the task is still queued, remove2 takes it out and onPaused is called directly on
            // this thread. If it is already running, remove2 returns false and the worker reports
            // the pause through the handler at its next chunk.
            if (tasks.containsKey(bean.id)) {
                DownloadTask task = tasks.get(bean.id);
                //改变数据库
                task.bean.downloadState=STATE_PAUSED;
                DownloadDbUtils.updateBean(task.bean);
                //任务还在队列中未执行时，移除并通知暂停
                if (DownloadExecutor.remove2(task)) {
                    DownloadListener listener = listeners.get(bean.id);
                    if (listener != null) {
                        listener.onPaused(task.bean);
                    }
                }
            }else{
                //没有正在运行的任务，重置状态后重新开始
                if(bean!=null){
                    // An active state with no task happens when the state was saved but the task
                    // is gone, for example after stopAll left a bean queued. The bean is reset to
                    // STATE_NONE, saved, and started again so it gets queued.
                    bean.downloadState=STATE_NONE;
                    //更新数据库
                    DownloadDbUtils.updateBean(bean);
                    start(bean);
                }
            }
        }
    }

}
