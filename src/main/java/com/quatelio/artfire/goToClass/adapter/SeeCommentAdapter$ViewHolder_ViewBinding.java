/*
 * Binds the eight views of a SeeCommentAdapter row holder and releases them. The constructor
 * fetches each id from the inflated row with findRequiredViewAsType, which fails when a view is
 * missing or is not of the requested type. unbind nulls every field and the stored holder, so it
 * can run only once.
 */
package com.quatelio.artfire.goToClass.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class SeeCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeeCommentAdapter.ViewHolder target;

  @UiThread
  public SeeCommentAdapter$ViewHolder_ViewBinding(SeeCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup writes straight into a package-visible field of the holder, so these field names
    // must match the ViewHolder declarations.
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.imgTeacher1 = Utils.findRequiredViewAsType(source, R.id.img_teacher1, "field 'imgTeacher1'", ImageView.class);
    target.imgTeacher2 = Utils.findRequiredViewAsType(source, R.id.img_teacher2, "field 'imgTeacher2'", ImageView.class);
    target.imgTeacher3 = Utils.findRequiredViewAsType(source, R.id.img_teacher3, "field 'imgTeacher3'", ImageView.class);
    target.tvTeacherNum = Utils.findRequiredViewAsType(source, R.id.tv_teacher_num, "field 'tvTeacherNum'", TextView.class);
    target.rlDele = Utils.findRequiredViewAsType(source, R.id.rl_dele, "field 'rlDele'", RelativeLayout.class);
    target.tvSeeComment = Utils.findRequiredViewAsType(source, R.id.tv_see_comment, "field 'tvSeeComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw instead of nulling the fields twice.
    this.target = null;

    target.imgBg = null;
    target.tvDate = null;
    target.imgTeacher1 = null;
    target.imgTeacher2 = null;
    target.imgTeacher3 = null;
    target.tvTeacherNum = null;
    target.rlDele = null;
    target.tvSeeComment = null;
  }
}
