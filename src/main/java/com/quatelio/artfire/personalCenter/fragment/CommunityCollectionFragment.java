/*
 * Loads a paged list of community posts from the classroom-collect endpoint and shows them in a
 * pull-to-refresh RecyclerView, then handles what the user does on a row: the bottom popup for
 * collecting, uncollecting, editing, deleting and reporting, following a poster, and replying with
 * text or voice. Most actions change dataList and redraw the adapter first, then send the network
 * request. List responses come back through the ResponseCallback methods, keyed by tag strings.
 * Results from the edit screen and CommentEvent messages from the event bus either reload the
 * whole list or patch the counters on one row. The popup handlers act on the row saved by
 * showCollectPopup, so that method must run before any of them.
 */
package com.quatelio.artfire.personalCenter.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.community.bean.CommentEvent;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.network.DefaultRequestSender;
import com.quatelio.artfire.home.adapter.CommentReplyAdapter;
import com.quatelio.artfire.home.model.HomeRequester;
import com.quatelio.artfire.home.model.HomeRequestsImpl;
import com.quatelio.artfire.home.model.TalentPoolApiImpl;
import com.quatelio.artfire.home.activity.CommunityEditActivity;
import com.quatelio.artfire.home.adapter.CommunityAbsorbedRecycleAdapter;
import com.quatelio.artfire.home.bean.CommunityAbsorbedBean;
import com.quatelio.artfire.personalCenter.request.AbsorbedRequest;
import com.quatelio.artfire.personalCenter.adapter.SpacesItemBottom5UserWork;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.utils.CommentInputDialog;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.CustomLoadMoreView;
import com.quatelio.artfire.views.MyDialog;
import com.quatelio.artfire.views.blastView.GoodView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only two request tags get handled when their responses arrive, COMMNUITY and
 * REPLY_COMMENT_TO_URL. The other requests either pass no callback or go to a tag that
 * analysisData ignores.
 */
public class CommunityCollectionFragment extends BaseFragment implements ResponseCallback{

