/*
 * Wires the views of the second application-form fragment into that fragment's fields and releases
 * them later. The constructor looks up each view by its resource id in the given source view and
 * assigns it, cast to the field's type, directly onto the target. unbind first drops the binding's
 * own reference and then sets every one of those fields back to null. The two methods must be
 * called in that order. unbind works only once, because a second call finds the stored target
 * already null and throws.
 */
package com.quatelio.artfire.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.views.MyListView;

/**
 * Binds the views of JoinQuateLioSecondFragment by id and clears them again in unbind. It holds the
 * target only between those two calls.
 */
public class JoinQuateLioSecondFragment_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind clears it; a null value marks the bindings as already
   * released.
   */
  private JoinQuateLioSecondFragment target;

  /**
   * Runs on the UI thread, and source is the inflated root that holds all the ids below. Each
   * lookup is required, so a missing id or a view of another class makes ButterKnife throw, with
   * the quoted field name in its message, and the fields after it stay unset.
   */
  @UiThread
  public JoinQuateLioSecondFragment_ViewBinding(JoinQuateLioSecondFragment target, View source) {
    this.target = target;

    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvRealNameContent = Utils.findRequiredViewAsType(source, R.id.tv_real_name_content, "field 'tvRealNameContent'", TextView.class);
    target.rlEditRealName = Utils.findRequiredViewAsType(source, R.id.rl_edit_real_name, "field 'rlEditRealName'", RelativeLayout.class);
    target.tvRealIdContent = Utils.findRequiredViewAsType(source, R.id.tv_real_id_content, "field 'tvRealIdContent'", TextView.class);
    target.rlEditId = Utils.findRequiredViewAsType(source, R.id.rl_edit_id, "field 'rlEditId'", RelativeLayout.class);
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
    // This is the only lookup cast to the app's own MyListView rather than a platform widget, so
    // the layout must hold that class under this id.
    target.lvExperience = Utils.findRequiredViewAsType(source, R.id.lv_experience, "field 'lvExperience'", MyListView.class);
    target.rlEditExperience = Utils.findRequiredViewAsType(source, R.id.rl_edit_experience, "field 'rlEditExperience'", RelativeLayout.class);
    target.tvApplyFragmentSecondNext = Utils.findRequiredViewAsType(source, R.id.tv_apply_fragment_second_next, "field 'tvApplyFragmentSecondNext'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local so it can be cleared before the fields are nulled; a
    // repeated call then fails at the null check instead of touching the fragment again.
    JoinQuateLioSecondFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the fragment drop its view references, and any fragment code that
    // reads them after unbind sees null.
    target.tvRealName = null;
    target.tvRealNameContent = null;
    target.rlEditRealName = null;
    target.tvRealIdContent = null;
    target.rlEditId = null;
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
  }
}
