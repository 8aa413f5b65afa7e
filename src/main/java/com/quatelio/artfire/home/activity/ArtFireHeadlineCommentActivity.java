/*
 * Shows one headline comment with its paged list of replies, and lets the user like the comment,
 * reply to it or to a single reply, copy a reply, or delete one of their own replies. onCreate
 * inflates a header view for the comment, places it above the reply ListView and starts the first
 * load. Each request passes this activity as its callback together with an action string, and
 * analysisData branches on that string to handle the result. The paging offset start, replyList,
 * isMainEdit and the selection fields set by a row tap (replyId, userumiid, replyName,
 * replyContent, deletePosition) are shared by the list tap, the bottom popup and the send path, so
 * a popup button acts on whatever the last tap stored. The emoji panel is shown or hidden through
 * a Handler message that is posted after the keyboard has been hidden.
 */
package com.quatelio.artfire.home.activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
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
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.emoji.MsgFaceUtils;
import com.quatelio.artfire.emoji.SelectFaceHelper;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.goToClass.bean.DiscussDetailBean;
import com.quatelio.artfire.home.model.HeadlineApiImpl;
import com.quatelio.artfire.home.adapter.ArtFireHeadlineCommentAdapter;
import com.quatelio.artfire.home.bean.ArtFireHeadLineCommentToBean;
import com.quatelio.artfire.home.bean.ArtFireHeadlineCommentBean;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.utils.SystemUtils;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.views.CircleProgressView;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click, layout-change, touch, item-click and network-result listener, so every
 * handler reads and writes the same activity fields.
 */
public class ArtFireHeadlineCommentActivity extends BaseActivity implements View.OnClickListener, View.OnLayoutChangeListener, View.OnTouchListener, AdapterView.OnItemClickListener, ResponseCallback {
    /**
     * Pull-to-refresh wrapper around the page. Its mode decides which ends can trigger a load, and
     * artLoadData, the refresh listener and analysisData each switch it.
     */
    @BindView(R.id.pull_to_scrooll)
    MyPullToRefreshScrollView pullHome;

