/*
 * Shows a swipeable, endlessly wrapping carousel of course cards loaded from the "MEET_DATA_URL"
 * request, and lets the user open, collect, or skip the card in front. onCreateView binds views,
 * builds the adapter around dataList and triggers lazyLoad, which requests data only when the view
 * is ready, visible and not yet loaded. analysisData fills dataList and meetingBean, while the
 * picker's item listener keeps positionInDataSet pointing at the front card's index in that list.
 * Click handlers read both, and onDestroyView cancels pending animation callbacks and resets
 * isFirst so a recreated view loads again.
 */
package com.quatelio.artfire.home.fragment;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.yarolegovich.discretescrollview.DiscreteScrollView1;
import com.yarolegovich.discretescrollview.InfiniteScrollAdapter1;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;
import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.buy.activity.BoutiqueDetailActivity;
import com.quatelio.artfire.buy.activity.SeriesDetailActivity2;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.CommonRequest;
import com.quatelio.artfire.home.model.HomeRequestImpl;
import com.quatelio.artfire.home.adapter.MeetingAdapter;
import com.quatelio.artfire.home.bean.MeetingBean;
import com.quatelio.artfire.login.activity.LoginByPhoneActivity;
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.Subscribe;

public class MeetingFragment_old extends BaseFragment implements View.OnClickListener,ResponseCallback {

    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.item_picker)
    DiscreteScrollView1 picker;
    @BindView(R.id.ll_start_draw)
    LinearLayout llStartDraw;
    @BindView(R.id.tv_meet_title)
    TextView tvMeetTitle;
    @BindView(R.id.meet_anim)
    ImageView meetAnim;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.ll_dislike)
    LinearLayout llDislike;
    /**
     * The same list instance is handed to MeetingAdapter, so it is refilled in place and never
     * reassigned.
     */
    private ArrayList<MeetingBean.AppendDataBean.ListBean> dataList;
    private MeetingAdapter mAdapter;
    private InfiniteScrollAdapter1 infiniteAdapter;
    private boolean isPrepared;

    @BindView(R.id.rl_operate_parent)
    RelativeLayout rlOperateParent;
    private int screenWidth;
    private MeetingBean meetingBean;
    private HomeRequestImpl homeModel;
    Unbinder unbinder;
    private HashMap<String, String> params;

    /**
     * -1 means no card is selected, and every card action checks it before indexing into the list.
     */
    private int positionInDataSet = -1;
    // 帧动画
    private AnimationDrawable frameAnim;
    /**
     * Runs the delayed hide of the collect animation and is emptied in onDestroyView.
     */
    Handler handler = new Handler();
    /**
     * Stays true until the first "MEET_DATA_URL" result arrives, so lazyLoad requests at most once
     * per view.
     */
    private boolean isFirst = true;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so root layout params from the XML are not applied.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.meeting_fragment, null);
        unbinder = ButterKnife.bind(this, view);
        homeModel = new HomeRequestImpl();
        params = new HashMap<>();
        screenWidth = DisplayUtils.getScreenWidth(getActivity());
        //获取帧动画
        frameAnim = (AnimationDrawable) getResources().getDrawable(R.drawable.meet_anim);
        //加载帧动画
        meetAnim.setBackgroundDrawable(frameAnim);
        // Kept hidden until a collect click plays the frame animation.
        meetAnim.setVisibility(View.GONE);
        initView();
        // Must be set before lazyLoad, which returns early while it is false.
        isPrepared = true;
        lazyLoad();
        // Needs mAdapter, which initView creates, so it must follow initView.
        wingetListener();
        return view;
    }
    @Override
    protected void lazyLoad() {
        // All three conditions must hold. isVisible is the visibility flag inherited from
        // BaseFragment.
        if (!isPrepared || !isVisible || !isFirst) return;
        loadData(true);
    }

    private void initView() {
        ViewGroup.LayoutParams layoutParams = rlOperateParent.getLayoutParams();
        // The card area is the screen width minus 28dp, with a 23:32 width-to-height ratio. If
        // screenWidth is 1080 and dip2px returns 84, w is 996 and h is 996*32/23, which is 1385
        // after integer division. Multiplying before dividing keeps that precision.
        int w = screenWidth - DisplayUtils.dip2px(getActivity(),28);
        int h = w * 32 / 23;
        layoutParams.width = w;
        layoutParams.height = h;
        rlOperateParent.setLayoutParams(layoutParams);
        dataList = new ArrayList<>();
        mAdapter = new MeetingAdapter(R.layout.meeting_adapter,getActivity(),dataList);
        // The wrapper makes the list loop, so picker positions are wrapper positions and must go
        // through getRealPosition before indexing dataList.
        infiniteAdapter = InfiniteScrollAdapter1.wrap(mAdapter);
        picker.setAdapter(infiniteAdapter);
        picker.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build());
        picker.addOnItemChangedListener(new DiscreteScrollView1.OnItemChangedListener<RecyclerView.ViewHolder>() {
            @Override
            public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {
                // Adapter position 0 is treated as no selection, so the card actions do nothing
                // there.
                if (adapterPosition == 0){
                    positionInDataSet = -1;
                }else {
                    // Once mapped to the data-set index, the collect icon is set to match that
                    // card's isCollection value.
                    positionInDataSet = infiniteAdapter.getRealPosition(adapterPosition);
                    if (dataList.get(positionInDataSet).getIsCollection()==1){
                        ivCollection.setImageResource(R.mipmap.meet_yes_collection);
                    }else {
                        ivCollection.setImageResource(R.mipmap.meet_no_collection);
                    }
                }

            }
        });
    }

    public void loadData(boolean b){
        // Cleared first so a umiid from an earlier call does not linger after the user logs out.
        // umiid is sent only when it is non-empty.
        params.clear();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)){
            params.put("umiid",AppConfig.userUmiid);
        }

        params.put("client",AppConfig.appType);
        // The result comes back through analysisData or errorhandle under the tag "MEET_DATA_URL".
        // b is passed unchanged for both flags.
        homeModel.loadEvent(getActivity(),this,"MEET_DATA_URL",params,b,b,false,null);
    }

    private void wingetListener() {
        llDislike.setOnClickListener(this);
        llStartDraw.setOnClickListener(this);
        llCollection.setOnClickListener(this);
        // A tap on a card opens the same detail screen as the start button. Course type 1 opens
        // BoutiqueDetailActivity, type 2 opens SeriesDetailActivity2, and both receive the course
        // id as a string extra "crid". Other types do nothing.
        mAdapter.setItemListener(new MeetingAdapter.MeetingItemListener() {
            @Override
            public void onItem() {
                if (meetingBean!=null && positionInDataSet != -1){
                    if (meetingBean.getAppendData().getList().get(positionInDataSet).getCourseType() == 1){
                        startActivity(new Intent(getActivity(), BoutiqueDetailActivity.class)
                                .putExtra("crid",""+ meetingBean.getAppendData().getList().get(positionInDataSet).getCourseId()));
                    }else if (meetingBean.getAppendData().getList().get(positionInDataSet).getCourseType() == 2){
                        startActivity(new Intent(getActivity(), SeriesDetailActivity2.class)
                                .putExtra("crid",""+ meetingBean.getAppendData().getList().get(positionInDataSet).getCourseId()));
                    }
                }
            }
        });

    }
    @Override
    public void onPause() {
        super.onPause();
        // Only hides the view; the frame animation itself is not stopped here.
        meetAnim.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_collection:
                // With no selected card the click does nothing. If not logged in, it opens login
                // with request code LOGIN_BY_PHONE and leaves the collection state untouched.
                if (positionInDataSet!=-1){
                    if (!DisplayUtils.isLogin()){
                        startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class),AppMessageValues.LOGIN_BY_PHONE);
                    }else {
                        // The course type is sent to the requests as the string "1" or "2". The
                        // local flag and the icon change before the request is made.
                        if (meetingBean.getAppendData().getList().get(positionInDataSet).getCourseType()==1){
                            if (meetingBean.getAppendData().getList().get(positionInDataSet).getIsCollection()==1){
                                // 已经收藏过了，点击之后取消收藏
                                meetingBean.getAppendData().getList().get(positionInDataSet).setIsCollection(0);
                                ivCollection.setImageResource(R.mipmap.meet_no_collection);
                                CommonRequest.cancelCollectCourse(getActivity(),this,"1",""+meetingBean.getAppendData().getList().get(positionInDataSet).getCourseId());
                            }else {
                                // 点击之后进行收藏
                                if (frameAnim!=null && !frameAnim.isRunning()){
                                    meetAnim.setVisibility(View.VISIBLE);
                                    int duration = 0;
                                    frameAnim.start();
                                    // The hide delay is the sum of all frame durations; for
                                    // example, 10 frames of 50 ms give 500 ms.
                                    for (int i = 0; i < frameAnim.getNumberOfFrames(); i++) {
                                        duration += frameAnim.getDuration(i);
                                    }
                                    // 动画播放完毕后停止并隐藏
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            frameAnim.stop();
                                            meetAnim.setVisibility(View.GONE);
                                        }
                                    }, duration);
                                }
                                meetingBean.getAppendData().getList().get(positionInDataSet).setIsCollection(1);
                                ivCollection.setImageResource(R.mipmap.meet_yes_collection);
                                CommonRequest.collectCourse(getActivity(),this,"1",""+meetingBean.getAppendData().getList().get(positionInDataSet).getCourseId());
                            }
                        }else if (meetingBean.getAppendData().getList().get(positionInDataSet).getCourseType()==2) {
                            if (meetingBean.getAppendData().getList().get(positionInDataSet).getIsCollection()==1){
                                // 已经收藏过了，点击之后取消收藏
                                meetingBean.getAppendData().getList().get(positionInDataSet).setIsCollection(0);
                                ivCollection.setImageResource(R.mipmap.meet_no_collection);
                                CommonRequest.cancelCollectCourse(getActivity(),this,"2",""+meetingBean.getAppendData().getList().get(positionInDataSet).getCourseId());
                            }else {
                                // 点击之后进行收藏
                                if (frameAnim!=null && !frameAnim.isRunning()){
                                    meetAnim.setVisibility(View.VISIBLE);
                                    int duration = 0;
                                    frameAnim.start();
                                    for (int i = 0; i < frameAnim.getNumberOfFrames(); i++) {
                                        duration += frameAnim.getDuration(i);
                                    }
                                    // 动画播放完毕后隐藏并停止
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            meetAnim.setVisibility(View.GONE);
                                            frameAnim.stop();
                                        }
                                    }, duration);
                                }
                                meetingBean.getAppendData().getList().get(positionInDataSet).setIsCollection(1);
                                ivCollection.setImageResource(R.mipmap.meet_yes_collection);
                                CommonRequest.collectCourse(getActivity(),this,"2",""+meetingBean.getAppendData().getList().get(positionInDataSet).getCourseId());
                            }
                        }
                    }

                }
                break;
            case R.id.ll_start_draw:
                if (meetingBean!=null && positionInDataSet != -1){
                    if (meetingBean.getAppendData().getList().get(positionInDataSet).getCourseType() == 1){
                        startActivity(new Intent(getActivity(), BoutiqueDetailActivity.class)
                                .putExtra("crid",""+ meetingBean.getAppendData().getList().get(positionInDataSet).getCourseId()));
                    }else if (meetingBean.getAppendData().getList().get(positionInDataSet).getCourseType() == 2){
                        startActivity(new Intent(getActivity(), SeriesDetailActivity2.class)
                                .putExtra("crid",""+ meetingBean.getAppendData().getList().get(positionInDataSet).getCourseId()));
                    }
                }
                break;
            case R.id.ll_dislike:
                // Takes the item after the current one, converts it to its data-set index and back
                // to the nearest wrapper position, so the scroll is one short step even across the
                // loop's end.
                picker.smoothScrollToPosition(infiniteAdapter.getClosestPosition(infiniteAdapter.getRealPosition(picker.getCurrentItem() +1)));
                break;
        }
    }

    @Override
    public void analysisData(String tag, Object data, int position) {
        // isFirst turns false even when the list is empty, so lazyLoad will not request again for
        // this view.
        if (tag.equals("MEET_DATA_URL")){
            isFirst = false;
            MeetingBean bean = ((MeetingBean) data);
            tvMeetTitle.setText(""+bean.getAppendData().getTitle());
            List<MeetingBean.AppendDataBean.ListBean> list = bean.getAppendData().getList();
            // An empty list leaves the earlier meetingBean and cards in place. Only the title is
            // updated.
            if (list.size()>0){
                meetingBean = bean;
                dataList.clear();
                for (int i = 0; i < list.size(); i++) {
                    // Each item is stamped with its index in this response before it is added.
                    list.get(i).setPosition(i);
                }
                dataList.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int position) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removes every pending hide runnable before the views are unbound, so none of them
        // touches the cleared meetAnim.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
        // Reset so the next onCreateView can load data again through lazyLoad.
        isFirst = true;
        if (frameAnim!=null && frameAnim.isRunning()){
            frameAnim.stop();
        }
    }

    @Subscribe
    public void onEventMainThread(RecordItem event) {
        // Only a RecordItem titled "loadMeetingData" triggers a reload, which passes false as both
        // loadEvent flags.
        if(event.getTitle().equals("loadMeetingData")){
            loadData(false);
        }
    }

}
