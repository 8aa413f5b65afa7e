/*
 * Shows a carousel of course cards loaded from the meeting request, with a title, a subtitle, an
 * arc header tinted per card and a collect toggle for the centred card. onCreateView binds the
 * views, registers with EventBus, builds the adapter chain in initView and sizes the layout from
 * screen metrics; lazyLoad then fetches once when the fragment is both prepared and visible. The
 * response reaches analysisData, which fills dataList. Scrolling then sets positionInDataSet, the
 * shared index that the collect button, the start button and card taps all read. Taps open a
 * detail screen chosen by course type, and the collect button switches the item's flag before
 * sending the request.
 */
package com.quatelio.artfire.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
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
import com.quatelio.artfire.home.adapter.MeetingDemoAdapter;
import com.quatelio.artfire.home.bean.MeetingBean;
import com.quatelio.artfire.home.model.HomeRequestImpl;
import com.quatelio.artfire.login.activity.LoginByPhoneActivity;
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.utils.ArcHeaderView;
import com.quatelio.artfire.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * This is a fragment that shows a classic card slider behavior.
 */
public class MeetingFragment extends BaseFragment implements View.OnClickListener, ResponseCallback {
    /**
     * Card carousel. Its adapter positions are those of infiniteAdapter, so they must be mapped
     * with getRealPosition before indexing dataList.
     */
    @BindView(R.id.item_picker)
    DiscreteScrollView1 picker;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.ll_start_draw)
    LinearLayout llStartDraw;
    @BindView(R.id.ll_text_margin_parent)
    LinearLayout llTextMarginParent;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_seat_1)
    LinearLayout llSeat_1;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.arc_header_view)
    ArcHeaderView arcHeaderView;
    @BindView(R.id.ll_top_height)
    LinearLayout llTtopHeight;
    @BindView(R.id.meet_anim)
    ImageView meetAnim;
    /**
     * Index into dataList of the centred card, or -1 when there is none. Every handler that reads
     * the list checks it first, and it stays -1 until the picker reports a change at a position
     * other than 0.
     */
    private int positionInDataSet = -1;

    private InfiniteScrollAdapter1 infiniteAdapter;
    private HashMap<String, String> params;
    /**
     * Backing list handed to mAdapter in initView. analysisData refills this same instance in
     * place before notifying the adapter.
     */
    private ArrayList<MeetingBean.AppendDataBean.ListBean> dataList;
    private MeetingDemoAdapter mAdapter;
    private HomeRequestImpl homeModel;
    /**
     * True until the first meeting response is handled. lazyLoad fetches only while it is set.
     */
    private boolean isFirst = true;
    /**
     * Cached in onCreateView before initView runs, because setSize reads it to size the carousel
     * area.
     */
    private int screenWidth;
    /**
     * Last response whose list was non-empty, or null until then; the start button and card-tap
     * handlers check for null. Collect toggles write their flag changes into this bean's list.
     */
    private MeetingBean meetingBean;
    /**
     * Label texts for the collected and not-collected states. Each is set on tvCollection together
     * with its own colour and shadow.
     */
    private String yesCollectionStr = "我已", noCollectionStr = "先行";
    private AnimationDrawable frameAnim;
    /**
     * Runs the delayed stop of the collect animation. onDestroyView clears its queue so no pending
     * stop touches views after unbinding.
     */
    private Handler handler = new Handler();
    /**
     * Set once the views are bound in onCreateView. lazyLoad refuses to fetch before that.
     */
    private boolean isPrepared;

    /**
     * Released in onDestroyView; the next onCreateView binds again and replaces it.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the XML root's layout parameters are not resolved against
        // container. The view is returned for the framework to attach.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_meet__demo, null);
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so the reload event is received only
        // while the view exists.
        EventBus.getDefault().register(this);
        homeModel = new HomeRequestImpl();
        params = new HashMap<>();
        screenWidth = DisplayUtils.getScreenWidth(getActivity());
        // Must be set before the lazyLoad call below, or that call returns without fetching.
        isPrepared = true;

        // The drawable is cast to AnimationDrawable, so R.drawable.meet_anim must be a frame
        // animation. It stays hidden until a collect tap starts it.
        frameAnim = (AnimationDrawable) getResources()
                .getDrawable(R.drawable.meet_anim);
        meetAnim.setBackgroundDrawable(frameAnim);
        meetAnim.setVisibility(View.GONE);

        // initView must run before wingetListener, which attaches a listener to the mAdapter
        // created there.
        initView();
        lazyLoad();
        wingetListener();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void lazyLoad() {

        // Both conditions must hold: the views are bound and the inherited isVisible is set.
        // Otherwise this call fetches nothing.
        if (!isPrepared || !isVisible) {
            return;
        }
        // After the first handled response isFirst is false, so later visibility changes do not
        // refetch. This first fetch shows the loading dialog.
        if (isFirst) {
            loadData(true);
        }
    }

    private void initView() {
        // A new list and adapter are built each time the view is created, and isFirst is reset so
        // the fresh view fetches its data again.
        dataList = new ArrayList<>();
        isFirst = true;
        mAdapter = new MeetingDemoAdapter(R.layout.meeting_adapter_demo, getActivity(), dataList);

        // mAdapter is wrapped, so the picker reports the wrapper's positions and
        // onCurrentItemChanged converts them back with getRealPosition.
        infiniteAdapter = InfiniteScrollAdapter1.wrap(mAdapter);
        picker.setAdapter(infiniteAdapter);
        // Cards away from the centre are scaled down toward 80 percent of full size.
        picker.setItemTransformer(new ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build());

        picker.addOnItemChangedListener(new DiscreteScrollView1.OnItemChangedListener<RecyclerView.ViewHolder>() {
            @Override
            public void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition) {

                // Adapter position 0 is treated as no selection. positionInDataSet becomes -1,
                // which disables the collect, start and card-tap actions, and the label and header
                // colour keep their previous state.
                if (adapterPosition == 0) {
                    positionInDataSet = -1;
                } else {
                    // Maps the wrapper position to an index into dataList. That index then drives
                    // the collect label and the header colour for the card.
                    positionInDataSet = infiniteAdapter.getRealPosition(adapterPosition);

                    // An isCollection of 1 shows yesCollectionStr in the color_e9b43c scheme. Any
                    // other value shows noCollectionStr in the color_878787 scheme.
                    if (dataList.get(positionInDataSet).getIsCollection() == 1) {
                        tvCollection.setText(yesCollectionStr);
                        tvCollection.setTextColor(getResources().getColor(R.color.color_e9b43c));
                        tvCollection.setShadowLayer(1F, 0, 0, getResources().getColor(R.color.color_80e9b43c));
                    } else {
                        tvCollection.setText(noCollectionStr);
                        tvCollection.setTextColor(getResources().getColor(R.color.color_878787));
                        tvCollection.setShadowLayer(1F, 0, 0, getResources().getColor(R.color.color_80878787));
                    }

                    // Only a non-empty backGroundColor containing '#' is parsed; anything else
                    // falls back to color_ccab86. For example "#3A7BD5" is parsed, while "3A7BD5"
                    // falls back. A string that contains '#' but that Color.parseColor cannot read
                    // throws.
                    if (!TextUtils.isEmpty(dataList.get(positionInDataSet).getBackGroundColor()) &&
                            dataList.get(positionInDataSet).getBackGroundColor().contains("#")) {
                        arcHeaderView.setColors(Color.parseColor(dataList.get(positionInDataSet).getBackGroundColor()), Color.parseColor(dataList.get(positionInDataSet).getBackGroundColor()));
                    } else {
                        arcHeaderView.setColors(getResources().getColor(R.color.color_ccab86), getResources().getColor(R.color.color_ccab86));
                    }

                }
            }
        });

        // Tall screens, where the height is at least twice the width by integer division, get
        // larger title and subtitle text.
        if (judgeMaxSize()) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 25);
            tvDes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        } else {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            tvDes.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }

        // Both depend on judgeMaxSize and screen metrics. setSize also reads screenWidth, which
        // onCreateView sets before calling initView.
        setStatusBarHeight();
        setSize();

    }

    /**
     * Params are rebuilt on every call, so umiid is sent only while userUmiid is non-empty.
     */
    public void loadData(boolean isDialog) {
        if (params == null) {
            params = new HashMap<>();
        }
        params.clear();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid", AppConfig.userUmiid);
        }
        params.put("client", AppConfig.appType);
        // The result comes back through this fragment's analysisData under the tag MEET_DATA_URL.
        homeModel.loadMeeting(getActivity(), this, "MEET_DATA_URL", params, isDialog, isDialog, false, null);
    }

    private void wingetListener() {
        llStartDraw.setOnClickListener(this);
        llCollection.setOnClickListener(this);
        mAdapter.setItemListener(new MeetingDemoAdapter.MeetingDemoItemListener() {
            @Override
            public void onItem() {
                // Card taps open the same screens as the start button. Course type 1 opens
                // BoutiqueDetailActivity and type 2 opens SeriesDetailActivity2, with the course
                // id as the string extra crid. Any other type, a null meetingBean or no selection
                // does nothing.
                if (meetingBean != null && (positionInDataSet != -1)) {

                    if (meetingBean.getAppendData().getList().get(positionInDataSet).getCourseType() == 1) {
                        startActivity(new Intent(getActivity(), BoutiqueDetailActivity.class).putExtra("crid", meetingBean.getAppendData().getList().get(positionInDataSet).getCourseId() + ""));
                    } else if (meetingBean.getAppendData().getList().get(positionInDataSet).getCourseType() == 2) {
                        startActivity(new Intent(getActivity(), SeriesDetailActivity2.class).putExtra("crid", meetingBean.getAppendData().getList().get(positionInDataSet).getCourseId() + ""));
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the animation view when the fragment pauses. A delayed stop posted by a collect
        // tap still runs later.
        meetAnim.setVisibility(View.GONE);
    }

    @Override
    public void analysisData(String tag, Object object, int size) {
        // Responses under any other tag are ignored.
        if (tag.equals("MEET_DATA_URL")) {
            // Until the view is recreated lazyLoad no longer fetches; later reloads come only from
            // the loadMeetingData event.
            isFirst = false;
            MeetingBean bean = (MeetingBean) object;
            tvTitle.setText(bean.getAppendData().getTitlev5());
            tvDes.setText(bean.getAppendData().getSubTitle());
            List<MeetingBean.AppendDataBean.ListBean> list = bean.getAppendData().getList();
            // An empty list keeps the previous cards, meetingBean and selection, even though the
            // title and subtitle above were already replaced.
            if (list.size() > 0) {
                meetingBean = bean;
                dataList.clear();
                // Each item records its index in the response, from 0 to size-1, before the list
                // is copied into dataList.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setPosition(i);
                }
                dataList.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int code) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending callbacks are dropped first, so a delayed animation stop does not run after the
        // views are unbound below.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
        if (frameAnim != null && frameAnim.isRunning()) {
            frameAnim.stop();
        }
        // Pairs with the register call in onCreateView; a recreated view registers again.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(RecordItem event) {
        // Any RecordItem titled loadMeetingData reloads the list without the loading dialog, even
        // when isFirst is already false.
        if (event.getTitle().equals("loadMeetingData")) {
            loadData(false);
        }
    }

    private void setStatusBarHeight() {

        // Runs only on API 19 and above. On older versions llTop and the title margin keep their
        // layout values.
        if (Build.VERSION.SDK_INT > 18) {
            int statusBarHeight = 0;
            int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

            // If the platform dimension is not found, the height stays 0, so llTop collapses and
            // the full margin below applies.
            if (resourceId > 0) {
                //根据资源ID获取响应的尺寸值
                statusBarHeight = getResources().getDimensionPixelSize(resourceId);

            }

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(getActivity().getWindowManager().getDefaultDisplay().getWidth(), statusBarHeight);
            llTop.setLayoutParams(lp);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tvTitle.getLayoutParams();

            // The title's top margin is reduced by the status bar height, so llTop's height plus
            // the margin comes to 43 dp on tall screens or 27 dp otherwise. For example, if 43 dp
            // is 129 px and the bar is 72 px, the margin is 57 px.
            if (judgeMaxSize()) {
                layoutParams.setMargins(0, (DisplayUtils.dp2px(getActivity(), 43) - statusBarHeight), 0, 0);
            } else {
                layoutParams.setMargins(0, (DisplayUtils.dp2px(getActivity(), 27) - statusBarHeight), 0, 0);

            }
            tvTitle.setLayoutParams(layoutParams);
        }
    }

    public boolean judgeMaxSize() {
        // This is integer division of height by width. 2340/1080 gives 2 and counts as tall, while
        // 1920/1080 gives 1 and does not, so the threshold is a full 2:1 ratio.
        return (DisplayUtils.getScreenHeight(getActivity()) / DisplayUtils.getScreenWidth(getActivity()) >= 2);
    }

    public void setSize() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) arcHeaderView.getLayoutParams();
        // The header takes 795/1920 of the screen height with integer division. That is 795 px on
        // a 1920 px screen, or 968 px on a 2340 px screen.
        layoutParams.height = DisplayUtils.getScreenHeight(getActivity()) * 795 / 1920;
        arcHeaderView.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) llTextMarginParent.getLayoutParams();
        if (judgeMaxSize()) {
            layoutParams2.setMargins(DisplayUtils.dp2px(getActivity(), 18), 0, DisplayUtils.dp2px(getActivity(), 18), 0);
        } else {
            layoutParams2.setMargins(DisplayUtils.dp2px(getActivity(), 21), 0, DisplayUtils.dp2px(getActivity(), 21), 0);
        }

        llTextMarginParent.setLayoutParams(layoutParams2);

        // Measuring with zero specs, which are UNSPECIFIED, gives llTtopHeight its natural height
        // now, before any layout pass. That makes getMeasuredHeight below usable.
        llTtopHeight.measure(0, 0);

        int recycleHeight = 0;
        if (judgeMaxSize()) {
            // Estimated carousel height: the screen width minus side space, scaled by 32/23, plus
            // a vertical gap. For example, a 1080 px width with 102 px removed gives 978*32/23 =
            // 1360 px before the gap is added.
            recycleHeight = (screenWidth - DisplayUtils.dp2px(getActivity(), 34)) * 32 / 23 + DisplayUtils.dp2px(getActivity(), 27);

        } else {
            recycleHeight = (screenWidth - DisplayUtils.dp2px(getActivity(), 48)) * 32 / 23 + DisplayUtils.dp2px(getActivity(), 23);
        }

        LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) llSeat_1.getLayoutParams();
        if (judgeMaxSize()) {
            // The space left after 43 dp, the carousel and llTtopHeight is split here. llSeat_1
            // takes 127/404 of it on tall screens and 32/143 otherwise, so 404 px left gives 127
            // px on a tall screen.
            layoutParams3.height = (DisplayUtils.getScreenHeight(getActivity()) - DisplayUtils.dp2px(getActivity(), 43) - recycleHeight - llTtopHeight.getMeasuredHeight()) * 127 / 404;
        } else {
            layoutParams3.height = (DisplayUtils.getScreenHeight(getActivity()) - DisplayUtils.dp2px(getActivity(), 43) - recycleHeight - llTtopHeight.getMeasuredHeight()) * 32 / 143;
        }
        llSeat_1.setLayoutParams(layoutParams3);
        LinearLayout.LayoutParams layoutParams4 = (LinearLayout.LayoutParams) rlBottom.getLayoutParams();
        // rlBottom gets the exact remainder of that space, so the two heights always add up to it
        // despite the rounding of the integer division above.
        layoutParams4.height = DisplayUtils.getScreenHeight(getActivity()) - DisplayUtils.dp2px(getActivity(), 43) - recycleHeight - llTtopHeight.getMeasuredHeight() - layoutParams3.height;
        rlBottom.setLayoutParams(layoutParams4);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_collection:
                // Without a centred card the tap does nothing.
                if (positionInDataSet != -1) {
                    if (!DisplayUtils.isLogin()) {
                        // Not logged in: opens login with request code LOGIN_BY_PHONE and leaves the
                        // collection state unchanged.
                        startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
                    } else {
                        // Course types 1 and 2 follow the same toggle and differ only in the type
                        // string "1" or "2" sent with the request. Other types do nothing.
                        if (meetingBean.getAppendData().getList().get(positionInDataSet).getCourseType() == 1) {
                            if (meetingBean.getAppendData().getList().get(positionInDataSet).getIsCollection() == 1) {//已收藏，执行取消收藏
                                // The flag and label are switched locally before the request is
                                // sent, so the label reflects the tap at once.
                                meetingBean.getAppendData().getList().get(positionInDataSet).setIsCollection(0);
                                tvCollection.setText(noCollectionStr);
                                tvCollection.setTextColor(getResources().getColor(R.color.color_878787));
                                tvCollection.setShadowLayer(1F, 0, 0, getResources().getColor(R.color.color_80878787));
                                CommonRequest.cancelCollectCourse(getActivity(), this, "1", meetingBean.getAppendData().getList().get(positionInDataSet).getCourseId() + "");
                            } else {//未收藏，执行收藏
                                // The animation plays only when it is not already running, but the
                                // collect request below is sent either way.
                                if (frameAnim != null && !frameAnim.isRunning()) {
                                    meetAnim.setVisibility(View.VISIBLE);
                                    frameAnim.start();
                                    int duration = 0;
                                    // The total length is the sum of all frame durations. For
                                    // example, 20 frames of 50 ms give a 1000 ms delay before the
                                    // stop below.
                                    for (int i = 0; i < frameAnim.getNumberOfFrames(); i++) {
                                        duration += frameAnim.getDuration(i);
                                    }
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            frameAnim.stop();
                                            meetAnim.setVisibility(View.GONE);
                                        }
                                    }, duration);
                                }
                                meetingBean.getAppendData().getList().get(positionInDataSet).setIsCollection(1);
                                tvCollection.setText(yesCollectionStr);
                                tvCollection.setTextColor(getResources().getColor(R.color.color_e9b43c));
                                tvCollection.setShadowLayer(1F, 0, 0, getResources().getColor(R.color.color_80e9b43c));
                                CommonRequest.collectCourse(getActivity(), this, "1", meetingBean.getAppendData().getList().get(positionInDataSet).getCourseId() + "");
                            }
                        } else if (meetingBean.getAppendData().getList().get(positionInDataSet).getCourseType() == 2) {
                            // Same toggle for the other course type, sending "2" as the type.
                            if (meetingBean.getAppendData().getList().get(positionInDataSet).getIsCollection() == 1) {
                                meetingBean.getAppendData().getList().get(positionInDataSet).setIsCollection(0);
                                tvCollection.setText(noCollectionStr);
                                tvCollection.setTextColor(getResources().getColor(R.color.color_878787));
                                tvCollection.setShadowLayer(1F, 0, 0, getResources().getColor(R.color.color_80878787));
                                CommonRequest.cancelCollectCourse(getActivity(), this, "2", meetingBean.getAppendData().getList().get(positionInDataSet).getCourseId() + "");
                            } else {

                                if (frameAnim != null && !frameAnim.isRunning()) {
                                    meetAnim.setVisibility(View.VISIBLE);
                                    frameAnim.start();
                                    int duration = 0;
                                    for (int i = 0; i < frameAnim.getNumberOfFrames(); i++) {
                                        duration += frameAnim.getDuration(i);
                                    }
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            meetAnim.setVisibility(View.GONE);
                                            frameAnim.stop();
                                        }
                                    }, duration);
                                }

                                meetingBean.getAppendData().getList().get(positionInDataSet).setIsCollection(1);
                                tvCollection.setText(yesCollectionStr);
                                tvCollection.setTextColor(getResources().getColor(R.color.color_e9b43c));
                                tvCollection.setShadowLayer(1F, 0, 0, getResources().getColor(R.color.color_80e9b43c));
                                CommonRequest.collectCourse(getActivity(), this, "2", meetingBean.getAppendData().getList().get(positionInDataSet).getCourseId() + "");
                            }
                        }
                    }
                }
                break;

            case R.id.ll_start_draw:
                // Same routing as the card-tap listener set in wingetListener.
                if (meetingBean != null && (positionInDataSet != -1)) {

                    if (meetingBean.getAppendData().getList().get(positionInDataSet).getCourseType() == 1) {

                        startActivity(new Intent(getActivity(), BoutiqueDetailActivity.class).putExtra("crid", meetingBean.getAppendData().getList().get(positionInDataSet).getCourseId() + ""));
                    } else if (meetingBean.getAppendData().getList().get(positionInDataSet).getCourseType() == 2) {
                        startActivity(new Intent(getActivity(), SeriesDetailActivity2.class).putExtra("crid", meetingBean.getAppendData().getList().get(positionInDataSet).getCourseId() + ""));
                    }
                }
                break;
        }
    }
}
