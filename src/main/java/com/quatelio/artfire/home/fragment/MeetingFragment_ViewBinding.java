/*
 * Binds thirteen views of the fragment's inflated layout to fields on MeetingFragment and clears
 * them again. The constructor looks up each view by resource id in the given root and assigns it
 * with its declared type. unbind drops its own reference first and then nulls every field, so it
 * must run only once, after the view is no longer used.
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
import com.quatelio.artfire.utils.ArcHeaderView;

public class MeetingFragment_ViewBinding implements Unbinder {
  private MeetingFragment target;

  @UiThread
  public MeetingFragment_ViewBinding(MeetingFragment target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the layout, and the quoted text names the field
    // in that error.
    target.picker = Utils.findRequiredViewAsType(source, R.id.item_picker, "field 'picker'", DiscreteScrollView1.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.llSeat_1 = Utils.findRequiredViewAsType(source, R.id.ll_seat_1, "field 'llSeat_1'", LinearLayout.class);
    target.llTtopHeight = Utils.findRequiredViewAsType(source, R.id.ll_top_height, "field 'llTtopHeight'", LinearLayout.class);
    target.arcHeaderView = Utils.findRequiredViewAsType(source, R.id.arc_header_view, "field 'arcHeaderView'", ArcHeaderView.class);
    target.llStartDraw = Utils.findRequiredViewAsType(source, R.id.ll_start_draw, "field 'llStartDraw'", LinearLayout.class);
    target.llCollection = Utils.findRequiredViewAsType(source, R.id.ll_collection, "field 'llCollection'", LinearLayout.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    target.meetAnim = Utils.findRequiredViewAsType(source, R.id.meet_anim, "field 'meetAnim'", ImageView.class);
    target.llTextMarginParent = Utils.findRequiredViewAsType(source, R.id.ll_text_margin_parent, "field 'llTextMarginParent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetingFragment target = this.target;
    // A second unbind call ends here with an exception instead of clearing fields that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its layout is torn down.
    target.picker = null;
    target.llTop = null;
    target.tvTitle = null;
    target.tvDes = null;
    target.rlBottom = null;
    target.llSeat_1 = null;
    target.llTtopHeight = null;
    target.arcHeaderView = null;
    target.llStartDraw = null;
    target.llCollection = null;
    target.tvCollection = null;
    target.meetAnim = null;
    target.llTextMarginParent = null;
  }
}