    @BindView(R.id.lv_dd)
    MyListView lvDd;
    @BindView(R.id.edit_on_multiple_chatfile)
    EditText editOnMultipleChatfile;
    @BindView(R.id.add_tool)
    LinearLayout addTool;
    @BindView(R.id.face_viewpager)
    ViewPager faceViewpager;
    @BindView(R.id.msg_face_index_view)
    LinearLayout msgFaceIndexView;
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
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_recording)
    LinearLayout rlRecording;
    @BindView(R.id.input_up_part_on_multiple_chatfile)
    RelativeLayout inputUpPartOnMultipleChatfile;
    /**
     * Not bound by ButterKnife; onCreate looks it up in the header view instead.
     */
    TextView voicedurationOnChatfileVoice;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.circle_progress)
    CircleProgressView circleProgress;
    @BindView(R.id.chat_tv_sound_length)
    TextView chatTvSoundLength;
    @BindView(R.id.tv_nomore)
    TextView tvNomore;
    @BindView(R.id.pull_to_foot)
    LinearLayout pullToFoot;
    @BindView(R.id.tv_zz)
    RelativeLayout tvZz;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    /**
     * Created in initBottom, so it exists before the emoji button can post to it.
     */
    private Handler mHandler;
    private SelectFaceHelper mFaceHelper;
    private Context mContext;
    /**
     * Header view that shows the main comment. sendMessage also uses it as the source of a Context
     * and a window token for hiding the keyboard.
     */
    private View v;
    ImageView iv, img_headimage;

    TextView tv_name, tv_content, tv_time, tv_dccmtnum, tv_is_note, tv_text;
    ImageView iv_image;
    RecyclerView recycler_discuss;
    TextView tv_task, tv_comment, tv_list_num;
    View line;
    RelativeLayout tv_see_comment, rl;
    RelativeLayout rl_link;
    TextView tv_urlname;
    /**
     * Index into replyList, not a ListView position, because the header row has already been
     * subtracted.
     */
    int deletePosition;
    /**
     * Captured when delete is chosen, so the delete response removes this exact object rather than
     * whatever sits at an index by then.
     */
    private ArtFireHeadlineCommentBean.AppendDataBean.ReplyListBean deleteBean;
    String userumiid;
    RelativeLayout rl_indexes;
    private HashMap<String, String> params;
    HeadlineApiImpl artFiremodel;
    ArtFireHeadlineCommentAdapter ddAdapter;
    ArtFireHeadlineCommentBean.AppendDataBean.ReplyListBean listBean;
    String commentId,replyId,replyName,replyContent;
    /**
     * start is the row offset of the next page request. replyTotal is the count shown in the
     * header, and sendMessage raises it locally before the server replies.
     */
    int start = 0, screenHeight, replyTotal;
    private TextView tv_times, tv_good;

    //是否主评论编辑框
    private boolean isMainEdit = true;
    private String intentPosition;
    /**
     * One third of the screen height. If the root layout's bottom edge grows by more than this,
     * the keyboard is taken to have closed.
     */
    private int keyHeight = 0;
    private PopupWindow pop;
    private LinearLayout llPopup;
    private Button btn_copy, btnReply, btnCancel;
    /**
     * Id of the reply being answered. showEdit sets it, and sendMessage uses it while isMainEdit
     * is false.
     */
    private String mReplyId;
    /**
     * Result code returned, together with the caller's position extra, when a post response is not
     * a type-1 reply.
     */
    private int setResult = 5;
    /**
     * Becomes true once the comment is liked, either from the server's isPraise or from a local
     * tap, and after that a further like is refused with a toast.
     */
    private boolean hdPraiseNumBoolean = false;
    private int hdPraiseNum;
    /**
     * One JSONObject reused by every post. Each call overwrites the keys it puts, and any key it
     * skips keeps the value from the previous call.
     */
    private JSONObject jsonParams;
    ClipboardManager cm;
    ArtFireHeadlineCommentBean.AppendDataBean dataBean;//主评论得内容
    List<ArtFireHeadlineCommentBean.AppendDataBean.ReplyListBean> replyList;//评论列表
    DiscussDetailBean ddBean;
    DiscussDetailBean.AppendDataBean.DiscussBean discussBean;
    private ArtFireHeadLineCommentToBean.AppendDataBean commentToBean;
    /**
     * Reused as the result data for setResult.
     */
    Intent intent = new Intent();//回传数据

    @Override
    public int setLayoutId() {
        return R.layout.activity_art_fire_headline_comment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound fields can be used only after this call. The header fields below are found by hand
        // because the header is inflated separately from the bound layout.
        ButterKnife.bind(this);
        mContext = this;
        //得到剪贴板管理器
        cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        v = View.inflate(this, R.layout.activity_art_fire_headline_comment_head, null);
        rl_indexes = (RelativeLayout) v.findViewById(R.id.rl_indexes);
        img_headimage = (ImageView) v.findViewById(R.id.img_headimage);
        img_headimage.setOnClickListener(this);
        tv_name = (TextView) v.findViewById(R.id.tv_name);
        tv_content = (TextView) v.findViewById(R.id.tv_content);
        tv_content.setVisibility(View.VISIBLE);
        recycler_discuss = (RecyclerView) v.findViewById(R.id.recycler_discuss);
        iv = (ImageView) v.findViewById(R.id.iv_image);
        tv_time = (TextView) v.findViewById(R.id.tv_time);
        tv_dccmtnum = (TextView) v.findViewById(R.id.tv_dccmtnum);
        tv_task = (TextView) v.findViewById(R.id.tv_task);
        tv_comment = (TextView) v.findViewById(R.id.tv_comment);
        line = v.findViewById(R.id.line);
        tv_see_comment = (RelativeLayout) v.findViewById(R.id.tv_see_comment);
        tv_list_num = (TextView) v.findViewById(R.id.tv_list_num);
        tv_times = (TextView) v.findViewById(R.id.tv_times);
        recycler_discuss.setOnTouchListener(this);
        tv_see_comment.setOnClickListener(this);
        rl_indexes.setOnClickListener(this);
        tv_good = (TextView) v.findViewById(R.id.tv_good);
        tv_good.setOnClickListener(this);
        tv_is_note = (TextView) v.findViewById(R.id.tv_is_note);
        tv_text = (TextView) v.findViewById(R.id.tv_text);
        iv_image = (ImageView) v.findViewById(R.id.iv_image);
        rl = (RelativeLayout) v.findViewById(R.id.rl);
        voicedurationOnChatfileVoice = (TextView) v.findViewById(R.id.voiceduration_on_chatfile_voice);
        rl_link = (RelativeLayout) v.findViewById(R.id.rl_link);
        tv_urlname = (TextView) v.findViewById(R.id.tv_urlname);
        intentPosition = getIntent().getStringExtra("position");
        // For example, a height of 1920 gives keyHeight 640.
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        keyHeight = screenHeight / 3;
        // Creates mHandler and resets the progress view before any click can post to the handler.
        initBottom();
        pullHome.setMode(PullToRefreshBase.Mode.BOTH);
        replyList = new ArrayList<>();
        ddAdapter = new ArtFireHeadlineCommentAdapter(ArtFireHeadlineCommentActivity.this, replyList);
        lvDd.setAdapter(ddAdapter);
        // The header takes ListView position 0, which is why onItemClick subtracts one from the
        // tapped position.
        lvDd.addHeaderView(v);
        jsonParams = new JSONObject();
        commentId = getIntent().getStringExtra("commentId");
        artFiremodel = new HeadlineApiImpl();
        params = new HashMap<>();
        // First page: start is 0 and extra is null, because no pull gesture started this load.
        artLoadData(null);
        // Builds the row popup once, before onItemClick can show it.
        initImgChoose();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers for root layout changes so that onLayoutChange can detect the keyboard
        // closing.
        rlRoot.addOnLayoutChangeListener(this);
    }

    private void artLoadData(Object extra) {
        // While a load is running, only pull-up is allowed. analysisData or a pull-down changes
        // the mode afterwards.
        pullHome.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        params.clear();
        if (AppConfig.userUmiid != null && !AppConfig.userUmiid.equals("")) {
            params.put("umiid", AppConfig.userUmiid);
        }
        params.put("commentId", commentId);
        // start is the row offset, and AppConfig.discussDetailPageSize is sent as the page length.
        params.put("start", start + "");
        params.put("length", AppConfig.discussDetailPageSize);
        // The action string sent here is the one analysisData matches for comment and reply data.
        // extra is passed through unchanged.
        artFiremodel.loadHeadlineComments(this, "REPLY_COMMENT_URL", params, true, true, true, extra);
        // A new refresh listener is set on every call and replaces the previous one.
        pullHome.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A pull-down throws away the loaded replies and resets start to 0, so the
                // response goes through the first-page branch of analysisData.
                replyList.clear();
                ddAdapter.notifyDataSetChanged();
                pullHome.setMode(PullToRefreshBase.Mode.BOTH);
                pullToFoot.setVisibility(View.GONE);
                start = 0;
                artLoadData(pullHome);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // A pull-up uses the number of loaded replies as the next offset. For example,
                // with 20 replies loaded, the request asks for rows from 20 onward.
                start = replyList.size();
                artLoadData(pullHome);
            }
        });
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
        editOnMultipleChatfile.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendMessage();
                    return true;
                }
                return false;
            }
        });

    }

    @Override
    public void analysisData(String action,Object object, int currentLoadCount) {
        if (action.equals("REPLY_COMMENT_URL")) {
            // Every page response also refreshes the header: avatar, name, like count, time, text
            // and total.
            dataBean = ((ArtFireHeadlineCommentBean) object).getAppendData();
            hdPraiseNum = dataBean.getHdPraiseNum();
            ImageLoader2.loadCircleAvatar(dataBean.getHeadImg(), img_headimage);
            tv_name.setText(dataBean.getUserName());
            // A count of 0 shows the like string resource instead of a number.
            if (dataBean.getHdPraiseNum()==0){
                tv_good.setText(getString(R.string.string_zan));
            }else{
                tv_good.setText(DisplayUtils.formatCount(dataBean.getHdPraiseNum()));
            }
            //判断是不是已经点过赞
            if (dataBean.getIsPraise() == 1) {
                hdPraiseNumBoolean = true;
                Drawable drawable = getResources().getDrawable(R.mipmap.good_yes);
                tv_good.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                tv_good.setTextColor(getResources().getColor(R.color.text_ccab86));
            }
            tv_times.setText("" + TimeUtils.formatTime(dataBean.getPublishTime() + ""));
            MsgFaceUtils.checkPhoneText(tv_content, dataBean.getMsgContent(), mContext);
            replyTotal = dataBean.getReplyTotal();
            tv_list_num.setText(getString(R.string.string_reply_list)+" (" + dataBean.getReplyTotal() + ")");
            // Three cases. On the first page with no replies, the no-reply message is shown and
            // the count is hidden. A non-empty page is appended. A later page that comes back
            // empty (for example start 20 with no rows) switches to pull-down only and shows the
            // end-of-list text.
            if (start == 0 && (dataBean.getReplyList() == null || dataBean.getReplyList().size()==0)) {
                tvNomore.setText(getString(R.string.string_no_more_reply));
                tv_list_num.setVisibility(View.GONE);
                pullToFoot.setVisibility(View.VISIBLE);
            } else if (dataBean.getReplyList() != null && dataBean.getReplyList().size() > 0) {
                replyList.addAll(dataBean.getReplyList());
                ddAdapter.notifyDataSetChanged();
                pullToFoot.setVisibility(View.GONE);
                tv_list_num.setVisibility(View.VISIBLE);
            } else {
                pullHome.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                tvNomore.setText(getString(R.string.string_go_bottom));
                pullToFoot.setVisibility(View.VISIBLE);
                tv_list_num.setVisibility(View.VISIBLE);
            }
        }else if (action.equals("REPLY_COMMENT_TO_URL")){
            // This action answers both replies and likes, since sendMessageOrPraise posts both
            // under it. Only a non-null result with rplyeMsgType 1 becomes a new row.
            commentToBean = ((ArtFireHeadLineCommentToBean) object).getAppendData();
            if (commentToBean != null && commentToBean.getRplyeMsgType() == 1) {
                listBean = new ArtFireHeadlineCommentBean.AppendDataBean.ReplyListBean();
                listBean.setRplyeMsgType(commentToBean.getRplyeMsgType());
                listBean.setFromUmiid(commentToBean.getFromUmiid());
                listBean.setFromName(commentToBean.getFromName());
                listBean.setHdPraiseNum(commentToBean.getHdPraiseNum());
                listBean.setIsPraise(commentToBean.getIsPraise());
                listBean.setReplyContent(commentToBean.getReplyContent());
                listBean.setReplyDuration(commentToBean.getReplyDuration());
                listBean.setReplyHeadImg(commentToBean.getReplyHeadImg());
                listBean.setReplyId(commentToBean.getReplyId());
                listBean.setReplyName(commentToBean.getReplyName());
                listBean.setReplyTime(commentToBean.getReplyTime());
                listBean.setReplyType(commentToBean.getReplyType());
                listBean.setReplyUmiid(commentToBean.getReplyUmiid());
                // Inserted at index 0, so the new reply appears first, above the paged rows.
                replyList.add(0, listBean);
                ddAdapter.notifyDataSetChanged();
                pullToFoot.setVisibility(View.GONE);
                // Clears any "回复:" hint left by the reply popup.
                editOnMultipleChatfile.setHint("");
            } else {
                // Any other response, including one with null append data, sets the activity
                // result with the caller's position.
                intent.putExtra("position", "" + intentPosition);
                setResult(setResult, intent);
            }
        }else if (action.equals("DELETE_REPLY_COMMENT")){
            try {
                // For this action the result object arrives as a raw JSON string.
                JSONObject datas = new JSONObject((String) object);
                if (datas.getInt("resultType") == 1) {
                    // This removes the reply that was chosen for deletion. It is removed only when
                    // resultType is 1.
                    replyList.remove(deleteBean);
                    ddAdapter.notifyDataSetChanged();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void errorhandle(String action,Call call, Exception e, int currentLoadCount) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_send:
                sendMessage();
                break;
            case R.id.img_emoji:
                // The keyboard is hidden first, and the panel toggle is posted 200 ms later, so
                // the toggle runs after the keyboard has gone.
                SystemUtils.hideKeyboard(mContext);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = new Message();
                        msg.what = AppMessageValues.CHAT_SHOW_DOWN_PANEL_AND_HIDE_KEYBOARD_EMOJI;
                        mHandler.sendMessage(msg);
                    }
                }, 200);
                break;
            case R.id.img_headimage:
                if (dataBean != null) {
                    UserHomeLauncher.startUserHome(mContext, "" + dataBean.getUmiid());
                }
                break;
            case R.id.tv_good:
                if (dataBean == null) {
                    break;
                }
                // The label is updated at once, without waiting for the server. If it shows the
                // literal "赞", it becomes "1"; otherwise hdPraiseNum goes up by one and is
                // formatted. The like is then posted as type "2" with replyType "1" and empty
                // content.
                if (!hdPraiseNumBoolean) {
                    if (tv_good.getText().toString().equals("赞")){
                        tv_good.setText("1");
                    }else{
                        hdPraiseNum++;
                        tv_good.setText(DisplayUtils.formatCount(hdPraiseNum));
                    }
                    sendMessageOrPraise("2", "" + dataBean.getCommentId(), "1", "");
                    hdPraiseNumBoolean = true;
                    Drawable drawable = getResources().getDrawable(R.mipmap.good_yes);
                    tv_good.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    tv_good.setTextColor(getResources().getColor(R.color.text_ccab86));
                } else {
                    ToastHelper.showTopToast(mContext, getString(R.string.string_already_give));
                }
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
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves every touch unconsumed, so the list, the header recycler and the
        // edit box still scroll, focus and report item clicks as usual.
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // An empty list ignores taps, which also covers a tap on the header before any reply has
        // loaded.
        if (replyList != null && replyList.size() > 0) {
            if (i == 0) {
                return;
            }
            // The list has a header view at position 0, so a tapped row i maps to replyList index
            // i - 1. Taps on the header return before this. deletePosition is kept so a
            // delete from the popup takes this reply.
            deletePosition = i - 1;
            // For example, tapping the third reply row gives i = 3, so the fields are read from
            // replyList.get(2).
            replyId = "" + replyList.get(deletePosition).getReplyId();
            replyName = replyList.get(deletePosition).getReplyName();
            userumiid = "" + replyList.get(deletePosition).getReplyUmiid();
            replyContent = replyList.get(deletePosition).getReplyContent();
            // The popup offers delete only on the user's own replies, matched by reply umiid
            // against AppConfig.userUmiid. Every other reply gets reply.
            if (userumiid.equals(AppConfig.userUmiid)) {
                btnReply.setText("删除");
            } else {
                btnReply.setText("回复");
            }
            llPopup.startAnimation(AnimationUtils.loadAnimation(mContext, R.anim.activity_translate_in));
            // Slides the panel in, then anchors the popup to the bottom of the root view.
            pop.showAtLocation(rlRoot, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * replyId is the id of the target: empty when a reply goes to the main comment, a reply id for
     * a nested reply, and the comment id for a like. replyType is "1" for the main comment and "2"
     * for a reply. msgType and duration are fixed, so every post is sent as text with no audio
     * length.
     */
    public void sendMessageOrPraise(String type, String replyId, String replyType, String content) {
        //type 1发表 2点赞
        try {
            if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                jsonParams.put("umiid", AppConfig.userUmiid);
            }
            if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
                jsonParams.put("utoken", AppConfig.userUtoken);
            }
            jsonParams.put("client", AppConfig.appType);
            jsonParams.put("type", type);
            jsonParams.put("replyType", replyType);
            jsonParams.put("commentId", commentId);
            jsonParams.put("replyId", replyId);
            jsonParams.put("msgType", "1");
            jsonParams.put("content", content);
            jsonParams.put("duration", "0");
        } catch (JSONException e) {
            // If put fails, the exception is only printed, and the request below is still sent
            // with whatever keys were set.
            e.printStackTrace();
        }

        artFiremodel.postHeadlineComment(this, "REPLY_COMMENT_TO_URL", jsonParams, true, true, true, null);
    }


    /**
     * The parameter receives a reply id from the popup. Setting isMainEdit to false makes the next
     * send a nested reply to that id.
     */
    public void showEdit(String commentId) {
        mReplyId = commentId;
        isMainEdit = false;
        editOnMultipleChatfile.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editOnMultipleChatfile, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A bottom edge of 0 means there has been no real layout yet, so such changes are ignored.
        // For example, with keyHeight 640, a bottom going from 1100 to 1800 grows by 700, and the
        // edit box returns to main-comment mode.
        if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
            if (!isMainEdit) {
                isMainEdit = true;
            }
        }
    }

    private void initBottom() {
        // Created on the main thread in onCreate, so handleMessage runs on the UI thread and can
        // change views.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                switch (message.what) {
                    case AppMessageValues.CHAT_SHOW_DOWN_PANEL_AND_HIDE_KEYBOARD_EMOJI:
                        //切换表情面板
                        rlRecording.setVisibility(View.GONE);
                        // The face helper is created lazily on the first toggle; that first time,
                        // the listener is attached and the keyboard is hidden.
                        if (mFaceHelper == null) {
                            mFaceHelper = new SelectFaceHelper(mContext, addTool);
                            mFaceHelper.setFaceOpreateListener(mOnFaceOprateListener);
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(editOnMultipleChatfile.getWindowToken(), 0);
                        }
                        // Each message flips the panel: visible becomes gone, and anything else
                        // becomes visible.
                        if (addTool.getVisibility() == View.VISIBLE) {
                            addTool.setVisibility(View.GONE);
                        } else {
                            addTool.setVisibility(View.VISIBLE);
                        }
                        break;
                }
            }
        };
        circleProgress.setProgress(0);
    }

    SelectFaceHelper.OnFaceOprateListener mOnFaceOprateListener = new SelectFaceHelper.OnFaceOprateListener() {
        @Override
        public void onFaceSelected(SpannableString spanStr) {
            if (spanStr != null) {
                // Appends the face at the end of the text, not at the cursor.
                editOnMultipleChatfile.append(spanStr);
            }
        }

        @Override
        public void onFaceDeleted() {
            // If the character before the cursor is "]", the cursor is after a face tag, and
            // everything from the nearest "[" before it to the cursor is deleted. For example, in
            // "hi[smile]" with the cursor at 9, characters 2 to 9 are deleted, leaving "hi".
            // Otherwise only the single character before the cursor is removed.
            int selection = editOnMultipleChatfile.getSelectionStart();
            String text = editOnMultipleChatfile.getText().toString();
            if (selection > 0) {
                String text2 = text.substring(selection - 1, selection);
                // Searches backwards from the character just before the cursor. If there is no
                // "[", the code falls through to a single-character delete even after a "]".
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

    private void sendMessage() {
        // trim never returns null, so this really tests for blank input. Blank input posts nothing
        // but still hides the keyboard below.
        if (editOnMultipleChatfile.getText().toString().trim() != null && !editOnMultipleChatfile.getText().toString().trim().equals("")) {
            pullToFoot.setVisibility(View.GONE);
            tv_list_num.setVisibility(View.VISIBLE);
            // A logged-in state is judged only by a non-empty user token. Without one, a toast is
            // shown, and the text is still cleared.
            if (AppConfig.userUtoken != null && !AppConfig.userUtoken.equals("")) {
                // The header total goes up before the server replies, so it does not wait for the
                // response.
                replyTotal++;
                tv_list_num.setText(getString(R.string.string_reply_list)+" (" + replyTotal + ")");
                if (isMainEdit) {
                    sendMessageOrPraise("1", "", "1", editOnMultipleChatfile.getText().toString().trim());
                } else {
                    sendMessageOrPraise("1", mReplyId, "2", editOnMultipleChatfile.getText().toString().trim());
                    // A nested reply is a one-time mode: after one send, the next message goes to
                    // the main comment again.
                    isMainEdit = true;
                }
            } else {
                ToastHelper.showTopToast(mContext, getString(R.string.plase_login));
            }
            editOnMultipleChatfile.setText("");
        }
        // Uses the header view's context and application window token to close the keyboard.
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    private void initImgChoose() {
        // One popup serves every row; onItemClick relabels its middle button for each tap.
        pop = new PopupWindow(mContext);
        View view = getLayoutInflater().inflate(R.layout.popu_comment_detail, null);
        llPopup = (LinearLayout) view.findViewById(R.id.ll_popup);
        pop.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        pop.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        // Focusable, so the popup takes key input while it is shown.
        pop.setFocusable(true);
        pop.setOutsideTouchable(false);
        pop.setContentView(view);
        btnReply = (Button) view.findViewById(R.id.btn_reply);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_copy = (Button) view.findViewById(R.id.btn_copy);
        // 设置按钮监听
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                pop.dismiss();
                llPopup.clearAnimation();

            }
        });
        // Copies the text of the last tapped reply, then clears the selection so a later popup
        // action starts empty.
        btn_copy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //复制回复内容到剪贴板
                if (replyContent != null) {
                    cm.setText(replyContent);
                }
                replyId = "";
                userumiid = "";
                replyName ="";
                replyContent ="";
                pop.dismiss();
                llPopup.clearAnimation();


            }
        });
        btnReply.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The same ownership test as in onItemClick, run again on the stored umiid of the
                // tapped reply.
                if (userumiid.equals(AppConfig.userUmiid)) {//就删除
                    // Deletes only when a reply id is stored and deletePosition is still inside
                    // the list. The bean is captured before the request so the response can remove
                    // it.
                    if (replyId != null && !replyId.equals("") && deletePosition < replyList.size()) {
                        deleteBean = replyList.get(deletePosition);
                        delReply("2", replyId);
                        replyId = "";
                        userumiid = "";
                        replyName ="";
                    }
                    pop.dismiss();
                    llPopup.clearAnimation();
                } else {//就回复
                    // The hint names the reply's author, and showEdit gets the reply id before the
                    // fields are cleared.
                    editOnMultipleChatfile.setHint("回复:" + replyName);
                    showEdit("" + replyId);
                    replyId = "";
                    userumiid = "";
                    replyName ="";
                    pop.dismiss();
                    llPopup.clearAnimation();
                }
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Cancel drops the reply hint and the stored selection without sending anything.
                editOnMultipleChatfile.setHint("");
                replyId = "";
                userumiid = "";
                userumiid = "";
                pop.dismiss();
                llPopup.clearAnimation();
            }

        });
    }

    /**
     * Rebuilt on every delete, so keys from an earlier delete never carry over.
     */
    private HashMap<String, String> deleteParams;

    /**
     * type is sent as given; the popup passes "2". id is the reply's id.
     */
    private void delReply(String type, String id) {
        deleteParams = new HashMap<>();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            deleteParams.put("umiid", AppConfig.userUmiid);

        }
        deleteParams.put("client", AppConfig.appType);
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            deleteParams.put("utoken", AppConfig.userUtoken);
        }
        deleteParams.put("type", type);
        deleteParams.put("id", id);
        // analysisData removes deleteBean from the list when this action's response has resultType
        // 1.
        artFiremodel.loadHeadlineExtra(this, "DELETE_REPLY_COMMENT", deleteParams, true, true, true, null);

    }
}
