/*
 * Builds the signed-in user's personal-center screen. It shows a profile header, a VIP badge,
 * unread and cache dots, two horizontal lists (in-progress drawings and collected courses) and
 * rows that each open another screen. Request replies arrive in analysisData keyed by a type
 * string. The profile reply writes into shared AppConfig fields, and onResume and teacherOrStudent
 * then paint the header from those fields rather than from the reply itself. EventBus Counter and
 * RecordItem messages trigger partial reloads. A deep-link event popup is decided in lazyLoad but
 * shown only when a GET_CONFI reply arrives.
 */
package com.quatelio.artfire.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.scwang.smartrefresh.header.StoreHouseHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.aliyun.event.Counter;
import com.quatelio.artfire.aliyun.activity.MediaActivity;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.network.ResultCallback;
import com.quatelio.artfire.global.bean.EventBean;
import com.quatelio.artfire.global.bean.FilterEvetntBean;
import com.quatelio.artfire.home.model.HomeRequest;
import com.quatelio.artfire.home.model.HomeRequestImpl;
import com.quatelio.artfire.home.activity.JoinArtActivity;
import com.quatelio.artfire.home.activity.MyGraduationActivity;
import com.quatelio.artfire.home.activity.MyHomeWorkActivity;
import com.quatelio.artfire.home.activity.MyHomeWorkCenterActivity;
import com.quatelio.artfire.home.activity.VipActivity;
import com.quatelio.artfire.home.activity.WebAtyActivity;
import com.quatelio.artfire.home.adapter.CollectionCourseAdapter;
import com.quatelio.artfire.home.adapter.MyBeingDrawAdapter;
import com.quatelio.artfire.home.adapter.SpacesItemRightUserWork;
import com.quatelio.artfire.login.activity.BindWeChatActivity;
import com.quatelio.artfire.login.bean.MyDrawOrCollection;
import com.quatelio.artfire.login.bean.UserDetailedInformationBean;
import com.quatelio.artfire.note.activity.MyNoteActivity;
import com.quatelio.artfire.personalCenter.request.ProfileFragmentRequest;
import com.quatelio.artfire.personalCenter.request.ProfileRequestImpl;
import com.quatelio.artfire.personalCenter.activity.DisCouponActivity;
import com.quatelio.artfire.personalCenter.activity.ExtensionCenterActivity;
import com.quatelio.artfire.personalCenter.activity.FansActivity;
import com.quatelio.artfire.personalCenter.activity.FocusActivity;
import com.quatelio.artfire.personalCenter.activity.MyCollectionActivity;
import com.quatelio.artfire.personalCenter.activity.MyCourseActivity;
import com.quatelio.artfire.personalCenter.activity.MyGroupDetailActivity1;
import com.quatelio.artfire.personalCenter.activity.NoticeActivity2;
import com.quatelio.artfire.personalCenter.activity.OpinionActivity;
import com.quatelio.artfire.personalCenter.activity.SettingActivity;
import com.quatelio.artfire.personalCenter.activity.WalletActivity;
import com.quatelio.artfire.personalCenter.bean.IsOpenWalletBean;
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.AnalysysTracker;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.views.DialogImage;
import com.quatelio.artfire.views.EventUtils;
import com.quatelio.artfire.voiceCourse.acitivity.DownloadVoiceActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * analysisData takes replies tagged with the type strings passed to the request calls below.
 * succesCalllback, faildCalllback and errorCalllback handle the FILTER_LIST and GET_RED_PACK
 * results started through EventUtils.
 */
