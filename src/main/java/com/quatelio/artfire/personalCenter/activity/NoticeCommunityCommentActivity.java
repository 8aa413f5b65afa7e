/*
 * Shows one community post opened from a notice, with its author, text, images and a paged list of
 * replies, and lets the user post a comment, answer a reply, copy a reply or delete their own.
 * onCreate builds the reply list with a header view, reads commentId, replyId and notifyid from
 * the Intent, starts the first detail request and, when a notify id came in, marks it read. Every
 * network result comes back through analysisData, which branches on the tag string given to the
 * request. Tapping a reply fills the selected* fields, and the popup buttons read them and then
 * reset them to "". sendComment uses replyToComment and replyToId to choose between a comment on
 * the post and a reply to one reply.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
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

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.emoji.SelectFaceHelper;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.model.HeadlineApiImpl;
import com.quatelio.artfire.home.model.HomeRequestsImpl;
import com.quatelio.artfire.home.bean.ArtFireHeadLineCommentToBean;
import com.quatelio.artfire.personalCenter.request.RecordsApi;
import com.quatelio.artfire.personalCenter.request.NoticeRequestImpl;
import com.quatelio.artfire.personalCenter.adapter.NoticeCommentAdapter;
import com.quatelio.artfire.personalCenter.bean.NoticeCommunityBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.utils.SystemUtils;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.views.CircleProgressView;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity implements the click, layout, touch, item-click and response callbacks itself, so
 * this one instance is passed both as the view listener and as the ResponseCallback of every
 * request.
 */
