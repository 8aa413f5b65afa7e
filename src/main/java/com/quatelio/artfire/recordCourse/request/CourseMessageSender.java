/*
 * Queues course-record messages and posts them one at a time to makeClassroomRecordUrl, alongside
 * plain wrappers for the other classroom requests. addMessage appends to pendingMessages and calls
 * sendNextMessage, which builds the request body from the head item's state and content type,
 * first uploading image or audio bytes through OssHelper where that branch needs a file URL, then
 * calls postMessage. Every finished post, and every failed upload, clears sending, removes the
 * head and starts the next item. Once the queue is empty the activity's upload flag is cleared,
 * unless a response asked for a record resort, which is requested first.
 */
package com.quatelio.artfire.recordCourse.request;

import android.app.Activity;
import android.graphics.Bitmap;
import android.util.Log;

import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.bean.VodUploadBean;
import com.quatelio.artfire.aliyun.upload.UploadManager;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.recordCourse.activity.RecordCourseActivity;
import com.quatelio.artfire.recordCourse.bean.CourseDataBean;
import com.quatelio.artfire.recordCourse.bean.LockStautsBean;
import com.quatelio.artfire.recordCourse.bean.MessageBean;
import com.quatelio.artfire.recordCourse.bean.PickVideoBean;
import com.quatelio.artfire.utils.AudioPlayerHolder;
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.ImageUtil;
import com.quatelio.artfire.utils.OssHelper;
import com.quatelio.artfire.utils.OssPathUtils;
import com.quatelio.artfire.utils.SpUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseMessageSender implements CourseMessageApi {
    private VODUploadClient uploadClient;
    /**
     * Last bitmap decoded for an image message in state "2" or "3"; each such message replaces it.
     */
    private Bitmap bitmap;
    /**
     * activity, tag, showLoading, showError, autoRetry and tagObject are overwritten by every
     * addMessage call and read when a post or resort actually goes out or completes, so queued
     * items use the settings of the latest call. Example: add A with tag "X", then add B with tag
     * "Y" while A is in flight; A's result reaches the activity with tag "Y".
     */
    private Activity activity;
    private String tag;
    private boolean showLoading;
    private boolean showError;
    private boolean autoRetry;
    private Object tagObject;
    /**
     * Set when any post response in the current batch returns a messageId containing "."; checked
     * and cleared only when a successful post empties the queue.
     */
    private boolean needSync;
    /**
     * Course of the item most recently started; requestRecordSort sends it as courseid.
     */
    private String courseId;
    /**
     * State of the item most recently started; when the queue empties, only this last value
     * decides whether lock status is reloaded.
     */
    private String state;
    /**
     * True from the moment sendNextMessage starts an item until that item's post or failed upload
     * finishes.
     */
    private boolean sending;
    /**
     * FIFO queue; index 0 is the item in flight, and it is removed only when its request finishes,
     * whether it succeeds or fails.
     */
    private List<CourseDataBean.AppendDataBean.ListgctBean> pendingMessages = new ArrayList<>();

    /**
     * The three Boolean parameters are unboxed into primitive fields, so null for any of them
     * throws NullPointerException. The bean is always appended; if another item is in flight,
     * sendNextMessage returns at once and this bean waits until the running item's completion
     * starts it.
     */
    @Override
    public void addMessage(Activity activity, String tag, CourseDataBean.AppendDataBean.ListgctBean bean,
                           Boolean showLoading, Boolean showError, Boolean autoRetry, Object tagObject) {
        // activity must implement ResponseCallback and also be a RecordCourseActivity; the
        // RecordCourseActivity cast happens only when the queue empties.
        this.activity = activity;
        this.tag = tag;
        this.showLoading = showLoading;
        this.showError = showError;
        this.autoRetry = autoRetry;
        this.tagObject = tagObject;
        pendingMessages.add(bean);
        sendNextMessage();
    }

    // Sends the first queued message; only one message is in flight at a time.
    private void sendNextMessage() {
        // Completion handlers clear this flag before calling back in, so a call from addMessage
        // during a pending request only leaves the new bean queued.
        if (sending) return;
        sending = true;
        // Read, not removed: the completion handlers call remove(0) on this same head, which keeps
        // the queue and the in-flight item in step.
        CourseDataBean.AppendDataBean.ListgctBean listgctBean = pendingMessages.get(0);
        courseId = listgctBean.getCourseid();
        MessageBean messageBean = new MessageBean();
        messageBean.setCourseid(courseId);
        MessageBean.ContentBean contentBean = new MessageBean.ContentBean();
        // state selects the body sent: "0" gives message type "1", "1" a flat JSON body with type
        // "2", "2" type "3" with the messageId, "3" type "4" with an optional below id, and "4"
        // type "5" with optional below and above ids.
        state = listgctBean.getState();
        if (listgctBean.getState().equals("0")) {
            // time is the moment of sending in epoch milliseconds as a string, not a time stored
            // on the bean.
            contentBean.setTime(System.currentTimeMillis() + "");
            contentBean.setContenttype(listgctBean.getContenttype());
            contentBean.setGroupchatid(listgctBean.getGroupchatid());
            contentBean.setNickname(listgctBean.getNickname());
            contentBean.setUmiid(listgctBean.getUmiid());
            contentBean.setUsericon(listgctBean.getUsericon());
            contentBean.setCourseid(courseId);
            contentBean.setUserid(listgctBean.getUserid());
            messageBean.setType("1");
            messageBean.setContent(contentBean);
            // Text content needs no upload and is posted immediately.
            if (listgctBean.getContenttype().equals("1")) {
                contentBean.setBody(listgctBean.getBody());
                postMessage(GsonUtil.toJson2(messageBean), listgctBean);
            } else if (listgctBean.getContenttype().equals("2")) {
                // State "0" uploads the file's raw bytes unchanged, while states "2" and "3"
                // decode a sampled bitmap and re-encode it.
                byte[] desImage = FileUtils2.readBytes(listgctBean.getLocalPath2());
                OssHelper ossHelper = new OssHelper();
                // The object path is built from "shangkequ", courseId and a .jpg suffix.
                String path = OssPathUtils.buildYikeFilePath("shangkequ", courseId, ".jpg");
                // Dimensions are read from the local file before the upload, so the callback can
                // pick the thumbnail's limiting side and report the size.
                int w = ImageUtil.getImageDimension(listgctBean.getLocalPath2(), "w");
                int h = ImageUtil.getImageDimension(listgctBean.getLocalPath2(), "h");
                ossHelper.uploadBytes(desImage, path, new OssHelper.OssTransferCallback() {
                    @Override
                    public void onSuccess(String filePath) {
                        // The URL is also written back to the queued bean, so the bean handed to
                        // the activity after the post carries it.
                        contentBean.setFileurl1(filePath);
                        listgctBean.setFileurl1(filePath);
                        // Portrait images get a 300 pixel width limit and all others a 300 pixel
                        // height limit, through the OSS image-processing query. Example: 1080x1920
                        // has w < h, so the thumbnail URL ends in w_300; a 1920x1080 image ends in
                        // h_300.
                        if (w < h) {
                            contentBean.setFileurl2(filePath + "?x-oss-process=image/resize,m_lfit,w_300");
                        } else {
                            contentBean.setFileurl2(filePath + "?x-oss-process=image/resize,m_lfit,h_300");
                        }
                        contentBean.setImageWidth(w + "");
                        contentBean.setImageHeight(h + "");
                        // Image messages carry the localized image string as body instead of user
                        // text.
                        contentBean.setBody(activity.getString(R.string.image));
                        postMessage(GsonUtil.toJson2(messageBean), listgctBean);
                    }

                    @Override
                    public void onError() {
                        // A failed upload ends the item here: it is removed without being posted
                        // and the next one starts. In state "0", an empty queue only clears the
                        // activity's upload flag.
                        sending = false;
                        pendingMessages.remove(0);
                        if (pendingMessages != null && pendingMessages.size() > 0) {
                            sendNextMessage();
                        } else {
                            ((RecordCourseActivity) activity).setUploadInProgress(false);
                        }
                    }
                });
            } else if (listgctBean.getContenttype().equals("4")) {
                // Audio is read from getLocalPath, not the getLocalPath2 used for images, and is
                // stored with a .mp3 suffix.
                byte[] desAudio = AudioPlayerHolder.readFileBytes(listgctBean.getLocalPath());
                OssHelper ossHelper = new OssHelper();
                String path = OssPathUtils.buildYikeFilePath("shangkequ", courseId, ".mp3");
                ossHelper.uploadBytes(desAudio, path, new OssHelper.OssTransferCallback() {
                    @Override
                    public void onSuccess(String filePath) {
                        // Body and duration are copied only after the upload succeeds, together
                        // with the returned URL.
                        contentBean.setBody(listgctBean.getBody());
                        contentBean.setVoiceduration(listgctBean.getVoiceduration());
                        contentBean.setFileurl1(filePath);
                        postMessage(GsonUtil.toJson2(messageBean), listgctBean);
                    }

                    @Override
                    public void onError() {
                        sending = false;
                        pendingMessages.remove(0);
                        if (pendingMessages != null && pendingMessages.size() > 0) {
                            sendNextMessage();
                        } else {
                            ((RecordCourseActivity) activity).setUploadInProgress(false);
                        }
                    }
                });

            } else if (listgctBean.getContenttype().equals("5")) {
                // Video is posted from metadata only; any file upload is started afterwards by
                // fillVideoContent.
                fillVideoContent(contentBean, listgctBean, messageBean);
            } else if (listgctBean.getContenttype().equals("6")) {
                // Link fields are copied as they are and posted without any upload.
                contentBean.setBody(listgctBean.getBody());
                contentBean.setLinkurl(listgctBean.getLinkurl());
                contentBean.setLinktitle(listgctBean.getLinktitle());
                contentBean.setLinktype(listgctBean.getLinktype());
                postMessage(GsonUtil.toJson2(messageBean), listgctBean);
            }
        } else if (listgctBean.getState().equals("1")) {
            // State "1" skips MessageBean and posts a flat JSON object holding the session
            // credentials from AppConfig, courseid, type "2" and groupchatid, with no content
            // fields.
            Map<String, String> params = new HashMap<>();
            params.put("umiid", AppConfig.userUmiid);
            params.put("utoken", AppConfig.userUtoken);
            params.put("client", AppConfig.appType);
            params.put("courseid", courseId);
            params.put("type", "2");
            params.put("groupchatid", listgctBean.getGroupchatid());
            String jsonParams = new JSONObject(params).toString();
            postMessage(jsonParams, listgctBean);
        } else if (listgctBean.getState().equals("2")) {
            // Here groupchatid also goes on the outer message, and the content carries the
            // existing messageId.
            messageBean.setType("3");
            messageBean.setGroupchatid(listgctBean.getGroupchatid());
            contentBean.setTime(System.currentTimeMillis() + "");
            contentBean.setContenttype(listgctBean.getContenttype());
            contentBean.setGroupchatid(listgctBean.getGroupchatid());
            contentBean.setNickname(listgctBean.getNickname());
            contentBean.setUmiid(listgctBean.getUmiid());
            contentBean.setUsericon(listgctBean.getUsericon());
            contentBean.setCourseid(courseId);
            contentBean.setUserid(listgctBean.getUserid());
            contentBean.setMessageId(listgctBean.getMessageId());
            messageBean.setContent(contentBean);
            // Text goes out directly, as in state "0".
            if (listgctBean.getContenttype().equals("1")) {
                contentBean.setBody(listgctBean.getBody());
                postMessage(GsonUtil.toJson2(messageBean), listgctBean);
            } else if (listgctBean.getContenttype().equals("2")) {
                // The bitmap is decoded at sampled resolution and re-encoded as JPEG at quality
                // 100, so the uploaded bytes and the width and height read from uploadBitmap in
                // the callback are those of the sampled image, not of the original file.
                bitmap = ImageUtil.loadSampledBitmap(listgctBean.getLocalPath2());
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] desImage = baos.toByteArray();
                OssHelper ossHelper = new OssHelper();
                Bitmap uploadBitmap = bitmap;
                String path = OssPathUtils.buildYikeFilePath("shangkequ", courseId, ".jpg");
                ossHelper.uploadBytes(desImage, path, new OssHelper.OssTransferCallback() {
                    @Override
                    public void onSuccess(String filePath) {
                        contentBean.setFileurl1(filePath);
                        listgctBean.setFileurl1(filePath);
                        // Here the thumbnail is fitted inside a 300 by 300 box whatever the
                        // orientation.
                        contentBean.setFileurl2(filePath + "?x-oss-process=image/resize,m_lfit,h_300,w_300");
                        contentBean.setImageWidth(uploadBitmap.getWidth() + "");
                        contentBean.setImageHeight(uploadBitmap.getHeight() + "");
                        contentBean.setBody(activity.getString(R.string.image));
                        postMessage(GsonUtil.toJson2(messageBean), listgctBean);
                    }

                    @Override
                    public void onError() {
                        // Unlike state "0", emptying the queue on upload failure here also asks
                        // the activity to reload lock status.
                        sending = false;
                        pendingMessages.remove(0);
                        if (pendingMessages != null && pendingMessages.size() > 0) {
                            sendNextMessage();
                        } else {
                            ((RecordCourseActivity) activity).setUploadInProgress(false);
                            ((RecordCourseActivity) activity).loadLockStatus("unlock,", false);
                        }
                    }
                });
            } else if (listgctBean.getContenttype().equals("4")) {
                // Same audio upload as in state "0".
                byte[] desAudio = AudioPlayerHolder.readFileBytes(listgctBean.getLocalPath());
                OssHelper ossHelper = new OssHelper();
                String path = OssPathUtils.buildYikeFilePath("shangkequ", courseId, ".mp3");
                ossHelper.uploadBytes(desAudio, path, new OssHelper.OssTransferCallback() {
                    @Override
                    public void onSuccess(String filePath) {
                        contentBean.setBody(listgctBean.getBody());
                        contentBean.setVoiceduration(listgctBean.getVoiceduration());
                        contentBean.setFileurl1(filePath);
                        postMessage(GsonUtil.toJson2(messageBean), listgctBean);
                    }

                    @Override
                    public void onError() {
                        sending = false;
                        pendingMessages.remove(0);
                        if (pendingMessages != null && pendingMessages.size() > 0) {
                            sendNextMessage();
                        } else {
                            ((RecordCourseActivity) activity).setUploadInProgress(false);
                            ((RecordCourseActivity) activity).loadLockStatus("unlock,", false);
                        }
                    }
                });
            } else if (listgctBean.getContenttype().equals("5")) {
                fillVideoContent(contentBean, listgctBean, messageBean);
            } else if (listgctBean.getContenttype().equals("6")) {
                contentBean.setBody(listgctBean.getBody());
                contentBean.setLinkurl(listgctBean.getLinkurl());
                contentBean.setLinktitle(listgctBean.getLinktitle());
                contentBean.setLinktype(listgctBean.getLinktype());
                postMessage(GsonUtil.toJson2(messageBean), listgctBean);
            }
        } else if (listgctBean.getState().equals("3")) {
            // Unlike state "2", neither an outer groupchatid nor a messageId is set;
            // belowgroupchatid is set only when present.
            messageBean.setType("4");
            if (listgctBean.getBelowgroupchatid() != null) {
                messageBean.setBelowgroupchatid(listgctBean.getBelowgroupchatid());
            }
            contentBean.setTime(System.currentTimeMillis() + "");
            contentBean.setContenttype(listgctBean.getContenttype());
            contentBean.setGroupchatid(listgctBean.getGroupchatid());
            contentBean.setNickname(listgctBean.getNickname());
            contentBean.setUmiid(listgctBean.getUmiid());
            contentBean.setUsericon(listgctBean.getUsericon());
            contentBean.setCourseid(courseId);
            contentBean.setUserid(listgctBean.getUserid());
            messageBean.setContent(contentBean);
            if (listgctBean.getContenttype().equals("1")) {
                contentBean.setBody(listgctBean.getBody());
                postMessage(GsonUtil.toJson2(messageBean), listgctBean);
            } else if (listgctBean.getContenttype().equals("2")) {
                // Same sampled re-encode and upload as in state "2".
                bitmap = ImageUtil.loadSampledBitmap(listgctBean.getLocalPath2());
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] desImage = baos.toByteArray();
                OssHelper ossHelper = new OssHelper();
                Bitmap uploadBitmap = bitmap;
                String path = OssPathUtils.buildYikeFilePath("shangkequ", courseId, ".jpg");
                ossHelper.uploadBytes(desImage, path, new OssHelper.OssTransferCallback() {
                    @Override
                    public void onSuccess(String filePath) {
                        contentBean.setFileurl1(filePath);
                        listgctBean.setFileurl1(filePath);
                        contentBean.setFileurl2(filePath + "?x-oss-process=image/resize,m_lfit,h_300,w_300");
                        contentBean.setImageWidth(uploadBitmap.getWidth() + "");
                        contentBean.setImageHeight(uploadBitmap.getHeight() + "");
                        contentBean.setBody(activity.getString(R.string.image));
                        postMessage(GsonUtil.toJson2(messageBean), listgctBean);
                    }

                    @Override
                    public void onError() {
                        sending = false;
                        pendingMessages.remove(0);
                        if (pendingMessages != null && pendingMessages.size() > 0) {
                            sendNextMessage();
                        } else {
                            ((RecordCourseActivity) activity).setUploadInProgress(false);
                            ((RecordCourseActivity) activity).loadLockStatus("unlock,", false);
                        }
                    }
                });
            } else if (listgctBean.getContenttype().equals("4")) {
                byte[] desAudio = AudioPlayerHolder.readFileBytes(listgctBean.getLocalPath());
                OssHelper ossHelper = new OssHelper();
                String path = OssPathUtils.buildYikeFilePath("shangkequ", courseId, ".mp3");
                ossHelper.uploadBytes(desAudio, path, new OssHelper.OssTransferCallback() {
                    @Override
                    public void onSuccess(String filePath) {
                        contentBean.setBody(listgctBean.getBody());
                        contentBean.setVoiceduration(listgctBean.getVoiceduration());
                        contentBean.setFileurl1(filePath);
                        postMessage(GsonUtil.toJson2(messageBean), listgctBean);
                    }

                    @Override
                    public void onError() {
                        sending = false;
                        pendingMessages.remove(0);
                        if (pendingMessages != null && pendingMessages.size() > 0) {
                            sendNextMessage();
                        } else {
                            ((RecordCourseActivity) activity).setUploadInProgress(false);
                            ((RecordCourseActivity) activity).loadLockStatus("unlock,", false);
                        }
                    }
                });

            } else if (listgctBean.getContenttype().equals("5")) {
                fillVideoContent(contentBean, listgctBean, messageBean);
            } else if (listgctBean.getContenttype().equals("6")) {
                contentBean.setBody(listgctBean.getBody());
                contentBean.setLinkurl(listgctBean.getLinkurl());
                contentBean.setLinktitle(listgctBean.getLinktitle());
                contentBean.setLinktype(listgctBean.getLinktype());
                postMessage(GsonUtil.toJson2(messageBean), listgctBean);
            }
        } else if (listgctBean.getState().equals("4")) {
            // State "4" sends groupchatid plus whichever of the below and above ids are non-null.
            messageBean.setType("5");
            messageBean.setGroupchatid(listgctBean.getGroupchatid());
            if (listgctBean.getBelowgroupchatid() != null) {
                messageBean.setBelowgroupchatid(listgctBean.getBelowgroupchatid());
            }
            if (listgctBean.getAbovegroupchatid() != null) {
                messageBean.setAbovegroupchatid(listgctBean.getAbovegroupchatid());
            }
            contentBean.setTime(System.currentTimeMillis() + "");
            contentBean.setContenttype(listgctBean.getContenttype());
            contentBean.setGroupchatid(listgctBean.getGroupchatid());
            contentBean.setNickname(listgctBean.getNickname());
            contentBean.setUmiid(listgctBean.getUmiid());
            contentBean.setUsericon(listgctBean.getUsericon());
            contentBean.setCourseid(courseId);
            contentBean.setUserid(listgctBean.getUserid());
            messageBean.setContent(contentBean);
            if (listgctBean.getContenttype().equals("1")) {
                contentBean.setBody(listgctBean.getBody());
                postMessage(GsonUtil.toJson2(messageBean), listgctBean);
            } else if (listgctBean.getContenttype().equals("2")) {
                // State "4" uploads nothing: image, audio and video reuse the URLs, sizes and ids
                // already stored on the bean.
                contentBean.setFileurl1(listgctBean.getFileurl1());
                contentBean.setFileurl2(listgctBean.getFileurl2());
                contentBean.setImageWidth(listgctBean.getImageWidth());
                contentBean.setImageHeight(listgctBean.getImageHeight());
                contentBean.setBody(activity.getString(R.string.image));
                postMessage(GsonUtil.toJson2(messageBean), listgctBean);
            } else if (listgctBean.getContenttype().equals("4")) {
                contentBean.setBody(listgctBean.getBody());
                contentBean.setVoiceduration(listgctBean.getVoiceduration());
                contentBean.setFileurl1(listgctBean.getFileurl1());
                postMessage(GsonUtil.toJson2(messageBean), listgctBean);

            } else if (listgctBean.getContenttype().equals("5")) {
                // Video fields are copied inline rather than through fillVideoContent, so no
                // upload starts and no local path is recorded.
                contentBean.setBody(listgctBean.getBody());
                contentBean.setVideotitle(listgctBean.getVideotitle());
                contentBean.setVideowidth(listgctBean.getVideowidth());
                contentBean.setVideoheight(listgctBean.getVideoheight());
                contentBean.setVideosize(listgctBean.getVideosize());
                contentBean.setVideoduration(listgctBean.getVideoduration());
                contentBean.setMediaid(listgctBean.getMediaid());
                contentBean.setVideoid(listgctBean.getVideoid());
                postMessage(GsonUtil.toJson2(messageBean), listgctBean);
            } else if (listgctBean.getContenttype().equals("6")) {
                contentBean.setBody(listgctBean.getBody());
                contentBean.setLinkurl(listgctBean.getLinkurl());
                contentBean.setLinktitle(listgctBean.getLinktitle());
                contentBean.setLinktype(listgctBean.getLinktype());
                postMessage(GsonUtil.toJson2(messageBean), listgctBean);
            }
        }
    }

    /**
     * Copies the video metadata into the content and posts it; the queue advances on this post's
     * result, not on the file upload that may follow.
     */
    private void fillVideoContent(MessageBean.ContentBean contentBean, CourseDataBean.AppendDataBean.ListgctBean listgctBean, MessageBean messageBean) {
        contentBean.setBody(listgctBean.getBody());
        contentBean.setVideotitle(listgctBean.getVideotitle());
        contentBean.setVideowidth(listgctBean.getVideowidth());
        contentBean.setVideoheight(listgctBean.getVideoheight());
        contentBean.setVideosize(listgctBean.getVideosize());
        contentBean.setVideoduration(listgctBean.getVideoduration());
        contentBean.setMediaid(listgctBean.getMediaid());
        contentBean.setVideoid(listgctBean.getVideoid());
        postMessage(GsonUtil.toJson2(messageBean), listgctBean);

        // Only videoFlag 1 records the local file and starts its upload; any other value posts
        // metadata only.
        if (listgctBean.getVideoFlag() == 1) {
            // The stored map, keyed by videoid with the local path as value, grows across
            // messages; a missing map starts empty.
            Map<String, String> uploadVideosMap = SpUtils.getMap(activity, AppConfig.uploadedVideoListKey);
            if (uploadVideosMap == null) {
                uploadVideosMap = new HashMap<>();
            }
            uploadVideosMap.put(listgctBean.getVideoid(), listgctBean.getVideoLoackPath());
            SpUtils.putMap(activity, AppConfig.uploadedVideoListKey, uploadVideosMap);

            // Read back only for the log line below; nothing later uses it.
            Map<String, String> savedVideosMap = SpUtils.getMap(activity, AppConfig.uploadedVideoListKey);
            Log.e("TTTTT", savedVideosMap.size() + " === map1===" + savedVideosMap.toString());

            startVideoUpload(listgctBean);
        }
    }

    /**
     * Rebuilds a PickVideoBean from the bean's video fields, including the upload auth and address
     * it already holds, puts it in AppConfig.pickedVideoMap under its videoid, replacing any entry
     * with that id, and passes it to UploadManager's toggle.
     */
    private void startVideoUpload(CourseDataBean.AppendDataBean.ListgctBean listgctBean) {
        PickVideoBean pickVideoBean = new PickVideoBean();
        pickVideoBean.setVideoid(listgctBean.getVideoid());
        pickVideoBean.setUploadAuth(listgctBean.getUploadAuth());
        pickVideoBean.setUploadAddress(listgctBean.getUploadAddress());
        pickVideoBean.setMediaid(listgctBean.getMediaid());
        pickVideoBean.setVedioName(listgctBean.getVideoName());
        pickVideoBean.setTitle(listgctBean.getVideotitle());
        pickVideoBean.setSize(listgctBean.getVideosize());
        pickVideoBean.setDuration(listgctBean.getVideoduration());
        pickVideoBean.setWidth(listgctBean.getVideowidth());
        pickVideoBean.setHeight(listgctBean.getVideoheight());
        pickVideoBean.setDateAdd(listgctBean.getVideoDateAdd());
        pickVideoBean.setData(listgctBean.getVideoLoackPath());
        pickVideoBean.setThumImagePath(listgctBean.getVideoThumImage());
        AppConfig.pickedVideoMap.put(pickVideoBean.getVideoid(), pickVideoBean);
        UploadManager.getInstance().toggle(pickVideoBean);
    }

    /**
     * POSTs the JSON body to makeClassroomRecordUrl using the shared request flags. Each outcome
     * ends the head item: it is removed, and either the next item starts or, when none remain, the
     * batch is closed.
     */
    private void postMessage(String string, CourseDataBean.AppendDataBean.ListgctBean listgctBean) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int con) {
                // Cleared first, so the guard in sendNextMessage does not refuse the call below.
                sending = false;
                try {
                    // The server's lastedittime and messageId overwrite the bean's time and
                    // messageId before the activity sees it. If the body lacks appendData or
                    // either key, the JSONException is only printed and the bean is delivered with
                    // its previous values.
                    JSONObject jsonObject = new JSONObject(response.toString());
                    JSONObject appendData = jsonObject.getJSONObject("appendData");
                    String lastedittime = appendData.getString("lastedittime");
                    String messageId = appendData.getString("messageId");
                    // a messageId containing "." requires the records to be resorted afterwards
                    if (messageId.indexOf(".") != -1) {
                        // The flag builds up across the batch. Example: three queued posts where
                        // only the second returns "12.5" lead to one resort request, sent after
                        // the third succeeds.
                        needSync = true;
                    }
                    listgctBean.setTime(lastedittime);
                    listgctBean.setMessageId(messageId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((ResponseCallback) activity).analysisData(tag, listgctBean, con);
                // The head is this post's item, because only one item is ever in flight.
                pendingMessages.remove(0);
                if (pendingMessages != null && pendingMessages.size() > 0) {
                    sendNextMessage();
                } else {
                    // When a resort is due, the upload flag is not cleared here; requestRecordSort
                    // clears it only if that request fails.
                    if (needSync) {
                        needSync = false;
                        requestRecordSort();
                    } else {
                        ((RecordCourseActivity) activity).setUploadInProgress(false);
                        // state is the last item's state, so a batch ending with a state "0" item
                        // skips the lock reload even if earlier items had other states.
                        if (state.equals("1") || state.equals("2") || state.equals("3") || state.equals("4")) {
                            ((RecordCourseActivity) activity).loadLockStatus("unlock,", false);
                        }
                    }
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int con) {
                ((ResponseCallback) activity).errorhandle(tag, call, e, con);
                // A failed post is reported, dropped and skipped. needSync is neither checked nor
                // cleared on this path, so a resort flagged earlier waits for a later batch that
                // empties through a successful post.
                sending = false;
                pendingMessages.remove(0);
                if (pendingMessages != null && pendingMessages.size() > 0) {
                    sendNextMessage();
                } else {
                    ((RecordCourseActivity) activity).setUploadInProgress(false);
                    if (state.equals("1") || state.equals("2") || state.equals("3") || state.equals("4")) {
                        ((RecordCourseActivity) activity).loadLockStatus("unlock,", false);
                    }
                }
            }
        }.postJson(activity, ApiUrls.makeClassroomRecordUrl, string, showLoading, showError, autoRetry, tagObject);
    }

    /**
     * GETs resortClassroomRecordUrl for the course of the most recently started item, using the
     * shared flags and no context object. Success forwards the raw response to the activity under
     * the fixed tag "RECORD_SORT"; failure forwards the error and then clears the upload flag and
     * reloads lock status, the steps postMessage left out.
     */
    public void requestRecordSort() {
        Map<String, String> params = new HashMap<>();
        params.put("umiid", AppConfig.userUmiid);
        params.put("utoken", AppConfig.userUtoken);
        params.put("courseid", courseId);
        params.put("umiid", AppConfig.userUmiid);
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int con) {
                ((ResponseCallback) activity).analysisData("RECORD_SORT", response, con);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int con) {
                ((ResponseCallback) activity).errorhandle("RECORD_SORT", call, e, con);
                ((RecordCourseActivity) activity).setUploadInProgress(false);
                ((RecordCourseActivity) activity).loadLockStatus("unlock,", false);
            }
        }.getRequest(activity, ApiUrls.resortClassroomRecordUrl, params, showLoading, showError, autoRetry, null);
    }

    /**
     * POSTs the caller's JSON string to createAliyunVodUploadVideoUrl, apart from the message
     * queue and using its own parameters rather than the shared fields. On success the returned
     * videoid, mediaid, upload address and upload auth are written into the caller's
     * pickVideoBean, which is then passed to the activity.
     */
    @Override
    public void uploadVideo(Activity activity, String tag, String params, Boolean showLoading, Boolean showError, Boolean cancelAble, Object context, PickVideoBean pickVideoBean) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int con) {
                // The response is parsed into VodUploadBean; only its appendData fields are used.
                VodUploadBean vodUploadBean = GsonUtil.fromJson2(response, VodUploadBean.class);
                pickVideoBean.setVideoid(vodUploadBean.getAppendData().getVideoid());
                pickVideoBean.setMediaid(vodUploadBean.getAppendData().getMediaid());
                pickVideoBean.setUploadAddress(vodUploadBean.getAppendData().getUploadaddress());
                pickVideoBean.setUploadAuth(vodUploadBean.getAppendData().getUploadauth());
                ((ResponseCallback) activity).analysisData(tag, pickVideoBean, con);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int con) {
                ((ResponseCallback) activity).errorhandle(tag, call, e, con);
            }
        }.postJson(activity, ApiUrls.createAliyunVodUploadVideoUrl, params, showLoading, showError, cancelAble, context);
    }

    /**
     * GETs getClassroomRecordUrl and delivers either the body parsed as a CourseDataBean or the
     * error to the activity under the caller's tag.
     */
    @Override
    public void requestCourseData(Activity activity, String tag, Map<String, String> params,
                                  Boolean showLoading, Boolean showError, Boolean cancelAble, Object context) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int con) {
                CourseDataBean courseDataBean = GsonUtil.fromJson2(response, CourseDataBean.class);
                ((ResponseCallback) activity).analysisData(tag, courseDataBean, con);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int con) {
                ((ResponseCallback) activity).errorhandle(tag, call, e, con);
            }
        }.getRequest(activity, ApiUrls.getClassroomRecordUrl, params, showLoading, showError, cancelAble, context);
    }

    /**
     * GETs lockClassroomUrl; the body is parsed into LockStautsBean only when needCallBack is
     * true, and otherwise both outcomes are dropped once the request completes.
     */
    @Override
    public void requestLockStatus(Activity activity, String tag, Map<String, String> params,
                                  Boolean showLoading, Boolean showError, Boolean cancelAble, Object context,
                                  boolean needCallBack) {
        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int con) {
                if (needCallBack) {
                    LockStautsBean lockStautsBean = GsonUtil.fromJson2(response, LockStautsBean.class);
                    ((ResponseCallback) activity).analysisData(tag, lockStautsBean, con);
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int con) {
                if (needCallBack) {
                    ((ResponseCallback) activity).errorhandle(tag, call, e, con);
                }
            }
        }.getRequest(activity, ApiUrls.lockClassroomUrl, params, showLoading, showError, cancelAble, context);
    }

    /**
     * GETs finishClassroomRecordUrl and, unlike the other fetches, forwards the response string
     * without parsing it.
     */
    @Override
    public void requestCourseInfo(Activity activity, String tag, Map<String, String> params,
                                  Boolean showLoading, Boolean showError, Boolean cancelAble, Object context) {

        new HttpCallback() {
            @Override
            public <T> void analysisData(String response, int con) {
                ((ResponseCallback) activity).analysisData(tag, response, con);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int con) {
                ((ResponseCallback) activity).errorhandle(tag, call, e, con);
            }
        }.getRequest(activity, ApiUrls.finishClassroomRecordUrl, params, showLoading, showError, cancelAble, context);
    }
}
