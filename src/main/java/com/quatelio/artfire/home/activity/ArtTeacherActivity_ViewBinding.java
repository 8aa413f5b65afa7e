/*
 * Binds the activity's RecyclerView (recycler_view_teacher) and TextView (tv_select) after the
 * base bindings, and clears both on unbind.
 */
package com.quatelio.artfire.home.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * ButterKnife binding for ArtTeacherActivity: the views its @BindView fields name.
 */
public class ArtTeacherActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ArtTeacherActivity target;

  @UiThread
  public ArtTeacherActivity_ViewBinding(ArtTeacherActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtTeacherActivity_ViewBinding(final ArtTeacherActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerViewTeacher = Utils.findRequiredViewAsType(source, R.id.recycler_view_teacher, "field 'recyclerViewTeacher'", RecyclerView.class);
    target.tvSelect = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tvSelect'", TextView.class);
  }

  @Override
  public void unbind() {
    ArtTeacherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later unbind throw at the null check.
    this.target = null;

    target.recyclerViewTeacher = null;
    target.tvSelect = null;

    // Base fields are released last, the reverse of the constructor, which binds the base first.
    super.unbind();
  }
}
