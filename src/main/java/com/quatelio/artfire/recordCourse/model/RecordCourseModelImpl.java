/*
 * Runs the course screen's network calls and sends course message edits one at a time through a
 * queue. The single-request methods (course data, lock status, release and video upload auth) each
 * parse or pass on the response. They hand it to the activity, cast to ApiRequestCallback,
 * together with the caller's request code. addQueue appends an item to waitSend, and
 * packagingParams starts the head item only when no send is in flight. It builds a MessageBean
 * from the item's state and content type, uploads images or audio to OSS first where needed, and
 * then senMessage posts it. Every success or failure removes the head and starts the next item;
 * when the queue drains, the activity is updated, either through sort() or through
 * setUploadInProgress(false) and, for item states 1 to 4, a lock status reload.
 */
package com.quatelio.artfire.recordCourse.model;

import android.app.Activity;
import android.graphics.Bitmap;

import com.alibaba.sdk.android.vod.upload.VODUploadClient;
import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.bean.VodUploadBean;
import com.quatelio.artfire.aliyun.util.DownLoadManager;
import com.quatelio.artfire.global.ApiRequestCallback;
import com.quatelio.artfire.global.Globals;
import com.quatelio.artfire.network.APIProtocol;
import com.quatelio.artfire.network.MyOkHttpUtils;
import com.quatelio.artfire.recordCourse.activity.RecordCourseActivity;
import com.quatelio.artfire.recordCourse.bean.CourseDataBean;
import com.quatelio.artfire.recordCourse.bean.LockStautsBean;
import com.quatelio.artfire.recordCourse.bean.MessageBean;
import com.quatelio.artfire.recordCourse.bean.PickVideoBean;
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.utils.GsonUtils;
import com.quatelio.artfire.utils.ImageUtil;
import com.quatelio.artfire.utils.MP3Utils;
import com.quatelio.artfire.utils.OssAddressUtil;
import com.quatelio.artfire.utils.OssUtils;
import com.quatelio.artfire.utils.SharedPreferencesUtil;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class RecordCourseModelImpl implements RecordCourseModel {
    /**
     * Pending edits in arrival order. Index 0 is the item in flight, and it is removed only after
     * its send or upload finishes, so every completion handler can safely call waitSend.remove(0).
     */
    private List<CourseDataBean.AppendDataBean.ListgctBean> waitSend;
    /**
     * Set by addQueue and used by sort() and all queue callbacks. It is cast both to
     * ApiRequestCallback and to RecordCourseActivity, so it must be both.
     */
    private Activity activity;
    /**
     * Request code returned to the activity with every queued result and queued error. It holds
     * the value from the most recent addQueue call.
     */
    private String requesCode;
    /**
     * These display flags also come from the latest addQueue call and are reused for every queued
     * send and for sort().
     */
    private boolean isShowLoading;
    private boolean isCloseLoading;
    private boolean isShowNeterror;
    private Object isPullView;
    /**
     * True from the moment packagingParams takes the head item until senMessage's handlers or an
     * upload onError clear it. While it is true, addQueue only appends and starts nothing new.
     */
    private boolean isSending;
    private VODUploadClient uploader;
    /**
     * Decoded image for the state 2 and state 3 image branches; it is reassigned each time one of
     * those branches runs.
     */
    private Bitmap bitmap;
    /**
     * Set when a message id returned by the server contains a dot. When the queue drains, this
     * makes sort() run instead of the usual finish. It is cleared when that sort() is started.
     */
    private boolean isSort;
    /**
     * Course id of the item started most recently. It is used in OSS upload paths and as the
     * courseid parameter of sort().
     */
    private String courseId;
    /**
     * State of the item started most recently. When the queue drains, it decides whether the lock
     * status is reloaded, so only the last item's state counts, not the states of earlier items.
     */
    private String state;

    /**
     * The queue exists from construction, so addQueue can append before any send has run.
     */
    public RecordCourseModelImpl() {
        waitSend = new ArrayList<>();
    }

    /**
     * 获取课程数据
     */
    @Override
    public void getCourseData(final Activity activity, final String requesCode, Map<String, String> params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView) {
        // Parses the body into CourseDataBean and forwards it under the caller's request code.
        // Errors are forwarded unchanged.
        MyOkHttpUtils okHttpUtils = new MyOkHttpUtils() {
            @Override
            public <T> void analysisData(String response, int id) {
                CourseDataBean bean = GsonUtils.json2bean(response, CourseDataBean.class);
                ((ApiRequestCallback) activity).analysisData(requesCode, bean, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ApiRequestCallback) activity).errorhandle(requesCode, call, e, id);
            }
        };
        // GET request to GET_COURSE_DATA; the loading, error and pull view flags go straight to
        // MyOkHttpUtils.
        okHttpUtils.getRequest(activity, APIProtocol.GET_COURSE_DATA, params, isShowLoading, isCloseLoading, isShowNeterror, isPullView);
    }

    /**
     * 获取课程状态（锁定、解锁）
     *
     * @param activity
     * @param requesCode
     * @param params
     * @param isShowLoading
     * @param isCloseLoading
     * @param isShowNeterror
     * @param isPullView
     */
    @Override
    public void getLockStauts(final Activity activity, final String requesCode, Map<String, String> params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView, final boolean isCallback) {
        // Same request pattern as getCourseData, but isCallback controls whether the activity
        // hears about the outcome.
        MyOkHttpUtils okHttpUtils = new MyOkHttpUtils() {
            @Override
            public <T> void analysisData(String response, int id) {
                // With isCallback false the request is still sent, but both the parsed result and
                // any error are dropped, so the activity receives nothing.
                if (isCallback) {
                    LockStautsBean bean = GsonUtils.json2bean(response, LockStautsBean.class);
                    ((ApiRequestCallback) activity).analysisData(requesCode, bean, id);
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                if (isCallback) {
                    ((ApiRequestCallback) activity).errorhandle(requesCode, call, e, id);
                }
            }
        };
        okHttpUtils.getRequest(activity, APIProtocol.GET_LOCK_STATUS, params, isShowLoading, isCloseLoading, isShowNeterror, isPullView);
    }

    /**
     * 发布课程
     *
     * @param activity
     * @param requesCode
     * @param params
     * @param isShowLoading
     * @param isCloseLoading
     * @param isShowNeterror
     * @param isPullView
     */
    @Override
    public void releaseCourse(final Activity activity, final String requesCode, Map<String, String> params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView) {
        // Unlike the other fetches, the raw response string is forwarded without parsing, so the
        // activity does its own decoding.
        MyOkHttpUtils okHttpUtils = new MyOkHttpUtils() {
            @Override
            public <T> void analysisData(String response, int id) {
                ((ApiRequestCallback) activity).analysisData(requesCode, response, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ApiRequestCallback) activity).errorhandle(requesCode, call, e, id);
            }
        };
        okHttpUtils.getRequest(activity, APIProtocol.RELEASE_COURSE, params, isShowLoading, isCloseLoading, isShowNeterror, isPullView);
    }

    /**
     * Posts a RECORD_SORT request for the course of the last started item. It relies on activity
     * and the display flags saved by addQueue, so it works only after at least one addQueue call.
     * Results come back under the fixed code "RECORD_SORT", not requesCode.
     */
    public void sort() {
        Map<String, String> params = new HashMap<>();
        params.put("umiid", Globals.USER_UMIID);
        params.put("utoken", Globals.USER_UTOKEN);
        params.put("courseid", courseId);
        params.put("umiid", Globals.USER_UMIID);
        // On success only analysisData is called, so setUploadInProgress(false) is not called from
        // this success path.
        new MyOkHttpUtils() {
            @Override
            public <T> void analysisData(String response, int id) {
                ((ApiRequestCallback) activity).analysisData("RECORD_SORT", response, id);
            }

            // On failure the error is forwarded, and then the activity's upload flag is cleared
            // and the lock status reloaded, the same steps senMessage takes when a queue of state
            // 1 to 4 items drains normally.
            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ApiRequestCallback) activity).errorhandle("RECORD_SORT", call, e, id);
                ((RecordCourseActivity) activity).setUploadInProgress(false);
                ((RecordCourseActivity) activity).loadLockStatus("unlock,",false);
            }
        }.getRequest(activity, APIProtocol.RECORD_SORT, params, isShowLoading, isCloseLoading, isShowNeterror, null);

    }

    /**
     * 上传数据（图片视频音频）
     */
    @Override
    public void addQueue(Activity activity, String requesCode, CourseDataBean.AppendDataBean.ListgctBean bean, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView) {
        // The call settings are stored in fields rather than passed along, because packagingParams
        // and the async callbacks need them later. Each call overwrites the previous values for
        // all pending items.
        this.activity = activity;
        this.requesCode = requesCode;
        this.isShowLoading = isShowLoading;
        this.isCloseLoading = isCloseLoading;
        this.isShowNeterror = isShowNeterror;
        this.isPullView = isPullView;
        // Append first, then try to start. If a send is already running, packagingParams returns
        // at once, and this item waits until a completion handler calls packagingParams again.
        waitSend.add(bean);
        packagingParams();
    }


    private void packagingParams() {
        // Ensures one item at a time: the flag is set here and cleared only in a completion
        // handler, so results reach the activity in queue order.
        if (isSending == false) {
            isSending = true;
            // The head is only read here. The precondition is that waitSend is non-empty; addQueue
            // has just added to it, and the handlers check its size before calling back in.
            final CourseDataBean.AppendDataBean.ListgctBean bean = waitSend.get(0);
            courseId = bean.getCourseid();
            final MessageBean messageBean = new MessageBean();
            messageBean.setCourseid(courseId);
            MessageBean.ContentBean contentBean = new MessageBean.ContentBean();
            // Saved in a field so the drain check in senMessage can still see it after this method
            // has returned.
            state = bean.getState();
            // State "0" creates a new message. It is sent as type "1" with a fresh timestamp and a
            // ContentBean filled from the item; no message id or neighbour ids are set.
            if (bean.getState().equals("0")) {
                contentBean.setTime(System.currentTimeMillis() + "");
                contentBean.setContenttype(bean.getContenttype());
                contentBean.setGroupchatid(bean.getGroupchatid());
                contentBean.setNickname(bean.getNickname());
                contentBean.setUmiid(bean.getUmiid());
                contentBean.setUsericon(bean.getUsericon());
                contentBean.setCourseid(courseId);
                contentBean.setUserid(bean.getUserid());
                messageBean.setType("1");
                messageBean.setContent(contentBean);
                // Text has no upload step, so it is sent at once with its body.
                if (bean.getContenttype().equals("1")) {
                    contentBean.setBody(bean.getBody());
                    senMessage(GsonUtils.bean2Json(messageBean), bean);
                } else if (bean.getContenttype().equals("2")) {
                    // The image is uploaded as the file's raw bytes. Its width and height are read
                    // from the same file before the upload so the callback can use them.
                    byte[] byteArray = FileUtils2.readBytes(bean.getLocalPath2());
                    OssUtils ossUtil = new OssUtils();
                    final int width = ImageUtil.getImgWOrH(bean.getLocalPath2(), "w");
                    final int height = ImageUtil.getImgWOrH(bean.getLocalPath2(), "h");
                    // The upload is asynchronous, and the message is only sent from onSuccess once
                    // the OSS URL is known. That keeps the queue blocked until the upload
                    // finishes.
                    ossUtil.UploadOSS(byteArray, OssAddressUtil.GetOssPath("shangkequ", courseId, ".jpg"), new OssUtils.SendListener() {
                        @Override
                        public void onSuccess(String fileUrl) {
                            contentBean.setFileurl1(fileUrl);
                            bean.setFileurl1(fileUrl);
                            // The thumbnail URL limits the shorter side to 300. A 600x1200
                            // portrait gets w_300; 1200x800 gets h_300; a square 500x500 takes the
                            // else branch and gets h_300.
                            if (width < height) {
                                contentBean.setFileurl2(fileUrl + "?x-oss-process=image/resize,m_lfit,w_300");
                            } else {
                                contentBean.setFileurl2(fileUrl + "?x-oss-process=image/resize,m_lfit,h_300");
                            }
                            contentBean.setImageWidth(width + "");
                            contentBean.setImageHeight(height + "");
                            // The message body for images is the localized R.string.image text,
                            // not the item's own body.
                            contentBean.setBody(activity.getString(R.string.image));
                            senMessage(GsonUtils.bean2Json(messageBean), bean);
                        }

                        @Override
                        public void onError() {
                            // A failed upload drops the item with no server message and no retry.
                            // Then the next item starts, or, if the queue is empty, the upload
                            // flag is cleared. In state "0" no lock status reload follows.
                            isSending = false;
                            waitSend.remove(0);
                            if (waitSend == null || waitSend.size() <= 0) {
                                ((RecordCourseActivity) activity).setUploadInProgress(false);
                            } else {
                                packagingParams();
                            }
                        }
                    });
                } else if (bean.getContenttype().equals("4")) {
                    OssUtils ossUtil = new OssUtils();
                    // Audio is read into bytes and uploaded under a .mp3 path. Body, duration and
                    // URL are set only once the upload succeeds.
                    byte[] mp3data = MP3Utils.File2byte(bean.getLocalPath());
                    ossUtil.UploadOSS(mp3data, OssAddressUtil.GetOssPath("shangkequ", courseId, ".mp3"), new OssUtils.SendListener() {
                        @Override
                        public void onSuccess(String fileUrl) {
                            contentBean.setBody(bean.getBody());
                            contentBean.setVoiceduration(bean.getVoiceduration());
                            contentBean.setFileurl1(fileUrl);
                            senMessage(GsonUtils.bean2Json(messageBean), bean);
                        }

                        @Override
                        public void onError() {
                            isSending = false;
                            waitSend.remove(0);
                            if (waitSend == null || waitSend.size() <= 0) {
                                ((RecordCourseActivity) activity).setUploadInProgress(false);
                            } else {
                                packagingParams();
                            }
                        }
                    });
                } else if (bean.getContenttype().equals("5")) {
                    // Video has no upload step here. handlerVideo sends a message built from the
                    // video and media ids already on the item.
                    handlerVideo(contentBean, bean, messageBean);
                } else if (bean.getContenttype().equals("6")) {
                    // A link message carries its body, URL, title and link type and is sent at
                    // once.
                    contentBean.setBody(bean.getBody());
                    contentBean.setLinkurl(bean.getLinkurl());
                    contentBean.setLinktitle(bean.getLinktitle());
                    contentBean.setLinktype(bean.getLinktype());
                    senMessage(GsonUtils.bean2Json(messageBean), bean);
                }
            } else if (bean.getState().equals("1")) {
                Map<String, String> sendMap = new HashMap<>();
                sendMap.put("umiid", Globals.USER_UMIID);
                sendMap.put("utoken", Globals.USER_UTOKEN);
                sendMap.put("client", Globals.CLIENT);
                sendMap.put("courseid", courseId);
                sendMap.put("type", "2");
                sendMap.put("groupchatid", bean.getGroupchatid());
                senMessage(new JSONObject(sendMap).toString(), bean);
            } else if (bean.getState().equals("2")) {
                messageBean.setType("3");
                messageBean.setGroupchatid(bean.getGroupchatid());
                contentBean.setTime(System.currentTimeMillis() + "");
                contentBean.setContenttype(bean.getContenttype());
                contentBean.setGroupchatid(bean.getGroupchatid());
                contentBean.setNickname(bean.getNickname());
                contentBean.setUmiid(bean.getUmiid());
                contentBean.setUsericon(bean.getUsericon());
                contentBean.setCourseid(courseId);
                contentBean.setUserid(bean.getUserid());
                contentBean.setMessageId(bean.getMessageId());
                messageBean.setContent(contentBean);
                if (bean.getContenttype().equals("1")) {
                    contentBean.setBody(bean.getBody());
                    senMessage(GsonUtils.bean2Json(messageBean), bean);
                } else if (bean.getContenttype().equals("2")) {
                    // Here the image is decoded through ImageUtil.getimage and re-encoded as JPEG
                    // at quality 100 before upload, instead of the raw file bytes used in state
                    // "0".
                    bitmap = ImageUtil.getimage(bean.getLocalPath2());
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] byteArray = baos.toByteArray();
                    OssUtils ossUtil = new OssUtils();
                    // A final local copy is needed because the anonymous listener can only capture
                    // effectively final locals, and the bitmap field can be reassigned when a
                    // later item is started.
                    final Bitmap finalBitmap = bitmap;
                    ossUtil.UploadOSS(byteArray, OssAddressUtil.GetOssPath("shangkequ", courseId, ".jpg"), new OssUtils.SendListener() {
                        @Override
                        public void onSuccess(String fileUrl) {
                            contentBean.setFileurl1(fileUrl);
                            bean.setFileurl1(fileUrl);
                            // This thumbnail bounds both height and width by 300, so orientation
                            // does not matter. The stored width and height come from the decoded
                            // bitmap.
                            contentBean.setFileurl2(fileUrl + "?x-oss-process=image/resize,m_lfit,h_300,w_300");
                            contentBean.setImageWidth(finalBitmap.getWidth() + "");
                            contentBean.setImageHeight(finalBitmap.getHeight() + "");
                            contentBean.setBody(activity.getString(R.string.image));
                            senMessage(GsonUtils.bean2Json(messageBean), bean);
                        }

                        @Override
                        public void onError() {
                            isSending = false;
                            waitSend.remove(0);
                            // Unlike state "0", an upload failure on the last item also reloads
                            // the lock status as well as clearing the upload flag.
                            if (waitSend == null || waitSend.size() <= 0) {
                                ((RecordCourseActivity) activity).setUploadInProgress(false);
                                ((RecordCourseActivity) activity).loadLockStatus("unlock,",false);
                            } else {
                                packagingParams();
                            }
                        }
                    });
                } else if (bean.getContenttype().equals("4")) {
                    OssUtils ossUtil = new OssUtils();
                    byte[] mp3data = MP3Utils.File2byte(bean.getLocalPath());
                    ossUtil.UploadOSS(mp3data, OssAddressUtil.GetOssPath("shangkequ", courseId, ".mp3"), new OssUtils.SendListener() {
                        @Override
                        public void onSuccess(String fileUrl) {
                            contentBean.setBody(bean.getBody());
                            contentBean.setVoiceduration(bean.getVoiceduration());
                            contentBean.setFileurl1(fileUrl);
                            senMessage(GsonUtils.bean2Json(messageBean), bean);
                        }

                        @Override
                        public void onError() {
                            isSending = false;
                            waitSend.remove(0);
                            if (waitSend == null || waitSend.size() <= 0) {
                                ((RecordCourseActivity) activity).setUploadInProgress(false);
                                ((RecordCourseActivity) activity).loadLockStatus("unlock,",false);
                            } else {
                                packagingParams();
                            }
                        }
                    });
                } else if (bean.getContenttype().equals("5")) {
                    handlerVideo(contentBean, bean, messageBean);
                } else if (bean.getContenttype().equals("6")) {
                    contentBean.setBody(bean.getBody());
                    contentBean.setLinkurl(bean.getLinkurl());
                    contentBean.setLinktitle(bean.getLinktitle());
                    contentBean.setLinktype(bean.getLinktype());
                    senMessage(GsonUtils.bean2Json(messageBean), bean);
                }
            } else if (bean.getState().equals("3")) {
                messageBean.setType("4");
                if (bean.getBelowgroupchatid() != null) {
                    messageBean.setBelowgroupchatid(bean.getBelowgroupchatid());
                }
                contentBean.setTime(System.currentTimeMillis() + "");
                contentBean.setContenttype(bean.getContenttype());
                contentBean.setGroupchatid(bean.getGroupchatid());
                contentBean.setNickname(bean.getNickname());
                contentBean.setUmiid(bean.getUmiid());
                contentBean.setUsericon(bean.getUsericon());
                contentBean.setCourseid(courseId);
                contentBean.setUserid(bean.getUserid());
                messageBean.setContent(contentBean);
                // The content branches match state "2": text is sent at once, images are
                // re-encoded and uploaded, audio is uploaded, and video and links are sent
                // directly.
                if (bean.getContenttype().equals("1")) {
                    contentBean.setBody(bean.getBody());
                    senMessage(GsonUtils.bean2Json(messageBean), bean);
                } else if (bean.getContenttype().equals("2")) {
                    bitmap = ImageUtil.getimage(bean.getLocalPath2());
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    byte[] byteArray = baos.toByteArray();
                    OssUtils ossUtil = new OssUtils();
                    final Bitmap finalBitmap = bitmap;
                    ossUtil.UploadOSS(byteArray, OssAddressUtil.GetOssPath("shangkequ", courseId, ".jpg"), new OssUtils.SendListener() {
                        @Override
                        public void onSuccess(String fileUrl) {
                            contentBean.setFileurl1(fileUrl);
                            bean.setFileurl1(fileUrl);
                            // The thumbnail bound and the dimensions work as in state "2": both
                            // sides are limited to 300, and width and height are read from the
                            // decoded bitmap.
                            contentBean.setFileurl2(fileUrl + "?x-oss-process=image/resize,m_lfit,h_300,w_300");
                            contentBean.setImageWidth(finalBitmap.getWidth() + "");
                            contentBean.setImageHeight(finalBitmap.getHeight() + "");
                            contentBean.setBody(activity.getString(R.string.image));
                            senMessage(GsonUtils.bean2Json(messageBean), bean);
                        }

                        @Override
                        public void onError() {
                            isSending = false;
                            waitSend.remove(0);
                            // An upload failure drops the item; the last failure in the queue also
                            // reloads the lock status.
                            if (waitSend == null || waitSend.size() <= 0) {
                                ((RecordCourseActivity) activity).setUploadInProgress(false);
                                ((RecordCourseActivity) activity).loadLockStatus("unlock,",false);
                            } else {
                                packagingParams();
                            }
                        }
                    });
                } else if (bean.getContenttype().equals("4")) {
                    OssUtils ossUtil = new OssUtils();
                    byte[] mp3data = MP3Utils.File2byte(bean.getLocalPath());
                    ossUtil.UploadOSS(mp3data, OssAddressUtil.GetOssPath("shangkequ", courseId, ".mp3"), new OssUtils.SendListener() {
                        @Override
                        public void onSuccess(String fileUrl) {
                            contentBean.setBody(bean.getBody());
                            contentBean.setVoiceduration(bean.getVoiceduration());
                            contentBean.setFileurl1(fileUrl);
                            senMessage(GsonUtils.bean2Json(messageBean), bean);
                        }

                        @Override
                        public void onError() {
                            isSending = false;
                            waitSend.remove(0);
                            if (waitSend == null || waitSend.size() <= 0) {
                                ((RecordCourseActivity) activity).setUploadInProgress(false);
                                ((RecordCourseActivity) activity).loadLockStatus("unlock,",false);
                            } else {
                                packagingParams();
                            }
                        }
                    });
                } else if (bean.getContenttype().equals("5")) {
                    handlerVideo(contentBean, bean, messageBean);
                } else if (bean.getContenttype().equals("6")) {
                    contentBean.setBody(bean.getBody());
                    contentBean.setLinkurl(bean.getLinkurl());
                    contentBean.setLinktitle(bean.getLinktitle());
                    contentBean.setLinktype(bean.getLinktype());
                    senMessage(GsonUtils.bean2Json(messageBean), bean);
                }
            } else if (bean.getState().equals("4")) {
                messageBean.setType("5");
                messageBean.setGroupchatid(bean.getGroupchatid());
                if (bean.getBelowgroupchatid() != null) {
                    messageBean.setBelowgroupchatid(bean.getBelowgroupchatid());
                }
                if (bean.getAbovegroupchatid() != null) {
                    messageBean.setAbovegroupchatid(bean.getAbovegroupchatid());
                }
                contentBean.setTime(System.currentTimeMillis() + "");
                contentBean.setContenttype(bean.getContenttype());
                contentBean.setGroupchatid(bean.getGroupchatid());
                contentBean.setNickname(bean.getNickname());
                contentBean.setUmiid(bean.getUmiid());
                contentBean.setUsericon(bean.getUsericon());
                contentBean.setCourseid(courseId);
                contentBean.setUserid(bean.getUserid());
                messageBean.setContent(contentBean);
                if (bean.getContenttype().equals("1")) {
                    contentBean.setBody(bean.getBody());
                    senMessage(GsonUtils.bean2Json(messageBean), bean);
                } else if (bean.getContenttype().equals("2")) {
                    contentBean.setFileurl1(bean.getFileurl1());
                    contentBean.setFileurl2(bean.getFileurl2());
                    contentBean.setImageWidth(bean.getImageWidth());
                    contentBean.setImageHeight(bean.getImageHeight());
                    // The stored URLs are reused, and only the body is replaced with the localized
                    // image text.
                    contentBean.setBody(activity.getString(R.string.image));
                    senMessage(GsonUtils.bean2Json(messageBean), bean);
                } else if (bean.getContenttype().equals("4")) {
                    contentBean.setBody(bean.getBody());
                    contentBean.setVoiceduration(bean.getVoiceduration());
                    contentBean.setFileurl1(bean.getFileurl1());
                    senMessage(GsonUtils.bean2Json(messageBean), bean);
                } else if (bean.getContenttype().equals("5")) {
                    contentBean.setBody(bean.getBody());
                    contentBean.setVideotitle(bean.getVideotitle());
                    contentBean.setVideowidth(bean.getVideowidth());
                    contentBean.setVideoheight(bean.getVideoheight());
                    contentBean.setVideosize(bean.getVideosize());
                    contentBean.setVideoduration(bean.getVideoduration());
                    contentBean.setMediaid(bean.getMediaid());
                    contentBean.setVideoid(bean.getVideoid());
                    senMessage(GsonUtils.bean2Json(messageBean), bean);
                } else if (bean.getContenttype().equals("6")) {
                    contentBean.setBody(bean.getBody());
                    contentBean.setLinkurl(bean.getLinkurl());
                    contentBean.setLinktitle(bean.getLinktitle());
                    contentBean.setLinktype(bean.getLinktype());
                    senMessage(GsonUtils.bean2Json(messageBean), bean);
                }
            }
        }
    }

    /**
     * Posts the prepared JSON to MODIFY_DATA. Both handlers remove the head item and then either
     * start the next item or finish the queue, so this is where the queue moves forward.
     */
    private void senMessage(String params, final CourseDataBean.AppendDataBean.ListgctBean bean) {
        new MyOkHttpUtils() {
            @Override
            public <T> void analysisData(String response, int id) {
                // Cleared before anything else so that the packagingParams call at the end of this
                // handler can start the next item.
                isSending = false;
                try {
                    // Reads appendData.lastedittime and appendData.messageId from the response. If
                    // parsing fails, the stack trace is printed and the bean is forwarded without
                    // its time and message id updated; the queue still moves on.
                    JSONObject responseJson = new JSONObject(response.toString());
                    String time = responseJson.getJSONObject("appendData").getString("lastedittime");
                    String messageid = responseJson.getJSONObject("appendData").getString("messageId");
                    // For example, a messageId of "12.5" sets isSort, while "12" leaves it as it
                    // was.
                    if (messageid.indexOf(".") != -1) {
                        isSort = true;
                    }
                    bean.setTime(time);
                    bean.setMessageId(messageid);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ((ApiRequestCallback) activity).analysisData(requesCode, bean, id);
                // Removed only after forwarding, so index 0 was still the in-flight item during
                // the callback.
                waitSend.remove(0);
                if (waitSend == null || waitSend.size() <= 0) {
                    // When the queue has drained, sort() takes priority. In that case the upload
                    // flag and the lock status are left to sort()'s own handlers.
                    if (isSort == true) {
                        isSort = false;
                        sort();
                    } else {
                        ((RecordCourseActivity) activity).setUploadInProgress(false);
                        // The lock status is reloaded only when the last started item had state 1
                        // to 4. A queue that ends on a new message (state "0") just clears the
                        // upload flag.
                        if (state.equals("1") || state.equals("2") || state.equals("3") || state.equals("4")) {
                            ((RecordCourseActivity) activity).loadLockStatus("unlock,",false);
                        }
                    }
                } else {
                    packagingParams();
                }
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ApiRequestCallback) activity).errorhandle(requesCode, call, e, id);
                // A failed post drops the item after forwarding the error, and the queue
                // continues. On drain this path never calls sort() and never clears isSort.
                isSending = false;
                waitSend.remove(0);
                if (waitSend == null || waitSend.size() <= 0) {
                    ((RecordCourseActivity) activity).setUploadInProgress(false);
                    if (state.equals("1") || state.equals("2") || state.equals("3") || state.equals("4")) {
                        ((RecordCourseActivity) activity).loadLockStatus("unlock,",false);
                    }
                } else {
                    packagingParams();
                }

            }
        }.postJson(activity, APIProtocol.MODIFY_DATA, params, isShowLoading, isCloseLoading, isShowNeterror, isPullView);
    }

    /**
     * 获取视频上传参数
     *
     * @param activity
     * @param requesCode
     * @param params
     * @param isShowLoading
     * @param isCloseLoading
     * @param isShowNeterror
     * @param isPullView
     */
    @Override
    public void getUploadAuth(final Activity activity, final String requesCode, String params, Boolean isShowLoading, Boolean isCloseLoading, Boolean isShowNeterror, Object isPullView, final PickVideoBean bean) {
        // Fetches VOD upload credentials for a picked video. The POST body is the given JSON
        // string.
        new MyOkHttpUtils() {
            @Override
            public <T> void analysisData(String response, int id) {
                // The video id, media id, upload address and upload auth from the response are
                // written onto the caller's PickVideoBean. That same object is then forwarded, so
                // the caller sees the changes on its own instance.
                VodUploadBean vodUploadBean = GsonUtils.json2bean(response, VodUploadBean.class);
                bean.setVideoid(vodUploadBean.getAppendData().getVideoid());
                bean.setMediaid(vodUploadBean.getAppendData().getMediaid());
                bean.setUploadAddress(vodUploadBean.getAppendData().getUploadaddress());
                bean.setUploadAuth(vodUploadBean.getAppendData().getUploadauth());
                ((ApiRequestCallback) activity).analysisData(requesCode, bean, id);
            }

            @Override
            public <T> void errorhandle(Call call, Exception e, int id) {
                ((ApiRequestCallback) activity).errorhandle(requesCode, call, e, id);
            }
        }.postJson(activity, APIProtocol.GET_VOD_UPLOAD_AUTH, params, isShowLoading, isCloseLoading, isShowNeterror, isPullView);

    }

    /**
     * Fills the video fields of the content from the item and sends the message.
     */
    private void handlerVideo(MessageBean.ContentBean contentBean, final CourseDataBean.AppendDataBean.ListgctBean bean, MessageBean messageBean) {
        contentBean.setBody(bean.getBody());
        contentBean.setVideotitle(bean.getVideotitle());
        contentBean.setVideowidth(bean.getVideowidth());
        contentBean.setVideoheight(bean.getVideoheight());
        contentBean.setVideosize(bean.getVideosize());
        contentBean.setVideoduration(bean.getVideoduration());
        contentBean.setMediaid(bean.getMediaid());
        contentBean.setVideoid(bean.getVideoid());
        // senMessage only starts an async request, so the bookkeeping below runs at once and does
        // not wait for the server to accept the message.
        senMessage(GsonUtils.bean2Json(messageBean), bean);
        // Only items with videoFlag 1 are recorded and handed to a download task; other videos are
        // just sent.
        if (bean.getVideoFlag() == 1) {
            // The stored map links video id to local path. It is created when nothing is stored
            // yet, updated, and written back whole, and an existing entry for the same video id is
            // replaced.
            Map<String, String> map = SharedPreferencesUtil.getMap(activity, Globals.UPLOADED_VIDEO_LIST);
            if (map == null) {
                map = new HashMap<>();
            }
            map.put(bean.getVideoid(), bean.getVideoLoackPath());
            SharedPreferencesUtil.putMap(activity, Globals.UPLOADED_VIDEO_LIST, map);
            addTask(bean);
        }

    }

    /**
     * 添加下载视频任务
     */
    private void addTask(CourseDataBean.AppendDataBean.ListgctBean message) {
        // Copies the item's video id, upload credentials, media id and metadata into a new
        // PickVideoBean, the type DownLoadManager takes.
        PickVideoBean bean = new PickVideoBean();
        bean.setVideoid(message.getVideoid());
        bean.setUploadAuth(message.getUploadAuth());
        bean.setUploadAddress(message.getUploadAddress());
        bean.setMediaid(message.getMediaid());
        bean.setVedioName(message.getVideoName());
        bean.setTitle(message.getVideotitle());
        bean.setSize(message.getVideosize());
        bean.setDuration(message.getVideoduration());
        bean.setWidth(message.getVideowidth());
        bean.setHeight(message.getVideoheight());
        bean.setDateAdd(message.getVideoDateAdd());
        bean.setData(message.getVideoLoackPath());
        bean.setThumImagePath(message.getVideoThumImage());
        // Registered by video id before being handed to the download manager; a later task with
        // the same id replaces this entry.
        Globals.uploadingVideoMap.put(bean.getVideoid(), bean);
        DownLoadManager.getInstance().download(bean);
    }
}
