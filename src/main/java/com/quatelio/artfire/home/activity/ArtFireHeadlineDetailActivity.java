/*
 * Shows one art headline: a WebView header with the article page, a paged comment list below it,
 * and a bottom bar for liking, commenting and picking emoji. onCreate reads hdId and position from
 * the launching Intent and calls loadDate, which asks HeadlineApiImpl for a page of details. The
 * reply comes back to analysisData under tag "FIRE_HEAD_CONTENT", which fills the share data, the
 * counters, the comment list and the header page. Likes and new comments go out through goComment
 * and come back under "COMMENT_PRAISE_URL", where the new comment is put first in the list. start,
 * commentList, the counters and one result Intent are kept across these calls, and the result
 * Intent carries position back to the caller.
 */
package com.quatelio.artfire.home.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.emoji.SelectFaceHelper;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.home.model.HeadlineApiImpl;
import com.quatelio.artfire.home.adapter.ArtFireHeadDetailMainCommentAdapter;
import com.quatelio.artfire.home.bean.ArtFireHeadLineCommentToBean;
import com.quatelio.artfire.home.bean.ArtFireHeadLineDetailsBean;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.share.SharePopup;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.SystemUtils;
import com.quatelio.artfire.utils.UrlRouter;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.views.CircleProgressView;
import com.quatelio.artfire.views.MyPullToRefreshScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：艺术头条详情布局
 * Activity
 */
public class ArtFireHeadlineDetailActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
    /**
     * This activity itself, cast to Activity for the API calls, the share popup and the URL
     * router.
     */
    private Context mContext;
    //上下拉刷新控件
    @BindView(R.id.pull_home)
    MyPullToRefreshScrollView pullHome;
    @BindView(R.id.recyce_view)
    RecyclerView recyceView;
    //底部无更多提示
    @BindView(R.id.pull_to_foot)
    LinearLayout pullToFoot;
    @BindView(R.id.tv_nomore)
    TextView tvNomore;
    @BindView(R.id.iv_good)
    ImageView ivGood;
    @BindView(R.id.edit_on_multiple_chatfile)
    EditText editOnMultipleChatfile;
    //表情面板容器
    @BindView(R.id.add_tool)
    LinearLayout addTool;
    //表情选择工具类
    private SelectFaceHelper mFaceHelper;
    //网络请求
    private HeadlineApiImpl model;
    /**
     * Separate API object, used only by sendMessageOrPraise.
     */
    HeadlineApiImpl artFiremodel;
    //请求参数
    private HashMap<String, String> params;
    /**
     * Request body reused by every goComment call; each call overwrites the keys it sets.
     */
    private JSONObject jsonParams;
    /**
     * Request body reused by every sendMessageOrPraise call.
     */
    private JSONObject artJsonParams;
    //艺术头条全部信息对象
    private ArtFireHeadLineDetailsBean detailsBean;
    //评论集合
    private List<ArtFireHeadLineDetailsBean.AppendDataBean.CommentListBean> commentList;
    private LinearLayoutManager mLinearLayoutManager;
    private ArtFireHeadDetailMainCommentAdapter detailMainCommentAdapter;
    /**
     * WebView inside the list header; its height is the scroll target used to reach the comments.
     */
    WebView webViewBoutiqueDetail;
    //评论条数
    private TextView tvCommentsNum;
    /**
     * Server reply to the last comment or like; analysisData reads the new commentId from it.
     */
    private ArtFireHeadLineCommentToBean.AppendDataBean commentToBean;
    /**
     * Local comment entry built after a comment succeeds and inserted at the top of commentList.
     */
    private ArtFireHeadLineDetailsBean.AppendDataBean.CommentListBean listBean;
    //评论数
    @BindView(R.id.tv_top_ask_answer)
    TextView tvTopaskAnswer;
    @BindView(R.id.circle_progress)
    CircleProgressView circleProgress;
    @BindView(R.id.tv_top_good)
    TextView tvTopGood;

    @BindView(R.id.rl_recording)
    LinearLayout rlRecording;
    @BindView(R.id.img_emoji)
    ImageView imgEmoji;
    @BindView(R.id.btn_send)
    Button btnSend;
    /**
     * Created in initBottom, which onCreate calls, so it is bound to the thread that runs
     * onCreate.
     */
    private Handler mHandler;  //消息处理handle
    //点赞
    @BindView(R.id.rl_good)
    RelativeLayout rlGood;
    @BindView(R.id.rl_ask_answer)
    RelativeLayout rlAskAnswer;

    /**
     * Offset of the next comment page. It is 0 on first load and on pull-down, and the current
     * list size on pull-up; analysisData tests start == 0 to tell an article with no comments
     * apart from the end of the list.
     */
    int start = 0;
    private String hdId;
    /**
     * Shown on the top comment badge; replaced by the server value on each detail reply and raised
     * by one locally when a comment is sent.
     */
    private int hdCommentNum = 0;
    private int hdPraiseNum = 0;
    /**
     * True once the user has liked, either from the server's isPraise == 1 or from a local tap;
     * while true, another tap only shows a toast.
     */
    private boolean hdPraiseNumBoolean = false;
    /**
     * Total comments from the last detail reply; sendMessage shows totalSum + 1.
     */
    private int totalSum;  //评论条数
    /**
     * Taken from the launching Intent as a string and put back unchanged in the result Intent.
     */
    private String position;   //带过来的下标
    /**
     * Result code used after a comment or like reply. onCreate first sets code 2, so the caller
     * sees 2 unless such a reply arrives, and 1 after one does.
     */
    int setResult = 1;         //返回结果码
    /**
     * One Intent reused for every setResult call, so later extras add to or replace earlier ones.
     */
    Intent intent = new Intent();
    /**
     * Filled from each detail reply; a tap before the first reply opens the popup with unset
     * fields.
     */
    ShareBean shareBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any bound field is touched; pullHome is used on the very next steps.
        ButterKnife.bind(this);

        mContext = this;
        // BOTH allows pull-down to reload and pull-up to fetch the next page.
        pullHome.setMode(PullToRefreshBase.Mode.BOTH);
        hdId = getIntent().getStringExtra("hdId");
        position = getIntent().getStringExtra("position");
        // initBottom creates mHandler, and initAdapter builds the header whose WebView and
        // tvCommentsNum analysisData writes to, so both must run before loadDate.
        initBottom();
        initAdapter();

        model = new HeadlineApiImpl();
        artFiremodel = new HeadlineApiImpl();
        params = new HashMap<>();
        jsonParams = new JSONObject();
        artJsonParams = new JSONObject();

        shareBean = new ShareBean();
        // Title-bar icon supplied by BaseActivity; here it opens the share popup.
        getTitleRightImg2().setVisibility(View.VISIBLE);
        getTitleRightImg2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareBean != null) {
                    //弹出分享窗口
                    new SharePopup((Activity) mContext, shareBean);
                }
            }
        });

        //加载数据
        loadDate(null);

        //返回至列表
        intent.putExtra("position", "" + position);
        // Set up front so the caller gets position back even if the user leaves before posting
        // anything.
        setResult(2, intent);
    }

    /**
     * Called on first load and on every pull. The params map is reused, so start and length are
     * overwritten each call. umiid is added only when AppConfig.userUmiid is non-empty. object is
     * null on first load and pullHome on a pull.
     */
    private void loadDate(Object object) {
        //网络请求评论数据
        if (AppConfig.userUmiid != null && !AppConfig.userUmiid.equals("")) {
            params.put("umiid", AppConfig.userUmiid);
        }
        params.put("start", start + "");
        params.put("length", AppConfig.discussDetailPageSize);
        params.put("hdId", hdId);

        model.loadHeadlineDetails((Activity) mContext, "FIRE_HEAD_CONTENT", params, false, true, false, object);
    }


    /**
     * Builds the adapter over commentList itself, so later clear, addAll and add only need
     * notifyDataSetChanged. It also inflates webview_layout as the list header, holding the
     * article WebView and the comment-count text.
     */
    private void initAdapter() {
        commentList = new ArrayList<>();
        detailMainCommentAdapter = new ArtFireHeadDetailMainCommentAdapter(mContext, R.layout.art_fire_head_main_comment_adapter, commentList);
        //recyceView嵌套在ScrollView中
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyceView.setLayoutManager(mLinearLayoutManager);
        recyceView.setAdapter(detailMainCommentAdapter);
        recyceView.setHasFixedSize(true);
        // Scrolling is left to the surrounding pull-to-refresh ScrollView, which holds the list.
        recyceView.setNestedScrollingEnabled(false);
        View v = LayoutInflater.from(mContext).inflate(R.layout.webview_layout, null);
        webViewBoutiqueDetail = (WebView) v.findViewById(R.id.web_view_boutique_detail);
        // Mixed content is allowed from API 21 on.
        if (Build.VERSION.SDK_INT >= 21) {
            webViewBoutiqueDetail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webViewBoutiqueDetail.getSettings().setBlockNetworkImage(false);
        webViewBoutiqueDetail.getSettings().setSavePassword(false);
        // Links the page opens go to UrlRouter; returning true when it handles a link stops the
        // WebView from loading it, and false lets the WebView load it in place.
        webViewBoutiqueDetail.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return UrlRouter.route((Activity) mContext, url, false).isHandled();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

        tvCommentsNum = (TextView) v.findViewById(R.id.tv_comments_num);
        // Set after both header lookups, so tvCommentsNum and the WebView are ready before any
        // reply arrives.
        detailMainCommentAdapter.setHeaderView(v);
    }


    @Override
    public int setLayoutId() {
        return R.layout.activity_art_fire_headline_detail;
    }

    @Override
    public String setTitle() {
        return getString(R.string.string_artfire_content);
    }


    @Override
    public void wingetListener() {
        editOnMultipleChatfile.setOnClickListener(this);
        rlAskAnswer.setOnClickListener(this);
        rlGood.setOnClickListener(this);
        imgEmoji.setOnClickListener(this);
        btnSend.setOnClickListener(this);

        //下拉刷新,上拉加载事件
        pullHome.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Clears the list and resets start, so the reply is handled as a first page and
                // can show the no-comment message.
                commentList.clear();
                detailMainCommentAdapter.notifyDataSetChanged();
                start = 0;
                loadDate(pullHome);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Example: with 20 comments shown, start becomes 20 and the request asks for the
                // page after them.
                start = commentList.size();
                loadDate(pullHome);
            }
        });

        //给输入框添加键盘发送的监听操作
        editOnMultipleChatfile.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard's send key takes the same path as the send button; returning true
                // consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendMessage();
                    return true;
                }

                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_emoji:   //表情包
                SystemUtils.hideKeyboard(mContext);
                // The keyboard is hidden first. The panel toggle is posted 200 ms later as message
                // CHAT_SHOW_DOWN_PANEL_AND_HIDE_KEYBOARD_EMOJI, which the handler in initBottom matches.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Message mMessage = new Message();
                        mMessage.what = AppMessageValues.CHAT_SHOW_DOWN_PANEL_AND_HIDE_KEYBOARD_EMOJI;
                        mHandler.sendMessage(mMessage);
                    }
                }, 200);
                break;
            case R.id.btn_send:
                sendMessage();
                break;
            case R.id.rl_good:     //点赞
                // A non-empty AppConfig.userUtoken counts as logged in. It is also the utoken
                // sent with the request.
                if (AppConfig.userUtoken != null && !AppConfig.userUtoken.equals("")) {
                    // Count is raised before the request is sent, for example 9 shows as 10
                    // through formatCount; the flag set below turns later taps into a toast.
                    if (!hdPraiseNumBoolean) {
                        ivGood.setImageResource(R.mipmap.bottom_good_yes);
                        tvTopGood.setText(DisplayUtils.formatCount(++hdPraiseNum));
                        tvTopGood.setVisibility(View.VISIBLE);
                        //提示文案+1，并请求服务器点赞
                        goComment("2", "");

                        hdPraiseNumBoolean = true;
                    } else {
                        ToastHelper.showTopToast(mContext, getString(R.string.string_already_give));
                    }
                } else {
                    ToastHelper.showTopToast(mContext, getString(R.string.plase_login));
                }
                break;

            case R.id.rl_ask_answer:  //去评论
                // Scrolls the ScrollView down by the WebView's height, which brings the comment
                // list up near the top.
                pullHome.getRefreshableView().smoothScrollTo(0, webViewBoutiqueDetail.getHeight());
                break;

            case R.id.tv_ask_answer:
                pullHome.getRefreshableView().smoothScrollTo(0, webViewBoutiqueDetail.getHeight());
                break;
            default:
                break;
        }
    }


    /**
     * Hides the keyboard, ignores input that is blank after trimming, and requires a login token.
     * It raises the top count and the header total, then posts the trimmed text through goComment
     * with type "1". The text stays in the box until the reply, because analysisData reads it
     * again to build the local entry.
     */
    private void sendMessage() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(editOnMultipleChatfile.getWindowToken(), 0);
        }
        if (!editOnMultipleChatfile.getText().toString().trim().equals("")) {
            if (AppConfig.userUtoken != null && !AppConfig.userUtoken.equals("")) {
                //提示文案+1，并请求服务器评论
                hdCommentNum++;
                tvTopaskAnswer.setText(hdCommentNum + "");
                tvTopaskAnswer.setVisibility(View.VISIBLE);
                goComment("1", editOnMultipleChatfile.getText().toString().trim());
                // Example: with totalSum 12 the header reads the all-comment label followed by 13.
                tvCommentsNum.setText(getString(R.string.string_all_comment) + " " + (totalSum + 1));
            } else {
                ToastHelper.showTopToast(mContext, getString(R.string.plase_login));
            }
        }
    }


    @Override
    public void analysisData(String requestTag, Object response, int requestCode) {
        //请求艺术头条详情
        if (requestTag.equals("FIRE_HEAD_CONTENT")) {
            detailsBean = (ArtFireHeadLineDetailsBean) response;
            shareBean.setDesc(detailsBean.getAppendData().getShare().getShareDesc());
            shareBean.setHeadimg(detailsBean.getAppendData().getShare().getShareImg());
            shareBean.setTitle(detailsBean.getAppendData().getShare().getShareTitle());
            shareBean.setUrl(detailsBean.getAppendData().getShare().getShareUrl());
            // With start == 0 and no comments the article has none, so the footer shows the
            // no-comment text; with start > 0 and no comments the list has ended, so pull-up is
            // turned off and the go-bottom text is shown.
            if (start == 0 && (detailsBean.getAppendData().getCommentList() == null || detailsBean.getAppendData().getCommentList().size() == 0)) {
                //没有数据
                pullToFoot.setVisibility(View.VISIBLE);
                tvNomore.setText(getString(R.string.string_no_more_comment));
            } else {
                if (detailsBean.getAppendData().getCommentList() != null && detailsBean.getAppendData().getCommentList().size() > 0) {
                    //存在数据
                    commentList.addAll(detailsBean.getAppendData().getCommentList());
                    pullHome.setMode(PullToRefreshBase.Mode.BOTH);
                    pullToFoot.setVisibility(View.GONE);
                    detailMainCommentAdapter.notifyDataSetChanged();
                } else {
                    //无更多数据
                    pullHome.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
                    tvNomore.setText(getString(R.string.string_go_bottom));
                    pullToFoot.setVisibility(View.VISIBLE);
                }
            }
            // Runs on every detail reply, including pull-up pages, so the header page reloads each
            // time.
            webViewBoutiqueDetail.loadUrl(detailsBean.getAppendData().getHdUrl());

            // Counts are replaced by the server values on each reply, replacing any local
            // increments.
            totalSum = detailsBean.getAppendData().getTotal();
            tvCommentsNum.setText(getString(R.string.string_all_comment) + " " + detailsBean.getAppendData().getTotal());
            hdCommentNum = detailsBean.getAppendData().getHdCommentNum();
            tvTopaskAnswer.setText(DisplayUtils.formatCount(hdCommentNum));
            // A count of zero hides its badge instead of showing 0.
            if (hdCommentNum == 0){
                tvTopaskAnswer.setVisibility(View.GONE);
            }else {
                tvTopaskAnswer.setVisibility(View.VISIBLE);
            }
            hdPraiseNum = detailsBean.getAppendData().getHdPraiseNum();
            tvTopGood.setText(DisplayUtils.formatCount(hdPraiseNum));
            if (hdPraiseNum == 0){
                tvTopGood.setVisibility(View.GONE);
            }else {
                tvTopGood.setVisibility(View.VISIBLE);
            }
            // Can only turn the like state on; a value other than 1 leaves an earlier local like
            // in place.
            if (detailsBean.getAppendData().getIsPraise() == 1) {
                hdPraiseNumBoolean = true;
                ivGood.setImageResource(R.mipmap.bottom_good_yes);
            }
        } else if (requestTag.equals("COMMENT_PRAISE_URL")) {
            // For this tag the response is a raw JSON string parsed here, while the detail reply
            // already arrives as a bean.
            Gson gson = new Gson();
            ArtFireHeadLineCommentToBean to = gson.fromJson((String) response, ArtFireHeadLineCommentToBean.class);
            commentToBean = to.getAppendData();
            // When appendData is null, no entry is added and the text stays in the box, but the
            // result is still set below.
            if (commentToBean != null) {
                // The entry is built from the current user's fields and the text still in the
                // input; only commentId comes from the server.
                listBean = new ArtFireHeadLineDetailsBean.AppendDataBean.CommentListBean();
                listBean.setUserName(AppConfig.userUmalias);
                listBean.setMsgContent(editOnMultipleChatfile.getText().toString().trim());
                listBean.setHeadImg(AppConfig.userUmlargepic);
                listBean.setPublishTime(System.currentTimeMillis());
                listBean.setHdPraiseNum("0");
                listBean.setIsPraise(0);
                listBean.setCommentId(commentToBean.getCommentId());
                if (AppConfig.userUmiid != null) {
                    // AppConfig.userUmiid must be numeric here, or Integer.valueOf throws.
                    listBean.setUmiid(Integer.valueOf(AppConfig.userUmiid));
                }
                // Inserted at index 0 so the newest comment is shown first; this also raises the
                // offset the next pull-up uses by one.
                commentList.add(0, listBean);
                detailMainCommentAdapter.notifyDataSetChanged();
                editOnMultipleChatfile.setText("");
            }
            // Result code 1 with position and the current like count, for the list screen to
            // update its item.
            intent.putExtra("position", "" + position);
            intent.putExtra("hdPraiseNum", "" + hdPraiseNum);
            setResult(setResult, intent);
        }
    }

    @Override
    public void errorhandle(String requestTag, Call call, Exception e, int requestCode) {

    }

    /**
     * Type "1" posts a comment with content and type "2" a like. Fields go into the shared
     * jsonParams; a JSONException is only logged and the request is still sent.
     */
    public void goComment(String type, String content) {
        try {
            jsonParams.put("umiid", AppConfig.userUmiid);      //用户登录id
            jsonParams.put("utoken", AppConfig.userUtoken);    //用户token
            jsonParams.put("client", AppConfig.appType);
            jsonParams.put("type", type);          //1评论  2点赞
            jsonParams.put("hdId", hdId);         //艺术头条id
            jsonParams.put("msgType", "1");
            if (content != null) {
                jsonParams.put("content", content);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //提交评论或点赞
        model.postHeadline((Activity) mContext, "COMMENT_PRAISE_URL", jsonParams, false, true, false, null);
    }

    //评论reply或赞praise
    public void sendMessageOrPraise(String type, String commentId, String replyType, String content) {
        // commentId fills both commentId and replyId. The post goes through artFiremodel under tag
        // "REPLY_COMMENT_TO_URL", which analysisData has no branch for.
        try {
            artJsonParams.put("umiid", AppConfig.userUmiid);      //用户登录id
            artJsonParams.put("utoken", AppConfig.userUtoken);    //用户token
            artJsonParams.put("client", AppConfig.appType);
            artJsonParams.put("type", type);
            artJsonParams.put("replyType", replyType);
            artJsonParams.put("commentId", commentId);
            artJsonParams.put("replyId", commentId);
            artJsonParams.put("msgType", "1");
            artJsonParams.put("content", content);
            artJsonParams.put("duration", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        artFiremodel.postHeadlineComment(this, "REPLY_COMMENT_TO_URL", artJsonParams, false, false, true, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 5) {
            if (data != null) {
                commentList.get(Integer.valueOf(data.getStringExtra("position")) - 1).setHdPraiseNum(DisplayUtils.formatCount(Double.valueOf(Integer.valueOf(commentList.get(Integer.valueOf(data.getStringExtra("position")) - 1).getHdPraiseNum()) + 1)));
                detailMainCommentAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Receives emoji picks and deletes from the face panel; a pick is appended at the end of the
     * text, not at the cursor.
     */
    SelectFaceHelper.OnFaceOprateListener mOnFaceOprateListener = new SelectFaceHelper.OnFaceOprateListener() {
        @Override
        public void onFaceSelected(SpannableString facename) {
            if (facename != null) {
                editOnMultipleChatfile.append(facename);
            }
        }

        @Override
        public void onFaceDeleted() {
            int selectionStart = editOnMultipleChatfile.getSelectionStart();// 获取光标的位置
            String msg = editOnMultipleChatfile.getText().toString();
            if (selectionStart > 0) {
                // When the char before the cursor is "]", everything from the nearest "[" before
                // it is deleted as one emoji. Otherwise one character is deleted.
                String text = msg.substring(selectionStart - 1, selectionStart);
                // Example: text "hi[smile]" with the cursor at 9 ends in "]", and the last "["
                // before it is at index 2, so characters 2 to 9 are deleted and "hi" remains.
                int start = msg.lastIndexOf("[", selectionStart - 1);
                if ("]".equals(text) && start >= 0) {
                    int end = selectionStart;
                    editOnMultipleChatfile.getText().delete(start, end);

                    return;
                }
                editOnMultipleChatfile.getText().delete(selectionStart - 1, selectionStart);
            }
        }
    };

    //初始化底部页面
    private void initBottom() {
        // Handles one message kind. The first time, it creates SelectFaceHelper on addTool,
        // attaches the listener and hides the keyboard; every time, it hides rlRecording and
        // toggles the emoji panel between shown and gone.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case AppMessageValues.CHAT_SHOW_DOWN_PANEL_AND_HIDE_KEYBOARD_EMOJI:   //显示表情界面
                        rlRecording.setVisibility(View.GONE);
                        if (mFaceHelper == null) {
                            mFaceHelper = new SelectFaceHelper(mContext, addTool);
                            //初始化表情选中监听
                            mFaceHelper.setFaceOpreateListener(mOnFaceOprateListener);
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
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
        };
        // Progress view starts at zero.
        circleProgress.setProgress(0);
    }

}
