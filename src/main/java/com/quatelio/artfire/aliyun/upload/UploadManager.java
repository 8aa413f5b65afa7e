/*
 * Drives video uploads to the VOD service and reports their states to per-video listeners. toggle
 * either moves a bean from idle, paused, cancelled or failed into a queued or resuming task on the
 * single-thread TaskExecutor, or pauses a queued or active one. UploadTask.run then pauses,
 * cancels, resumes the existing client or starts a fresh upload through startUpload. A fresh
 * upload reports status 1 to the server, sends the file, optionally uploads a cover image, then
 * reports status 2, which marks success. Every state change goes through notifyState to
 * StateHandler on the main looper, while runningTasks and AppConfig.pickedVideoMap hold the shared
 * per-video state.
 */
package com.quatelio.artfire.aliyun.upload;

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
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.QuateLioApplication;
import com.quatelio.artfire.recordCourse.bean.PickVideoBean;
import com.quatelio.artfire.utils.AudioPlayerHolder;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.OssHelper;
import com.quatelio.artfire.utils.OssPathUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadManager {
    /**
     * Created on the first getInstance call and kept for the rest of the process.
     */
    private static UploadManager instance;

    private PickVideoBean currentBean;
    /**
     * Keyed by video id. An entry exists from toggle's start branch until a pause, cancel, failure
     * or success removes it, and pause and cancel only act on ids found here.
     */
    public Map<String, UploadTask> runningTasks = new ConcurrentHashMap<String, UploadTask>();
    private StateHandler handler = new StateHandler();

    public static UploadManager getInstance() {
        if (instance == null) {
            instance = new UploadManager();
        }
        return instance;
    }

    /**
     * Holds one listener per video id. addListener keeps the first listener registered for an id
     * and ignores later ones until removeListeners clears the map. StateHandler reads only this
     * map.
     */
    public static Map<String, UploadListener> listeners = new ConcurrentHashMap<String, UploadListener>();

    public void addListener(String videoid, UploadListener uploadListener) {
        if (!listeners.containsKey(videoid)) {
            listeners.put(videoid, uploadListener);
        }
    }


    public static Map<String, UploadListener> globalListeners = new ConcurrentHashMap<String, UploadListener>();

    public void addGlobalListener(String videoid, UploadListener uploadListener) {
        if (!globalListeners.containsKey(videoid)) {
            globalListeners.put(videoid, uploadListener);
        }
    }

    public void removeListeners() {
        listeners.clear();
    }

    public void clearGlobalListeners() {
        globalListeners.clear();
    }

    /**
     * Acts only when a task is recorded for the id; otherwise nothing changes and no state is
     * posted. The task's bean is marked cancelled before its client is stopped, so if the task is
     * still queued, its run sees the cancelled state and removes the id again.
     */
    public void cancel(PickVideoBean info) {
        if (runningTasks.containsKey(info.getVideoid())) {
            runningTasks.get(info.getVideoid()).bean.setState(UploadManager.STATE_CANCELLED);
            if (runningTasks.get(info.getVideoid()).bean.getUploader() != null) {
                runningTasks.get(info.getVideoid()).bean.getUploader().stop();
            }
            if (runningTasks.containsKey(info.getVideoid())) {
                runningTasks.remove(info.getVideoid());
            }
            info.setState(UploadManager.STATE_CANCELLED);
            notifyState(info);
            AppConfig.pickedVideoMap.remove(info.getVideoid());
        }
    }

    /**
     * shutdownNow interrupts the worker and drops queued tasks. All listeners and tasks are then
     * forgotten before the most recently started upload is paused, and no state is posted for that
     * pause.
     */
    public void stopAll() {
        TaskExecutor.cancelAll();
        listeners.clear();
        runningTasks.clear();
        if (currentBean != null) {
            currentBean.setState(UploadManager.STATE_PAUSED);
            currentBean.getUploader().pause();
        }
    }


    /**
     * arg1 records the state at posting time. The bean may change again before the main thread
     * handles the message, so StateHandler switches on arg1 rather than on the bean's current
     * state.
     */
    private void notifyState(PickVideoBean msg) {
        Message message = handler.obtainMessage();
        message.obj = msg;
        message.arg1 = msg.getState();
        handler.sendMessage(message);
    }

    /**
     * Marks the upload failed and tells the listeners. Dropping the record lets toggle start this id
     * again from STATE_FAILED.
     */
    private void markFailed(PickVideoBean bean) {
        EventBus.getDefault().post(new Counter(2));
        AppConfig.isUploadOrDownload = false;

        EventBus.getDefault().post(new Counter(3));
        AppConfig.haveMediaFail = true;
        bean.setState(UploadManager.STATE_FAILED);
        notifyState(bean);
        runningTasks.remove(bean.getVideoid());
    }


    /**
     * These are distinct codes carried in Message.arg1. STATE_IDLE has no case in StateHandler, so
     * an idle state is never dispatched to a listener.
     */
    public static final int STATE_IDLE = 1000;
    public static final int STATE_PREPARING = 10001;
    public static final int STATE_QUEUED = 1002;
    public static final int STATE_UPLOADING = 1003;
    public static final int STATE_PAUSED = 1004;
    public static final int STATE_SUCCESS = 1005;
    public static final int STATE_FAILED = 1006;
    public static final int STATE_CANCELLED = 1007;
    public static final int STATE_RESUMING = 1008;

    /**
     * The bean stored in AppConfig.pickedVideoMap takes precedence over the argument, so a new
     * object for a known id still carries the state from earlier calls. For example, a PAUSED bean
     * becomes RESUMING and its new task resumes the existing client. An IDLE, CANCELLED or FAILED
     * bean becomes QUEUED and starts from scratch. A SUCCESS bean matches neither branch, so
     * toggle does nothing.
     */
    public void toggle(PickVideoBean oldBean) {
        PickVideoBean oldMediaBean = AppConfig.pickedVideoMap.get(oldBean.getVideoid());
        if (oldMediaBean == null) {
            AppConfig.pickedVideoMap.put(oldBean.getVideoid(), oldBean);
        } else {
            oldBean = oldMediaBean;
        }
        if (oldBean.getState() == STATE_IDLE || oldBean.getState() == STATE_PAUSED || oldBean.getState() == STATE_CANCELLED || oldBean.getState() == STATE_FAILED) {
            if (oldBean.getState() == STATE_PAUSED) {
                oldBean.setState(STATE_RESUMING);
            } else {
                oldBean.setState(STATE_QUEUED);
            }
            AppConfig.pickedVideoMap.get(oldBean.getVideoid()).setState(oldBean.getState());
            notifyState(oldBean);
            UploadTask uploadTask = new UploadTask(oldBean);
            // The task is recorded before it is submitted, so a pause or cancel that arrives while
            // it waits in the queue can find it.
            runningTasks.put(oldBean.getVideoid(), uploadTask);
            TaskExecutor.execute(uploadTask);
        } else if (oldBean.getState() == STATE_PREPARING || oldBean.getState() == STATE_UPLOADING || oldBean.getState() == STATE_QUEUED || oldBean.getState() == STATE_RESUMING) {
            logStatus(oldBean, "暂停");
            // Without a recorded task nothing happens, and the bean keeps its running state.
            if (runningTasks.containsKey(oldBean.getVideoid())) {
                UploadTask task = runningTasks.get(oldBean.getVideoid());
                // PAUSED is set on the task's bean first. If the task is still queued and runs
                // anyway, run takes its pause branch instead of starting an upload.
                task.bean.setState(STATE_PAUSED);
                // The client is null until startUpload has run for this bean.
                if (oldBean.getUploader() != null) {
                    oldBean.getUploader().pause();
                }
                if (runningTasks.containsKey(oldBean.getVideoid())) {
                    runningTasks.remove(oldBean.getVideoid());
                }
                notifyState(oldBean);
                AppConfig.pickedVideoMap.get(oldBean.getVideoid()).setState(STATE_PAUSED);
                // Drops the task if it was still queued and never ran. The state posted above
                // already tells the listener.
                TaskExecutor.removeTask(task);
            }
        }
    }

    /**
     * Captures the bean but decides what to do only when the single worker thread reaches it,
     * because toggle or cancel may change the state while it waits.
     */
    public class UploadTask implements Runnable {
        private PickVideoBean bean;

        public UploadTask(PickVideoBean bean) {
            this.bean = bean;
        }

        @Override
        public void run() {
            // 暂停
            if (bean.getState() == STATE_PAUSED) {
                bean.getUploader().pause();
                notifyState(bean);
                return;
            }
            // 取消
            if (bean.getState() == STATE_CANCELLED) {
                notifyState(bean);
                runningTasks.remove(bean.getVideoid());
                AppConfig.pickedVideoMap.remove(bean.getVideoid());
                return;
            }
            // 重开
            if (bean.getState() == STATE_RESUMING) {
                // Resuming reuses the client stored on the bean by an earlier startUpload and
                // restarts only the start time, not the start size.
                bean.setDownloadTimeStart(System.currentTimeMillis());
                bean.getUploader().resume();
                bean.setState(STATE_UPLOADING);
                notifyState(bean);
                return;
            }

            // A fresh start passes through PREPARING before startUpload moves it to UPLOADING.
            bean.setState(STATE_PREPARING);
            AppConfig.pickedVideoMap.get(bean.getVideoid()).setState(STATE_PREPARING);
            notifyState(bean);
            startUpload(bean);
            // Remembered so stopAll can pause this upload. It is set after startUpload returns, by
            // which time the bean holds its client.
            currentBean = bean;
        }
    }

    /**
     * Returns once the client has started. Progress, success, failure and token expiry then arrive
     * through the callback below, and each one updates the bean and posts its state.
     */
    public void startUpload(final PickVideoBean bean) {
        Counter counter = new Counter(1);
        EventBus.getDefault().post(counter);
        AppConfig.isUploadOrDownload = true;


        // The start time and start size are reset on each fresh start, unlike on the resume path.
        bean.setDownloadTimeStart(System.currentTimeMillis());
        bean.setStartcurrentSize(0L);
        // Status 1 goes to the media library endpoint; reportStatus changes local state only for
        // status 2.
        reportStatus(bean, "1");
        bean.setState(STATE_UPLOADING);
        AppConfig.pickedVideoMap.get(bean.getVideoid()).setState(STATE_UPLOADING);
        notifyState(bean);

        final VODUploadClient uploadClient = new VODUploadClientImpl(QuateLioApplication.context);
        bean.setUploader(uploadClient);

        String filePath = bean.getData();
        File uploadFile = new File(filePath);
        // The file is added only if it exists on disk; init and start run either way.
        if (uploadFile.exists()) {
            VodInfo vodInfo = buildVodInfo(bean);
            // 上传文件添加到上传列表
            uploadClient.addFile(uploadFile.getAbsolutePath(), vodInfo);
        }

        // 开始上传
        uploadClient.init(new VODUploadCallback() {
            @Override
            public void onUploadStarted(UploadFileInfo uploadFileInfo) {
                // The bean's upload auth and address are applied to each file as the client begins
                // it.
                uploadClient.setUploadAuthAndAddress(uploadFileInfo, bean.getUploadAuth(), bean.getUploadAddress());
                logStatus(bean, "开始");
            }

            @Override
            public void onUploadSucceed(UploadFileInfo uploadFileInfo) {
                EventBus.getDefault().post(new Counter(2));
                AppConfig.isUploadOrDownload = false;

                logStatus(bean, "上传成功");
                // With a local cover image, the cover is uploaded first and status 2 is reported
                // from its callback; otherwise status 2 is reported at once.
                if (!TextUtils.isEmpty(bean.getThumImagePath())) {
                    uploadThumbnail(bean);
                } else {
                    reportStatus(bean, "2");
                }
            }


            @Override
            public void onUploadFailed(UploadFileInfo info, String code, String message) {
                markFailed(bean);
                AppConfig.pickedVideoMap.get(bean.getVideoid()).setState(UploadManager.STATE_FAILED);
                logStatus(bean, "上传失败");
            }

            @Override
            public void onUploadProgress(UploadFileInfo info, long uploadedSize, long totalSize) {
                // The percentage multiplies by 100 before the integer division, so 512 of 2048
                // bytes logs 25.
                DebugLog.log("onUploadProgress", +uploadedSize + "/" + totalSize + "=" + 100 * uploadedSize / totalSize);
                bean.setUploadedSize(uploadedSize);
                bean.setTotalSize(totalSize);
                // Progress is posted with the bean's current state, normally UPLOADING, so
                // listeners receive it as onUploading calls carrying the new sizes.
                notifyState(bean);
            }

            @Override
            public void onUploadTokenExpired() {
                // Fetches new auth from the server; refreshUploadAuth then either resumes this
                // client with it or marks the upload failed.
                refreshUploadAuth(bean.getVideoid(), uploadClient);
            }

            @Override
            public void onUploadRetry(String code, String message) {
                DebugLog.log("onUploadRetry", "onUploadRetry");
            }

            @Override
            public void onUploadRetryResume() {
                DebugLog.log("onUploadRetryResume", "onUploadRetryResume");
                // When a retry resumes, the bean and its map entry are set back to UPLOADING.
                bean.setState(UploadManager.STATE_UPLOADING);
                notifyState(bean);
                AppConfig.pickedVideoMap.get(bean.getVideoid()).setState(UploadManager.STATE_UPLOADING);
            }
        });
        uploadClient.start();
    }

    /**
     * 刷新上传凭证
     */
    private void refreshUploadAuth(final String videoid, final VODUploadClient mUploader) {
        // Requests fresh upload auth for this video id. On success, the given client resumes with
        // the auth read from the response's appendData.
        Map<String, String> params = new HashMap<>();
        // umiid and utoken come from AppConfig.userUmiid and userUtoken, as in reportStatus.
        params.put("umiid", AppConfig.userUmiid);
        params.put("utoken", AppConfig.userUtoken);
        params.put("videoid", videoid);
        HttpCallback callback = new HttpCallback() {
            @Override
            public <T> void analysisData(String res, int funCode) {
                VodUploadBean vodUploadBean = GsonUtil.fromJson2(res, VodUploadBean.class);
                VodUploadBean.AppendDataBean appendData = vodUploadBean.getAppendData();
                // 重新设置上传凭证，继续上传
                mUploader.resumeWithAuth(appendData.getUploadauth());
            }

            // On error the client is not resumed, and the upload is marked failed.
            @Override
            public <T> void errorhandle(Call call, final Exception e, int funCode) {
                // The bean is looked up again in the shared map because only the id was captured;
                // if the id has left the map, nothing is marked.
                PickVideoBean bean = AppConfig.pickedVideoMap.get(videoid);
                if (bean != null) {
                    markFailed(bean);
                }
            }
        };
        callback.getRequest(BaseActivity.mBaseActivity, ApiUrls.refreshAliyunVodUrl, params, false, false, false, null);

    }

    private void uploadThumbnail(final PickVideoBean bean) {
        // The whole cover image is read into memory and stored under a path built from the video
        // id.
        byte[] bytes = AudioPlayerHolder.readFileBytes(bean.getThumImagePath());
        OssHelper ossHelper = new OssHelper();
        ossHelper.uploadBytes(bytes, OssPathUtils.buildVodCoverPath(bean.getVideoid()), new OssHelper.OssTransferCallback() {
            @Override
            public void onSuccess(String netUrl) {
                bean.setThumNetworkPath(netUrl);
                // Both outcomes report status 2, so a failed cover upload still ends in success,
                // only without a coverurl.
                reportStatus(bean, "2");
            }

            @Override
            public void onError() {
                reportStatus(bean, "2");
            }
        });
    }

    /**
     * Posts the JSON to the media library endpoint; coverurl is sent only after a cover has been
     * uploaded.
     */
    private void reportStatus(final PickVideoBean bean, final String status) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("umiid", AppConfig.userUmiid);
            jsonObject.put("utoken", AppConfig.userUtoken);
            jsonObject.put("client", AppConfig.appType);
            jsonObject.put("mediaid", bean.getMediaid());
            jsonObject.put("status", status);
            if (!TextUtils.isEmpty(bean.getThumNetworkPath())) {
                jsonObject.put("coverurl", bean.getThumNetworkPath());
            }
        } catch (JSONException e) {
            // A JSON error is only printed, and the request is still sent with whatever fields
            // were set.
            e.printStackTrace();
        }

        HttpCallback callback = new HttpCallback() {
            @Override
            public <T> void analysisData(String res, int funCode) {
                // For status 2, a server reply and a server error end the same way: the bean
                // becomes SUCCESS, the state is posted and the id leaves runningTasks. Replies for
                // status 1 change nothing.
                if (status.equals("2")) {
                    bean.setState(UploadManager.STATE_SUCCESS);
                    notifyState(bean);
                    runningTasks.remove(bean.getVideoid());
                    AppConfig.pickedVideoMap.get(bean.getVideoid()).setState(UploadManager.STATE_SUCCESS);
                }
            }

            @Override
            public <T> void errorhandle(Call call, final Exception e, int funCode) {
                if (status.equals("2")) {
                    bean.setState(UploadManager.STATE_SUCCESS);
                    notifyState(bean);
                    runningTasks.remove(bean.getVideoid());
                    AppConfig.pickedVideoMap.get(bean.getVideoid()).setState(UploadManager.STATE_SUCCESS);
                }
            }
        };
        callback.postJson(BaseActivity.mBaseActivity, ApiUrls.editMediaLibUrl, jsonObject.toString(), false, false, false, null);
    }

    /**
     * 创建点播上传时的vodinfo数据
     *
     * @return VodInfo
     */
    private VodInfo buildVodInfo(PickVideoBean bean) {
        VodInfo vodInfo = new VodInfo();
        // The upload asks for processing, turns the watermark off and sets priority to 7.
        vodInfo.setIsProcess(true);
        vodInfo.setIsShowWaterMark(false);
        vodInfo.setPriority(7);
        return vodInfo;
    }

    public static void logStatus(PickVideoBean bean, String state) {
    }

    @SuppressLint("HandlerLeak")
    private class StateHandler extends Handler {

        private StateHandler() {
            // Bound to the main looper, so listener callbacks run on the UI thread whichever
            // thread posted the state.
            super(Looper.getMainLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            PickVideoBean bean = (PickVideoBean) msg.obj;
            // Only the listener registered for the bean's id is called. Without one, or for a
            // state with no case such as IDLE, the message is dropped.
            if (listeners.containsKey(bean.getVideoid())) {
                UploadListener listener = listeners.get(bean.getVideoid());
                switch (msg.arg1) {
                    case STATE_PREPARING:
                        listener.onPreparing(bean);
                        break;
                    case STATE_QUEUED:
                        listener.onQueued(bean);
                        break;
                    case STATE_UPLOADING:
                        listener.onUploading(bean);
                        break;
                    case STATE_PAUSED:
                        listener.onPaused(bean);
                        break;
                    case STATE_CANCELLED:
                        listener.onCancelled(bean);
                        break;
                    case STATE_FAILED:
                        listener.onFailed(bean);
                        break;
                    case STATE_SUCCESS:
                        listener.onSuccess(bean);
                        break;
                    case STATE_RESUMING:
                        listener.onResuming(bean);
                        break;

                }
            }
        }
    }

}
