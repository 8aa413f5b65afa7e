/*
 * Binds five view fields of CommunityAbsorbedFragment by id, its refresh layout among them, and
 * sets them back to null on unbind, which may be called only once.
 */
package com.quatelio.artfire.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;

public class CommunityAbsorbedFragment_ViewBinding implements Unbinder {
  private CommunityAbsorbedFragment target;

  @UiThread
  public CommunityAbsorbedFragment_ViewBinding(CommunityAbsorbedFragment target, View source) {
    this.target = target;

    // The id ll_parent is bound into rlRoot and must be a RelativeLayout, or the cast throws
    // IllegalStateException.
    target.rlRoot = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'rlRoot'", RelativeLayout.class);
    target.recycle = Utils.findRequiredViewAsType(source, R.id.recycle, "field 'recycle'", RecyclerView.class);
    target.tvNoFollow = Utils.findRequiredViewAsType(source, R.id.tv_no_follow, "field 'tvNoFollow'", TextView.class);
    target.ivAnim = Utils.findRequiredViewAsType(source, R.id.iv_anim, "field 'ivAnim'", ImageView.class);
    // Every lookup is required, so a layout missing any of these five ids fails here, before the
    // fragment can use it.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartrefresh, "field 'mRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunityAbsorbedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeat call throw rather than touch an unbound fragment.
    this.target = null;

    target.rlRoot = null;
    target.recycle = null;
    target.tvNoFollow = null;
    target.ivAnim = null;
    target.mRefreshLayout = null;
  }
}
