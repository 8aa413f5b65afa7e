/*
 * Binds the four views DiscussFragmentV5 uses to its fields by id and clears them again. The
 * constructor looks each view up in the inflated root and throws if one is missing or of another
 * type; unbind nulls the fields and drops the target, so calling unbind a second time throws.
 * ButterKnife.bind in the fragment's onCreateView creates it, and onDestroyView calls unbind.
 */
package com.quatelio.artfire.goToClass.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.quatelio.artfire.R;

public class DiscussFragmentV5_ViewBinding implements Unbinder {
  private DiscussFragmentV5 target;

  @UiThread
  public DiscussFragmentV5_ViewBinding(DiscussFragmentV5 target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown when the id is absent or the
    // view has the wrong class.
    target.ivAnim = Utils.findRequiredViewAsType(source, R.id.iv_anim, "field 'ivAnim'", ImageView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_layout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.recyceView = Utils.findRequiredViewAsType(source, R.id.recyce_view, "field 'recyceView'", RecyclerView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscussFragmentV5 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAnim = null;
    target.mRefreshLayout = null;
    target.recyceView = null;
    target.tvNoData = null;
  }
}