public class NoticeCommunityCommentActivity extends BaseActivity implements View.OnClickListener,
        View.OnLayoutChangeListener,View.OnTouchListener, AdapterView.OnItemClickListener, ResponseCallback {

    @BindView(R.id.face_viewpager)
    ViewPager faceViewpager;
    @BindView(R.id.msg_face_index_view)
    LinearLayout msgFaceIndexView;
    @BindView(R.id.edit_on_multiple_chatfile)
    EditText editOnMultipleChatfile;
    @BindView(R.id.img_emoji)
    ImageView imgEmoji;
    @BindView(R.id.img_record)
    ImageView imgRecord;
    @BindView(R.id.img_record_big)
    ImageView imgRecordBig;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.input_up_part_on_multiple_chatfile)
    RelativeLayout inputUpPartOnMultipleChatfile;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.add_tool)
    LinearLayout addTool;
    @BindView(R.id.tv_zz)
    RelativeLayout tvZz;
    @BindView(R.id.chat_tv_sound_length)
    TextView chatTvSoundLength;
    @BindView(R.id.circle_progress)
    CircleProgressView circleProgress;
    @BindView(R.id.rl_recording)
    LinearLayout rlRecording;
    @BindView(R.id.pull_to_foot)
    LinearLayout pullToFoot;
    /**
     * The pull-to-refresh scroll view's mode is switched between BOTH and PULL_FROM_START, which
     * turns pull-up paging on and off.
     */
    @BindView(R.id.pull_to_scrooll)
    MyPullToRefreshScrollView pullHome;
    /**
     * Shows replyList through adapter, with the post's header view at list position 0.
     */
    @BindView(R.id.lv_dd)
    MyListView lvDd;
    /**
     * Built once in initPopup and shown from onItemClick for the tapped reply.
     */
    private PopupWindow popupWindow;
    private LinearLayout popupLayout;
    private Button copyButton, replyButton, cancelButton;
    private Context context;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    private JSONObject replyJson, requestJson;
    /**
     * Offset sent as "start" in the detail request. 0 marks a first page, and analysisData reads
     * it to tell a first load from a later page.
     */
    int pageStart = 0;
    /**
     * The adapter is given this same list object, so the list is only changed in place and then
     * followed by notifyDataSetChanged.
     */
    private List<NoticeCommunityBean.AppendDataBean.ReplyListBean> replyList;
    private NoticeCommentAdapter adapter;
    private HashMap<String, String> extraParams;
    private HashMap<String, String> detailParams;
    ClipboardManager clipboardManager;
    private ArrayList bannerUrls;
    private SelectFaceHelper faceHelper;
    private TextView nameText, contentText, timeText, replyCountText;
    private ImageView headImage;
    private Banner banner;
    @BindView(R.id.tv_show_delete)
    TextView tvShowDelete;
    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.tv_nomore)
    TextView tvNomore;
    /**
     * The latest detail response, null until the first one arrives, which the head image click
     * checks.
     */
    private NoticeCommunityBean.AppendDataBean appendData;
    /**
     * Count shown in the header. It is reset from the server on each detail page, raised by
     * sendComment and lowered by deleteReply.
     */
    private int replyCount;
    Intent intent = new Intent();
    /**
     * Read from the launching Intent in onCreate. commentId and replyId go into every detail
     * request, and commentId also goes into every reply request.
     */
    private String commentId, replyId,notifyId;
    private ArtFireHeadLineCommentToBean.AppendDataBean replyResponseData;
    /**
     * replyToId is the reply answered by the next send when replyToComment is false.
     */
    private String replyToId, selectedReplyContent;
    /**
     * Set in onItemClick from the tapped reply, read by the popup buttons, and reset to "" after
     * each popup action.
     */
    String selectedReplyId, selectedReplyUmiid, selectedReplyName;
    /**
     * true sends type "1", a comment on the post. startReplyTo sets it false, and sendComment sets
     * it back after one send.
     */
    private boolean replyToComment = true;
    private Handler handler;
    private int screenHeight = 0; //屏幕高度
    private int keyboardThreshold = 0; //屏幕高度的三分之一
    private HashMap<String, String> deleteParams;
    HeadlineApiImpl deleteRequest;
    HomeRequestsImpl replyRequest;
    NoticeRequestImpl detailRequest;
    /**
     * Index into replyList, already corrected for the header row.
     */
    int selectedPosition;
    /**
     * Kept from the delete tap until the delete response, which removes it by object rather than
     * by index, so a reply added at the front in between does not change which entry is removed.
     */
    NoticeCommunityBean.AppendDataBean.ReplyListBean deleteBean;
    /**
     * Built from a successful reply response and inserted at the front of replyList.
     */
    NoticeCommunityBean.AppendDataBean.ReplyListBean newReply;

    /**
     * Order matters here: views are bound first, initHandler touches circleProgress, and
     * replyList, adapter and detailRequest must exist before loadDetail, because its response
     * appends to replyList.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        context = this;
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight(); //获取屏幕高度
        // Used by onLayoutChange as the minimum bottom shift. For example, a 1920-pixel-high
        // screen gives 640.
        keyboardThreshold = screenHeight / 3;
        initHandler();
        // BOTH allows pull-down to reload and pull-up to fetch the next page.
        pullHome.setMode(PullToRefreshBase.Mode.BOTH);
        replyList = new ArrayList<>();
        adapter = new NoticeCommentAdapter(NoticeCommunityCommentActivity.this, replyList);
        lvDd.setAdapter(adapter);
        // The header holds the post itself. Adding it shifts every reply down one list position,
        // which onItemClick corrects for.
        View headerView = View.inflate(NoticeCommunityCommentActivity.this, R.layout.notice_communit_comment_head, null);
        replyCountText = ((TextView) headerView.findViewById(R.id.tv_list_num));
        timeText = ((TextView) headerView.findViewById(R.id.tv_time));
        headImage = ((ImageView) headerView.findViewById(R.id.img_headimage_notice));
        nameText = ((TextView) headerView.findViewById(R.id.tv_name_notice));
        contentText = ((TextView) headerView.findViewById(R.id.tv_content));
        banner = ((Banner) headerView.findViewById(R.id.banner_home));
        lvDd.addHeaderView(headerView);
        requestJson = new JSONObject();
        commentId = getIntent().getStringExtra("commentId");
        replyId = getIntent().getStringExtra("replyId");
        notifyId=getIntent().getStringExtra("notifyid");
        deleteRequest = new HeadlineApiImpl();
        replyRequest = new HomeRequestsImpl();
        detailRequest = new NoticeRequestImpl();
        replyJson = new JSONObject();
        extraParams = new HashMap<>();
        detailParams = new HashMap<>();
        // The first load runs with pageStart 0 and passes null as the extra object, where the
        // refresh listener passes pullHome.
        loadDetail(null);
        initPopup();
        // Only a non-null, non-empty notify id is marked read.
        if(notifyId != null && !notifyId.equals("")){
            markNotifyRead();
        }
    }

    /**
     * Sends the user's umiid, utoken and the notify id under the tag GET_READ_NOTIFYID.
     * analysisData has no branch for that tag, so the screen does not change on the result. The
     * cast works because onCreate sets context to this activity.
     */
    public void markNotifyRead() {
        RecordsApi recordsApi = new NoticeRequestImpl();
        Map<String, String> extraParams = new HashMap();
        extraParams.put("umiid", AppConfig.userUmiid);
        extraParams.put("utoken", AppConfig.userUtoken);
        extraParams.put("notifyid", notifyId + "");
        recordsApi.fetchRecords((Activity) this.context, this, ApiUrls.setSingleUserNotifyReadUrl, "GET_READ_NOTIFYID", extraParams, false, false, false, null);
    }


    @Override
    public int setLayoutId() {
        return R.layout.activity_notice_community_comment;
    }


    @Override
    protected void onResume() {
        super.onResume();
        rlRoot.addOnLayoutChangeListener(this);
    }

    /**
     * 刷新加载
     *
     * @param object
     */
    public void loadDetail(Object object) {
        // detailParams is one reused map whose keys are overwritten on each call. start is
        // pageStart and length is the configured page size. The result arrives in analysisData as
        // NOTICE_COMMUNITY_DETAIL_URL, along with the object passed in.
        detailParams.put("umiid", AppConfig.userUmiid);
        detailParams.put("tudId", commentId);
        detailParams.put("replyId", replyId);
        detailParams.put("start", pageStart + "");
        detailParams.put("length", AppConfig.discussListPageSize);
        detailRequest.fetchRecordsDetail(this, this, ApiUrls.getDynamicDetailForTzUrl, "NOTICE_COMMUNITY_DETAIL_URL", detailParams, true, true, true, object);
    }


    @Override
    public String setTitle() {
        return getString(R.string.detail);
    }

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
        // The keyboard's send action goes through the same sendComment as the send button.
        // Returning true marks the action as handled, and other actions fall through.
        editOnMultipleChatfile.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendComment();
                    return true;
                }
                return false;
            }
        });

        pullHome.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {


            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A pull-down starts over. The list is cleared, the mode goes back to BOTH to undo
                // a PULL_FROM_START set after an empty page, the footer is hidden, and the offset
                // returns to 0.
                replyList.clear();
                adapter.notifyDataSetChanged();
                pullHome.setMode(PullToRefreshBase.Mode.BOTH);
                pullToFoot.setVisibility(View.GONE);
                pageStart = 0;
                loadDetail(pullHome);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // The next page starts after the replies already held. For example, with 20
                // loaded, start is 20.
                pageStart = replyList.size();
                loadDetail(pullHome);
            }
        });
    }

    /**
     * Results are told apart by the tag given to each request. Tags without a matching branch are
     * ignored.
     */
    @Override
    public void analysisData(String TAG, Object object, int id) {
        if (TAG.equals("NOTICE_COMMUNITY_DETAIL_URL")) {
            appendData = ((NoticeCommunityBean) object).getAppendData();
            // When isDel is 1, the post block is hidden and the deleted notice is shown, and no
            // replies are added.
            if (appendData.getIsDel() == 1) {
                tvShowDelete.setVisibility(View.VISIBLE);
                rlOne.setVisibility(View.GONE);
            } else {
                ImageLoader2.loadCircleAvatar(appendData.getHeadImg(), headImage);
                nameText.setText(appendData.getUserName());
                contentText.setText(appendData.getContent());
                timeText.setText(TimeUtils.formatTime("" + appendData.getHdTime()));
                // The banner is shown only when there is at least one image, which initBanner
                // needs because it reads index 0.
                if (appendData.getImgList() == null || appendData.getImgList().size() == 0) {
                    banner.setVisibility(View.GONE);
                } else {
                    banner.setVisibility(View.VISIBLE);
                    initBanner(appendData.getImgList());
                }
                replyCount = appendData.getReplySize();
                replyCountText.setText(getString(R.string.string_reply_list) + " (" + appendData.getReplySize() + ")");
                // On the first page, a present but empty reply list shows the no-replies text and
                // returns before the mode change, so both pull directions stay on.
                if (pageStart == 0) {
                    if (appendData.getReplyList() != null && appendData.getReplyList().size() == 0) {
                        tvNomore.setText("\u76ee\u524d\u6ca1\u6709\u8fd8\u8bc4\u8bba");
                        pullToFoot.setVisibility(View.VISIBLE);
                        return;
                    }
                }

                // A page with replies is appended. An empty or null later page, or a null list on
                // the first page, switches to PULL_FROM_START so pull-up stops, and shows the
                // end-of-list text.
                if (appendData.getReplyList() != null && appendData.getReplyList().size() > 0) {
                    replyList.addAll(appendData.getReplyList());
                    pullToFoot.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                } else {
                    pullHome.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    tvNomore.setText(getString(R.string.string_go_bottom));
                    pullToFoot.setVisibility(View.VISIBLE);
                }
            }
        } else if (TAG.equals("REPLY_COMMENT_TO_URL")) {
            replyResponseData = ((ArtFireHeadLineCommentToBean) object).getAppendData();
            // Only a response with rplyeMsgType 1 is added. Its fields are copied into a
            // ReplyListBean because that is the type the list and adapter hold.
            if (replyResponseData != null && replyResponseData.getRplyeMsgType() == 1) {
                newReply = new NoticeCommunityBean.AppendDataBean.ReplyListBean();
                newReply.setRplyeMsgType(replyResponseData.getRplyeMsgType());
                newReply.setFromUmiid(replyResponseData.getFromUmiid());
                newReply.setFromName(replyResponseData.getFromName());
                newReply.setHdPraiseNum(replyResponseData.getHdPraiseNum());
                newReply.setIsPraise(replyResponseData.getIsPraise());
                newReply.setReplyContent(replyResponseData.getReplyContent());
                newReply.setReplyDuration(replyResponseData.getReplyDuration());
                newReply.setReplyHeadImg(replyResponseData.getReplyHeadImg());
                newReply.setReplyId(replyResponseData.getReplyId());
                newReply.setReplyName(replyResponseData.getReplyName());
                newReply.setReplyTime(replyResponseData.getReplyTime());
                newReply.setReplyType(replyResponseData.getReplyType());
                newReply.setReplyUmiid(replyResponseData.getReplyUmiid());
                // Index 0 puts the new reply at the top, just under the header. The hint is
                // cleared so a "replying to" hint does not linger.
                replyList.add(0, newReply);
                adapter.notifyDataSetChanged();
                pullToFoot.setVisibility(View.GONE);
                editOnMultipleChatfile.setHint("");
            }
        } else if (TAG.equals("DELETE_REPLY_COMMENT")) {
            try {
                // The delete result arrives as a raw JSON string, and only resultType 1 changes
                // the list. A parse error is only logged.
                JSONObject jsonObject = new JSONObject((String) object);
                if (jsonObject.getInt("resultType") == 1) {
                    // This removes the reply that was chosen for deletion.
                    replyList.remove(deleteBean);
                    adapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (TAG.equals("COMMUNITY_COMMENT_URL")) {


        }


    }

    //头像、表情、发送消息
    @Override
    public void onClick(View v) {
        // The emoji button hides the keyboard, then 200 ms later posts a message, so the panel
        // toggle in handleMessage runs after the hide request.
        switch (v.getId()) {
            case R.id.img_headimage:
                if (appendData != null) {
                    UserHomeLauncher.startUserHome(context, appendData.getUmiid() + "");
                }
                break;
            case R.id.img_emoji:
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
            case R.id.btn_send:
                sendComment();
                break;

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void errorhandle(String TAG, Call call, Exception e, int id) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With no replies loaded, a tap does nothing and no popup appears.
        if (replyList != null && replyList.size() > 0) {
            if (position == 0)
                return;
            // The list has a header view at position 0, so a tapped row maps to replyList index
            // position - 1. For example, tapping the first reply gives position 1 and index 0, and
            // a tap on the header returns above. selectedPosition is kept so a delete
            // from the popup takes this reply.
            selectedPosition = position - 1;
            selectedReplyId = replyList.get(selectedPosition).getReplyId() + "";
            selectedReplyName = replyList.get(selectedPosition).getReplyName();
            selectedReplyUmiid = replyList.get(selectedPosition).getReplyUmiid() + "";
            selectedReplyContent = replyList.get(selectedPosition).getReplyContent();
            // The reply button is relabelled when the tapped reply's umiid matches the user's. Its
            // click handler repeats the same comparison to choose delete or reply.
            if (selectedReplyUmiid.equals(AppConfig.userUmiid)) {
                replyButton.setText("\u5220\u9664");
            } else {
                replyButton.setText("\u56de\u590d");
            }
            // The slide-in animation runs on the popup's content, and the popup is anchored to the
            // bottom of the root layout.
            popupLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.activity_translate_in));
            popupWindow.showAtLocation(rlRoot, Gravity.BOTTOM, 0, 0);
        }
    }


    /**
     * 留言评论
     *
     * @param string
     * @param commentId
     */
    public void replyComment(String string, String commentId, String content, String replyId) {
        try {
            // The body goes into the reused replyJson. sendComment passes type "1" with an empty
            // replyId for a comment on the post, and "2" with replyToId for a reply to a reply.
            // msgType is always "1". The request is posted even if a put throws, with whatever the
            // object then holds.
            replyJson.put("umiid", AppConfig.userUmiid);
            replyJson.put("utoken", AppConfig.userUtoken);
            replyJson.put("client", AppConfig.appType);
            replyJson.put("type", string);
            replyJson.put("moduleId", commentId);
            replyJson.put("msgType", "1");
            replyJson.put("content", content);
            replyJson.put("replyId", replyId);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The result returns to analysisData as REPLY_COMMENT_TO_URL.
        replyRequest.postFragment(this, null, "REPLY_COMMENT_TO_URL", replyJson, true, true, true, null);
    }

    public void startReplyTo(String replyId) {
        // Stores the target and flips replyToComment, so only the next sendComment sends type "2".
        // It then focuses the input and asks the input method to show the keyboard.
        replyToId = replyId;
        replyToComment = false;
        editOnMultipleChatfile.requestFocus();
        // 获得InputManager
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // 显示键盘
        inputManager.showSoftInput(editOnMultipleChatfile, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * 布局变化监听（键盘弹出与收起）
     *
     * @param v
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @param oldLeft
     * @param oldTop
     * @param oldRight
     * @param oldBottom
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A bottom that rises by more than keyboardThreshold is taken as the keyboard opening, and
        // a drop by more than it as closing. For example, with a threshold of 640 and bottom going
        // from 1920 to 1100, the shift of 820 counts as opening. Zero values are skipped, since
        // they occur before the first layout.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyboardThreshold)) {
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyboardThreshold)) {
        }
    }

    /**
     * 表情的处理
     */
    SelectFaceHelper.OnFaceOprateListener faceOperateListener = new SelectFaceHelper.OnFaceOprateListener() {
        @Override
        public void onFaceSelected(SpannableString spanStr) {
            // A null span from the helper is ignored.
            if (spanStr != null) {
                editOnMultipleChatfile.append(spanStr);
            }
        }

        @Override
        public void onFaceDeleted() {
            int selection = editOnMultipleChatfile.getSelectionStart();
            String text = editOnMultipleChatfile.getText().toString();
            if (selection > 0) {
                // When the character before the cursor is ']', the whole bracketed code is
                // removed from the nearest '[' before it. For example, "hi[smile]" with the cursor at 9 deletes
                // 2..9 and leaves "hi". Otherwise one character before the cursor is removed, and
                // a cursor at 0 does nothing.
                String text2 = text.substring(selection - 1, selection);
                // The search starts at selection - 1, the ']' itself, and goes backward, so it
                // finds the '[' that opens the code just before the cursor.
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

    private void initHandler() {
        // A no-argument Handler attaches to the looper of the thread that creates it. That is the
        // main thread here, since it is built from onCreate.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == AppMessageValues.CHAT_SHOW_DOWN_PANEL_AND_HIDE_KEYBOARD_EMOJI) {
                    rlRecording.setVisibility(View.GONE);
                    // The face helper is created lazily on the first emoji tap, with addTool as
                    // its container, and the keyboard is hidden again only at that first creation.
                    if (faceHelper == null) {
                        faceHelper = new SelectFaceHelper(context, addTool);
                        faceHelper.setFaceOpreateListener(faceOperateListener);
                        InputMethodManager manager = ((InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE));
                        manager.hideSoftInputFromWindow(editOnMultipleChatfile.getWindowToken(), 0);
                    }
                    // Each message flips addTool's visibility, so a second emoji tap closes the
                    // panel that the first one opened.
                    if (addTool.getVisibility() == View.VISIBLE) {
                        addTool.setVisibility(View.GONE);
                    } else {
                        addTool.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        // This needs circleProgress bound already, which holds because onCreate calls
        // ButterKnife.bind before initHandler.
        circleProgress.setProgress(0);
    }

    /**
     * Returning false leaves every touch to the edit text's and list's own handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /**
     * 发送消息
     */
    private void sendComment() {
        // The count shown rises by one for each message actually sent.
        if (editOnMultipleChatfile.getText().toString().trim() != null && !editOnMultipleChatfile.getText().toString().trim().equals("")) {
            replyCount = replyCount + 1;
            replyCountText.setText(getString(R.string.string_reply_list) + " (" + replyCount + ")");
            // replyToComment picks the request type. After a reply to a reply it returns to true,
            // so the following send is again a comment on the post. The input is then cleared.
            if (replyToComment) {
                replyComment("1", commentId, editOnMultipleChatfile.getText().toString().trim(), "");
            } else {
                replyComment("2", commentId, editOnMultipleChatfile.getText().toString().trim(), replyToId);
                replyToComment = true;
            }
            editOnMultipleChatfile.setText("");
        }
        // The keyboard is hidden whether or not anything was sent, including for blank input.
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(editOnMultipleChatfile.getWindowToken(), 0);
        }
    }

    private void initPopup() {
        // The popup is built once and reused. A tap anywhere on its view dismisses it and clears
        // the animation started in onItemClick.
        popupWindow = new PopupWindow(context);
        View popupView = getLayoutInflater().inflate(R.layout.popu_comment_detail, null);
        popupLayout = (LinearLayout) popupView.findViewById(R.id.ll_popup);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setContentView(popupView);

        copyButton = (Button) popupView.findViewById(R.id.btn_copy);
        replyButton = (Button) popupView.findViewById(R.id.btn_reply);
        cancelButton = (Button) popupView.findViewById(R.id.btn_cancel);
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupLayout.clearAnimation();
            }
        });
        copyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies only when content was selected, then clears the selection like the other
                // buttons.
                if (selectedReplyContent != null)
                    clipboardManager.setText(selectedReplyContent);
                selectedReplyId = "";
                selectedReplyUmiid = "";
                selectedReplyName = "";
                selectedReplyContent = "";
                popupWindow.dismiss();
                popupLayout.clearAnimation();
            }
        });

        replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A reply whose umiid equals AppConfig.userUmiid is deleted, and any other reply
                // is answered. The size check keeps selectedPosition in range.
                if (selectedReplyUmiid.equals(AppConfig.userUmiid)) {
                    if (selectedReplyId != null && !selectedReplyId.equals("") && selectedPosition < replyList.size()) {
                        deleteBean = replyList.get(selectedPosition);
                        // Type "2" is passed to the delete request. deleteBean is taken from the
                        // list first, so the response can remove that exact entry.
                        deleteReply("2", selectedReplyId);
                        selectedReplyId = "";
                        selectedReplyUmiid = "";
                        selectedReplyName = "";
                        selectedReplyContent = "";
                    }
                    popupWindow.dismiss();
                    popupLayout.clearAnimation();
                } else {
                    editOnMultipleChatfile.setHint("\u56de\u590d:" + selectedReplyName);
                    // selectedReplyId is passed before the selected fields are reset to "".
                    // Clearing them first would make this send an empty id.
                    startReplyTo(selectedReplyId + "");
                    selectedReplyId = "";
                    selectedReplyUmiid = "";
                    selectedReplyName = "";
                    selectedReplyContent = "";
                    popupWindow.dismiss();
                    popupLayout.clearAnimation();
                }
            }
        });

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel also clears the hint, so a pending "reply to" label disappears.
                editOnMultipleChatfile.setHint("");
                selectedReplyId = "";
                selectedReplyUmiid = "";
                selectedReplyName = "";
                selectedReplyContent = "";
                popupWindow.dismiss();
                popupLayout.clearAnimation();
            }
        });
    }

    private void deleteReply(String string, String id) {
        // The shown count drops as soon as the request is made. A fresh map holds the user's
        // credentials, the type and the reply id, and the result returns as DELETE_REPLY_COMMENT.
        replyCount = replyCount - 1;
        replyCountText.setText(getString(R.string.string_reply_list) + " (" + replyCount + ")");
        deleteParams = new HashMap<>();
        deleteParams.put("umiid", AppConfig.userUmiid);
        deleteParams.put("client", AppConfig.appType);
        deleteParams.put("utoken", AppConfig.userUtoken);
        deleteParams.put("type", string);
        deleteParams.put("id", id);
        deleteRequest.loadHeadlineExtra(NoticeCommunityCommentActivity.this, "DELETE_REPLY_COMMENT", deleteParams, true, true, true, null);
    }

    private void initBanner(List<NoticeCommunityBean.AppendDataBean.ImgListBean> imgList) {
        // Width is the screen width. Height follows the first image's height/width ratio, clamped
        // to 0.5–1.3 times the width, with a zero dimension giving width / 2. For example, at
        // width 1080, an 800×600 image (ratio 0.75) gives 1080 × 600 / 800 = 810, and a 1000×2000
        // image (ratio 2) is clamped to 1404.
        android.view.ViewGroup.LayoutParams params = banner.getLayoutParams();
        params.width = DisplayUtils.getScreenWidth(this);
        if (imgList.get(0).getImgheight() == 0 || imgList.get(0).getImgwidth() == 0) {
            params.height = params.width / 2;
        } else if ((float) imgList.get(0).getImgheight() / imgList.get(0).getImgwidth() > 1.3) {
            params.height = (int) (params.width * 1.3);
        } else if ((float) imgList.get(0).getImgheight() / imgList.get(0).getImgwidth() < 0.5) {
            params.height = params.width / 2;
        } else {
            params.height = params.width * imgList.get(0).getImgheight() / imgList.get(0).getImgwidth();

        }
        banner.setLayoutParams(params);
        banner.setSelectedResIdColor("#88ccab86");
        banner.setUnselectedResIdColor("#77000000");
        banner.setBannerStyle(1);
        banner.setImageLoader(new GlideImageLoader());
        // Each image's small URL feeds the banner. Autoplay is off, so the user swipes manually.
        bannerUrls = new ArrayList<>();
        for (int i = 0; i < imgList.size(); i++) {
            bannerUrls.add(imgList.get(i).getSmallimgurl());
        }
        if (bannerUrls != null && bannerUrls.size() > 0) {
            banner.setImages(bannerUrls);
            banner.isAutoPlay(false);
            banner.start();
        }

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
    }

    /**
     * Lets the banner load each image path through ImageLoader2.loadSizedUrlError. path.toString
     * requires every path to be non-null.
     */
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            ImageLoader2.loadSizedUrlError(path.toString(), imageView);
        }
    }

}
