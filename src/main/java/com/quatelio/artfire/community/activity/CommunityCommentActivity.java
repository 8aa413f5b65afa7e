/*
 * Shows the replies under one comment, whose id arrives as the "commentId" intent extra, and lets
 * the user add text or recorded MP3 replies, copy a reply, reply to another user's reply or delete
 * their own. Each server call passes this activity as the ResponseCallback together with a tag
 * string, and analysisData branches on that tag to update replyList, the adapter and the count
 * label. The isEdit flag chooses between replying to the comment itself and replying to the reply
 * chosen in the popup; showReplyInput clears it, and it is set back after a reply is sent or when
 * the keyboard closes. recordState walks the big record button through start, stop and playback,
 * with a one-second timer that ends a recording at sixty seconds. Leaving by the title bar or the
 * back key posts a CommentEvent with the list position and the reply count, but only when that
 * count is not zero.
 */
package com.quatelio.artfire.community.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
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
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.czt.mp3recorder.MP3Recorder;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.community.adapter.CommunityCommentAdapter;
import com.quatelio.artfire.community.bean.CommentEvent;
import com.quatelio.artfire.emoji.SelectFaceHelper;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.model.HeadlineApiImpl;
import com.quatelio.artfire.home.model.HomeRequestsImpl;
import com.quatelio.artfire.home.bean.ArtFireHeadLineCommentToBean;
import com.quatelio.artfire.home.bean.ArtFireHeadlineCommentBean;
import com.quatelio.artfire.utils.AudioPlayerHolder;
import com.quatelio.artfire.utils.DateUtils;
import com.quatelio.artfire.utils.ExitableLoadingDialog;
import com.quatelio.artfire.utils.Md5Util;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.utils.OssHelper;
import com.quatelio.artfire.utils.OssPathUtils;
import com.quatelio.artfire.utils.PermissionUtils;
import com.quatelio.artfire.utils.SystemUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.views.CircleProgressView;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click, touch, layout-change, list-item and network-response listener, so every
 * callback below runs on this one instance and shares its fields.
 */
