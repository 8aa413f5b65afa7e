/*
 * Shows the profile page of the user whose "umiid" arrives in the launching intent, and lets the
 * viewer follow that user, message them, edit their own profile or upload work. Each onResume
 * calls loadOtherData until a first GET_OTHER_DATA response arrives. analysisData then builds the
 * tabs once and hands the profile bean to bindUserData, which fills the header, stats, follow
 * button and share data. Follow clicks go through toggleFocus, and the FOCUS_USER response flips
 * the locally held isfocus. Comparing userUmiid with AppConfig.userUmiid decides whether the page
 * acts as the viewer's own profile or someone else's.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.alishort.select.AliShortActivity;
import com.quatelio.artfire.aliyun.event.ItemInfo;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.activity.CommunityEditActivity;
import com.quatelio.artfire.home.activity.MyLevelRankActivity;
import com.quatelio.artfire.home.model.HomeRequester;
import com.quatelio.artfire.home.model.TalentPoolApiImpl;
import com.quatelio.artfire.utils.GlideImageLoader;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.quatelio.artfire.login.bean.UserDetailedInformationBean;
import com.quatelio.artfire.personalCenter.adapter.ViewPagerAdapter;
import com.quatelio.artfire.personalCenter.bean.UserDataWorksBean;
import com.quatelio.artfire.personalCenter.fragment.UserCourseFragment;
import com.quatelio.artfire.personalCenter.fragment.UserStudentsWorkFragment;
import com.quatelio.artfire.personalCenter.fragment.UserWorksFragmentNew;
import com.quatelio.artfire.personalCenter.request.UserDataRequest;
import com.quatelio.artfire.personalCenter.request.UserDataRequestImpl;
import com.quatelio.artfire.share.ShareBean;
import com.quatelio.artfire.share.SharePopup;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.PermissionUtils;
import com.quatelio.artfire.utils.TimeUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.DialogImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户主页
 */
