/*
 * Connects a SeriesCourseAdapter.ViewHolder to the views of one inflated row, and later releases
 * them. The constructor looks up each view by id in the row and stores it in the holder's matching
 * field. unbind nulls those same fields again. ButterKnife.bind finds this class from the holder's
 * binary name plus "_ViewBinding", so renaming either side breaks binding.
 */
package com.quatelio.artfire.personalCenter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class SeriesCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeriesCourseAdapter.ViewHolder target;

  @UiThread
  public SeriesCourseAdapter$ViewHolder_ViewBinding(SeriesCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup must find a view of the stated type under that id, or ButterKnife throws. The
    // quoted field name is used only in that error message.
    target.ivItemUserDataHead = Utils.findRequiredViewAsType(source, R.id.iv_item_user_data_head, "field 'ivItemUserDataHead'", ImageView.class);
    target.tvItemNewCourse = Utils.findRequiredViewAsType(source, R.id.tv_item_new_course, "field 'tvItemNewCourse'", ImageView.class);
    target.tvItemUserDataTit = Utils.findRequiredViewAsType(source, R.id.tv_item_user_data_tit, "field 'tvItemUserDataTit'", TextView.class);
    target.rlItemUserDataSeries = Utils.findRequiredViewAsType(source, R.id.rl_item_user_data_series, "field 'rlItemUserDataSeries'", RelativeLayout.class);
    target.tvItemUserDataTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_item_user_data_teacher_name, "field 'tvItemUserDataTeacherName'", TextView.class);
    target.tvItemUserDataNum = Utils.findRequiredViewAsType(source, R.id.tv_item_user_data_num, "field 'tvItemUserDataNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeriesCourseAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind call fail at once, instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemUserDataHead = null;
    target.tvItemNewCourse = null;
    target.tvItemUserDataTit = null;
    target.rlItemUserDataSeries = null;
    target.tvItemUserDataTeacherName = null;
    target.tvItemUserDataNum = null;
  }
}
