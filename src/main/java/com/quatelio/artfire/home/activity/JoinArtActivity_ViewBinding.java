/*
 * Butter Knife binding for JoinArtActivity. The constructor looks up four required TextViews and
 * two LinearLayouts in the source view and assigns them to the activity's package-visible fields.
 * unbind nulls those same fields, then lets BaseActivity_ViewBinding unbind.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

public class JoinArtActivity_ViewBinding extends BaseActivity_ViewBinding {
  private JoinArtActivity target;

  @UiThread
  public JoinArtActivity_ViewBinding(JoinArtActivity target) {
    // Without an explicit source, the activity's decor view is searched, which covers the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinArtActivity_ViewBinding(JoinArtActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field, if an id is missing or has another view
    // type. A layout change must therefore keep these ids and classes.
    target.tvJoinRencai = Utils.findRequiredViewAsType(source, R.id.tv_join_rencai, "field 'tvJoinRencai'", TextView.class);
    target.tvJoinRencaiProgress = Utils.findRequiredViewAsType(source, R.id.tv_join_rencai_progress, "field 'tvJoinRencaiProgress'", TextView.class);
    target.tvJoinTeacher = Utils.findRequiredViewAsType(source, R.id.tv_join_teacher, "field 'tvJoinTeacher'", TextView.class);
    target.tvJoinTeacherProgress = Utils.findRequiredViewAsType(source, R.id.tv_join_teacher_progress, "field 'tvJoinTeacherProgress'", TextView.class);
    target.llDs = Utils.findRequiredViewAsType(source, R.id.ll_ds, "field 'llDs'", LinearLayout.class);
    target.llRc = Utils.findRequiredViewAsType(source, R.id.ll_rc, "field 'llRc'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    JoinArtActivity target = this.target;
    // A repeat unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvJoinRencai = null;
    target.tvJoinRencaiProgress = null;
    target.tvJoinTeacher = null;
    target.tvJoinTeacherProgress = null;
    target.llDs = null;
    target.llRc = null;

    super.unbind();
  }
}
