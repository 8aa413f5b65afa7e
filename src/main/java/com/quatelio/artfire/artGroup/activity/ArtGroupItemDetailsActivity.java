/*
 * Shows one discussion topic and lets the user act on it. It loads the topic header, a paged list
 * of replies and a paged list of users who liked it, and lets the user like the topic, post text
 * or voice replies, and reply to or delete single replies. The query helpers clear and refill the
 * shared requestParams map, while postReply builds a JSON body; each request carries a tag string,
 * and analysisData branches on that tag to update the views and lists. Voice replies move through
 * recordState (1 idle, 2 recording, 3 recorded): the big record button drives it, progressRunnable
 * ticks it on the handler, and sending uploads the file bytes before posting. The target of a
 * reply lives in replyId, replyUserId and replierName, which are set by tapping a reply and
 * cleared when the send response arrives.
 */
package com.quatelio.artfire.artGroup.activity;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.czt.mp3recorder.MP3Recorder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.artGroup.network.DefaultRequestSender;
import com.quatelio.artfire.artGroup.network.RequestSender;
import com.quatelio.artfire.artGroup.adapter.ArtGroupAppreciateListAdapter;
import com.quatelio.artfire.artGroup.adapter.ArtGroupItemDetailsListAdapter;
import com.quatelio.artfire.artGroup.bean.ArtGroupAppreciateListBean;
import com.quatelio.artfire.artGroup.bean.ArtGroupItemDetailsBean;
import com.quatelio.artfire.artGroup.bean.ArtGroupItemDetailsListBean;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.emoji.SelectFaceHelper;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.utils.DebugLog;
import com.quatelio.artfire.utils.DateUtils;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ExitableLoadingDialog;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.AudioPlayerHolder;
import com.quatelio.artfire.utils.Md5Util;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.utils.OssPathUtils;
import com.quatelio.artfire.utils.OssHelper;
import com.quatelio.artfire.utils.SystemUtils;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.CircleProgressView;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance is the click, touch, item-click, pull-to-refresh and response listener. So onClick
 * and onTouch branch on the view id, and analysisData branches on the request tag.
 */
public class ArtGroupItemDetailsActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener, ResponseCallback {

