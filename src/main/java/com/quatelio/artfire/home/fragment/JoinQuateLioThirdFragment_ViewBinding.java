/*
 * Wires a JoinQuateLioThirdFragment's view fields to the views of its inflated layout and later
 * releases them. The constructor looks up each of sixteen ids under the given root view and
 * assigns the typed view to the matching fragment field. unbind clears the stored fragment and
 * sets every one of those fields back to null. The two are paired, and unbind is valid only once
 * per binding.
 */
package com.quatelio.artfire.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class JoinQuateLioThirdFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled. It becomes null after unbind, which is how a repeated unbind
   * is detected.
   */
  private JoinQuateLioThirdFragment target;

  @UiThread
  public JoinQuateLioThirdFragment_ViewBinding(JoinQuateLioThirdFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent under source or the
    // view is not of the requested class. A layout change that drops or retypes one of these views
    // therefore breaks binding at once rather than later.
    target.tvCourseIntention = Utils.findRequiredViewAsType(source, R.id.tv_course_intention, "field 'tvCourseIntention'", TextView.class);
    target.tvCourseIntentionContent = Utils.findRequiredViewAsType(source, R.id.tv_course_intention_content, "field 'tvCourseIntentionContent'", TextView.class);
    target.rlEditCourseIntention = Utils.findRequiredViewAsType(source, R.id.rl_edit_course_intention, "field 'rlEditCourseIntention'", RelativeLayout.class);
    target.tvExperienceLeft = Utils.findRequiredViewAsType(source, R.id.tv_experience_left, "field 'tvExperienceLeft'", TextView.class);
    target.tvExperienceRight = Utils.findRequiredViewAsType(source, R.id.tv_experience_right, "field 'tvExperienceRight'", TextView.class);
    target.llHasExperience = Utils.findRequiredViewAsType(source, R.id.ll_has_experience, "field 'llHasExperience'", LinearLayout.class);
    target.tvIdentityLeft = Utils.findRequiredViewAsType(source, R.id.tv_identity_left, "field 'tvIdentityLeft'", TextView.class);
    target.tvIdentityRight = Utils.findRequiredViewAsType(source, R.id.tv_identity_right, "field 'tvIdentityRight'", TextView.class);
    target.llIdentity = Utils.findRequiredViewAsType(source, R.id.ll_identity, "field 'llIdentity'", LinearLayout.class);
    target.tvFreelanceLeft = Utils.findRequiredViewAsType(source, R.id.tv_freelance_left, "field 'tvFreelanceLeft'", TextView.class);
    target.tvFreelanceRight = Utils.findRequiredViewAsType(source, R.id.tv_freelance_right, "field 'tvFreelanceRight'", TextView.class);
    target.llIsFreelance = Utils.findRequiredViewAsType(source, R.id.ll_is_freelance, "field 'llIsFreelance'", LinearLayout.class);
    target.tvFragmentThirdSubmit = Utils.findRequiredViewAsType(source, R.id.tv_fragment_third_submit, "field 'tvFragmentThirdSubmit'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvXy = Utils.findRequiredViewAsType(source, R.id.tv_xy, "field 'tvXy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinQuateLioThirdFragment target = this.target;
    // A second unbind on the same binding throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding holds no reference to the fragment after this
    // call.
    this.target = null;

    // Nulling the fields lets the views of a destroyed layout be collected while the fragment
    // object itself lives on.
    target.tvCourseIntention = null;
    target.tvCourseIntentionContent = null;
    target.rlEditCourseIntention = null;
    target.tvExperienceLeft = null;
    target.tvExperienceRight = null;
    target.llHasExperience = null;
    target.tvIdentityLeft = null;
    target.tvIdentityRight = null;
    target.llIdentity = null;
    target.tvFreelanceLeft = null;
    target.tvFreelanceRight = null;
    target.llIsFreelance = null;
    target.tvFragmentThirdSubmit = null;
    target.cb = null;
    target.tv = null;
    target.tvXy = null;
  }
}
