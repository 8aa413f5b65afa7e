/*
 * Shows a paged community feed with a header row of recommended teachers, and handles collecting,
 * reporting, editing, deleting and replying to feed items. Each request goes through a request
 * model with a string key and this fragment as callback, and analysisData routes each result by
 * that key, either appending feed items to mList or replacing headList. The popup action sheet
 * shares popPosition and mtudid with its button handlers, so showPop must run before any button
 * uses them. EventBus events and activity results either reload the whole list or patch counts on
 * one item in place.
 */
package com.quatelio.artfire.home.fragment;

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
import android.view.Window;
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
import com.quatelio.artfire.aliyun.event.Counter;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.community.bean.CommentEvent;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.network.DefaultRequestSender;
import com.quatelio.artfire.home.model.HomeRequestsImpl;
import com.quatelio.artfire.home.activity.CommunityEditActivity;
import com.quatelio.artfire.home.adapter.CommunityAbsorbedHeadAdapter;
import com.quatelio.artfire.home.adapter.CommunityAbsorbedRecycleAdapter;
import com.quatelio.artfire.home.adapter.SpacesItemLeftUserWork;
import com.quatelio.artfire.home.adapter.CommentReplyAdapter;
import com.quatelio.artfire.home.bean.CollectionTeacherBean;
import com.quatelio.artfire.home.bean.CommunityAbsorbedBean;
import com.quatelio.artfire.personalCenter.adapter.SpacesItemBottom5UserWork;
import com.quatelio.artfire.utils.CommentInputDialog;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UrlRouter;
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
 * Implementing ResponseCallback lets request results come back through analysisData and
 * errorhandle, where the url argument is the same string key that was passed when the request was
 * sent.
 */
public class CommunityAbsorbedFragment extends BaseFragment implements ResponseCallback {
    @BindView(R.id.smartrefresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.ll_parent)
    RelativeLayout rlRoot;
    Unbinder unbinder;
    @BindView(R.id.tv_no_follow)
    TextView tvNoFollow;
    @BindView(R.id.iv_anim)
    ImageView ivAnim;
    /**
     * Adapter for the feed; it gets mList in initView, and code here changes mList in place and
     * then notifies this adapter.
     */
    private CommunityAbsorbedRecycleAdapter absorbedAdapter;
    /**
     * Feed items in display order; its size is the "start" offset for the next page request.
     */
    private ArrayList<CommunityAbsorbedBean.AppendDataBean.ListBean> mList;
    private LinearLayout llPopup;
    private GoodView goodView;
    /**
     * True until the first feed response arrives; lazyLoad loads only while it is true, and
     * onDestroyView sets it back so a recreated view loads again.
     */
    private boolean isFirst = true;