    @BindView(R.id.smartrefresh)
    SmartRefreshLayout mRefreshLayout;
    /**
     * Sends the paged list request. Its response comes back through analysisData under the tag
     * COMMNUITY.
     */
    AbsorbedRequest listLoader;
    /**
     * One map reused by every list load. loadData writes the same keys each time, so values from
     * the previous page are replaced, not added to.
     */
    private HashMap<String, String> listParams;
    private HashMap<String, String> extraParams;
    private DefaultRequestSender collectRequest;
    /**
     * The adapter wraps dataList directly, so every add, remove or field change on dataList must
     * be followed by a notify call before the list shows it.
     */
    CommunityAbsorbedRecycleAdapter adapter;
    @BindView(R.id.iv_anim)
    ImageView ivAnim;
    //点赞
    private GoodView goodView;
    int pageIndex = 0;
    private PopupWindow popupWindow;
    Unbinder unbinder;
    private View dividerLine;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.ll_parent)
    RelativeLayout rlRoot;
    private LinearLayout popupLayout;
    private Button shareButton, editButton, deleteButton, cancelButton;
    private Button collectButton;
    @BindView(R.id.tv_no_follow)
    TextView tvNoFollow;
    private ShareBean shareBean;
    //reply
    private JSONObject replyJson;
    /**
     * selectedId, collectFlag and selectedPosition hold the row chosen in showCollectPopup. The
     * popup buttons read them later, and the collect button resets selectedId to an empty string
     * once its request has started.
     */
    private String selectedId, pendingTag, collectFlag;;
    HomeRequestsImpl netRequesterReply;
    private int selectedPosition;
    /**
     * Holds the most recent locally built reply, which is inserted into a row before the server
     * has confirmed it.
     */
    private CommunityAbsorbedBean.AppendDataBean.ListBean.ReplyListBean pendingReply;
    /**
     * Set only after the views are bound and the list is built, so lazyLoad cannot request data
     * into uninitialised fields.
     */
    private boolean viewCreated;
    HomeRequestsImpl netRequester;
    private ArrayList<CommunityAbsorbedBean.AppendDataBean.ListBean> dataList;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so the root's layout params come from the
        // container that later adds it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.community_absorbed_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        listLoader = new AbsorbedRequest();
        netRequester = new HomeRequestsImpl();
        extraParams = new HashMap<>();
        listParams = new HashMap<>();
        collectRequest = new DefaultRequestSender();
        netRequesterReply = new HomeRequestsImpl();
        // initRecyclerView creates dataList and the adapter. It has to run before
        // initRefreshLayout and lazyLoad, because both end up reading dataList.size() or the
        // adapter.
        initRecyclerView();
        initRefreshLayout();
        viewCreated = true;
        lazyLoad();
        // The fragment unregisters only in onDestroy, but onCreateView can run again on the same
        // instance. The isRegistered check stops a second registration, which EventBus would
        // reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initPopupWindow();
        return view;
    }

    //下拉刷新
    private void initRefreshLayout() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                dataList.clear();
                adapter.notifyDataSetChanged();
                loadData(mRefreshLayout);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hiding the loading image on both pause and resume keeps a frame from a stopped animation
        // from staying on screen.
        ivAnim.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        ivAnim.setVisibility(View.GONE);
    }

    //加载项目数据
    public void loadData(Object object) {
        listParams.put("umiid", AppConfig.userUmiid);
        listParams.put("client", AppConfig.appType);
        listParams.put("utoken", AppConfig.userUtoken);
        listParams.put("type", "3");
        // Paging is by offset: start is the number of rows already held. For example, with 20 rows
        // loaded the next request asks from "20" for courseDataPageSize more.
        listParams.put("start", dataList.size()  + "");
        listParams.put("direction","1");
        listParams.put("version", AppConfig.appVersionName);
        listParams.put("length", AppConfig.courseDataPageSize);

        // The tag COMMNUITY is spelled this way here and in analysisData, and the two must match
        // for the response to reach the list branch.
        listLoader.requestProfile(getActivity(), this, ApiUrls.listClassroomCollectUrl, "COMMNUITY", listParams, true, true, true, object);
    }

    private AnimationDrawable loadingAnim;
    /**
     * Cleared by the first response of any kind in analysisData, after which lazyLoad stops
     * issuing loads.
     */
    private boolean needLoad = true;

    private void initRecyclerView() {
        loadingAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.meet_anim);
        ivAnim.setBackgroundDrawable(loadingAnim);
        ivAnim.setVisibility(View.GONE);
        mRefreshLayout.setEnableRefresh(true);
        // Load-more on the refresh layout is turned off because paging is driven by the adapter's
        // own load-more listener below.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.setFooterHeight(50);
        dataList = new ArrayList<>();
        goodView = new GoodView(getActivity());
        adapter = new CommunityAbsorbedRecycleAdapter(getActivity(),this,R.layout.community_absorbed,dataList,goodView);
        // The adapter gets this fragment as well as dataList. The fragment exposes public entry
        // points such as showCollectPopup, followUser and showReplyDialog.
        adapter.setVideoType("4");
        recycle.setAdapter(adapter);

        SpacesItemBottom5UserWork spacesItemDecoration = new SpacesItemBottom5UserWork(getActivity(), 10, true);
        recycle.addItemDecoration(spacesItemDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(layoutManager);
        recycle.setHasFixedSize(true);
        // Nested scrolling is disabled so that the parent SmartRefreshLayout takes the pull
        // gesture.
        recycle.setNestedScrollingEnabled(false);

        adapter.setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener(){
            @Override
            public void onLoadMoreRequested() {
                // Because start is dataList.size(), each load-more request continues right after
                // the last row currently held.
                loadData(adapter);
            }
        }, recycle);
    }

    @Override
    protected void lazyLoad() {
        // Loads only when the view exists, the inherited isVisible flag is set and no response has
        // arrived yet. Later refreshes go straight through loadData.
        if (!viewCreated || !isVisible||!needLoad) {
            return;
        }
        loadData(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the pending hide runnable from playLoadingAnim. Otherwise it would run after
        // unbind, when the ButterKnife-bound ivAnim field has been released.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void analysisData(String tag, Object object, int requestId) {
        // After onDestroyView unbinds the views, tvNoFollow is null, so responses that arrive late
        // are dropped here.
        if (tvNoFollow == null) {
            return;
        }
        needLoad = false;
        if (tag.equals("COMMNUITY")){
            // For this tag the payload is expected to be a CommunityAbsorbedBean. A null page list
            // adds nothing but still goes through the empty checks.
            List<CommunityAbsorbedBean.AppendDataBean.ListBean> list = ((CommunityAbsorbedBean) object).getAppendData().getList();
            if (list != null) {
                dataList.addAll(list);
            }
            // The empty-state text shows only when no rows are held at all. A page with no items
            // after earlier pages only ends paging.
            if (dataList != null && dataList.size() == 0) {
                tvNoFollow.setVisibility(View.VISIBLE);
            } else {
                if (list != null && list.size() == 0) {
                    // An empty page means no more data. For example, after pages of 20 and 20, a
                    // third page of 0 calls loadMoreEnd, and with true BaseQuickAdapter hides the
                    // end footer.
                    adapter.loadMoreEnd(true);
                }
                tvNoFollow.setVisibility(View.GONE);
                adapter.notifyDataSetChanged();
            }
        }else if (tag.equals("REPLY_COMMENT_TO_URL")){
            ToastHelper.showToast(getActivity(), getResources().getString(R.string.string_comment_success));
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int requestId) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 201 is the edit screen started from the popup. A result code of 200 from it
        // reloads the list from offset 0.
        if (requestCode == 201 && resultCode == 200) {
            dataList.clear();
            adapter.notifyDataSetChanged();
            loadData(null);
        } else if (resultCode == 5) {
            if (data != null) {
                dataList.get(Integer.valueOf(data.getStringExtra("position")) - 1).setHdLookSum(DisplayUtils.formatCount(Double.valueOf(Integer.valueOf(dataList.get(Integer.valueOf(data.getStringExtra("position")) - 1).getHdLookSum()) + 1)));
                // The comment count is replaced with the commentSum extra rather than incremented,
                // and is formatted through DisplayUtils.formatCount.
                dataList.get(Integer.valueOf(data.getStringExtra("position")) - 1).setHdCommentNum(DisplayUtils.formatCount(Double.valueOf(Integer.valueOf(data.getStringExtra("commentSum")))));
                adapter.notifyDataSetChanged();
            }

        }else if (resultCode==501){
             dataList.clear();
             adapter.notifyDataSetChanged();
             loadData(null);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * No thread mode is given, so EventBus delivers on the thread that posted the event.
     */
    @Subscribe
    public void onEventMainThread(CommentEvent event) {
        if (event != null) {
            // A non-null isFragment value requests a full reload. Otherwise the event patches one
            // row, using getPosition as a zero-based index with no offset, unlike result code 5.
            if (event.getIsFragment() != null) {
                dataList.clear();
                adapter.notifyDataSetChanged();
                loadData(null);
            } else {
                // Adds one to the row's look count, which must be a plain integer string, and
                // stores it formatted. For example, "7" becomes the formatted form of 8.
                dataList.get(event.getPosition()).setHdLookSum(DisplayUtils.formatCount(Double.valueOf(Integer.valueOf(dataList.get(event.getPosition()).getHdLookSum()) + 1)));
                dataList.get(event.getPosition()).setHdCommentNum(DisplayUtils.formatCount(Double.valueOf(Integer.valueOf(event.getCommentSum()))));
            }
            adapter.notifyDataSetChanged();
        }
    }

//收藏弹窗
    public void initPopupWindow() {
        popupWindow = new PopupWindow(getActivity());
        View popupView = getLayoutInflater().inflate(R.layout.popu_absorbed_detail, null);
        popupLayout = (LinearLayout) popupView.findViewById(R.id.ll_popup);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Setting a background drawable lets a focusable PopupWindow close on the back key.
        // Outside touches are not used to dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setContentView(popupView);

        collectButton = popupView.findViewById(R.id.btn_collection);
        collectButton.setVisibility(View.VISIBLE);
        //收藏
        collectButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                // The label was chosen in showCollectPopup from collectFlag. The no-collection
                // label marks the row collected with "1" and sends the DELETE_REPLY_COMMENT
                // request for selectedId.
                if (collectButton.getText().toString().equals(getString(R.string.string_no_collection))) {
                    dataList.get(selectedPosition).setIsCollect("1");
                    adapter.notifyDataSetChanged();
                    requestDeleteReply(selectedId);
                    // selectedId is cleared only after the request has been built from it.
                    // Clearing it first would send an empty id.
                    selectedId = "";
                    popupWindow.dismiss();
                    // Each dismiss path also clears the slide-in animation that showCollectPopup
                    // started on popupLayout.
                    popupLayout.clearAnimation();
                } else {
                    // The other branch marks the row "0" and then calls cancelCollect, which also
                    // removes the row at selectedPosition from the list.
                    dataList.get(selectedPosition).setIsCollect("0");
                    adapter.notifyDataSetChanged();
                    cancelCollect(selectedId);
                    selectedId = "";
                    popupWindow.dismiss();
                    popupLayout.clearAnimation();
                }
            }
        });
        deleteButton = (Button) popupView.findViewById(R.id.btn_delete);
        dividerLine = popupView.findViewById(R.id.ll_line);
        shareButton = (Button) popupView.findViewById(R.id.btn_share);
        editButton = (Button) popupView.findViewById(R.id.btn_edit);
        cancelButton = (Button) popupView.findViewById(R.id.btn_cancel);
        // A tap on the popup's own view area, outside the buttons, also closes it.
        popupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                popupLayout.clearAnimation();

            }
        });
        //删除
        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDelete();
            }
        });
        //编辑
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty or null utoken counts as signed out, and only a toast is shown.
                if (AppConfig.userUtoken == null || AppConfig.userUtoken.equals("")) {
                    ToastHelper.showTopToast(getActivity(), getString(R.string.plase_login));
                } else {
                    // Content type 2 cannot be edited, and a toast says so. Any other type opens
                    // the edit screen with the row's id and lists.
                    if (dataList.get(selectedPosition).getContentType()==2){
                        ToastHelper.showToast(getActivity(),getString(R.string.string_video_not_edit));
                    }else {
                        Intent intent = new Intent(getActivity(), CommunityEditActivity.class);
                        intent.putExtra("id", dataList.get(selectedPosition).getHdId() + "");
                        // The lists are passed as Serializable extras, so the bean's lists must be
                        // ArrayList instances or these casts fail at runtime.
                        intent.putExtra("courseList", (ArrayList) dataList.get(selectedPosition).getAppendInfo());
                        intent.putExtra("imgList", (ArrayList) dataList.get(selectedPosition).getImgList());
                        intent.putExtra("tagList", (ArrayList) dataList.get(selectedPosition).getTagList());
                        // Request code 201 matches the reload branch in onActivityResult.
                        startActivityForResult(intent, 201);
                    }
                }
                popupWindow.dismiss();
                popupLayout.clearAnimation();
            }
        });
        //举报
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A report is sent only for posts owned by someone else. The success toast is
                // shown as soon as the request is queued, without waiting for the server reply.
                if (!AppConfig.userUmiid.equals(dataList.get(selectedPosition).getUmiid() + "")) {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // umiid is added only when it is set, while client and utoken are always
                        // sent.
                        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                            jsonObject.put("umiid", AppConfig.userUmiid);
                        }
                        jsonObject.put("client", AppConfig.appType);
                        jsonObject.put("utoken", AppConfig.userUtoken);
                        jsonObject.put("moduleType", "1");
                        jsonObject.put("moduleId", dataList.get(selectedPosition).getHdId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    netRequesterReply.putUrl(getActivity(), "COMMUNITY_DETAIL_REPORT", jsonObject, false, false, false, null);
                    ToastHelper.showToast(getActivity(), getString(R.string.string_request_success));
                } else {
                    ToastHelper.showToast(getActivity(), getString(R.string.string_request_success_yourself));
                }
                popupWindow.dismiss();
                popupLayout.clearAnimation();
            }
        });
        //取消
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                popupLayout.clearAnimation();
            }
        });
    }

    /**
     * Stores the chosen row's id, collect flag and position for the popup handlers, then sets
     * which buttons show and the collect label before sliding the popup in at the bottom of
     * rlRoot.
     */
    public void showCollectPopup(int position, String umiId,String collectTag, String type, String collectId) {
        selectedId = collectId;
        collectFlag = collectTag;
        selectedPosition = position;
        // Edit and delete show only on the signed-in user's own items, where umiId equals
        // AppConfig.userUmiid. A null umiId hides them.
        if (umiId != null&&umiId.equals(AppConfig.userUmiid)) {
            editButton.setVisibility(View.VISIBLE);
            deleteButton.setVisibility(View.VISIBLE);
            dividerLine.setVisibility(View.VISIBLE);
        } else {
            editButton.setVisibility(View.GONE);
            deleteButton.setVisibility(View.GONE);
            dividerLine.setVisibility(View.GONE);
        }
        // Only a flag of exactly "0" gives the no-collection label. Null or any other value gives
        // the collected label.
        if (collectFlag!=null&&collectFlag.equals("0")) {
            collectButton.setText(getString(R.string.string_no_collection));
        } else {
            collectButton.setText(getString(R.string.string_yes_collection));
        }
        popupLayout.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.activity_translate_in));
        popupWindow.showAtLocation(rlRoot, Gravity.BOTTOM, 0, 0);
    }