public class MyFragmentV5 extends BaseFragment implements View.OnClickListener, ResponseCallback, ResultCallback {
    /**
     * Holds the ButterKnife binding of the current view so it can be released before a rebind and
     * in onDestroy.
     */
    Unbinder unbinder;
    @BindView(R.id.rl_head_side)
    RelativeLayout rlHeadSide;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.iv_vip_character)
    ImageView ivVipCharacter;
    @BindView(R.id.tv_vip_limit)
    TextView tvVipLimit;
    @BindView(R.id.img_portrait)
    ImageView imgPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_umiid)
    TextView tvUmiid;
    @BindView(R.id.tv_page_title)
    TextView tvPageTitle;
    @BindView(R.id.tv_go_message)
    TextView tvGoMessage;
    @BindView(R.id.vip_explan)
    TextView vipExplan;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.img_big)
    ImageView imgBig;
    @BindView(R.id.scroll_view)
    ScrollView mScrollview;
    @BindView(R.id.smart_layout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.storeHouseHeader)
    StoreHouseHeader storeHouseHeader;
    @BindView(R.id.unread)
    View unread;
    @BindView(R.id.media_red)
    View mediaRed;
    @BindView(R.id.cache_red_point)
    View cacheRedPoint;
    @BindView(R.id.rv_being)
    RecyclerView rvBeing;
    @BindView(R.id.rv_collection)
    RecyclerView rvCollection;
    @BindView(R.id.tv_being_draw_more)
    TextView tvBeingDrawMore;
    @BindView(R.id.tv_collection_more)
    TextView tvCollectionMore;
    @BindView(R.id.tv_is_bind)
    TextView tvIsBind;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_line)
    LinearLayout llLine;
    @BindView(R.id.notice)
    ImageView ivNotice;
    @BindView(R.id.img_wx_portrait)
    ImageView imgWxPortrait;
    @BindView(R.id.ll_bind_wx)
    LinearLayout llBindWx;
    @BindView(R.id.ll_my_buy_course)
    LinearLayout llBuyCourse;
    @BindView(R.id.ll_media)
    LinearLayout llMedia;
    @BindView(R.id.ll_extension)
    LinearLayout llExtension;
    @BindView(R.id.ll_my_wallet)
    LinearLayout llMyWallet;
    @BindView(R.id.ll_conment_homework)
    LinearLayout llConmentHomework;
    @BindView(R.id.ll_my_group)
    LinearLayout llMyGroup;
    @BindView(R.id.ll_dis_compon)
    LinearLayout llDisCompon;
    @BindView(R.id.ll_my_note)
    LinearLayout llMyNote;
    @BindView(R.id.ll_cache)
    LinearLayout llCache;
    @BindView(R.id.ll_seting)
    LinearLayout llSeting;
    @BindView(R.id.ll_my_homework)
    LinearLayout llMyHomework;
    @BindView(R.id.enter_artfire)
    LinearLayout enterArtfire;
    @BindView(R.id.ll_my_diploma)
    LinearLayout llMyDiploma;
    @BindView(R.id.ll_opinion)
    LinearLayout llOpinion;
    @BindView(R.id.ll_notice)
    RelativeLayout rlNotice;
    @BindView(R.id.ll_vip_parent)
    LinearLayout llVipParent;
    /**
     * Used only by the Counter 101 handler to send the GET_VERIFICATION_UTOKEN request.
     */
    private HomeRequest homeModel;
    /**
     * Sends the profile, config and draw/collection requests. getDrawOrCollection recreates it if
     * it is still null.
     */
    private ProfileFragmentRequest personalCenterModel;
    private CollectionCourseAdapter courseAdapter;
    /**
     * Created once in initDraw and handed to courseAdapter. The DRAW_OR_COLLECTION_URL reply
     * clears and refills this same instance instead of replacing it.
     */
    private ArrayList<MyDrawOrCollection.AppendDataBean.CollectionBean> collectionList;
    /**
     * Same arrangement as collectionList, but paired with drawAdapter and the rvBeing list.
     */
    private ArrayList<MyDrawOrCollection.AppendDataBean.BeingDrawBean> beingDrawBeanArrayList;
    private MyBeingDrawAdapter drawAdapter;
    private DialogImage dialog_image;
    /**
     * Taken from the latest profile reply. It is read only by the VIP row click when isSvip is 1.
     */
    private String vipJumpUrl;
    /**
     * Set true in onCreateView after views are bound and lists built. lazyLoad refuses to run
     * before then.
     */
    private boolean isPrepared;
    /**
     * Set in lazyLoad when the first deep-link event wants a popup. The GET_CONFI reply consumes
     * and clears it, so the popup shows at most once per flag set.
     */
    private boolean isShowEventPop;
    /**
     * Cleared only when a GET_OTHER_DATA reply is handled. Until then, every lazyLoad call that
     * passes the other checks requests everything again.
     */
    private boolean isFirst = true;
    /**
     * The event behind the popup, shared by lazyLoad, the GET_CONFI branch, the FILTER_LIST
     * handler and the GET_RED_PACK result handlers, which act on it only when non-null.
     */
    private EventBean.AppendDataBean.ListBean eventBean;

    /**
     * Binds views and registers with EventBus. It creates both request models and builds the list
     * adapters before calling lazyLoad, since lazyLoad's requests and their replies use those
     * objects.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.mt_fragment_v5, null);
        // Releases a binding left from an earlier view before binding the new one, so the old
        // views are not kept by the stale unbinder.
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = ButterKnife.bind(this, view);
        // The isRegistered check stops a second registration when the view is created again while
        // the fragment instance lives on.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        homeModel = new HomeRequestImpl();
        personalCenterModel = new ProfileRequestImpl();
        smartLayout.setEnableLoadmore(false);
        smartLayout.setEnableRefresh(true);
        storeHouseHeader.setPrimaryColors(getActivity().getResources().getColor(R.color.color_00000000));
        // Must run before lazyLoad, because getDrawOrCollection and the DRAW_OR_COLLECTION_URL
        // reply touch the lists and adapters made here.
        initDraw();
        // Marks the view as ready. The lazyLoad call right after can then go ahead, provided
        // isVisible and isFirst also allow it.
        isPrepared = true;
        lazyLoad();
        wingetListener();
        return view;
    }

    /**
     * Sets up both lists as horizontal RecyclerViews, each with an empty backing list, its adapter
     * and a right-spacing decoration.
     */
    private void initDraw() {
        //初始化在画
        beingDrawBeanArrayList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvBeing.setLayoutManager(manager);
        drawAdapter = new MyBeingDrawAdapter(R.layout.my_being_draw_adapter, getActivity(), beingDrawBeanArrayList);
        rvBeing.setAdapter(drawAdapter);
        // Added once per initDraw call. initDraw runs only from onCreateView, where the
        // RecyclerView is freshly bound.
        rvBeing.addItemDecoration(new SpacesItemRightUserWork(getActivity(), 10));

        //初始化收藏课程
        collectionList =new ArrayList<>();
        LinearLayoutManager manager1=new LinearLayoutManager(getActivity());
        manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCollection.setLayoutManager(manager1);
        courseAdapter=new CollectionCourseAdapter(R.layout.my_course_collection_adapter,getActivity(),collectionList);
        rvCollection.setAdapter(courseAdapter);
        rvCollection.addItemDecoration(new SpacesItemRightUserWork(getActivity(), 10));




    }

    /**
     * Requests the user profile (GET_OTHER_DATA) and then the draw/collection lists. Both replies
     * are handled in analysisData.
     */
    public void loadMyData() {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid", AppConfig.userUmiid);
        }
        if (personalCenterModel != null) {
            // The umiid parameter is added only when AppConfig.userUmiid is non-empty. Otherwise
            // the request goes out with an empty map.
            personalCenterModel.requestFragmentProfile(this.getActivity(), MyFragmentV5.this, ApiUrls.getUserUrl, "GET_OTHER_DATA", params, false, false, false, null);
        }
        getDrawOrCollection();
    }

    /**
     * Wires the title-fade scroll listener, the pull-to-refresh action and the shared click
     * listener for every clickable row.
     */
    private void wingetListener() {

        // View.setOnScrollChangeListener exists only from API 23. On older devices the title bar
        // keeps its layout-defined look.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            mScrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {             //监听拖动滚动
                @Override
                public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                    // At the top of the scroll the title text turns white and the bar becomes
                    // fully transparent.
                    if (scrollY <= 0) {
                        tvPageTitle.setTextColor(getResources().getColor(R.color.white));
                        llTitle.setBackgroundColor(Color.argb(0, 0, 0, 0));
                    } else if (scrollY > 0 && scrollY <= DisplayUtils.dip2px(getActivity(), 67)) {
                        // Alpha grows linearly with scroll. If 67 dp is 201 px, scrollY 100 gives
                        // scale 100/201 ≈ 0.4975 and alpha (int)126.87 = 126.
                        float scale = (float) scrollY / DisplayUtils.dip2px(getActivity(), 67);
                        float alpha = (255 * scale);
                        llTitle.setBackgroundColor(Color.argb((int) alpha, 0, 0, 0));

                    } else {
                        // Past the band the bar is opaque black, and the title and notice icon
                        // switch to the scrolled-state resources.
                        ivNotice.setImageResource(R.mipmap.home_notice);
                        tvPageTitle.setTextColor(getResources().getColor(R.color.text_ccab86));
                        llTitle.setBackgroundColor(Color.argb(255, 0, 0, 0));
                    }
                }
            });
        }
        // Pulling down does not reload this screen. It opens the user's home page and ends the
        // refresh animation straight away.
        smartLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                UserHomeLauncher.startUserHome(getActivity(), AppConfig.userUmiid);
                smartLayout.finishRefresh();
            }
        });
        // Every row routes to onClick below, which tells them apart by view id.
        llBuyCourse.setOnClickListener(this);
        llMedia.setOnClickListener(this);
        llMyWallet.setOnClickListener(this);
        llConmentHomework.setOnClickListener(this);
        llMyGroup.setOnClickListener(this);
        llMyNote.setOnClickListener(this);
        llExtension.setOnClickListener(this);
        llCache.setOnClickListener(this);
        llBindWx.setOnClickListener(this);
        llDisCompon.setOnClickListener(this);
        llSeting.setOnClickListener(this);
        llMyHomework.setOnClickListener(this);
        enterArtfire.setOnClickListener(this);
        llMyDiploma.setOnClickListener(this);
        tvFocus.setOnClickListener(this);
        llOpinion.setOnClickListener(this);
        imgWxPortrait.setOnClickListener(this);
        rlNotice.setOnClickListener(this);
        llVipParent.setOnClickListener(this);
        llBindWx.setOnClickListener(this);
        imgPortrait.setOnClickListener(this);
        tvGoMessage.setOnClickListener(this);
        tvCollectionMore.setOnClickListener(this);
        tvBeingDrawMore.setOnClickListener(this);
        tvFans.setOnClickListener(this);
        llOpinion.setOnClickListener(this);
    }


    /**
     * Opens the screen for the tapped row. Some rows first check login state, the VIP flags or the
     * current label text.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_cache:
                startActivity(new Intent(getActivity(), DownloadVoiceActivity.class));
                break;
            case R.id.ll_my_note:
                AnalysysTracker.track(getActivity(),"mine_note_click");
                startActivity(new Intent(getActivity(), MyNoteActivity.class));
                break;
            case R.id.ll_dis_compon:
                startActivity(new Intent(getActivity(), DisCouponActivity.class));
                break;
            case R.id.img_portrait:
                // AppConfig.userUmlargepic is filled by the profile reply. Before that reply, or
                // when no picture exists, a toast appears instead of the dialog.
                if (TextUtils.isEmpty(AppConfig.userUmlargepic)) {
                    ToastHelper.showTopToast(getActivity(), "暂时没有上传头像");
                    return;
                }

                dialog_image = new DialogImage(getActivity(), AppConfig.userUmlargepic);
                dialog_image.show();
                break;

            case R.id.ll_notice:
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    // Request code 3. Without a non-empty userUmiid, only a login toast is shown.
                    startActivityForResult(new Intent(getActivity(), NoticeActivity2.class), 3);
                } else {
                    ToastHelper.showToast(getActivity(), getString(R.string.plase_login));
                }
                break;
            case R.id.ll_my_wallet: //我的钱包
                startActivity(new Intent(getActivity(), WalletActivity.class));
                break;
            case R.id.ll_media:  //我的媒体
                startActivity(new Intent(getActivity(), MediaActivity.class));
                break;
            case R.id.enter_artfire:  //入驻ArtFire
                startActivity(new Intent(getActivity(), JoinArtActivity.class));
                break;
            case R.id.ll_opinion:  //意见反馈
                startActivity(new Intent(getActivity(), OpinionActivity.class));
                break;
            case R.id.ll_bind_wx:  //绑定微信
                startActivity(new Intent(getActivity(), BindWeChatActivity.class));
                break;
            case R.id.tv_fans:   //我的粉丝
                startActivity(new Intent(getActivity(), FansActivity.class).putExtra("umiid", AppConfig.userUmiid));
                break;
            case R.id.tv_focus:   //我的关注
                startActivity(new Intent(getActivity(), FocusActivity.class));
                break;
            case R.id.ll_my_group: //我的群组
                startActivity(new Intent(getActivity(), MyGroupDetailActivity1.class));
                break;
            case R.id.ll_seting:
                startActivity(new Intent(getActivity(), SettingActivity.class).putExtra("fragment_to", true));
                break;
            case R.id.tv_go_message:
                UserHomeLauncher.startUserHome(getActivity(), AppConfig.userUmiid); //跳转到个人中心
                break;
            case R.id.ll_vip_parent:
                // Without a user id only a login toast appears. Otherwise isSvip == 1 leads to the
                // web page and any other value opens VipActivity.
                if (TextUtils.isEmpty(AppConfig.userUmiid)) {
                    ToastHelper.showToast(getActivity(), getString(R.string.plase_login));
                } else {
                    if (AppConfig.isSvip == 1) {
                        // With isSvip == 1 the page opens only once a profile reply has set
                        // vipJumpUrl. Before that, the tap does nothing.
                        if (!TextUtils.isEmpty(vipJumpUrl)) {
                            startActivity(new Intent(getActivity(), WebAtyActivity.class).putExtra("URL", vipJumpUrl));
                        }
                    } else {
                        startActivity(new Intent(getActivity(), VipActivity.class));
                    }
                }
                break;

            case R.id.tv_being_draw_more:   //更多在画
                // Acts only while the label equals R.string.sting_more. The DRAW_OR_COLLECTION_URL
                // reply sets that label when the list has items and switches it to string_none
                // when empty, which turns this tap into a no-op.
                if (tvBeingDrawMore.getText().toString().trim().equals(getString(R.string.sting_more))) {
                    startActivity(new Intent(getActivity(), MyCourseActivity.class).putExtra("flag", "2"));
                }
                break;

            case R.id.tv_collection_more:  //更多收藏课程
                if (tvCollectionMore.getText().toString().trim().equals(getString(R.string.sting_more))) {
                    startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                }
                break;
            case R.id.ll_my_buy_course: //我的课程
                // Same screen as the in-progress "more" link but with flag "4" instead of "2".
                startActivity(new Intent(getActivity(), MyCourseActivity.class).putExtra("flag", "4"));
                break;
            case R.id.ll_my_homework:  //我的作业
                startActivity(new Intent(getActivity(), MyHomeWorkActivity.class));
                break;
            case R.id.ll_my_diploma:
                startActivity(new Intent(getActivity(), MyGraduationActivity.class));
                break;
            case R.id.ll_conment_homework:
                startActivity(new Intent(getActivity(), MyHomeWorkCenterActivity.class));
                break;
            case R.id.ll_extension:
                startActivity(new Intent(getActivity(), ExtensionCenterActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Runs once the view is prepared, the fragment is visible and no profile reply has been
     * handled yet. It sends the profile, lists and config requests, then reads the deep-link event
     * list.
     */
    @Override
    protected void lazyLoad() {
        //异步请求
        if (!isPrepared || !isVisible || !isFirst) {
            return;
        }
        // Sends GET_OTHER_DATA and the draw/collection request. The GET_OTHER_DATA reply clears
        // isFirst.
        loadMyData();
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            params.put("umiid", AppConfig.userUmiid);
        }
        // Config request. Its reply sets AppConfig.isOpenWallet and is also where a pending event
        // popup gets shown.
        personalCenterModel.requestFragmentProfile(this.getActivity(), this, ApiUrls.getConfigUrl, "GET_CONFI", params, false, false, false, null);

        // The event list comes from AppConfig.mineDeepLink. Filtered events go through a server
        // check whose FILTER_LIST result arrives in succesCalllback.
        List<EventBean.AppendDataBean.ListBean> list = EventUtils.getEventList(AppConfig.mineDeepLink);
        if (EventUtils.isFilterEvent(AppConfig.mineDeepLink)) {
            EventUtils.filterEvent(getActivity(), MyFragmentV5.this, list, false, false);
        } else if (list.size() > 0) {
            // Only the first event is kept. If it wants a popup, the popup waits for the GET_CONFI
            // reply, which sets it on llSeting.
            eventBean = list.get(0);
            if (EventUtils.isShowPopup(eventBean)) {
                isShowEventPop = true;
            }
        }
    }

    /**
     * Repaints the header, badges and dots from the AppConfig fields each time the fragment
     * resumes. Values changed elsewhere therefore show here without a new request.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A non-empty WeChat icon counts as bound. The bind row then stops taking taps until the
        // icon is empty again.
        if (!TextUtils.isEmpty(AppConfig.userWxIcon)) {
            ImageLoader2.loadCircleAvatar(AppConfig.userWxIcon, imgWxPortrait);
            tvIsBind.setText("已绑定");
            llBindWx.setClickable(false);
        } else {
            ImageLoader2.loadCircleAvatar("", imgWxPortrait);
            tvIsBind.setText("未绑定");
            llBindWx.setClickable(true);
        }
        // The cache row dot shows if any of the three flags is set. The media row dot depends on
        // haveMediaFail alone.
        if (AppConfig.haveCacheSucceeded || AppConfig.haveCacheFail || AppConfig.haveMediaFail) {
            cacheRedPoint.setVisibility(View.VISIBLE);
        } else {
            cacheRedPoint.setVisibility(View.GONE);
        }

        if (AppConfig.haveMediaFail) {
            mediaRed.setVisibility(View.VISIBLE);
        } else {
            mediaRed.setVisibility(View.GONE);
        }
        // Besides the unread dot, this calls teacherOrStudent. For a user whose userHasAuthority
        // is "1", that also sends a GET_CONFI request on every resume.
        initUnreadCount();
        tvUmiid.setText("ID:" + AppConfig.userUmid);
        tvName.setText(AppConfig.userUmalias);
        ImageLoader2.loadBlurred(AppConfig.userUmsmallpic, imgBig);
        ImageLoader2.loadTintedCircle(AppConfig.userUmsmallpic, imgPortrait, R.color.color_eec04c, 2);
        // Double.valueOf throws on "", so an empty count is swapped for "0" first; for example
        // fansCount "" gives 0.0 before formatting.
        tvPraise.setText(DisplayUtils.formatCount(Double.valueOf("".equals(AppConfig.praiseCount) ? "0" : AppConfig.praiseCount)) + " " + getString(R.string.get_praise1));
        tvFans.setText(DisplayUtils.formatCount(Double.valueOf("".equals(AppConfig.fansCount) ? "0" : AppConfig.fansCount)) + " " + getString(R.string.fans));
        tvFocus.setText(DisplayUtils.formatCount(Double.valueOf("".equals(AppConfig.focusCount) ? "0" : AppConfig.focusCount)) + " " + getString(R.string.focus_list));
        // isSvip == 1 takes priority; isVip is checked only when it is not 1.
        if (AppConfig.isSvip == 1) {  //表示是sVip
            rlHeadSide.setBackgroundResource(R.mipmap.my_vip_head_side);
            llLine.setVisibility(View.VISIBLE);
            ivVipCharacter.setImageResource(R.mipmap.vip_red_character);
            ivVip.setVisibility(View.GONE);
            vipExplan.setVisibility(View.GONE);
        } else {
            rlHeadSide.setBackground(null);
            llLine.setVisibility(View.GONE);
            ivVipCharacter.setImageResource(R.mipmap.vip_character);
            vipExplan.setVisibility(View.VISIBLE);
            if (AppConfig.isVip == 1) {//表示是vip 没有续费
                vipExplan.setText(getString(R.string.string_renew));
                ivVip.setVisibility(View.VISIBLE);
            } else {//表示不是vip  去开通
                ivVip.setVisibility(View.GONE);
                vipExplan.setText(getString(R.string.string_opening));
            }
        }


    }

    /**
     * Undoes both the ButterKnife binding and the EventBus registration made in onCreateView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dispatches on the type string given to the request. Each branch casts object to the bean
     * that request returns.
     */
    @Override
    public void analysisData(String type, Object object, int mark) {

        // Profile reply. It copies the user fields into AppConfig, sets the VIP limit text,
        // applies role visibility, recomputes the wallet row and persists the fields.
        if (type.equals("GET_OTHER_DATA")) {
            // From here on lazyLoad returns early, so later visibility changes no longer trigger
            // the full load.
            isFirst = false;
            Log.i(type, object.toString());
            UserDetailedInformationBean bean = (UserDetailedInformationBean) object;
            AppConfig.userHasAuthority = bean.getAppendData().getHasauthority();
            // Numeric values are stored as strings through + "". The count-parsing code in
            // onResume and teacherOrStudent reads them back with Double.valueOf.
            AppConfig.userUmfavornum = bean.getAppendData().getLikenum() + "";
            AppConfig.userUmsmallpic = bean.getAppendData().getIcon();
            AppConfig.fansCount = bean.getAppendData().getFanscount() + "";
            AppConfig.focusCount = bean.getAppendData().getFocuscount() + "";
            AppConfig.isVip = bean.getAppendData().getMyVip().getIsVip();
            AppConfig.isSvip = bean.getAppendData().getMyVip().getIsSVIP();
            AppConfig.vipToOpen = bean.getAppendData().getVipBackImg().getToOpen();
            AppConfig.vipToRenew = bean.getAppendData().getVipBackImg().getToRenew();
            AppConfig.praiseCount = bean.getAppendData().getPraisecount();
            // Kept for the VIP row click when isSvip is 1. An empty value leaves that click with
            // no effect.
            vipJumpUrl = bean.getAppendData().getMyVip().getVipJumpUrl();
            // isSvip is checked first. A plain VIP sees the validity text, and both SVIP and
            // non-VIP see titleV5.
            if (AppConfig.isSvip == 1) {
                tvVipLimit.setText(bean.getAppendData().getMyVip().getTitleV5());
            } else if (AppConfig.isVip == 1) {
                tvVipLimit.setText(bean.getAppendData().getMyVip().getValidity());
            } else {
                tvVipLimit.setText(bean.getAppendData().getMyVip().getTitleV5());
            }
            // teacherOrStudent(1) makes the wallet row visible, but the block right after it
            // decides the wallet row again.
            if (!TextUtils.isEmpty(AppConfig.userHasAuthority) && AppConfig.userHasAuthority.equals("1")) { //老师
                teacherOrStudent(1);
            } else { //学生
                teacherOrStudent(2);
            }

            // The wallet row shows only when userHasAuthority and isOpenWallet are both "1".
            // isOpenWallet may still hold a value from an earlier GET_CONFI reply.
            if (!TextUtils.isEmpty(AppConfig.userHasAuthority) && !TextUtils.isEmpty(AppConfig.isOpenWallet)) {
                if (AppConfig.userHasAuthority.equals("1") && AppConfig.isOpenWallet.equals("1")) {
                    llMyWallet.setVisibility(View.VISIBLE);
                } else {
                    llMyWallet.setVisibility(View.GONE);
                }
            } else {
                llMyWallet.setVisibility(View.GONE);
            }
            // With no big icon in the reply, the small icon becomes the picture shown in the
            // enlarged avatar dialog.
            if (TextUtils.isEmpty(bean.getAppendData().getBigicon())) {
                AppConfig.userUmlargepic = bean.getAppendData().getIcon();
            } else {
                AppConfig.userUmlargepic = bean.getAppendData().getBigicon();
            }
            // Each of these optional fields is overwritten only when the reply carries a non-empty
            // value. An empty field keeps the value already in AppConfig.
            if (!TextUtils.isEmpty(bean.getAppendData().getJob())) {
                AppConfig.userJob = bean.getAppendData().getJob();
            }
            if (!TextUtils.isEmpty(bean.getAppendData().getSex())) {
                AppConfig.userSex = bean.getAppendData().getSex();
            }
            if (!TextUtils.isEmpty(bean.getAppendData().getPaynumcr1())) {
                AppConfig.payNumCr1 = bean.getAppendData().getPaynumcr1();
            }
            if (!TextUtils.isEmpty(bean.getAppendData().getPaynumcrs())) {
                AppConfig.payNumCrs = bean.getAppendData().getPaynumcrs();
            }
            if (!TextUtils.isEmpty(bean.getAppendData().getPaynumsc())) {
                AppConfig.payNumSc = bean.getAppendData().getPaynumsc();
            }
            // Persists the AppConfig user fields just updated so they survive beyond this screen.
            SpUtils.saveUserInfo(getActivity());
        } else if (type.equals("GET_CONFI")) {  //钱包接口
            // Clearing the flag first means later GET_CONFI replies, such as those sent from
            // teacherOrStudent on resume, do not show the popup again.
            if (isShowEventPop) {
                isShowEventPop = false;
                EventUtils.showPopup(getActivity(), llSeting, eventBean);
            }
            IsOpenWalletBean b = (IsOpenWalletBean) object;
            // Stored globally so the profile branch and later screens can use it without another
            // config request.
            AppConfig.isOpenWallet = b.getAppendData().getWallet().getIsopen();
            // Same rule as in the profile branch: the wallet row shows only when
            // AppConfig.userHasAuthority and AppConfig.isOpenWallet both equal "1".
            if ("1".equals(AppConfig.userHasAuthority)) {
                if ("1".equals(AppConfig.isOpenWallet)) {
                    llMyWallet.setVisibility(View.VISIBLE);
                } else {
                    llMyWallet.setVisibility(View.GONE);
                }
            } else {
                llMyWallet.setVisibility(View.GONE);
            }
            // Persists isOpenWallet along with the other user fields.
            SpUtils.saveUserInfo(getActivity());

        } else if (type.equals("GET_VERIFICATION_UTOKEN")) {  //消息验证
            // Visibility comes from AppConfig.unreadCount, not from the reply object.
            if (AppConfig.unreadCount != 0) {
                unread.setVisibility(View.VISIBLE);
            } else {
                unread.setVisibility(View.GONE);
            }
        } else if (type.equals("DRAW_OR_COLLECTION_URL")) {
            // Each list is replaced only when the reply has items. On an empty or null list the
            // old items stay in the backing list but the RecyclerView is hidden.
            MyDrawOrCollection drawOrCollection = (MyDrawOrCollection) object;
            if (drawOrCollection.getAppendData().getBeingDraw() != null && drawOrCollection.getAppendData().getBeingDraw().size() > 0) {
                // Clear then addAll keeps the same list instance given to the adapter in initDraw,
                // and notifyDataSetChanged redraws it.
                beingDrawBeanArrayList.clear();
                beingDrawBeanArrayList.addAll(drawOrCollection.getAppendData().getBeingDraw());
                drawAdapter.notifyDataSetChanged();
                rvBeing.setVisibility(View.VISIBLE);
                tvBeingDrawMore.setText(getString(R.string.sting_more));
            } else {
                // The string_none label also disables the matching "more" tap, because onClick
                // compares the label with sting_more.
                rvBeing.setVisibility(View.GONE);
                tvBeingDrawMore.setText(getString(R.string.string_none));
            }
            if (drawOrCollection.getAppendData().getCollection() != null && drawOrCollection.getAppendData().getCollection().size() > 0) {
                collectionList.clear();
                collectionList.addAll(drawOrCollection.getAppendData().getCollection());
                courseAdapter.notifyDataSetChanged();
                rvCollection.setVisibility(View.VISIBLE);
                tvCollectionMore.setText(getString(R.string.sting_more));
            } else {
                rvCollection.setVisibility(View.GONE);
                tvCollectionMore.setText(getString(R.string.string_none));
            }

        }

    }

    /**
     * Handles the results of EventUtils calls that were given this fragment as callback.
     */
    @Override
    public void succesCalllback(String type, Object object, int mark) {
        if (type.equals("FILTER_LIST")) {
            FilterEvetntBean b = (FilterEvetntBean) object;
            List<Integer> listId = b.getAppendData().getList();
            // No popup is shown when the filter returns an empty or null id list.
            if (listId != null && listId.size() > 0) {
                // The chosen event replaces any event stored by lazyLoad. This popup call also
                // gets this fragment as callback, so its GET_RED_PACK result comes back here.
                eventBean = EventUtils.getEventFromId(listId.get(0));
                EventUtils.showPopup(getActivity(), MyFragmentV5.this, llSeting, eventBean);
            }
        } else if (type.equals("GET_RED_PACK")) {
            // On a successful GET_RED_PACK, EventUtils acts on the stored event. With no stored
            // event nothing happens.
            if (eventBean != null) {
                EventUtils.goToWhat(getActivity(), eventBean);
            }
        }
    }

    /**
     * A failed FILTER_LIST is ignored. A failed GET_RED_PACK is passed to EventUtils error
     * handling together with the stored event.
     */
    @Override
    public void faildCalllback(String type, Call call, Exception e, int mark) {
        if (type.equals("FILTER_LIST")) {

        } else if (type.equals("GET_RED_PACK")) {
            if (eventBean != null) {
                EventUtils.eventErrorHandle(eventBean);
            }
        }
    }

    /**
     * Same handling as faildCalllback, for replies that arrive as errors rather than network
     * failures.
     */
    @Override
    public void errorCalllback(String type, Object object, int mark) {
        if (type.equals("FILTER_LIST")) {
        } else if (type.equals("GET_RED_PACK")) {
            if (eventBean != null) {
                EventUtils.eventErrorHandle(eventBean);
            }
        }
    }

    @Override
    public void errorhandle(String type, Call call, Exception e, int mark) {

    }

    /**
     * Type 1 shows the teacher rows and anything else hides them. The method then repaints the
     * header, VIP badge and WeChat row from AppConfig. Any NullPointerException in the block is
     * printed and the remaining steps are skipped.
     */
    private void teacherOrStudent(int type) {
        // If AppConfig.userHasAuthority is null, the equals call below throws and the catch skips
        // the whole repaint that follows it.
        try {
            if (type == 1) {    //老师
                llBuyCourse.setVisibility(View.VISIBLE);
                llMedia.setVisibility(View.VISIBLE);
                llMyWallet.setVisibility(View.VISIBLE);
                llConmentHomework.setVisibility(View.VISIBLE);
            } else {    //学生
                llBuyCourse.setVisibility(View.GONE);
                llMyWallet.setVisibility(View.GONE);
                llMedia.setVisibility(View.GONE);
                llConmentHomework.setVisibility(View.GONE);
            }
            //获取配置接口
            if (AppConfig.userHasAuthority.equals("1")) {
                // Reached only for userHasAuthority "1". Every call for such a user sends a fresh
                // GET_CONFI request, including those from onResume and the profile reply.
                Map<String, String> params = new HashMap<>();
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    params.put("umiid", AppConfig.userUmiid);
                }
                personalCenterModel.requestFragmentProfile(this.getActivity(), MyFragmentV5.this, ApiUrls.getConfigUrl, "GET_CONFI", params, false, false, false, null);
            }

            // This repaint matches the one in onResume, so a profile reply updates the header at
            // once without waiting for a resume.
            tvUmiid.setText("ID:" + AppConfig.userUmid);
            tvName.setText(AppConfig.userUmalias);
            ImageLoader2.loadBlurred(AppConfig.userUmsmallpic, imgBig);
            ImageLoader2.loadTintedCircle(AppConfig.userUmsmallpic, imgPortrait, R.color.color_eec04c, 2);
            tvPraise.setText(DisplayUtils.formatCount(Double.valueOf("".equals(AppConfig.praiseCount) ? "0" : AppConfig.praiseCount)) + " " + getString(R.string.get_praise1));
            tvFans.setText(DisplayUtils.formatCount(Double.valueOf("".equals(AppConfig.fansCount) ? "0" : AppConfig.fansCount)) + " " + getString(R.string.fans));
            tvFocus.setText(DisplayUtils.formatCount(Double.valueOf("".equals(AppConfig.focusCount) ? "0" : AppConfig.focusCount)) + " " + getString(R.string.focus_list));
            if (AppConfig.isSvip == 1) {  //表示是sVip
                rlHeadSide.setBackgroundResource(R.mipmap.my_vip_head_side);
                llLine.setVisibility(View.VISIBLE);
                ivVip.setVisibility(View.GONE);
                vipExplan.setVisibility(View.GONE);
                ivVipCharacter.setImageResource(R.mipmap.vip_red_character);
            } else {
                rlHeadSide.setBackground(null);
                llLine.setVisibility(View.GONE);
                ivVipCharacter.setImageResource(R.mipmap.vip_character);
                vipExplan.setVisibility(View.VISIBLE);
                if (AppConfig.isVip == 1) {//表示是vip 没有续费
                    vipExplan.setText(getString(R.string.string_renew));
                    ivVip.setVisibility(View.VISIBLE);
                } else {//表示不是vip  去开通
                    vipExplan.setText(getString(R.string.string_opening));
                    ivVip.setVisibility(View.GONE);
                }
            }
            //绑定微信
            if (!TextUtils.isEmpty(AppConfig.userWxIcon)) {
                // Unlike onResume, the unbound case here leaves the avatar image as it was and
                // changes only the label and clickability.
                ImageLoader2.loadCircleAvatar(AppConfig.userWxIcon, imgWxPortrait);
                tvIsBind.setText("已绑定");
                llBindWx.setClickable(false);
            } else {
                tvIsBind.setText("未绑定");
                llBindWx.setClickable(true);

            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }

    }

    @Subscribe
    public void onEventMainThread(RecordItem event) {
        if (event.getTitle().equals("vip")) {
            Map<String, String> params = new HashMap<>();
            if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                params.put("umiid", AppConfig.userUmiid);
            }
            personalCenterModel.requestFragmentProfile(this.getActivity(), MyFragmentV5.this, ApiUrls.getUserUrl, "GET_OTHER_DATA", params, false, false, false, null);
        }
    }

    /**
     * Shows the unread dot for any non-zero AppConfig.unreadCount, then reapplies role-based
     * visibility. The unread null checks cover calls made before the view is bound.
     */
    public void initUnreadCount() {
        if (AppConfig.unreadCount != 0) {
            if (unread != null) {
                unread.setVisibility(View.VISIBLE);
            }
        } else {
            if (unread != null) {
                unread.setVisibility(View.GONE);
            }
        }
        // The same role rule as in the profile reply, applied from whatever userHasAuthority is
        // stored now.
        if (!TextUtils.isEmpty(AppConfig.userHasAuthority) && AppConfig.userHasAuthority.equals("1")) { //老师
            teacherOrStudent(1);
        } else { //学生
            teacherOrStudent(2);
        }
    }


    /**
     * Counter values pick the action. 100 repaints the unread dot and role rows, 101 requests a
     * token check whose reply updates the unread dot, and 102 reloads the two lists. Other values
     * are ignored.
     */
    @Subscribe
    public void onEventMainThread(Counter event) {
        int value = event.getValue();
        switch (value) {
            case 100:
                initUnreadCount();
                break;
            case 101:     //消息未读信息
                // The GET_VERIFICATION_UTOKEN reply is handled in analysisData, which reads
                // AppConfig.unreadCount rather than the reply object.
                homeModel.loadToken(this.getActivity(), MyFragmentV5.this, "GET_VERIFICATION_UTOKEN", false, false, false, null);
                break;
            case 102:
                getDrawOrCollection();
                break;
            default:
                break;
        }
    }


    /**
     * 获取在画或者收藏
     */
    public void getDrawOrCollection() {
        // A HashMap is built first but used only once at least one of userUmiid and userUtoken is
        // present.
        HashMap<String, String> params = new HashMap<>();
        // With neither userUmiid nor userUtoken, no request is sent and both local lists are
        // emptied. The null check covers calls made before initDraw.
        if (TextUtils.isEmpty(AppConfig.userUmiid) && TextUtils.isEmpty(AppConfig.userUtoken)) {
            if (collectionList != null) {
                collectionList.clear();
                beingDrawBeanArrayList.clear();
                courseAdapter.notifyDataSetChanged();
                drawAdapter.notifyDataSetChanged();
            }
            return;
        }
        // umiid is always sent, even as an empty string when only a token exists. utoken is added
        // only when non-empty.
        params.put("umiid", AppConfig.userUmiid);
        params.put("client", AppConfig.appType);
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            params.put("utoken", AppConfig.userUtoken);
        }
        // Keeps the request working if this is called before onCreateView created the model.
        if (personalCenterModel == null) {
            personalCenterModel = new ProfileRequestImpl();
        }
        // The reply comes back to analysisData as DRAW_OR_COLLECTION_URL, where both lists and
        // their "more" labels are updated.
        personalCenterModel.requestFragmentData(getActivity(), this, "DRAW_OR_COLLECTION_URL", params, false, false, false, null);
    }
}