public class CommunityCommentActivity extends BaseActivity implements View.OnClickListener, View.OnLayoutChangeListener, View.OnTouchListener, AdapterView.OnItemClickListener, ResponseCallback {
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.lv_dd)
    MyListView commentListView;
    @BindView(R.id.pull_to_scrooll)
    MyPullToRefreshScrollView pullHome;
    @BindView(R.id.img_emoji)
    ImageView imgEmoji;
    @BindView(R.id.img_record)
    ImageView imgRecord;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.add_tool)
    LinearLayout addTool;
    @BindView(R.id.face_viewpager)
    ViewPager faceViewpager;
    @BindView(R.id.msg_face_index_view)
    LinearLayout msgFaceIndexView;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.edit_on_multiple_chatfile)
    EditText editOnMultipleChatfile;
    @BindView(R.id.img_record_big)
    ImageView imgRecordBig;
    @BindView(R.id.chat_tv_sound_length)
    TextView chatTvSoundLength;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.tv_zz)
    RelativeLayout recordingOverlay;
    @BindView(R.id.circle_progress)
    CircleProgressView circleProgress;
    @BindView(R.id.rl_recording)
    LinearLayout rlRecording;
    @BindView(R.id.input_up_part_on_multiple_chatfile)
    RelativeLayout inputUpPartOnMultipleChatfile;
    @BindView(R.id.pull_to_foot)
    LinearLayout pullToFoot;
    @BindView(R.id.tv_nomore)
    TextView tvNomore;
    @BindView(R.id.iv_anim)
    ImageView ivAnim;
    private Context context;
    /**
     * Extra passed in by the caller; it is parsed with Integer.valueOf when a CommentEvent is
     * posted, so it must hold a decimal integer or that call throws NumberFormatException.
     */
    private String position;
    /**
     * Count label in the list header view; its text is rebuilt from replySize1 whenever a page
     * loads, a reply is added or a reply is deleted.
     */
    private TextView replySize;
    /**
     * Filled from the tapped row in onItemClick and read by the popup buttons; each popup action
     * sets them back to "" afterwards.
     */
    String selectedReplyName, selectedReplyId, selectedReplyUmiid, copyContent;
    MP3Recorder recorder;
    private static final int DEFAULT_INTERVAL_MS = 1000;
    private Handler handler;
    private SelectFaceHelper faceHelper;
    /**
     * Static, so the player taken from MusicPlayerManager in initHandlers is shared by every
     * instance of this activity.
     */
    static MediaPlayer mediaPlayer;
    /**
     * Index into replyList, which is the list position minus one for the header row.
     */
    int selectedPosition;
    /**
     * The exact row object chosen for deletion; analysisData removes it by reference once the
     * server reports success, so later inserts at index 0 do not change which row goes.
     */
    ArtFireHeadlineCommentBean.AppendDataBean.ReplyListBean deleteBean;
    HomeRequestsImpl replyRequest;
    ArtFireHeadlineCommentBean.AppendDataBean.ReplyListBean pendingReply;
    private String recordFileName;
    private String recordFilePath;
    /**
     * commentId is the parent comment sent as moduleId and tudId; replyTargetId is the reply being
     * answered while isEdit is false.
     */
    private String commentId, replyTargetId;
    private long recordStartTime; // 开始录音时间
    private long recordStopTime; // 停止录音时间
    private PopupWindow replyPopup;
    private Button btnXrCoach, btnCopy, btnReply, btnCancel;
    /**
     * One JSONObject reused for every send, so keys from an earlier send stay unless they are
     * overwritten or removed.
     */
    private JSONObject sendParams;
    private HashMap<String, String> extraParams;
    private HashMap<String, String> replyParams;
    private HashMap<String, String> deleteParams;
    private CommunityCommentAdapter commentAdapter;
    private LinearLayout ll_popup;
    private List<ArtFireHeadlineCommentBean.AppendDataBean.ReplyListBean> replyList;
    private ArtFireHeadlineCommentBean.AppendDataBean appendData;
    private ArtFireHeadLineCommentToBean.AppendDataBean replyToData;
    /**
     * Offset sent as "start"; it is 0 for the first page and after a pull-down, and the number of
     * loaded rows after a pull-up.
     */
    int replyPageStart = 0;
    private int recordSeconds; // 录音时长(秒)
    private ClipboardManager clipboard;
    private AnimationDrawable animationDrawable;
    /**
     * true sends a direct comment (type "1", empty replyId); false sends a reply to replyTargetId
     * (type "2").
     */
    private boolean isEdit = true;
    private int screenHeight = 0;
    /**
     * Keyboard threshold, a third of the screen height; on a 1920-pixel screen it is 640.
     */
    private int evaluatedHeight = 0;
    /**
     * Running reply count: set from the server total on each page load, raised on a new reply and
     * lowered on a delete request; it is what the CommentEvent carries.
     */
    private int replySize1 = 0;
    private HeadlineApiImpl deleteRequest;

    @Override
    public int setLayoutId() {
        return R.layout.activity_community_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initHandlers and any use of the bound views, since those fields are null
        // until ButterKnife binds them.
        ButterKnife.bind(this);
        context = this;
        Intent i = getIntent();
        position = i.getStringExtra("position");
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        //计算出键盘弹起的最小高度
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        evaluatedHeight = screenHeight / 3;
        // Creates the handler and reads the shared player; it also touches circleProgress, so it
        // depends on the bind above.
        initHandlers();
        animationDrawable = (AnimationDrawable) getResources().getDrawable(R.drawable.meet_anim);
        ivAnim.setBackgroundDrawable(animationDrawable);
        ivAnim.setVisibility(View.GONE);
        // BOTH turns on pull-down refresh and pull-up paging; analysisData narrows it to
        // PULL_FROM_START when a later page comes back empty.
        pullHome.setMode(PullToRefreshBase.Mode.BOTH);
        replyList = new ArrayList<>();
        commentAdapter = new CommunityCommentAdapter(CommunityCommentActivity.this, replyList);
        commentListView.setAdapter(commentAdapter);
        View headview = View.inflate(this, R.layout.communit_comment_head, null);
        replySize = (TextView) headview.findViewById(R.id.tv_list_num);
        // The header takes list position 0, which is why onItemClick skips position 0 and
        // subtracts one from every other position.
        commentListView.addHeaderView(headview);
        Intent intent = getIntent();
        commentId = intent.getStringExtra("commentId");
        deleteRequest = new HeadlineApiImpl();
        replyRequest = new HomeRequestsImpl();
        sendParams = new JSONObject();
        extraParams = new HashMap<>();
        replyParams = new HashMap<>();
        // First page, requested with replyPageStart still 0 and null as the pass-through object.
        loadReplies(null);
        //初始化回复弹出框
        initPopupWindow();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers for layout changes of the root so onLayoutChange can see the keyboard closing.
        rlRoot.addOnLayoutChangeListener(this);
    }

    /**
     * Fills the reused replyParams map with user, comment, offset and page size, then requests the
     * "REPLY_COMMENT_URL" page; the reply comes back through analysisData with that tag, and
     * object is forwarded unchanged to putUrlWithParams.
     */
    public void loadReplies(Object object) {
        replyParams.put("umiid", AppConfig.userUmiid);
        replyParams.put("tudId", commentId);
        replyParams.put("start", replyPageStart + "");
        replyParams.put("length", AppConfig.discussListPageSize);
        replyRequest.putUrlWithParams(this, "REPLY_COMMENT_URL", replyParams, true, true, true, object);
    }

    @Override
    public String setTitle() {
        return getString(R.string.detail);
    }

    @Override
    public void wingetListener() {
        // Same exit path as onKeyDown: post the count when it is not zero, then finish; keep the
        // two alike.
        getTitleBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (replySize1 != 0) {
                    EventBus.getDefault().post(new CommentEvent(Integer.valueOf(position), replySize1 + ""));
                }
                finish();
            }
        });
        imgEmoji.setOnClickListener(CommunityCommentActivity.this);
        imgRecord.setOnClickListener(CommunityCommentActivity.this);
        imgRecordBig.setOnClickListener(CommunityCommentActivity.this);
        btnSend.setOnClickListener(CommunityCommentActivity.this);
        tvCancel.setOnClickListener(CommunityCommentActivity.this);
        tvSend.setOnClickListener(CommunityCommentActivity.this);
        editOnMultipleChatfile.setOnTouchListener(this);
        commentListView.setOnTouchListener(this);
        commentListView.setOnItemClickListener(this);
        recordingOverlay.setOnClickListener(this);

        // The keyboard's send action sends a text comment just like btnSend, and returning true
        // marks the action as handled.
        editOnMultipleChatfile.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendComment("1", null);
                    return true;
                }
                return false;
            }
        });
        pullHome.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-down starts over: empties the list, restores both pull directions, hides
                // the footer and resets the offset to 0 before reloading.
                replyList.clear();
                commentAdapter.notifyDataSetChanged();
                pullHome.setMode(PullToRefreshBase.Mode.BOTH);
                pullToFoot.setVisibility(View.GONE);
                replyPageStart = 0;
                loadReplies(pullHome);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Pull-up asks for the rows after those already shown; with 20 rows loaded the
                // next request starts at 20.
                replyPageStart = replyList.size();
                loadReplies(pullHome);
            }
        });
    }

    @Override
    public void errorhandle(String tag, Call errorCall, Exception e, int id) {
    }

    @Override
    public void analysisData(String tag, Object data, int id) {
        // Page of replies. The header count always takes the server total, even when the page
        // itself is empty.
        if (tag.equals("REPLY_COMMENT_URL")) {
            appendData = ((ArtFireHeadlineCommentBean) data).getAppendData();
            replySize1 = appendData.getReplyTotal();
            replySize.setText(getString(R.string.string_reply_list) + " (" + appendData.getReplyTotal() + ")");
            // First page with an empty, non-null list: shows the footer text and hides the count
            // label.
            if (replyPageStart == 0 && appendData.getReplyList() != null && appendData.getReplyList().size() == 0) {
                tvNomore.setText("目前没有还评论");
                replySize.setVisibility(View.GONE);
                pullToFoot.setVisibility(View.VISIBLE);
            } else {
                // A non-empty page is appended to the end of replyList.
                if (appendData.getReplyList() != null && appendData.getReplyList().size() > 0) {
                    replyList.addAll(appendData.getReplyList());
                    pullToFoot.setVisibility(View.GONE);
                    replySize.setVisibility(View.VISIBLE);
                    commentAdapter.notifyDataSetChanged();
                } else {
                    // A later page with no rows, or any page whose list is null, turns off pull-up
                    // so no further pages are requested until a pull-down restores BOTH.
                    pullHome.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    tvNomore.setText(getString(R.string.string_go_bottom));
                    pullToFoot.setVisibility(View.VISIBLE);
                    replySize.setVisibility(View.VISIBLE);
                }

            }
        } else if (tag.equals("REPLY_COMMENT_TO_URL")) {
            // Response to a new comment or reply; a null append data changes nothing, including
            // the count.
            replyToData = ((ArtFireHeadLineCommentToBean) data).getAppendData();
            if (replyToData != null) {
                // The count is raised by one once the server returns the new reply.
                replySize1 = replySize1 + 1;
                replySize.setText(getString(R.string.string_reply_list) + " (" + replySize1 + ")");
                // Only a result with message type 1 or 3 is turned into a list row. Any other type
                // leaves the list unchanged.
                if (replyToData.getRplyeMsgType() == 1 || replyToData.getRplyeMsgType() == 3) {
                    // The server's new reply is copied field by field into a list-row bean and put
                    // at index 0, so the newest reply shows first without a reload.
                    pendingReply = new ArtFireHeadlineCommentBean.AppendDataBean.ReplyListBean();
                    pendingReply.setRplyeMsgType(replyToData.getRplyeMsgType());
                    pendingReply.setFromUmiid(replyToData.getFromUmiid());
                    pendingReply.setFromName(replyToData.getFromName());
                    pendingReply.setHdPraiseNum(replyToData.getHdPraiseNum());
                    pendingReply.setIsPraise(replyToData.getIsPraise());
                    pendingReply.setReplyContent(replyToData.getReplyContent());
                    pendingReply.setReplyDuration(replyToData.getReplyDuration());
                    pendingReply.setReplyHeadImg(replyToData.getReplyHeadImg());
                    pendingReply.setReplyId(replyToData.getReplyId());
                    pendingReply.setReplyName(replyToData.getReplyName());
                    pendingReply.setReplyTime(replyToData.getReplyTime());
                    pendingReply.setReplyType(replyToData.getReplyType());
                    pendingReply.setReplyUmiid(replyToData.getReplyUmiid());
                    replyList.add(0, pendingReply);
                    commentAdapter.notifyDataSetChanged();
                    pullToFoot.setVisibility(View.GONE);
                    // Clears the "reply to" hint set by btnReply once the new row is in place.
                    editOnMultipleChatfile.setHint("");
                }
            }


        } else if (tag.equals("DELETE_REPLY_COMMENT")) {
            try {
                // The delete response arrives as a raw JSON string; a resultType other than 1
                // leaves the row in place, while the count label was already lowered in
                // deleteReply.
                JSONObject res = new JSONObject((String) data);
                int resultType = res.getInt("resultType");
                if (resultType == 1) {
                    // Removes the reply that was chosen for deletion.
                    replyList.remove(deleteBean);
                    commentAdapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (tag.equals("COMMUNITY_COMMENT_URL")) {

        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The panel toggle is posted 200 ms after the keyboard hide call, and then runs on the
            // handler as the emoji message.
            case R.id.img_emoji:  //点击表情
                SystemUtils.hideKeyboard(context);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        message.what = AppMessageValues.CHAT_SHOW_DOWN_PANEL_AND_HIDE_KEYBOARD_EMOJI;
                        handler.sendMessage(message);
                    }
                }, 200);
                break;
            case R.id.img_record: //点击录音
                // Stops any playback and clears the adapter's play state before toggling the
                // recording panel with switchToolPanel(0).
                releaseAudioPlayer();
                commentAdapter.clearPlayState();
                switchToolPanel(0);
                break;
            case R.id.img_record_big: //录音、停止或播放
                // Request code 1 is matched in onRequestPermissionsResult, which repeats the
                // record action once permission is granted.
                if (!PermissionUtils.hasPermission(this, "android.permission.RECORD_AUDIO")) {
                    ActivityCompat.requestPermissions(this, new String[]{"android.permission.RECORD_AUDIO"}, 1);
                    break;
                }
                commentAdapter.clearPlayState();
                try {
                    // recordState 1 starts a recording, 2 stops it and 3 plays it back; see
                    // handleRecordAction.
                    handleRecordAction(recordState);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.btn_send:  //点击发送
                sendComment("1", null);
                editOnMultipleChatfile.setText("");
                break;
            // Discards the take in the UI: stops playback, hides the overlay, resets progress and
            // time, and returns to state 1 so the next tap records again.
            case R.id.tv_cancel: //取消录音
                if (mediaPlayer != null) {
                    MusicPlayerManager.stopPlayback();
                }
                recordingOverlay.setVisibility(View.GONE);
                circleProgress.setProgress(0);
                chatTvSoundLength.setText("00:00");
                imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3_a));
                recordState = 1;
                llSend.setVisibility(View.INVISIBLE);
                break;
            // The UI is reset before the file is read; a null read shows the error toast,
            // otherwise the loading dialog is shown and the file is uploaded through sendComment
            // with type "3".
            case R.id.tv_send:   //点击发送录音
                circleProgress.setProgress(0);
                if (mediaPlayer != null) {
                    MusicPlayerManager.stopPlayback();
                }
                imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3_a));
                recordingOverlay.setVisibility(View.GONE);
                chatTvSoundLength.setText("00:00");
                recordState = 1;
                switchToolPanel(0);
                llSend.setVisibility(View.INVISIBLE);
                byte[] musics = AudioPlayerHolder.readFileBytes(recordFilePath);
                if (musics == null) {
                    ToastHelper.showTopToast(CommunityCommentActivity.this, getString(R.string.current_record_error));
                } else {
                    ExitableLoadingDialog.getInstance().show(context);
                    sendComment("3", recordFilePath);
                }
                break;
            case R.id.img_headimage:
                //跳转到用户主页
                if (appendData != null) {
                    UserHomeLauncher.startUserHome(context, appendData.getUmiid() + "");
                }
                break;
            default:

                break;
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        ivAnim.setVisibility(View.GONE);
        // Stops playback and clears the adapter's play state whenever the activity leaves the
        // foreground.
        releaseAudioPlayer();
        commentAdapter.clearPlayState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ivAnim.setVisibility(View.GONE);
        // Stops the timer loop and any recording still running so neither outlives the activity.
        handler.removeCallbacks(recordTimerTask);
        if (recorder != null) {
            recorder.stop();
            recorder = null;
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header, so a tap only opens the popup for rows 1 and up and only when
        // replies exist.
        if (replyList != null) {
            if (replyList.size() > 0) {
                // 第0项为列表头
                if (position != 0) {

                    // List position 3 maps to replyList index 2.
                    selectedPosition = position - 1;
                    selectedReplyId = replyList.get(position - 1).getReplyId() + "";
                    selectedReplyName = replyList.get(position - 1).getReplyName();
                    selectedReplyUmiid = replyList.get(position - 1).getReplyUmiid() + "";
                    copyContent = replyList.get(position - 1).getReplyContent();
                    // Replies whose umiid equals AppConfig.userUmiid get "删除" instead of "回复".
                    // btnReply makes the same comparison to choose between deleting and replying,
                    // so the two checks must stay alike.
                    if (selectedReplyUmiid.equals(AppConfig.userUmiid)) {
                        btnReply.setText("删除");
                    } else {
                        btnReply.setText("回复");
                    }
                    //显示窗口
                    ll_popup.startAnimation(AnimationUtils.loadAnimation(context, R.anim.activity_translate_in));
                    //设置Popupwindow显示位置（从底部弹出）
                    replyPopup.showAtLocation(rlRoot, Gravity.BOTTOM, 0, 0);
                }
            }

        }

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // Tapping the list or the input closes both the emoji and recording panels; the list tap
        // also hides the keyboard.
        switch (v.getId()) {
            case R.id.lv_dd:           //点击列表事件
                addTool.setVisibility(View.GONE);
                rlRecording.setVisibility(View.GONE);
                SystemUtils.hideKeyboard(context);
                break;
            case R.id.edit_on_multiple_chatfile:
                editOnMultipleChatfile.setFocusable(true);
                editOnMultipleChatfile.setFocusableInTouchMode(true);
                addTool.setVisibility(View.GONE);
                rlRecording.setVisibility(View.GONE);
                break;
            case R.id.recycler_discuss:
                addTool.setVisibility(View.GONE);
                rlRecording.setVisibility(View.GONE);
                SystemUtils.hideKeyboard(context);
                break;
        }
        // Returning false leaves the touch unconsumed, so the list still gets item clicks and the
        // EditText still takes focus and input.
        return false;
    }

    /**
     * 回复和评论请求
     */
    public void sendReplyRequest(String rplyType, String msgtype, String commentModuleId, String rplyContent, String rplyId) {
        try {
            sendParams.put("umiid", AppConfig.userUmiid);
            sendParams.put("utoken", AppConfig.userUtoken);
            sendParams.put("client", AppConfig.appType);
            sendParams.put("type", rplyType);
            sendParams.put("moduleId", commentModuleId);
            // duration is sent only for audio; it is removed otherwise because sendParams is
            // reused, so after an audio send a following text send would still carry the old
            // duration.
            if (msgtype.equals("3")) {
                sendParams.put("duration", recordSeconds);
            } else {
                sendParams.remove("duration");
            }
            sendParams.put("msgType", msgtype);
            sendParams.put("content", rplyContent);
            sendParams.put("replyId", rplyId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (rplyType.equals("3")) {
            replyRequest.postFragment(this, null, "REPLY_COMMENT_TO_URL", sendParams, true, true, true, null);
        } else {
            replyRequest.postFragment(this, null, "REPLY_COMMENT_TO_URL", sendParams, true, true, true, null);
        }

    }


    /**
     * 弹出输入框
     *
     * @param revreplyId
     */
    public void showReplyInput(String revreplyId) {
        replyTargetId = revreplyId;
        this.isEdit = false;
        editOnMultipleChatfile.requestFocus();
        InputMethodManager keyboard = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(editOnMultipleChatfile, 1);
    }

    /**
     * A root bottom that grows by more than evaluatedHeight means the keyboard closed, for example
     * 1100 to 1800 on a 1920 screen (700 > 640), and reply mode then ends so the next send is a
     * direct comment.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // 键盘收起后恢复为直接评论
        if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > evaluatedHeight)) {
            if (!isEdit) {
                this.isEdit = true;
            }
        }
    }

    /**
     * 初始化Handler message、音频文件
     */
    private void initHandlers() {
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Lazily builds the emoji helper on first use and toggles the emoji panel;
                // switchToolPanel(3) repeats this logic, so changes belong in both.
                if (AppMessageValues.CHAT_SHOW_DOWN_PANEL_AND_HIDE_KEYBOARD_EMOJI == msg.what) {//表情
                    rlRecording.setVisibility(View.GONE);
                    if (faceHelper == null) {
                        faceHelper = new SelectFaceHelper(context, addTool);
                        faceHelper.setFaceOpreateListener(faceOperateListener);
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(editOnMultipleChatfile.getWindowToken(), 0);
                    }
                    if (addTool.getVisibility() == View.VISIBLE) {
                        addTool.setVisibility(View.GONE);
                    } else {
                        addTool.setVisibility(View.VISIBLE);
                    }
                }

            }
        };
        // Takes the shared player used by togglePlayback and resets the progress ring.
        mediaPlayer = MusicPlayerManager.getPlayer();
        circleProgress.setProgress(0);
    }

    // 表情选择监听事件
    SelectFaceHelper.OnFaceOprateListener faceOperateListener = new SelectFaceHelper.OnFaceOprateListener() {
        @Override
        public void onFaceSelected(SpannableString spanEmojiStr) {
            // A null selection adds nothing.
            if (spanEmojiStr != null) {
                editOnMultipleChatfile.append(spanEmojiStr);
            }
        }

        @Override
        public void onFaceDeleted() {
            // When the char before the cursor is "]", everything from the nearest "[" before it
            // is deleted as one emoji. E.g. "ab[x]" with the cursor at 5 becomes "ab". Otherwise
            // one char before the cursor is deleted.
            int selection = editOnMultipleChatfile.getSelectionStart();
            String text = editOnMultipleChatfile.getText().toString();
            if (selection > 0) {
                String lastChar = text.substring(selection - 1, selection);
                if ("]".equals(lastChar)) {
                    // With no "[" before the "]", start is -1 and the code falls through to
                    // deleting the single "]".
                    int start = text.lastIndexOf("[", selection - 1);
                    int end = selection;
                    if (start >= 0) {
                        editOnMultipleChatfile.getText().delete(start, end);
                        return;
                    }
                }
                editOnMultipleChatfile.getText().delete(selection - 1, selection);
            }
        }
    };


    /**
     * commentType "1" sends the input text; any other type uploads the audio file at recordFile
     * and sends its URL.
     */
    public void sendComment(String commentType, String recordFile) {
        if (commentType.equals("1")) {
            // Trimmed empty text sends nothing; the keyboard is still hidden at the end of the
            // method.
            if (!TextUtils.isEmpty(editOnMultipleChatfile.getText().toString().trim())) {
                SystemUtils.hideKeyboard(context);
                if (!(editOnMultipleChatfile.getText().toString().trim() == null || editOnMultipleChatfile.getText().toString().trim().equals(""))) {
                    // Direct comment when isEdit holds, otherwise a reply to replyTargetId, after
                    // which isEdit goes back to true so the following send is direct again.
                    if (isEdit) {
                        sendReplyRequest("1", "1", commentId, editOnMultipleChatfile.getText().toString().trim(), "");

                    } else {
                        sendReplyRequest("2", "1", commentId, editOnMultipleChatfile.getText().toString().trim(), replyTargetId);
                        isEdit = true;
                    }
                    editOnMultipleChatfile.setText("");
                }
            }
        } else {
            // Uploads the file bytes to a new ".mp3" object path; the request goes out only in
            // onSuccess, with the returned URL as content and recordSeconds as duration.
            new OssHelper().uploadBytes(AudioPlayerHolder.readFileBytes(recordFile), OssPathUtils.buildYikeFilePath("taolunqu", "area", ".mp3"), new OssHelper.OssTransferCallback() {
                @Override
                public void onSuccess(String url) {
                    if (isEdit) {
                        sendReplyRequest("1", "3", commentId, url, "");
                    } else {
                        sendReplyRequest("2", "3", commentId, url, replyTargetId);
                        isEdit = true;
                    }
                    editOnMultipleChatfile.setText("");

                }

                @Override
                public void onError() {
                    ToastHelper.showTopToast(context, " 发送失败 ");
                    ExitableLoadingDialog.getInstance().dismiss(context);
                }
            });

        }
        //隐藏虚拟键盘
        InputMethodManager localInputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (localInputMethodManager.isActive()) {
            localInputMethodManager.hideSoftInputFromWindow(editOnMultipleChatfile.getWindowToken(), 0);
        }
    }

    /**
     * 初始化弹出框
     */
    private void initPopupWindow() {
        // One popup built once and reused for every row; onItemClick sets btnReply's label before
        // each show.
        replyPopup = new PopupWindow(context);
        View view = getLayoutInflater().inflate(R.layout.popu_comment_detail, null);
        ll_popup = (LinearLayout) view.findViewById(R.id.ll_popup);
        //设置窗的属性
        replyPopup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        replyPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        replyPopup.setBackgroundDrawable(new BitmapDrawable());
        replyPopup.setFocusable(true);
        replyPopup.setOutsideTouchable(false);
        replyPopup.setContentView(view);
        btnCopy = (Button) view.findViewById(R.id.btn_copy);
        btnReply = (Button) view.findViewById(R.id.btn_reply);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        // Tapping anywhere on the popup's content view closes it and stops the slide-in animation.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replyPopup.dismiss();
                ll_popup.clearAnimation();
            }
        });

        // Copies the tapped reply's text when there is one, then clears the selection.
        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (copyContent != null) {
                    clipboard.setText(copyContent);
                }
                selectedReplyId = "";
                selectedReplyUmiid = "";
                selectedReplyName = "";
                copyContent = "";
                replyPopup.dismiss();
                ll_popup.clearAnimation();
            }
        });


        btnReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same umiid check that chose the "delete" label in onItemClick picks the
                // action here.
                if (selectedReplyUmiid.equals(AppConfig.userUmiid)) {
                    // Deletes only with a non-empty id and an index still inside replyList;
                    // deleteBean is captured first so the success branch of analysisData removes
                    // that exact row.
                    if (selectedReplyId != null && !selectedReplyId.equals("") && selectedPosition < replyList.size()) {
                        deleteBean = replyList.get(selectedPosition);
                        deleteReply("2", selectedReplyId);
                        selectedReplyId = "";
                        selectedReplyUmiid = "";
                        selectedReplyName = "";
                        copyContent = "";
                    }
                    replyPopup.dismiss();
                    ll_popup.clearAnimation();
                } else {
                    // Shows who is being answered as the input hint and enters reply mode with the
                    // selected id before the selection is cleared.
                    editOnMultipleChatfile.setHint("回复:" + selectedReplyName);
                    showReplyInput(selectedReplyId + "");
                    selectedReplyId = "";
                    selectedReplyUmiid = "";
                    selectedReplyName = "";
                    copyContent = "";
                    replyPopup.dismiss();
                    ll_popup.clearAnimation();
                }
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling also clears any reply hint left on the input.
                editOnMultipleChatfile.setHint("");
                selectedReplyId = "";
                selectedReplyUmiid = "";
                selectedReplyName = "";
                copyContent = "";
                replyPopup.dismiss();
                ll_popup.clearAnimation();
            }
        });
    }


    /**
     * The commentId parameter here is the reply id from the popup and hides the field of the same
     * name; the count is lowered before the request is sent, and the outcome arrives in
     * analysisData under "DELETE_REPLY_COMMENT".
     */
    private void deleteReply(String type, String commentId) {
        // replySize1 is lowered and the label shows the lowered count.
        replySize1 = replySize1 - 1;
        replySize.setText(getString(R.string.string_reply_list) + " (" + replySize1 + ")");
        deleteParams = new HashMap<>();
        deleteParams.put("umiid", AppConfig.userUmiid);
        deleteParams.put("client", AppConfig.appType);
        deleteParams.put("utoken", AppConfig.userUtoken);
        deleteParams.put("type", type);
        deleteParams.put("id", commentId);
        deleteRequest.loadHeadlineExtra(this, "DELETE_REPLY_COMMENT", deleteParams, true, true, true, null);
    }

    /**
     * Consumes the back key and exits through the same path as the title-bar back button.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (replySize1 != 0) {
                EventBus.getDefault().post(new CommentEvent(Integer.valueOf(position), replySize1 + ""));
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Plays the frame animation once: its frame durations are summed and a stop is posted after
     * that total, so 5 frames of 100 ms stop after 500 ms; the isRunning check keeps a second call
     * during a cycle from starting another.
     */
    public void startLoadingAnim() {
        if (animationDrawable != null && !animationDrawable.isRunning()) {
            ivAnim.setVisibility(View.VISIBLE);
            animationDrawable.start();
            int duration = 0;
            for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
                duration += animationDrawable.getDuration(i);
            }

            animHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    animationDrawable.stop();
                    ivAnim.setVisibility(View.GONE);
                }
            }, duration);
        }
    }

    private void releaseAudioPlayer() {
        MusicPlayerManager.stopPlayback();
    }

    /**
     * 0 toggles the recording panel and hides the emoji panel and keyboard, 2 hides both panels, 3
     * toggles the emoji panel; any other value does nothing.
     */
    public void switchToolPanel(int type) {
        switch (type) {
            case 0://录音面板
                addTool.setVisibility(View.GONE);
                SystemUtils.hideKeyboard(context);
                if (rlRecording.getVisibility() == View.VISIBLE) {
                    rlRecording.setVisibility(View.GONE);
                } else {
                    rlRecording.setVisibility(View.VISIBLE);
                }
                break;
            case 2://收起全部面板
                addTool.setVisibility(View.GONE);
                rlRecording.setVisibility(View.GONE);
                break;
            case 3://表情面板
                rlRecording.setVisibility(View.GONE);
                if (faceHelper == null) {
                    faceHelper = new SelectFaceHelper(context, addTool);
                    faceHelper.setFaceOpreateListener(faceOperateListener);
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(editOnMultipleChatfile.getWindowToken(), 0);
                }
                if (addTool.getVisibility() == View.VISIBLE) {
                    addTool.setVisibility(View.GONE);
                } else {
                    addTool.setVisibility(View.VISIBLE);
                }
                break;

            default:
                break;
        }
    }


    /**
     * Separate from handler so the animation stop is not removed by removeCallbacks on the
     * recording timer.
     */
    private Handler animHandler = new Handler();
    private int recordState = 1; // 1代表未开始录音 2代表正在录音 3代表已经录音
    // Runnable为录音定时器
    Runnable recordTimerTask = new Runnable() {
        public void run() {
            try {
                long intervals = (System.currentTimeMillis() - recordStartTime) / 1000;
                int progress = (int) intervals;
                circleProgress.setProgressNotInUiThread(progress);
                if (intervals < 10) {
                    chatTvSoundLength.setText("00:0" + intervals);
                } else {
                    chatTvSoundLength.setText("00:" + intervals);
                }
                if (intervals > 59) {
                    recordSeconds = progress;
                    stopRecording();
                } else {
                    handler.postDelayed(this, DEFAULT_INTERVAL_MS);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * The parameter is a copy of the field; state changes are written to this.recordState so the
     * next tap sees them.
     */
    public void handleRecordAction(int recordState) throws IOException {
        switch (recordState) {
            case 1:
                recordingOverlay.setVisibility(View.VISIBLE);
                // The timer is posted before recorder.start, so a start failure must remove it
                // again, which the catch below does along with resetting the state, overlay and
                // icon before rethrowing.
                recordStartTime = System.currentTimeMillis();//记录开始录音时间
                chatTvSoundLength.setText("00:00");
                handler.postDelayed(recordTimerTask, DEFAULT_INTERVAL_MS); // 添加到定时器线程中然后开始计时
                this.recordState = 2;//当前正在录音
                imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3));
                // The name is the upper-case MD5 hex of AppConfig.userUmiid plus the current
                // timestamp. The path is AppConfig.filesDirPath plus that name plus ".mp3".
                recordFileName = Md5Util.md5Utf8Hex(AppConfig.userUmiid + DateUtils.getCurrentTimestamp()).toUpperCase();
                recordFilePath = AppConfig.filesDirPath + recordFileName + ".mp3";
                recorder = new MP3Recorder(new File(recordFilePath));
                try {
                    recorder.start();
                } catch (IOException e) {
                    handler.removeCallbacks(recordTimerTask);
                    this.recordState = 1;
                    recorder = null;
                    recordingOverlay.setVisibility(View.GONE);
                    imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3_a));
                    throw e;
                }
                Log.i("ACTION_DOWN=======1", "ACTION_DOWN");
                break;
            case 2:
                stopRecording();
                break;
            case 3:
                // State 3 only toggles playback of the saved file; it stays in state 3 until
                // cancel or send resets it to 1.
                imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3_b));
                togglePlayback();
                break;
            default:
                break;
        }
    }

    /**
     * Needs a live recorder, since stop is called before any check. A take under 1000 ms is
     * discarded: its file is deleted and the state returns to 1.
     */
    void stopRecording() {
        recorder.stop();
        recordStopTime = System.currentTimeMillis();//记录停止录音时间
        recordState = 3;// 当前已经录音
        if (System.currentTimeMillis() - recordStartTime < 1000) {
            recordState = 1;// 录音时长过短，设置成当前未开始录音
            chatTvSoundLength.setText("00:00");
            imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3_a));
            ToastHelper.showToast(context, "  录制时间过短  ");
            File file = new File(recordFilePath);
            if (file.exists()) {
                file.delete();
            }
            handler.removeCallbacks(recordTimerTask);// 移除录音定时器
            if (recorder != null) {
                recorder = null;
            }
            return;
        }
        llSend.setVisibility(View.VISIBLE);// 显示发送按钮
        // Whole seconds by integer division, so 12,800 ms gives 12; this value becomes the
        // duration sent with an audio reply.
        int intervals = (int) ((recordStopTime - recordStartTime) / 1000);
        recordSeconds = intervals;// 传入录音时长
        if (recordSeconds < 10) {
            chatTvSoundLength.setText("00:0" + intervals);
        } else {
            chatTvSoundLength.setText("00:" + intervals);
        }
        handler.removeCallbacks(recordTimerTask);// 移除录音定时器
        if (recorder != null) {
            recorder = null;
        }
        imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3_b));
    }

    /**
     * Plays or stops the recorded file on the shared player; reset is called before setDataSource
     * because MediaPlayer only accepts a data source in its idle state.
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
            // Prepares off the UI thread; playback starts in onPrepared, and onCompletion resets
            // the player and restores the stopped icon.
            mediaPlayer.prepareAsync();
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // 0 is PackageManager.PERMISSION_GRANTED; on grant the record action the user tapped
            // is carried out now.
            if (grantResults.length > 0 && grantResults[0] == 0) {
                commentAdapter.clearPlayState();
                try {
                    handleRecordAction(recordState);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                ToastHelper.showToast(this, getString(R.string.string_audio_permission));
            }
        }
    }
}
