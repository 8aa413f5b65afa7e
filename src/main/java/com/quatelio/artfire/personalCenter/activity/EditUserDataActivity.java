/*
 * Lets a signed-in user view and edit their profile, sending each change to the server as soon as
 * it is made. loadUserData fetches the profile, and the GET_OTHER_DATA reply in analysisData fills
 * the views, stores baseInfo and extInfo, and counts filled base fields for the progress ring.
 * Until that reply arrives, onClick ignores every row except the receive button. Each edit opens
 * either a choice dialog or a child activity, and onActivityResult reads the child's reply by
 * result code. The edit then updates the bean and the view, and posts one base field through
 * postUserInfo with the shared updateParams map or one extended field through postExtInfo. Replies
 * come back by tag to analysisData and errorhandle, while the event-popup requests report to
 * succesCalllback, faildCalllback and errorCalllback.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.global.bean.EventBean;
import com.quatelio.artfire.global.bean.FilterEvetntBean;
import com.quatelio.artfire.global.network.ResultCallback;
import com.quatelio.artfire.home.activity.WriteExperienceActivity;
import com.quatelio.artfire.home.activity.WriteInfoActivity;
import com.quatelio.artfire.home.adapter.ExperienceAdapter;
import com.quatelio.artfire.home.adapter.ImageGridCropActivity;
import com.quatelio.artfire.home.bean.DetailedInformationBean;
import com.quatelio.artfire.home.model.DetailedInfoApi;
import com.quatelio.artfire.home.model.DetailedInfoApiImpl;
import com.quatelio.artfire.personalCenter.bean.CityBean;
import com.quatelio.artfire.personalCenter.request.UserInfoApi;
import com.quatelio.artfire.personalCenter.request.UserInfoRequest;
import com.quatelio.artfire.utils.AudioPlayerHolder;
import com.quatelio.artfire.utils.DisplayUtils;
import com.quatelio.artfire.utils.ExitableLoadingDialog;
import com.quatelio.artfire.utils.GlideImageLoader;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.ImageLoader2;
import com.quatelio.artfire.utils.OssHelper;
import com.quatelio.artfire.utils.OssPathUtils;
import com.quatelio.artfire.utils.PermissionUtils;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.CircleProgress;
import com.quatelio.artfire.views.DateView;
import com.quatelio.artfire.views.EventUtils;
import com.quatelio.artfire.views.MyDialog;
import com.quatelio.artfire.views.MyListView;
import com.quatelio.artfire.views.SelectDialog;
import com.quatelio.artfire.views.jdaddressselector.BottomDialog;
import com.quatelio.artfire.views.jdaddressselector.DataProvider;
import com.quatelio.artfire.views.jdaddressselector.ISelectAble;
import com.quatelio.artfire.views.jdaddressselector.SelectedListener;
import com.quatelio.artfire.views.jdaddressselector.Selector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles replies in two groups by tag: profile requests in analysisData and errorhandle, and the
 * FILTER_LIST and GET_RED_PACK event requests in succesCalllback, faildCalllback and
 * errorCalllback.
 */
