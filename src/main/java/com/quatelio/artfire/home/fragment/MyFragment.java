package com.quatelio.artfire.home.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.aliyun.event.Counter;
import com.quatelio.artfire.aliyun.activity.MediaActivity;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.network.ResultCallback;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.bean.EventBean;
import com.quatelio.artfire.global.bean.FilterEvetntBean;
import com.quatelio.artfire.home.model.HomeRequest;
import com.quatelio.artfire.home.model.HomeRequestImpl;
import com.quatelio.artfire.home.activity.JoinArtActivity;
import com.quatelio.artfire.home.activity.VipActivity;
import com.quatelio.artfire.login.activity.BindWeChatActivity;
import com.quatelio.artfire.login.bean.UserDetailedInformationBean;
import com.quatelio.artfire.note.activity.MyNoteActivity;
import com.quatelio.artfire.personalCenter.request.ProfileFragmentRequest;
import com.quatelio.artfire.personalCenter.request.ProfileRequestImpl;
import com.quatelio.artfire.personalCenter.activity.DisCouponActivity;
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
import com.quatelio.artfire.utils.ObservableScrollView;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.UserHomeLauncher;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.views.DialogImage;
import com.quatelio.artfire.views.EventUtils;
import com.quatelio.artfire.voiceCourse.acitivity.DownloadVoiceActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Personal-center page. It shows either a teacher or a student header, fills it from AppConfig
 * fields that the profile request refreshes, and shows event popups and unread dots. Replies
 * arrive through ResponseCallback and ResultCallback, each identified by its action string.
 */
