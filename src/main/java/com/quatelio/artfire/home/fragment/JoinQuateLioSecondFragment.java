/*
 * Shows and edits the second step of the apply flow: a form of personal details such as real name,
 * ID card, email, WeChat, school, major, field and an experience list, all taken from the
 * DetailedInformationBean given to the constructor. Each row starts an editor activity, and
 * onActivityResult writes the returned value into both its TextView and userExtinfoBean. The ID
 * card is the exception: it first goes to a server check and is applied only when analysisData
 * receives that check's reply. The next button checks that every field is filled, then either
 * posts the whole bean (type "1") or asks the host ApplyQuateLioActivity for the third step (type
 * "2"). Both network calls answer through the ResponseCallback methods, which tell them apart by
 * tag.
 */
package com.quatelio.artfire.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.quatelio.artfire.R;
import com.quatelio.artfire.api.ApiUrls;
import com.quatelio.artfire.base.BaseFragment;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.global.AppMessageValues;
import com.quatelio.artfire.global.ResponseCallback;
import com.quatelio.artfire.home.model.DetailedInfoApi;
import com.quatelio.artfire.home.model.DetailedInfoApiImpl;
import com.quatelio.artfire.home.activity.ApplyQuateLioActivity;
import com.quatelio.artfire.home.activity.WriteExperienceActivity;
import com.quatelio.artfire.home.activity.WriteInfoActivity;
import com.quatelio.artfire.home.adapter.ExperienceAdapter;
import com.quatelio.artfire.home.bean.DetailedInformationBean;
import com.quatelio.artfire.utils.ExitableLoadingDialog;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.MyListView;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 申请加入第二步：填写详细资料
 */

