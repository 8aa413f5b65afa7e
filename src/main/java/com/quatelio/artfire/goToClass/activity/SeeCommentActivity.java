/*
 * Shows one discussion entry, with the author's avatar, name and text, above a list of its comment
 * rows, and lets the user delete rows, open a row's image or share the entry. initViews sends a
 * single GET_COMMENT_LIST request, and analysisData uses the reply to fill the header, choose a
 * cover image, decide whether sharing is offered and append the rows to the list behind the
 * adapter. deleteComment queues a row in pendingDeletes and posts DEL_COMMENT. Each success
 * removes the oldest queued row from the list, and each error drops it from the queue without
 * touching the list, so replies are matched to requests in the order they were sent. resultCode
 * changes from 0 to 3 after any successful delete and is handed back when the user leaves through
 * the title back button or the back key.
 */
package com.quatelio.artfire.goToClass.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.goToClass.adapter.SeeCommentAdapter;
import com.quatelio.artfire.goToClass.bean.DiscussBean;
import com.quatelio.artfire.goToClass.bean.SeeCommentBean;
import com.quatelio.artfire.goToClass.request.CommentRequester;
import com.quatelio.artfire.goToClass.request.SeeCommentRequester;
import com.quatelio.artfire.imgDots.activity.ImageBrowseActivity;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.share.SharePopup;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.views.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class SeeCommentActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {

    /**
     * ButterKnife.bind in onCreate injects these views, so they are null before that call.
     */
    @BindView(R.id.image_head)
    ImageView imageHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.lv_comment)
    MyListView lvComment;
    @BindView(R.id.tv_comment_title)
    TextView tvCommentTitle;
    /**
     * Author alias from the last list reply, or a fixed fallback. It is used as the share title
     * and passed to the image browser.
     */
    String userAlias;
    /**
     * Taken from the list reply. It stays null when the reply has no dcid, and then the share
     * button is hidden. When set, it is appended to the share URL.
     */
    String discussId;
    /**
     * Share image: the first row's imageurl2, else its imageurl1, else empty. It stays "" until a
     * reply with rows arrives.
     */
    String coverUrl = "";

    private SeeCommentAdapter commentAdapter;
    private List<SeeCommentBean.AppendDataBean.ListBean> commentList;
    /**
     * Reused on every tap and cleared first, so it holds exactly one bean when the browser is
     * opened.
     */
    private ArrayList<DiscussBean.AppendDataBean.L1Bean> browseBeans;
    private Map<String, String> requestParams;
    private CommentRequester commentPresenter;
    private String pageTitle;
    private DiscussBean.AppendDataBean.L1Bean selectedComment;
    private JSONObject deleteJson;
    /**
     * Starts at 0 and becomes 3 once any DEL_COMMENT succeeds. It is the value passed to setResult
     * on leaving.
     */
    private int resultCode;
    private int deletePosition;
    /**
     * FIFO queue of rows whose DEL_COMMENT reply has not arrived yet. A success removes its head
     * from commentList, and an error only drops its head.
     */
    private final List<SeeCommentBean.AppendDataBean.ListBean> pendingDeletes = new ArrayList<>();
    /**
     * Discussion id from the intent, defaulting to 0. It is sent as "discussid" in the list
     * request.
     */
    private int dcId;
    private boolean isTeacher;
    private ImageView titleBackView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before initViews, which uses tvCommentTitle, lvComment and the header
        // views.
        ButterKnife.bind(this);
        isTeacher = getIntent().getBooleanExtra("isTeacher", false);
        pageTitle = getIntent().getStringExtra("title");
        dcId = getIntent().getIntExtra("dcId", 0);
        initViews();
    }

    @Override
    public String setTitle() {
        return getString(R.string.tv_comment);
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_see_comment;
    }

    @Override
    public void wingetListener() {
        lvComment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                browseBeans.clear();
                // Converts the tapped row into an L1Bean by serializing it to JSON and parsing
                // that JSON as the other type, then fills in the image URL and size by hand.
                selectedComment = GsonUtil.fromJson2(GsonUtil.toJson2(commentList.get(position)), DiscussBean.AppendDataBean.L1Bean.class);
                selectedComment.setDcfurl1(commentList.get(position).getImageurl1());
                // Size string "w,h" comes from the first entry of the row's comment list. For
                // example, w 800 and h 600 give "800,600".
                selectedComment.setDcfurl1wh(commentList.get(position).getCommentlist().get(0).getVoiceimageparam().getImagewh().getW() + "," + commentList.get(position).getCommentlist().get(0).getVoiceimageparam().getImagewh().getH());
                browseBeans.add(selectedComment);
                Intent intent = new Intent(SeeCommentActivity.this, ImageBrowseActivity.class);
                // Position is sent as the string "0" because the list passed holds only this one
                // bean.
                intent.putExtra("position", "0");
                intent.putExtra("beans", browseBeans);
                intent.putExtra("umalias", userAlias);
                startActivity(intent);
            }
        });
    }


    /**
     * The list, the adapter and the requester are all created before requestCommentList, because
     * the reply appends straight into commentList.
     */
    private void initViews() {
        resultCode = 0;
        titleBackView = getTitleBack();
        titleBackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title back button returns the same result code as the back key in onKeyDown.
                setResult(resultCode);
                finish();
            }
        });
        if (!TextUtils.isEmpty(pageTitle)) {
            tvCommentTitle.setText(pageTitle);
        }
        browseBeans = new ArrayList<>();
        commentList = new ArrayList<>();
        commentAdapter = new SeeCommentAdapter(this, commentList);
        lvComment.setAdapter(commentAdapter);
        requestParams = new HashMap<>();
        commentPresenter = new SeeCommentRequester();
        requestCommentList();
    }


    private void requestCommentList() {
        // The shared map is cleared so that keys from an earlier request never leak into this one.
        requestParams.clear();
        requestParams.put("umiid", AppConfig.userUmiid);
        requestParams.put("discussid", dcId + "");
        requestParams.put("direction", "1");
        // The reply comes back through analysisData with this tag. Its rows are appended, not
        // swapped in, so each call adds to the list already shown.
        commentPresenter.getCommentList(this, "GET_COMMENT_LIST", requestParams, true, true, true, null);
    }

    /**
     * Sends credentials plus the row's imageid as "commentid". position must be a valid index into
     * commentList at call time. A JSONException is only printed, and the request is still sent.
     */
    public void deleteComment(int position) {
        // The row is queued below; each DEL_COMMENT response removes the oldest queued row.
        deletePosition = position;
        deleteJson = new JSONObject();
        try {
            deleteJson.put("umiid", AppConfig.userUmiid);
            deleteJson.put("utoken", AppConfig.userUtoken);
            deleteJson.put("client", AppConfig.appType);
            deleteJson.put("commentid", commentList.get(position).getImageid() + "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Queued before posting, so the reply handler always finds this row at or behind the head
        // of the queue.
        pendingDeletes.add(commentList.get(position));
        commentPresenter.postCommentText(this, "DEL_COMMENT", deleteJson.toString(), true, true, true, null);
    }


    @Override
    public void analysisData(String tag, Object json, int id) {
        // Dispatches on tag. Only GET_COMMENT_LIST and DEL_COMMENT change any state.
        if (tag.equals("GET_COMMENT_LIST")) {
            SeeCommentBean seeCommentBean = (SeeCommentBean) json;

            if (!TextUtils.isEmpty(seeCommentBean.getAppendData().getDiscuss().getO2().getUmalias())) {
                userAlias = seeCommentBean.getAppendData().getDiscuss().getO2().getUmalias();
            } else {
                userAlias = "绘坊";
            }

            // A non-empty dcid shows the share icon and routes its click to onClick. An empty one
            // hides the icon.
            if (!TextUtils.isEmpty(seeCommentBean.getAppendData().getDiscuss().getO1().getDcid())) {
                discussId = seeCommentBean.getAppendData().getDiscuss().getO1().getDcid();
                getTitleRightImg().setVisibility(View.VISIBLE);
                getrlTitleRight().setOnClickListener(this);
            } else {
                discussId = null;
                getTitleRightImg().setVisibility(View.GONE);
            }


            // An empty avatar URL is still passed to the loader, as "".
            if (TextUtils.isEmpty(seeCommentBean.getAppendData().getDiscuss().getO2().getUmlargepic())) {
                ImageLoader2.loadSizedUrlHeadAll("", imageHead);
            } else {
                ImageLoader2.loadSizedUrlHeadAll(seeCommentBean.getAppendData().getDiscuss().getO2().getUmlargepic(), imageHead);
            }
            if (!TextUtils.isEmpty(seeCommentBean.getAppendData().getDiscuss().getO2().getUmalias())) {
                tvName.setText(seeCommentBean.getAppendData().getDiscuss().getO2().getUmalias());
            }
            if (!TextUtils.isEmpty(seeCommentBean.getAppendData().getDiscuss().getO1().getDccontent())) {
                tvContent.setText(seeCommentBean.getAppendData().getDiscuss().getO1().getDccontent());
            }
            // Cover choice, worked through: a first row with imageurl2 "a.jpg" gives "a.jpg". With
            // imageurl2 empty and imageurl1 "b.jpg" it gives "b.jpg". An empty reply list leaves
            // coverUrl unchanged.
            if (seeCommentBean.getAppendData().getList() != null && seeCommentBean.getAppendData().getList().size() > 0) {
                if (!TextUtils.isEmpty(seeCommentBean.getAppendData().getList().get(0).getImageurl2())) {
                    coverUrl = seeCommentBean.getAppendData().getList().get(0).getImageurl2();
                } else if (!TextUtils.isEmpty(seeCommentBean.getAppendData().getList().get(0).getImageurl1())) {
                    coverUrl = seeCommentBean.getAppendData().getList().get(0).getImageurl1();
                } else {
                    coverUrl = "";
                }
            }
            if (seeCommentBean.getAppendData().getList() != null) {
                commentList.addAll(seeCommentBean.getAppendData().getList());
            }
            commentAdapter.notifyDataSetChanged();
        } else if (tag.equals("DEL_COMMENT")) {
            // Any single successful delete is enough to set this result code.
            resultCode = 3;
            // Removes the row that was sent for deletion, in the order the requests were sent.
            commentList.remove(pendingDeletes.remove(0));
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {
        // A failed delete drops the oldest queued row so the later replies stay lined up with
        // their rows. Failed list requests are ignored.
        if ("DEL_COMMENT".equals(tag) && !pendingDeletes.isEmpty()) {
            pendingDeletes.remove(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点击返回按钮响应的事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the back key sets the result here. Every key is still passed on to the default
            // handling.
            setResult(resultCode);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        // The share title is the alias plus a fixed suffix, or the fallback name. The URL is
        // imgNoteUrl followed by "dcid=" and discussId, so discussId "57" ends the URL with
        // "dcid=57".
        if (v.getId() == R.id.rl_title_right) {
            ShareBean shareBean = new ShareBean();
            if (!TextUtils.isEmpty(userAlias)) {
                shareBean.setTitle(userAlias + "的作品点评");
            } else {
                shareBean.setTitle("绘坊");
            }
            shareBean.setDesc("学艺术，上绘坊！");
            shareBean.setHeadimg(coverUrl);
            shareBean.setUrl(ApiUrls.imgNoteUrl + "dcid=" + discussId);
            new SharePopup(this, shareBean);
        }
    }
}
