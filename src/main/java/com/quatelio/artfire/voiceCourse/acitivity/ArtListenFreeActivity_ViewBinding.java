/*
 * Binds seven views of ArtListenFreeActivity by id after the base binding has run. unbind() sets
 * the same seven fields back to null and then lets the base clear its own. Each lookup fails at
 * once if the id is missing or the view is not of the requested type, so the layout must contain
 * all seven.
 */
package com.quatelio.artfire.voiceCourse.acitivity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.quatelio.artfire.R;
import com.quatelio.artfire.base.BaseActivity_ViewBinding;

/**
 * Copies views from the layout onto ArtListenFreeActivity's fields by id. unbind() clears them again.
 */
public class ArtListenFreeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ArtListenFreeActivity activity;

  @UiThread
  public ArtListenFreeActivity_ViewBinding(ArtListenFreeActivity activity) {
    // Uses the window's decor view as the search root, so ids are found anywhere in the activity
    // window; the content view must already be set for the lookups to succeed.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public ArtListenFreeActivity_ViewBinding(ArtListenFreeActivity activity, View source) {
    // The base binding runs first, so its fields are set before these.
    super(activity, source);

    this.activity = activity;

    // The quoted text only names the field in the error raised when the id cannot be found or has
    // the wrong type.
    activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view_teacher, "field 'recyclerView'", RecyclerView.class);
    activity.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    activity.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    activity.tvNoFollow = Utils.findRequiredViewAsType(source, R.id.tv_no_follow, "field 'tvNoFollow'", TextView.class);
    activity.rlVip = Utils.findRequiredViewAsType(source, R.id.rl_vip, "field 'rlVip'", RelativeLayout.class);
    activity.tvVipPrice = Utils.findRequiredViewAsType(source, R.id.tv_vip_price, "field 'tvVipPrice'", TextView.class);
    activity.tvOpenGroup = Utils.findRequiredViewAsType(source, R.id.tv_open_group, "field 'tvOpenGroup'", TextView.class);
  }

  @Override
  public void unbind() {
    ArtListenFreeActivity activity = this.activity;
    // A second call finds activity already null and throws, so each binding can be unbound only
    // once.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.recyclerView = null;
    activity.llBottom = null;
    activity.amount = null;
    activity.tvNoFollow = null;
    activity.rlVip = null;
    activity.tvVipPrice = null;
    activity.tvOpenGroup = null;

    // Base fields are cleared last, the reverse of the order used in the constructor.
    super.unbind();
  }
}
