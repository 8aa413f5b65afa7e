/*
 * Shows one discussion post with its header and a paged list of replies, and lets the user answer
 * it with text, emoji or a recorded MP3 voice clip. onCreate reads the intent extras and inflates
 * the header view, and initViews then builds the adapters and sends the first detail request.
 * Responses come back to analysisData keyed by a string tag: it rebinds the header, appends reply
 * pages, or reloads from offset "0" after a reply, a deletion or a returned comment screen.
 * startIndex and replyList together hold the paging state. The bottom input area switches between
 * keyboard, emoji panel and recording panel through switchInputPanel, and recording moves through
 * recordState 1, 2 and 3 in handleRecordState while recordTimer ticks once per second.
 */
package com.quatelio.artfire.goToClass.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.buy.request.SeriesMinutiaApi;
import com.quatelio.artfire.buy.request.SeriesMinutiaApiImpl;
import com.quatelio.artfire.emoji.MsgFaceUtils;
import com.quatelio.artfire.emoji.SelectFaceHelper;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.goToClass.adapter.DiscussDetailAdapter;
import com.quatelio.artfire.goToClass.adapter.DiscussImgAdapter;
import com.quatelio.artfire.goToClass.adapter.DiscussSpaceItemDecoration;
import com.quatelio.artfire.goToClass.bean.DiscussBean;
import com.quatelio.artfire.goToClass.bean.DiscussDetailBean;
import com.quatelio.artfire.goToClass.request.DiscussRequester;
import com.quatelio.artfire.goToClass.request.RequestApi;
import com.quatelio.artfire.personalCenter.request.RecordsApi;
import com.quatelio.artfire.personalCenter.request.NoticeRequestImpl;
import com.quatelio.artfire.utils.DateUtils;
import com.quatelio.artfire.utils.AudioPlayerHolder;
import com.quatelio.artfire.utils.ExitableLoadingDialog;
import com.quatelio.artfire.utils.FileUtils2;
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
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.CourseOpener;
import com.quatelio.artfire.views.CircleProgressView;
import com.quatelio.artfire.views.MyDialog;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;
import com.quatelio.artfire.voiceCourse.request.ShareRequestApi;
import com.quatelio.artfire.voiceCourse.request.VoiceCourseRequestImpl;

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
 * The activity is its own click, touch and list-item listener, so onClick and onTouch dispatch on
 * the view id. As the ResponseCallback it also receives the results of the requests made with
 * `this` in analysisData.
 */
public class DiscussDetailActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, AdapterView.OnItemClickListener, ResponseCallback {
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.chat_tv_sound_length)
    TextView chatTvSoundLength;
    @BindView(R.id.circle_progress)
    CircleProgressView circleProgress;
    @BindView(R.id.edit_on_multiple_chatfile)
    EditText editOnMultipleChatfile;
    @BindView(R.id.face_viewpager)
    ViewPager faceViewpager;
    @BindView(R.id.img_emoji)
    ImageView imgEmoji;
    @BindView(R.id.img_record)
    ImageView imgRecord;
    @BindView(R.id.img_record_big)
    ImageView imgRecordBig;
    @BindView(R.id.input_up_part_on_multiple_chatfile)
    RelativeLayout inputUpPartOnMultipleChatfile;
    @BindView(R.id.iv_anim)
    ImageView ivAnim;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.lv_dd)
    MyListView lvDd;
    @BindView(R.id.msg_face_index_view)
    LinearLayout msgFaceIndexView;
    @BindView(R.id.pull_to_foot)
    LinearLayout pullToFoot;
    @BindView(R.id.pull_to_scrooll)
    MyPullToRefreshScrollView pullToScrooll;
    @BindView(R.id.rl_recording)
    LinearLayout rlRecording;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_nomore)
    TextView tvNomore;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_zz)
    RelativeLayout tvZz;
    @BindView(R.id.add_tool)
    LinearLayout addTool;


    private static final int DEFAULT_LIMIT = 1000;
    /**
     * Holds the discussion from the latest detail response. The course-index click reads it, so it
     * is only set once a GET_DISCUSS_DETAILS_DATA response has arrived.
     */
    DiscussDetailBean.AppendDataBean.DiscussBean discussBean;
    /**
     * Holds the last parsed detail response. bindDiscussHeader and the praise click read it
     * directly, not only through the argument passed to them.
     */
    DiscussDetailBean detailBean;
    /**
     * Comes from the "dcId" extra and is 0 when that extra is missing. It is sent as dcid in the
     * detail, reply, stick and delete requests and is used in the upload path for voice files.
     */
    private int discussId;
    private RequestApi discussPresenter;
    private Map<String, String> requestParams;
    private Map<String, String> stickParams;
    private Map<String, String> deleteParams;
    /**
     * Holds the reply paging offset as a string. "0" means a full reload, and analysisData clears
     * replyList first in that case. On pull-up the offset is set to the number of replies already
     * loaded.
     */
    private String startIndex;
    /**
     * Starts from the "isTeacher" extra. Each detail response overwrites it by comparing the
     * course teacher's umiid with the current user. It decides the "问:" prefix on the header text
     * and is passed on to the comment screen.
     */
    private boolean isTeacher;
    private GridLayoutManager gridLayoutManager;
    private DiscussImgAdapter imgAdapter;
    private ArrayList<DiscussBean.AppendDataBean.L1Bean> imgList;
    private DiscussDetailAdapter detailAdapter;
    private List<DiscussDetailBean.AppendDataBean.ReplylistBean> replyList;
    private SelectFaceHelper faceHelper;


    /**
     * Shared player taken from MusicPlayerManager in initHandler and used to preview the
     * recording. Because it is static, every instance of this activity sees the same reference.
     */
    static MediaPlayer mediaPlayer;
    // 录音状态：1 未录音，2 录音中，3 已录完可试听
    private int recordState = 1;
    /**
     * Created in initHandler on the thread that runs onCreate. It runs recordTimer and delivers
     * the delayed message that toggles the emoji panel.
     */
    private Handler recordHandler;
    private long recordStartTime;
    /**
     * Recording length in whole seconds. It is set in stopRecording and sent as "duration" with
     * voice replies (content type "3").
     */
    private int recordDuration;
    private long recordEndTime;
    /**
     * Uppercase MD5 hex of the user umiid plus the current timestamp. This gives each recording
     * its own file name.
     */
    private String recordFileBase;
    /**
     * Full path of the current MP3 under AppConfig.dcimPath. The recorder writes to this path,
     * preview playback reads it, and the voice send reads it back as bytes.
     */
    private String recordFilePath;
    private MP3Recorder mp3Recorder;
    private Handler animHandler = new Handler();
    /**
     * The reply row the user tapped, with its id, alias and umiid in the next two fields. These
     * are cleared after a successful reply or on cancel. While replyTargetId is non-empty,
     * postReply adds it as dcrid.
     */
    private String replyTargetId;
    private String replyTargetName;
    private String replyTargetUmiid;
    /**
     * Copied from the discussion's dccmtnum in bindDiscussHeader. analysisData reads it right
     * after binding to show or hide the "回复列表(n)" label.
     */
    private int commentCount;
    ImageView headImage;
    private AnimationDrawable voiceAnimation;
    private PopupWindow replyPopup;
    private PopupWindow morePopup;
    private LinearLayout replyPopupLayout;
    private LinearLayout morePopupLayout;
    private Button replyButton;
    private Button stickButton;
    private Button deleteButton;
    private Button cancelButton;

    private Map<String, String> deleteReplyParams;
    private DiscussDetailBean.AppendDataBean.CourseBean courseBean;
    /**
     * From the "hasauthority" extra. Only a value of 1 shows the title-bar more icon, which opens
     * the stick/delete popup.
     */
    private int hasAuthority;
    /**
     * From the "istop" extra, where 1 means the discussion is stuck. It sets the stick button
     * label when the popup is built, selects action "1" or "2", and is flipped locally after each
     * OPER_DISCU response.
     */
    private int isTop;
    private MyDialog deleteDialog;
    private View headView;
    private String notifyId;
    private SeriesMinutiaApi seriesPresenter;
    private HashMap<String, String> seriesParams;
    private RelativeLayout videoLayout;
    private TextView videoName;
    private TextView videoDuration;
    private TextView videoSize;
    private ImageView videoCover;
    private TextView praiseText;
    private ShareRequestApi praisePresenter;
    private HashMap<String, String> praiseParams;
    private List<DiscussBean.AppendDataBean.L1Bean> attachments;
    /**
     * From the "superPosition" extra, -1 when absent. It is only handed on to DiscussImgAdapter.
     */
    private int superPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Missing extras fall back to the defaults given here: id 0, no teacher, no authority, not
        // stuck.
        discussId = getIntent().getIntExtra("dcId", 0);
        attachments = (List<DiscussBean.AppendDataBean.L1Bean>) getIntent().getSerializableExtra("beans");
        isTeacher = getIntent().getBooleanExtra("isTeacher", false);
        hasAuthority = getIntent().getIntExtra("hasauthority", 0);
        isTop = getIntent().getIntExtra("istop", 0);
        superPosition = getIntent().getIntExtra("superPosition", -1);
        notifyId = getIntent().getStringExtra("notifyid");