    private PopupWindow pop;
    private Button btnCollection, btnShare, btnCancel, btnDelete, btnEdit;
    private View llLine;
    /**
     * Index into mList of the item whose popup was last opened by showPop; the collect, edit,
     * report and delete handlers all read it.
     */
    private int popPosition;
    private LinearLayout llHeadParent;
    private ImageView ivHeadUpdata;
    private HomeRequestsImpl model;
    private HashMap<String, String> params;
    /**
     * Id passed to showPop and sent by collect, cancel-collect and delete; the collect handler
     * resets it to "" after each use.
     */
    private String mtudid;
    private String mIsCollect;
    private DefaultRequestSender commonRequestModel;
    private HomeRequestsImpl communityModel;
    private CommunityAbsorbedBean.AppendDataBean.ListBean.ReplyListBean replyListBean;
    private JSONObject jsonParamsComment;
    private String tudid;
    /**
     * List size recorded by the no-argument loadData just before it clears mList, so that size can
     * be requested again as "length".
     */
    private int refrishStart = 0;
    /**
     * Teachers shown in the header's horizontal list; each teacher response replaces all its
     * contents.
     */
    private ArrayList<CollectionTeacherBean.AppendDataBean.RemmendTeacherBean> headList;
    private CommunityAbsorbedHeadAdapter absorbedHeadAdapter;
    private LinearLayout llRecommendTeacher;
    /**
     * Last teacher response; it stays null until one arrives, so the header image click does
     * nothing before then.
     */
    private CollectionTeacherBean collectionTeacherBean;
    private AnimationDrawable frameAnim;
    /**
     * Posts the delayed stop for startAnim; onDestroyView removes its pending callbacks.
     */
    Handler handler=new Handler();
    private boolean isPrepared; // 标志位，标志Fragment视图已经初始化完毕

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Builds the view and the request models, and registers for events. initView runs before
        // lazyLoad so the adapter and mList exist when the first response arrives, and isPrepared
        // is set before lazyLoad so that call can load at once if the fragment is visible.
        View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.community_absorbed_fragment, null);
        unbinder = ButterKnife.bind(this, inflate);
        model = new HomeRequestsImpl();
        params = new HashMap<>();
        commonRequestModel = new DefaultRequestSender();
        communityModel = new HomeRequestsImpl();
        isPrepared = true;
        // Registration is removed only in onDestroy, so a view recreated while the fragment lives
        // would otherwise try to register the same instance twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mRefreshLayout.setEnableRefresh(true);
        // Pull-to-refresh empties the list and notifies so the rows disappear at once; because
        // mList is now empty, the following loadData requests from start "0". Teachers are
        // reloaded with the flag false.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mList.clear();
                absorbedAdapter.notifyDataSetChanged();
                loadData(mRefreshLayout, false, false);
                recommentTeacher(false);
            }
        });
        initView();
        lazyLoad();
        initImgChoose();
        return inflate;
    }
    /**
     * Has three modes. With isClear it empties params and mList, shows the empty text, and sends
     * no request. With isRefresh it empties mList and requests the first page. Otherwise it
     * appends, using the current size as the offset. obj is passed unchanged to the request model.
     * The last step notifies the adapter in every mode.
     */
    public void loadData(Object obj, boolean isClear, boolean isRefresh) {
        if (params == null) {
            params = new HashMap<>();
        }
        if (mList == null) {
            mList = new ArrayList<>();
        }
        if (isClear) {
            params.clear();
            mList.clear();
            tvNoFollow.setVisibility(View.VISIBLE);
        } else {
            params.clear();
            if (isRefresh) {
                mList.clear();
            }
            // umiid is sent only when a user id is set; params was cleared above, so a value from
            // an earlier call never carries over.
            if (AppConfig.userUmiid != null && !AppConfig.userUmiid.equals("")) {
                params.put("umiid", AppConfig.userUmiid);
            }
            if (isRefresh) {
                // mList was just cleared, so start is always "0" on this path.
                params.put("start", mList.size() + "");
                params.put("length", AppConfig.discussListPageSize);
                if (model!=null) {
                    model.postFragmentWithParams(getActivity(), this, "COMMUNITY_ABSORBED_URL", params, false, false, false, obj);
                }
            } else {
                // Append offset: with 20 items already loaded, start is "20" and length is
                // AppConfig.discussListPageSize.
                params.put("start", mList.size() + "");
                params.put("length", AppConfig.discussListPageSize);
                if (model!=null) {
                    model.postFragmentWithParams(getActivity(), this, "COMMUNITY_ABSORBED_URL", params, true, true, false, obj);
                }
            }
        }
        // The adapter is null until initView runs.
        if (absorbedAdapter!=null) {
            absorbedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reloads as many items as are currently shown, starting from the top. For example, with 30
     * items it records 30, clears the list, and requests start "0" with length "30". It needs
     * mList, params and model to be non-null already.
     */
    public void loadData() {
        refrishStart = mList.size();
        mList.clear();

        if (AppConfig.userUmiid != null && !AppConfig.userUmiid.equals("")) {
            params.put("umiid", AppConfig.userUmiid);
        }
        params.put("start", mList.size() + "");
        params.put("length", refrishStart + "");
        model.postFragmentWithParams(getActivity(), this, "COMMUNITY_ABSORBED_URL", params, true, true, false, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the animation image. A stop that startAnim posted earlier still runs later.
        ivAnim.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        ivAnim.setVisibility(View.GONE);
    }

    private void initView() {
        // The cast requires R.drawable.meet_anim to be a frame-animation drawable; any other
        // drawable type throws ClassCastException here.
        frameAnim=(AnimationDrawable) getResources().getDrawable(R.drawable.meet_anim);
        ivAnim.setBackgroundDrawable(frameAnim);
        ivAnim.setVisibility(View.GONE);
        mList = new ArrayList<>();
        goodView = new GoodView(getActivity());
        // mList is created here and handed to the adapter, so later code must mutate this same
        // list instance rather than replace it.
        absorbedAdapter = new CommunityAbsorbedRecycleAdapter(getActivity(), this, R.layout.community_absorbed, mList, goodView);
        absorbedAdapter.setVideoType("2");
        recycle.setAdapter(absorbedAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(layoutManager);
        recycle.setHasFixedSize(true);//当每一个item内容改变时不会影响RecyclerView的大小
        recycle.setNestedScrollingEnabled(false);
        SpacesItemBottom5UserWork bottom5UserWork = new SpacesItemBottom5UserWork(getActivity(), 10, true);
        recycle.addItemDecoration(bottom5UserWork);
        absorbedAdapter.setLoadMoreView(new CustomLoadMoreView());
        // Scrolling to the end appends the next page; the adapter is passed as obj to the request.
        absorbedAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadData(absorbedAdapter, false, false);
            }
        }, recycle);
        //自定义view
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.community_absorbed_head, null);
        // The header takes the first adapter position. onActivityResult subtracts 1 from the
        // position it receives before it indexes mList.
        absorbedAdapter.addHeaderView(headView);
          llRecommendTeacher = headView.findViewById(R.id.ll_recommend_teacher);
        ivHeadUpdata = headView.findViewById(R.id.iv_head_updata);
        ivHeadUpdata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header image opens its jump URL only when AppConfig.userUmiid is non-empty
                // and a teacher response has arrived. Otherwise it shows the login toast or does
                // nothing.
                if (AppConfig.userUmiid != null && !AppConfig.userUmiid.equals("")) {
                    if (collectionTeacherBean != null) {
                        UrlRouter.route(getActivity(), collectionTeacherBean.getAppendData().getJumpUrl(), true);
                    }
                } else {
                    ToastHelper.showToast(getActivity(), getString(R.string.plase_login));
                }
            }
        });
        llHeadParent = headView.findViewById(R.id.ll_head_parent);

        // The teacher row scrolls horizontally and shows headList, with spacing of 15 between
        // items.
        RecyclerView rvHeadTeacher = (RecyclerView) headView.findViewById(R.id.rv_head_teacher);
        headList = new ArrayList<>();
        absorbedHeadAdapter = new CommunityAbsorbedHeadAdapter(R.layout.community_absorbed_head_item, getActivity(), headList);
        rvHeadTeacher.setAdapter(absorbedHeadAdapter);
        LinearLayoutManager teacherLayoutManager = new LinearLayoutManager(getActivity());
        teacherLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHeadTeacher.setLayoutManager(teacherLayoutManager);
        SpacesItemLeftUserWork teacherSpacing = new SpacesItemLeftUserWork(getActivity(), 15);
        rvHeadTeacher.addItemDecoration(teacherSpacing);

    }
    @Override
    protected void lazyLoad() {
        // 使用 isPrepared 和 isVisible 标志位确保初始化完毕且当前可见
        if (isPrepared && isVisible && isFirst) {
            // Teachers load with the flag true, unlike the pull-to-refresh reload, and the feed
            // loads its first page from offset 0.
            recommentTeacher(true);
            loadData(null, false, false);
        }
    }

    /**
     * Requests the recommended teachers. umiid is included only when a user id is set, and the
     * client type is always sent. isFrist is passed as both of the first two boolean flags. The
     * result comes back under "COLLECTION_TEACHER_LIST".
     */
    public void recommentTeacher(boolean isFrist) {
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            map.put("umiid", AppConfig.userUmiid);
        }
        map.put("client", AppConfig.appType);
        model.optionsFragmentWithParams(getActivity(), this,  "COLLECTION_TEACHER_LIST", map, isFrist, isFrist, false, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes the pending stop from startAnim before the views are unbound, because that
        // runnable touches ivAnim.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
        isFirst = true;
    }
    @Override
    public void analysisData(String url, Object content, int i) {
        // After unbind the bound views are null, so a response that arrives after the view is
        // destroyed is dropped here.
        if (tvNoFollow == null) {
            return;
        }
        if (url.equals("COMMUNITY_ABSORBED_URL")) {
            isFirst = false;
            // The cast assumes content is a CommunityAbsorbedBean for this key; a null appendData
            // throws.
            List<CommunityAbsorbedBean.AppendDataBean.ListBean> list = ((CommunityAbsorbedBean) content).getAppendData().getList();
            if (list != null) {
                mList.addAll(list);
            }
            // If the whole list is still empty, the empty text is stretched to fill the space
            // below the header. For example, with a screen height of 1920, a header height of 400
            // and a top of 0, its height becomes 1520.
            if (mList != null && mList.size() == 0) {
                tvNoFollow.setVisibility(View.VISIBLE);
                int screenHeight = DisplayUtils.getScreenHeight(getActivity());
                ViewGroup.LayoutParams layoutParams = tvNoFollow.getLayoutParams();
                layoutParams.height = screenHeight - llHeadParent.getHeight() - llHeadParent.getTop();
                tvNoFollow.setLayoutParams(layoutParams);
            } else {
                // A page that came back empty (as opposed to null) ends load-more. A non-empty
                // page just refreshes the list.
                if (list != null && list.size() == 0) {
                    absorbedAdapter.loadMoreEnd(true);
                }
                absorbedAdapter.notifyDataSetChanged();
                tvNoFollow.setVisibility(View.GONE);
            }
        } else if (url.equals("COLLECTION_TEACHER_LIST")) {
            // Replaces the header data. The update image shows only when its URL is non-empty, and
            // the teacher section shows only when at least one teacher was returned.
            collectionTeacherBean = (CollectionTeacherBean) content;
            headList.clear();
            headList.addAll(collectionTeacherBean.getAppendData().getRemmendTeacher());
            absorbedHeadAdapter.notifyDataSetChanged();
            if (!TextUtils.isEmpty(collectionTeacherBean.getAppendData().getUpdateImgNew())) {
                //有更新
                ivHeadUpdata.setVisibility(View.VISIBLE);
                ImageLoader2.loadSizedUrl(collectionTeacherBean.getAppendData().getUpdateImgNew(), ivHeadUpdata);
            } else {
                ivHeadUpdata.setVisibility(View.GONE);
            }
            if (headList != null && headList.size()>0){
                llRecommendTeacher.setVisibility(View.VISIBLE);
            }else {
                llRecommendTeacher.setVisibility(View.GONE);
            }
        } else if (url.equals("REPLY_COMMENT_TO_URL")) {
            // Confirms a reply sent by communityReplyData; the reply itself was already added
            // locally.
            ToastHelper.showToast(getActivity(), getResources().getString(R.string.string_comment_success));
        }
    }
    @Override
    public void errorhandle(String url, Call call, Exception e, int id) {
        // Only feed failures show the empty text; failures for other keys are ignored.
        if (url.equals("COMMUNITY_ABSORBED_URL")) {
            if (tvNoFollow != null) {
                tvNoFollow.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreateView.
        EventBus.getDefault().unregister(this);
    }

    public void initImgChoose() {
        // Builds the action popup once per view. Every handler in it acts on the item chosen by
        // the last showPop, and each one dismisses the popup and clears the slide-in animation
        // when it finishes.
        pop = new PopupWindow(getActivity());
        View view = getLayoutInflater().inflate(R.layout.popu_absorbed_detail, null);
        llPopup = (LinearLayout) view.findViewById(R.id.ll_popup);
        pop.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setBackgroundDrawable(new BitmapDrawable());
        pop.setFocusable(true);
        pop.setOutsideTouchable(false);
        pop.setContentView(view);
        btnCollection = (Button) view.findViewById(R.id.btn_collection);
        btnCollection.setVisibility(View.VISIBLE);
        // The button text set in showPop decides the action. The "no collection" text means
        // collect: the item is marked "1" locally and the collect request is sent. Any other text
        // means uncollect: the item is marked "0" and cancelCollect is sent. The local change
        // happens before the request.
        btnCollection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a login token it only shows the login toast, and mtudid is left
                // unchanged.
                if (AppConfig.userUtoken != null && !AppConfig.userUtoken.equals("")) {
                    if (btnCollection.getText().toString().equals(getString(R.string.string_no_collection))) {
                        ToastHelper.showTopToast(getActivity(), getString(R.string.string_yes_collection));
                        mList.get(popPosition).setIsCollect("1");
                        absorbedAdapter.notifyDataSetChanged();
                        collectCommunity(mtudid);
                        mtudid = "";
                    } else {
                        ToastHelper.showTopToast(getActivity(), getString(R.string.string_cancel));
                        mList.get(popPosition).setIsCollect("0");
                        absorbedAdapter.notifyDataSetChanged();
                        cancelCollect(mtudid);
                        mtudid = "";
                    }
                } else {
                    ToastHelper.showTopToast(getActivity(), getString(R.string.plase_login));
                }
                pop.dismiss();
                llPopup.clearAnimation();
            }
        });
        btnShare = (Button) view.findViewById(R.id.btn_share);
        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnDelete = (Button) view.findViewById(R.id.btn_delete);
        btnEdit = (Button) view.findViewById(R.id.btn_edit);
        llLine = view.findViewById(R.id.ll_line);

        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConfig.userUtoken != null && !AppConfig.userUtoken.equals("")) {
                    // Items with content type 2 cannot be edited. Other items open the editor with
                    // request code 201, and a result of 200 in onActivityResult reloads the feed.
                    if ((mList.get(popPosition).getContentType() == 2)) {
                        ToastHelper.showToast(getActivity(), getString(R.string.string_video_not_edit));
                    } else {
                        Intent editIntent = new Intent(getActivity(), CommunityEditActivity.class);
                        editIntent.putExtra("mWhere", "community_absorbed");
                        editIntent.putExtra("id", mList.get(popPosition).getHdId() + "");
                        editIntent.putExtra("courseList", (ArrayList) mList.get(popPosition).getAppendInfo());
                        editIntent.putExtra("imgList", (ArrayList) mList.get(popPosition).getImgList());
                        editIntent.putExtra("tagList", (ArrayList) mList.get(popPosition).getTagList());
                        startActivityForResult(editIntent, 201);
                    }
                } else {
                    ToastHelper.showTopToast(getActivity(), getString(R.string.plase_login));
                }
                pop.dismiss();
                llPopup.clearAnimation();
            }
        });

        // A tap on the popup's root view, outside its buttons, dismisses it.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                llPopup.clearAnimation();
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deleting happens only after the confirmation dialog in showDialog.
                showDialog();
            }
        });
        btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The report is sent only when the item's umiid differs from AppConfig.userUmiid.
                // Otherwise only the toast is shown.
                if (!AppConfig.userUmiid.equals("" + mList.get(popPosition).getUmiid())) {
                    // Sends a report with moduleType "1" and the item's hdId. No callback is
                    // given, so the success toast is shown right after the call and does not wait
                    // for any response.
                    JSONObject jsonParams = new JSONObject();
                    try {
                        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                            jsonParams.put("umiid", AppConfig.userUmiid);
                        }
                        jsonParams.put("client", AppConfig.appType);
                        jsonParams.put("utoken", AppConfig.userUtoken);
                        jsonParams.put("moduleType", "1");
                        jsonParams.put("moduleId", mList.get(popPosition).getHdId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    communityModel.putUrl(getActivity(), "COMMUNITY_DETAIL_REPORT", jsonParams, false, false, false, null);
                    ToastHelper.showToast(getActivity(), getString(R.string.string_request_success));
                } else {
                    ToastHelper.showToast(getActivity(), getString(R.string.string_request_success_yourself));
                }
                pop.dismiss();
                llPopup.clearAnimation();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.dismiss();
                llPopup.clearAnimation();
            }
        });
    }

    /**
     * Stores the item's position, ids and collect state for the popup buttons, sets which buttons
     * are visible and what they say, then slides the popup in at the bottom of the root layout.
     */
    public void showPop(int position, String userId, String isCollect, String hdId, String tudid) {
        mtudid = tudid;
        mIsCollect = isCollect;
        popPosition = position;
        // Edit, delete and their divider appear only when userId matches AppConfig.userUmiid; a
        // null userId hides them.
        if (userId != null && userId.equals(AppConfig.userUmiid)) {
            btnEdit.setVisibility(View.VISIBLE);
            btnDelete.setVisibility(View.VISIBLE);
            llLine.setVisibility(View.VISIBLE);
        } else {
            btnEdit.setVisibility(View.GONE);
            btnDelete.setVisibility(View.GONE);
            llLine.setVisibility(View.GONE);
        }

        // Only isCollect "0" gives the "no collection" text, which makes the button collect. Any
        // other value, including null, gives the text that makes it uncollect.
        if (mIsCollect != null && mIsCollect.equals("0")) {
            btnCollection.setText(getString(R.string.string_no_collection));
        } else {
            btnCollection.setText(getString(R.string.string_yes_collection));
        }

        llPopup.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.activity_translate_in));
        pop.showAtLocation(rlRoot, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 收藏
     */
    private void collectCommunity(String tudid) {
        // Sends a collect request with methodtype "3" under the key "DELETE_REPLY_COMMENT".
        // analysisData has no branch for this key, so a successful response changes nothing
        // further.
        HashMap<String, String> hashMap = new HashMap<>();
        if (AppConfig.userUmiid != null && !AppConfig.userUmiid.equals("")) {
            hashMap.put("umiid", AppConfig.userUmiid);
        }
        hashMap.put("client", AppConfig.appType);
        hashMap.put("utoken", AppConfig.userUtoken);
        hashMap.put("methodtype", "3");
        hashMap.put("tudid", tudid);
        model.putFragmentWithParams(getActivity(), this, "DELETE_REPLY_COMMENT", hashMap, true, true, false, null);
    }

    /**
     * 取消课程收藏
     */

    public void cancelCollect(String tudid) {
        // Sends the uncollect request as a JSON string built from the map. analysisData has no
        // branch for "CANCEL_COLLECT_COURSE".
        HashMap<String, String> hashMap = new HashMap<>();
        if (AppConfig.userUmiid != null && !AppConfig.userUmiid.equals("")) {
            hashMap.put("umiid", AppConfig.userUmiid);
        }
        hashMap.put("client", AppConfig.appType);
        hashMap.put("utoken", AppConfig.userUtoken);
        hashMap.put("tudid", tudid);
        commonRequestModel.postJson(getActivity(), this, "CANCEL_COLLECT_COURSE", GsonUtil.mapToJson(hashMap), true, true, false, null);
    }

    public void sendTomessage(final int sendPosition, final CommentReplyAdapter commentAdapter, final CommunityAbsorbedBean.AppendDataBean.ListBean item) {
        // Opens the reply dialog with the keyboard shown. When a message is sent, it adds the
        // reply to the item at sendPosition locally and sends it to the server. sendPosition
        // indexes mList directly, with no header offset.
        final CommentInputDialog inputDialog = new CommentInputDialog(getActivity(), R.style.inputDialog, item.getUserName(), absorbedAdapter, item.getContentType());
        Window window = inputDialog.getWindow();
        window.getAttributes();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        inputDialog.show();
        inputDialog.setSendListener(new CommentInputDialog.OnSendListener() {
            @Override
            public void sendMessage(final int type, final String message, final String duration) {
                // Posts to the UI thread so the list and adapter changes happen on the main
                // thread, whichever thread the dialog calls back on.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Type 1 is text: the request is sent first, then the local reply is
                        // inserted. Type 3 is audio and also carries the duration: the local
                        // insert comes first, then the request. Any other type only closes the
                        // dialog.
                        if (type == 1) {
                            //回复文本
                            if (mList != null && mList.size() > 0) {
                                communityReplyData("1", item.getHdId() + "", message + "", "", duration);
                                replyListBean = new CommunityAbsorbedBean.AppendDataBean.ListBean.ReplyListBean();
                                replyListBean.setReplyName(AppConfig.userUmalias);
                                replyListBean.setReplyContent(message + "");
                                replyListBean.setReplyType(1);
                                replyListBean.setRplyeMsgType(1);
                                // The reply is inserted at index 0, so the newest reply is shown
                                // first.
                                mList.get(sendPosition).getReplyList().add(0, replyListBean);
                                // The comment count is stored as a string and must parse as an
                                // integer. For example, "4" becomes "5".
                                mList.get(sendPosition).setHdCommentNum(Integer.valueOf(mList.get(sendPosition).getHdCommentNum()) + 1 + "");
                                absorbedAdapter.notifyItemChanged(sendPosition);
                                if (commentAdapter != null) {
                                    commentAdapter.notifyDataSetChanged();
                                }
                                absorbedAdapter.notifyDataSetChanged();
                            }
                        } else if (type == 3) {
                            //回复音频消息
                            if (mList != null && mList.size() > 0) {
                                replyListBean = new CommunityAbsorbedBean.AppendDataBean.ListBean.ReplyListBean();
                                replyListBean.setReplyName(AppConfig.userUmalias);
                                replyListBean.setReplyContent(message + "");
                                replyListBean.setReplyType(1);
                                replyListBean.setRplyeMsgType(3);
                                replyListBean.setReplyDuration(duration);
                                mList.get(sendPosition).getReplyList().add(0, replyListBean);
                                mList.get(sendPosition).setHdCommentNum(Integer.valueOf(mList.get(sendPosition).getHdCommentNum()) + 1 + "");
                                absorbedAdapter.notifyItemChanged(sendPosition);
                                if (commentAdapter != null) {
                                    commentAdapter.notifyDataSetChanged();
                                }
                                absorbedAdapter.notifyDataSetChanged();
                                communityReplyData("3", item.getHdId() + "", message + "", "", duration);
                            }
                        }
                        inputDialog.dismiss();
                    }
                });
            }
        });
    }

    public void communityReplyData(String msgType, String moduleId, String content, String replyId, String duration) {
        // Builds the reply body; both callers here pass an empty replyId. Success is reported
        // under "REPLY_COMMENT_TO_URL" and shows a toast in analysisData.
        jsonParamsComment = new JSONObject();
        try {
            jsonParamsComment.put("umiid", AppConfig.userUmiid);
            jsonParamsComment.put("utoken", AppConfig.userUtoken);
            jsonParamsComment.put("client", AppConfig.appType);
            jsonParamsComment.put("type", "1");
            jsonParamsComment.put("moduleId", moduleId);
            // Only audio replies (msgType "3") carry a duration.
            if (msgType.equals("3")){
                jsonParamsComment.put("duration", duration);
            }
            jsonParamsComment.put("msgType", msgType);
            jsonParamsComment.put("content", content);//内容
            jsonParamsComment.put("replyId", replyId);//回复某条评论的Id
        } catch (JSONException e) {
            e.printStackTrace();
        }
        communityModel.dispatchCallback(getActivity(), this, "REPLY_COMMENT_TO_URL", jsonParamsComment, false, false, false, null);
    }

    /**
     * Fragment页面刷新 更新浏览数和评论数
     */
    @Subscribe
    public void onEventMainThread(CommentEvent commentEvent) {
        //判断是否是fragment发出的event
        if (commentEvent != null) {
            // A non-null isFragment reloads the whole feed from offset 0. Otherwise only the item
            // at the event's position is patched: its view count goes up by 1 and its comment
            // count is taken from the event. With the default @Subscribe thread mode, this runs on
            // the thread that posted the event.
            if (commentEvent.getIsFragment() != null) {
                mList.clear();
                absorbedAdapter.notifyDataSetChanged();
                loadData(null, false, false);
            } else {
                // The stored view count must parse as an integer; for example, "12" is formatted
                // from 13.
                mList.get(commentEvent.getPosition()).setHdLookSum(DisplayUtils.formatCount(Integer.valueOf(mList.get(commentEvent.getPosition()).getHdLookSum()) + 1));
                // 更新评论数
                mList.get(commentEvent.getPosition()).setHdCommentNum(DisplayUtils.formatCount(Integer.valueOf(commentEvent.getCommentSum())));
                absorbedAdapter.notifyDataSetChanged();
            }
        }
    }


    @Subscribe
    public void onEventMainThread(Counter commentEvent) {
        // Only a Counter value of 103 reloads the feed, and it does so in refresh mode starting
        // from offset 0.
        if (commentEvent.getValue() == 103) {
            loadData(null, false, true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 201 with result 200 comes from the editor and reloads the feed. A result of 501 reloads
        // the feed whatever the request code was. A result of 5 patches one item's counts.
        if (requestCode == 201 && resultCode == 200) {
            mList.clear();
            absorbedAdapter.notifyDataSetChanged();
            loadData(null, false, false);
        }  else if (resultCode == 501) {
            mList.clear();
            absorbedHeadAdapter.notifyDataSetChanged();
            loadData(null, false, false);
        } else if (resultCode == 5) {
            if (data != null) {
                //更新浏览量
                mList.get(Integer.valueOf(data.getStringExtra("position")) - 1).setHdLookSum(DisplayUtils.formatCount(Integer.valueOf(mList.get(Integer.valueOf(data.getStringExtra("position")) - 1).getHdLookSum()) + 1));
                //更新评论数
                mList.get(Integer.valueOf(data.getStringExtra("position")) - 1).setHdCommentNum(DisplayUtils.formatCount(Integer.valueOf(data.getStringExtra("commentSum"))));
                absorbedAdapter.notifyDataSetChanged();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    public void showDialog() {
        // Asks for confirmation before deleting the item chosen by the last showPop.
        final MyDialog dialog = new MyDialog(getActivity(), getString(R.string.stirng_if_delete), "");
        dialog.show();
        dialog.setCanel(getActivity().getString(R.string.cencel), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setOk(getActivity().getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is removed locally only when AppConfig.userUtoken is non-empty.
                // popPosition is the index set by the last showPop.
                if (AppConfig.userUtoken != null && !AppConfig.userUtoken.equals("")) {
                    // The local removal depends on the token check, but delete below is called in
                    // both branches.
                    mList.remove(popPosition);
                    absorbedAdapter.notifyDataSetChanged();
                } else {
                    ToastHelper.showTopToast(getActivity(), getString(R.string.plase_login));
                }
                delete(mtudid);
                pop.dismiss();
                llPopup.clearAnimation();
                dialog.dismiss();
            }
        });
    }

    public void delete(String tudId) {
        // Sends a delete request with type "3" and the stored id. No callback is given, so nothing
        // in this fragment reacts to its result.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("umiid", AppConfig.userUmiid);
            jsonObject.put("utoken", AppConfig.userUtoken);
            jsonObject.put("client", AppConfig.appType);
            jsonObject.put("type", "3");
            jsonObject.put("tudId", tudId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        model.postUrl(getActivity(), "COMMUNITY_THEME_LIST_URL", jsonObject, true, true, false, null);
    }

    public void startAnim(){
        // Plays the frame animation once and hides it after the sum of all frame durations; for
        // example, 5 frames of 100 ms each give a 500 ms delay. A call made while the animation is
        // already running does nothing.
        if (frameAnim!=null && !frameAnim.isRunning()){
            ivAnim.setVisibility(View.VISIBLE);
            frameAnim.start();
            int duration=0;

            for (int i=0; i<frameAnim.getNumberOfFrames();i++){
                duration+=frameAnim.getDuration(i);
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    frameAnim.stop();
                    ivAnim.setVisibility(View.GONE);
                }
            },duration);
        }
    }
}
