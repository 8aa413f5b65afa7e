/*
 * Shows a paged list of community items, loaded either by the viewer's requestUmiid or by tudId
 * when the intent's isRecommend flag is set. Both modes send the tag COMMUNITY_DETAILS_URL, and
 * analysisData appends each response to commentList, the list the adapter renders. The current
 * size of that list is the next page's start offset, so refreshes and edit results clear it before
 * requesting again. A bottom popup acts on the item whose index showPopup stored in selectedIndex:
 * edit, delete, collect and report. Replies from CommentInputDialog are added to the local list
 * right away and posted afterwards.
 */
package com.quatelio.artfire.community.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.animation.BaseAnimation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quatelio.artfire.R;
import com.quatelio.artfire.alishort.play.PlayShortVideoActivity;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.community.bean.CommentEvent;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.network.DefaultRequestSender;
import com.quatelio.artfire.home.model.HomeRequester;
import com.quatelio.artfire.home.model.TalentPoolApiImpl;
import com.quatelio.artfire.home.model.HomeRequestsImpl;
import com.quatelio.artfire.home.activity.CommunityEditActivity;
import com.quatelio.artfire.home.adapter.CommunityAbsorbedRecycleAdapter;
import com.quatelio.artfire.home.adapter.CommentReplyAdapter;
import com.quatelio.artfire.home.bean.CommunityAbsorbedBean;
import com.quatelio.artfire.personalCenter.adapter.SpacesItemBottom5UserWork;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.CommentInputDialog;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.views.CustomLoadMoreView;
import com.quatelio.artfire.views.MyDialog;
import com.quatelio.artfire.views.blastView.GoodView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评论详情
 */

public class CommunityCommentDetailsActivity extends BaseActivity implements BaseQuickAdapter.RequestLoadMoreListener, ResponseCallback, CommunityAbsorbedRecycleAdapter.ItemActionListener {


