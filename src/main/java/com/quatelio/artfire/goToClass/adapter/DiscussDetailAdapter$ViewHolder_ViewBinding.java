/*
 * Binds the eleven views of one discussion reply row to the fields of a
 * DiscussDetailAdapter.ViewHolder, and later clears them. The constructor looks up each view by
 * resource id inside the given row view. Each lookup goes through Utils.findRequiredViewAsType,
 * which fails when the id is missing or the view has another type. unbind nulls the same fields
 * and can succeed only once per binding.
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

public class DiscussDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null means the bindings have already been cleared.
   */
  private DiscussDetailAdapter.ViewHolder target;

  @UiThread
  public DiscussDetailAdapter$ViewHolder_ViewBinding(final DiscussDetailAdapter.ViewHolder target,
                                                     View source) {
    this.target = target;

    // The quoted field name is only used in the error message when this lookup fails.
    target.imgHeadimage = Utils.findRequiredViewAsType(source, R.id.img_headimage, "field 'imgHeadimage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgAnim = Utils.findRequiredViewAsType(source, R.id.img_anim, "field 'imgAnim'", ImageView.class);
    target.rlVoice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.asktextandimgOnExam = Utils.findRequiredViewAsType(source, R.id.asktextandimg_on_exam, "field 'asktextandimgOnExam'", RelativeLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivIsTeacher = Utils.findRequiredViewAsType(source, R.id.iv_is_teacher, "field 'ivIsTeacher'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussDetailAdapter.ViewHolder target = this.target;
    // Reading and then nulling target first makes a second unbind throw, instead of silently
    // nulling the holder's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHeadimage = null;
    target.tvName = null;
    target.tvReply = null;
    target.tvName2 = null;
    target.tvContent = null;
    target.imgAnim = null;
    target.rlVoice = null;
    target.tvDuration = null;
    target.asktextandimgOnExam = null;
    target.tvDate = null;
    target.ivIsTeacher = null;
  }
}
