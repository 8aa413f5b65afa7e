/*
 * Shows a user's talent-pool profile for editing and sends it back to the server. On creation it
 * requests the detailed profile. The response fills the text rows and the experience list from its
 * extended info. Each row opens an editor screen for a result, and the returned value is written
 * into both the row's text and the shared userExtinfo object. Submitting reads only from
 * userExtinfo: it checks that every field is non-empty, copies the fields into a fresh request
 * bean with values from AppConfig, and posts it as JSON. When the post's response arrives under
 * its tag, the screen shows a toast and closes. Clicks do nothing until the load has set
 * userExtinfo.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseActivity;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.model.DetailedInfoApi;
import com.quatelio.artfire.home.model.DetailedInfoApiImpl;
import com.quatelio.artfire.home.activity.WriteExperienceActivity;
import com.quatelio.artfire.home.activity.WriteInfoActivity;
import com.quatelio.artfire.home.adapter.ExperienceAdapter;
import com.quatelio.artfire.home.bean.DetailedInformationBean;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.views.MyListView;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * Acts as the click listener for its rows and as the response callback. analysisData tells the
 * load from the submit by tag, and errorhandle ignores failures for both.
 */
public class EditTalentDataActivity extends BaseActivity implements View.OnClickListener, ResponseCallback{