// A notification id means the screen was opened from a notice, so that notice is marked as read on
// the server. Its GET_READ_NOTIFYID result has no branch in analysisData.
if(notifyId!=null&& !notifyId.equals("")){
    /**
     * 阅读传过来的notify 做读取标记的处理
     */
    markNoticeRead();
}


        // 权限的处理
        if (hasAuthority == 1) {
            // The same right-side title image is reused as the more-menu button. onClick finds it
            // through the R.id.img_title_right case.
            getTitleRightImg().setVisibility(View.VISIBLE);
            getTitleRightImg().setImageResource(R.mipmap.more_black);
            getTitleRightImg().setOnClickListener(this);
        } else {
            getTitleRightImg().setVisibility(View.GONE);
        }

        // The header is inflated here, before initViews, because initViews adds it to the list and
        // hides its divider. All the header field lookups below must run first.
        headView = View.inflate(this, R.layout.discuss_detail_head, null);


        praiseText = (TextView) headView.findViewById(R.id.tv_praise);
        indexesLayout = (RelativeLayout) headView.findViewById(R.id.rl_indexes);
        headImage = (ImageView) headView.findViewById(R.id.img_headimage);
        nameText = (TextView) headView.findViewById(R.id.tv_name);
        contentText = (TextView) headView.findViewById(R.id.tv_content);
        imgRecycler = (RecyclerView) headView.findViewById(R.id.recycler_discuss);
        // contentImage and noteImage, further down, both look up R.id.iv_image, so they refer to
        // the same ImageView.
        contentImage = (ImageView) headView.findViewById(R.id.iv_image);
        timeText = (TextView) headView.findViewById(R.id.tv_time);
        commentNumText = (TextView) headView.findViewById(R.id.tv_dccmtnum);
        taskText = (TextView) headView.findViewById(R.id.tv_task);
        commentText = (TextView) headView.findViewById(R.id.tv_comment);
        divider = headView.findViewById(R.id.line);
        seeCommentLayout = (RelativeLayout) headView.findViewById(R.id.tv_see_comment);
        listNumText = (TextView) headView.findViewById(R.id.tv_list_num);

        // Touching the attachment grid is routed to onTouch, which closes the emoji and recording
        // panels and the keyboard.
        imgRecycler.setOnTouchListener(this);
        imgRecycler.addItemDecoration(new DiscussSpaceItemDecoration(DisplayUtils.dip2px(this, 5.0F)));
        seeCommentLayout.setOnClickListener(this);
        indexesLayout.setOnClickListener(this);
        praiseText.setOnClickListener(this);

        noteText = (TextView) headView.findViewById(R.id.tv_is_note);


        textText = (TextView) headView.findViewById(R.id.tv_text);


        videoLayout = (RelativeLayout) headView.findViewById(R.id.rl_video);
        videoName = (TextView) headView.findViewById(R.id.tv_video_name);
        videoDuration = (TextView) headView.findViewById(R.id.tv_video_dur);
        videoSize = (TextView) headView.findViewById(R.id.tv_video_size);
        noteImage = (ImageView) headView.findViewById(R.id.iv_image);


        voiceLayout = (RelativeLayout) headView.findViewById(R.id.rl);
        voiceDurationText = (TextView) headView.findViewById(R.id.voiceduration_on_chatfile_voice);

        linkLayout = (RelativeLayout) headView.findViewById(R.id.rl_link);
        linkNameText = (TextView) headView.findViewById(R.id.tv_urlname);
        videoCover = (ImageView) headView.findViewById(R.id.iv_video);
        // initViews must come after the header lookups, since it hides divider and sends the first
        // request whose response fills these views. initHandler then creates recordHandler and
        // fetches the shared player.
        initViews();
        initHandler();
    }

    private void initViews() {

        // The frame animation is shown over the screen only while the praise effect runs;
        // playPraiseAnimation starts it and hides it again.
        voiceAnimation = (AnimationDrawable) getResources().getDrawable(R.drawable.meet_anim);
        ivAnim.setBackgroundDrawable(voiceAnimation);
        ivAnim.setVisibility(View.GONE);


        // Set to "" so the equals checks in postReply and the reply popup do not meet null before
        // a reply row has been tapped.
        replyTargetUmiid = "";
        commentCount = 0;
        divider.setVisibility(View.GONE);

        praisePresenter = new VoiceCourseRequestImpl();
        praiseParams = new HashMap<>();

        seriesParams = new HashMap<>();
        seriesPresenter = new SeriesMinutiaApiImpl();
        replyList = new ArrayList<>();
        // The adapter is given replyList itself, so the addAll in analysisData followed by
        // notifyDataSetChanged is enough to update the list.
        detailAdapter = new DiscussDetailAdapter(this, replyList);
        deleteReplyParams = new HashMap<>();
        lvDd.setAdapter(detailAdapter);
        // Adding the header shifts list positions by one. onItemClick therefore subtracts 1 to
        // index replyList.
        lvDd.addHeaderView(headView);
        startIndex = "0";
        discussPresenter = new DiscussRequester();
        requestParams = new HashMap<>();
        // First page request with offset "0" and a null tag. Its result fills both the header and
        // the first replies.
        loadDiscussDetail(null);

        initReplyPopup();
        initMorePopup();
    }


    /**
     * Sets the pull mode back to PULL_FROM_END on every call, so paging works again after an empty
     * page disabled it. It then sends the detail request with the current startIndex and the
     * configured page size, and registers the pull listener again each time.
     */
    private void loadDiscussDetail(Object tag) {
        pullToScrooll.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        requestParams.clear();
        requestParams.put("umiid", AppConfig.userUmiid);
        requestParams.put("dcid", discussId + "");
        requestParams.put("ordertype", "1");
        requestParams.put("start", startIndex);
        requestParams.put("length", AppConfig.discussDetailPageSize);
        discussPresenter.postParams(this, "GET_DISCUSS_DETAILS_DATA", requestParams, true, true, true, tag);

        pullToScrooll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            // Only pull-up is used; the mode set above allows pulling from the end only.
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The next page starts after the replies already shown. With 20 replies loaded,
                // start becomes "20" and the pull view is passed as the request tag.
                startIndex = replyList.size() + "";
                loadDiscussDetail(pullToScrooll);
            }
        });
    }



    /**
     * Builds the read-mark request from the user credentials and notifyId and sends it with all
     * three boolean flags false. This activity is passed as both the context and the callback.
     */
    public void markNoticeRead(){
        RecordsApi noticePresenter;
        Map<String,String> params=new HashMap<>();
        noticePresenter=new NoticeRequestImpl();

        params.put("umiid",AppConfig.userUmiid);
        params.put("utoken",AppConfig.userUtoken);
        params.put("notifyid",notifyId+"");
        noticePresenter.fetchRecords(this,this,ApiUrls.setSingleUserNotifyReadUrl,"GET_READ_NOTIFYID",params,false,false,false,null);
    }
    @Override
    public int setLayoutId() {
        return R.layout.activity_discuss_detail;
    }

    @Override
    public String setTitle() {
        return getString(R.string.detail);
    }

    /**
     * Listener setup hook. The input box and the reply list register touch listeners, which close
     * the emoji and recording panels before normal touch handling goes on.
     */
    @Override
    public void wingetListener() {
        imgEmoji.setOnClickListener(this);
        imgRecord.setOnClickListener(this);
        imgRecordBig.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        tvSend.setOnClickListener(this);
        editOnMultipleChatfile.setOnTouchListener(this);
        lvDd.setOnTouchListener(this);
        lvDd.setOnItemClickListener(this);
        tvZz.setOnClickListener(this);


    }

    /**
     * Header child views, looked up from headView in onCreate and filled by bindDiscussHeader and
     * analysisData.
     */
    TextView nameText;
    TextView contentText;
    RecyclerView imgRecycler;
    TextView timeText;
    TextView commentNumText;
    TextView taskText;
    TextView commentText;
    View divider;
    RelativeLayout seeCommentLayout;
    TextView listNumText;

    ImageView contentImage;

    TextView noteText;
    RelativeLayout indexesLayout;

    TextView textText;


    ImageView noteImage;


    RelativeLayout voiceLayout;
    TextView voiceDurationText;


    RelativeLayout linkLayout;
    TextView linkNameText;

    /**
     * Dispatches on the request tag. The detail tag rebuilds the header and appends replies. The
     * reply and reply-delete tags reload from offset "0". The stick and delete-discussion tags
     * close the more popup, then toggle isTop or finish.
     */
    @Override
    public void analysisData(String tag, Object bean, int id) {
        if (tag.equals("GET_DISCUSS_DETAILS_DATA")) {
            // A reload from offset "0" replaces the list rather than adding to it. This keeps rows
            // from doubling after a reply or deletion.
            if (startIndex.equals("0")) {
                replyList.clear();
            }
            detailBean = (DiscussDetailBean) bean;

            // islike 1 shows the highlighted praise icon and colour; any other value shows the
            // plain one. The number shown is dcfavornum.
            if (detailBean.getAppendData().getDiscuss().getO1().getIslike() == 1) {
                praiseText.setTextColor(getResources().getColor(R.color.text_ccab86));
                Drawable drawable = getResources().getDrawable(R.mipmap.praise);
                praiseText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                praiseText.setTextColor(getResources().getColor(R.color.text_444));
                Drawable drawable = getResources().getDrawable(R.mipmap.praise_not);
                praiseText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            }
            praiseText.setText(detailBean.getAppendData().getDiscuss().getO1().getDcfavornum() + "");


            // The teacher flag is derived again from the course data in each response, overriding
            // the value passed in the intent.
            if (detailBean.getAppendData().getCourse().getTeacher().getUmiid().equals(AppConfig.userUmiid)) {
                isTeacher = true;
            } else {
                isTeacher = false;
            }
            discussBean = detailBean.getAppendData().getDiscuss();
            // detailBean is assigned above first because bindDiscussHeader reads detailBean as
            // well as its argument.
            bindDiscussHeader(discussBean);
            if (detailBean.getAppendData() != null) {
                if (detailBean.getAppendData().getDiscuss() != null) {
                    courseBean = detailBean.getAppendData().getCourse();
                }
            }

            // commentCount was just updated by bindDiscussHeader. A count of 0 hides the label; 5
            // shows "回复列表(5)".
            if (commentCount == 0) {
                listNumText.setVisibility(View.GONE);
            } else {
                listNumText.setVisibility(View.VISIBLE);
                listNumText.setText("回复列表(" + commentCount + ")");
            }


            // A null reply list is treated as the end of the data: further pull-up is disabled.
            // The "no more" toast appears only when paging, not on a first load that has no
            // replies.
            if (detailBean.getAppendData().getReplylist() != null) {

                replyList.addAll(detailBean.getAppendData().getReplylist());
                detailAdapter.notifyDataSetChanged();
            } else {
                pullToScrooll.setMode(PullToRefreshBase.Mode.DISABLED);

                if (!startIndex.equals("0")) {

                    ToastHelper.showToast(this, "没有更多回复");
                }
            }

            // 笔记：按内容类型 1 文字、2 图片、4 语音、5 视频、6 链接 展示
            if (detailBean.getAppendData().getDiscuss().getO1().getIsnote() == 1) {
                // Note content is shown by content type: 1 is text, 2 is an image, 4 is a voice
                // duration with a ″ mark, 5 is a video card and 6 is a link title. Each branch
                // only makes its own view visible.
                noteText.setVisibility(View.VISIBLE);
                if (detailBean.getAppendData().getDiscuss().getO1().getMessagecontent().getContenttype() == 1) {

                    textText.setVisibility(View.VISIBLE);
                    if(!TextUtils.isEmpty(detailBean.getAppendData().getDiscuss().getO1().getMessagecontent().getBody())) {
                        textText.setText(detailBean.getAppendData().getDiscuss().getO1().getMessagecontent().getBody());
                    }else {
                        textText.setText("");
                    }
                } else if (detailBean.getAppendData().getDiscuss().getO1().getMessagecontent().getContenttype() == 2) {
                    // noteImage is the same view as contentImage. An empty file URL is still
                    // passed to the loader as "".
                    noteImage.setVisibility(View.VISIBLE);

                    if(!TextUtils.isEmpty(detailBean.getAppendData().getDiscuss().getO1().getMessagecontent().getFileurl1())) {
                        ImageLoader2.loadSizedUrl(detailBean.getAppendData().getDiscuss().getO1().getMessagecontent().getFileurl1(), noteImage);
                    }else {
                        ImageLoader2.loadSizedUrl("", noteImage);
                    }
                } else if (detailBean.getAppendData().getDiscuss().getO1().getMessagecontent().getContenttype() == 4) {
                    voiceLayout.setVisibility(View.VISIBLE);
                    voiceDurationText.setText(detailBean.getAppendData().getDiscuss().getO1().getMessagecontent().getVoiceduration() + "″");


                } else if (detailBean.getAppendData().getDiscuss().getO1().getMessagecontent().getContenttype() == 5) {
                    videoLayout.setVisibility(View.VISIBLE);

                    ImageLoader2.loadSizedUrlWithDefaults(detailBean.getAppendData().getDiscuss().getO1().getMessagecontent().getCoverurl(), videoCover);
                    if(!TextUtils.isEmpty(detailBean.getAppendData().getDiscuss().getO1().getMessagecontent().getVideotitle())) {
                        videoName.setText(detailBean.getAppendData().getDiscuss().getO1().getMessagecontent().getVideotitle());
                    }else {
                        videoName.setText("");
                    }

                    if(!TextUtils.isEmpty(detailBean.getAppendData().getDiscuss().getO1().getMessagecontent().getVideoduration())) {
                        // videoduration is read as milliseconds and rounded up to whole seconds:
                        // 61,500 shows as 62 seconds. A non-numeric value throws
                        // NumberFormatException.
                        Long videoDur = Long.valueOf(detailBean.getAppendData().getDiscuss().getO1().getMessagecontent().getVideoduration());
                        videoDuration.setText("时长:" + TimeUtils.formatSeconds((int) Math.ceil(videoDur / 1000.0)));
                    }else {
                        videoDuration.setText("");
                    }
                    if(!TextUtils.isEmpty(detailBean.getAppendData().getDiscuss().getO1().getMessagecontent().getVideosize())) {
                        // videosize is parsed as a Long before being formatted by FileUtils2. A
                        // non-numeric value throws NumberFormatException, as the duration does.
                        Long fileSize = Long.valueOf(detailBean.getAppendData().getDiscuss().getO1().getMessagecontent().getVideosize());
                        videoSize.setText("大小:" + FileUtils2.formatFileSize(fileSize));
                    }else {
                        videoSize.setText("");
                    }

                } else if (detailBean.getAppendData().getDiscuss().getO1().getMessagecontent().getContenttype() == 6) {
                    linkLayout.setVisibility(View.VISIBLE);
                    // An empty link title leaves the text view's previous text in place.
                    if(!TextUtils.isEmpty(detailBean.getAppendData().getDiscuss().getO1().getMessagecontent().getLinktitle())) {
                        linkNameText.setText(detailBean.getAppendData().getDiscuss().getO1().getMessagecontent().getLinktitle());
                    }
                }
            }


        } else if (tag.equals("REPLY_DISCU")) {
            // After a reply is posted, the reply target and hint are cleared so the next message
            // is not sent as a reply. The list reloads from "0" so the new reply appears.
            editOnMultipleChatfile.setHint("");
            replyTargetId = "";
            replyTargetName = "";
            replyTargetUmiid = "";
            startIndex = "0";
            loadDiscussDetail(null);
        } else if (tag.equals("DEL_REPLY")) {
            startIndex = "0";
            loadDiscussDetail(null);
        } else if (tag.equals("OPER_DISCU")) {
            morePopup.dismiss();
            morePopupLayout.clearAnimation();

            if (isTop == 1) {
                ToastHelper.showToast(this, "取消置顶成功");
                isTop = 0;
                if (stickButton != null) {
                    stickButton.setText(getResources().getString(R.string.stick));
                }
            } else {
                ToastHelper.showToast(this, "置顶成功");
                isTop = 1;
                if (stickButton != null) {
                    stickButton.setText(getResources().getString(R.string.cancel_stick));
                }
            }
        } else if (tag.equals("DEL_DISCU")) {
            morePopup.dismiss();
            morePopupLayout.clearAnimation();
            finish();
        }
    }

    /**
     * Fills the header from the discussion. getO2() may be null, in which case the name is left
     * unchanged and an empty avatar URL is loaded. The text, time, comment count, homework and
     * comment flags, and attachment grid are set from getO1() and getL1().
     */
    private void bindDiscussHeader(final DiscussDetailBean.AppendDataBean.DiscussBean discuss) {
        if (discuss.getO2() != null) {
            nameText.setText(discuss.getO2().getUmalias());
        }

        if (discuss.getO2() != null) {
            ImageLoader2.loadCircleAvatar(discuss.getO2().getUmsmallpic(), headImage);

        } else {
            ImageLoader2.loadCircleAvatar("", headImage);
        }

        headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserHomeLauncher.startUserHome(DiscussDetailActivity.this, discuss.getO1().getUmiid() + "");
            }
        });

        // For notes there are three text cases. Non-empty dccontent is shown. With no attachments
        // and no text, a grey placeholder is shown. With attachments but no text, the text view is
        // hidden.
        if (detailBean.getAppendData().getDiscuss().getO1().getIsnote() == 1) {
            contentText.setTextColor(getResources().getColor(R.color.text_444));
            if (!TextUtils.isEmpty(detailBean.getAppendData().getDiscuss().getO1().getDccontent())) {

                contentText.setText(detailBean.getAppendData().getDiscuss().getO1().getDccontent());

                contentText.setVisibility(View.VISIBLE);
            } else {

                contentText.setVisibility(View.GONE);
            }

            if (detailBean.getAppendData().getDiscuss().getL1().size() == 0 && TextUtils.isEmpty(detailBean.getAppendData().getDiscuss().getO1().getDccontent())) {
                contentText.setVisibility(View.VISIBLE);

                contentText.setText("在这里记录了一条笔记。");
                contentText.setTextColor(getResources().getColor(R.color.text_999));

            }


            if (detailBean.getAppendData().getDiscuss().getL1().size() != 0 && TextUtils.isEmpty(detailBean.getAppendData().getDiscuss().getO1().getDccontent())) {
                contentText.setVisibility(View.GONE);
            }


        } else {
            // For non-notes the text is always visible and passed through
            // MsgFaceUtils.checkPhoneText. A teacher viewing a dctype 1 post sees it prefixed with
            // "问:".
            contentText.setVisibility(View.VISIBLE);
            if (isTeacher && discuss.getO1().getDctype() == 1) {
                    MsgFaceUtils.checkPhoneText(contentText, "问:" + discuss.getO1().getDccontent(), this);
            } else {
                MsgFaceUtils.checkPhoneText(contentText, discuss.getO1().getDccontent(), this);
            }
        }

        // dcpubtime is turned into a string before being formatted by TimeUtils.
        timeText.setText(TimeUtils.formatTime(discuss.getO1().getDcpubtime()+""));

        commentCount = discuss.getO1().getDccmtnum();
        commentNumText.setText(commentCount + getString(R.string.dccmt_num));

        // dcishomework and dciscomment each accept only 0 or 1. Any other value leaves the view's
        // visibility as it already was.
        if (discuss.getO1().getDcishomework() == 0) {
            taskText.setVisibility(View.GONE);
        } else if (discuss.getO1().getDcishomework() == 1) {
            taskText.setVisibility(View.VISIBLE);
        }

        if (discuss.getO1().getDciscomment() == 0) {
            seeCommentLayout.setVisibility(View.GONE);
            commentText.setVisibility(View.GONE);
        } else if (discuss.getO1().getDciscomment() == 1) {
            commentText.setVisibility(View.VISIBLE);
            seeCommentLayout.setVisibility(View.VISIBLE);
        }

        // A new list and adapter are built on every bind, so reloads do not keep attachments from
        // the previous response.
        imgList = new ArrayList<>();
        if (discuss.getO2() != null) {
            imgAdapter = new DiscussImgAdapter(this, imgList, discuss.getO2().getUmalias(), superPosition);
        } else {
            imgAdapter = new DiscussImgAdapter(this, imgList, "", superPosition);
        }


        for (int i = 0; i < discuss.getL1().size(); i++) {

            // Each attachment is serialized to JSON and parsed back as
            // DiscussBean.AppendDataBean.L1Bean, the type DiscussImgAdapter is given. This
            // converts between the two bean classes field by field through their JSON form.
            imgList.add(GsonUtil.fromJson2(GsonUtil.toJson2(discuss.getL1().get(i)), DiscussBean.AppendDataBean.L1Bean.class));
        }

        // A single attachment uses one full-width column; zero or several attachments use a
        // three-column grid.
        if (discuss.getL1().size() == 1) {
            gridLayoutManager = new GridLayoutManager(this, 1);

        } else {
            gridLayoutManager = new GridLayoutManager(this, 3);

        }

        imgRecycler.setLayoutManager(gridLayoutManager);
        imgRecycler.setAdapter(imgAdapter);

    }

    /**
     * The no-argument Handler binds to the looper of the thread running onCreate, the main thread.
     * Its messages and posted runnables can therefore touch views directly.
     */
    private void initHandler() {
        recordHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);

                // CHAT_SHOW_DOWN_PANEL_AND_HIDE_KEYBOARD_EMOJI is the message code posted by the
                // img_emoji click after a 200 ms delay; only that code toggles the emoji panel.
                if (msg.what == AppMessageValues.CHAT_SHOW_DOWN_PANEL_AND_HIDE_KEYBOARD_EMOJI) {
                    switchInputPanel(3);
                }
            }
        };
        // The progress ring starts at 0 so the first recording begins from an empty circle.
        mediaPlayer = MusicPlayerManager.getPlayer();
        circleProgress.setProgress(0);
    }


    /**
     * A single dispatch by view id for every view registered in wingetListener, the header views,
     * and the title-bar image.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Discarding a recording stops any preview, hides the recording overlay and send bar,
            // and returns recordState to 1 so the next tap starts a new recording.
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
            // sendMessage reads the input text synchronously, so clearing the box afterwards does
            // not lose the message.
            case R.id.btn_send:
                sendMessage("1", null);
                editOnMultipleChatfile.setText("");
                break;

            // The keyboard is hidden first. The emoji toggle message is posted 200 ms later so the
            // panel is shown after the keyboard has gone.
            case R.id.img_emoji:
                SystemUtils.hideKeyboard(this);
                //延迟发送切换表情面板的消息
                recordHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = AppMessageValues.CHAT_SHOW_DOWN_PANEL_AND_HIDE_KEYBOARD_EMOJI;
                        recordHandler.sendMessage(msg);
                    }
                }, 200);
                break;
            // Any playing audio, both the shared player and the list adapter's, is stopped before
            // the recording panel is toggled.
            case R.id.img_record:
                stopPlayer();
                detailAdapter.stopPlayback();
                switchInputPanel(0);
                break;
            case R.id.edit_on_multiple_chatfile:
                switchInputPanel(2);

                break;
            case R.id.img_record_big:

                // Without RECORD_AUDIO the permission is requested with code 1.
                // onRequestPermissionsResult then runs the same handleRecordState step once the
                // permission is granted.
                if (!DisplayUtils.checkPermission(this, Manifest.permission.RECORD_AUDIO)) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                } else {
                    detailAdapter.stopPlayback();
                    try {
                        handleRecordState(recordState);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // The recording UI is reset to state 1 before the file is read. If reading fails, only
            // an error toast appears and nothing is sent.
            case R.id.tv_send:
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
                byte[] bytes = AudioPlayerHolder.readFileBytes(this.recordFilePath);
                if (bytes == null) {
                    ToastHelper.showTopToast(this, getString(R.string.current_record_error));
                    return;
                }
                // The loading dialog shown here is dismissed by the upload's onError path if the
                // OSS upload fails.
                ExitableLoadingDialog.getInstance().show(this);
                sendMessage("3", this.recordFilePath);
                break;

            // The comment screen is started with request code 1. A result code of 3 makes
            // onActivityResult reload this discussion.
            case R.id.tv_see_comment:
                Intent intent = new Intent();
                intent.setClass(this, SeeCommentActivity.class);
                if (courseBean != null) {
                    if (courseBean.getCoursename() != null) {
                        intent.putExtra("title", courseBean.getCoursename());
                    }
                }
                intent.putExtra("isTeacher", isTeacher);
                intent.putExtra("dcId", discussId);

                startActivityForResult(intent, 1);
                break;

            // The popup's content slides in with the translate animation and the popup is anchored
            // to the bottom of the root layout.
            case R.id.img_title_right:
                Animation morePopupAnim;
                morePopupAnim = AnimationUtils.loadAnimation(this, R.anim.activity_translate_in);
                morePopupLayout.startAnimation(morePopupAnim);
                morePopup.showAtLocation(rlRoot, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.tv_praise:
                // Praise is applied locally before the request is sent: islike becomes 1 and the
                // count goes up by one. A second tap therefore only shows the "already given"
                // toast.
                if (detailBean.getAppendData().getDiscuss().getO1().getIslike() == 0) {
                    detailBean.getAppendData().getDiscuss().getO1().setIslike(1);
                    praiseText.setTextColor(getResources().getColor(R.color.text_ccab86));
                    Drawable drawable = getResources().getDrawable(R.mipmap.praise);
                    praiseText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    detailBean.getAppendData().getDiscuss().getO1().setPraiseNum(detailBean.getAppendData().getDiscuss().getO1().getPraiseNum() + 1);
                    praiseText.setText(detailBean.getAppendData().getDiscuss().getO1().getPraiseNum() + "");
                    praiseParams.clear();
                    praiseParams.put("umiid", AppConfig.userUmiid);
                    praiseParams.put("utoken", AppConfig.userUtoken);
                    praiseParams.put("dcid", detailBean.getAppendData().getDiscuss().getO1().getDcid() + "");
                    praiseParams.put("action", "1");
                    // The FAVORDISCU result has no branch in analysisData, so the local count
                    // stays as it is whatever the server replies.
                    praisePresenter.deleteForm(this, "FAVORDISCU", praiseParams, false, false, false, null);
                    playPraiseAnimation();
                } else {
                    ToastHelper.showToast(this, getString(R.string.string_already_give));
                }
                break;
            case R.id.rl_indexes:

                // A positive ciid also requests the series section data with direction "1". In
                // both branches the open flag is true only when the course publish state is 1 and
                // the record state is 3.
                if (discussBean.getO1().getCiid() > 0) {
                    CourseOpener.openCourse(this, discussBean.getO1().getGroupchatid(),
                            discussBean.getO1().getCrid(),
                            discussBean.getO1().getSeriesid(),
                            detailBean.getAppendData().getCourse().getCoursetype(),
                            detailBean.getAppendData().getCourse().getCoursepublishstate() == 1
                                    && detailBean.getAppendData().getCourse().getCourserecordstate() == 3, discussBean.getO1().getCiid());

                    seriesParams.clear();
                    seriesParams.put("crsid", discussBean.getO1().getCrid() + "");
                    seriesParams.put("umiid", AppConfig.userUmiid);
                    seriesParams.put("utoken", AppConfig.userUtoken);
                    seriesParams.put("direction", "1");
                    seriesParams.put("classId", discussBean.getO1().getCiid() + "");
                    seriesPresenter.loadSeriesMinutia(this, this, "SERIES_COURSE_SECTION", seriesParams, false, false, false, null);

                } else {
                    CourseOpener.openCourse(this, discussBean.getO1().getGroupchatid(), discussBean.getO1().getCrid(), discussBean.getO1().getSeriesid(),
                            detailBean.getAppendData().getCourse().getCoursetype(),
                            detailBean.getAppendData().getCourse().getCoursepublishstate() == 1
                                    && detailBean.getAppendData().getCourse().getCourserecordstate() == 3, discussBean.getO1().getCiid());

                }

                break;
        }

    }

    /**
     * 发送回复：type 为 "1" 时发送输入框文字，否则先上传录音文件再发送。
     *
     * @param type  内容类型
     * @param value 录音文件路径
     */
    public void sendMessage(final String type, String value) {
        // Type "1" sends the trimmed input text; blank input is silently ignored. Any other type
        // treats value as a file path, uploads its bytes to OSS and posts the returned URL as the
        // reply content.
        if (type.equals("1")) {
            if (!TextUtils.isEmpty(editOnMultipleChatfile.getText().toString().trim())) {
                SystemUtils.hideKeyboard(this);
                postReply(type, editOnMultipleChatfile.getText().toString().trim());
            }
        } else {
            final byte[] bytes = AudioPlayerHolder.readFileBytes(value);
            // The upload path is built from the "taolunqu" folder name, the discussion id and the
            // ".mp3" suffix through OssPathUtils.
            final String filename = OssPathUtils.buildYikeFilePath("taolunqu", discussId + "", ".mp3");
            new OssHelper().uploadBytes(bytes, filename, new OssHelper.OssTransferCallback() {

                @Override
                public void onSuccess(String url) {
                    // The reply is posted only after the upload succeeds, carrying the remote URL
                    // rather than the local path.
                    postReply(type, url);
                }

                @Override
                public void onError() {
                    ToastHelper.showTopToast(DiscussDetailActivity.this, " 发送失败 ");
                    ExitableLoadingDialog.getInstance().dismiss(DiscussDetailActivity.this);
                }
            });
        }
    }

    /**
     * Builds the JSON reply body from the discussion id, content type, content, user credentials
     * and client info. A voice reply (type "3") also carries recordDuration.
     */
    private void postReply(String type, String url) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("dcid", discussId);
            jsonObject.put("contenttype", type);
            jsonObject.put("content", url);
            if (type.equals("3")) {
                jsonObject.put("duration", recordDuration);
            }
            jsonObject.put("umiid", AppConfig.userUmiid);
            jsonObject.put("utoken", AppConfig.userUtoken);
            jsonObject.put("client", AppConfig.appType);
            jsonObject.put("version", AppConfig.appVersionName);

            // dcrid is added only when a reply row was chosen and that row is not the current
            // user's. Replying to your own row is sent as a plain reply.
            if (!TextUtils.isEmpty(replyTargetId)) {
                if (!replyTargetUmiid.equals(AppConfig.userUmiid)) {
                    jsonObject.put("dcrid", replyTargetId);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Voice and text replies differ only in the first boolean flag passed to postObject.
        if (type.equals("3")) {
            discussPresenter.postObject(this, "REPLY_DISCU", jsonObject, false, true, false, null);
        } else {
            discussPresenter.postObject(this, "REPLY_DISCU", jsonObject, true, true, false, null);

        }
    }


    /**
     * 切换底部输入状态。
     *
     * @param selectionMode 0 录音面板，2 输入框，3 表情面板
     */
    public void switchInputPanel(int selectionMode) {
        // Mode 2 hides both panels for keyboard typing. Mode 3 toggles the emoji panel. Mode 0
        // hides emoji and keyboard and toggles the recording panel. Other values do nothing.
        switch (selectionMode) {
            case 2:
                addTool.setVisibility(View.GONE);
                rlRecording.setVisibility(View.GONE);

                break;
            case 3:
                rlRecording.setVisibility(View.GONE);

                // The face helper is created once and fills addTool. The keyboard is hidden in
                // this branch only on that first creation; later toggles rely on the hideKeyboard
                // call in the emoji click.
                if (faceHelper == null) {

                    faceHelper = new SelectFaceHelper(this, addTool);
                    faceHelper.setFaceOpreateListener(faceListener);
                    //软键盘的隐藏逻辑
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    //隐藏软键盘
                    imm.hideSoftInputFromWindow(editOnMultipleChatfile.getWindowToken(), 0);
                }
                if (addTool.getVisibility() == View.VISIBLE) {
                    addTool.setVisibility(View.GONE);
                } else {
                    addTool.setVisibility(View.VISIBLE);
                }

                break;
            case 0:
                addTool.setVisibility(View.GONE);
                SystemUtils.hideKeyboard(this);
                if (rlRecording.getVisibility() == View.VISIBLE) {
                    rlRecording.setVisibility(View.GONE);
                } else {
                    rlRecording.setVisibility(View.VISIBLE);
                }


                break;

        }
    }

    //以下为录音逻辑

    public void handleRecordState(int state) throws IOException {

        // State 1 starts recording and moves to 2. State 2 stops it, moving to 3, or back to 1 if
        // it was too short. State 3 plays or stops the preview. Any other value is ignored.
        switch (state) {
            case 1:
                // 初始化文件名

                tvZz.setVisibility(View.VISIBLE);
                // The start time is taken before the timer is scheduled, so the first tick one
                // second later shows about 1 second.
                recordStartTime = System.currentTimeMillis();
                chatTvSoundLength.setText("00:00");
                recordHandler.postDelayed(recordTimer, 1000);
                recordState = 2;
                imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3));
                // Hashing umiid plus the timestamp gives a new file for each recording, so an
                // earlier file is not overwritten.
                recordFileBase = Md5Util.md5Hex(AppConfig.userUmiid + DateUtils.getCurrentTimestamp()).toUpperCase();
                recordFilePath = AppConfig.dcimPath + recordFileBase + ".mp3";
                mp3Recorder = new MP3Recorder(new File(recordFilePath));
                // If the recorder fails to start, the timer, state, recorder and overlay are
                // rolled back before the exception is rethrown. The callers only print the
                // exception.
                try {
                    mp3Recorder.start();
                } catch (IOException e) {
                    recordHandler.removeCallbacks(recordTimer);
                    recordState = 1;
                    mp3Recorder = null;
                    tvZz.setVisibility(View.GONE);
                    imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3_a));
                    throw e;
                }
                Log.i("ACTION_DOWN=======1", "ACTION_DOWN");
                break;


            case 2:

                // 以下为录制结束逻辑
                stopRecording();
                break;

            // The icon is set to the idle-preview image first. playRecording then switches it to
            // the playing image when it starts playback.
            case 3:
                imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3_b));
                playRecording();

                break;
            default:
                break;

        }


    }

    /**
     * 播放录音的处理。
     *
     * @throws IOException
     */
    public void playRecording() throws IOException {

        // Tapping while the preview plays stops and resets the player. Otherwise the player is
        // reset and loaded from recordFilePath, and it starts once asynchronous preparation
        // completes.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            mediaPlayer.stop();
            mediaPlayer.reset();
            imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3_b));
        } else {
            imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3_c));
            // reset() must come before setDataSource, because the shared player may still hold
            // another source from list playback.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(recordFilePath);
            // On completion the player is stopped and reset so the next tap can load the file
            // again, and the icon returns to the idle-preview image.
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
                    // 准备完成后开始播放
                    mp.start();
                }
            });
            mediaPlayer.prepareAsync();

        }
    }

    /**
     * 结束录音的处理
     */
    void stopRecording() {

        // The recorder is stopped before the end time is taken, so the measured length includes
        // the whole recording.
        mp3Recorder.stop();
        recordEndTime = System.currentTimeMillis();

        recordState = 3;

        //录制时间过短的处理
        if ((System.currentTimeMillis() - recordStartTime) < 1000) {
            // Recordings under one second are discarded: the file is deleted, the timer removed
            // and the state reset to 1, so the next tap starts fresh.
            recordState = 1;
            chatTvSoundLength.setText("00:00");
            imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3_a));

            ToastHelper.showToast(this, "  录制时间过短  ");
            File file = new File(recordFilePath);
            if (file.exists()) {
                file.delete();
            }
            recordHandler.removeCallbacks(recordTimer);


            if (mp3Recorder != null) {
                mp3Recorder = null;
            }

            return;
        }
        // The send bar appears only for a recording that is kept.
        llSend.setVisibility(View.VISIBLE);

        // Integer division rounds down to whole seconds: 7,800 ms gives 7, shown as "00:07", and
        // 23,400 ms gives 23, shown as "00:23".
        recordDuration = (int) ((recordEndTime - recordStartTime) / 1000);

