/*
 * Binds a CacheAdapter.ViewHolder to one inflated row. The constructor looks up the four text
 * views by id in the source and assigns them to the holder, and unbind sets them back to null. The
 * holder's beanId is not touched here; CacheAdapter.getView sets it.
 */
package com.quatelio.artfire.aliyun.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quatelio.artfire.R;

public class CacheAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CacheAdapter.ViewHolder target;

  @UiThread
  public CacheAdapter$ViewHolder_ViewBinding(CacheAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDuration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tvDuration'", TextView.class);
    target.tvFilesize = Utils.findRequiredViewAsType(source, R.id.tv_filesize, "field 'tvFilesize'", TextView.class);
    target.tvProgres = Utils.findRequiredViewAsType(source, R.id.tv_progres, "field 'tvProgres'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CacheAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvDuration = null;
    target.tvFilesize = null;
    target.tvProgres = null;
  }
}
