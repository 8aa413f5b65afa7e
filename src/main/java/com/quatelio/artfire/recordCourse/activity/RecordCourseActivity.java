/*
 * Runs the screen where a teacher builds a course as a chat-style list of messages, and keeps that
 * list in step with the server and with other devices editing the same course. Pages of messages
 * come back through analysisData into messageList and messageMap, which are the same objects
 * RecordCourseAdapter holds, so the activity and the adapter both read and change one list. Text,
 * emoji, images, voice recordings, videos and links are each turned into a ListgctBean and handed
 * to adapter.sendMessage. Push commands from other devices arrive as RecordItem events through
 * EventBus and are applied to the same list. A lock state, taken from server replies and from push
 * type 104, decides whether the adapter is told that another device is busy.
 */
package com.quatelio.artfire.recordCourse.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.util.ArrayMap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.czt.mp3recorder.MP3Recorder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.tencent.imsdk.TIMManager;
import com.quatelio.artfire.R;
import com.quatelio.artfire.aliyun.activity.MediaActivity;
import com.quatelio.artfire.aliyun.activity.TCVideoRecordActivity;
import com.quatelio.artfire.aliyun.bean.UploadBean;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.emoji.SelectFaceHelper;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.bean.AliyunvodStatusBean;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.model.HomeRequest;
import com.quatelio.artfire.home.model.HomeRequestImpl;
import com.quatelio.artfire.recordCourse.WrapContentLinearLayoutManager;
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.recordCourse.adapter.MySpaceItemDecoration;
import com.quatelio.artfire.recordCourse.adapter.RecordCourseAdapter;
import com.quatelio.artfire.recordCourse.request.CourseMessageApi;
import com.quatelio.artfire.recordCourse.request.CourseMessageSender;
import com.quatelio.artfire.recordCourse.bean.CourseDataBean;
import com.quatelio.artfire.recordCourse.bean.LockStatus;
import com.quatelio.artfire.recordCourse.bean.LockStautsBean;
import com.quatelio.artfire.recordCourse.bean.PickVideoBean;
import com.quatelio.artfire.recordCourse.helper.SimpleItemTouchHelperCallback;
import com.quatelio.artfire.utils.GlideImageLoader;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.ImageUtil;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.AudioPlayerHolder;
import com.quatelio.artfire.utils.Md5Util;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.utils.SystemUtils;
import com.quatelio.artfire.utils.DateUtils;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageRotateUtils;
import com.quatelio.artfire.utils.FileUtils2;
import com.quatelio.artfire.views.CircleProgressView;
import com.quatelio.artfire.views.LinkDialogView;
import com.quatelio.artfire.views.MyDialog;
import com.quatelio.artfire.views.PullToRefreshRecycleView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 录制课程
 */
