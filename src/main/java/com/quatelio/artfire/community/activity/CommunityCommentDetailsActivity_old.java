/*
 * Shows a paged, vertically scrolling list of community works, either one user's works or a
 * work-detail lookup, chosen by the "isRecommend" intent extra, and lets the viewer act on one
 * item through a bottom popup. onCreate reads the intent extras, builds the request helpers, sets
 * up the list and the popup, then asks for the first page. analysisData appends each page to
 * dataList. Every handler changes dataList in place and then calls notifyDataSetChanged, so
 * dataList is the state they all share. Pull-to-refresh, load-more and some returned activity
 * results all clear or extend dataList and send the same request again, and its "start" parameter
 * is always dataList's current size. showPopup must run before any popup button is used, because
 * it records the selected index and ids those buttons read.
 */
package com.quatelio.artfire.community.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.community.bean.CommentEvent;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.request.CourseRequest;
import com.quatelio.artfire.home.request.FocusRequester;
import com.quatelio.artfire.home.request.FocusRequestImpl;
import com.quatelio.artfire.home.request.CommunityRequest;
import com.quatelio.artfire.home.activity.CommunityEditActivity;
import com.quatelio.artfire.home.adapter.CommunityAbsorbedRecycleAdapter;
import com.quatelio.artfire.home.bean.CommunityAbsorbedBean;
import com.quatelio.artfire.personalCenter.adapter.SpacesItemUserWork;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.share.ShareDialog;
import com.quatelio.artfire.utils.ParamEncoder;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.CustomLoadMoreView;
import com.quatelio.artfire.views.MyDialog;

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
 * 相关的作品
 */