//        试听时长显示逻辑。
        if (recordDuration < 10) {
            chatTvSoundLength.setText("00:0" + recordDuration);
        } else {
            chatTvSoundLength.setText("00:" + recordDuration);
        }

        // 结束倒计时。
        recordHandler.removeCallbacks(recordTimer);
        if (mp3Recorder != null) {
            mp3Recorder = null;
        }
        // Removing the timer above ends the self-rescheduling chain; the recorder reference is
        // dropped so onDestroy does not stop it again.
        imgRecordBig.setImageDrawable(getResources().getDrawable(R.drawable.bg_tab_mp3_b));


    }

    //录音计时，超过 59 秒自动结束
    Runnable recordTimer = new Runnable() {
        // Each tick recomputes the elapsed whole seconds from recordStartTime rather than counting
        // ticks, so a late tick still shows the true time.
        @Override
        public void run() {
            try {

                int duration = (int) ((System.currentTimeMillis() - recordStartTime) / 1000);
                // This tick runs on the main thread through recordHandler. The progress value is
                // set in seconds.
                circleProgress.setProgressNotInUiThread(duration);
                if (duration < 10) {
                    chatTvSoundLength.setText("00:0" + duration);
                } else {
                    chatTvSoundLength.setText("00:" + duration);
                }

                // At 60 seconds the recording is stopped from inside the timer. Below that the
                // runnable posts itself again one second later.
                if (duration > 59) {
                    recordDuration = duration;
                    stopRecording();
                } else {
                    recordHandler.postDelayed(this, 1000);
                }


            } catch (Exception e) {
                // A failure before the postDelayed call ends the tick chain, because the runnable
                // is not scheduled again.
                e.printStackTrace();
            }
        }
    };


    /**
     * 选择表情的回调。
     */

    SelectFaceHelper.OnFaceOprateListener faceListener = new SelectFaceHelper.OnFaceOprateListener() {
        // The selected face text is appended at the end of the input, not inserted at the cursor.
        @Override
        public void onFaceSelected(SpannableString emotionName) {
            if (emotionName != null) {
                editOnMultipleChatfile.append(emotionName);
            }
        }

        @Override
        public void onFaceDeleted() {
            // Deleting with the cursor at 0 does nothing.
            int selection = editOnMultipleChatfile.getSelectionStart();
            String text = editOnMultipleChatfile.getText().toString();
            if (selection > 0) {
                // text.substring(selection - 1, selection) is the one character before the cursor.
                // When it is "]", the span from the nearest "[" before the cursor up to it is
                // removed: for "ab[smile]" with the cursor at 9, index 2 up to 9 goes in one step.
                String lastChar = text.substring(selection - 1, selection);
                int start = text.lastIndexOf("[", selection - 1);  //获取光标前最后一个表情的位置
                if ("]".equals(lastChar) && start >= 0) {
                    editOnMultipleChatfile.getText().delete(start, selection);
                    return;
                }
                // When the character before the cursor is not "]", or no "[" precedes it, only
                // that single character is removed.
                editOnMultipleChatfile.getText().delete(selection - 1, selection);
            }
        }
    };

    /**
     * Every branch returns false, so the touched view still gets its normal focus, scroll and
     * click handling after the panels are closed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (v.getId()) {
            case R.id.lv_dd:
                addTool.setVisibility(View.GONE);
                rlRecording.setVisibility(View.GONE);
                SystemUtils.hideKeyboard(this);
                break;
            // Touching the input makes it focusable in touch mode and closes both panels so the
            // keyboard can take their place.
            case R.id.edit_on_multiple_chatfile:
                editOnMultipleChatfile.setFocusable(true);
                editOnMultipleChatfile.setFocusableInTouchMode(true);
                addTool.setVisibility(View.GONE);
                rlRecording.setVisibility(View.GONE);
                break;

            case R.id.recycler_discuss:
                addTool.setVisibility(View.GONE);
                rlRecording.setVisibility(View.GONE);
                SystemUtils.hideKeyboard(this);
                break;

        }

        return false;
    }

    /**
     * Leaving the screen stops both the shared player and the adapter's playback, so audio does
     * not keep playing in the background.
     */
    @Override
    protected void onPause() {
        super.onPause();
        stopPlayer();
        detailAdapter.stopPlayback();
    }

    /**
     * A recording in progress is stopped, and the timer chain is removed so it does not tick after
     * the views are gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mp3Recorder != null) {
            mp3Recorder.stop();
            mp3Recorder = null;
        }
        if (recordHandler != null) {
            recordHandler.removeCallbacks(recordTimer);
        }
    }

    private void stopPlayer() {
        MusicPlayerManager.stopPlayback();
    }

    /**
     * Position 0 is the header, so position 1 is replyList index 0. The tapped row becomes the
     * reply target, and the popup button reads "删除" for the user's own row and "回复" for others.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 位置 0 为头部视图
        if (position < 1) {
            return;
        }
        replyTargetId = replyList.get(position - 1).getO1().getDcrid() + "";
        replyTargetName = replyList.get(position - 1).getO2().getUmalias();
        replyTargetUmiid = replyList.get(position - 1).getO2().getUmiid() + "";
        if (replyTargetUmiid.equals(AppConfig.userUmiid)) {
            replyButton.setText("删除");
        } else {
            replyButton.setText("回复");
        }

        Animation morePopupAnim;
        morePopupAnim = AnimationUtils.loadAnimation(this, R.anim.activity_translate_in);
        replyPopupLayout.startAnimation(morePopupAnim);
        // Playback is stopped before the popup opens so audio from the list does not continue
        // under it.
        stopPlayer();
        detailAdapter.stopPlayback();
        replyPopup.showAtLocation(rlRoot, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds the reply popup once. It is focusable and has a non-null background. Tapping the root
     * of its content closes it and clears the slide-in animation.
     */
    private void initReplyPopup() {
        replyPopup = new PopupWindow(this);

        View view = getLayoutInflater().inflate(R.layout.popu_discuss_detail, null);
        replyPopupLayout = (LinearLayout) view.findViewById(R.id.ll_popup);
        replyPopup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        replyPopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        replyPopup.setBackgroundDrawable(new BitmapDrawable());
        replyPopup.setFocusable(true);
        replyPopup.setOutsideTouchable(false);
        replyPopup.setContentView(view);
        replyButton = (Button) view.findViewById(R.id.btn_reply);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replyPopup.dismiss();
                replyPopupLayout.clearAnimation();
            }
        });
        replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting the user's own reply sends the delete request. For others, the keyboard
                // opens with a "回复:" hint, and the target stays set until a reply succeeds or
                // cancel is pressed.
                if (replyTargetUmiid.equals(AppConfig.userUmiid)) {
                    deleteReply();
                    replyPopup.dismiss();
                    replyPopupLayout.clearAnimation();
                } else {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(editOnMultipleChatfile, 0);
                    editOnMultipleChatfile.setHint("回复:" + replyTargetName);
                    replyPopup.dismiss();
                    replyPopupLayout.clearAnimation();
                }

            }
        });
        // Cancel clears the reply target and hint, so the next message is sent as a plain reply.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editOnMultipleChatfile.setHint("");
                replyTargetId = "";
                replyTargetName = "";
                replyTargetUmiid = "";
                replyPopup.dismiss();
                replyPopupLayout.clearAnimation();
            }
        });
    }

    /**
     * Builds the more popup once. The stick label is taken from isTop at build time and is later
     * flipped by the OPER_DISCU branch of analysisData.
     */
    private void initMorePopup() {
        morePopup = new PopupWindow(this);

        View view = getLayoutInflater().inflate(R.layout.popu_discuss_detail2, null);
        morePopupLayout = (LinearLayout) view.findViewById(R.id.ll_popup2);
        morePopup.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        morePopup.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        morePopup.setBackgroundDrawable(new BitmapDrawable());
        morePopup.setFocusable(true);
        morePopup.setOutsideTouchable(false);
        morePopup.setContentView(view);
        stickButton = (Button) view.findViewById(R.id.btn_stick);
        deleteButton = (Button) view.findViewById(R.id.btn_del);
        if (isTop == 1) {
            stickButton.setText(getResources().getString(R.string.cancel_stick));
        } else {
            stickButton.setText(getResources().getString(R.string.stick));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                morePopup.dismiss();
                morePopupLayout.clearAnimation();
            }
        });
        stickButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stickParams = new HashMap<>();
                stickParams.put("umiid", AppConfig.userUmiid);
                stickParams.put("utoken", AppConfig.userUtoken);
                stickParams.put("dcid", discussId + "");
                // Action "2" unsticks a stuck discussion and "1" sticks it. The result is handled
                // under OPER_DISCU.
                if (isTop == 1) {
                    stickParams.put("action", "2");
                } else {
                    stickParams.put("action", "1");
                }

                discussPresenter.postStringMap(DiscussDetailActivity.this, "OPER_DISCU", stickParams, true, true, false, null);
            }
        });
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDeleteDialog();
            }
        });

    }

    /**
     * Asks for confirmation before deleting the whole discussion. Confirming sends action "3"
     * under DEL_DISCU, whose response finishes the screen.
     */
    private void showDeleteDialog() {
        deleteDialog = new MyDialog(this, "是否删除该条讨论？", "");
        deleteDialog.show();
        deleteDialog.setCanel(getString(R.string.cencel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
        deleteDialog.setOk(getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
                deleteParams = new HashMap<>();
                deleteParams.put("umiid", AppConfig.userUmiid);
                deleteParams.put("utoken", AppConfig.userUtoken);
                deleteParams.put("dcid", discussId + "");
                deleteParams.put("action", "3");

                discussPresenter.postStringMap(DiscussDetailActivity.this, "DEL_DISCU", deleteParams, true, true, false, null);
            }
        });
    }

    /**
     * The same map is reused for each delete, and the three puts overwrite the previous values.
     * replyTargetId must already be set by a row tap.
     */
    private void deleteReply() {
        deleteReplyParams.put("dcrid", replyTargetId);
        deleteReplyParams.put("umiid", AppConfig.userUmiid);
        deleteReplyParams.put("utoken", AppConfig.userUtoken);
        discussPresenter.postMap(this, "DEL_REPLY", deleteReplyParams, true, true, false, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {

            // Only result code 3 from the comment screen (request code 1) triggers a full reload
            // from offset "0".
            if (resultCode == 3) {
                startIndex = "0";
                loadDiscussDetail(null);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            // A grant continues with the recording step the user tapped, using the current
            // recordState. A denial only shows the audio-permission toast.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                detailAdapter.stopPlayback();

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
     * Starts the frame animation only if it is not already running. It then schedules a stop after
     * the sum of all frame durations, so 10 frames of 50 ms stop after 500 ms and the view is
     * hidden.
     */
    public void playPraiseAnimation() {
        if (voiceAnimation != null && !voiceAnimation.isRunning()) {
            ivAnim.setVisibility(View.VISIBLE);
            voiceAnimation.start();
            int duration = 0;
            for (int i = 0; i < voiceAnimation.getNumberOfFrames(); i++) {
                duration += voiceAnimation.getDuration(i);
            }
            animHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    voiceAnimation.stop();
                    ivAnim.setVisibility(View.GONE);
                }
            }, duration);
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }
}