    /**
     * Created in initData and used for both the profile load and the submit post.
     */
    DetailedInfoApi requester;
   /**
    * The whole loaded response; only its user_extinfo part is kept and used.
    */
   DetailedInformationBean detailedInfo;
    /**
     * Working copy of the profile fields. It is null until the load response arrives, and onClick
     * checks for that. Editor results are written into it, and the submit step reads every value
     * from it.
     */
    DetailedInformationBean.UserExtinfoBean userExtinfo;
    /**
     * Backing list of experienceAdapter. It is only changed in place with clear and addAll, so the
     * adapter keeps the same list reference. After an experience edit it is also set as
     * userExtinfo's experience list.
     */
    ArrayList<DetailedInformationBean.UserExtinfoBean.ExperienceBean> experienceList;
    ExperienceAdapter experienceAdapter;
    /**
     * Fresh beans that copy only event and start time from each experience entry, with isEdit
     * false. This list, not experienceList, is what the experience editor receives.
     */
    private ArrayList<DetailedInformationBean.UserExtinfoBean.ExperienceBean> selectedExperience;
    /**
     * Each editable field has a label, a content TextView that shows the current value, and a
     * clickable row that opens the field's editor.
     */
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_real_name_content)
    TextView tvRealNameContent;
    @BindView(R.id.rl_edit_real_name)
    RelativeLayout rlEditRealName;
    @BindView(R.id.tv_eamil)
    TextView tvEamil;
    @BindView(R.id.tv_eamil_content)
    TextView tvEamilContent;
    @BindView(R.id.rl_edit_eamil)
    RelativeLayout rlEditEamil;
    @BindView(R.id.tv_weixin)
    TextView tvWeixin;
    @BindView(R.id.tv_weixin_content)
    TextView tvWeixinContent;
    @BindView(R.id.rl_edit_weixin)
    RelativeLayout rlEditWeixin;
    @BindView(R.id.tv_graduation_school)
    TextView tvGraduationSchool;
    @BindView(R.id.tv_graduation_school_content)
    TextView tvGraduationSchoolContent;
    @BindView(R.id.rl_edit_graduation_school)
    RelativeLayout rlEditGraduationSchool;
    @BindView(R.id.tv_major)
    TextView tvMajor;
    @BindView(R.id.tv_major_content)
    TextView tvMajorContent;
    @BindView(R.id.rl_edit_major)
    RelativeLayout rlEditMajor;
    @BindView(R.id.tv_field)
    TextView tvField;
    @BindView(R.id.tv_field_content)
    TextView tvFieldContent;
    @BindView(R.id.rl_edit_field)
    RelativeLayout rlEditField;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.tv_experience_content)
    TextView tvExperienceContent;
    @BindView(R.id.lv_experience)
    MyListView lvExperience;
    @BindView(R.id.rl_edit_experience)
    RelativeLayout rlEditExperience;
    /**
     * Submit button; initData replaces its layout text with the submit label.
     */
    @BindView(R.id.tv_apply_fragment_second_next)
    TextView tvApplyFragmentSecondNext;

    @Override
    public String setTitle()
    {
        return getResources().getString(R.string.text_edit_talent_pool_data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because initData uses bound views such as lvExperience and
        // tvApplyFragmentSecondNext.
        initData();
    }

    /**
     * Creates the lists and the adapter before sending the load request, so fillViews can append
     * into experienceList when the response comes.
     */
    private void initData() {
        selectedExperience = new ArrayList<>();
        experienceList = new ArrayList<>();
        requester = new DetailedInfoApiImpl();
        tvApplyFragmentSecondNext.setText("提交");
        experienceAdapter = new ExperienceAdapter(this, experienceList);
        lvExperience.setAdapter(experienceAdapter);
        // The tag given here is what analysisData matches to send the response to fillViews.
        requester.loadDetailedInfo(EditTalentDataActivity.this, "GET_DETAILED_INFORMATION", true, true, false, null);

    }

    /**
     * Registers this activity for the seven edit rows and the submit button; onClick sorts them
     * out by view id.
     */
    @Override
    public void wingetListener() {
        rlEditRealName.setOnClickListener(this);
        rlEditEamil.setOnClickListener(this);
        rlEditWeixin.setOnClickListener(this);
        rlEditGraduationSchool.setOnClickListener(this);
        rlEditMajor.setOnClickListener(this);
        rlEditField.setOnClickListener(this);
        rlEditExperience.setOnClickListener(this);
        tvApplyFragmentSecondNext.setOnClickListener(this);
    }

    @Override
    public int setLayoutId() {
        return R.layout.fragment_join_yi_huo_second;
    }

    /**
     * The two tags differ, so at most one branch runs. A load result is cast to
     * DetailedInformationBean before its extended info is taken. A submit result closes the screen
     * only after the toast; a failed submit goes to errorhandle and leaves the screen open.
     */
    @Override
    public void analysisData(String tag, Object obj, int id) {
        if (tag.equals("GET_DETAILED_INFORMATION")) {
            detailedInfo = (DetailedInformationBean) obj;
            userExtinfo = detailedInfo.getUser_extinfo();
            fillViews();
        }
        if (tag.equals("POST_JOIN_TALEN_TPOOL")) {
            ToastHelper.showToast(EditTalentDataActivity.this, "保存成功");
            finish();

        }
    }

    /**
     * Text fields are set only when non-empty, so an empty or null value keeps the layout's own
     * text. A non-empty experience list is appended to experienceList and the placeholder text is
     * hidden; otherwise the placeholder is shown.
     */
    private void fillViews() {
        //真实姓名
        if (!TextUtils.isEmpty(userExtinfo.getTruename()))
        {
            tvRealNameContent.setText(userExtinfo.getTruename());
        }
        //邮箱
        if (!TextUtils.isEmpty(userExtinfo.getEmail()))
        {
            tvEamilContent.setText(userExtinfo.getEmail());
        }
        //微信
        if (!TextUtils.isEmpty(userExtinfo.getWxnum()))
        {
            tvWeixinContent.setText(userExtinfo.getWxnum());
        }
        //毕业学校
        if (!TextUtils.isEmpty(userExtinfo.getGraduation_shcool()))
        {
            tvGraduationSchoolContent.setText(userExtinfo.getGraduation_shcool());
        }
        //专业
        if (!TextUtils.isEmpty(userExtinfo.getGraduation_major()))
        {
            tvMajorContent.setText(userExtinfo.getGraduation_major());
        }
        //擅长领域
        if (!TextUtils.isEmpty(userExtinfo.getSpecialty()))
        {
            tvFieldContent.setText(userExtinfo.getSpecialty());
        }
        //经历
        if (userExtinfo.getExperience() != null&&userExtinfo.getExperience().size()>0){
            experienceList.addAll(userExtinfo.getExperience());
            tvExperienceContent.setVisibility(View.GONE);
            experienceAdapter.notifyDataSetChanged();
        } else {
            tvExperienceContent.setVisibility(View.VISIBLE);
        }

        // copy of the experience entries, handed to the experience editor
        if (userExtinfo.getExperience() != null&&userExtinfo.getExperience().size()>0)
        {
            // Cleared first so a repeated load does not add duplicate entries. For example, a
            // profile with two experiences leaves exactly two new beans here, each with only event
            // and start time filled.
            selectedExperience.clear();
            ArrayList<DetailedInformationBean.UserExtinfoBean.ExperienceBean> mExperienceList = userExtinfo.getExperience();
            for (int i = 0;i < mExperienceList.size();i++)
            {
                DetailedInformationBean.UserExtinfoBean.ExperienceBean bean = new DetailedInformationBean.UserExtinfoBean.ExperienceBean();
                bean.isEdit = false;
                bean.setEvent(mExperienceList.get(i).getEvent());
                bean.setStarttime(mExperienceList.get(i).getStarttime());
                selectedExperience.add(bean);
            }
        }
    }

    /**
     * Left empty. A failed load leaves userExtinfo null, so every click is then ignored; a failed
     * submit shows no message.
     */
    @Override
    public void errorhandle(String tag, Call request, Exception e, int id) {
    }

    @Override
    public void onClick(View view) {
        // Guards every case below, since each one reads userExtinfo.
        if (userExtinfo == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_edit_real_name:
                // Each text row opens WriteInfoActivity with a title, a length limit and the
                // current value, or "" when the value is empty. It uses its own request code.
                Intent editTextIntent = new Intent(EditTalentDataActivity.this, WriteInfoActivity.class);
                editTextIntent.putExtra("TITLE", "真实姓名");
                // The length limit is passed as a String, here "10", not as an int.
                editTextIntent.putExtra("LENGTH", "10");
                if (!TextUtils.isEmpty(userExtinfo.getTruename())) {
                    editTextIntent.putExtra("DATA", userExtinfo.getTruename());
                } else {
                    editTextIntent.putExtra("DATA", "");
                }
                startActivityForResult(editTextIntent, AppMessageValues.EDIT_TRUENAME);
                break;
            case R.id.rl_edit_eamil:
                Intent editTextIntent2 = new Intent(EditTalentDataActivity.this, WriteInfoActivity.class);
                editTextIntent2.putExtra("TITLE", "邮箱");
                editTextIntent2.putExtra("LENGTH", "30");
                if (!TextUtils.isEmpty(userExtinfo.getEmail())) {
                    editTextIntent2.putExtra("DATA", userExtinfo.getEmail());
                } else {
                    editTextIntent2.putExtra("DATA", "");
                }
                startActivityForResult(editTextIntent2, AppMessageValues.EDIT_MIAL);
                break;
            case R.id.rl_edit_weixin:
                Intent editTextIntent3 = new Intent(EditTalentDataActivity.this, WriteInfoActivity.class);
                editTextIntent3.putExtra("TITLE", "微信");
                editTextIntent3.putExtra("LENGTH", "15");
                if (!TextUtils.isEmpty(userExtinfo.getWxnum())) {
                    editTextIntent3.putExtra("DATA", userExtinfo.getWxnum());
                } else {
                    editTextIntent3.putExtra("DATA", "");
                }
                startActivityForResult(editTextIntent3, AppMessageValues.EDIT_VX);
                break;
            case R.id.rl_edit_graduation_school:
                Intent editTextIntent8 = new Intent(EditTalentDataActivity.this, WriteInfoActivity.class);
                editTextIntent8.putExtra("TITLE", "毕业学校");
                editTextIntent8.putExtra("LENGTH", "20");
                if (!TextUtils.isEmpty(userExtinfo.getGraduation_shcool())) {
                    editTextIntent8.putExtra("DATA", userExtinfo.getGraduation_shcool());
                } else {
                    editTextIntent8.putExtra("DATA", "");
                }
                startActivityForResult(editTextIntent8, AppMessageValues.EDIT_SCHOOL);
                break;
            case R.id.rl_edit_major:
                Intent editTextIntent9 = new Intent(EditTalentDataActivity.this, WriteInfoActivity.class);
                editTextIntent9.putExtra("TITLE", "专业");
                editTextIntent9.putExtra("LENGTH", "10");
                if (!TextUtils.isEmpty(userExtinfo.getGraduation_major())) {
                    editTextIntent9.putExtra("DATA", userExtinfo.getGraduation_major());
                } else {
                    editTextIntent9.putExtra("DATA", "");
                }
                startActivityForResult(editTextIntent9, AppMessageValues.EDIT_ZHUANYE);
                break;
            case R.id.rl_edit_field:
                Intent editTextIntent10 = new Intent(EditTalentDataActivity.this, WriteInfoActivity.class);
                editTextIntent10.putExtra("TITLE", "擅长领域");
                editTextIntent10.putExtra("LENGTH", "300");
                // Unlike the other rows this checks only for null, but both paths send "" when the
                // specialty is empty, so the editor gets the same DATA either way.
                if (userExtinfo.getSpecialty() != null) {
                    editTextIntent10.putExtra("DATA", userExtinfo.getSpecialty());
                } else {
                    editTextIntent10.putExtra("DATA", "");
                }
                startActivityForResult(editTextIntent10, AppMessageValues.EDIT_LINGYU);
                break;
            case R.id.rl_edit_experience:
                Intent JLIntent = new Intent(this, WriteExperienceActivity.class);
                // Passes the copied selectedExperience list under the key TITLE, not the list the
                // adapter shows.
                JLIntent.putExtra("TITLE", selectedExperience);
                startActivityForResult(JLIntent, AppMessageValues.EDIT_JINGLI);
                break;
            // Checks fields in a fixed order: name, email, WeChat, school, major, specialty,
            // experience. It stops at the first empty one with a single toast. For example, if the
            // name is set but the email is empty, only the email toast shows and nothing is
            // posted.
            case R.id.tv_apply_fragment_second_next: {
                if (userExtinfo == null) {
                    return;
                }
                if (TextUtils.isEmpty(userExtinfo.getTruename())) {
                    ToastHelper.showToast(EditTalentDataActivity.this, "真实姓名不能为空");
                    return;
                }
                if (TextUtils.isEmpty(userExtinfo.getEmail())) {
                    ToastHelper.showToast(EditTalentDataActivity.this, "邮箱不能为空");
                    return;
                }
                if (TextUtils.isEmpty(userExtinfo.getWxnum())) {
                    ToastHelper.showToast(EditTalentDataActivity.this, "微信不能为空");
                    return;
                }
                if (TextUtils.isEmpty(userExtinfo.getGraduation_shcool())) {
                    ToastHelper.showToast(EditTalentDataActivity.this, "毕业学校不能为空");
                    return;
                }
                if (TextUtils.isEmpty(userExtinfo.getGraduation_major())) {
                    ToastHelper.showToast(EditTalentDataActivity.this, "专业不能为空");
                    return;
                }
                if (TextUtils.isEmpty(userExtinfo.getSpecialty())) {
                    ToastHelper.showToast(EditTalentDataActivity.this, "擅长领域不能为空");
                    return;
                }
                if (userExtinfo.getExperience() == null || userExtinfo.getExperience().size() == 0) {
                    ToastHelper.showToast(EditTalentDataActivity.this, "个人经历不能为空");
                    return;
                }
                // Builds a new request bean instead of posting detailedInfo, so only the seven
                // extended fields, an empty baseinfo bean and the fields below are sent.
                DetailedInformationBean RequestBodyBean = new DetailedInformationBean();
                DetailedInformationBean.UserExtinfoBean extinfo = new DetailedInformationBean.UserExtinfoBean();
                DetailedInformationBean.UserBaseinfoBean baseinfo = new DetailedInformationBean.UserBaseinfoBean();
                extinfo.setTruename(userExtinfo.getTruename());
                extinfo.setEmail(userExtinfo.getEmail());
                extinfo.setWxnum(userExtinfo.getWxnum());
                extinfo.setGraduation_shcool(userExtinfo.getGraduation_shcool());
                extinfo.setGraduation_major(userExtinfo.getGraduation_major());
                extinfo.setSpecialty(userExtinfo.getSpecialty());
                extinfo.setExperience(userExtinfo.getExperience());
                RequestBodyBean.setBaseinfo(baseinfo);
                RequestBodyBean.setExtinfo(extinfo);
                // Client type, user id, version and token come from AppConfig at submit time;
                // maketype and isapply are fixed values sent on every submit.
                RequestBodyBean.setClient(AppConfig.appType);
                RequestBodyBean.setUmiid(AppConfig.userUmiid);
                RequestBodyBean.setVersion(AppConfig.appVersionName);
                RequestBodyBean.setMaketype("1");
                RequestBodyBean.setIsapply("0");
                RequestBodyBean.setUtoken(AppConfig.userUtoken);
                // Serialized with GsonUtil.toJson2 and posted under the tag that analysisData uses
                // to show the toast and close the screen.
                requester.postDetailedInfo(EditTalentDataActivity.this, "POST_JOIN_TALEN_TPOOL", ApiUrls.makeTutaUrl, GsonUtil.toJson2(RequestBodyBean), true, true, false, this);

            }

            break;
        }
    }

    // the editors report which field they edited through the result code
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Matches only on resultCode, so each editor must return the same constant that was used
        // as the request code. Each text branch reads NEW_DATA and updates both the row and
        // userExtinfo, so a later submit sees the edited value. An empty value is stored as it is
        // and is then caught by submit validation.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == AppMessageValues.EDIT_TRUENAME) {
            String data1 = data.getExtras().getString("NEW_DATA");
            tvRealNameContent.setText(data1);
            userExtinfo.setTruename(data1);

        }
        if (resultCode == AppMessageValues.EDIT_MIAL) {
            String data2 = data.getExtras().getString("NEW_DATA");
            tvEamilContent.setText(data2);
            userExtinfo.setEmail(data2);

        }
        if (resultCode == AppMessageValues.EDIT_VX) {
            String data3 = data.getExtras().getString("NEW_DATA");
            tvWeixinContent.setText(data3);
            userExtinfo.setWxnum(data3);

        }
        if (resultCode == AppMessageValues.EDIT_SCHOOL) {
            String data8 = data.getExtras().getString("NEW_DATA");
            tvGraduationSchoolContent.setText(data8);
            userExtinfo.setGraduation_shcool(data8);

        }
        if (resultCode == AppMessageValues.EDIT_ZHUANYE) {
            String data9 = data.getExtras().getString("NEW_DATA");
            tvMajorContent.setText(data9);
            userExtinfo.setGraduation_major(data9);

        }
        if (resultCode == AppMessageValues.EDIT_LINGYU) {
            String data10 = data.getExtras().getString("NEW_DATA");
            tvFieldContent.setText(data10);
            userExtinfo.setSpecialty(data10);
        }
        // Replaces experienceList in place with the editor's JINGLI list and sets it on
        // userExtinfo, so both now share one list. It then rebuilds selectedExperience so the next
        // editor opening starts from these entries. The adapter is notified in both branches, so
        // an emptied list also clears the shown rows. For example, three returned entries show
        // three rows and hide the placeholder; zero entries show the placeholder, and submit would
        // then stop at the experience check.
        if (resultCode == AppMessageValues.EDIT_JINGLI) {
            experienceList.clear();
            experienceList.addAll((ArrayList) data.getSerializableExtra("JINGLI"));
            userExtinfo.setExperience(experienceList);
            selectedExperience.clear();
            for (DetailedInformationBean.UserExtinfoBean.ExperienceBean item : experienceList) {
                DetailedInformationBean.UserExtinfoBean.ExperienceBean bean = new DetailedInformationBean.UserExtinfoBean.ExperienceBean();
                bean.isEdit = false;
                bean.setEvent(item.getEvent());
                bean.setStarttime(item.getStarttime());
                selectedExperience.add(bean);
            }
            if (experienceList.size() != 0) {
                tvExperienceContent.setVisibility(View.GONE);
                experienceAdapter.notifyDataSetChanged();
            } else {
                tvExperienceContent.setVisibility(View.VISIBLE);
                experienceAdapter.notifyDataSetChanged();
            }
        }
    }
}
