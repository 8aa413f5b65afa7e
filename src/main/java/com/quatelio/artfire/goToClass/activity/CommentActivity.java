/*
 * Lets the user pin voice notes onto an image: a long press on the image adds a point at that
 * spot, and a popup records up to about a minute of MP3 audio for it. Points can then be replayed,
 * flipped to the other side, deleted and finally sent. The image and its "w,h" size come from one
 * of three serialized beans, chosen by the whereType and selelctPerson extras. The same three-way
 * choice decides the upload key and the request used on send. Sending uploads each local recording
 * in turn through OssHelper, then builds a JSON comment in the source image's pixel coordinates
 * and posts it; on success a RecordItem is broadcast and the screen closes. The points list,
 * newPoint and recordState are shared between the gesture callbacks, the recording popup and the
 * upload chain.
 */
package com.quatelio.artfire.goToClass.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.czt.mp3recorder.MP3Recorder;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.goToClass.bean.DiscussBean;
import com.quatelio.artfire.goToClass.request.PostApi;
import com.quatelio.artfire.goToClass.request.PostApiImpl;
import com.quatelio.artfire.home.bean.CommunityAbsorbedBean;
import com.quatelio.artfire.home.bean.CommunityScoreBean;
import com.quatelio.artfire.imgDots.bean.PointSimple;
import com.quatelio.artfire.imgDots.view.ImageLayout;
import com.quatelio.artfire.imgDots.view.ImgPoint;
import com.quatelio.artfire.imgDots.view.MatrixImageView;
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.AudioPlayerHolder;
import com.quatelio.artfire.utils.Md5Util;
import com.quatelio.artfire.utils.OssPathUtils;
import com.quatelio.artfire.utils.OssHelper;
import com.quatelio.artfire.utils.DateUtils;
import com.quatelio.artfire.utils.ExitableLoadingDialog;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.views.CircleProgressView;
import com.quatelio.artfire.views.MyDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the click, network response, point and image long-press listener interfaces itself,
 * so ImageLayout, the request helper and the title views all call back into this one object.
 */
