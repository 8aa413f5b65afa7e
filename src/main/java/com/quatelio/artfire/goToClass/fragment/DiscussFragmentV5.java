/*
 * Shows a paged, pull-to-refresh list of course discussion entries and patches one entry in place
 * when an edited comment arrives over EventBus. onCreateView reads crid and seriesid from the host
 * activity's intent and the select type from the arguments, then lazyLoad runs initViews only
 * while the view exists, the fragment is visible and no response has arrived yet. Each request
 * sends the current size of discussList as its start offset, so refresh empties the list first and
 * load-more simply appends; analysisData adds the returned page and switches between the empty
 * text and the list. playAnimation shows a frame animation for the sum of its frame durations and
 * hides it through a handler whose pending callbacks onDestroyView removes.
 */
package com.quatelio.artfire.goToClass.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.bean.EventBean;
import com.quatelio.artfire.goToClass.adapter.DiscussAdapterV5;
import com.quatelio.artfire.goToClass.bean.CommentParamBean;
import com.quatelio.artfire.goToClass.bean.DiscussBean;
import com.quatelio.artfire.goToClass.request.DiscussRequestCallback;
import com.quatelio.artfire.goToClass.request.DiscussListRequester;
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 课程讨论fragment
 */

public class DiscussFragmentV5 extends BaseFragment implements ResponseCallback {