//收藏操作
    private void requestDeleteReply(String id) {
    HashMap<String, String> params = new HashMap<>();
    params.put("umiid", AppConfig.userUmiid);
    params.put("client", AppConfig.appType);
    params.put("utoken", AppConfig.userUtoken);
    params.put("methodtype", "3");
    params.put("tudid", id);
    netRequester.putFragmentWithParams(getActivity(), CommunityCollectionFragment.this, "DELETE_REPLY_COMMENT", params, true, true, true, null);
}

    /**
     * The row is removed before the request is sent and is not restored if the request fails. An
     * empty list skips the removal but still sends the request.
     */
    public void cancelCollect(String id) {
        if (dataList != null && dataList.size() > 0) {
            dataList.remove(selectedPosition);
            adapter.notifyDataSetChanged();
        }
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("umiid", AppConfig.userUmiid);
        hashMap.put("client", AppConfig.appType);
        hashMap.put("utoken", AppConfig.userUtoken);
        hashMap.put("tudid", id);
        // The map is turned into a JSON string by GsonUtil and posted under CANCEL_COLLECT_COURSE
        // with this fragment as callback.
        collectRequest.postJson(getActivity(), this, "CANCEL_COLLECT_COURSE", GsonUtil.mapToJson(hashMap), true, true, false, null);
    }

