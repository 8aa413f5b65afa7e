/*
 * Builds the course side of a "mine" panel. It is a set of entries that each open another screen,
 * plus a teacher card, a chat entry and a discussion row whose visibility follows shared AppConfig
 * state. onCreateView inflates the layout, binds its views with ButterKnife, registers with the
 * EventBus and points every entry at onClick. Most entries check AppConfig.userUmiid and send a
 * user without one to phone login. The chat entry instead sends a network request, and its reply,
 * handled in analysisData, opens the chat screen. RecordItem events posted elsewhere toggle the
 * unread dot, the chat entry and the discussion row.
 */
package com.quatelio.artfire.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.aliyun.activity.MediaActivity;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.activity.CommunityThemeActivity;
import com.quatelio.artfire.home.activity.GiftCardActivity;
import com.quatelio.artfire.home.activity.MyGraduationActivity;
import com.quatelio.artfire.home.activity.MyHomeWorkActivity;
import com.quatelio.artfire.home.activity.MyHomeWorkCenterActivity;
import com.quatelio.artfire.home.activity.WebAtyActivity;
import com.quatelio.artfire.login.activity.LoginByPhoneActivity;
import com.quatelio.artfire.note.activity.MyNoteActivity;
import com.quatelio.artfire.personalCenter.activity.DisCouponActivity;
import com.quatelio.artfire.personalCenter.activity.ExtensionCenterActivity;
import com.quatelio.artfire.personalCenter.activity.IMChatActivity;
import com.quatelio.artfire.personalCenter.activity.MyCollectionActivity;
import com.quatelio.artfire.personalCenter.activity.MyCourseActivity;
import com.quatelio.artfire.personalCenter.activity.MyGroupDetailActivity1;
import com.quatelio.artfire.personalCenter.activity.SettingActivity;
import com.quatelio.artfire.personalCenter.activity.WalletActivity;
import com.quatelio.artfire.recordCourse.event.RecordItem;
import com.quatelio.artfire.shop.api.ShopApiImpl;
import com.quatelio.artfire.utils.AnalysysTracker;
import com.quatelio.artfire.voiceCourse.acitivity.DownloadVoiceActivity;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class MyHomeCourseFragment extends BaseFragment implements View.OnClickListener, ResponseCallback {
    Unbinder unbinder;
    @BindView(R.id.ll_my_group)
    LinearLayout llMyGroup;
    @BindView(R.id.ll_my_note)
    LinearLayout llMyNote;
    @BindView(R.id.ll_gift_card)
    LinearLayout llGiftCard;
    @BindView(R.id.ll_my_homework)
    LinearLayout llMyHomework;
    @BindView(R.id.ll_my_diploma)
    LinearLayout llMyDiploma;
    @BindView(R.id.ll_cache)
    LinearLayout llCache;
    @BindView(R.id.ll_extension)
    LinearLayout llExtension;
    @BindView(R.id.ll_dis_compon)
    LinearLayout llDisCompon;
    @BindView(R.id.ll_my_wallet)
    LinearLayout llMyWallet;
    @BindView(R.id.ll_my_buy_course)
    LinearLayout llBuyCourse;
    @BindView(R.id.ll_conment_homework)
    LinearLayout llConmentHomework;
    @BindView(R.id.ll_media)
    LinearLayout llMedia;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.ll_seting)
    LinearLayout llSeting;
    @BindView(R.id.ll_problem)
    LinearLayout llProblem;
    @BindView(R.id.rl_chat)
    RelativeLayout rlChat;
    @BindView(R.id.chat_unread)
    View chatUnread;
    @BindView(R.id.cv_teacher)
    CardView cvTeacher;
    @BindView(R.id.ll_discuss)
    LinearLayout llDiscuss;
    @BindView(R.id.ll_teacher_two_parent)
    LinearLayout llTeacherTwoParent;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_ attributes in the XML are not
        // applied, and the container argument is never used.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.my_home_course_fragment, null);
        // Binding must come before wingetListener, because the view fields stay null until this
        // call fills them.
        unbinder = ButterKnife.bind(this, view);
        // Registered on the first view creation but unregistered only in onDestroy, so events can still
        // arrive after onDestroyView has nulled the bound views.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        wingetListener();
        return view;
    }

    /**
     * Seventeen entries share this fragment as their click listener; chatUnread, cvTeacher and
     * llTeacherTwoParent get none and only change visibility.
     */
    public void wingetListener() {
        llMyGroup.setOnClickListener(this);
        llMyNote.setOnClickListener(this);
        llMyHomework.setOnClickListener(this);
        llCollection.setOnClickListener(this);
        llExtension.setOnClickListener(this);
        llMedia.setOnClickListener(this);
        llMyWallet.setOnClickListener(this);
        rlChat.setOnClickListener(this);
        llCache.setOnClickListener(this);
        llSeting.setOnClickListener(this);
        llGiftCard.setOnClickListener(this);
        llConmentHomework.setOnClickListener(this);
        llMyDiploma.setOnClickListener(this);
        llDisCompon.setOnClickListener(this);
        llBuyCourse.setOnClickListener(this);
        llProblem.setOnClickListener(this);
        llDiscuss.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The card shows only when AppConfig.userHasAuthority is exactly "1"; null, empty or any
        // other value hides it. This is rechecked on every resume.
        if (!TextUtils.isEmpty(AppConfig.userHasAuthority) &&AppConfig.userHasAuthority.equals("1")){
            cvTeacher.setVisibility(View.VISIBLE);
        }else {
            cvTeacher.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // A non-empty AppConfig.userUmiid is the gate for most entries. When it is empty,
        // LoginByPhoneActivity opens with request code LOGIN_BY_PHONE instead. ll_problem, ll_gift_card,
        // ll_discuss and ll_seting open without that check.
        switch (v.getId()) {
            case R.id.ll_my_group:
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    startActivity(new Intent(getActivity(), MyGroupDetailActivity1.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
                }
                break;
            case R.id.ll_my_note:
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    // The analytics event fires only for a user with a umiid, just before the note
                    // screen opens; a logged-out tap records nothing.
                    AnalysysTracker.track(getActivity(),"mine_note_click");
                    startActivity(new Intent(getActivity(), MyNoteActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
                }
                break;
            case R.id.ll_my_homework:
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    startActivity(new Intent(getActivity(), MyHomeWorkActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
                }
                break;
            case R.id.ll_my_diploma:
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    startActivity(new Intent(getActivity(), MyGraduationActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
                }
                break;
            case R.id.ll_collection:
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
                }
                break;
            case R.id.ll_extension:
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    startActivity(new Intent(getActivity(), ExtensionCenterActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
                }
                break;
            case R.id.ll_dis_compon:
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    startActivity(new Intent(getActivity(), DisCouponActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
                }
                break;
            case R.id.ll_media:
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    startActivity(new Intent(getActivity(), MediaActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
                }
                break;
            case R.id.ll_my_buy_course:
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    // MyCourseActivity receives the string extra "flag" set to "4".
                    startActivity(new Intent(getActivity(), MyCourseActivity.class).putExtra("flag", "4"));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
                }
                break;
            case R.id.ll_cache:
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    startActivity(new Intent(getActivity(), DownloadVoiceActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
                }
                break;
            case R.id.ll_problem:
                // The help screen is a web view whose address comes from
                // ApiUrls.integralQuestionUrl, passed as the "URL" extra.
                startActivity(new Intent(getActivity(), WebAtyActivity.class).putExtra("URL", ApiUrls.integralQuestionUrl));
                break;
            case R.id.ll_gift_card:
                startActivity(new Intent(getActivity(), GiftCardActivity.class));
                break;
            case R.id.ll_my_wallet:
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    startActivity(new Intent(getActivity(), WalletActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
                }
                break;
            case R.id.ll_conment_homework:
                //老师评论
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    startActivity(new Intent(getActivity(), MyHomeWorkCenterActivity.class));
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
                }
                break;
            case R.id.ll_discuss:
                //话题
                startActivity(new Intent(getActivity(), CommunityThemeActivity.class).putExtra("tagId",""+AppConfig.selectedIndex));
                break;
            case R.id.ll_seting:
                // SettingActivity receives a boolean "fragment_to" extra set to true.
                startActivity(new Intent(getActivity(), SettingActivity.class).putExtra("fragment_to",true));
                break;
            case R.id.rl_chat:
                if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
                    // No screen opens here; the request's reply arrives later in analysisData,
                    // which starts IMChatActivity.
                    getCustomerChatInfo();
                } else {
                    startActivityForResult(new Intent(getActivity(), LoginByPhoneActivity.class), AppMessageValues.LOGIN_BY_PHONE);
                }
                break;
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound views, so later event callbacks must check them for null
        // before use.
        unbinder.unbind();
    }

    /**
     * Created on the first chat tap and kept, so later taps reuse the same map and API object.
     */
    private HashMap<String, String> chatInfoParam;
    private ShopApiImpl shopModel;

    public void getCustomerChatInfo() {
        if (shopModel == null) {
            shopModel = new ShopApiImpl();
        }
        if (chatInfoParam == null) {
            chatInfoParam = new HashMap<>();
        }
        // umiid and utoken are added only when non-empty, while client is always added. Because
        // the map is kept between calls, a key put on an earlier call stays until it is
        // overwritten.
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            chatInfoParam.put("umiid", AppConfig.userUmiid);
        }
        chatInfoParam.put("client", AppConfig.appType);
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            chatInfoParam.put("utoken", AppConfig.userUtoken);
        }
        // This fragment is passed as the callback, and the tag string must match the one
        // analysisData checks, or the reply is ignored.
        shopModel.requestCancel(getActivity(), this, ApiUrls.getCustomerChatInfoUrl,
                "GET_CUSTOMER_CHAT_INFO", chatInfoParam, false, false, false,null);
    }


    /**
     * Runs for every reply sent to this callback, and handles only the chat-info tag.
     */
    @Override
    public void analysisData(String tag, Object dataBean, int code) {
        if (tag.equals("GET_CUSTOMER_CHAT_INFO")) {
            try {
                // The reply is read as a JSON string. If either "appendData" or its "chatId" is
                // absent, nothing opens; a parse error is only printed.
                JSONObject res = new JSONObject((String) dataBean);
                if (res.has("appendData")) {
                    JSONObject data = res.getJSONObject("appendData");
                    if (data.has("chatId")) {
                        // Example: {"appendData":{"chatId":12}} opens IMChatActivity with the
                        // string extra chatId "12".
                        int chatId = data.getInt("chatId");
                        startActivity(new Intent(getActivity(),IMChatActivity.class).putExtra("chatId",""+chatId));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * A failed request does nothing, so a tap on chat that fails leaves the screen unchanged.
     */
    @Override
    public void errorhandle(String tag, Call call, Exception e, int id) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the isRegistered guard in onCreateView, which stops a
        // recreated view from registering a second time.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Each RecordItem is matched by its title against three fixed strings; a title that matches
     * none is ignored.
     */
    @Subscribe
    public void onEventMainThread(RecordItem recordItem) {
        // The dot follows AppConfig.hasUnreadChat, not any value in the event, so that flag must
        // be set before the event is posted.
        if (recordItem.getTitle().equals("chatReadCount")) {
            if (chatUnread != null){
                if (AppConfig.hasUnreadChat)
                    chatUnread.setVisibility(View.VISIBLE);
                else
                    chatUnread.setVisibility(View.GONE);
            }
        }
        if (recordItem.getTitle().equals("isShowChat")) {
            if (rlChat != null) {
                // This handler can only show the chat entry; nothing in this class hides it again.
                rlChat.setVisibility(View.VISIBLE);
            }
        }
        if (recordItem.getTitle().equals("isShowDiscuss")) {
            // The row shows only for a selectedIndex above zero; zero or a negative index hides
            // it.
            if (AppConfig.selectedIndex>0){
                llTeacherTwoParent.setVisibility(View.VISIBLE);
            }else {
                llTeacherTwoParent.setVisibility(View.GONE);
            }
        }
    }
}