public class CommentActivity extends BaseActivity implements View.OnClickListener, ResponseCallback, ImgPoint.PointLongClickListener , ImgPoint.PointActionListener, MatrixImageView.OnViewLongClickListener {
    @BindView(R.id.m_image_layout)
    ImageLayout mImageLayout;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.rl_prompt)
    RelativeLayout rlPrompt;
    /**
     * Views of the recording popup; showRecordPopup inflates a new popup and rebinds these on
     * every call, so they refer to the latest popup.
     */
    private LinearLayout emptyLayout, sendLayout;
    private ImageView recordImage;
    private Handler handler;
    private CircleProgressView progressView;
    /**
     * Whole seconds of the last kept recording, stored into the point as its duration.
     */
    private int recordSeconds;
    private TextView durationText;
    /**
     * The JSON text of the last built comment, attached to the RecordItem broadcast on success.
     */
    private String fileName, commentJson;
    /**
     * Local MP3 path of the current recording; the popup preview plays from it and stopRecording
     * copies it into newPoint.url.
     */
    private String filePath;
    private MP3Recorder recorder;
    private PopupWindow popupWindow;
    private TextView cancelText, confirmText;
    private ImageView titleLeftImg;
    private TextView titleRightText;
    /**
     * Shared by the popup preview and point playback, and static so it outlives this activity
     * instance. stopPlayback and a finished point playback release it and set it to null, so each
     * user re-creates it when null.
     */
    static MediaPlayer mediaPlayer;
    /**
     * Recording popup state: 1 ready to record, 2 recording, 3 recorded and ready to preview.
     * changeRecordState dispatches on it and onKeyDown reads it.
     */
    private int recordState;
    private long recordStartMillis, recordStopMillis;
    private MyDialog discardDialog;
    /**
     * screenWidth is the image's display width and imageHeight is derived from it in initView.
     * imgPosition and superPosition are only echoed back in the RecordItem, and whereType 2
     * selects the community bean.
     */
    private int screenWidth, imageHeight, newDirection, imgPosition, superPosition, whereType;
    private int discussId;
    /**
     * Points in the order added; only the last can lack a url, since adding a point or sending is
     * refused while it does.
     */
    private ArrayList<PointSimple> points;
    /**
     * The point most recently added by a long press; every recording and every cancel in the popup
     * writes into this point, whichever point opened the popup.
     */
    private PointSimple newPoint;
    /**
     * Width and height strings split from the bean's "w,h" value; used for the on-screen height
     * and to turn point scales back into image pixels on submit.
     */
    private String[] imageWh;
    private float imageRatio;
    private String imageUrl;
    private MyDialog sendDialog;
    private OssHelper uploader;
    /**
     * Index into points of the upload in progress; reset to 0 on each send.
     */
    private int uploadIndex;
    /**
     * Running counter giving each upload a distinct key for the two sources that use
     * buildVoicePath; it is not reset between sends.
     */
    private int uploadCount = 0;
    /**
     * Animation and point of the current point playback, used to stop the animation and to tell
     * whether a tap should stop playback or switch points.
     */
    private AnimationDrawable playingAnimation;
    private PointSimple playingPoint;
    private PostApi commentRequest;
    private CommunityAbsorbedBean.AppendDataBean.ListBean.ImgListBean absorbedImg;
    private CommunityScoreBean.AppendDataBean.ImgListBean communityImg;
    private DiscussBean.AppendDataBean.L1Bean discussBean;
    /**
     * Point whose upload is in progress; the success callback writes the remote url into it.
     */
    private PointSimple currentPoint;
    private File currentFile;
    private ExitableLoadingDialog uploadManager;
    /**
     * Filled only by upload successes and never cleared, it is what lets uploadNextVoice step over
     * points already uploaded.
     */
    private final ArrayList<PointSimple> uploadedPoints = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The two positions default to -1 and are only passed back in the RecordItem; whereType
        // defaults to 1.
        imgPosition = getIntent().getIntExtra("imgPosition", -1);
        superPosition = getIntent().getIntExtra("superPosition", -1);
        whereType = getIntent().getIntExtra("whereType", 1);
        // whereType 2 gives the community score image; otherwise a "person" selelctPerson extra
        // gives the absorbed image, and anything else gives the discuss bean, whose dcid becomes
        // discussId for upload keys.
        if (whereType == 2) {
            communityImg = (CommunityScoreBean.AppendDataBean.ImgListBean) getIntent().getSerializableExtra("bean");
        } else {
            if (isPersonSelected()) {
                absorbedImg = (CommunityAbsorbedBean.AppendDataBean.ListBean.ImgListBean) getIntent().getSerializableExtra("bean");
            } else {
                discussBean = (DiscussBean.AppendDataBean.L1Bean) getIntent().getSerializableExtra("bean");
                discussId = discussBean.getDcid();
            }
        }
        // initView reads whichever bean was set above, so it must run after this choice.
        initView();
    }

    /**
     * True only when the selelctPerson extra equals "person"; a missing extra gives false.
     */
    private boolean isPersonSelected() {
        return (getIntent().getStringExtra("selelctPerson") != null && getIntent().getStringExtra("selelctPerson").equals("person"));
    }

    private void initView() {
        // Starting in state 1 means the first tap on the record button starts recording.
        recordState = 1;
        handler = new Handler();
        titleLeftImg = getTitleLeftImg2();
        titleLeftImg.setVisibility(View.VISIBLE);
        titleLeftImg.setOnClickListener(this);
        titleRightText = getTitleRightTv();
        titleRightText.setVisibility(View.VISIBLE);
        titleRightText.setText(getString(R.string.send));
        titleRightText.setOnClickListener(this);
        screenWidth = DisplayUtils.getScreenWidth(this);
        imageHeight = 0;
        points = new ArrayList<>();

        // Same three-way bean choice as onCreate; the size string is split on the comma into width
        // and height.
        if (whereType == 2) {
            imageWh = communityImg.getDcfurl1wh().split(",");
        } else {
            if (isPersonSelected()) {
                imageWh = absorbedImg.getDcfurl1wh().split(",");
            } else {
                imageWh = discussBean.getDcfurl1wh().split(",");
            }
        }
        // Height is scaled from the screen width by h/w. For example, "800,600" on a 1080 px
        // screen gives a ratio of 0.75 and a height of 810 px; any other split leaves imageHeight
        // at 0.
        if (imageWh.length == 2) {
            imageRatio = Float.parseFloat(imageWh[1]) / Float.parseFloat(imageWh[0]);
            imageHeight = (int) (screenWidth * imageRatio);
        }
        if (whereType == 2) {
            imageUrl = communityImg.getDcfurl1();
        } else {
            if (isPersonSelected()) {
                imageUrl = absorbedImg.getDcfurl1();
            } else {
                imageUrl = discussBean.getDcfurl1();
            }
        }
        // The image starts with an empty point list.
        mImageLayout.setPointData(points, this);
        mImageLayout.showImage(screenWidth, imageHeight, imageUrl, 0, points, null);
        mImageLayout.setOnViewOnLongCliclListener(this);
        mImageLayout.setPointOnLongListener(this);
        // Releases a player left in the static field by an earlier instance before replacing it.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        uploader = new OssHelper();
        commentRequest = new PostApiImpl();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    public String setTitle() {
        return getString(R.string.voice_image);
    }

    @Override
    public void wingetListener() {
        // Only the prompt overlay gets its listener here; the title views get theirs in initView.
        rlPrompt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_prompt:
                rlPrompt.setVisibility(View.GONE);
                break;
            // The left title image shows or hides the prompt overlay.
            case R.id.img_title_left2:
                if (rlPrompt.getVisibility() == View.VISIBLE) {
                    rlPrompt.setVisibility(View.GONE);
                } else {
                    rlPrompt.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_title_right:
                // Sending is refused while the newest point has no recording, and only warns when
                // there are no points at all. Only a confirmed dialog starts the upload chain.
                if (points.size() > 0 && TextUtils.isEmpty(points.get(points.size() - 1).url)) {
                    showUnfinishedPointDialog();
                } else {
                    if (points.size() == 0) {
                        ToastHelper.showTopToast(this, getString(R.string.not_comment));
                    } else {
                        sendDialog = new MyDialog(this, getString(R.string.if_confirm_send), "");
                        sendDialog.show();
                        sendDialog.setCanel(getString(R.string.look_again), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sendDialog.dismiss();
                            }
                        });
                        sendDialog.setOk(getString(R.string.send), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                sendDialog.dismiss();
                                // Each send restarts at index 0; points uploaded on an earlier try
                                // are skipped inside uploadNextVoice.
                                uploadIndex = 0;
                                uploadManager = ExitableLoadingDialog.getInstance();
                                uploadManager.show(CommentActivity.this);
                                uploadNextVoice();
                            }
                        });
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onVoiceClick(View v, PointSimple point) {
        togglePointPlayback(v, point);
    }

    @Override
    public void onDirectionClick(View v, PointSimple point) {
        int direction;
        // Checks whether there is room on the other side. A point on side 2 is checked in mode 1
        // against the left edge, and any other point in mode 2 against the right edge.
        if (point.direction== 2){
            direction = calculateDirection((int) (point.width_scale * screenWidth), 1);
        }else {
            direction = calculateDirection((int) (point.width_scale * screenWidth), 2);
        }
        // The point changes only when the result differs, so a point without 80.5 dp of room on
        // the other side stays as it is.
        if (direction != point.direction) {
            for (int i = 0; i < points.size(); i++) {
                // Finds the point by identity and also sets isShowVoice on it.
                if (points.get(i) == point) {
                    points.get(i).direction = direction;
                    points.get(i).isShowVoice=true;
                    break;
                }
            }
            // Point views are rebuilt from the list and re-laid out after every change to it, here
            // and in the add, delete and record paths.
            mImageLayout.setPointData(points, this);
            mImageLayout.layoutPoints(screenWidth, imageHeight);
        }
    }

    @Override
    public void onDeleteClick(View v, PointSimple point) {
        // The point is removed only after confirmation; removing it by object leaves the other
        // points in their order.
        MyDialog dialog=new MyDialog(this,"是否删除当前标签","");
        dialog.show();
        dialog.setCanel(getString(R.string.cencel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOk(getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                points.remove(point);
                mImageLayout.setPointData(points, CommentActivity.this);
                mImageLayout.layoutPoints(screenWidth, imageHeight);
            }
        });
    }

    @Override
    public void onPointClick(View v, PointSimple point) {
        // Any playing voice is stopped first. A point with no recording reopens the recording
        // popup, which records into newPoint.
        stopPlayback();
        if (TextUtils.isEmpty(point.url)) {
            showRecordPopup();
        } else {
            // Point views are cast to ImgPoint here and in startPointPlayback.
            ImgPoint rl = (ImgPoint) v;
            rl.toggleVoice();
        }
    }

    @Override
    public void onViewLongPress(float motionX, float motionY) {
        stopPlayback();
        // Only one unrecorded point may exist: if the newest point lacks a url, the user must
        // delete it or record it before adding another.
        if (points.size() > 0 && TextUtils.isEmpty(points.get(points.size() - 1).url)) {
            showUnfinishedPointDialog();
        } else {
            // A new point faces side 2 when at least 80.5 dp remain to its right, and side 1
            // otherwise.
            newDirection = calculateDirection((int) motionX, 2);
            addPoint(motionX, motionY, newDirection);
            showRecordPopup();
        }
    }

    private void showUnfinishedPointDialog() {
        // The cancel button (del) removes the last point; the ok button (go_on) reopens the popup
        // to record it.
        discardDialog = new MyDialog(this, getString(R.string.last_point_not_url), getString(R.string.has_abandon));
        discardDialog.show();
        discardDialog.setCanel(getString(R.string.del), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                discardDialog.dismiss();
                points.remove(points.size() - 1);
                mImageLayout.setPointData(points, CommentActivity.this);
                mImageLayout.layoutPoints(screenWidth, imageHeight);
            }
        });
        discardDialog.setOk(getString(R.string.go_on), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                discardDialog.dismiss();
                showRecordPopup();
            }
        });
    }

    /**
     * Uploads the recordings one at a time, each upload starting from the previous one's success
     * callback. A success overwrites the point's local file path with the returned remote url in
     * place, and the last success calls submitComment. An error only closes the loading dialog, so
     * points uploaded so far keep their remote url and a retry skips them.
     */
    private void uploadNextVoice() {
        // Steps over points already uploaded, so a repeated send only uploads the rest.
        while (uploadIndex < points.size() && uploadedPoints.contains(points.get(uploadIndex))) {
            uploadIndex++;
        }
        // Reached when every remaining point was already uploaded, for example on a retry after
        // the comment request itself failed.
        if (uploadIndex >= points.size()) {
            submitComment();
        } else {
            currentPoint = points.get(uploadIndex);
            // currentPoint.url still holds the local MP3 path here; its bytes are read and
            // uploaded.
            currentFile = new File(currentPoint.url);
            byte[] audioBytes = AudioPlayerHolder.readFileBytes(currentPoint.url);
            String objectKey;
            // Community and person sources get a key from the running uploadCount; discussion
            // sources get one built from discussId and the point's index.
            if (whereType == 2) {
                objectKey = OssPathUtils.buildVoicePath(String.valueOf(uploadCount++));
            } else {
                if (isPersonSelected()) {
                    objectKey = OssPathUtils.buildVoicePath(String.valueOf(uploadCount++));
                } else {
                    objectKey = OssPathUtils.buildVoiceImagePath(discussId + "", uploadIndex + "");
                }
            }
            uploader.uploadBytes(audioBytes, objectKey, new OssHelper.OssTransferCallback() {
                @Override
                public void onSuccess(String url) {
                    DebugLog.log("OSSMP3URL", "s");
                    currentPoint.url = url;
                    uploadedPoints.add(currentPoint);
                    // The last point submits directly; otherwise the next call advances and skips
                    // any points already uploaded.
                    if (uploadIndex + 1 == points.size()) {
                        submitComment();
                    } else {
                        uploadIndex++;
                        uploadNextVoice();
                    }
                }

                @Override
                public void onError() {
                    // No message is shown on an upload error; tapping send again resumes from the
                    // first point not yet uploaded.
                    uploadManager.dismiss(CommentActivity.this);
                }
            });
        }
    }

    /**
     * Mode 2 measures the room to the right of x and mode 1 the room to its left, each against
     * 80.5 dp. With a 1080 px width and 80.5 dp of about 241 px, x = 900 leaves 180 px on the
     * right, so mode 2 gives 1; in mode 1, x = 100 gives 2.
     */
    private int calculateDirection(int motionX, int where) {
        if (where == 2) {
            if ((screenWidth - motionX) > DisplayUtils.dpToPx(this, 80.5f)) {
                return 2;
            } else {
                return 1;
            }
        } else {
            if (motionX > DisplayUtils.dpToPx(this, 80.5f)) {
                return 1;
            } else {
                return 2;
            }
        }
    }

    /**
     * Stores the position as fractions of the displayed size so it can be mapped to image pixels
     * later: x 540 on a 1080 px width gives 0.5, and y 405 on an 810 px height gives 0.5.
     */
    private void addPoint(float motionX, float motionY, int where) {
        newPoint = new PointSimple();
        newPoint.direction=where;
        newPoint.width_scale = motionX / screenWidth;
        newPoint.height_scale = motionY / imageHeight;
        // The point is added with no url, so until a recording is kept it blocks new points and
        // sending.
        points.add(newPoint);
        mImageLayout.setPointData(points, this);
        mImageLayout.layoutPoints(screenWidth, imageHeight);
    }

    @Override
    public void onPointLongClick(View v, PointSimple point) {
        stopPlayback();
    }

    private void showRecordPopup() {
        // A new full-screen popup is built on each call and the popup fields are rebound to it.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindown_mp3, null);
        LinearLayout contentLayout = (LinearLayout) contentView.findViewById(R.id.ll);
        emptyLayout = (LinearLayout) contentView.findViewById(R.id.ll_empty);
        durationText = (TextView) contentView.findViewById(R.id.tv_duration);
        recordImage = (ImageView) contentView.findViewById(R.id.img_record);
        progressView = (CircleProgressView) contentView.findViewById(R.id.circle_progress);
        sendLayout = (LinearLayout) contentView.findViewById(R.id.ll_send);
        cancelText = (TextView) contentView.findViewById(R.id.tv_cancel);
        confirmText = (TextView) contentView.findViewById(R.id.tv_affirm);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The popup is not focusable, so key presses reach the activity and onKeyDown decides
        // about the back key.
        popupWindow.setFocusable(false);
        popupWindow.showAtLocation(rl, Gravity.BOTTOM, 0, 0);
        progressView.setProgress(0);
        // Resetting to state 1 makes the record button start a fresh recording.
        recordState = 1;
        recordImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without RECORD_AUDIO the permission is requested with code 111, and
                // onRequestPermissionsResult runs the same state step once it is granted.
                if (ContextCompat.checkSelfPermission(CommentActivity.this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(CommentActivity.this, new String[]{Manifest.permission.RECORD_AUDIO}, 111);
                } else {
                    try {
                        changeRecordState(recordState);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Cancel clears the recording from newPoint but keeps the point, leaving it as the
                // unrecorded point that blocks adding and sending.
                newPoint.url = "";
                newPoint.duration = 0;
                mImageLayout.setPointData(points, CommentActivity.this);
                mImageLayout.layoutPoints(screenWidth, imageHeight);
                stopPlayback();
            }
        });
        confirmText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm keeps whatever url stopRecording stored; if nothing was kept, the point
                // stays unrecorded.
                popupWindow.dismiss();
                stopPlayback();
            }
        });
        // Tapping the empty area closes the popup only until recording or preview starts, since
        // both clear this listener.
        emptyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 111:
                // Code 111 matches the request made from the record button; a grant resumes the
                // step the user tapped for.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    try {
                        changeRecordState(recordState);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastHelper.showToast(this, getString(R.string.string_audio_permission));
                }
                break;
            default:
                break;
        }
    }

    public void changeRecordState(int state) throws IOException {
        // State 1 starts recording into a new MP3 file and starts the one-second timer, state 2
        // stops the recording, and state 3 plays or stops the preview.
        switch (state) {
            case 1:
                emptyLayout.setOnClickListener(null);
                recordStartMillis = System.currentTimeMillis();
                durationText.setText("00:00");
                // The first tick runs one second after the start.
                handler.postDelayed(timerTask, 1000);
                recordState = 2;
                recordImage.setImageDrawable(getResources().getDrawable(R.mipmap.record_005));
                // The file name is the upper-case MD5 hex of the user id plus the current
                // timestamp, stored under AppConfig.dcimPath.
                fileName = Md5Util.md5Utf8Hex(AppConfig.userUmiid + DateUtils.getCurrentTimestamp()).toUpperCase();
                filePath = AppConfig.dcimPath + fileName + ".mp3";
                recorder = new MP3Recorder(new File(filePath));
                try {
                    recorder.start();
                } catch (IOException e) {
                    // On a start failure, the timer, the state and the icon go back to ready
                    // before the exception passes to the caller, which prints it.
                    handler.removeCallbacks(timerTask);
                    recordState = 1;
                    recorder = null;
                    recordImage.setImageDrawable(getResources().getDrawable(R.mipmap.record_003));
                    throw e;
                }
                break;
            case 2:
                stopRecording();
                break;
            case 3:
                emptyLayout.setOnClickListener(null);
                recordImage.setImageDrawable(getResources().getDrawable(R.mipmap.record_007));
                togglePlayback();
                break;
            default:
                break;
        }
    }

    public void togglePlayback() throws IOException {
        // A tap while playing stops and resets the preview. Otherwise filePath is prepared
        // asynchronously and started once prepared, and completion resets the player and restores
        // the play icon.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mediaPlayer.stop();
            mediaPlayer.reset();
            recordImage.setImageDrawable(getResources().getDrawable(R.mipmap.record_007));
        } else {
            recordImage.setImageDrawable(getResources().getDrawable(R.mipmap.record_009));
            // reset returns the player to idle so a new data source can be set even after an
            // earlier playback.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(filePath);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.stop();
                    mp.reset();
                    recordImage.setImageDrawable(getResources().getDrawable(R.mipmap.record_007));
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer.prepareAsync();
        }
    }

    /**
     * Ticks every second while recording and shows the whole elapsed seconds, as "00:07" or
     * "00:42". Once more than 59 seconds have passed it stops the recording itself, so a clip runs
     * for about 60 seconds.
     */
    Runnable timerTask = new Runnable() {
        @Override
        public void run() {
            try {
                int progress = (int) ((System.currentTimeMillis() - recordStartMillis) / 1000);
                progressView.setProgressNotInUiThread(progress);
                if (progress < 10) {
                    durationText.setText("00:0" + progress);
                } else {
                    durationText.setText("00:" + progress);
                }
                if (progress > 59) {
                    recordSeconds = progress;
                    stopRecording();
                } else {
                    handler.postDelayed(this, 1000);
                }
            } catch (Exception e) {
                // If an exception is thrown before the next post, it is printed and the tick is
                // not rescheduled.
                e.printStackTrace();
            }
        }
    };

    void stopRecording() {
        // Stops the recorder; a clip under one second is deleted with a toast and the popup
        // returns to state 1. A longer clip shows the send buttons and keeps state 3.
        recorder.stop();
        recordStopMillis = System.currentTimeMillis();
        // Set to 3 first and changed back to 1 only for too-short clips.
        recordState = 3;
        if (System.currentTimeMillis() - recordStartMillis < 1000) {
            recordState = 1;
            durationText.setText("00:00");
            recordImage.setImageDrawable(getResources().getDrawable(R.mipmap.record_003));
            ToastHelper.showToast(this, "  录制时间过短  ");
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
            handler.removeCallbacks(timerTask);
            if (recorder != null) {
                recorder = null;
            }
        } else {
            sendLayout.setVisibility(View.VISIBLE);
            // Duration is truncated to whole seconds, so 5.9 s gives 5.
            recordSeconds = (int) ((recordStopMillis - recordStartMillis) / 1000);
            if (recordSeconds < 10) {
                durationText.setText("00:0" + recordSeconds);
            } else {
                durationText.setText("00:" + recordSeconds);
            }
            handler.removeCallbacks(timerTask);
            if (recorder != null) {
                recorder = null;
            }
            recordImage.setImageDrawable(getResources().getDrawable(R.mipmap.record_007));
            // The point keeps the local path until an upload replaces it with the remote url.
            newPoint.url = filePath;
            newPoint.duration = recordSeconds;
            mImageLayout.setPointData(points, this);
            mImageLayout.layoutPoints(screenWidth, imageHeight);
        }
    }

    private void togglePointPlayback(View voiceView, PointSimple point) {
        // A tap while something plays stops it and starts the tapped point only if that point is
        // not the one playing, so tapping the playing point just stops it. With nothing playing,
        // it simply starts.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            if (playingAnimation != null) {
                playingAnimation.setVisible(true, true);
                playingAnimation.stop();
            }
            mediaPlayer.stop();
            if (playingPoint == null || !playingPoint.equals(point)) {
                startPointPlayback(voiceView, point);
            }
        } else {
            startPointPlayback(voiceView, point);
        }
    }

    private void startPointPlayback(View voiceView, PointSimple point) {
        // Plays point.url through the shared player and runs the point view's animation; on
        // completion the player is released and set to null.
        playingPoint = point;
        ImgPoint rl = (ImgPoint) voiceView;
        playingAnimation = rl.playingAnimation;
        playingAnimation.start();
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        try {
            mediaPlayer.reset();
            mediaPlayer.setDataSource(point.url);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    playingAnimation.setVisible(true, true);
                    playingAnimation.stop();
                    mp.release();
                    mediaPlayer = null;
                }
            });
        } catch (IOException e) {
            // If the data source cannot be set, the animation is stopped and nothing plays.
            e.printStackTrace();
            playingAnimation.setVisible(true, true);
            playingAnimation.stop();
        }
    }

    private void stopPlayback() {
        // Acts only while the player is playing; it releases the player and nulls it so the next
        // use creates a new one.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            if (playingAnimation != null) {
                playingAnimation.setVisible(true, true);
                playingAnimation.stop();
            }
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops any voice playing.
        stopPlayback();
    }

    @Override
    protected void onDestroy() {
        // Releases the player, cancels the timer and stops a recorder that is still running, so
        // nothing keeps recording or ticking after the screen closes.
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        handler.removeCallbacks(timerTask);
        if (recorder != null) {
            recorder.stop();
            recorder = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the popup shows, key presses never reach the base class. During recording or
        // preview (states 2 and 3) the popup stays open; otherwise it is closed.
        if (null != popupWindow && popupWindow.isShowing()) {
            if (recordState == 2 || recordState == 3) {
                return false;
            } else {
                popupWindow.dismiss();
                return false;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void submitComment() {

        // Builds the comment JSON from the points, which by now carry remote urls, and posts it as
        // COMMENT_IMAGE; the reply arrives in analysisData or errorhandle.
        JSONObject params = new JSONObject(); // 键值对
        JSONObject voiceImageParam = new JSONObject();
        JSONObject imageWh = new JSONObject();
        JSONArray voiceArray = new JSONArray();
        try {
            params.put("umiid", AppConfig.userUmiid);
            params.put("client", AppConfig.appType);
            params.put("utoken", AppConfig.userUtoken);
            params.put("commenttype", "1");
            // imageid is added only for discussion images; the other sources get productionid
            // below instead.
            if (isPersonSelected() || whereType != 1) {

            } else {
                params.put("imageid", discussBean.getDcfid());
            }
            // Nested objects are put before they are filled; org.json keeps the objects
            // themselves, so later puts still appear in the output.
            params.put("voiceimageparam", voiceImageParam);
            voiceImageParam.put("imageurl", imageUrl);
            voiceImageParam.put("imagewh", imageWh);
            voiceImageParam.put("voiceparam", voiceArray);
            imageWh.put("w", this.imageWh[0]);
            imageWh.put("h", this.imageWh[1]);
            for (int i = 0; i < points.size(); i++) {
                JSONObject voiceItem = new JSONObject(); // 键值对
                JSONObject location = new JSONObject(); // 键值对
                // Scales map back to source image pixels: a width of 800 with width_scale 0.5
                // gives x 400, and a height of 600 with height_scale 0.5 gives y 300.
                location.put("x", (int) (Integer.parseInt(this.imageWh[0]) * points.get(i).width_scale));
                location.put("y", (int) (Integer.parseInt(this.imageWh[1]) * points.get(i).height_scale));
                voiceItem.put("location", location);
                voiceItem.put("direction", points.get(i).direction);
                voiceItem.put("duration", points.get(i).duration);
                voiceItem.put("voiceurl", points.get(i).url);
                voiceArray.put(voiceItem);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The text is captured before productionid is added, so the string passed on in the
        // RecordItem has no productionid.
        commentJson = params.toString();
        // the user token stays out of the log
        DebugLog.log("root", voiceImageParam.toString());
        // Person and community sources send productionid through postAltRequest; discussion
        // sources use postRequest.
        if (isPersonSelected() || whereType == 2) {
            try {
                if (whereType == 2) {
                    params.put("productionid", communityImg.getProductionid() + "");
                } else {
                    params.put("productionid", absorbedImg.getProductionid() + "");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            commentRequest.postAltRequest(this, "COMMENT_IMAGE", params, false, true, false, null);
        } else {
            commentRequest.postRequest(this, "COMMENT_IMAGE", params, false, true, false, null);
        }
    }

    @Override
    public void analysisData(String tag, Object data, int id) {
        // On success, broadcasts a RecordItem "update" over EventBus carrying superPosition,
        // imgPosition and the comment JSON, then closes the screen.
        ToastHelper.showTopToast(AppConfig.appContext, getString(R.string.send_succeed));
        RecordItem recordItem = new RecordItem("update");
        recordItem.setIndex(superPosition);
        recordItem.setState(imgPosition);
        if (commentJson != null && !TextUtils.isEmpty(commentJson)) {
            recordItem.setTag(commentJson);
        }
        EventBus.getDefault().post(recordItem);
        finish();
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {
        // The dialog exists only once a send has started. Uploaded points keep their remote urls,
        // so a new send after a failed request only re-posts the comment.
        if (uploadManager != null) {
            uploadManager.dismiss(CommentActivity.this);
        }
        ToastHelper.showToast(this, getString(R.string.network_error));
    }
}