//评论回复再回复
    public void showReplyDialog(int position, CommentReplyAdapter replyAdapter,CommunityAbsorbedBean.AppendDataBean.ListBean listBean) {
        // The dialog receives the list adapter and the post's author name and content type.
        CommentInputDialog dialog = new CommentInputDialog(getActivity(), R.style.inputDialog, listBean.getUserName(),adapter,listBean.getContentType());
        dialog.getWindow().getAttributes();
        // Asks for the soft keyboard to be visible as soon as the dialog opens.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.show();
        dialog.setSendListener(new CommentInputDialog.OnSendListener() {
            @Override
            public void sendMessage(int type, final String content, final String duration) {
                // Works on the UI thread because it changes dataList and notifies adapters. The
                // dialog is dismissed at once, outside this runnable.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        //发送文字
                        if (type == 1) {
                            // For text, the request goes out first and the local reply is added
                            // afterwards. Types other than 1 and 3 do nothing.
                            if (dataList != null && dataList.size() > 0) {
                                sendReply("1", listBean.getHdId() + "", content + "", "", duration);
                                pendingReply = new CommunityAbsorbedBean.AppendDataBean.ListBean.ReplyListBean();
                                pendingReply.setReplyName(AppConfig.userUmalias);
                                pendingReply.setReplyContent(content + "");
                                pendingReply.setReplyType(1);
                                pendingReply.setRplyeMsgType(1);
                                // The new reply goes to index 0, so it shows at the top of that
                                // row's reply list without reloading.
                                dataList.get(position).getReplyList().add(0, pendingReply);
                                // The comment count is a string parsed as an integer. For example,
                                // "4" becomes "5".
                                dataList.get(position).setHdCommentNum(Integer.valueOf(dataList.get(position).getHdCommentNum()) + 1 + "");
                                adapter.notifyItemChanged(position);
                                // replyAdapter is the nested adapter for the reply list, when the
                                // caller has one. It may be null.
                                if (replyAdapter != null) {
                                    replyAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                        //发送语音评论
                        else if (type == 3) {
                            if (dataList != null && dataList.size() > 0) {
                                pendingReply = new CommunityAbsorbedBean.AppendDataBean.ListBean.ReplyListBean();
                                pendingReply.setReplyName(AppConfig.userUmalias);
                                pendingReply.setReplyContent(content + "");
                                pendingReply.setReplyType(1);
                                pendingReply.setRplyeMsgType(3);
                                pendingReply.setReplyDuration(duration);
                                dataList.get(position).getReplyList().add(0, pendingReply);
                                dataList.get(position).setHdCommentNum(Integer.valueOf(dataList.get(position).getHdCommentNum()) + 1 + "");
                                adapter.notifyItemChanged(position);
                                if (replyAdapter != null) {
                                    replyAdapter.notifyDataSetChanged();
                                }
                                adapter.notifyDataSetChanged();
                                sendReply("3", listBean.getHdId() + "", content + "", "", duration);
                            }
                        }
                    }
                });
                dialog.dismiss();
            }
        });
    }