public class MyFragment extends BaseFragment implements View.OnClickListener, ResponseCallback,ResultCallback, ObservableScrollView.ScrollViewListener {

    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_portrait)
    ImageView imgPortrait;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_user_data)
    TextView llUserData;
    ProfileFragmentRequest personalCenterModel;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    @BindView(R.id.ll_seting)
    LinearLayout llSeting;
    @BindView(R.id.ll_dis_compon)
    LinearLayout llDisCompon;
    @BindView(R.id.enter_artfire)
    LinearLayout enterArtfire;
    @BindView(R.id.ll_opinion)
    LinearLayout llOpinion;
    @BindView(R.id.ll_my_wallet)
    LinearLayout llMyWallet;
    @BindView(R.id.ll_notice)
    RelativeLayout llNotice;
    @BindView(R.id.ll_my_note)
    LinearLayout llMyNote;
    @BindView(R.id.tv_pack_year_vip)
    TextView tvPackYearVip;
    @BindView(R.id.tv_vip_remark)
    TextView tvVipRemark;
    @BindView(R.id.tv_vip_right)
    TextView tvVipRight;
    @BindView(R.id.ll_vip)
    LinearLayout llVip;
    @BindView(R.id.ll_buy_course)
    LinearLayout llBuyCourse;
    @BindView(R.id.tv_buy_note)
    TextView tvBuyNote;
    @BindView(R.id.ll_my_course)
    LinearLayout llMyCourse;
    @BindView(R.id.ll_my_group)
    LinearLayout llMyGroup;
    @BindView(R.id.m_scrollview)
    ObservableScrollView mScrollview;
    @BindView(R.id.ll_top)
    RelativeLayout llTop;
    @BindView(R.id.img_meida)
    ImageView imgMeida;
    @BindView(R.id.img_wx_portrait)
    ImageView imgWxPortrait;
    @BindView(R.id.tv_is_bind)
    TextView tvIsBind;
    @BindView(R.id.ll_bind_wx)
    LinearLayout llBindWx;
    @BindView(R.id.img_big)
    ImageView imgBig;
    @BindView(R.id.tv_buy_couse)
    TextView tvBuyCouse;
    @BindView(R.id.img_portrait2)
    ImageView imgPortrait2;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.ll_focus2)
    LinearLayout llFocus2;
    @BindView(R.id.tv_fans2)
    TextView tvFans2;
    @BindView(R.id.tv_focus2)
    TextView tvFocus2;
    @BindView(R.id.ll_fans2)
    LinearLayout llFans2;
    @BindView(R.id.tv_group)
    TextView tvGroup;
    @BindView(R.id.img_big2)
    ImageView imgBig2;
    @BindView(R.id.ll_user_data2)
    TextView llUserData2;
    @BindView(R.id.rl_teacher)
    RelativeLayout rlTeacher;
    @BindView(R.id.rl_student)
    RelativeLayout rlStudent;
    @BindView(R.id.tv_umiid)
    TextView tvUmiid;
    @BindView(R.id.tv_umiid2)
    TextView tvUmiid2;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.ll_focus)
    LinearLayout llFocus;
    @BindView(R.id.cache_red_point)
    View cacheRedPoint;
    @BindView(R.id.ll_cache)
    LinearLayout llCache;
    @BindView(R.id.media_red)
    View mediaRed;
    @BindView(R.id.ll_media)
    RelativeLayout llMedia;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    Unbinder unbinder;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.imageView3)
    ImageView imageView3;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.notice)
    ImageView notice;
    @BindView(R.id.unread)
    View unread;
    DialogImage dialog_image;
    @BindView(R.id.notice2)
    ImageView notice2;
    @BindView(R.id.unread2)
    View unread2;
    @BindView(R.id.ll_notice2)
    RelativeLayout llNotice2;
    @BindView(R.id.ll_collection_course)
    LinearLayout llCollectionCourse;
    private boolean isShowEventPop;

    private EventBean.AppendDataBean.ListBean eventBean;

    private HomeRequest homeModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_personal_center_new,null);
        // The unbinder is kept so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, view);
        homeModel = new HomeRequestImpl();
        // This registration stays in place until onDestroy, so the subscribers below can run while
        // no view is bound.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Runs before initView so the header is laid out under the transparent status bar from the
        // start.
        setStatusBar();
        initView();
        onClickLinister();
        return view;
    }

    private void onClickLinister() {
        imgBack.setOnClickListener(this);
        rlName.setOnClickListener(this);
        llSeting.setOnClickListener(this);
        llUserData2.setOnClickListener(this);
        llOpinion.setOnClickListener(this);//意见反馈
        imgPortrait.setOnClickListener(this);
        imgPortrait2.setOnClickListener(this);
        llBuyCourse.setOnClickListener(this);
        llMyCourse.setOnClickListener(this);
        llCollectionCourse.setOnClickListener(this);
        llDisCompon.setOnClickListener(this);
        enterArtfire.setOnClickListener(this);
        llNotice.setOnClickListener(this);
        llNotice2.setOnClickListener(this);

        llMyWallet.setOnClickListener(this);
        llMyNote.setOnClickListener(this);
        llMyGroup.setOnClickListener(this);
        llMedia.setOnClickListener(this);
        llCache.setOnClickListener(this);
        llFans.setOnClickListener(this);
        llFans2.setOnClickListener(this);
        llFocus.setOnClickListener(this);
        llFocus2.setOnClickListener(this);
        llVip.setOnClickListener(this);
        mScrollview.setScrollViewListener(this);
        llBindWx.setOnClickListener(this);
    }


    @Override
    protected void lazyLoad() {

    }

    /**
     * Fires two requests, GET_OTHER_DATA and GET_CONFI, whose replies can arrive in any order in
     * analysisData. It then decides whether an event popup is needed.
     */
    public void initView() {
        initUnreadCount();

        personalCenterModel = new ProfileRequestImpl();

        // A non-empty userWxIcon counts as a bound WeChat account. The row then shows its
        // avatar and stops taking taps.
        if (!TextUtils.isEmpty(AppConfig.userWxIcon)){
            ImageLoader2.loadCircleAvatar(AppConfig.userWxIcon,imgWxPortrait);
            tvIsBind.setText("已绑定");
            llBindWx.setClickable(false);
        }else {
            tvIsBind.setText("未绑定");
            llBindWx.setClickable(true);
        }

        Map<String, String> map = new HashMap<>();
        map.put("umiid", AppConfig.userUmiid);
        personalCenterModel.requestData(getActivity(), this, ApiUrls.getUserUrl, "GET_OTHER_DATA", map, false, false, false, null);//我的个人数据获取

        Map<String, String> map1 = new HashMap<>();
        map1.put("umiid", AppConfig.userUmiid);
        personalCenterModel.requestData(getActivity(), this, ApiUrls.getConfigUrl, "GET_CONFI", map1, false, false, false, null);//获取配置信息
        //事件逻辑
        List<EventBean.AppendDataBean.ListBean> list = EventUtils.getEventList(AppConfig.mineDeepLink);
        // Filtered events go through EventUtils.filterEvent, and the popup comes later from the
        // FILTER_LIST reply in succesCalllback.
        if (EventUtils.isFilterEvent(AppConfig.mineDeepLink)) {
            EventUtils.filterEvent(getActivity(), this, list,false,false);
        } else {
            // Only the first event in the list is considered. An empty list leaves eventBean as it
            // was.
            if (list.size() > 0) {
                eventBean = list.get(0);
                if (EventUtils.isShowPopup(eventBean)){
                    // The popup is not shown here. It waits for the GET_CONFI reply so it appears
                    // after the page data has loaded.
                    isShowEventPop = true;
                }

            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Data is reloaded on every resume, but only while an access token is present, so no
        // requests are sent when accessTokenKey is empty.
        if (!TextUtils.isEmpty(AppConfig.accessTokenKey)){
            initView();
        }

        // Repeated outside the token check so the bind state still refreshes after returning from
        // BindWeChatActivity when initView is skipped.
        if (!TextUtils.isEmpty(AppConfig.userWxIcon)){
            ImageLoader2.loadCircleAvatar(AppConfig.userWxIcon,imgWxPortrait);
            tvIsBind.setText("已绑定");
            llBindWx.setClickable(false);
        }else {
            tvIsBind.setText("未绑定");
            llBindWx.setClickable(true);
        }
        // Any one of the three flags is enough to show the cache dot.
        if (AppConfig.haveCacheSucceeded|| AppConfig.haveCacheFail|| AppConfig.haveMediaFail) {
            cacheRedPoint.setVisibility(View.VISIBLE);
        } else {
            cacheRedPoint.setVisibility(View.GONE);
        }

        if (AppConfig.haveMediaFail) {
            mediaRed.setVisibility(View.VISIBLE);
        } else {
            mediaRed.setVisibility(View.GONE);
        }

        initUnreadCount();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_notice2:
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    intent = new Intent(getActivity(), NoticeActivity2.class);
                    // Request code 3 is matched in onActivityResult, which reloads the token so
                    // the unread dots reflect what was read.
                    startActivityForResult(intent,3);
                } else {
                    ToastHelper.showToast(getActivity(), getString(R.string.plase_login));
                }
                break;
            case R.id.ll_cache:
                intent = new Intent(getActivity(), DownloadVoiceActivity.class);
                startActivity(intent);
                break;
            case R.id.img_back://返回
                getActivity().finish();
                break;
            case R.id.ll_my_course://我的课程
                intent = new Intent(getActivity(), MyCourseActivity.class);
                // Same activity as ll_buy_course. Only the flag extra differs: "4" here, "2"
                // there.
                intent.putExtra("flag", "4");
                startActivity(intent);
                break;
            case R.id.ll_bind_wx: //绑定微信
                intent = new Intent(getActivity(), BindWeChatActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_collection_course://我的收藏
                intent = new Intent(getActivity(), MyCollectionActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_note://我的手记
                intent = new Intent(getActivity(), MyNoteActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_notice:
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    intent = new Intent(getActivity(), NoticeActivity2.class);
                    startActivityForResult(intent,3);
                } else {
                    ToastHelper.showToast(getActivity(), getString(R.string.plase_login));
                }
                break;
            case R.id.ll_dis_compon://优惠券
                intent = new Intent(getActivity(), DisCouponActivity.class);
                startActivity(intent);
                break;
            case R.id.img_portrait://头像
                // userUmlargepic holds the large icon, or the normal icon as a fallback, set in
                // analysisData. Empty means there is nothing to enlarge.
                if (TextUtils.isEmpty(AppConfig.userUmlargepic)) {
                    ToastHelper.showTopToast(getActivity(), "暂时没有上传头像");
                } else {
                    dialog_image = new DialogImage(getActivity(), AppConfig.userUmlargepic);
                    dialog_image.show();
                }
                break;
            case R.id.img_portrait2://头像
                if (TextUtils.isEmpty(AppConfig.userUmlargepic)) {
                    ToastHelper.showTopToast(getActivity(), "暂时没有上传头像");
                } else {
                    dialog_image = new DialogImage(getActivity(), AppConfig.userUmlargepic);
                    dialog_image.show();
                }
                break;
            case R.id.ll_buy_course://购买的课程
                intent = new Intent(getActivity(), MyCourseActivity.class);
                intent.putExtra("flag", "2");
                startActivity(intent);
                break;
            // The teacher and student headers both lead to the same user home.
            case R.id.rl_name://个人信息
            case R.id.ll_user_data2://个人信息
                UserHomeLauncher.startUserHome(getActivity(), AppConfig.userUmiid);
                break;
            case R.id.ll_fans://粉丝
            case R.id.ll_fans2://粉丝
                intent = new Intent(getActivity(), FansActivity.class);
                intent.putExtra("umiid", AppConfig.userUmiid);
                startActivity(intent);
                break;
            case R.id.ll_focus://关注
            case R.id.ll_focus2://关注
                intent = new Intent(getActivity(), FocusActivity.class);
                startActivity(intent);
                break;
            case R.id.enter_artfire:
                intent = new Intent(getActivity(), JoinArtActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_opinion://意见反馈
                intent = new Intent(getActivity(), OpinionActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_seting://设置
                intent = new Intent(getActivity(), SettingActivity.class);
                intent.putExtra("fragment_to", true);
                startActivity(intent);
                break;
            case R.id.ll_media:
                intent = new Intent(getActivity(), MediaActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_vip:
                if (TextUtils.isEmpty(AppConfig.userUmiid)) {
                    ToastHelper.showToast(getActivity(), getString(R.string.plase_login));
                } else {
                    intent = new Intent(getActivity(), VipActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_my_wallet://我的钱包
                intent = new Intent(getActivity(), WalletActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_my_group://我的团报
                intent = new Intent(getActivity(), MyGroupDetailActivity1.class);
                startActivity(intent);
                break;
            default:
                break;

        }
    }

    @Override
    public void analysisData(String action, Object data, int flag) {
        // Each action string matches the tag passed with its request. The cast relies on that
        // pairing, so a new request must use its own tag.
        if (action.equals("GET_OTHER_DATA")) {
            Log.i(action, data.toString());
            UserDetailedInformationBean mInfo = (UserDetailedInformationBean) data;//获取信息成功
            AppConfig.userHasAuthority = mInfo.getAppendData().getHasauthority();
            // Counts are turned into strings. Passing an int to TextView.setText would be read as
            // a string resource id.
            AppConfig.userUmfavornum = mInfo.getAppendData().getLikenum() + "";
            AppConfig.userUmsmallpic = mInfo.getAppendData().getIcon();
            AppConfig.fansCount  = mInfo.getAppendData().getFanscount()+"";
            AppConfig.focusCount  = mInfo.getAppendData().getFocuscount()+"";


            //会员信息
            AppConfig.isVip = mInfo.getAppendData().getMyVip().getIsVip();
            AppConfig.isSvip = mInfo.getAppendData().getMyVip().getIsSVIP();
            AppConfig.vipToOpen = mInfo.getAppendData().getVipBackImg().getToOpen();
            AppConfig.vipToRenew = mInfo.getAppendData().getVipBackImg().getToRenew();

            tvPackYearVip.setText(mInfo.getAppendData().getMyVip().getVipTitle());
            tvVipRemark.setText(mInfo.getAppendData().getMyVip().getValidity());
            tvVipRight.setText(mInfo.getAppendData().getMyVip().getRecommendDes());

            //1 老师  2 学生
            if (!TextUtils.isEmpty(AppConfig.userHasAuthority) && AppConfig.userHasAuthority.equals("1")) {
                setTeacherOrStudent(1);
            } else {
                setTeacherOrStudent(2);
            }

            // The wallet row needs both teacher status and isOpenWallet equal to "1". The
            // second value comes from GET_CONFI, so the GET_CONFI branch repeats this rule for
            // whichever reply arrives last.
            if (!TextUtils.isEmpty(AppConfig.userHasAuthority) && !TextUtils.isEmpty(AppConfig.isOpenWallet)&& AppConfig.userHasAuthority.equals("1") &&  AppConfig.isOpenWallet.equals("1")) {
                llMyWallet.setVisibility(View.VISIBLE);
            } else {
                llMyWallet.setVisibility(View.GONE);
            }

            // The large icon is preferred for the avatar preview. The normal icon is used when it
            // is empty.
            if (TextUtils.isEmpty(mInfo.getAppendData().getBigicon())) {
                AppConfig.userUmlargepic = mInfo.getAppendData().getIcon();
            } else {
                AppConfig.userUmlargepic = mInfo.getAppendData().getBigicon();
            }

            // Empty fields do not overwrite, so the previously stored value is kept.
            if (!TextUtils.isEmpty(mInfo.getAppendData().getJob())) {
                AppConfig.userJob = mInfo.getAppendData().getJob();
            }
            if (!TextUtils.isEmpty(mInfo.getAppendData().getSex())) {
                AppConfig.userSex = mInfo.getAppendData().getSex();
            }
            if (!TextUtils.isEmpty(mInfo.getAppendData().getPaynumcr1())) {
                AppConfig.payNumCr1 = mInfo.getAppendData().getPaynumcr1();
            }
            if (!TextUtils.isEmpty(mInfo.getAppendData().getPaynumcrs())) {
                AppConfig.payNumCrs = mInfo.getAppendData().getPaynumcrs();
            }
            if (!TextUtils.isEmpty(mInfo.getAppendData().getPaynumsc())) {
                AppConfig.payNumSc = mInfo.getAppendData().getPaynumsc();
            }
            // Persisted after every field above has been assigned.
            SpUtils.saveUserInfo(getActivity());
        }else if(action.equals("GET_CONFI")){
            // The flag is cleared before showing, so a later GET_CONFI reply, such as one from
            // onResume, does not open the popup again.
            if (isShowEventPop){
                isShowEventPop = false;
                EventUtils.showPopup(getActivity(),llSeting,eventBean);
            }
            IsOpenWalletBean bean = (IsOpenWalletBean) data;
            AppConfig.isOpenWallet = bean.getAppendData().getWallet().getIsopen();

            if ("1".equals(AppConfig.userHasAuthority) && "1".equals(AppConfig.isOpenWallet)) {
                llMyWallet.setVisibility(View.VISIBLE);
            } else {
                llMyWallet.setVisibility(View.GONE);
            }
            SpUtils.saveUserInfo(getActivity());
        } else if (action.equals("GET_VERIFICATION_UTOKEN")) {
            // Any non-zero unreadCount shows both unread dots. Only one of them is visible,
            // depending on which header is shown.
            if (AppConfig.unreadCount != 0) {
                unread.setVisibility(View.VISIBLE);
                unread2.setVisibility(View.VISIBLE);
            } else {
                unread.setVisibility(View.GONE);
                unread2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void errorhandle(String action, Call call, Exception e, int flag) {

    }

    @Override
    public void succesCalllback(String action, Object data, int flag) {
        // Reply to EventUtils.filterEvent. Only the first returned id is used. A null or empty
        // list shows nothing.
        if (action.equals("FILTER_LIST")){
            FilterEvetntBean bean = (FilterEvetntBean) data;
            List<Integer> list = bean.getAppendData().getList();
            if (list != null && list.size() > 0) {
                eventBean = EventUtils.getEventFromId(list.get(0));
                EventUtils.showPopup(getActivity(), this, llSeting, eventBean);
            }
        }else if (action.equals("GET_RED_PACK")){
            // eventBean can still be null if no event was picked before the reply came back.
            if (eventBean != null) {
                EventUtils.goToWhat(getActivity(), eventBean);
            }
        }
    }

    @Override
    public void faildCalllback(String action, Call call, Exception e, int flag) {
        if (action.equals("FILTER_LIST")){

        }else if (action.equals("GET_RED_PACK")){
            if (eventBean != null){
                EventUtils.eventErrorHandle(eventBean);
            }
        }
    }

    @Override
    public void errorCalllback(String action, Object data, int flag) {
        if (action.equals("FILTER_LIST")){

        }else if (action.equals("GET_RED_PACK")){
            if (eventBean != null){
                EventUtils.eventErrorHandle(eventBean);
            }
        }
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Header alpha ramps from 0 to 255 over the first 67dp of scroll. Example: with 67dp =
        // 201px, y = 100 gives scale 0.4975 and alpha 126 after truncation. Beyond 67dp the header
        // stays fully opaque.
        if (y <= 0) {
            llTitle.setBackgroundColor(Color.argb(0, 0, 0, 0));
        } else if (y > 0 && y <= DisplayUtils.dpToPx(getActivity(), 67)) {
            float scale = (float) y / DisplayUtils.dpToPx(getActivity(), 67);
            float alpha = (255 * scale);
            llTitle.setBackgroundColor(Color.argb((int) alpha, 0, 0, 0));
        } else {
            llTitle.setBackgroundColor(Color.argb(255, 0, 0, 0));
        }
    }

    @Subscribe
    public void onEventMainThread(Counter counter) {
        // 10 and 11 both show the cache dot, 3 shows the media dot, and 100 recomputes the unread
        // dots. Other values are ignored. None of these cases hides a dot; onResume does that.
        switch (counter.getValue()) {
            case 10:
                cacheRedPoint.setVisibility(View.VISIBLE);
                break;
            case 11:
                cacheRedPoint.setVisibility(View.VISIBLE);
                break;
            case 3:
                mediaRed.setVisibility(View.VISIBLE);
                break;
            case 100:
                initUnreadCount();
                break;
            default:
                break;
        }
    }


    @Subscribe
    public void onEventMainThread(RecordItem event) {
        // A "vip" event reloads the profile so the VIP title, validity and description text are
        // refreshed.
        if (event.getTitle().equals("vip")) {
            Map<String, String> map = new HashMap<>();
            map.put("umiid", AppConfig.userUmiid);
            personalCenterModel.requestData(getActivity(), this, ApiUrls.getUserUrl, "GET_OTHER_DATA", map, false, false, false, null);//我的个人数据获取
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the notice screens use request code 3.
        if (requestCode == 3) {
            homeModel.loadToken(getActivity(),this,"GET_VERIFICATION_UTOKEN",false,false,false,null);
        }
    }

    /**
     * Teacher status ("1") uses the unread dot, and any other status uses unread2. The null checks
     * cover calls arriving through EventBus after unbind has cleared the bound fields.
     */
    public void initUnreadCount() {
        if (!TextUtils.isEmpty(AppConfig.userHasAuthority) && AppConfig.userHasAuthority.equals("1")) {//设置老师.
            setTeacherOrStudent(1);

            if ( AppConfig.unreadCount != 0  ) {//判断未读消息
                if (unread != null) {
                    unread.setVisibility(View.VISIBLE);
                }
            } else {
                if (unread != null) {
                    unread.setVisibility(View.GONE);
                }
            }
        } else {//设置学生
            setTeacherOrStudent(2);
            if ( AppConfig.unreadCount != 0 ) {//判断未读消息
                if (unread2 != null) {
                    unread2.setVisibility(View.VISIBLE);
                }
            } else {
                if (unread2 != null) {
                    unread2.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 支持沉浸式
     */
    protected void setStatusBar() {
        // From Lollipop on, content is drawn behind a transparent status bar. On KitKat the
        // translucent-status flag is ORed into the existing window flags so the other flags are
        // preserved.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getActivity().getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = getActivity().getWindow().getAttributes();
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }

    }

    /**
     * Type 1 shows the teacher header. Any other value shows the student header. Exactly one of
     * the two is visible, and both are filled from the same AppConfig fields.
     */
    private void setTeacherOrStudent(int type) {

        if (type == 1) {
            rlTeacher.setVisibility(View.VISIBLE);
            rlStudent.setVisibility(View.GONE);
            tvBuyCouse.setText(getResources().getString(R.string.tv_buy_course));
            ImageLoader2.loadBlurred(AppConfig.userUmsmallpic, imgBig);
            ImageLoader2.loadCircleAvatar(AppConfig.userUmsmallpic, imgPortrait);
            tvName.setText(AppConfig.userUmalias);
            tvUmiid.setText("艺伙ID:"+AppConfig.userUmid);
            tvFans.setText(AppConfig.fansCount);
            tvFocus.setText(AppConfig.focusCount);

        } else {
            rlTeacher.setVisibility(View.GONE);
            rlStudent.setVisibility(View.VISIBLE);
            tvBuyCouse.setText(getResources().getString(R.string.my_course));
            ImageLoader2.loadBlurred(AppConfig.userUmsmallpic, imgBig2);
            ImageLoader2.loadCircleAvatar(AppConfig.userUmsmallpic, imgPortrait2);
            tvName2.setText(AppConfig.userUmalias);
            tvUmiid2.setText("艺伙ID:"+AppConfig.userUmid);
            tvFans2.setText(AppConfig.fansCount);
            tvFocus2.setText(AppConfig.focusCount);

        }
    }

}
