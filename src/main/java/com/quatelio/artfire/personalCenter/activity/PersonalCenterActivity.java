/*
 * Shows the signed-in user's personal center, choosing a teacher or student header from the shared
 * AppConfig fields and refreshing those fields from two server requests. onCreate registers with
 * EventBus, sets up a see-through status bar, then initData draws the header from cached AppConfig
 * values, sends the user-data and config requests, and reads the event list for this screen.
 * Replies come back through analysisData by string tag; it writes new values into AppConfig,
 * redraws the header, toggles the wallet row and calls SpUtils.saveUserInfo. An event popup chosen
 * in initData waits for the config reply, while event-filter and red-pack replies arrive through
 * succesCalllback and its two failure siblings.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.aliyun.event.Counter;
import com.quatelio.artfire.aliyun.activity.MediaActivity;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.network.ResultCallback;
import com.quatelio.artfire.global.bean.EventBean;
import com.quatelio.artfire.global.bean.FilterEvetntBean;
import com.quatelio.artfire.home.activity.JoinArtActivity;
import com.quatelio.artfire.login.activity.BindWeChatActivity;
import com.quatelio.artfire.login.bean.UserDetailedInformationBean;
import com.quatelio.artfire.note.activity.MyNoteActivity;
import com.quatelio.artfire.personalCenter.request.ProfileFragmentRequest;
import com.quatelio.artfire.personalCenter.request.ProfileRequestImpl;
import com.quatelio.artfire.personalCenter.bean.IsOpenWalletBean;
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
 * Acts as click listener, reply callback for both callback interfaces and scroll listener, so
 * every handler below tells sources apart by view id or by request tag.
 */
public class PersonalCenterActivity extends BaseActivity implements View.OnClickListener , ResponseCallback ,ResultCallback, ObservableScrollView.ScrollViewListener{