    /**
     * The four view fields are filled by ButterKnife.bind in onCreateView and set back to null by
     * unbinder.unbind in onDestroyView.
     */
    @BindView(R.id.iv_anim)
    ImageView ivAnim;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyce_view)
    RecyclerView recyceView;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;

    /**
     * Entries shown by the adapter, which is handed this same list, so changes here followed by a
     * notify call update the screen; its size is also the paging offset.
     */
    private List<DiscussBean.AppendDataBean> discussList;
    private DiscussAdapterV5 adapter;

    private DiscussRequestCallback discussRequest;
    /**
     * One map is reused for every request, so keys stay in it between calls; crsid, once put, is
     * sent on every later request.
     */
    private Map<String, String> params;

    /**
     * Both come from the host activity's intent, under the extras "crid" and "seriesid".
     */
    private String seriesId, crid;
    private EventBean.AppendDataBean.ListBean listBean;
    Unbinder unbinder;
    private String selectType;
    /**
     * viewCreated and firstLoad gate lazyLoad; firstLoad is set true in onCreateView and false by
     * the first response.
     */
    private boolean viewCreated;
    private boolean firstLoad;
    public boolean loaded;

    /**
     * 帧动画
     **/
    private AnimationDrawable animation;
    /**
     * Posts the delayed hide in playAnimation; onDestroyView drops anything still queued on it.
     */
    private Handler handler = new Handler();

    /**
     * The system re-creates fragments through this constructor, so selectType is then taken only
     * from the arguments in onCreateView.
     */
    public DiscussFragmentV5() {
    }

    /**
     * Maps showType to the select value sent to the server. "0" (all comments) becomes "1", "2"
     * (only mine) stays "2", and "1" (my feedback) becomes "4" for admins or "3" otherwise. The
     * value is kept in the arguments, which the system hands back to a fragment it re-creates
     * through the no-arg constructor.
     */
    public DiscussFragmentV5(String showType, boolean isAdmin) {
        /**0 代表全部评论   2代表只看我的 1代表我的反馈 此参数传给后台*/
        if (showType.equals("0")) {  //全部评论
            selectType = "1";
        } else if (showType.equals("2")) {
            selectType = "2";
        } else if (showType.equals("1")) {
            if (isAdmin) {
                selectType = "4";  //老师端我的反馈
            } else {
                selectType = "3";  //学生端我的反馈
            }
        }
        // For any showType other than "0", "1" or "2" selectType stays null, and null is what gets
        // stored under the key.
        Bundle args = new Bundle();
        args.putString("selectType", selectType);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discuss_v5, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Registration lets onEventMainThread receive RecordItem events; onDestroyView
        // unregisters, so each created view registers once.
        EventBus.getDefault().register(this);
        // firstLoad is set true so that a re-created view builds its list and loads again.
        firstLoad = true;
        viewCreated = true;
        crid = getActivity().getIntent().getStringExtra("crid");
        seriesId = getActivity().getIntent().getExtras().getString("seriesid");
        // Read back from the arguments because a fragment re-created by the system never ran the
        // two-argument constructor.
        selectType = getArguments().getString("selectType");
        // lazyLoad returns without loading when the fragment is not visible.
        lazyLoad();
        return view;
    }


    private void initViews() {
        // The same drawable is kept in animation for playAnimation; the image starts hidden and is
        // shown only while it plays.
        animation = (AnimationDrawable) getResources().getDrawable(R.drawable.meet_anim);
        ivAnim.setBackgroundDrawable(animation);
        ivAnim.setVisibility(View.GONE);

        // Requester, parameter map and list are created anew on each initViews, so a rebuilt view
        // starts from an empty list.
        discussRequest = new DiscussListRequester();
        params = new HashMap<>();
        discussList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyceView.setLayoutManager(layoutManager);
        adapter = new DiscussAdapterV5(getActivity(), R.layout.item_discuss_v5, discussList, this);
        recyceView.setAdapter(adapter);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadmore(true);
        mRefreshLayout.setFooterHeight(50);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears an earlier finishLoadmoreWithNoMoreData so load-more works again, and
                // empties the list first so the next request's start offset is "0".
                mRefreshLayout.resetNoMoreData();
                discussList.clear();
                adapter.notifyDataSetChanged();
                requestDiscussList(mRefreshLayout);
            }
        });

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Load-more sends no page number; the offset comes from how many entries are
                // already held.
                requestDiscussList(mRefreshLayout);
            }
        });

        // First page; null is passed where the refresh and load-more listeners pass the refresh
        // layout.
        requestDiscussList(null);
    }

    /**
     * Fills the shared map and sends it; the reply reaches analysisData or errorhandle of this
     * fragment under the tag "GET_DISCUSS_LIST".
     */
    private void requestDiscussList(Object object) {
        params.put("crid", crid);
        params.put("umiid", AppConfig.userUmiid);
        params.put("utoken", AppConfig.userUtoken);
        params.put("ordertype", "1");
        params.put("direction", "1");
        params.put("select", selectType);
        // crsid is added only when a non-empty series id exists.
        if (seriesId != null && !TextUtils.isEmpty(seriesId)) {
            params.put("crsid", seriesId + "");
        }
        params.put("length", AppConfig.courseDataPageSize);
        // Offset equals the entries already held, e.g. with 20 entries loaded the next request
        // asks from start "20".
        params.put("start", discussList.size() + "");
        discussRequest.requestDiscuss(getActivity(), this, "GET_DISCUSS_LIST", params, true, true, false, object);
    }


    @Override
    protected void lazyLoad() {
        // initViews runs only when the view is created, the fragment is visible and firstLoad is
        // still true.
        if (!viewCreated || !isVisible || !firstLoad) {
            return;
        }
        initViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the handler callback hides the image, so leaving or returning to the screen hides
        // it here too.
        ivAnim.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        ivAnim.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the view fields are null, which analysisData checks for so late responses
        // are dropped; removeCallbacksAndMessages(null) removes every pending hide callback.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
    }


    @Override
    public void analysisData(String tag, Object object, int id) {
        // A response arriving after onDestroyView finds mRefreshLayout null and is ignored.
        if (mRefreshLayout == null) {
            return;
        }
        firstLoad = false;
        // The requester already delivers a parsed DiscussBean here, not a JSON string.
        List<DiscussBean.AppendDataBean> appendData = ((DiscussBean) object).getAppendData();
        if (appendData != null) {
            discussList.addAll(appendData);
        }
        // An empty list overall shows tvNoData and hides the whole refresh layout.
        if (discussList != null && discussList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            mRefreshLayout.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            mRefreshLayout.setVisibility(View.VISIBLE);
            // An empty page while entries are held marks the end: e.g. 15 entries held and 0
            // returned calls finishLoadmoreWithNoMoreData, while 5 returned appends them and
            // redraws.
            if (appendData != null && appendData.size() == 0) {
                mRefreshLayout.finishLoadmoreWithNoMoreData();
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void errorhandle(String tag, Call request, Exception e, int id) {

    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * 点评论界面启动动画
     */
    public void playAnimation() {
        // Returns if initViews has not run yet or the animation is still playing.
        if (animation == null || animation.isRunning())
            return;
        ivAnim.setVisibility(View.VISIBLE);
        animation.start();
        // Total play time is the sum of all frame durations, e.g. frames of 100, 100 and 200 ms
        // give 400 ms before the hide runs.
        int duration = 0;
        for (int i = 0; i < animation.getNumberOfFrames(); i++) {
            duration += animation.getDuration(i);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Both are checked because the callback may run after the views were unbound.
                if (animation != null) {
                    animation.stop();
                }
                if (ivAnim != null) {
                    ivAnim.setVisibility(View.GONE);
                }
            }
        }, duration);
    }


    /**
     * 编辑评论成功后把数据传进来
     */
    @Subscribe
    public void onEventMainThread(RecordItem recordItem) {
        // An "update" event carries the entry position in getIndex, the position within that
        // entry's L1 list in getState, and the edited comment as JSON in getTag.
        String eventString = recordItem.getTitle();

        if (eventString.equals("update") && recordItem.getIndex() != -1 && recordItem.getState() != -1 && recordItem.getTag() != null && !TextUtils.isEmpty(recordItem.getTag())) {
            String json = recordItem.getTag();
            CommentParamBean bean = GsonUtil.fromJson2(json,CommentParamBean.class);
            // The entry index must lie inside the list before it is used.
            if (discussList != null && discussList.size() > 0 && discussList.size() > recordItem.getIndex()){
                ArrayList<DiscussBean.AppendDataBean.L1Bean> l1List = discussList.get(recordItem.getIndex()).getL1();
                // The entry is patched only when the L1 item at position state has a dcfid equal
                // to the imageid sent with the update.
                if (l1List.get(recordItem.getState()).getDcfid() == bean.getImageid()){  //如果这个条评论的ID跟更新时候传递的ID相对，就更新评论的数据
                    // Marks the entry as commented with the value "1".
                    discussList.get(recordItem.getIndex()).getO1().setDciscomment("1");
                    List<DiscussBean.CommentlistBean> commentlist = l1List.get(recordItem.getState()).getCommentlist();
                    // Any comments already on that item are replaced by one comment rebuilt from
                    // the event.
                    commentlist.clear();
                    DiscussBean.CommentlistBean comment = new DiscussBean.CommentlistBean();
                    comment.setImageid(bean.getImageid());
                    comment.setCommenttype(Integer.valueOf(bean.getCommenttype()));
                    DiscussBean.CommentlistBean.CommenterBean commenter = new DiscussBean.CommentlistBean.CommenterBean();
                    // The commenter is the current user from AppConfig, with empty strings in
                    // place of empty values.
                    String icon = TextUtils.isEmpty(AppConfig.userUmsmallpic) ? "" : AppConfig.userUmsmallpic; //头像地址，这个直接根据url加载的
                    commenter.setIcon(icon);
                    String name = TextUtils.isEmpty(AppConfig.userUmalias) ? "" : AppConfig.userUmalias;  //名字
                    commenter.setName(name);
                    String umid = TextUtils.isEmpty(AppConfig.userUmiid) ? "" : AppConfig.userUmiid;
                    commenter.setUmiid(umid);
                    comment.setCommenter(commenter);
                    // CommentParamBean types are copied field by field into DiscussBean types, the
                    // image URL and size first, then each voice clip.
                    DiscussBean.CommentlistBean.VoiceimageparamBean voiceimageparam = new DiscussBean.CommentlistBean.VoiceimageparamBean();
                    /**对picture字段进行赋值*/
                    CommentParamBean.VoiceimageparamBean voiceImage = bean.getVoiceimageparam();
                    voiceimageparam.setImageurl(voiceImage.getImageurl());
                    DiscussBean.CommentlistBean.VoiceimageparamBean.ImagewhBean imagewh = new DiscussBean.CommentlistBean.VoiceimageparamBean.ImagewhBean();
                    imagewh.setH(Integer.valueOf(voiceImage.getImagewh().getH()));
                    imagewh.setW(Integer.valueOf(voiceImage.getImagewh().getW()));
                    voiceimageparam.setImagewh(imagewh);
                    /**对语音字段赋值*/
                    List<DiscussBean.CommentlistBean.VoiceimageparamBean.VoiceparamBean> voiceparam = new ArrayList<>();
                    // Each voice clip is copied with its direction, duration, URL and x/y
                    // location, keeping the original order.
                    for (int i=0;i<voiceImage.getVoiceparam().size();i++){
                        DiscussBean.CommentlistBean.VoiceimageparamBean.VoiceparamBean param = new DiscussBean.CommentlistBean.VoiceimageparamBean.VoiceparamBean();
                        param.setDirection(voiceImage.getVoiceparam().get(i).getDirection());
                        param.setDuration(voiceImage.getVoiceparam().get(i).getDuration());
                        param.setVoiceurl(voiceImage.getVoiceparam().get(i).getVoiceurl());
                        /**对位置进行赋值*/
                        DiscussBean.CommentlistBean.VoiceimageparamBean.VoiceparamBean.LocationBean location = new DiscussBean.CommentlistBean.VoiceimageparamBean.VoiceparamBean.LocationBean();
                        location.setX(voiceImage.getVoiceparam().get(i).getLocation().getX());
                        location.setY(voiceImage.getVoiceparam().get(i).getLocation().getY());
                        param.setLocation(location);
                        voiceparam.add(param);
                    }
                    voiceimageparam.setVoiceparam(voiceparam);
                    comment.setVoiceimageparam(voiceimageparam);
                    commentlist.add(comment);
                    // Only the changed entry is redrawn, at the position the event named.
                    adapter.notifyItemChanged(recordItem.getIndex());
                }
            }
        }
    }
}