    @BindView(R.id.img_emoji)
    ImageView imgEmoji;
    @BindView(R.id.img_record)
    ImageView imgRecord;
    @BindView(R.id.edit_on_multiple_chatfile)
    EditText editOnMultipleChatfile;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.add_tool)
    LinearLayout addTool;
    /**
     * Created by the first switchPanel(3) call and reused afterwards, so the emoji panel is built
     * at most once.
     */
    private SelectFaceHelper faceHelper;
    private String topicId;
    RequestSender httpClient;
    /**
     * Shared by every query helper. Each one clears it before putting its own keys, so parameters
     * from the previous request, such as start or replyid, are not carried over.
     */
    Map requestParams;
    ArtGroupItemDetailsBean detailsBean;
    ArtGroupItemDetailsListBean replyListBean;
    /**
     * Backs replyAdapter directly. Its size is the paging offset sent by requestReplies, so it
     * must be cleared before any request meant to reload from the first reply.
     */
    List<ArtGroupItemDetailsListBean.AppendDataBean.ListBean> replyList;
    ArtGroupAppreciateListBean appreciateListBean;
    /**
     * Backs appreciateAdapter. Like replyList, its size is the next start offset, here for
     * requestAppreciates.
     */
    List<ArtGroupAppreciateListBean.AppendDataBean.ListBean> appreciateList;
    ArtGroupItemDetailsListAdapter replyAdapter;
    ArtGroupAppreciateListAdapter appreciateAdapter;
    @BindView(R.id.iv_art_group_item_details_icon)
    ImageView ivArtGroupItemDetailsIcon;
    @BindView(R.id.tv_art_group_item_details_name)
    TextView tvArtGroupItemDetailsName;
    @BindView(R.id.tv_art_group_item_details_time)
    TextView tvArtGroupItemDetailsTime;
    @BindView(R.id.tv_art_group_item_details_content)
    TextView tvArtGroupItemDetailsContent;
    @BindView(R.id.iv_art_group_item_details_pic)
    ImageView ivArtGroupItemDetailsPic;
    @BindView(R.id.lv_zan)
    ImageView lvZan;
    @BindView(R.id.lv_art_group_list)
    MyListView lvArtGroupList;
    @BindView(R.id.pull_art_group_item_details)
    MyPullToRefreshScrollView pullArtGroupItemDetails;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.chat_tv_sound_length)
    TextView chatTvSoundLength;
    @BindView(R.id.circle_progress)
    CircleProgressView circleProgress;
    @BindView(R.id.img_record_big)
    ImageView imgRecordBig;
    @BindView(R.id.tv_zz)
    RelativeLayout tvZz;
    /**
     * Wall-clock time when recording started. Both the tick label and the length sent with a voice
     * reply are measured from it.
     */
    private long recordStartTime;
    private long recordStopTime;
    private int recordSeconds;
    /**
     * Recording state read by handleRecordState: 1 means idle, 2 recording, and 3 a finished take
     * that can be played or sent. The cancel and send buttons put it back to 1.
     */
    private int recordState = 1;
    /**
     * Used for every tick after the first; the first tick is scheduled with a literal 1000 ms in
     * handleRecordState.
     */
    private static final int  TICK_INTERVAL_MS = 1000;
    private PopupWindow popupWindow;
    private LinearLayout popupLayout;
    private Button replyButton;
    private Button cancelButton;
    /**
     * User id of the tapped reply's sender. It is compared with AppConfig.userUmiid to decide
     * whether the popup button deletes or replies.
     */
    private String replyUserId;
    private String replierName;
    /**
     * Id of the reply being answered or deleted. It is null until a reply is tapped, and postReply
     * sends it as replyid.
     */
    private String replyId;
    private MP3Recorder recorder;
    /**
     * Set each time recording starts. It is then read by playback, by the send button, and by
     * stopRecording when it deletes a take that is too short.
     */
    private String recordFilePath;
    private String recordFileName;
    /**
     * Static, so all instances of this activity share it. initHandler takes it from
     * MusicPlayerManager, and togglePlayback uses it to play the recorded take.
     */
    static MediaPlayer mediaPlayer;
    /**
     * Created in initHandler with no Looper argument, so it runs messages and runnables on the
     * thread that called onCreate. It carries both the emoji panel message and progressRunnable.
     */
    private Handler handler;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.lv_art_group_list_zan)
    MyListView lvArtGroupListZan;
    @BindView(R.id.rl_zan)
    RelativeLayout rlZan;
    @BindView(R.id.rl_pl)
    RelativeLayout rlPl;
    @BindView(R.id.rl_zan_num)
    RelativeLayout rlZanNum;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.msg_face_index_view)
    LinearLayout msgFaceIndexView;
    @BindView(R.id.face_viewpager)
    ViewPager faceViewpager;
    @BindView(R.id.input_up_part_on_multiple_chatfile)
    RelativeLayout inputUpPartOnMultipleChatfile;
    @BindView(R.id.rl_recording)
    LinearLayout rlRecording;

    @Override
    public int setLayoutId() {
        return R.layout.activity_art_group_item_details;
    }

    /**
     * initView must run before the requests because it creates requestParams, replyList and the
     * adapters they rely on. initHandler creates the handler that the record and emoji paths post
     * to. The first reply page is requested with a null view, unlike later reloads that pass the
     * pull-to-refresh view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initHandler();
        requestDetails();
        requestReplies(null);
    }

    /**
     * Routes these views to onClick, which branches on the view id. Item clicks on the reply list
     * and the touch listeners are set in initView instead.
     */
    @Override
    public void wingetListener() {
        rlZan.setOnClickListener(this);
        rlPl.setOnClickListener(this);
        rlZanNum.setOnClickListener(this);
        imgEmoji.setOnClickListener(this);
        imgRecord.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        imgRecordBig.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        tvZz.setOnClickListener(this);
        editOnMultipleChatfile.setOnClickListener(this);

    }

    @Override
    public String setTitle() {
        return null;
    }

    /**
     * The topic id comes from the "topicid" intent extra, and a missing extra leaves it null. It
     * is sent with every request except deleteReply and is also used to build the voice upload
     * path.
     */
    private void initView() {
        topicId = getIntent().getStringExtra("topicid");
        httpClient = new DefaultRequestSender();
        requestParams = new HashMap();
        replyList = new ArrayList<>();
        appreciateList = new ArrayList<>();
        // Pulling from the end loads the next page of whichever list is showing. analysisData
        // switches this to DISABLED once the server reports no more rows.
        pullArtGroupItemDetails.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        pullArtGroupItemDetails.setOnRefreshListener(this);
        lvArtGroupList.setFocusable(false);
        lvArtGroupListZan.setFocusable(false);
        replyAdapter = new ArtGroupItemDetailsListAdapter(this, replyList);
        lvArtGroupList.setAdapter(replyAdapter);
        appreciateAdapter = new ArtGroupAppreciateListAdapter(this, appreciateList);
        lvArtGroupListZan.setAdapter(appreciateAdapter);
        lvArtGroupList.setOnItemClickListener(this);
        initPopup();
        editOnMultipleChatfile.setOnTouchListener(this);
        // Touches on the edit field and on the reply list go to onTouch, which hides the emoji and
        // recording panels.
        lvArtGroupList.setOnTouchListener(this);

    }

    /**
     * Tag "GET_CONVERSATION_DERAILS" routes the response to the header branch of analysisData.
     * Unlike the list requests, this one includes the user token.
     */
    private void requestDetails() {
        requestParams.clear();
        requestParams.put("umiid", AppConfig.userUmiid);
        requestParams.put("utoken", AppConfig.userUtoken);
        requestParams.put("topicid", topicId);
        httpClient.getRequest2(this, ApiUrls.getIntegralTopicUrl, this, "GET_CONVERSATION_DERAILS", requestParams, true, true, true, null);
    }

    /**
     * Requests the next page of 10 replies, starting at the current list size. For example, with
     * 20 replies loaded it asks for start "20", length "10". The view argument is passed straight
     * to the request sender.
     */
    private void requestReplies(View view) {
        requestParams.clear();
        requestParams.put("umiid", AppConfig.userUmiid);
        requestParams.put("topicid", topicId);
        requestParams.put("start", "" + replyList.size());
        requestParams.put("length", "10");
        httpClient.getRequestC(this, ApiUrls.listIntegralTopicReplyUrl, this, "GET_ART_GROUP_REPLY_LIST", requestParams, true, true, false, view);
    }

    /**
     * Same paging scheme as requestReplies, but for users who liked the topic, with type "1" and
     * no user id. The tag routes the result to the like-list branch.
     */
    private void requestAppreciates(View view) {
        requestParams.clear();
        requestParams.put("type", "1");
        requestParams.put("topicid", topicId);
        requestParams.put("start", "" + appreciateList.size());
        requestParams.put("length", "10");
        httpClient.getRequestD(this, ApiUrls.listUserInFavorUrl, this, "GET_ART_GROUP_APPRECIATE_NUM", requestParams, true, true, false, view);

    }

    /**
     * Dispatches on the tag set by the helper that sent the request; tags that match no branch are
     * ignored. The bean getters are chained without null checks, so each branch relies on the
     * response carrying appendData and its nested objects.
     */
    @Override
    public void analysisData(String stringResult, Object objResult, int flag) {
        DebugLog.log("", "");
        if (stringResult.equals("GET_CONVERSATION_DERAILS")) {
            detailsBean = GsonUtil.fromJson2(objResult.toString(), ArtGroupItemDetailsBean.class);
            // Only the first image's thumbnail is shown, and only when its URL is not empty.
            if (detailsBean.getAppendData().getTopic().getImages().size() > 0) {
                if (!TextUtils.isEmpty(detailsBean.getAppendData().getTopic().getImages().get(0).getThumbimageurl())) {
                    ImageLoader2.loadSizedUrl(detailsBean.getAppendData().getTopic().getImages().get(0).getThumbimageurl(), ivArtGroupItemDetailsPic);
                }
            }
            if (!TextUtils.isEmpty(detailsBean.getAppendData().getTopic().getSender().getIcon())) {
                ImageLoader2.loadCircleAvatar(detailsBean.getAppendData().getTopic().getSender().getIcon(), ivArtGroupItemDetailsIcon);
            }
            if (!TextUtils.isEmpty(detailsBean.getAppendData().getTopic().getSender().getName())) {
                tvArtGroupItemDetailsName.setText(detailsBean.getAppendData().getTopic().getSender().getName());
            }
            // A time of 0 leaves the time label as it was.
            if (detailsBean.getAppendData().getTopic().getTime() != 0) {
                tvArtGroupItemDetailsTime.setText(TimeUtils.formatTime(detailsBean.getAppendData().getTopic().getTime() + ""));
            }
            if (!TextUtils.isEmpty(detailsBean.getAppendData().getTopic().getContent())) {
                tvArtGroupItemDetailsContent.setText(detailsBean.getAppendData().getTopic().getContent());
            }
            // The like icon reflects islike, and onClick reads the same flag to refuse a second
            // like.
            if (detailsBean.getAppendData().getTopic().getIslike() == 1) {
                lvZan.setBackgroundResource(R.mipmap.details_fabulous_highlight);
            } else {
                lvZan.setBackgroundResource(R.mipmap.details_fabulous);
            }
        } else if (stringResult.equals("GET_ART_GROUP_APPRECIATE")) {
            // Marks the cached details as liked, so a later tap on rl_zan shows the toast instead
            // of sending another like.
            lvZan.setBackgroundResource(R.mipmap.details_fabulous_highlight);
            detailsBean.getAppendData().getTopic().setIslike(1);
        } else if (stringResult.equals("GET_ART_GROUP_REPLY_LIST")) {
            replyListBean = GsonUtil.fromJson2(objResult.toString(), ArtGroupItemDetailsListBean.class);
            // Pages are appended, so the list grows by one page per response. A reload must clear
            // replyList first, as the delete and send branches do.
            replyList.addAll(replyListBean.getAppendData().getList());
            replyAdapter.notifyDataSetChanged();
            // A hasrest of 1 keeps pull-to-load-more on; any other value disables it until a
            // branch turns it back on.
            if (replyListBean.getAppendData().getHasrest() == 1) {
                pullArtGroupItemDetails.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            } else {
                pullArtGroupItemDetails.setMode(PullToRefreshBase.Mode.DISABLED);
            }
        } else if (stringResult.equals("GET_ART_GROUP_APPRECIATE_NUM")) {
            appreciateListBean = GsonUtil.fromJson2(objResult.toString(), ArtGroupAppreciateListBean.class);
            // This branch decides by page size only, so an empty page is what disables further
            // loading. For example, a last page of 10 rows still leaves loading on, and the next,
            // empty page turns it off.
            if (appreciateListBean.getAppendData().getList().size() > 0) {
                appreciateList.addAll(appreciateListBean.getAppendData().getList());
                pullArtGroupItemDetails.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            } else {
                pullArtGroupItemDetails.setMode(PullToRefreshBase.Mode.DISABLED);
            }
            appreciateAdapter.notifyDataSetChanged();
        } else if (stringResult.equals("GET_DEL_REPLY")) {
            // After a delete, the whole reply list is reloaded from offset 0 rather than one row
            // being removed locally.
            replyList.clear();
            replyAdapter.notifyDataSetChanged();
            requestReplies(pullArtGroupItemDetails);
        } else if (stringResult.equals("GET_SEND_REPLY_MESSAGE")) {
            // A sent reply ends reply-to mode: the target fields and the hint are cleared so the
            // next message carries no reply target, then the list reloads from offset 0.
            replierName = "";
            replyUserId = "";
            replyId = "";
            editOnMultipleChatfile.setHint("");
            replyList.clear();
            replyAdapter.notifyDataSetChanged();
            requestReplies(pullArtGroupItemDetails);
        }
    }

    @Override
    public void errorhandle(String stringResult, Call call, Exception e, int id) {

    }

    @Override
    public void onClick(@NonNull View view) {
        switch (view.getId()) {
            // Discards the finished take. It stops playback, hides the overlay, resets the timer
            // label and icon, and returns recordState to 1 so the next press of the big button
            // starts a new recording.
            case R.id.tv_cancel:
                if (mediaPlayer != null) {
                    MusicPlayerManager.stopPlayback();
                }
                tvZz.setVisibility(View.GONE);
                circleProgress.setProgress(0);
                chatTvSoundLength.setText("00:00");
                imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3_a));
                recordState = 1;
                llSend.setVisibility(View.INVISIBLE);
                break;
            case R.id.rl_zan:
                // Before the details response arrives there is no like flag to check, so the tap
                // is ignored.
                if (detailsBean == null) {
                    break;
                }
                if (detailsBean.getAppendData().getTopic().getIslike() == 1) {
                    ToastHelper.showTopToast(ArtGroupItemDetailsActivity.this, " 您已点赞 ");
                } else {
                    requestLike();
                }
                break;
            case R.id.rl_zan_num:
                // Returning when the like list is already showing avoids clearing and reloading it
                // on repeated taps. Otherwise the list is emptied so the request starts at offset
                // 0.
                if (lvArtGroupListZan.getVisibility() == View.VISIBLE) {
                    return;
                } else {
                    lvArtGroupList.setVisibility(View.GONE);
                    lvArtGroupListZan.setVisibility(View.VISIBLE);
                    appreciateList.clear();
                    appreciateAdapter.notifyDataSetChanged();
                    requestAppreciates(pullArtGroupItemDetails);
                }
                break;
            case R.id.rl_pl:
                // Mirror of rl_zan_num, for the reply list.
                if (lvArtGroupList.getVisibility() == View.VISIBLE) {
                    return;
                } else {
                    lvArtGroupListZan.setVisibility(View.GONE);
                    lvArtGroupList.setVisibility(View.VISIBLE);
                    replyList.clear();
                    replyAdapter.notifyDataSetChanged();
                    requestReplies(pullArtGroupItemDetails);
                }
                break;
            case R.id.img_emoji:
                // The panel message is posted 200 ms after the keyboard is hidden, and the handler
                // then calls switchPanel(3) to toggle the emoji panel.
                SystemUtils.hideKeyboard(ArtGroupItemDetailsActivity.this);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = AppMessageValues.CHAT_SHOW_DOWN_PANEL_AND_HIDE_KEYBOARD_EMOJI;
                        handler.sendMessage(msg);
                    }
                }, 200);
                break;
            case R.id.img_record:
                // Stops any reply audio that is playing before the recording panel is toggled.
                stopPlayback();
                replyAdapter.resetPlayState();
                switchPanel(0);
                break;
            case R.id.btn_send:
                // sendMessage reads the edit text, so the field is cleared only after the call.
                // Blank text sends nothing but is still cleared.
                sendMessage("1", null);
                editOnMultipleChatfile.setText("");
                break;
            case R.id.edit_on_multiple_chatfile:
                switchPanel(2);
                break;
            case R.id.img_record_big:
                // Without the microphone permission, it is requested with code 1;
                // onRequestPermissionsResult then performs the same state step if the permission
                // is granted.
                if (!DisplayUtils.hasPermission(ArtGroupItemDetailsActivity.this, Manifest.permission.RECORD_AUDIO)) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                } else {
                    replyAdapter.resetPlayState();
                    try {
                        // Advances the state machine by one step: start recording, stop recording,
                        // or start/stop playback of the take.
                        handleRecordState(recordState);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tv_send:
                // Resets the recorder UI first, then checks that the take file can be read. If it
                // cannot, a toast is shown and nothing is uploaded; otherwise a loading dialog is
                // shown before sendMessage uploads the file.
                circleProgress.setProgress(0);
                if (mediaPlayer != null) {
                    MusicPlayerManager.stopPlayback();
                }
                imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3_a));
                tvZz.setVisibility(View.GONE);
                chatTvSoundLength.setText("00:00");
                recordState = 1;
                // switchPanel(0) toggles the recording panel rather than only closing it, and it
                // also hides the emoji panel and the keyboard.
                switchPanel(0);
                llSend.setVisibility(View.INVISIBLE);
                byte[] recordContent = AudioPlayerHolder.readFileBytes(recordFilePath);    //将文件读成字节
                if (recordContent == null) {
                    ToastHelper.showTopToast(ArtGroupItemDetailsActivity.this, getString(R.string.current_record_error));
                    return;
                } else {
                    ExitableLoadingDialog.getInstance().show(ArtGroupItemDetailsActivity.this);
                    sendMessage("3", recordFilePath);
                }
        }
    }

    /**
     * Tag "GET_ART_GROUP_APPRECIATE" routes success to the branch that highlights the icon and
     * sets islike.
     */
    private void requestLike() {
        requestParams.clear();
        requestParams.put("umiid", AppConfig.userUmiid);
        requestParams.put("utoken", AppConfig.userUtoken);
        requestParams.put("topicid", topicId);
        httpClient.getRequestB(this, ApiUrls.favorIntegralTopicUrl, ArtGroupItemDetailsActivity.this, "GET_ART_GROUP_APPRECIATE", requestParams, true, true, false, null);
    }

    /**
     * Loads the next page of whichever list is visible, using its current size as the offset. With
     * neither list visible, nothing is requested.
     */
    @Override
    public void onRefresh(PullToRefreshBase refreshView) {
        if (lvArtGroupList.getVisibility() == View.VISIBLE) {
            requestReplies(pullArtGroupItemDetails);
        } else if (lvArtGroupListZan.getVisibility() == View.VISIBLE) {
            requestAppreciates(pullArtGroupItemDetails);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The three reply-target fields are taken from the row of replyList at the tapped
        // position.
        replierName = replyList.get(position).getSender().getName();
        replyUserId = replyList.get(position).getSender().getUmiid() + "";
        replyId = replyList.get(position).getReplyid() + "";
        // A reply from the current user gets the delete action, and any other reply gets the reply
        // action. The same comparison is repeated when the popup button is pressed.
        if (replyUserId.equals(AppConfig.userUmiid)) {
            replyButton.setText("删除");
        } else {
            replyButton.setText("回复");
        }
        popupLayout.startAnimation(AnimationUtils.loadAnimation(ArtGroupItemDetailsActivity.this, R.anim.activity_translate_in));
        // Playback is stopped and the adapter's play state reset before the popup appears.
        stopPlayback();
        replyAdapter.resetPlayState();
        popupWindow.showAtLocation(rlRoot, Gravity.BOTTOM, 0, 0);

    }
    private void stopPlayback() {
        MusicPlayerManager.stopPlayback();
    }
    /**
     * Builds the reply action popup once. Its three click handlers share the reply-target fields
     * with onItemClick and postReply.
     */
    private void initPopup() {
        popupWindow = new PopupWindow(this);
        View view = getLayoutInflater().inflate(R.layout.popu_discuss_detail, null);
        popupLayout = (LinearLayout) view.findViewById(R.id.ll_popup);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setContentView(view);
        replyButton = (Button) view.findViewById(R.id.btn_reply);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        // Tapping the popup's content view outside its buttons dismisses the popup and clears only
        // replyId; the name and user id remain until they are replaced.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replyId = "";
                popupWindow.dismiss();
                popupLayout.clearAnimation();
            }
        });
        replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For the user's own reply, deleteReply sends replyId. Otherwise the keyboard is
                // shown and the hint names the replier, and replyId stays set so the next
                // postReply carries it.
                if (replyUserId.equals(AppConfig.userUmiid)) {
                    deleteReply();
                    popupWindow.dismiss();
                    popupLayout.clearAnimation();
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(editOnMultipleChatfile, 0);
                    editOnMultipleChatfile.setHint("回复" + ":" + replierName);
                    popupWindow.dismiss();
                    popupLayout.clearAnimation();
                }
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editOnMultipleChatfile.setHint("");
                replierName = "";
                replyUserId = "";
                replyId = "";
                popupWindow.dismiss();
                popupLayout.clearAnimation();
            }
        });
    }

    /**
     * Tag "GET_DEL_REPLY" makes analysisData reload the reply list from offset 0 after the delete.
     */
    private void deleteReply() {
        requestParams.clear();
        requestParams.put("umiid", AppConfig.userUmiid);
        requestParams.put("utoken", AppConfig.userUtoken);
        requestParams.put("replyid", replyId);
        httpClient.getRequestE(this, ApiUrls.deleteIntegralTopicReplyUrl, this, "GET_DEL_REPLY", requestParams, true, true, false, null);
    }

    private void initHandler() {
        handler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // posted from the emoji button once the keyboard has been hidden
                    case AppMessageValues.CHAT_SHOW_DOWN_PANEL_AND_HIDE_KEYBOARD_EMOJI:
                        ArtGroupItemDetailsActivity.this.switchPanel(3);
                        break;
                }
            }
        };
        // The shared player is fetched here. togglePlayback uses it directly, so it must be
        // non-null by the time a take is played.
        mediaPlayer = MusicPlayerManager.getPlayer();
        circleProgress.setProgress(0);
    }

    /**
     * Type 0 toggles the recording panel, type 2 hides both panels, and type 3 toggles the emoji
     * panel; any other value does nothing. Types 0 and 3 hide the other panel first, so these
     * calls leave at most one of the two showing.
     */
    public void switchPanel(int type) {
        switch (type) {
            case 0:
                addTool.setVisibility(View.GONE);
                SystemUtils.hideKeyboard(ArtGroupItemDetailsActivity.this);
                if (rlRecording.getVisibility() == View.VISIBLE) {
                    rlRecording.setVisibility(View.GONE);
                } else {
                    rlRecording.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                addTool.setVisibility(View.GONE);
                rlRecording.setVisibility(View.GONE);
                break;
            case 3:
                rlRecording.setVisibility(View.GONE);
                // The helper is created on the first call only, with addTool as its container, and
                // the soft keyboard is hidden on that first call.
                if (null == faceHelper) {
                    faceHelper = new SelectFaceHelper(ArtGroupItemDetailsActivity.this, addTool);
                    faceHelper.setFaceOpreateListener(faceListener);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editOnMultipleChatfile.getWindowToken(), 0);
                }
                if (addTool.getVisibility() == View.VISIBLE) {
                    addTool.setVisibility(View.GONE);
                } else {
                    addTool.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    SelectFaceHelper.OnFaceOprateListener faceListener = new SelectFaceHelper.OnFaceOprateListener() {
        @Override
        public void onFaceSelected(SpannableString spannableString) {
            // A selected emoji is appended at the end of the text, not inserted at the cursor.
            if (spannableString != null) {
                ArtGroupItemDetailsActivity.this.editOnMultipleChatfile.append(spannableString);
            }
        }

        @Override
        public void onFaceDeleted() {
            int selection = editOnMultipleChatfile.getSelectionStart();
            String text = editOnMultipleChatfile.getText().toString();
            // With the cursor at 0, nothing is deleted.
            if (selection > 0) {
                // This is the one char before the cursor. When it is "]", everything from the
                // nearest "[" before it up to the cursor is removed as one emoji token.
                String charBeforeCursor = text.substring(selection - 1, selection);
                if ("]".equals(charBeforeCursor)) {
                    // For example, with text "ab[xy]" and the cursor at 6, the char before the
                    // cursor is "]", lastIndexOf("[", 5) is 2, and delete(2, 6) leaves "ab".
                    // Without a "[" the code falls through and removes only the one char.
                    int start = text.lastIndexOf("[", selection - 1);
                    int end = selection;
                    if (start >= 0) {
                        editOnMultipleChatfile.getText().delete(start, end);
                        return;
                    }
                }
                editOnMultipleChatfile.getText()
                        .delete(selection - 1, selection);
            }
        }
    };

    /**
     * Type "1" posts the trimmed text directly. Any other type treats data as a file path: its
     * bytes are uploaded to a path built from the topic id, and the path handed to onSuccess is
     * posted as the content. Only the error callback dismisses the loading dialog here.
     */
    public void sendMessage(final String type, String data) {
        if (type.equals("1")) {
            // Blank input is dropped with no message, and the keyboard is left as it was.
            if (!TextUtils.isEmpty(editOnMultipleChatfile.getText().toString().trim())) {
                SystemUtils.hideKeyboard(ArtGroupItemDetailsActivity.this);
                postReply(type, editOnMultipleChatfile.getText().toString().trim());
            }
        } else {
            byte[] recordContent = AudioPlayerHolder.readFileBytes(data);    //将文件读成字节
            OssHelper ossHelper = new OssHelper();
            ossHelper.uploadBytes(recordContent, OssPathUtils.buildGroupVoicePath(topicId), new OssHelper.OssTransferCallback() {
                @Override
                public void onSuccess(String ossPath) {
                    postReply(type, ossPath);
                }

                @Override
                public void onError() {
                    ToastHelper.showTopToast(ArtGroupItemDetailsActivity.this, " 发送失败 ");
                    ExitableLoadingDialog.getInstance().dismiss(ArtGroupItemDetailsActivity.this);
                }
            });
        }
    }

    /**
     * Returns false, so the touch still reaches the view's normal handling, such as focusing the
     * edit field or scrolling the list.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.lv_art_group_list:
                addTool.setVisibility(View.GONE);
                rlRecording.setVisibility(View.GONE);
                SystemUtils.hideKeyboard(ArtGroupItemDetailsActivity.this);
                break;
            case R.id.edit_on_multiple_chatfile:
                addTool.setVisibility(View.GONE);
                rlRecording.setVisibility(View.GONE);
                break;
        }
        return false;
    }

    /**
     * The argument is the current state, passed in by the callers, while the method writes the
     * field this.recordState to move the machine forward. From state 1 it starts a new take, from
     * 2 it stops it, and from 3 it plays or stops the take.
     */
    public void handleRecordState(int recordState) throws IOException {
        switch (recordState) {
            case 1:
                tvZz.setVisibility(View.VISIBLE);
                recordStartTime = System.currentTimeMillis();    //开始录音时间
                chatTvSoundLength.setText("00:00");
                // The first tick fires one second after the start. The state is set to 2 before
                // the recorder starts, and the catch block below undoes this.
                handler.postDelayed(progressRunnable, 1000);
                this.recordState = 2;
                imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3));
                // The file name is the uppercase MD5 hex of AppConfig.userUmiid followed by the
                // current timestamp, so each take gets a new name. The path is a plain
                // concatenation, so any directory separator must already end
                // AppConfig.filesDirPath.
                recordFileName = Md5Util.md5Utf8Hex(AppConfig.userUmiid + DateUtils.getCurrentTimestamp()).toUpperCase();
                recordFilePath = AppConfig.filesDirPath + recordFileName + ".mp3";
                recorder = new MP3Recorder(new File(recordFilePath));
                try {
                    recorder.start();
                } catch (IOException e) {
                    // If the recorder cannot start, the tick, state, recorder and overlay are
                    // rolled back before the exception is rethrown to the caller, which only
                    // prints it.
                    handler.removeCallbacks(progressRunnable);
                    this.recordState = 1;
                    recorder = null;
                    tvZz.setVisibility(View.GONE);
                    imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3_a));
                    throw e;
                }
                Log.i("ACTION_DOWN=======1", "ACTION_DOWN");
                break;
            case 2:
                stopRecording();
                break;
            case 3:
                // Switches the icon before togglePlayback, which then sets it again for the state
                // it ends in.
                imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3_b));
                togglePlayback();
                break;
        }
    }

    /**
     * Each tick computes whole seconds since recordStartTime and shows them as "00:ss"; for
     * example, 7 s gives "00:07" and 42 s gives "00:42". Once the count exceeds 59, recording
     * stops on its own with a label such as "00:60"; otherwise the runnable reschedules itself
     * every TICK_INTERVAL_MS. Any exception is printed and ends the ticking.
     */
    Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                int progress = (int) ((System.currentTimeMillis() - recordStartTime) / 1000);
                circleProgress.setProgressNotInUiThread(progress);
                if (progress < 10) {
                    chatTvSoundLength.setText("00:0" + progress);
                } else {
                    chatTvSoundLength.setText("00:" + progress);
                }
                if (progress > 59) {
                    recordSeconds = progress;
                    stopRecording();
                } else {
                    handler.postDelayed(this, TICK_INTERVAL_MS);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Stops the recorder, so it expects recorder to be set, as it is while recordState is 2. A
     * take shorter than 1000 ms is discarded: the state goes back to 1, the file is deleted and a
     * toast is shown. Otherwise the send bar appears and the state stays at 3.
     */
    void stopRecording() {
        recorder.stop();
        recordStopTime = System.currentTimeMillis();
        recordState = 3;
        if (System.currentTimeMillis() - recordStartTime < 1000) {
            recordState = 1;
            chatTvSoundLength.setText("00:00");
            imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3_a));
            ToastHelper.showToast(ArtGroupItemDetailsActivity.this, "  录制时间过短  ");
            File file = new File(recordFilePath);
            if (file.exists()) {
                file.delete();
            }
            handler.removeCallbacks(progressRunnable);
            if (recorder != null) {
                recorder = null;
            }
            return;
        } else {
            llSend.setVisibility(View.VISIBLE);
            // Length in whole seconds: a stop 2500 ms after the start gives 2 and the label
            // "00:02". postReply sends this value as duration.
            recordSeconds = (int) ((recordStopTime - recordStartTime) / 1000);
            if (recordSeconds < 10) {
                chatTvSoundLength.setText("00:0" + recordSeconds);
            } else {
                chatTvSoundLength.setText("00:" + recordSeconds);
            }
            handler.removeCallbacks(progressRunnable);
            if (recorder != null) {
                recorder = null;
            }
            imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3_b));
        }
    }

    /**
     * If the shared player is playing, it is stopped and reset. Otherwise it is reset to the idle
     * state that setDataSource requires, given the take's path, and prepared asynchronously so
     * that onPrepared starts it. On completion it is stopped and reset again, and the icon returns
     * to the recorded state.
     */
    public void togglePlayback() throws IOException {
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mediaPlayer.stop();
            mediaPlayer.reset();
            imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3_b));
        } else {
            imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3_c));
            mediaPlayer.reset();
            mediaPlayer.setDataSource(recordFilePath);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.stop();
                    mp.reset();
                    imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3_b));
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
     * Content is the text for type "1" or the uploaded path for type "3", and duration is added
     * only for voice. replyId is put as is; org.json drops a key put with a null value, so before
     * any reply is tapped no replyid is sent.
     */
    private void postReply(String type, String content) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("umiid", AppConfig.userUmiid);
            jsonObject.put("utoken", AppConfig.userUtoken);
            jsonObject.put("topicid", topicId);
            if (type.equals("3")) {
                jsonObject.put("duration", recordSeconds);
            }
            jsonObject.put("replyid", replyId);
            jsonObject.put("contenttype", type);
            jsonObject.put("content", content);
            jsonObject.put("client", AppConfig.appType);
            jsonObject.put("version", AppConfig.appVersionName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The two calls differ only in the first boolean argument, which is false for voice
        // replies and true for text.
        if (type.equals("3")) {
            httpClient.postJson2(this, ApiUrls.replyIntegralTopicUrl, ArtGroupItemDetailsActivity.this, "GET_SEND_REPLY_MESSAGE", jsonObject, false, true, false, null);
        } else {
            httpClient.postJson2(this, ApiUrls.replyIntegralTopicUrl, ArtGroupItemDetailsActivity.this, "GET_SEND_REPLY_MESSAGE", jsonObject, true, true, false, null);
        }
    }

    /**
     * Removes a pending tick so progressRunnable does not run after the activity is destroyed, and
     * stops a recording still in progress.
     */
    @Override
    protected void onDestroy() {
        handler.removeCallbacks(progressRunnable);
        if (recorder != null) {
            recorder.stop();
            recorder = null;
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 is the microphone request made from img_record_big. When it is granted, the state
        // step that was waiting for the permission runs now.
        switch (requestCode) {
            case 1:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    replyAdapter.resetPlayState();
                    try {
                        handleRecordState(recordState);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastHelper.showToast(this, getString(R.string.string_audio_permission));
                }
                break;
        }
    }
}
