/*
 * Runs the last step of a join application: it shows a course intention and three two-choice
 * selectors read from a shared DetailedInformationBean, and lets the user change them. Edits go
 * into one alias of the bean's extinfo. The intention returns from WriteInfoActivity through
 * onActivityResult, and each selector tap flips an int field, repaints both halves and writes the
 * value back. Submit needs a non-empty intention and the checked agreement box; saveData then
 * copies the bean into a new request bean and posts it as JSON. analysisData then updates
 * AppConfig, clears stored user info and closes the activity.
 */
package com.quatelio.artfire.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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
import com.quatelio.artfire.home.activity.AgreementActivity;
import com.quatelio.artfire.home.activity.WriteInfoActivity;
import com.quatelio.artfire.home.bean.DetailedInformationBean;
import com.quatelio.artfire.utils.GsonUtil;
import com.quatelio.artfire.utils.SpUtils;
import com.quatelio.artfire.utils.ToastHelper;
import com.quatelio.artfire.views.MyDialog;

import okhttp3.Call;

/**
 * Acts as its own click listener for every tappable view and as the ResponseCallback for the
 * submit request, so onClick, analysisData and errorhandle all run on this instance.
 */
public class JoinQuateLioThirdFragment extends BaseFragment implements View.OnClickListener, ResponseCallback {

    @BindView(R.id.tv_course_intention)
    TextView tvCourseIntention;
    @BindView(R.id.tv_course_intention_content)
    TextView tvCourseIntentionContent;
    @BindView(R.id.rl_edit_course_intention)
    RelativeLayout rlEditCourseIntention;
    @BindView(R.id.tv_identity_left)
    TextView tvIdentityLeft;
    @BindView(R.id.tv_identity_right)
    TextView tvIdentityRight;
    @BindView(R.id.ll_identity)
    LinearLayout llIdentity;
    @BindView(R.id.tv_freelance_left)
    TextView tvFreelanceLeft;
    @BindView(R.id.tv_freelance_right)
    TextView tvFreelanceRight;
    @BindView(R.id.ll_is_freelance)
    LinearLayout llIsFreelance;
    @BindView(R.id.tv_experience_left)
    TextView tvExperienceLeft;
    @BindView(R.id.tv_experience_right)
    TextView tvExperienceRight;
    @BindView(R.id.ll_has_experience)
    LinearLayout llHasExperience;
    @BindView(R.id.tv_fragment_third_submit)
    TextView tvFragmentThirdSubmit;
    @BindView(R.id.cb)
    CheckBox cb;
    @BindView(R.id.tv_xy)
    TextView tvXy;
    @BindView(R.id.tv)
    TextView tv;
    /**
     * Holds the ButterKnife binding from onCreateView so onDestroyView can release the bound
     * views.
     */
    Unbinder unbinder;

    /**
     * These three mirror the bean's has_experience, identity and is_freelance flags as 0 or 1;
     * initView seeds them from the bean and each tap flips one between the two values.
     */
    int hasExperience = 0;
    int hasIdentity = 0;
    int hasFreelance = 0;

    DetailedInformationBean applyQuateLioBean;

    /**
     * applyQuateLioBean and its user_extinfo and user_baseinfo are read without null checks in
     * initView, saveData and analysisData, so they must be non-null.
     */
    public JoinQuateLioThirdFragment(DetailedInformationBean applyQuateLioBean) {
        this.applyQuateLioBean = applyQuateLioBean;

    }

    /**
     * Created in initView, so it is null until onCreateView has run, and saveData relies on that
     * order.
     */
    DetailedInfoApi applyQuateLioModel;

