/*
 * Runs a one-to-one chat screen: it pages chat history from the server, sends text and image
 * messages, and appends messages pushed through the IM SDK. History pages arrive in analysisData,
 * where they are reversed, given time separator rows and put in front of the messages list that
 * the adapter shows. Sends run one at a time on a single-thread executor. Each request's row waits
 * in sentRows until the matching success or error callback takes it off in the same order and sets
 * its state, id and image URL. Images are picked, uploaded as JPEG bytes through OssHelper, and
 * the returned URL is sent as an image message. On leaving, the newest row and the flags set
 * during the visit decide the result returned to the caller.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.quatelio.artfire.R;
import com.quatelio.artfire.alive.achieve.network.NetworkUtils;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.emoji.SelectFaceHelper;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.model.HomeRequest;
import com.quatelio.artfire.home.model.HomeRequestImpl;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.quatelio.artfire.personalCenter.request.IMRequestImpl;
import com.quatelio.artfire.personalCenter.adapter.IMChatAdapter;
import com.quatelio.artfire.personalCenter.adapter.IMClassicsHeader;
import com.quatelio.artfire.personalCenter.bean.IMChatBean;
import com.quatelio.artfire.personalCenter.bean.IMChatMessageBean;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.ImageUtil;
import com.quatelio.artfire.utils.OssPathUtils;
import com.quatelio.artfire.utils.OssHelper;
import com.quatelio.artfire.utils.SystemUtils;
import com.quatelio.artfire.utils.ExitableLoadingDialog;
import com.quatelio.artfire.views.CircleProgressView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 私信聊天界面
 */
public class IMChatActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, TIMMessageListener, ResponseCallback, IMChatAdapter.MessageLongClickListener {
    /**
     * Request code for the image picker; onActivityResult also checks the picker's own result code
     * before it reads the selected items.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 100;
    @BindView(R.id.tv_give_good)
    TextView tvGiveGood;
    @BindView(R.id.tv_ask_answer)
    TextView tvAskAnswer;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.class_header)
    IMClassicsHeader classHeader;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.add_tool)
    LinearLayout addTool;
    @BindView(R.id.btn_send)
    Button btnSend;
    @BindView(R.id.ll_send)
    LinearLayout llSend;
    @BindView(R.id.face_viewpager)
    ViewPager faceViewpager;
    @BindView(R.id.msg_face_index_view)
    LinearLayout msgFaceIndexView;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.img_record_big)
    ImageView imgRecordBig;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.img_record)
    ImageView imgRecord;


    @BindView(R.id.rl_recording)
    LinearLayout rlRecording;
    @BindView(R.id.tv_select_img)
    ImageView tvSelectImg;
    @BindView(R.id.img_emoji)
    ImageView imgEmoji;
    @BindView(R.id.edit_on_multiple_chatfile)
    EditText editOnMultipleChatfile;
    @BindView(R.id.input_up_part_on_multiple_chatfile)
    RelativeLayout inputUpPartOnMultipleChatfile;
    @BindView(R.id.circle_progress)
    CircleProgressView circleProgress;
    @BindView(R.id.chat_tv_sound_length)
    TextView chatTvSoundLength;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;

    public ImageView titleRightImage;

    /**
     * Set when the settings screen returns result 201; both back handlers then return result 201
     * instead of 202.
     */
    private boolean needsRefresh;
    /**
     * Set by every sendMessage call, resends included; with neither this nor needsRefresh set,
     * leaving the screen sets no result at all.
     */
    private boolean hasSentMessage;

    private HomeRequest sigRequestHelper;
    private HashMap<String, String> sigParams;

    private OssHelper imageUploader;
    private IMRequestImpl chatRequestHelper;

    /**
     * Shared by loadHistory and loadLatestMessages and cleared at the start of each, so only the
     * keys of the latest request remain.
     */
    private HashMap<String, String> requestParams;
    private JSONObject jsonParams;

    private Context context;
    private SelectFaceHelper faceHelper;
    private LinearLayoutManager layoutManager;

    private IMChatAdapter adapter;

    /**
     * 0 until the first non-empty history page has been shown, then -1, which switches later pages
     * from scroll-to-bottom to keeping the reader near the rows seen before.
     */
    int initialScrollFlag = 0;
    /**
     * Separator row most recently built: a row whose timeKey is "1", carrying the time, umiid and
     * state of the message that follows it.
     */
    private IMChatBean.AppendDataBean.ListBean timeKeyItem;