public class UserHomeActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
    @BindView(R.id.ll_name)
    LinearLayout llName;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.m_view_pager)
    ViewPager mViewPager;

    @BindView(R.id.tab_layout_user_home)
    TabLayout tabLayoutUserHome;
    //用户icon
    @BindView(R.id.img_user_icon)
    ImageView imgUserIcon;
    //VIP
    @BindView(R.id.is_vip)
    ImageView isVip;
    @BindView(R.id.rl_vip)
    RelativeLayout rlVip;
    @BindView(R.id.tv_umiid)
    TextView tvUmiid;
    //性别
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.tv_name)
    TextView tvName;
    //获赞
    @BindView(R.id.ll_praise)
    LinearLayout llPraise;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    //关注
    @BindView(R.id.ll_focus)
    LinearLayout llFocus;
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    //粉丝
    @BindView(R.id.ll_fans)
    LinearLayout llFans;
    @BindView(R.id.tv_fans)
    TextView tvFans;
    //学生
    @BindView(R.id.ll_student)
    LinearLayout llStudent;
    @BindView(R.id.tv_student)
    TextView tvStudent;

    @BindView(R.id.student_line)
    View studentLine;
    //大icon
    @BindView(R.id.img_big)
    ImageView imgBig;
    //等级
    @BindView(R.id.img_level)
    ImageView imgLevel;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.btn_focus)
    TextView btnFocus;
    //  title关注
    @BindView(R.id.tv_title_focus)
    TextView tvTitleFocus;
    @BindView(R.id.iv_focus)
    ImageView ivFocus;
    @BindView(R.id.rl_artist)
    RelativeLayout rlArtist;
    @BindView(R.id.rl_user_icon_side)
    RelativeLayout rluserIconSide;
    @BindView(R.id.ll_speciality2)
    LinearLayout llSpeciality2;
    @BindView(R.id.ll_speciality)
    LinearLayout llSpeciality;
    @BindView(R.id.tv_speciality)
    TextView tvSpeciality;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_constellation)
    TextView tvConstellation;

    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.iv_level_num)
    ImageView ivLevelNum;
    @BindView(R.id.tv_level_name)
    TextView tvLevelName;
    @BindView(R.id.ll_experience)
    LinearLayout llExperience;


    @BindView(R.id.rl_teacher)
    RelativeLayout rlTeacher;
    @BindView(R.id.tv_job)
    TextView tvJob;

    @BindView(R.id.iv_uploading)
    ImageView ivUploading;

    /**
     * Holds the tab labels, kept in step with fragments so that title i belongs to fragment i;
     * setupTabs refills both together.
     */
    private List<String> tabTitles;

    private ArrayList<Fragment> fragments;
    private ViewPagerAdapter pagerAdapter;
    /**
     * Filled from the image picker result in onActivityResult; only its first item is used.
     */
    private ArrayList<ImageItem> selectedImages = null;
    /**
     * Built by bindShareData from the profile response and handed to SharePopup; it stays null
     * until a first profile has been bound.
     */
    private ShareBean shareBean;
    /**
     * Id of the profile being shown; when it equals AppConfig.userUmiid the page is treated as the
     * viewer's own profile.
     */
    private String userUmiid;
    private ImagePicker imagePicker;
    private UserDataRequest dataModel;
    private HomeRequester focusModel;
    /**
     * A single map reused by every profile load; loadOtherData clears it first so keys from an
     * earlier call do not carry over.
     */
    private Map<String, String> requestParams;
    /**
     * Fragment references are kept so that later responses can push follow state, course counts
     * and refreshes into the pages that already exist.
     */
    private UserWorksFragmentNew worksFragment;
    private UserStudentsWorkFragment studentWorkFragment;
    private UserCourseFragment courseFragment;
    private DialogImage imageDialog;
    private org.json.JSONObject focusParams;
    /**
     * The latest profile from GET_OTHER_DATA. It is null until the first response, and after each
     * FOCUS_USER response its isfocus is flipped locally rather than reloaded.
     */
    private UserDetailedInformationBean.AppendDataBean userData;
    /**
     * Becomes true after the first profile response; it stops onResume from reloading and makes
     * setupTabs run only once.
     */
    private boolean dataLoaded = false;

    @BindView(R.id.iv_3)
    ImageView iv3;
    /**
     * All four permissions must be granted before the upload flow starts; otherwise they are
     * requested with code 1001 and the click ends there.
     */
    String[] cameraPermissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};


    @Override
    public int setLayoutId() {
        return R.layout.activity_user_home;
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must carry "umiid". It is compared with AppConfig.userUmiid throughout the
        // class.
        userUmiid = getIntent().getExtras().getString("umiid");
        // Keeps the first onResume after creation issuing the profile request.
        dataLoaded = false;
        initView();
    }

    @Override
    public void wingetListener() {
        btnFocus.setOnClickListener(this);
        llFans.setOnClickListener(this);
        llPraise.setOnClickListener(this);
        llFocus.setOnClickListener(this);
        imgUserIcon.setOnClickListener(this);
        ivFocus.setOnClickListener(this);
        ivUploading.setOnClickListener(this);
        tvLevelName.setOnClickListener(this);
        tvTitleFocus.setOnClickListener(this);

    }

    private void initView() {
        // Paired with the unregister call in onDestroy; it is needed for onEventMainThread to
        // receive ItemInfo events.
        EventBus.getDefault().register(this);
        //查看自己的主页
        if (userUmiid.equals(AppConfig.userUmiid)) {
            // On the viewer's own page the title upload button gets its image and listener but
            // stays hidden, and ivUploading is the visible upload entry.
            getTitleRightImg2().setVisibility(View.GONE);
            getTitleRightImg2().setImageResource(R.mipmap.upload_work);
            getrlTitleRight2().setOnClickListener(this);
            ivUploading.setVisibility(View.VISIBLE);

        }
        // The title back arrow takes the same exit path as the hardware back key, so the caller
        // gets the follow state either way.
        getTitleBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitWithFocusResult();
            }
        });
        dataModel = new UserDataRequestImpl();
        focusModel = new TalentPoolApiImpl();
        requestParams = new HashMap<>();
        tabTitles = new ArrayList<String>();
        fragments = new ArrayList<Fragment>();

    }

    /**
     * Rebuilds the tab list from scratch. For example, tagId 0 gives two tabs (works, course),
     * while tagId 5 gives three tabs, with a student-work page for tag 5 in the middle.
     */
    private void setupTabs(int tagId) {
        if (tabTitles != null) {
            tabTitles.clear();
        } else {
            tabTitles = new ArrayList<>();
        }
        if (fragments != null) {
            fragments.clear();
        } else {
            fragments = new ArrayList<>();
        }
        //房屋作品
        tabTitles.add(getString(R.string.stirng_house_work));
        worksFragment = UserWorksFragmentNew.newInstance(userUmiid);
        fragments.add(worksFragment);
        //教师动态tagId大于0
        if (tagId > 0) {
            tabTitles.add(getString(R.string.string_student_work));
            studentWorkFragment = UserStudentsWorkFragment.newInstance(tagId);
            fragments.add(studentWorkFragment);
        }
        //课程
        tabTitles.add(getString(R.string.string_art_course));
        courseFragment = UserCourseFragment.newInstance(userUmiid);
        fragments.add(courseFragment);
        // The adapter receives the same lists filled above. An offscreen limit of 3 exceeds the
        // tab count, which is at most three, so every page stays created and the kept fragment
        // references stay live.
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOffscreenPageLimit(3);
        tabLayoutUserHome.setTabMode(TabLayout.MODE_FIXED);
        tabLayoutUserHome.setupWithViewPager(mViewPager);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A failed request leaves dataLoaded false because errorhandle does nothing, so the next
        // time the activity resumes the load is retried.
        if (!dataLoaded) {
            loadOtherData();
        }
    }

    /**
     * Rebuilds the parameter map and requests the profile. The answer comes back through
     * analysisData with the tag GET_OTHER_DATA.
     */
    private void loadOtherData() {
        requestParams.clear();
        requestParams.put("umiid", userUmiid);
        requestParams.put("direction", "1");
        // requestumiid is added only when AppConfig.userUmiid is non-empty.
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            requestParams.put("requestumiid", AppConfig.userUmiid);
        }
        dataModel.requestUserData(this, "GET_OTHER_DATA", requestParams, true, true, true, null);
    }

    /**
     * Requires userData from an earlier profile response. The request type is "1" when the user is
     * currently followed and "0" when not. Local state is not changed here; it changes only when
     * the FOCUS_USER response reaches analysisData.
     */
    public void toggleFocus() {
        if (DisplayUtils.isLogin()) {
            focusParams = new JSONObject();
            try {
                focusParams.put("umiid", AppConfig.userUmiid);
                focusParams.put("client", AppConfig.appType);
                focusParams.put("utoken", AppConfig.userUtoken);
                focusParams.put("targetumiid", userUmiid);
                if (userData.getIsfocus() == 1) {
                    focusParams.put("type", "1");
                } else {
                    focusParams.put("type", "0");
                }
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
            // The JSON body is sent as a string, and the response is dispatched to analysisData
            // under the tag FOCUS_USER.
            focusModel.loadByType(this, "FOCUS_USER", focusParams.toString(), true, true, false, null);
        } else {
            ToastHelper.showToast(this, getString(R.string.plase_login));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_fans:
                startActivity(new Intent(this, FansActivity.class)
                        .putExtra("umiid", userUmiid));
                break;
            // Opens the same list activity as the fans entry, told apart only by the extra flag
            // "1".
            case R.id.ll_focus:
                startActivity(new Intent(this, FansActivity.class)
                        .putExtra("umiid", userUmiid)
                        .putExtra("flag", "1"));
                break;
            //放大头像
            case R.id.rl_userdata:
            case R.id.img_user_icon:
                // Before the first profile response there is nothing to enlarge, so the click is
                // ignored.
                if (userData == null) {
                    break;
                }
                if (TextUtils.isEmpty(userData.getBigicon())) {
                    ToastHelper.showTopToast(this, "暂时没有上传头像");
                    // Returning here ends the click just as break would, since nothing follows the
                    // switch.
                    return;
                }
                imageDialog = new DialogImage(this, userData.getBigicon());
                imageDialog.show();
                break;
            case R.id.tv_level_name:
                if (userData != null) {
                    MyLevelRankActivity.call(this, userData.getCommunityLevel());
                }
                break;
            case R.id.btn_focus:
                //编辑用户资料
                if (userUmiid.equals(AppConfig.userUmiid)) {
                    startActivityForResult(new Intent(this, EditUserDataActivity.class), 250);
                } else {
                    //私信
                    if (btnFocus.getText().toString().trim().equals(getString(R.string.string_send_private_message))) {
                        startActivity(new Intent(this, IMChatActivity.class).putExtra("chatId", chatId));
                    } else {
                        toggleFocus();
                    }
                }

                break;
            // The title follow icon and title follow text both toggle the follow state, just like
            // the main button does for other users.
            case R.id.iv_focus:
            case R.id.tv_title_focus:


                toggleFocus();
                break;
            //上传作品
            case R.id.iv_uploading:
                // Being logged in is judged here by a non-empty AppConfig.userUmiid.
                if (AppConfig.userUmiid != null && !AppConfig.userUmiid.equals("")) {
                    if (!PermissionUtils.hasAllPermissions(this, cameraPermissions)) {
                        PermissionUtils.requestPermissionsIfNeeded(this, cameraPermissions, 1001);
                        return;
                    }

                    SharedPreferences sp = getSharedPreferences(AppConfig.editUpdateWorkKey, Context.MODE_MULTI_PROCESS);
                    // If any of the five saved draft fields is non-empty, the editor opens to
                    // resume the draft; otherwise recording starts fresh in AliShortActivity. Both
                    // paths use request code 200.
                    if (sp != null && (!TextUtils.isEmpty(sp.getString(AppConfig.editUpdateWorkTitleKey, ""))
                            || !TextUtils.isEmpty(sp.getString(AppConfig.editUpdateWorkContentKey, ""))
                            || !TextUtils.isEmpty(sp.getString(AppConfig.editUpdateWorkFilePathKey, ""))
                            || !TextUtils.isEmpty(sp.getString(AppConfig.editUpdateWorkMediaInfoKey, ""))
                            || !TextUtils.isEmpty(sp.getString(AppConfig.editUpdateWorkTagKey, "")))) {
                        startActivityForResult(new Intent(this, CommunityEditActivity.class)
                                .putExtra("where", "userHome"), 200);
                    } else {
                        Intent intent = new Intent(this, AliShortActivity.class);
                        intent.putExtra("where", "userHome");
                        startActivityForResult(intent, 200);
                    }


                } else {
                    ToastHelper.showTopToast(this, getString(R.string.plase_login));
                }
                break;
            case R.id.rl_title_right2:

                // Sets up the shared ImagePicker instance for a single rectangular crop, with the
                // camera option shown.
                imagePicker = ImagePicker.getInstance();
                imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
                imagePicker.setMultiMode(false);
                //设置样式
                imagePicker.setStyle(CropImageView.Style.RECTANGLE);
                //显示拍照按钮
                imagePicker.setShowCamera(true);
                //选中数量限制
                imagePicker.setSelectLimit(1);
                //裁剪框的宽高
                int width = DisplayUtils.getScreenWidth(this) - DisplayUtils.dp2px(this, 56 - 12);
                // The crop box is the screen width less 44dp, and its height is that width divided
                // by 0.8. For example, on a 1080px screen at density 3, 44dp is 132px, which gives
                // a width of 948 and a height of 1185.
                int height = (int) ((DisplayUtils.getScreenWidth(this) - DisplayUtils.dp2px(this, 56 - 12)) / 0.8);
                imagePicker.setFocusWidth(width);
                imagePicker.setFocusHeight(height);
                //保存图片的宽高
                imagePicker.setOutPutX(width);
                imagePicker.setOutPutY(height);

                Intent intent = new Intent(this, ImageGridActivity.class);
                // Request code 100 is handled in onActivityResult, which forwards the chosen image
                // to the upload screen.
                startActivityForResult(intent, 100);
                break;
            case R.id.rl_title_right:
                // This listener is registered only in bindShareData, right after shareBean is
                // built, so the popup gets a filled bean.
                new SharePopup(this, shareBean);
                break;
            default:
                break;
        }
    }

    @Override
    public void analysisData(String tag, Object data, int id) {
        if (tag.equals("GET_OTHER_DATA")) {
            userData = ((UserDetailedInformationBean) data).getAppendData();

            //页签
            if (!dataLoaded) {
                setupTabs(userData.getTagId());
                dataLoaded = true;
            }

            bindUserData(userData);

        } else if (tag.equals("FOCUS_USER")) {

            //通知关注列表变更
            if (worksFragment != null)
                worksFragment.updateFollowState(userData.getUmiid(), userData.getIcon(), userData.getName(), userData.getIsfocus(), true);

            // Flips the locally held state to match the request just answered. For example,
            // isfocus 1 sent type "1", so it becomes 0 and the button reads not_focus.
            if (userData.getIsfocus() == 1) {
                userData.setIsfocus(0);
                btnFocus.setText(getString(R.string.not_focus));
                ivFocus.setVisibility(View.GONE);
            } else {
                userData.setIsfocus(1);
                btnFocus.setText(getString(R.string.string_send_private_message));
                ivFocus.setVisibility(View.VISIBLE);
                ivFocus.setImageResource(R.mipmap.yes_focus);
            }

            // A sameFocus value of 1 in the response overrides the button with the mutual-follow
            // icon. chatId is stored as a string built from the integer field.
            try {
                JSONObject jsonObject = new JSONObject((String) data);
                if (jsonObject.has("appendData")) {
                    JSONObject appendData = jsonObject.getJSONObject("appendData");
                    if (appendData.has("sameFocus") && appendData.getInt("sameFocus") == 1) {
                        btnFocus.setText(getString(R.string.string_send_private_message));
                        ivFocus.setVisibility(View.VISIBLE);
                        ivFocus.setImageResource(R.mipmap.each_fouce);
                    }
                    if (appendData.has("chatId")) {
                        chatId = appendData.getInt("chatId") + "";
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Chat id used when opening a private message; bindUserData sets it from the profile, and
     * later follow responses overwrite it.
     */
    private String chatId;

    /**
     * Copies one profile bean into the header views and the pages. It runs on every profile
     * response, so each branch sets both the shown and the hidden state where it can. It requires
     * getMyVip and getShare to be non-null.
     */
    private void bindUserData(UserDetailedInformationBean.AppendDataBean data) {

        chatId = data.getChatId();

        //初始化关注
        if (worksFragment != null)
            worksFragment.updateFollowState(data.getUmiid(), data.getIcon(), data.getName(), data.getIsfocus(), false);

        // The avatar style depends on SVIP: the rounded avatar with a side frame for SVIP, and a
        // white-tinted circle with the small VIP badge for everyone else. The blurred large image
        // always uses the same icon.
        if (!TextUtils.isEmpty(data.getIcon())) {
            ImageLoader2.loadBlurred(data.getIcon(), imgBig);

            if (data.getMyVip().getIsSVIP() == 1) {
                ImageLoader2.loadRoundedAvatar(data.getIcon(), imgUserIcon, 2.1316243E9F);
                rluserIconSide.setBackgroundResource(R.mipmap.use_home_head_side);
                rlVip.setVisibility(View.GONE);
            } else {
                rluserIconSide.setBackground(null);
                ImageLoader2.loadTintedCircle(data.getIcon(), imgUserIcon, R.color.white, 2);
                if (data.getMyVip().getIsVip() == 1) {
                    isVip.setVisibility(View.VISIBLE);
                } else {
                    isVip.setVisibility(View.GONE);
                }
            }
        }
        // This check decides the final visibility of rlVip, whatever the SVIP branch above set.
        if (data.getMyVip().getIsVip() == 1) {
            rlVip.setVisibility(View.VISIBLE);
        } else {
            rlVip.setVisibility(View.GONE);
        }

        btnFocus.setVisibility(View.VISIBLE);
        // The edit label appears only when logged in and on the viewer's own page. Otherwise the
        // follow state picks the label, and a sameFocus value of "1" replaces it with the
        // mutual-follow icon.
        if (DisplayUtils.isLogin() && userUmiid.equals(AppConfig.userUmiid)) {
            btnFocus.setText(getString(R.string.edit_user_home));
        } else {
            if (data.getIsfocus() == 1) {
                btnFocus.setText(getString(R.string.string_send_private_message));
                ivFocus.setVisibility(View.VISIBLE);
                ivFocus.setImageResource(R.mipmap.yes_focus);
            } else {
                btnFocus.setText(getString(R.string.not_focus));
            }
            if (data.getSameFocus() != null && data.getSameFocus().equals("1")) {
                btnFocus.setText(getString(R.string.string_send_private_message));
                ivFocus.setVisibility(View.VISIBLE);
                ivFocus.setImageResource(R.mipmap.each_fouce);
            }
        }

        if (data.getName() != null) {
            tvName.setText(data.getName());
            getTitleText().setText(data.getName() + getResources().getString(R.string.string_sb_museum));
        }
        if (data.getUmiid() != null) {
            tvUmiid.setText(getResources().getString(R.string.uset_data_text_quatelio_id) + data.getUmid());
        }

        // When the shown profile is the viewer's own, its community title and level are also
        // cached in AppConfig for use elsewhere.
        if (data != null && data.getUmiid().equals(AppConfig.userUmiid)) {
            AppConfig.communityTitle = data.getCommunityTitle() + " >";
            AppConfig.communityLevel = data.getCommunityLevel();
        }
        tvLevelName.setVisibility(View.VISIBLE);
        tvLevelName.setText(data.getCommunityTitle() + " >");
        // Levels 1 to 10 each get an icon; any other value leaves whatever image the view already
        // had.
        if (data.getCommunityLevel() == 1) {
            ivLevelNum.setImageResource(R.mipmap.level_lv1);
        } else if (data.getCommunityLevel() == 2) {
            ivLevelNum.setImageResource(R.mipmap.level_lv2);
        } else if (data.getCommunityLevel() == 3) {
            ivLevelNum.setImageResource(R.mipmap.level_lv3);
        } else if (data.getCommunityLevel() == 4) {
            ivLevelNum.setImageResource(R.mipmap.level_lv4);
        } else if (data.getCommunityLevel() == 5) {
            ivLevelNum.setImageResource(R.mipmap.level_lv5);
        } else if (data.getCommunityLevel() == 6) {
            ivLevelNum.setImageResource(R.mipmap.level_lv6);
        } else if (data.getCommunityLevel() == 7) {
            ivLevelNum.setImageResource(R.mipmap.level_lv7);
        } else if (data.getCommunityLevel() == 8) {
            ivLevelNum.setImageResource(R.mipmap.level_lv8);
        } else if (data.getCommunityLevel() == 9) {
            ivLevelNum.setImageResource(R.mipmap.level_lv9);
        } else if (data.getCommunityLevel() == 10) {
            ivLevelNum.setImageResource(R.mipmap.level_lv10);
        }
        // Starts from the unknown-sex icon; a value of "0" switches it to the woman icon and "1"
        // to the man icon.
        ivSex.setImageResource(R.mipmap.sex_undown);
        if (data.getSex() != null) {
            if (data.getSex().equals("0")) {
                ivSex.setImageResource(R.mipmap.sex_woman);
            }
            if (data.getSex().equals("1")) {
                ivSex.setImageResource(R.mipmap.sex_man);
            }
        }
        //住址星座
        if (!TextUtils.isEmpty(data.getCity())) {
            tvCity.setText(data.getCity());
        } else {
            tvCity.setText(getResources().getString(R.string.uset_data_text_no_address));
        }

        // A constellation is computed only from a non-empty birth date that TimeUtils accepts;
        // otherwise the no-birth text is shown.
        if (!TextUtils.isEmpty(data.getBirth())) {
            if (TimeUtils.isValidDate(data.getBirth())) {
                TimeUtils.showConstellation(data.getBirth().trim(), tvConstellation);
            } else {
                tvConstellation.setText(getResources().getString(R.string.uset_data_text_no_birth));
            }
        } else {
            tvConstellation.setText(getResources().getString(R.string.uset_data_text_no_birth));
        }
        //职业
        if (!TextUtils.isEmpty(data.getJob())) {
            tvJob.setText(data.getJob());
        } else {
            tvJob.setText(getResources().getString(R.string.uset_data_text_nojob));
        }
        tvPraise.setText(data.getPraisecount() + "");
        tvFans.setText(data.getFanscount() + "");
        tvFocus.setText(data.getFocuscount() + "");
        // Only teachers show the student count and its divider.
        if (data.isIsteacher()) {
            //显示老师动态--学生作品
            studentLine.setVisibility(View.VISIBLE);
            llStudent.setVisibility(View.VISIBLE);
            tvStudent.setText(data.getStudentcount() + "");
        } else {
            //不显示老师动态--学生作品
            studentLine.setVisibility(View.GONE);
            llStudent.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(data.getTeacherlevel_icon())) {
            ImageLoader2.loadSizedUrl(data.getTeacherlevel_icon(), imgLevel);
        }

        if (!TextUtils.isEmpty(data.getTeacherlevel_name())) {
            tvLevel.setText(data.getTeacherlevel_name());
        }

        // The artist badge is only ever made visible here, never hidden.
        if (data.getIsartist() == 1) {
            rlArtist.setVisibility(View.VISIBLE);
        }

        // The whole speciality block hides only when both the specialty and the experience list
        // are empty. Each part inside it then shows on its own.
        if (TextUtils.isEmpty(data.getSpecialty()) && (data.getExperience() == null || data.getExperience().size() <= 0)) {
            //没有擅长领域&&没有职业经历
            llSpeciality.setVisibility(View.GONE);
        } else {
            llSpeciality.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.getSpecialty())) {
                tvSpeciality.setText(data.getSpecialty());
                llSpeciality2.setVisibility(View.VISIBLE);
            } else {
                llSpeciality2.setVisibility(View.GONE);
            }
            if (data.getExperience() != null && data.getExperience().size() > 0) {
                llExperience.setVisibility(View.VISIBLE);
                String experiences = "";
                // Joins each entry's start time and event with newlines between entries and none
                // after the last. For example, ("S1","E1") and ("S2","E2") give "S1E1\nS2E2".
                for (int i = 0; i < data.getExperience().size(); i++) {
                    UserDetailedInformationBean.AppendDataBean.ExperienceBean experienceBean = data.getExperience().get(i);
                    if (experienceBean.getStarttime() != null) {
                        experiences += experienceBean.getStarttime();
                    }
                    if (experienceBean.getEvent() != null) {
                        experiences += experienceBean.getEvent();
                    }
                    if (i != data.getExperience().size() - 1) {
                        experiences += "\n";
                    }
                }
                tvExperience.setText(experiences);
            } else {
                llExperience.setVisibility(View.GONE);
            }
        }

        //课程
        if (courseFragment != null) {
            courseFragment.applyCounts(data);
        }

        //分享
        bindShareData(data);
    }

    /**
     * Shows the share button and registers its click only now, so the popup always gets a built
     * bean. The share type is 5, an empty title or description falls back to art_art, and both
     * head images are set only when a share image exists.
     */
    private void bindShareData(UserDetailedInformationBean.AppendDataBean data) {
        getTitleRightImg().setVisibility(View.VISIBLE);
        getrlTitleRight().setOnClickListener(this);
        shareBean = new ShareBean();
        shareBean.setType(5);
        shareBean.setUmiid(userUmiid);
        shareBean.setUrl(data.getShare().getShareUrl());
        shareBean.setJob(data.getJob());
        shareBean.setTeacherName(data.getName());
        shareBean.setSpecialty(data.getSpecialty());
        if (!TextUtils.isEmpty(data.getShare().getShareImg())) {
            shareBean.setPosterHeadimg(data.getShare().getShareImg());
            shareBean.setHeadimg(data.getShare().getShareImg());
        }
        if (TextUtils.isEmpty(data.getShare().getShareDes())) {
            shareBean.setDesc(getString(R.string.art_art));
        } else {
            shareBean.setDesc(data.getShare().getShareDes());
        }
        if (TextUtils.isEmpty(data.getShare().getShareTitle())) {
            shareBean.setTitle(getString(R.string.art_art));
        } else {
            shareBean.setTitle(data.getShare().getShareTitle());
        }

    }


    @Override
    public void errorhandle(final String tag, Call call, Exception e, int id) {

    }

    /**
     * Request 100 is the picker, and it forwards the first chosen image's size and path to
     * UploadWorksActivity as request 101. Result 201 on request 105 refreshes the works page.
     * Request 250, returning from profile editing, reloads the profile whatever the result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            // Other picker result codes, such as cancelling, fall through without any action.
            if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                if (data != null) {
                    selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                    UserDataWorksBean.AppendDataBean.ListBean valueBean = new UserDataWorksBean.AppendDataBean.ListBean();
                    valueBean.setImgwidth(selectedImages.get(0).width);
                    valueBean.setImgheight(selectedImages.get(0).height);
                    valueBean.setBigimgurl(selectedImages.get(0).path);
                    valueBean.setSmallimgurl(selectedImages.get(0).path);
                    Intent intent = new Intent();
                    intent.putExtra("image", valueBean);
                    intent.setClass(this, UploadWorksActivity.class);
                    startActivityForResult(intent, 101);
                } else {
                    Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (requestCode == 105 && resultCode == 201) {
            worksFragment.refresh();
            //在线作品列表刷新
        } else if (requestCode == 250) {
            //编辑用户资料
            loadOtherData();
        }
    }


    /**
     * 返回时携带关注状态
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The follow state is sent back before the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exitWithFocusResult();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Finishes with result code 100 and an "isFocus" extra only once a profile has loaded; before
     * that, the title back arrow does nothing here.
     */
    private void exitWithFocusResult() {
        if (userData != null) {
            Intent result = new Intent();
            result.putExtra("isFocus", userData.getIsfocus());
            setResult(100, result);
            finish();
        }
    }

    /**
     * 显示标题关注，b 为 true 时更新文字
     */
    public void setTitleFocusText(boolean b, String focus) {
        // Guards against the bound view not being present. The text is visible whenever this is
        // called, but it is replaced only when b is true.
        if (tvTitleFocus != null) {
            tvTitleFocus.setVisibility(View.VISIBLE);
            if (b) {
                tvTitleFocus.setText(focus);
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(ItemInfo itemInfo) {
        // An ItemInfo with index 6 reloads the works list and the profile, so counts and follow
        // state are fetched again.
        if (itemInfo.getIndex() == 6) {
            if (worksFragment != null) {
                worksFragment.loadThemes(null, true);
            }
            loadOtherData();
        }
    }
}
