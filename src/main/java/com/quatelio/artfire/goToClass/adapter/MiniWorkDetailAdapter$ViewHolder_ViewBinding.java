/*
 * Binds the twelve view fields of MiniWorkDetailAdapter.ViewHolder to child views that the
 * constructor finds by id in a row's root view. unbind() sets the same fields back to null. The
 * constructor must run first, and unbind() can succeed only once.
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

public class MiniWorkDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; it stays non-null from construction until unbind(), and
   * null afterwards means the bindings are already cleared.
   */
  private MiniWorkDetailAdapter.ViewHolder target;

  @UiThread
  public MiniWorkDetailAdapter$ViewHolder_ViewBinding(MiniWorkDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not of
    // the given class. The quoted field name is used only in that error message, so a layout
    // change fails at bind time rather than later.
    target.imgHeadimage = Utils.findRequiredViewAsType(source, R.id.img_headimage, "field 'imgHeadimage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.asktextandimgOnExam = Utils.findRequiredViewAsType(source, R.id.asktextandimg_on_exam, "field 'asktextandimgOnExam'", RelativeLayout.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvBottomGood = Utils.findRequiredViewAsType(source, R.id.tv_bottom_good, "field 'tvBottomGood'", TextView.class);
    target.imgAnim = Utils.findRequiredViewAsType(source, R.id.img_anim, "field 'imgAnim'", ImageView.class);
    target.rlVoice = Utils.findRequiredViewAsType(source, R.id.rl_voice, "field 'rlVoice'", RelativeLayout.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.ivIsTeacher = Utils.findRequiredViewAsType(source, R.id.iv_is_teacher, "field 'ivIsTeacher'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MiniWorkDetailAdapter.ViewHolder target = this.target;
    // A second unbind() fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even if anything below were to fail, the binding still counts
    // as released and cannot be unbound again.
    this.target = null;

    target.imgHeadimage = null;
    target.tvName = null;
    target.tvReply = null;
    target.tvName2 = null;
    target.tvContent = null;
    target.asktextandimgOnExam = null;
    target.tvDate = null;
    target.tvBottomGood = null;
    target.imgAnim = null;
    target.rlVoice = null;
    target.tvDuration = null;
    target.ivIsTeacher = null;
  }
}