    /**
     * Rows shown by the adapter, oldest first: server messages, local bubbles, pushed messages and
     * separator rows mixed together. The adapter holds this same list object, so it is only
     * changed in place and each change is followed by a notify call.
     */
    private ArrayList<IMChatBean.AppendDataBean.ListBean> messages;

    /**
     * Separators for the page being parsed; positions are indexes into the reversed page before
     * any separator is inserted.
     */
    private ArrayList<IMChatBean.AppendDataBean.ListBean> timeKeyList;

    private Handler faceHandler;


    /**
     * Last row built by sendMessage or onNewMessages; both overwrite it, so sendMessage copies it
     * to a local before posting work to the UI thread.
     */
    private IMChatBean.AppendDataBean.ListBean pendingMessage;

    /**
     * Last bitmap decoded in uploadImage; sendMessage reads its height and width for image
     * messages.
     */
    private Bitmap selectedBitmap;

    private String userUmiid;
    private String chatName;
    private String headUrlPlaceholder;
    private String chatId;
    private ByteArrayOutputStream byteStream;
    private byte[] imageBytes;
    private ExitableLoadingDialog loadingDialog;

    private RelativeLayout rootLayout;


    private Button removeButton;

    private Button newSendButton;

    private Button cancelButton;
    private String copyContent;
    private int selectedPosition = -1;
    private PopupWindow popupWindow;
    private ClipboardManager clipboard;

    /**
     * One thread, so sends run one at a time in the order they are submitted, and every addition
     * to sentRows happens on it in that same order.
     */
    private ExecutorService executor;
    /**
     * Rows whose send request is in flight, in the order the requests were made.
     */
    private final ConcurrentLinkedQueue<IMChatBean.AppendDataBean.ListBean> sentRows = new ConcurrentLinkedQueue<>();

    /**
     * Passed back in the result as text, unchanged.
     */
    private String position;
    private Intent resultIntent;