    Unbinder unbinder;
    /**
     * Backing list that the adapter renders directly, so every change here is followed by a notify
     * call; its size also sets the "start" offset of the next request.
     */
    private ArrayList<CommunityAbsorbedBean.AppendDataBean.ListBean> commentList;
    private CommunityAbsorbedRecycleAdapter adapter;
    private Context context;
    private ShareBean shareBean;
    private HomeRequestsImpl networkHelper;
    /**
     * One map reused by both detail requests, so a key put once (such as "umiid") stays in every
     * later request.
     */
    private HashMap<String, String> params;
    private String requestUmiid;
    private DefaultRequestSender collectHelper;
    private HomeRequester focusHelper;
    /**
     * Set by showPopup from its tudId argument and used by collect, uncollect and delete; the
     * collect handler resets it to "" afterwards.
     */
    private String collectId;
    /**
     * Index into commentList of the item the popup currently acts on; set only in showPopup.
     */
    private int selectedIndex;
    private LinearLayout popupLayout;
    private PopupWindow popupWindow;
    private Button deleteButton;
    private Button cancelButton;
    private Button editButton;
    private View lineFirst;
    private View lineSecond;
    private Button collectionButton;
    private Button shareButton;
    private String tudId;
    /**
     * Fixed for the activity's lifetime; it picks the request method, the page title and whether
     * the popup's divider lines show.
     */
    private boolean isRecommend;
    private String publishInfo;
    private AnimationDrawable loadingAnim;
    private String collectState;
    private GoodView goodView;
    private LinearLayout footLayout;
    private String length;
    /**
     * Adapter index, as a string, that the list scrolls to after the first successful load.
     */
    private String position;
    private String ttId;
    private HomeRequestsImpl replyHelper;


    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.iv_anim)
    ImageView ivAnim;
    @BindView(R.id.ll_parent)
    RelativeLayout rlRoot;
    private String name;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra yields null for a missing extra; length and position rely on that null to
        // mean "not given".
        requestUmiid = getIntent().getStringExtra("requestUmiid");
        position = getIntent().getStringExtra("position");
        length = getIntent().getStringExtra("length");
        isRecommend = getIntent().getBooleanExtra("isRecommend", false);
        tudId = getIntent().getStringExtra("tudId");
        ttId = getIntent().getStringExtra("ttId");
        name = getIntent().getStringExtra("name");
        // Replaces the field's default of "1" with the extra, which is null when the caller gives
        // none.
        videoType = getIntent().getStringExtra("videoType");
        context = this;
        networkHelper = new HomeRequestsImpl();
        params = new HashMap<>();
        collectHelper = new DefaultRequestSender();
        focusHelper = new TalentPoolApiImpl();
        replyHelper = new HomeRequestsImpl();
        // mRefreshLayout is read here, so the view binding must already be done by
        // BaseActivity.onCreate.
        mRefreshLayout.setEnableRefresh(true);

        goodView = new GoodView(this);
        // Frame animation that playLoadingAnim runs once and then hides.
        loadingAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.meet_anim);
        ivAnim.setBackgroundDrawable(loadingAnim);
        ivAnim.setVisibility(View.GONE);
        // Subscribes to CommentEvent; onDestroy unregisters, so the two calls must stay paired.
        EventBus.getDefault().register(this);
        // initRecycler creates commentList, and both request methods read commentList.size(), so
        // it must run before the first request.
        initRecycler();
        initPopup();
        // The first load passes a null tag, while pull-to-refresh passes the refresh layout and
        // paging passes the adapter.
        if (isRecommend) {
            requestDetailsByTudId(null);
        } else {
            requestDetailsByRequestId(null);
        }

    }

    @Override
    public void wingetListener() {
        // Pull-to-refresh starts over from offset 0: it clears the list, hides the end footer and
        // loads the first page again.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                commentList.clear();
                adapter.notifyDataSetChanged();
                // Attaches the load-more listener again so paging works after an earlier
                // loadMoreEnd.
                adapter.setOnLoadMoreListener(CommunityCommentDetailsActivity.this);
                footLayout.setVisibility(View.GONE);
                if (isRecommend) {
                    requestDetailsByTudId(mRefreshLayout);
                } else {
                    requestDetailsByRequestId(mRefreshLayout);
                }
            }
        });

    }

    /**
     * Requests the next page for requestUmiid. For example, with 20 items loaded and no length
     * extra, it sends start "20" and length AppConfig.discussListPageSize. A null requestUmiid is
     * sent as the text "null". The reply arrives in analysisData under the COMMUNITY_DETAILS_URL
     * tag.
     */
    private void requestDetailsByRequestId(Object tag) {

        if (AppConfig.userUmiid != null && !AppConfig.userUmiid.equals("")) {
            params.put("umiid", AppConfig.userUmiid);
        }
        params.put("start", "" + commentList.size());
        // When the intent gives no length, the page size falls back to AppConfig.discussListPageSize.
        params.put("length", length == null ? AppConfig.discussListPageSize : length);
        params.put("requestUmiid", "" + requestUmiid);
        params.put("type", "2");
        networkHelper.headFragmentWithParams(this, null, "COMMUNITY_DETAILS_URL", params,
                true, true, false, tag);

    }

    /**
     * Recommendation counterpart of requestDetailsByRequestId. It uses the same offset rule and
     * response tag, but it keys on tudId, sends no "type" and goes through
     * patchFragmentWithParams.
     */
    public void requestDetailsByTudId(Object tag) {

        if (AppConfig.userUmiid != null && !AppConfig.userUmiid.equals("")) {
            params.put("umiid", AppConfig.userUmiid);
        }
        params.put("start", "" + commentList.size());
        params.put("length", length == null ? AppConfig.discussListPageSize : length);
        params.put("tudId", "" + tudId);
        networkHelper.patchFragmentWithParams(this, null, "COMMUNITY_DETAILS_URL", params,
                true, true, false, tag);
    }

    /**
     * Builds the list, its adapter and the end footer; the adapter holds commentList itself, not a
     * copy made here.
     */
    private void initRecycler() {

        commentList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(linearLayoutManager);
        adapter = new CommunityAbsorbedRecycleAdapter(this, null, R.layout.community_absorbed, commentList, goodView);
        adapter.setVideoType(videoType);
        adapter.addOnItemActionListener(this);
        // The first two items appear without the load animation.
        adapter.setNotDoAnimationCount(2);
        // Items appear as they are bound, fading in from half opacity and stretching vertically
        // from half height.
        adapter.openLoadAnimation(new BaseAnimation() {

            @Override
            public Animator[] getAnimators(View view) {
                return new Animator[]{
                    ObjectAnimator.ofFloat(view, "alpha", 0.5f, 1f),
                    ObjectAnimator.ofFloat(view, "scaleY", 0.5f, 1f)
                };
            }
        });
        recycle.setAdapter(adapter);
        recycle.setHasFixedSize(true);
        recycle.setNestedScrollingEnabled(false);
        SpacesItemBottom5UserWork spacesItemBottom5UserWork = new SpacesItemBottom5UserWork(context, 10, true);
        recycle.addItemDecoration(spacesItemBottom5UserWork);
        // The footer marks the end of the list; analysisData shows it only once no more data is
        // expected.
        View footerView = LayoutInflater.from(context).inflate(R.layout.pull_to_foot, null);
        adapter.setFooterView(footerView);
        footLayout = (LinearLayout) footerView.findViewById(R.id.pull_to_foot);
        footLayout.setVisibility(View.GONE);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Binding load-more to the RecyclerView makes scrolling near the bottom call
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, recycle);

    }

    @Override
    public void analysisData(String tag, Object data, int id) {
        // The title is set on every details response, because setTitle returns null and the page
        // starts without one.
        if (tag.equals("COMMUNITY_DETAILS_URL")) {
            if (!isRecommend) {
                if (name != null) {
                    getTitleText().setText(name + getString(R.string.string_de_works));
                } else {
                    getTitleText().setText("作品");
                }

            } else {
                getTitleText().setText(getString(R.string.string_find));
            }

            // Assumes getAppendData() is non-null; only the inner list is checked for null.
            CommunityAbsorbedBean communityAbsorbedBean = (CommunityAbsorbedBean) data;
            List<CommunityAbsorbedBean.AppendDataBean.ListBean> list = communityAbsorbedBean.getAppendData().getList();
            if (list != null) {
                commentList.addAll(list);
            }
            // Paging ends when nothing has been loaded at all or the latest page came back empty.
            // With 20 items already shown and an empty page, the second branch ends paging and
            // shows the footer. A non-empty page hides the footer and leaves paging open.
            if (commentList != null && commentList.size() == 0) {
                adapter.loadMoreEnd(true);
                footLayout.setVisibility(View.VISIBLE);
            } else if (list != null && list.size() == 0) {
                adapter.loadMoreEnd(true);
                footLayout.setVisibility(View.VISIBLE);
            } else {
                footLayout.setVisibility(View.GONE);
            }

            adapter.notifyDataSetChanged();
            // needScroll limits this to the first response, so later pages don't jump back.
            // position must hold an integer string, since Integer.valueOf throws on anything else.
            if (position != null && needScroll) {
                needScroll = false;
                recycle.scrollToPosition(Integer.valueOf(position));
            }
        } else if (tag.equals("REPLY_COMMENT_TO_URL")) {
            ToastHelper.showToast(context, getResources().getString(R.string.string_comment_success));
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The event's position indexes commentList directly. The view count must parse as an integer
     * and goes up by one, so "41" becomes formatNumber(42.0). The comment count is replaced by the
     * event's commentSum.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(CommentEvent commentEvent) {
        if (commentEvent != null) {
            commentList.get(commentEvent.getPosition()).setHdLookSum(DisplayUtils.formatNumber((double) (Integer.valueOf(commentList.get(commentEvent.getPosition()).getHdLookSum()) + 1)));
            commentList.get(commentEvent.getPosition()).setHdCommentNum(DisplayUtils.formatNumber((double) (Integer.valueOf(commentEvent.getCommentSum()))));
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * Builds the single popup once; every button reads selectedIndex and collectId, which
     * showPopup fills in before the popup shows.
     */
    public void initPopup() {

        popupWindow = new PopupWindow(context);
        View view = getLayoutInflater().inflate(R.layout.popu_absorbed_detail, null);
        popupLayout = (LinearLayout) view.findViewById(R.id.ll_popup);
        //设置弹出窗体的宽和高
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setContentView(view);
        editButton = (Button) view.findViewById(R.id.btn_edit);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty AppConfig.userUtoken, which is sent as utoken, is treated as not
                // logged in.
                if (AppConfig.userUtoken != null && !AppConfig.userUtoken.equals("")) {
                    // Items with content type 2 are refused with string_video_not_edit; other
                    // items open the editor with their id, appendInfo, images and tags.
                    if (commentList.get(selectedIndex).getContentType() == 2) {
                        ToastHelper.showToast(context, getString(R.string.string_video_not_edit));
                    } else {
                        Intent intentEdit = new Intent(context, CommunityEditActivity.class);
                        intentEdit.putExtra("id", "" + commentList.get(selectedIndex).getHdId());
                        intentEdit.putExtra("courseList", (ArrayList) commentList.get(selectedIndex).getAppendInfo());
                        intentEdit.putExtra("imgList", (ArrayList) commentList.get(selectedIndex).getImgList());
                        intentEdit.putExtra("tagList", (ArrayList) commentList.get(selectedIndex).getTagList());
                        // Request code 200 pairs with the branch in onActivityResult that reloads
                        // on result 200.
                        startActivityForResult(intentEdit, 200);
                    }
                } else {
                    ToastHelper.showTopToast(context, getString(R.string.plase_login));
                }
                popupWindow.dismiss();
                popupLayout.clearAnimation();
            }
        });
        deleteButton = (Button) view.findViewById(R.id.btn_delete);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Leaves the popup open; the confirm button in showDeleteDialog dismisses it.
                showDeleteDialog();
            }
        });

        lineFirst = view.findViewById(R.id.ll_line);
        lineSecond = view.findViewById(R.id.ll_line1);
        // The divider lines keep their layout visibility in recommendation mode.
        if (!isRecommend) {
            lineSecond.setVisibility(View.VISIBLE);
            lineFirst.setVisibility(View.VISIBLE);
        }
        collectionButton = (Button) view.findViewById(R.id.btn_collection);
        collectionButton.setVisibility(View.VISIBLE);
        collectionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.userUtoken != null && !AppConfig.userUtoken.equals("")) {
                    // The branch follows the label showPopup chose from the item's collect state.
                    // With string_no_collection (state "0") it marks the item "1" and sends
                    // DELETE_REPLY_COMMENT for collectId. Otherwise it marks the item "0" and
                    // sends CANCEL_COLLECT_COURSE. Both branches change the list before sending.
                    if (collectionButton.getText().toString().equals(getString(R.string.string_no_collection))) {
                        commentList.get(selectedIndex).setIsCollect("1");
                        adapter.notifyDataSetChanged();
                        deleteReply(collectId);
                        collectId = "";
                        ToastHelper.showTopToast(context, getString(R.string.string_yes_collection));
                    } else {
                        commentList.get(selectedIndex).setIsCollect("0");
                        adapter.notifyDataSetChanged();
                        cancelCollect(collectId);
                        collectId = "";
                        ToastHelper.showTopToast(context, getString(R.string.string_cancel));
                    }

                } else {
                    ToastHelper.showTopToast(context, getString(R.string.plase_login));
                }
                popupWindow.dismiss();
                popupLayout.clearAnimation();
            }
        });
        shareButton = (Button) view.findViewById(R.id.btn_share);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reporting is refused when the item's umiid equals AppConfig.userUmiid. This
                // button sends COMMUNITY_DETAIL_REPORT.
                if (!AppConfig.userUmiid.equals("" + commentList.get(selectedIndex).getUmiid())) {
                    // The report request body: moduleType "1" and the item's hdId as moduleId.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                            jsonObject.put("umiid", AppConfig.userUmiid);
                        }
                        jsonObject.put("client", AppConfig.appType);
                        jsonObject.put("utoken", AppConfig.userUtoken);
                        jsonObject.put("moduleType", "1");
                        jsonObject.put("moduleId", commentList.get(selectedIndex).getHdId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The success toast shows right after the request is queued, not after a
                    // response.
                    replyHelper.putUrl((Activity) context, "COMMUNITY_DETAIL_REPORT", jsonObject, false, false, false, null);
                    ToastHelper.showToast(context, getString(R.string.string_request_success));
                } else {
                    ToastHelper.showToast(context, getString(R.string.string_request_success_yourself));
                }
                popupWindow.dismiss();
                popupLayout.clearAnimation();

            }
        });
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        // A tap on the popup's root view, outside its buttons, dismisses it the same way Cancel
        // does.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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


    /**
     * Stores the tapped item's context for the popup buttons: isMine becomes selectedIndex, an
     * index into commentList, and tudId becomes collectId.
     */
    public void showPopup(int isMine, String umiid, String isCollect, String tudId) {
        this.collectId = tudId;
        this.collectState = isCollect;
        this.selectedIndex = isMine;
        // Edit and delete are shown only when the item's umiid equals AppConfig.userUmiid.
        if (umiid != null && umiid.equals(AppConfig.userUmiid)) {
            editButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            // lineFirst is only ever made visible here, never hidden in the else branch.
            lineFirst.setVisibility(View.VISIBLE);
        } else {
            editButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
        }
        // State "0" gives the string_no_collection label; null or any other value gives
        // string_yes_collection. The collection handler reads this label back.
        if (collectState != null && collectState.equals("0")) {
            collectionButton.setText(getString(R.string.string_no_collection));
        } else {
            collectionButton.setText(getString(R.string.string_yes_collection));
        }
        // The content slides in with activity_translate_in while the window appears at the bottom
        // of the root layout.
        popupLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.activity_translate_in));
        popupWindow.showAtLocation(rlRoot, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Sends form parameters with methodtype "3" and the given id as tudid under the
     * DELETE_REPLY_COMMENT tag; analysisData takes no action for that tag.
     */
    private void deleteReply(String hdId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("umiid", AppConfig.userUmiid);
        params.put("client", AppConfig.appType);
        params.put("utoken", AppConfig.userUtoken);
        params.put("methodtype", "3");
        params.put("tudid", hdId);

        networkHelper.putFragmentWithParams(CommunityCommentDetailsActivity.this, null, "DELETE_REPLY_COMMENT", params, true, true, false, null);
    }

    /**
     * Turns the map into a JSON string and posts it under CANCEL_COLLECT_COURSE, with this
     * activity as the callback.
     */
    public void cancelCollect(String id) {

        HashMap<String, String> params = new HashMap<>();
        params.put("umiid", AppConfig.userUmiid);
        params.put("client", AppConfig.appType);
        params.put("utoken", AppConfig.userUtoken);
        params.put("tudid", id);
        collectHelper.postJson(CommunityCommentDetailsActivity.this, this, "CANCEL_COLLECT_COURSE", GsonUtil.mapToJson(params), true, true, false, null);

    }

    /**
     * Cleared after the first scroll so later pages don't scroll again.
     */
    private boolean needScroll = true;
    /**
     * Made on the thread that builds the activity, so playLoadingAnim's hide step runs on that
     * thread.
     */
    private Handler handler = new Handler();
    private String videoType = "1";

    /**
     * Toggles following for the item at position. With isFocus 1 it sends type "1" and stores 0
     * locally; with any other value it sends type "0" and stores 1. The local flag flips before
     * the request goes out.
     */
    public void focusUser(int position, String umiid, int isFocus) {
        if (DisplayUtils.isLoggedIn()) {
            JSONObject focusParams = new JSONObject();
            try {
                focusParams.put("umiid", AppConfig.userUmiid);
                focusParams.put("client", AppConfig.appType);
                focusParams.put("utoken", AppConfig.userUtoken);
                focusParams.put("targetumiid", umiid);
                if (isFocus == 1) {
                    focusParams.put("type", "1");
                    commentList.get(position).setIsFocus(0);
                } else {
                    focusParams.put("type", "0");
                    commentList.get(position).setIsFocus(1);
                }
                adapter.notifyDataSetChanged();

            } catch (JSONException e) {
                e.printStackTrace();
            }
            focusHelper.loadByType(this, "FOCUS_USER", focusParams.toString(), true, true, false, null);
        } else {
            ToastHelper.showToast(this, getString(R.string.plase_login));
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The animation image is hidden on every pause and resume.
        ivAnim.setVisibility(View.GONE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        ivAnim.setVisibility(View.GONE);


    }

    /**
     * Runs after a confirmed delete. setResult(201) tells the caller the content changed, and the
     * request sends type "3" with the given tudId to COMMUNITY_THEME_LIST_URL.
     */
    public void loadThemeList(String collectId) {
        setResult(201);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("umiid", AppConfig.userUmiid);
            jsonObject.put("utoken", AppConfig.userUtoken);
            jsonObject.put("client", AppConfig.appType);
            jsonObject.put("type", "3");
            jsonObject.put("tudId", collectId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        networkHelper.postUrl(this, "COMMUNITY_THEME_LIST_URL", jsonObject, true, true, false, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three handled results reload from offset 0 after clearing the list: request code 20
        // with 501 or 250, and the editor's 200/200. Only the editor's case also reports 201 to
        // the caller.
        if (requestCode == 20 && resultCode == 501) {
            commentList.clear();
            adapter.notifyDataSetChanged();
            if (isRecommend) {
                requestDetailsByTudId(null);
            } else {
                requestDetailsByRequestId(null);
            }
        } else if (requestCode == 200 && resultCode == 200) {
            setResult(201);
            commentList.clear();
            adapter.notifyDataSetChanged();
            if (isRecommend) {
                requestDetailsByTudId(null);
            } else {
                requestDetailsByRequestId(null);
            }
        } else if (requestCode == 20 && resultCode == 250) {
            commentList.clear();
            adapter.notifyDataSetChanged();
            if (isRecommend) {
                requestDetailsByTudId(null);
            } else {
                requestDetailsByRequestId(null);
            }
        }
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_community_detail;
    }

    @Override
    public String setTitle() {
        // No fixed title; analysisData sets it once data arrives.
        return null;
    }

    /**
     * Asks for confirmation before deleting the popup's item; Cancel only closes the dialog.
     */
    public void showDeleteDialog() {
        final MyDialog myDialog = new MyDialog(context, context.getString(R.string.stirng_if_delete), "");
        myDialog.show();
        myDialog.setCanel(context.getString(R.string.cencel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.dismiss();
            }
        });
        myDialog.setOk(context.getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.userUtoken != null && !AppConfig.userUtoken.equals("")) {
                    // Removes the item locally, which shifts later indices down by one, then sends
                    // the request for collectId; both need showPopup to have run for this item.
                    commentList.remove(selectedIndex);
                    adapter.notifyDataSetChanged();
                    loadThemeList(collectId);
                } else {
                    ToastHelper.showTopToast(context, getString(R.string.plase_login));
                }
                popupWindow.dismiss();
                popupLayout.clearAnimation();
                myDialog.dismiss();
            }
        });
    }

    /**
     * Opens the reply input for the item at position. The dialog reports type 1 for text and type
     * 3 for a message with a duration. Each becomes a local reply at the top of the item's reply
     * list, together with a server post. Other types are ignored.
     */
    public void showReplyDialog(int position, CommentReplyAdapter commentReplyAdapter, CommunityAbsorbedBean.AppendDataBean.ListBean listBean) {

        CommentInputDialog inputDialog = new CommentInputDialog(CommunityCommentDetailsActivity.this, R.style.inputDialog,
                listBean.getUserName(), adapter, listBean.getContentType());
        Window window = inputDialog.getWindow();
        window.getAttributes();
        //输入法显示
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        inputDialog.show();
        inputDialog.setSendListener(new CommentInputDialog.OnSendListener() {
            @Override
            public void sendMessage(final int type, final String message, final String length) {

                // List and adapter changes are posted through runOnUiThread, so they run on the UI
                // thread whichever thread sendMessage is called from.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (type == 1) {//文字
                            if (commentList != null && commentList.size() > 0) {
                                // For text, the post is sent before the local insert; the type-3
                                // branch sends after it.
                                sendReply("1", "" + listBean.getHdId(), "" + message, "", length);
                                newReply = new CommunityAbsorbedBean.AppendDataBean.ListBean.ReplyListBean();
                                newReply.setReplyName(AppConfig.userUmalias);
                                newReply.setReplyContent("" + message);
                                newReply.setReplyType(1);

                                commentList.get(position).getReplyList().add(0, newReply);
                                // The comment count must be a plain integer string; for example
                                // "5" becomes "6".
                                commentList.get(position).setHdCommentNum("" + (Integer.valueOf(commentList.get(position).getHdCommentNum()) + 1));
                                adapter.notifyItemChanged(position);
                                // commentReplyAdapter is optional; when given, it is refreshed to
                                // show the new nested reply.
                                if (commentReplyAdapter != null) {
                                    commentReplyAdapter.notifyDataSetChanged();
                                }
                            }

                        } else if (type == 3) {
                            if (commentList != null && commentList.size() > 0) {

                                newReply = new CommunityAbsorbedBean.AppendDataBean.ListBean.ReplyListBean();
                                newReply.setReplyName(AppConfig.userUmalias);
                                newReply.setReplyContent("" + message);
                                newReply.setReplyType(1);
                                // Marks the local reply as message type 3 with the dialog's
                                // duration, matching what sendReply posts.
                                newReply.setRplyeMsgType(3);
                                newReply.setReplyDuration(length);
                                commentList.get(position).getReplyList().add(0, newReply);
                                commentList.get(position).setHdCommentNum("" + (Integer.valueOf(commentList.get(position).getHdCommentNum()) + 1));
                                adapter.notifyItemChanged(position);
                                if (commentReplyAdapter != null) {
                                    commentReplyAdapter.notifyDataSetChanged();
                                }
                                adapter.notifyDataSetChanged();

                                sendReply("3", "" + listBean.getHdId(), "" + message, "", length);
                            }
                        }
                    }
                });
                inputDialog.dismiss();
            }
        });
    }

    /**
     * Holds only the latest optimistically added reply; each send replaces it.
     */
    private CommunityAbsorbedBean.AppendDataBean.ListBean.ReplyListBean newReply;
    private JSONObject replyParams;

    /**
     * Posts a reply to the item hdId. The body's "type" is always "1", while the type argument
     * goes out as msgType. duration is added only for "3", and an empty replyUmiid is sent as an
     * empty replyId. Success is confirmed by the toast in analysisData.
     */
    public void sendReply(String type, String hdId, String info, String replyUmiid, String duration) {
        replyParams = new JSONObject();
        try {
            replyParams.put("umiid", AppConfig.userUmiid);
            replyParams.put("utoken", AppConfig.userUtoken);
            replyParams.put("client", AppConfig.appType);
            replyParams.put("type", "1");
            replyParams.put("moduleId", hdId);
            if (type.equals("3")) {
                replyParams.put("duration", duration);
            }
            replyParams.put("msgType", type);
            replyParams.put("content", info);
            replyParams.put("replyId", replyUmiid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        replyHelper.postFragment(this, null, "REPLY_COMMENT_TO_URL", replyParams, false, false, false, null);
    }

    @Override
    public void onLoadMoreRequested() {

        if (isRecommend) {
            requestDetailsByTudId(adapter);
        } else {
            requestDetailsByRequestId(adapter);
        }
    }

    /**
     * 播放一遍帧动画，结束后隐藏
     */
    public void playLoadingAnim() {
        // Skips the call while a run is in progress. The hide delay is the sum of every frame's
        // duration, so 10 frames of 50 ms hide the image 500 ms after the start.
        if (loadingAnim != null && !loadingAnim.isRunning()) {
            ivAnim.setVisibility(View.VISIBLE);
            loadingAnim.start();
            int duration = 0;
            for (int i = 0; i < loadingAnim.getNumberOfFrames(); i++) {
                duration = duration + loadingAnim.getDuration(i);
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingAnim.stop();
                    ivAnim.setVisibility(View.GONE);
                }
            }, duration);
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }

    @Override
    public void onItemSelected(int position) {
        Intent intent = new Intent(context, PlayShortVideoActivity.class);
        intent.putExtra("tudId", position + "");
        if (ttId != null && !TextUtils.isEmpty(ttId)) {
            intent.putExtra("ttId", ttId + "");
        }
        if (requestUmiid != null && !TextUtils.isEmpty(requestUmiid)) {
            intent.putExtra("requestUmiid", requestUmiid);
        }
        intent.putExtra("type", videoType);
        startActivity(intent);

    }
}
