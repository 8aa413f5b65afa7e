/*
 * Copies each view of a series row from an inflated layout into the matching field of a
 * SeriseListAdapter.ViewHolder, and nulls them on unbind. The target reference, set here and
 * cleared by the first unbind, is the only state.
 */
package com.quatelio.artfire.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class SeriseListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeriseListAdapter.ViewHolder target;

  @UiThread
  public SeriseListAdapter$ViewHolder_ViewBinding(SeriseListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup needs the id to exist with the given class, or it throws an error that names the
    // field. imgHeadimage must be filled before the ViewHolder constructor resizes it.
    target.imgHeadimage = Utils.findRequiredViewAsType(source, R.id.img_headimage, "field 'imgHeadimage'", ImageView.class);
    target.tvSeriesname = Utils.findRequiredViewAsType(source, R.id.tv_seriesname, "field 'tvSeriesname'", TextView.class);
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'tvTeacherName'", TextView.class);
    target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
    target.ivIsAlive = Utils.findRequiredViewAsType(source, R.id.iv_is_alive, "field 'ivIsAlive'", ImageView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeriseListAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because target was already nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the row views be released, even while the holder stays as a view
    // tag.
    target.imgHeadimage = null;
    target.tvSeriesname = null;
    target.rlRoot = null;
    target.tvTeacherName = null;
    target.tvPeople = null;
    target.ivIsAlive = null;
    target.tvGrade = null;
  }
}
