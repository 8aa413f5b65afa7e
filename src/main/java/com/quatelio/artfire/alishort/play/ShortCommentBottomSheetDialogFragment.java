/*
 * Shows the comments of one short video in a bottom sheet and lets a logged-in user comment on the
 * video or reply to a listed comment. The video id comes from the "mid" argument and is sent with
 * every list and post request. Pages are fetched through HomeRequestsImpl and come back through
 * analysisData, which appends them to mCommentList, the list the adapter draws. Posting is
 * optimistic: the new entry goes to the top and the count rises at once, while the entry waits in
 * a FIFO queue kept per request tag. A success later writes the server id into that queue's head,
 * and a failure removes the head from the list and lowers the count again.
 */
package com.quatelio.artfire.alishort.play;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.api.HttpCallback;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.QuateLioApplication;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.model.HomeRequestsImpl;
import com.quatelio.artfire.home.bean.ArtFireHeadLineCommentToBean;
import com.quatelio.artfire.home.bean.ArtFireHeadlineCommentBean;
import com.quatelio.artfire.utils.ToastHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ShortCommentBottomSheetDialogFragment extends BottomSheetDialogFragment implements ResponseCallback {
    private ImageView ivBack;
    private TextView tvCommentSum;
   private SmartRefreshLayout smartRefresh;
    /**
     * Request helper for both the paged list request and the two post requests. Every result comes
     * back to this fragment as a ResponseCallback.
     */
    HomeRequestsImpl videoModel;
    /**
     * Query parameters for the list request. The map is kept across calls, so each loadData
     * overwrites the same keys.
     */
    private HashMap<String, String> idParams;
    /**
     * The same list object is handed to ItemAdapter, so adding or removing entries here followed
     * by notifyDataSetChanged is all the adapter needs to redraw.
     */
    private ArrayList<ArtFireHeadlineCommentBean.AppendDataBean.ReplyListBean> mCommentList;
    private ItemAdapter itemAdapter;
    /**
     * Last list page received. It carries the total shown in tvCommentSum and stays null until the
     * first page arrives, so sends made before then change no count.
     */
    private ArtFireHeadlineCommentBean commitListBean;
    /**
     * Each holds the most recent optimistic entry built by its send path. Matching with server ids
     * goes through the pending queues, not through these fields.
     */
    private ArtFireHeadlineCommentBean.AppendDataBean.ReplyListBean messageReplyListBean, commentToVideoListBean;
    /**
     * Optional. When set, it is told after each local send so the caller can refresh its own
     * comment count.
     */
    public void setChangeSurface(ChangeSurfaceViewCommentSum changeSurfaceViewCommentSum) {
        this.changeSurfaceViewCommentSum = changeSurfaceViewCommentSum;
    }

    /**
     * Callback for the hosting screen. It is fired when a comment or reply is posted, before the
     * server confirms it.
     */
    public interface ChangeSurfaceViewCommentSum {
        void changeComment();
    }

    private ChangeSurfaceViewCommentSum changeSurfaceViewCommentSum;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

    }

    /**
     * setStyle must run before the dialog is built in onCreateDialog, or the custom bottom sheet
     * theme and the no-frame style would not apply.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.CustomBottomSheetDialogTheme);
    }

    @Nullable @Override public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.short_play__dialog_comment, container, false);
        // The sheet is fixed to a share of the screen height. On a 1920-pixel-high screen, 1920 /
        // 1.8 = 1066.67, and the cast gives 1066 pixels.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (getScreenHeight(getActivity()) / 1.8)));
        ivBack = (ImageView) view.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismiss();
            }
        });
        tvCommentSum = (TextView) view.findViewById(R.id.tv_comment_sum);

        // getArguments() must be non-null and hold "mid". midStr is sent as tudId when loading the
        // list and as moduleId when posting.
        Log.e("CommentBottomShee", getArguments().getString("mid") + "---- 短视频的ID");
        midStr = getArguments().getString("mid");
        initView(view);
        return view;
    }


    /**
     * Builds the list and its paging, and wires the two posting flows: replying to a row, and
     * commenting on the video through the bottom input field. It ends by starting the first page
     * load.
     */
    private void initView(View view) {

        videoModel = new HomeRequestsImpl();
        idParams = new HashMap<>();

        mCommentList = new ArrayList<>();


        smartRefresh = (SmartRefreshLayout) view.findViewById(R.id.smart_refresh);
            smartRefresh.setEnableLoadmore(true);
        // Pull-to-refresh is off, so the list only grows by appending pages at the bottom. It is
        // reset only when a new fragment is created.
        smartRefresh.setEnableRefresh(false);
        smartRefresh.setFooterHeight(50);
        RecyclerView recyclerView = view.findViewById(R.id.rv);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));


        // The adapter gets this fragment and the shared mCommentList. Row reply taps come back
        // through the ReplyItemListener set below.
        itemAdapter = new ItemAdapter(getContext(), this, R.layout.short_play_recycle_item_list_dialog, mCommentList);

        recyclerView.setAdapter(itemAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusableInTouchMode(false);
        // Touch focus is turned off while the RecyclerView still takes focus, so the input field
        // does not grab focus and open the keyboard when the sheet appears.
        recyclerView.requestFocus();


        smartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more requests are sent only when more than one comment is already held.
                // With zero or one comment, the gesture requests nothing and the footer is closed.
                if (mCommentList != null && mCommentList.size() > 1) {
                    loadData(false, refreshlayout);
                } else {
                    refreshlayout.finishLoadmore();
                }
            }
        });

        itemAdapter.setReplyItemListener(new ItemAdapter.ReplyItemListener() {
            @Override
            public void replyItem(int position) {
                // When userUmiid is empty, no input dialog opens and only the
                // string_commit_to_login toast appears.
                if(!TextUtils.isEmpty(AppConfig.userUmiid)) {
//弹窗
                    ShortVideoInputDialog inputDialog = new ShortVideoInputDialog(getActivity(), mCommentList.get(position));
                    Window window = inputDialog.getWindow();
                    window.getAttributes();
                    // SOFT_INPUT_STATE_VISIBLE opens the keyboard as soon as the input dialog
                    // shows. The sheet itself uses ADJUST_NOTHING, set in onCreateDialog.
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                    inputDialog.show();
                    inputDialog.setSendMessageListener(new ShortVideoInputDialog.SendMessageListener() {
                        @Override
                        public void sendMessageToVideo(String message) {

                        }

                        @Override
                        public void sendMessageToOne(String message, String replayId) {
                            //点击回复  点击 内容
                            JSONObject jsonObject = new JSONObject();
                            try {
                                if(!TextUtils.isEmpty(AppConfig.userUmiid)){
                                    jsonObject.put("umiid", AppConfig.userUmiid);
                                }
                                if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
                                    jsonObject.put("utoken", AppConfig.userUtoken);
                                }
                                jsonObject.put("client", AppConfig.appType);
                                // The reply path sends type "2" together with replyId. The
                                // video-comment path below sends type "1" and no replyId.
                                jsonObject.put("type","2");
                                jsonObject.put("moduleId",midStr);

                                jsonObject.put("msgType", "1");
                                jsonObject.put("content", message);
                                jsonObject.put("replyId", replayId);


                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The count, listener and list are updated right after dispatching,
                            // without waiting for the server result. Only the reply id is filled
                            // in later by analysisData; on failure errorhandle takes the entry and
                            // the count back.
                            videoModel.dispatchCallback(BaseActivity.mBaseActivity, ShortCommentBottomSheetDialogFragment.this, "SHORT_REPLY_COMMIT_URL", jsonObject.toString(), false, false, false,null);


                            //跟新UI
                            if(commitListBean != null){
                                // Local count bump. For example, a total of 12 shows "13条评论" at
                                // once, and if the post fails dropPending takes it back to 12.
                                commitListBean.getAppendData().setReplyTotal(commitListBean.getAppendData().getReplyTotal() + 1);
                                tvCommentSum.setText(commitListBean.getAppendData().getReplyTotal() + "条评论");
                            }

                            if(changeSurfaceViewCommentSum != null){
                                changeSurfaceViewCommentSum.changeComment();
                            }
                            messageReplyListBean = new ArtFireHeadlineCommentBean.AppendDataBean.ReplyListBean();
                            messageReplyListBean.setIsPraise(0);
                            messageReplyListBean.setReplyHeadImg(AppConfig.userUmsmallpic);
                            messageReplyListBean.setHdPraiseNum(0);
                            if(!TextUtils.isEmpty(AppConfig.userUmiid)){
                                messageReplyListBean.setReplyUmiid(AppConfig.userUmiid);
                            }
                            messageReplyListBean.setReplyName(AppConfig.userUmalias);
                            messageReplyListBean.setReplyContent(message);
                            messageReplyListBean.setReplyTime(System.currentTimeMillis() + "");
                            // Reply type 2 matches the type "2" sent in the request. The
                            // video-comment path builds its entries with type 1.
                            messageReplyListBean.setReplyType(2);
                            //回复谁的名字
                            messageReplyListBean.setFromUmiid(mCommentList.get(position).getReplyUmiid());
                            messageReplyListBean.setFromName(mCommentList.get(position).getReplyName());
                            // Inserted at the top so it shows first. It is also queued so
                            // analysisData writes the returned id to this entry.
                            mCommentList.add(0, messageReplyListBean);
                            pendingReplies.add(messageReplyListBean);
                            itemAdapter.notifyDataSetChanged();
                        }
                    });
                }else{
                    ToastHelper.showToast(QuateLioApplication.context,getString(R.string.string_commit_to_login));
                }
            }
        });


        //点击input 框弹出对话框
        View etSendMessage = view.findViewById(R.id.et_send_message);
        etSendMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    //弹窗
                    ShortVideoInputDialog inputDialog = new ShortVideoInputDialog(getActivity());
                    Window window = inputDialog.getWindow();
                    window.getAttributes();
                    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                    inputDialog.show();
                    inputDialog.setSendMessageListener(new ShortVideoInputDialog.SendMessageListener() {
                        @Override
                        public void sendMessageToVideo(String message) {
                            // Empty text posts nothing and adds no entry. The user only sees the
                            // string_commit_no_empty toast.
                            if(!TextUtils.isEmpty(message)){
                                //评论发送给视频


                                JSONObject jsonObject = new JSONObject();
                                try {
                                    if(!TextUtils.isEmpty(AppConfig.userUmiid)){
                                        jsonObject.put("umiid", AppConfig.userUmiid);
                                    }
                                    if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
                                        jsonObject.put("utoken", AppConfig.userUtoken);
                                    }
                                    jsonObject.put("client", AppConfig.appType);
                                    jsonObject.put("type","1");
                                    jsonObject.put("moduleId",midStr);

                                    jsonObject.put("msgType", "1");
                                    jsonObject.put("content", message);


                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Video comments go out under the COMMUNITY_REPLY_URL tag. That
                                // tag picks the pendingComments queue in both analysisData and
                                // errorhandle.
                                videoModel.dispatchCallback(BaseActivity.mBaseActivity, ShortCommentBottomSheetDialogFragment.this, "COMMUNITY_REPLY_URL", jsonObject.toString(), false, false, false,null);

                                //跟新UI
                                if(commitListBean != null){
                                    commitListBean.getAppendData().setReplyTotal(commitListBean.getAppendData().getReplyTotal() + 1);
                                    tvCommentSum.setText(commitListBean.getAppendData().getReplyTotal() + "条评论");
                                }
                                if(changeSurfaceViewCommentSum != null){
                                    changeSurfaceViewCommentSum.changeComment();
                                }

                                commentToVideoListBean = new ArtFireHeadlineCommentBean.AppendDataBean.ReplyListBean();
                                commentToVideoListBean.setIsPraise(0);
                                commentToVideoListBean.setReplyHeadImg(AppConfig.userUmsmallpic);
                                commentToVideoListBean.setHdPraiseNum(0);
                                // Unguarded here because the click handler only reaches this point
                                // when userUmiid is non-empty.
                                commentToVideoListBean.setReplyUmiid(AppConfig.userUmiid);
                                commentToVideoListBean.setReplyName(AppConfig.userUmalias);
                                commentToVideoListBean.setReplyContent(message);
                                commentToVideoListBean.setReplyTime(System.currentTimeMillis() + "");
                                commentToVideoListBean.setReplyType(1);
                                mCommentList.add(0, commentToVideoListBean);
                                // Queued after the request was sent. The list request and the post
                                // request both go through videoModel, and which queue an entry
                                // joins is set by the tag used above.
                                pendingComments.add(commentToVideoListBean);
                                itemAdapter.notifyDataSetChanged();
                            }else{
                                ToastHelper.showToast(BaseActivity.mBaseActivity,getString(R.string.string_commit_no_empty));
                            }
                        }

                        @Override
                        public void sendMessageToOne(String message, String replayId) {

                        }
                    });
                }else{
                    ToastHelper.showToast(QuateLioApplication.context,getString(R.string.string_commit_to_login));
                }
            }
        });


        // First page. mCommentList is still empty here, so start is "0", and true is passed as
        // middle, while load-more passes false.
        loadData(true,smartRefresh); // 刷新的
    }

    private String midStr;

    /**
     * FIFO of optimistic replies waiting for a server answer. The head is taken by the next
     * SHORT_REPLY_COMMIT_URL result, whether it succeeds or fails.
     */
    private final ArrayList<ArtFireHeadlineCommentBean.AppendDataBean.ReplyListBean> pendingReplies = new ArrayList<>();
    /**
     * FIFO of optimistic video comments, used the same way for COMMUNITY_REPLY_URL results.
     */
    private final ArrayList<ArtFireHeadlineCommentBean.AppendDataBean.ReplyListBean> pendingComments = new ArrayList<>();

    /**
     * Undoes the oldest optimistic post in the given queue: it drops that entry from the queue and
     * from the visible list, and lowers the shown total by one. An empty queue does nothing, so a
     * failure with no pending entry leaves the list and count as they are.
     */
    private void dropPending(ArrayList<ArtFireHeadlineCommentBean.AppendDataBean.ReplyListBean> pending) {
        if (pending.isEmpty()) {
            return;
        }
        // The entry is removed by identity from wherever it now sits. Later inserts at the top or
        // appended pages may have shifted its index.
        mCommentList.remove(pending.remove(0));
        if (commitListBean != null) {
            commitListBean.getAppendData().setReplyTotal(commitListBean.getAppendData().getReplyTotal() - 1);
            tvCommentSum.setText(commitListBean.getAppendData().getReplyTotal() + "条评论");
        }
        itemAdapter.notifyDataSetChanged();
    }

    /**
     * 加载数据
     */
    public void loadData(boolean middle, Object smartRefreshLayout) {
        if(!TextUtils.isEmpty(AppConfig.userUmiid)){
            // idParams is reused across calls, so an earlier umiid stays in the map if userUmiid
            // is empty later.
            idParams.put("umiid", AppConfig.userUmiid);
        }
        idParams.put("tudId",midStr);

        idParams.put("start", "" + mCommentList.size());
        idParams.put("length", AppConfig.courseDataPageSize);

        videoModel.putCallbackWithParams(BaseActivity.mBaseActivity, this, "REPLY_COMMENT_URL", idParams, middle, middle, false, smartRefreshLayout);
    }

    @Override
    public void analysisData(String tag, Object date, int page) {

        if(tag.equals("REPLY_COMMENT_URL")){
            // Every page replaces commitListBean, so the shown count is always the server total of
            // the latest page, and any local bumps made since are overwritten.
            commitListBean = (ArtFireHeadlineCommentBean) date;
            tvCommentSum.setText(commitListBean.getAppendData().getReplyTotal() + "条评论");

            List<ArtFireHeadlineCommentBean.AppendDataBean.ReplyListBean> replyList = commitListBean.getAppendData().getReplyList();
            if (replyList != null && replyList.size() > 0) {
                mCommentList.addAll(replyList);
            }

            // A page shorter than 20 ends paging. With a total of 35, the first page adds 20 and
            // load-more stays open, and the second adds 15, which is under 20, so the footer shows
            // no more data. An empty first page leaves load-more enabled, but the size > 1 rule in
            // onLoadmore then closes it at once.
            if(mCommentList.size() > 0 && (replyList == null || replyList.size() < 20)){
                smartRefresh.finishLoadmoreWithNoMoreData();
            }
            itemAdapter.notifyDataSetChanged();
        }else if(tag.equals("SHORT_REPLY_COMMIT_URL")){
            //点击回复跟新返回ID

            ArtFireHeadLineCommentToBean artFireHeadLineCommentToBean = (ArtFireHeadLineCommentToBean) date;
            // The returned reply id is written to the oldest optimistic reply still awaiting its id.
            if(!pendingReplies.isEmpty()){
                pendingReplies.remove(0).setReplyId(artFireHeadLineCommentToBean.getAppendData().getReplyId());

            }
        }else if(tag.equals("COMMUNITY_REPLY_URL")){
            ArtFireHeadLineCommentToBean artFireHeadLineCommentToBean = (ArtFireHeadLineCommentToBean) date;
            // Same queue rule as the reply path. The oldest pending comment added by the
            // video-comment flow receives the server id.
            if(!pendingComments.isEmpty()){
                pendingComments.remove(0).setReplyId(artFireHeadLineCommentToBean.getAppendData().getReplyId());

            }
        }

    }



    @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog can be closed by a touch outside it or by the back icon. Hiding by dragging
        // down is turned off in onStart.
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.getAttributes();
        // ADJUST_NOTHING keeps the sheet from resizing when a keyboard opens. Text entry happens
        // in the separate ShortVideoInputDialog.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        window.setWindowAnimations(R.style.DialogBottomAnim);
        return dialog;
    }


    @Override public void onStart() {


        super.onStart();
        final View view = getView();
        // Posted so it runs after layout, once the view has been placed in the bottom sheet
        // container. Its parent's CoordinatorLayout params then carry the BottomSheetBehavior.
        view.post(new Runnable() {
            @Override public void run() {
                View parent = (View) view.getParent();
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
                CoordinatorLayout.Behavior behavior = params.getBehavior();
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) behavior;

                //设置不可隐藏

                bottomSheetBehavior.setHideable(false);

            }
        });
    }
    /**
     * Returns the default display height in pixels. onCreateView uses it for the sheet height.
     */
    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay().getHeight();
    }


    /**
     * Posts body as JSON, and both callbacks ignore the result.
     */
    public void relplyCommit(String body){
       new HttpCallback() {
           @Override
           public <T> void analysisData(String tag, int requestCode) {

           }

           @Override
           public <T> void errorhandle(Call call, Exception e, int requestCode) {

           }
       }.postJson(BaseActivity.mBaseActivity, ApiUrls.giveZanForSqUrl, body, false, false, false, null);
    }

    /**
     * Only the two post tags are rolled back, each against its own queue. A failed list request
     * changes nothing here.
     */
    @Override public void errorhandle(String tag, Call call, Exception e, int page) {
        if ("SHORT_REPLY_COMMIT_URL".equals(tag)) {
            dropPending(pendingReplies);
        } else if ("COMMUNITY_REPLY_URL".equals(tag)) {
            dropPending(pendingComments);
        }
    }
}