public class EditUserDataActivity extends BaseActivity implements View.OnClickListener , ResponseCallback, ResultCallback {
    /**
     * Base profile bean from the last GET_OTHER_DATA reply. It stays null until that reply
     * arrives, which is why onClick returns early for most rows while it is null. Edits write into
     * it before posting, so the view, the bean and later reads agree.
     */
    private DetailedInformationBean.UserBaseinfoBean baseInfo;
    /**
     * Extended profile bean from the same reply. postExtInfo reads the field to send from here, so
     * each extended edit sets the bean before calling postExtInfo.
     */
    private DetailedInformationBean.UserExtinfoBean extInfo;
    UserInfoApi presenter;
    /**
     * Created lazily by loadUserData. checkIdCard and postExtInfo call it without a null check, so
     * they depend on loadUserData having run first.
     */
    DetailedInfoApi requestHelper;
    /**
     * Shared body for base-field updates. Each edit clears it and puts its single field, and
     * postUserInfo adds umiid, utoken and client before sending, so a field from an earlier edit
     * is never resent.
     */
    Map<String, String> updateParams = new HashMap<>() ;
    private Context context;
    /**
     * URL returned by the avatar upload. It is kept so the POST_ICON success branch can show and
     * store the same address that was posted.
     */
    String newIconUrl;
    /**
     * Choices for the avatar dialog. The listener relies on index 0 being the camera and index 1
     * the album.
     */
    List<String> photoSourceOptions ;
    /**
     * Order matters: the sex dialog maps positions 0, 1 and 2 to the codes "1", "0" and "2".
     */
    List<String> sexOptions ;
    List<String> educationOptions ;
    BottomDialog cityDialog ;
    /**
     * Province list parsed in initData from the text_city_data string resource. Positions in this
     * list serve as the selector item ids and come back as currentPosition.
     */
    List<CityBean> cities ;
    String cityData ;
    CityBean tempCity ;
    private ImagePicker imagePicker;
    /**
     * Request code shared by both avatar paths. onActivityResult accepts a picked image only when
     * this code comes back together with ImagePicker.RESULT_CODE_ITEMS.
     */
    public static final int REQUEST_PICK_IMAGE = 100;
    public static final int REQUEST_PREVIEW_IMAGE = 101;
    @BindView(R.id.iv_selected_name)
    ImageView ivSelectedName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl_edit_name)
    RelativeLayout name;
    @BindView(R.id.iv_selected_sex)
    ImageView ivSelectedSex;
    @BindView(R.id.rl_edit_bri)
    RelativeLayout bri;
    @BindView(R.id.tv_bir_content)
    TextView tvBirContent;
    @BindView(R.id.iv_selected_bir)
    ImageView ivSelectedBir;
    @BindView(R.id.rl_edit_city)
    RelativeLayout city;
    @BindView(R.id.tv_city_content)
    TextView tvCityContent;
    @BindView(R.id.iv_selected_city)
    ImageView ivSelectedCity;
    @BindView(R.id.rl_edit_job)
    RelativeLayout job;
    @BindView(R.id.tv_job_content)
    TextView tvJobContent;
    @BindView(R.id.iv_selected_job)
    ImageView ivSelectedJob;
    @BindView(R.id.rl_edit_industry)
    RelativeLayout industry;
    @BindView(R.id.tv_industry_content)
    TextView tvIndustryContent;
    @BindView(R.id.iv_selected_industry)
    ImageView ivSelectedIndustry;
    @BindView(R.id.rl_edit_education)
    RelativeLayout education;
    @BindView(R.id.tv_job_education)
    TextView tvJobEducation;
    @BindView(R.id.iv_selected_education)
    ImageView ivSelectedEducation;
    @BindView(R.id.rl_edit_real_name)
    RelativeLayout real;
    @BindView(R.id.tv_real_name_content)
    TextView tvRealNameContent;
    @BindView(R.id.iv_selected_real_name)
    ImageView ivSelectedRealName;
    @BindView(R.id.rl_edit_id)
    RelativeLayout id;
    @BindView(R.id.tv_real_id_content)
    TextView tvRealIdContent;
    @BindView(R.id.iv_selected_real_id)
    ImageView ivSelectedRealId;
    @BindView(R.id.rl_edit_eamil)
    RelativeLayout eamil;
    @BindView(R.id.tv_eamil_content)
    TextView tvEamilContent;
    @BindView(R.id.iv_selected_eamil_content)
    ImageView ivSelectedEamilContent;
    @BindView(R.id.rl_edit_weixin)
    RelativeLayout weixin;
    @BindView(R.id.tv_weixin_content)
    TextView tvWeixinContent;
    @BindView(R.id.iv_selected_rweixin_content)
    ImageView ivSelectedRweixinContent;
    @BindView(R.id.rl_edit_graduation_school)
    RelativeLayout uniteSchool;
    @BindView(R.id.tv_graduation_school_content)
    TextView tvGraduationSchoolContent;
    @BindView(R.id.iv_selected_graduation_school_content)
    ImageView ivSelectedGraduationSchoolContent;
    @BindView(R.id.rl_edit_major)
    RelativeLayout major;
    @BindView(R.id.tv_major_content)
    TextView tvMajorContent;
    @BindView(R.id.iv_selected_major_content)
    ImageView ivSelectedMajorContent;
    @BindView(R.id.rl_edit_field)
    RelativeLayout field;
    @BindView(R.id.tv_field_content)
    TextView tvFieldContent;
    @BindView(R.id.iv_selected_field_content)
    ImageView ivSelectedFieldContent;
    @BindView(R.id.rl_edit_experience)
    RelativeLayout experience;
    @BindView(R.id.tv_experience_content)
    TextView tvExperienceContent;
    @BindView(R.id.iv_selected_experience)
    ImageView ivSelectedExperience;
    ArrayList<DetailedInformationBean.UserExtinfoBean.ExperienceBean> experienceList;
    ExperienceAdapter experienceAdapter;
    @BindView(R.id.lv_experience)
    MyListView lvExperience;
    @BindView(R.id.rl_icon)
    ImageView rlIcon;
    @BindView(R.id.tv_bir)
    TextView tvBir;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.iv_edit_user_data_bg)
    ImageView ivEditUserDataBg;
    @BindView(R.id.tv_edit_receive)
    TextView tvEditReceive;
    @BindView(R.id.rl_edit_icon)
    RelativeLayout icon;
    @BindView(R.id.tv_icon)
    TextView tvIcon;
    @BindView(R.id.rl_edit_sex)
    RelativeLayout sex;
    @BindView(R.id.tv_sex_content)
    TextView tvSexContent;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_tit)
    TextView tvTit;
    @BindView(R.id.cp_edit_progress)
    CircleProgress cpEditProgress;
    @BindView(R.id.tv_edit_step)
    TextView tvEditStep;
    @BindView(R.id.tv_edit_num)
    TextView tvEditNum;
    /**
     * Set once both real name and ID card are present, either in the loaded data or after a
     * successful ID check. While it is true, the real-name and ID rows refuse edits.
     */
    private boolean isRealComplete = false ;
    DateView dateView;

    // 本次修改成功后是否计入完善进度
    boolean progress = false;
    /**
     * Copy of the experience entries with isEdit set, passed to WriteExperienceActivity as the
     * TITLE extra. It is rebuilt whenever experience data is loaded or returned from the editor.
     */
    private ArrayList<DetailedInformationBean.UserExtinfoBean.ExperienceBean> experienceEditList;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    /**
     * First event for the profile deep link. It is used for the popup after data loads and for the
     * GET_RED_PACK handling.
     */
    private EventBean.AppendDataBean.ListBean eventBean;
    /**
     * True when that event wants a popup. analysisData shows the popup once on the next
     * GET_OTHER_DATA reply and then clears the flag.
     */
    private boolean fromDeepLink;


    @Override
    public int setLayoutId() {
        return R.layout.activity_edit_user_data;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept as a field so the anonymous listeners and dialogs below can use the activity as a
        // Context.
        context = this;
        initData();
    }

    /**
     * Prepares the lists, the experience adapter, the city data, the image picker and the dialog
     * options, and creates the request presenter. It then decides how the profile gets loaded.
     */
    private void initData() {
        experienceEditList = new ArrayList<>();
        experienceList = new ArrayList<>();
        // The adapter holds experienceList itself, so later code changes that list in place and
        // calls notifyDataSetChanged instead of replacing it.
        experienceAdapter = new ExperienceAdapter(this, experienceList);
        lvExperience.setAdapter(experienceAdapter);
        // Tapping any experience item opens the same editor as the experience row, seeded with the
        // editable copy and returning under EDIT_JINGLI.
        experienceAdapter.setOnItemClickListener(new ExperienceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick() {
                Intent experiencIntent = new Intent(context, WriteExperienceActivity.class);
                experiencIntent.putExtra("TITLE",experienceEditList);
                startActivityForResult(experiencIntent, AppMessageValues.EDIT_JINGLI);
            }
        });
        cities = new ArrayList<>();
        // Each element of the JSON array is turned back into a string and mapped to a CityBean. If
        // reading fails, the exception is printed and the list keeps only the entries parsed
        // before the failure, which is none if the array itself cannot be read.
        cityData = getResources().getString(R.string.text_city_data);
        try {
            JSONArray array = new JSONArray(cityData);
            for (int i = 0; i < array.length(); i++) {
                tempCity = new CityBean();
                cities.add(GsonUtil.fromJson2(array.get(i).toString(), CityBean.class));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        initImagePicker();
        photoSourceOptions = new ArrayList<>();
        sexOptions = new ArrayList<>();
        educationOptions = new ArrayList<>();
        // These labels are shown in the choice dialogs, and the selection listeners switch on
        // their positions.
        photoSourceOptions.add("拍照");
        photoSourceOptions.add("相册");
        sexOptions.add("男");
        sexOptions.add("女");
        sexOptions.add("保密");
        educationOptions.add("高中及以下");
        educationOptions.add("专科");
        educationOptions.add("本科");
        educationOptions.add("研究生");
        educationOptions.add("博士及以上");
        dateView = new DateView();
        presenter = new UserInfoRequest();
        Map<String, String> params = new HashMap<>();
        List<EventBean.AppendDataBean.ListBean> eventList = EventUtils.getEventList(AppConfig.completeUserInfoDeepLink);
        // When the deep-link events need filtering, filterEvent runs first and the FILTER_LIST
        // callbacks load the profile later. Otherwise the profile loads now with the indicator
        // flag set.
        if (EventUtils.isFilterEvent(AppConfig.completeUserInfoDeepLink)) {
            EventUtils.filterEvent(this, eventList, true, false);
        } else {
            loadUserData(true);
            // A non-empty event list whose first entry wants a popup sets fromDeepLink, so the
            // popup waits until the profile has loaded.
            if (eventList.size() > 0) {
                eventBean = eventList.get(0);
                if (EventUtils.isShowPopup(eventBean)) {
                    fromDeepLink = true;
                }

            }
        }
    }

    /**
     * 检查身份证
     */
    private void checkIdCard() {
        // Both checks read the views. The request sends the pending ID held in idTemp, not the ID
        // view's text, together with the trimmed real name. Success arrives as CHECK_ID_CARD_URL
        // in analysisData.
        if (TextUtils.isEmpty(tvRealNameContent.getText().toString().trim())) {
            ToastHelper.showToast(context, getResources().getString(R.string.string_fill_ture_name_plase));
            return;
        }
        if (TextUtils.isEmpty(tvRealIdContent.getText().toString().trim())) {
            ToastHelper.showToast(context, getResources().getString(R.string.string_fill_id_plase));
            return;
        }

        HashMap<String, String> params = new HashMap<>();
        // Session keys are added only when set, while client is added unconditionally.
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) params.put("umiid", AppConfig.userUmiid);
        params.put("client", AppConfig.appType);
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) params.put("utoken", AppConfig.userUtoken);
        params.put("idcard", idTemp);
        params.put("realname", tvRealNameContent.getText().toString().trim());

        requestHelper.loadDetailedInfoWithMap(this, this,params, "CHECK_ID_CARD_URL", false, false, false, null);
    }

    /**
     * 加载用户数据
     *
     * @param isShowLoad
     */
    private void loadUserData(boolean isShowLoad) {
        // Reuses one DetailedInfoApiImpl for the life of the activity. The flag is passed through
        // as isShowLoad: true on the direct first load and false after event filtering.
        if (requestHelper == null) {
            requestHelper = new DetailedInfoApiImpl();
        }
        requestHelper.loadDetailedInfo(this, "GET_OTHER_DATA", isShowLoad, true, false, null);
    }

    @Override
    public String setTitle() {
        return getResources().getString(R.string.text_perfect_data);
    }


    /**
     * Registers this activity as the click handler for every editable row, the avatar and the
     * receive button, so all taps go through the single onClick switch.
     */
    @Override
    public void wingetListener() {
        name.setOnClickListener(this);
        bri.setOnClickListener(this);
        city.setOnClickListener(this);
        job.setOnClickListener(this);
        industry.setOnClickListener(this);
        education.setOnClickListener(this);
        real.setOnClickListener(this);
        eamil.setOnClickListener(this);
        weixin.setOnClickListener(this);
        major.setOnClickListener(this);
        field.setOnClickListener(this);
        experience.setOnClickListener(this);
        id.setOnClickListener(this);
        tvEditReceive.setOnClickListener(this);
        rlIcon.setOnClickListener(this);
        sex.setOnClickListener(this);
        uniteSchool.setOnClickListener(this);
    }

    /**
     * Dispatches successful replies by tag. Tags are compared by exact equality, so
     * GET_OTHER_DATA_DISCOUNT never falls into the GET_OTHER_DATA branch.
     */
    @Override
    public void analysisData(String tag, Object object, int requestCode) {
        if (tag.equals("GET_OTHER_DATA_DISCOUNT")) {
            // Shows a success dialog with a cancel button and a view button; the view button opens
            // DisCouponActivity.
            final MyDialog failedDialog = new MyDialog(EditUserDataActivity.this, "领取成功", "赶快去查看吧~");
            failedDialog.show();
            failedDialog.setCanel(getString(R.string.cencel), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    failedDialog.dismiss();
                }
            });
            failedDialog.setOk("查看", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(EditUserDataActivity.this, DisCouponActivity.class));
                    failedDialog.dismiss();
                }
            });
        }
        if (tag.equals("GET_OTHER_DATA")) {
            // Shows the deep-link popup once, anchored on tvIcon, only after profile data is
            // present.
            if (fromDeepLink) {
                EventUtils.showPopup(this, tvIcon, eventBean);
                fromDeepLink = false;
            }
            // The count is rebuilt from zero on every load, one point per non-empty base field:
            // avatar, name, sex, birth, city, job, industry and education.
            progressNum = 0;
            userDetail = ((DetailedInformationBean) object);
            baseInfo = userDetail.getUser_baseinfo();
            extInfo = userDetail.getUser_extinfo();
            if (!TextUtils.isEmpty(baseInfo.getSmallicon())) {
                ImageLoader2.loadTintedCircle(baseInfo.getSmallicon(), rlIcon, R.color.white, 2);
                ImageLoader2.loadBlurred(baseInfo.getSmallicon(), ivEditUserDataBg);
                progressNum++;
            }
            if (!TextUtils.isEmpty(baseInfo.getName())) {
                tvName.setText(baseInfo.getName());
                progressNum++;
                ivSelectedName.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(baseInfo.getSex())) {
                progressNum++;
                // Sex codes: "1" shows the male label, "0" the female label, and any other
                // non-empty value the secret label.
                if (baseInfo.getSex().equals("1"))
                    tvSexContent.setText("男");
                else if (baseInfo.getSex().equals("0"))
                    tvSexContent.setText("女");
                else tvSexContent.setText("保密");
            }
            if (!TextUtils.isEmpty(baseInfo.getBirth())) {
                progressNum++;
                tvBirContent.setText(baseInfo.getBirth());
                ivSelectedBir.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(baseInfo.getCity())) {
                progressNum++;
                tvCityContent.setText(baseInfo.getCity());
                ivSelectedCity.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(baseInfo.getJob())) {
                progressNum++;
                tvJobContent.setText(baseInfo.getJob());
                ivSelectedJob.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(baseInfo.getIndustry())) {
                progressNum++;
                tvIndustryContent.setText(baseInfo.getIndustry());
                ivSelectedIndustry.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(baseInfo.getEducation())) {
                progressNum++;
                tvJobEducation.setText(baseInfo.getEducation());
                ivSelectedEducation.setVisibility(View.VISIBLE);
            }
            // Integer percentage of the eight counted fields. For example, 5 filled gives 5 * 100
            // / 8 = 62, and all 8 give 100.
            cpEditProgress.setValue(progressNum * 100 / 8);
            // When both real name and ID are present, those two rows are locked against editing.
            if (!TextUtils.isEmpty(extInfo.getTruename()) && !TextUtils.isEmpty(extInfo.getIdcard())) {
                isRealComplete = true;
            }
            fillExtInfoViews();
        } else if (tag.equals("POST_ICON")) {
            // Runs after the avatar upload and the server post have both succeeded. The new URL
            // goes to the bean, both avatar views and AppConfig, and the loading dialog opened in
            // onActivityResult is closed here.
            baseInfo.setBigicon(newIconUrl);
            ImageLoader2.loadTintedCircle(newIconUrl, rlIcon, R.color.white, 2);
            ImageLoader2.loadBlurred(newIconUrl, ivEditUserDataBg);
            AppConfig.userUmlargepic = newIconUrl;
            ExitableLoadingDialog.getInstance().dismiss(this);
        } else if (tag.equals("POST_SET_USER_INFO")) {
            ToastHelper.showTopToast(this, "修改成功");
            // Copies the saved name, sex and job into AppConfig so other screens see them. A null
            // value leaves the old global value in place.
            if(baseInfo.getJob() != null) {
                AppConfig.userJob = baseInfo.getJob();
            }
            if(baseInfo.getSex() != null) {
                AppConfig.userSex = baseInfo.getSex();
            }
            if(baseInfo.getName() != null) {
                AppConfig.userUmalias = baseInfo.getName();
            }
            SpUtils.clear(this);
            // progress was set before the editor opened, and only when the field had been empty,
            // so a first fill moves the ring one step (for example, from 5 to 6 filled is 75)
            // while re-edits leave it alone. The flag is reset afterwards so the next edit starts
            // unset.
            if (progress) {
                progressNum++;
                cpEditProgress.setValue(progressNum * 100 / 8);
            }
            progress = false;

        } else if (tag.equals("POST_JOIN_TALEN_TPOOL")) {
            ToastHelper.showToast(context, "保存成功");

        }
        else if (tag.equals("CHECK_ID_CARD_URL")) {
            // The server accepted the ID, so the pending idTemp becomes the shown and stored value
            // and both rows lock. The ID is then posted as extended field 8, and idTemp is
            // emptied.
            isRealComplete = true;
            tvRealIdContent.setText(idTemp);
            extInfo.setIdcard(idTemp);
            ivSelectedRealId.setVisibility(View.VISIBLE);
            postExtInfo(8);
            idTemp = "";
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception e, int requestCode) {
        // Avatar failure closes the loading dialog. A failed base update drops the pending
        // progress credit so that a later edit cannot inherit it.
        if (tag.equals("CHECK_ID_CARD_URL")) {

        } else if (tag.equals("POST_ICON")) {
            ExitableLoadingDialog.getInstance().dismiss(this);
            ToastHelper.showTopToast(this, "网络错误请稍后再试");
        } else if (tag.equals("POST_SET_USER_INFO")) {
            progress = false;
            ToastHelper.showTopToast(this, "网络错误请稍后再试");
        }
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        // Until the profile has loaded, only the receive button works, because every other row
        // reads or writes baseInfo or extInfo.
        if (baseInfo == null && v.getId() != R.id.tv_edit_receive) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_edit_receive:
                // Requests the discount reward with type 2 and receive 1. The reply comes back as
                // GET_OTHER_DATA_DISCOUNT.
                Map<String, String> params_get_public_key = new HashMap<>();
                params_get_public_key.put("umiid", AppConfig.userUmiid);
                params_get_public_key.put("utoken", AppConfig.userUtoken);
                params_get_public_key.put("type", "2");
                params_get_public_key.put("receive", "1");
                presenter.getUserInfo(this, ApiUrls.receiveDiscountPointUrl, "GET_OTHER_DATA_DISCOUNT", params_get_public_key, true, true, false, null);
                break;
            case R.id.rl_edit_sex:
                showSelectDialog(new SelectDialog.SelectDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        switch (i) {
                            case 0:
                                baseInfo.setSex("1");
                                tvSexContent.setText("男");
                                break;
                            case 1:
                                baseInfo.setSex("0");
                                tvSexContent.setText("女");
                                break;
                            case 2:
                                baseInfo.setSex("2");
                                tvSexContent.setText("保密");
                                break;
                            default:
                                break;
                        }
                        // Only umsex is sent. For an index outside 0 to 2 the bean keeps its old
                        // code, and that code is posted.
                        updateParams.clear();
                        updateParams.put("umsex", baseInfo.getSex());
                        postUserInfo();
                    }
                }, sexOptions);
                break;
            case R.id.rl_edit_name:
                // The child screen gets a title, a length limit as a string and the current value.
                // onActivityResult reads the new text from NEW_DATA when the result code is
                // EDIT_NAME.
                intent = new Intent(this, WriteInfoActivity.class);
                intent.putExtra("TITLE","昵称");
                intent.putExtra("LENGTH","10");
                intent.putExtra("DATA",baseInfo.getName());
                startActivityForResult(intent, AppMessageValues.EDIT_NAME);
                break;
            case R.id.rl_icon:
                showSelectDialog(new SelectDialog.SelectDialogListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // Permissions are checked after the choice is made. If any camera, audio
                        // or storage permission is missing, the request starts with code 1001 and
                        // the choice is dropped, so the user must pick again after granting.
                        if (!PermissionUtils.hasAllPermissions(context, cameraPermissions)) {
                            PermissionUtils.requestPermissionsIfNeeded((Activity) context, cameraPermissions, 1001);
                            return;
                        }
                        switch (i) {
                            case 0:
                                // Camera path: one image, no crop, and the grid activity is asked
                                // to open the camera straight away.
                                ImagePicker.getInstance().setSelectLimit(1);
                                imagePicker.setCrop(false);
                                Intent intent = new Intent(EditUserDataActivity.this, ImageGridActivity.class);
                                intent.putExtra(ImageGridActivity.EXTRAS_TAKE_PICKERS, true); // 是否是直接打开照相
                                startActivityForResult(intent, REQUEST_PICK_IMAGE);
                                break;
                            case 1:
                                    // Album path turns crop on and uses the crop grid activity.
                                    // Both paths return under REQUEST_PICK_IMAGE.
                                    imagePicker.setCrop(true);
                                    Intent intentOther = new Intent(EditUserDataActivity.this, ImageGridCropActivity.class);
                                    startActivityForResult(intentOther, REQUEST_PICK_IMAGE);
                                break;
                            default:
                                break;
                        }
                    }
                }, photoSourceOptions);
                break;

            case R.id.rl_edit_bri:
                // progress is true only when no birth date exists yet, so only a first fill counts
                // toward the ring. The current date is passed trimmed as bir.
                if (!TextUtils.isEmpty(baseInfo.getBirth())) {
                    progress = false;
                    intent = new Intent(this, ChoiceBirActivity.class).putExtra("bir", baseInfo.getBirth().trim());
                }
                else {
                    progress = true;
                    intent = new Intent(this, ChoiceBirActivity.class);
                }
                startActivityForResult(intent, AppMessageValues.EDIT_BIR);
                break;
            case R.id.rl_edit_city:
                // Same first-fill rule for city. The picker posts the city itself, with no child
                // activity.
                if (!TextUtils.isEmpty(baseInfo.getCity())) {
                    progress = false;
                }
                else {
                    progress = true;
                }
                showCityPicker();
                break;
            case R.id.rl_edit_job:
                // Job and industry decide first-fill from the shown text. Type 1 asks
                // OccupationSelectActivity for a job and type 2 for an industry, and for both the
                // current value goes in the job extra.
                if (TextUtils.isEmpty(tvJobContent.getText().toString())){
                    progress = true;
                    intent = new Intent(this, OccupationSelectActivity.class).putExtra("type","1");
                }
                else {
                    progress = false;
                    intent = new Intent(this, OccupationSelectActivity.class).putExtra("type","1").putExtra("job", tvJobContent.getText().toString());
                }
                startActivityForResult(intent,AppMessageValues.EDIT_JOB);
                break;
            case R.id.rl_edit_real_name:
                // Locked after verification. Otherwise the editor opens with the current real name
                // or an empty string.
                if (isRealComplete) {
                    ToastHelper.showToast(context, getResources().getString(R.string.string_name_donot_change));
                    return;
                }
                intent = new Intent(this, WriteInfoActivity.class);
                intent.putExtra("TITLE","真实姓名");
                intent.putExtra("LENGTH","10");
                if (!TextUtils.isEmpty(extInfo.getTruename())) {
                    intent.putExtra("DATA",extInfo.getTruename());
                } else {
                    intent.putExtra("DATA","");
                }
                startActivityForResult(intent, AppMessageValues.EDIT_TRUENAME);
                break;
            case R.id.rl_edit_id:
                // The ID row needs a real name on screen first, since the check sends the name
                // with the ID. The result comes back under code 530.
                if (isRealComplete) {
                    ToastHelper.showToast(context, getResources().getString(R.string.string_id_donot_change));
                    return;
                }
                if (TextUtils.isEmpty(tvRealNameContent.getText().toString().trim())) {
                    ToastHelper.showToast(context, getResources().getString(R.string.string_fill_ture_name_plase));
                    return;
                }
                intent = new Intent(this, WriteInfoActivity.class);
                intent.putExtra("TITLE","身份证");
                intent.putExtra("LENGTH","20");
                if (!TextUtils.isEmpty(extInfo.getIdcard())) {
                    intent.putExtra("DATA",extInfo.getIdcard());
                } else {
                    intent.putExtra("DATA","");
                }
                startActivityForResult(intent, 530);
                break;
            // The email, WeChat, school, major and field rows follow one pattern: pass the current
            // value or an empty string, a per-field length limit, and a request code whose
            // matching result posts one extended field.
            case R.id.rl_edit_eamil:
                intent = new Intent(this, WriteInfoActivity.class);
                intent.putExtra("TITLE","邮箱");
                intent.putExtra("LENGTH","30");
                if (!TextUtils.isEmpty(extInfo.getEmail())) {
                    intent.putExtra("DATA",extInfo.getEmail());
                } else {
                    intent.putExtra("DATA","");
                }
                startActivityForResult(intent, AppMessageValues.EDIT_MIAL);
                break;
            case R.id.rl_edit_weixin:
                intent = new Intent(this, WriteInfoActivity.class);
                intent.putExtra("TITLE","微信");
                intent.putExtra("LENGTH","15");
                if (!TextUtils.isEmpty(extInfo.getWxnum())) {
                    intent.putExtra("DATA",extInfo.getWxnum());
                } else {
                    intent.putExtra("DATA","");
                }
                startActivityForResult(intent, AppMessageValues.EDIT_VX);
                break;
            case R.id.rl_edit_graduation_school:
                intent = new Intent(this, WriteInfoActivity.class);
                intent.putExtra("TITLE","毕业学校");
                intent.putExtra("LENGTH","20");
                if (!TextUtils.isEmpty(extInfo.getGraduation_shcool())) {
                    intent.putExtra("DATA",extInfo.getGraduation_shcool());
                } else {
                    intent.putExtra("DATA","");
                }
                startActivityForResult(intent, AppMessageValues.EDIT_SCHOOL);
                break;
            case R.id.rl_edit_major:
                intent = new Intent(this, WriteInfoActivity.class);
                intent.putExtra("TITLE","专业");
                intent.putExtra("LENGTH","10");
                if (!TextUtils.isEmpty(extInfo.getGraduation_major())) {
                    intent.putExtra("DATA",extInfo.getGraduation_major());
                } else {
                    intent.putExtra("DATA","");
                }
                startActivityForResult(intent, AppMessageValues.EDIT_ZHUANYE);
                break;
            case R.id.rl_edit_field:
                intent = new Intent(this, WriteInfoActivity.class);
                intent.putExtra("TITLE","擅长领域");
                intent.putExtra("LENGTH","300");
                // This row checks only for null, so an empty specialty string is passed through as
                // it is.
                if (extInfo.getSpecialty() != null) {
                    intent.putExtra("DATA",extInfo.getSpecialty());
                } else {
                    intent.putExtra("DATA","");
                }
                startActivityForResult(intent, AppMessageValues.EDIT_LINGYU);
                break;
            case R.id.rl_edit_experience:
                // Hands the editable copy, not the display list, to the editor.
                intent = new Intent(this, WriteExperienceActivity.class);
                intent.putExtra("TITLE",experienceEditList);
                startActivityForResult(intent, AppMessageValues.EDIT_JINGLI);
                break;
            case R.id.rl_edit_industry:
                        if (TextUtils.isEmpty(tvIndustryContent.getText().toString())){
                            progress = true;
                            intent = new Intent(this, OccupationSelectActivity.class).putExtra("type","2");
                        }
                        else {
                            progress = false;
                            intent = new Intent(this, OccupationSelectActivity.class).putExtra("type","2").putExtra("job", tvIndustryContent.getText().toString());
                        }

                        startActivityForResult(intent,AppMessageValues.EDIT_INDUSTRY);
                break;
            case R.id.rl_edit_education:
                // Education uses the first-fill rule on the bean, then saves straight from the
                // dialog without a child activity.
                if (!TextUtils.isEmpty(baseInfo.getEducation())) {
                    progress = false;
                }
                else {
                    progress = true;
                }
                        showSelectDialog(new SelectDialog.SelectDialogListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                                switch (i) {
                                    case 0:
                                        tvJobEducation.setText(educationOptions.get(0));
                                        break;
                                    case 1:
                                        tvJobEducation.setText(educationOptions.get(1));
                                        break;
                                    case 2:
                                        tvJobEducation.setText(educationOptions.get(2));
                                        break;
                                    case 3:
                                        tvJobEducation.setText(educationOptions.get(3));
                                        break;
                                    case 4:
                                        tvJobEducation.setText(educationOptions.get(4));
                                        break;
                                    default:
                                        break;
                                }
                                // The tick and bean are updated even for an unexpected index; in
                                // that case the previously shown text is posted.
                                ivSelectedEducation.setVisibility(View.VISIBLE);
                                baseInfo.setEducation(tvJobEducation.getText().toString());
                                updateParams.clear();
                                updateParams.put("education", tvJobEducation.getText().toString());
                                postUserInfo();
                            }
                        }, educationOptions);
                break;
            default:
                break;
        }
    }
    /**
     * Number of filled base fields out of eight. It is rebuilt on each load and raised by one on a
     * counted first fill.
     */
    int progressNum;
    /**
     * Builds the dialog with the transparent frame style and shows it only while the activity is
     * not finishing. The dialog is returned either way.
     */
    private SelectDialog showSelectDialog(SelectDialog.SelectDialogListener selectDialogListener, List<String> list) {
        SelectDialog dialog = new SelectDialog(this, R.style.transparentFrameWindowStyle, selectDialogListener,list);
        if (!this.isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * Last image list from the picker or its preview. Only the first entry is uploaded.
     */
    ArrayList<ImageItem> selectedImages = null;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            //添加图片返回
            if (data != null && requestCode == REQUEST_PICK_IMAGE) {
                // Stops before the loading dialog when offline, so no dialog is left open.
                if (!DisplayUtils.isNetworkAvailable()) {
                    ToastHelper.showTopToast(EditUserDataActivity.this, "请检查网络");
                    return;
                }
                ExitableLoadingDialog.getInstance().show(this);
                selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (selectedImages != null) {
                    // Reads the first picked file into bytes and uploads them to an avatar path.
                    // On success the URL is posted as bigicon in a JSON body, and the POST_ICON
                    // reply closes the dialog.
                    new OssHelper().uploadBytes(AudioPlayerHolder.readFileBytes(DisplayUtils.resolvePath(selectedImages.get(0).path)), OssPathUtils.buildAvatarPath(), new OssHelper.OssTransferCallback() {
                        @Override
                        public void onSuccess(String url) {
                            newIconUrl = url;
                            Map<String, String> pram = new HashMap<>();
                            pram.put("bigicon", newIconUrl);
                            pram.put("umiid", AppConfig.userUmiid);
                            pram.put("client", AppConfig.appType);
                            pram.put("utoken", AppConfig.userUtoken);
                            presenter.postUserInfoJson(EditUserDataActivity.this, "POST_ICON", ApiUrls.setHeadImageUrl, GsonUtil.toJson2(pram), false, false, false, EditUserDataActivity.this);
                        }

                        @Override
                        public void onError() {
                            // Upload failure closes the dialog opened above and shows the network
                            // error.
                            ExitableLoadingDialog.getInstance().dismiss(EditUserDataActivity.this);
                            ToastHelper.showTopToast(EditUserDataActivity.this, "网络错误请稍后再试");
                        }
                    });
                }
            }
        } else if (resultCode == ImagePicker.RESULT_CODE_BACK) {
            //预览图片返回
            if (data != null && requestCode == REQUEST_PREVIEW_IMAGE) {
                selectedImages = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
            }
        }
        // Name edits update the view and bean and post the new value under umalias.
        if (resultCode == AppMessageValues.EDIT_NAME) {
            String entityName = data.getExtras().getString("NEW_DATA");
            tvName.setText(entityName);
            baseInfo.setName(entityName);
            updateParams.clear();
            updateParams.put("umalias", entityName);
            postUserInfo();
        }
        if (resultCode == AppMessageValues.EDIT_CITY) {
            String entityName = data.getExtras().getString("NEW_DATA");
            tvCityContent.setText(entityName);
            baseInfo.setCity(entityName);
            ivSelectedCity.setVisibility(View.VISIBLE);
            updateParams.clear();
            updateParams.put("umcity", entityName);
            postUserInfo();
        }
        if (resultCode == AppMessageValues.EDIT_JOB) {
            String entityName = data.getExtras().getString("NEW_DATA");
            tvJobContent.setText(entityName);
            baseInfo.setJob(entityName);
            ivSelectedJob.setVisibility(View.VISIBLE);
            updateParams.clear();
            updateParams.put("umcareer", entityName);
            postUserInfo();
        }
        if (resultCode == AppMessageValues.EDIT_INDUSTRY) {
            String entityName = data.getExtras().getString("NEW_DATA");
            tvIndustryContent.setText(entityName);
            ivSelectedIndustry.setVisibility(View.VISIBLE);
            updateParams.clear();
            updateParams.put("industry", entityName);
            postUserInfo();
        }
        if (resultCode == AppMessageValues.EDIT_BIR) {
            String entityName = data.getExtras().getString("NEW_DATA");
            // An empty result or the 待填写 placeholder is ignored, so nothing is posted.
            if(TextUtils.isEmpty(entityName) || entityName.equals("待填写")) return;
            tvBirContent.setText(entityName);
            ivSelectedBir.setVisibility(View.VISIBLE);
            updateParams.clear();
            updateParams.put("umbirth", entityName);
            baseInfo.setBirth(entityName);
            postUserInfo();
        }
        if (resultCode == AppMessageValues.EDIT_TRUENAME) {
            // Extended edits set the bean first and then call postExtInfo with the type number for
            // that field.
            String entityName = data.getExtras().getString("NEW_DATA");
            tvRealNameContent.setText(entityName);
            extInfo.setTruename((entityName));
            postExtInfo(1);
        }
        if (resultCode == 530) {
            // The ID is held in idTemp and is not shown until the server check succeeds.
            idTemp = data.getExtras().getString("NEW_DATA");
            checkIdCard();
        }
        if (resultCode == AppMessageValues.EDIT_MIAL) {
            String entityName = data.getExtras().getString("NEW_DATA");
            tvEamilContent.setText(entityName);
            extInfo.setEmail(entityName);
            postExtInfo(2);
        }
        if (resultCode == AppMessageValues.EDIT_VX) {
            String entityName = data.getExtras().getString("NEW_DATA");
            tvWeixinContent.setText(entityName);
            extInfo.setWxnum(entityName);
            postExtInfo(3);
        }
        if (resultCode == AppMessageValues.EDIT_ZHUANYE) {
            String entityName = data.getExtras().getString("NEW_DATA");
            tvMajorContent.setText(entityName);
            extInfo.setGraduation_major(entityName);
            postExtInfo(4);
        }
        if (resultCode == AppMessageValues.EDIT_LINGYU) {
            String entityName = data.getExtras().getString("NEW_DATA");
            tvFieldContent.setText(entityName);
            extInfo.setSpecialty(entityName);
            postExtInfo(5);
        }
        if (resultCode == AppMessageValues.EDIT_JINGLI) {
            // The display list is replaced in place so the adapter sees the change. The tick and
            // the placeholder text swap depending on whether any entries remain.
            experienceList.clear();
            experienceList.addAll((ArrayList<DetailedInformationBean.UserExtinfoBean.ExperienceBean>) data.getSerializableExtra("JINGLI"));
            extInfo.setExperience(experienceList);
            if (experienceList.size() > 0) {
                ivSelectedExperience.setVisibility(View.VISIBLE);
                tvExperienceContent.setVisibility(View.GONE);
                experienceAdapter.notifyDataSetChanged();
            } else {
                ivSelectedExperience.setVisibility(View.GONE);
                tvExperienceContent.setVisibility(View.VISIBLE);
                experienceAdapter.notifyDataSetChanged();
            }
            // Rebuilds the editable copy with only event and start time, each entry marked isEdit,
            // for the next time the editor opens.
            experienceEditList.clear();
            for (int i = 0; i < experienceList.size(); i++) {
                DetailedInformationBean.UserExtinfoBean.ExperienceBean experienceBean = new DetailedInformationBean.UserExtinfoBean.ExperienceBean() ;
                experienceBean.isEdit = true ;
                experienceBean.setEvent(experienceList.get(i).getEvent());
                experienceBean.setStarttime(experienceList.get(i).getStarttime());
                experienceEditList.add(experienceBean) ;
            }
            postExtInfo(6);
        }
        if (resultCode == AppMessageValues.EDIT_SCHOOL) {
            String entityName = data.getExtras().getString("NEW_DATA");
            tvGraduationSchoolContent.setText(entityName);
            extInfo.setGraduation_shcool(entityName);
            postExtInfo(7);
        }
    }
    /**
     * ID entered but not yet verified. It is set from result 530 and emptied after a successful
     * check.
     */
    private String idTemp = "";
    /**
     * 初始化ImagePicker
     */
    private void initImagePicker() {
        // Configures the shared ImagePicker instance for single selection with a square crop and
        // output as wide as the screen. For example, a 1080-pixel-wide screen gives a 1080 by 1080
        // crop and file.
        imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        imagePicker.setMultiMode(false); // 设置是否是多选
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);
        imagePicker.setShowCamera(true);  //显示拍照按钮
        imagePicker.setSelectLimit(1);    //选中数量限制
        imagePicker.setFocusWidth(DisplayUtils.getScreenWidth(this));   //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(DisplayUtils.getScreenWidth(this));  //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(DisplayUtils.getScreenWidth(this));//保存文件的宽度。单位像素
        imagePicker.setOutPutY(DisplayUtils.getScreenWidth(this));//保存文件的高度。单位像素
    }

    /**
     * Opens a two-level province/city selector in a bottom dialog. Level 0 lists every province.
     * Level 1 either lists the chosen province's cities or, when the province has no city list,
     * saves the province name at once and closes the dialog.
     */
    private void showCityPicker() {
        final Selector selector = new Selector(this, 2);
        cityDialog = new BottomDialog(this);
        selector.setDataProvider(new DataProvider() {
            @Override
            public void provideData(int currentLevel, int currentPosition, final DataReceiver receiver) {
                if (currentLevel == 0) {
                    ArrayList<ISelectAble> items = buildProvinceItems();
                    receiver.send(items);
                }
                if (currentLevel == 1) {
                    if (cities.get(currentPosition).getCitys() == null) {
                        cityDialog.dismiss();
                        tvCityContent.setText(cities.get(currentPosition).getName());
                        baseInfo.setCity(cities.get(currentPosition).getName());
                        ivSelectedCity.setVisibility(View.VISIBLE);
                        updateParams.clear();
                        updateParams.put("umcity", cities.get(currentPosition).getName());
                        postUserInfo();
                    } else {
                        receiver.send(buildCityItems(currentPosition));
                    }
                }
            }
        });
        // On a full selection the item names are joined without a separator, so province A with
        // city B is saved as AB. The dialog closes and the value is posted as umcity.
        selector.setSelectedListener(new SelectedListener() {
            @Override
            public void onAddressSelected(ArrayList<ISelectAble> items) {
                String text = "";
                for (ISelectAble item : items) {
                    text += item.getName();
                }
                if (cityDialog != null)
                    cityDialog.dismiss();
                tvCityContent.setText(text);
                baseInfo.setCity(text);
                ivSelectedCity.setVisibility(View.VISIBLE);
                updateParams.clear();
                updateParams.put("umcity", text);
                postUserInfo();
            }
        });
        cityDialog.init(this, selector);
        cityDialog.show();

    }

    /**
     * Wraps each province in an ISelectAble whose id is its index in cities. The selector passes
     * that index back as currentPosition for level 1.
     */
    private ArrayList<ISelectAble> buildProvinceItems() {
        ArrayList<ISelectAble> items = new ArrayList<>(cities.size());
        for (int i = 0; i < cities.size(); i++) {
            final int index = i;
            items.add(new ISelectAble() {
                @Override
                public String getName() {
                    return cities.get(index).getName();
                }

                @Override
                public int getId() {
                    return index;
                }

                @Override
                public Object getArg() {
                    return this;
                }
            });
        }
        return items;
    }


    /**
     * Same wrapping for the cities of one province. Ids restart at 0 within each province.
     */
    private ArrayList<ISelectAble> buildCityItems(final int provinceIndex) {
        ArrayList<ISelectAble> items = new ArrayList<>(cities.get(provinceIndex).getCitys().size());
        for (int i = 0; i < cities.get(provinceIndex).getCitys().size(); i++) {
            final int index = i;
            items.add(new ISelectAble() {
                @Override
                public String getName() {
                    return cities.get(provinceIndex).getCitys().get(index).getName();
                }

                @Override
                public int getId() {
                    return index;
                }

                @Override
                public Object getArg() {
                    return this;
                }
            });
        }
        return items;
    }



    /**
     * Adds the session keys to whatever single field the caller put in updateParams and posts the
     * map as JSON. The reply comes back as POST_SET_USER_INFO.
     */
    private void postUserInfo() {
        updateParams.put("utoken", AppConfig.userUtoken);
        updateParams.put("client", AppConfig.appType);
        updateParams.put("umiid", AppConfig.userUmiid);
        presenter.postUserInfoJson(EditUserDataActivity.this, "POST_SET_USER_INFO", ApiUrls.setUserInfoUrl, GsonUtil.toJson2(updateParams), true, true, false, EditUserDataActivity.this);
    }

    /**
     * type   1 姓名  2 邮箱  3 微信  4 专业 5 擅长领域 6 经历  7 学校  8 身份证
     */
    public void postExtInfo(int type) {
        // Builds one request holding the session keys, fixed maketype 1 and isapply 0, an extinfo
        // object with only the field chosen by type, and an empty baseinfo object. An unknown type
        // sends an empty extinfo. A JSONException is printed, and the request is still sent with
        // whatever was built so far.
        JSONObject params = new JSONObject();
        try {
            if (!TextUtils.isEmpty(AppConfig.appType)) params.put("client", AppConfig.appType);
            if (!TextUtils.isEmpty(AppConfig.userUmiid)) params.put("umiid", AppConfig.userUmiid);
            if (!TextUtils.isEmpty(AppConfig.appVersionName))
                params.put("version", AppConfig.appVersionName);
            params.put("maketype", "1");
            params.put("isapply", "0");
            if (!TextUtils.isEmpty(AppConfig.userUtoken)) params.put("utoken", AppConfig.userUtoken);
            JSONObject extinfo = new JSONObject();
            if (type == 1)
                extinfo.put("truename", extInfo.getTruename());
            if (type == 2)
                extinfo.put("email", extInfo.getEmail());
            if (type == 3)
                extinfo.put("wxnum", extInfo.getWxnum());
            if (type == 4)
                extinfo.put("graduation_major", extInfo.getGraduation_major());
            if (type == 5)
                extinfo.put("specialty", extInfo.getSpecialty());
            JSONArray experience = new JSONArray();
            if (type == 6) {
                // Experience is rebuilt from experienceList; each entry gets event, starttime and
                // isEdit true.
                for (int i = 0; i < experienceList.size(); i++) {
                    JSONObject jexperience = new JSONObject();
                    jexperience.put("event", experienceList.get(i).getEvent());
                    jexperience.put("isEdit", true);
                    jexperience.put("starttime", experienceList.get(i).getStarttime());
                    experience.put(jexperience);
                }
                extinfo.put("experience", experience);
            }
            if (type == 7)
                extinfo.put("graduation_shcool", extInfo.getGraduation_shcool());
            if (type == 8)
                extinfo.put("idcard", extInfo.getIdcard());
            params.put("extinfo", extinfo);
            JSONObject baseinfo = new JSONObject();
            params.put("baseinfo", baseinfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply tag POST_JOIN_TALEN_TPOOL only shows a save toast in analysisData.
        requestHelper.postDetailedInfo(this, "POST_JOIN_TALEN_TPOOL", ApiUrls.makeTutaUrl, params.toString(), false, false, false, this);
    }



    /**
     * Shows each non-empty extended field with its tick. Experience entries are appended to the
     * display list without clearing it first, and the editable copy is rebuilt from the same
     * entries.
     */
    private void fillExtInfoViews() {
        if (!TextUtils.isEmpty(extInfo.getTruename())) {
            tvRealNameContent.setText(extInfo.getTruename());
            ivSelectedRealName.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(extInfo.getIdcard())) {
            tvRealIdContent.setText(extInfo.getIdcard());
            ivSelectedRealId.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(extInfo.getEmail())) {
            tvEamilContent.setText(extInfo.getEmail());
            ivSelectedEamilContent.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(extInfo.getWxnum())) {
            tvWeixinContent.setText(extInfo.getWxnum());
            ivSelectedRweixinContent.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(extInfo.getGraduation_shcool())) {
            tvGraduationSchoolContent.setText(extInfo.getGraduation_shcool());
            ivSelectedGraduationSchoolContent.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(extInfo.getGraduation_major())) {
            tvMajorContent.setText(extInfo.getGraduation_major());
            ivSelectedMajorContent.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(extInfo.getSpecialty())) {
            tvFieldContent.setText(extInfo.getSpecialty());
            ivSelectedFieldContent.setVisibility(View.VISIBLE);
        }
        if (extInfo.getExperience() != null && extInfo.getExperience().size() > 0) {
            ivSelectedExperience.setVisibility(View.VISIBLE);
            experienceList.addAll(extInfo.getExperience());
            tvExperienceContent.setVisibility(View.GONE);
            experienceAdapter.notifyDataSetChanged();
        } else {
            ivSelectedExperience.setVisibility(View.GONE);
            tvExperienceContent.setVisibility(View.VISIBLE);
        }

        if (extInfo.getExperience() != null && extInfo.getExperience().size() > 0) {
            experienceEditList.clear();
            ArrayList<DetailedInformationBean.UserExtinfoBean.ExperienceBean> experienceListTmep = extInfo.getExperience();
            for (int i = 0; i < experienceListTmep.size(); i++) {
                DetailedInformationBean.UserExtinfoBean.ExperienceBean experienceBean = new DetailedInformationBean.UserExtinfoBean.ExperienceBean() ;
                experienceBean.isEdit = true ;
                experienceBean.setEvent(experienceListTmep.get(i).getEvent());
                experienceBean.setStarttime(experienceListTmep.get(i).getStarttime());
                experienceEditList.add(experienceBean) ;
            }
        }
    }

    /**
     * Whole reply from the last GET_OTHER_DATA; baseInfo and extInfo are taken from it.
     */
    DetailedInformationBean userDetail;

    @Override
    public void succesCalllback(String tag, Object object, int requestCode) {
        // Event filtering has finished, so the profile is loaded without the indicator flag. The
        // first returned event id, if there is one, becomes eventBean and its popup is shown.
        if (tag.equals("FILTER_LIST")) {
            loadUserData(false);
            FilterEvetntBean eventList = (FilterEvetntBean) object;
            List<Integer> promptlyTemList = eventList.getAppendData().getList();
            if (promptlyTemList != null && promptlyTemList.size() > 0) {
                eventBean = EventUtils.getEventFromId(promptlyTemList.get(0));
                EventUtils.showPopup(this, tvIcon, eventBean);
            }
        } else if (tag.equals("GET_RED_PACK")) {
            // GET_RED_PACK success continues through goToWhat for the current event.
            if (eventBean != null) {
                EventUtils.goToWhat(this, eventBean);
            }
        }
    }

    @Override
    public void faildCalllback(String tag, Call call, Exception e, int requestCode) {
        // On failure the profile is still loaded, so the screen fills even when filtering fails.
        if (tag.equals("FILTER_LIST")) {
            loadUserData(false);
        } else if (tag.equals("GET_RED_PACK")) {
            if (eventBean != null) {
                EventUtils.eventErrorHandle(eventBean);
            }
        }
    }

    @Override
    public void errorCalllback(String tag, Object object, int requestCode) {
        // A server-side error is treated the same as a failure for both tags.
        if (tag.equals("FILTER_LIST")) {
            loadUserData(false);
        } else if (tag.equals("GET_RED_PACK")) {
            if (eventBean != null) {
                EventUtils.eventErrorHandle(eventBean);
            }
        }
    }

    /**
     * Requested together before either avatar path opens; all of them must be granted for the
     * dialog choice to go ahead.
     */
    String[] cameraPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result, the camera, decides whether the denial toast is shown. Either
        // way, the user must reopen the avatar dialog to continue.
        if (requestCode == 1001) {
            if (grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                ToastHelper.showToast(context, getString(R.string.string_camera_permission));
            }
        }
    }
}
