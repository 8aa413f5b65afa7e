/*
 * Finds each of UserHomeActivity's view fields inside a root view, casts it and assigns it, and
 * clears them all again in unbind. The one-argument constructor uses the activity window's decor
 * view as that root. The two-argument one runs the base class binding first and then does its own
 * lookups. Utils.findRequiredViewAsType throws when an id is not found or has the wrong type, and
 * the quoted field name goes into that error message. unbind works only once: it nulls target
 * first, so a second call throws before touching any field.
 */
package com.quatelio.artfire.personalCenter.activity;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class UserHomeActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Holds the activity from construction until unbind. Null here means the bindings were already
   * cleared.
   */
  private UserHomeActivity target;

  @UiThread
  public UserHomeActivity_ViewBinding(UserHomeActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserHomeActivity_ViewBinding(UserHomeActivity target, View source) {
    // The base class binds its own fields first, and those are only released after this class's
    // fields in unbind.
    super(target, source);

    this.target = target;

    // Every lookup here is required, so a layout without one of these ids fails at bind time
    // rather than later when the field is used.
    target.imgBig = Utils.findRequiredViewAsType(source, R.id.img_big, "field 'imgBig'", ImageView.class);
    target.imgUserIcon = Utils.findRequiredViewAsType(source, R.id.img_user_icon, "field 'imgUserIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvUmiid = Utils.findRequiredViewAsType(source, R.id.tv_umiid, "field 'tvUmiid'", TextView.class);
    target.ivSex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'ivSex'", ImageView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
    target.tvConstellation = Utils.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
    target.tvJob = Utils.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
    target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", LinearLayout.class);
    target.tvFans = Utils.findRequiredViewAsType(source, R.id.tv_fans, "field 'tvFans'", TextView.class);
    target.tvFocus = Utils.findRequiredViewAsType(source, R.id.tv_focus, "field 'tvFocus'", TextView.class);
    target.tvStudent = Utils.findRequiredViewAsType(source, R.id.tv_student, "field 'tvStudent'", TextView.class);
    target.isVip = Utils.findRequiredViewAsType(source, R.id.is_vip, "field 'isVip'", ImageView.class);
    target.imgLevel = Utils.findRequiredViewAsType(source, R.id.img_level, "field 'imgLevel'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.rlTeacher = Utils.findRequiredViewAsType(source, R.id.rl_teacher, "field 'rlTeacher'", RelativeLayout.class);
    target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
    target.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.rlArtist = Utils.findRequiredViewAsType(source, R.id.rl_artist, "field 'rlArtist'", RelativeLayout.class);
    target.btnFocus = Utils.findRequiredViewAsType(source, R.id.btn_focus, "field 'btnFocus'", TextView.class);
    target.ivFocus = Utils.findRequiredViewAsType(source, R.id.iv_focus, "field 'ivFocus'", ImageView.class);
    target.tvSpeciality = Utils.findRequiredViewAsType(source, R.id.tv_speciality, "field 'tvSpeciality'", TextView.class);
    target.llExperience = Utils.findRequiredViewAsType(source, R.id.ll_experience, "field 'llExperience'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
    // This one uses findRequiredView without a type argument, so studentLine is assigned as a
    // plain View with no cast.
    target.studentLine = Utils.findRequiredView(source, R.id.student_line, "field 'studentLine'");
    target.llStudent = Utils.findRequiredViewAsType(source, R.id.ll_student, "field 'llStudent'", LinearLayout.class);
    target.llSpeciality = Utils.findRequiredViewAsType(source, R.id.ll_speciality, "field 'llSpeciality'", LinearLayout.class);
    target.tvExperience = Utils.findRequiredViewAsType(source, R.id.tv_experience, "field 'tvExperience'", TextView.class);
    target.tabLayoutUserHome = Utils.findRequiredViewAsType(source, R.id.tab_layout_user_home, "field 'tabLayoutUserHome'", TabLayout.class);
    target.llFans = Utils.findRequiredViewAsType(source, R.id.ll_fans, "field 'llFans'", LinearLayout.class);
    target.llFocus = Utils.findRequiredViewAsType(source, R.id.ll_focus, "field 'llFocus'", LinearLayout.class);
    target.llSpeciality2 = Utils.findRequiredViewAsType(source, R.id.ll_speciality2, "field 'llSpeciality2'", LinearLayout.class);
    target.ivUploading = Utils.findRequiredViewAsType(source, R.id.iv_uploading, "field 'ivUploading'", ImageView.class);
    target.llPraise = Utils.findRequiredViewAsType(source, R.id.ll_praise, "field 'llPraise'", LinearLayout.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    target.rluserIconSide = Utils.findRequiredViewAsType(source, R.id.rl_user_icon_side, "field 'rluserIconSide'", RelativeLayout.class);
    target.tvTitleFocus = Utils.findRequiredViewAsType(source, R.id.tv_title_focus, "field 'tvTitleFocus'", TextView.class);
    target.tvLevelName = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tvLevelName'", TextView.class);
    target.ivLevelNum = Utils.findRequiredViewAsType(source, R.id.iv_level_num, "field 'ivLevelNum'", ImageView.class);
  }

  @Override
  public void unbind() {
    UserHomeActivity target = this.target;
    // Reading into a local and checking for null stops a second unbind with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the guard above trips on any later call even if
    // clearing a field fails.
    this.target = null;

    // Each field set in the constructor is nulled here in the same order, so the activity keeps no
    // reference to these views after unbind.
    target.imgBig = null;
    target.imgUserIcon = null;
    target.tvName = null;
    target.tvUmiid = null;
    target.ivSex = null;
    target.tvCity = null;
    target.tvConstellation = null;
    target.tvJob = null;
    target.llName = null;
    target.tvFans = null;
    target.tvFocus = null;
    target.tvStudent = null;
    target.isVip = null;
    target.imgLevel = null;
    target.tvLevel = null;
    target.rlTeacher = null;
    target.ivVip = null;
    target.rlVip = null;
    target.iv3 = null;
    target.rlArtist = null;
    target.btnFocus = null;
    target.ivFocus = null;
    target.tvSpeciality = null;
    target.llExperience = null;
    target.mViewPager = null;
    target.studentLine = null;
    target.llStudent = null;
    target.llSpeciality = null;
    target.tvExperience = null;
    target.tabLayoutUserHome = null;
    target.llFans = null;
    target.llFocus = null;
    target.llSpeciality2 = null;
    target.ivUploading = null;
    target.llPraise = null;
    target.tvPraise = null;
    target.rluserIconSide = null;
    target.tvTitleFocus = null;
    target.tvLevelName = null;
    target.ivLevelNum = null;

    // The base unbind runs last, after this class's fields are cleared, which reverses the
    // constructor's order.
    super.unbind();
  }
}