    @BindView(R.id.ll_seting)
    LinearLayout tvSeting;
    @BindView(R.id.rl_student)
    RelativeLayout rlStudent;
    @BindView(R.id.img_portrait)
    ImageView imgPortrait;
    /**
     * The unsuffixed header views are filled when identity is 1, and the views ending in 2 are
     * filled for any other identity.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_umiid)
    TextView tvUmiid;
    @BindView(R.id.ll_user_data)
    TextView llUserData;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.ll_focus)
    LinearLayout llFocus;
    @BindView(R.id.enter_artfire)
    LinearLayout enterArtfire;
    @BindView(R.id.ll_buy_course)
    LinearLayout llBuyCourse;
    @BindView(R.id.img_portrait2)
    ImageView imgPortrait2;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_umiid2)
    TextView tvUmiid2;
    @BindView(R.id.ll_user_data2)
    TextView llUserData2;
    @BindView(R.id.tv_fans2)
    TextView tvFans2;
    @BindView(R.id.ll_fans2)
    LinearLayout llFans2;
    @BindView(R.id.tv_focus2)
    TextView tvFocus2;
    @BindView(R.id.tv_buy_couse)
    TextView tvBuyCouse;
    @BindView(R.id.ll_focus2)
    LinearLayout llFocus2;
    @BindView(R.id.ll_collection_course)
    LinearLayout llCollectionCourse;
    @BindView(R.id.ll_dis_compon)
    LinearLayout llDisCompon;
    @BindView(R.id.ll_opinion)
    LinearLayout llOpinion;
    @BindView(R.id.ll_cache)
    LinearLayout llCache;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ll_my_course)
    LinearLayout llMyCourse;
    @BindView(R.id.ll_notice)
    RelativeLayout llNotice;
    @BindView(R.id.notice)
    ImageView notice;
    @BindView(R.id.unread)
    View unread;
    @BindView(R.id.rl_teacher)
    RelativeLayout rlTeacher;
    @BindView(R.id.tv_buy_note)
    TextView tvBuyNote;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.ll_notice2)
    RelativeLayout llNotice2;
    @BindView(R.id.notice2)
    ImageView notice2;
    @BindView(R.id.unread2)
    View unread2;
    @BindView(R.id.img_big)
    ImageView imgBig;
    @BindView(R.id.img_big2)
    ImageView imgBig2;
    @BindView(R.id.tv_is_bind)
    TextView tvIsBind;
    @BindView(R.id.ll_my_wallet)
    LinearLayout llMyWallet;
    @BindView(R.id.ll_bind_wx)
    LinearLayout llBindWx;
    @BindView(R.id.img_wx_portrait)
    ImageView imgWxPortrait;
    @BindView(R.id.ll_my_note)
    LinearLayout llMyNote;
    @BindView(R.id.ll_media)
    RelativeLayout llMedia;
    @BindView(R.id.img_meida)
    ImageView imgMeida;
    @BindView(R.id.media_red)
    View mediaRed;
    @BindView(R.id.m_scrollview)
    ObservableScrollView mScrollview;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.rl_name)
    RelativeLayout rlName;
    /**
     * Created in initData and used by every later request, including the unread-count refresh in
     * onActivityResult.
     */
    ProfileFragmentRequest presenter;
    @BindView(R.id.cache_red_point)
    View cacheRedPoint;
    DialogImage dialogImage;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.ll_my_group)
    LinearLayout llMyGroup;
    @BindView(R.id.textView)
    TextView textView;

    @BindView(R.id.ll_top)
    RelativeLayout llTop;


    private boolean pendingFlag;
    /**
     * The event the popup and the red-pack handlers act on. It is set from the first entry of the
     * event list in initData or from the first filtered id in succesCalllback, and it stays null
     * when neither yields one.
     */
    private EventBean.AppendDataBean.ListBean selectedEvent;
    /**
     * Set in initData when the chosen event wants a popup. The first GET_CONFI reply clears it, so
     * the popup shows at most once per instance of this activity.
     */
    private boolean popupPending;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onEventMainThread to receive Counter events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        initWindow();
        initData();
    }

    /**
     * On API 21 and up, content is laid out behind a transparent status bar. On API 19 and 20 the
     * translucent status flag is used instead. Below 19 the window is left unchanged.
     */
    protected void initWindow() {
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            );
            // 这句设置是保证 5.0 及以上版本的沉浸式状态栏正常使用
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 这句设置是保证 4.4 版本的沉浸式状态栏正常使用
            WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
            // ORs the flag into the existing flags so that flags already set on the window stay
            // set.
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
    }

    //切换身份
    private void setIdentityView(int identity) {
        if (identity == 1) {
            rlTeacher.setVisibility(View.VISIBLE);
            rlStudent.setVisibility(View.GONE);
            tvBuyCouse.setText(getResources().getString(R.string.tv_buy_course));
            ImageLoader2.loadBlurred(AppConfig.userUmsmallpic, imgBig);
            ImageLoader2.loadCircleAvatar(AppConfig.userUmsmallpic, imgPortrait);
            tvName.setText(AppConfig.userUmalias);
            // Shows userUmid, while requests and navigation in this class use userUmiid.
            tvUmiid.setText("画坊ID:"+AppConfig.userUmid);
            tvFans.setText(AppConfig.fansCount);
            tvFocus.setText(AppConfig.focusCount);
        } else {
            rlTeacher.setVisibility(View.GONE);
            rlStudent.setVisibility(View.VISIBLE);
            tvBuyCouse.setText(getResources().getString(R.string.my_course));
            ImageLoader2.loadBlurred(AppConfig.userUmsmallpic, imgBig2);
            ImageLoader2.loadCircleAvatar(AppConfig.userUmsmallpic, imgPortrait2);
            tvName2.setText(AppConfig.userUmalias);
            tvUmiid2.setText("画坊ID:"+AppConfig.userUmid);
            tvFans2.setText(AppConfig.fansCount);
            tvFocus2.setText(AppConfig.focusCount);
        }
    }

    /**
     * Draws from cached values first, so the header is filled before any reply arrives. Only the
     * unread dot of the header being shown is set here.
     */
    private void initData() {
        isShowTitle(false);
        // TextUtils.isEmpty is true for null, so equals is only reached on a non-null value.
        if (!TextUtils.isEmpty(AppConfig.userHasAuthority) && AppConfig.userHasAuthority.equals("1")) {
            setIdentityView(1);
            if (AppConfig.unreadCount != 0) {
                unread.setVisibility(View.VISIBLE);
            } else {
                unread.setVisibility(View.GONE);
            }
        } else {
            setIdentityView(2);
            if (AppConfig.unreadCount != 0) {
                unread2.setVisibility(View.VISIBLE);
            } else {
                unread2.setVisibility(View.GONE);
            }
        }
        // Must be created before the two requests below. Both replies reach analysisData through
        // this activity as the callback.
        presenter = new ProfileRequestImpl();
        llBindWx.setOnClickListener(this);
        // A non-empty userWxIcon counts as bound, and the row stops being clickable.
        // onResume repeats this check so the row updates after returning from BindWeChatActivity.
        if (!TextUtils.isEmpty(AppConfig.userWxIcon)) {
            ImageLoader2.loadCircleAvatar(AppConfig.userWxIcon, imgWxPortrait);
            tvIsBind.setText("已绑定");
            llBindWx.setClickable(false);
        } else {
            tvIsBind.setText("未绑定");
            llBindWx.setClickable(true);
        }

        Map<String, String> params2 = new HashMap<>();
        // The umiid parameter is sent only when userUmiid is non-empty. Each request gets its own
        // map.
        if (AppConfig.userUmiid != null && !AppConfig.userUmiid.equals("")) {
            params2.put("umiid", AppConfig.userUmiid);
        }
        // The reply comes back under the tag GET_OTHER_DATA and refreshes the user fields and the
        // header.
        presenter.requestTokenData(this, ApiUrls.getUserUrl, "GET_OTHER_DATA", params2, false, false, false, null);
        Map<String, String> params = new HashMap<>();
        if (AppConfig.userUmiid != null && !AppConfig.userUmiid.equals("")) {
            params.put("umiid", AppConfig.userUmiid);
        }
        // The reply comes back under the tag GET_CONFI; it sets isOpenWallet and releases a
        // pending popup.
        presenter.requestTokenData(this, ApiUrls.getConfigUrl, "GET_CONFI", params, false, false, false, null);


        //活动配置

        List<EventBean.AppendDataBean.ListBean> eventList = EventUtils.getEventList(AppConfig.mineDeepLink);
        // When the deep link marks events for filtering, no event is chosen here. A FILTER_LIST
        // reply in succesCalllback picks the first returned id instead.
        if (EventUtils.isFilterEvent(AppConfig.mineDeepLink)) {
            //过滤活动
            EventUtils.filterEvent(this, eventList, true, true);
        } else {
            // Only the first event is considered. An empty list leaves selectedEvent null and no
            // popup pending.
            if (eventList.size() > 0) {
                selectedEvent = eventList.get(0);
                if (EventUtils.isShowPopup(selectedEvent)) {
                    // The popup is not shown here; the GET_CONFI branch of analysisData shows it
                    // once that reply arrives.
                    popupPending = true;
                }
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Rereads AppConfig each time the screen returns, so changes made by other screens show up
     * here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(AppConfig.userWxIcon)) {
            ImageLoader2.loadCircleAvatar(AppConfig.userWxIcon, imgWxPortrait);
            tvIsBind.setText("已绑定");
            llBindWx.setClickable(false);
        } else {
            tvIsBind.setText("未绑定");
            llBindWx.setClickable(true);
        }
        // The cache dot shows if any of the three flags is set. The media dot follows
        // haveMediaFail alone.
        if (AppConfig.haveCacheSucceeded||AppConfig.haveCacheFail||AppConfig.haveMediaFail) {
            cacheRedPoint.setVisibility(View.VISIBLE);
        } else {
            cacheRedPoint.setVisibility(View.GONE);
        }
        if (AppConfig.haveMediaFail){
            mediaRed.setVisibility(View.VISIBLE);
        }else{
            mediaRed.setVisibility(View.GONE);
        }

    }

    /**
     * Supplies the screen title string.
     */
    @Override
    public String setTitle() {
        return getResources().getString(R.string.personal_center);
    }

    /**
     * Every view listed here is routed to onClick by its id. The WeChat row gets its listener in
     * initData instead. The scroll listener drives the title fade in onScrollChanged.
     */
    @Override
    public void wingetListener() {
        imgBack.setOnClickListener(this);
        rlName.setOnClickListener(this);
        tvSeting.setOnClickListener(this);
        llUserData2.setOnClickListener(this);
        llOpinion.setOnClickListener(this);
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
        mScrollview.setScrollViewListener(this);

    }

    /**
     * Most ids open another activity. Both notice rows use startActivityForResult with request
     * code 3, so onActivityResult refreshes the unread count when the notice screen closes.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.ll_seting:
                startActivity(new Intent(this, SettingActivity.class));
                break;
            case R.id.ll_my_course:
                // The same screen is opened from the buy-course row with flag "2". The flag extra
                // is what tells the two entries apart.
                startActivity(new Intent(this, MyCourseActivity.class).putExtra("flag", "4"));
                break;
            case R.id.ll_notice:
                startActivityForResult(new Intent(this, NoticeActivity2.class), 3);
                break;
            case R.id.ll_collection_course:
                startActivity(new Intent(this, MyCollectionActivity.class));
                break;
            case R.id.ll_my_wallet:
                startActivity(new Intent(this, WalletActivity.class));
                break;
            case R.id.ll_media:
                startActivity(new Intent(this, MediaActivity.class));
                break;
            case R.id.enter_artfire:
                startActivity(new Intent(this, JoinArtActivity.class));
                break;
            case R.id.ll_opinion:
                startActivity(new Intent(this, OpinionActivity.class));
                break;
            case R.id.ll_bind_wx:
                startActivity(new Intent(this, BindWeChatActivity.class));
                break;
            case R.id.ll_buy_course:
                startActivity(new Intent(this, MyCourseActivity.class).putExtra("flag", "2"));
                break;
            case R.id.ll_notice2:
                startActivityForResult(new Intent(this, NoticeActivity2.class), 3);
                break;
            // userUmlargepic is set in analysisData from bigicon, or from icon when bigicon is
            // empty. An empty value shows a toast instead of the dialog.
            case R.id.img_portrait:
                if (TextUtils.isEmpty(AppConfig.userUmlargepic)) {
                    ToastHelper.showTopToast(PersonalCenterActivity.this, "暂时没有上传头像");
                } else {
                    dialogImage = new DialogImage(this, AppConfig.userUmlargepic);
                    dialogImage.show();
                }
                break;
            case R.id.rl_name:
                // The name area and ll_user_data2 both open the user's own home page by userUmiid.
                UserHomeLauncher.startUserHome(this, AppConfig.userUmiid);
                break;
            case R.id.ll_fans:
                startActivity(new Intent(this, FansActivity.class)
                        .putExtra("umiid", AppConfig.userUmiid));
                break;
            case R.id.ll_focus:
                startActivity(new Intent(this, FocusActivity.class));
                break;
            case R.id.img_portrait2:
                if (TextUtils.isEmpty(AppConfig.userUmlargepic)) {
                    ToastHelper.showTopToast(PersonalCenterActivity.this, "暂时没有上传头像");
                } else {
                    dialogImage = new DialogImage(this, AppConfig.userUmlargepic);
                    dialogImage.show();
                }
                break;
            case R.id.ll_user_data2:
                UserHomeLauncher.startUserHome(this, AppConfig.userUmiid);
                break;
            case R.id.ll_fans2:
                startActivity(new Intent(this, FansActivity.class)
                        .putExtra("umiid", AppConfig.userUmiid));
                break;
            case R.id.ll_focus2:
                startActivity(new Intent(this, FocusActivity.class));
                break;
            case R.id.ll_dis_compon:
                startActivity(new Intent(this, DisCouponActivity.class));
                break;
            case R.id.ll_cache:
                startActivity(new Intent(PersonalCenterActivity.this, DownloadVoiceActivity.class));
                break;
            case R.id.ll_my_note:
                startActivity(new Intent(PersonalCenterActivity.this, MyNoteActivity.class));
                break;
            case R.id.ll_my_group:
                startActivity(new Intent(this, MyGroupDetailActivity1.class));
                break;


            default:
                break;
        }
    }


    /**
     * Single callback for all presenter requests, split by tag. Each branch casts data to the bean
     * type its request returns.
     */
    @Override
    public void analysisData(String tag, Object data, int flag) {
        if (tag.equals("GET_OTHER_DATA")) {
            Log.i(tag, data.toString());
            UserDetailedInformationBean bean = (UserDetailedInformationBean) data;
            AppConfig.userHasAuthority = bean.getAppendData().getHasauthority();
            // userJob starts as the like count in text form, and is replaced further down by the
            // job field when that field is non-empty.
            AppConfig.userJob = "" + bean.getAppendData().getLikenum();
            AppConfig.userUmsmallpic = bean.getAppendData().getIcon();
            AppConfig.userUmphone = bean.getAppendData().getPhone();
            // The counts are turned into strings by concatenation, so setIdentityView can pass
            // them to setText as text.
            AppConfig.fansCount = "" + bean.getAppendData().getFanscount();
            AppConfig.focusCount = "" + bean.getAppendData().getFocuscount();
            AppConfig.praiseCount = "" + bean.getAppendData().getPraisecount();
            // Redraws with the fresh values. If the authority value changed, this switches between
            // the teacher and student headers.
            if (!TextUtils.isEmpty(AppConfig.userHasAuthority) && AppConfig.userHasAuthority.equals("1")) {
                setIdentityView(1);
            } else {
                setIdentityView(2);
            }
            // This is the same wallet rule the GET_CONFI branch applies, checked against whatever
            // isOpenWallet holds at this moment.
            if (!TextUtils.isEmpty(AppConfig.userHasAuthority) && !TextUtils.isEmpty(AppConfig.isOpenWallet)
                    && AppConfig.userHasAuthority.equals("1") && AppConfig.isOpenWallet.equals("1")) {
                llMyWallet.setVisibility(View.VISIBLE);
            } else {
                llMyWallet.setVisibility(View.GONE);
            }
            // Falls back to the small icon when there is no big one, so the portrait dialog gets a
            // URL whenever the icon is set.
            if (TextUtils.isEmpty(bean.getAppendData().getBigicon())) {
                AppConfig.userUmlargepic = bean.getAppendData().getIcon();
            }else{
                AppConfig.userUmlargepic = bean.getAppendData().getBigicon();
            }
            // The optional fields overwrite AppConfig only when non-empty, so an empty reply field
            // keeps the earlier value.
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
            // Called after every AppConfig field above has been updated.
            SpUtils.saveUserInfo(this);
        } else if (tag.equals("GET_VERIFICATION_UTOKEN")) {
            // A non-zero unreadCount shows the unread dot on both headers. Only one of them is
            // visible at a time.
            if (AppConfig.unreadCount != 0) {
                unread.setVisibility(View.VISIBLE);
                unread2.setVisibility(View.VISIBLE);
            } else {
                unread.setVisibility(View.GONE);
                unread2.setVisibility(View.GONE);
            }
        } else if (tag.equals("GET_CONFI")) {
            // The flag is cleared before the popup is shown, so a second GET_CONFI reply cannot
            // show it again.
            if (popupPending) {
                popupPending = false;

                // tvSeting serves as the anchor view for the popup.
                EventUtils.showPopup(this, tvSeting, selectedEvent);
            }
            IsOpenWalletBean walletBean = (IsOpenWalletBean) data;
            AppConfig.isOpenWallet = walletBean.getAppendData().getWallet().getIsopen();
            // The wallet row needs userHasAuthority "1" from the user reply and isOpenWallet "1"
            // from this config reply. Both handlers check the same pair, so whichever of the two
            // replies arrives last decides visibility.
            if ("1".equals(AppConfig.userHasAuthority) && "1".equals(AppConfig.isOpenWallet)) {
                llMyWallet.setVisibility(View.VISIBLE);
            } else {
                llMyWallet.setVisibility(View.GONE);
            }



            SpUtils.saveUserInfo(this);
        }
    }

    /**
     * Failures are only logged. The header keeps showing the cached AppConfig values.
     */
    @Override
    public void errorhandle(String tag, Call call, Exception e, int flag) {
        Log.i(tag, e.toString());
    }

    /**
     * Request code 3 comes from the two notice rows. The result code and intent are not read, and
     * the refreshed count arrives in analysisData as GET_VERIFICATION_UTOKEN.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 3) {
            presenter.requestUnreadCount(this, "GET_VERIFICATION_UTOKEN", false, false, false, null);
        }
    }


    @Override
    public void succesCalllback(String tag, Object responseObj, int flag) {
        if (tag.equals("FILTER_LIST")) {
            // Only the first id is used. A null or empty list leaves selectedEvent unchanged and
            // shows no popup.
            List<Integer> list = ((FilterEvetntBean) responseObj).getAppendData().getList();
            if (list != null && list.size() > 0) {
                selectedEvent = EventUtils.getEventFromId(list.get(0));
                EventUtils.showPopup(this, tvSeting, selectedEvent);
            }
        } else if (tag.equals("GET_RED_PACK")) {
            // The null check covers a red-pack reply arriving when no event was ever chosen.
            if (selectedEvent != null) {
                EventUtils.goToWhat(this, selectedEvent);
            }
        }


    }


    /**
     * A failed FILTER_LIST request is ignored, and no popup appears. A failed red-pack request
     * hands the chosen event to EventUtils.eventErrorHandle.
     */
    @Override
    public void faildCalllback(String tag, Call call, Exception e, int id) {
        if (tag.equals("FILTER_LIST")) {

        } else if (tag.equals("GET_RED_PACK")) {
            if (selectedEvent != null) {
                EventUtils.eventErrorHandle(selectedEvent);
            }
        }

    }

    /**
     * Handles error replies exactly as faildCalllback handles failures.
     */
    @Override
    public void errorCalllback(String tag, Object error, int flag) {
        if (tag.equals("FILTER_LIST")) {

        } else if (tag.equals("GET_RED_PACK")) {
            if (selectedEvent != null) {
                EventUtils.eventErrorHandle(selectedEvent);
            }
        }
    }

    @Subscribe
    public void onEventMainThread(Counter msg) {
        switch (msg.getValue()) {
            case 10:
                cacheRedPoint.setVisibility(View.VISIBLE);
                break;
            case 11:
                cacheRedPoint.setVisibility(View.VISIBLE);
                break;
            case 3:
                mediaRed.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the destroyed activity gets no more Counter
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The title background fades from transparent to opaque black over the first 67dp of scroll.
     * For example, if dip2px returns 201 and y is 100, then scale is about 0.4975, alpha is about
     * 126.9, and the cast gives 126. At y = 201 or beyond the bar is fully opaque, and at y = 0 or
     * below it is fully clear.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (y <= 0) {
            llTitle.setBackgroundColor(Color.argb(0, 0, 0, 0));
        } else if (y > 0 && y <= DisplayUtils.dip2px(this, 67.0F)) {
            float scale = (float) y / DisplayUtils.dip2px(this, 67.0F);
            float alpha = (255 * scale);

            //只是layout背景透明
            llTitle.setBackgroundColor(Color.argb((int) alpha, 0, 0, 0));
        } else {
            llTitle.setBackgroundColor(Color.argb(255, 0, 0, 0));
        }
    }

    /**
     * Returns the layout resource that holds every view bound above.
     */
    @Override
    public int setLayoutId() {
        return R.layout.activity_personal_center_new;
    }
}
