/*
 * Connects fields of an EditUserDataActivity to views in its layout, and later disconnects them.
 * The single-argument constructor takes the activity's window decor view and passes it to the
 * two-argument constructor. That constructor lets the base binding run first, then looks up each
 * view by resource id and stores it in a field of the activity. unbind reverses this: it drops the
 * stored activity, nulls each field the constructor set, and then lets the base class clear its
 * own part. The activity reference is the only state shared between the constructor and unbind,
 * and it lets unbind succeed once per binding.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.CircleProgress;
import com.quatelio.artfire.views.MyListView;

/**
 * The superclass gets the same activity and source view before any lookup here, so whatever it
 * binds is in place before this class adds the profile-editing fields.
 */
public class EditUserDataActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind, which sets it to null so that a repeated unbind call
   * can be detected.
   */
  private EditUserDataActivity activity;

  /**
   * Binds straight to an activity by searching the window's decor view, the root of the whole
   * window hierarchy. The activity's content must therefore already be set, or the first required
   * lookup throws. The annotation marks it for the UI thread, since it reads views.
   */
  @UiThread
  public EditUserDataActivity_ViewBinding(EditUserDataActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Binds against a caller-chosen root view; every lookup below searches only inside source.
   */
  @UiThread
  public EditUserDataActivity_ViewBinding(EditUserDataActivity activity, View source) {
    // Runs before this class's lookups, and unbind mirrors the order by clearing these fields
    // before calling super.unbind.
    super(activity, source);

    // Kept so that unbind knows which activity's fields to clear.
    this.activity = activity;

    // Each ButterKnife lookup finds the view with the given id under source and casts it to the
    // given class. It throws IllegalStateException naming the field from the description string if
    // the id is absent or the view has another type. A failure stops the constructor part-way. For
    // example, if R.id.tv_name were missing, tvIcon, rlIcon, icon and tvTit would already be set
    // and every later field would stay unset.
    activity.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
    // The class argument must match what the layout holds at each id. Here rl_icon must be an
    // ImageView or a subclass, while rl_edit_icon below must be a RelativeLayout. Changing a
    // view's type in the layout means changing both the field and this argument.
    activity.rlIcon = Utils.findRequiredViewAsType(source, R.id.rl_icon, "field 'rlIcon'", ImageView.class);
    activity.icon = Utils.findRequiredViewAsType(source, R.id.rl_edit_icon, "field 'icon'", RelativeLayout.class);
    activity.tvTit = Utils.findRequiredViewAsType(source, R.id.tv_tit, "field 'tvTit'", TextView.class);
    activity.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    activity.name = Utils.findRequiredViewAsType(source, R.id.rl_edit_name, "field 'name'", RelativeLayout.class);
    activity.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    activity.tvSexContent = Utils.findRequiredViewAsType(source, R.id.tv_sex_content, "field 'tvSexContent'", TextView.class);
    activity.sex = Utils.findRequiredViewAsType(source, R.id.rl_edit_sex, "field 'sex'", RelativeLayout.class);
    activity.tvBir = Utils.findRequiredViewAsType(source, R.id.tv_bir, "field 'tvBir'", TextView.class);
    activity.tvBirContent = Utils.findRequiredViewAsType(source, R.id.tv_bir_content, "field 'tvBirContent'", TextView.class);
    activity.bri = Utils.findRequiredViewAsType(source, R.id.rl_edit_bri, "field 'bri'", RelativeLayout.class);
    activity.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    activity.tvCityContent = Utils.findRequiredViewAsType(source, R.id.tv_city_content, "field 'tvCityContent'", TextView.class);
    activity.city = Utils.findRequiredViewAsType(source, R.id.rl_edit_city, "field 'city'", RelativeLayout.class);
    activity.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    activity.tvJobContent = Utils.findRequiredViewAsType(source, R.id.tv_job_content, "field 'tvJobContent'", TextView.class);
    activity.job = Utils.findRequiredViewAsType(source, R.id.rl_edit_job, "field 'job'", RelativeLayout.class);
    activity.ivEditUserDataBg = Utils.findRequiredViewAsType(source, R.id.iv_edit_user_data_bg, "field 'ivEditUserDataBg'", ImageView.class);
    activity.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    activity.tvJobEducation = Utils.findRequiredViewAsType(source, R.id.tv_job_education, "field 'tvJobEducation'", TextView.class);
    activity.education = Utils.findRequiredViewAsType(source, R.id.rl_edit_education, "field 'education'", RelativeLayout.class);
    activity.tvIndustry = Utils.findRequiredViewAsType(source, R.id.tv_industry, "field 'tvIndustry'", TextView.class);
    activity.tvIndustryContent = Utils.findRequiredViewAsType(source, R.id.tv_industry_content, "field 'tvIndustryContent'", TextView.class);
    activity.industry = Utils.findRequiredViewAsType(source, R.id.rl_edit_industry, "field 'industry'", RelativeLayout.class);
    // cpEditProgress uses the app's own CircleProgress type, so the element at cp_edit_progress
    // must be that class or a subclass of it.
    activity.cpEditProgress = Utils.findRequiredViewAsType(source, R.id.cp_edit_progress, "field 'cpEditProgress'", CircleProgress.class);
    activity.tvEditNum = Utils.findRequiredViewAsType(source, R.id.tv_edit_num, "field 'tvEditNum'", TextView.class);
    activity.tvEditStep = Utils.findRequiredViewAsType(source, R.id.tv_edit_step, "field 'tvEditStep'", TextView.class);
    activity.tvEditReceive = Utils.findRequiredViewAsType(source, R.id.tv_edit_receive, "field 'tvEditReceive'", TextView.class);
    // The iv_selected_ ids each give one ImageView. This class only binds them; what they display
    // is left to the activity.
    activity.ivSelectedName = Utils.findRequiredViewAsType(source, R.id.iv_selected_name, "field 'ivSelectedName'", ImageView.class);
    activity.ivSelectedSex = Utils.findRequiredViewAsType(source, R.id.iv_selected_sex, "field 'ivSelectedSex'", ImageView.class);
    activity.ivSelectedBir = Utils.findRequiredViewAsType(source, R.id.iv_selected_bir, "field 'ivSelectedBir'", ImageView.class);
    activity.ivSelectedCity = Utils.findRequiredViewAsType(source, R.id.iv_selected_city, "field 'ivSelectedCity'", ImageView.class);
    activity.ivSelectedJob = Utils.findRequiredViewAsType(source, R.id.iv_selected_job, "field 'ivSelectedJob'", ImageView.class);
    activity.ivSelectedIndustry = Utils.findRequiredViewAsType(source, R.id.iv_selected_industry, "field 'ivSelectedIndustry'", ImageView.class);
    activity.ivSelectedEducation = Utils.findRequiredViewAsType(source, R.id.iv_selected_education, "field 'ivSelectedEducation'", ImageView.class);
    // The lookups from here on follow the same rule as the ones above. A missing id among them,
    // such as rl_edit_eamil or rl_edit_weixin, throws after all the earlier fields have been
    // assigned.
    activity.real = Utils.findRequiredViewAsType(source, R.id.rl_edit_real_name, "field 'real'", RelativeLayout.class);
    activity.tvRealNameContent = Utils.findRequiredViewAsType(source, R.id.tv_real_name_content, "field 'tvRealNameContent'", TextView.class);
    activity.ivSelectedRealName = Utils.findRequiredViewAsType(source, R.id.iv_selected_real_name, "field 'ivSelectedRealName'", ImageView.class);
    activity.id = Utils.findRequiredViewAsType(source, R.id.rl_edit_id, "field 'id'", RelativeLayout.class);
    activity.tvRealIdContent = Utils.findRequiredViewAsType(source, R.id.tv_real_id_content, "field 'tvRealIdContent'", TextView.class);
    activity.ivSelectedRealId = Utils.findRequiredViewAsType(source, R.id.iv_selected_real_id, "field 'ivSelectedRealId'", ImageView.class);
    activity.eamil = Utils.findRequiredViewAsType(source, R.id.rl_edit_eamil, "field 'eamil'", RelativeLayout.class);
    activity.tvEamilContent = Utils.findRequiredViewAsType(source, R.id.tv_eamil_content, "field 'tvEamilContent'", TextView.class);
    activity.ivSelectedEamilContent = Utils.findRequiredViewAsType(source, R.id.iv_selected_eamil_content, "field 'ivSelectedEamilContent'", ImageView.class);
    activity.tvWeixinContent = Utils.findRequiredViewAsType(source, R.id.tv_weixin_content, "field 'tvWeixinContent'", TextView.class);
    activity.weixin = Utils.findRequiredViewAsType(source, R.id.rl_edit_weixin, "field 'weixin'", RelativeLayout.class);
    activity.ivSelectedRweixinContent = Utils.findRequiredViewAsType(source, R.id.iv_selected_rweixin_content, "field 'ivSelectedRweixinContent'", ImageView.class);
    activity.tvGraduationSchoolContent = Utils.findRequiredViewAsType(source, R.id.tv_graduation_school_content, "field 'tvGraduationSchoolContent'", TextView.class);
    activity.uniteSchool = Utils.findRequiredViewAsType(source, R.id.rl_edit_graduation_school, "field 'uniteSchool'", RelativeLayout.class);
    activity.ivSelectedGraduationSchoolContent = Utils.findRequiredViewAsType(source, R.id.iv_selected_graduation_school_content, "field 'ivSelectedGraduationSchoolContent'", ImageView.class);
    activity.tvMajorContent = Utils.findRequiredViewAsType(source, R.id.tv_major_content, "field 'tvMajorContent'", TextView.class);
    activity.major = Utils.findRequiredViewAsType(source, R.id.rl_edit_major, "field 'major'", RelativeLayout.class);
    activity.ivSelectedMajorContent = Utils.findRequiredViewAsType(source, R.id.iv_selected_major_content, "field 'ivSelectedMajorContent'", ImageView.class);
    activity.tvFieldContent = Utils.findRequiredViewAsType(source, R.id.tv_field_content, "field 'tvFieldContent'", TextView.class);
    activity.field = Utils.findRequiredViewAsType(source, R.id.rl_edit_field, "field 'field'", RelativeLayout.class);
    activity.ivSelectedFieldContent = Utils.findRequiredViewAsType(source, R.id.iv_selected_field_content, "field 'ivSelectedFieldContent'", ImageView.class);
    // lvExperience must be the app's MyListView or a subclass, so a plain ListView at
    // lv_experience would fail the cast check.
    activity.lvExperience = Utils.findRequiredViewAsType(source, R.id.lv_experience, "field 'lvExperience'", MyListView.class);
    activity.experience = Utils.findRequiredViewAsType(source, R.id.rl_edit_experience, "field 'experience'", RelativeLayout.class);
    activity.tvExperienceContent = Utils.findRequiredViewAsType(source, R.id.tv_experience_content, "field 'tvExperienceContent'", TextView.class);
    activity.ivSelectedExperience = Utils.findRequiredViewAsType(source, R.id.iv_selected_experience, "field 'ivSelectedExperience'", ImageView.class);
  }

  /**
   * Releases the activity's references to views so they are not held after unbind. The fields are
   * nulled in the order they were bound, and then the base class clears its own bindings.
   */
  @Override
  public void unbind() {
    EditUserDataActivity activity = this.activity;
    // A second call finds the reference already null and throws, so callers must unbind at most
    // once per binding.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first, and the clearing below works through the local
    // copy.
    this.activity = null;

    // Each field assigned in the constructor needs a matching line in this list. A field added
    // above without one would keep its view reachable from the activity after unbind.
    activity.tvIcon = null;
    activity.rlIcon = null;
    activity.icon = null;
    activity.tvTit = null;
    activity.tvName = null;
    activity.name = null;
    activity.tvSex = null;
    activity.tvSexContent = null;
    activity.sex = null;
    activity.tvBir = null;
    activity.tvBirContent = null;
    activity.bri = null;
    activity.tvCity = null;
    activity.tvCityContent = null;
    activity.city = null;
    activity.tvJob = null;
    activity.tvJobContent = null;
    activity.job = null;
    activity.ivEditUserDataBg = null;
    activity.tvEducation = null;
    activity.tvJobEducation = null;
    activity.education = null;
    activity.tvIndustry = null;
    activity.tvIndustryContent = null;
    activity.industry = null;
    activity.cpEditProgress = null;
    activity.tvEditNum = null;
    activity.tvEditStep = null;
    activity.tvEditReceive = null;
    activity.ivSelectedName = null;
    activity.ivSelectedSex = null;
    activity.ivSelectedBir = null;
    activity.ivSelectedCity = null;
    activity.ivSelectedJob = null;
    activity.ivSelectedIndustry = null;
    activity.ivSelectedEducation = null;
    activity.real = null;
    activity.tvRealNameContent = null;
    activity.ivSelectedRealName = null;
    activity.id = null;
    activity.tvRealIdContent = null;
    activity.ivSelectedRealId = null;
    activity.eamil = null;
    activity.tvEamilContent = null;
    activity.ivSelectedEamilContent = null;
    activity.tvWeixinContent = null;
    activity.weixin = null;
    activity.ivSelectedRweixinContent = null;
    activity.tvGraduationSchoolContent = null;
    activity.uniteSchool = null;
    activity.ivSelectedGraduationSchoolContent = null;
    activity.tvMajorContent = null;
    activity.major = null;
    activity.ivSelectedMajorContent = null;
    activity.tvFieldContent = null;
    activity.field = null;
    activity.ivSelectedFieldContent = null;
    activity.lvExperience = null;
    activity.experience = null;
    activity.tvExperienceContent = null;
    activity.ivSelectedExperience = null;

    // Runs last, mirroring the constructor, where the base class bound first.
    super.unbind();
  }
}