public class JoinQuateLioSecondFragment extends BaseFragment implements View.OnClickListener, ResponseCallback {
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, so the bound view
     * fields are usable only between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_real_name_content)
    TextView tvRealNameContent;
    @BindView(R.id.rl_edit_real_name)
    RelativeLayout rlEditRealName;
    @BindView(R.id.tv_real_id_content)
    TextView tvRealIdContent;
    @BindView(R.id.rl_edit_id)
    RelativeLayout rlEditId;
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
    @BindView(R.id.rl_edit_experience)
    RelativeLayout rlEditExperience;
    @BindView(R.id.tv_apply_fragment_second_next)
    TextView tvApplyFragmentSecondNext;
    @BindView(R.id.lv_experience)
    MyListView lvExperience;
    /**
     * 用户扩展信息
     */
    DetailedInformationBean.UserExtinfoBean userExtinfoBean;
    /**
     * 申请近火的所有信息
     */
    DetailedInformationBean applyQuateLioBean;
    /**
     * 模型接口
     */
    DetailedInfoApi applyQuateLioModel;
    /**
     * Built on listBean itself, so when onActivityResult refills that list in place and calls
     * notifyDataSetChanged, this adapter shows the new rows without being rebuilt.
     */
    ExperienceAdapter joinQuatelioFragmentExperienceAdapter;
    /**
     * 申请近火的类型
     */
    String type;
    /**
     * 经历的数据来源，上个接口里面
     */
    ArrayList<DetailedInformationBean.UserExtinfoBean.ExperienceBean> listBean;
    /**
     * Holds the ID number returned by the editor while the server check runs. analysisData copies
     * it into the view and the bean only after the check answers. A second edit made before the
     * first reply arrives replaces it.
     */
    private String mIdCart;

    /**
     * The form's data arrives only through this constructor, not through fragment arguments. When
     * the bean has an experience list, listBean is that same list object, so the adapter and the
     * bean share it. If user_extinfo or its experience list is null, an empty list is used so the
     * adapter always gets a non-null list.
     */
    public JoinQuateLioSecondFragment(DetailedInformationBean applyQuateLioBean, String type) {
        this.applyQuateLioBean = applyQuateLioBean;
        this.type = type;
        if(applyQuateLioBean.getUser_extinfo()!=null){
           if(applyQuateLioBean.getUser_extinfo().getExperience()!=null){
               listBean = applyQuateLioBean.getUser_extinfo().getExperience();
           }else{
               listBean = new ArrayList<>() ;
           }
        }else{
            listBean = new ArrayList<>() ;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_join_yi_huo_second, container, false);
        // Binding must happen before initView, because initView sets listeners and text on the
        // bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * 初始化化数据
     */
    private void initView() {
        /**
         * 设置点击事件
         */
        rlEditRealName.setOnClickListener(this);
        rlEditId.setOnClickListener(this);
        rlEditEamil.setOnClickListener(this);
        rlEditWeixin.setOnClickListener(this);
        rlEditGraduationSchool.setOnClickListener(this);
        rlEditMajor.setOnClickListener(this);
        rlEditField.setOnClickListener(this);
        rlEditExperience.setOnClickListener(this);

        // The model is created here, so both saveData and checkIdCard depend on onCreateView
        // having run first.
        applyQuateLioModel = new DetailedInfoApiImpl();

        joinQuatelioFragmentExperienceAdapter = new ExperienceAdapter(getActivity(),listBean);
        lvExperience.setAdapter(joinQuatelioFragmentExperienceAdapter);

        // Every later read goes through userExtinfoBean without a null check. The constructor
        // tolerates a missing user_extinfo, but this view still needs it to be present.
        userExtinfoBean = applyQuateLioBean.getUser_extinfo();
        // type must be non-null. With "1" the button becomes a submit button, and onClick then
        // posts through saveData instead of moving to the next step.
        if (type.equals("1")) {
            tvApplyFragmentSecondNext.setText("提交");
        }
        tvApplyFragmentSecondNext.setOnClickListener(this);
        // Only non-empty values are written, so an empty field keeps whatever placeholder text the
        // layout gives that TextView.
        if (!TextUtils.isEmpty(userExtinfoBean.getTruename())) {
            tvRealNameContent.setText(userExtinfoBean.getTruename());
        }
        if (!TextUtils.isEmpty(userExtinfoBean.getIdcard())) {
            tvRealIdContent.setText(userExtinfoBean.getIdcard());
        }
        if (!TextUtils.isEmpty(userExtinfoBean.getEmail())) {
            tvEamilContent.setText(userExtinfoBean.getEmail());
        }
        if (!TextUtils.isEmpty(userExtinfoBean.getWxnum())) {
            tvWeixinContent.setText(userExtinfoBean.getWxnum());
        }
        if (!TextUtils.isEmpty(userExtinfoBean.getGraduation_shcool())) {
            tvGraduationSchoolContent.setText(userExtinfoBean.getGraduation_shcool());
        }
        if (!TextUtils.isEmpty(userExtinfoBean.getGraduation_major())) {
            tvMajorContent.setText(userExtinfoBean.getGraduation_major());
        }
        if (!TextUtils.isEmpty(userExtinfoBean.getSpecialty())) {
            tvFieldContent.setText(userExtinfoBean.getSpecialty());
        }

        // Returning false leaves each touch unconsumed, so the list keeps its normal scrolling and
        // item-click handling.
        lvExperience.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                return false;
            }
        });



        // Tapping any experience row opens the same editor as the experience header. Both use
        // request code EDIT_JINGLI, so the result is handled in one place.
        joinQuatelioFragmentExperienceAdapter.setOnItemClickListener(new ExperienceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick() {
                // Reads the list from userExtinfoBean rather than listBean. After any experience
                // result both refer to the same list, because onActivityResult stores listBean
                // back into the bean.
                ArrayList<DetailedInformationBean.UserExtinfoBean.ExperienceBean> experience = userExtinfoBean.getExperience();
                Intent intent = new Intent(getActivity(), WriteExperienceActivity.class);
                intent.putExtra("TITLE",experience);
                startActivityForResult(intent, AppMessageValues.EDIT_JINGLI);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound views are cleared, so no callback may touch them once the
        // view is gone.
        unbinder.unbind();
    }

    /**
     * Does nothing, because all data is supplied through the constructor and nothing is fetched
     * when the page becomes visible.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onClick(View view) {
        // Every editor is started with a request code, and its result is matched in
        // onActivityResult by that same number. The pairs are: EDIT_TRUENAME name, 530 ID card, EDIT_MIAL email,
        // EDIT_VX WeChat, EDIT_SCHOOL school, EDIT_ZHUANYE major, EDIT_LINGYU field and EDIT_JINGLI experience.
        switch (view.getId()) {
            //编辑真实姓名
            case R.id.rl_edit_real_name:
                Intent intent = new Intent(getActivity(), WriteInfoActivity.class);
                intent.putExtra("TITLE", "真实姓名");
                // Each text row sends its limit under LENGTH as a string: 10 for name and major,
                // 20 for ID and school, 30 for email, 15 for WeChat and 300 for field.
                intent.putExtra("LENGTH", "10");
                if (!TextUtils.isEmpty(userExtinfoBean.getTruename())) {
                    intent.putExtra("DATA", userExtinfoBean.getTruename());
                } else {
                    intent.putExtra("DATA", "");
                }
                startActivityForResult(intent, AppMessageValues.EDIT_TRUENAME);
                break;
            //编辑身份证
            case R.id.rl_edit_id:
                // The name is required first because checkIdCard sends the trimmed text of
                // tvRealNameContent as realname along with the ID number.
                if (TextUtils.isEmpty(tvRealNameContent.getText().toString().trim())) {
                    ToastHelper.showToast(getActivity(), getResources().getString(R.string.string_fill_ture_name_plase));
                    return;
                }
                intent = new Intent(getActivity(), WriteInfoActivity.class);
                intent.putExtra("TITLE", "身份证");
                intent.putExtra("LENGTH", "20");
                if (!TextUtils.isEmpty(userExtinfoBean.getIdcard())) {
                    intent.putExtra("DATA", userExtinfoBean.getIdcard());
                } else {
                    intent.putExtra("DATA", "");
                }
                // The result for 530 does not set the ID directly. onActivityResult sends it to
                // checkIdCard, and the value appears only after the server replies.
                startActivityForResult(intent, 530);
                break;

            //编辑邮箱
            case R.id.rl_edit_eamil:
                intent = new Intent(getActivity(), WriteInfoActivity.class);
                intent.putExtra("TITLE", "邮箱");
                intent.putExtra("LENGTH", "30");
                if (!TextUtils.isEmpty(userExtinfoBean.getEmail())) {
                    intent.putExtra("DATA", userExtinfoBean.getEmail());
                } else {
                    intent.putExtra("DATA", "");
                }
                startActivityForResult(intent, AppMessageValues.EDIT_MIAL);
                break;
            //编辑微信号
            case R.id.rl_edit_weixin:
                intent = new Intent(getActivity(), WriteInfoActivity.class);
                intent.putExtra("TITLE", "微信");
                intent.putExtra("LENGTH", "15");
                if (!TextUtils.isEmpty(userExtinfoBean.getWxnum())) {
                    intent.putExtra("DATA", userExtinfoBean.getWxnum());
                } else {
                    intent.putExtra("DATA", "");
                }
                startActivityForResult(intent, AppMessageValues.EDIT_VX);
                break;
            //编辑毕业学校
            case R.id.rl_edit_graduation_school:
                intent = new Intent(getActivity(), WriteInfoActivity.class);
                intent.putExtra("TITLE", "毕业学校");
                intent.putExtra("LENGTH", "20");
                if (!TextUtils.isEmpty(userExtinfoBean.getGraduation_shcool())) {
                    intent.putExtra("DATA", userExtinfoBean.getGraduation_shcool());
                } else {
                    intent.putExtra("DATA", "");
                }
                startActivityForResult(intent, AppMessageValues.EDIT_SCHOOL);
                break;
            //编辑专业
            case R.id.rl_edit_major:
                intent = new Intent(getActivity(), WriteInfoActivity.class);
                intent.putExtra("TITLE", "专业");
                intent.putExtra("LENGTH", "10");
                if (!TextUtils.isEmpty(userExtinfoBean.getGraduation_major())) {
                    intent.putExtra("DATA", userExtinfoBean.getGraduation_major());
                } else {
                    intent.putExtra("DATA", "");
                }
                startActivityForResult(intent, AppMessageValues.EDIT_ZHUANYE);
                break;
            //编辑擅长领域
            case R.id.rl_edit_field:
                intent = new Intent(getActivity(), WriteInfoActivity.class);
                intent.putExtra("TITLE", "擅长领域");
                intent.putExtra("LENGTH", "300");
                // Uses a null check instead of isEmpty, but both branches send an empty string
                // when the specialty is empty, so the editor receives the same value either way.
                if (userExtinfoBean.getSpecialty() != null) {
                    intent.putExtra("DATA", userExtinfoBean.getSpecialty());
                } else {
                    intent.putExtra("DATA", "");
                }
                startActivityForResult(intent, AppMessageValues.EDIT_LINGYU);
                break;
            //编辑个人经历
            case R.id.rl_edit_experience:
                ArrayList<DetailedInformationBean.UserExtinfoBean.ExperienceBean> experience = userExtinfoBean.getExperience();
                intent = new Intent(getActivity(), WriteExperienceActivity.class);
                // The experience list is sent as a Serializable extra under the key TITLE, the
                // same key the text editors use for their caption.
                intent.putExtra("TITLE",experience);
                startActivityForResult(intent, AppMessageValues.EDIT_JINGLI);
                break;

            // 设置下一步点击事件
            case R.id.tv_apply_fragment_second_next:
                // 如果真实姓名为空
                if (TextUtils.isEmpty(userExtinfoBean.getTruename())) {
                    // The checks run in form order and stop at the first missing field. For
                    // example, with both name and email empty, only the name toast appears.
                    ToastHelper.showToast(getActivity(), "真实姓名不能为空");
                    return;
                }
                // 如果身份证为空
                if (TextUtils.isEmpty(userExtinfoBean.getIdcard())) {
                    ToastHelper.showToast(getActivity(), "身份证不能为空");
                    return;
                }
                // 如果邮箱为空
                if (TextUtils.isEmpty(userExtinfoBean.getEmail())) {
                    ToastHelper.showToast(getActivity(), "邮箱不能为空");
                    return;
                }
                // 如果微信号为空
                if (TextUtils.isEmpty(userExtinfoBean.getWxnum())) {
                    ToastHelper.showToast(getActivity(), "微信不能为空");
                    return;
                }
                // 如果毕业学校为空
                if (TextUtils.isEmpty(userExtinfoBean.getGraduation_shcool())) {
                    ToastHelper.showToast(getActivity(), "毕业学校不能为空");
                    return;
                }
                // 如果专业为空
                if (TextUtils.isEmpty(userExtinfoBean.getGraduation_major())) {
                    ToastHelper.showToast(getActivity(), "专业不能为空");
                    return;
                }
                // 如果擅长领域为空
                if (TextUtils.isEmpty(userExtinfoBean.getSpecialty())) {
                    ToastHelper.showToast(getActivity(), "擅长领域不能为空");
                    return;
                }
                // 如果个人经历为空
                if (userExtinfoBean.getExperience() == null || userExtinfoBean.getExperience().size() == 0) {
                    ToastHelper.showToast(getActivity(), "个人经历不能为空");
                    return;
                }
                // 如果是1
                if (type.equals("1")) {
                    // Only "1" and "2" do anything here, and any other type makes the button do
                    // nothing. The cast needs the host activity to be an ApplyQuateLioActivity.
                    saveData();
                    // 如果是二
                } else if (type.equals("2")) {
                    ((ApplyQuateLioActivity) getActivity()).startJoinQuateLioThirdFragment();
                }
                break;
        }
    }

    /**
     * 粘贴上各个页面的数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches are chosen by resultCode, so each editor must finish with a result code equal
        // to one of these constants, and that result must carry extras. Every branch calls
        // data.getExtras() without a null check.
        if (resultCode == AppMessageValues.EDIT_TRUENAME) {
            String newData = data.getExtras().getString("NEW_DATA");
            tvRealNameContent.setText(newData);
            userExtinfoBean.setTruename(newData);
        }
        if (resultCode == AppMessageValues.EDIT_MIAL) {
            String newData = data.getExtras().getString("NEW_DATA");
            tvEamilContent.setText(newData);
            userExtinfoBean.setEmail(newData);
        }
        if (resultCode == AppMessageValues.EDIT_VX) {
            String newData = data.getExtras().getString("NEW_DATA");
            tvWeixinContent.setText(newData);
            userExtinfoBean.setWxnum(newData);
        }
        if (resultCode == AppMessageValues.EDIT_SCHOOL) {
            String newData = data.getExtras().getString("NEW_DATA");
            tvGraduationSchoolContent.setText(newData);
            userExtinfoBean.setGraduation_shcool(newData);
        }
        if (resultCode == AppMessageValues.EDIT_ZHUANYE) {
            String newData = data.getExtras().getString("NEW_DATA");
            tvMajorContent.setText(newData);
            userExtinfoBean.setGraduation_major(newData);
        }
        if (resultCode == AppMessageValues.EDIT_LINGYU) {
            String newData = data.getExtras().getString("NEW_DATA");
            tvFieldContent.setText(newData);
            userExtinfoBean.setSpecialty(newData);
        }
        if (resultCode == AppMessageValues.EDIT_JINGLI) {
            // Clears and refills the shared list in place instead of replacing it, so the adapter
            // keeps its reference. The editor must return the list under JINGLI, because addAll of
            // a null extra would throw.
            listBean.clear();
            listBean.addAll((ArrayList<DetailedInformationBean.UserExtinfoBean.ExperienceBean>)
                    data.getSerializableExtra("JINGLI"));
            userExtinfoBean.setExperience(listBean);
            // tvExperienceContent is hidden while entries exist and shown again when the editor
            // returns an empty list. The adapter is refreshed in both cases.
            if (listBean.size() != 0) {
                tvExperienceContent.setVisibility(View.GONE);
                joinQuatelioFragmentExperienceAdapter.notifyDataSetChanged();
            } else {
                tvExperienceContent.setVisibility(View.VISIBLE);
                joinQuatelioFragmentExperienceAdapter.notifyDataSetChanged();
            }
        }

        // 身份证返回
        if (resultCode == 530) {
            // 返回身份证号
            mIdCart = data.getExtras().getString("NEW_DATA");
            // Keeps the number in mIdCart until the check replies. The ID row is not updated here.
            checkIdCard(mIdCart);
        }

    }

    /***
     * 如果是编辑，那么直接提交一次资料完善
     */
    private void saveData() {
        // Builds a fresh request bean and copies over only non-null fields, so absent values stay
        // unset instead of being sent as null.
        DetailedInformationBean info = new DetailedInformationBean();
        DetailedInformationBean.UserExtinfoBean extinfo = new DetailedInformationBean.UserExtinfoBean();
        // Reads through applyQuateLioBean.getUser_extinfo(), which is the bean initView stored as
        // userExtinfoBean. The editors' changes reach this request only if that getter returns the
        // same object.
        if (applyQuateLioBean.getUser_extinfo().getTruename() != null) {
            extinfo.setTruename(applyQuateLioBean.getUser_extinfo().getTruename());
        }
        if (applyQuateLioBean.getUser_extinfo().getIdcard() != null) {
            extinfo.setIdcard(applyQuateLioBean.getUser_extinfo().getIdcard());
        }
        if (applyQuateLioBean.getUser_extinfo().getEmail() != null) {
            extinfo.setEmail(applyQuateLioBean.getUser_extinfo().getEmail());
        }
        if (applyQuateLioBean.getUser_extinfo().getWxnum() != null) {
            extinfo.setWxnum(applyQuateLioBean.getUser_extinfo().getWxnum());
        }
        if (applyQuateLioBean.getUser_extinfo().getGraduation_shcool() != null) {
            extinfo.setGraduation_shcool(applyQuateLioBean.getUser_extinfo().getGraduation_shcool());
        }
        if (applyQuateLioBean.getUser_extinfo().getGraduation_major() != null) {
            extinfo.setGraduation_major(applyQuateLioBean.getUser_extinfo().getGraduation_major());
        }
        if (applyQuateLioBean.getUser_extinfo().getSpecialty() != null) {
            extinfo.setSpecialty(applyQuateLioBean.getUser_extinfo().getSpecialty());
        }
        if (applyQuateLioBean.getUser_extinfo().getExperience() != null) {
            extinfo.setExperience(applyQuateLioBean.getUser_extinfo().getExperience());
        }
        if (applyQuateLioBean.getUser_extinfo().getCourseintention() != null) {
            extinfo.setCourseintention(applyQuateLioBean.getUser_extinfo().getCourseintention());
        }
        info.setExtinfo(extinfo);
        DetailedInformationBean.UserBaseinfoBean baseInfo = new DetailedInformationBean.UserBaseinfoBean();
        // Base info is not editable on this page. It is passed through unchanged, and
        // getUser_baseinfo() must be non-null here.
        if (applyQuateLioBean.getUser_baseinfo().getName() != null) {
            baseInfo.setName(applyQuateLioBean.getUser_baseinfo().getName());
        }
        if (applyQuateLioBean.getUser_baseinfo().getSex() != null) {
            baseInfo.setSex(applyQuateLioBean.getUser_baseinfo().getSex());
        }
        if (applyQuateLioBean.getUser_baseinfo().getBirth() != null) {
            baseInfo.setBirth(applyQuateLioBean.getUser_baseinfo().getBirth());
        }
        if (applyQuateLioBean.getUser_baseinfo().getCity() != null) {
            baseInfo.setCity(applyQuateLioBean.getUser_baseinfo().getCity());
        }
        if (applyQuateLioBean.getUser_baseinfo().getJob() != null) {
            baseInfo.setJob(applyQuateLioBean.getUser_baseinfo().getJob());
        }
        info.setBaseinfo(baseInfo);
        // Session values come from AppConfig: userUmiid is sent as umiid and userUtoken as
        // utoken. maketype and isapply are both fixed at "1".
        info.setClient(AppConfig.appType);
        // Each session value is copied as it stands from AppConfig at the moment of submission.
        info.setUmiid(AppConfig.userUmiid);
        info.setVersion(AppConfig.appVersionName);
        info.setMaketype("1");
        info.setIsapply("1");
        info.setUtoken(AppConfig.userUtoken);
        // The bean is serialized with GsonUtil.toJson2 and posted under the tag
        // POST_JOIN_TALEN_TPOOL. The reply arrives in analysisData or errorhandle through this
        // fragment.
        applyQuateLioModel.postDetailedInfo(getActivity(), "POST_JOIN_TALEN_TPOOL", ApiUrls.makeTutaUrl, GsonUtil.toJson2(info), true,  true, false, this);
    }

    @Override
    public void analysisData(String tag, Object data, int page) {
        // Dispatches on the request tag. Every tag other than CHECK_ID_CARD_URL is handled as a
        // successful submission.
        if (tag.equals("CHECK_ID_CARD_URL")) {
            tvRealIdContent.setText(mIdCart);
            userExtinfoBean.setIdcard(mIdCart);
        } else {
            ToastHelper.showToast(getActivity(), "申请成功请等待审核");
            // Marks the host activity's intent under the key "refresh ", trailing space included,
            // so any reader of that extra must use exactly that string.
            getActivity().getIntent().putExtra("refresh ", "refresh");
            // 保存一下其他信息返回到上级页面
            if (applyQuateLioBean.getUser_baseinfo().getJob() != null) {
                // Job and sex are copied into AppConfig before SpUtils clears the stored user info
                // and the activity finishes.
                AppConfig.userJob = applyQuateLioBean.getUser_baseinfo().getJob();
            }
            if (applyQuateLioBean.getUser_baseinfo().getSex() != null) {
                AppConfig.userSex = applyQuateLioBean.getUser_baseinfo().getSex();
            }
            // 清除登录信息
            SpUtils.clearUserInfo(getActivity());
            // 关闭页面
            getActivity().finish();
        }
    }

    @Override
    public void errorhandle(String tag, Call call, Exception exception, int page) {
        // Only a failed ID check is handled: the loading dialog is dismissed, and mIdCart is not
        // applied, so the ID row keeps its previous value. A failed submission does nothing here.
        if (tag.equals("CHECK_ID_CARD_URL")) {
            if (ExitableLoadingDialog.getInstance().isShowing()) {
                ExitableLoadingDialog.getInstance().dismiss(getActivity());
            }
        }
    }

    /**
     * 校验身份证
     */
    private void checkIdCard(String identity) {
        // Builds the form parameters for the ID check from the session and the two values being
        // checked.
        HashMap<String, String> map = new HashMap<>();
        // 设登录信息
        if (!TextUtils.isEmpty(AppConfig.userUmiid)) {
            map.put("umiid", AppConfig.userUmiid);
        }
        // client is always sent, while umiid and utoken are added only when they are non-empty.
        map.put("client", AppConfig.appType);
        if (!TextUtils.isEmpty(AppConfig.userUtoken)) {
            map.put("utoken", AppConfig.userUtoken);
        }

        // 设置身份证号和真实姓名
        map.put("idcard", identity);
        // realname comes from the displayed name, which onClick has already required to be
        // non-empty before the ID editor could open.
        map.put("realname", tvRealNameContent.getText().toString().trim());

        // Uses the tag CHECK_ID_CARD_URL, so its reply reaches the ID branches of analysisData and
        // errorhandle rather than the submission path.
        applyQuateLioModel.loadDetailedInfoWithMap(getActivity(), this, map, "CHECK_ID_CARD_URL", true, true, false, null);
    }
}