public class CommunityCommentDetailsActivity_old extends BaseActivity implements ResponseCallback {
    int pendingCount = 0;
    Unbinder unbinder;
    CommunityAbsorbedRecycleAdapter adapter;
    /**
     * Backing list handed to the adapter; its size is sent as the paging offset "start", so
     * clearing it before a request makes paging start again from the first page.
     */
    private List<CommunityAbsorbedBean.AppendDataBean.ListBean> dataList;
    private FocusRequester focusRequest;
    private CourseRequest courseRequest;
    private Context context;
    private CommunityRequest communityRequest;
    /**
     * Reused by both page loaders; each call overwrites its keys, but a key written on an earlier
     * call stays in the map unless it is written again.
     */
    private HashMap<String, String> requestParams;
    /**
     * Page size from the intent; when it is null, AppConfig.pageLength is sent instead.
     */
    private String length;
    /**
     * Row index from the intent, scrolled to once after the first response; it is parsed with
     * Integer.valueOf, so it must be numeric text.
     */
    private String position;
    private String requestUmiid;
    private LinearLayout footerLayout;
    /**
     * When true, pages come from getWorkDetail keyed by tudId; when false, they come from
     * getUserWorks keyed by requestUmiid. It also picks the title text and whether the popup
     * dividers are shown.
     */
    private boolean isRecommend;
    private String name;
    private String tudId;
    private ShareBean shareBean;

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_parent)
    RelativeLayout rlRoot;
    /**
     * Cleared after the first scroll, so later pages do not jump back to position.
     */
    private boolean firstScroll = true;
    private String authorId;
    /**
     * 当前选中的那一item的id
     */
    private String collectId;
    /**
     * "0" gives the collect button the no-collection label; any other value, null included, gives
     * the collected label.
     */
    private String collectStatus;
    /**
     * Index into dataList, set by showPopup and read by every popup button and by the delete
     * dialog.
     */
    private int selectedIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestUmiid = getIntent().getStringExtra("requestUmiid");
        position = getIntent().getStringExtra("position");
        length = getIntent().getStringExtra("length");
        isRecommend = getIntent().getBooleanExtra("isRecommend", false);
        tudId = getIntent().getStringExtra("tudId");
        name = getIntent().getStringExtra("name");
        context = this;
        communityRequest = new CommunityRequest();
        requestParams = new HashMap<>();
        courseRequest = new CourseRequest();
        focusRequest = new FocusRequestImpl();
        mRefreshLayout.setEnableRefresh(true);
        EventBus.getDefault().register(this);
        // initViews creates dataList and the adapter, which the loaders use, so it must run before
        // the first request below.
        initViews();
        initPopup();
        // First page: dataList is still empty here, so "start" is sent as 0.
        if(isRecommend){
            loadCommentsByTud(null);
        }else {
            loadCommentsByRequest(null);

        }
    }

    @Override
    public void wingetListener() {
        // Pull-to-refresh restarts paging: it empties dataList so the next request sends start 0,
        // hides the end footer, and passes the refresh layout as the request tag.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                dataList.clear();
                adapter.notifyDataSetChanged();
                footerLayout.setVisibility(View.GONE);
                if(isRecommend){
                    loadCommentsByTud(mRefreshLayout);
                }else {
                    loadCommentsByRequest(mRefreshLayout);
                }
            }
        });
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_community_detail;
    }

    @Override
    public String setTitle() {
        return null;
    }



    /**
     * 用户作品列表接口
     *
     * @param requestTag
     */
    private void loadCommentsByRequest(Object requestTag) {
        // umiid is only put when it is non-null and non-empty.
        if (AppConfig.umiid != null && !AppConfig.umiid.equals("")) {
            requestParams.put("umiid", AppConfig.umiid);
        }
        // start is the number of items already held; with 20 items loaded, the next page is asked
        // for from 20.
        requestParams.put("start", dataList.size() + "");
        requestParams.put("length", length == null ? AppConfig.pageLength : length);
        // Concatenating with "" sends a null requestUmiid as the text "null" instead of leaving
        // the key out.
        requestParams.put("requestUmiid", requestUmiid + "");
        requestParams.put("type", "2");
        // Both loaders use the tag "COMMUNITY_DETAILS_URL", so analysisData handles either
        // response in the same branch.
        communityRequest.getUserWorks((Activity) context, null, "COMMUNITY_DETAILS_URL", requestParams, true, true, false, requestTag);
    }
    /**
     * 查看作品详情接口
     */
    public void loadCommentsByTud(Object requestTag) {
        if (AppConfig.umiid != null && !AppConfig.umiid.equals("")) {
            requestParams.put("umiid", AppConfig.umiid);
        }
        requestParams.put("start", dataList.size() + "");
        requestParams.put("length", length == null ? AppConfig.pageLength : length);
        // As with requestUmiid, a null tudId is sent as the text "null".
        requestParams.put("tudId", tudId + "");
        communityRequest.getWorkDetail((Activity) context, null, "COMMUNITY_DETAILS_URL", requestParams, true, true, false, requestTag);
    }

    /**
     * 初始化信息
     */
    private void initViews() {
        dataList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this
        );
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(layoutManager);
        // dataList is passed to the adapter, and the rest of the class updates that same list and
        // calls notifyDataSetChanged instead of giving the adapter a new list.
        adapter = new CommunityAbsorbedRecycleAdapter(this, null, R.layout.community_absorbed_old, dataList, null);
        recycle.setAdapter(adapter);
        recycle.setHasFixedSize(true);
        recycle.setNestedScrollingEnabled(false);
        SpacesItemUserWork spacesItemDecoration = new SpacesItemUserWork(context);
        recycle.addItemDecoration(spacesItemDecoration);
        View inflate = LayoutInflater.from(context).inflate(R.layout.pull_to_foot, null);
        adapter.setFooterView(inflate);
        footerLayout = (LinearLayout) inflate.findViewById(R.id.pull_to_foot);
        // The footer stays hidden until a response shows there is nothing more to load.
        footerLayout.setVisibility(View.GONE);
        adapter.setLoadMoreView(new CustomLoadMoreView());
        // Load-more asks for the next page with start equal to dataList's size at that moment, and
        // passes the adapter as the request tag.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if(isRecommend){
                    loadCommentsByTud(adapter);
                }else {
                    loadCommentsByRequest(adapter);
                }
            }
        }, recycle);


    }

    @Override
    public void analysisData(String requestTag, Object jsonObject, int id) {
        // Responses with any other tag are ignored.
        if (requestTag.equals("COMMUNITY_DETAILS_URL")) {
            if(!isRecommend){
                if(name!=null){
                    getTitleText().setText(name+getString(R.string.string_de_works));
                }else {
                    getTitleText().setText("作品");
                }

            }else {
                getTitleText().setText(getString(R.string.string_find));
            }
            // The cast expects the request helper to have parsed this response into a
            // CommunityAbsorbedBean.
            CommunityAbsorbedBean communityAbsorbedBean = (CommunityAbsorbedBean) jsonObject;
            List<CommunityAbsorbedBean.AppendDataBean.ListBean> list = communityAbsorbedBean.getAppendData().getList();
            dataList.addAll(list);
            // Two cases end loading and show the footer: nothing loaded at all, for example a
            // first page with 0 items, or an empty page after earlier ones, for example 20 held
            // plus 0 new. Any non-empty page hides the footer.
            if (dataList != null && dataList.size() == 0) {
                adapter.loadMoreEnd(true);
                footerLayout.setVisibility(View.VISIBLE);
            } else if (list != null && list.size() == 0) {
                adapter.loadMoreEnd(true);
                footerLayout.setVisibility(View.VISIBLE);
            } else {
                footerLayout.setVisibility(View.GONE);
            }
            adapter.notifyDataSetChanged();
            // Runs only on the first response so that later pages keep the scroll position; with
            // position "5", the list jumps to row 5.
            if (position != null && firstScroll) {
                firstScroll = false;
                recycle.scrollToPosition(Integer.valueOf(position));
            }
        }
    }

    @Override
    public void errorhandle(String requestTag, Call call, Exception e, int id) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Don forget to unregister!!
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEventBus(CommentEvent e) {
        if (e != null) {
            dataList.get(e.getPosition()).setHdLookSum(DisplayUtils.formatCount(Double.valueOf(Integer.valueOf(dataList.get(e.getPosition()).getHdLookSum()).intValue() + 1).doubleValue()));
            dataList.get(e.getPosition()).setHdCommentNum(DisplayUtils.formatCount(Double.valueOf(Integer.valueOf(e.getCommentSum()).intValue()).doubleValue()));
            adapter.notifyDataSetChanged();
        }
    }

    private Button shareButton;
    private Button cancelButton;

    private LinearLayout popupLayout;
    private PopupWindow popupWindow;
    /**
     * 删除
     */
    private Button deleteButton;
    private Button editButton;
    /**
     * Both dividers start as the layout sets them and are made visible only when not in recommend
     * mode.
     */
    private View lineView;
    private View lineView1;
    /**
     * Its label also serves as state: the click handler compares the text to choose which request
     * to send.
     */
    private Button collectButton;

    /**
     * popWindow初始化
     */
    public void initPopup() {
        // The popup is built once and reused; showPopup only changes button visibility and labels
        // for each item.
        popupWindow = new PopupWindow(context);
        View view = getLayoutInflater().inflate(R.layout.popu_absorbed_detail, null);
        popupLayout = view.findViewById(R.id.ll_popup);

        //设置SelectPicPopupWindow的宽高
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        //设置SelectPicPopupWindow弹出窗体的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置SelectPicPopupWindow弹出窗体可点击
        popupWindow.setFocusable(true);
        //设置SelectPicPopupWindow弹出窗体外不可点击
        popupWindow.setOutsideTouchable(false);
        popupWindow.setContentView(view);

        editButton = view.findViewById(R.id.btn_edit);
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing needs a non-empty login token; the edit screen is started with request
                // code 200, and onActivityResult reloads the list when it returns result 200.
                if (AppConfig.utoken != null && !AppConfig.utoken.equals("")) {
                    Intent intent = new Intent(context, CommunityEditActivity.class);
                    intent.putExtra("id", dataList.get(selectedIndex).getHdId() + "");
                    // The cast selects the Serializable overload of putExtra, so the getters must
                    // return ArrayList instances at runtime or the cast throws.
                    intent.putExtra("imgList", (ArrayList) dataList.get(selectedIndex).getImgList());

                    intent.putExtra("tagList", (ArrayList) dataList.get(selectedIndex).getTagList());
                    startActivityForResult(intent, 200);
                } else {
                    ToastHelper.showToast(context, getString(R.string.plase_login));
                }

                // Each popup action dismisses the window and clears the slide-in animation that
                // showPopup started.
                popupWindow.dismiss();
                popupLayout.clearAnimation();
            }
        });
        deleteButton = view.findViewById(R.id.btn_delete);
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Delete goes through a confirm dialog; the dialog's confirm button dismisses the
                // popup itself.
                showDeleteDialog();
            }
        });
        lineView = (View) view.findViewById(R.id.ll_line);
        lineView1 = view.findViewById(R.id.ll_line1);
        if (!isRecommend) {
            lineView1.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.VISIBLE);

        }

        collectButton = view.findViewById(R.id.btn_collection);
        collectButton.setVisibility(View.VISIBLE);
        collectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.utoken != null && !AppConfig.utoken.equals("")) {
                    // The branch follows the label set by showPopup. With the no-collection label,
                    // the item is marked "1" and deleteReply is sent with collectId; otherwise it
                    // is marked "0" and cancelCollect is sent. In both cases the row is updated
                    // before the request.
                    if (collectButton.getText().toString().equals(getString(R.string.string_no_collection))) {
                        //收藏
                        dataList.get(selectedIndex).setIsCollect("1");
                        adapter.notifyDataSetChanged();
                        deleteReply(collectId);
                        // Once collectId is cleared, another action needs a new showPopup call to
                        // supply an id.
                        collectId = "";
                        ToastHelper.showToast(context, getString(R.string.string_yes_collection));

                    } else {
                        //取消收藏
                        dataList.get(selectedIndex).setIsCollect("0");
                        adapter.notifyDataSetChanged();
                        cancelCollect(collectId);
                        collectId = "";
                        ToastHelper.showToast(context, getString(R.string.string_cancel));
                    }
                } else {
                    ToastHelper.showToast(context, getString(R.string.plase_login));
                }
                popupWindow.dismiss();
                popupLayout.clearAnimation();
            }
        });
        shareButton = view.findViewById(R.id.btn_share);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Share data is copied from the selected item's share block, so getShare() must be
                // non-null for that item.
                shareBean = new ShareBean();
                shareBean.setDesc(dataList.get(selectedIndex).getShare().getShareDesc());
                shareBean.setHeadimg(dataList.get(selectedIndex).getShare().getShareImg());
                shareBean.setTitle(dataList.get(selectedIndex).getShare().getShareTitle());
                shareBean.setUrl(dataList.get(selectedIndex).getShare().getShareUrl());
                if (shareBean != null) {
                    ShareDialog shareDialog = new ShareDialog((Activity) context, shareBean);
                }
                popupWindow.dismiss();
                popupLayout.clearAnimation();
            }
        });


        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        // A tap on the popup's root area outside its buttons closes it, the same as cancel.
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
     * 显示
     *
     * @param authoId
     */
    public void showPopup(int position, String authoId, String collectStatus, String collectId) {
        // Stores the item's index and ids for the popup handlers; the edit and delete buttons
        // appear only when authoId equals the logged-in AppConfig.umiid.
        this.collectId = collectId;
        this.collectStatus = collectStatus;
        this.selectedIndex = position;


        if (authoId != null && authoId.equals(AppConfig.umiid)) {
            editButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
        } else {
            editButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
        }
        if (this.collectStatus != null && this.collectStatus.equals("0")) {
            collectButton.setText(getString(R.string.string_no_collection));
        } else {
            collectButton.setText(getString(R.string.string_yes_collection));
        }
        // The content slides in with its own animation while the window opens at the bottom of
        // rlRoot with no offset.
        Animation animation = AnimationUtils.loadAnimation(context, R.anim.activity_translate_in);
        popupLayout.startAnimation(animation);

        popupWindow.showAtLocation(rlRoot, Gravity.BOTTOM, 0, 0);
    }


    /**
     * 删除的接口
     *
     * @param id
     */
    private void deleteReply(String id) {
        // Sends methodtype "3" with the given id as tudid and passes null as the callback, unlike
        // cancelCollect, which passes this activity.
        HashMap<String, String> params = new HashMap<>();
        params.put("umiid", AppConfig.umiid);
        params.put("client", AppConfig.client);
        params.put("utoken", AppConfig.utoken);
        params.put("methodtype", "3");
        params.put("tudid", id);
        communityRequest.deleteReplyComment((Activity) context, null, "DELETE_REPLY_COMMENT", params, true, true, false, null);
    }

    /**
     * 取消收藏
     *
     * @param umisId
     */
    public void cancelCollect(String umisId) {
        HashMap<String, String> body = new HashMap<>();
        body.put("umiid", AppConfig.umiid);
        body.put("client", AppConfig.client);
        body.put("utoken", AppConfig.utoken);
        body.put("tudid", umisId);
        // The body goes through ParamEncoder.encode before sending, unlike the plain map
        // deleteReply sends.
        courseRequest.cancelCollect((Activity) context, this, "CANCEL_COLLECT_COURSE", ParamEncoder.encode(body),
                true, true, false, null);
    }

    /**
     * 关注用户的接口
     *
     * @param position
     * @param targetumiid
     * @param focusType
     */
    public void focusUser(final int position, String targetumiid, final int focusType) {
        // The row is updated before the request is sent: focusType 1 sends type "1" and sets
        // isFocus to 0, and any other value sends "0" and sets isFocus to 1.
        if (DisplayUtils.isLogin()) {
            JSONObject params = new JSONObject();
            try {
                params.put("umiid", AppConfig.umiid);
                params.put("client", AppConfig.client);
                params.put("utoken", AppConfig.utoken);
                params.put("targetumiid", targetumiid);
                if (focusType == 1) {
                    params.put("type", "1");
                    //取消关注
                    dataList.get(position).setIsFocus(0);
                } else {

                    params.put("type", "0");
                    //关注
                    dataList.get(position).setIsFocus(1);
                }
                adapter.notifyDataSetChanged();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The request is sent after the try block, so it still goes out with whatever fields
            // were put if a put throws.
            focusRequest.focusUser(this, "FOCUS_USER", params.toString(), true, true, false, null);
        } else {
            ToastHelper.showToast(this, getString(R.string.plase_login));
        }
    }

    /**
     * 确认删除后调用的接口
     */
    public void loadThemeList(String taudId) {
        // Result code 201 is set before the request, the same code the edit path sets in
        // onActivityResult.
        setResult(201);
        JSONObject params = new JSONObject();
        try {
            params.put("umiid", AppConfig.umiid);
            params.put("utoken", AppConfig.utoken);
            params.put("client", AppConfig.client);
            params.put("type", "3");
            params.put("tudId", taudId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        communityRequest.getThemeList(this, "COMMUNITY_THEME_LIST_URL", params, true, true, false, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three result pairs reload from start 0: 20 with 501, 200 with 200 (the edit screen
        // returning, which also sets result 201) and 20 with 250. Any other pair leaves the list
        // as it is.
        if (requestCode == 20 && resultCode == 501) {
            //返回重新加载接口获取最新数据
            dataList.clear();
            adapter.notifyDataSetChanged();
            if(isRecommend){
                loadCommentsByTud(null);
            }else {
                loadCommentsByRequest(null);
            }
        } else if (requestCode == 200 && resultCode == 200) {
            setResult(201);
            dataList.clear();
            adapter.notifyDataSetChanged();
            if(isRecommend){
                loadCommentsByTud(null);
            }else {
                loadCommentsByRequest(null);
            }
        } else if (requestCode == 20 && resultCode == 250) {
            dataList.clear();
            adapter.notifyDataSetChanged();
            if(isRecommend){
                loadCommentsByTud(null);
            }else {
                loadCommentsByRequest(null);
            }
        }

    }

    /**
     * 删除相关
     */
    public void showDeleteDialog() {
        // Cancel only closes this dialog and leaves the popup open.
        final MyDialog dialog = new MyDialog(context, context.getString(R.string.stirng_if_delete), "");
        dialog.show();
        dialog.setCanel(context.getString(R.string.cencel), new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setOk(context.getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.utoken != null && !AppConfig.utoken.equals("")) {
                    // The row is removed locally before the server call; the id sent is collectId
                    // as recorded by showPopup, or "" if the collect action has already cleared
                    // it.
                    dataList.remove(selectedIndex);
                    adapter.notifyDataSetChanged();
                    loadThemeList(collectId);
                } else {
                    ToastHelper.showToast(context, getString(R.string.plase_login));
                }
                popupWindow.dismiss();
                popupLayout.clearAnimation();
                dialog.dismiss();
            }
        });
    }


}