    DetailedInformationBean.UserExtinfoBean userExtinfoBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must happen before initView, which registers listeners on the bound views and
        // paints them.
        View view = inflater.inflate(R.layout.fragment_join_yi_huo_third, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        applyQuateLioModel = new DetailedInfoApiImpl();
        // Later toggles and the edited intention are written through this reference, while
        // saveData reads them back through applyQuateLioBean.getUser_extinfo().
        userExtinfoBean = applyQuateLioBean.getUser_extinfo();
        // Every listener points at this fragment, so onClick dispatches on the view id.
        rlEditCourseIntention.setOnClickListener(this);
        llHasExperience.setOnClickListener(this);
        llIdentity.setOnClickListener(this);
        llIsFreelance.setOnClickListener(this);
        tvXy.setOnClickListener(this);
        tvFragmentThirdSubmit.setOnClickListener(this);

        // A null or empty intention leaves the text view as the layout defines it.
        if (!TextUtils.isEmpty(userExtinfoBean.getCourseintention())) {
            tvCourseIntentionContent.setText(userExtinfoBean.getCourseintention());
        }

        // For identity the value 1 highlights the right half, the reverse of the freelance and
        // experience selectors below, where 1 highlights the left half. Any value other than 1 is
        // treated as 0.
        if (userExtinfoBean.getIdentity() == 1) {
            hasIdentity = 1;
            tvIdentityLeft.setBackgroundResource(R.drawable.left_unfocus);
            tvIdentityLeft.setTextColor(getResources().getColor(R.color.text_ccab86));
            tvIdentityRight.setBackgroundResource(R.drawable.right_focus);
            tvIdentityRight.setTextColor(getResources().getColor(R.color.white));
        } else {
            hasIdentity = 0;
            tvIdentityLeft.setBackgroundResource(R.drawable.left_focus);
            tvIdentityLeft.setTextColor(getResources().getColor(R.color.white));
            tvIdentityRight.setBackgroundResource(R.drawable.right_unfocus);
            tvIdentityRight.setTextColor(getResources().getColor(R.color.text_ccab86));
        }

        if (userExtinfoBean.getIs_freelance() == 1) {
            hasFreelance = 1;
            tvFreelanceLeft.setBackgroundResource(R.drawable.left_focus);
            tvFreelanceLeft.setTextColor(getResources().getColor(R.color.white));
            tvFreelanceRight.setBackgroundResource(R.drawable.right_unfocus);
            tvFreelanceRight.setTextColor(getResources().getColor(R.color.text_ccab86));
        } else {
            hasFreelance = 0;
            tvFreelanceLeft.setBackgroundResource(R.drawable.left_unfocus);
            tvFreelanceLeft.setTextColor(getResources().getColor(R.color.text_ccab86));
            tvFreelanceRight.setBackgroundResource(R.drawable.right_focus);
            tvFreelanceRight.setTextColor(getResources().getColor(R.color.white));
        }

        if (userExtinfoBean.getHas_experience() == 1) {
            hasExperience = 1;
            tvExperienceLeft.setBackgroundResource(R.drawable.left_focus);
            tvExperienceLeft.setTextColor(getResources().getColor(R.color.white));
            tvExperienceRight.setBackgroundResource(R.drawable.right_unfocus);
            tvExperienceRight.setTextColor(getResources().getColor(R.color.text_ccab86));
        } else {
            hasExperience = 0;
            tvExperienceLeft.setBackgroundResource(R.drawable.left_unfocus);
            tvExperienceLeft.setTextColor(getResources().getColor(R.color.text_ccab86));
            tvExperienceRight.setBackgroundResource(R.drawable.right_focus);
            tvExperienceRight.setTextColor(getResources().getColor(R.color.white));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the binding throws if this runs a second time without a new
        // bind.
        unbinder.unbind();
    }

    @Override
    public void onClick(View v) {
        // Only the two branches that launch an activity assign intent.
        Intent intent;
        switch (v.getId()) {
            case R.id.rl_edit_course_intention:
                // Launched with startActivityForResult from the fragment, so the result is
                // delivered to this fragment's onActivityResult.
                intent = new Intent(getActivity(), WriteInfoActivity.class);
                intent.putExtra("TITLE", "意向");
                // A null intention is sent as an empty string, so the editor always receives a
                // DATA extra.
                if (userExtinfoBean.getCourseintention() != null) {
                    intent.putExtra("DATA", userExtinfoBean.getCourseintention());
                } else {
                    intent.putExtra("DATA", "");
                }
                // The length limit is sent as the string 300, not as an int.
                intent.putExtra("LENGTH", "300");
                // EDIT_YIXIANG is the same number onActivityResult matches on.
                startActivityForResult(intent, AppMessageValues.EDIT_YIXIANG);
                break;
            case R.id.ll_identity:
                // Example: hasIdentity 1 becomes 0, the left half takes focus, and setIdentity(0)
                // stores it in the shared bean, so saveData later sends 0.
                if (hasIdentity == 1) {
                    hasIdentity = 0;
                    tvIdentityLeft.setBackgroundResource(R.drawable.left_focus);
                    tvIdentityLeft.setTextColor(getResources().getColor(R.color.white));
                    tvIdentityRight.setBackgroundResource(R.drawable.right_unfocus);
                    tvIdentityRight.setTextColor(getResources().getColor(R.color.text_ccab86));
                } else {
                    hasIdentity = 1;
                    tvIdentityLeft.setBackgroundResource(R.drawable.left_unfocus);
                    tvIdentityLeft.setTextColor(getResources().getColor(R.color.text_ccab86));
                    tvIdentityRight.setBackgroundResource(R.drawable.right_focus);
                    tvIdentityRight.setTextColor(getResources().getColor(R.color.white));
                }
                userExtinfoBean.setIdentity(hasIdentity);
                break;
            case R.id.ll_is_freelance:
                if (hasFreelance == 1) {
                    hasFreelance = 0;
                    tvFreelanceLeft.setBackgroundResource(R.drawable.left_unfocus);
                    tvFreelanceLeft.setTextColor(getResources().getColor(R.color.text_ccab86));
                    tvFreelanceRight.setBackgroundResource(R.drawable.right_focus);
                    tvFreelanceRight.setTextColor(getResources().getColor(R.color.white));
                } else {
                    hasFreelance = 1;
                    tvFreelanceLeft.setBackgroundResource(R.drawable.left_focus);
                    tvFreelanceLeft.setTextColor(getResources().getColor(R.color.white));
                    tvFreelanceRight.setBackgroundResource(R.drawable.right_unfocus);
                    tvFreelanceRight.setTextColor(getResources().getColor(R.color.text_ccab86));
                }
                userExtinfoBean.setIs_freelance(hasFreelance);
                break;
            case R.id.ll_has_experience:
                // This is tested as 0 rather than 1, but the effect matches the other two: the
                // value flips and 1 focuses the left half.
                if (hasExperience == 0) {
                    hasExperience = 1;
                    tvExperienceLeft.setBackgroundResource(R.drawable.left_focus);
                    tvExperienceLeft.setTextColor(getResources().getColor(R.color.white));
                    tvExperienceRight.setBackgroundResource(R.drawable.right_unfocus);
                    tvExperienceRight.setTextColor(getResources().getColor(R.color.text_ccab86));
                } else {
                    hasExperience = 0;
                    tvExperienceLeft.setBackgroundResource(R.drawable.left_unfocus);
                    tvExperienceLeft.setTextColor(getResources().getColor(R.color.text_ccab86));
                    tvExperienceRight.setBackgroundResource(R.drawable.right_focus);
                    tvExperienceRight.setTextColor(getResources().getColor(R.color.white));
                }
                userExtinfoBean.setHas_experience(hasExperience);
                break;

            case R.id.tv_fragment_third_submit:
                // Only the intention is tested here; the agreement checkbox is tested next, inside
                // saveData.
                if (TextUtils.isEmpty(userExtinfoBean.getCourseintention())) {
                    ToastHelper.showToast(getActivity(), "课程意向不能为空");
                    break;
                }
                saveData();
                break;
            case R.id.tv_xy:
                // Opens the agreement screen with no result expected, and the user still has to
                // tick the checkbox by hand.
                intent = new Intent();
                intent.setClass(getActivity(), AgreementActivity.class);
                getActivity().startActivity(intent);

                break;
            default:
                break;
        }
    }

    // Copies the collected info into a new request bean and submits it once the agreement is checked
    private void saveData() {
        // An unchecked agreement skips the request entirely and shows a dialog instead.
        if (cb.isChecked()) {
            // A fresh bean is built instead of posting applyQuateLioBean, so only the fields copied
            // below are sent. String fields that are null stay unset rather than being copied as
            // null.
            DetailedInformationBean applyQuateLioBean1 = new DetailedInformationBean();
            DetailedInformationBean.UserExtinfoBean userExtinfoBean = new DetailedInformationBean.UserExtinfoBean();
            if (applyQuateLioBean.getUser_extinfo().getTruename() != null) {
                userExtinfoBean.setTruename(applyQuateLioBean.getUser_extinfo().getTruename());
            }
            if (applyQuateLioBean.getUser_extinfo().getEmail() != null) {
                userExtinfoBean.setEmail(applyQuateLioBean.getUser_extinfo().getEmail());
            }
            if (applyQuateLioBean.getUser_extinfo().getWxnum() != null) {
                userExtinfoBean.setWxnum(applyQuateLioBean.getUser_extinfo().getWxnum());
            }
            if (applyQuateLioBean.getUser_extinfo().getGraduation_shcool() != null) {
                userExtinfoBean.setGraduation_shcool(applyQuateLioBean.getUser_extinfo().getGraduation_shcool());
            }
            if (applyQuateLioBean.getUser_extinfo().getGraduation_major() != null) {
                userExtinfoBean.setGraduation_major(applyQuateLioBean.getUser_extinfo().getGraduation_major());
            }
            if (applyQuateLioBean.getUser_extinfo().getSpecialty() != null) {
                userExtinfoBean.setSpecialty(applyQuateLioBean.getUser_extinfo().getSpecialty());
            }
            if (applyQuateLioBean.getUser_extinfo().getExperience() != null) {
                userExtinfoBean.setExperience(applyQuateLioBean.getUser_extinfo().getExperience());
            }

            if (applyQuateLioBean.getUser_extinfo().getCourseintention() != null) {
                userExtinfoBean.setCourseintention(applyQuateLioBean.getUser_extinfo().getCourseintention());
            }
            // The three int flags are copied without any check, so a value the user never touched
            // is still sent as whatever the bean currently holds.
            userExtinfoBean.setIdentity(applyQuateLioBean.getUser_extinfo().getIdentity());
            userExtinfoBean.setIs_freelance(applyQuateLioBean.getUser_extinfo().getIs_freelance());
            userExtinfoBean.setHas_experience(applyQuateLioBean.getUser_extinfo().getHas_experience());
            applyQuateLioBean1.setExtinfo(userExtinfoBean);
            // Base info comes from applyQuateLioBean.getUser_baseinfo(), which this fragment never
            // changes, so it is sent as it was received in the constructor.
            DetailedInformationBean.UserBaseinfoBean userBaseinfoBean = new DetailedInformationBean.UserBaseinfoBean();
            if (applyQuateLioBean.getUser_baseinfo().getName() != null) {
                userBaseinfoBean.setName(applyQuateLioBean.getUser_baseinfo().getName());
            }
            if (applyQuateLioBean.getUser_baseinfo().getSex() != null) {
                userBaseinfoBean.setSex(applyQuateLioBean.getUser_baseinfo().getSex());
            }
            if (applyQuateLioBean.getUser_baseinfo().getBirth() != null) {
                userBaseinfoBean.setBirth(applyQuateLioBean.getUser_baseinfo().getBirth());
            }
            if (applyQuateLioBean.getUser_baseinfo().getCity() != null) {
                userBaseinfoBean.setCity(applyQuateLioBean.getUser_baseinfo().getCity());
            }
            if (applyQuateLioBean.getUser_baseinfo().getJob() != null) {
                userBaseinfoBean.setJob(applyQuateLioBean.getUser_baseinfo().getJob());
            }
            applyQuateLioBean1.setBaseinfo(userBaseinfoBean);
            // Request metadata comes from global AppConfig values, while maketype and isapply are
            // fixed string literals set on every submission.
            applyQuateLioBean1.setClient(AppConfig.appType);
            applyQuateLioBean1.setUmiid(AppConfig.userUmiid);
            applyQuateLioBean1.setVersion(AppConfig.appVersionName);
            applyQuateLioBean1.setMaketype("2");
            applyQuateLioBean1.setIsapply("1");
            applyQuateLioBean1.setUtoken(AppConfig.userUtoken);
            // The request is serialized with GsonUtil.toJson2 and posted to ApiUrls.makeTutaUrl
            // under the tag POST_JOIN_TALEN_TPOOL. Passing this routes the outcome to analysisData
            // or errorhandle.
            applyQuateLioModel.postDetailedInfo(getActivity(), "POST_JOIN_TALEN_TPOOL", ApiUrls.makeTutaUrl,
                    GsonUtil.toJson2(applyQuateLioBean1), true, true, false, this
            );
        } else {
            // Only the dialog's cancel button stays visible, labelled to dismiss it; setOkgGone
            // hides the ok button before show.
            MyDialog myDialog = new MyDialog(getActivity(), "请阅读星河导师协议并勾选", "");
            myDialog.setCanel("知道了", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures the local myDialog, which works because that variable
                    // is never reassigned.
                    myDialog.dismiss();
                }
            });
            myDialog.setOkgGone();
            myDialog.show();
        }

    }

    /**
     * Nothing is deferred to lazy loading, because all setup happens in onCreateView.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 按结果码处理相应的业务逻辑
        switch (resultCode) {
            case AppMessageValues.EDIT_YIXIANG:
                // data and its extras are used without null checks. If NEW_DATA is absent,
                // intention is null: the text view shows empty and the bean's intention becomes
                // null, so the next submit tap shows the empty-intention toast.
                Bundle bundle = data.getExtras();
                String intention = bundle.getString("NEW_DATA");
                tvCourseIntentionContent.setText(intention);
                userExtinfoBean.setCourseintention(intention);
                break;
        }
    }

    @Override
    public void analysisData(String requestStatus, Object object, int code) {
        // Runs for whatever response reaches this callback. requestStatus, object and code are
        // ignored, and the success toast always shows.
        ToastHelper.showToast(getActivity(), "申请成功请等待审核");
        // Marks the host activity's own intent with a refresh extra.
        getActivity().getIntent().putExtra("refresh ", "refresh");
        // Job and sex are copied into AppConfig before SpUtils.clearUserInfo, and only when
        // non-null, so a null keeps the previous global value.
        if (applyQuateLioBean.getUser_baseinfo().getJob() != null) {
            AppConfig.userJob = applyQuateLioBean.getUser_baseinfo().getJob();
        }
        if (applyQuateLioBean.getUser_baseinfo().getSex() != null) {
            AppConfig.userSex = applyQuateLioBean.getUser_baseinfo().getSex();
        }
        SpUtils.clearUserInfo(getActivity());
        // Finishing the host activity closes this fragment together with the screen that holds it.
        getActivity().finish();
    }

    @Override
    public void errorhandle(String requestStatus, Call request, Exception e, int code) {
    }
}
