/*
 * Shows one discussion post with its paged reply list, and lets the user reply by text, emoji or a
 * recorded MP3 voice clip, and like, follow, share or, as the course teacher, pass the post.
 * onCreate puts the post header above the list and starts loadDiscussDetail. Every server answer
 * comes back through analysisData, which branches on the request tag; startIndex decides whether a
 * detail response replaces the list or appends to it. Voice input is a three-state machine in
 * recordState, driven by handleRecordState, recordTimer and stopRecording; sending uploads the
 * file, then sendComment and sendReply post it, and the REPLY_DISCU answer reloads the list.
 * Tapping a reply fills replyId, replyUserId, replyUserAlias and copyContent, which the popup
 * buttons then use and clear.
 */
package com.quatelio.artfire.goToClass.activity;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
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
import com.quatelio.artfire.emoji.SelectFaceHelper;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.goToClass.adapter.MiniWorkDetailAdapter;
import com.quatelio.artfire.goToClass.bean.DiscussBean;
import com.quatelio.artfire.goToClass.bean.DiscussDetailBean;
import com.quatelio.artfire.goToClass.request.DiscussRequester;
import com.quatelio.artfire.home.model.HeadlineApiImpl;
import com.quatelio.artfire.home.model.HomeRequester;
import com.quatelio.artfire.home.model.HomeRequestsImpl;
import com.quatelio.artfire.home.model.TalentPoolApiImpl;
import com.quatelio.artfire.home.bean.ArtFireHeadLineCommentToBean;
import com.quatelio.artfire.imgDots.activity.ImageBrowseActivity;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.share.SharePopup;
import com.quatelio.artfire.utils.AudioPlayerHolder;
import com.quatelio.artfire.utils.DateUtils;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ExitableLoadingDialog;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.Md5Util;
import com.quatelio.artfire.utils.MusicPlayerManager;
import com.quatelio.artfire.utils.OssHelper;
import com.quatelio.artfire.utils.OssPathUtils;
import com.quatelio.artfire.utils.SystemUtils;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.views.CircleProgressView;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives server results through the ResponseCallback methods analysisData and errorhandle, and
 * handles clicks, touches and list taps itself. The field order below follows the views in the
 * layout that ButterKnife binds.
 */
