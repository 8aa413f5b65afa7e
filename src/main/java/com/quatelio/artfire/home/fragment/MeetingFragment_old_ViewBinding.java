/*
 * Binds eight views of the inflated layout to fields on MeetingFragment_old and clears them again.
 * The constructor looks up each view by resource id under the given root and casts it to the
 * field's type. unbind releases its own reference and then nulls every field, and
 * MeetingFragment_old calls it from onDestroyView.
 */
package com.quatelio.artfire.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yarolegovich.discretescrollview.DiscreteScrollView1;
import com.quatelio.artfire.R;

public class MeetingFragment_old_ViewBinding implements Unbinder {
  private MeetingFragment_old target;

  @UiThread
  public MeetingFragment_old_ViewBinding(MeetingFragment_old target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the layout, and the quoted text names the field
    // in that error.
    target.picker = Utils.findRequiredViewAsType(source, R.id.item_picker, "field 'picker'", DiscreteScrollView1.class);
    target.rlOperateParent = Utils.findRequiredViewAsType(source, R.id.rl_operate_parent, "field 'rlOperateParent'", RelativeLayout.class);
    target.llDislike = Utils.findRequiredViewAsType(source, R.id.ll_dislike, "field 'llDislike'", LinearLayout.class);
    target.llStartDraw = Utils.findRequiredViewAsType(source, R.id.ll_start_draw, "field 'llStartDraw'", LinearLayout.class);
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.meetAnim = Utils.findRequiredViewAsType(source, R.id.meet_anim, "field 'meetAnim'", ImageView.class);
    target.tvMeetTitle = Utils.findRequiredViewAsType(source, R.id.tv_meet_title, "field 'tvMeetTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingFragment_old target = this.target;
    // unbind may run only once; a repeat call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields keeps the fragment from holding views after the layout is torn down.
    target.picker = null;
    target.rlOperateParent = null;
    target.llDislike = null;
    target.llStartDraw = null;
    target.llCollection = null;
    target.ivCollection = null;
    target.meetAnim = null;
    target.tvMeetTitle = null;
  }
}
