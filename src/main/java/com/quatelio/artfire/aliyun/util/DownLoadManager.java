/*
 * Uploads local video files to Aliyun VOD, one PickVideoBean per video id, and reports each state
 * change to a per-video observer. download() toggles a video: an idle, paused, deleted or failed
 * one is queued as an UploadTask on TaskExecutor, and an active one is paused. When a task runs it
 * either resumes its existing VODUploadClient or calls startUpload, which creates a new client
 * whose callbacks drive progress, token refresh and failure. On success an optional cover image
 * goes to OSS, then editMedia with status "2" marks the upload finished. The shared state is
 * mTaskMap, Globals.uploadingVideoMap, the Globals flags and Counter events, and every state
 * change is posted through notifygetStateChanged to a main-looper handler.
 */
package com.quatelio.artfire.aliyun.util;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.quatelio.artfire.aliyun.bean.VodUploadBean;
import com.quatelio.artfire.aliyun.event.Counter;
import com.quatelio.artfire.aliyun.upload.TaskExecutor;
import com.quatelio.artfire.global.Globals;
import com.quatelio.artfire.global.QuateLioApplication;
import com.quatelio.artfire.home.activity.HomeActivity2;
import com.quatelio.artfire.network.APIProtocol;
import com.quatelio.artfire.network.MyOkHttpUtils;
import com.quatelio.artfire.recordCourse.bean.PickVideoBean;
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.utils.GrowingIoUtil;
import com.quatelio.artfire.utils.GsonUtils;
import com.quatelio.artfire.utils.LogUtil;
import com.quatelio.artfire.utils.MP3Utils;
import com.quatelio.artfire.utils.OssAddressUtil;
import com.quatelio.artfire.utils.OssUtils;
import com.quatelio.artfire.utils.TimeUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class DownLoadManager {

    /**
     * State codes stored on PickVideoBean. Going by the code, DOWNLOADING marks an upload in
     * progress and DOWNLOADED a finished one. ExecuteHandler maps every code except STATE_NONE to
     * one observer callback.
     */
    public static final int STATE_NONE = 1000;
    public static final int STATE_START = 10001;
    public static final int STATE_WAITING = 1002;
    public static final int STATE_DOWNLOADING = 1003;
    public static final int STATE_PAUSED = 1004;
    public static final int STATE_DOWNLOADED = 1005;
    public static final int STATE_ERROR = 1006;
    public static final int STATE_DELETE = 1007;
    public static final int STATE_RESUME = 1008;




    private static DownLoadManager instance;
    /**
     * Video id to the task currently queued or running. Entries are removed on pause, delete,
     * failure, auth-refresh error and finish, and hasOtherTask reads the keys.
     */
    public Map<String, UploadTask> mTaskMap = new ConcurrentHashMap<>();
    /**
     * One observer per video id, consulted by ExecuteHandler. The first registration for an id
     * wins.
     */
    public static Map<String, DownLoadObserver> mObservers = new ConcurrentHashMap<>();
    public static Map<String, DownLoadObserver> mObservers2 = new ConcurrentHashMap<>();
    /**
     * Bound to the main looper, so observer callbacks run on the UI thread even when the state
     * changes on an SDK callback or executor thread.
     */
    private ExecuteHandler handler = new ExecuteHandler();
    /**
     * The bean most recently started by UploadTask.run. Destory sets it to PAUSED.
     */
    private PickVideoBean down_bean;


    /**
     * Creates the shared instance on the first call and returns it afterwards.
     */
    public static DownLoadManager getInstance() {
        if (instance == null) {
            instance = new DownLoadManager();
        }
        return instance;
    }



    /**
     * A second registration for the same id is ignored until RemoveObserver clears the map.
     */
    public void registerObserver(String videoid, DownLoadObserver observer) {
        if (!mObservers.containsKey(videoid)) {
            mObservers.put(videoid, observer);
        }
    }

    /**
     * Applies the same first-registration-wins rule to mObservers2, which only RemoveObserver2
     * clears.
     */
    public void registerObserver2(String videoid, DownLoadObserver observer) {
        if (!mObservers2.containsKey(videoid)) {
            mObservers2.put(videoid, observer);
        }
    }

    /**
     * After this, ExecuteHandler drops every state message until observers register again.
     */
    public void RemoveObserver() {
        mObservers.clear();
    }

    public void RemoveObserver2() {
        mObservers2.clear();
    }

    /**
     * Acts only if the video has a task in mTaskMap; otherwise nothing changes. The uploader is
     * stopped rather than paused, both the task's bean and the passed bean become DELETE, and the
     * passed bean is the one reported.
     */
    public void DeleteDownTask(PickVideoBean bean) {
        if (mTaskMap.containsKey(bean.getVideoid())) {
            UploadTask task = mTaskMap.get(bean.getVideoid());
            task.bean.setState(STATE_DELETE);
            if (task.bean.getUploader() != null) {
                task.bean.getUploader().stop();
            }
            if (mTaskMap.containsKey(bean.getVideoid())) {
                mTaskMap.remove(bean.getVideoid());
            }
            bean.setState(STATE_DELETE);
            notifygetStateChanged(bean);
            Globals.uploadingVideoMap.remove(bean.getVideoid());
        }
    }

    /**
     * Cancels queued executor work and pauses every task that has an uploader and is not WAITING.
     * It then clears the observers and tasks, so none of these PAUSED changes is reported.
     */
    public void Destory() {
        TaskExecutor.cancelAll();
        for (UploadTask task : mTaskMap.values()) {
            if (task.bean.getUploader() != null && task.bean.getState() != STATE_WAITING) {
                task.bean.getUploader().pause();
                task.bean.setState(STATE_PAUSED);
            }
        }
        mObservers.clear();
        mTaskMap.clear();
        if (down_bean != null) {
            down_bean.setState(STATE_PAUSED);
        }
    }

    @SuppressLint("HandlerLeak")
    private class ExecuteHandler extends Handler {
        private ExecuteHandler() {
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            // Only notifygetStateChanged sends messages, so obj is always a PickVideoBean. Its
            // state is read when the message is handled, not when it was sent, so messages still
            // queued for one bean all report the state it holds by then.
            PickVideoBean bean = (PickVideoBean) msg.obj;
            // Messages for a video with no registered observer are dropped, and STATE_NONE or any
            // unknown code matches no case.
            if (mObservers.containsKey(bean.getVideoid())) {
                DownLoadObserver observer = mObservers.get(bean.getVideoid());
                switch (bean.getState()) {
                    case STATE_START:
                        observer.onStart(bean);
                        break;
                    case STATE_WAITING:
                        observer.onPrepare(bean);
                        break;
                    case STATE_DOWNLOADING:
                        observer.onProgress(bean);
                        break;
                    case STATE_PAUSED:
                        observer.onStop(bean);
                        break;
                    case STATE_DOWNLOADED:
                        observer.onFinish(bean);
                        break;
                    case STATE_ERROR:
                        observer.onError(bean);
                        break;
                    case STATE_DELETE:
                        observer.onDelete(bean);
                        break;
                    case STATE_RESUME:
                        observer.onResume(bean);
                        break;
                }
            }
        }
    }

    /**
     * Callable from any thread, because delivery is asynchronous through the main-looper handler.
     */
    private void notifygetStateChanged(PickVideoBean bean) {
        Message message = handler.obtainMessage();
        message.obj = bean;
        handler.sendMessage(message);
    }

    /**
     * Uses the bean kept in Globals.uploadingVideoMap under the same id, so a caller's copy is
     * replaced by the shared instance. A bean in STATE_DOWNLOADED matches neither branch and
     * nothing happens.
     */
    public void download(PickVideoBean loadBean) {
        PickVideoBean bean = Globals.uploadingVideoMap.get(loadBean.getVideoid());
        if (bean == null) {
            bean = loadBean;
            Globals.uploadingVideoMap.put(bean.getVideoid(), bean);
        }
        if (bean.getState() == STATE_NONE || bean.getState() == STATE_PAUSED
                || bean.getState() == STATE_DELETE || bean.getState() == STATE_ERROR) {
            // RESUME is chosen only when an uploader exists to resume. For example, PAUSED with a
            // client becomes RESUME and the task calls resume(). PAUSED without a client, or NONE,
            // DELETE or ERROR, becomes WAITING, and the task creates a new client through
            // startUpload.
            if(bean.getState() == STATE_PAUSED && bean.getUploader() != null){
                bean.setState(STATE_RESUME);
            }else{
                bean.setState(STATE_WAITING);
            }
            Globals.uploadingVideoMap.get(bean.getVideoid()).setState(bean.getState());
            notifygetStateChanged(bean);
            // Replaces any earlier task stored under this id.
            UploadTask task = new UploadTask(bean);
            mTaskMap.put(bean.getVideoid(), task);
            TaskExecutor.execute(task);
        } else if (bean.getState() == STATE_START || bean.getState() == STATE_DOWNLOADING
                || bean.getState() == STATE_WAITING || bean.getState() == STATE_RESUME) {
            // The tracking event is sent even when no task exists, in which case nothing else
            // changes.
            track(bean,"暂停");
            if (mTaskMap.containsKey(bean.getVideoid())) {
                UploadTask task = mTaskMap.get(bean.getVideoid());
                task.bean.setState(STATE_PAUSED);
                // A task still queued may have no uploader yet, so only its state and map entry
                // change.
                if (bean.getUploader() != null) {
                    bean.getUploader().pause();
                }
                if (mTaskMap.containsKey(bean.getVideoid())) {
                    mTaskMap.remove(bean.getVideoid());
                }
                notifygetStateChanged(bean);
                Globals.uploadingVideoMap.get(bean.getVideoid()).setState(STATE_PAUSED);
                // A task that has not run yet is cancelled; the pause was already reported
                // through the handler above.
                TaskExecutor.removeTask(task);
            }
        }
    }

    /**
     * Duration is in milliseconds and is rounded up to whole seconds before formatting. For
     * example, 61500 gives 61.5, then ceil gives 62.
     */
    public static void track(PickVideoBean videoBean,String status) {
        String minfo = GrowingIoUtil.getString("mediaName#" + videoBean.getTitle(), "duration#" + TimeUtils.formatDuration((int) Math.ceil(videoBean.getDuration() / 1000D)),
                "size#" + FileUtils2.formatFileSize(videoBean.getSize()));
        GrowingIoUtil.track("video_upload", "mediaid#" + videoBean.getMediaid(), "status#" + status, "info#" + minfo);
    }

    /**
     * Dispatches on the bean's state at run time, which download or DeleteDownTask may have
     * changed since the task was queued.
     */
    public class UploadTask implements Runnable {
        private PickVideoBean bean;

        public UploadTask(PickVideoBean bean) {
            this.bean = bean;
        }

        @Override
        public void run() {
            // Paused between queuing and running: the existing uploader is paused and the pause is
            // reported.
            if (bean.getState() == STATE_PAUSED) {
                bean.getUploader().pause();
                notifygetStateChanged(bean);
            } else if (bean.getState() == STATE_DELETE) {
                notifygetStateChanged(bean);
                mTaskMap.remove(bean.getVideoid());
                Globals.uploadingVideoMap.remove(bean.getVideoid());
            } else if (bean.getState() == STATE_RESUME) {
                bean.setDownloadTimeStart(System.currentTimeMillis());
                bean.getUploader().resume();
                bean.setState(STATE_DOWNLOADING);
                notifygetStateChanged(bean);
            } else {
                bean.setState(STATE_START);
                Globals.uploadingVideoMap.get(bean.getVideoid()).setState(STATE_START);
                notifygetStateChanged(bean);
                startUpload(bean);
                down_bean = bean;
            }
        }
    }

    /**
     * Posts Counter(1), sets the global activity flag, resets the timing and size, and sends
     * server status "1". editMedia ignores the response to status "1".
     */
    public void startUpload(PickVideoBean videoBean) {
        EventBus.getDefault().post(new Counter(1));
        Globals.isUploadOrDownload = true;
        videoBean.setDownloadTimeStart(System.currentTimeMillis());
        videoBean.setStartcurrentSize(0L);
        editMedia(videoBean, "1");
        videoBean.setState(STATE_DOWNLOADING);
        Globals.uploadingVideoMap.get(videoBean.getVideoid()).setState(STATE_DOWNLOADING);
        notifygetStateChanged(videoBean);
        VODUploadClient uploader = new VODUploadClientImpl(QuateLioApplication.context);
        videoBean.setUploader(uploader);
        File file= new File(videoBean.getData());
        // A file that does not exist is not added to the client, but the client is still started.
        if(file.exists()){
            uploader.addFile(file.getAbsolutePath(),getVodInfo(videoBean));
        }
        VODUploadCallback callback = new VODUploadCallback() {
            @Override
            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                // Hands the client the upload auth and address stored on the bean for this file.
                uploader.setUploadAuthAndAddress(uploadFileInfo, videoBean.getUploadAuth(), videoBean.getUploadAddress());
                track(videoBean, "开始");
            }

            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                EventBus.getDefault().post(new Counter(2));
                // This task is still in mTaskMap at this point and is removed later by editMedia,
                // so hasOtherTask excludes its own id. The flag stays true only while another task
                // exists.
                Globals.isUploadOrDownload = hasOtherTask(videoBean.getVideoid());
                track(videoBean, "上传成功");
                // The bean becomes DOWNLOADED only after the editMedia "2" response or error. When
                // a thumbnail path is set, the cover upload runs first, and editMedia follows
                // whatever its outcome.
                if (!TextUtils.isEmpty(videoBean.getThumImagePath())) {
                    uploadCoverUrl(videoBean);
                } else {
                    editMedia(videoBean, "2");
                }

            }

            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                EventBus.getDefault().post(new Counter(2));
                // Sets the flag to false without checking for other tasks. Counter(3) and
                // haveMediaFail record the failure.
                Globals.isUploadOrDownload = false;
                EventBus.getDefault().post(new Counter(3));
                Globals.haveMediaFail = true;
                videoBean.setState(STATE_ERROR);
                notifygetStateChanged(videoBean);
                // Once the entry is removed, a later download call sees STATE_ERROR and starts a
                // new upload.
                mTaskMap.remove(videoBean.getVideoid());
                Globals.uploadingVideoMap.get(videoBean.getVideoid()).setState(STATE_ERROR);
                track(videoBean, "上传失败");
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                // The logged percentage uses integer division. For example, 512 of 2048 gives
                // 100*512/2048 = 25.
                LogUtil.e("onUploadProgress", uploadedSize + "/" + totalSize + "=" + 100 * uploadedSize / totalSize);
                videoBean.setUploadedSize(uploadedSize);
                videoBean.setTotalSize(totalSize);
                notifygetStateChanged(videoBean);
            }

            @Override
            public void onUploadTokenExpired() {
                // Fetches new auth from the server and resumes the same client with it.
                refreshUploadAuth(videoBean.getVideoid(), uploader);
            }

            @Override
            public void onUploadRetry(String code, String message) {
                LogUtil.e("onUploadRetry", "onUploadRetry");
            }

            @Override
            public void onUploadRetryResume() {
                LogUtil.e("onUploadRetryResume", "onUploadRetryResume");
                // The SDK has recovered from a retry, so the state returns to DOWNLOADING and is
                // reported.
                videoBean.setState(STATE_DOWNLOADING);
                notifygetStateChanged(videoBean);
                Globals.uploadingVideoMap.get(videoBean.getVideoid()).setState(STATE_DOWNLOADING);
            }
        };
        // Callbacks are registered before start(), so onUploadStarted is in place to supply the
        // auth.
        uploader.init(callback);

        uploader.start();
    }


    /**
     * Requests new upload auth for the video using the user's umiid and utoken.
     */
    private void refreshUploadAuth(String videoid, VODUploadClient uploader) {
        Map<String, String> paramsRefreshUpload = new HashMap<>();
        paramsRefreshUpload.put("umiid", Globals.USER_UMIID);
        paramsRefreshUpload.put("utoken", Globals.USER_UTOKEN);
        paramsRefreshUpload.put("videoid", videoid);
        new MyOkHttpUtils() {
            @Override
            public <T> void analysisData(String response, final int id) {
                VodUploadBean bean = GsonUtils.json2bean(response, VodUploadBean.class);
                VodUploadBean.AppendDataBean appendDataBean = bean.getAppendData();
                // Only a successful response resumes the uploader; an error marks the upload failed.
                uploader.resumeWithAuth(appendDataBean.getUploadauth());
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                // On a request error the client stops and the task is dropped. The bean in
                // Globals.uploadingVideoMap becomes ERROR only if it is still present.
                uploader.stop();
                mTaskMap.remove(videoid);
                EventBus.getDefault().post(new Counter(2));
                Globals.isUploadOrDownload = hasOtherTask(videoid);
                EventBus.getDefault().post(new Counter(3));
                Globals.haveMediaFail = true;
                PickVideoBean videoBean = Globals.uploadingVideoMap.get(videoid);
                if (videoBean != null) {
                    videoBean.setState(STATE_ERROR);
                    notifygetStateChanged(videoBean);
                }
            }
        }.getRequest(HomeActivity2.homeActivity, APIProtocol.REFRESH_VOD_UPLOAD_AUTH, paramsRefreshUpload, false, false, false, null);
    }

    /**
     * Returns true if any task key differs from videoid. An empty map, or one holding only
     * videoid, gives false. For example, with keys {a, b} and videoid a, the result is true.
     */
    private boolean hasOtherTask(String videoid) {
        for (String id : mTaskMap.keySet()) {
            if (!id.equals(videoid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends the thumbnail bytes to an OSS path derived from the video id. On success the URL is
     * stored so editMedia sends it as coverurl, and on error the upload is finished without a
     * cover.
     */
    private void uploadCoverUrl(final PickVideoBean videoBean) {
        byte[] datas = MP3Utils.File2byte(videoBean.getThumImagePath());
        OssUtils ossUtil = new OssUtils();
        ossUtil.UploadOSS(datas, OssAddressUtil.GetOssVideoThumPath(videoBean.getVideoid()), new OssUtils.SendListener() {
            @Override
            public void onSuccess(String url) {
                videoBean.setThumNetworkPath(url);
                editMedia(videoBean, "2");
            }

            @Override
            public void onError() {
                editMedia(videoBean, "2");
            }
        });
    }

    /**
     * A JSONException is only printed, and the request is still posted with whatever fields were
     * already put.
     */
    private void editMedia(final PickVideoBean videoBean, final String status) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("umiid", Globals.USER_UMIID);
            jsonObject.put("utoken", Globals.USER_UTOKEN);
            jsonObject.put("client", Globals.CLIENT);
            jsonObject.put("mediaid", videoBean.getMediaid());
            jsonObject.put("status", status);
            if (!TextUtils.isEmpty(videoBean.getThumNetworkPath())) {
                jsonObject.put("coverurl", videoBean.getThumNetworkPath());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new MyOkHttpUtils() {
            @Override
            public <T> void analysisData(String response, final int id) {
                // Only status "2" finishes the upload, which sets DOWNLOADED, reports it and drops
                // the task.
                if (status.equals("2")){
                    videoBean.setState(STATE_DOWNLOADED);
                    notifygetStateChanged(videoBean);
                    mTaskMap.remove(videoBean.getVideoid());
                    Globals.uploadingVideoMap.get(videoBean.getVideoid()).setState(STATE_DOWNLOADED);
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                // An error response is treated the same as success, so a failed status update
                // still leaves the upload marked DOWNLOADED.
                if (status.equals("2")) {
                    videoBean.setState(STATE_DOWNLOADED);
                    notifygetStateChanged(videoBean);
                    mTaskMap.remove(videoBean.getVideoid());
                    Globals.uploadingVideoMap.get(videoBean.getVideoid()).setState(STATE_DOWNLOADED);
                }
            }
        }.postJson(HomeActivity2.homeActivity, APIProtocol.EDIT_MEDIA, jsonObject.toString(), false, false, false, null);
    }

    /**
     * Builds the metadata passed with the file to addFile.
     */
    private VodInfo getVodInfo(PickVideoBean videoBean){
        VodInfo vodInfo = new VodInfo();
        vodInfo.setIsProcess(true);
        vodInfo.setIsShowWaterMark(false);
        vodInfo.setPriority(7);
        return vodInfo;
    }

}