public class MiniWorkDetailActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener, ResponseCallback {
    @BindView(R.id.pull_to_foot)
    LinearLayout pullToFoot;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.chat_tv_sound_length)
    TextView chatTvSoundLength;
    @BindView(R.id.circle_progress)
    CircleProgressView circleProgress;
    @BindView(R.id.img_record_big)
    ImageView imgRecordBig;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_recording)
    LinearLayout rlRecording;
    @BindView(R.id.edit_on_multiple_chatfile)
    EditText editOnMultipleChatfile;
    @BindView(R.id.img_emoji)
    ImageView imgEmoji;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.add_tool)
    LinearLayout addTool;
    @BindView(R.id.input_up_part_on_multiple_chatfile)
    RelativeLayout inputUpPartOnMultipleChatfile;
    @BindView(R.id.lv_dd)
    MyListView lvDd;
    @BindView(R.id.pull_to_scrooll)
    MyPullToRefreshScrollView pullHome;
    @BindView(R.id.tv_nomore)
    TextView tvNomore;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.tv_zz)
    RelativeLayout tvZz;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.img_record)
    ImageView imgRecord;
    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    /**
     * Offset of the first reply to request. It is 0 for a fresh load; for a pull-up it is the
     * number of replies already held, so analysisData keeps the list only while it is non-zero.
     */
    int startIndex = 0;// 刷新起始值
    /**
     * Not read by any code here; replies are chosen through selectedPosition and the reply id
     * fields.
     */
    DiscussDetailBean.AppendDataBean.ReplylistBean selectedReply;// 当前回复

    private MiniWorkDetailAdapter adapter;
    private DiscussRequester presenter;
    private Context appContext;
    private List<DiscussDetailBean.AppendDataBean.ReplylistBean> replyList;// 评论数据列表
    /**
     * discussParams is one reused map, rewritten by each loadDiscussDetail call. deleteParams is
     * rebuilt for each delete.
     */
    private HashMap<String, String> discussParams, requestParams,deleteParams;
    private JSONObject jsonParams;
    private LinearLayout shareLayout;
    private LinearLayout popupLayout;
    private TextView tvTime, tvListNum;
    /**
     * Count shown in the header. It is raised or lowered locally on send and delete, and reset
     * from the server's dccmtnum on every detail response.
     */
    private int commentCount;
    boolean isTeacher;// 当前用户是否是老师
    private DiscussDetailBean discussDetail;
    private DiscussDetailBean.AppendDataBean.DiscussBean discuss;
    private TextView tvNoticeName, tvContent;

    private ImageView imgHeadImage;
    ImageView imgShare, imgShowPass;
    /**
     * False only between prepareReply and the next send, so exactly one comment carries
     * replyDcrid.
     */
    private boolean isPlainReply = true;// 当前是普通回复
    private String discussId;
    private String replyDcrid;
    String replyId, replyUserId;
    private SelectFaceHelper faceHelper;
    private int screenHeight = 0;
    private int thirdScreenHeight = 0;
    Intent intent = new Intent();
    TextView tvCommandPass;
    private Button btnReply, btnCopy, btnCancel;
    /**
     * Set only when a teacher opens the image browser from the banner, so onResume reloads the
     * post after returning.
     */
    private boolean needRefresh = false;
    private String copyContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any bound view is used; every @BindView field is null until then.
        ButterKnife.bind(this);

        appContext = this;
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

        // Only thirdScreenHeight is derived from this; e.g. a 1920 px screen gives 640.
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight(); // 获取屏幕高度
        thirdScreenHeight = screenHeight / 3;
        // BOTH allows pull-down to reload and pull-up to fetch the next page; analysisData narrows
        // it to PULL_FROM_START once a later page comes back empty.
        pullHome.setMode(PullToRefreshBase.Mode.BOTH);
        replyList = new ArrayList<DiscussDetailBean.AppendDataBean.ReplylistBean>();
        // The adapter holds the same replyList instance, so changes to the list show after
        // notifyDataSetChanged.
        adapter = new MiniWorkDetailAdapter(this, replyList);
        lvDd.setAdapter(adapter);
        // 添加头部
        View view = View.inflate(this, R.layout.mini_work_detail_head, null);
        tvListNum = (TextView) view.findViewById(R.id.tv_list_num);
        tvTime = (TextView) view.findViewById(R.id.tv_time);
        imgHeadImage = (ImageView) view.findViewById(R.id.img_headimage_notice);
        shareLayout = (LinearLayout) view.findViewById(R.id.ll_share_parent);

        imgHeadImage.setOnClickListener(this);
        tvNoticeName = (TextView) view.findViewById(R.id.tv_name_notice);
        imgShowPass = (ImageView) view.findViewById(R.id.iv_show_pass);
        imgShare = (ImageView) view.findViewById(R.id.iv_share);
        imgShare.setOnClickListener(this);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvCommandPass = (TextView) view.findViewById(R.id.tv_command_pass);
        tvCommandPass.setOnClickListener(this);
        bannerHome = (Banner) view.findViewById(R.id.banner_home);
        bannerHome.setOnTouchListener(this);

        tvFocus = (TextView) view.findViewById(R.id.tv_is_focus);
        tvFocus.setOnClickListener(this);
        tvBottomGood = (TextView) view.findViewById(R.id.tv_bottom_good);
        tvBottomGood.setOnClickListener(this);
        // The header takes list position 0, which is why onItemClick ignores 0 and subtracts 1 to
        // index replyList.
        lvDd.addHeaderView(view);

        jsonParams = new JSONObject();
        // The discussion id comes from the launching Intent; each request below sends it as dcid
        // or moduleId.
        discussId = getIntent().getStringExtra("dcId");
        discussFetcher = new HeadlineApiImpl();
        dataFetcher = new HomeRequestsImpl();
        presenter = new DiscussRequester();
        requestJson = new JSONObject();
        requestParams = new HashMap<String, String>();
        discussParams = new HashMap<String, String>();
        // The first load runs with startIndex 0 and no tag, so the response fills a fresh list.
        loadDiscussDetail(true, null);
        initPopupWindow();
        initHandlerAndPlayer();

    }

    /**
     * 初始化handler和播放器
     */
    private void initHandlerAndPlayer() {

        // The no-argument Handler binds to the looper of the thread that creates it. Here that is
        // the main thread, so recordTimer and message CHAT_SHOW_DOWN_PANEL_AND_HIDE_KEYBOARD_EMOJI
        // run on the UI thread.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case AppMessageValues.CHAT_SHOW_DOWN_PANEL_AND_HIDE_KEYBOARD_EMOJI:
                        switchInputPanel(3);
                        break;
                    default:
                        break;
                }
            }
        };

        // 获取播放器
        mediaPlayer = MusicPlayerManager.getPlayer();
        // Playback and recording share this one progress ring; it starts empty.
        circleProgress.setProgress(0);
    }

    /**
     * 获取讨论详细
     *
     * @param isRefresh
     */
    public void loadDiscussDetail(boolean isRefresh, Object tag) {
        // umiid is sent only when a user id is set; otherwise the map keeps whatever umiid an
        // earlier call put there.
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            discussParams.put("umiid", AppConfig.userUmiid);
        }
        discussParams.put("dcid", "" + discussId);
        discussParams.put("ordertype", "1");//设置排列顺序
        // e.g. after 20 replies a pull-up sends start=20 together with the configured page size.
        discussParams.put("start", "" + startIndex);
        discussParams.put("length",AppConfig.discussDetailPageSize);
        // The same isRefresh value fills both of the first two flags. The pull view is passed as
        // tag only when the call comes from a pull gesture.
        presenter.postParams(this, "GET_DISCUSS_DETAILS_DATA", discussParams, isRefresh, isRefresh, false, tag);
    }


    @Override
    public String setTitle() {
        return getString(R.string.detail);
    }

    /**
     * Wires the input bar, the list and the pull view. The list and the edit box share onTouch
     * with the banner.
     */
    @Override
    public void wingetListener() {
        tvSend.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        imgRecordBig.setOnClickListener(this);
        imgRecord.setOnClickListener(this);
        imgEmoji.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        lvDd.setOnItemClickListener(this);
        editOnMultipleChatfile.setOnTouchListener(this);
        lvDd.setOnTouchListener(this);

        editOnMultipleChatfile.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's Send action does the same as the send button; returning true
                // consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendComment(1, "");
                    return true;
                }
                return false;
            }
        });


        pullHome.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A pull-down drops all held replies, restores two-way pulling and hides the
                // footer before reloading from offset 0.
                replyList.clear();
                adapter.notifyDataSetChanged();
                pullHome.setMode(PullToRefreshBase.Mode.BOTH);
                pullToFoot.setVisibility(View.GONE);
                startIndex = 0;
                loadDiscussDetail(true, pullHome);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Uses the count already held as the next offset, e.g. 10 replies loaded gives
                // start=10.
                startIndex = replyList.size();
                loadDiscussDetail(true, pullHome);
            }
        });

        // An empty listener still consumes clicks, so taps on the recording overlay do not reach
        // the views behind it.
        tvZz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //拦截录音遮罩上的点击
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the start with no tag, then clears the flag so only one reload happens per
        // return.
        if (needRefresh) {
            startIndex = 0;
            pullHome.setMode(PullToRefreshBase.Mode.BOTH);
            loadDiscussDetail(false, null);
            needRefresh = false;
        }
    }

    @Override
    public void analysisData(String requestTag, Object jsonObject, int id) {
        if (requestTag.equals("GET_DISCUSS_DETAILS_DATA")) {
            // A zero offset means a first load or refresh, so the old replies are dropped before
            // the new page is added.
            if (startIndex == 0) {
                replyList.clear();
            }
            discussDetail = (DiscussDetailBean) jsonObject;
            // The teacher check writes the global AppConfig.isTeacher. That flag later gates
            // the pass button, the pass request and the refresh after browsing images.
            if (discussDetail.getAppendData().getCourse().getTeacher().getUmiid().equals(AppConfig.userUmiid)) {
                isTeacher = true;
                AppConfig.isTeacher = true;
            } else {
                isTeacher = false;
                AppConfig.isTeacher = false;
            }

            // The share row appears only when the post has a share object with a non-empty URL;
            // the iv_share click reads these share fields.
            if (discussDetail.getAppendData().getDiscuss().getO1().getShare() != null && !TextUtils.isEmpty(discussDetail.getAppendData().getDiscuss().getO1().getShare().getUrl())) {
                shareLayout.setVisibility(View.VISIBLE);
            } else {
                shareLayout.setVisibility(View.GONE);
            }
            discuss = discussDetail.getAppendData().getDiscuss();

            // The pass button appears only for the teacher on a post not yet passed; a passed post
            // (ispass 1) instead shows the passed badge.
            if (AppConfig.isTeacher && discuss.getO1().getIspass() == 0) {
                tvCommandPass.setVisibility(View.VISIBLE);
                imgShowPass.setVisibility(View.GONE);
            }

            if (discuss.getO1().getIspass() == 1) {
                tvCommandPass.setVisibility(View.GONE);
                imgShowPass.setVisibility(View.VISIBLE);
            }

            if (discuss.getO2() != null) {
                tvNoticeName.setText(discuss.getO2().getUmalias());
            }


            if (discuss.getO2() != null) {
                ImageLoader2.loadCircleAvatar(discuss.getO2().getUmsmallpic(), imgHeadImage);
            } else {
                // With no author object an empty URL is passed, so the avatar view still gets
                // loaded.
                ImageLoader2.loadCircleAvatar("", imgHeadImage);
            }


            // 设置讨论内容
            tvContent.setText(discuss.getO1().getDccontent());
            // The publish time is turned into a string before TimeUtils formats it.
            tvTime.setText(TimeUtils.formatTime(discuss.getO1().getDcpubtime() + ""));
            // 设置回复头标xxx回复
            commentCount = discuss.getO1().getDccmtnum();

            // The header count line is hidden at zero and reads as the list label followed by the
            // count in brackets, e.g. "(3)".
            if (commentCount == 0) {
                tvListNum.setVisibility(View.GONE);
            } else {
                tvListNum.setVisibility(View.VISIBLE);
                tvListNum.setText(getString(R.string.string_reply_list) + " (" + commentCount + ")");
            }

            // Three cases: an empty first page shows the no-comments footer; a non-empty page is
            // appended; an empty later page ends paging by allowing only pull-down and shows the
            // end-of-list text.
            if (startIndex == 0 && discussDetail.getAppendData().getReplylist() != null && discussDetail.getAppendData().getReplylist().size() == 0) {
                tvNomore.setText("目前没有还评论");
                pullToFoot.setVisibility(View.VISIBLE);
            } else if (discussDetail.getAppendData().getReplylist() != null && discussDetail.getAppendData().getReplylist().size() > 0) {
                replyList.addAll(discussDetail.getAppendData().getReplylist());
                pullToFoot.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            } else {
                pullHome.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                tvNomore.setText(getString(R.string.string_go_bottom));
                pullToFoot.setVisibility(View.VISIBLE);
            }

            // The banner is hidden only for an empty, non-null image list; setupBanner itself does
            // nothing for null or empty input.
            if (discuss.getL1() != null && discuss.getL1().size() == 0) {
                bannerHome.setVisibility(View.GONE);
            } else {
                bannerHome.setVisibility(View.VISIBLE);
                setupBanner((ArrayList<DiscussDetailBean.AppendDataBean.DiscussBean.L1Bean>) discuss.getL1());
            }

            // The follow label is hidden on the user's own post and when there is no author;
            // otherwise it reflects isFocus (0 means not followed).
            if (discuss.getO2() != null && !String.valueOf(discuss.getO2().getUmiid()).equals(AppConfig.userUmiid)) {
                if (discuss.getO1().getIsFocus() == 0) {
                    tvFocus.setText(getString(R.string.not_focus));
                } else {
                    tvFocus.setText(getString(R.string.focus));
                }
                tvFocus.setVisibility(View.VISIBLE);
            } else {
                tvFocus.setVisibility(View.GONE);
            }
            tvBottomGood.setText(discuss.getO1().getPraiseNum() + "");
            // isPraise 1 draws the liked color and icon; any other value draws the normal one. The
            // tv_bottom_good click makes the same change locally.
            if (discuss.getO1().getIsPraise() == 1) {
                tvBottomGood.setTextColor(getResources().getColor(R.color.text_ccab86));
                Drawable drawable = getResources().getDrawable(R.mipmap.community_list_yes);
                tvBottomGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                tvBottomGood.setTextColor(getResources().getColor(R.color.text_444));
                Drawable drawable = getResources().getDrawable(R.mipmap.community_list_good);
                tvBottomGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
        } else if (requestTag.equals("REPLY_DISCU")) {//回复
            // A sent reply clears the target user and hint, then reloads from offset 0 so the new
            // reply and the server's count appear.
            editOnMultipleChatfile.setHint("");
            replyId = "";
            replyUserAlias = "";
            replyUserId = "";
            startIndex = 0;
            loadDiscussDetail(false, null);
        } else if (requestTag.equals("DELETE_REPLY_COMMENT")) {
            // The delete response arrives as a raw JSON string, not as a bean; a parse failure is
            // only printed and the list stays as it is.
            String result = (String) jsonObject;
            try {
                JSONObject json = new JSONObject(result);
                int istatus = json.getInt("resultType");
                if (istatus == 1) {
                    // The reply chosen for deletion is removed only when resultType is 1.
                    replyList.remove(deleteBean);
                    adapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (requestTag.equals("COMMUNITY_COMMENT_URL")) {//评论列表

        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Cancel drops the finished recording: it stops playback, hides the overlay and send
            // bar, and resets the ring, time text and state to 1 (ready to record).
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
            case R.id.tv_is_focus:
                // The follow state is set to 1 and the label changed before the request returns;
                // tapping again when already followed only shows a toast.
                if (discuss.getO1().getIsFocus() == 0) {
                    discuss.getO1().setIsFocus(1);
                    tvFocus.setText(getString(R.string.focus));

                    followUser(discuss.getO2().getUmiid() + "");
                } else {
                    ToastHelper.showToast(MiniWorkDetailActivity.this, getString(R.string.focus));
                }

                break;
            case R.id.btn_send:
                sendComment(1, "");
                break;
            case R.id.img_emoji:
                // The keyboard is hidden first; the emoji panel opens after the delay below.
                SystemUtils.hideKeyboard(this);
                // Waits 200 ms after hiding the keyboard, then sends message
                // CHAT_SHOW_DOWN_PANEL_AND_HIDE_KEYBOARD_EMOJI so the emoji panel opens through
                // switchInputPanel(3).
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        android.os.Message message = new android.os.Message();
                        message.what = AppMessageValues.CHAT_SHOW_DOWN_PANEL_AND_HIDE_KEYBOARD_EMOJI;
                        handler.sendMessage(message);
                    }
                }, 200);
                break;
            case R.id.img_record:
                // Opening or closing the voice panel stops any playing audio, including clips
                // played from list rows.
                stopAudio();
                adapter.clearPlayingState();
                switchInputPanel(0);
                break;
            case R.id.img_record_big:
                // Without microphone permission the tap only asks for it (request code 1); the
                // user must tap again after granting.
                if (!DisplayUtils.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                } else {
                    adapter.clearPlayingState();

                    try {
                        // Moves the recorder one step: 1 starts recording, 2 stops, 3 plays or
                        // stops the preview. A start failure is rethrown and only printed here.
                        handleRecordState(recordState);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.tv_send:
                // Resets the recorder UI to state 1 and closes the voice panel before uploading;
                // recordFilePath still names the finished file.
                circleProgress.setProgress(0);
                if (mediaPlayer != null) {
                    MusicPlayerManager.stopPlayback();
                }
                imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3_a));
                tvZz.setVisibility(View.GONE);
                chatTvSoundLength.setText("00:00");
                recordState = 1;
                switchInputPanel(0);
                llSend.setVisibility(View.INVISIBLE);
                // The file is read once to check it; if it cannot be read, a toast is shown and no
                // upload starts.
                byte[] bytes = AudioPlayerHolder.readFileBytes(recordFilePath);
                if (bytes == null) {
                    ToastHelper.showTopToast(this, getString(R.string.current_record_error));
                    return;
                }
                // The loading dialog is shown here; only uploadVoice's error path closes it.
                ExitableLoadingDialog.getInstance().show(this);

                uploadVoice(recordFilePath);
                break;
            case R.id.tv_bottom_good:
                // Only a like is possible: the count is raised and the icon changed locally, and a
                // post already liked is left unchanged.
                if (discuss != null && discuss.getO1().getIsPraise() == 0) {
                    tvBottomGood.setTextColor(getResources().getColor(R.color.text_ccab86));
                    Drawable drawable = getResources().getDrawable(R.mipmap.community_list_yes);
                    tvBottomGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    discuss.getO1().setPraiseNum(discuss.getO1().getPraiseNum() + 1);
                    tvBottomGood.setText(discuss.getO1().getPraiseNum() + "");
                    praiseDiscuss(discussId, 1);
                }
                break;
            case R.id.iv_share:
                if (discussDetail != null) {
                    ShareBean bean = new ShareBean();
                    // Copies the four share fields into a ShareBean; SharePopup shows itself from
                    // its constructor.
                    bean.setDesc(discussDetail.getAppendData().getDiscuss().getO1().getShare().getDesc());
                    bean.setHeadimg(discussDetail.getAppendData().getDiscuss().getO1().getShare().getHeadimg());
                    bean.setTitle(discussDetail.getAppendData().getDiscuss().getO1().getShare().getTitle());
                    bean.setUrl(discussDetail.getAppendData().getDiscuss().getO1().getShare().getUrl());
                    new SharePopup(this, bean);
                }
                break;
            case R.id.img_headimage_notice:
                if (discuss != null) {
                    // Opens the profile of the user id in O1, the post record.
                    UserHomeLauncher.startUserHome(this, discuss.getO1().getUmiid() + "");
                }
                break;
            case R.id.tv_command_pass:
                // Only teachers can pass a post. The UI switches to passed before the request, and
                // result code 2 tells the launching screen to update.
                if(AppConfig.isTeacher){//添加作品通过
                    setResult(2);
                    discuss.getO1().setIspass(1);
                    tvCommandPass.setVisibility(View.GONE);
                    imgShowPass.setVisibility(View.VISIBLE);

                    HashMap<String, String> params2 = new HashMap<>();
                    if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                        params2.put("umiid", AppConfig.userUmiid);
                    }
                    params2.put("client", AppConfig.appType);
                    if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
                        params2.put("utoken", AppConfig.userUtoken);
                    }
                    params2.put("dcid", discussId + "");
                    // The response tag is not handled in analysisData, so the pass needs no
                    // further step here.
                    presenter.requestCallbackMap(this, this, "TEACHER_PASS_STUDENT_WORK_URL", params2, false, false, false, null);
                }
                break;
        }
    }


    private void stopAudio() {
        MusicPlayerManager.stopPlayback();

    }

    /**
     * Start and stop times in epoch milliseconds; their difference gives the whole-second
     * recordDuration sent with a voice reply.
     */
    private long recordStartTime;
    private long recordStopTime;
    private MP3Recorder recorder;
    private Handler handler;
    /**
     * The recording timer ticks once per second.
     */
    private static final int TIMER_DELAY = 1000;

    /**
     * Advances 1 → 2 in handleRecordState, 2 → 3 in stopRecording (or back to 1 if the clip is too
     * short), and returns to 1 on send or cancel.
     */
    private int recordState = 1;//1：录音 2：正在录音 3：录音完毕，试听
    private String recordFileName;//录音文件名称
    private String recordFilePath;//录音文件绝对路径
    private int recordDuration;//录音时长

    /**
     * Takes the state as a parameter, which shadows the field; the field is updated through
     * this.recordState.
     */
    public void handleRecordState(int recordState) throws IOException {
        switch (recordState) {
            case 1:
                // The overlay blocks other taps while recording, and the first timer tick is one
                // second after start.
                tvZz.setVisibility(View.VISIBLE);
                recordStartTime = System.currentTimeMillis();
                chatTvSoundLength.setText("00:00");
                handler.postDelayed(recordTimer, TIMER_DELAY);
                this.recordState = 2;
                imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3));
                // The file name is the upper-case MD5 hex of the user id joined with the current
                // timestamp, so each recording gets a new .mp3 file in the app files directory.
                recordFileName = Md5Util.md5Utf8Hex(AppConfig.userUmiid + DateUtils.getCurrentTimestamp()).toUpperCase();
                recordFilePath = AppConfig.filesDirPath + recordFileName + ".mp3";
                recorder = new MP3Recorder(new File(recordFilePath));
                // If the recorder cannot start, the timer, state, overlay and icon are reset to
                // ready before the exception is rethrown to onClick.
                try {
                    recorder.start();
                } catch (IOException e) {
                    handler.removeCallbacks(recordTimer);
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
                // State 3 keeps the finished file; each tap toggles playback of it.
                imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3_b));
                togglePlayback();
                break;
        }
    }

    /**
     * 录音计时，超过59秒自动停止录音
     */
    Runnable recordTimer = new Runnable() {
        @Override
        public void run() {
            try {
                // Elapsed whole seconds, e.g. 7400 ms gives 7 and shows "00:07", and 42 s shows
                // "00:42".
                long curDuration = System.currentTimeMillis() - recordStartTime;
                int timeInt = (int) (curDuration / 1000);

                circleProgress.setProgressNotInUiThread(timeInt);
                if (timeInt < 10) {
                    chatTvSoundLength.setText("00:0" + timeInt);
                } else {
                    chatTvSoundLength.setText("00:" + timeInt);
                }
                // The timer re-posts itself each second until elapsed time passes 59 s, then ends
                // the recording itself; at 60 s it stops.
                if (timeInt > 59) {
                    recordDuration = timeInt;
                    stopRecording();
                } else {
                    handler.postDelayed(this, TIMER_DELAY);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * 停止录音
     */
    void stopRecording() {
        // recorder must be non-null here; both callers reach this only while recordState is 2.
        recorder.stop();
        recordStopTime = System.currentTimeMillis();
        recordState = 3;

        // Recordings under 1000 ms are dropped: the file is deleted, the timer removed, and the
        // state goes back to 1 with a toast instead of 3.
        if (System.currentTimeMillis() - recordStartTime < 1000) {
            recordState = 1;
            chatTvSoundLength.setText("00:00");
            imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3_a));
            ToastHelper.showToast(MiniWorkDetailActivity.this, "  录制时间过短  ");
            File file = new File(recordFilePath);
            if (file.exists()) {
                file.delete();
            }
            handler.removeCallbacks(recordTimer);
            if (recorder != null) {
                recorder = null;
            }
            return;
        }

        llSend.setVisibility(View.VISIBLE);
        // Duration in whole seconds, e.g. 2500 ms gives 2, shown as "00:02"; this overwrites any
        // value the timer set.
        recordDuration = (int) ((recordStopTime - recordStartTime) / 1000);
        if (recordDuration < 10) {
            chatTvSoundLength.setText("00:0" + recordDuration);
        } else {
            chatTvSoundLength.setText("00:" + recordDuration);
        }
        handler.removeCallbacks(recordTimer);
        if (recorder != null) {
            recorder = null;
        }
        imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3_b));
    }


    /**
     * 切换声音播放状态
     */
    public void togglePlayback() throws IOException {
        // While playing, a tap stops and resets the shared player and returns the icon to "ready
        // to play".
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mediaPlayer.stop();
            mediaPlayer.reset();
            imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3_b));
        } else {
            imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3_c));
            // reset clears the player's earlier state, which setDataSource needs; playback starts
            // in onPrepared once the asynchronous prepare completes.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(recordFilePath);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                public void onCompletion(MediaPlayer mp) {
                    // At the end of the clip the player is reset so the next tap can prepare it
                    // again.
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
     * 切换输入区域
     */
    public void switchInputPanel(int type) {//0：语音 2：文本 3：表情
        // 0 toggles the voice panel and hides the emoji panel and keyboard; 2 hides both panels
        // for typing; 3 hides the voice panel and toggles the emoji panel.
        switch (type) {
            case 0:
                addTool.setVisibility(View.GONE);
                SystemUtils.hideKeyboard(this);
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
                // The emoji helper is created once, on first use, inside addTool, and its listener
                // edits the input box.
                if (faceHelper == null) {
                    faceHelper = new SelectFaceHelper(MiniWorkDetailActivity.this, addTool);
                    faceHelper.setFaceOpreateListener(faceListener);
                    InputMethodManager manager = (InputMethodManager) MiniWorkDetailActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(editOnMultipleChatfile.getWindowToken(), 0);
                }

                if (addTool.getVisibility() == View.VISIBLE) {
                    addTool.setVisibility(View.GONE);
                } else {
                    addTool.setVisibility(View.VISIBLE);
                }
                break;
        }
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Each branch only closes panels or the keyboard; returning false lets the view handle the
        // touch as usual, so the edit box still takes focus and the list still scrolls.
        switch (v.getId()) {
            case R.id.edit_on_multiple_chatfile:
                editOnMultipleChatfile.setFocusable(true);
                editOnMultipleChatfile.setFocusableInTouchMode(true);
                switchInputPanel(2);
                break;
            case R.id.lv_dd:
                addTool.setVisibility(View.GONE);
                rlRecording.setVisibility(View.GONE);
                SystemUtils.hideKeyboard(this);
                break;
            case R.id.banner_home:
                addTool.setVisibility(View.GONE);
                rlRecording.setVisibility(View.GONE);
                SystemUtils.hideKeyboard(this);
                break;
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops both the voice preview and any list clip playing through the
        // shared player.
        stopAudio();
        adapter.clearPlayingState();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A pending timer tick would otherwise run after destroy; a recorder still running is
        // stopped so its file is closed.
        handler.removeCallbacks(recordTimer);
        if (recorder != null) {
            recorder.stop();
            recorder = null;
        }
    }

    /**
     * Inserts chosen emoji spans at the end of the input box and removes text before the cursor on
     * delete.
     */
    SelectFaceHelper.OnFaceOprateListener faceListener = new SelectFaceHelper.OnFaceOprateListener() {
        @Override
        public void onFaceSelected(SpannableString spanStr) {
            if (spanStr != null) {
                editOnMultipleChatfile.append(spanStr);
            }
        }

        @Override
        public void onFaceDeleted() {
            int selectionStart = editOnMultipleChatfile.getSelectionStart();
            String etContent = editOnMultipleChatfile.getText().toString();
            if (selectionStart > 0) {
                // The char before the cursor is compared. So a whole "[...]" token is
                // removed when the cursor sits right after "]". For example,
                // "hi[smile]" with the cursor at 9 becomes "hi". Otherwise one character is
                // deleted.
                String body = etContent.substring(selectionStart - 1, selectionStart);
                // lastIndexOf searches back from the "]" for the nearest "[". With no "[" before
                // it, only the "]" is deleted.
                if ("]".equals(body) && etContent.lastIndexOf("[", selectionStart - 1) >= 0) {
                    int tempSelectStart = etContent.lastIndexOf("[", selectionStart - 1);
                    int tempSelectEnd = selectionStart;
                    editOnMultipleChatfile.getText().delete(tempSelectStart, tempSelectEnd);
                    return;
                }
                editOnMultipleChatfile.getText().delete(selectionStart - 1, selectionStart);
            }
        }
    };

    private ArtFireHeadLineCommentToBean.AppendDataBean appendData;
    /**
     * Used only for the follow request; the detail, reply, delete, praise and pass requests go
     * through presenter.
     */
    private HomeRequester focusFetcher = new TalentPoolApiImpl();
    private JSONObject requestJson;
    HeadlineApiImpl discussFetcher;
    HomeRequestsImpl dataFetcher;

    /**
     * Static, so the player from MusicPlayerManager is shared by every instance of this screen.
     */
    static MediaPlayer mediaPlayer;

    String replyUserAlias;

    /**
     * Index into replyList, one less than the list position because of the header; the popup's
     * delete path checks it against the list size.
     */
    int selectedPosition;
    /**
     * The reply chosen for deletion, kept until the DELETE_REPLY_COMMENT response removes it from
     * the list.
     */
    DiscussDetailBean.AppendDataBean.ReplylistBean deleteBean;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the post header, so it opens nothing; other positions fill the reply
        // fields and open the action popup.
        if (replyList != null && replyList.size() > 0 && position != 0) {
            selectedPosition = position - 1;
            replyId = replyList.get(selectedPosition).getO1().getDcrid() + "";
            replyUserAlias = replyList.get(selectedPosition).getO2().getUmalias();
            replyUserId = replyList.get(selectedPosition).getO2().getUmiid() + "";
            copyContent = replyList.get(selectedPosition).getO1().getDcrcontent();
            // On the user's own reply the action button becomes delete, otherwise reply;
            // btnReply's click handler repeats the same check.
            if (replyUserId.equals(AppConfig.userUmiid)) {
                btnReply.setText("删除");
            } else {
                btnReply.setText("回复");
            }
            popupLayout.startAnimation(AnimationUtils.loadAnimation(appContext, R.anim.activity_translate_in));
            popupWindow.showAtLocation(llRoot, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 发表评论
     *
     * @param contentType "1"文字 "3"语音
     * @param content
     * @param dcrid 被回复的评论id
     */
    public void sendReply(String contentType, String content, String dcrid) {
        // Builds the JSON body; the message type is "1" for text and "3" for a voice URL, and only
        // voice adds duration in seconds.
        JSONObject json = new JSONObject();
        try {
            json.put("dcid", discussId);
            json.put("contenttype", contentType);
            json.put("content", content);
            if (contentType.equals("3")) {
                json.put("duration", recordDuration);
            }
            json.put("umiid", AppConfig.userUmiid);
            json.put("utoken", AppConfig.userUtoken);
            json.put("client", AppConfig.appType);
            json.put("version", AppConfig.appVersionName);
            // dcrid is sent only when a reply target is set and replyUserId is not the current
            // user.
            if (!TextUtils.isEmpty(dcrid) && !replyUserId.equals(AppConfig.userUmiid)) {
                json.put("dcrid", dcrid);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Voice and text replies post the same tag and body; they differ only in the first flag.
        if (contentType.equals("3")) {
            presenter.postObject(this, "REPLY_DISCU", json, false, true, false, null);
        } else {
            presenter.postObject(this, "REPLY_DISCU", json, true, true, false, null);
        }

    }

    /**
     * 设置回复评论
     */
    public void prepareReply(String dcrid) {
        // Keeps the target id for the next send and raises the keyboard on the input box.
        replyDcrid = dcrid;
        isPlainReply = false;
        editOnMultipleChatfile.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(editOnMultipleChatfile, InputMethodManager.SHOW_IMPLICIT);
    }

    private void sendComment(int type, String filePath) {
        // The count is bumped locally before the request, but not for an empty text. The reload
        // after REPLY_DISCU resets commentCount from the server's dccmtnum.
        if (type != 1 || !editOnMultipleChatfile.getText().toString().trim().equals("")) {
            setResult(2);
            commentCount++;
            tvListNum.setText(getString(R.string.string_reply_list) + " (" + commentCount + ")");
        }

        // Type 1 sends the trimmed input text and clears the box; blank text sends nothing but
        // still hides the keyboard. Type 3 sends the uploaded file URL.
        if (type == 1) {
            if (editOnMultipleChatfile.getText().toString().trim() == null || editOnMultipleChatfile.getText().toString().trim().equals("")) {

            } else {
                if (isPlainReply) {
                    sendReply("1", editOnMultipleChatfile.getText().toString().trim(), "");
                } else {
                    sendReply("1", editOnMultipleChatfile.getText().toString().trim(), replyDcrid);
                    isPlainReply = true;
                }
                editOnMultipleChatfile.setText("");
            }
            InputMethodManager inputManager = (InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager.isActive()) {
                inputManager.hideSoftInputFromWindow(editOnMultipleChatfile.getWindowToken(), 0);
            }
        } else if (type == 3) {
            if (isPlainReply) {
                sendReply("3", filePath, "");
            } else {
                sendReply("3", filePath, replyDcrid);
                isPlainReply = true;
            }
        }

    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_mini_work_detail_activity;
    }

    /**
     * 上传声音
     *
     * @param path
     */
    public void uploadVoice(String path) {
        // Reads the recording again and uploads its bytes to a path built from the discussion id
        // with an .mp3 ending; the returned URL is posted as a voice reply.
        OssHelper helper = new OssHelper();
        helper.uploadBytes(AudioPlayerHolder.readFileBytes(path), OssPathUtils.buildYikeFilePath("taolunqu", discussId + "", ".mp3"), new OssHelper.OssTransferCallback() {
            @Override
            public void onSuccess(String url) {
                sendComment(3, url);
            }

            @Override
            public void onError() {
                ToastHelper.showTopToast(MiniWorkDetailActivity.this, " 发送失败 ");
                ExitableLoadingDialog.getInstance().dismiss(MiniWorkDetailActivity.this);
            }
        });

    }

    @Override
    public void errorhandle(String requestTag, Call call, Exception exept, int id) {

    }

    private PopupWindow popupWindow;
    ClipboardManager clipboard;

    private void initPopupWindow() {
        // The popup holds copy, reply or delete, and cancel buttons, and fills the screen width at
        // the bottom of llRoot.
        popupWindow = new PopupWindow(appContext);
        View mView = getLayoutInflater().inflate(R.layout.popu_comment_detail, null);
        popupLayout = (LinearLayout) mView.findViewById(R.id.ll_popup);

        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setContentView(mView);

        btnCopy = (Button) mView.findViewById(R.id.btn_copy);
        btnReply = (Button) mView.findViewById(R.id.btn_reply);
        btnCancel = (Button) mView.findViewById(R.id.btn_cancel);

        // A tap on the popup's background closes it without clearing the reply fields.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupLayout.clearAnimation();
            }
        });


        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the chosen reply's text if any, then clears all reply fields so a later
                // send is a plain comment.
                if (copyContent != null) {
                    clipboard.setText(copyContent);
                }
                replyId = "";
                replyUserId = "";
                replyUserAlias = "";
                copyContent = "";
                popupWindow.dismiss();
                popupLayout.clearAnimation();
            }
        });

        btnReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Own reply: delete it. The list entry is kept in deleteBean and removed only
                // after the server returns resultType 1.
                if (replyUserId.equals(AppConfig.userUmiid)) {
                    if (replyId != null && !replyId.equals("") && selectedPosition < replyList.size()) {
                        deleteBean = replyList.get(selectedPosition);
                        deleteReply(replyId);
                        replyId = "";
                        replyUserId = "";
                        replyUserAlias = "";
                        copyContent = "";
                    }
                    popupWindow.dismiss();
                    popupLayout.clearAnimation();
                } else {
                    // Someone else's reply: the hint shows their alias and prepareReply stores the
                    // reply id. The fields are cleared afterwards, because prepareReply already
                    // holds the id.
                    editOnMultipleChatfile.setHint("回复:" + replyUserAlias);
                    prepareReply(replyId + "");
                    replyId = "";
                    replyUserId = "";
                    replyUserAlias = "";
                    copyContent = "";
                    popupWindow.dismiss();
                    popupLayout.clearAnimation();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel also clears any reply hint.
                editOnMultipleChatfile.setHint("");
                replyId = "";
                replyUserId = "";
                replyUserAlias = "";
                copyContent = "";
                popupWindow.dismiss();
                popupLayout.clearAnimation();
            }
        });

    }

    private void deleteReply(String commentId) {
        // The header count drops before the request is sent; the next detail load replaces it with
        // the server's count.
        commentCount--;
        tvListNum.setText(getString(R.string.string_reply_list) + " (" + commentCount + ")");
        deleteParams = new HashMap<String, String>();
        deleteParams.put("umiid", AppConfig.userUmiid);
        deleteParams.put("client", AppConfig.appType);
        deleteParams.put("utoken", AppConfig.userUtoken);
        deleteParams.put("dcrid", commentId);
        presenter.postMap(this, "DELETE_REPLY_COMMENT", deleteParams, true, true, true, null);
    }

    TextView tvFocus;
    TextView tvBottomGood;
    private ArrayList imageUrls;

    private Banner bannerHome;
    private ArrayList<DiscussBean.AppendDataBean.L1Bean> browseBeans;

    /**
     * The banner is screen-wide; its height follows the first image's "width,height" string from
     * getDcfurl1wh.
     */
    private void setupBanner(final ArrayList<DiscussDetailBean.AppendDataBean.DiscussBean.L1Bean> bannerList) {
        if (bannerList != null && bannerList.size() > 0) {
            ViewGroup.LayoutParams lp = bannerHome.getLayoutParams();
            lp.width = DisplayUtils.getScreenWidth(this);
            String wh = bannerList.get(0).getDcfurl1wh();
            // Without exactly two parts the height is left as it was. A part that is not a number
            // makes Float.valueOf throw NumberFormatException.
            String[] whParts = wh.split(",");
            //如果宽高为0
            if (whParts.length == 2) {
                Log.e("iiiii", "wh0:" + whParts[0] + "---- wh1--" + whParts[1]);
                // Height/width ratios are clamped to 0.5..1.3. For a 1080 px width: "800,1200"
                // (1.5) gives 1404, "1000,300" (0.3) gives 540, "1000,750" gives 810, and a zero
                // part gives 540.
                if (Float.valueOf(whParts[0]) == 0 || Float.valueOf(whParts[1]) == 0) {
                    lp.height = lp.width / 2;
                } else if (Float.valueOf(whParts[1]) / Float.valueOf(whParts[0]) > 1.3) {
                    lp.height = (int) (lp.width * 1.3);
                } else if (Float.valueOf(whParts[1]) / Float.valueOf(whParts[0]) < 0.5) {
                    lp.height = lp.width / 2;
                } else {
                    lp.height = (int) (lp.width * Float.valueOf(whParts[1]) / Float.valueOf(whParts[0]));
                }
            }
            bannerHome.setLayoutParams(lp);
            bannerHome.setSelectedResIdColor("#88ccab86");
            bannerHome.setUnselectedResIdColor("#77000000");
            bannerHome.setBannerStyle(1);
            bannerHome.setImageLoader(new GlideImageLoader());
            imageUrls = new ArrayList();
            imageUrls.clear();

            for (int k = 0; k < bannerList.size(); k++) {
                // Only getDcfurl2 is shown in the banner, one image per item in the same order.
                imageUrls.add(bannerList.get(k).getDcfurl2());
            }
            if (imageUrls != null && imageUrls.size() > 0) {
                bannerHome.setImages(imageUrls);
                bannerHome.isAutoPlay(false);
                bannerHome.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // A teacher may change the post while browsing, so result code 2 is set
                        // and the post reloads in onResume.
                        if (AppConfig.isTeacher) {
                            setResult(2);
                            needRefresh=true;
                        }
                        browseBeans = new ArrayList<DiscussBean.AppendDataBean.L1Bean>();
                        browseBeans.clear();
                        for (int i = 0; i < bannerList.size(); i++) {
                            // Each item is copied into the L1Bean type the browser expects by
                            // writing it to JSON and reading it back.
                            DiscussBean.AppendDataBean.L1Bean browseBean = GsonUtil.fromJson2(GsonUtil.toJson2(bannerList.get(i)), DiscussBean.AppendDataBean.L1Bean.class);
                            browseBeans.add(browseBean);
                        }

                        Intent intent = new Intent(appContext, ImageBrowseActivity.class);
                        intent.putExtra("position", position);
                        intent.putExtra("beans", browseBeans);
                        intent.putExtra("umalias", discuss.getO2() != null ? discuss.getO2().getUmalias() : "");
                        // isMini tells the browser whether the viewer is the teacher.
                        intent.putExtra("isMini", AppConfig.isTeacher);
                        startActivity(intent);
                    }
                });
                bannerHome.start();
            }
        }

    }

    /**
     * Sends a like (type "1") for moduleId dcId as a JSON text body; umiid and utoken are added
     * only when set.
     */
    public void praiseDiscuss(String dcId, int type) {
        JSONObject json = new JSONObject();
        try {
            if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                json.put("umiid", AppConfig.userUmiid);
            }
            json.put("client", AppConfig.appType);

            if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
                json.put("utoken", AppConfig.userUtoken);
            }
            json.put("type", type + "");// 1是赞
            json.put("moduleId", dcId + "");
            presenter.requestText(this, this, "CLASS_WORK_PRAISE_URL", json.toString(), false, false, false, null);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void followUser(String targetUmiid) {
        // Logged-out users get a login toast and no request; type "0" is sent as the follow
        // request type.
        if (DisplayUtils.isLoggedIn()) {
            JSONObject json = new JSONObject();
            try {
                json.put("umiid", AppConfig.userUmiid);
                json.put("client", AppConfig.appType);
                json.put("utoken", AppConfig.userUtoken);
                json.put("targetumiid", targetUmiid);
                json.put("type", "0");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            focusFetcher.loadByType(this, "FOCUS_USER", json.toString(), true, true, false, null);
        } else {
            ToastHelper.showToast(this, getString(R.string.plase_login));
        }
    }

    /**
     * Lets the banner load each image by turning its path into a string and passing it to
     * ImageLoader2.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            ImageLoader2.loadSizedUrlError(path.toString(), imageView);
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