//发送评论再回复
    public void sendReply(String type, String momentId, String content, String replyId, String dutaion) {
        replyJson = new JSONObject();
        try {
            replyJson.put("umiid", AppConfig.userUmiid);
            replyJson.put("utoken", AppConfig.userUtoken);
            replyJson.put("client", AppConfig.appType);
            replyJson.put("type", "1");
            replyJson.put("moduleId", momentId);
            // Only voice messages, type "3", carry a duration field.
            if (type.equals("3")) {
                replyJson.put("duration", dutaion);
            }
            replyJson.put("msgType", type);
            replyJson.put("content", content);
            replyJson.put("replyId", replyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses tag REPLY_COMMENT_TO_URL, which analysisData answers with a success toast.
        netRequesterReply.postFragment(getActivity(), this, "REPLY_COMMENT_TO_URL", replyJson, false, false, false, null);
    }

   /**
    * Created when the fragment is constructed. onDestroyView clears its queue.
    */
   Handler handler=new Handler();
    //显示加载动画
    public void playLoadingAnim() {
        if (loadingAnim != null && !loadingAnim.isRunning()) {
            ivAnim.setVisibility(View.VISIBLE);
            loadingAnim.start();
            int animationTime = 0;
            // The delay is the sum of all frame durations. For example, 10 frames of 50 ms give a
            // 500 ms delay.
            for (int i = 0; i < loadingAnim.getNumberOfFrames(); i++) {
                animationTime += loadingAnim.getDuration(i);
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingAnim.stop();
                    ivAnim.setVisibility(View.GONE);
                }
            }, animationTime);
        }

    }