public class RecordCourseActivity extends BaseActivity implements TextWatcher, View.OnClickListener,
                                                                  View.OnTouchListener, PullToRefreshBase.OnRefreshListener, ResponseCallback, RecordCourseAdapter.MessageEditCallback, RecordCourseAdapter.DragStartListener {
    /**
     * Starts at 1 in initViews and is read by handleRecordState, which is reached from the big
     * record button and, after the permission prompt, from onRequestPermissionsResult.
     */
    private int recordState;

    /**
     * Reads as true from initViews until a first GET_COURSE_DATA reply with an empty page sets the
     * flag to false, and again after the first message is added.
     */
    public boolean hasInitialMessage() {
        return hasInitialMessage;
    }

    @BindView(R.id.pullto_recyclerView)
    PullToRefreshRecycleView pulltoRecyclerView;

    private RecyclerView recyclerView;
    private RecordCourseAdapter adapter;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.msg_face_index_view)
    LinearLayout msgFaceIndexView;
    @BindView(R.id.face_viewpager)
    ViewPager faceViewpager;
    @BindView(R.id.ll_bottom_function)
    LinearLayout llBottomFunction;
    @BindView(R.id.edit_on_multiple_chatfile)
    EditText editOnMultipleChatfile;
    @BindView(R.id.img_record)
    ImageView imgRecord;
    @BindView(R.id.img_emoji)
    ImageView imgEmoji;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    /**
     * A single CourseMessageSender is shared with the adapter through its constructor. The
     * activity passes itself as the callback, so every reply it gets lands in analysisData under
     * the act string of its request.
     */
    private CourseMessageApi courseMessageApi;
    /**
     * These three maps are kept for the life of the activity and refilled before each request. A
     * key put by one call stays there until it is overwritten or removed.
     */
    private Map<String, String> courseParams;
    private Map<String, String> lockParams;
    private Map<String, String> releaseParams;
    private String courseId;
    @BindView(R.id.img_portrait)
    ImageView imgPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.chat_tv_sound_length)
    TextView chatTvSoundLength;
    @BindView(R.id.tv_count_down_timer)
    TextView tvCountDownTimer;
    @BindView(R.id.img_record_big)
    ImageView imgRecordBig;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_zz)
    RelativeLayout tvZz;
    @BindView(R.id.rl_recording)
    LinearLayout rlRecording;
    @BindView(R.id.ll_media)
    LinearLayout llMedia;
    @BindView(R.id.ll_photo)
    LinearLayout llPhoto;
    @BindView(R.id.ll_photograph)
    LinearLayout llPhotograph;
    @BindView(R.id.ll_link)
    LinearLayout llLink;
    @BindView(R.id.ll_release_course)
    LinearLayout llReleaseCourse;
    @BindView(R.id.circle_progress)
    CircleProgressView circleProgress;
    @BindView(R.id.add_tool)
    LinearLayout addTool;
    @BindView(R.id.rl_userdata)
    RelativeLayout rlUserdata;
    @BindView(R.id.input_up_part_on_multiple_chatfile)
    RelativeLayout inputUpPartOnMultipleChatfile;
    private ItemTouchHelper itemTouchHelper;
    /**
     * The same list object is given to the adapter, so changes here show up there after a
     * notifyDataSetChanged. It holds the oldest message first, because older pages are put in at
     * the front. Index 0 may hold the placeholder bean with contenttype "888".
     */
    private List<CourseDataBean.AppendDataBean.ListgctBean> messageList;
    private WrapContentLinearLayoutManager layoutManager; // 当前LayoutManager的引用
    public int keyboardHeight = 0; // 键盘高度
    public int scrollOffset = 0; // 滚动偏移量
    /**
     * Scratch reference used only by the loops in analysisData that copy loaded beans into
     * messageMap.
     */
    private CourseDataBean.AppendDataBean.ListgctBean tempBean;
    private SelectFaceHelper faceHelper;
    private String groupChatId;
    private int deletedIndex;
    private MP3Recorder mp3Recorder;
    private String recordFileName;
    private String recordFilePath;
    private String contentType;
    /**
     * Created on the main thread in initViews. It shows the function panel or the emoji panel
     * after a short delay, updates the countdown for message 100, and runs recordTimerRunnable.
     */
    private Handler handler;
    /**
     * Whole seconds of the last recording. stopRecording sets it, and sendMessageContent sends it
     * as voiceduration for type "4".
     */
    private int recordSeconds;
    private long recordStartTime;
    private long recordStopTime;
    /**
     * The last bean reported through onItemSelected. A click on any item clears its cover mark.
     */
    private CourseDataBean.AppendDataBean.ListgctBean coverBean;
    private TextView titleRightTextView, subtitleText;
    /**
     * Raw Map holding an ArrayMap keyed by groupchatid. It is shared with the adapter, and push
     * commands look up beans in it by the groupchatid they carry.
     */
    private Map messageMap = new ArrayMap<String, CourseDataBean.AppendDataBean.ListgctBean>();
    private HomeRequest homeRequest;
    private HashMap<String, String> homeParams;
    /**
     * While true, a GET_COURSE_DATA reply is treated as the first page: it is appended and the
     * list scrolls to its end. onRefresh sets it to false, so later replies are put in front. Push
     * type 102 sets it back to true.
     */
    private boolean isInitialLoad = true;
    private static final int TIMER_INTERVAL = 1000;//定义定时器间隔
    public boolean hasInitialMessage;//聊天记录是否非空
    private LockStatus lockStatus;
    private PopupWindow popupWindow;
    private LinearLayout popupLayout;
    private Button pictureButton, videoButton, cancelButton;
    /**
     * Set to 1 by the album entry and 2 by the capture entry before the shared popup opens. The
     * popup buttons read it when clicked to choose which activity to start.
     */
    private int popupType; // 弹窗类型
    private ImageView headerImage;
    private ImagePicker imagePicker;
    /**
     * Counter mixed into generated video file names and groupchatid seeds, so two items made in
     * the same millisecond still get different values.
     */
    private int videoNameSeq = 0;
    /**
     * Status decoded from the most recent type 104 push, compared against lockStatus in
     * handleLockCommand.
     */
    private LockStatus newLockStatus;
    private String lockCommandType; // 缓存的lockCommandType
    private String lockCommandClient; // 缓存的lockCommandClient

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConfig.currentIndex = -1;
        //停止播放正在播放的音乐
        MusicPlayerManager.stopPlayback();
        // The course id comes from the "crid" extra. It goes into every request and is used to
        // filter push commands meant for other courses.
        courseId = getIntent().getStringExtra("crid");
        // Paired with the unregister in onDestroy. RecordItem events reach onEventMainThread only
        // between the two.
        EventBus.getDefault().register(this);
        initViews();
        initPopup();
    }

    /**
     * Attached to SelectFaceHelper the first time the emoji panel opens. A chosen emoji is
     * appended at the end of the text, not at the cursor.
     */
    SelectFaceHelper.OnFaceOprateListener onFaceOprateListener = new SelectFaceHelper.OnFaceOprateListener() {
        @Override
        public void onFaceSelected(SpannableString spannableString) {
            if (spannableString != null) {
                editOnMultipleChatfile.append(spannableString);
            }
        }

        @Override
        public void onFaceDeleted() {
            int selection = editOnMultipleChatfile.getSelectionStart();
            String text = editOnMultipleChatfile.getText().toString();
            if (selection > 0) {
                // An emoji is stored as a bracketed token. When the char just before the
                // cursor is "]", everything from the nearest "[" before it up to the cursor
                // is deleted. Otherwise only one character is removed.
                String text2 = text.substring(selection - 1, selection);
                // Worked case: text "ab[xy]" with the cursor at 6. The char at 5 is "]" and
                // lastIndexOf("[", 5) is 2, so delete(2, 6) leaves "ab". If there is no "[" before
                // the cursor, start is -1 and one char is removed.
                int start = text.lastIndexOf("[", selection - 1);
                if ("]".equals(text2) && start >= 0) {
                    int end = selection;
                    editOnMultipleChatfile.getText().delete(start, end);
                    return;
                }
                editOnMultipleChatfile.getText().delete(selection - 1, selection);
            }
        }
    };

    @Override
    public int setLayoutId() {
        return R.layout.activity_record_course;
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.record_course);
    }

    /**
     * Every listener registered here is this activity, so all clicks go through onClick. The
     * title-bar preview view is registered in initViews instead.
     */
    @Override
    public void wingetListener() {
        imgEmoji.setOnClickListener(this);
        imgMore.setOnClickListener(this);
        imgRecord.setOnClickListener(this);
        tvZz.setOnClickListener(this);
        llPhoto.setOnClickListener(this);
        llPhotograph.setOnClickListener(this);
        pulltoRecyclerView.setOnRefreshListener(this);
        editOnMultipleChatfile.addTextChangedListener(this);
        editOnMultipleChatfile.setOnTouchListener(this);
        btnSend.setOnClickListener(this);
        imgRecordBig.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        llLink.setOnClickListener(this);
        llReleaseCourse.setOnClickListener(this);
        llMedia.setOnClickListener(this);
    }

    /**
     * Request 100 is shared by the image picker, the video picker and the video recorder; the
     * result code tells them apart. Request 101 comes back from MediaActivity with videos that are
     * already uploaded.
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                    if (data != null && requestCode == 100) {
                        // Only the first picked image is used, which matches the select limit of 1
                        // set in initImagePicker.
                        List<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                        if (images.size() > 0) {
                            // A photo whose EXIF degree is non-zero is decoded, rotated, saved as
                            // a new file and sent from filesDirPath. Without this the message
                            // would carry an unrotated image.
                            int bitmapDegree = ImageRotateUtils.readPictureDegree(images.get(0).path); // 获取图片角度
                            if (bitmapDegree != 0) {
                                Bitmap bitmap = BitmapFactory.decodeFile(images.get(0).path);
                                File file = ImageUtil.saveBitmap(ImageRotateUtils.rotateBitmap(bitmap, bitmapDegree), courseId);
                                // Width and height are swapped for quarter turns. Example: a
                                // 4000x3000 bitmap at 90 degrees gives 90 % 180 = 90, so 3000 is
                                // sent as the width and 4000 as the height. At 180 degrees the
                                // sizes stay as they are.
                                sendMessageContent("2", AppConfig.filesDirPath + "/" + file.getName(), bitmapDegree % 180 == 0 ? bitmap.getWidth() : bitmap.getHeight(), bitmapDegree % 180 == 0 ? bitmap.getHeight() : bitmap.getWidth());
                            } else {
                                sendMessageContent("2", images.get(0).path, images.get(0).width, images.get(0).height);
                            }
                        }
                    } else {
                        Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
                    }
                } else if (resultCode == 3) {
                    if (data != null) {
                        // Result code 3 carries a PickVideoBean under "video". Its file name is
                        // set to userUmiid + current millis + videoNameSeq + ".mp4", and the
                        // counter is bumped before the upload-auth request.
                        PickVideoBean videoBean = (PickVideoBean) data.getSerializableExtra("video");
                        videoBean.setVedioName(AppConfig.userUmiid + System.currentTimeMillis() + videoNameSeq + ".mp4");
                        videoNameSeq++;
                        uploadVideoAuth(videoBean);
                    }
                } else if (resultCode == 4) {
                    if (data != null) {
                        String videoPath = data.getStringExtra("videoPath");
                        // Result code 4 carries only a path. FileUtils2.getVideoInfo builds the
                        // bean, and a null result means nothing is sent and no message is shown.
                        PickVideoBean videoInfo = FileUtils2.getVideoInfo(videoPath);
                        if (videoInfo != null) {
                            videoInfo.setVedioName(AppConfig.userUmiid + System.currentTimeMillis() + videoNameSeq + ".mp4");
                            videoNameSeq++;
                            uploadVideoAuth(videoInfo);
                        }
                    }
                }
                break;
            case 101:
                if (resultCode == 2 && data != null) {//视频
                    // Each returned video becomes its own message through addUploadedVideo, in
                    // list order. Because these are built with videoFlag 2, handleModifyData later
                    // marks them with status 99.
                    List<UploadBean.AppendDataBean.ListBean> list = (List<UploadBean.AppendDataBean.ListBean>) data.getSerializableExtra("video");
                    for (int i = 0; i < list.size(); i++) {
                        UploadBean.AppendDataBean.ListBean listBean = list.get(i);
                        addUploadedVideo(listBean);
                    }
                }
                break;
        }
    }

    /**
     * Builds the JSON body for the GET_VOD_UPLOAD_AUTH request and passes the PickVideoBean along,
     * because analysisData casts the reply to a PickVideoBean and only then adds the message. A
     * JSONException is logged and the request still goes out with the fields put so far.
     */
    private void uploadVideoAuth(PickVideoBean data) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("umiid", AppConfig.userUmiid);
            jsonObject.put("utoken", AppConfig.userUtoken);
            jsonObject.put("client", AppConfig.appType);
            jsonObject.put("title", data.getTitle());
            jsonObject.put("filename", data.getVedioName());
            jsonObject.put("transcode", "1");
            jsonObject.put("videowidth", data.getWidth());
            jsonObject.put("videoheight", data.getHeight());
            // iswide is "1" only when the width is strictly greater than the height. Example:
            // 1920x1080 gives "1", while 1080x1080 or 720x1280 give "0".
            if (data.getWidth() > data.getHeight()) {
                jsonObject.put("iswide", "1");
            } else {
                jsonObject.put("iswide", "0");
            }
            jsonObject.put("videoduration", data.getDuration());
            jsonObject.put("videosize", data.getSize());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        courseMessageApi.uploadVideo(this, "GET_VOD_UPLOAD_AUTH", jsonObject.toString(), true, true, false, null, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_right: // 预览
                // The preview passes the course id under "courseid", a different key from the
                // "crid" this activity reads in onCreate.
                startActivity(new Intent(this, PreviewCourseActivity.class).putExtra("courseid", courseId));
                break;
            case R.id.img_more:
                switchBottomPanel(4);
                break;
            case R.id.img_emoji:
                SystemUtils.hideKeyboard(this);
                // The emoji panel is opened 200 ms after hiding the keyboard, through message
                // CHAT_SHOW_DOWN_PANEL_AND_HIDE_KEYBOARD_EMOJI in the handler, so it does not appear
                // while the keyboard is still closing.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = AppMessageValues.CHAT_SHOW_DOWN_PANEL_AND_HIDE_KEYBOARD_EMOJI;
                        handler.sendMessage(message);

                    }
                }, 200);
                break;
            case R.id.img_record: //切换录音bottom
                switchBottomPanel(0);
                break;
            case R.id.edit_on_multiple_chatfile: //touch 输入框
                switchBottomPanel(2);
                break;
            case R.id.img_record_big:
                // Request code 1 is matched in onRequestPermissionsResult, which runs the same
                // recording step once the permission is granted.
                if (!DisplayUtils.hasPermission(RecordCourseActivity.this, Manifest.permission.RECORD_AUDIO)) {
                    ActivityCompat.requestPermissions(RecordCourseActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                } else {
                    // Any voice item the adapter is playing is stopped first, so playback and
                    // recording do not overlap.
                    adapter.stopVoice();
                    try {
                        handleRecordState(recordState); // 处理录音状态
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tv_cancel:
                // Cancel stops preview playback and puts the panel back in recording state 1.
                // recordFilePath keeps its value until the next recording replaces it.
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                tvZz.setVisibility(View.GONE);
                circleProgress.setProgress(0);
                chatTvSoundLength.setText("00:00");
                imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3_a));
                recordState = 1; // 重置为开始录音状态
                llSend.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_send:
                circleProgress.setProgress(0);
                if (mediaPlayer != null) {
                    mediaPlayer.stop();
                }
                imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3_a));
                tvZz.setVisibility(View.GONE);
                chatTvSoundLength.setText("00:00");
                recordState = 1;
                // switchBottomPanel(0) toggles rlRecording, so with the recording panel showing
                // this call hides it.
                switchBottomPanel(0);
                llSend.setVisibility(View.INVISIBLE);
                sendMessageContent("4", recordFilePath, 0, 0); //语音
                break;
            case R.id.btn_send:
                // The text body is read from the edit field inside sendMessageContent, so the
                // field must be cleared only after that call returns.
                sendMessageContent("1", null, 0, 0);
                editOnMultipleChatfile.setText("");
                break;
            case R.id.ll_media:
                llBottomFunction.setVisibility(View.GONE);
                // The function panel is hidden before MediaActivity opens. Its chosen videos come
                // back under request 101.
                startActivityForResult(new Intent(RecordCourseActivity.this, MediaActivity.class).putExtra("flag", "recordCourse"), 101);
                break;
            case R.id.ll_photo://相册
                popupType = 1; // 设置弹窗类型为相册
                popupLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
                popupWindow.showAtLocation(rlRoot, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ll_photograph://拍摄
                popupType = 2; // 设置弹窗类型为拍摄
                popupLayout.startAnimation(AnimationUtils.loadAnimation(this, R.anim.activity_translate_in));
                popupWindow.showAtLocation(rlRoot, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.ll_link:
                llBottomFunction.setVisibility(View.GONE);
                // After the dialog confirms, a Timer waits 200 ms on its own thread and then sends
                // CHAT_SHOW_DOWN_PANEL_AND_HIDE_KEYBOARD to handler. Because handler was created
                // on the main thread, llBottomFunction is shown on the main thread.
                final LinkDialogView linkDialogView = new LinkDialogView(this, new LinkDialogView.MyInterface() {
                    @Override
                    public void method(String url, String title, String linktype) {
                        // 200毫秒后显示底部功能栏
                        TimerTask timerTask = new TimerTask() {
                            @Override
                            public void run() {
                                Message message = new Message();
                                message.what = AppMessageValues.CHAT_SHOW_DOWN_PANEL_AND_HIDE_KEYBOARD;
                                handler.sendMessage(message);
                            }
                        };
                        new Timer().schedule(timerTask, 200);
                        // The link is sent at once; only the reappearance of the panel waits for
                        // the timer.
                        sendLink(linktype, url, title); //链接
                    }
                });
                linkDialogView.show();
                linkDialogView.setCanel("取消", new View.OnClickListener() {//取消
                    @Override
                    public void onClick(View v) {
                        linkDialogView.dismiss();
                    }
                });
                break;
            case R.id.ll_release_course:
                final MyDialog releaseDialog = new MyDialog(this, getString(R.string.is_release_course), "");
                releaseDialog.show();
                releaseDialog.setOk(getString(R.string.confirm), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The release request is built only when the user confirms. A successful
                        // RELEASE_COURSE reply shows a toast and finishes the activity in
                        // analysisData.
                        releaseParams.put("umiid", AppConfig.userUmiid);
                        releaseParams.put("utoken", AppConfig.userUtoken);
                        releaseParams.put("courseid", courseId);
                        courseMessageApi.requestCourseInfo(RecordCourseActivity.this, "RELEASE_COURSE", releaseParams, true, true, false, null);
                        releaseDialog.dismiss();
                    }
                });
                releaseDialog.setCanel("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        releaseDialog.dismiss();
                    }
                });
                break;
        }
    }

    /**
     * 处理录音状态
     *
     * @param recordState 当前录音状态
     * @throws IOException 如果录音文件操作失败，则抛出IOException异常
     */
    public void handleRecordState(int recordState) throws IOException {
        // recordState is a three-step cycle. 1 starts recording, 2 stops it, and 3 toggles
        // playback. Only tv_cancel, tv_send, a too-short recording and a failed start put it
        // back to 1. The parameter shadows the field, so the field has to be changed through
        // this.recordState.
        switch (recordState) {
            case 1:
                tvZz.setVisibility(View.VISIBLE); // 显示录音相关布局
                tvCountDownTimer.setText(""); // 清空倒计时文本
                recordStartTime = System.currentTimeMillis(); // 记录录音开始时间
                chatTvSoundLength.setText("00:00"); // 初始化录音时长显示
                // The first tick runs one TIMER_INTERVAL (1000 ms) after the start. The timer is
                // queued before mp3Recorder.start, which is why the failure path removes it again.
                handler.postDelayed(recordTimerRunnable, TIMER_INTERVAL); // 启动录音计时
                this.recordState = 2; // 切换到录音中状态
                imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3)); // 设置录音按钮样式
                // The file name is the upper-case MD5 hex of userUmiid plus the current
                // timestamp. The path is AppConfig.filesDirPath joined directly to that name.
                recordFileName = Md5Util.md5Utf8Hex(AppConfig.userUmiid + DateUtils.getCurrentTimestamp()).toUpperCase(); // 生成录音文件名
                recordFilePath = AppConfig.filesDirPath + recordFileName + ".mp3"; // 设置录音文件路径
                mp3Recorder = new MP3Recorder(new File(recordFilePath)); // 初始化MP3录音器
                try {
                    mp3Recorder.start(); // 开始录音
                } catch (IOException e) {
                    // On a failed start, the timer, state, recorder and UI are undone before the
                    // exception is rethrown. onClick and onRequestPermissionsResult catch it and
                    // log it.
                    handler.removeCallbacks(recordTimerRunnable);
                    this.recordState = 1;
                    mp3Recorder = null;
                    tvZz.setVisibility(View.GONE);
                    imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3_a));
                    throw e;
                }
                Log.i("ACTION_DOWN=======1", "ACTION_DOWN");
                break;
            case 2:
                // stopRecording moves the state to 3, or back to 1 when the take is shorter than a
                // second.
                stopRecording(); // 停止录音
                break;
            case 3:
                // The icon is set here, but togglePlayback may replace it at once with the playing
                // icon.
                imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3_b)); // 设置播放按钮样式
                togglePlayback(); // 切换播放状态
                break;
            default:
                break;
        }
    }

    /**
     * 切换播放状态
     *
     * @throws IOException 如果播放过程中发生错误，则抛出IOException异常
     */
    public void togglePlayback() throws IOException {
        // Uses the activity's single MediaPlayer. A tap while playing stops it and resets it to
        // idle. Otherwise the player is reset, pointed at recordFilePath and prepared
        // asynchronously, and playback starts in onPrepared. recordState stays 3, so later taps
        // keep toggling, and an IOException from setDataSource goes to the caller.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mediaPlayer.stop();
            mediaPlayer.reset();
            imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3_b)); //设置播放图标
        } else {
            imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3_c)); //设置播放图标
            // reset is needed before setDataSource, because the player may still be in a completed
            // or stopped state from an earlier run.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(recordFilePath);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.stop();
                    mp.reset();
                    imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3_b)); //设置暂停图标
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer.prepareAsync();
        }
    }

    /**
     * Each instance of this activity has its own player. initViews creates it, and onDestroy
     * releases it.
     */
    MediaPlayer mediaPlayer;

    /**
     * 新增视频消息
     */
    public void addVideoMessage(PickVideoBean data) {
        // Builds the video message from the bean returned with the upload-auth reply. It has
        // videoFlag 1 and carries the local path, upload address, upload auth and video id, all
        // handed to adapter.sendMessage.
        CourseDataBean.AppendDataBean.ListgctBean listgctBean = new CourseDataBean.AppendDataBean.ListgctBean();
        listgctBean.setCover(false);
        listgctBean.setContenttype("5"); // 设置消息类型为视频
        listgctBean.setVideoFlag(1);
        listgctBean.setBody(getString(R.string.video_body));
        listgctBean.setVideoLoackPath(data.getData()); // 本地路径
        listgctBean.setVideoduration((int) data.getDuration()); // 时长
        listgctBean.setVideowidth(data.getWidth());
        listgctBean.setVideoheight(data.getHeight());
        listgctBean.setVideosize(data.getSize());
        listgctBean.setVideotitle(data.getTitle());
        listgctBean.setVideoDateAdd(data.getDateAdd());
        listgctBean.setMediaid(data.getMediaid());
        listgctBean.setUploadAddress(data.getUploadAddress());
        listgctBean.setUploadAuth(data.getUploadAuth());
        listgctBean.setVideoid(data.getVideoid());
        if (!TextUtils.isEmpty(data.getThumImagePath())) {
            listgctBean.setVideoThumImage(data.getThumImagePath()); // 设置视频缩略图
        }
        // 设置消息默认值
        listgctBean.setEdit(false);
        listgctBean.setUsericon(AppConfig.userUmsmallpic);
        listgctBean.setNickname(AppConfig.userUmalias);
        listgctBean.setUserid(AppConfig.userUmid);
        listgctBean.setUmiid(AppConfig.userUmiid);
        listgctBean.setCourseid(courseId);
        // The client makes the groupchatid itself: an MD5 of the course, userUmiid, the
        // timestamp, a random number and videoNameSeq. That key is what messageMap uses, and what
        // push commands refer to.
        listgctBean.setGroupchatid(Md5Util.md5Utf8Hex(courseId + AppConfig.userUmiid + DateUtils.getCurrentTimestamp() + (Math.random() * 100) + videoNameSeq));
        listgctBean.setState("0"); // 初始状态
        listgctBean.setIssendsuccess("1");
        listgctBean.setVideostatus(0);
        //发送
        if (!hasInitialMessage) {
            // When no message exists yet, the first new one is marked isFirst "1" and the
            // placeholder is put at index 0 before the adapter gets the bean. addUploadedVideo,
            // sendLink, sendMessageContent, sendVideoMessage and handleRecordCommand use the same
            // step.
            hasInitialMessage = true;
            listgctBean.setIsFirst("1");
            addPlaceholderBean();
        }
        adapter.sendMessage(listgctBean, messageMap);//发送消息
        adapter.notifyDataSetChanged(); // 通知适配器更新数据
    }

    /**
     * 新增已上传的视频消息
     */
    public void addUploadedVideo(UploadBean.AppendDataBean.ListBean data) {
        // Builds a message for a video that is already on the server. It has videoFlag 2 and no
        // local path, and its cover url and time come from the MediaActivity result.
        CourseDataBean.AppendDataBean.ListgctBean listgctBean = new CourseDataBean.AppendDataBean.ListgctBean();
        listgctBean.setCover(false);
        listgctBean.setContenttype("5"); // 设置消息类型为视频
        listgctBean.setVideoFlag(2);
        listgctBean.setBody(getString(R.string.video_body));
        listgctBean.setVideoduration(data.getVideoduration());
        listgctBean.setVideowidth(data.getVideowidth());
        listgctBean.setVideoheight(data.getVideoheight());
        listgctBean.setVideosize(data.getVideosize());
        listgctBean.setVideotitle(data.getVideotitle());
        listgctBean.setCoverurl(data.getCoverurl());
        // getTime must hold a decimal number; otherwise Long.parseLong throws
        // NumberFormatException out of this method and no message is added.
        listgctBean.setVideoDateAdd(Long.parseLong(data.getTime()));
        listgctBean.setMediaid(data.getMediaid());
        // 设置消息默认值
        listgctBean.setEdit(false);
        listgctBean.setUsericon(AppConfig.userUmsmallpic);
        listgctBean.setNickname(AppConfig.userUmalias);
        listgctBean.setUserid(AppConfig.userUmid);
        listgctBean.setUmiid(AppConfig.userUmiid);
        listgctBean.setCourseid(courseId);
        listgctBean.setGroupchatid(Md5Util.md5Utf8Hex(courseId + AppConfig.userUmiid + DateUtils.getCurrentTimestamp() + (Math.random() * 100) + videoNameSeq));
        listgctBean.setState("0"); // 初始状态
        listgctBean.setIssendsuccess("1");
        listgctBean.setVideostatus(0);
        //发送
        if (!hasInitialMessage) {
            hasInitialMessage = true;
            listgctBean.setIsFirst("1");
            addPlaceholderBean();
        }
        adapter.sendMessage(listgctBean, messageMap);//发送消息
        adapter.notifyDataSetChanged(); // 通知适配器更新数据
    }

    /**
     * 发送链接信息
     */
    public void sendLink(String type, String url, String title) {
        // Builds a contenttype "6" message from the dialog values. The url must be non-null, since
        // startsWith is called on it.
        CourseDataBean.AppendDataBean.ListgctBean listgctBean = new CourseDataBean.AppendDataBean.ListgctBean();
        listgctBean.setCover(false);
        listgctBean.setContenttype("6"); // 设置消息类型为链接
        listgctBean.setLinktitle(title);
        listgctBean.setLinktype(type);
        listgctBean.setBody(getString(R.string.link2)); // 设置消息内容
        if (url.startsWith("http")) {
            listgctBean.setLinkurl(url);
        } else {
            listgctBean.setLinkurl("http://" + url);
        }
        // 设置消息默认值
        listgctBean.setEdit(false);
        listgctBean.setUsericon(AppConfig.userUmsmallpic);
        listgctBean.setNickname(AppConfig.userUmalias);
        listgctBean.setUserid(AppConfig.userUmid);
        listgctBean.setUmiid(AppConfig.userUmiid);
        listgctBean.setCourseid(courseId);
        listgctBean.setGroupchatid(Md5Util.md5Utf8Hex(courseId + AppConfig.userUmiid + DateUtils.getCurrentTimestamp() + (Math.random() * 100) + videoNameSeq));
        listgctBean.setState("0"); // 初始状态
        listgctBean.setIssendsuccess("1");
        //发送
        if (!hasInitialMessage) {
            hasInitialMessage = true;
            listgctBean.setIsFirst("1");
            addPlaceholderBean();
        }
        adapter.sendMessage(listgctBean, messageMap);//发送消息
        adapter.notifyDataSetChanged(); // 通知适配器更新数据
    }

    /**
     * Each tick works out the elapsed time from recordStartTime instead of counting ticks, so late
     * ticks do not add up drift. Example: at 52 s the label shows "00:52" and message 100 with
     * arg1 52 makes the handler show 8.
     */
    private Runnable recordTimerRunnable = new Runnable() {
        public void run() {
            try {
                int seconds = (int) ((System.currentTimeMillis() - recordStartTime) / 1000); // 计算录音时长
                circleProgress.setProgressNotInUiThread(seconds);
                if (seconds < 10) {
                    chatTvSoundLength.setText("00:0" + seconds);
                } else {
                    chatTvSoundLength.setText("00:" + seconds);
                }
                // From 50 s on, every tick sends message 100 so the handler can show the remaining
                // seconds out of 60.
                if (seconds > 49) {
                    Message message = new Message();
                    message.what = 100;
                    message.arg1 = seconds;
                    handler.sendMessage(message);
                }
                // At 60 s the recording is stopped from the timer itself. Below that, the runnable
                // posts itself again one interval later.
                if (seconds > 59) {
                    recordSeconds = seconds;
                    stopRecording();
                } else {
                    handler.postDelayed(this, TIMER_INTERVAL);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Stops the recorder before checking the length. mp3Recorder must be non-null here; it is when
     * this is reached from state 2 or from the timer.
     */
    void stopRecording() {
        mp3Recorder.stop(); // 停止录音
        recordStopTime = System.currentTimeMillis(); // 记录录音停止时间
        recordState = 3; // 更新录音状态
        // Example: a take of 800 ms is too short, so the file is deleted and the state goes back
        // to 1. A take of 2500 ms gives recordSeconds 2, shows "00:02" and reveals the send row.
        if (System.currentTimeMillis() - recordStartTime < 1000) { // 判断录音时长是否过短
            recordState = 1; // 重置录音状态
            chatTvSoundLength.setText("00:00");
            imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3_a)); // 恢复录音按钮样式
            ToastHelper.showToast(this, "  录制时间过短  ");
            File recordFile = new File(recordFilePath);
            if (recordFile.exists()) {
                recordFile.delete(); // 删除录音文件
            }
            handler.removeCallbacks(recordTimerRunnable); // 停止录音计时
            if (mp3Recorder != null) {
                mp3Recorder = null;
            }
        } else {
            llSend.setVisibility(View.VISIBLE); // 显示发送按钮
            recordSeconds = (int) ((recordStopTime - recordStartTime) / 1000); // 计算录音时长
            if (recordSeconds < 10) {
                chatTvSoundLength.setText("00:0" + recordSeconds);
            } else {
                chatTvSoundLength.setText("00:" + recordSeconds);
            }
            handler.removeCallbacks(recordTimerRunnable); // 停止录音计时
            if (mp3Recorder != null) {
                mp3Recorder = null;
            }
            imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3_b)); // 恢复录音按钮样式
        }
    }

    /**
     * Failed requests reach this callback and cause no change on screen.
     */
    @Override
    public void errorhandle(String url, Call call, Exception e, int requestId) {

    }

    /**
     * Called by the adapter to begin a drag. itemTouchHelper, built from
     * SimpleItemTouchHelperCallback over the adapter, takes over the gesture, and a 70 ms
     * vibration marks the start.
     */
    @Override
    public void startDrag(RecyclerView.ViewHolder viewHolder) {
        itemTouchHelper.startDrag(viewHolder);
        Vibrator mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        mVibrator.vibrate(70);
    }

    /**
     * The order matters here: handler, courseMessageApi, the param maps, the adapter and the
     * player must all exist before the course data and lock status are requested at the end. Their
     * replies and later taps use these objects.
     */
    private void initViews() {
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            homeRequest = new HomeRequestImpl();
            // The IM login runs only with a non-empty token, and only when the logged-in IM user
            // is missing or differs from userUmiid.
            if (TIMManager.getInstance().getLoginUser() == null || !TIMManager.getInstance().getLoginUser().equals(AppConfig.userUmiid)) { // 已登录不再登录
                homeParams = new HashMap<>();
                homeParams.put("umiid", AppConfig.userUmiid);
                homeParams.put("utoken", AppConfig.userUtoken);
                homeRequest.loginIm(this, "HOME_DATA", homeParams, false, false, false, null);
            }
        }
        recordState = 1;
        titleRightTextView = super.getTitleRightTv();
        titleRightTextView.setVisibility(View.VISIBLE);
        titleRightTextView.setText(getResources().getString(R.string.preview));
        titleRightTextView.setOnClickListener(this);
        ImageLoader2.loadCircleAvatar(AppConfig.userUmsmallpic, imgPortrait);
        tvName.setText(AppConfig.userUmalias + "   " + getString(R.string.teacher));
        // Created on the main thread, so messages sent from the Timer thread in the link dialog
        // are handled on the main thread.
        handler = new Handler() {
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == AppMessageValues.CHAT_SHOW_DOWN_PANEL_AND_HIDE_KEYBOARD) {
                    llBottomFunction.setVisibility(View.VISIBLE);
                } else if (msg.what == AppMessageValues.CHAT_SHOW_DOWN_PANEL_AND_HIDE_KEYBOARD_EMOJI) {
                    switchBottomPanel(3);//切换表情功能布局
                } else if (msg.what == 100) {//录音满50s倒计时
                    // arg1 is the elapsed second count from the timer. Example: 55 shows "5", and
                    // 60 clears the label.
                    int secondsLeft = 60 - msg.arg1;
                    if (secondsLeft == 0) {
                        tvCountDownTimer.setText("");
                    } else {
                        tvCountDownTimer.setText(secondsLeft + "");
                    }
                }
            }
        };
        // Set to true before loading, so a message sent before the first reply gets no
        // placeholder. analysisData sets it to false only when the first page is empty.
        hasInitialMessage = true;
        courseMessageApi = new CourseMessageSender();
        courseParams = new HashMap<>();
        lockParams = new HashMap<>();
        releaseParams = new HashMap<>();
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        // The layout manager is kept in a field because observeKeyboard reads its
        // getLastVisibleRowHeight and getHeight.
        layoutManager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView = pulltoRecyclerView.getRefreshableView();
        recyclerView.addItemDecoration(new MySpaceItemDecoration(DisplayUtils.dip2px(this, 1.0F)));
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        messageList = new ArrayList<>();
        // The adapter receives the same messageList and messageMap instances, plus the shared
        // sender, the course id and the RecyclerView.
        adapter = new RecordCourseAdapter(RecordCourseActivity.this, messageList, messageMap, courseMessageApi, courseId, recyclerView);
        adapter.setMessageEditCallback(this); // 设置回调
        recyclerView.setAdapter(adapter);
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(adapter);
        // An item click clears the cover mark on the last bean reported by onItemSelected, then
        // redraws.
        adapter.setItemClickListener(new RecordCourseAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (coverBean != null) {
                    coverBean.setCover(false);
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // 添加滚动监听器，当滚动时隐藏键盘并关闭底部面板
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Only SCROLL_STATE_DRAGGING reacts, which comes from a finger. The
                // scrollToPosition calls made during loads do not close the panels or the
                // keyboard.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {//当有滚动的手势去隐藏键盘和底部面板
                    // 隐藏底部工具栏
                    llBottomFunction.setVisibility(View.GONE);
                    // 隐藏扩展工具栏
                    addTool.setVisibility(View.GONE);
                    // 隐藏录音面板
                    rlRecording.setVisibility(View.GONE);
                    // 隐藏软键盘
                    SystemUtils.hideKeyboard(RecordCourseActivity.this);
                }
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Dragging is driven by SimpleItemTouchHelperCallback, and startDrag uses this helper to
        // begin one.
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // The keyboard is watched through layout changes on rlRoot, and the list is scrolled in
        // response.
        observeKeyboard(rlRoot, recyclerView);
        initImagePicker();
        // The player lives for the whole activity; onPause stops it and onDestroy releases it.
        mediaPlayer = new MediaPlayer();//初始化mp3播放器
        mediaPlayer.setLooping(false);
        circleProgress.setProgress(0);
        // The first page is requested with no cursor. The lock status is requested with no
        // command, which makes it a plain status query.
        loadCourseData(null, null);
        loadLockStatus(null, true);
    }

    /**
     * 加载课程数据并请求课程信息设置到adapter里
     *
     * @param groupChatId 课程群聊ID
     * @param object
     */
    private void loadCourseData(String groupChatId, Object object) {
        courseParams.put("umiid", AppConfig.userUmiid);
        courseParams.put("utoken", AppConfig.userUtoken);
        courseParams.put("courseid", courseId);
        courseParams.put("direction", "1");
        // direction "1" together with the groupchatid cursor asks for the page before that
        // message. length comes from AppConfig.courseDataPageSize as it stands.
        courseParams.put("length", AppConfig.courseDataPageSize);
        // With a groupchatid, the server is asked for the page before that message. Without one,
        // the request carries no cursor of its own.
        if (!TextUtils.isEmpty(groupChatId)) {
            courseParams.put("groupchatid", groupChatId);
        }
        // The last argument goes straight to requestCourseData. onRefresh passes the
        // pull-to-refresh view, and the initial and reload calls pass null.
        courseMessageApi.requestCourseData(this, "GET_COURSE_DATA", courseParams, true, true, true, object);
    }

    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        // The cursor is the groupchatid of the first item, which is the oldest one loaded. With an
        // empty list no request is made.
        if (messageList != null && messageList.size() > 0) {
            isInitialLoad = false;
            loadCourseData(messageList.get(0).getGroupchatid(), pulltoRecyclerView);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String text = editOnMultipleChatfile.getText().toString();
        // A leading space clears the whole field; for example " a" becomes "". The nested change
        // then sees "", which does not start with a space, so it stops there.
        if (text.startsWith(" ")) {
            editOnMultipleChatfile.setText("");
        }
    }

    /**
     * With an empty field the "more" icon shows; with text the send button shows in its place.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(editOnMultipleChatfile.getText())) {
            btnSend.setVisibility(View.INVISIBLE);
            imgMore.setVisibility(View.VISIBLE);
        } else {
            btnSend.setVisibility(View.VISIBLE);
            imgMore.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 切换输入框下方布局
     *
     * @param type 想要显示的布局type
     */
    public void switchBottomPanel(int type) {
        // Type 0 toggles the recording panel, 2 hides all panels for the keyboard, 3 toggles emoji
        // and 4 toggles the function panel. Cases 0, 3 and 4 also hide the other panels, and type
        // 1 has no case.
        switch (type) {
            case 0: // 切换录音
                llBottomFunction.setVisibility(View.GONE);
                addTool.setVisibility(View.GONE);
                SystemUtils.hideKeyboard(this);
                if (rlRecording.getVisibility() == View.VISIBLE) {
                    rlRecording.setVisibility(View.GONE);
                } else {
                    rlRecording.setVisibility(View.VISIBLE);
                }
                break;
            case 2: // 切换软件盘
                llBottomFunction.setVisibility(View.GONE);
                addTool.setVisibility(View.GONE);
                rlRecording.setVisibility(View.GONE);
                break;
            case 3: // 切换表情
                rlRecording.setVisibility(View.GONE);
                llBottomFunction.setVisibility(View.GONE);
                // SelectFaceHelper is created lazily on the first emoji open. The keyboard is
                // hidden in this branch only on that first creation; onClick already hides it
                // before posting the message.
                if (faceHelper == null) {
                    faceHelper = new SelectFaceHelper(this, addTool);
                    faceHelper.setFaceOpreateListener(onFaceOprateListener);
                    InputMethodManager imm = (InputMethodManager) RecordCourseActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                    // 点击表情图标时隐藏输入法的界面
                    imm.hideSoftInputFromWindow(editOnMultipleChatfile.getWindowToken(), 0);
                }
                if (addTool.getVisibility() == View.VISIBLE) {
                    addTool.setVisibility(View.GONE);
                } else {
                    addTool.setVisibility(View.VISIBLE);
                }
                break;
            case 4: // 切换更多功能
                addTool.setVisibility(View.GONE);
                rlRecording.setVisibility(View.GONE);
                if (llBottomFunction.getVisibility() == View.VISIBLE) {
                    llBottomFunction.setVisibility(View.GONE);
                } else {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) RecordCourseActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                    // 点击图标时隐藏输入法的界面
                    imm.hideSoftInputFromWindow(editOnMultipleChatfile.getWindowToken(), 0);
                    // The 200 ms delay lets the keyboard finish closing before the function panel
                    // appears through the handler.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Message message = new Message();
                            message.what = AppMessageValues.CHAT_SHOW_DOWN_PANEL_AND_HIDE_KEYBOARD;
                            handler.sendMessage(message);
                        }
                    }, 200);
                }
                break;
        }
    }

    @Override
    public void analysisData(final String act, Object data, int requestCode) {
        // Every reply from courseMessageApi comes through here, and the act string picks the
        // branch. GET_COURSE_DATA either starts the list or puts an older page in front of it.
        if (act.equals("GET_COURSE_DATA")) {
            CourseDataBean courseDataBean = (CourseDataBean) data;
            List<CourseDataBean.AppendDataBean.ListgctBean> list = courseDataBean.getAppendData().getListgct();
            // An empty page means there is nothing older, so pull-to-refresh is turned off.
            if (list != null && list.size() == 0) {
                pulltoRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
            // 处理初始加载的数据
            if (isInitialLoad) {
                if (list.size() == 0) {
                    // An empty first page makes the next message sent create the placeholder and
                    // be marked isFirst.
                    hasInitialMessage = false;
                } else {
                    messageList.addAll(list);
                    // Loaded beans are indexed by groupchatid and marked issendsuccess "2", the
                    // same value handleModifyData gives after the server answers, while new local
                    // messages start at "1".
                    for (int i = messageList.size(); i > 0; i--) {
                        tempBean = messageList.get(i - 1);
                        messageMap.put(tempBean.getGroupchatid(), tempBean);
                        tempBean.setIssendsuccess("2");
                        tempBean.setCover(false);
                    }
                    // 调整滚动位置到最后一条消息
                    recyclerView.scrollToPosition(list.size() - 1);
                }
            } else {
                // 处理加载更多数据
                CourseDataBean.AppendDataBean.ListgctBean initialBean = messageList.get(0);
                // Walking the page backwards with add(0) keeps the server order. Example: existing
                // [d] and page [a, b, c] add c, then b, then a, giving [a, b, c, d], and the list
                // scrolls to index 3, where d still is.
                for (int i = list.size(); i > 0; i--) {
                    tempBean = list.get(i - 1);
                    messageList.add(0, tempBean);
                    messageMap.put(tempBean.getGroupchatid(), tempBean);
                    tempBean.setIssendsuccess("2");
                    tempBean.setCover(false);
                }
                // 调整滚动位置到与页面上相同的位置
                recyclerView.scrollToPosition(messageList.indexOf(initialBean));
            }
            // A first item marked isFirst "1" means the start of the course is loaded, so refresh
            // is turned off and the placeholder goes on top.
            if (messageList.size() > 0 && messageList.get(0).getIsFirst().equals("1")) {
                pulltoRecyclerView.setMode(PullToRefreshBase.Mode.DISABLED);//禁用状态
                addPlaceholderBean();
            }
            adapter.notifyDataSetChanged();
        } else if (act.equals("MODIFY_DATA")) {
            CourseDataBean.AppendDataBean.ListgctBean listgctBean = (CourseDataBean.AppendDataBean.ListgctBean) data;
            handleModifyData(listgctBean);
        } else if (act.equals("RECORD_SORT")) {
            try {
                JSONObject jsonObject = new JSONObject(data.toString()); // 创建JSONObject对象
                // messageinfo maps groupchatid to messageId. Example: {"g1": "m9"} gives the bean
                // whose groupchatid is g1 the messageId m9; beans with no key are left as they
                // are.
                if (jsonObject.getJSONObject("appendData").has("messageinfo")) {//有messageinfo返回时直接赋值
                    JSONObject messageIdJson = jsonObject.getJSONObject("appendData").getJSONObject("messageinfo");
                    for (int i = 0; i < messageList.size(); i++) {
                        CourseDataBean.AppendDataBean.ListgctBean message = messageList.get(i);
                        // 检查JSONObject中是否包含当前bean的键
                        if (messageIdJson.has(message.getGroupchatid())) {
                            String groupchatid = messageIdJson.getString(message.getGroupchatid());  // 获取groupchatid对应的值
                            message.setMessageId(groupchatid); // 根据key设置MessageId
                        }
                    }
                }
                // After sorting, the upload flag is cleared and the lock is released by sending
                // the command "unlock," followed by the client type.
                setUploadInProgress(false);
                loadLockStatus("unlock,", false);//解锁
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (act.equals("GET_LOCK_STATUS")) {
            LockStautsBean lockBean = (LockStautsBean) data;
            if (lockBean.getAppendData() == null) return;
            // lockcommand has the form "action,client". Empty means no lock. The client part is
            // compared with AppConfig.appType to choose a Same or Diff status; with fewer than two
            // parts nothing changes.
            String lockcommand = lockBean.getAppendData().getLockcommand();
            if (TextUtils.isEmpty(lockcommand)) {
                updateLockStatus(LockStatus.RecordEmptyStatus);
            } else {
                String[] split = lockcommand.split(",");
                if (split.length > 1) {
                    if (split[1].equals(AppConfig.appType)) {
                        if (split[0].equals("unlock")) {
                            updateLockStatus(LockStatus.RecordUnlockSame);
                        } else {
                            updateLockStatus(LockStatus.RecordLockSame);
                        }
                    } else {
                        if (split[0].equals("unlock")) {
                            updateLockStatus(LockStatus.RecordUnlockDiff);
                        } else {
                            updateLockStatus(LockStatus.RecordLockDiff);
                        }
                    }
                }
            }
        } else if (act.equals("RELEASE_COURSE")) {
            ToastHelper.showTopToast(this, " 发布成功 ");
            finish();
        } else if (act.equals("GET_VOD_UPLOAD_AUTH")) {
            PickVideoBean videoBean = (PickVideoBean) data;
            addVideoMessage(videoBean);
        } else if (act.equals("ALIYUN_VOD_STATUS")) {
            AliyunvodStatusBean aliyunvodStatusBean = (AliyunvodStatusBean) data;
            // Only a "99" status is applied here. The first bean whose mediaid matches, compared
            // as strings, is set to 99 and redrawn, and the loop stops.
            if ("99".equals(aliyunvodStatusBean.getAppendData().getVideostatus())) {
                for (int i = 0; i < messageList.size(); i++) {
                    if (!TextUtils.isEmpty(messageList.get(i).getMediaid())) {
                        if (messageList.get(i).getMediaid().equals(aliyunvodStatusBean.getAppendData().getMediaid() + "")) {
                            messageList.get(i).setVideostatus(99);
                            adapter.notifyDataSetChanged();
                            return;  // 找到匹配的消息后，立即返回
                        }
                    }
                }
            }
        }
    }

    /**
     * Puts an empty bean with contenttype "888" at index 0 and sets no other fields. It does not
     * notify the adapter; callers do that.
     */
    private void addPlaceholderBean() {
        CourseDataBean.AppendDataBean.ListgctBean placeholderBean = new CourseDataBean.AppendDataBean.ListgctBean();//初始化空的实例，默认为空显示
        placeholderBean.setContenttype("888");
        messageList.add(0, placeholderBean);
    }

    /**
     * A single popup is reused by the album and capture entries. The buttons read popupType when
     * clicked, and a tap on the popup's own background view dismisses it.
     */
    private void initPopup() {
        popupWindow = new PopupWindow(this);
        final View view = getLayoutInflater().inflate(R.layout.popu_record_course_dcim, null);
        popupLayout = (LinearLayout) view.findViewById(R.id.ll_popup);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setContentView(view);
        pictureButton = (Button) view.findViewById(R.id.btn_picture);
        videoButton = (Button) view.findViewById(R.id.btn_video);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);

        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popupWindow.dismiss();
                popupLayout.clearAnimation();
            }
        });

        pictureButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Both picture paths open ImageGridActivity under request 100. Capture adds the
                // "TAKE" extra.
                if (popupType == 1) {
                    Intent intentPhoto = new Intent(RecordCourseActivity.this, ImageGridActivity.class);
                    startActivityForResult(intentPhoto, 100);
                } else {
                    Intent intentPhoto = new Intent(RecordCourseActivity.this, ImageGridActivity.class);
                    intentPhoto.putExtra("TAKE", true);
                    startActivityForResult(intentPhoto, 100);
                }
                popupWindow.dismiss();
                popupLayout.clearAnimation();
            }
        });

        videoButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The album picks with PickVideoActivity and capture records with
                // TCVideoRecordActivity. Both report under request 100 and are told apart in
                // onActivityResult by result code.
                if (popupType == 1) {
                    startActivityForResult(new Intent(RecordCourseActivity.this, PickVideoActivity.class), 100);
                } else {
                    startActivityForResult(new Intent(RecordCourseActivity.this, TCVideoRecordActivity.class), 100);
                }
                popupWindow.dismiss();
                popupLayout.clearAnimation();
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Cancel also clears the edit field's hint before closing.
                editOnMultipleChatfile.setHint("");
                popupWindow.dismiss();
                popupLayout.clearAnimation();
            }
        });
    }

    /**
     * 设置其他设备是否忙碌
     *
     * @param isBusy 是否其他设备忙碌
     */
    public void setOtherDeviceBusy(boolean isBusy) {
        // Forwards the busy flag to the adapter. Every lock-state change that should affect
        // editing goes through here.
        adapter.setOtherDeviceBusy(isBusy);
    }

    /**
     * 处理修改后返回的数据
     */
    public void handleModifyData(CourseDataBean.AppendDataBean.ListgctBean bean) {
        // States "0", "2" and "3" are handled the same way. A video gets status 1 when it came
        // from a local upload (videoFlag 1) and 99 otherwise, the bean is marked "2" and the list
        // redraws. State "1" removes the item at the bean's position.
        if (bean.getState().equals("0")) {
            if (bean.getContenttype().equals("5")) {
                if (bean.getVideoFlag() == 1) {
                    bean.setVideostatus(1);
                } else {
                    bean.setVideostatus(99);
                }
            }
            bean.setIssendsuccess("2");
            adapter.notifyDataSetChanged();
        }
        if (bean.getState().equals("1")) {
            adapter.removeItemAndCheckEmpty(bean.getPosition());
        }
        if (bean.getState().equals("2")) {
            if (bean.getContenttype().equals("5")) {
                if (bean.getVideoFlag() == 1) {
                    bean.setVideostatus(1);
                } else {
                    bean.setVideostatus(99);
                }
            }
            bean.setIssendsuccess("2");
            adapter.notifyDataSetChanged();
        }
        if (bean.getState().equals("3")) {
            if (bean.getContenttype().equals("5")) {
                if (bean.getVideoFlag() == 1) {
                    bean.setVideostatus(1);
                } else {
                    bean.setVideostatus(99);
                }
            }
            bean.setIssendsuccess("2");
            adapter.notifyDataSetChanged();
        }
    }

    /***
     * 发送文本、图片或语音消息
     * @param type type
     * @param path path 发送文本时为null
     */
    public void sendMessageContent(String type, String path, int width, int height) {
        // Type "1" takes its body from the edit field, "2" stores an image path with its size, and
        // "4" stores the recording with recordSeconds as its duration. A voice file that cannot be
        // read makes the method return after a toast, before any placeholder is added or anything
        // is sent.
        CourseDataBean.AppendDataBean.ListgctBean listgctBean = new CourseDataBean.AppendDataBean.ListgctBean();
        listgctBean.setCover(false);
        if (type.equals("1")) {   // 文字
            listgctBean.setContenttype("1");
            listgctBean.setBody(editOnMultipleChatfile.getText().toString()); // 设置消息内容
        } else if (type.equals("2")) {
            listgctBean.setLocalPath("file://" + path);
            listgctBean.setLocalPath2(path);
            listgctBean.setContenttype("2"); // 设置消息类型为图片
            listgctBean.setImgLocalWidth(width); // 设置图片宽度
            listgctBean.setImgLocalHeigth(height); // 设置图片高度
        } else if (type.equals("4")) {   // mp3
            listgctBean.setBody(getString(R.string.voice));
            listgctBean.setContenttype("4");
            listgctBean.setLocalPath(path); // 本地路径
            listgctBean.setVoiceduration(recordSeconds + ""); // 时长
            if (AudioPlayerHolder.readFileBytes(listgctBean.getLocalPath()) == null) { //audio error
                ToastHelper.showTopToast(this, getString(R.string.current_record_error));
                return;
            }
        }
        // 设置消息默认值
        listgctBean.setEdit(false);
        listgctBean.setUsericon(AppConfig.userUmsmallpic);
        listgctBean.setNickname(AppConfig.userUmalias);
        listgctBean.setUserid(AppConfig.userUmid);
        listgctBean.setUmiid(AppConfig.userUmiid);
        listgctBean.setCourseid(courseId);
        // The groupchatid is an MD5 of the course, user, timestamp, a random number and
        // videoNameSeq. The adapter stores the bean in messageMap under this key.
        listgctBean.setGroupchatid(Md5Util.md5Utf8Hex(courseId + AppConfig.userUmiid + DateUtils.getCurrentTimestamp() + (Math.random() * 100) + videoNameSeq));
        listgctBean.setState("0"); // 初始状态
        listgctBean.setIssendsuccess("1");
        //发送
        if (!hasInitialMessage) {
            hasInitialMessage = true;
            listgctBean.setIsFirst("1");
            addPlaceholderBean();
        }
        adapter.sendMessage(listgctBean, messageMap);//发送消息
        adapter.notifyDataSetChanged(); // 通知适配器更新数据
    }

    /**
     * 平滑滚动到最后一条消息
     */
    public void scrollToBottom() {
        // Smoothly scrolls to the last index of messageList, which may be a message added moments
        // before.
        recyclerView.smoothScrollToPosition(messageList.size() - 1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both the activity's preview player and the adapter's voice playback stop when the screen
        // is left.
        stopPlayer();
        adapter.stopVoice();
    }

    private void stopPlayer() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.reset();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The timer is removed and a running recorder is stopped before the player is released.
        // mediaPlayer is set to null afterwards, which the null checks in the cancel and send
        // paths and in stopPlayer rely on.
        handler.removeCallbacks(recordTimerRunnable);
        if (mp3Recorder != null) {
            mp3Recorder.stop();
            mp3Recorder = null;
        }
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * 监听并判断当前软键盘的显示与隐藏状态
     */
    private void observeKeyboard(final View view, final View tragetView) {
        // heightDiff is the root view height minus the bottom of the visible frame, which grows
        // while the keyboard is open. keyboardHeight starts at 0, so with the keyboard closed the
        // target view is scrolled back to 0.
        ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    private Rect r = new Rect();

                    @Override
                    public void onGlobalLayout() {
                        int heightDiff;
                        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                        heightDiff = getWindow().getDecorView().getRootView().getHeight() - r.bottom;
                        int lastVisibleRowViewHeight = 0;
                        if (layoutManager != null) {
                            lastVisibleRowViewHeight = layoutManager.getLastVisibleRowHeight(); // 最后一行高度
                        }
                        if (heightDiff == keyboardHeight) {
                            tragetView.scrollTo(0, 0);
                        } else if (heightDiff < lastVisibleRowViewHeight) {
                            // Example with no item selected: last row height 1200, total height
                            // 1500 and heightDiff 800 give scrollOffset 800 - (1500 - 1200) = 500,
                            // so the view moves up 500 px and the list jumps to its last item.
                            int totalHeight = 0;
                            if (layoutManager == null) {
                                totalHeight = 0;
                            } else {
                                totalHeight = layoutManager.getHeight();
                            }
                            // 如果键盘打开时完全可以滚动到选中的item
                            if (lastVisibleRowViewHeight < totalHeight) {
                                // While an item is selected for editing, that item is scrolled
                                // into view instead of shifting the whole view.
                                if (adapter.selectedPosition != -1) {
                                    recyclerView.scrollToPosition(adapter.selectedPosition);
                                } else {
                                    // A heightDiff under 500 px moves nothing in this branch.
                                    if (heightDiff < 500) {
                                    } else {
                                        scrollOffset = heightDiff - (totalHeight - lastVisibleRowViewHeight); // 更新偏移量
                                        tragetView.scrollTo(0, scrollOffset);
                                        if (messageList.size() > 0) {
                                            recyclerView.scrollToPosition(messageList.size() - 1);
                                        }
                                    }
                                }
                            } else {
                                // When the last row is at least as tall as the layout manager, a
                                // selected item is scrolled to smoothly. Otherwise the whole view
                                // is shifted by heightDiff when that is at least 500 px.
                                if (adapter.selectedPosition != -1) {
                                    recyclerView.smoothScrollToPosition(adapter.selectedPosition);
                                }
                                if (adapter.selectedPosition == -1) {
                                    if (heightDiff < 500) {
                                    } else {
                                        scrollOffset = heightDiff; // 更新偏移量
                                        tragetView.scrollTo(0, scrollOffset);
                                        if (messageList.size() > 0) {
                                            recyclerView.scrollToPosition(messageList.size() - 1);
                                        }
                                    }
                                }
                            }
                        } else {
                            // 键盘收起时的处理
                            scrollOffset = 0; // 重置偏移量
                        }
                    }
                });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.edit_on_multiple_chatfile:
                editOnMultipleChatfile.setFocusable(true);
                editOnMultipleChatfile.setFocusableInTouchMode(true);
                llBottomFunction.setVisibility(View.GONE);
                addTool.setVisibility(View.GONE);
                rlRecording.setVisibility(View.GONE);
                break;
        }
        // Returning false lets the EditText still handle the touch, so it gets focus, the cursor
        // and the keyboard.
        return false;
    }

    private void initImagePicker() {
        // ImagePicker is a shared instance, so these settings also apply to any other use of it.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());                     //设置图片加载器
        imagePicker.setMultiMode(true);                                 //多选模式
        imagePicker.setStyle(CropImageView.Style.CIRCLE);                       //裁剪框的形状（矩形、圆形）
        imagePicker.setShowCamera(false);                                        //是否显示拍照
        // A limit of 1 matches onActivityResult, which reads only the first image.
        imagePicker.setSelectLimit(1);                                           //最大选择的张数
        imagePicker.setCrop(false);                                             //是否裁剪图片
        imagePicker.setOutPutX(800);                                            //保存文件的宽度
        imagePicker.setOutPutY(800);                                            //保存文件的高度
    }

    @Override
    public void onEditRequested(String text, String contentType, final String linkurl, final String titleText, String linkType, CourseDataBean.AppendDataBean.ListgctBean listgctBean, int position) {
        // The adapter asks for an edit. Text goes back into the input field, a video opens the
        // title dialog and a link opens a filled-in link dialog. Confirming the link goes through
        // sendLink, which builds a bean with a fresh groupchatid.
        if (contentType.equals("1")) {//是否是文本消息
            editOnMultipleChatfile.setText(text);
        } else if (contentType.equals("5")) {
            showEditVideoDialog(linkurl, titleText, listgctBean, position);
        } else if (contentType.equals("6")) {
            final LinkDialogView linkDialogView = new LinkDialogView(this, new LinkDialogView.MyInterface() {
                @Override
                public void method(String url, String title, String linktype) {
                    sendLink(linktype, url, title); //链接
                }
            });
            linkDialogView.setTitle(titleText);
            linkDialogView.setUrl(linkurl);
            linkDialogView.setLinktype(linkType);
            linkDialogView.show();
            linkDialogView.setCanel("取消", new View.OnClickListener() {//取消
                @Override
                public void onClick(View v) {
                    linkDialogView.dismiss();
                    // Cancelling the link dialog tells the adapter that editing at this position
                    // has ended.
                    adapter.finishEditing(position);
                }
            });
        }
    }

    // 显示编辑视频对话框
    private void showEditVideoDialog(String contentText, String titleText, CourseDataBean.AppendDataBean.ListgctBean listgctBean, int position) {
        // The dialog cannot be cancelled, so only its two buttons close it. Cancel ends editing in
        // the adapter; confirm needs a non-blank title after trim.
        View view = LayoutInflater.from(this).inflate(R.layout.edit_video_name, null);
        TextView tv_cencel = (TextView) view.findViewById(R.id.tv_cencel);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        final EditText et_title = (EditText) view.findViewById(R.id.et_title);
        String userLinkTitle = titleText; // 获取编辑前的文本
        if (!TextUtils.isEmpty(titleText)) {
            et_title.setText(userLinkTitle);
            et_title.setSelection(et_title.getText().length()); // 设置光标位置到文本末尾
        }

        final Dialog dialog = new Dialog(this, R.style.dialog2);
        dialog.setCancelable(false);
        dialog.setContentView(view);
        dialog.show();
        tv_cencel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                adapter.finishEditing(position);
            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String title = et_title.getText().toString().trim();
                // An empty title keeps the dialog open with a toast. A valid one is set on the
                // existing bean, which is sent again through sendVideoMessage.
                if (!TextUtils.isEmpty(title)) {
                    listgctBean.setVideotitle(title);
                    sendVideoMessage(listgctBean);
                    dialog.dismiss();
                } else {
                    ToastHelper.showToast(RecordCourseActivity.this, getString(R.string.input_title));
                }
            }
        });
    }

    @Override
    public void onSelectionCleared() {
        // Clears the input field when the adapter reports that no item is selected.
        editOnMultipleChatfile.setText("");
    }

    @Override
    public void onItemSelected(CourseDataBean.AppendDataBean.ListgctBean ListgctBean) {
        coverBean = ListgctBean;
    }

    // 在开始上传时设置
    public void setUploadInProgress(boolean uploadInProgress) {
        // Forwarded to the adapter. The RECORD_SORT reply sets it to false before the lock is
        // released.
        adapter.setUploadInProgress(uploadInProgress);
    }

    /**
     * Handles push commands. Only commandtype "1" does anything, and a JSONException is logged
     * with nothing applied.
     */
    @Subscribe
    public void onEventMainThread(RecordItem recordItem) {
        String jsonString = recordItem.getTitle();
        DebugLog.log("sssssssssssssss", jsonString);
        // 解析入参
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            String commandType = jsonObject.getString("commandtype");
            if (commandType.equals("1")) {
                JSONObject recordcommandObject = jsonObject.getJSONObject("recordcommand");
                String type = recordcommandObject.getString("type");
                String courseid = "";
                if (recordcommandObject.has("courseid")) {
                    courseid = recordcommandObject.getString("courseid");
                }
                // 过滤 courseid 不相同的情况
                if (!TextUtils.isEmpty(courseid)) {
                    // A command with no courseid, or an empty one, passes the filter; one for
                    // another course is dropped.
                    if (!courseid.equals(courseId)) {
                        return; // courseid 不相同，直接返回，不处理后续逻辑
                    }
                }
                // Type 104 goes to handleLockCommand with its "action,client" string.
                if (type.equals("104")) {
                    String command = recordcommandObject.getString("command");
                    handleLockCommand(command);
                } else if (type.equals("105")) {
                    // A video status from type 105 is applied only when it is higher than the
                    // current one. Example: current 1 and push 99 gives 99, while a later push of
                    // 1 is ignored. A non-numeric videostatus throws NumberFormatException, which
                    // the JSONException catch does not cover.
                    String mediaId = recordcommandObject.getString("mediaid");
                    String videoStatusStr = recordcommandObject.getString("videostatus");
                    for (int i = 0; i < messageList.size(); i++) {
                        if (messageList.get(i).getContenttype().equals("5")) {
                            if (!TextUtils.isEmpty(messageList.get(i).getMediaid())) {
                                if (messageList.get(i).getMediaid().equals(mediaId)) {
                                    if (messageList.get(i).getVideostatus() < Integer.parseInt(videoStatusStr)) {
                                        messageList.get(i).setVideostatus(Integer.parseInt(videoStatusStr));
                                        adapter.notifyDataSetChanged();
                                        return;
                                    }
                                }
                            }
                        }
                    }
                } else {
                    // The remaining types are skipped when the client field equals this app's
                    // type, so the device ignores its own commands.
                    String client = recordcommandObject.getString("client");
                    if (client.equals(AppConfig.appType)) {
                        return;
                    } else {
                        if (type.equals("101")) {
                            ToastHelper.showTopToast(this, " 资料整理中... ");
                        } else if (type.equals("102")) {
                            // The list is cleared before reloading. Note that messageMap and
                            // hasInitialMessage are left as they are; the reply is handled as an
                            // initial load.
                            messageList.clear();
                            isInitialLoad = true;
                            loadCourseData(null, null);
                        } else if (type.equals("103")) {
                            finish();
                            ToastHelper.showTopToast(this, " 其他端已发布 ");
                        } else if (type.equals("2")) {
                            // Type 2 looks up the deleted bean by groupchatid. An index of -1
                            // means it is not in this list, so only a toast is shown.
                            groupChatId = recordcommandObject.getString("groupchatid");
                            deletedIndex = messageList.indexOf(messageMap.get(groupChatId));
                            if (deletedIndex == -1) {
                                ToastHelper.showTopToast(this, " 操作成功 ");
                            } else {
                                ToastHelper.showTopToast(this, " 其他设备删除一条记录 ");
                                adapter.removeItemAndCheckEmpty(deletedIndex);
                            }
                        } else {
                            handleRecordCommand(jsonString);
                        }
                    }
                }
            } else if (commandType.equals("2")) {
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送编辑过标题的视频消息
     */
    public void sendVideoMessage(CourseDataBean.AppendDataBean.ListgctBean listgctBean) {
        // Sends a bean that already exists again after its title was edited. It keeps its
        // groupchatid, and videoFlag 2 makes handleModifyData give it status 99.
        listgctBean.setCover(false);
        listgctBean.setVideoFlag(2);
        listgctBean.setContenttype("5"); // 设置消息类型为视频
        listgctBean.setVideostatus(0);
        //发送
        if (!hasInitialMessage) {
            hasInitialMessage = true;
            listgctBean.setIsFirst("1");
            addPlaceholderBean();
        }
        adapter.sendMessage(listgctBean, messageMap);//发送消息
        adapter.notifyDataSetChanged(); // 通知适配器更新数据
    }


    /**
     * Builds a bean from the "content" object of a push. Recordcommand type "1" adds it, "3"
     * updates it, "4" inserts it next to belowgroupchatid and "5" moves it using belowgroupchatid
     * and abovegroupchatid. A missing field throws JSONException before any change, so the command
     * is dropped.
     */
    public void handleRecordCommand(String jsongString) {
        // 解析数据
        try {
            JSONObject jsonObject = new JSONObject(jsongString);
            JSONObject contentObject = jsonObject.getJSONObject("content");
            JSONObject recordcommandObject = jsonObject.getJSONObject("recordcommand");
            contentType = contentObject.getString("contenttype");
            final CourseDataBean.AppendDataBean.ListgctBean listgctBean = new CourseDataBean.AppendDataBean.ListgctBean();
            listgctBean.setUsericon(contentObject.getString("usericon"));
            listgctBean.setNickname(contentObject.getString("nickname"));
            listgctBean.setUserid(contentObject.getString("userid"));
            listgctBean.setUmiid(contentObject.getString("umiid"));
            listgctBean.setGroupchatid(contentObject.getString("groupchatid"));
            listgctBean.setCourseid(recordcommandObject.getString("courseid"));
            listgctBean.setState("0");
            listgctBean.setIssendsuccess("2");
            listgctBean.setCover(false);
            listgctBean.setContenttype(contentType); // 根据 contenttype 判断消息类型
            listgctBean.setBody(contentObject.getString("body")); // 设置消息内容
            // Text needs only the body. Images, voice, video and links each read their own fields;
            // video reads time as an int.
            if (!contentType.equals("1")) {
                if (contentType.equals("2")) {
                    listgctBean.setFileurl1(contentObject.getString("fileurl1"));
                    listgctBean.setFileurl2(contentObject.getString("fileurl2"));
                    listgctBean.setImageWidth(contentObject.getString("imageWidth"));
                    listgctBean.setImageHeight(contentObject.getString("imageHeight"));
                } else if (contentType.equals("4")) {
                    listgctBean.setVoiceduration(contentObject.getString("voiceduration"));
                    listgctBean.setFileurl1(contentObject.getString("fileurl1"));
                } else if (contentType.equals("5")) {
                    listgctBean.setVideotitle(contentObject.getString("videotitle"));
                    listgctBean.setVideoid(contentObject.getString("videoid"));
                    listgctBean.setVideoduration(contentObject.getInt("videoduration"));
                    listgctBean.setVideosize(contentObject.getInt("videosize"));
                    listgctBean.setVideoDateAdd(contentObject.getInt("time"));
                    listgctBean.setMessageId(contentObject.getString("messageId"));
                } else if (contentType.equals("6")) {
                    listgctBean.setLinkurl(contentObject.getString("linkurl"));
                    listgctBean.setLinktitle(contentObject.getString("linktitle"));
                    listgctBean.setLinktype(contentObject.getString("linktype"));
                }
            }
            if (recordcommandObject.getString("type").equals("1")) {
                ToastHelper.showTopToast(this, " 其他设备新增了一条记录 ");
                if (!hasInitialMessage) {
                    hasInitialMessage = true;
                    listgctBean.setIsFirst("1");
                    addPlaceholderBean();
                }
                // Unlike the other types, an add can be the first message, so it gets the same
                // placeholder step as the local send methods.
                adapter.addMessage(listgctBean, messageMap);
                adapter.notifyDataSetChanged();
            }
            if (recordcommandObject.getString("type").equals("3")) {
                ToastHelper.showTopToast(this, " 其他设备修改了一条记录 ");
                adapter.updateMessage(listgctBean, messageMap);
            }
            if (recordcommandObject.getString("type").equals("4")) {
                ToastHelper.showTopToast(this, " 其他设备插入了一条记录 ");
                if (recordcommandObject.has("belowgroupchatid")) {
                    listgctBean.setBelowgroupchatid(recordcommandObject.getString("belowgroupchatid"));
                }
                adapter.insertMessage(listgctBean, messageMap);
            }
            if (recordcommandObject.getString("type").equals("5")) {
                ToastHelper.showTopToast(this, " 其他设备移动了一条记录 ");
                if (recordcommandObject.has("belowgroupchatid")) {
                    listgctBean.setBelowgroupchatid(recordcommandObject.getString("belowgroupchatid"));
                }
                if (recordcommandObject.has("abovegroupchatid")) {
                    listgctBean.setAbovegroupchatid(recordcommandObject.getString("abovegroupchatid"));
                }
                adapter.removeMessage(listgctBean, messageMap);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取其他设备占用状态
     *
     * @param lockCommandPrefix    锁定指令前缀
     * @param isFrist
     */
    public void loadLockStatus(String lockCommandPrefix, boolean isFrist) {
        // The reply is always handled under GET_LOCK_STATUS, even when a lock command is sent.
        // isFrist goes unchanged to requestLockStatus.
        lockParams.put("umiid", AppConfig.userUmiid);
        lockParams.put("utoken", AppConfig.userUtoken);
        lockParams.put("crid", courseId);
        if (!TextUtils.isEmpty(lockCommandPrefix)) {
            // The value sent is the prefix followed directly by the client type. For example, the
            // prefix "unlock," becomes "unlock,<appType>". A null or empty prefix sends no
            // lockcommand, which makes this a plain status query. lockParams is reused, so a
            // lockcommand put by an earlier call is removed for such a query.
            lockParams.put("lockcommand", lockCommandPrefix + AppConfig.appType);
        } else {
            lockParams.remove("lockcommand");
        }
        courseMessageApi.requestLockStatus(this, "GET_LOCK_STATUS", lockParams, false, false, false, null, isFrist);
    }

    /**
     * 处理锁定指令
     */
    public void handleLockCommand(String command) {
        // 解析 command
        String[] parts = command.split(",");
        // A command without a comma is dropped. For the exact command "unlock,100", the parts are
        // still cached, the busy flag is cleared, and lockStatus is left as it was.
        if (parts.length < 2) {
            // 处理解析失败的情况
            return;
        }
        lockCommandType = parts[0]; // 缓存到成员变量
        lockCommandClient = parts[1]; // 缓存到成员变量

        // 根据解析的内容进行相应的处理
        if (command.equals("unlock,100")) {
            // 其他设备取消占用
            setOtherDeviceBusy(false);
        } else {
            // Same or Diff depends on whether the client part equals AppConfig.appType; the action
            // decides Lock or Unlock.
            if (lockCommandClient.equals(AppConfig.appType)) {
                if (lockCommandType.equals("unlock")) {
                    newLockStatus = LockStatus.RecordUnlockSame;
                } else {
                    newLockStatus = LockStatus.RecordLockSame;
                }
            } else {
                if (lockCommandType.equals("unlock")) {
                    newLockStatus = LockStatus.RecordUnlockDiff;
                } else {
                    newLockStatus = LockStatus.RecordLockDiff;
                }
            }

            // A null lockStatus counts as Empty, and then any new status is applied through
            // updateLockStatus. From the other states, expected moves are applied directly.
            // Anything else triggers a fresh status query, whose reply resets the state through
            // updateLockStatus.
            switch (lockStatus == null ? LockStatus.RecordEmptyStatus : lockStatus) {
                case RecordEmptyStatus:
                    updateLockStatus(newLockStatus);
                    break;
                case RecordLockDiff:
                    // Example: lockStatus RecordUnlockDiff followed by "lock,B", where B is
                    // another client, gives RecordLockDiff and marks the other device busy.
                    if (newLockStatus.equals(LockStatus.RecordUnlockDiff)) {
                        lockStatus = LockStatus.RecordUnlockDiff;
                        setOtherDeviceBusy(false);
                    } else {
                        loadLockStatus(null, true);
                    }
                    break;
                case RecordUnlockDiff:
                    if (newLockStatus.equals(LockStatus.RecordLockSame)) {
                        lockStatus = LockStatus.RecordLockSame;
                    } else if (newLockStatus.equals(LockStatus.RecordLockDiff)) {
                        lockStatus = LockStatus.RecordLockDiff;
                        setOtherDeviceBusy(true);
                    } else {
                        loadLockStatus(null, true);
                    }
                    break;
                case RecordLockSame:
                    if (newLockStatus.equals(LockStatus.RecordUnlockSame)) {
                        lockStatus = LockStatus.RecordUnlockSame;
                    } else {
                        loadLockStatus(null, true);
                    }
                    break;
                case RecordUnlockSame:
                    if (newLockStatus.equals(LockStatus.RecordLockDiff)) {
                        lockStatus = LockStatus.RecordLockDiff;
                        setOtherDeviceBusy(true);
                    } else if (newLockStatus.equals(LockStatus.RecordLockSame)) {
                        lockStatus = LockStatus.RecordLockSame;
                    } else {
                        loadLockStatus(null, true);
                    }
                    break;
                default:
                    // 处理未知的锁定状态
                    break;
            }
        }
    }


    /**
     * 根据锁定状态更新UI和状态
     *
     * @param status 锁定状态
     */
    private void updateLockStatus(LockStatus status) {
        // Stores the status. The busy flag is set to true for LockDiff and to false for Empty and
        // UnlockDiff, and is left as it is for both Same states.
        switch (status) {
            case RecordEmptyStatus:
                lockStatus = LockStatus.RecordEmptyStatus;
                setOtherDeviceBusy(false); // 其他设备取消占用
                break;
            case RecordLockDiff:
                lockStatus = LockStatus.RecordLockDiff;
                setOtherDeviceBusy(true); // 其他设备占用
                break;
            case RecordUnlockDiff:
                lockStatus = LockStatus.RecordUnlockDiff;
                setOtherDeviceBusy(false); // 其他设备取消占用
                break;
            case RecordLockSame:
                lockStatus = LockStatus.RecordLockSame;
                break;
            case RecordUnlockSame:
                lockStatus = LockStatus.RecordUnlockSame;
                break;
            default:
                // 处理未知的锁定状态
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 comes from the big record button. When granted, the pending step runs as if the
        // button had been pressed again; otherwise a toast explains the missing permission.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                adapter.stopVoice();
                try {
                    handleRecordState(recordState);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                ToastHelper.showToast(this, getString(R.string.string_audio_permission));
            }
        }
    }

    /**
     * Part of TextWatcher; nothing is needed before the text changes.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }
}
