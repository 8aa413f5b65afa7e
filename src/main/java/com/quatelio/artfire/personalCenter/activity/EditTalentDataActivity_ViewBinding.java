/*
 * Connects EditTalentDataActivity's view fields to the views in its layout and clears them again.
 * The one-argument constructor searches the activity window's decor view. The two-argument
 * constructor first runs the base binding, then sets each field through a required, typed lookup
 * by id. unbind works once: it drops the target, nulls every field and then calls the base unbind.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;
import com.quatelio.artfire.views.MyListView;

public class EditTalentDataActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity until unbind; null means the bindings were already cleared.
   */
  private EditTalentDataActivity target;

  @UiThread
  public EditTalentDataActivity_ViewBinding(EditTalentDataActivity target) {
    // The decor view is the root of the whole window, so any id in the activity's layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditTalentDataActivity_ViewBinding(EditTalentDataActivity target, View source) {
    // The base binding handles the base activity's own fields before this class sets its fields.
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the field name
    // string appears in that error. For example, lv_experience must be a MyListView.
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvRealNameContent = Utils.findRequiredViewAsType(source, R.id.tv_real_name_content, "field 'tvRealNameContent'", TextView.class);
    target.rlEditRealName = Utils.findRequiredViewAsType(source, R.id.rl_edit_real_name, "field 'rlEditRealName'", RelativeLayout.class);
    target.tvEamil = Utils.findRequiredViewAsType(source, R.id.tv_eamil, "field 'tvEamil'", TextView.class);
    target.tvEamilContent = Utils.findRequiredViewAsType(source, R.id.tv_eamil_content, "field 'tvEamilContent'", TextView.class);
    target.rlEditEamil = Utils.findRequiredViewAsType(source, R.id.rl_edit_eamil, "field 'rlEditEamil'", RelativeLayout.class);
    target.tvWeixin = Utils.findRequiredViewAsType(source, R.id.tv_weixin, "field 'tvWeixin'", TextView.class);
    target.tvWeixinContent = Utils.findRequiredViewAsType(source, R.id.tv_weixin_content, "field 'tvWeixinContent'", TextView.class);
    target.rlEditWeixin = Utils.findRequiredViewAsType(source, R.id.rl_edit_weixin, "field 'rlEditWeixin'", RelativeLayout.class);
    target.tvGraduationSchool = Utils.findRequiredViewAsType(source, R.id.tv_graduation_school, "field 'tvGraduationSchool'", TextView.class);
    target.tvGraduationSchoolContent = Utils.findRequiredViewAsType(source, R.id.tv_graduation_school_content, "field 'tvGraduationSchoolContent'", TextView.class);
    target.rlEditGraduationSchool = Utils.findRequiredViewAsType(source, R.id.rl_edit_graduation_school, "field 'rlEditGraduationSchool'", RelativeLayout.class);
    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    target.tvMajorContent = Utils.findRequiredViewAsType(source, R.id.tv_major_content, "field 'tvMajorContent'", TextView.class);
    target.rlEditMajor = Utils.findRequiredViewAsType(source, R.id.rl_edit_major, "field 'rlEditMajor'", RelativeLayout.class);
    target.tvField = Utils.findRequiredViewAsType(source, R.id.tv_field, "field 'tvField'", TextView.class);
    target.tvFieldContent = Utils.findRequiredViewAsType(source, R.id.tv_field_content, "field 'tvFieldContent'", TextView.class);
    target.rlEditField = Utils.findRequiredViewAsType(source, R.id.rl_edit_field, "field 'rlEditField'", RelativeLayout.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    target.tvExperienceContent = Utils.findRequiredViewAsType(source, R.id.tv_experience_content, "field 'tvExperienceContent'", TextView.class);
    target.lvExperience = Utils.findRequiredViewAsType(source, R.id.lv_experience, "field 'lvExperience'", MyListView.class);
    target.rlEditExperience = Utils.findRequiredViewAsType(source, R.id.rl_edit_experience, "field 'rlEditExperience'", RelativeLayout.class);
    target.tvApplyFragmentSecondNext = Utils.findRequiredViewAsType(source, R.id.tv_apply_fragment_second_next, "field 'tvApplyFragmentSecondNext'", TextView.class);
  }

  @Override
  public void unbind() {
    EditTalentDataActivity target = this.target;
    // A second unbind call fails here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity stop holding its views once unbound.
    target.tvRealName = null;
    target.tvRealNameContent = null;
    target.rlEditRealName = null;
    target.tvEamil = null;
    target.tvEamilContent = null;
    target.rlEditEamil = null;
    target.tvWeixin = null;
    target.tvWeixinContent = null;
    target.rlEditWeixin = null;
    target.tvGraduationSchool = null;
    target.tvGraduationSchoolContent = null;
    target.rlEditGraduationSchool = null;
    target.tvMajor = null;
    target.tvMajorContent = null;
    target.rlEditMajor = null;
    target.tvField = null;
    target.tvFieldContent = null;
    target.rlEditField = null;
    target.tvExperience = null;
    target.tvExperienceContent = null;
    target.lvExperience = null;
    target.rlEditExperience = null;
    target.tvApplyFragmentSecondNext = null;

    // The base fields are cleared last, after this class's fields.
    super.unbind();
  }
}