//关注用户
    private HomeRequester focusRequest = new TalentPoolApiImpl();
    /**
     * type 1 sends "1" and sets isFocus to 0, and any other type sends "0" and sets isFocus to 1.
     * The row changes before the request goes out, with no callback to undo it.
     */
    public void followUser(final int position, String umiId, final int type) {
        // When not logged in, only a toast is shown and nothing is sent.
        if (DisplayUtils.isLoggedIn()) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("umiid", AppConfig.userUmiid);
                jsonObject.put("client", AppConfig.appType);
                jsonObject.put("utoken", AppConfig.userUtoken);
                jsonObject.put("targetumiid", umiId);
                if (type == 1) {
                    jsonObject.put("type", "1");
                    dataList.get(position).setIsFocus(0);
                } else {
                    jsonObject.put("type", "0");
                    dataList.get(position).setIsFocus(1);
                }
                adapter.notifyDataSetChanged();

            } catch (JSONException e) {
                e.printStackTrace();
            }
            focusRequest.loadByType(getActivity(), "FOCUS_USER", jsonObject.toString(), true, true, false, null);
        } else {
            ToastHelper.showToast(getActivity(), getString(R.string.plase_login));
        }
    }
//删除项目
    public void confirmDelete() {
        final MyDialog dialog = new MyDialog(getActivity(), getActivity().getString(R.string.stirng_if_delete), "");
        dialog.show();
        dialog.setCanel(getActivity().getString(R.string.cencel), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setOk(getActivity().getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row is removed only when a utoken is present, but requestRemoveCollect is
                // called in both branches.
                if (AppConfig.userUtoken == null || AppConfig.userUtoken.equals("")) {
                    ToastHelper.showTopToast(getActivity(), getString(R.string.plase_login));
                } else {
                    dataList.remove(selectedPosition);
                    adapter.notifyDataSetChanged();
                }
                requestRemoveCollect(selectedId);
                popupWindow.dismiss();
                popupLayout.clearAnimation();
                dialog.dismiss();
            }
        });
    }


    //删除项目接口
    public void requestRemoveCollect(String id) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("umiid", AppConfig.userUmiid);
            jsonObject.put("utoken", AppConfig.userUtoken);
            jsonObject.put("client",AppConfig.appType);
            jsonObject.put("type", "3");
            jsonObject.put("tudId", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        netRequester.postUrl(getActivity(), "COMMUNITY_THEME_LIST_URL", jsonObject, true, true, false, null);
    }

}