    /**
     * Blocked flag from the server, passed to the settings screen; empty until a history or reload
     * response sets it.
     */
    private String isBlock = "";
    private String resendContent;
    private String resendMessageId;
    private String resendMsgType;
    /**
     * Ten minutes in milliseconds, 600000; a larger gap between neighbouring messages in a page
     * gets a separator row.
     */
    private long timeGapMillis = 10 * 60 * 1000;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initViews runs first because it creates messages and reads chatId, both of which
        // loadHistory needs; initPopup must run before either popup can be shown.
        super.onCreate(savedInstanceState);
        context = this;
        chatRequestHelper = new IMRequestImpl();
        requestParams = new HashMap<>();
        jsonParams = new JSONObject();
        imageUploader = new OssHelper();
        executor = Executors.newSingleThreadExecutor();
        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        initViews();
        initHandler();
        // First page: no refresh layout is passed, and the offset is 0 because the list is still
        // empty.
        loadHistory(null);
        initIm();
        initImagePicker();
        initPopup();
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_imchat;
    }

    @Override
    public String setTitle() {
        return null;
    }

    /**
     * 初始化控件
     */
    private void initViews() {
        hasSentMessage = false;
        titleRightImage = getTitleRightImg();
        titleRightImage.setImageResource(R.mipmap.more_black);
        titleRightImage.setVisibility(View.VISIBLE);
        titleRightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens settings with request code 201; onActivityResult reloads only when
                // settings also answers with result code 201.
                startActivityForResult(new Intent(context, IMChatSettingActivity.class).putExtra("isBlock", isBlock).putExtra("headUrl", "" + headUrlPlaceholder).putExtra("ummid", "" + userUmiid).putExtra("chatName", "" + chatName).putExtra("chatId", "" + chatId), 201);
            }
        });
        chatId = getIntent().getStringExtra("chatId");
        position = getIntent().getStringExtra("position");
        messages = new ArrayList<>();
        // The adapter and this activity share the messages list object.
        adapter = new IMChatAdapter(context, messages);
        recycle.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(layoutManager);
        adapter.setListener(this);
        // The result for the caller starts with chatId and position; the newest row's fields are
        // added when leaving.
        resultIntent = new Intent();
        resultIntent.putExtra("chatId", "" + chatId);
        resultIntent.putExtra("position", "" + position);
        mRefreshLayout.setEnableRefresh(true);

    }

    @Override
    public void wingetListener() {
        getTitleBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the newest row's content, time, state and type into the result; with an
                // empty list only chatId and position are returned.
                if (messages != null && messages.size() > 0) {
                    resultIntent.putExtra("content", messages.get(messages.size() - 1).getContent());
                    resultIntent.putExtra("time", "" + messages.get(messages.size() - 1).getTime());
                    resultIntent.putExtra("isState", "" + messages.get(messages.size() - 1).getIsState());
                    resultIntent.putExtra("msgType", "" + messages.get(messages.size() - 1).getMsgType());
                }
                // Result 201 wins when settings asked for a reload; otherwise 202 is set only
                // after a send, and with neither no result is set.
                if (!needsRefresh) {
                    if (hasSentMessage) {
                        setResult(202, resultIntent);
                    }
                } else {
                    setResult(201);
                }
                finish();
            }
        });
        imgEmoji.setOnClickListener(this);
        btnSend.setOnClickListener(this);
        editOnMultipleChatfile.setOnTouchListener(this);
        tvSelectImg.setOnClickListener(this);
        //下拉加载更早的聊天记录
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Passes the layout on with the request; the offset comes from countServerRows.
                loadHistory(mRefreshLayout);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select_img:
                startActivityForResult(new Intent(context, ImageGridActivity.class), REQUEST_CODE_PICK_IMAGE);
                break;
            case R.id.img_emoji:
                SystemUtils.hideKeyboard(context);
                //延迟200毫秒再切换表情面板
                faceHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Sent as a message so the toggle itself runs in the handler built by
                        // initHandler.
                        Message msg = new Message();
                        msg.what = AppMessageValues.CHAT_SHOW_DOWN_PANEL_AND_HIDE_KEYBOARD_EMOJI;
                        faceHandler.sendMessage(msg);
                    }
                }, 200);
                break;
            case R.id.btn_send:
                // Whitespace-only input sends nothing, but the keyboard and face panel are still
                // closed below.
                if (!editOnMultipleChatfile.getText().toString().trim().equals("")) {
                    // The text is read again on the executor thread, after this click has
                    // returned.
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            sendMessage("1", "1", "" + editOnMultipleChatfile.getText().toString().trim(), "");
                        }
                    });
                }
                InputMethodManager imeManager = (InputMethodManager) getSystemService(
                        INPUT_METHOD_SERVICE);
                imeManager.hideSoftInputFromWindow(editOnMultipleChatfile.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // The face panel is closed as well, so a send leaves neither the keyboard nor the
                // panel open.
                if (addTool.getVisibility() == View.VISIBLE) {
                    addTool.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * 加载聊天记录
     */
    public void loadHistory(Object isFresh) {
        // Cleared first because loadLatestMessages fills the same map.
        requestParams.clear();
        requestParams.put("umiid", AppConfig.userUmiid);
        requestParams.put("client", AppConfig.appType);
        requestParams.put("utoken", AppConfig.userUtoken);
        requestParams.put("chatId", "" + chatId);
        // The offset is the number of messages in the list, separators not included. Each
        // pull-down asks for the page after everything already in the list.
        requestParams.put("start", "" + countServerRows());
        requestParams.put("length", AppConfig.courseDataPageSize);
        // The IM_CHAT_SURFACE_URL tag routes the response to the history branch of analysisData;
        // isFresh is passed on unchanged.
        chatRequestHelper.loadChat(this, "IM_CHAT_SURFACE_URL", requestParams, false, false, false, isFresh);
    }

    /**
     * Counts rows whose timeKey is not "1". Example: [separator, a, b, separator, c] gives 3, so
     * the next page starts at offset 3.
     */
    private int countServerRows() {
        int count = 0;
        for (IMChatBean.AppendDataBean.ListBean bean : messages) {
            if (bean.getTimeKey() == null || !bean.getTimeKey().equals("1")) {
                count++;
            }
        }
        return count;
    }

    /**
     * 从设置页返回后重新加载
     */
    public void loadLatestMessages() {
        // Always asks for offset 0 under a separate tag; analysisData takes only the blocked flag
        // from this response and leaves the list as it is.
        requestParams.clear();
        requestParams.put("umiid", AppConfig.userUmiid);
        requestParams.put("client", AppConfig.appType);
        requestParams.put("utoken", AppConfig.userUtoken);
        requestParams.put("chatId", "" + chatId);
        requestParams.put("start", "" + 0);
        requestParams.put("length", AppConfig.courseDataPageSize);
        chatRequestHelper.loadChat(this, "IM_CHAT_SURFACE_URL2", requestParams, false, false, false, null);
    }

    /**
     * This runs on the executor thread, so list changes are posted back to the UI thread together
     * with the UI refresh. messageType "1" adds a local bubble that the response fills in
     * later. "2" resends an existing message and adds nothing to the list.
     */
    public void sendMessage(final String messageType, String dataType, String content, String messageId) {
        hasSentMessage = true;
        //messageType(String), 1:普通消息,2:重发
        //dataType(String), 1:文本,2:图片
        //content(String), 聊天内容,上传图片oss地址
        if (messageType.equals("1")) {
            // A new row is built for each new message; it carries no messageId or state until the
            // response fills them in.
            pendingMessage = new IMChatBean.AppendDataBean.ListBean();
            pendingMessage.setUmiid(AppConfig.userUmiid);
            pendingMessage.setTime(System.currentTimeMillis());
            pendingMessage.setMsgType(dataType);
            pendingMessage.setName(AppConfig.userUmalias);
        }
        // Keys left from an earlier send are dropped, so a text send or first-time send carries no
        // old messageId or image size.
        jsonParams.remove("messageId");
        jsonParams.remove("imageHight");
        jsonParams.remove("imageWidth");
        if (messageType != null && messageType.equals("2")) {
            try {
                jsonParams.put("messageId", "" + messageId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // For images the content is the uploaded URL, and the size sent comes from selectedBitmap
        // when one has been decoded.
        if (dataType.equals("2")) {
            if (messageType.equals("1")) {
                pendingMessage.setContent(content);
            }
            if (selectedBitmap != null) {
                try {
                    jsonParams.put("imageHight", "" + selectedBitmap.getHeight());
                    jsonParams.put("imageWidth", "" + selectedBitmap.getWidth());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (messageType.equals("1")) {
                    pendingMessage.setImageHight("" + selectedBitmap.getHeight());
                    pendingMessage.setImageWidth("" + selectedBitmap.getWidth());
                }
            }
        } else if (dataType.equals("1")) {
            if (messageType.equals("1")) {
                pendingMessage.setContent(content);
            }
        }
        // pendingMessage is a field that a later send or onNewMessages can replace before the
        // posted Runnable runs, so the row is fixed here in a final local.
        final IMChatBean.AppendDataBean.ListBean newRow = messageType.equals("1") ? pendingMessage : null;
        if (newRow != null) {
            // Queued before the request is made, so when earlier requests have been answered this
            // row is at the head of sentRows for its response.
            sentRows.add(newRow);
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (messageType.equals("1")) {
                    messages.add(messages.size(), newRow);
                    // When this bubble is the only row, a separator is put in front of it, so the
                    // list starts with a separator just as loaded pages do.
                    if (messages != null && messages.size() == 1) {
                        timeKeyItem = new IMChatBean.AppendDataBean.ListBean();
                        timeKeyItem.setPosition(0);
                        timeKeyItem.setTimeKey("1");
                        timeKeyItem.setUmiid(messages.get(0).getUmiid());
                        timeKeyItem.setTime(messages.get(0).getTime());
                        timeKeyItem.setIsState(messages.get(0).getIsState());
                        messages.add(0, timeKeyItem);
                    }
                    editOnMultipleChatfile.setText("");
                    adapter.notifyDataSetChanged();
                    recycle.smoothScrollToPosition(messages.size() - 1);
                }

            }
        });
        // jsonParams is one object shared by every send. Keys are overwritten on each call rather
        // than rebuilt, and the optional keys are removed first.
        try {
            jsonParams.put("umiid", AppConfig.userUmiid);
            jsonParams.put("client", AppConfig.appType);
            jsonParams.put("utoken", AppConfig.userUtoken);
            jsonParams.put("chatId", chatId);
            jsonParams.put("type", messageType);
            jsonParams.put("msgType", dataType);
            jsonParams.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The response and any failure come back to analysisData and errorhandle under this tag.
        chatRequestHelper.sendChatMessage(this, "IM_CHAT_SEND_MESSAGE", jsonParams.toString(), false, false, false, null);
    }


    /**
     * 初始化切换表情面板的Handler
     */
    private void initHandler() {
        // Created in onCreate without a looper argument, so it handles messages on the UI thread.
        faceHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == AppMessageValues.CHAT_SHOW_DOWN_PANEL_AND_HIDE_KEYBOARD_EMOJI) {
                    rlRecording.setVisibility(View.GONE);

                    // The face helper is built once, on the first toggle, and attached to addTool.
                    if (faceHelper == null) {
                        faceHelper = new SelectFaceHelper(context, addTool);
                        faceHelper.setFaceOpreateListener(faceOprateListener);
                        InputMethodManager imeManager = (InputMethodManager) getSystemService(
                                INPUT_METHOD_SERVICE);
                        imeManager.hideSoftInputFromWindow(editOnMultipleChatfile.getWindowToken(), 0);
                    }
                    // Each message flips the panel: visible becomes gone and gone becomes visible.
                    if (addTool.getVisibility() == View.VISIBLE) {
                        addTool.setVisibility(View.GONE);
                    } else {
                        addTool.setVisibility(View.VISIBLE);
                    }
                }
            }
        };
        circleProgress.setProgress(0);
    }

    /**
     * Edits the input box for face picks and for the panel's delete key.
     */
    SelectFaceHelper.OnFaceOprateListener faceOprateListener = new SelectFaceHelper.OnFaceOprateListener() {

        @Override
        public void onFaceSelected(SpannableString spanEmojiStr) {
            if (spanEmojiStr != null) {
                editOnMultipleChatfile.append(spanEmojiStr);
            }
        }

        @Override
        public void onFaceDeleted() {
            int selection = editOnMultipleChatfile.getSelectionStart();
            String text = editOnMultipleChatfile.getText().toString();
            // When the character before the cursor is ']', everything from the nearest '['
            // before it is removed as one face code. Otherwise only the single
            // character before the cursor is deleted.
            if (selection > 0) {
                String text2 = text.substring(selection - 1, selection);
                // Example: text "hi[abc]" with the cursor at 7: the character before it is ']',
                // lastIndexOf finds '[' at 2, and characters 2 to 6 are deleted, leaving "hi".
                int start = text.lastIndexOf("[", selection - 1);
                if ("]".equals(text2) && start >= 0) {
                    int end = selection;
                    editOnMultipleChatfile.getText().delete(start, end);
                    return;
                }
                // Example: "ab" with the cursor at 2 deletes 'b'; a ']' with no '[' before it is
                // also deleted on its own.
                editOnMultipleChatfile.getText().delete(selection - 1, selection);
            }
        }
    };


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false leaves the touch to the EditText's own handling.
        return false;
    }

    @Override
    public void analysisData(String tag, Object data, int id) {
        // Responses are told apart by the tag passed when each request was made.
        if (tag.equals("IM_CHAT_SURFACE_URL")) {
            IMChatBean imChatBean = (IMChatBean) data;
            IMChatBean.AppendDataBean.UserBean userBean = imChatBean.getAppendData().getUser();
            // User fields are read from every history page, the first and later ones alike.
            isBlock = userBean.getIsBlock();
            userUmiid = userBean.getUmiid();
            headUrlPlaceholder = userBean.getHeadUrl();
            chatName = userBean.getName();
            if (chatName != null && !chatName.equals("")) {
                getTitleText().setText(chatName);
            } else {
                getTitleText().setText(getString(R.string.no_know));
            }
            List<IMChatBean.AppendDataBean.ListBean> listBeans = imChatBean.getAppendData().getList();
            if (listBeans != null && listBeans.size() > 0) {

                // Pages arrive newest first and are reversed to oldest first so they can be put in
                // front of the list as one block.
                Collections.reverse(listBeans);

                // Because lastTime starts at the first message's own time, index 0 never gets a
                // separator here; the head separator is added after the merge.
                long lastTime = listBeans.get(0).getTime();

                timeKeyList = new ArrayList<>();
                for (int i = 0; i < listBeans.size(); i++) {
                    if (i != 0) {
                        lastTime = listBeans.get(i - 1).getTime();
                    }

                    // Example with times 0, 5, 20 and 22 minutes: only index 2 is more than ten
                    // minutes after its neighbour (15 minutes), so one separator with position 2
                    // is recorded.
                    if (listBeans.get(i).getTime() - lastTime > timeGapMillis) {
                        timeKeyItem = new IMChatBean.AppendDataBean.ListBean();
                        timeKeyItem.setPosition(i);
                        timeKeyItem.setTimeKey("1");
                        timeKeyItem.setUmiid(listBeans.get(i).getUmiid());
                        timeKeyItem.setTime(listBeans.get(i).getTime());
                        timeKeyItem.setIsState(listBeans.get(i).getIsState());
                        timeKeyList.add(timeKeyItem);
                    }
                }

                for (int i = 0; i < timeKeyList.size(); i++) {
                    // Each earlier insertion shifts the later rows by one, hence position plus i.
                    // Example: separators at 2 and 5 in m0..m5 go in at 2 and 6, giving [m0, m1,
                    // sep, m2, m3, m4, sep, m5].
                    listBeans.add(timeKeyList.get(i).getPosition() + i, timeKeyList.get(i));
                }

                // The older page goes in front of the rows already shown.
                messages.addAll(0, listBeans);

                // Every non-empty load leaves a separator at index 0; the one that headed the
                // previous page stays where the two pages meet.
                if (messages.get(0) == null || messages.get(0).getTimeKey() == null || !messages.get(0).getTimeKey().equals("1")) {
                    timeKeyItem = new IMChatBean.AppendDataBean.ListBean();
                    timeKeyItem.setPosition(0);
                    timeKeyItem.setTimeKey("1");
                    timeKeyItem.setUmiid(messages.get(0).getUmiid());
                    timeKeyItem.setTime(messages.get(0).getTime());
                    timeKeyItem.setIsState(messages.get(0).getIsState());
                    messages.add(0, timeKeyItem);
                }
                adapter.notifyDataSetChanged();
                if (initialScrollFlag == 0) {
                    recycle.scrollToPosition(messages.size() - 1);
                    initialScrollFlag = -1;
                } else {
                    // A head separator is always added in front of a non-empty page, so index
                    // listBeans.size() is the newest row of the page just added; the list then
                    // scrolls a further 80% of the display height.
                    recycle.scrollToPosition(listBeans.size());
                    WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    recycle.smoothScrollBy(0, (int) (manager.getDefaultDisplay().getHeight() * 0.8));
                }
            } else {
                // An empty page turns pull-down off, so no further pages are asked for past the
                // oldest message.
                mRefreshLayout.setEnableRefresh(false);
            }
        } else if (tag.equals("IM_CHAT_SURFACE_URL2")) {
            IMChatBean imChatBean = (IMChatBean) data;
            isBlock = imChatBean.getAppendData().getUser().getIsBlock();
        } else if (tag.equals("IM_CHAT_SEND_MESSAGE")) {
            // Each response updates the row its request was sent for, taken in send order from
            // sentRows. Type "1" is a bubble added by sendMessage, any other type is the row
            // chosen in the resend popup.
            IMChatMessageBean.AppendDataBean appendDataBean = ((IMChatMessageBean) data).getAppendData();
            IMChatBean.AppendDataBean.ListBean sentRow = sentRows.poll();
            if (appendDataBean.getType().equals("1")) {
                sentRow.setIsState(appendDataBean.getIsState());
                sentRow.setMessageId(appendDataBean.getMessageId());
                sentRow.setNoticeMessage(appendDataBean.getNoticeMessage());
                // An empty or missing imgUrl keeps the row's current imgUrl.
                if (appendDataBean.getImgUrl() != null && !appendDataBean.getImgUrl().equals("")) {
                    sentRow.setImgUrl(appendDataBean.getImgUrl());
                }
                adapter.notifyDataSetChanged();
            } else {
                if (sentRow != null) {
                    sentRow.setIsState(appendDataBean.getIsState());
                    sentRow.setMessageId(appendDataBean.getMessageId());
                    sentRow.setNoticeMessage(appendDataBean.getNoticeMessage());
                    if (appendDataBean.getImgUrl() != null && !appendDataBean.getImgUrl().equals("")) {
                        sentRow.setImgUrl(appendDataBean.getImgUrl());
                    }
                    adapter.notifyDataSetChanged();
                }
            }
            // loadingDialog is only created in uploadImage, so it stays null until the first image
            // is picked.
            if (loadingDialog != null) {
                loadingDialog.dismiss(context);
            }
        }

    }


    @Override
    public void errorhandle(String tag, Call call, Exception error, int id) {
        if (tag.equals("IM_CHAT_SEND_MESSAGE")) {
            // A failed send marks the row it was sent for with state 2.
            IMChatBean.AppendDataBean.ListBean sentRow = sentRows.poll();
            if (sentRow != null) {
                sentRow.setIsState(2);
                adapter.notifyDataSetChanged();
            }
            if (loadingDialog != null) {
                loadingDialog.dismiss(context);
            }
        }
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> msgs) {
        for (TIMMessage timMessage : msgs) {
            for (int i = 0; i < timMessage.getElementCount(); i++) {
                TIMElem timElem = timMessage.getElement(i);
                if (timElem.getType() == TIMElemType.Custom) {
                    byte[] byteArray = ((TIMCustomElem) timElem).getData();
                    // An empty payload returns true at once, so the rest of this batch is not
                    // read.
                    if (byteArray == null || byteArray.length == 0) {
                        return true;
                    }
                    // Decoded with the platform default charset.
                    String customStr = new String(byteArray);
                    try {
                        JSONObject jsonParams = new JSONObject(customStr);
                        if (jsonParams.has("server") && jsonParams.getInt("server") == AppConfig.imServer) {
                            // chatId is read as an int and compared as text with this screen's
                            // chatId string.
                            if (jsonParams.has("chatId") && ("" + jsonParams.getInt("chatId")).equals(chatId)) {
                                // Every field below is required: a missing key throws
                                // JSONException, the trace is printed and no row is added for that
                                // message.
                                pendingMessage = new IMChatBean.AppendDataBean.ListBean();
                                pendingMessage.setNoticeMessage(jsonParams.getString("noticeMessage"));
                                pendingMessage.setMessageId(jsonParams.getInt("messageId"));
                                pendingMessage.setIsState(jsonParams.getInt("isState"));
                                pendingMessage.setName(jsonParams.getString("name"));

                                pendingMessage.setTime(jsonParams.getLong("time"));
                                pendingMessage.setImgUrl(jsonParams.getString("imgUrl"));
                                pendingMessage.setContent(jsonParams.getString("content"));
                                pendingMessage.setMsgType("" + jsonParams.getInt("msgType"));
                                pendingMessage.setUmiid("" + jsonParams.getInt("umiid"));

                                pendingMessage.setImageWidth("" + jsonParams.getInt("imageWidth"));
                                pendingMessage.setImageHight("" + jsonParams.getInt("imageHight"));
                                // Appended at the end, newest last, with no separator even after a
                                // long gap.
                                messages.add(messages.size(), pendingMessage);
                                if (messages != null && messages.size() > 0) {
                                    adapter.notifyItemInserted(messages.size() - 1);
                                }
                                recycle.scrollToPosition(messages.size() - 1);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return false;
    }

    /**
     * 初始化IM
     */
    public void initIm() {
        // Logs in to IM only when getNetworkType returns 1; for any other value no login is tried
        // and no message listener is added.
        int netType = NetworkUtils.getNetworkType(AppConfig.appContext);
        switch (netType) {
            case 1:
                loginIm();
                break;
            default:
                break;
        }
    }

    /**
     * IM登录
     */
    private void loginIm() {
        // A signature is requested only when a token is saved and the SDK's logged-in user differs
        // from the app user.
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            sigRequestHelper = new HomeRequestImpl();
            if (TIMManager.getInstance().getLoginUser() == null || !TIMManager.getInstance().getLoginUser().equals(AppConfig.userUmiid)) {
                sigParams = new HashMap<>();
                sigParams.put("umiid", AppConfig.userUmiid);
                sigParams.put("utoken", AppConfig.userUtoken);
                sigRequestHelper.loginIm(this, "GET_IM_SIG", sigParams, false, false, false, null);
            }
        }
        //注册消息监听器
        TIMManager.getInstance().addMessageListener((TIMMessageListener) context);
    }

    /**
     * Single image, camera allowed, no cropping.
     */
    private void initImagePicker() {
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setCrop(false);        //是否裁剪
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪框的宽度
        imagePicker.setFocusHeight(800);  //裁剪框的高度
        imagePicker.setOutPutX(1000);//保存文件的宽度
        imagePicker.setOutPutY(1000);//保存文件的高度
        imagePicker.setMultiMode(false);
    }

    /**
     * Loads picker thumbnails from local file paths, showing default_image while loading and on
     * error.
     */
    class GlideImageLoader implements ImageLoader {

        @Override
        public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
            Glide.with(activity)
                    .load(Uri.fromFile(new File(path)))
                    .error(R.mipmap.default_image)
                    .placeholder(R.mipmap.default_image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
        }

        @Override
        public void clearMemoryCache() {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker items are read only for REQUEST_CODE_PICK_IMAGE; request and result code 201 from
        // settings mark the screen for reload.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null && requestCode == REQUEST_CODE_PICK_IMAGE) {
                // Only the first item is used later, and the picker is limited to one.
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images == null || images.size() < 1) {
                    return;
                }
                uploadImage(images);
            }
        } else if (requestCode == 201 && resultCode == 201) {
            needsRefresh = true;
            loadLatestMessages();
        }
    }

    private void uploadImage(ArrayList<ImageItem> images) {
        // The dialog shown here is closed by the send's response or error, or in this method when
        // the upload fails.
        loadingDialog = ExitableLoadingDialog.getInstance();
        loadingDialog.show(context);
        // Kept in selectedBitmap so that sendMessage can send its height and width; the bytes are
        // JPEG at quality 100.
        selectedBitmap = ImageUtil.loadSampledBitmap(images.get(0).path);
        byteStream = new ByteArrayOutputStream();
        selectedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteStream);
        imageBytes = byteStream.toByteArray();
        if (imageBytes != null) {
            imageUploader.uploadBytes(imageBytes, OssPathUtils.buildImMessagePath(".jpg"), new OssHelper.OssTransferCallback() {
                @Override
                public void onSuccess(final String remoteUrl) {
                    // The send goes through the UI thread and then the executor, so it waits
                    // behind any send already running.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            executor.execute(new Runnable() {
                                @Override
                                public void run() {
                                    sendMessage("1", "2", "" + remoteUrl, "");
                                }
                            });
                        }
                    });
                }

                @Override
                public void onError() {
                    // On upload failure no message row is added.
                    loadingDialog.dismiss(context);
                    ToastHelper.showTopToast(context, getString(R.string.network_error));
                }
            });
        } else {
            loadingDialog.dismiss(context);
            ToastHelper.showTopToast(context, getString(R.string.string_err_img));
        }
    }


    public void initPopup() {
        // One popup serves both copy and resend; the newSendButton text, set by whichever method
        // opens it, decides the action on click.
        popupWindow = new PopupWindow(context);
        View view = getLayoutInflater().inflate(R.layout.im_chat_pop, null);

        popupLayout = (LinearLayout) view.findViewById(R.id.ll_popup);
        rootLayout = (RelativeLayout) view.findViewById(R.id.rl_root);
        newSendButton = (Button) view.findViewById(R.id.btn_new_send);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        removeButton = (Button) view.findViewById(R.id.btn_remove);

        // Only the copy or resend button and the cancel button are shown.
        removeButton.setVisibility(View.GONE);
        newSendButton.setVisibility(View.VISIBLE);

        popupWindow.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setContentView(view);

        newSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copy mode is recognised by comparing the button text with the string_copy
                // resource; null or empty content copies an empty string.
                if (newSendButton.getText().toString().trim().equals(getString(R.string.string_copy))) {
                    if (copyContent != null && !copyContent.equals("")) {
                        clipboard.setText(copyContent);
                    } else {
                        clipboard.setText("");
                    }

                } else {
                    // Resend: the row is marked state 3 and redrawn at once, and its own object is
                    // captured so the response updates it even if rows shift in the list.
                    messages.get(selectedPosition).setIsState(3);
                    adapter.notifyItemChanged(selectedPosition);
                    final IMChatBean.AppendDataBean.ListBean resendRow = messages.get(selectedPosition);
                    executor.execute(new Runnable() {
                        @Override
                        public void run() {
                            // Queued on the executor just before its send, so the queue order
                            // matches request order across all sends.
                            sentRows.add(resendRow);
                            sendMessage("2", resendMsgType, resendContent, resendMessageId);
                        }
                    });
                }
                popupWindow.dismiss();
                popupLayout.clearAnimation();
            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                popupLayout.clearAnimation();
            }
        });
    }

    private LinearLayout popupLayout;

    public void showResendPopup(String msgType, String content, String messageId, int position) {
        // selectedPosition is set only here. The resend button uses it to find the resent row.
        selectedPosition = position;
        resendMsgType = msgType;
        resendContent = content;
        resendMessageId = messageId;
        // Switches the shared button to resend mode; the values stored above are read when it is
        // clicked.
        newSendButton.setText(R.string.string_new_send);
        popupLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.activity_translate_in));
        popupWindow.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onMessageLongClick(int position) {
        // Copy mode; selectedPosition is left unchanged, so it still names the last row chosen for
        // resend.
        newSendButton.setText(R.string.string_copy);
        copyContent = messages.get(position).getContent();
        popupLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.activity_translate_in));
        popupWindow.showAtLocation(rlParent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Runs for any key, not just back, and sets the same result as the title back button
        // before the default handling.
        if (messages != null && messages.size() > 0) {
            resultIntent.putExtra("content", messages.get(messages.size() - 1).getContent());
            resultIntent.putExtra("time", "" + messages.get(messages.size() - 1).getTime());
            resultIntent.putExtra("isState", "" + messages.get(messages.size() - 1).getIsState());
            resultIntent.putExtra("msgType", "" + messages.get(messages.size() - 1).getMsgType());
        }
        if (!needsRefresh) {
            if (hasSentMessage) {
                setResult(202, resultIntent);
            }
        } else {
            setResult(201);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Pairs with addMessageListener in loginIm, so pushed messages stop reaching this screen
        // once it is destroyed.
        TIMManager.getInstance().removeMessageListener(this);
        super.onDestroy();
    }

}
